package com.welmedor;

import android.os.Bundle;
import android.widget.TextView;

import com.welmedor.model.LangageManager;
import com.welmedor.model.Session;

/**
 * Home screen and launcher: the shared frame with the four entries vehicle, correspondence, shape
 * and reference, labelled like the drawer and opened through BaseActivity.onClickListener.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LangageManager langageManager = new LangageManager(getApplicationContext());
        String langue = new Session(getApplicationContext()).getlangue();
        // The drawer header holds the same ids, so the entries are looked up in this screen's frame.
        int[][] entrees = {{R.id.nhVehicule, 184}, {R.id.nhtCorrespondance, 185}, {R.id.nhForme, 186}, {R.id.nhReference, 188}};
        for (int[] entree : entrees) {
            TextView texte = contentFrame.findViewById(entree[0]);
            texte.setText(langageManager.insererTexte(entree[1], langue, langue));
            texte.setOnClickListener(onClickListener);
        }
    }
}
