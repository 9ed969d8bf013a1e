/*
 * Exercises RechercheActivity, the result screen opened from the home toolbar or the drawer search
 * field, against the bundled catalogue database. search() types a word and clicks the search
 * button, then follows the started intent. The tests check that the word is upper-cased, the
 * per-tab counts, tab switching, row contents and clicks, paging of reference rows through the
 * more button, refusal of empty or one-character input, and that no SQLiteDatabase handle on a
 * downloaded catalogue outlives the screen.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    /**
     * The intent extra carries the word as sent, so callers can check its casing: typing "ol100"
     * gives "OL100".
     */
    static RechercheActivity search(String word) {
        MainActivity main = home();
        ((EditText) main.findViewById(R.id.searchGeneral)).setText(word);
        main.findViewById(R.id.btsearchgeneral).performClick();
        return follow(main, RechercheActivity.class);
    }

    @Test
    public void toolbarSearchShowsCountedTabsAndRowsOpenTheirScreens() {
        RechercheActivity results = search("ol100");
        assertEquals("OL100", results.getIntent().getStringExtra("word"));
        // Counts are shown in parentheses; five references match the prefix and no vehicle does.
        assertEquals("(5)", text(results.findViewById(R.id.nbr_ref), R.id.nbr_ref));
        assertEquals("(0)", text(results.findViewById(R.id.nbr_vehicule), R.id.nbr_vehicule));
        assertEquals(5, count(results, R.id.lv_reference));
        // Five rows are fewer than the 50-row page seen in the paging test, so the more button
        // stays hidden.
        assertEquals(View.GONE, results.findViewById(R.id.more).getVisibility());
        child(results, R.id.lv_reference, 0).performClick();
        assertEquals("OL1001", started(results, ficheTechnique.class).getStringExtra("REF_FILTRE"));

        // Switching tabs changes which list is visible: the correspondence list shows and the
        // reference list is hidden.
        results.findViewById(R.id.layout_correspondances).performClick();
        assertEquals("(0)", text(results.findViewById(R.id.nbr_corresp), R.id.nbr_corresp));
        assertEquals(View.VISIBLE, results.findViewById(R.id.lv_corresp).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.lv_reference).getVisibility());
    }

    @Test
    public void referenceRowsShowTypeAndStatus() {
        RechercheActivity results = search("OL100");
        assertEquals("Filtre a Huile", text(child(results, R.id.lv_reference, 0), R.id.repere));
        assertEquals(View.GONE, child(results, R.id.lv_reference, 0).findViewById(R.id.remplace_le).getVisibility());
        assertEquals("Abandonnée le 2019-06-30", text(child(results, R.id.lv_reference, 2), R.id.statut));
        assertEquals("Remplacé par  OL1001 le 2021-01-15", text(child(results, R.id.lv_reference, 3), R.id.statut));
    }

    @Test
    public void withoutReferenceTheVehiclesTabShowsAndRowsOpenTheVehiclePage() {
        // With no matching reference, the vehicles tab is shown from the start.
        RechercheActivity results = search("clio");
        assertEquals("(0)", text(results.findViewById(R.id.nbr_ref), R.id.nbr_ref));
        assertEquals("(2)", text(results.findViewById(R.id.nbr_vehicule), R.id.nbr_vehicule));
        assertEquals(View.VISIBLE, results.findViewById(R.id.lv_vehicule).getVisibility());
        View row = child(results, R.id.lv_vehicule, 0);
        assertEquals("D7F", text(row, R.id.Moteur));
        assertEquals("1149", text(row, R.id.cylindree));
        assertEquals("1998", text(row, R.id.date));

        // A vehicle row opens pageVehicule2 preselected on that row's brand and model, with its
        // two engines listed.
        row.performClick();
        pageVehicule2 page = follow(results, pageVehicule2.class);
        assertEquals("RENAULT", page.spinnerMarque.getSelectedItem());
        assertEquals("CLIO II", page.spinnerModele.getSelectedItem());
        assertEquals(2, count(page, R.id.test3));
    }

    @Test
    public void moreAddsTheNextPageAndHidesOnTheLast() {
        RechercheActivity results = search("OS1");
        // 60 matches: the first page holds 50 rows, a click on more appends the last 10 and, that
        // being the final page, hides the button.
        assertEquals("(60)", text(results.findViewById(R.id.nbr_ref), R.id.nbr_ref));
        assertEquals(50, count(results, R.id.lv_reference));
        View more = results.findViewById(R.id.more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(60, count(results, R.id.lv_reference));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void searchOnTheDownloadedCatalogueLeavesNoHandleOnItOnceClosed() throws Exception {
        // Places a copy of the bundled database in the app's obb folder as fram.db, the spot where
        // a downloaded catalogue is kept.
        File catalogue = new File(RuntimeEnvironment.getApplication().getObbDir(), "fram.db");
        Files.copy(new File("target/assets/fram.db").toPath(), catalogue.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Handles open before the screen exists are recorded and subtracted later, so only those
        // the screen leaves behind count.
        List<SQLiteDatabase> before = openHandlesOn(catalogue);
        MainActivity main = home();
        ((EditText) main.findViewById(R.id.searchGeneral)).setText("OS1");
        main.findViewById(R.id.btsearchgeneral).performClick();
        // The screen is built from the started intent with its own ActivityController so its
        // lifecycle can be driven to destroy below.
        ActivityController<RechercheActivity> screen =
                Robolectric.buildActivity(RechercheActivity.class, started(main, RechercheActivity.class)).setup();
        RechercheActivity results = screen.get();
        // Loading the next page and visiting each of the three tabs runs every query path before
        // the closing check.
        results.findViewById(R.id.more).performClick();
        results.findViewById(R.id.layout_correspondances).performClick();
        results.findViewById(R.id.layout_vehicule).performClick();
        results.findViewById(R.id.layout_reference).performClick();
        // Coming back to the reference tab reloads the first page, so the 10 rows added by more
        // are gone.
        assertEquals(50, count(results, R.id.lv_reference));
        screen.pause().stop().destroy();
        List<SQLiteDatabase> left = openHandlesOn(catalogue);
        left.removeAll(before);
        assertEquals(0, left.size());
        catalogue.delete();
    }

    /** Open handles on that database file, from SQLiteDatabase's own list of active databases. */
    @SuppressWarnings("unchecked")
    static List<SQLiteDatabase> openHandlesOn(File file) throws Exception {
        // The method is looked up with getDeclaredMethod and made accessible, then invoked as a
        // static method with a null receiver.
        Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        active.setAccessible(true);
        List<SQLiteDatabase> handles = (List<SQLiteDatabase>) active.invoke(null);
        // Paths are compared as strings, so a differently written path to the same file would not
        // match.
        handles.removeIf(db -> !db.isOpen() || !db.getPath().equals(file.getPath()));
        return handles;
    }

    @Test
    public void emptySearchShowsToastAndOpensNothing() {
        MainActivity main = home();
        // With the field left empty, the button shows a toast instead of starting a search.
        main.findViewById(R.id.btsearchgeneral).performClick();
        assertEquals("Please type a search.", ShadowToast.getTextOfLatestToast());
        // the keyboard action also refuses a single character
        EditText field = main.findViewById(R.id.searchGeneral);
        field.setText("o");
        // One character is refused too; the assertNull covers both attempts, so neither started
        // RechercheActivity.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void drawerSearchFieldUpperCasesTheWord() {
        MainActivity main = home();
        // The drawer header has its own search field, answered through the keyboard search action,
        // and it also upper-cases the word.
        EditText field = main.navHeader.findViewById(R.id.searchView);
        field.setText("cc5");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("CC5", started(main, RechercheActivity.class).getStringExtra("word"));
    }
}
