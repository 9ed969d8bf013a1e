/*
 * Builds the home screen through home() and prints its title, the four content entry labels, the
 * four footer labels, the nine drawer header entries and each navigation menu title, each item
 * bracketed. Nothing is asserted, so a changed label shows only in the printed block.
 */
package com.welmedor;

import android.view.Menu;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: creates MainActivity under Robolectric, the app's host here, and
 * prints what the home screen shows. Not a test (surefire only runs it when asked by name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    @Test
    public void start() {
        MainActivity main = home();
        // The leading newline sets the block apart from the runner's own output.
        StringBuilder screen = new StringBuilder("\n== home screen ==\n");
        screen.append("title: ").append(text(main.findViewById(android.R.id.content), R.id.textGrandTitre)).append('\n');
        screen.append("entries:");
        // Content entries are read from contentFrame and drawer entries from navHeader, since the
        // same ids exist in both.
        for (int id : new int[]{R.id.nhVehicule, R.id.nhtCorrespondance, R.id.nhForme, R.id.nhReference}) {
            screen.append(" [").append(text(main.contentFrame, id)).append(']');
        }
        screen.append("\nfooter:");
        for (int id : new int[]{R.id.hometxt, R.id.contacttxt, R.id.informationtxt, R.id.parametretxt}) {
            screen.append(" [").append(((TextView) main.findViewById(id)).getText()).append(']');
        }
        screen.append("\ndrawer:");
        for (int id : new int[]{R.id.nhVehicule, R.id.nhtCorrespondance, R.id.nhForme, R.id.nhReference, R.id.nhNEWS,
                R.id.nhNEWAvailable, R.id.nhVideo, R.id.nhCABIN, R.id.nhSCAN}) {
            screen.append(" [").append(text(main.navHeader, id)).append(']');
        }
        // Menu titles follow the header entries on the same drawer line.
        Menu menu = main.navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            screen.append(" [").append(menu.getItem(i).getTitle()).append(']');
        }
        System.out.println(screen);
    }
}
