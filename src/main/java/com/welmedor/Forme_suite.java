/*
 * Shows the figures of one shape, named by the intent extras repere and fig_base, in a spinner
 * whose first entry is a prompt. Picking a figure rebuilds the row list through afficheFiltres.
 * Each row shows a reference and a text built by mesures. Tapping a row records this page in the
 * Session and opens ficheTechnique on that reference. repere and figBase are read once in onCreate
 * and reused by both helpers, so neither helper may run before onCreate has set them.
 */
package com.welmedor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.welmedor.model.ClassForme;
import com.welmedor.model.FormeManager;
import com.welmedor.model.LangageManager;
import com.welmedor.model.Session;

import java.util.List;

/**
 * Figures of one shape (extras repere and fig_base from Forme), and the filters of the figure
 * chosen with the measures of that shape; a filter opens its technical sheet.
 */
public class Forme_suite extends BaseActivity {

    FormeManager formeManager;
    LangageManager langageManager;
    Session session;
    /**
     * Both fields stay null when the intent lacks the extra, because getStringExtra returns null
     * for a missing key.
     */
    String repere, figBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forme_suite);
        // Hides the search zone of the shared frame, which this screen does not use.
        super.findViewById(R.id.zoneRecherche).setVisibility(View.GONE);

        langageManager = new LangageManager(this);
        session = new Session(getApplicationContext());
        formeManager = new FormeManager(this);
        repere = getIntent().getStringExtra("repere");
        figBase = getIntent().getStringExtra("fig_base");

        String langue = session.getlangue();
        TextView titre = findViewById(R.id.titre_forme);
        // The session language is passed as both language arguments, as everywhere else in this
        // screen.
        titre.setText(langageManager.insererTexte(27, langue, langue));

        // Position 0 is the prompt (text 33), as on the other screens' spinners.
        List<String> figures = formeManager.getListeForme(repere, figBase);
        // The insertion shifts every figure down by one, which is why the listener treats position
        // 0 as no figure.
        figures.add(0, langageManager.insererTexte(33, langue, langue));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, figures);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinnerFigure = findViewById(R.id.spinner1);
        spinnerFigure.setAdapter(dataAdapter);
        spinnerFigure.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The prompt at position 0 passes null, which empties the list instead of querying
                // for the prompt's text.
                afficheFiltres(pos == 0 ? null : parent.getItemAtPosition(pos).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Lists the filters of one figure, by reference; a null figure empties the list.
     */
    void afficheFiltres(String figure) {
        LinearLayout liste = findViewById(R.id.lv);
        // Clearing first makes a new selection replace the earlier rows instead of adding to them.
        liste.removeAllViews();
        if (figure == null) {
            return;
        }
        // The query reuses the repere and figBase that filled the spinner, so only figures of this
        // shape can match.
        for (final ClassForme filtre : formeManager.recupFiltre(repere, figBase, figure, "FILTR.ref")) {
            // Inflated without a parent, so the row root's layout attributes are not applied
            // before addView.
            View ligne = getLayoutInflater().inflate(R.layout.row_item_filtre, null);
            ((TextView) ligne.findViewById(R.id.textPFX)).setText(filtre.getRef());
            ((TextView) ligne.findViewById(R.id.textCom)).setText(mesures(filtre));
            ligne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The session page is set before the sheet starts, so it already holds this
                    // screen's name when ficheTechnique opens.
                    session.setPage("Forme_suite");
                    Intent intent = new Intent(Forme_suite.this, ficheTechnique.class);
                    intent.putExtra(ficheTechnique.EXTRAS_REF, filtre.getRef());
                    startActivity(intent);
                }
            });
            liste.addView(ligne);
        }
    }

    /**
     * Height, then the measures of this shape, as the technical sheet shows them for the same
     * repere and fig_base.
     */
    String mesures(ClassForme filtre) {
        int[] libelles;
        String[] valeurs;
        // The key joins both extras with a slash, so repere C with fig_base C selects labels 121
        // and 125 for length and width. Missing extras give a key such as "null/null", which falls
        // to the default case.
        switch (repere + "/" + figBase) {
            case "A/AP":
            case "C/C":
                libelles = new int[]{121, 125};
                valeurs = new String[]{filtre.getLongueur(), filtre.getLargeur()};
                break;
            case "L/V":
            case "G/V":
                libelles = new int[]{122, 123};
                valeurs = new String[]{filtre.getExterieur(), filtre.getTaraudage()};
                break;
            case "P/P":
                libelles = new int[]{122, 126, 127};
                valeurs = new String[]{filtre.getExterieur(), filtre.getEntree(), filtre.getSortie()};
                break;
            // Any other pair gets the outside and inside measures, labels 122 and 124.
            default:
                libelles = new int[]{122, 124};
                valeurs = new String[]{filtre.getExterieur(), filtre.getInterieur()};
        }
        String langue = session.getlangue();
        // Height always comes first. For P/P the text has four lines: text 120 with the height,
        // then texts 122, 126 and 127 with the outside, inlet and outlet values, each ending in "
        // mm".
        StringBuilder texte = new StringBuilder(langageManager.insererTexte(120, langue, langue) + ": " + filtre.getHauteur() + " mm");
        // libelles and valeurs are paired by index, and every case gives the two arrays the same
        // length.
        for (int i = 0; i < libelles.length; i++) {
            texte.append("\n").append(langageManager.insererTexte(libelles[i], langue, langue)).append(": ").append(valeurs[i]).append(" mm");
        }
        return texte.toString();
    }
}
