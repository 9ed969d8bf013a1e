package com.welmedor;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/**
 * The vehicle screen opened on the brand and model of a search result (extras REF_MARQUE and
 * REF_MODELE): it selects the brand, then the model once the brand has filled the model spinner.
 */
public class pageVehicule2 extends VehiculeContaintActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String marque = getIntent().getStringExtra("REF_MARQUE");
        final String modele = getIntent().getStringExtra("REF_MODELE");

        spinnerMarque.setOnItemSelectedListener(new marqueOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                super.onItemSelected(parent, view, pos, id);
                if (parent.getItemAtPosition(pos).equals(marque)) {
                    spinnerModele.setSelection(((ArrayAdapter<String>) spinnerModele.getAdapter()).getPosition(modele));
                }
            }
        });
        spinnerMarque.setSelection(((ArrayAdapter<String>) spinnerMarque.getAdapter()).getPosition(marque));
    }
}
