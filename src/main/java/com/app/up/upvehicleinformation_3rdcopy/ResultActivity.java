/*
 * Shows a registration number and an HTML result, both taken from the intent that started it,
 * under a toolbar whose up arrow goes back.
 */
package com.app.up.upvehicleinformation_3rdcopy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class ResultActivity extends AppCompatActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow acts like the back key, so a tap finishes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // "reg" is the registration number; "ID" is the form page's result panel as HTML
        ((TextView) findViewById(R.id.txtReg)).setText(getIntent().getStringExtra("reg"));
        ((TextView) findViewById(R.id.txtResult)).setText(Html.fromHtml(getIntent().getStringExtra("ID")));
    }
}
