package com.welmedor.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welmedor.database.MySQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Vehicle lookups for the vehicle screen: brands, models, engines and the catalogue filters of one
 * engine. Like the other managers, each query opens fram.db from the app's OBB directory when it
 * exists there, otherwise the helper's database, and closes it before returning. Only vehicles with
 * a product of the app's catalogue are listed.
 */
public class voitureManager {
	private static final String TABLE_VEHICULE = "sogefi_vehicules";
	private static final String TABLE_PROD = "sogefi_produits";
	public static final String KEY_NMODELE = "nmodele";
	public static final String KEY_MARQUE = "marque";
	public static final String KEY_MODELE = "modele";
	public static final String KEY_PUISSANCE = "puissance";
	public static final String KEY_CYLINDREE = "cylindree";
	public static final String KEY_MOTEUR = "moteur";
	public static final String KEY_DEBUT = "debut";
	public static final String KEY_FIN = "fin";
	public static final String KEY_REPERE = "repere";
	public static final String KEY_REF = "ref";
	public static final String KEY_ABREV = "com_abrev";
	public static final String KEY_COMFIXE = "comfixe";

	private SQLiteDatabase db;
	private MySQLite maBaseSQLite;
	private FiltreManager filtreManager;
	String dbFileName = "fram.db";
	File dbFile;

	public voitureManager(Context context) {
		maBaseSQLite = MySQLite.getInstance(context);
		filtreManager = new FiltreManager(context);
		dbFile = new File(context.getObbDir().getPath() + "/" + dbFileName);
	}

	/**
	 * Closes the handle left by an earlier open() first, so each query's own open() replaces it.
	 */
	public void open() {
		close();
		if (dbFile.exists()) {
			db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
		} else {
			db = maBaseSQLite.getWritableDatabase();
		}
	}

	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	/**
	 * Reads the first column of every row into a list that accepts insertions.
	 */
	private List<String> liste(String requete, String[] arguments) {
		open();
		List<String> valeurs = new ArrayList<String>();
		Cursor cursor = db.rawQuery(requete, arguments);
		while (cursor.moveToNext()) {
			valeurs.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return valeurs;
	}

	/**
	 * Distinct brands of the vehicles that have catalogue products, sorted.
	 */
	public List<String> getKeyMarque() {
		return liste("SELECT DISTINCT VEH." + KEY_MARQUE + " FROM " + TABLE_VEHICULE + " VEH, " + TABLE_PROD
				+ " PROD WHERE PROD." + KEY_NMODELE + " = VEH." + KEY_NMODELE + " AND PROD.catalogue = 'FRAM' ORDER BY VEH."
				+ KEY_MARQUE, null);
	}

	/**
	 * Distinct models of one brand that have catalogue products, sorted.
	 */
	public List<String> getKeyModele(String marque) {
		return liste("SELECT DISTINCT VEH." + KEY_MODELE + " FROM " + TABLE_VEHICULE + " VEH, " + TABLE_PROD
				+ " PROD WHERE PROD." + KEY_NMODELE + " = VEH." + KEY_NMODELE + " AND PROD.catalogue = 'FRAM' AND VEH."
				+ KEY_MARQUE + " = ? ORDER BY VEH." + KEY_MODELE, new String[]{String.valueOf(marque)});
	}

	/**
	 * The engines of one brand and model, one per nmodele, in nmodele order.
	 */
	public List<VehiculeMoteur> recupDonnee(String marque, String modele) {
		open();
		List<VehiculeMoteur> moteurs = new ArrayList<VehiculeMoteur>();
		String requete = "SELECT DISTINCT VEH." + KEY_NMODELE + ", VEH." + KEY_MOTEUR + ", VEH." + KEY_PUISSANCE + ", VEH."
				+ KEY_CYLINDREE + ", VEH." + KEY_DEBUT + ", VEH." + KEY_FIN + " FROM " + TABLE_VEHICULE + " VEH, " + TABLE_PROD
				+ " PROD WHERE PROD." + KEY_NMODELE + " = VEH." + KEY_NMODELE + " AND PROD.catalogue = 'FRAM' AND VEH."
				+ KEY_MARQUE + " = ? AND VEH." + KEY_MODELE + " = ? ORDER BY VEH." + KEY_NMODELE;
		Cursor cursor = db.rawQuery(requete, new String[]{String.valueOf(marque), String.valueOf(modele)});
		while (cursor.moveToNext()) {
			VehiculeMoteur vehiculeMoteur = new VehiculeMoteur();
			vehiculeMoteur.setId(moteurs.size() + 1);
			vehiculeMoteur.setnModele(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NMODELE)));
			vehiculeMoteur.setMoteur(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MOTEUR)));
			vehiculeMoteur.setPuissance(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PUISSANCE)));
			vehiculeMoteur.setCylindree(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CYLINDREE)));
			vehiculeMoteur.setDebut(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DEBUT)));
			vehiculeMoteur.setFin(cursor.getString(cursor.getColumnIndexOrThrow(KEY_FIN)));
			moteurs.add(vehiculeMoteur);
		}
		cursor.close();
		db.close();
		return moteurs;
	}

	/**
	 * The catalogue filters of one engine (nmodele), by type letter then reference.
	 */
	public List<Vehicule> recupFiltre(String nmodele) {
		open();
		List<Vehicule> filtres = new ArrayList<Vehicule>();
		String requete = "SELECT DISTINCT " + KEY_REPERE + ", " + KEY_REF + ", " + KEY_ABREV + ", " + KEY_COMFIXE + " FROM "
				+ TABLE_PROD + " WHERE " + KEY_NMODELE + " = ? AND catalogue = 'FRAM' ORDER BY " + KEY_REPERE + ", " + KEY_REF;
		Cursor cursor = db.rawQuery(requete, new String[]{String.valueOf(nmodele)});
		while (cursor.moveToNext()) {
			Vehicule vehicule = new Vehicule();
			vehicule.setId(filtres.size() + 1);
			vehicule.setRepere(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REPERE)));
			vehicule.setReference(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF)));
			vehicule.setAbrev(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ABREV)));
			vehicule.setComfixe(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMFIXE)));
			filtres.add(vehicule);
		}
		cursor.close();
		db.close();
		return filtres;
	}

	/**
	 * The coded comments for one abbreviation in one language, as FiltreManager reads them.
	 */
	public List<Commentaire> recupCommentaire(String abrev, String langue) {
		return filtreManager.recupCommentaire(abrev, langue);
	}
}
