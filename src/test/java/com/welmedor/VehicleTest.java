/*
 * Tests VehiculeContaintActivity: choosing a brand and then a model yields one row per engine, and
 * each engine nests its filters ordered by type letter. Rows hide lines whose vehicle values are
 * empty, an in-development filter carries an extra drawable at the end of its reference text, and
 * a filter row opens ficheTechnique.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleTest extends AppTest {

    @Test
    public void brandAndModelListEachEngineWithItsFilters() {
        VehiculeContaintActivity vehicles = openFromHome(R.id.nhVehicule, VehiculeContaintActivity.class);
        Spinner brands = vehicles.findViewById(R.id.spinner1);
        // LADA has products of another catalogue only
        assertEquals("[Select, PEUGEOT, RENAULT, VOLKSWAGEN]", items(brands).toString());
        select(brands, "RENAULT");
        select(vehicles.findViewById(R.id.spinner2), "CLIO II");

        // CLIO II has two engines, and D7F comes first.
        assertEquals(2, count(vehicles, R.id.test3));
        View engine = child(vehicles, R.id.test3, 0);
        assertEquals("D7F", text(engine, R.id.moteur));
        assertEquals("48 kW", text(engine, R.id.puissance));
        assertEquals("1149", text(engine, R.id.cylindree));
        assertEquals("1998", text(engine, R.id.debutC));
        assertEquals("2005", text(engine, R.id.finC));
        View filters = engine.findViewById(R.id.conteneurlv);
        // by type letter: A, C, G, L
        View air = ((android.view.ViewGroup) filters).getChildAt(0);
        assertEquals("Air filter", text(air, R.id.textFiltre));
        assertEquals("AP2001", text(air, R.id.textPFX));
        assertEquals("Without air conditioning", text(air, R.id.textCom));
        // The type icon is a drawable resource, checked by its id.
        assertEquals(R.drawable.air, shadowOf(((ImageView) air.findViewById(R.id.imgIcone)).getDrawable()).getCreatedFromResId());
        View oil = ((android.view.ViewGroup) filters).getChildAt(3);
        assertEquals("Oil filter", text(oil, R.id.textFiltre));
        assertEquals("With oil cooler", text(oil, R.id.textCom));

        // The click target is the row container rather than the reference text.
        oil.findViewById(R.id.cont_row_item_filtre).performClick();
        assertEquals("OL1001", started(vehicles, ficheTechnique.class).getStringExtra("REF_FILTRE"));
    }

    @Test
    public void emptyVehicleValuesHideTheirLinesAndNcFiltersCarryTheAlert() {
        VehiculeContaintActivity vehicles = openFromHome(R.id.nhVehicule, VehiculeContaintActivity.class);
        select(vehicles.findViewById(R.id.spinner1), "RENAULT");
        select(vehicles.findViewById(R.id.spinner2), "MEGANE II");
        View megane = child(vehicles, R.id.test3, 0);
        // The MEGANE II row lacks an engine code and a power, so those lines are gone while its
        // end date stays.
        assertEquals(View.GONE, megane.findViewById(R.id.linear_moteur).getVisibility());
        assertEquals(View.GONE, megane.findViewById(R.id.linear_puiss).getVisibility());
        assertEquals(View.VISIBLE, megane.findViewById(R.id.linear_fin).getVisibility());

        select(vehicles.findViewById(R.id.spinner2), "CLIO II");
        View k4j = child(vehicles, R.id.test3, 1);
        // The second CLIO II engine has no end year, so that line is hidden.
        assertEquals(View.GONE, k4j.findViewById(R.id.linear_fin).getVisibility());
        TextView nc = null;
        android.view.ViewGroup filters = k4j.findViewById(R.id.conteneurlv);
        for (int i = 0; i < filters.getChildCount(); i++) {
            TextView reference = filters.getChildAt(i).findViewById(R.id.textPFX);
            if (reference.getText().toString().equals("OL1002")) {
                nc = reference;
            } else {
                // Index 2 of getCompoundDrawables is the end-side drawable; only OL1002 is
                // expected to carry one.
                assertNull(reference.getCompoundDrawables()[2]);
            }
        }
        // The alert drawable sits on the reference text itself, at its end side.
        assertNotNull(nc.getCompoundDrawables()[2]);
        // hydraulic filter label
        assertEquals("Hydraulic filter", text(filters.getChildAt(0), R.id.textFiltre));
    }
}
