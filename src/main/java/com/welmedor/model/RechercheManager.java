/*
 * Runs keyword searches over a catalogue SQLite database and turns each result row into a model
 * object: Correspondance for cross-references, Filtre for filter references and VehiculeMoteur for
 * vehicles. Every search splits its text on single spaces and adds one LIKE group per word, joined
 * with AND, so a row must match every word. It then reopens the database, using the file in the
 * app's OBB directory when present and openable and the MySQLite helper's database otherwise, and
 * walks the cursor. The recup methods return one page set by offset and max, and the show methods
 * return all matches.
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

public class RechercheManager {
	/**
	 * Helper obtained through MySQLite.getInstance; its writable database is the fallback whenever
	 * the OBB copy is missing or fails to open.
	 */
	private MySQLite maBaseSQLite; // notre gestionnaire du fichier SQLite
	/**
	 * Handle shared by all searches; each search closes the previous one and assigns a fresh one,
	 * which stays open after the search returns.
	 */
	private SQLiteDatabase db;
	/**
	 * Built once in the constructor, but its existence is checked again on every open, so a file
	 * placed there later is used by the next search.
	 */
	File databaseFile;
	String obbDirPath ;
	String obbDirPathSlash ;
	String databaseName = "fram.db";

	// noms des tables

	private static final String TABLE_PRODUITS = "sogefi_produits";
	/**
	 * Table names are joined straight into the SQL text; only the search words go through ?
	 * arguments.
	 */
	private static final String TABLE_CORRESPONDANCE = "sogefi_correspondances";
	private static final String TABLE_FILTRES = "sogefi_filtres";
	private static final String TABLE_VEHICULE = "sogefi_vehicules";

	// les champs de la tables

	public static final String marque = "marque";
	/**
	 * Column names read back with getColumnIndexOrThrow; SQLite names a result column selected as
	 * CORRES.ref simply ref, so these unqualified names match, and a name missing from a query's
	 * select list throws IllegalArgumentException.
	 */
	public static final String ref_marque = "ref_marque";
	public static final String ref = "ref";
	public static final String catalogue = "catalogue";
	public static final String repere = "repere";
	public static final String statut = "statut";
	public static final String date = "date";
	public static final String modele = "modele";
	public static final String moteur = "moteur";
	public static final String puissance = "puissance";
	public static final String cylindree = "cylindree";
	public static final String debut = "debut";
	public static final String nmodele = "nmodele";
    public static final String comment= "comment";

	/**
	 * Only computes paths; no database is opened until open() or a search runs.
	 */
	public RechercheManager(Context context) {
		maBaseSQLite = MySQLite.getInstance(context);
		
		obbDirPath = context.getObbDir().getPath();
		
		obbDirPathSlash = obbDirPath + "/";
		
		databaseFile = new File(obbDirPathSlash + databaseName);

	
	}

	/**
	 * Closes the handle left by open() or the last query; does nothing before either or when it is
	 * already closed. Each query calls it before opening its own handle.
	 */
	public void close() {
		// on ferme l'accès à la BDD
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	// ouvre la base du dossier OBB si elle existe, sinon la base interne (aussi quand elle ne
	// s'ouvre pas)
	public void open() {
		if(databaseFile.exists()){
            try {
                db = SQLiteDatabase.openDatabase(obbDirPathSlash + databaseName, null,
                        SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException exception) {
                db = maBaseSQLite.getWritableDatabase();
            }
		}else{
		db = maBaseSQLite.getWritableDatabase();
		}
	}


	// résultat de la recherche par correspondance
	public List<Correspondance> recupCorrespondance(String requete,
			int offset, int max) {
		String[] tabmots;
		String conditions = "";
		List<String> arguments = new ArrayList<String>();
		// split(" ") keeps empty tokens between repeated spaces and drops trailing ones: "ph  3"
		// gives ["ph", "", "3"], and the empty token becomes "%%", which matches any non-null
		// value and so narrows nothing; an empty query gives [""] and returns every FRAM row.
		tabmots = requete.split(" ");
		// Row counter used as the id; it restarts at 1 on every call, so an id is the position
		// within this page, not within the whole result.
		int numligne = 0;
		// Each word adds one OR group and two arguments in the order of its two placeholders; for
		// "ph 3" the arguments are %ph%, %ph%, %3%, %3%, so a row needs ph in ref_marque or marque
		// and also 3 in one of them.
		for (int i = 0; i < tabmots.length; i++) {
			conditions += " AND (CORRES.ref_marque like ? OR "
					+ "CORRES.marque like ?) ";
			arguments.add("%" + tabmots[i] + "%");
			arguments.add("%" + tabmots[i] + "%");
			Log.d("sql2", tabmots[i]);
		}
		Log.d("sql2", conditions);

		// The database is chosen again on each query, in the same way as open(), after the
		// previous handle is closed.
		close();
		if(databaseFile.exists()){
			
			try {
				db = SQLiteDatabase.openDatabase(obbDirPathSlash + databaseName, null,
                        SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException exception) {
				db = maBaseSQLite.getWritableDatabase();
			}	
		}else{
		db = maBaseSQLite.getWritableDatabase();
		}

		List<Correspondance> liste_correspondance = new ArrayList<Correspondance>();
		// max and offset are ints joined into the SQL: with offset 20 and max 10 the cursor holds
		// rows 21 to 30 in ref_marque order and ids run 1 to 10, and SQLite treats a negative
		// LIMIT as no limit. SQLite's LIKE ignores ASCII case by default, and a % or _ typed in a
		// word acts as a wildcard because words are not escaped.
		Cursor cursor = db
				.rawQuery(
						"SELECT DISTINCT CORRES.ref, CORRES.ref_marque , CORRES.marque "
								+ "FROM "
								+ TABLE_CORRESPONDANCE
								+ " CORRES "
								+ "WHERE CORRES.catalogue = 'FRAM' "
								+ conditions
								+ " ORDER BY CORRES.ref_marque "
								+ "LIMIT " + max + " OFFSET " + offset,
						arguments.toArray(new String[0]));

		// moveToFirst returns false on an empty cursor, so no matches give an empty list, not
		// null.
		if (cursor.moveToFirst()) {
			do {
				numligne++;

				Correspondance correspondance = new Correspondance();

				correspondance.setId(numligne);
				correspondance.setRef(cursor.getString(cursor
						.getColumnIndexOrThrow(ref)));
				Log.d("carrespondance", correspondance.getRef());
				correspondance.setRefMarque(cursor.getString(cursor
						.getColumnIndexOrThrow(ref_marque)));
				Log.d("carrespondance", correspondance.getRefMarque());

				correspondance.setMarque(cursor.getString(cursor
						.getColumnIndexOrThrow(marque)));
				Log.d("carrespondance", correspondance.getMarque());

				liste_correspondance.add(correspondance);

			} while (cursor.moveToNext());
		}
		// Only the cursor is closed here; db stays open until close() or the next search.
		cursor.close();

		return liste_correspondance;

	}

	// résultat de la recherche par références
	public List<Filtre> recupReference(String requete, int offset, int max) {
		String[] tabmots;
		String conditions = "";
		List<String> arguments = new ArrayList<String>();
		// Each word adds one LIKE on FILTR.ref, so "ph 3" keeps references containing both ph and
		// 3 in either order.
		tabmots = requete.split(" ");
		Log.d("sql1", String.valueOf(tabmots.length));
		int numligne = 0;
		for (int i = 0; i < tabmots.length; i++) {
			conditions += " AND FILTR.ref like ? ";
			arguments.add("%" + tabmots[i] + "%");
		}

		close();
		if(databaseFile.exists()){
		
            try {
                db = SQLiteDatabase.openDatabase(obbDirPathSlash + databaseName, null,
                        SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException exception) {
                db = maBaseSQLite.getWritableDatabase();
            }
		}else{
		db = maBaseSQLite.getWritableDatabase();
		}

		List<Filtre> liste_filtre = new ArrayList<Filtre>();
		// Same paging as recupCorrespondance, ordered by ref; DISTINCT spans ref, repere, statut
		// and date, so one reference can come back on several rows when those differ.
		Cursor cursor = db.rawQuery(
				"SELECT DISTINCT FILTR.ref, FILTR.repere, FILTR.statut, FILTR.date "
						+ "FROM "
						+ TABLE_FILTRES
						+ " FILTR "
						+ "WHERE FILTR.catalogue = 'FRAM' " + conditions
						+ " ORDER BY FILTR.ref " + "LIMIT " + max + " OFFSET "
						+ offset, arguments.toArray(new String[0]));

		if (cursor.moveToFirst()) {
			do {
				numligne++;

				Filtre filtre = new Filtre();

				filtre.setId(numligne);
				filtre.setRef(cursor.getString(cursor
						.getColumnIndexOrThrow(ref)));
				filtre.setRepere(cursor.getString(cursor
						.getColumnIndexOrThrow(repere)));
				filtre.setStatut(cursor.getString(cursor
						.getColumnIndexOrThrow(statut)));
				filtre.setDate(cursor.getString(cursor
						.getColumnIndexOrThrow(date)));

				liste_filtre.add(filtre);

			} while (cursor.moveToNext());
		}
		cursor.close();

		return liste_filtre;

	}

	// résultat de la recherche par véhicule moteur
	public List<VehiculeMoteur> recupvehicule(String requete, int offset, int max) {
		String[] tabmots;
		String conditions = "";
		List<String> arguments = new ArrayList<String>();
		tabmots = requete.split(" ");
		int numligne = 0;
		// Each word must appear in at least one of marque, modele, puissance, cylindree or moteur;
		// "clio 1.5" needs some column containing clio and some column containing 1.5.
		for (int i = 0; i < tabmots.length; i++) {
			// conditions starts with spaces, which keeps it apart from the join condition it is
			// appended to.
			conditions += "  AND (VEH.marque  like ? OR "
					+ "VEH.modele like ? OR "
					+ "VEH.puissance like ? OR "
					+ "VEH.cylindree  like ? OR "
					+ "VEH.moteur like ?) ";
			// Five copies of the word, one per ? in the group above; this count must follow the
			// number of placeholders or every later argument shifts.
			for (int j = 0; j < 5; j++) {
				arguments.add("%" + tabmots[i] + "%");
			}
			Log.d("sql3", tabmots[i]);
		}
		Log.d("sql3", conditions);

		close();
		if(databaseFile.exists()){
            try {
                db = SQLiteDatabase.openDatabase(obbDirPathSlash + databaseName, null,
                        SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException exception) {
                db = maBaseSQLite.getWritableDatabase();
            }
		}else{
		db = maBaseSQLite.getWritableDatabase();
		}

		List<VehiculeMoteur> liste_vehicule = new ArrayList<VehiculeMoteur>();
		// Joins vehicles to products on nmodele and keeps only pairs whose product is in the FRAM
		// catalogue, so vehicles without such a product are left out; a vehicle linked to several
		// such products gives identical rows that DISTINCT folds into one.
		Cursor cursor = db
				.rawQuery(
						"SELECT DISTINCT VEH.marque, VEH.modele, VEH.moteur, VEH.cylindree, VEH.puissance, VEH.nmodele, VEH.debut "
								+ "FROM"
								+ " "
								+ TABLE_VEHICULE
								+ " VEH,"
								+ TABLE_PRODUITS
								+ " PROD "
								+ "WHERE"
								+ " PROD.catalogue = 'FRAM' AND PROD.nmodele=VEH.nmodele"
								+ conditions
								+ " "
								+ " "
								+ "ORDER BY VEH.marque, VEH.modele, VEH.moteur, VEH.cylindree, VEH.puissance "
								+ "LIMIT " + max + " OFFSET " + offset,
						arguments.toArray(new String[0]));

		if (cursor.moveToFirst()) {
			do {
				numligne++;

				VehiculeMoteur vehiculeMoteur = new VehiculeMoteur();

				vehiculeMoteur.setId(numligne);
				// Only these six columns are copied, so fin, nModele and date are not set on the
				// result.
				vehiculeMoteur.setModele(cursor.getString(cursor
						.getColumnIndexOrThrow(modele)));
				vehiculeMoteur.setMarque(cursor.getString(cursor
						.getColumnIndexOrThrow(marque)));
				vehiculeMoteur.setMoteur(cursor.getString(cursor
						.getColumnIndexOrThrow(moteur)));
				vehiculeMoteur.setCylindree(cursor.getString(cursor
						.getColumnIndexOrThrow(cylindree)));
				vehiculeMoteur.setPuissance(cursor.getString(cursor
						.getColumnIndexOrThrow(puissance)));
				vehiculeMoteur.setDebut((cursor.getString(cursor
						.getColumnIndexOrThrow(debut))));

				liste_vehicule.add(vehiculeMoteur);

			} while (cursor.moveToNext());
		}
		cursor.close();

		return liste_vehicule;

	}

	/**
	 * Same word matching and database choice as recupCorrespondance but without LIMIT or OFFSET,
	 * so it returns every match in ref_marque order with ids from 1 to the full count.
	 */
	public List<Correspondance> showCorrespondance(String requete) {
		String[] tabmots;
		String conditions = "";
		List<String> arguments = new ArrayList<String>();
		tabmots = requete.split(" ");
		int numligne = 0;
		for (int i = 0; i < tabmots.length; i++) {
			conditions += " AND (CORRES.ref_marque like ? OR "
					+ "CORRES.marque like ?) ";
			arguments.add("%" + tabmots[i] + "%");
			arguments.add("%" + tabmots[i] + "%");
			Log.d("sql2", tabmots[i]);
		}
		Log.d("sql2", conditions);

		close();
		if(databaseFile.exists()){
		
            try {
                db = SQLiteDatabase.openDatabase(obbDirPathSlash + databaseName, null,
                        SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException exception) {
                db = maBaseSQLite.getWritableDatabase();
            }
		}else{
		db = maBaseSQLite.getWritableDatabase();
		}

		List<Correspondance> liste_correspondance = new ArrayList<Correspondance>();
		Cursor cursor = db
				.rawQuery(
						"SELECT DISTINCT CORRES.ref, CORRES.ref_marque , CORRES.marque "
								+ "FROM "
								+ TABLE_CORRESPONDANCE
								+ " CORRES "
								+ "WHERE CORRES.catalogue = 'FRAM' "
								+ conditions
								+ " ORDER BY CORRES.ref_marque",
						arguments.toArray(new String[0]));

		if (cursor.moveToFirst()) {
			do {
				numligne++;

				Correspondance correspondance = new Correspondance();

				correspondance.setId(numligne);
				correspondance.setRef(cursor.getString(cursor
						.getColumnIndexOrThrow(ref)));
				Log.d("carrespondance", correspondance.getRef());
				correspondance.setRefMarque(cursor.getString(cursor
						.getColumnIndexOrThrow(ref_marque)));
				Log.d("carrespondance", correspondance.getRefMarque());

				correspondance.setMarque(cursor.getString(cursor
						.getColumnIndexOrThrow(marque)));
				Log.d("carrespondance", correspondance.getMarque());

				liste_correspondance.add(correspondance);

			} while (cursor.moveToNext());
		}
		cursor.close();

		return liste_correspondance;

	}

	/**
	 * Unpaged form of recupReference: every FRAM filter whose ref contains all the words, ordered
	 * by ref.
	 */
	public List<Filtre> showReference(String requete) {
		String[] tabmots;
		String conditions = "";
		List<String> arguments = new ArrayList<String>();
		tabmots = requete.split(" ");
		Log.d("sql1", String.valueOf(tabmots.length));
		int numligne = 0;
		for (int i = 0; i < tabmots.length; i++) {
			conditions += " AND FILTR.ref like ? ";
			arguments.add("%" + tabmots[i] + "%");
		}

		close();
		if(databaseFile.exists()){
		
            try {
                db = SQLiteDatabase.openDatabase(obbDirPathSlash + databaseName, null,
                        SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException exception) {
                db = maBaseSQLite.getWritableDatabase();
            }
		}else{
		db = maBaseSQLite.getWritableDatabase();
		}

		List<Filtre> liste_filtre = new ArrayList<Filtre>();
		Cursor cursor = db
				.rawQuery(
						"SELECT DISTINCT FILTR.ref, FILTR.repere, FILTR.statut, FILTR.date "
								+ "FROM "
								+ TABLE_FILTRES
								+ " FILTR "
								+ "WHERE FILTR.catalogue = 'FRAM' "
								+ conditions
								+ " ORDER BY FILTR.ref",
						arguments.toArray(new String[0]));

		if (cursor.moveToFirst()) {
			do {
				numligne++;

				Filtre filtre = new Filtre();

				filtre.setId(numligne);
				filtre.setRef(cursor.getString(cursor
						.getColumnIndexOrThrow(ref)));
				filtre.setRepere(cursor.getString(cursor
						.getColumnIndexOrThrow(repere)));
				filtre.setStatut(cursor.getString(cursor
						.getColumnIndexOrThrow(statut)));
				filtre.setDate(cursor.getString(cursor
						.getColumnIndexOrThrow(date)));

				liste_filtre.add(filtre);

			} while (cursor.moveToNext());
		}
		cursor.close();

		return liste_filtre;

	}

	// résultat de la recherche par véhicule moteur
	public List<VehiculeMoteur> showvehicule(String requete) {
		String[] tabmots;
		String conditions = "";
		List<String> arguments = new ArrayList<String>();
		tabmots = requete.split(" ");
		int numligne = 0;
		for (int i = 0; i < tabmots.length; i++) {
			conditions += "  AND (VEH.marque  like ? OR "
					+ "VEH.modele like ? OR "
					+ "VEH.puissance like ? OR "
					+ "VEH.cylindree  like ? OR "
					+ "VEH.moteur like ?) ";
			// As in recupvehicule, five arguments per word fill the five placeholders of its
			// group.
			for (int j = 0; j < 5; j++) {
				arguments.add("%" + tabmots[i] + "%");
			}
			Log.d("sql3", tabmots[i]);
		}
		Log.d("sql3", conditions);

		close();
		if(databaseFile.exists()){
		
            try {
                db = SQLiteDatabase.openDatabase(obbDirPathSlash + databaseName, null,
                        SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException exception) {
                db = maBaseSQLite.getWritableDatabase();
            }
		}else{
		db = maBaseSQLite.getWritableDatabase();
		}

		List<VehiculeMoteur> liste_vehicule = new ArrayList<VehiculeMoteur>();
		Cursor cursor = db
				.rawQuery(
						"SELECT DISTINCT VEH.marque, VEH.modele, VEH.moteur, VEH.cylindree, VEH.puissance, VEH.nmodele, VEH.debut "
								+ "FROM"
								+ " "
								+ TABLE_VEHICULE
								+ " VEH,"
								+ TABLE_PRODUITS
								+ " PROD "
								+ "WHERE"
								+ " PROD.catalogue = 'FRAM' AND PROD.nmodele=VEH.nmodele"
								+ conditions
								+ " "
								+ " "
								+ "ORDER BY VEH.marque, VEH.modele, VEH.moteur, VEH.cylindree, VEH.puissance",
						arguments.toArray(new String[0]));

		if (cursor.moveToFirst()) {
			do {
				numligne++;

				VehiculeMoteur vehiculeMoteur = new VehiculeMoteur();

				vehiculeMoteur.setId(numligne);
				vehiculeMoteur.setModele(cursor.getString(cursor
						.getColumnIndexOrThrow(modele)));
				vehiculeMoteur.setMarque(cursor.getString(cursor
						.getColumnIndexOrThrow(marque)));
				vehiculeMoteur.setMoteur(cursor.getString(cursor
						.getColumnIndexOrThrow(moteur)));
				vehiculeMoteur.setCylindree(cursor.getString(cursor
						.getColumnIndexOrThrow(cylindree)));
				vehiculeMoteur.setPuissance(cursor.getString(cursor
						.getColumnIndexOrThrow(puissance)));
				vehiculeMoteur.setDebut((cursor.getString(cursor
						.getColumnIndexOrThrow(debut))));

				liste_vehicule.add(vehiculeMoteur);

			} while (cursor.moveToNext());
		}
		cursor.close();

		return liste_vehicule;

	}

}
