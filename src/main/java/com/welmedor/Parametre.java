/*
 * A settings screen that sets the interface language and checks a web service for a newer
 * catalogue, downloading it when asked. onCreate builds the translated labels, the language
 * spinner and the dialogs, and reads the last update date from ParametreManager. The download
 * button starts GetMajJSONTask, which stores the file URL and date in the fields downloadUrl and
 * updateDate. Confirming the offer starts DownloadImgJSONTask, which on success starts
 * DownloadJSONTask, which records the date in the database and in shared preferences. The three
 * tasks must run in that order, because each later one reads fields that an earlier one set.
 */
package com.welmedor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.welmedor.model.DateMisAJour;
import com.welmedor.model.Detecteurdeconnection;
import com.welmedor.model.LangageManager;
import com.welmedor.model.ParametreManager;
import com.welmedor.model.Session;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs inside BaseActivity, whose inherited toolbar, footer and search fields are reused here and
 * mostly hidden.
 */
public class Parametre extends BaseActivity {
    private DateMisAJour dateMisAJour;
    private Session session;
    TextView grandTitle;
    Spinner langageSpinner;
    WebView webView;

    private ParametreManager parametreManager;
    private LangageManager langageManager;
    TextView dateMajText;
    /**
     * Name of the private SharedPreferences file; the three keys below are written together only
     * after a database download succeeds.
     */
    public static final String mypreference = "mypref";
    public static final String DateMaj = "dateMajKey";
    public static final String NoMaj = "noMajKey";
    public static final String DateNowSpPlus10 = "DateNowSpPlus10Key";
    /**
     * Opened in onCreate and read by DownloadJSONTask.onPostExecute, so a download that finishes
     * before onCreate ends would find it null.
     */
    SharedPreferences preferences;
    AlertDialog.Builder updateDialogBuilder;
    AlertDialog.Builder successDialogBuilder;
    /**
     * checkProgressDialog is shown only while the update check runs; downloadProgressDialog is
     * shared by both download tasks.
     */
    ProgressDialog checkProgressDialog;
    ProgressDialog downloadProgressDialog;
    private ProgressDialog statusDialog;
    /**
     * Written on the background thread of GetMajJSONTask and read in its onPostExecute; it holds
     * the last line of the server reply, or null when nothing was read.
     */
    String lastResponseLine;
    /**
     * Set from the "fichier" field of the check reply and used when DownloadImgJSONTask finishes.
     */
    String downloadUrl;
    /**
     * Set from the "date" field of the check reply and stored by DownloadJSONTask once the
     * database file is written.
     */
    String updateDate;

    /**
     * Applies the current session language to this screen's labels and to the shared footer
     * labels; each text is fetched by numeric id, with the language passed twice.
     */
    public void traduction() {

        String langue = session.getlangue();

        Button downloadButton = (Button) findViewById(R.id.download);
        TextView textView6 = (TextView) findViewById(R.id.textView6);
        TextView titrlangageText = (TextView) findViewById(R.id.titrlangage);
        TextView titreblocRC = (TextView) findViewById(R.id.titreblocRC);


        // The settings header and the footer's settings label both use text 1000.
        titreblocRC.setText(langageManager.insererTexte(1000,langue,langue).toString());

        // Assigns the inherited footer icon field; nothing else is done with it here.
        homeFooterIcon = (ImageView) super.findViewById(R.id.homeF);

        TextView hometxt = (TextView) super.findViewById(R.id.hometxt);
        TextView contacttxt = (TextView) super.findViewById(R.id.contacttxt);
        TextView informationtxt = (TextView) super.findViewById(R.id.informationtxt);
        TextView parametretxt = (TextView) super.findViewById(R.id.parametretxt);

        textView6.setText(langageManager.insererTexte(114,langue,langue).toString());
        titrlangageText.setText(langageManager.insererTexte(1002,langue,langue).toString());
        hometxt.setText(langageManager.insererTexte(115,langue,langue).toString());
        contacttxt.setText(langageManager.insererTexte(110,langue,langue).toString());
        informationtxt.setText(langageManager.insererTexte(45,langue,langue).toString());
        parametretxt.setText(langageManager.insererTexte(1000,langue,langue).toString());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parametre);

        // Masking screenLayout keeps only the size class, so small and normal phones can be told
        // apart from large and xlarge tablets.
        int sizelayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Only small and normal screens are locked to portrait; large and xlarge screens keep free
        // rotation.
        if (sizelayout == Configuration.SCREENLAYOUT_SIZE_NORMAL ||
                sizelayout == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LinearLayout zoneRechercheLayout = (LinearLayout) super.findViewById(R.id.zoneRecherche);
        zoneRechercheLayout.setVisibility(View.GONE);
        // Both managers get the application context, so they are not tied to this activity's
        // lifetime.
        langageManager = new LangageManager(this.getApplicationContext());
        parametreManager = new ParametreManager(this.getApplicationContext());
        dateMisAJour = new DateMisAJour();
        // Reads one table name per row from column 0; the count of names decides below whether a
        // stored update date can be shown.
        Cursor c = parametreManager.showAllTables();


        List<String> products = new ArrayList<>();

        // moveToFirst returns false on an empty cursor, so no database tables leaves products
        // empty and skips the loop.
        if (c.moveToFirst()) {
            do {
                products.add(c.getString(0));
            } while (c.moveToNext());
        }
        c.close();


        for (int i = 0; i < products.size(); i++) {
            Log.d("TODOItems(" + i + ")", "" + products.get(i) + " " + products.size());
        }
        dateMajText = (TextView) findViewById(R.id.datemaj);
        parametreManager.close();

        // The last update date is only stored once all the tables exist
        if (products.size() == 7) {
            try {
                // Any failure reading the date is swallowed, leaving the date field blank; the
                // finally closes the manager again.
                dateMajText.setText(parametreManager.getLastDate());
            } catch (Exception ex) {

            } finally {
                parametreManager.close();
            }
        }
        // The toolbar comes from BaseActivity and gets the shared main menu.
        toolbar.inflateMenu(R.menu.menu_main);


        // The session must exist before traduction and addItemsOnSpinnerRef, as both read its
        // language.
        session = new Session(getApplicationContext());


        // A first launch with no saved language falls back to FR before any text is looked up.
        if (session.getlangue().equals("")) {
            session.setlangue("FR");
        }
        traduction();

        // The general search button and field belong to the shared layout and are hidden on this
        // screen.
        searchButton = (Button) super.findViewById(R.id.btsearchgeneral);
        searchButton.setVisibility(View.INVISIBLE);
        searchGeneralField = (EditText) super.findViewById(R.id.searchGeneral);
        searchGeneralField.setVisibility(View.GONE);


        // Both the back button and the big title close this screen with finish, but both are made
        // invisible just below.
        backButton = (Button) super.findViewById(R.id.retourbtn);
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });

        grandTitle = (TextView) super.findViewById(R.id.textGrandTitre);
        grandTitle.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
        backButton.setVisibility(View.INVISIBLE);
        grandTitle.setVisibility(View.INVISIBLE);


        // Fills the adapter before the listener is attached, so the selection set in
        // addItemsOnSpinnerRef happens with no listener yet.
        addItemsOnSpinnerRef();


        langageSpinner = (Spinner) findViewById(R.id.spinner1);
        langageSpinner.setOnItemSelectedListener(new selectLangage());

        // Compares the current time with a fixed reference time and only logs which is later;
        // nothing on screen depends on it.
        Date now = new Date();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd_HH:mm");
        try {

            Date referenceDate = simpleDate.parse("2018-02-26_09:25");
            Log.d("firandroany", simpleDate.format(referenceDate));

            Log.d("firapitso", String.valueOf(now));

            // The nested ternary gives one of three strings: now before the reference, the
            // reference before now, or equal to the minute.
            String comparison = now.before(referenceDate) ? "date2+ est plus recente" : referenceDate.before(now) ? " date + est plus recente" : "C'est la meme date";
            Log.d("resultatDate", comparison);

        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("erreurbe", "There is error");
        }

        // Second call with the same language; it rewrites the same labels set earlier.
        traduction();

        webView = (WebView) super.findViewById(R.id.web);
        webView.setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(this);
        View promptView = inflater.inflate(R.layout.download_loading, null);

        // The alert texts are built from the language at creation time, so they do not follow a
        // later language change on this screen.
        String lang_alert = session.getlangue();
        updateDialogBuilder = new AlertDialog.Builder(this);
        updateDialogBuilder.setMessage(langageManager.insererTexte(67, lang_alert, lang_alert) + " , " + langageManager.insererTexte(49, lang_alert, lang_alert))
                .setCancelable(false);


        updateDialogBuilder.create();

        // Both progress dialogs are created once here and reused by every run of the tasks.
        checkProgressDialog = new ProgressDialog(this);
        checkProgressDialog.setMessage(langageManager.insererTexte(49, lang_alert, lang_alert).toString());
        downloadProgressDialog = new ProgressDialog(this);
        downloadProgressDialog.setMessage(langageManager.insererTexte(67, lang_alert, lang_alert).toString() + " , " + langageManager.insererTexte(49, lang_alert, lang_alert).toString());
        preferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);


        // Final so the click listener below can read it; it is the language at creation time.
        final String lang_main = session.getlangue();
        Button downloadButton = (Button) this.findViewById(R.id.download);
        downloadButton.setText(langageManager.insererTexte(251, lang_main, lang_main).toString());

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection check runs before any network task, so offline users get a dialog
                // instead of a failed request.
                boolean connected = new Detecteurdeconnection(getApplicationContext()).isConnectingToInternet();
                if (connected) {
                    // A fixed default date is sent when the tables are incomplete; with all 7
                    // tables the date shown on screen is sent instead.
                    String dateUpdate = "2024-05-31";
                    // products is effectively final, so the listener reads the table list taken in
                    // onCreate, not the current database.
                    if (products.size() == 7) {
                        dateUpdate = dateMajText.getText().toString();
                    }


                    // The chosen date becomes params[0] of the check request.
                    new GetMajJSONTask().execute(dateUpdate);
                } else {
                    // The offline message text may hold HTML entities, which unescapeHtml4 turns
                    // back into plain characters before display.
                    String message = StringEscapeUtils.unescapeHtml4(langageManager.insererTexte(1012, lang_main, lang_main).toString());
                    AlertDialog.Builder alert = new AlertDialog.Builder(Parametre.this);
                    alert.setMessage(message).setTitle(langageManager.insererTexte(1011, lang_main, lang_main).toString()).setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    alert.create().show();
                }
            }
        });

        // The footer's settings icon and zone are disabled while this screen is shown.
        ImageView paramF = (ImageView) super.findViewById(R.id.paramF);
        LinearLayout pageParamLayout = (LinearLayout) super.findViewById(R.id.zone_parametre);
        pageParamLayout.setEnabled(false);
        paramF.setEnabled(false);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch outside an input hides the soft keyboard, if a view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // Returning true marks every touch that reaches the activity as handled.
        return true;
    }

    /**
     * Builds the language list from 14 text ids in the current language and selects entry 0, the
     * text for id 62.
     */
    private void addItemsOnSpinnerRef() {
        // spinner ref procedure
        langageSpinner = (Spinner) findViewById(R.id.spinner1);
        // Entry order matters: selectLangage matches the chosen text against these same ids to
        // decide the language code.
        List<String> list = new ArrayList<String>();
        String lang_spinner = session.getlangue();
        list.add(langageManager.insererTexte(62, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(83, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(84, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(85, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(86, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(87, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(88, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(89, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(204, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(205, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(206, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(207, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(208, lang_spinner, lang_spinner).toString());
        list.add(langageManager.insererTexte(246, lang_spinner, lang_spinner).toString());


        // Collapsed items use the app's own spinner layout; the open list uses the platform
        // dropdown item.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        langageSpinner.setAdapter(dataAdapter);
        // An unknown language code returns early and skips setSelection(0); for any known code
        // nomLangue is computed but unused.
        String language = session.getlangue();
        String nomLangue = "Francais";
        if (language.equals("FR")) {
            nomLangue = "Francais";
        } else {
            if (language.equals("GB")) {
                nomLangue = "Anglais";
            } else {
                if (language.equals("SP")) {
                    nomLangue = "Espagnol";
                } else {
                    if (language.equals("CR")) {
                        nomLangue = "Croate";
                    } else {
                        if (language.equals("GR")) {
                            nomLangue = "Grec";
                        } else {
                            if (language.equals("NL")) {
                                nomLangue = "Hollandais";
                            } else {
                                if (language.equals("HO")) {
                                    nomLangue = "Hongrois";
                                } else {
                                    if (language.equals("IT")) {
                                        nomLangue = "Italien";
                                    } else {
                                        if (language.equals("PL")) {
                                            nomLangue = "Polonais";
                                        } else {
                                            if (language.equals("PO")) {
                                                nomLangue = "Portugais";
                                            } else {
                                                if (language.equals("RU")) {
                                                    nomLangue = "Russe";
                                                } else {
                                                    if (language.equals("SL")) {
                                                        nomLangue = "Slovene";
                                                    } else {
                                                        if (language.equals("DE")) {
                                                            nomLangue = "Allemand";
                                                        } else {
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Position 0 is the entry for text 62, which the listener maps to no language, so the
        // initial selection starts no activity.
        langageSpinner.setSelection(0);
    }

    /**
     * Maps the chosen entry back to a language code by comparing its text with each id's text in
     * the current language, saves it, and restarts MainActivity.
     */
    public class selectLangage implements Spinner.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // The label text is compared, not the position; selecting the entry for text 84 sets
            // GB, and text 83 sets FR.
            String choixLangue = parent.getItemAtPosition(pos).toString();
            Intent i;
            String langue = session.getlangue();
            // Each branch sets the code, records this page in the session and refreshes the labels
            // before the restart intent is built.
            if (choixLangue.equals(langageManager.insererTexte(84, langue, langue).toString())) {
                session.setlangue("GB");
                session.setPage("Parametre");
                traduction();
                i = new Intent(Parametre.this, MainActivity.class);
            } else {
                if (choixLangue.equals(langageManager.insererTexte(83, langue, langue).toString())) {
                    session.setlangue("FR");
                    session.setPage("Parametre");
                    traduction();
                    i = new Intent(Parametre.this, MainActivity.class);
                } else {
                    if (choixLangue.equals(langageManager.insererTexte(207, langue, langue).toString())) {
                        session.setlangue("CR");
                        session.setPage("Parametre");
                        traduction();
                        i = new Intent(Parametre.this, MainActivity.class);
                    } else {
                        if (choixLangue.equals(langageManager.insererTexte(86, langue, langue).toString())) {
                            session.setlangue("SP");
                            session.setPage("Parametre");
                            traduction();
                            i = new Intent(Parametre.this, MainActivity.class);
                        } else {
                            if (choixLangue.equals(langageManager.insererTexte(208, langue, langue).toString())) {
                                session.setlangue("GR");
                                session.setPage("Parametre");
                                traduction();
                                i = new Intent(Parametre.this, MainActivity.class);
                            } else {
                                if (choixLangue.equals(langageManager.insererTexte(88, langue, langue).toString())) {
                                    session.setlangue("NL");
                                    session.setPage("Parametre");
                                    traduction();
                                    i = new Intent(Parametre.this, MainActivity.class);
                                } else {
                                    if (choixLangue.equals(langageManager.insererTexte(246, langue, langue).toString())) {
                                        session.setlangue("HO");
                                        session.setPage("Parametre");
                                        traduction();
                                        i = new Intent(Parametre.this, MainActivity.class);
                                    } else {
                                        if (choixLangue.equals(langageManager.insererTexte(89, langue, langue).toString())) {
                                            session.setlangue("IT");
                                            session.setPage("Parametre");
                                            traduction();
                                            i = new Intent(Parametre.this, MainActivity.class);
                                        } else {
                                            if (choixLangue.equals(langageManager.insererTexte(204, langue, langue).toString())) {
                                                session.setlangue("PL");
                                                session.setPage("Parametre");
                                                traduction();
                                                i = new Intent(Parametre.this, MainActivity.class);
                                            } else {
                                                if (choixLangue.equals(langageManager.insererTexte(87, langue, langue).toString())) {
                                                    session.setlangue("PO");
                                                    session.setPage("Parametre");
                                                    traduction();
                                                    i = new Intent(Parametre.this, MainActivity.class);
                                                } else {
                                                    if (choixLangue.equals(langageManager.insererTexte(205, langue, langue).toString())) {
                                                        session.setlangue("RU");
                                                        session.setPage("Parametre");
                                                        traduction();
                                                        i = new Intent(Parametre.this, MainActivity.class);
                                                    } else {
                                                        if (choixLangue.equals(langageManager.insererTexte(206, langue, langue).toString())) {
                                                            session.setlangue("SL");
                                                            session.setPage("Parametre");
                                                            traduction();
                                                            i = new Intent(Parametre.this, MainActivity.class);
                                                        } else {
                                                            if (choixLangue.equals(langageManager.insererTexte(85, langue, langue).toString())) {
                                                                session.setlangue("DE");
                                                                session.setPage("Parametre");
                                                                traduction();
                                                                i = new Intent(Parametre.this, MainActivity.class);
                                                            } else {
                                                                // An entry matching no id, such as entry 0, returns
                                                                // here, so i is never used unassigned.
                                                                return;
                                                            }
                                                        }

                                                    }
                                                }

                                            }

                                        }
                                    }
                                }

                            }
                        }

                    }
                }
            }
            // MainActivity is started on top of this screen without flags, so this activity stays
            // on the back stack.
            startActivity(i);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Downloads the archive whose URL comes from the "images" field of the check reply into the
     * app's OBB folder, then starts the database download.
     */
    private class DownloadImgJSONTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // mkdirs also creates missing parent folders; the zip overwrites any earlier copy.
            File folder = new File(getObbDir().getPath());
            if (!folder.exists())
                folder.mkdirs();
            File file = new File(folder + "/FRAM.zip");

            URL url;
            HttpURLConnection httpURLConnection = null;
            try {
                if (!strings[0].contains("https")) {
                    strings[0] = strings[0].replace("http", "https");
                }
                url = new URL(strings[0]);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                // Redirects are not followed, so a 301 reply fails the 200 check and the task
                // returns "Server returned HTTP 301" plus the message.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.connect();
                if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + httpURLConnection.getResponseCode()
                            + " " + httpURLConnection.getResponseMessage();
                }
                Log.d("TSY MANDeha", "TSIA");
                // might be -1: server did not report the length
                int fileLength = httpURLConnection.getContentLength();
                // The length is only logged; the copy loop below reads until end of stream
                // regardless of it.
                Log.d("Downsize ", "Size" + String.valueOf(fileLength));
                // The body is read through url.openStream(), a separate request from the one whose
                // status was checked above.
                DataInputStream stream = new DataInputStream(url.openStream());
                // Passing false truncates the file, so a new download fully replaces an old one.
                DataOutputStream fos = new DataOutputStream(new FileOutputStream(file, false));

                // Copies in 8 KB chunks; read returns -1 at end of stream, and each write uses
                // only count bytes.
                byte[] buffer = new byte[8192];
                int count;
                try {
                    while ((count = stream.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }

                    fos.flush();
                } finally {
                    stream.close();
                    fos.close();
                }

            } catch (FileNotFoundException e) {
                // Errors are returned as text rather than thrown, so onPostExecute can tell
                // failure from success.
                return e.toString();
            } catch (IOException e) {
                return e.toString();
            } catch (Exception e) {
                Log.d("Hello guys", e.toString());
                return e.toString();
            } finally {
                // The connection is released on every path, including early returns.
                if (httpURLConnection != null)
                    httpURLConnection.disconnect();
            }

            // null signals success; onPostExecute checks for it through String.valueOf.
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the background work starts and made non-cancelable, so a back press
            // cannot dismiss it.
            downloadProgressDialog.show();
            downloadProgressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            downloadProgressDialog.dismiss();
            Log.d("APRESTSIA", "APREs" + result);
            // Same http to https rewrite as above, applied to the database URL saved by the update
            // check.
            if (!downloadUrl.contains("https")) {
                downloadUrl = downloadUrl.replace("http", "https");
            }
            // String.valueOf(null) gives "null", so only a null result starts the database
            // download.
            if (String.valueOf(result).equalsIgnoreCase("null")) {
                new DownloadJSONTask().execute(downloadUrl);
            } else {
                // A failed archive download stops the chain; the database is not fetched and no
                // date is saved.
                Toast.makeText(Parametre.this, "Unsuccessful download", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Downloads the database file into the OBB folder and, on success, saves the new update date
     * and restarts the app.
     */
    private class DownloadJSONTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // mkdir creates only the last folder; the folder already exists when this task follows
            // the archive download.
            File folder = new File(getObbDir().getPath());
            if (!folder.exists())
                folder.mkdir();
            // The database file is overwritten in place by each successful download.
            File file = new File(folder + "/fram.db");

            URL url;
            HttpURLConnection httpURLConnection = null;
            try {
                // Unlike the archive task this URL is not rewritten here, as onPostExecute of the
                // archive task already rewrote it.
                url = new URL(strings[0]);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.connect();
                if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + httpURLConnection.getResponseCode()
                            + " " + httpURLConnection.getResponseMessage();
                }
                Log.d("TSY MANDeha", "TSIA");
                // might be -1: server did not report the length
                int fileLength = httpURLConnection.getContentLength();
                Log.d("Downsize ", "Size" + String.valueOf(fileLength));
                // As in the archive task, the body comes from a second request through
                // url.openStream().
                DataInputStream stream = new DataInputStream(url.openStream());
                DataOutputStream fos = new DataOutputStream(new FileOutputStream(file, false));

                byte[] buffer = new byte[8192];
                int count;
                try {
                    while ((count = stream.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }

                    fos.flush();
                } catch (IOException e) {
                    // A partial catalogue is removed, so the bundled one is read instead.
                    file.delete();
                    // Rethrowing sends the error to the outer IOException catch, which returns its
                    // text, so onPostExecute reports failure.
                    throw e;
                } finally {
                    // Runs after the delete too, so both streams are closed on every path through
                    // the copy.
                    stream.close();
                    fos.close();
                }

            } catch (FileNotFoundException e) {
                // Any returned text counts as failure in onPostExecute.
                return e.toString();
            } catch (IOException e) {
                return e.toString();
            } catch (Exception e) {
                Log.d("Hello guys", e.toString());
                return e.toString();
            } finally {
                if (httpURLConnection != null)
                    httpURLConnection.disconnect();
            }

            // Reached only when the copy completed, which signals success to onPostExecute.
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog keeps the non-cancelable setting made by the archive task, since it is
            // the same object.
            downloadProgressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            downloadProgressDialog.dismiss();
            // Success depends on a null result, as in the archive task.
            if (String.valueOf(result).equalsIgnoreCase("null")) {
                // createTable runs before addDate, so the date has a table to go into.
                parametreManager.createTable();
                parametreManager.addDate(updateDate);
                // The date is saved both in the database and in preferences, with NoMaj set to
                // "No" and DateNowSpPlus10 to "No10".
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(DateMaj, updateDate);
                editor.putString(NoMaj, "No");
                editor.putString(DateNowSpPlus10, "No10");
                // commit writes synchronously before the success dialog appears.
                editor.commit();

                successDialogBuilder = new AlertDialog.Builder(Parametre.this);
                successDialogBuilder
                        .setMessage("Succesfull download.")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The OK button restarts MainActivity in a fresh task.
                                Intent intent = new Intent(Parametre.this, MainActivity.class);
                                // NEW_TASK with CLEAR_TASK removes every activity in the current
                                // task, this screen included, so the app reopens only on the main
                                // screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        });
                successDialogBuilder.show();
            } else {
                Toast.makeText(Parametre.this, "Unsuccessful download", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Asks the server whether a catalogue newer than the given date is available
    private class GetMajJSONTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Holds the full reply joined with newlines, or an error marker; onPostExecute mainly
            // uses lastResponseLine.
            String response = "";
            HttpURLConnection conn = null;
            // A check that gets no reply must not read the line of an earlier one.
            lastResponseLine = null;
            // The language is read here but not used in the request.
            try {
                session.getlangue();
                // The date argument and a fixed catalogue name are passed as query parameters of a
                // GET request.
                URL url = new URL("https://www.updates.example/BI/BO/scripts_cron/webservice_maj_catalogue.php?date=" + params[0] + "&catalogue=FRAM");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Content-length 0 marks an empty request body, and caches are bypassed so each
                // check reaches the server.
                conn.setRequestProperty("Content-length", "0");
                conn.setUseCaches(false);
                conn.setAllowUserInteraction(false);

                conn.connect();


                // getResponseCode sends the request if needed and blocks until the status line
                // arrives.
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    // Each line overwrites lastResponseLine, so it ends as the final line; a
                    // one-line JSON reply is both result and last line.
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                        lastResponseLine = line;
                    }
                    response = sb.toString();
                } else {
                    // A non-200 status leaves lastResponseLine null, so onPostExecute shows
                    // nothing.
                    response = "unsuccessful";
                }
            } catch (MalformedURLException e) {
                // Exception texts are prefixed to mark their source; lastResponseLine then stays
                // null too.
                response = "exception1_" + e.toString();
            } catch (IOException e) {
                response = "exception2_" + e.toString();
            } finally {
                // A failing disconnect replaces any response with "exception3".
                if (conn != null) {
                    try {
                        conn.disconnect();
                    } catch (Exception e) {
                        return "exception3";
                    }
                }
            }
            // Returned to onPostExecute on the UI thread.
            return response;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the request starts and dismissed first thing in
            // onPostExecute.
            checkProgressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed before any branch, so the dialog closes whether the check worked or not.
            checkProgressDialog.dismiss();
            Log.d("INFO1:", "MISY1 " + lastResponseLine);
            Log.d("INFO2:", "MISY2 " + result);
            // String.valueOf turns a null line into "null", so a failed or empty reply skips
            // everything.
            if (!String.valueOf(lastResponseLine).equalsIgnoreCase("null")) {
                // A last line containing "jour non" means no newer catalogue and gives a short
                // toast.
                if (lastResponseLine.contains("jour non")) {
                    Toast.makeText(Parametre.this, "No update available", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a last line naming the archive file is parsed; any other reply is
                    // ignored silently.
                    if (lastResponseLine.contains("FRAM.zip")) {
                        try {
                            // The reply is nested: "errors" holds a JSON string whose "result" is
                            // another JSON string, each parsed in turn.
                            String errors = new JSONObject(result).getString("errors");
                            // The inner object supplies "fichier", "images" and "date"; a missing
                            // key throws JSONException, logged below, and no dialog appears.
                            JSONObject resultJSONObj = new JSONObject(new JSONObject(errors).getString("result"));
                            downloadUrl = resultJSONObj.getString("fichier");
                            String imageUrl = resultJSONObj.getString("images");
                            String updatedDate = resultJSONObj.getString("date");
                            // updateDate and downloadUrl are kept in fields because the download
                            // tasks run after this method returns.
                            updateDate = resultJSONObj.getString("date");
                            String lang_alert = session.getlangue();
                            updateDialogBuilder = new AlertDialog.Builder(Parametre.this);
                            // The positive button labelled "No" only measures storage; the
                            // negative button labelled "Yes" starts the download.
                            updateDialogBuilder.setMessage(langageManager.insererTexte(1001, lang_alert, lang_alert).toString()+"\n"+langageManager.insererTexte(65, lang_alert, lang_alert).toString()).setCancelable(false).setPositiveButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Total size of external storage is computed from block size
                                    // times block count.
                                    StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                                    long blockSize;
                                    long blockCount;
                                    // The long getters exist from API 18 on; older versions use
                                    // the int getters.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                        blockSize = fs.getBlockSizeLong();
                                        blockCount = fs.getBlockCountLong();
                                    } else {
                                        blockSize = fs.getBlockSize();
                                        blockCount = fs.getBlockCount();
                                    }
                                    // Integer division by 1048576 gives whole megabytes: 4096-byte
                                    // blocks times 2,000,000 blocks is 8,192,000,000 bytes, logged
                                    // as 7812.
                                    Log.d("Megs: ", String.valueOf(blockSize * blockCount / 1048576L));

                                }
                            }).setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Captures imageUrl from the parsed reply; the database URL is
                                    // taken later from the downloadUrl field.
                                    new DownloadImgJSONTask().execute(imageUrl);

                                }
                            });
                            // A dialog shown for an activity that is finishing can fail on a dead
                            // window, so it is shown only while the activity is still active.
                            if (!isFinishing()) {
                                updateDialogBuilder.show();
                            }
                            Log.d("ATO1", downloadUrl + "__" + updatedDate);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("ATO2", e.toString());
                        }
                    }
                }
            }
        }
    }
}
