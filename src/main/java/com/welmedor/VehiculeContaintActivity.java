/*
 * Shows a brand-then-model vehicle picker and, for the chosen model, lists each engine variant
 * together with its filters. onCreate translates the labels, opens voitureManager and fills the
 * brand spinner. Choosing a brand refills the model spinner through marqueOnItemSelectedListener.
 * Choosing a model makes modeleOnItemSelectedListener query the variants, their filters and the
 * filter comments, then inflate one row per variant with nested filter rows. The selected brand
 * passes between the two listeners in the nMarque field, so the model listener relies on a brand
 * having been selected first, and tapping a filter opens ficheTechnique with its reference under
 * EXTRAS_ACTIVITY.
 */
package com.welmedor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.welmedor.model.Commentaire;
import com.welmedor.model.FiltreManager;
import com.welmedor.model.LangageManager;
import com.welmedor.model.Session;
import com.welmedor.model.Vehicule;
import com.welmedor.model.VehiculeMoteur;
import com.welmedor.model.voitureManager;

import java.util.List;

public class VehiculeContaintActivity extends BaseActivity {
    Spinner spinnerMarque;
    Spinner spinnerModele;

    /**
     * Written by the brand listener and read by the model listener as the brand passed to
     * recupDonnee; it stays null until some brand entry has been selected.
     */
    public String nMarque;
    /**
     * Overwritten for each variant row with that variant's model key just before its filters are
     * fetched, so after a redraw it holds the last variant's value.
     */
    public String nModele;
    public String reference;

    /**
     * Opened in onCreate before the first query; both listeners query it again on every selection
     * instead of keeping earlier results.
     */
    private voitureManager voitureManager;

    private LangageManager langageManager;
    private Session session;

    /**
     * Holds the outcome of the last recupDonnee call; the model listener reads getValnStatut right
     * after each call, so the status it sees belongs to the filter just fetched.
     */
    FiltreManager filtreManager;

    /**
     * Helps identify the source activity getExtras as param which is reference of filter
     */
    public final static String EXTRAS_ACTIVITY = "REF_FILTRE";

    /**
     * Fills the brand spinner with voitureManager's brand keys after inserting a translated entry
     * at index 0, so real brands start at position 1. It needs voitureManager open and session and
     * langageManager set, which onCreate does before calling it.
     */
    public void addItemsOnSpinnerMarque(){
        spinnerMarque = (Spinner) findViewById(R.id.spinner1);
        List<String> listMarque = voitureManager.getKeyMarque();

        String langue = session.getlangue();
        listMarque.add(0, langageManager.insererTexte(33, langue, langue).toString());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, listMarque);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMarque.setAdapter(dataAdapter);
    }

    TextView grandTitre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicule_containt);

        // Bloque la page en "portrait" sur les écrans de taille normale ou petite
        if ( ( (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) ||((this.getResources().getConfiguration()
                .screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL ) )
        {
            // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bits; only
            // NORMAL and SMALL screens get here, so larger screens stay free to rotate.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Langue par défaut si elle n'a pas été trouvée
        langageManager = new LangageManager(getApplicationContext());
        session = new Session(getApplicationContext());
        // traduction reads the session language, so an empty value is replaced with FR before it
        // runs; langageManager must also be built by then.
        if (session.getlangue().equals("")) {session.setlangue("FR");}
        traduction();

        filtreManager = new FiltreManager(VehiculeContaintActivity.this);

        // backButton is a field inherited from BaseActivity; its click handler, like the title's
        // below, only finishes this activity and returns to whatever started it.
        backButton = super.findViewById(R.id.retourbtn);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        LinearLayout zoneRecherche = super.findViewById(R.id.zoneRecherche);
        // GONE removes the search area from the layout entirely, unlike the INVISIBLE calls below,
        // which hide the back button and title but keep their space.
        zoneRecherche.setVisibility(View.GONE);


        grandTitre = super.findViewById(R.id.textGrandTitre);
        grandTitre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        grandTitre.setTextSize(19);


        backButton.setVisibility(View.INVISIBLE);
        grandTitre.setVisibility(View.INVISIBLE);


        voitureManager = new voitureManager (this);
        // open() has to come before addItemsOnSpinnerMarque because that method queries the brands
        // immediately.
        voitureManager.open();

        addItemsOnSpinnerMarque();
        spinnerMarque = (Spinner) findViewById(R.id.spinner1);
        // Android also calls onItemSelected for the initial selection once an adapter is set, so
        // the brand listener first runs with the index-0 translated entry, then again on each user
        // choice.
        spinnerMarque.setOnItemSelectedListener(new marqueOnItemSelectedListener());

        spinnerModele = (Spinner) findViewById(R.id.spinner2);
        // The model spinner has no adapter until the brand listener builds one from the selected
        // brand.
        spinnerModele.setOnItemSelectedListener(new modeleOnItemSelectedListener());
    }


    /**
     * Ferme le clavier lors du touché
     */
    public boolean onTouchEvent (MotionEvent event){
        // Returning true consumes every touch that reaches the activity without being handled by a
        // view; the keyboard is only hidden when some view holds focus and the service was
        // obtained.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if(getCurrentFocus()!=null && imm!=null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return true;
    }

    /**
     * Cette méthode traduit le texte en utilisant le code langue
     */
    public void traduction(){

        // The block title and the brand and model labels come from LangageManager entries chosen
        // by number, with the session language passed as both language arguments.
        String langue = session.getlangue();

        TextView titreMarque = findViewById(R.id.titreblocRV);
        TextView libelleMarque = findViewById(R.id.marqueBloc);
        TextView libelleModele = findViewById(R.id.modeleBloc);

        titreMarque.setText(langageManager.insererTexte(29, langue, langue).toString());
        libelleMarque.setText(langageManager.insererTexte(14, langue, langue).toString());
        libelleModele.setText(langageManager.insererTexte(16, langue, langue).toString());
    }

    View vehiculeRow;
    View filtreRow;

    /**
     * Get value of model depending on value of brand selected (view by id spinnerModele)
     */
    public class marqueOnItemSelectedListener implements AdapterView.OnItemSelectedListener{
        /**
         * Rebuilds the model list for the chosen brand. The text at pos, including the index-0
         * translated entry, is stored in nMarque and passed to getKeyModele, and a fresh
         * translated entry is inserted at index 0 of the result before it becomes the new adapter,
         * replacing any earlier models.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            String marque = parent.getItemAtPosition(pos).toString();

            nMarque = marque;

            spinnerModele = (Spinner) findViewById(R.id.spinner2);

            // Code langue
            String langue = session.getlangue();

            // Enabled on every brand selection, including position 0, so a model can be picked as
            // soon as the list is built.
            spinnerModele.setEnabled(true);
            voitureManager.close();
            List<String> listModele = voitureManager.getKeyModele(marque);
            listModele.add(0, langageManager.insererTexte(33, langue, langue).toString());

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(VehiculeContaintActivity.this,R.layout.spinner, listModele);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerModele.setAdapter(dataAdapter);
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Get values and insert into row item using a for loop
     */
    public class modeleOnItemSelectedListener implements AdapterView.OnItemSelectedListener{
        /**
         * Redraws the vehicle list for nMarque and the chosen model. Each VehiculeMoteur from
         * recupDonnee becomes one inflated row, and each filter that recupFiltre returns for that
         * row's model key becomes a nested row inside it.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String modele = parent.getItemAtPosition(pos).toString();
            voitureManager.close();

            List<VehiculeMoteur> listVeh = voitureManager.recupDonnee(nMarque, modele);

            LinearLayout listeVehicules = (LinearLayout) findViewById(R.id.test3);
            // Clears the rows from the previous selection so results from successive choices do
            // not pile up.
            listeVehicules.removeAllViews();

            // Code langue
            String langue = session.getlangue();

            //loop to get data from the returned list
            for (int i = 0; i < listVeh.size(); i++) {
                // Inflated with a null parent, so the row is not attached until addView at the end
                // of this iteration; the field is replaced on each pass.
                vehiculeRow = getLayoutInflater().inflate(R.layout.row_item_vehicule, null);
                TextView modeleV = vehiculeRow.findViewById(R.id.nomModele);
                modeleV.setText(modele);

                LinearLayout ligneMoteur =  vehiculeRow.findViewById(R.id.linear_moteur);
                LinearLayout lignePuissance = vehiculeRow.findViewById(R.id.linear_puiss);
                LinearLayout ligneCylindree = vehiculeRow.findViewById(R.id.linear_cylind);
                LinearLayout ligneDebut = vehiculeRow.findViewById(R.id.linear_debut);
                LinearLayout ligneFin = vehiculeRow.findViewById(R.id.linear_fin);

                TextView moteur = vehiculeRow.findViewById(R.id.moteur);
                moteur.setText(listVeh.get(i).getMoteur());
                TextView libelleMoteur = vehiculeRow.findViewById(R.id.moteurTexte);
                libelleMoteur.setText(langageManager.insererTexte(17, langue, langue).toString());
                // couleur sets the stripes of the shown detail lines: it starts at 0 when the
                // engine line is hidden and 1 otherwise, and each later visible line gets white on
                // an even count and grey rgb(235,234,230) on an odd one, then increments. Example:
                // engine and power present, cylinder empty, start and end present gives power grey
                // (1), cylinder hidden, start white (2), end grey (3).
                int couleur;
                // An empty engine string hides its line; the engine line gets no background here
                // and only decides where the counter starts.
                if (listVeh.get(i).getMoteur().equals("")) {
                    ligneMoteur.setVisibility(View.GONE);
                    couleur = 0;
                }
                else {
                    couleur = 1;
                }

                TextView puissance = vehiculeRow.findViewById(R.id.puissance);
                puissance.setText(listVeh.get(i).getPuissance());
                TextView libellePuissance = vehiculeRow.findViewById(R.id.puissanceText);
                libellePuissance.setText(langageManager.insererTexte(23, langue, langue).toString());
                // An empty value hides the whole line and skips the counter, so the next visible
                // line keeps the alternation unbroken.
                if (listVeh.get(i).getPuissance().equals("")) {
                    lignePuissance.setVisibility(View.GONE);
                }
                else {
                    if (couleur % 2 == 0) {
                        lignePuissance.setBackgroundColor(Color.WHITE);
                    } else {
                        lignePuissance.setBackgroundColor(Color.rgb(235, 234, 230));
                    }
                    couleur ++;
                }

                TextView cylindree = vehiculeRow.findViewById(R.id.cylindree);
                cylindree.setText(listVeh.get(i).getCylindree());
                TextView libelleCylindree = vehiculeRow.findViewById(R.id.cylindreeText);
                libelleCylindree.setText(langageManager.insererTexte(9, langue, langue).toString());
                if (listVeh.get(i).getCylindree().equals("")) {
                    ligneCylindree.setVisibility(View.GONE);
                }
                else {
                    if (couleur % 2 == 0) {
                        ligneCylindree.setBackgroundColor(Color.WHITE);
                    } else {
                        ligneCylindree.setBackgroundColor(Color.rgb(235, 234, 230));
                    }
                    couleur ++;
                }

                TextView debut = vehiculeRow.findViewById(R.id.debutC);
                debut.setText(listVeh.get(i).getDebut());
                TextView libelleDebut = vehiculeRow.findViewById(R.id.debutCText);
                libelleDebut.setText(langageManager.insererTexte(10, langue, langue).toString());
                if (listVeh.get(i).getDebut().equals("")) {
                    ligneDebut.setVisibility(View.GONE);
                }
                else {
                    if (couleur % 2== 0) {
                        ligneDebut.setBackgroundColor(Color.WHITE);
                    } else {
                        ligneDebut.setBackgroundColor(Color.rgb(235, 234, 230));
                    }
                    couleur ++;
                }

                TextView finc = vehiculeRow.findViewById(R.id.finC);
                finc.setText(listVeh.get(i).getFin());
                TextView libelleFinc = vehiculeRow.findViewById(R.id.finCText);
                libelleFinc.setText(langageManager.insererTexte(13, langue, langue).toString());
                if (listVeh.get(i).getFin().equals("")) {
                    ligneFin.setVisibility(View.GONE);
                }
                else {
                    // No increment follows the end line because it is the last line striped in the
                    // row.
                    if (couleur % 2 == 0) {
                        ligneFin.setBackgroundColor(Color.WHITE);
                    } else {
                        ligneFin.setBackgroundColor(Color.rgb(235, 234, 230));
                    }
                }

                // On récupère les champs de traduction de la vue
                TextView blocFiltresPertinentsTexte = vehiculeRow.findViewById(R.id.titleFiltre);
                TextView blocCommentaires = vehiculeRow.findViewById(R.id.titleComment);

                blocFiltresPertinentsTexte.setText(
                        langageManager.insererTexte(12, langue, langue).toString());
                blocCommentaires.setText(
                        langageManager.insererTexte(232, langue, langue).toString());

                // Each variant carries its own model key, and that key, not the spinner text,
                // selects its filters in recupFiltre.
                nModele = listVeh.get(i).getnModele();
                voitureManager.close();
                List<Vehicule> listFiltre = voitureManager.recupFiltre(nModele);

                LinearLayout filtreLayout = vehiculeRow.findViewById(R.id.conteneurlv);

                for (int ii = 0; ii < listFiltre.size(); ii++) {
                    filtreRow = getLayoutInflater().inflate(R.layout.row_item_filtre, null);

                    ImageView icone = filtreRow.findViewById(R.id.imgIcone);
                    TextView typeFiltre = filtreRow.findViewById(R.id.textFiltre);
                    // The repere letter picks the filter label and icon; G, L and H share
                    // R.drawable.huile with different labels, and any other letter leaves the
                    // row's inflated text and icon unchanged.
                    if (listFiltre.get(ii).getRepere().equals("A")) {
                        typeFiltre.setText(langageManager.insererTexte(135, langue, langue).toString());
                        icone.setImageResource(R.drawable.air);
                    }
                    else if (listFiltre.get(ii).getRepere().equals("C")) {
                        typeFiltre.setText(langageManager.insererTexte(136, langue, langue).toString());
                        icone.setImageResource(R.drawable.habitacle);
                    }
                    else if (listFiltre.get(ii).getRepere().equals("G")) {
                        typeFiltre.setText(langageManager.insererTexte(137, langue, langue).toString());
                        icone.setImageResource(R.drawable.huile);
                    }
                    else if (listFiltre.get(ii).getRepere().equals("L")) {
                        typeFiltre.setText(langageManager.insererTexte(138, langue, langue).toString());
                        icone.setImageResource(R.drawable.huile);
                    }
                    else if (listFiltre.get(ii).getRepere().equals("H")) {
                        typeFiltre.setText(langageManager.insererTexte(151, langue, langue).toString());
                        icone.setImageResource(R.drawable.huile);
                    }
                    else if (listFiltre.get(ii).getRepere().equals("P")) {
                        typeFiltre.setText(langageManager.insererTexte(139, langue, langue).toString());
                        icone.setImageResource(R.drawable.essence);
                    }

                    TextView tvReference = filtreRow.findViewById(R.id.textPFX);
                    tvReference.setText(listFiltre.get(ii).getReference());

                    // recupDonnee must run before getValnStatut, which reports on the reference
                    // just loaded; a status of NC puts the alert icon at the right of the
                    // reference text.
                    filtreManager.recupDonnee(listFiltre.get(ii).getReference());

                    if (filtreManager.getValnStatut() != null && filtreManager.getValnStatut().equals("NC")) {
                        tvReference.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_alert, 0);
                    }

                    //On Click Filter, get the refFiltre and insert it into session and send to extras
                    final String refFiltre = String.valueOf(listFiltre.get(ii).getReference());


                    //Get comment from the command recupCommentaire
                    voitureManager.close();
                    // Comments are fetched for this filter's abbreviation in the session language,
                    // once per filter row.
                    List<Commentaire> comlist = voitureManager.recupCommentaire(listFiltre.get(ii).getAbrev(), session.getlangue());

                    // An abbreviation of 0 shows the fixed comment, or an empty text when that is
                    // empty. Otherwise every entry of comlist with a matching abbreviation sets
                    // the text, so the last match wins and no match leaves the view's inflated
                    // text.
                    TextView textcom = filtreRow.findViewById(R.id.textCom);
                    //Commentaire fixe si l'abréviation vaut "0"
                    if(listFiltre.get(ii).getAbrev().equals("0")){
                        if(!"".equals(listFiltre.get(ii).getComfixe())){
                            textcom.setText(listFiltre.get(ii).getComfixe());

                        }else{textcom.setText("");}

                    }else {

                        for (int k = 0; k < comlist.size(); k++) {
                            if (listFiltre.get(ii).getAbrev().equals(comlist.get(k).getComAbrev())) {
                                textcom.setText(comlist.get(k).getComment());
                            }
                        }
                    }


                    LinearLayout cont_row_item_filtre = filtreRow.findViewById(R.id.cont_row_item_filtre);
                    // Tapping the row records this page in the session and opens ficheTechnique
                    // with the reference as the EXTRAS_ACTIVITY extra.
                    cont_row_item_filtre.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            session.setPage("VehiculeContaintActivity");
                            Intent i = new Intent(VehiculeContaintActivity.this, ficheTechnique.class);

                            i.putExtra(EXTRAS_ACTIVITY, refFiltre);

                            startActivity(i);
                        }
                    });

                    // Taps on the reference text go to this listener, which also stores the
                    // reference in the session before opening ficheTechnique with the same extra.
                    tvReference.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            session.setPage("VehiculeContaintActivity");
                            session.setRef(refFiltre);

                            Intent i = new Intent(VehiculeContaintActivity.this, ficheTechnique.class);

                            i.putExtra(EXTRAS_ACTIVITY, refFiltre);

                            startActivity(i);
                        }


                    });

                    // Index ii keeps the filter rows in list order, as index i does for the
                    // vehicle rows.
                    filtreLayout.addView(filtreRow, ii);

                }
                // The vehicle row is attached only after all its filter rows have been added to
                // it.
                listeVehicules.addView(vehiculeRow, i);
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }




}
