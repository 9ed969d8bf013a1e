/*
 * Scans barcodes with the camera and maps each decoded code to a filter reference through
 * FiltreManager. For a known code it opens the ficheTechnique screen with that reference; for an
 * unknown one it sounds an alert and shows a dialog. onCreate builds the toolbar, sets the footer
 * labels for the session language, links four footer zones to other screens and adds a
 * ZXingScannerView to the content frame. The camera runs only from onResume, which registers this
 * activity as the result handler and starts it, until onPause stops it.
 */
package com.welmedor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welmedor.model.FiltreManager;
import com.welmedor.model.LangageManager;
import com.welmedor.model.Session;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CodeBarScanner extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    TextView titleText, homeText, contactText, informationText, parametreText;
    ImageView msgIcon, informIcon, paramIcon, homeIcon;
    /**
     * Created in onCreate and read by handleResult, so a scan can only be handled after onCreate
     * has run.
     */
    FiltreManager filtreManager;
    /**
     * Replaced with a fresh builder on every unknown scan, so each unknown code shows its own
     * dialog.
     */
    AlertDialog.Builder dialogBuilder;
    private ZXingScannerView zXingScannerView;
    private Session session;
    private LangageManager langageManager;

    /**
     * Needs the layout already set, because it looks up R.id.toolbar. It hides the title, the home
     * icon and the up arrow, so the bar shows only the layout's own views.
     */
    private void setupToolbar() {
        // The toolbar serves as the app bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }
        actionBar.setDisplayShowTitleEnabled(false);
    }

    @Override
    public void handleResult(Result result) {
        // A null result only shows a toast and posts no resume, unlike the non-null path.
        if (result != null) {

            // The camera preview resumes after 2 seconds, so scanning can go on.
            Handler handler = new Handler();
            final Runnable resumePreview = new Runnable() {
                @Override
                public void run() {
                    zXingScannerView.resumeCameraPreview(CodeBarScanner.this);
                }
            };
            // Posted before the lookup, so the resume is scheduled whether the code turns out
            // known or unknown.
            handler.postDelayed(resumePreview, 2000);

            String gencode = result.getText();

            // Known codes give a filter reference; unknown ones give the sentinel "NoRef", tested
            // just below.
            String refFiltre = filtreManager.getRefbyGencode(gencode);

            Log.d("BC", refFiltre);
            // The test ignores case, so "noref" or "NOREF" also counts as an unknown code.
            if (refFiltre.equalsIgnoreCase("NoRef")) {
                // Plays a short alert at full volume on the alarm stream, so it can be heard even
                // when media volume is low.
                final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 200);
                dialogBuilder = new AlertDialog.Builder(CodeBarScanner.this);
                // The dialog cannot be cancelled, so the user must press Ok. The listener releases
                // the tone generator, and the dialog closes.
                dialogBuilder.setMessage("Unknown gencod.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toneGenerator.release();
                    }
                });
                dialogBuilder.show();

            } else {
                // The reference travels to the next screen as the "REF_FILTRE" extra. The finish
                // call takes the scanner off the back stack, so Back from the sheet does not
                // return here.
                Intent gotoFicheTechnique = new Intent(getApplicationContext(), ficheTechnique.class);
                gotoFicheTechnique.putExtra("REF_FILTRE", refFiltre);
                startActivity(gotoFicheTechnique);
                finish();
            }

        } else {
            Toast.makeText(this, "No scan data received!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, since they all look in this layout.
        setContentView(R.layout.activity_code_bar_scanner);
        setupToolbar();
        // Both managers and the session are built before any label lookup or scan uses them.
        filtreManager = new FiltreManager(this);
        langageManager = new LangageManager(getApplicationContext());
        session = new Session(getApplicationContext());

        titleText = findViewById(R.id.textGrandTitre);
        homeText = findViewById(R.id.hometxt);
        contactText = findViewById(R.id.contacttxt);
        informationText = findViewById(R.id.informationtxt);
        parametreText = findViewById(R.id.parametretxt);
        TextView searchGeneral = findViewById(R.id.searchGeneral);


        // An empty language defaults to "GB" before any label is looked up, so langue is never
        // empty below.
        if (session.getlangue().equals("")) {
            session.setlangue("GB");
        }

        String langue = session.getlangue();

        // Each label is fetched by a numeric text key, with the session language passed as both
        // language arguments. The result is converted with toString before it is displayed.
        titleText.setText(langageManager.insererTexte(1028, langue, langue).toString());
        homeText.setText(langageManager.insererTexte(115, langue, langue).toString());
        contactText.setText(langageManager.insererTexte(110, langue, langue).toString());
        informationText.setText(langageManager.insererTexte(45, langue, langue).toString());
        parametreText.setText(langageManager.insererTexte(1000, langue, langue).toString());

        LinearLayout home = findViewById(R.id.zone_home);
        LinearLayout contact = findViewById(R.id.zone_contact);
        LinearLayout inform = findViewById(R.id.zone_information);
        LinearLayout param = findViewById(R.id.zone_parametre);

        homeIcon = findViewById(R.id.homeF);

        // Each footer zone follows the same pattern: switch its icon to a pressed image, post a
        // Runnable that restores the normal image after 1000 ms, then start the target activity.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeIcon.setImageResource(R.drawable.home_footern);
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        homeIcon.setImageResource(R.drawable.home_footer);
                    }
                };

                handler.postDelayed(r, 1000);
                // The scanner is not finished here, so it stays on the back stack under
                // MainActivity.
                Intent gotoMain = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(gotoMain);
            }
        });

        msgIcon = findViewById(R.id.msgF);
        // Here the restore is posted before the pressed image is set. Because it runs 1000 ms
        // later, the pressed image still shows first, just as in the home handler.
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        msgIcon.setImageResource(R.drawable.msg_footer);
                    }
                };

                handler.postDelayed(r, 1000);
                msgIcon.setImageResource(R.drawable.contact_footern);
                Intent gotoContact = new Intent(getApplicationContext(), Contact.class);
                startActivity(gotoContact);

            }
        });

        informIcon = findViewById(R.id.informF);
        inform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        informIcon.setImageResource(R.drawable.icone_info);
                    }
                };

                handler.postDelayed(r, 1000);
                informIcon.setImageResource(R.drawable.information_footern);
                Intent gotoInformation = new Intent(getApplicationContext(), Information.class);
                startActivity(gotoInformation);

            }
        });

        paramIcon = findViewById(R.id.paramF);
        param.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        paramIcon.setImageResource(R.drawable.footer_parametre);
                    }
                };

                handler.postDelayed(r, 1000);
                paramIcon.setImageResource(R.drawable.parametre_footern);
                Intent gotoParametre = new Intent(getApplicationContext(), Parametre.class);
                startActivity(gotoParametre);

            }
        });

        // The frame starts empty in the layout; the scanner view added below fills it.
        ViewGroup contentFrame = findViewById(R.id.content_frame);

        // The scanner view is built in code and added to the frame.
        zXingScannerView = new ZXingScannerView(this);
        contentFrame.addView(zXingScannerView);
    }


    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The action bar home item closes the scanner; any other item goes to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the camera here releases it while the screen is not in front. onResume restarts
        // it.
        zXingScannerView.stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The result handler is registered again and the camera restarted.
        zXingScannerView.setResultHandler(this);
        zXingScannerView.startCamera();
    }

}
