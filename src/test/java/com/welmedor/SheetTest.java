/*
 * Covers ficheTechnique, the filter sheet, reached either from a search row or built by sheet()
 * directly from an EXTRAS_REF intent. The tests check the measures and their shape-dependent
 * labels, the barcode, the brand spinner that fills the engine list and its notice link, and the
 * maker correspondences. They also check how a withdrawn, in-development or replaced status hides
 * or shows parts of the sheet, reloading from a typed reference, and where the picture comes from:
 * nothing, the expansion file, or the images zip in the obb folder, with the default image for a
 * reference neither holds.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetTest extends AppTest {

    /**
     * idle() lets queued work run, so the sheet handed back is filled before callers read it.
     */
    static ficheTechnique sheet(String reference) {
        Intent intent = new Intent().putExtra(ficheTechnique.EXTRAS_REF, reference);
        ficheTechnique sheet = Robolectric.buildActivity(ficheTechnique.class, intent).setup().get();
        idle();
        return sheet;
    }

    /**
     * Shortens the many visibility lookups below.
     */
    static int visibility(ficheTechnique sheet, int id) {
        return sheet.findViewById(id).getVisibility();
    }

    @Test
    public void filterRowOpensTheSheetWithMeasuresEnginesAndCorrespondences() {
        RechercheActivity results = SearchTest.search("OL1001");
        child(results, R.id.lv_reference, 0).performClick();
        ficheTechnique sheet = follow(results, ficheTechnique.class);

        // The spinner lists references after a Select prompt at position 0 and lands on the
        // reference that was passed in.
        assertEquals("OL1001", ((Spinner) sheet.findViewById(R.id.spinner3)).getSelectedItem());
        assertEquals("Select", ((Spinner) sheet.findViewById(R.id.spinner3)).getItemAtPosition(0));
        assertEquals("OL1001", text(sheet.findViewById(R.id.nomFiltre), R.id.nomFiltre));
        assertEquals("Height: 86 mm", text(sheet.findViewById(R.id.txtHauteur), R.id.txtHauteur));
        assertEquals("Outer diameter: 76 mm", text(sheet.findViewById(R.id.txLongueur), R.id.txLongueur));
        assertEquals("Thread: 3/4-16 UNF mm", text(sheet.findViewById(R.id.txLargeur), R.id.txLargeur));
        assertEquals("3286500010018", text(sheet.findViewById(R.id.txChiffre), R.id.txChiffre));
        // A spin-on filter has three measures, so the fourth line is hidden, and the status block
        // is hidden for a filter without one.
        assertEquals(View.GONE, visibility(sheet, R.id.txt_4));
        assertEquals(View.GONE, visibility(sheet, R.id.statut));

        Spinner brands = sheet.findViewById(R.id.spinner4);
        // Brands come without a prompt, unlike the other spinners; selecting RENAULT lists its
        // engines.
        assertEquals("[PEUGEOT, RENAULT]", items(brands).toString());
        select(brands, "RENAULT");
        View engine = child(sheet, R.id.lv_moteur_ft, 0);
        assertEquals("CLIO II", text(engine, R.id.nomMoteur));
        assertEquals("48 kW", text(engine, R.id.puissance));
        assertEquals("1998", text(engine, R.id.debut));
        assertEquals("With oil cooler", text(engine, R.id.comment));
        // The notice button opens the engine's PDF notice through an ACTION_VIEW intent on a web
        // address.
        engine.findViewById(R.id.notice).performClick();
        Intent notice = org.robolectric.Shadows.shadowOf(sheet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, notice.getAction());
        assertEquals("http://www.catalog-host.example/catalogues/import/notices/N1001.pdf", notice.getDataString());

        // only vehicle-maker correspondences (type Constructeur...) are listed
        assertEquals(2, count(sheet, R.id.lvCorr));
        assertEquals("8200768913", text(child(sheet, R.id.lvCorr, 1), R.id.titleReference));
        // Hidden for this filter, while the round air filter further on shows it.
        assertEquals(View.GONE, visibility(sheet, R.id.ref_inc_corr));
    }

    @Test
    public void statusDecidesWhatTheSheetShows() {
        ficheTechnique withdrawn = sheet("OL1003");
        // A withdrawn filter shows its status only; details, picture and correspondences are
        // hidden.
        assertEquals(View.VISIBLE, visibility(withdrawn, R.id.statut));
        assertEquals(View.GONE, visibility(withdrawn, R.id.detailFiltre));
        assertEquals(View.GONE, visibility(withdrawn, R.id.imgRef));
        assertEquals(View.GONE, visibility(withdrawn, R.id.corres));
        assertEquals("Withdrawn on 2019-06-30", text(withdrawn.findViewById(R.id.etatStatut), R.id.etatStatut));

        // An in-development filter keeps its details and adds the banner.
        ficheTechnique nc = sheet("OL1002");
        assertEquals(View.VISIBLE, visibility(nc, R.id.filtre_indev));
        assertEquals("PRODUCT IN DEVELOPMENT", text(nc.findViewById(R.id.filtre_indev), R.id.filtre_indev));
        assertEquals(View.VISIBLE, visibility(nc, R.id.detailFiltre));

        // The replaced status names the successor, and clicking it reloads this same sheet on that
        // reference.
        ficheTechnique replaced = sheet("OL1004");
        assertEquals("Replaced by  OL1001 on 2021-01-15", text(replaced.findViewById(R.id.etatStatut), R.id.etatStatut));
        replaced.findViewById(R.id.etatStatut).performClick();
        idle();
        assertEquals("OL1001", text(replaced.findViewById(R.id.nomFiltre), R.id.nomFiltre));
        assertEquals(View.VISIBLE, visibility(replaced, R.id.detailFiltre));

        // A P/P filter shows the fourth measure line, with the inlet diameter third and the outlet
        // diameter fourth.
        ficheTechnique inline = sheet("PP4001");
        assertEquals(View.VISIBLE, visibility(inline, R.id.txt_4));
        assertEquals("Inlet diameter: 8 mm", text(inline.findViewById(R.id.txLargeur), R.id.txLargeur));
        assertEquals("Outlet diameter: 8 mm", text(inline.findViewById(R.id.tx4), R.id.tx4));

        // The third measure's label depends on the shape: inner diameter for this air filter.
        ficheTechnique roundAir = sheet("AR7001");
        assertEquals("Inner diameter: 106 mm", text(roundAir.findViewById(R.id.txLargeur), R.id.txLargeur));
        assertEquals(View.VISIBLE, visibility(roundAir, R.id.ref_inc_corr));
    }

    @Test
    public void typedReferenceReloadsTheSheet() {
        ficheTechnique sheet = sheet("PP4001");
        ((EditText) sheet.findViewById(R.id.recherche2)).setText("ap2001");
        sheet.findViewById(R.id.btsearch).performClick();
        idle();
        assertEquals("AP2001", ((Spinner) sheet.findViewById(R.id.spinner3)).getSelectedItem());
        assertEquals("Length: 245 mm", text(sheet.findViewById(R.id.txLongueur), R.id.txLongueur));
        assertEquals("Width: 176 mm", text(sheet.findViewById(R.id.txLargeur), R.id.txLargeur));
        // the P/P filter's fourth measure goes with it
        assertEquals(View.GONE, visibility(sheet, R.id.txt_4));
    }

    /**
     * Writes a one-entry zip holding the stub OL1001 picture under the given entry name; parent
     * folders are created first in case obb does not exist yet.
     */
    static void zip(File file, String entry) throws Exception {
        file.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(Files.readAllBytes(new File("stubs/data/images/OL1001.jpg").toPath()));
        }
    }

    @Test
    public void imageComesFromTheImagesZipOrTheExpansionFile() throws Exception {
        ficheTechnique none = sheet("OL1001");
        // With no picture source the view holds a BitmapDrawable with no bitmap.
        assertNull(((BitmapDrawable) ((ImageView) none.findViewById(R.id.imgRef)).getDrawable()).getBitmap());

        File obb = none.getObbDir();
        // The expansion file keeps pictures in nested folders, while the images zip below keeps
        // them at its root.
        zip(new File(obb, "main.47.com.welmedor.obb"), "img_purflux/pfx/OL1001.jpg");
        assertNotNull(((BitmapDrawable) ((ImageView) sheet("OL1001").findViewById(R.id.imgRef)).getDrawable()).getBitmap());

        zip(new File(obb, "FRAM.zip"), "OL1001.jpg");
        ImageView fromZip = sheet("OL1001").findViewById(R.id.imgRef);
        // A resource id of -1 means the drawable was built from a bitmap rather than from a
        // resource.
        assertEquals(-1, org.robolectric.Shadows.shadowOf(fromZip.getDrawable()).getCreatedFromResId());
        assertNotNull(((BitmapDrawable) fromZip.getDrawable()).getBitmap());
        // a reference the zip lacks gets the default image
        ImageView other = sheet("AP2001").findViewById(R.id.imgRef);
        assertEquals(R.drawable.default_img, org.robolectric.Shadows.shadowOf(other.getDrawable()).getCreatedFromResId());
    }
}
