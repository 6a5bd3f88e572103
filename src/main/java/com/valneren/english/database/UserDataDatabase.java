/*
 * Each public method opens a connection, runs one UPDATE or ALTER statement and closes the
 * connection, so calls are independent. The timestamps it writes are the dates BibleDatabase later
 * formats with strftime.
 */
package com.valneren.english.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes user state (favourites, read marks, notes) back into the named table.
 */
public class UserDataDatabase extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

	Context context;
	String updateTag = "Updatedatabase";

	public UserDataDatabase(Context context) {
		super(context, "FULLBIBLE.rdb", null, 2);
		this.context = context;
	}

	public void setChapterFavourite(String table, String saint,
			int chapter, int status) {
		SQLiteDatabase db = this.getReadableDatabase();

		// Both values are bound, with the chapter passed in string form. Every row for that saint
		// and chapter gets the new FAV_FLG.
		String strFilter = "SAINT_NM = ? AND CHPTER_NUM = ?";
		String[] selectionArgs = {saint,String.valueOf(chapter)};

		ContentValues args = new ContentValues();
		args.put("FAV_FLG", status);
		db.update(table, args, strFilter, selectionArgs);

		db.close();
	}

	public void setChapterRead(String table, String saint, int chapter,
			int status) {
		SQLiteDatabase db = this.getReadableDatabase();
		String strFilter = "SAINT_NM = ? AND CHPTER_NUM = ?";
		String[] selectionArgs = {saint,String.valueOf(chapter)};

		ContentValues args = new ContentValues();
		args.put("READ_FLG", status);
		// SQLite column names ignore case, so this fills READ_DT, which loadRecentlyRead sorts and
		// formats.
		args.put("Read_dt", currentTimestamp());

		db.update(table, args, strFilter, selectionArgs);

		db.close();
	}

	/**
	 * Locale.US keeps the digits ASCII in the yyyy-MM-dd HH:mm:ss form, which SQLite's strftime
	 * parses.
	 */
	private String currentTimestamp() {
		SimpleDateFormat timeStamp = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.US);
		return timeStamp.format(new Date());
	}

	public void setVerseFavourite(String table, String saint, int chapter,
			int verseno, String verseText, int status) {
		SQLiteDatabase db = this.getReadableDatabase();
		// All four values must match, including the exact verse text. If any differs, no rows are
		// updated and no error is raised.
		String strFilter = "SAINT_NM = ? AND CHPTER_NUM = ? AND VERSUS = ? AND VERSUS_TXT = ?";
		String[] selectionArgs = {saint,String.valueOf(chapter),String.valueOf(verseno),verseText};
		ContentValues args = new ContentValues();
		args.put("FAV_FLG", status);
		db.update(table, args, strFilter, selectionArgs);

		db.close();
	}

	public void setVerseTextFavourite(String table, String verseText,

			int status) {
		SQLiteDatabase db = this.getReadableDatabase();
		// Matches on text alone, so every row with identical verse text gets the flag.
		String strFilter = "VERSUS_TXT = ?";
		String[] selectionArgs = {verseText};
		ContentValues args = new ContentValues();
		args.put("FAV_FLG", status);
		db.update(table, args, strFilter, selectionArgs);

		db.close();
	}

	public void setChapterNotes(String table, String saint, int chapter,
			String notes) {

		SQLiteDatabase db = this.getReadableDatabase();
		// saint is bound and chapter is concatenated. Fav_dt is stamped so loadNotedChapters can
		// date and order the note.
		String strFilter = "SAINT_NM = ?" + " AND " + "CHPTER_NUM" + " = "
				+ chapter;
		String[] selectionArgs = {saint};
		ContentValues args = new ContentValues();

		args.put("notes", notes);
		args.put("Fav_dt", currentTimestamp());

		db.update(table, args, strFilter, selectionArgs);
		db.close();
	}

	public void addNotesColumn() {

		SQLiteDatabase db = this.getReadableDatabase();
		// SQLite throws if notes already exists, so this succeeds only once per database file.
		db.execSQL("ALTER TABLE " + "chapt_view "
				+ " ADD COLUMN  notes text");
		db.close();
	}
}
