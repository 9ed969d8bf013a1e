/*
 * Reads and writes a SQLite database holding update dates, reminder dates and catalogue tables for
 * comments, correspondences, filters, products, translations and vehicles. Several methods first
 * choose a database: when fram.db exists in the app's OBB directory they open it read-write, and
 * when it is missing or opening throws SQLiteException they fall back to the MySQLite helper's
 * writable database. The insert and reminder methods always use the helper directly. The handle
 * lives in the shared db field, so getDate reads whatever an earlier call left there. addDate and
 * createTable close it themselves, while other methods leave it open for close().
 */
package com.welmedor.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.welmedor.database.MySQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ParametreManager {

	/**
	 * Table for update dates, used by addDate and createTable; getLastDate queries the same name
	 * written as a literal.
	 */
	public static final String TABLE_NAME = "sogefi_date";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_NAME = "date_maj";
	private MySQLite maBaseSQLite; // notre gestionnaire du fichier SQLite
	private SQLiteDatabase db;
	/**
	 * Built once in the constructor and checked by showAllTables, createTable, getLastDate and
	 * open; addDate builds its own File with the same path.
	 */
	File databaseFile;
	String databaseFileName = "fram.db";
	String obbDirPath;
	String dbPathPrefix;

	public ParametreManager(Context context) {
		maBaseSQLite = MySQLite.getInstance(context);
		// generate db path
		obbDirPath = context.getObbDir().getPath();
		dbPathPrefix = obbDirPath + "/";
		databaseFile = new File(dbPathPrefix + databaseFileName);

	}

	public void addDate(String date) {
		ContentValues valuesDate = new ContentValues();
		valuesDate.put(COLUMN_NAME, date);
		// Checked on each call, so a file that appears after construction is picked up here.
		File database = new File(dbPathPrefix + databaseFileName);// check if
																	// file
																	// exist

		if (database.exists()) {
			try {
				db = SQLiteDatabase.openDatabase(dbPathPrefix
						+ databaseFileName, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {
				// Opening the OBB file failed, so the helper's database is used instead and the
				// insert still goes somewhere.
				db = maBaseSQLite.getWritableDatabase();
			}
		} else {
			db = maBaseSQLite.getWritableDatabase();
		}
		db.insert(TABLE_NAME, null, valuesDate);
		// Leaves db holding a closed handle; later methods reassign it before use.
		db.close();// close database
	}

	public void close() {
		// Guard makes close() do nothing when nothing was opened or when addDate or createTable
		// already closed the handle.
		if (db != null && db.isOpen())
			db.close();
	}

	/***
	 * chercher les tables dont le nom commence par s
	 * 
	 * @return curseur sur les noms des tables
	 */
	public Cursor showAllTables() {
		// In LIKE the underscore matches any single character, so this keeps names starting with s
		// and at least two characters long: "sogefi_date" matches, "s" does not. SQLite's LIKE
		// ignores ASCII case by default, so "Sogefi_rappel" matches too.
		String SQL = " SELECT name FROM sqlite_master "
				+ " WHERE type='table' " + "               AND name LIKE 's_%' ";

		// check if the file existe or not
		if (databaseFile.exists()) {
			try {
				db = SQLiteDatabase.openDatabase(dbPathPrefix
						+ databaseFileName, null, SQLiteDatabase.OPEN_READWRITE);
				Log.d("showTab", "Out");
			} catch (SQLiteException e) {
				db = maBaseSQLite.getWritableDatabase();
			}
		} else {
			db = maBaseSQLite.getWritableDatabase();
			Log.d("showTab", "In");
		}

		// The database stays open because the returned cursor reads from it; the caller must close
		// the cursor and then call close().
		return db.rawQuery(SQL, null);
	}

	public void createTable() {

		if (databaseFile.exists()) {
			try {
				db = SQLiteDatabase.openDatabase(dbPathPrefix
						+ databaseFileName, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {
				db = maBaseSQLite.getWritableDatabase();
			}
		} else {
			db = maBaseSQLite.getWritableDatabase();
		}
		try {
			// IF NOT EXISTS makes repeated calls harmless. Because id is INTEGER PRIMARY KEY it
			// aliases the rowid, so addDate's insert without an id gets the next number.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
					+ "id INTEGER PRIMARY KEY, date_maj TEXT )");
			Log.d("CreatedB", "Yes");
		} catch (Exception e) {
			Log.d("CreatedB", "No_" + e.toString());
		} finally {
			db.close();
		}
	}

	public void deleteTable(String nameTable) {
		// Always uses the helper's database, never the OBB file, and leaves it open.
		db = maBaseSQLite.getWritableDatabase();
		db.execSQL("delete from " + nameTable);
	}

	public List<DateMisAJour> getDate() {

		List<DateMisAJour> dates = new ArrayList<DateMisAJour>();

		// Select All Query
		String selectQuery = "SELECT " + "date_maj" + " , " + "id" + " FROM "
				+ "sogefi_dates";
		// Nothing is opened here, so this runs on whatever handle the previous call stored in db.
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				DateMisAJour dateMisAJour = new DateMisAJour();
				dateMisAJour.setDate(cursor.getString(cursor
						.getColumnIndexOrThrow("date_maj")));
				// The integer id is read back as a string.
				dateMisAJour.setId(cursor.getString(cursor
						.getColumnIndexOrThrow("id")));
				// Adding date to list
				dates.add(dateMisAJour);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dates;
	}
	
	public String getLastDate(){
		if(databaseFile.exists()){
			try{
			db= SQLiteDatabase.openDatabase(dbPathPrefix+databaseFileName,null,SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e){
			db = maBaseSQLite.getWritableDatabase();
		}
		}else{
			db = maBaseSQLite.getWritableDatabase();
		}
		
		// Takes the row with the largest id. Since ids are assigned in insert order, with ids 1, 2
		// and 3 this returns row 3's date, the latest one added.
		String getLastDate = "SELECT date_maj FROM sogefi_date WHERE id= (SELECT MAX(id) FROM sogefi_date)";
		Cursor cursor = db.rawQuery(getLastDate, null);
		// On an empty table there is no row, and the date is empty.
		String lastDate = cursor.moveToLast() ? cursor.getString(cursor
						.getColumnIndexOrThrow("date_maj")) : "";
		cursor.close();
		return lastDate;
		
		
	}

	public List<DateRappel> getRappel() {
		// Reminders come only from the helper's database, even when the OBB file exists.
		db = maBaseSQLite.getWritableDatabase();
		List<DateRappel> rappels = new ArrayList<DateRappel>();

		// Select All Query
		String selectQuery = "SELECT " + "date_rappel" + " FROM "
				+ "sogefi_rappel";
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				DateRappel dateRappel = new DateRappel();
				dateRappel.setDateR(cursor.getString(cursor
						.getColumnIndexOrThrow("date_rappel")));

				// Adding reminder date to list
				rappels.add(dateRappel);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return rappels;
	}

	/**
	 * name_tab chooses the target table, while the column names are fixed; the row id or -1 from
	 * insert is ignored.
	 */
	public void insertDataCommentaire(String name_tab, String com_abrev,
			String langue, String comment) {
		db = maBaseSQLite.getWritableDatabase();
		ContentValues valuesDate = new ContentValues();
		valuesDate.put("com_abrev", com_abrev);
		valuesDate.put("langue", langue);
		valuesDate.put("comment", comment);

		db.insert(name_tab, null, valuesDate);
	}

	public void insertDataCorrespondance(String name_tab, String catalogue,
			String marque, String ref_marque, String ref, String comment) {
		db = maBaseSQLite.getWritableDatabase();
		ContentValues valuesDate = new ContentValues();
		valuesDate.put("catalogue", catalogue);
		valuesDate.put("marque", marque);
		valuesDate.put("ref_marque", ref_marque);
		valuesDate.put("ref", ref);
		valuesDate.put("comment", comment);

		db.insert(name_tab, null, valuesDate);
	}

	/**
	 * Every value, including sizes and dates, is stored as a string under the column name of the
	 * same meaning.
	 */
	public void insertDataFiltres(String name_tab, String catalogue,
			String repere, String ref, String figure, String figbase,
			String hauteur, String longueur, String diam_ext, String taraudage,
			String diam_int, String largeur, String diam_entree,
			String diam_sortie, String eclates, String statut, String date,
			String gencode) {
		db = maBaseSQLite.getWritableDatabase();
		ContentValues valuesDate = new ContentValues();
		valuesDate.put("catalogue", catalogue);
		valuesDate.put("repere", repere);
		valuesDate.put("ref", ref);
		valuesDate.put("figure", figure);
		valuesDate.put("figbase", figbase);
		valuesDate.put("hauteur", hauteur);
		valuesDate.put("longueur", longueur);
		valuesDate.put("diam_ext", diam_ext);
		valuesDate.put("taraudage", taraudage);
		valuesDate.put("diam_int", diam_int);
		valuesDate.put("largeur", largeur);
		valuesDate.put("diam_entree", diam_entree);
		valuesDate.put("diam_sortie", diam_sortie);
		valuesDate.put("eclates", eclates);
		valuesDate.put("statut", statut);
		valuesDate.put("date", date);
		valuesDate.put("gencode", gencode);

		db.insert(name_tab, null, valuesDate);
	}

	public void insertDataProduits(String name_tab, String catalogue,
			String nmodele, String repere, String comFixe, String com_abrev,
			String date, String ref, String notice) {
		db = maBaseSQLite.getWritableDatabase();
		ContentValues valuesDate = new ContentValues();
		valuesDate.put("catalogue", catalogue);
		valuesDate.put("nmodele", nmodele);
		valuesDate.put("repere", repere);
		valuesDate.put("comfixe", comFixe);
		valuesDate.put("com_abrev", com_abrev);
		valuesDate.put("date", date);
		valuesDate.put("ref", ref);
		valuesDate.put("notice", notice);

		db.insert(name_tab, null, valuesDate);
	}

	public void insertDataTraduction(String name_tab, String id_code,
			String langue, String texte) {
		db = maBaseSQLite.getWritableDatabase();
		ContentValues valuesDate = new ContentValues();
		valuesDate.put("id_code", id_code);
		valuesDate.put("langue", langue);
		valuesDate.put("texte", texte);

		db.insert(name_tab, null, valuesDate);
	}

	public void insertDataVehicule(String name_tab, String nmodele,
			String marque, String modele, String puissance, String cylindree,
			String moteur, String debut, String fin) {
		db = maBaseSQLite.getWritableDatabase();
		ContentValues valuesDate = new ContentValues();
		valuesDate.put("nmodele", nmodele);
		valuesDate.put("marque", marque);
		valuesDate.put("modele", modele);
		valuesDate.put("puissance", puissance);
		valuesDate.put("cylindree", cylindree);
		valuesDate.put("moteur", moteur);
		valuesDate.put("debut", debut);
		valuesDate.put("fin", fin);

		db.insert(name_tab, null, valuesDate);
	}

	public void insertDate(String date) {
		db = maBaseSQLite.getWritableDatabase();
		ContentValues valuesDate = new ContentValues();
		valuesDate.put("date_maj", date);

		// SQLite table names ignore case, so this writes to sogefi_dates, the table getDate reads.
		db.insert("Sogefi_dates", null, valuesDate);
	}

	public void insertRappel(String date_rappel) {
		db = maBaseSQLite.getWritableDatabase();
		ContentValues valuesDate = new ContentValues();
		valuesDate.put("date_rappel", date_rappel);

		db.insert("Sogefi_rappel", null, valuesDate);
	}

	public void open() {

		// check if the file existe or not
		if (databaseFile.exists()) {
			// Unlike the other methods there is no SQLiteException fallback here, so an error
			// while opening the file reaches the caller.
			db = SQLiteDatabase.openDatabase(dbPathPrefix + databaseFileName,
					null, SQLiteDatabase.OPEN_READWRITE);
		} else {
			db = maBaseSQLite.getWritableDatabase();
		}

	}

}
