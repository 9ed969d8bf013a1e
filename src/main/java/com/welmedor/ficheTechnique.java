/*
 * Shows the technical sheet of one filter reference and lets the user move to other references
 * through a spinner, a search field or a replacement link. mReference is the state all paths
 * share: onCreate takes it from the EXTRAS_REF extra, and the search handlers and the replacement
 * link overwrite it. Each path then refills both spinners through addItemsOnSpinnerRef,
 * addItemsOnSpinnerMarque and changeDonnees. Choosing a reference runs refOnItemSelectedListener,
 * which loads the image, reloads the record with filtreManager.recupDonnee and fills either the
 * dimension block or the status block through state. Choosing a brand runs
 * marqueOnItemSelectedListener, which rebuilds the correspondence and engine rows. Every manager
 * query here is preceded by close(), and the getValn getters are read only after recupDonnee for
 * the same reference.
 */
package com.welmedor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.welmedor.model.Commentaire;
import com.welmedor.model.Correspondance;
import com.welmedor.model.CorrespondanceManager;
import com.welmedor.model.FiltreManager;
import com.welmedor.model.LangageManager;
import com.welmedor.model.Moteur;
import com.welmedor.model.Session;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * UI texts are looked up by number through langageManager, in the language stored in session.
 */
public class ficheTechnique extends BaseActivity {

    /**
     * Reference currently shown. onCreate, both search handlers, refOnItemSelectedListener and the
     * status-line tap each reassign it. The spinner fillers and changeDonnees read it when called,
     * so it must be set before they run.
     */
    private String mReference;

    /**
     * Key of the intent extra that holds the reference to open; onCreate reads it once.
     */
    public static final String EXTRAS_REF = "REF_FILTRE";

    /**
     * filtreManager serves filter records, brands, engines and comments, and correspondanceManager
     * serves correspondences. Both are created in onCreate before the first query.
     */
    FiltreManager filtreManager;
    CorrespondanceManager correspondanceManager;
    /**
     * Assigned inside addItemsOnSpinnerRef and addItemsOnSpinnerMarque on every call. onCreate
     * attaches their listeners only after the first calls have set them.
     */
    Spinner spinnerRef, spinnerMarque;

    EditText searchField;
    private Session session;
    private LangageManager langageManager;
    Button btnSearch;
    /**
     * Hold only the last row inflated by marqueOnItemSelectedListener. Each loop pass overwrites
     * them after the previous row has been added to its container.
     */
    View rowCorrespondant, rowMoteur;
    /**
     * Search overlay. It is shown when the search field gains focus and hidden by a tap on the
     * page container.
     */
    LinearLayout ecranLayout;
    TextView titreFicheTechnique, rechercheTitle, textReference, textFaair, textCaracteristiques, textMark;
    WebView webView;

    /**
     * Static image lookup by reference. It first opens the APK expansion zip whose main version is
     * this package's versionCode, with patch version 0, and reads the entry in its image folder
     * named nomFichier plus ".jpg". Only when the zip gives no stream for that entry does it try a
     * file of the same name in a folder on external storage. Any exception is printed and ends in
     * a null result, including one raised while reading package info or opening the zip. The
     * caller passes that null straight to setImageBitmap.
     */
    public static Bitmap getBitmapExt(Context context, String nomFichier) {
        Bitmap bmp = null;
        try {
            InputStream imgIS = APKExpansionSupport.getAPKExpansionZipFile(context, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode, 0)
                    .getInputStream("img_purflux/pfx/"+nomFichier+".jpg");
            // A null stream means the entry is absent from the zip. The external file is read only
            // in that case, and a missing file leaves bmp null.
            if (imgIS == null){
                Log.d("hello","hello");
                String sdcard = Environment.getExternalStorageDirectory()+"/img_fram/";
                String pathFic = sdcard+nomFichier+".jpg";
                final File file = new File(pathFic);
                if (file.exists()) {
                    bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
            }else{
                // decodeStream returns null on undecodable data instead of throwing.
                bmp = BitmapFactory.decodeStream(imgIS);
                imgIS.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Replaces the brand spinner's adapter with the brands stored for mReference. The reference
     * must be set before the call. Selections in this spinner reach marqueOnItemSelectedListener,
     * which onCreate attaches.
     */
    public void addItemsOnSpinnerMarque() {
        spinnerMarque = (Spinner)findViewById(R.id.spinner4);
        filtreManager.close();
        List<String> list_marque = filtreManager.getlistmarque(mReference);
        // R.layout.spinner draws the closed spinner, and the open list uses the platform's
        // standard dropdown item.
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,R.layout.spinner,list_marque);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMarque.setAdapter(dataAdapter);
    }

    /**
     * Fills the reference spinner with every reference from filtreManager, puts a localized entry
     * (text 33) at index 0 and selects mReference. refOnItemSelectedListener compares the
     * selection against that first entry to hide the details. A change to the text number here
     * must therefore be made there too.
     */
    public void addItemsOnSpinnerRef() {
        spinnerRef = (Spinner)findViewById(R.id.spinner3);
        filtreManager.close();
        List<String> list_ref = filtreManager.getlistref();
        String langue = session.getlangue();
        list_ref.add(0,langageManager.insererTexte(33,langue,langue).toString());

        Log.d("stringgggg",String.valueOf(list_ref.size()));
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,R.layout.spinner,list_ref);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRef.setAdapter(dataAdapter);
        // ArrayAdapter.getPosition matches with equals, so letter case must agree; both search
        // handlers upper-case the typed text before it gets here. The method returns -1 when
        // mReference is not in the list.
        spinnerRef.setSelection(dataAdapter.getPosition(mReference));
    }

    /**
     * Reloads the record for mReference and refills both spinners. It then writes the reference
     * name, plus the getValnGencode value with its label (text 152). Dimensions, image and status
     * are written only by refOnItemSelectedListener.
     */
    public void changeDonnees(){
        filtreManager.close();
        // recupDonnee runs before getValnGencode is read below, so the value shown belongs to the
        // current reference.
        filtreManager.recupDonnee(mReference);
        addItemsOnSpinnerRef();
        addItemsOnSpinnerMarque();

        final TextView nomFiltre = (TextView)findViewById(R.id.nomFiltre);
        // Shows the reference as given, whether or not a record was found for it.
        nomFiltre.setText(mReference);
        final TextView txtHauteur = (TextView)findViewById(R.id.txtHauteur);
        final TextView txLongueur = (TextView)findViewById(R.id.txLongueur);
        final TextView txLargeur = (TextView)findViewById(R.id.txLargeur);
        final TextView txChiffre = (TextView)findViewById(R.id.txChiffre);
        final TextView tvGencod = (TextView)findViewById(R.id.txGencod);
        String langue = session.getlangue();
        tvGencod.setText(langageManager.insererTexte(152,langue,langue).toString());
        txChiffre.setText(filtreManager.getValnGencode());
    }

    /**
     * Scans a zip file entry by entry and decodes the first entry whose full name equals pJPG plus
     * ".jpg". Names compare exactly and include any folder part. For pJPG "AB12", the entry
     * "AB12.jpg" matches but "img/AB12.jpg" does not. Returns null when nothing matches, the file
     * cannot be opened or reading fails, and closes the stream in every case.
     */
    public Bitmap getBitmapFromZip(String zipFileName, String pJPG) {
        Log.d("TAG", "Getting image '" + pJPG + "' from '" + zipFileName + "'");
        ZipInputStream zis = null;
        Bitmap bitmap = null;
        try {
            zis = new ZipInputStream(new FileInputStream(zipFileName));
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                if(ze.getName().equals(pJPG+".jpg")){
                    // After getNextEntry, reading zis yields only the current entry's bytes, so
                    // the decoder sees just that image. The break stops the scan at the first
                    // match.
                    bitmap = BitmapFactory.decodeStream(zis);
                    Log.d("IMGBt", String.valueOf(ze.getName()));
                    break;
                }
            }
        } catch (FileNotFoundException e) {
            Log.e("TAG_Ct1", "Extracting file: Error opening zip file - FileNotFoundException: ", e);
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("TAG_Ct2", "Extracting file: Error opening zip file - IOException: ", e);
            e.printStackTrace();
        } finally {
            try {
                if (zis != null) zis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
    /**
     * Sets up the layout, the language, navigation, the first data load and the search handlers,
     * in an order the later steps depend on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fiche_technique);

        // Large and extra-large screen layouts keep the default orientation.
        if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL
                || (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL)
        {
            // phone-sized screen: lock to portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Request code 2 is matched in onRequestPermissionsResult; 1 is BaseActivity's camera
        // request. The request is not waited on, so images read from external storage before the
        // user answers can fail; getBitmapExt then returns null.
        ActivityCompat.requestPermissions(ficheTechnique.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                2);

        // The search zone starts hidden, and no code in this class shows it again.
        LinearLayout recherche = (LinearLayout) super.findViewById(R.id.zoneRecherche);
        recherche.setVisibility(View.GONE);
        // session and langageManager are created before traduction, which reads both. An empty
        // stored language is replaced by "FR" and saved, so every later lookup gets a language
        // code.
        langageManager = new LangageManager(this);
        session = new Session(getApplicationContext());
        if (session.getlangue().equals("")) {
            session.setlangue("FR");
        }
        traduction();

        // The web view starts hidden.
        webView = (WebView) super.findViewById(R.id.web);
        webView.setVisibility(View.GONE);

        // Both the back button and the title close the activity. Both are made invisible below,
        // and invisible views receive no clicks, so these listeners act only if the views are
        // shown again.
        backButton = (Button) super.findViewById(R.id.retourbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        traduction();

        titleText = (TextView) super.findViewById(R.id.textGrandTitre);
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backButton.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.INVISIBLE);

        // getStringExtra returns null when the extra is absent, and the value then reaches the
        // queries unchanged.
        mReference = getIntent().getStringExtra(EXTRAS_REF);

        // Both managers exist before any query. The first fill runs recupDonnee and both spinner
        // fills, and changeDonnees then repeats them and writes the name and value fields.
        filtreManager = new FiltreManager(this);
        correspondanceManager = new CorrespondanceManager(this);
        filtreManager.close();
        filtreManager.recupDonnee(mReference);
        addItemsOnSpinnerRef();
        addItemsOnSpinnerMarque();
        changeDonnees();

        // Attached only now because spinnerRef and spinnerMarque are assigned inside the fill
        // methods called above.
        spinnerRef.setOnItemSelectedListener(new refOnItemSelectedListener());
        spinnerMarque.setOnItemSelectedListener(new marqueOnItemSelectedListener());

        ecranLayout = (LinearLayout) super.findViewById(R.id.ecran);
        searchField = (EditText) findViewById(R.id.recherche2);
        // Any editor action, such as the keyboard's done or enter key, upper-cases the text into
        // mReference and refreshes the page; "ab12" becomes "AB12". Returning false leaves the
        // event unconsumed, so the default handling of the action still runs.
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                mReference = String.valueOf(searchField.getText()).toUpperCase();
                addItemsOnSpinnerRef();
                addItemsOnSpinnerMarque();
                changeDonnees();
                return false;
            }
        });

        // Only gaining focus shows the overlay. Losing focus does not hide it; the container tap
        // below does that.
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    ecranLayout.setVisibility(View.VISIBLE);
            }
        });

        // A tap on the page container hides the keyboard when some view has focus. It then hides
        // the overlay, clears the search field's focus and requests focus on the container itself.
        LinearLayout container = (LinearLayout) findViewById(R.id.layoutconteneur);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && inputMM != null) {
                    // on masque le clavier
                    inputMM.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                ecranLayout.setVisibility(View.GONE);
                searchField.clearFocus();
                v.clearFocus();
                v.requestFocus();
            }
        });

        // Same refresh as the editor action, started by the search button.
        btnSearch = (Button) findViewById(R.id.btsearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReference = String.valueOf(searchField.getText()).toUpperCase();
                addItemsOnSpinnerRef();
                addItemsOnSpinnerMarque();
                changeDonnees();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // The drawer scan's camera request (code 1) is completed by BaseActivity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled. A grant of the storage
        // permission needs no action; images load on the next selection.
        switch (requestCode) {
            case 2: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                    // permission denied
                    Toast.makeText(ficheTechnique.this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                // Request codes other than 2 get nothing here beyond the call to the superclass.
                return;
            }
        }
    }

    /**
     * Receives touches that no view in the window handled. Hides the keyboard when a view has
     * focus and returns true to mark the event as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager inputMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && inputMM != null) {
            // on masque le clavier
            inputMM.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return true;
    }

    /**
     * Handles a reference choice. The localized first entry hides the detail container. Any other
     * entry becomes mReference; the image is loaded, the record is reloaded, and the status picks
     * the dimension block (state(false)) or the status block (state(true)). The brand spinner is
     * refilled at the end for the new reference.
     */
    public class refOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent,final View view, int pos,long id) {

            LinearLayout container_element = (LinearLayout)findViewById(R.id.container_element);
            String langue = session.getlangue();
            String selected = parent.getItemAtPosition(pos).toString();
            // Compared with the text looked up again in the current language. It must equal the
            // entry that addItemsOnSpinnerRef inserts at index 0.
            if(selected.equals(langageManager.insererTexte(33,langue,langue).toString())){
                container_element.setVisibility(View.GONE);
            }else{
                container_element.setVisibility(View.VISIBLE);

                mReference = selected;
                final ImageView image = (ImageView) findViewById(R.id.imgRef);
                // Images come from a zip in the app's obb folder on external storage when that
                // file exists, and a missing entry there shows default_img. Without the zip,
                // getBitmapExt is tried, and a null result from it clears the image view.
                String pathFileZip =   Environment.getExternalStorageDirectory().getPath()+"/Android/obb/com.welmedor/";
                File zipFile = new File(pathFileZip,"FRAM.zip");
                if (zipFile.exists()) {
                    Log.d("ImageZip", "ENY");
                    String zip = zipFile.getPath();
                    Bitmap bmp = getBitmapFromZip(zip,mReference);
                    if(bmp != null){
                        image.setImageBitmap(bmp);
                        Log.d("ImageZip", "ENY_1");
                    }else {
                        image.setImageResource(R.drawable.default_img);
                        Log.d("ImageZip", "ENY_2");
                    }
                } else {
                    Log.d("ImageZip", "TSIA");
                    image.setImageBitmap(getBitmapExt(getApplicationContext(),mReference));
                }

                final TextView nomFiltre = (TextView)findViewById(R.id.nomFiltre);
                final TextView ref_indev = (TextView)findViewById(R.id.filtre_indev);
                nomFiltre.setText(mReference);

                // The record is reloaded for the new reference before any getValn getter below is
                // read.
                filtreManager.close();
                filtreManager.recupDonnee(mReference);

                final TextView txtHauteur = (TextView)findViewById(R.id.txtHauteur);
                final TextView txLongueur = (TextView)findViewById(R.id.txLongueur);
                final TextView txLargeur = (TextView)findViewById(R.id.txLargeur);
                final TextView tx4 = (TextView) findViewById(R.id.tx4);
                // Hidden unless the P/P branches below show it.
                findViewById(R.id.txt_4).setVisibility(View.GONE);
                final TextView txChiffre = (TextView)findViewById(R.id.txChiffre);
                final TextView tv_indv = (TextView)findViewById(R.id.etatStatut);

                langue = session.getlangue();
                // Splits on the first space into at most two parts. "R ABC" gives ["R", "ABC"] and
                // "RS" gives ["RS"]; firstToken is always the first token.
                String [] status=filtreManager.getValnStatut().split(" ",2);
                final String firstToken = status[0];
                // The correspondence section shows for every status except exactly "A" and any
                // containing "R ". For example, "D" and "RS X" show it, while "A" and "R AB12"
                // hide it.
                if (!filtreManager.getValnStatut().equals("A") && !filtreManager.getValnStatut().contains("R ")) {
                    LinearLayout corres = (LinearLayout) findViewById(R.id.corres);
                    corres.setVisibility(View.VISIBLE);
                }else{
                    LinearLayout corres = (LinearLayout) findViewById(R.id.corres);
                    corres.setVisibility(View.GONE);
                }
                // Status branches are tested in this order: "A"; then "D", "DS" or first token
                // "RS"; then "NC"; any other status falls to the last branch. The first and last
                // branches show the status block, and the middle two show the dimension block with
                // the image.
                if (filtreManager.getValnStatut().equals("A")) {
                    state(true);
                    // The status line joins text 190, text 192 and the stored date; the image and
                    // ref_indev are hidden.
                    tv_indv.setText(langageManager.insererTexte(190, langue, langue).toString()+" "+ langageManager.insererTexte(192, langue, langue).toString()+" "+ filtreManager.getValnDate());
                    ImageView imgRef = (ImageView) findViewById(R.id.imgRef);
                    imgRef.setVisibility(View.GONE);
                    ref_indev.setVisibility(View.GONE);

                } else if (filtreManager.getValnStatut().equals("D") ||  filtreManager.getValnStatut().equals("DS") || firstToken.equals("RS")) {
                    ImageView imgRef = (ImageView) findViewById(R.id.imgRef);
                    imgRef.setVisibility(View.VISIBLE);

                    state(false);
                    ref_indev.setVisibility(View.GONE);
                    String valnFigBase = filtreManager.getValnFigBase();
                    String valnRepere = filtreManager.getValnRepere();

                    // The pair (valnRepere, valnFigBase) picks the measures for the three lines,
                    // and height (text 120) always comes first. L/V and G/V show getValnExterieur
                    // and getValnTaraudage. A/AP and C/C show getValnLongueur and getValnLargeur.
                    // L/E, A/AR and G/E show getValnExterieur and getValnInterieur. P/P also
                    // reveals a fourth line with getValnEntree and getValnSortie. For any other
                    // pair, the three views keep their earlier text, and every value gets " mm"
                    // appended.
                    if (valnRepere.equals("L") && valnFigBase.equals("V")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(123, langue, langue).toString() + ": " + filtreManager.getValnTaraudage() + " mm");
                    } else if (valnRepere.equals("A") && valnFigBase.equals("AP")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(121, langue, langue).toString() + ": " + filtreManager.getValnLongueur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(125, langue, langue).toString() + ": " + filtreManager.getValnLargeur() + " mm");
                    } else if (valnRepere.equals("G") && valnFigBase.equals("V")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(123, langue, langue).toString() + ": " + filtreManager.getValnTaraudage() + " mm");
                    } else if (valnRepere.equals("P") && valnFigBase.equals("P")) {
                        LinearLayout txt4 = (LinearLayout) findViewById(R.id.txt_4);
                        txt4.setVisibility(View.VISIBLE);
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(126, langue, langue).toString() + ": " + filtreManager.getValnEntree() + " mm");
                        tx4.setText(langageManager.insererTexte(127, langue, langue).toString() + ": " + filtreManager.getValnSortie() + " mm");
                    } else if (valnRepere.equals("C") && valnFigBase.equals("C")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(121, langue, langue).toString() + ": " + filtreManager.getValnLongueur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(125, langue, langue).toString() + ": " + filtreManager.getValnLargeur() + " mm");
                    } else if (valnRepere.equals("L") && valnFigBase.equals("E")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(124, langue, langue).toString() + ": " + filtreManager.getValnInterieur() + " mm");
                    } else if (valnRepere.equals("A") && valnFigBase.equals("AR")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(124, langue, langue).toString() + ": " + filtreManager.getValnInterieur() + " mm");
                    } else if (valnRepere.equals("G") && valnFigBase.equals("E")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(124, langue, langue).toString() + ": " + filtreManager.getValnInterieur() + " mm");
                    }
                    // Written for every pair, matched or not.
                    txChiffre.setText(filtreManager.getValnGencode());
                } else if (filtreManager.getValnStatut().equals("NC")) {
                    final TextView tvRef = (TextView) findViewById(R.id.nomFiltre);
                    tvRef.setText(mReference);
                    ref_indev.setVisibility(View.VISIBLE);
                    ref_indev.setText(langageManager.insererTexte(292, langue, langue).toString().toUpperCase());
                    ImageView imgRef = (ImageView) findViewById(R.id.imgRef);
                    imgRef.setVisibility(View.VISIBLE);
                    state(false);
                    String valnFigBase = filtreManager.getValnFigBase();
                    String valnRepere = filtreManager.getValnRepere();

                    // Same pair-to-measure table as the "D"/"DS"/"RS" branch; a change to one
                    // table has to be made in the other as well.
                    if (valnRepere.equals("L") && valnFigBase.equals("V")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(123, langue, langue).toString() + ": " + filtreManager.getValnTaraudage() + " mm");
                    } else if (valnRepere.equals("A") && valnFigBase.equals("AP")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(121, langue, langue).toString() + ": " + filtreManager.getValnLongueur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(125, langue, langue).toString() + ": " + filtreManager.getValnLargeur() + " mm");
                    } else if (valnRepere.equals("G") && valnFigBase.equals("V")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(123, langue, langue).toString() + ": " + filtreManager.getValnTaraudage() + " mm");
                    } else if (valnRepere.equals("P") && valnFigBase.equals("P")) {
                        LinearLayout txt4 = (LinearLayout) findViewById(R.id.txt_4);
                        txt4.setVisibility(View.VISIBLE);
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(126, langue, langue).toString() + ": " + filtreManager.getValnEntree() + " mm");
                        tx4.setText(langageManager.insererTexte(127, langue, langue).toString() + ": " + filtreManager.getValnSortie() + " mm");
                    } else if (valnRepere.equals("C") && valnFigBase.equals("C")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(121, langue, langue).toString() + ": " + filtreManager.getValnLongueur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(125, langue, langue).toString() + ": " + filtreManager.getValnLargeur() + " mm");
                    } else if (valnRepere.equals("L") && valnFigBase.equals("E")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(124, langue, langue).toString() + ": " + filtreManager.getValnInterieur() + " mm");
                    } else if (valnRepere.equals("A") && valnFigBase.equals("AR")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(124, langue, langue).toString() + ": " + filtreManager.getValnInterieur() + " mm");
                    } else if (valnRepere.equals("G") && valnFigBase.equals("E")) {
                        txtHauteur.setText(langageManager.insererTexte(120, langue, langue).toString() + ": " + filtreManager.getValnHauteur() + " mm");
                        txLongueur.setText(langageManager.insererTexte(122, langue, langue).toString() + ": " + filtreManager.getValnExterieur() + " mm");
                        txLargeur.setText(langageManager.insererTexte(124, langue, langue).toString() + ": " + filtreManager.getValnInterieur() + " mm");
                    }
                    txChiffre.setText(filtreManager.getValnGencode());
                } else {
                    state(true);
                    ImageView imgRef = (ImageView) findViewById(R.id.imgRef);
                    imgRef.setVisibility(View.GONE);
                    ref_indev.setVisibility(View.GONE);

                    String var_statut =filtreManager.getValnStatut();
                    // Two-character statuses take this path. The "R SGP" pattern is five
                    // characters long, so replace leaves such a status unchanged: "XY" is shown as
                    // "XY" and the tap loads reference "XY".
                    if(var_statut.length() == 2){
                        tv_indv.setText(langageManager.insererTexte(189, langue, langue).toString()+" "+ var_statut.replace("R SGP"," ")+" "+ langageManager.insererTexte(192, langue, langue).toString()+" "+ filtreManager.getValnDate());
                        // var_statut is effectively final, so each listener keeps the status of
                        // the selection that created it. A later selection sets a new listener in
                        // its place.
                        tv_indv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String refRemp = var_statut.replace("R SGP","");
                                mReference = refRemp;
                                addItemsOnSpinnerRef();
                                addItemsOnSpinnerMarque();
                                changeDonnees();
                            }
                        });
                    }else{
                        // Other lengths drop each "R ": "R AB12" is shown as " AB12" between the
                        // surrounding texts. The tap sets mReference to "AB12" and refreshes both
                        // spinners and the name and value fields.
                        tv_indv.setText(langageManager.insererTexte(189, langue, langue).toString()+" "+ var_statut.replace("R "," ")+" "+ langageManager.insererTexte(192, langue, langue).toString()+" "+ filtreManager.getValnDate());
                        tv_indv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String refRemp = var_statut.replace("R ","");
                                mReference = refRemp;
                                addItemsOnSpinnerRef();
                                addItemsOnSpinnerMarque();
                                changeDonnees();
                            }
                        });
                    }
                }

                // Refills the brands for the reference chosen above.
                addItemsOnSpinnerMarque();
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Switches between the two views of a reference. true shows only the status block and hides
     * the details, appart and the engine list; false does the reverse. Returns its argument.
     */
    public boolean state(boolean showStatus){
        View detailFiltre = findViewById(R.id.detailFiltre);
        if(showStatus){
            detailFiltre.setVisibility(View.GONE);
            findViewById(R.id.appart).setVisibility(View.GONE);
            findViewById(R.id.lv_moteur_ft).setVisibility(View.GONE);
            findViewById(R.id.statut).setVisibility(View.VISIBLE);
        }else{
            detailFiltre.setVisibility(View.VISIBLE);
            findViewById(R.id.appart).setVisibility(View.VISIBLE);
            findViewById(R.id.lv_moteur_ft).setVisibility(View.VISIBLE);
            findViewById(R.id.statut).setVisibility(View.GONE);
        }
        return showStatus;
    }

    /**
     * Handles a brand choice. It sets the brand title, loads engines for that brand and mReference
     * and correspondences for mReference alone, then rebuilds both lists from scratch.
     */
    public class marqueOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent,final View view, int pos,long id) {
            String marque = parent.getItemAtPosition(pos).toString();
            TextView titreMarque = (TextView)findViewById(R.id.titreMarque);
            titreMarque.setText(marque);
            filtreManager.close();
            List<Moteur> listMoteur = filtreManager.recupMoteur(marque,mReference);
            correspondanceManager.close();
            List<Correspondance> listCorrespondance = correspondanceManager.recupCorrespondance(mReference);
            LinearLayout lvCorres = (LinearLayout) findViewById(R.id.lvCorr);
            // Cleared first so a repeated selection replaces rows instead of appending to them;
            // the engine list below is cleared the same way.
            lvCorres.removeAllViews();
            // The no-correspondence message is hidden here and shown again only for an empty list.
            TextView ref_inc_corr =  (TextView) findViewById(R.id.ref_inc_corr);
            ref_inc_corr.setVisibility(View.GONE);
            if(listCorrespondance.size() == 0){
                ref_inc_corr.setVisibility(View.VISIBLE);
            }
            int i;
            for(i=0;i<listCorrespondance.size();i++){
                rowCorrespondant = getLayoutInflater().inflate(R.layout.row_correspondant,null);
                TextView titleMarque = (TextView) rowCorrespondant.findViewById(R.id.titleMarque);
                TextView titleReference = (TextView) rowCorrespondant.findViewById(R.id.titleReference);
                TextView titleComment = (TextView) rowCorrespondant.findViewById(R.id.titleComment);
                // Even rows (0, 2, 4…) get a light grey background and odd rows keep the layout's,
                // which alternates the rows; the engine rows below use the same colour.
                if(i%2 == 0){
                    rowCorrespondant.setBackgroundColor(Color.rgb(235,234,230));
                }
                titleMarque.setText(listCorrespondance.get(i).getMarque());
                titleReference.setText(listCorrespondance.get(i).getRefMarque());
                titleComment.setText(listCorrespondance.get(i).getComment());
                // Index i equals the current child count because the container was emptied, so
                // rows appear in list order.
                lvCorres.addView(rowCorrespondant, i);
            }
            if(i<=0){
                ref_inc_corr.setVisibility(View.VISIBLE);
            }
            LinearLayout lvMoteur = (LinearLayout) findViewById(R.id.lv_moteur_ft);
            lvMoteur.removeAllViews();
            for(i=0;i<listMoteur.size();i++){
                rowMoteur = getLayoutInflater().inflate(R.layout.row_layout_marque,null);
                LinearLayout marque_gris = (LinearLayout)rowMoteur.findViewById(R.id.marque_gris);
                LinearLayout contenu_moteur = (LinearLayout)rowMoteur.findViewById(R.id.contenu_moteur);
                RelativeLayout cont_cylindree_global =(RelativeLayout) rowMoteur.findViewById(R.id.cont_cylindree_global);
                if(i%2 == 0){
                    marque_gris.setBackgroundColor(Color.rgb(235,234,230));
                    contenu_moteur.setBackgroundColor(Color.rgb(235,234,230));
                    cont_cylindree_global.setBackgroundColor(Color.rgb(235,234,230));
                }
                ImageView fl_direction = (ImageView)rowMoteur.findViewById(R.id.fl_direction);
                TextView nomMoteur = (TextView) rowMoteur.findViewById(R.id.nomMoteur);
                nomMoteur.setText(listMoteur.get(i).getModele());
                TextView puissance = (TextView) rowMoteur.findViewById(R.id.puissance);
                // An empty power value makes its container INVISIBLE, which keeps its space. The
                // empty notice below uses GONE, which frees it.
                if(listMoteur.get(i).getPuissance().equals("")){
                    rowMoteur.findViewById(R.id.cont_puissance).setVisibility(View.INVISIBLE);
                }else{
                    puissance.setText(listMoteur.get(i).getPuissance());
                }
                TextView debut = (TextView) rowMoteur.findViewById(R.id.debut);
                if(listMoteur.get(i).getDate().equals("")){
                    rowMoteur.findViewById(R.id.cont_debut).setVisibility(View.INVISIBLE);
                }else{
                    debut.setText(listMoteur.get(i).getDate());
                }
                filtreManager.close();
                // One comment query runs per engine row, keyed by that engine's comment code and
                // the session language.
                List<Commentaire> list_comment = filtreManager.recupCommentaire(listMoteur.get(i).getCommentaire(),session.getlangue());
                TextView comment = (TextView) rowMoteur.findViewById(R.id.comment);
                // With an empty getCommentVrai, code "0" hides the cylinder container and any
                // other code shows the looked-up comment. With a non-empty getCommentVrai, code
                // "0" shows that text and any other code uses the lookup. The lookup keeps the
                // last entry whose getComAbrev equals the code, so with entries "C1" and "C3",
                // code "C3" shows the "C3" comment; with no match, the layout's text stays.
                if(listMoteur.get(i).getCommentVrai().equals("")){
                    if(listMoteur.get(i).getCommentaire().equals("0")){
                        rowMoteur.findViewById(R.id.cont_cylindree).setVisibility(View.GONE);
                    }else{
                        for (int j=0;j<list_comment.size();j++){
                            if(listMoteur.get(i).getCommentaire().equals(list_comment.get(j).getComAbrev())){
                                comment.setText(list_comment.get(j).getComment());
                            }
                        }
                    }
                }else{
                    if(listMoteur.get(i).getCommentVrai().equals("") || listMoteur.get(i).getCommentaire().equals("0")){
                        comment.setText(listMoteur.get(i).getCommentVrai());
                    }else{
                        for (int j=0;j<list_comment.size();j++){
                            if(listMoteur.get(i).getCommentaire().equals(list_comment.get(j).getComAbrev())){
                                comment.setText(list_comment.get(j).getComment());
                            }
                        }
                    }
                }
                TextView notice = (TextView) rowMoteur.findViewById(R.id.notice);
                if(listMoteur.get(i).getNotice().equals("")){
                    rowMoteur.findViewById(R.id.cont_notice).setVisibility(View.GONE);
                }else{
                    notice.setText(listMoteur.get(i).getNotice());
                }

                // Copied into a final local so each row's listener keeps its own notice name. A
                // tap opens, with ACTION_VIEW, a web address built from that name plus ".pdf".
                final String note = listMoteur.get(i).getNotice();
                notice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = "http://www.catalog-host.example/catalogues/import/notices/"+note+".pdf" ;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                });

                lvMoteur.addView(rowMoteur, i);
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Writes the localized labels of the page headers and the correspondence header row in the
     * session language. session and langageManager must be set before it runs. onCreate calls it
     * before any correspondence row is inflated, and those rows reuse the same view ids, so these
     * lookups find the header views.
     */
    public void traduction() {
        String langue = session.getlangue();

        titreFicheTechnique = (TextView) findViewById(R.id.titre_fiche_technique);
        rechercheTitle = (TextView) findViewById(R.id.rechercheT);
        textReference = (TextView) findViewById(R.id.textReference);
        textFaair = (TextView) findViewById(R.id.faair);
        textMark = (TextView) findViewById(R.id.mark);
        textCaracteristiques = (TextView) findViewById(R.id.caracteristiques);
        TextView titre_corr = (TextView) findViewById(R.id.titreCorr);
        TextView titleMarque = (TextView) findViewById(R.id.titleMarque);
        TextView titleReference = (TextView) findViewById(R.id.titleReference);
        TextView titleComment = (TextView) findViewById(R.id.titleComment);



        // Text 14 serves both as this column header and as the brand label set below.
        titleMarque.setText(this.langageManager.insererTexte(14,langue,langue).toString());
        titleReference.setText(this.langageManager.insererTexte(30,langue,langue).toString());
        titleComment.setText(this.langageManager.insererTexte(7,langue,langue).toString());
        titre_corr.setText(this.langageManager.insererTexte(185,langue,langue).toString());

        titreFicheTechnique.setText(langageManager.insererTexte(11, langue, langue).toString());
        rechercheTitle.setText(langageManager.insererTexte(258, langue, langue).toString());
        textReference.setText(langageManager.insererTexte(188, langue, langue).toString());
        textFaair.setText(langageManager.insererTexte(144, langue, langue).toString());
        textCaracteristiques.setText(langageManager.insererTexte(2, langue, langue).toString());
        textMark.setText(langageManager.insererTexte(14, langue, langue).toString());
    }
}
