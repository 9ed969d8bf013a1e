/*
 * Queries TABLE_NAME for figures and filter dimensions matching a repere and figbase. Every query
 * stays within the one hard-coded catalogue and leaves out rows whose statut starts with R or A.
 * Each query method opens the OBB copy of the database when that file exists, otherwise the
 * MySQLite helper's writable database, and closes it before returning. getListeForme returns every
 * distinct figure, getNbreListeForme one page of that same sorted list, and recupFiltre the rows
 * of one chosen figure as ClassForme objects.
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
 * Requêter une figure à la base de donnée
 */
public class FormeManager {
    /**
     * Les clef pour les filtre
     */
    String dbFileName = "fram.db";
    /**
     * Never reset, so the ClassForme ids from recupFiltre keep counting across calls on the same
     * instance.
     */
    int recordCount =0;
    public final String KEY_CATALOGUE = "catalogue";
    public final String KEY_REPERE = "repere";
    public final String KEY_FIG_BASE = "figbase";
    public final String KEY_FIGURE = "figure";
    public final String KEY_STATUT = "statut";
    public final String KEY_HAUTEUR = "hauteur";
    public final String KEY_LONGUEUR = "longueur";
    public final String KEY_LARGEUR = "largeur";
    public final String KEY_REF= "ref";
    public String exterieur="diam_ext";
    public String interieur="diam_int";
    public String taraudage = "taraudage";
    public String entree= "diam_entree";
    public String sortie= "diam_sortie";

    private static final String TABLE_NAME = "sogefi_filtres";
    private SQLiteDatabase db;
    private MySQLite maBaseSQLite;
    String obbDirPath;
    String obbDirPrefix;
    File dbFile;

    /**
     * Builds the OBB path the same way as FiltreManager and LangageManager; nothing is opened
     * until a query runs.
     */
    public FormeManager(Context context) {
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

    /**
     * Returns each figure once, sorted, for the given repere and figbase. SQLite LIKE ignores
     * ASCII case by default, so statut values starting with a lowercase r or a are excluded too,
     * and a null statut makes NOT LIKE null, which drops its row.
     */
    public List<String> getListeForme(String repere, String figurebase){
        if(dbFile.exists()){
            // NO_LOCALIZED_COLLATORS used alone still opens read-write, since OPEN_READWRITE is
            // the zero flag; it only skips setting up the localized collator.
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile),null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        List<String> formes = new ArrayList<String>();

        String requeteforme = "SELECT DISTINCT " + KEY_FIGURE + " FROM " + TABLE_NAME + " WHERE " + KEY_REPERE + "= ? AND " + KEY_FIG_BASE + " = ? AND " + KEY_STATUT + " NOT LIKE 'R%' AND " + KEY_STATUT + " NOT LIKE 'A%' AND " + KEY_CATALOGUE + " = 'FRAM' ORDER BY " + KEY_FIGURE;
        Cursor cursor = db.rawQuery(requeteforme, new String[]{String.valueOf(repere), String.valueOf(figurebase)});
        if (cursor.moveToFirst()) {
            do {
                formes.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_FIGURE)));
            } while (cursor.moveToNext());
            Log.d("stringggggg2", String.valueOf(formes.size()));

        }
        if(cursor !=null)
        {
            cursor.close();
        }

        db.close();
        return formes;
    }

    /**
     * Runs the same query as getListeForme with LIMIT and OFFSET appended, so pages follow the
     * same order: limit 10 with offset 20 yields the 21st to 30th figures. SQLite treats a
     * negative limit as no upper bound.
     */
    public List<String> getNbreListeForme(String repere , String figurebase,int limit,int offset)
    {
        if(dbFile.exists()){
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile),null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }else{
            db = maBaseSQLite.getWritableDatabase();}
        List <String> figures = new ArrayList<String>();
        String requete = "SELECT DISTINCT " + KEY_FIGURE + " FROM " + TABLE_NAME
                + " WHERE " + KEY_REPERE + "= ? AND " + KEY_FIG_BASE + " = ? AND " + KEY_STATUT
                + " NOT LIKE 'R%' AND " + KEY_STATUT + " NOT LIKE 'A%' AND " + KEY_CATALOGUE + " = 'FRAM' ORDER BY " + KEY_FIGURE  + " LIMIT "  + limit + " OFFSET "+offset;
        Cursor cursor = db.rawQuery(requete,new String[]{String.valueOf(repere), String.valueOf(figurebase)});
        if(cursor.moveToFirst()){
            do
            {
                figures.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_FIGURE)));
            }while (cursor.moveToNext());
            Log.d("stringggggg2", String.valueOf(figures.size()));
        }
        cursor.close();
        db.close();
        return figures;
    }

    public void open()
    {
        if(dbFile.exists()){
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile),null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }

    }

    /**
     * Recuperer donne table filtre
     */
    public List<ClassForme> recupFiltre(String repere, String figbase ,String forme,String order)
    {
        // order is appended after ORDER BY as written, so it must name a column or expression of
        // this query, such as ref. DISTINCT spans all ten selected columns, so rows collapse only
        // when they are equal in all of them.
        if(dbFile.exists()){
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile),null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        List<ClassForme> filtres = new ArrayList<ClassForme>() ;
        String requete  = "SELECT DISTINCT FILTR."+ exterieur + ", FILTR."+interieur+", FILTR." + taraudage + ", FILTR." + entree
                + ", FILTR." + sortie + ", FILTR." + KEY_FIGURE + ",  FILTR." + KEY_REF +
                ", FILTR."+ KEY_HAUTEUR + " , FILTR." + KEY_LONGUEUR + " , FILTR." + KEY_LARGEUR + " FROM " + TABLE_NAME +
                " FILTR" + " WHERE FILTR." + KEY_CATALOGUE + " = 'FRAM'  AND FILTR." +
                KEY_REPERE +" = ? AND FILTR."+ KEY_FIG_BASE + " = ? AND FILTR." + KEY_FIGURE + " = ?" +
                " AND FILTR." + KEY_STATUT + " NOT LIKE 'R%' AND FILTR."+KEY_STATUT+ " NOT LIKE 'A%' ORDER BY "+ order ;
        Cursor cursorfil = db.rawQuery(requete,new String[]{String.valueOf(repere), String.valueOf(figbase), String.valueOf(forme)});
        if(cursorfil.moveToFirst()){
            do
            {
                recordCount++;
                ClassForme searchF = new ClassForme();
                // For example, a first call yielding three rows gives ids 1 to 3, and the next
                // call on this instance starts at 4.
                searchF.setId(recordCount);
                searchF.setFigure(cursorfil.getString(cursorfil.getColumnIndexOrThrow(KEY_FIGURE)));
                searchF.setRef(cursorfil.getString(cursorfil.getColumnIndexOrThrow(KEY_REF)));
                searchF.setHauteur(cursorfil.getString(cursorfil.getColumnIndexOrThrow(KEY_HAUTEUR)));
                searchF.setLongueur(cursorfil.getString(cursorfil.getColumnIndexOrThrow(KEY_LONGUEUR)));
                searchF.setLargeur(cursorfil.getString(cursorfil.getColumnIndexOrThrow(KEY_LARGEUR)));
                searchF.setExterieur(cursorfil.getString(cursorfil.getColumnIndexOrThrow(exterieur)));
                searchF.setInterieur(cursorfil.getString(cursorfil.getColumnIndexOrThrow(interieur)));
                searchF.setTaraudage(cursorfil.getString(cursorfil.getColumnIndexOrThrow(taraudage)));
                searchF.setEntree(cursorfil.getString(cursorfil.getColumnIndexOrThrow(entree)));
                searchF.setSortie(cursorfil.getString(cursorfil.getColumnIndexOrThrow(sortie)));
                filtres.add(searchF);

            } while (cursorfil.moveToNext());
        }
        if(cursorfil !=null){
            cursorfil.close();
        }
        db.close();
        return filtres;

    }

}
