/*
 * Plain holder that BibleDatabase fills. Each load sets only the fields it uses, and count records
 * how many rows were copied.
 */
package com.valneren.english.database;

import android.graphics.Typeface;

import java.util.ArrayList;

public class BibleResult {
	public String[] ids;
	public String[] names;
	public int[] chapters;
	public String[] texts;
	public Typeface[] typefaces;
	public int[] readFlags;
	public int count = 0;
	public ArrayList displayTexts;
	public ArrayList saintNames;
	public ArrayList chapterList;
	public ArrayList verseSaints;
	public ArrayList verseNumberList;
	public int[] verseNumbers;
	public int[] favFlags;
}
