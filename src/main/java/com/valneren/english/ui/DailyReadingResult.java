/*
 * Carries the picked chapter from doInBackground to onPostExecute.
 */
package com.valneren.english.ui;

public class DailyReadingResult {
    int chapter;
    String id;
    String saintName;
}
