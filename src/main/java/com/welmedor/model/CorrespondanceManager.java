/*
 * Reads correspondences from the sogefi_correspondances table, always limited to catalogue 'FRAM'.
 * Each query method first picks a database: the fram.db under the app's obb directory when that
 * file exists and opens, otherwise the writable database of the shared MySQLite helper. It then
 * runs a DISTINCT query with bound parameters, turns the rows into strings or Correspondance
 * objects, and closes the cursor and database before returning, so each call reopens the database.
 * The db field and the row counter count are shared by all methods of one instance.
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

 public class CorrespondanceManager {
     // Noms des colonnes
     private static final String TABLE_NAME = "sogefi_correspondances";
     public static final String KEY_CATALOGUE = "catalogue";
     public static final String KEY_MARQUE = "marque";
     public static final String KEY_REF = "ref";
     public static final String KEY_REF_MARQUE = "ref_marque";
     public static final String KEY_COMMENT = "comment";
     public static final String KEY_TYPE = "type";


     /**
      * Overwritten by every query method and by open(), so it only ever refers to the most
      * recently opened database.
      */
     private SQLiteDatabase db;
     private MySQLite maBaseSQLite; // notre gestionnaire du fichier SQLite
     String fileName = "fram.db";
     String obbDirPath;
     String obbDirPrefix;
     File file;
     public static String nMarque;
     public static String mCatalogue;
     public static String mRefMarque;
     public static String mtype;
     public static String mComment;
     /**
      * Incremented for every row built by recupCatalogue, recupCorrespondance and recupReference,
      * and never reset, so ids keep rising across calls on one instance. A first call returning
      * two rows gives ids 1 and 2; a second returning three gives ids 3, 4 and 5.
      */
     int count = 0;

     public CorrespondanceManager(Context context) {// Créer et/ou ouvre une base de données
         // Getting the singleton runs the helper's asset copy on first use, so the fallback file
         // is prepared before any query.
         maBaseSQLite = MySQLite.getInstance(context);
         obbDirPath=context.getObbDir().getPath();
         obbDirPrefix=obbDirPath+"/";
         // The obb path is fixed here, but its existence is rechecked on each query, so a file
         // that appears later is picked up without a new manager.
         file = new File(obbDirPrefix+fileName);


     }

     /**
      * Closes the database only if one is set and still open; the query methods close their own,
      * so this matters after open().
      */
     public void close() {
         if (db != null ) {
             if(db.isOpen()){

                 db.close();
             }
         }
     }

     /**
      * Returns each marque under the FRAM catalogue once, in ascending order. When nothing
      * matches, moveToFirst returns false and the list comes back empty.
      */
     public List<String> getKeyMarque( ){
         if (file.exists()) {
             // If the obb file exists but cannot be opened, SQLiteException sends the call to the
             // helper's database instead.
             try {
                 db = SQLiteDatabase.openDatabase(obbDirPrefix+fileName, null, SQLiteDatabase.OPEN_READWRITE);
             }
             catch(SQLiteException ex) {
                 db =  maBaseSQLite.getWritableDatabase();
             }
         }
         else {
             db =  maBaseSQLite.getWritableDatabase();
         }
         List<String> listmarque = new ArrayList<String>();
         String selectQuery = "SELECT DISTINCT CORRES."+KEY_MARQUE+ " FROM " + TABLE_NAME
                 +" CORRES WHERE CORRES."+KEY_CATALOGUE+" = 'FRAM' ORDER BY CORRES."+KEY_MARQUE;

         Cursor cursor = db.rawQuery(selectQuery, null);

         if (cursor.moveToFirst()) {
             do {
                 Log.d("recup",cursor.getString(cursor.getColumnIndexOrThrow(KEY_MARQUE)));
                 listmarque.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MARQUE)));
             } while (cursor.moveToNext());
             Log.d("stringggggg2",String.valueOf(listmarque.size()));
         }


         if (cursor != null) {
             cursor.close();
         }
         db.close();
         return listmarque;
     }

 /**
  * Lists the distinct ref_marque values for one marque, sorted. The marque is bound as a
  * parameter, so quotes in it cannot alter the SQL. String.valueOf turns a null marque into the
  * text "null", which matches only rows holding that text.
  */
 public List<String> getKeyReference( String marque){
     if (file.exists()) {
         try {
             db = SQLiteDatabase.openDatabase(obbDirPrefix+fileName, null, SQLiteDatabase.OPEN_READWRITE);
         }
         catch(SQLiteException ex) {
             db =  maBaseSQLite.getWritableDatabase();
         }
     }
     else {
         db =  maBaseSQLite.getWritableDatabase();
     }
     List<String> listRefmarque = new ArrayList<String>();

     String selectQuery = "SELECT DISTINCT CORRES."+KEY_REF_MARQUE+" from "+ TABLE_NAME
             +" CORRES WHERE CORRES."+KEY_CATALOGUE+" = 'FRAM' and CORRES."+KEY_MARQUE+" = ? ORDER BY CORRES."+KEY_REF_MARQUE;

     Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(marque) });

     if (cursor.moveToFirst()) {
         do {
             Log.d("recup",cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF_MARQUE)));
             listRefmarque.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF_MARQUE)));
         } while (cursor.moveToNext());
         Log.d("stringggggg2",String.valueOf(listRefmarque.size()));
     }



     if (cursor != null) {
         cursor.close();
     }
     db.close();
     return listRefmarque;
 }

 /**
  * Chooses the database the same way the query methods do but leaves it open; the caller ends the
  * session with close().
  */
 public void open() {
     // Ouvre la base du dossier OBB si elle existe, sinon celle de l'application
     if (file.exists()) {
         try {
             db = SQLiteDatabase.openDatabase(obbDirPrefix+fileName, null, SQLiteDatabase.OPEN_READWRITE);
         }
         catch(SQLiteException ex){
             db =  maBaseSQLite.getWritableDatabase();
         }


     }else {
         db =  maBaseSQLite.getWritableDatabase();
     }
 }

 /**
  * Returns the rows for an exact marque and ref_marque pair, sorted by ref. The ids come from the
  * shared counter, so they number rows within this instance rather than within this result.
  */
 public List<Correspondance> recupCatalogue(String marque, String refmarque){
     if (file.exists()) {
         try {
             db = SQLiteDatabase.openDatabase(obbDirPrefix+fileName, null, SQLiteDatabase.OPEN_READWRITE);
         }
         catch(SQLiteException ex) {
             db =  maBaseSQLite.getWritableDatabase();
         }
     }
     else {
         db =  maBaseSQLite.getWritableDatabase();
     }
     List<Correspondance> result = new ArrayList<Correspondance>();

     // DISTINCT applies to the four selected columns together, so rows that differ only in an
     // unselected column such as type collapse into one.
     String selectQuery = "SELECT DISTINCT "+KEY_REF_MARQUE+" ,"+KEY_REF+", "+KEY_COMMENT
             +","+KEY_MARQUE+" FROM "+TABLE_NAME+" WHERE "+KEY_CATALOGUE+" = 'FRAM' and "+KEY_MARQUE +" = ?" +
             " AND "+KEY_REF_MARQUE+" = ? ORDER BY "+KEY_REF ;



     Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(marque), String.valueOf(refmarque) });

     if (cursor.moveToFirst()) {
         do {
             count++;
             Correspondance corres = new Correspondance();
             corres.setId(count);
             corres.setMarque(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MARQUE)));
             corres.setRef(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF)));
             Log.d("reference",corres.getRef());
             corres.setRefMarque(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF_MARQUE)));
             corres.setComment(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMMENT)));

             result.add(corres);



         } while (cursor.moveToNext());
     }

     if (cursor != null) {
         cursor.close();
     }
     db.close();

     return result;
 }

 /**
  * Finds rows whose type starts with 'Constructeur' and whose ref starts with the given text,
  * sorted by marque then ref_marque. The appended % makes this a prefix search: "AB" matches
  * "AB12" but not "XAB1". Any % or _ inside ref also acts as a wildcard, and SQLite LIKE ignores
  * ASCII case by default.
  */
 public List<Correspondance> recupCorrespondance (String ref) {
     if (file.exists()) {
         try {
             db = SQLiteDatabase.openDatabase(obbDirPrefix+fileName, null, SQLiteDatabase.OPEN_READWRITE);
         }
         catch(SQLiteException ex) {
             db =  maBaseSQLite.getWritableDatabase();
         }
     }
     else {
         db =  maBaseSQLite.getWritableDatabase();
     }

     List<Correspondance> result = new ArrayList<Correspondance>();

     String selectQuery = "SELECT DISTINCT CORRES."+KEY_MARQUE+","
             +"CORRES."+KEY_TYPE+ ", CORRES."+KEY_REF_MARQUE+", CORRES."+KEY_REF+", CORRES."+KEY_COMMENT+" FROM "
             +TABLE_NAME+" CORRES" +" WHERE CORRES."+KEY_CATALOGUE+" = 'FRAM' and CORRES."+KEY_TYPE+" LIKE 'Constructeur%' and CORRES."+ KEY_REF +" " +
             "LIKE ? ORDER BY CORRES."+KEY_MARQUE+", CORRES."+KEY_REF_MARQUE;

     Cursor cursor = db.rawQuery(selectQuery, new String[] { ref + "%" });

     if (cursor.moveToFirst()) {
         do {
             count++;
             Correspondance corres = new Correspondance();
             corres.setId(count);
             corres.setMarque(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MARQUE)));
             Log.d("values","Marque = "+corres.getMarque());
             corres.setRef(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF)));
             Log.d("values","Ref = "+corres.getRef());
             corres.setRefMarque(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF_MARQUE)));
             Log.d("values","RefMarque = "+corres.getRefMarque());
             corres.setComment(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMMENT)));
             // Only this method fills the type, since it is the only one that selects that column.
             corres.setType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)));
             Log.d("values","comment = "+corres.getComment());
             result.add(corres);
         } while (cursor.moveToNext());
     }

     if (cursor != null) {
         cursor.close();

     }
     db.close();

     return result;
 }

    /**
     * Runs a prefix search on ref_marque instead of ref, with no type filter, sorted by ref_marque
     * then marque. The type of each result is left unset. A null refMarque becomes the pattern
     * "null%".
     */
    public List<Correspondance> recupReference (String refMarque) {
        if (file.exists()) {
            try {
                db = SQLiteDatabase.openDatabase(obbDirPrefix+fileName, null, SQLiteDatabase.OPEN_READWRITE);
            }
            catch(SQLiteException ex) {
                db =  maBaseSQLite.getWritableDatabase();
            }
        }
        else {
            db =  maBaseSQLite.getWritableDatabase();
        }

        List<Correspondance> result = new ArrayList<Correspondance>();

        String selectQuery = "SELECT DISTINCT CORRES."+KEY_MARQUE+", CORRES."+KEY_REF_MARQUE+", CORRES."+KEY_REF+", CORRES."+KEY_COMMENT+" FROM "
                +TABLE_NAME+" CORRES" +" WHERE CORRES."+KEY_CATALOGUE+" = 'FRAM' and CORRES."+ KEY_REF_MARQUE +" LIKE ?" +
                " ORDER BY CORRES."+KEY_REF_MARQUE+", CORRES."+KEY_MARQUE;

        Cursor cursor = db.rawQuery(selectQuery, new String[] { refMarque + "%" });

        if (cursor.moveToFirst()) {
            do {
                count++;
                Correspondance corres = new Correspondance();
                corres.setId(count);
                corres.setMarque(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MARQUE)));
                Log.d("values","Marque = "+corres.getMarque());
                corres.setRef(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF)));
                Log.d("values","Ref = "+corres.getRef());
                corres.setRefMarque(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF_MARQUE)));
                Log.d("values","RefMarque = "+corres.getRefMarque());
                corres.setComment(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMMENT)));

                Log.d("values","comment = "+corres.getComment());
                result.add(corres);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();

        }
        db.close();

        return result;
    }

 }
