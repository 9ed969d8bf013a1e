/*
 * Checks, under Robolectric, the English home screen that home() yields and the path from its
 * Reference entry. The first test reads the title, the footer label, the four content entries,
 * their drawer copies and the search hint; the second opens the sheet from the Reference entry and
 * checks its empty starting state.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTheTranslatedFrameAndFourEntries() {
        MainActivity main = home();
        assertEquals("Filter catalogue", text(main.findViewById(android.R.id.content), R.id.textGrandTitre));
        assertEquals("Home", text(main.findViewById(android.R.id.content), R.id.hometxt));
        assertEquals("Vehicle", text(main.contentFrame, R.id.nhVehicule));
        assertEquals("Correspondence", text(main.contentFrame, R.id.nhtCorrespondance));
        assertEquals("Shape", text(main.contentFrame, R.id.nhForme));
        assertEquals("Reference", text(main.contentFrame, R.id.nhReference));
        // The same id inside navHeader carries the upper-case label, so the container searched
        // decides the expected text.
        assertEquals("VEHICLE", text(main.navHeader, R.id.nhVehicule));
        assertEquals("Search...", ((TextView) main.findViewById(R.id.searchGeneral)).getHint().toString());
    }

    @Test
    public void referenceEntryOpensTheSheetOnItsPrompt() {
        ficheTechnique sheet = openFromHome(R.id.nhReference, ficheTechnique.class);
        // Opened without a reference, the sheet's reference spinner rests on its prompt and the
        // element container stays hidden.
        assertEquals("Select", ((Spinner) sheet.findViewById(R.id.spinner3)).getSelectedItem());
        assertEquals(View.GONE, sheet.findViewById(R.id.container_element).getVisibility());
    }
}
