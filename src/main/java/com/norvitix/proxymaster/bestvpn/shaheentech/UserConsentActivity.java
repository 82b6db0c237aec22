/*
 * Shows the consent layout; tapping agree starts adsactivity.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First-run consent; agreeing goes on to the next screen.
 */
public class UserConsentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_consent);
        findViewById(R.id.agree).setOnClickListener(v -> {
            startActivity(new Intent(this, adsactivity.class));
            // Finishing removes the consent screen from the back stack, so Back from the next
            // screen does not return here.
            finish();
        });
    }
}
