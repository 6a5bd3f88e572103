/*
 * Reads chapters, verses, favourites, notes and reading history from the packaged FULLBIBLE.rdb
 * SQLite database and copies each result set into the shared BibleResult. Most load methods follow
 * the same steps. They fill the columns array, point the shared query builder at a table, and walk
 * the cursor one row at a time while advancing results.count. They then close the cursor and the
 * database. The connection is closed and results.count is never reset, so create a fresh instance
 * for each load.
 */
package com.valneren.english.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Color;
import android.graphics.Typeface;

import com.valneren.english.R;

import java.util.ArrayList;

public class BibleDatabase extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

	/**
	 * Returned by every load method. Each copied row is written at index count, which is then
	 * incremented, so count must be 0 when a load begins.
	 */
	BibleResult results;
	SQLiteDatabase database;
	SQLiteQueryBuilder queryBuilder;
	Context context;
	/**
	 * Replaced at the start of each method and read by position in the cursor lookups, so the
	 * array order and the index numbers must change together.
	 */
	String[] columns;
	int testament;

	public BibleDatabase(Context context) {
		// The arguments are the asset name, no cursor factory and schema version 2, the same as
		// the other helpers, so they all open one file.
		super(context, "FULLBIBLE.rdb", null, 2);
		results = new BibleResult();
		database = this.getReadableDatabase();
		queryBuilder = new SQLiteQueryBuilder();
		this.context = context;
	}

	public BibleResult loadSaints(String table, String testament) {


		// Maps the label to the TEST_FLG value. Any other label leaves testament unchanged, which
		// is 0 on a fresh instance.
		switch (testament) {

			case "Old Testament":
				this.testament = 0;
				break;
			case "New Testament":
				this.testament = 1;
				break;
		}
		// The SAINTS case fixes the order used below: 0 is the name, 1 the testament flag and 2
		// the id.
		switch (table) {

			case "SAINTS":
				columns = new String[3];
				columns[0] = "SAINT_NM";
				columns[1] = "TEST_FLG";
				columns[2] = "_ID";
				break;

		}
		queryBuilder.setTables(table);
		Cursor cursor = null;

		// testament is an int, so it is concatenated rather than bound. For the New Testament the
		// clause reads TEST_FLG =1.
		cursor = queryBuilder.query(database, columns,
				columns[1] + " =" + this.testament, null, null, null,
				null);

		// Both arrays are sized from the row count before the walk, so each row fills exactly one
		// slot.
		results.names = new String[cursor.getCount()];
		results.ids = new String[cursor.getCount()];

		cursor.moveToFirst();
		// On an empty cursor, moveToFirst leaves it after the last row, so the loop never runs and
		// empty arrays are returned.
		while (cursor.isAfterLast() == false) {
			results.names[results.count] = cursor.getString(cursor
					.getColumnIndex(columns[0]));
			results.ids[results.count] = cursor.getString(cursor
					.getColumnIndex(columns[2]));
			results.count++;
			cursor.moveToNext();

		}
		cursor.close();
		database.close();
		return results;
	}

	public BibleResult loadChapterStatus(String table, String saint,
                                         int testament) {
		columns = new String[4];
		columns[0] = "SAINT_NM";
		columns[1] = "READ_FLG";
		columns[2] = "FAV_FLG";
		columns[3] = "CHPTER_NUM";

		queryBuilder.setTables(table);

		Cursor cursor = null;
        // saint is bound as an argument, so quotes in the name need no escaping.
        String[] selectionArgs = {saint};
        cursor = queryBuilder.query(database, columns, columns[0] + " = ?",
				selectionArgs, null, null, null);

		results.chapters = new int[cursor.getCount()];
		results.names = new String[cursor.getCount()];
		results.texts = new String[cursor.getCount()];
		results.typefaces = new Typeface[cursor.getCount()];
		results.readFlags = new int[cursor.getCount()];
		results.favFlags = new int[cursor.getCount()];

		// Each font is loaded once per call and shared by every row's typeface slot.
		Typeface regularfont = Typeface.createFromAsset(
				context.getAssets(), "Roboto-Regular.ttf");
		Typeface italicfont = Typeface.createFromAsset(
				context.getAssets(), "Roboto-Italic.ttf");

		int unreadColour = Color.parseColor("#757575");
		int readColour = Color.parseColor("#000000");
		int favouriteColour = context.getResources().getColor(
				R.color.green);

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			results.chapters[results.count] = cursor.getInt(cursor
					.getColumnIndex(columns[3]));
			results.readFlags[results.count] = cursor.getInt(cursor
					.getColumnIndex(columns[1]));
			results.favFlags[results.count] = cursor.getInt(cursor
					.getColumnIndex(columns[2]));

			// readFlags is overwritten below with the row's display colour
			if (results.readFlags[results.count] == 1) {
				// A READ_FLG of 1 shows as Unread in italic grey, and any other value shows as
				// Read in regular black. For example, READ_FLG 0 with FAV_FLG 1 ends as Read,
				// regular, black and Favourite.
				results.names[results.count] = "Unread";
				results.typefaces[results.count] = italicfont;
				results.readFlags[results.count] = unreadColour;
			} else {
				results.names[results.count] = "Read";
				results.typefaces[results.count] = regularfont;
				results.readFlags[results.count] = readColour;
			}

			// A FAV_FLG of 0 labels the row Unfavourite and replaces the colour just chosen with
			// green, so this check must stay after the read check for green to win.
			if (results.favFlags[results.count] == 0) {
				results.texts[results.count] = "Unfavourite";
				results.readFlags[results.count] = favouriteColour;
			} else {
				results.texts[results.count] = "Favourite";
			}

			results.count++;
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
		return results;
	}

	public BibleResult loadFavouriteChapters(String table) {
		columns = new String[2];
		columns[0] = "CHPTER_NUM";
		columns[1] = "SAINT_NM";

		queryBuilder.setTables(table);

		Cursor cursor = null;
		// Selects the same FAV_FLG 0 rows that loadChapterStatus colours green.
		cursor = queryBuilder.query(database, columns, "FAV_FLG = 0", null,
				null, null, null);
		results.chapterList = new ArrayList<>();
		results.displayTexts = new ArrayList<>();
		results.saintNames = new ArrayList<>();
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			results.saintNames.add(cursor.getString(cursor
					.getColumnIndex(columns[1])));
			// For saint S and chapter 3 this gives "S :  Chapter  3", with the double spaces kept.
			results.displayTexts.add(cursor.getString(cursor
					.getColumnIndex(columns[1]))
					+ " :  Chapter  "
					+ cursor.getString(cursor.getColumnIndex(columns[0])));
			results.chapterList.add(cursor.getInt(cursor
					.getColumnIndex(columns[0])));

			results.count++;
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
		return results;
	}

	public BibleResult searchVerses(String table, String searchString) {
		columns = new String[4];
		columns[0] = "VERSUS_TXT";
		columns[1] = "CHPTER_NUM";
		columns[2] = "SAINT_NM";
		columns[3] = "VERSUS";

		queryBuilder.setTables(table);

		Cursor cursor;

		// Single quotes are removed so the term cannot end the quoted LIKE literal early. For
		// example, it's becomes its and matches %its% anywhere in VERSUS_TXT.
		String searchTerm = searchString.replace("'", "");
		cursor = queryBuilder.query(database, columns, columns[0] + " LIKE '%"
				+ searchTerm + "%'", null, null, null, null);

		// The four arrays share one index, so slot i of each describes the same verse.
		results.texts = new String[cursor.getCount()];
		results.names = new String[cursor.getCount()];
		results.chapters = new int[cursor.getCount()];
		results.verseNumbers = new int[cursor.getCount()];

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			results.texts[results.count] = cursor.getString(cursor
					.getColumnIndex(columns[0]));
			results.names[results.count] = cursor.getString(cursor
					.getColumnIndex(columns[2]));
			results.chapters[results.count] = cursor.getInt(cursor
					.getColumnIndex(columns[1]));
			results.verseNumbers[results.count] = cursor.getInt(cursor
					.getColumnIndex(columns[3]));

			results.count++;
			cursor.moveToNext();

		}
		cursor.close();
		database.close();

		return results;
	}

	public BibleResult loadVerses(String table, String saint, int chapter) {
		columns = new String[2];
		columns[0] = "VERSUS_TXT";
		columns[1] = "VERSUS";

		// The query reads BIBLE_WORDS whatever table is passed. chapter is an int, so only
		// saint needs binding.
		String selection = "select " + columns[0] + "," + columns[1]
				+ " from BIBLE_WORDS where SAINT_NM = ? And  CHPTER_NUM = "
				+ chapter;

		String[] selectionArgs = {saint};
		Cursor cursor = database.rawQuery(selection, selectionArgs);

		results.texts = new String[cursor.getCount()];
		results.verseNumbers = new int[cursor.getCount()];

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			results.texts[results.count] = cursor.getString(cursor
					.getColumnIndex(columns[0]));
			results.verseNumbers[results.count] = cursor.getInt(cursor
					.getColumnIndex(columns[1]));

			results.count++;
			cursor.moveToNext();
		}
		cursor.close();
		database.close();

		return results;
	}

	public BibleResult loadFavouriteVerses(String table) {

		columns = new String[5];
		columns[0] = "VERSUS_TXT";
		columns[1] = "CHPTER_NUM";
		columns[2] = "SAINT_NM";
		columns[3] = "VERSUS";
		columns[4] = "FAV_FLG";

		queryBuilder.setTables(table);

		Cursor cursor = null;

		// FAV_FLG 0 marks favourite verses, the same value loadFavouriteChapters uses for
		// chapters.
		cursor = queryBuilder.query(database, columns,
				columns[4] + " = 0", null, null, null, null);

		results.displayTexts = new ArrayList<>();
		results.saintNames = new ArrayList<>();
		results.chapterList = new ArrayList<>();
		results.verseSaints = new ArrayList<>();
		results.verseNumberList = new ArrayList<>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			// verseSaints receives SAINT_NM, while saintNames receives the verse text from column
			// 0, so read them by their contents.
			results.verseSaints.add(cursor.getString(cursor
					.getColumnIndex(columns[2])));
			results.chapterList.add(cursor.getInt(cursor
					.getColumnIndex(columns[1])));
			results.verseNumberList.add(cursor.getInt(cursor
					.getColumnIndex(columns[3])));
			results.saintNames.add(cursor.getString(cursor
					.getColumnIndex(columns[0])));
			// Adding at index count appends while the lists start empty. Saint S, chapter 3, verse
			// 16 and text T give "S 3 : 16 - T".
			results.displayTexts.add(
					results.count,
					cursor.getString(cursor.getColumnIndex(columns[2]))
							+ " "
							+ cursor.getInt(cursor
							.getColumnIndex(columns[1])) + " : "
							+ cursor.getInt(cursor.getColumnIndex(columns[3]))
							+ " - "
							+ cursor.getString(cursor.getColumnIndex(columns[0])));

			results.count++;
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
		return results;
	}

	public BibleResult loadNotes(String table, String saint, int chapter) {

		columns = new String[3];
		columns[0] = "notes";
		columns[1] = "SAINT_NM";
		columns[2] = "CHPTER_NUM";
		queryBuilder.setTables(table);

		Cursor cursor;

        // saint is bound and chapter is concatenated. The trailing null limit returns every
        // matching note row.
        cursor = queryBuilder.query(database, columns, columns[1] + " = ? AND "
                + columns[2] + " = " + chapter, new String[]{saint}, null,
                null, null, null);

		results.displayTexts = new ArrayList<>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			results.displayTexts.add(
					results.count,
					cursor.getString(cursor.getColumnIndex(columns[0])));
			results.count++;
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
		return results;
	}

	public BibleResult loadNotedChapters(String table) {

		// Uses its own handle, and the SQL names chapt_view directly, so neither table nor the
		// builder changes the result.
		SQLiteDatabase database = this.getReadableDatabase();
        columns = new String[4];
		columns[0] = "notes";
		columns[1] = "SAINT_NM";
		columns[2] = "CHPTER_NUM";
		columns[3] = "FAV_DT";

		queryBuilder.setTables(table);

		Cursor cursor;

        // Keeps rows that have a FAV_DT and whose notes trim to non-empty text, formats the date
        // as day/month/year, and lists the newest first. setChapterNotes stamps FAV_DT.
        cursor = database
                .rawQuery(
                        "select  strftime('%d/%m/%Y', FAV_DT)  FAV_DT,trim(notes,'') notes, saint_nm,chpter_num  from chapt_view where notes is not null and  FAV_DT is not null  and length(trim(notes)) >0 order by chapt_view.FAV_DT desc",
                        null);

		results.displayTexts = new ArrayList<>();
		results.verseSaints = new ArrayList<>();
		results.chapterList = new ArrayList<>();
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			// Each entry has two lines: "S : 3", then the formatted date, a colon and the note.
			results.displayTexts.add(cursor.getString(cursor
					.getColumnIndex(columns[1]))
					+ " : "
					+ cursor.getInt(cursor.getColumnIndex(columns[2]))
					+ "\n"
					+ cursor.getString(cursor.getColumnIndex(columns[3]))
					+ " : " + cursor.getString(cursor.getColumnIndex(columns[0])));
			results.verseSaints.add(cursor.getString(cursor
					.getColumnIndex(columns[1])));
			results.chapterList.add(cursor.getInt(cursor
					.getColumnIndex(columns[2])));
			results.count++;
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
		return results;
	}

	public BibleResult loadRecentlyRead() {
		SQLiteDatabase database = this.getReadableDatabase();

		Cursor cursor;
        // The SQL builds the label as _id, for example "S :3 - Read on" plus the day/month/year
        // date. It keeps chapters with READ_FLG 0 and a READ_DT, newest first.
        cursor = database
                .rawQuery(
                        "select saint_nm || ' :' || chpter_num|| ' - Read on ' || strftime('%d/%m/%Y', READ_DT) as _id, saint_nm, chpter_num"
                                + " from chaPT_VIEW where READ_DT is not null and read_flg=0 order by READ_DT desc",
                        null);

		results.ids = new String[cursor.getCount()];
		results.names = new String[cursor.getCount()];
		results.chapters = new int[cursor.getCount()];

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			results.ids[results.count] = cursor.getString(cursor
					.getColumnIndex("_id"));
			results.names[results.count] = cursor.getString(cursor
					.getColumnIndex("SAINT_NM"));
			results.chapters[results.count] = cursor.getInt(cursor
					.getColumnIndex("CHPTER_NUM"));

			results.count++;
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
		return results;
	}
}
