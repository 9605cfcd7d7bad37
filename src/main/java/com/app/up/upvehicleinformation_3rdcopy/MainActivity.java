/*
 * Home screen: once its layout is set, each of three buttons is wired to start one screen, so a
 * tap opens the registration form, the forms list or the FAQ screen.
 */
package com.app.up.upvehicleinformation_3rdcopy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        openOnClick(R.id.btn_registration_status, FormActivity.class);
        openOnClick(R.id.btn_important_forms, ImportantFormsActivity.class);
        openOnClick(R.id.btn_faqs, FAQsActivity.class);
    }

    /**
     * Looks the button up in the current layout, so it must run after setContentView; screen is
     * final so the listener can capture it.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
