/*
 * Builds a shared shell for the app's screens. setContentView places each subclass layout inside a
 * base drawer layout that also holds a toolbar, a general search bar, a footer of four shortcut
 * zones and a side drawer whose header carries more links and a second search field. All labels
 * come from LangageManager lookups keyed by number and by the language code kept in Session, which
 * setContentView sets to "GB" when empty, before anything is translated. Drawer menu taps reuse
 * the toolbar routing in onOptionsItemSelected, while header links start in-app screens or open
 * web pages chosen from the language code. Starting the scanner goes through launchActivity, which
 * first asks for the camera permission and resumes in onRequestPermissionsResult.
 */
package com.welmedor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welmedor.model.LangageManager;
import com.welmedor.model.Session;
import com.google.android.material.navigation.NavigationView;

/**
 * Subclasses must call setContentView(int) with their own layout, because nearly every member here
 * relies on the views, the session and the language manager that this call creates.
 */
public abstract class BaseActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {


    private static String TAG = BaseActivity.class.getSimpleName();
    /**
     * Request code passed to requestPermissions in launchActivity and matched in
     * onRequestPermissionsResult; results for any other code are ignored there.
     */
    private static final int ZXING_CAMERA_PERMISSION = 1;

    /**
     * Activity class held while the camera permission dialog is open, so that
     * onRequestPermissionsResult can start it once access is granted; every call to launchActivity
     * made while the permission is missing overwrites it.
     */
    private Class<?> pendingActivityClass;

    /**
     * Kept in step with the drawer by the listener that setupNavigation registers; the header
     * button wired in setContentView reads it to decide between opening and closing.
     */
    Boolean drawerOpen= false;
    private ActionBarDrawerToggle drawerToggle;


    /**
     * Root view inflated from activity_base in setContentView. The subclass layout is placed
     * inside its activity_content frame, and every shared view is looked up from it.
     */
    private DrawerLayout fullLayout;
    FrameLayout contentFrame;
    /**
     * Header view 0 of the navigation drawer; the link texts and the drawer search field are found
     * inside it rather than in fullLayout.
     */
    View navHeader;

    Button backButton;
    NavigationView navigationView;
    /**
     * Holds the id of the last drawer menu item, stored in onNavigationItemSelected before the
     * item is routed.
     */
    private int selectedNavItemId;

    /**
     * Search field in the base layout; its focus listener drives screenOverlay and its hint.
     */
    EditText searchGeneralField;
    Button searchButton;

    Toolbar toolbar;
    /**
     * Created in setContentView; supplies the language code for every text lookup and the update
     * flags that choose the settings footer icon.
     */
    private Session session;

    EditText navSearchField;
    Button drawerButton;


    /**
     * Drawer header links, looked up from navHeader in setContentView. The click handlers below
     * and scan each highlight their own link and reset the other eight to the default colours.
     */
    TextView newsAvailableNavText;
    TextView videoNavText;
    TextView scanNavText;
    TextView cabinNavText;
    TextView vehiculeNavText;
    TextView correspondenceNavText;
    TextView formeNavText;
    TextView referenceNavText;
    TextView newsNavText;

    TextView titleText;

    /**
     * Opened in setContentView before any insererTexte call; every label, hint and toast text in
     * this class comes from it.
     */
    private LangageManager langageManager;

    /**
     * Overlay made visible while the general search field has focus; tapping it hides the keyboard
     * and hides the overlay again.
     */
    LinearLayout screenOverlay;

    private static final int RESULT_SETTINGS=1;

    String cachedText;


    ImageView messageIcon;
    /**
     * Footer icons that a tap swaps to a pressed image and restores one second later.
     * settingsFooterIcon and settingsNavIcon are both looked up from R.id.paramF, so they refer to
     * the same view.
     */
    ImageView homeFooterIcon;
    ImageView infoIcon;
    ImageView settingsNavIcon;
    ImageView settingsFooterIcon;

    /**
     * Shared listener that maps four header link ids to their screens and ignores any other view.
     * This class attaches it to no view, so it acts only where a view is given it as its click
     * listener.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.nhForme:
                    intent = new Intent(getApplicationContext(), Forme.class);
                    break;
                case R.id.nhReference:
                    intent = new Intent(getApplicationContext(), ficheTechnique.class);
                    break;
                case R.id.nhVehicule:
                    intent = new Intent(getApplicationContext(), VehiculeContaintActivity.class);
                    break;
                case R.id.nhtCorrespondance:
                    intent = new Intent(getApplicationContext(), CorrespondanceActivity.class);
                    break;
                // Any other id returns before startActivity, so a click from an unlisted view
                // starts nothing.
                default:
                    return;
            }
            startActivity(intent);
        }
    };


    /**
     * Called at the end of setContentView, after toolbar, fullLayout and navigationView are
     * assigned, since each of them is used here.
     */
    protected void setupNavigation() {

        navigationView.setNavigationItemSelectedListener(this);
        // Forwards drawer open and close events to the overridable onDrawerOpened and
        // onDrawerClosed, which keep drawerOpen current.
        fullLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                BaseActivity.this.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                BaseActivity.this.onDrawerClosed(drawerView);
            }
        });
        // A subclass that returns true gets a toggle bound to the toolbar, and syncState makes its
        // icon match the drawer's present state. Otherwise the Up arrow is enabled only when
        // showHomeUpButton is true and an action bar exists.
        if (useDrawerToggle()) { // use the hamburger menu
            drawerToggle =
                new ActionBarDrawerToggle(this,
                        fullLayout,
                        toolbar,
                        R.string.openDrawer,
                        R.string.closeDrawer);
            // In DrawerLayout, setDrawerListener only replaces a listener set by an earlier
            // setDrawerListener, so the forwarding listener added above keeps receiving events.
            fullLayout.setDrawerListener(drawerToggle);
            drawerToggle.syncState();

        } else if (showHomeUpButton() && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Hook for subclasses. It is false by default, so the base shell opens the drawer with the
     * header button from setContentView rather than with a toolbar toggle.
     */
    protected boolean useDrawerToggle() {
        return false;
    }

    /**
     * Hook that is consulted only when useDrawerToggle returns false; true by default.
     */
    protected boolean showHomeUpButton() {
        return true;
    }

    /**
     * Starts cls directly when the camera permission is already granted; otherwise it stores cls,
     * asks for the permission and leaves the start to onRequestPermissionsResult. The check runs
     * for every class passed, not only the scanner.
     */
    public void launchActivity(Class<?> cls) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            pendingActivityClass = cls;

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    ZXING_CAMERA_PERMISSION);

        } else {

            // The intent is built with the activity as context, so the new screen joins this task
            // like the other starts in this class.
            Intent intent = new Intent(this, cls);
            startActivity(intent);
        }
    }
    /**
     * Starts the activity that launchActivity kept once the camera permission has been granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the permission dialog is interrupted, so the length test
        // guards the index. A denial leaves the stored screen unstarted and shows no message.
        if (requestCode == ZXING_CAMERA_PERMISSION && pendingActivityClass != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, pendingActivityClass));
        }
    }

    /**
     * Public so subclasses can override it. An override that does not call super stops drawerOpen
     * from updating, and the header button then toggles the wrong way.
     */
    public void onDrawerClosed(View view) {
        drawerOpen = false;
    }

    public void onDrawerOpened(View view) {
        drawerOpen = true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Closes the drawer at the end edge before routing, so it is not left open behind the
        // screen that is started next.
        fullLayout.closeDrawer(GravityCompat.END);

        selectedNavItemId = item.getItemId();
        // The drawer menu reuses the toolbar routing. Both paths return true for the four known
        // items and otherwise return whatever the superclass returns.
        return onOptionsItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent i;

        // Each known item maps to one screen. Unknown ids go to the superclass and start nothing
        // here.
        switch (item.getItemId()) {

            case R.id.itm_contact:
                i = new Intent(this, Contact.class);
                break;
            case R.id.itm_home:
                i = new Intent(this, MainActivity.class);
                break;
            case R.id.itm_info:
                i = new Intent(this, Information.class);
                break;
            case R.id.itm_parametre:
                i = new Intent(this, Parametre.class);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // setFlags replaces any flags already on the intent. With CLEAR_TOP, if the target
        // activity is already in the task, the activities above it are finished instead of being
        // left under a new copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no view consumed. It hides the soft keyboard of the
        // focused view, if any, and always reports the event as handled.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return true;
    }


    /**
     * Highlights the scanner link, resets the other eight header links, then starts the scanner
     * through launchActivity so the camera permission is asked for first when needed. Its public
     * void signature with a single View parameter matches a click handler named from a layout.
     */
    public void scan (View view){

        // Selected state: text rgb(255,168,44) on white. Default state used for the rest: white
        // text on rgb(245,131,34).
        scanNavText.setTextColor(Color.rgb(255, 168, 44));
        scanNavText.setBackgroundColor(Color.WHITE);

        newsAvailableNavText.setBackgroundColor(Color.rgb(245, 131, 34));
        newsAvailableNavText.setTextColor(Color.WHITE);
        videoNavText.setBackgroundColor(Color.rgb(245, 131, 34));
        videoNavText.setTextColor(Color.WHITE);
        cabinNavText.setBackgroundColor(Color.rgb(245, 131, 34));
        cabinNavText.setTextColor(Color.WHITE);
        correspondenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
        correspondenceNavText.setTextColor(Color.WHITE);
        formeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
        formeNavText.setTextColor(Color.WHITE);
        referenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
        referenceNavText.setTextColor(Color.WHITE);
        newsNavText.setBackgroundColor(Color.rgb(245, 131, 34));
        newsNavText.setTextColor(Color.WHITE);
        vehiculeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
        vehiculeNavText.setTextColor(Color.WHITE);


        launchActivity(CodeBarScanner.class);

    }



    /**
     * Replaces the standard content view. The given layout is inflated into the activity_content
     * frame of the shared base layout, and only the base layout is handed to the superclass.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        fullLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base,null);
        navigationView = (NavigationView) fullLayout.findViewById(R.id.navigationView);

        langageManager = new LangageManager(getApplicationContext());
        // Opened before traduire and before every insererTexte call below, all of which depend on
        // it.
        langageManager.open();

        session = new Session(getApplicationContext());

        // An empty stored code is replaced by "GB" before any translation, so a first launch with
        // nothing stored uses "GB" for every lookup.
        if (session.getlangue().equals("")) {
             session.setlangue("GB");
        }

        // Depends on fullLayout, langageManager and session, so it must stay after the three
        // assignments above.
        this.traduire();

        settingsFooterIcon = (ImageView) fullLayout.findViewById(R.id.paramF);

        // An empty update flag is stored as "blanc". "blanc" shows footer_parametre and "rouge"
        // shows footer_rouge; any other value leaves the icon set by the layout.
        if(session.getUPDATE().equals("")) {
            session.setUPDATE("blanc");
        }
        if(session.getUPDATE().equals("blanc")) {
            settingsFooterIcon.setImageResource(R.drawable.footer_parametre);
        }
        else if(session.getUPDATE().equals("rouge")) {
            settingsFooterIcon.setImageResource(R.drawable.footer_rouge);
        }

        // Only writes the default "oui" when the flag is empty; the flag is not otherwise read in
        // this class.
        if(session.getAfficherUPDATE().equals("")) {
            session.setAfficherUPDATE("oui");
        }


        backButton = (Button) fullLayout.findViewById(R.id.retourbtn);

        searchGeneralField = (EditText)  fullLayout.findViewById(R.id.searchGeneral);

        Button homeButton = (Button) fullLayout.findViewById(R.id.btn_home);
        // Starts MainActivity with no flags, unlike the home menu item, which adds CLEAR_TOP.
        homeButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick (View v){

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        screenOverlay = (LinearLayout) fullLayout.findViewById(R.id.ecran);
        // Gaining focus shows the overlay and clears the hint. Losing focus restores the hint from
        // text 256, read in the language current at that moment.
        searchGeneralField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String langue = session.getlangue();

                if (!hasFocus) {
                    searchGeneralField.setHint(langageManager.insererTexte(256, langue,langue).toString());
                }
                else {

                    screenOverlay.setVisibility(View.VISIBLE);

                    searchGeneralField.setHint("");

                }
            }
        });

        // Catches a tap outside the search bar. It hides the keyboard, hides itself and clears the
        // field's focus, which makes the focus listener put the hint back.
        screenOverlay.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                screenOverlay.setVisibility(View.GONE);
                searchGeneralField.clearFocus();
                v.clearFocus();
                v.requestFocus();
            }
        });

        // The query is uppercased before it is passed as the "word" extra, so "brake" reaches
        // RechercheActivity as "BRAKE". A query of at most one character, such as "a", shows toast
        // text 1015 instead. Returning false lets the editor's default handling of the action run
        // as well.
        searchGeneralField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                String langue = session.getlangue();

                String wordSearch = String.valueOf(searchGeneralField.getText());

                String wordSearchUppercased = wordSearch.toUpperCase();

                if (wordSearch.equals("") || wordSearchUppercased.length() <= 1) {
                    String toastTxt = langageManager.insererTexte(1015, langue,langue).toString();
                    Toast.makeText(getApplicationContext(),toastTxt,Toast.LENGTH_SHORT).show();
                }


                else {

                    Intent i = new Intent(getApplicationContext(), RechercheActivity.class);
                    i.putExtra("word",wordSearchUppercased);
                    startActivity(i);
                }


                return false;
            }
        });


        searchButton = (Button) fullLayout.findViewById(R.id.btsearchgeneral);
        // Unlike the keyboard action above, the button rejects only an empty field, so a single
        // "a" is searched as "A".
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String wordSearch = String.valueOf(searchGeneralField.getText());
                String wordSearchUppercased = wordSearch.toUpperCase();

                if (wordSearch.equals("")) {
                    String langue = session.getlangue();
                    String toastTxt = langageManager.insererTexte(1015, langue,langue).toString();
                    Toast.makeText(getApplicationContext(),toastTxt,Toast.LENGTH_SHORT).show();
                } else {

                    Intent i = new Intent(getApplicationContext(), RechercheActivity.class);
                    i.putExtra("word", wordSearchUppercased);
                    startActivity(i);
                }
            }});

        // Title text 113 uses the language read after the "GB" default was applied above.
        titleText = (TextView)  fullLayout.findViewById(R.id.textGrandTitre);
        String langue = session.getlangue();
        titleText.setText(langageManager.insererTexte(113, langue,langue).toString());


        // Must be assigned before setupNavigation, which hands it to ActionBarDrawerToggle.
        toolbar = (Toolbar) fullLayout.findViewById(R.id.toolbar);

        toolbar.inflateMenu(R.menu.menu_main);

        // Its listener opens or closes the drawer on the right edge, depending on drawerOpen.
        drawerButton = (Button) fullLayout.findViewById(R.id.button);


        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle relies on drawerOpen, which the drawer listener registered in
                // setupNavigation keeps up to date.
                if (drawerOpen)
                    fullLayout.closeDrawer(Gravity.RIGHT);
                else fullLayout.openDrawer(Gravity.RIGHT);
            }});

        // Reports every click on the menu_main items as not handled; no routing happens in this
        // listener.
        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        return false;
                    }
                });



        contentFrame = (FrameLayout) fullLayout.findViewById(R.id.activity_content);

        navHeader = navigationView.getHeaderView(0);

        // attachToRoot true adds the subclass layout as a child of contentFrame, whose layout
        // parameters its root then uses.
        getLayoutInflater().inflate(layoutResID, contentFrame, true);

        // The superclass receives the whole base layout, so the subclass layout appears inside the
        // shared frame; setupNavigation runs only after this.
        super.setContentView(fullLayout);

        setupNavigation();

        // These views live in the drawer header, so they are looked up from navHeader and not from
        // fullLayout.
        navSearchField= (EditText) navHeader.findViewById(R.id.searchView);
        Button navSearchButton = (Button) navHeader.findViewById(R.id.btn_searchNav);
        vehiculeNavText = (TextView) navHeader.findViewById(R.id.nhVehicule);
        correspondenceNavText = (TextView) navHeader.findViewById(R.id.nhtCorrespondance);
        formeNavText = (TextView) navHeader.findViewById(R.id.nhForme);
        referenceNavText = (TextView) navHeader.findViewById(R.id.nhReference);
        newsNavText = (TextView) navHeader.findViewById(R.id.nhNEWS);
        newsAvailableNavText = (TextView) navHeader.findViewById(R.id.nhNEWAvailable);
        videoNavText = (TextView) navHeader.findViewById(R.id.nhVideo);
        scanNavText = (TextView) navHeader.findViewById(R.id.nhSCAN);
        cabinNavText = (TextView) navHeader.findViewById(R.id.nhCABIN);





        // Every lookup passes the same code for both language arguments; link labels are
        // uppercased after lookup.
        navSearchField.setHint(langageManager.insererTexte(256, langue,langue).toString());
        vehiculeNavText.setText(langageManager.insererTexte(184,langue,langue).toString().toUpperCase());
        correspondenceNavText.setText(langageManager.insererTexte(185,langue,langue).toString().toUpperCase());
        formeNavText.setText(langageManager.insererTexte(186,langue,langue).toString().toUpperCase());
        referenceNavText.setText(langageManager.insererTexte(188,langue,langue).toString().toUpperCase());
        newsNavText.setText(langageManager.insererTexte(149,langue,langue).toString().toUpperCase());
        newsAvailableNavText.setText(langageManager.insererTexte(212,langue,langue).toString().toUpperCase());
        // For "GB", compared ignoring case, a fixed English label is used instead of text 1008.
        if(session.getlangue().equalsIgnoreCase("GB")){
            videoNavText.setText("VIDEOS & FITTING INSTRUCTIONS");
        }else {
            videoNavText.setText(langageManager.insererTexte(1008,langue,langue).toString().toUpperCase());
        }
        scanNavText.setText(langageManager.insererTexte(1028,langue,langue).toString().toUpperCase());


        // The menu titles use the same text ids as the footer labels in traduire (115, 45, 110,
        // 1000), so both places show the same wording.
        Menu m = navigationView.getMenu();


        MenuItem accueil = m.findItem(R.id.itm_home);
        MenuItem info = m.findItem(R.id.itm_info);
        MenuItem contact = m.findItem(R.id.itm_contact);
        MenuItem parametre = m.findItem(R.id.itm_parametre);


        accueil.setTitle(langageManager.insererTexte(115, langue,langue).toString());
        info.setTitle(langageManager.insererTexte(45, langue,langue).toString());
        contact.setTitle(langageManager.insererTexte(110, langue,langue).toString());
        parametre.setTitle(langageManager.insererTexte(1000, langue,langue).toString());





        // Same rule as the header button below: only an empty field shows toast 1015, and any
        // other text is uppercased and sent as "word".
        navSearchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                String wordSearch = String.valueOf(navSearchField.getText());

                String wordSearchUppercased = wordSearch.toUpperCase();

                if (wordSearch.equals("")) {
                    String langue = session.getlangue();
                    String toastTxt = langageManager.insererTexte(1015, langue,langue).toString();
                    Toast.makeText(getApplicationContext(),toastTxt,Toast.LENGTH_SHORT).show();
                }

                else {
                    Intent i = new Intent(getApplicationContext(), RechercheActivity.class);
                    i.putExtra("word",wordSearchUppercased);
                    startActivity(i);
                }

                return false;
            }
        });





        navSearchButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                String wordSearch = String.valueOf(navSearchField.getText());
                String wordSearchUppercased = wordSearch.toUpperCase();

                if (wordSearch.equals("")) {
                    String langue = session.getlangue();
                    String toastTxt = langageManager.insererTexte(1015, langue,langue).toString();
                    Toast.makeText(getApplicationContext(),toastTxt,Toast.LENGTH_SHORT).show();

                }

                else {

                    Intent intent = new Intent(getApplicationContext(), RechercheActivity.class);
                    intent.putExtra("word",wordSearchUppercased);
                    startActivity(intent);
                }

            }});

        // Highlights this link, resets the other eight, and starts VehiculeContaintActivity. The
        // posted runnable applies the same highlight again after 1000 ms on the current thread's
        // looper.
        vehiculeNavText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                vehiculeNavText.setTextColor(Color.rgb(255, 168, 44));
                vehiculeNavText.setBackgroundColor(Color.WHITE);

                videoNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                videoNavText.setTextColor(Color.WHITE);
                newsAvailableNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsAvailableNavText.setTextColor(Color.WHITE);
                cabinNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                cabinNavText.setTextColor(Color.WHITE);
                scanNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                scanNavText.setTextColor(Color.WHITE);
                formeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                formeNavText.setTextColor(Color.WHITE);
                referenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                referenceNavText.setTextColor(Color.WHITE);
                correspondenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                correspondenceNavText.setTextColor(Color.WHITE);
                newsNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsNavText.setTextColor(Color.WHITE);

                // new Handler() binds to the looper of the thread running onClick, so the runnable
                // later runs on that same thread.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        vehiculeNavText.setTextColor(Color.rgb(255, 168, 44));
                        vehiculeNavText.setBackgroundColor(Color.WHITE);

                    }
                }, 1000);

                Intent intent = new Intent(getApplicationContext(), VehiculeContaintActivity.class);
                startActivity(intent);
            }});

        // Same highlight and reset pattern as the vehicle link, without the delayed re-apply, then
        // starts CorrespondanceActivity.
        correspondenceNavText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                correspondenceNavText.setTextColor(Color.rgb(255, 168, 44));
                correspondenceNavText.setBackgroundColor(Color.WHITE);

                videoNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                videoNavText.setTextColor(Color.WHITE);
                newsAvailableNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsAvailableNavText.setTextColor(Color.WHITE);
                cabinNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                cabinNavText.setTextColor(Color.WHITE);
                scanNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                scanNavText.setTextColor(Color.WHITE);
                formeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                formeNavText.setTextColor(Color.WHITE);
                referenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                referenceNavText.setTextColor(Color.WHITE);
                vehiculeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                vehiculeNavText.setTextColor(Color.WHITE);
                newsNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsNavText.setTextColor(Color.WHITE);


                Intent intent = new Intent(getApplicationContext(), CorrespondanceActivity.class);
                startActivity(intent);
            }});

        // Same pattern; starts Forme.
        formeNavText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                formeNavText.setTextColor(Color.rgb(255, 168, 44));
                formeNavText.setBackgroundColor(Color.WHITE);

                videoNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                videoNavText.setTextColor(Color.WHITE);
                newsAvailableNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsAvailableNavText.setTextColor(Color.WHITE);
                cabinNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                cabinNavText.setTextColor(Color.WHITE);
                scanNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                scanNavText.setTextColor(Color.WHITE);
                correspondenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                correspondenceNavText.setTextColor(Color.WHITE);
                referenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                referenceNavText.setTextColor(Color.WHITE);
                vehiculeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                vehiculeNavText.setTextColor(Color.WHITE);
                newsNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsNavText.setTextColor(Color.WHITE);


                Intent intent = new Intent(getApplicationContext(), Forme.class);
                startActivity(intent);
            }
        });

        // Same pattern; starts ficheTechnique with text 33, in the current language, as the
        // "REF_FILTRE" extra.
        referenceNavText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                referenceNavText.setTextColor(Color.rgb(255, 168, 44));
                referenceNavText.setBackgroundColor(Color.WHITE);

                videoNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                videoNavText.setTextColor(Color.WHITE);
                newsAvailableNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsAvailableNavText.setTextColor(Color.WHITE);
                cabinNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                cabinNavText.setTextColor(Color.WHITE);
                scanNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                scanNavText.setTextColor(Color.WHITE);
                correspondenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                correspondenceNavText.setTextColor(Color.WHITE);
                formeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                formeNavText.setTextColor(Color.WHITE);
                vehiculeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                vehiculeNavText.setTextColor(Color.WHITE);
                newsNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsNavText.setTextColor(Color.WHITE);


                Intent intent = new Intent(getApplicationContext(), ficheTechnique.class);
                String langue = session.getlangue();
                intent.putExtra("REF_FILTRE",langageManager.insererTexte(33, langue, langue).toString());
                startActivity(intent);
            }});
        // Opens a news web page with ACTION_VIEW; the page depends on the language code and the
        // screen size.
        newsNavText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                newsNavText.setTextColor(Color.rgb(255, 168, 44));
                newsNavText.setBackgroundColor(Color.WHITE);

                videoNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                videoNavText.setTextColor(Color.WHITE);
                newsAvailableNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsAvailableNavText.setTextColor(Color.WHITE);
                cabinNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                cabinNavText.setTextColor(Color.WHITE);
                scanNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                scanNavText.setTextColor(Color.WHITE);
                correspondenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                correspondenceNavText.setTextColor(Color.WHITE);
                formeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                formeNavText.setTextColor(Color.WHITE);
                referenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                referenceNavText.setTextColor(Color.WHITE);
                vehiculeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                vehiculeNavText.setTextColor(Color.WHITE);


                String langue = session.getlangue();

                // Maps the code to a path segment. DE, FR, IT, PO, RU and SP give de, fr, it, pt,
                // ru and es; CR, GB, GR, HO, NL, PL and SL give en; any other code gives an empty
                // segment. These comparisons are case-sensitive, unlike those in the video and
                // cabin handlers.
                String l = "en";

                if(langue.equals("CR")) {
                    l = "en";
                }else if(langue.equals("DE")) {
                    l = "de";
                }
                else if(langue.equals("FR")) {
                    l = "fr";
                }
                else if(langue.equals("GB")) {
                    l = "en";
                }
                else if(langue.equals("GR")) {
                    l = "en";
                }
                else if(langue.equals("HO")) {
                    l = "en";
                }
                else if(langue.equals("IT")) {
                    l = "it";
                }
                else if(langue.equals("NL")) {
                    l = "en";
                }
                else if(langue.equals("PL")) {
                    l = "en";
                }
                else if(langue.equals("PO")) {
                    l = "pt";
                }
                else if(langue.equals("RU")) {
                    l = "ru";
                }
                else if(langue.equals("SL")) {
                    l = "en";
                }
                else if(langue.equals("SP")) {
                    l = "es";
                }
                else {
                    l = "";
                }

                String url;

                // The mask keeps only the size bits of screenLayout. A normal-size screen gets the
                // mobile host and any other size the www host. For example, FR on a normal screen
                // yields the mobile host with path fr/actualites/index.html, while DE on a large
                // screen yields the www host with de/news/index.html.
                int screenLayout = getResources().getConfiguration().screenLayout;
                screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

                switch (screenLayout) {
                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        if (l.equals("fr")) {
                            url = "http://m.autoparts.example/" + l + "/actualites/index.html";
                        }
                        else  {
                            // Only "fr" uses the actualites path; every other segment, the empty
                            // one included, uses news.
                            url = "https://m.autoparts.example/" + l + "/news/index.html";
                        }
                        break;
                    default:
                        if (l.equals("fr")) {
                            url = "http://www.autoparts.example/" + l + "/actualites/index.html";
                        }
                        else  {
                            url = "http://www.autoparts.example/" + l + "/news/index.html";
                        }
                        break;
                }


                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);


            }});

        newsAvailableNavText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                newsAvailableNavText.setTextColor(Color.rgb(255, 168, 44));
                newsAvailableNavText.setBackgroundColor(Color.WHITE);

                videoNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                videoNavText.setTextColor(Color.WHITE);
                cabinNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                cabinNavText.setTextColor(Color.WHITE);
                scanNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                scanNavText.setTextColor(Color.WHITE);
                correspondenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                correspondenceNavText.setTextColor(Color.WHITE);
                formeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                formeNavText.setTextColor(Color.WHITE);
                referenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                referenceNavText.setTextColor(Color.WHITE);
                vehiculeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                vehiculeNavText.setTextColor(Color.WHITE);
                newsNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsNavText.setTextColor(Color.WHITE);



                // The stored code is inserted as is, with no mapping, so "GB" gives a path ending
                // GB/liste_BI.html.
                String newsAvailableUrl = "http://www.catalog.example/BI/BRAND/";


                newsAvailableUrl += session.getlangue()+ "/liste_BI.html";


                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(newsAvailableUrl));
                startActivity(intent);
            }});



        // Same highlight and reset pattern, then opens a video page chosen from the language code.
        videoNavText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){


                videoNavText.setTextColor(Color.rgb(255, 168, 44));
                videoNavText.setBackgroundColor(Color.WHITE);


                newsAvailableNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsAvailableNavText.setTextColor(Color.WHITE);
                cabinNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                cabinNavText.setTextColor(Color.WHITE);
                scanNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                scanNavText.setTextColor(Color.WHITE);
                correspondenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                correspondenceNavText.setTextColor(Color.WHITE);
                formeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                formeNavText.setTextColor(Color.WHITE);
                referenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                referenceNavText.setTextColor(Color.WHITE);
                newsNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsNavText.setTextColor(Color.WHITE);
                vehiculeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                vehiculeNavText.setTextColor(Color.WHITE);





                // The first assignment is the fallback. DE, FR, IT, PL and RU, matched ignoring
                // case, get their own links; CR, EL, GB, NL, PO and BNLX are given the same string
                // as the fallback; any other code, such as "SP" or "HO", keeps the fallback.
                String url = "https://www.youtube.com/watch?v=7Qo4mGjNd3I&index=13&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr";
                String langueVideo = session.getlangue();

                if(langueVideo.equalsIgnoreCase("CR")){
                    url = "https://www.youtube.com/watch?v=7Qo4mGjNd3I&index=13&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr";
                }else if(langueVideo.equalsIgnoreCase("DE")){
                    url = "https://www.youtube.com/watch?v=TFzBuGjJGh4&index=43&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr";
                }else if(langueVideo.equalsIgnoreCase("EL")){
                    url = "https://www.youtube.com/watch?v=7Qo4mGjNd3I&index=13&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr";
                }else if(langueVideo.equalsIgnoreCase("GB")){
                    url = "https://www.youtube.com/watch?v=7Qo4mGjNd3I&index=13&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr";
                }else if(langueVideo.equalsIgnoreCase("FR")){
                    url = "https://www.youtube.com/watch?v=xK6JhQ66BTo&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr&index=23";
                }else  if(langueVideo.equalsIgnoreCase("IT")){
                    url = "https://www.youtube.com/watch?v=UeTF2gBnFdw&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr&index=33";
                }else  if(langueVideo.equalsIgnoreCase("NL")){
                    url = "https://www.youtube.com/watch?v=7Qo4mGjNd3I&index=13&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr";
                }else   if(langueVideo.equalsIgnoreCase("PL")){
                    url = "https://www.youtube.com/watch?v=63OcBRa-51I&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr&index=52";
                }else   if(langueVideo.equalsIgnoreCase("PO")){
                    url = "https://www.youtube.com/watch?v=7Qo4mGjNd3I&index=13&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr";
                }else   if(langueVideo.equalsIgnoreCase("RU")){
                    url = "https://www.youtube.com/watch?v=F-s9-J1CAPs&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr&index=62";
                }else   if(langueVideo.equalsIgnoreCase("BNLX")){
                    url = "https://www.youtube.com/watch?v=7Qo4mGjNd3I&index=13&list=PL5VIARSnc4twxiI9ygrvfroacxvcyx8Nr";
                }



                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }});


        // Same highlight and reset pattern, then opens a language-specific page.
        cabinNavText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                cabinNavText.setTextColor(Color.rgb(255, 168, 44));
                cabinNavText.setBackgroundColor(Color.WHITE);

                newsAvailableNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsAvailableNavText.setTextColor(Color.WHITE);
                videoNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                videoNavText.setTextColor(Color.WHITE);
                scanNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                scanNavText.setTextColor(Color.WHITE);
                correspondenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                correspondenceNavText.setTextColor(Color.WHITE);
                formeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                formeNavText.setTextColor(Color.WHITE);
                referenceNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                referenceNavText.setTextColor(Color.WHITE);
                newsNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                newsNavText.setTextColor(Color.WHITE);
                vehiculeNavText.setBackgroundColor(Color.rgb(245, 131, 34));
                vehiculeNavText.setTextColor(Color.WHITE);




                // The fallback is the en page. DE, SP, FR and IT, matched ignoring case, switch to
                // the de, es, fr and it pages; every other listed code and any unlisted one stay
                // on en.
                String url = "https://www.autoparts.example/cabinhepaplus/en/index.html";
                String langueCabin = session.getlangue();

                if(langueCabin.equalsIgnoreCase("CR")){
                    url = "https://www.autoparts.example/cabinhepaplus/en/index.html";
                }else if(langueCabin.equalsIgnoreCase("DE")){
                    url = "https://www.autoparts.example/cabinhepaplus/de/index.html";
                }else if(langueCabin.equalsIgnoreCase("EL")){
                    url = "https://www.autoparts.example/cabinhepaplus/en/index.html";
                }else if(langueCabin.equalsIgnoreCase("GB")){
                    url = "https://www.autoparts.example/cabinhepaplus/en/index.html";
                }else if(langueCabin.equalsIgnoreCase("SP")){
                    url = "https://www.autoparts.example/cabinhepaplus/es/index.html";
                }else if(langueCabin.equalsIgnoreCase("FR")){
                    url = "https://www.autoparts.example/cabinhepaplus/fr/index.html";
                }else if(langueCabin.equalsIgnoreCase("IT")){
                    url = "https://www.autoparts.example/cabinhepaplus/it/index.html";
                }else if(langueCabin.equalsIgnoreCase("NL")){
                    url = "https://www.autoparts.example/cabinhepaplus/en/index.html";
                }else if(langueCabin.equalsIgnoreCase("PL")){
                    url = "https://www.autoparts.example/cabinhepaplus/en/index.html";
                }else if(langueCabin.equalsIgnoreCase("PO")){
                    url = "https://www.autoparts.example/cabinhepaplus/en/index.html";
                }else if(langueCabin.equalsIgnoreCase("BNLX")){
                    url = "https://www.autoparts.example/cabinhepaplus/en/index.html";
                }else if(langueCabin.equalsIgnoreCase("RU")){
                    url = "https://www.autoparts.example/cabinhepaplus/en/index.html";
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }});




        // Each footer zone swaps its icon to a pressed image, schedules the normal image to return
        // after 1000 ms, and starts its screen. Whether the swap comes before or after postDelayed
        // makes no difference, since the runnable runs on a later pass of the looper.
        final LinearLayout zoneHome = (LinearLayout) fullLayout.findViewById(R.id.zone_home);
        final LinearLayout zoneContact = (LinearLayout) fullLayout.findViewById(R.id.zone_contact);
        final LinearLayout zoneInformation = (LinearLayout) fullLayout.findViewById(R.id.zone_information);
        final LinearLayout zoneParametre = (LinearLayout) fullLayout.findViewById(R.id.zone_parametre);


        homeFooterIcon = (ImageView) fullLayout.findViewById(R.id.homeF);
        zoneHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                homeFooterIcon.setImageResource(R.drawable.home_footern);

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        homeFooterIcon.setImageResource(R.drawable.home_footer);
                    }
                }, 1000);

                // Starts MainActivity with no flags, like the header home button.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

            }});

        messageIcon = (ImageView) fullLayout.findViewById(R.id.msgF);
        zoneContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        messageIcon.setImageResource(R.drawable.msg_footer);
                    }
                }, 1000);

                // Set after postDelayed, yet still shown first, because the restore runs only
                // after 1000 ms.
                messageIcon.setImageResource(R.drawable.contact_footern);

                Intent intent = new Intent(getApplicationContext(), Contact.class);
                startActivity(intent);

            }});

        infoIcon = (ImageView) fullLayout.findViewById(R.id.informF);
        zoneInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        infoIcon.setImageResource(R.drawable.icone_info);
                    }
                }, 1000);

                infoIcon.setImageResource(R.drawable.information_footern);

                Intent intent = new Intent(getApplicationContext(), Information.class);
                startActivity(intent);

            }});

        // Same view as settingsFooterIcon. One second after a tap it shows footer_parametre, even
        // when the update flag had selected footer_rouge in setContentView.
        settingsNavIcon = (ImageView) fullLayout.findViewById(R.id.paramF);
        zoneParametre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        settingsNavIcon.setImageResource(R.drawable.footer_parametre);
                    }
                }, 1000);

                settingsNavIcon.setImageResource(R.drawable.parametre_footern);

                Intent intent = new Intent(getApplicationContext(), Parametre.class);
                startActivity(intent);

            }});



    }

    /**
     * Sets the four footer labels and the general search hint. It must run after fullLayout,
     * session and langageManager exist, as setContentView arranges. The code is read fresh on each
     * call, so a later call picks up a changed language.
     */
    public void traduire() {
        String langue = session.getlangue();

        TextView navAccueil= (TextView) fullLayout.findViewById(R.id.hometxt);
        TextView navContact = (TextView) fullLayout.findViewById(R.id.contacttxt);
        TextView navInformation = (TextView) fullLayout.findViewById(R.id.informationtxt);
        TextView navParametre = (TextView) fullLayout.findViewById(R.id.parametretxt);
        // The search field is read as a TextView, which works because EditText extends TextView
        // and setHint is defined there.
        TextView barreRecherche = (TextView) fullLayout.findViewById(R.id.searchGeneral);



        navAccueil.setText(langageManager.insererTexte(115, langue,langue).toString());
        navContact.setText(langageManager.insererTexte(110, langue,langue).toString());
        navInformation.setText(langageManager.insererTexte(45, langue, langue).toString());
        navParametre.setText(langageManager.insererTexte(1000,langue,langue).toString());
        barreRecherche.setHint(langageManager.insererTexte(256,langue,langue).toString());

    }



}
