/*
 * Screen opened when the page flow finds no network. Its restartapp button calls
 * checkNetworkConnectionStatus on an Adsalpha instance held in a field, and back only shows a
 * RESTART toast.
 */
package com.galdelix.playtimex1216;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Javaalpha6 extends AppCompatActivity {
  Adsalpha ads = new Adsalpha();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.bealpha6);


        Button Repeatbtn = findViewById(R.id.restartapp);

        Repeatbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ads.checkNetworkConnectionStatus();
            }
        });

    }



    @Override
    public void onBackPressed() {
        // Because super.onBackPressed is not called, back never closes this screen.
        Toast.makeText(getApplicationContext(), "RESTART" , Toast.LENGTH_SHORT).show();
    }

}
