/*
 * Final screen after the last page, with two buttons that both lead to Adsalpha. back sends the
 * user to the home screen and then starts Adsalpha without finishing this activity, while
 * back_to_home starts Adsalpha with NEW_TASK and CLEAR_TOP and then finishes it.
 */
package com.galdelix.playtimex1216;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Javaalpha4 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bealpha4);
        // Sets the same immersive flags as the page screen, but without FLAG_FULLSCREEN.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        findViewById(R.id.back).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            startActivity(new Intent(getApplicationContext(), Adsalpha.class));

        });
        findViewById(R.id.back_to_home).setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(), Adsalpha.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

        });
    }

}
