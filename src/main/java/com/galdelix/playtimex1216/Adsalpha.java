package com.galdelix.playtimex1216;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

/**
 * The app's start: initialises the ad SDK and opens the pages screen Javaalpha3.
 */
public class Adsalpha extends AppCompatActivity {

    /**
     * A placeholder for the publisher's own Unity game id.
     */
    private final String GameId = "1234567";

    /**
     * The application context, kept when the start is created so that an instance the system
     * never attaches (Javaalpha6 holds one) can still check the network and restart the app.
     */
    private static Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bealpha2);
        context = getApplicationContext();

        UnityAds.initialize(context, GameId, false);

        findViewById(R.id.start).setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Javaalpha3.class)));
    }

    /**
     * Online, restarts the app at this screen and clears the activities above it; offline, the
     * user stays where they are.
     */
    public void checkNetworkConnectionStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            Intent i = new Intent(context, Adsalpha.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
    }
}
