/*
 * Provides one shared SQLiteOpenHelper for the prebuilt fram.db file. On first construction it
 * works out the app's databases directory and an external obb folder. If fram.db is missing from
 * the databases directory, it copies the file shipped in the assets there and stamps it with
 * DATABASE_VERSION. Callers get the helper only through getInstance, so that copy check runs once
 * per process. Further private routines copy or import the file from the obb folder, and an inner
 * ContextWrapper points database lookups at that folder.
 */
package com.welmedor.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class MySQLite extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "fram.db";
	/**
	 * Set in the constructor to the app's databases directory, ending in a slash so the file name
	 * can be appended directly.
	 */
	private String DATABASE_PATH;
	/**
	 * Per-package folder under the shared external obb directory; the obb copy and import routines
	 * read fram.db from here, and DatabaseContext resolves every lookup to it.
	 */
	private String NEW_DATABASE_PATH;
	private String EX_DATABASE_PATH;

	private static final int DATABASE_VERSION = 1; 

	private final Context mycontext;

	/**
	 * Single instance handed out by getInstance, created on the first call and kept for the life
	 * of the process.
	 */
	private static MySQLite sInstance;


	// Constructeur
	/**
	 * Constructeur : Prépare la gestion de la base de données SQLite
	 * 
	 * @param context
	 *            : le contexte (l'état actuel) de l'application android
	 */
	private MySQLite(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.mycontext = context;

		// Derives the databases directory from the files directory. For a files path of
		// <dir>/files, lastIndexOf("/") cuts at the final separator and leaves <dir>, and the
		// suffix then gives <dir>/databases/.
		this.DATABASE_PATH = context.getFilesDir().getPath();
		DATABASE_PATH = DATABASE_PATH.substring(0, DATABASE_PATH.lastIndexOf("/"));
		DATABASE_PATH = DATABASE_PATH+"/databases/";

		this.NEW_DATABASE_PATH = Environment.getExternalStorageDirectory().getPath()+"/Android/obb/"+context.getPackageName()+"/";
		EX_DATABASE_PATH=Environment.getExternalStorageDirectory().getPath()+"/Android/obb/";



		// The copy runs before any getReadableDatabase or getWritableDatabase call, so when it
		// succeeds the helper opens the prebuilt file instead of creating an empty one.
		if(!checkdatabase()){
			copydatabase();
		}


		
	}

	/**
	 * Tests existence only; a file of any size in the databases directory counts as present and
	 * skips the asset copy.
	 */
	private boolean checkdatabase() {

		File file = new File(DATABASE_PATH+DATABASE_NAME);

		return file.exists();
	}
	/**
	 * Runs the same existence test against the obb folder copy and logs the result.
	 */
	private boolean checknewdatabase() {
		File file = new File(NEW_DATABASE_PATH+DATABASE_NAME);

		Log.d("CHECK_NW_DB", String.valueOf(file.exists()));
		return file.exists();
	}

	/**
	 * Streams the obb copy over the databases-directory file in 1024-byte chunks, then stamps it
	 * with DATABASE_VERSION. Any exception during the copy is caught without action, and the stamp
	 * is still attempted on whatever file is then present.
	 */
	private void copyDataBaseFromSdCard() {
		try {
			String outFileName = DATABASE_PATH;
			String inFileName = NEW_DATABASE_PATH+DATABASE_NAME;
			File newDatabasePath = new File(inFileName);

			InputStream myInput = new FileInputStream(newDatabasePath);
			// Open the empty db as the output stream
			outFileName += DATABASE_NAME;
			OutputStream myOutput = new FileOutputStream(outFileName);
			// Transfer bytes from the input file to the output file
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (Exception e) {

		}

		try {
			SQLiteDatabase checkdb = SQLiteDatabase.openDatabase(DATABASE_PATH+DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
			checkdb.setVersion(DATABASE_VERSION);
		} catch (SQLiteException e) {

		}
	}

	/**
	 * Copies the fram.db asset into the databases directory, creating the directory first when
	 * needed. If mkdirs fails, it shows a toast, closes the asset stream and returns, so the
	 * version stamp is skipped. An IOException during the copy shows a toast and then falls
	 * through to the stamp, which finds no file and takes its failure branch.
	 */
	private void copydatabase() {

		String outFileName = DATABASE_PATH + DATABASE_NAME;
		try {
			InputStream myInput = mycontext.getAssets().open(DATABASE_NAME);
			File pathFile = new File(DATABASE_PATH);
			if (!pathFile.exists()) {
				if (!pathFile.mkdirs()) {
					Toast.makeText(mycontext,
							"Erreur : copydatabase(), pathFile.mkdirs()",
							Toast.LENGTH_SHORT).show();
					myInput.close();
					return;
				}
			}
			OutputStream myOutput = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];
			int length;
			// The inner finally closes both streams even when a read or write throws, before the
			// outer catch handles the error.
			try {
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}

				myOutput.flush();
			} finally {
				myOutput.close();
				myInput.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
			// A partial copy is removed, so it is not taken for the catalogue on a later start.
			new File(outFileName).delete();
			Toast.makeText(mycontext, "Erreur : copydatabase()",
					Toast.LENGTH_SHORT).show();
		}

		// On open, the helper calls onUpgrade for a lower stored version and onDowngrade for a
		// higher one, and does neither when they match.
		try {
			// Opening without CREATE_IF_NECESSARY means a missing file raises SQLiteException here
			// instead of creating an empty database.
			SQLiteDatabase checkdb = SQLiteDatabase.openDatabase(DATABASE_PATH+DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
			checkdb.setVersion(DATABASE_VERSION);
			Log.d("Mety", "Eny_"+String.valueOf(checkdb.getVersion()));
			checkdb.close();
		} catch (SQLiteException e) {
			Log.d("Mety", "Tsia");
		}

	}

	// Copie la base du dossier OBB vers le dossier des bases de l'application
	private void copynewdatabase() {

		String outFileName = DATABASE_PATH + DATABASE_NAME;
		try {
			String inFileName = NEW_DATABASE_PATH + DATABASE_NAME;
			File newDatabaseFile = new File(inFileName);
			// The source stream opens before the directory check, so a missing obb file throws
			// FileNotFoundException, which is an IOException and ends in the toast branch.
			InputStream myInput = new FileInputStream(newDatabaseFile);
			File pathFile = new File(DATABASE_PATH);
			if (!pathFile.exists()) {
				if (!pathFile.mkdirs()) {
					Toast.makeText(mycontext,
							"Erreur : copydatabase(), pathFile.mkdirs()",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
			OutputStream myOutput = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();

		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(mycontext, "Erreur : copydatabase()",
					Toast.LENGTH_SHORT).show();
		}

		try {
			SQLiteDatabase checkdb = SQLiteDatabase.openDatabase(DATABASE_PATH+DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
			checkdb.setVersion(DATABASE_VERSION);
			Log.d("MetyNew", "Eny_"+String.valueOf(checkdb.isOpen()));
		} catch (SQLiteException e) {
			Log.d("MetyNew", "Tsia");
		}

	}

	/**
	 * Left empty because the schema arrives with the copied asset file rather than being built
	 * here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}






	/**
	 * Replaces the database wholesale: it deletes the file and copies the asset again, so any rows
	 * written locally are lost. This fires once DATABASE_VERSION is raised above the version
	 * stamped into the file.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < newVersion) {
			Log.d("debug", "onUpgrade() : oldVersion=" + oldVersion + ",newVersion="
					+ newVersion);
			mycontext.deleteDatabase(DATABASE_NAME);
			copydatabase();
		}
	}

	/**
	 * Synchronized so that two threads calling at once cannot both see null and build two helpers,
	 * each running the copy check. Only the context from the first call is kept; later arguments
	 * are ignored.
	 */
	public static synchronized MySQLite getInstance(Context context) {

		if (sInstance == null) {
			sInstance = new MySQLite(context);
		}

		return sInstance;
	}

	/**
	 * ContextWrapper that sends every database lookup to fram.db in the obb folder, whatever name
	 * is requested, instead of the databases directory.
	 */
	class DatabaseContext extends ContextWrapper {
		private static final String DEBUG_CONTEXT = "DatabaseContext";

		public DatabaseContext(Context base) {
			super(base);
		}

		@Override
		public File getDatabasePath(String name) {
			// The name argument is only logged; the path is always NEW_DATABASE_PATH plus
			// DATABASE_NAME.
			String dbfile = NEW_DATABASE_PATH + DATABASE_NAME;
			if (!dbfile.endsWith(".db")) {
				dbfile += ".db";
			}
			File result = new File(dbfile);
			// Creates the obb folder on demand so that opening the returned path can succeed when
			// the folder does not exist yet.
			if (!result.getParentFile().exists()) {
				result.getParentFile().mkdirs();
			}
			if (Log.isLoggable(DEBUG_CONTEXT, Log.WARN)) {
				Log.w(DEBUG_CONTEXT, "getDatabasePath(" + name + ") = "
						+ result.getAbsolutePath());
			}
			return result;
		}

		/**
		 * Opens or creates the file at the redirected path; mode and factory are not passed on.
		 */
		@Override
		public SQLiteDatabase openOrCreateDatabase(String name, int mode,
				SQLiteDatabase.CursorFactory factory) {
			SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(
					getDatabasePath(name), null);
			if (Log.isLoggable(DEBUG_CONTEXT, Log.WARN)) {
				Log.w(DEBUG_CONTEXT, "openOrCreateDatabase(" + name + ",,) = "
						+ result.getPath());
			}
			return result;
		}

		/**
		 * Drops the error handler and delegates to the three-argument overload.
		 */
		@Override
		public SQLiteDatabase openOrCreateDatabase(String name, int mode,
				SQLiteDatabase.CursorFactory factory,
				DatabaseErrorHandler errorHandler) {
			return openOrCreateDatabase(name, mode, factory);
		}
	}

	/**
	 * Copies the obb fram.db over the databases-directory file with a single channel transfer of
	 * src.size() bytes, and logs either success or which exception type occurred. No version stamp
	 * follows, unlike the stream-based copies.
	 */
	private void importdB() {

		File sdDbFile = new File(NEW_DATABASE_PATH, DATABASE_NAME);
		File appDbFile = new File(DATABASE_PATH, DATABASE_NAME);


		try {
			FileInputStream fis = new FileInputStream(sdDbFile);
			FileChannel src = fis.getChannel();
			FileOutputStream fos = new FileOutputStream(appDbFile);
			FileChannel dst = fos.getChannel();
			dst.transferFrom(src, 0, src.size());
			src.close();
			dst.close();


			Log.d("Import","mety");

		} catch (FileNotFoundException e) {
			Log.d("Import","tsia1");
			e.printStackTrace();
		} catch (IOException e) {
			Log.d("Import","tsia2");
			e.printStackTrace();
		}
	}




}
