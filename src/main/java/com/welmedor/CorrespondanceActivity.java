/*
 * Lets the user find filter correspondences in two ways: by picking a marque and then one of its
 * references from two chained spinners, or by typing a reference and searching for it. Both paths
 * fill the same R.id.lv container with one inflated row per Correspondance and open ficheTechnique
 * with the row's reference when a row is tapped. The marque listener stores its choice in
 * selectedMarque, which the reference listener then reads. Around each query,
 * correspondanceManager and filtreManager are closed. An overlay layout, screenLayout, is shown
 * while the soft keyboard appears to be open; tapping it hides the keyboard.
 */
package com.welmedor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.welmedor.model.Correspondance;
import com.welmedor.model.CorrespondanceManager;
import com.welmedor.model.FiltreManager;
import com.welmedor.model.LangageManager;
import com.welmedor.model.Session;

import java.util.List;

public class CorrespondanceActivity extends BaseActivity{

    CorrespondanceManager correspondanceManager;
	Spinner marqueSpinner, referenceSpinner;
    FiltreManager filtreManager;
    LangageManager langageManager;
    Session session;
    EditText searchInput;
    /**
     * Last item chosen in the marque spinner. MarqueOnItemSelectedListener writes it and
     * ReferenceOnItemSelectedListener passes it to recupCatalogue; it is null until the first
     * marque selection.
     */
    String selectedMarque;
    LinearLayout screenLayout;
    /**
     * Reassigned for every inflated row, so after a rendering loop it only refers to the last row
     * added.
     */
    View rowView;
    TextView refIncText;
    Button searchReferenceButton;
    /**
     * Written by the editor action or the search button immediately before rechercheReference()
     * reads it.
     */
    String searchReference;
    
    /**
     * Fills the marque spinner from correspondanceManager.getKeyMarque(), with the translated text
     * for key 33 inserted as the first entry, so position 0 is never a real marque.
     */
    public void addItemsOnSpinnerMarque(){
		marqueSpinner = findViewById(R.id.spinner1RC);
        // The manager is closed before each query here and in the listeners, and again after the
        // rows are rendered.
        correspondanceManager.close();
        List<String> list = correspondanceManager.getKeyMarque();
        String langue = session.getlangue();
        // Inserting at index 0 shifts every marque down by one. The reference listener compares
        // selections against this same translated text.
        list.add(0, langageManager.insererTexte(33, langue, langue).toString());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        marqueSpinner.setAdapter(dataAdapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correspondance);

    	// Phones, meaning normal and small screen-size classes, are locked to portrait; larger
    	// screens keep free rotation.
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
        // An empty stored language falls back to "FR", so every insererTexte lookup below receives
        // a non-empty language code.
        if(session.getlangue().equals("")){
          session.setlangue("FR");
        }

    	// Must run after langageManager and session are created, because traduction() reads both.
    	traduction();
        filtreManager = new FiltreManager(this);

    	// The shared header's search zone, back button and title belong to BaseActivity. All three
    	// are hidden on this screen, although the back button and title still get finish()
    	// listeners.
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

        // The manager has to be created before addItemsOnSpinnerMarque(), which queries it straight
        // away.
        correspondanceManager = new CorrespondanceManager(this);
        addItemsOnSpinnerMarque();
        
        // Selecting a marque repopulates the reference spinner, and selecting a reference renders
        // the matching rows.
        marqueSpinner = (Spinner) findViewById(R.id.spinner1RC);
        marqueSpinner.setOnItemSelectedListener(new MarqueOnItemSelectedListener());

        referenceSpinner = (Spinner) findViewById(R.id.spinner2RC);
        referenceSpinner.setOnItemSelectedListener(new ReferenceOnItemSelectedListener());

        screenLayout = super.findViewById(R.id.ecran);

		refIncText = findViewById(R.id.ref_inc);
		searchInput = (EditText) findViewById(R.id.saisieRC);
		// Shows the overlay while the search field has focus and hides it when focus leaves. The
		// global-layout listener below also toggles the same overlay.
		searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	        public void onFocusChange(View v, boolean hasFocus) {
	            if (!hasFocus) {
	                screenLayout.setVisibility(View.GONE);
	            }
	            else {
	                screenLayout.setVisibility(View.VISIBLE);
	            }
			}
		});

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String langue = session.getlangue();
                // The editor action upper-cases the typed text before searching. An empty field
                // only shows the translated message for key 1015.
                searchReference = String.valueOf(searchInput.getText()).toUpperCase();
                if(searchReference.isEmpty()){
                    Toast.makeText(getApplicationContext(), langageManager.insererTexte(1015, langue, langue).toString(), Toast.LENGTH_SHORT).show();

                }else{
                    rechercheReference();
                }
                // Returning false reports the action as not consumed, so the platform's default
                // handling for the IME action still runs.
                return false;
            }
        });


        // Runs on every layout pass and guesses the keyboard state from how much of the root
        // view's height lies below the visible window frame.
        searchInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                Rect r = new Rect();
                searchInput.getWindowVisibleDisplayFrame(r);
                int screenHeight = searchInput.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15)
                {
                    // more than 15% of the screen height: probably a soft keyboard
                    screenLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                	screenLayout.setVisibility(View.GONE);
                }
            }
        });

        // A tap on the overlay hides the keyboard for whichever view has focus, then hides the
        // overlay itself.
        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if(getCurrentFocus() != null && inputMethodManager != null){
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                screenLayout.setVisibility(View.GONE);
            }
        });

		searchReferenceButton = findViewById(R.id.search_reference);
		searchReferenceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // Same empty check as the editor action. A non-empty value is handed to
                // rechercheReference() through the searchReference field.
                searchReference = String.valueOf(searchInput.getText());
                String langue = session.getlangue();
                if(searchReference.isEmpty()){
                    Toast.makeText(getApplicationContext(), langageManager.insererTexte(1015, langue, langue).toString(), Toast.LENGTH_SHORT).show();

                }else{
                    rechercheReference();
                }
			}
		});
    }

	/**
	 * Stores the chosen marque and rebuilds the reference spinner from
	 * getKeyReference(selectedItem). The placeholder entry is inserted first here as well.
	 */
	public class MarqueOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, 
			int pos, long id) 
		{	
			String selectedItem = parent.getItemAtPosition(pos).toString();
            selectedMarque = selectedItem;

            correspondanceManager.close();
            // Runs for any selected position, including the placeholder at index 0, whose text is
            // then passed on as the marque.
            List<String> list = correspondanceManager.getKeyReference(selectedItem);
            String langue = session.getlangue();
            list.add(0, langageManager.insererTexte(33, langue, langue).toString());
			ArrayAdapter<String> referenceDataAdapter = new ArrayAdapter<String>(CorrespondanceActivity.this, R.layout.spinner, list);
			referenceDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			referenceSpinner.setAdapter(referenceDataAdapter);
		}

		public void onNothingSelected(AdapterView<?> parent) {
            correspondanceManager.close();
		}
	}
	


	/**
	 * Renders every Correspondance for the stored marque and the chosen reference. It replaces
	 * whatever rows were shown before and hides the not-found message.
	 */
	public class ReferenceOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, 
			int pos, long id) 
		{	
			String selectedItem = parent.getItemAtPosition(pos).toString();
			LinearLayout blocFiltre = (LinearLayout) findViewById(R.id.blocFiltre);
			refIncText.setVisibility(View.GONE);
            String langue = session.getlangue();

            // The filter block is hidden when the placeholder entry is selected and shown for any
            // other entry.
            if(selectedItem.equals(langageManager.insererTexte(33, langue, langue).toString())){
                blocFiltre.setVisibility(View.GONE);
            }else{
				blocFiltre.setVisibility(View.VISIBLE);
            }

            correspondanceManager.close();


            List<Correspondance> correspondances = correspondanceManager.recupCatalogue(selectedMarque, selectedItem);
            LinearLayout linearLayoutText = (LinearLayout) findViewById (R.id.lv);

            // Clearing first means addView(rowView, i) below places row i at index i, keeping the
            // list order.
            linearLayoutText.removeAllViews();
            for (int i = 0;i<correspondances.size();i++){
				rowView = getLayoutInflater().inflate(R.layout.row_item_corresp, null);

                TextView nomMarque = rowView.findViewById(R.id.nomMarque);
                TextView nomRef = rowView.findViewById(R.id.nomREF);
                TextView nomPFX = rowView.findViewById(R.id.pfx);
                TextView comm = rowView.findViewById(R.id.comment);
                // The loop counter is copied into a final local so the anonymous click listeners
                // can capture it.
                final int index = i;

                LinearLayout affichage = rowView.findViewById(R.id.affichage);
                // Both the whole row and the reference text open ficheTechnique with the same
                // REF_FILTRE extra. The session page is recorded first, so the technical sheet
                // knows which screen opened it.
                affichage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ficheTechnique.class);
                        intent.putExtra("REF_FILTRE",correspondances.get(index).getRef());
                        session.setPage("CorrespondanceActivity");
                        startActivity(intent);
                    }
                });

                nomMarque.setText(correspondances.get(i).getMarque());
                nomRef.setText(correspondances.get(i).getRefMarque());
                nomPFX.setText(correspondances.get(i).getRef());

                TextView signAlert = rowView.findViewById(R.id.icon_alert);
                // recupDonnee loads the filter's data into filtreManager. A status of "NC", in any
                // letter case, reveals the row's alert icon.
                filtreManager.recupDonnee(correspondances.get(i).getRef());
                if("NC".equalsIgnoreCase(filtreManager.getValnStatut())){
                    signAlert.setVisibility(View.VISIBLE);
                }

                nomPFX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    	Intent intent = new Intent(getApplicationContext(), ficheTechnique.class);
                    	intent.putExtra("REF_FILTRE",correspondances.get(index).getRef());
						session.setPage("CorrespondanceActivity");
                    	startActivity(intent);
                    }
                });


				comm.setText(correspondances.get(i).getComment());
                linearLayoutText.addView(rowView, i);
            }

            correspondanceManager.close();
            filtreManager.close();
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

    /**
     * Hides the soft keyboard on any touch that reaches the activity. Returning true marks the
     * event as consumed.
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
	 * Looks up searchReference through recupReference and renders the matches in the same row
	 * layout as the catalogue. Unlike the catalogue rows, only the reference text is clickable
	 * here.
	 */
	public void rechercheReference(){
        String langue = session.getlangue();
        LinearLayout blocFiltre = (LinearLayout) findViewById(R.id.blocFiltre);
        correspondanceManager.close();

		List<Correspondance> correspondances = correspondanceManager.recupReference(searchReference);
		LinearLayout linearLayoutText = (LinearLayout) findViewById (R.id.lv);
		linearLayoutText.removeAllViews();
		// With no match, the rows stay cleared, the filter block is hidden, and the not-found
		// message (key 96) is shown after an "-->" prefix.
		if(correspondances.size() == 0 ){
		    blocFiltre.setVisibility(View.GONE);
			refIncText.setVisibility(View.VISIBLE);
            refIncText.setText("-->" + langageManager.insererTexte(96, langue, langue));
        }else{
            blocFiltre.setVisibility(View.VISIBLE);
            refIncText.setVisibility(View.GONE);

            for(int i=0;i<correspondances.size();i++){

                rowView= getLayoutInflater().inflate(R.layout.row_item_corresp, null);
                TextView nomMarque = rowView.findViewById(R.id.nomMarque);
                TextView nomRef = rowView.findViewById(R.id.nomREF);
                TextView nomPFX = rowView.findViewById(R.id.pfx);
                TextView comm = rowView.findViewById(R.id.comment);

                nomMarque.setText(correspondances.get(i).getMarque());
                nomRef.setText(correspondances.get(i).getRefMarque());
                nomPFX.setText(correspondances.get(i).getRef());
				TextView signAlert = rowView.findViewById(R.id.icon_alert);

				// filtreManager is closed before each row's lookup, and then once more after the
				// loop.
				filtreManager.close();
				filtreManager.recupDonnee(correspondances.get(i).getRef());
				if("NC".equalsIgnoreCase(filtreManager.getValnStatut())){
					signAlert.setVisibility(View.VISIBLE);
				}

				final int index = i;
				nomPFX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ficheTechnique.class);
                        intent.putExtra("REF_FILTRE",correspondances.get(index).getRef());
                        session.setPage("CorrespondanceActivity");
                        startActivity(intent);
                    }
                });

                comm.setText(correspondances.get(i).getComment());
                linearLayoutText.addView(rowView, i);
            }

        }

        correspondanceManager.close();
        filtreManager.close();
	}

	/**
	 * Sets the screen's static labels from numbered translation keys in the session language. Key
	 * 14 serves both the marque section label and the marque column title.
	 */
	public void traduction(){
        String langue = session.getlangue();

        titleText = super.findViewById(R.id.textGrandTitre);
        TextView titleRC = findViewById(R.id.titreblocRC);
        TextView refBlocRC = findViewById(R.id.referenceBlocRC);
        TextView marqueBlocRC = findViewById(R.id.marqueBlocRC);
		TextView ouBlocRC = findViewById(R.id.ouBlocRC);
		TextView titleMarque = findViewById(R.id.titleMarque);
		TextView titleReference = findViewById(R.id.titleReference);
		TextView titleComment = findViewById(R.id.titleComment);

		titleRC.setText(langageManager.insererTexte(25, langue, langue).toString());
        refBlocRC.setText(langageManager.insererTexte(1, langue, langue).toString());
        marqueBlocRC.setText(langageManager.insererTexte(14, langue, langue).toString());
		ouBlocRC.setText(langageManager.insererTexte(117, langue, langue).toString());
		titleMarque.setText(langageManager.insererTexte(14, langue, langue).toString());
		titleReference.setText(langageManager.insererTexte(30, langue, langue).toString());
		titleComment.setText(langageManager.insererTexte(7, langue, langue).toString());
    }

}
