/*
 * Checks the Forme shape picker and the Forme_suite list it opens. Each of the eight buttons sends
 * a repere and fig_base extra pair; Forme_suite fills its figure spinner from that pair, and
 * picking a figure lists the matching filters, whose rows show measures labelled for the shape and
 * open ficheTechnique. Withdrawn and replaced filters stay out of the list.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeTest extends AppTest {

    @Test
    public void eachShapeButtonOpensItsFiguresAndFilters() {
        Forme shapes = openFromHome(R.id.nhForme, Forme.class);
        int[] buttons = {R.id.form1, R.id.form2, R.id.form3, R.id.form4, R.id.form5, R.id.form6, R.id.form7, R.id.form8};
        // Expected repere/fig_base pairs, index-aligned with buttons; form1, for example, sends L
        // with V.
        String[] pairs = {"L/V", "A/AP", "G/V", "P/P", "C/C", "L/E", "A/AR", "G/E"};
        for (int i = 0; i < buttons.length; i++) {
            shapes.findViewById(buttons[i]).performClick();
            Intent intent = started(shapes, Forme_suite.class);
            // Both extras are joined with a slash so that one assertion covers the pair.
            assertEquals(pairs[i], intent.getStringExtra("repere") + "/" + intent.getStringExtra("fig_base"));
        }
        assertEquals("Spin-on", text(shapes.findViewById(R.id.form1), R.id.form1));

        shapes.findViewById(R.id.form4).performClick();
        Forme_suite figures = follow(shapes, Forme_suite.class);
        Spinner spinner = figures.findViewById(R.id.spinner1);
        // The Select prompt leads the spinner; the P/P shape has one figure, L1.
        assertEquals("[Select, L1]", items(spinner).toString());
        select(spinner, "L1");
        View row = child(figures, R.id.lv, 0);
        assertEquals("PP4001", text(row, R.id.textPFX));
        // A P/P row lists four measures joined by newlines, the last two being the inlet and
        // outlet diameters.
        assertEquals("Height: 137 mm\nOuter diameter: 57 mm\nInlet diameter: 8 mm\nOutlet diameter: 8 mm", text(row, R.id.textCom));
        row.performClick();
        assertEquals("PP4001", started(figures, ficheTechnique.class).getStringExtra("REF_FILTRE"));
    }

    @Test
    public void withdrawnAndReplacedFiltersAreLeftOutAndMeasuresFollowTheShape() {
        Forme shapes = openFromHome(R.id.nhForme, Forme.class);
        shapes.findViewById(R.id.form1).performClick();
        Forme_suite figures = follow(shapes, Forme_suite.class);
        Spinner spinner = figures.findViewById(R.id.spinner1);
        assertEquals("[Select, F1, F2, F3]", items(spinner).toString());
        select(spinner, "F1");
        // OL1003 (A) and OL1004 (R OL1001) are not listed; the NC filter is
        assertEquals(2, count(figures, R.id.lv));
        assertEquals("Height: 86 mm\nOuter diameter: 76 mm\nThread: 3/4-16 UNF mm", text(child(figures, R.id.lv, 0), R.id.textCom));
        // Going back to the prompt empties the list.
        select(spinner, "Select");
        assertEquals(0, count(figures, R.id.lv));
    }

    @Test
    public void shapeWithoutFilterShowsAnEmptyList() {
        // A pair with no filter at all, handed straight to Forme_suite in an intent without going
        // through Forme.
        Intent intent = new Intent().putExtra("repere", "H").putExtra("fig_base", "P");
        Forme_suite figures = Robolectric.buildActivity(Forme_suite.class, intent).setup().get();
        assertEquals("[Select]", items(figures.findViewById(R.id.spinner1)).toString());
        assertEquals(0, count(figures, R.id.lv));
    }
}
