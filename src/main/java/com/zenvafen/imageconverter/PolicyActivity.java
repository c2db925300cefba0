/*
 * Shows the policy screen in portrait only, records acceptance in shared preferences and overrides
 * the back key.
 */
package com.zenvafen.imageconverter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PolicyActivity extends Activity {

    LinearLayout accept;
    TextView learn_more;
    final String POLICY_URL = "https://policy.app.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        accept = findViewById(R.id.agree_button);

        // Accepting stores true under the policy key in the apprater preferences with apply, which
        // writes in the background, and then closes the screen.
        accept.setOnClickListener(view -> {
            SharedPreferences.Editor prefs = getSharedPreferences("apprater", 0).edit();
            prefs.putBoolean("policy", true);
            prefs.apply();
            finish();
        });

        learn_more = findViewById(R.id.learn_more_text_view);
        // Opens the policy address with an ACTION_VIEW intent.
        learn_more.setOnClickListener(view -> {
            Uri uri = Uri.parse(POLICY_URL);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

    }


    @Override
    public void onBackPressed() {
        // Back does not finish this activity; with false, moveTaskToBack acts only when this
        // activity is the task's root.
        moveTaskToBack(false);
    }
}
