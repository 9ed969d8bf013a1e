/*
 * Runs a contact form screen: it labels the form in the session language, loads a country list
 * from a server into a spinner, and posts the filled form to a mail script. onCreate opens
 * LangageManager and Session, calls traduction, wires the focus, keyboard and send listeners,
 * builds the shared progress dialog, and finally starts Listcountry. Listcountry fills lRegion and
 * the spinner on the UI thread, and each real selection writes the shared country field. The send
 * button checks connectivity and that no field is empty, then starts a new PostJSONTask. That task
 * reads country in the background and reports the result through an alert dialog.
 */
package com.welmedor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import com.welmedor.model.Detecteurdeconnection;
import com.welmedor.model.LangageManager;
import com.welmedor.model.Session;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity du formulaire de contact
 */

public class Contact extends BaseActivity {
    // UI elements
    WebView webView; // For displaying Web content
    String url;
    Button sendButton;
    String country;
    int selectedPosition;
    /**
     * Panel made visible whenever any form field gains focus and hidden again when the outer
     * container is tapped.
     */
    LinearLayout screenLayout;
    /**
     * Looked up only once the country list has loaded, so it stays null if the list request fails
     * or returns no JSON array.
     */
    Spinner countrySpinner;
    /**
     * Built in onCreate with text code 49; PostJSONTask shows it before its request and dismisses
     * it when the result arrives, so it must exist before any send.
     */
    ProgressDialog progressDialog;

    /**
     * Form inputs whose text is read as plain strings at send time and handed to PostJSONTask in a
     * fixed argument order.
     */
    EditText
            firstNameField,
            lastNameField,
            lastNameAltField,
            companyField,
            emailField,
            messageField;

    // Session and Languages
    private LangageManager langageManager;
    /**
     * Source of the current language code passed to every insererTexte call, and of the page name
     * set before returning to MainActivity.
     */
    private Session session;

    /**
     * Spinner entries, with the prompt at index 0 and the server's countries shifted to start at
     * index 1.
     */
    private List<String> lRegion;

    /**
     * Methode pour get la liste des pays
     */

    private void listCountry() {
        // AsyncTask.execute must be called on the UI thread; the list arrives later in
        // Listcountry.onPostExecute, also on the UI thread.
        Listcountry listCountryTask = new Listcountry();
        listCountryTask.execute();
    }

    /**
     * Envoie le formulaire en POST et retourne la reponse
     */
    private StringBuffer request(String reqUrl) {
        // Making HTTP request
        StringBuffer chaine = new StringBuffer("");
        // Sends the six form values as a URL-encoded POST body and returns every response line
        // joined with no separators; on an IOException it shows error text 1013 instead and
        // returns whatever was read so far.
        try {


            URL url = new URL(reqUrl);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();

            JSONObject jsonParam = new JSONObject();
            jsonParam.put("firstname", "Alex");


            connection.setRequestMethod("POST");
            connection.setDoInput(true);

            // Appends each field as a name=value pair; country is passed through String.valueOf,
            // so a missing selection is sent as the text "null".
            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("firstname", String.valueOf(firstNameField.getText()))
                    .appendQueryParameter("lastname", String.valueOf(lastNameField.getText()))
                    .appendQueryParameter("company", String.valueOf(companyField.getText()))
                    .appendQueryParameter("country", String.valueOf(country))
                    .appendQueryParameter("email", String.valueOf(emailField.getText()))
                    .appendQueryParameter("message", String.valueOf(messageField.getText()));
            // The encoded query is the request body, for example a first name "Ana Li" becomes
            // firstname=Ana%20Li joined to the next pair with &.
            String query = builder.build().getEncodedQuery();

            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(query);
            writer.flush();
            writer.close();
            os.close();

            // getOutputStream above already opened the connection, and HttpURLConnection ignores
            // connect() on an open connection.
            connection.connect();


            String line;
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream));

            // readLine drops line breaks, so a multi-line reply becomes one continuous string.
            while ((line = reader.readLine()) != null) {
                chaine.append(line);
            }

        } catch (IOException e) {

            // Capture l'erreur
            e.printStackTrace();
            // Recuperons la langue de l'utilisateur en cours
            String langue = session.getlangue();
            // Initialisons une boite de dialogue d'erreur
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Text code 1013 is the same failure message PostJSONTask shows; the dialog cannot be
            // cancelled, so only Ok closes it.
            builder.setMessage(langageManager.insererTexte(1013, langue, langue).toString())
                    .setTitle("")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Records "Contact" as the session page before opening MainActivity.
                            session.setPage("Contact");
                            //Passage à l'activité suivante
                            Intent intent = new Intent(Contact.this, MainActivity.class);
                            startActivity(intent);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return chaine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super.onCreate must run before setContentView, and the layout must be set before any
        // findViewById below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // L'ecran doit seulement etre en portrait
        if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL
                || (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // Only small and normal screens are locked to portrait; large and extra-large screens
            // keep their rotation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        // Initialisons le langage manager
        langageManager = new LangageManager(getApplicationContext());
        // The language store must be opened before traduction and every later insererTexte lookup.
        langageManager.open();

        // Initialisons session
        session = new Session(getApplicationContext());
        // Si la langue n'est pas encore defini on definit le Francais(FR) par defaut
        if (session.getlangue().equals("")) {
            // Stores FR when no language is saved yet, so traduction's per-language branches and
            // every text lookup always have a code to work with.
            session.setlangue("FR");
        }

        //Recuperation des traductions
        traduction();


        //  Cache the LinearLayout
        LinearLayout search = (LinearLayout) super.findViewById(R.id.zoneRecherche);
        // The shared layout's search zone, web view, search button and search field are all hidden
        // on this screen.
        search.setVisibility(View.GONE);

        //Cache la WebView
        webView = (WebView) super.findViewById(R.id.web);
        webView.setVisibility(View.GONE);

        // Cache le button SearchGeneral
        searchButton = (Button) super.findViewById(R.id.btsearchgeneral);
        searchButton.setVisibility(View.GONE);
        // Cache le TextView SearchGeneral
        searchGeneralField = (EditText) super.findViewById(R.id.searchGeneral);
        searchGeneralField.setVisibility(View.GONE);


        // Bouton cache retour
        backButton = (Button) super.findViewById(R.id.retourbtn);
        // The back button and the title both close this activity and return to whatever started
        // it.
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                //Retour à l'action de revenir à la page pricedente
                Contact.this.finish();
            }
        });

        // Texte cache retour
        titleText = (TextView) super.findViewById(R.id.textGrandTitre);
        titleText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                //Retour à l'action de revenir à la page pricedente
                Contact.this.finish();
            }
        });

        // Cache le bouton et le texte retour
        backButton.setVisibility(View.INVISIBLE);
        // Both back controls are made invisible right after their click handlers are set.
        titleText.setVisibility(View.INVISIBLE);

        //Initialisons les documents widgets
        firstNameField = findViewById(R.id.nom);
        lastNameField = findViewById(R.id.lastNameText);
        lastNameAltField = findViewById(R.id.lastNameText);
        companyField = findViewById(R.id.companyText);
        emailField = findViewById(R.id.emailText);
        // The message field starts in the layout's line mode; the watcher below switches it to
        // wrapped multi-line text.
        messageField = findViewById(R.id.msgText);

        // Le message passe en multiligne des qu'il est modifie
        messageField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit: it turns off horizontal scrolling and single-line mode,
                // so longer messages wrap onto new lines as they are typed.
                if (messageField.getText().hashCode() == editable.hashCode()) {
                    messageField.setHorizontallyScrolling(false);
                    messageField.setSingleLine(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });

        sendButton = findViewById(R.id.envoi);

        screenLayout = (LinearLayout) super.findViewById(R.id.ecran);

        // The keyboard shows a Done action for the message field.
        messageField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // A raw input type changes only what the keyboard offers, not the view's line settings, so
        // the Done key stays in place alongside the multi-line mode set by the watcher.
        messageField.setRawInputType(InputType.TYPE_CLASS_TEXT);

        LinearLayout screenContainer = (LinearLayout) findViewById(R.id.layoutConteneur);
        screenContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A tap on the outer container closes the keyboard, hides screenLayout, clears
                // focus from every field, then moves focus to the container so no field regains
                // it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focusedView = getCurrentFocus();
                Log.d("FocusedView2", String.valueOf(focusedView));
                if (focusedView != null) {
                    if (imm != null) {
                        // The soft keyboard is tied to the focused view's window token, so it is
                        // only hidden when some view holds focus and the service was found.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }

                screenLayout.setVisibility(View.GONE);
                searchGeneralField.clearFocus();


                firstNameField.clearFocus();
                lastNameField.clearFocus();
                companyField.clearFocus();
                emailField.clearFocus();
                messageField.clearFocus();


                v.clearFocus();
                // The container takes focus last, so a later tap on any field fires its focus
                // listener again and shows screenLayout.
                v.requestFocus();

            }
        });

        // Each form field brings screenLayout back when it gains focus; losing focus does nothing,
        // since hiding is left to the container tap.
        firstNameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    screenLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        lastNameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    screenLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        companyField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    screenLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        emailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    screenLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        messageField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    screenLayout.setVisibility(View.VISIBLE);
                }

            }
        });
        // envoyer message
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recuperons la langue de l'utilisateur en cours
                final String langue = session.getlangue();

                url = "https://www.catalog-host.example/catalogues/FO/scripts/send_mail_android_fram.php";


                // Connectivity is checked first, so the field checks and the request only run when
                // a network is available.
                Detecteurdeconnection connectionDetector = new Detecteurdeconnection(getApplicationContext());

                if (!connectionDetector.isConnectingToInternet()) {

                    // Pas de connexion internet
                    AlertDialog.Builder builder = new AlertDialog.Builder(Contact.this);
                    // Message 1012 with title 1007; both buttons only close the dialog and leave
                    // the form as it was.
                    builder.setMessage(langageManager.insererTexte(1012, langue, langue).toString())
                            .setTitle(langageManager.insererTexte(1007, langue, langue).toString())
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    return;
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    return;
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();


                } else {
                    // Every field must hold at least one character; whitespace alone still counts
                    // as filled, and any empty field produces toast 1010.
                    if (!String.valueOf(firstNameField.getText()).equals("") && !String.valueOf(lastNameField.getText()).equals("") && !String.valueOf(lastNameAltField.getText()).equals("") && !String.valueOf(companyField.getText()).equals("") && !String.valueOf(emailField.getText()).equals("") && !String.valueOf(messageField.getText()).equals("")) {

                        try {
                            // country stays null until a real spinner entry is picked, so toString
                            // throws here and the catch below shows the same 1010 toast as an
                            // empty country.
                            if (!String.valueOf(country.toString()).equals("")) {


                                // Argument order must match PostJSONTask's indices: first name,
                                // last name, company, email, a fixed app name, message. Country is
                                // not passed in and is read from the field by the task instead.
                                new PostJSONTask().execute(String.valueOf(firstNameField.getText()), String.valueOf(lastNameField.getText()), String.valueOf(companyField.getText()), String.valueOf(emailField.getText()), "FRAM", String.valueOf(messageField.getText()));
                            } else {
                                Toast.makeText(Contact.this, langageManager.insererTexte(1010, langue, langue).toString() , Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            Toast.makeText(Contact.this, langageManager.insererTexte(1010, langue, langue).toString() , Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Contact.this, langageManager.insererTexte(1010, langue, langue).toString() , Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
        // Recuperons la langue de l'utilisateur en cours
        String langue = session.getlangue();

        // Created once here and reused by every send, so it already exists when
        // PostJSONTask.onPreExecute shows it.
        progressDialog = new ProgressDialog(Contact.this);
        progressDialog.setMessage(langageManager.insererTexte(49, langue, langue).toString());

        // Desactive l'icone message
        ImageView messageFooterIcon = (ImageView) super.findViewById(R.id.msgF);
        // The footer message icon and the contact zone are disabled while this screen is shown.
        messageFooterIcon.setEnabled(false);

        // On disable le linearlayout contact
        LinearLayout contact = (LinearLayout) super.findViewById(R.id.zone_contact);
        contact.setEnabled(false);



        // Started last, after the views and the progress dialog exist, so the spinner can be
        // filled as soon as the list returns.
        listCountry();
    }


    /**
     * Sets the page title (code 110) and the field labels (codes 1003 to 1007) for the session
     * language, then applies fixed literal labels per language; a code with no branch below keeps
     * the layout's default country label.
     */
    public void traduction() {
        // Recuperons la langue de l'utilisateur en cours
        String langue = session.getlangue();

        // Recuperons les textviews a traduire
        TextView lastNameLabel = (TextView) findViewById(R.id.textView5);
        TextView firstNameLabel = (TextView) findViewById(R.id.prenom);
        TextView companyLabel = (TextView) findViewById(R.id.company);
        TextView countryLabel = (TextView) findViewById(R.id.country);
        TextView emailLabel = (TextView) findViewById(R.id.mail);
        TextView messageLabel = (TextView) findViewById(R.id.message);
        // The send button's label is changed only in the FR branch below.
        Button envoi = (Button) findViewById(R.id.envoi);

        // on recupere le titre
        titleText = (TextView) super.findViewById(R.id.textGrandTitre);

        // Recuperons le titre de la page
        TextView titreblocRC = (TextView) findViewById(R.id.titreblocRC);
        //Traduction
        titreblocRC.setText(langageManager.insererTexte(110, langue, langue).toString());

        //Traductions nouvels notifications
        lastNameLabel.setText(langageManager.insererTexte(1003, langue, langue).toString());
        firstNameLabel.setText(langageManager.insererTexte(1004, langue, langue).toString());
        companyLabel.setText(langageManager.insererTexte(1005, langue, langue).toString());
        emailLabel.setText(langageManager.insererTexte(1006, langue, langue).toString());
        // Code 1007 also serves as the title of the network and success dialogs.
        messageLabel.setText(langageManager.insererTexte(1007, langue, langue).toString());

        //Changement des libelles selon la langue
        if (langue.equals("FR")) {
            // The FR branch runs after the coded texts and replaces three labels and the button
            // text with fixed words; the email and message labels get the same codes again.
            lastNameLabel.setText("Nom");
            firstNameLabel.setText("Prénom");
            companyLabel.setText("Société");
            emailLabel.setText(langageManager.insererTexte(1006, langue, langue).toString());
            messageLabel.setText(langageManager.insererTexte(1007, langue, langue).toString());
            envoi.setText("Envoyer");

        }

        if(langue.equals("DE")){

            String countryName = "Land"; // germany*

            String lower = countryName.toLowerCase();
            // Shown with the FR case: "PAYS" lowercases to "pays", then the first letter is
            // uppercased and joined to the rest, giving "Pays". toLowerCase uses the device's
            // default locale.
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }

        if(langue.equals("GB")){

            String countryName = "Country"; // England*

            String lower = countryName.toLowerCase();
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }
        if(langue.equals("SP")){

             String countryName = "PAÌS";

            String lower = countryName.toLowerCase();
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }
        if(langue.equals("GR")){

             String countryName ="ΧΩΡΑ"; // Grece*

            String lower = countryName.toLowerCase();
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }
        if(langue.equals("HU")){

             String countryName ="ORSZÁG";  // hongrie*

            String lower = countryName.toLowerCase();
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }

        if(langue.equals("IT")){

             String countryName ="NAZIONE";

            String lower = countryName.toLowerCase();
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }

        // FR is tested a second time here, so French sets both the labels above and this country
        // label.
        if(langue.equals("FR")){

             String countryName ="PAYS"; // France

            String lower = countryName.toLowerCase();
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }

        if(langue.equals("NL")){

            // NL and PL set their country label directly, with no case conversion.
            countryLabel.setText("Land");
        }

        if(langue.equals("PL")){

            countryLabel.setText("Kraj");
        }

        if(langue.equals("PO")){

             String countryName ="PAÍS";

            String lower = countryName.toLowerCase();
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }
        if(langue.equals("RS")){

             String countryName ="ЦОУНТРИ";

            String lower = countryName.toLowerCase();
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }

        if(langue.equals("RU")){

             String countryName ="СТРАНА";

            String lower = countryName.toLowerCase();
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }

        if(langue.equals("SI")){

             String countryName ="DRŽAVA";

            String lower = countryName.toLowerCase();
            String capitalized = lower.substring(0, 1).toUpperCase() + lower.substring(1);
            countryLabel.setText(capitalized);
        }


    }

    /**
     * Posts the form to the group mail script and turns the outcome into a success or failure
     * dialog; a fresh instance is created for each send, since an AsyncTask can run only once.
     */
    private class PostJSONTask extends AsyncTask<String, Void, String> {
        HttpURLConnection connection;
        URL url = null;

        @Override
        protected String doInBackground(String... args) {
            try {
                // A malformed URL is reported as "exception", which onPostExecute treats as a
                // failure.
                url = new URL("https://www.catalog-host.example/catalogues/FO/scripts/send_mail_android_group.php");

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "exception";
            }

            try {

                connection = (HttpURLConnection) url.openConnection();
                // A stalled server ends after 10 s to connect or 15 s to read with an IOException,
                // which becomes "exception".
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                // Output must be enabled before getOutputStream, which carries the POST body.
                connection.setDoOutput(true);


                // Country is read from the activity field on the background thread; it was checked
                // as non-empty just before the task started.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("firstname", args[0])
                        .appendQueryParameter("lastname", args[1])
                        .appendQueryParameter("company", args[2])
                        .appendQueryParameter("country", String.valueOf(country))
                        .appendQueryParameter("email", args[3])
                        .appendQueryParameter("app_name", args[4])
                        .appendQueryParameter("message", args[5]);


                // The body is URL-encoded name=value pairs joined with &, written as UTF-8.
                String query = builder.build().getEncodedQuery();

                OutputStream os = connection.getOutputStream();

                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));

                writer.write(query);

                writer.flush();
                writer.close();
                os.close();

                connection.connect();

            } catch (IOException e1) {
                e1.printStackTrace();
                // Disconnecting here frees a connection that opened but failed while sending.
                if (connection != null) connection.disconnect();
                return "exception";
            }

            try {

                // Only HTTP 200 returns the body; any other status returns "failed". The
                // finally below disconnects on every return from this block.
                int response_code = connection.getResponseCode();

                // Check if successful connection made
                if (response_code == HttpURLConnection.HTTP_OK) {

                    // Read data sent from server
                    InputStream input = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    StringBuilder result = new StringBuilder();
                    String line;

                    // Response lines are joined without separators before being handed to
                    // onPostExecute.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }

                    // Pass data to onPostExecute method
                    return (result.toString());

                } else {

                    return ("failed");
                }

            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                connection.disconnect();
            }

        }

        @Override
        protected void onPostExecute(String result) {

            // The progress dialog is closed before either result dialog appears.
            progressDialog.dismiss();

             // Recuperons la langue de l'utilisateur en cours
                    String langue = session.getlangue();


            // this is expecting a response code to be sent from your server upon receiving the POST data

            Log.d("Email", String.valueOf(result));

            // Success means the reply contains "success" anywhere; "failed", "exception" and any
            // other body lead to the failure dialog.
            if (result.contains("success")) {

                //Alerte de succès de données envoyées
                AlertDialog.Builder builder = new AlertDialog.Builder(Contact.this);
                // Success text 1014 with title 1007; Ok stores the page name
                // "VehiculeContaintActivity" and opens MainActivity.
                builder.setMessage(langageManager.insererTexte(1014, langue, langue).toString())
                        .setTitle(langageManager.insererTexte( 1007,langue,langue ).toString())
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                session.setPage("VehiculeContaintActivity");

                                //Passage à l'activité suivante
                                Intent intent = new Intent(Contact.this, MainActivity.class);
                                startActivity(intent);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            } else {

                //Alerte d'échec de données envoyées
                AlertDialog.Builder builder = new AlertDialog.Builder(Contact.this);
                // The failure dialog uses text 1013 with a fixed English title, and its Ok button
                // only closes it, leaving the form filled so it can be sent again.
                builder.setMessage(langageManager.insererTexte(1013, langue, langue).toString())
                        .setTitle("Email not sent. Please try later")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is visible for the whole
            // request.
            progressDialog.show();
        }
    }

    /**
     * Fetches the country list with a bodyless POST and, when the reply looks like a JSON array,
     * fills the country spinner and tracks the chosen country in the activity.
     */
    private class Listcountry extends AsyncTask<String, Void, String> {
        HttpURLConnection connection;
        URL myurl = null;


        @Override
        protected String doInBackground(String... args) {

            try {
                myurl = new URL("https://www.catalog-host.example/catalogues/FO/scripts/get_list_pays.php");

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Each failure returns its own marker string, so the log in onPostExecute shows
                // which step failed.
                return "exception1";
            }

            try {

                connection = (HttpURLConnection) myurl.openConnection();
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);

                // No body is written; the request carries only the POST method.
                connection.connect();

            } catch (IOException e1) {
                e1.printStackTrace();
                return "exception2_" + e1.toString();
            }

            try {

                int response_code = connection.getResponseCode();

                // Check if successful connection made
                if (response_code == HttpURLConnection.HTTP_OK) {

                    // Read data sent from server
                    InputStream input = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    StringBuilder result = new StringBuilder();
                    String line;

                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }

                    // Pass data to onPostExecute method
                    return (result.toString());

                } else {

                    // A non-200 status returns "unsuccessful", which holds no "[" and so leaves
                    // the spinner untouched.
                    return ("unsuccessful");
                }

            } catch (IOException e) {
                e.printStackTrace();
                return "exception3";
            } finally {
                connection.disconnect();
            }


        }

        @Override
        protected void onPostExecute(String result) {

            Log.d("Ville: ", String.valueOf(result));
            // Only a reply containing "[" is parsed; error markers without it skip the whole
            // spinner setup.
            if (result.contains("[")) {

                countrySpinner = (Spinner) findViewById(R.id.spinnerCountry);


                // Spinner Drop down elements
                lRegion = new ArrayList<>();

                try {
                    // Each array element is cast to String, so the server must send an array of
                    // plain strings.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        lRegion.add((String) jsonArray.get(i));

                        Log.d("Tab_isa", "ISA_" + i + "--" + jsonArray.get(i));
                    }

                    //Ajout de top country
                    lRegion.add(0, "Choose your country...");

                    // Creating adapter for spinner
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Contact.this, R.layout.spinner_item, lRegion) {
                        @Override
                        public boolean isEnabled(int position) {
                            // The prompt row is disabled in the dropdown, so it cannot be picked
                            // once a real country is chosen.
                            if (position == 0) {
                                // Disable the first item of Spinner.
                                return false;
                            } else {
                                return true;

                            }
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;

                            // Country rows are drawn in black, while the prompt row keeps the
                            // dropdown style's default color.
                            if (position != 0) {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };

                    // Drop down layout style - list view with radio button
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // attaching data adapter to spinner
                    countrySpinner.setAdapter(dataAdapter);

                    countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            // An item was selected
                            String item = (String) parentView.getItemAtPosition(position);

                            // The spinner reports position 0 when it is first shown; this guard
                            // keeps country null until a real country is chosen, which the send
                            // check relies on.
                            if (position > 0) {

                                country = item;
                                selectedPosition = position;

                            }


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                            // Another interface callback
                        }
                    });


                } catch (JSONException e) {
                    // A malformed array is only logged, and the spinner is left without an
                    // adapter.
                    e.printStackTrace();
                }


            }



        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    }
