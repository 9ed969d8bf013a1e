/*
 * Drives the Parametre settings screen through two features: the language spinner, which writes
 * the Session language and returns to MainActivity, and the catalogue update, run against an HTTPS
 * stub that StubServers starts from the stub data and the built database. The update test waits
 * for background work through dialogAfterWork(), accepts the offer, then checks the obb folder and
 * the date shown on reopening. A second update sends that recorded date and is told nothing is
 * newer. The stub is stopped after each test that started one.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Spinner;
import com.sun.net.httpserver.HttpsServer;
import com.welmedor.model.Session;
import com.welmedor.stubs.StubServers;
import java.io.File;
import java.util.zip.ZipFile;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /**
     * Stays null unless startServers ran, hence the null check in stopServers.
     */
    HttpsServer server;

    void startServers(String catalogueDate) throws Exception {
        // The date given is the catalogue date the stub reports, which the settings screen later
        // shows once the download is done.
        server = StubServers.start(new File("stubs/data"), new File("target/outbox.txt"), catalogueDate, new File("target/assets/fram.db"));
    }

    @After
    public void stopServers() {
        if (server != null) {
            server.stop(0);
        }
    }

    static Parametre openSettings() {
        MainActivity main = home();
        main.findViewById(R.id.zone_parametre).performClick();
        return follow(main, Parametre.class);
    }

    static AlertDialog dialogAfterWork() throws InterruptedException {
        // Resetting first drops dialogs shown earlier, so the wait ends only on a dialog raised by
        // the work; a ProgressDialog counts as still working.
        ShadowAlertDialog.reset();
        // The condition is polled through waitFor rather than checked once, because the result
        // dialog appears only when the work ends.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void languageSpinnerSwitchesTheSessionLanguageAndBack() {
        Parametre settings = openSettings();
        Spinner languages = settings.findViewById(R.id.spinner1);
        // The spinner starts on its prompt, so each pick of a language is a real change.
        assertEquals("Choose a language", languages.getSelectedItem());
        select(languages, "Français");
        assertEquals("FR", new Session(RuntimeEnvironment.getApplication()).getlangue());
        // Choosing a language starts MainActivity; a fresh home() then shows the entries in
        // French.
        started(settings, MainActivity.class);
        assertEquals("Véhicule", text(home().contentFrame, R.id.nhVehicule));

        Parametre french = openSettings();
        assertEquals("Paramètres", text(french.findViewById(R.id.titreblocRC), R.id.titreblocRC));
        select(french.findViewById(R.id.spinner1), "English");
        assertEquals("GB", new Session(RuntimeEnvironment.getApplication()).getlangue());
        started(french, MainActivity.class);
    }

    @Test
    public void newerCatalogueIsDownloadedIntoTheObbFolderAndItsDateShown() throws Exception {
        startServers("2026-12-01");
        Parametre settings = openSettings();
        settings.findViewById(R.id.download).performClick();
        AlertDialog offer = dialogAfterWork();
        // The stub's catalogue is newer than anything on the device, so a download is offered
        // first.
        assertEquals("A new catalogue is available.\nDownload it now?", shadowOf(offer).getMessage().toString());
        ShadowAlertDialog.reset();
        // In this dialog the negative button is the one that accepts the download.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        AlertDialog done = dialogAfterWork();
        assertEquals("Succesfull download.", shadowOf(done).getMessage().toString());

        File obb = settings.getObbDir();
        // Pictures arrive as a zip in the obb folder, opened here with ZipFile to find the OL1001
        // picture.
        try (ZipFile images = new ZipFile(new File(obb, "FRAM.zip"))) {
            assertTrue(images.getEntry("OL1001.jpg") != null);
        }
        assertTrue(new File(obb, "fram.db").length() > 0);
        Parametre reopened = openSettings();
        assertEquals("2026-12-01", text(reopened.findViewById(R.id.datemaj), R.id.datemaj));

        // the recorded date is sent next time, and the same catalogue is not offered again
        reopened.findViewById(R.id.download).performClick();
        // This outcome is a toast rather than a dialog, so the wait polls the latest toast text.
        waitFor(() -> "No update available".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutNetworkTheUpdateSaysSo() {
        Parametre settings = openSettings();
        // With no active network the check fails at once, so the dialog can be read without
        // waiting.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        settings.findViewById(R.id.download).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please check your internet connection.", shadowOf(dialog).getMessage().toString());
        assertEquals("No connection", shadowOf(dialog).getTitle().toString());
    }
}
