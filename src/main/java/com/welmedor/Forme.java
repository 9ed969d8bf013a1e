/*
 * Offers eight shape buttons that all share one click listener. Each button opens Forme_suite with
 * two string extras, "repere" and "fig_base", chosen by a switch on the button id. Before starting
 * the activity, the listener records "Forme" as the session page. onCreate locks small screens to
 * portrait, defaults the language to "FR", and labels the buttons through traduction(). It also
 * hides the shared header and the web view.
 */
package com.welmedor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmedor.model.LangageManager;
import com.welmedor.model.Session;

public class Forme extends BaseActivity{

    LangageManager langageManager ;
    Session session;
    Button form1Button;  Button form2Button;  Button form3Button;  Button form4Button;  Button form5Button;  Button form6Button;  Button form7Button;  Button form8Button;
    WebView webView;

    /**
     * Two paths reach startActivity. The form1 and form3 cases put fig_base "V" and start at once.
     * The other cases break out, optionally overriding the default "E", and the code after the
     * switch adds fig_base.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent ;
            // Kept by cases that break without assigning it. For example, form6 sends repere "L"
            // with fig_base "E", and form8 sends "G" with "E".
            String fig_base = "E";
            switch (v.getId()) {
                // form1 and form3 send the same fig_base "V" and differ only in repere, "L" versus
                // "G".
                case R.id.form1:
                    intent = new Intent(getApplicationContext(), Forme_suite.class);
                    intent.putExtra("repere","L");
                    intent.putExtra("fig_base", "V");
                    session.setPage("Forme");
                    startActivity(intent);
                    return;
                // form2 and form7 both send repere "A" and differ in fig_base: "AP" versus "AR".
                case R.id.form2:
                    intent = new Intent(getApplicationContext(), Forme_suite.class);
                    intent.putExtra("repere", "A");
                    fig_base = "AP";
                    break;
                case R.id.form3:
                    intent = new Intent(getApplicationContext(), Forme_suite.class);
                    intent.putExtra("repere","G");
                    intent.putExtra("fig_base", "V");
                    session.setPage("Forme");
                    startActivity(intent);
                    return;
                case R.id.form4:
                    intent = new Intent(getApplicationContext(), Forme_suite.class);
                    fig_base = "P";
                    intent.putExtra("repere","P");
                    break;
                case R.id.form5:
                    intent = new Intent(getApplicationContext(), Forme_suite.class);
                    fig_base = "C";
                    intent.putExtra("repere","C");
                    break;
                case R.id.form6:
                    intent = new Intent(getApplicationContext(), Forme_suite.class);
                    intent.putExtra("repere","L");
                    break;
                case R.id.form7:
                    intent = new Intent(getApplicationContext(), Forme_suite.class);
                    intent.putExtra("repere","A");
                    fig_base = "AR";
                    break;
                case R.id.form8:
                    intent = new Intent(getApplicationContext(), Forme_suite.class);
                    intent.putExtra("repere","G");
                    break;
                // Views without a matching id return without starting anything, which also keeps
                // intent definitely assigned for the code below.
                default:
                    return;
            }

            // Reached only by the cases that break, so fig_base is never added twice to one
            // intent.
            intent.putExtra("fig_base", fig_base);
            session.setPage("Forme");
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forme);

        if( (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL
                || (getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK ) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL
        ){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        langageManager = new LangageManager(this);
        session = new Session(getApplicationContext());
        // An empty stored language falls back to "FR" before traduction() reads it.
        if(session.getlangue().equals("")){
            session.setlangue("FR");
        }

        // traduction() looks up the buttons itself, because it runs before the lookups below; both
        // lookups return the same views.
        traduction();

        LinearLayout zoneRecherche = super.findViewById(R.id.zoneRecherche);
        zoneRecherche.setVisibility(View.GONE);
        backButton = super.findViewById(R.id.retourbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleText = super.findViewById(R.id.textGrandTitre);
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        backButton.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.INVISIBLE);

        // The web view from the layout is not used by this screen and is hidden.
        webView = super.findViewById(R.id.web);
        webView.setVisibility(View.GONE);

        form1Button = findViewById(R.id.form1);
        form2Button = findViewById(R.id.form2);
        form3Button = findViewById(R.id.form3);
        form4Button = findViewById(R.id.form4);
        form5Button = findViewById(R.id.form5);
        form6Button = findViewById(R.id.form6);
        form7Button = findViewById(R.id.form7);
        form8Button = findViewById(R.id.form8);

        form1Button.setOnClickListener(onClickListener);
        form2Button.setOnClickListener(onClickListener);
        form3Button.setOnClickListener(onClickListener);
        form4Button.setOnClickListener(onClickListener);
        form5Button.setOnClickListener(onClickListener);
        form6Button.setOnClickListener(onClickListener);
        form7Button.setOnClickListener(onClickListener);
        form8Button.setOnClickListener(onClickListener);

    }
    /**
     * Hides the soft keyboard on any touch that reaches the activity, and consumes the event.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(getCurrentFocus() != null && inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return true;

    }

    /**
     * Labels the title and buttons from numbered translation keys. Buttons 1 and 3 share key 131,
     * and buttons 6 and 8 share key 132, so those pairs show the same text.
     */
    public void traduction(){

        String langue = session.getlangue();

        form1Button = findViewById(R.id.form1);
        form2Button = findViewById(R.id.form2);
        form3Button = findViewById(R.id.form3);
        form4Button = findViewById(R.id.form4);
        form5Button = findViewById(R.id.form5);
        form6Button = findViewById(R.id.form6);
        form7Button = findViewById(R.id.form7);
        form8Button = findViewById(R.id.form8);

        TextView titleForme = findViewById(R.id.titre_forme);

        titleForme.setText(langageManager.insererTexte(27, langue, langue).toString());
        form1Button.setText(langageManager.insererTexte(131, langue, langue).toString());
        form2Button.setText(langageManager.insererTexte(133, langue, langue).toString());
        form3Button.setText(langageManager.insererTexte(131, langue, langue).toString());
        form4Button.setText(langageManager.insererTexte(148, langue, langue).toString());
        form5Button.setText(langageManager.insererTexte(145, langue, langue).toString());
        form6Button.setText(langageManager.insererTexte(132, langue, langue).toString());
        form7Button.setText(langageManager.insererTexte(134, langue, langue).toString());
        form8Button.setText(langageManager.insererTexte(132, langue, langue).toString());
    }

}
