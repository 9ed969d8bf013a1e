/*
 * Exercises CorrespondanceActivity, opened from the home entry, over the stub database. It covers
 * the two-spinner path of brand then competitor reference, and a typed search sent from the
 * keyboard. It also covers an empty search and an unknown one. Each path ends by checking the rows
 * in the list lv. The first two go on to check which reference ficheTechnique receives in
 * REF_FILTRE.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CorrespondenceTest extends AppTest {

    @Test
    public void brandThenCompetitorReferenceListsTheCatalogueFilters() {
        CorrespondanceActivity screen = openFromHome(R.id.nhtCorrespondance, CorrespondanceActivity.class);
        Spinner brands = screen.findViewById(R.id.spinner1RC);
        // Position 0 is the Select prompt, and the brands follow in sorted order.
        assertEquals("[Select, ALPHA, BETA, PEUGEOT, RENAULT]", items(brands).toString());
        select(brands, "BETA");
        Spinner references = screen.findViewById(R.id.spinner2RC);
        assertEquals("[Select, B-100]", items(references).toString());
        // The filter block stays hidden until a reference is chosen, then becomes visible with one
        // row per filter.
        assertEquals(View.GONE, screen.findViewById(R.id.blocFiltre).getVisibility());
        select(references, "B-100");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.blocFiltre).getVisibility());
        assertEquals(2, count(screen, R.id.lv));
        View row = child(screen, R.id.lv, 0);
        assertEquals("AP2001", text(row, R.id.pfx));
        assertEquals("Alternative", text(row, R.id.comment));
        // Here the sheet opens from the row's affichage view.
        row.findViewById(R.id.affichage).performClick();
        // The extra carries the same reference as the row's pfx text.
        assertEquals("AP2001", started(screen, ficheTechnique.class).getStringExtra("REF_FILTRE"));
    }

    @Test
    public void typedReferenceListsMatchesWithTheNcAlert() {
        CorrespondanceActivity screen = openFromHome(R.id.nhtCorrespondance, CorrespondanceActivity.class);
        EditText field = screen.findViewById(R.id.saisieRC);
        field.setText("a-71");
        // The search is started by the keyboard's search action rather than the button, with text
        // typed in lowercase.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(2, count(screen, R.id.lv));
        View nc = child(screen, R.id.lv, 1);
        assertEquals("OL1002", text(nc, R.id.pfx));
        // Only the second row shows the alert icon, and the first keeps it hidden. Here the sheet
        // opens from a tap on pfx itself.
        assertEquals(View.VISIBLE, nc.findViewById(R.id.icon_alert).getVisibility());
        assertEquals(View.GONE, child(screen, R.id.lv, 0).findViewById(R.id.icon_alert).getVisibility());
        nc.findViewById(R.id.pfx).performClick();
        assertEquals("OL1002", started(screen, ficheTechnique.class).getStringExtra("REF_FILTRE"));
    }

    @Test
    public void unknownReferenceShowsNotFoundAndEmptyFieldAToast() {
        CorrespondanceActivity screen = openFromHome(R.id.nhtCorrespondance, CorrespondanceActivity.class);
        EditText field = screen.findViewById(R.id.saisieRC);
        // With an empty field, the button only shows a toast and runs no query.
        screen.findViewById(R.id.search_reference).performClick();
        assertEquals("Please type a search.", ShadowToast.getTextOfLatestToast());

        field.setText("ZZZ");
        screen.findViewById(R.id.search_reference).performClick();
        // ref_inc is looked up inside itself, because findViewById on a view returns that view
        // when the id matches.
        assertEquals("-->Reference not found", text(screen.findViewById(R.id.ref_inc), R.id.ref_inc));
        assertEquals(View.GONE, screen.findViewById(R.id.blocFiltre).getVisibility());
        assertEquals(0, count(screen, R.id.lv));
    }
}
