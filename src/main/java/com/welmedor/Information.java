/*
 * Sets the page title to text 45 in the session language and wires the disclaimer button to start
 * DisclaimerActivity. It keeps no fields.
 */
package com.welmedor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmedor.model.LangageManager;
import com.welmedor.model.Session;

/**
 * Information page: its title (text 45) and the entry that opens the legal disclaimer.
 */
public class Information extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        String langue = new Session(getApplicationContext()).getlangue();
        TextView titre = findViewById(R.id.titre_information);
        // The same session language fills both language arguments of insererTexte.
        titre.setText(new LangageManager(getApplicationContext()).insererTexte(45, langue, langue));

        findViewById(R.id.btn_disclaimer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Information.this, DisclaimerActivity.class));
            }
        });
    }
}
