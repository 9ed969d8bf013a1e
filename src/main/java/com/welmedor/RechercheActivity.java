/*
 * Shows the results of a search for one word in three tabs: references, vehicles and
 * correspondances. Each tab is filled from RechercheManager queries and paged 50 rows at a time.
 * onCreate opens the language, filter and search managers, reads the word from the launching
 * intent and counts the matches of each kind with afficheNombres. It then shows the reference tab,
 * or the vehicle tab when no reference matches. Tab clicks reset the paging fields and call the
 * matching affiche method, which rebuilds its list; the more button moves offset and nextLimit
 * forward and calls the matching more method, which adds rows to the list already shown. Tapping a
 * row opens ficheTechnique or pageVehicule2, and onDestroy closes the three managers.
 */
package com.welmedor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmedor.model.Correspondance;
import com.welmedor.model.Filtre;
import com.welmedor.model.FiltreManager;
import com.welmedor.model.LangageManager;
import com.welmedor.model.RechercheManager;
import com.welmedor.model.Session;
import com.welmedor.model.VehiculeMoteur;

import java.util.List;

public class RechercheActivity extends BaseActivity {

	/**
	 * Intent extra key under which the launching screen passes the search word; onCreate reads it
	 * into mWord and copies it into the search field.
	 */
	public static final String EXTRA_WORD = "word";

	// Titre de la page
	TextView titleView;

	// VIEW CONTENANT LA MISE EN FORME DES ELEMENTS D'UNE LISTE
	View referenceRow;
	/**
	 * Like referenceRow and vehiculeRow, this holds only the row most recently inflated by an
	 * affiche or more method; each row carries its own click listener, so these fields serve only
	 * as working variables while a list is built.
	 */
	View correspondanceRow;
	View vehiculeRow;

	// BOOLEEN
	Boolean correspondanceMode, vehiculeMode, referenceMode;

	// NOMBRE TOTAL D'ELEMENTS (CORRESPONDANCE, VEHICULE, REFERENCE)
	int correspondanceCount;
	int vehiculeCount;
	int referenceCount;

	// OFFSET POUR POUVOIR AFFICHER UNE PAGE
	int offset;
	// LIMITE DE LA PAGE ACTUELLE
	int pageLimit;
	// NOUVELLE LIMITE APRES RECLIQUE SUR LE BOUTON SUIVANT
	int nextLimit;

	// ONGLET
	LinearLayout referenceTab;
	LinearLayout vehiculeTab;
	LinearLayout correspondanceTab;
	/**
	 * The three list containers; each affiche method sets one to VISIBLE and the other two to
	 * GONE, so only the selected tab's list shows.
	 */
	LinearLayout referenceList;
	LinearLayout vehiculeList;
	LinearLayout correspondanceList;
	/**
	 * Tab labels: white on the selected tab and orange on the other two.
	 */
	TextView correspondanceLabel;
	TextView referenceLabel;
	TextView vehiculeLabel;

	// MANAGER POUR INTERROGER LA BASE
	RechercheManager rechercheManager;
	/**
	 * Shared by every row builder: recupDonnee loads a filter by its reference and getValnStatut
	 * then reports that filter's status, so the two calls must stay paired for each row.
	 */
	FiltreManager filtreManager;

	/**
	 * Shown only while the current tab has rows beyond those already loaded; hidden when the count
	 * fits one page or when the last page has been reached.
	 */
	Button moreButton;
	/**
	 * Search word passed to every rechercheManager query; set once in onCreate.
	 */
	private String mWord;

	//SCROLL VIEW
	ScrollView scrollView;

	//WEB VIEW
	WebView webView;

	//GESTION SESSION ET TRADUCTION
	private LangageManager langageManager;
	/**
	 * Holds the interface language and the page name recorded before a row opens another screen.
	 */
	private Session session;

	/**
	 *
	 * Displays the correspondances of the current page, replacing the
	 * content of their list
	 */
	public void afficheCorrespondance() {
		//VISIBILITE ET ONGLET DES DIFFERENTES LISTES
		correspondanceList.setVisibility(View.VISIBLE);
		vehiculeList.setVisibility(View.GONE);
		referenceList.setVisibility(View.GONE);
		
		// The selected tab gets a solid orange (245, 131, 34) background and the others the
		// gradient drawable; afficheReference and afficheVehicule use the same scheme.
		correspondanceTab.setBackgroundColor(Color.argb(255, 245, 131, 34));
		referenceTab.setBackgroundResource(R.drawable.bg_degrade_btn);
		vehiculeTab.setBackgroundResource(R.drawable.bg_degrade_btn);
		
		correspondanceLabel.setTextColor(Color.WHITE);
		referenceLabel.setTextColor(Color.argb(255, 245, 131, 34));
		vehiculeLabel.setTextColor(Color.argb(255, 245, 131, 34));
		
		// Fetches pageLimit rows starting at offset, which the caller sets beforehand, e.g. offset
		// 0 and pageLimit 50 when 120 correspondances exist.
		final List<Correspondance> items = rechercheManager.recupCorrespondance(mWord,
				offset, pageLimit);
		
		LinearLayout listView = (LinearLayout) findViewById(R.id.lv_corresp);
		// Clearing first makes this a full redraw, so returning to the tab shows page one again
		// instead of adding to earlier rows.
		listView.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			// z captures the loop index for the listener, which reads the final items list only
			// when the row is tapped.
			final int z = i;
			final LayoutInflater inflater = this.getLayoutInflater();
			correspondanceRow = inflater.inflate(R.layout.search_row_corresp,
					null);

			correspondanceRow.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// A correspondance without a reference has no technical sheet to open, so
					// tapping it does nothing.
					if (!items.get(z).getRef().equals("")) {
						session.setPage("RechercheACtivity");
						Intent intent = new Intent(RechercheActivity.this,
								ficheTechnique.class);
						intent.putExtra("REF_FILTRE", items.get(z).getRef());
						startActivity(intent);
					}
				}
			});
			
			// A row with an empty brand, or an empty brand reference, hides that whole layout
			// block instead of showing an empty label.
			if(items.get(i).getMarque().equals("")){
				LinearLayout lt_marque = (LinearLayout) correspondanceRow.findViewById(R.id.marque_lt);
				lt_marque.setVisibility(View.GONE);
			}
			if(items.get(i).getRefMarque().equals("")){
				LinearLayout le_remplace = (LinearLayout) correspondanceRow.findViewById(R.id.remplace_le);
				le_remplace.setVisibility(View.GONE);
			}
			
			TextView textView = (TextView) correspondanceRow.findViewById(R.id.filtre);
			textView.setText(items.get(i).getRef());

			// recupDonnee must run before getValnStatut, which reads the status just loaded for
			// this reference; an "NC" status puts the alert icon to the right of the reference.
			filtreManager.recupDonnee(items.get(i).getRef());
			if (filtreManager.getValnStatut().equals("NC")) {
				textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.icon_alert, 0);
			}

			TextView marqueText = (TextView) correspondanceRow
					.findViewById(R.id.marque);
			marqueText.setText(items.get(i).getMarque());
			TextView refMarqueText = (TextView) correspondanceRow
					.findViewById(R.id.ref_marque);
			refMarqueText.setText(items.get(i).getRefMarque());

			// After removeAllViews, inserting at index i keeps the rows in query order.
			listView.addView(correspondanceRow, i);

		}
	}

	/**
	 *
	 * Displays the references of the current page, replacing the content of
	 * their list
	 */
	public void afficheReference() {
		// Looks the views up by id instead of using the fields, because onCreate calls this method
		// before it assigns referenceTab, vehiculeTab and correspondanceTab; these locals shadow
		// the fields.
		LinearLayout referenceList = (LinearLayout) findViewById(R.id.lv_reference);
		LinearLayout vehiculeList = (LinearLayout) findViewById(R.id.lv_vehicule);
		LinearLayout correspondanceList = (LinearLayout) findViewById(R.id.lv_corresp);
		TextView correspondanceLabel = (TextView) findViewById(R.id.txt_correspondance);
		TextView referenceLabel = (TextView) findViewById(R.id.txt_reference);
		TextView vehiculeLabel = (TextView) findViewById(R.id.txt_vehicule);
		
		referenceList.setVisibility(View.VISIBLE);
		vehiculeList.setVisibility(View.GONE);
		correspondanceList.setVisibility(View.GONE);
		
		LinearLayout referenceTab = (LinearLayout) findViewById(R.id.layout_reference);
		LinearLayout vehiculeTab = (LinearLayout) findViewById(R.id.layout_vehicule);
		LinearLayout correspondanceTab = (LinearLayout) findViewById(R.id.layout_correspondances);
		
		referenceTab.setBackgroundColor(Color.argb(255, 245, 131, 34));
		correspondanceTab.setBackgroundResource(R.drawable.bg_degrade_btn);
		vehiculeTab.setBackgroundResource(R.drawable.bg_degrade_btn);
		
		referenceLabel.setTextColor(Color.WHITE);
		 
		correspondanceLabel.setTextColor(Color.argb(255, 245, 131, 34));
		vehiculeLabel.setTextColor(Color.argb(255, 245, 131, 34));
		
		// Same paging contract as afficheCorrespondance: pageLimit rows from offset, the list
		// cleared before rows are added.
		final List<Filtre> items = rechercheManager.recupReference(mWord, offset,
				pageLimit);
		LinearLayout listView = (LinearLayout) findViewById(R.id.lv_reference);
		listView.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			final int z = i;
			final LayoutInflater inflater = this.getLayoutInflater();
			referenceRow = inflater.inflate(R.layout.search_row_refererence,null);
			referenceRow.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					session.setPage("RechercheACtivity");
					Intent intent = new Intent(RechercheActivity.this, ficheTechnique.class);
					intent.putExtra("REF_FILTRE", items.get(z).getRef());
					startActivity(intent);
				}
			});
			
			TextView ref = (TextView) referenceRow.findViewById(R.id.filtre);
			ref.setText(String.valueOf(items.get(i).getRef()));

			filtreManager.recupDonnee(items.get(i).getRef());
			if (filtreManager.getValnStatut().equals("NC")) {
				ref.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.icon_alert, 0);
			}

			TextView rep = (TextView) referenceRow.findViewById(R.id.repere);
			
			// Maps the one-letter repere code to a filter type label; any other code leaves the
			// text as the row layout defines it.
			if (items.get(i).getRepere().equals("A"))
				rep.setText("Filtre a Air");
			else if (items.get(i).getRepere().equals("C"))
				rep.setText("Filtre a Habitacle");
			else if (items.get(i).getRepere().equals("G"))
				rep.setText("Filtre a Gasoile");
			else if (items.get(i).getRepere().equals("L"))
				rep.setText("Filtre a Huile");
			else if (items.get(i).getRepere().equals("H"))
				rep.setText("Filtre a Hydraulique");
			else if (items.get(i).getRepere().equals("P"))
				rep.setText("Filtre a Essence");

			TextView stat = (TextView) referenceRow.findViewById(R.id.statut);
			// Status "A" shows the abandon date and "D" hides the replacement block. Any other
			// status is treated as a replacement: for example "R 12345" has "R " replaced by a
			// space, giving "Remplacé par  12345 le " followed by the date. A two-character status
			// goes through the "R SGP" replacement instead.
			if (items.get(i).getStatut().equals("A")) {
				stat.setText("Abandonnée le "+ items.get(i).getDate());
			} else {
				if (items.get(i).getStatut().equals("D")) {
					LinearLayout le_remplace = (LinearLayout) referenceRow.findViewById(R.id.remplace_le);
					le_remplace.setVisibility(View.GONE);
				} else {
					stat.setText("Remplacé par " + (items.get(i).getStatut()
							.length() == 2 ? items.get(i).getStatut()
							.replace("R SGP", " ") : items.get(i)
							.getStatut().replace("R ", " "))
							+ " le " + items.get(i).getDate());
				}
			}
			
			listView.addView(referenceRow, i);
		}
	}

	/**
	 *
	 * Displays the vehicules of the current page, replacing the content of
	 * their list
	 */
	public void afficheVehicule() {
		// Looks up its views by id like afficheReference, so it does not depend on the tab fields
		// being assigned.
		LinearLayout referenceList = (LinearLayout) findViewById(R.id.lv_reference);
		LinearLayout vehiculeList = (LinearLayout) findViewById(R.id.lv_vehicule);
		LinearLayout correspondanceList = (LinearLayout) findViewById(R.id.lv_corresp);
		TextView correspondanceLabel = (TextView) findViewById(R.id.txt_correspondance);
		TextView referenceLabel = (TextView) findViewById(R.id.txt_reference);
		TextView vehiculeLabel = (TextView) findViewById(R.id.txt_vehicule);
		 
		vehiculeList.setVisibility(View.VISIBLE);
		correspondanceList.setVisibility(View.GONE);
		referenceList.setVisibility(View.GONE);
		
		LinearLayout referenceTab = (LinearLayout) findViewById(R.id.layout_reference);
		LinearLayout vehiculeTab = (LinearLayout) findViewById(R.id.layout_vehicule);
		LinearLayout correspondanceTab = (LinearLayout) findViewById(R.id.layout_correspondances);
		
		vehiculeTab.setBackgroundColor(Color.argb(255, 245, 131, 34));
		referenceTab.setBackgroundResource(R.drawable.bg_degrade_btn);
		correspondanceTab.setBackgroundResource(R.drawable.bg_degrade_btn);
		
		vehiculeLabel.setTextColor(Color.WHITE);
		referenceLabel.setTextColor(Color.argb(255, 245, 131, 34));
		correspondanceLabel.setTextColor(Color.argb(255, 245, 131, 34));
		
		final List<VehiculeMoteur> items = rechercheManager.recupvehicule(mWord, offset,
				pageLimit);
		LinearLayout listView = (LinearLayout) findViewById(R.id.lv_vehicule);
		listView.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			final int z = i;
			final LayoutInflater inflater = this.getLayoutInflater();
			vehiculeRow = inflater.inflate(R.layout.search_row_vehicule, null);
			// The target screen gets only brand and model, so vehicles that differ only by engine
			// open the same page.
			vehiculeRow.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					session.setPage("RechercheACtivity");
					Intent intent = new Intent(RechercheActivity.this, pageVehicule2.class);
					intent.putExtra("REF_MARQUE", String.valueOf(items.get(z).getMarque()));
					intent.putExtra("REF_MODELE", String.valueOf(items.get(z).getModele()));
					startActivity(intent);
				}
			});
			
			TextView textView = (TextView) vehiculeRow.findViewById(R.id.Modele);
			textView.setText(items.get(i).getModele());

			TextView marqueText = (TextView) vehiculeRow.findViewById(R.id.marque);
			marqueText.setText(items.get(i).getMarque());
			TextView moteurText = (TextView) vehiculeRow.findViewById(R.id.Moteur);
			moteurText.setText(items.get(i).getMoteur());
			TextView cylindreeText = (TextView) vehiculeRow.findViewById(R.id.cylindree);
			cylindreeText.setText(items.get(i).getCylindree());
			TextView puissanceText = (TextView) vehiculeRow.findViewById(R.id.puissance);
			puissanceText.setText(items.get(i).getPuissance());
			TextView debutText = (TextView) vehiculeRow.findViewById(R.id.date);
			debutText.setText(items.get(i).getDebut());

			listView.addView(vehiculeRow, i);
		}
	}

	/**
	 *
	 * Count references, vehicules, correspondances and display its number in
	 * its tab
	 */
	public void afficheNombres() {
		// Each count fetches the full unpaged result list and keeps its size; every paging
		// decision uses these counts, so this must run before any affiche or more method.
		referenceCount = rechercheManager.showReference(mWord).size();
		TextView nbr_ref = (TextView) findViewById(R.id.nbr_ref);
		// The count appears in parentheses in its tab, e.g. "(120)".
		nbr_ref.setText("(" + referenceCount + ")");

		correspondanceCount = rechercheManager.showCorrespondance(mWord).size();
		TextView nbr_corresp = (TextView) findViewById(R.id.nbr_corresp);
		nbr_corresp.setText("(" + correspondanceCount + ")");

		vehiculeCount = rechercheManager.showvehicule(mWord).size();
		TextView nbr_vehicule = (TextView) findViewById(R.id.nbr_vehicule);
		nbr_vehicule.setText("(" + vehiculeCount + ")");
	}

	/**
	 *
	 * Adds the correspondances of the next page to their list
	 */
	public void moreCorrespondance() {
		// Called by the more button after offset has moved forward, so it returns the next slice;
		// unlike afficheCorrespondance it does not clear the list.
		final List<Correspondance> items = rechercheManager.recupCorrespondance(mWord,
				offset, pageLimit);
		LinearLayout listView = (LinearLayout) findViewById(R.id.lv_corresp);

		for (int i = 0; i < items.size(); i++) {
			final int z = i;
			final LayoutInflater inflater = this.getLayoutInflater();
			correspondanceRow = inflater.inflate(R.layout.search_row_corresp,
					null);
			correspondanceRow.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// As on the first page, a row with an empty reference opens nothing.
					if (!items.get(z).getRef().equals("")) {
						session.setPage("RechercheACtivity");
						Intent intent = new Intent(RechercheActivity.this,
								ficheTechnique.class);
						intent.putExtra("REF_FILTRE", items.get(z).getRef());
						startActivity(intent);
					}
				}
			});
			TextView textView = (TextView) correspondanceRow.findViewById(R.id.filtre);
			textView.setText(items.get(i).getRef());

			TextView marqueText = (TextView) correspondanceRow.findViewById(R.id.marque);
			marqueText.setText(items.get(i).getMarque());
			TextView refMarqueText = (TextView) correspondanceRow.findViewById(R.id.ref_marque);
			refMarqueText.setText(items.get(i).getRefMarque());

			// addView at index i puts the new page's rows at positions 0 to n-1, ahead of the rows
			// already in the list; the more button's scroll to the top brings them into view.
			listView.addView(correspondanceRow, i);
		}
	}

	/**
	 *
	 * Adds the references of the next page to their list
	 */
	public void moreReference() {
		// Fetches the slice at the current offset and builds each row the same way
		// afficheReference does, including the NC icon and the status text.
		final List<Filtre> items = rechercheManager.recupReference(mWord, offset,
				pageLimit);
		LinearLayout listView = (LinearLayout) findViewById(R.id.lv_reference);

		for (int i = 0; i < items.size(); i++) {
			final int z = i;
			final LayoutInflater inflater = this.getLayoutInflater();
			referenceRow = inflater .inflate(R.layout.search_row_refererence, null);
			referenceRow.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					session.setPage("RechercheACtivity");
					Intent intent = new Intent(RechercheActivity.this, ficheTechnique.class);
					intent.putExtra("REF_FILTRE", items.get(z).getRef());
					startActivity(intent);
				}
			});

			TextView ref = (TextView) referenceRow.findViewById(R.id.filtre);
			ref.setText(String.valueOf(items.get(i).getRef()));

			filtreManager.recupDonnee(items.get(i).getRef());
			if (filtreManager.getValnStatut().equals("NC")) {
				ref.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.icon_alert, 0);
			}

			TextView rep = (TextView) referenceRow.findViewById(R.id.repere);
			
			if (items.get(i).getRepere().equals("A"))
				rep.setText("Filtre a Air");
			else if (items.get(i).getRepere().equals("C"))
				rep.setText("Filtre a Habitacle");
			else if (items.get(i).getRepere().equals("G"))
				rep.setText("Filtre a Gasoile");
			else if (items.get(i).getRepere().equals("L"))
				rep.setText("Filtre a Huile");
			else if (items.get(i).getRepere().equals("H"))
				rep.setText("Filtre a Hydraulique");
			else if (items.get(i).getRepere().equals("P"))
				rep.setText("Filtre a Essence");

			TextView stat = (TextView) referenceRow.findViewById(R.id.statut);
			if (items.get(i).getStatut().equals("A")) {
				stat.setText("Abandonnée le "+ items.get(i).getDate());
			} else {
				if (items.get(i).getStatut().equals("D")) {
					LinearLayout le_remplace = (LinearLayout) referenceRow
							.findViewById(R.id.remplace_le);
					le_remplace.setVisibility(View.GONE);
				} else {
					stat.setText("Remplacé par " + (items.get(i).getStatut()
							.length() == 2 ? items.get(i).getStatut()
							.replace("R SGP", " ") : items.get(i)
							.getStatut().replace("R ", " "))
							+ " le " + items.get(i).getDate());
				}
			}
			// Like the other more methods, inserts the new rows ahead of the ones already shown.
			listView.addView(referenceRow, i);
		}
	}

	/**
	 *
	 * Adds the vehicules of the next page to their list
	 */
	public void moreVehicule() {
		// Fetches the next vehicle slice at the advanced offset; rows and their click target match
		// afficheVehicule.
		final List<VehiculeMoteur> items = rechercheManager.recupvehicule(mWord, offset,
				pageLimit);
		LinearLayout listView = (LinearLayout) findViewById(R.id.lv_vehicule);

		for (int i = 0; i < items.size(); i++) {
			final int z = i;
			final LayoutInflater inflater = this.getLayoutInflater();
			vehiculeRow = inflater.inflate(R.layout.search_row_vehicule, null);
			vehiculeRow.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					session.setPage("RechercheACtivity");
					Intent intent = new Intent(RechercheActivity.this,
							pageVehicule2.class);
					intent.putExtra("REF_MARQUE", String.valueOf(items.get(z).getMarque()));
					intent.putExtra("REF_MODELE", String.valueOf(items.get(z).getModele()));
					startActivity(intent);
				}
			});
			TextView textView = (TextView) vehiculeRow.findViewById(R.id.Modele);
			textView.setText(items.get(i).getModele());

			TextView marqueText = (TextView) vehiculeRow
					.findViewById(R.id.marque);
			marqueText.setText(items.get(i).getMarque());
			TextView moteurText = (TextView) vehiculeRow
					.findViewById(R.id.Moteur);
			moteurText.setText(items.get(i).getMoteur());
			TextView cylindreeText = (TextView) vehiculeRow
					.findViewById(R.id.cylindree);
			cylindreeText.setText(items.get(i).getCylindree());
			TextView puissanceText = (TextView) vehiculeRow
					.findViewById(R.id.puissance);
			puissanceText.setText(items.get(i).getPuissance());
			TextView debutText = (TextView) vehiculeRow.findViewById(R.id.date);
			debutText.setText(items.get(i).getDebut());

			// New vehicle rows also go to the front of the list.
			listView.addView(vehiculeRow, i);
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recherche);
		
		// Small and normal screens are locked to portrait; large and extra-large screens keep the
		// default orientation.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL || ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} 
	
		// backButton and searchGeneralField are not declared in this class, so they come from
		// BaseActivity.
		backButton = (Button) super.findViewById(R.id.retourbtn);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				RechercheActivity.this.finish();
			}
		});

		titleView = (TextView) super.findViewById(R.id.textGrandTitre);
		titleView.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				RechercheActivity.this.finish();
			}
		});
		// Both views are hidden but keep their finish listeners.
		backButton.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.INVISIBLE);

		scrollView = (ScrollView) super.findViewById(R.id.scrollBase);

		//TRADUCTION ET SESSION
		langageManager = new LangageManager(getApplicationContext());
		// Must be opened before traduction, which reads the tab labels through it.
		langageManager.open();

		session = new Session(getApplicationContext());
		// An empty stored language falls back to "FR" before traduction reads it.
		if(session.getlangue().equals("")){
			session.setlangue("FR");
		}
		traduction();
		
		// Both managers must be open before afficheNombres and the affiche methods query them.
		filtreManager = new FiltreManager(this);
		filtreManager.open();

		rechercheManager = new RechercheManager(getApplicationContext());
		rechercheManager.open();

		// getStringExtra returns null when the launching intent carries no word.
		mWord = getIntent().getStringExtra(EXTRA_WORD);

		searchGeneralField = (EditText) super.findViewById(R.id.searchGeneral);
		searchGeneralField.setText(mWord);

		referenceList = (LinearLayout) findViewById(R.id.lv_reference);
		vehiculeList = (LinearLayout) findViewById(R.id.lv_vehicule);
		correspondanceList = (LinearLayout) findViewById(R.id.lv_corresp);
		correspondanceLabel = (TextView) findViewById(R.id.txt_correspondance);
		referenceLabel = (TextView) findViewById(R.id.txt_reference);
		vehiculeLabel = (TextView) findViewById(R.id.txt_vehicule);
		
		// Exactly one mode flag is true after every assignment; the more button uses it to choose
		// which list to extend.
		referenceMode = true;
		correspondanceMode = vehiculeMode = false;

		offset = 0;
		moreButton = (Button) findViewById(R.id.more);

		// The counts must be known before pageLimit is chosen below.
		afficheNombres();

		LinearLayout lv_reference = (LinearLayout) findViewById(R.id.lv_reference);
		lv_reference.setVisibility(View.VISIBLE);

		// Under 50 matches the whole list fits on one page, so pageLimit equals the count and the
		// more button is hidden; at 50 or more the first page holds 50 rows and the button shows.
		if (referenceCount < 50) {
			pageLimit = referenceCount;
			afficheReference();
			moreButton.setVisibility(View.GONE);
		} else {
			pageLimit = 50;
			afficheReference();
			moreButton.setVisibility(View.VISIBLE);
		}

		// nextLimit is the end of the last loaded page: it starts at 50 and grows by 50 on each
		// more click.
		nextLimit = 50;
		referenceTab = (LinearLayout) findViewById(R.id.layout_reference);
		vehiculeTab = (LinearLayout) findViewById(R.id.layout_vehicule);
		correspondanceTab = (LinearLayout) findViewById(R.id.layout_correspondances);

		// Each tab listener sets its mode flag, rewinds offset to 0, applies the same first-page
		// rule and resets nextLimit before its list is shown.
		referenceTab.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				referenceMode = true;
				correspondanceMode = vehiculeMode = false;
				offset = 0;
				if (referenceCount < 50) {
					pageLimit = referenceCount;
					afficheReference();
					moreButton.setVisibility(View.GONE);
				} else {
					pageLimit = 50;
					afficheReference();
					moreButton.setVisibility(View.VISIBLE);
				}
				nextLimit = 50;
			}
		});

		vehiculeTab.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				referenceMode = false;
				vehiculeMode = true;
				correspondanceMode = false;
				offset = 0;
				if (vehiculeCount < 50) {
					pageLimit = vehiculeCount;
					afficheVehicule();
					moreButton.setVisibility(View.GONE);
				} else {
					pageLimit = 50;
					afficheVehicule();
					moreButton.setVisibility(View.VISIBLE);
				}
				nextLimit = 50;
			}
		});

		correspondanceTab.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vehiculeMode = referenceMode = false;
				correspondanceMode = true;
				offset = 0;
				if (correspondanceCount < 50) {
					pageLimit = correspondanceCount;
					afficheCorrespondance();
					moreButton.setVisibility(View.GONE);
				} else {
					pageLimit = 50;
					afficheCorrespondance();
					moreButton.setVisibility(View.VISIBLE);
				}
				nextLimit = 50;
			}
		});

		// Final choice of the starting tab: with no reference match the vehicle tab is shown, and
		// the mode flags now point the more button at vehicles.
		if (referenceCount == 0) {
			// aucune reference : l'onglet vehicule est affiche
			referenceMode = false;
			vehiculeMode = true;
			if (vehiculeCount >= 50) {
				pageLimit = 50;
				afficheVehicule();
				moreButton.setVisibility(View.VISIBLE);
			} else {
				pageLimit = vehiculeCount;
				afficheVehicule();
				moreButton.setVisibility(View.GONE);
			}
		} else {
			if (referenceCount >= 50) {
				pageLimit = 50;
				afficheReference();
				moreButton.setVisibility(View.VISIBLE);
			} else {
				pageLimit = referenceCount;
				afficheReference();
				moreButton.setVisibility(View.GONE);
			}
		}

		nextLimit = 50;

		// With 120 references, the first click sets offset 50 and nextLimit 100; that is not over
		// 120, so 50 more rows load. The second click sets offset 100 and nextLimit 150, which is
		// over 120, so pageLimit becomes 120 - (150 - 50) = 20 and the button hides.
		moreButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				scrollView.fullScroll(View.FOCUS_UP);
				offset += 50;
				nextLimit += 50;

				if (referenceMode) {
					if (nextLimit > referenceCount) {
						pageLimit = referenceCount - (nextLimit - 50);
						moreButton.setVisibility(View.GONE);
					}
					moreReference();
				} else if (correspondanceMode) {
					if (nextLimit > correspondanceCount) {
						pageLimit = correspondanceCount - (nextLimit - 50);
						moreButton.setVisibility(View.GONE);
					}
					moreCorrespondance();
				} else if (vehiculeMode) {
					if (nextLimit > vehiculeCount) {
						pageLimit = vehiculeCount - (nextLimit - 50);
						moreButton.setVisibility(View.GONE);
					}
					moreVehicule();
				}
			}
		});

		// The web view from the shared layout stays hidden on this screen.
		webView = (WebView) super.findViewById(R.id.web);
		webView.setVisibility(View.GONE);
	}

	/**
	 * Hides the keyboard on screen touch
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when some view holds focus; returning true consumes the
		// touch.
		if (getCurrentFocus() != null && imm != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					0);
		}
		return true;
	}

	/**
	 * Closes the database handles that the three managers of this screen hold.
	 */
	@Override
	protected void onDestroy() {
		// Closes the managers opened in onCreate; after this no affiche or more method can query
		// them.
		super.onDestroy();
		langageManager.close();
		filtreManager.close();
		rechercheManager.close();
	}
	
	public void traduction()
	{
		// Runs from onCreate once the session language is set and langageManager is open; the tab
		// labels are set only here, so they follow a language change only if this runs again.
		String langue = session.getlangue();
		TextView referenceTxt = (TextView) findViewById(R.id.txt_reference);
		TextView vehiculeTxt = (TextView) findViewById(R.id.txt_vehicule);
		TextView correspondanceTxt = (TextView) findViewById(R.id.txt_correspondance);
		// identifiants des textes traduits des onglets
		referenceTxt.setText(langageManager.insererTexte(188, langue, langue).toString());
		vehiculeTxt.setText(langageManager.insererTexte(18, langue, langue).toString());
		correspondanceTxt.setText(langageManager.insererTexte(185, langue, langue).toString());
		
	}

}
