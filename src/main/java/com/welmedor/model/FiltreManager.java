/*
 * Reads filter data for one hard-coded catalogue from SQLite and returns it as lists, model
 * objects or static fields. Every query method first calls close() to drop a handle left by
 * open(). It then opens the database file in the app's OBB directory when that file exists, or
 * else the MySQLite helper's writable database, runs one parameterised query, and closes the
 * database before returning. recupDonnee copies the first matching row into the static n* fields,
 * which the getValn* methods then read, so it must run before those getters reflect a reference.
 * recupCommentaire and recupMoteur both advance the instance counter recordCount.
 */
package com.welmedor.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welmedor.database.MySQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Requêter données à la base de donnée
 */
public class FiltreManager {
    /*
     *Caractéristique
     */
    public static String nLongueur;
    /**
     * Together with nLongueur above, these static fields hold the row last read by recupDonnee.
     * Being static, they are shared by every FiltreManager instance, start as null, and keep their
     * values when a later recupDonnee finds no row.
     */
    public static String nHauteur;
    public static String nLargeur;

    public static String nGencode;
    public static String nDate;
    public static String nStatut;
    public static String nRepere;
    public static String nFigbase;
    public static String nEntree;
    public static String nSortie;
    public static String nExterieur;
    public static String nInterieur;
    public static String nTaraudage;
    /*
     * Moteur
     */
    public static String KEY_ABREV = "com_abrev";
    public static String KEY_DEBUT = "debut";
    public static String KEY_MOTEUR = "moteur";
    /**
     * Private column names read only by recupCommentaire. Its second parameter is also called
     * langue and shadows the field, which is why the query reaches these through
     * FiltreManager.comment and FiltreManager.langue.
     */
    private static String comment = "comment";
    private static String langue = "langue";
    /**
     * Nom du fichier de la base de donnée
     */
    String dbFileName = "fram.db";
    /**
     * Every query in this class restricts this column to one catalogue, but the value itself is
     * written as a literal inside each query string.
     */
    public final static String KEY_CATALOGUE = "catalogue"; // WHERE CATALOGUE
    /*
     * StringFiltre Criteria
     */
    public final static String KEY_MARQUE = "marque";
    public final static String KEY_REF = "ref";
    public final static String KEY_MODELE = "modele";
    public final static String KEY_PUISSANCE = "puissance";
    public final static String KEY_CYLINDREE = "cylindree";
    public final static String KEY_NMODELE = "nmodele";
    public final static String KEY_NOTICE = "notice";
    /**
     * recupMoteur reads this column into Moteur.commentVrai, but its query names PROD.comfixe
     * directly, so changing this constant alone would make getColumnIndexOrThrow fail there.
     */
    public final static String KEY_COMMENT = "comfixe";
    public final static String KEY_STATUT = "statut";
    public final static String KEY_GENCODE = "gencode";
    public final static String KEY_DATE = "date";
    /**
     * Same column as repereColumn; recupDonnee sorts by it, so the row it keeps is the one whose
     * repere sorts first.
     */
    public final static String KEY_REP = "repere";
    public static final String KEY_LONGUEUR = "longueur";
    public static final String KEY_HAUTEUR = "hauteur";
    public static final String KEY_LARGEUR = "largeur";
    /**
     * Each of the four tables is queried here; the vehicle and product tables are joined on their
     * nmodele columns in getlistmarque and recupMoteur.
     */
    private static final String TABLE_NAME = "sogefi_filtres";
    private static final String TABLE_PROD = "sogefi_produits";
    private static final String TABLE_VEHICULE = "sogefi_vehicules";
    private static final String TABLE_COMMENTAIRE = "sogefi_commentaires";
    /**
     * Instance column names for the diameter and threading values. recupDonnee both selects them
     * and looks them up by name, so each must match a real column of TABLE_NAME.
     */
    public String exterieur = "diam_ext";
    public String interieur = "diam_int";
    public String taraudage = "taraudage";
    public String entree = "diam_entree";
    public String sortie = "diam_sortie";
    /**
     * Never reset: recupCommentaire and recupMoteur each add one per row read, so it counts every
     * row those two methods have fetched over this instance's life.
     */
    int recordCount=0;

    /**
     * Set by open() or by the query method running now. After a query returns, it is left closed
     * but not null, which close() tolerates through its isOpen check.
     */
    private SQLiteDatabase db;
    private MySQLite maBaseSQLite;
    File dbFile;
    String obbDirPath;
    String obbDirPrefix;
    String repereColumn = "repere";
    String figbaseColumn = "figbase";

    /**
     * Only builds the path of the OBB copy of the database by joining the OBB directory, a slash
     * and dbFileName. Nothing is opened here, and existence is tested again on each open, so a
     * file that appears later is used from the next query on.
     */
    public FiltreManager(Context context) {
        maBaseSQLite = MySQLite.getInstance(context);
        obbDirPath = context.getObbDir().getPath();
        obbDirPrefix = obbDirPath + "/";
        dbFile = new File(obbDirPrefix + dbFileName);
    }

    /**
     * Closes only a database left open by open(). The query methods call it before opening their
     * own connection, and close that one before returning.
     */
    public void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    /**
     * Each get method taking a String returns its argument unchanged; recupDonnee passes every
     * column value through one of them before storing it in a static field.
     */
    public String getEntree(String nEntree) {
        return nEntree;
    }

    public String getExterieur(String nExterieur) {
        return nExterieur;
    }

    public String getFigbase(String nFigbase) {
        return nFigbase;
    }

    public String getInterieur(String nInterieur) {
        return nInterieur;
    }

    public String getKeyDate(String nDate) {
        return nDate;
    }

    public String getKeyGencode(String nGencode) {
        return nGencode;
    }

    public String getKeyHauteur(String nHauteur) {
        return nHauteur;
    }

    public String getKeyLargeur(String nLargeur) {
        return nLargeur;
    }

    public String getKeyLongueur(String nLongueur) {
        return nLongueur;
    }

    public String getKeyStatut(String nStatut) {
        return nStatut;
    }

    /**
     * Returns the ref of the first row whose gencode equals nBarcode, or the text NoRef when no
     * row matches. String.valueOf turns a null barcode into the text null, which is what gets
     * bound.
     */
    public String getRefbyGencode(String nBarcode) {
        close();
        // The OBB file is preferred, and the helper's database is used only when that file is
        // absent. The same query runs against either one.
        if (dbFile.exists()) {
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        } else {
            db = maBaseSQLite.getWritableDatabase();
        }
        String ref = "NoRef";
        String requeteGen = "SELECT " + KEY_REF + " FROM " + TABLE_NAME + " WHERE " + KEY_GENCODE + " = ? AND " + KEY_CATALOGUE + " ='FRAM'";
        Cursor cr = db.rawQuery(requeteGen, new String[]{String.valueOf(nBarcode)});
        if (cr != null && cr.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the ref
            // column, so the constant must match the selected column name.
            ref = cr.getString(cr.getColumnIndexOrThrow(KEY_REF));
        }
        if (cr != null) {
            cr.close();
        }
        db.close();
        return ref;
    }

    public String getRepere(String nRepere) {
        return nRepere;
    }

    public String getSortie(String nSortie) {
        return nSortie;
    }

    public String getTaraudage(String nTaraudage) {
        return nTaraudage;
    }

    /**
     * The getValn* getters read the static fields without touching the database. They return null
     * until some recupDonnee call in this process, from any instance, has found a row.
     */
    public String getValnDate() {
        return nDate;
    }

    public String getValnEntree() {
        return nEntree;
    }

    public String getValnExterieur() {
        return nExterieur;
    }

    public String getValnFigBase() {
        return nFigbase;
    }

    public String getValnGencode() {
        return nGencode;
    }

    public String getValnHauteur() {
        return nHauteur;
    }

    public String getValnInterieur() {
        return nInterieur;
    }

    public String getValnLargeur() {
        return nLargeur;
    }

    public String getValnLongueur() {
        return nLongueur;
    }

    public String getValnRepere() {
        return nRepere;
    }

    public String getValnSortie() {
        return nSortie;
    }

    public String getValnStatut() {
        return nStatut;
    }

    public String getValnTaraudage() {
        return nTaraudage;
    }

    /**
     * Lists each vehicle marque once, ordered by marque, for vehicles that share an nmodele with a
     * product row of reference nReference in the catalogue. Returns an empty list when nothing
     * matches.
     */
    public List<String> getlistmarque(String nReference) {
        close();
        if (dbFile.exists()) {
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        } else {
            db = maBaseSQLite.getWritableDatabase();
        }
        List<String> marques = new ArrayList<>();
        String requeteMarque = "SELECT DISTINCT VEH." + KEY_MARQUE + " FROM " + TABLE_VEHICULE
                + " VEH, " + TABLE_PROD + " PROD " + " WHERE PROD." + KEY_NMODELE + " = VEH." + KEY_NMODELE + " and PROD." + KEY_CATALOGUE + " = 'FRAM' and PROD."
                + KEY_REF + " = ? ORDER BY VEH." + KEY_MARQUE;
        Cursor cursor = db.rawQuery(requeteMarque, new String[]{String.valueOf(nReference)});
        if (cursor.moveToFirst()) {
            do {
                marques.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MARQUE)));
            } while (cursor.moveToNext());
            Log.d("where", String.valueOf(marques.size()));
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return marques;
    }

    /**
     * Liste référence filtre
     */
    public List<String> getlistref() {
        close();
        if (dbFile.exists()) {
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        } else {
            db = maBaseSQLite.getWritableDatabase();
        }
        List<String> references = new ArrayList<>();
        // Only ref is selected, so DISTINCT lists each reference once even when it has several rows.
        String requeteforme = "SELECT DISTINCT FILTR.ref FROM " + TABLE_NAME
                + " FILTR WHERE FILTR. catalogue = 'FRAM' ORDER BY FILTR.ref";
        // Passing null selection arguments is allowed because this query has no ? placeholders.
        Cursor cursor = db.rawQuery(requeteforme, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    references.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF)));
                } while (cursor.moveToNext());
                Log.d("stringggggg2", String.valueOf(references.size()));

            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return references;
    }

    /**
     * Opens db the same way the query methods do and keeps it open until close() or the next query
     * method, which closes it first.
     */
    public void open() {
        if (dbFile.exists()) {
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        } else {
            db = maBaseSQLite.getWritableDatabase();
        }
    }

    /**
     * Returns one Commentaire per row whose com_abrev equals comAbrev and whose langue equals the
     * langue argument, both bound as parameters, or an empty list when none match.
     */
    public List<Commentaire> recupCommentaire(String comAbrev, String langue) {
        close();
        if (dbFile.exists()) {
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        } else {
            db = maBaseSQLite.getWritableDatabase();
        }
        List<Commentaire> arraycomment = new ArrayList<>();
        String requete = "SELECT " + FiltreManager.comment + "," + KEY_ABREV + " from " + TABLE_COMMENTAIRE
                + " where " + KEY_ABREV + " = ? and "
                + FiltreManager.langue + " = ?";
        Cursor cursor = db.rawQuery(requete, new String[]{String.valueOf(comAbrev), String.valueOf(langue)});
        if (cursor.moveToFirst()) {
            do {
                // The counter is not stored on the Commentaire, but it still moves on: reading two
                // comments here and then calling recupMoteur for three rows gives those Moteur ids
                // 3, 4 and 5.
                recordCount++;
                Commentaire commentaire = new Commentaire();
                commentaire.setComment(cursor.getString(cursor.getColumnIndexOrThrow(FiltreManager.comment)));
                commentaire.setComAbrev(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ABREV)));
                arraycomment.add(commentaire);
            } while (cursor.moveToNext());
        }
        if(cursor !=null)
        {
            cursor.close();
        }
        db.close();
        return arraycomment;
    }

    /**
     * Loads the row of nReference that sorts first by repere into the static fields and ignores
     * any further rows. Nothing is returned; callers read the result through the getValn* getters.
     */
    public void recupDonnee(String nReference) {
        close();
        if(dbFile.exists()){
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile),null,SQLiteDatabase.OPEN_READWRITE);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        String reqDon = "SELECT " + repereColumn + " , " + figbaseColumn + " , " + entree + " , "
                + sortie + " , " + taraudage + " , " + exterieur + " , " + interieur
                + " , " + KEY_LONGUEUR + ", " + KEY_HAUTEUR + ", " + KEY_LARGEUR
                + ", " + KEY_DATE + " , " + KEY_STATUT + " , " + KEY_GENCODE
                + " FROM " + TABLE_NAME + " WHERE " + KEY_REF + " = ? AND " + KEY_CATALOGUE + " = 'FRAM'  ORDER BY " + KEY_REP;
        Cursor resultRecup = db.rawQuery(reqDon, new String[]{String.valueOf(nReference)});
        // When no row matches, the static fields keep their previous values, which may belong to
        // another reference.
        if (resultRecup.moveToFirst()) {
            FiltreManager.nHauteur = getKeyHauteur(resultRecup.getString(resultRecup.getColumnIndexOrThrow(FiltreManager.KEY_HAUTEUR)));
            FiltreManager.nLongueur = getKeyLongueur(resultRecup.getString(resultRecup.getColumnIndexOrThrow(FiltreManager.KEY_LONGUEUR)));
            FiltreManager.nLargeur = getKeyLargeur(resultRecup.getString(resultRecup.getColumnIndexOrThrow(FiltreManager.KEY_LARGEUR)));
            FiltreManager.nGencode = getKeyGencode(resultRecup.getString(resultRecup.getColumnIndexOrThrow(FiltreManager.KEY_GENCODE)));
            FiltreManager.nDate = getKeyDate(resultRecup.getString(resultRecup.getColumnIndexOrThrow(FiltreManager.KEY_DATE)));
            FiltreManager.nStatut = getKeyStatut(resultRecup.getString(resultRecup.getColumnIndexOrThrow(FiltreManager.KEY_STATUT)));
            FiltreManager.nRepere = getRepere(resultRecup.getString(resultRecup.getColumnIndexOrThrow(repereColumn)));
            FiltreManager.nFigbase = getFigbase(resultRecup.getString(resultRecup.getColumnIndexOrThrow(figbaseColumn)));
            FiltreManager.nEntree = getEntree(resultRecup.getString(resultRecup.getColumnIndexOrThrow(entree)));
            FiltreManager.nSortie = getSortie(resultRecup.getString(resultRecup.getColumnIndexOrThrow(sortie)));
            FiltreManager.nExterieur = getExterieur(resultRecup.getString(resultRecup.getColumnIndexOrThrow(exterieur)));
            FiltreManager.nInterieur = getInterieur(resultRecup.getString(resultRecup.getColumnIndexOrThrow(interieur)));
            FiltreManager.nTaraudage = getTaraudage(resultRecup.getString(resultRecup.getColumnIndexOrThrow(taraudage)));
        }
        if(resultRecup !=null)
        {
            resultRecup.close();
        }
        db.close();
    }

    /**
     * Returns one Moteur per distinct row of the vehicle and product join on nmodele, filtered by
     * marque nVehicule and reference nReference. DISTINCT compares all selected columns, so two
     * rows for the same modele with a different notice or date stay separate.
     */
    public List<Moteur> recupMoteur(String nVehicule, String nReference) {
        close();
        if(dbFile.exists()){
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile),null,SQLiteDatabase.OPEN_READWRITE);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        List<Moteur> moteurs = new ArrayList<>();
        String requeteMoteur = "SELECT DISTINCT VEH." + KEY_MODELE + " , VEH." + KEY_PUISSANCE + " ," + "VEH." + KEY_CYLINDREE + ", VEH." + KEY_MOTEUR + " , VEH." + KEY_DEBUT + ", PROD." + KEY_ABREV + " , PROD." + KEY_NOTICE + "," + "PROD."
                + KEY_DATE + " ,  PROD." + KEY_ABREV + ",PROD.comfixe" + " FROM " + TABLE_VEHICULE + " VEH, " + TABLE_PROD + " PROD " +
                "WHERE PROD." + KEY_NMODELE + " = VEH." + KEY_NMODELE + " and catalogue = 'FRAM' and VEH." + KEY_MARQUE + " = ? and ref = ? ORDER BY VEH." + KEY_MODELE;
        Cursor cr = db.rawQuery(requeteMoteur, new String[]{String.valueOf(nVehicule), String.valueOf(nReference)});

        if (cr.moveToFirst()) {
            do {
                recordCount++;
                Moteur moteur = new Moteur();
                // Ids come from recordCount, which is not reset per call. A first call returning
                // two rows numbers them 1 and 2, and a second call on the same instance continues
                // at 3.
                moteur.setId(recordCount);
                moteur.setMoteur(cr.getString(cr.getColumnIndexOrThrow(KEY_MOTEUR)));
                moteur.setPuissance(cr.getString(cr.getColumnIndexOrThrow(KEY_PUISSANCE)));
                moteur.setDate(cr.getString(cr.getColumnIndexOrThrow(KEY_DATE)));
                moteur.setCylindre(cr.getString(cr.getColumnIndexOrThrow(KEY_CYLINDREE)));
                moteur.setModele(cr.getString(cr.getColumnIndexOrThrow(KEY_MODELE)));
                moteur.setNotice(cr.getString(cr.getColumnIndexOrThrow(KEY_NOTICE)));
                // commentaire receives the com_abrev code, while commentVrai below receives the
                // comfixe text.
                moteur.setCommentaire(cr.getString(cr.getColumnIndexOrThrow(KEY_ABREV)));
                moteur.setCommentVrai(cr.getString(cr.getColumnIndexOrThrow(KEY_COMMENT)));
                moteurs.add(moteur);
            } while (cr.moveToNext());
        }
        if(cr !=null)
        {
            cr.close();
        }
        db.close();
        return moteurs;
    }
}
