/*
 * Exercises the frame that BaseActivity gives every screen, here on MainActivity. It covers the
 * drawer button, the drawer header entries and their external addresses, the navigation menu, and
 * the footer zones. The started helper consumes each intent as it is checked, so each click is
 * matched with the intent it produced. One test sets the session language before building
 * MainActivity, because labels and addresses follow that language.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.welmedor.model.Session;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppTest {

    /** Lets the drawer's animation run to its end. */
    static void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms give one second of looper time. computeScroll lets the drawer's
        // settling scroll advance in each step, so the open or closed state is final when
        // isDrawerOpen is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerButtonOpensThenClosesTheDrawer() {
        MainActivity main = home();
        // The drawer is found as the parent of the navigation view.
        DrawerLayout drawer = (DrawerLayout) main.navigationView.getParent();
        main.drawerButton.performClick();
        settle(drawer);
        // The drawer opens from the right edge.
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        main.drawerButton.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void drawerEntriesOpenTheirScreensOrAddresses() {
        MainActivity main = home();
        int[] entries = {R.id.nhVehicule, R.id.nhtCorrespondance, R.id.nhForme, R.id.nhReference};
        Class<?>[] screens = {VehiculeContaintActivity.class, CorrespondanceActivity.class, Forme.class, ficheTechnique.class};
        for (int i = 0; i < entries.length; i++) {
            // The entries are clicked in navHeader, which holds the same ids as the home frame
            // that MainActivity labels.
            main.navHeader.findViewById(entries[i]).performClick();
            started(main, screens[i]);
        }
        main.navHeader.findViewById(R.id.nhNEWAvailable).performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        // With no language set in the session, the addresses use the English variant. The next
        // test shows the French one.
        assertEquals("http://www.catalog.example/BI/BRAND/GB/liste_BI.html", news.getDataString());
        main.navHeader.findViewById(R.id.nhCABIN).performClick();
        assertEquals("https://www.autoparts.example/cabinhepaplus/en/index.html", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void addressesFollowTheSessionLanguage() {
        // The language is stored before MainActivity is built, so the header labels and addresses
        // read FR when they are set up.
        new Session(RuntimeEnvironment.getApplication()).setlangue("FR");
        MainActivity main = home();
        assertEquals("VÉHICULE", text(main.navHeader, R.id.nhVehicule));
        main.navHeader.findViewById(R.id.nhCABIN).performClick();
        assertEquals("https://www.autoparts.example/cabinhepaplus/fr/index.html", shadowOf(main).getNextStartedActivity().getDataString());
        main.navHeader.findViewById(R.id.nhNEWS).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("/fr/actualites/index.html"));
        main.navHeader.findViewById(R.id.nhVideo).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("xK6JhQ66BTo"));
    }

    @Test
    public void menuItemsOpenHomeInformationContactAndSettings() {
        MainActivity main = home();
        NavigationView navigation = main.navigationView;
        int[] items = {R.id.itm_home, R.id.itm_info, R.id.itm_contact, R.id.itm_parametre};
        Class<?>[] screens = {MainActivity.class, Information.class, Contact.class, Parametre.class};
        assertEquals("Settings", navigation.getMenu().findItem(R.id.itm_parametre).getTitle().toString());
        for (int i = 0; i < items.length; i++) {
            MenuItem item = navigation.getMenu().findItem(items[i]);
            // Comparing the flags for equality checks that CLEAR_TOP is the only flag set on each
            // intent.
            assertTrue(main.onNavigationItemSelected(item));
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started(main, screens[i]).getFlags());
        }
    }

    @Test
    public void footerZonesOpenTheirScreensWithThePressedIconForOneSecond() {
        MainActivity main = home();
        int[] zones = {R.id.zone_home, R.id.zone_contact, R.id.zone_information, R.id.zone_parametre};
        Class<?>[] screens = {MainActivity.class, Contact.class, Information.class, Parametre.class};
        for (int i = 0; i < zones.length; i++) {
            // The home zone starts MainActivity even when the current screen is already
            // MainActivity.
            main.findViewById(zones[i]).performClick();
            started(main, screens[i]);
        }
        ImageView home = main.findViewById(R.id.homeF);
        main.findViewById(R.id.zone_home).performClick();
        // Right after the click, the pressed home_footern drawable is shown. After 1000 ms of
        // looper time, home_footer is back.
        assertEquals(R.drawable.home_footern, shadowOf(home.getDrawable()).getCreatedFromResId());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(R.drawable.home_footer, shadowOf(home.getDrawable()).getCreatedFromResId());
    }
}
