/*
 * Drives the Contact screen under Robolectric against a stub HTTPS server. The server is started
 * before each test and stopped after it. It writes each message it accepts to an outbox file. Each
 * test opens Contact from the home footer, waits for the country list, and fills the form. It then
 * checks the resulting dialog or toast, the outbox text, and whether the app moved on. A fresh
 * temporary folder per test means the outbox file exists only if this test's message reached the
 * server.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;
import com.sun.net.httpserver.HttpsServer;
import com.welmedor.stubs.StubServers;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTest extends AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpsServer server;
    File outbox;

    @Before
    public void startServers() throws Exception {
        // The outbox lies in the per-test temporary folder, so a file left by an earlier test can
        // never make a later one pass.
        outbox = new File(folder.getRoot(), "outbox.txt");
        server = StubServers.start(new File("stubs/data"), outbox, "2026-12-01", new File("target/assets/fram.db"));
    }

    @After
    public void stopServers() {
        // A delay of zero stops the server at once, without waiting for exchanges still open.
        server.stop(0);
    }

    static Contact openContact() throws InterruptedException {
        MainActivity main = home();
        main.findViewById(R.id.zone_contact).performClick();
        Contact contact = follow(main, Contact.class);
        Spinner countries = contact.findViewById(R.id.spinnerCountry);
        // The country adapter is set only after background work, so selecting a country before
        // this wait would find no items.
        waitFor(() -> countries.getAdapter() != null);
        return contact;
    }

    static void fill(Contact contact, String message) {
        // Field ids and values are paired by index. The message is last so each test can vary it,
        // and an empty one triggers the form's check.
        int[] fields = {R.id.nom, R.id.lastNameText, R.id.companyText, R.id.emailText, R.id.msgText};
        String[] values = {"Jean", "Dupont", "Garage Dupont", "jean@example.com", message};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) contact.findViewById(fields[i])).setText(values[i]);
        }
        select(contact.findViewById(R.id.spinnerCountry), "France");
    }

    @Test
    public void filledFormReachesTheServerAndTheSuccessDialogLeadsHome() throws Exception {
        Contact contact = openContact();
        // The first entry is the prompt, followed by the countries in the order the server
        // supplies them.
        assertEquals("[Choose your country..., France, Germany, Italy, Spain, United Kingdom]",
                items(contact.findViewById(R.id.spinnerCountry)).toString());
        fill(contact, "Which filter for a 1998 tractor?");
        contact.findViewById(R.id.envoi).performClick();
        // While the message is sent, the latest dialog is the progress dialog. The loop ends once
        // the result dialog has replaced it.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your message has been sent.", shadowOf(dialog).getMessage().toString());
        String received = Files.readString(outbox.toPath());
        // The server records tab-separated name=value pairs in a fixed order, with country after
        // company. The app_name value is left unchecked.
        assertTrue(received.startsWith("firstname=Jean\tlastname=Dupont\tcompany=Garage Dupont\tcountry=France\temail=jean@example.com\tapp_name="));
        // The message is the last pair and is followed by a tab and a newline.
        assertTrue(received.endsWith("\tmessage=Which filter for a 1998 tractor?\t\n"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The success dialog's positive button is what starts the home screen.
        started(contact, MainActivity.class);
    }

    @Test
    public void refusedMessageShowsTheFailureDialog() throws Exception {
        Contact contact = openContact();
        fill(contact, "Hello");
        // The mail handler is replaced for this test only with one that answers status 500 and no
        // body, since -1 means no response length.
        server.removeContext("/catalogues/FO/scripts/send_mail_android_group.php");
        server.createContext("/catalogues/FO/scripts/send_mail_android_group.php", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        contact.findViewById(R.id.envoi).performClick();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The message could not be sent.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Dismissing the failure dialog keeps the user on Contact, so no activity was started.
        assertNull(shadowOf(contact).getNextStartedActivity());
    }

    @Test
    public void emptyFieldGivesToastAndSendsNothing() throws Exception {
        Contact contact = openContact();
        fill(contact, "");
        contact.findViewById(R.id.envoi).performClick();
        // The toast is read straight after the click, so the empty-field check runs before any
        // background work.
        assertEquals("Please fill in every field.", ShadowToast.getTextOfLatestToast());
        // The pause and idle give any stray send time to reach the server. The outbox must still
        // be missing afterwards.
        Thread.sleep(300);
        idle();
        assertFalse(outbox.exists());
    }

    @Test
    public void withoutNetworkTheNoConnectionDialogShowsAndNothingIsSent() throws Exception {
        Contact contact = openContact();
        fill(contact, "Hello");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the ConnectivityManager report no connected network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        contact.findViewById(R.id.envoi).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please check your internet connection.", shadowOf(dialog).getMessage().toString());
        // The dialog's title is checked too, alongside the connection message.
        assertEquals("Message", shadowOf(dialog).getTitle().toString());
        Thread.sleep(300);
        idle();
        assertFalse(outbox.exists());
    }
}
