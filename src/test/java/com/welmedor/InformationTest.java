/*
 * Walks from the home footer through the Information screen to the disclaimer and checks that the
 * disclaimer text follows the language stored in Session. disclaimer() is shared by both tests;
 * the French test writes FR to the session before disclaimer() builds any screen.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welmedor.model.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InformationTest extends AppTest {

    static DisclaimerActivity disclaimer() {
        MainActivity main = home();
        main.findViewById(R.id.zone_information).performClick();
        Information information = follow(main, Information.class);
        // The Information title is asserted on the way, so a broken first click fails here rather
        // than later as a missing disclaimer.
        assertTrue(text(information.findViewById(R.id.titre_information), R.id.titre_information).startsWith("Information"));
        information.findViewById(R.id.btn_disclaimer).performClick();
        return follow(information, DisclaimerActivity.class);
    }

    @Test
    public void footerInformationOpensTheDisclaimerInTheSessionLanguage() {
        DisclaimerActivity disclaimer = disclaimer();
        assertTrue(text(disclaimer.findViewById(R.id.text_disclaimer), R.id.text_disclaimer).contains("is an online information service"));
        // The close cross finishes the disclaimer instead of starting another screen.
        disclaimer.findViewById(R.id.croix).performClick();
        assertTrue(disclaimer.isFinishing());
    }

    @Test
    public void frenchSessionGetsTheFrenchText() {
        new Session(RuntimeEnvironment.getApplication()).setlangue("FR");
        assertTrue(text(disclaimer().findViewById(R.id.text_disclaimer), R.id.text_disclaimer).contains("constitue un service d’information en ligne"));
    }
}
