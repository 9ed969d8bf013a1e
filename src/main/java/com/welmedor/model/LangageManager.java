/*
 * Reads translated texts from TABLE_NAME. insererTexte looks up the text for a code and a language
 * and returns a caller-supplied default when no row matches. It prefers the OBB copy of the
 * database and falls back to the MySQLite helper when that file is missing or fails to open.
 * getlistlangue reads only from the helper's database.
 */
package com.welmedor.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.welmedor.database.MySQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LangageManager {
	private static final String TABLE_NAME = "sogefi_traductions";
	public static final String KEY_ID_CODE = "id_code";
	public static final String KEY_LANGAGE = "langue";
	public static final String KEY_TEXTE = "texte";
	String dbFileName = "fram.db";
	File dbFile;
	String obbDirPath;
	String obbDirPrefix;

	private SQLiteDatabase db;

	private MySQLite maBaseSQLite;

	public LangageManager(Context context) {
		maBaseSQLite = MySQLite.getInstance(context);
		obbDirPath = context.getObbDir().getPath();
		obbDirPrefix = obbDirPath + "/";
		dbFile = new File(obbDirPrefix + dbFileName);
	}

	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	public List<String> getlistlangue() {
        db = maBaseSQLite.getWritableDatabase();
		List<String> langues = new ArrayList<String>();
		// Reads every row with the fixed id_code written into the query and returns its texte, one
		// entry per row whatever its langue. Without ORDER BY, the list comes in whatever order
		// SQLite yields.
		String requeteforme = "SELECT " + KEY_ID_CODE + ", " + KEY_TEXTE + " , " + KEY_LANGAGE + " FROM " + TABLE_NAME + " LNG " + "WHERE LNG. " + KEY_ID_CODE + " = 83 ";
		Cursor cursor = db.rawQuery(requeteforme, null);
		if (cursor.moveToFirst()) {
			do {
				langues.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEXTE)));
			} while (cursor.moveToNext());
		}
        cursor.close();
		return langues;
	}

	/**
	 * Only reads: returns the texte of the first row with code id and language textelangue, or
	 * textedefault when no such row exists.
	 */
	public String insererTexte(int id, String textedefault, String textelangue) {
		Cursor cursor = null;
		// A handle left open by open() is closed before this call opens its own.
		close();
		if (dbFile.exists()) {
			try {
				db = SQLiteDatabase.openDatabase(obbDirPrefix + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
				Log.d("MetyLangIns", "Eny_"+ String.valueOf(db.isOpen()));
			} catch (SQLiteException e) {
				Log.d("MetyLangIns", "Tsia");
				db = maBaseSQLite.getWritableDatabase();
			}
		} else {
			try {
                db = maBaseSQLite.getWritableDatabase();
                Log.d("MetyLangIns", "EnyLocal_"+ String.valueOf(db.isOpen()));

			} catch (SQLiteException e) {
			}

		}
        Log.d("MetyLangIns", "AvantCu_"+ String.valueOf(db.isOpen()));
		try {
			cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID_CODE + "=" + id + " AND " + KEY_LANGAGE + "= ?", new String[]{String.valueOf(textelangue)});
			if (cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEXTE));
			} else {
				return textedefault;
			}
		} finally {
			// Runs after the return value is chosen, so the cursor and db are closed whether a
			// text was found, the default was returned, or the query threw.
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
	}

	public void open() {
		if (dbFile.exists()) {
			try {
				db = SQLiteDatabase.openDatabase(obbDirPrefix + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
				Log.d("MetyLang", "Eny");
			} catch (SQLiteException e) {
				Log.d("MetyLang", "Tsia");
				db = maBaseSQLite.getWritableDatabase();
			}

		} else {
			db = maBaseSQLite.getWritableDatabase();
		}
	}

}
