/*
 * Steps the user through a fixed list of text pages, putting a Unity interstitial ad in front of
 * each step forward. onCreate fills the list with loadData, shows page 0 with loadPage and wires
 * the buttons. loadPage disables the skip button and starts an ad load, and the load's success
 * callback enables the button again. A skip press shows a blocking dialog; 400 ms later the code
 * either shows the loaded ad or advances at once, and the ad's completion and failure callbacks
 * advance current_page too. Stepping past the last page opens Javaalpha4 and finishes this
 * activity, and a lost network opens Javaalpha6.
 */
package com.galdelix.playtimex1216;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;
import java.util.List;

public class Javaalpha3 extends AppCompatActivity {


    /**
     * Log tag for most of this class's messages; the skip runnable and the load-failure path also
     * log under their own "abc" and "AD" tags.
     */
    private static final String TAG = "MainActivity3";

    /**
     * Shows the current page's counter label, such as "3/70".
     */
    private TextView bottom_text;
    /**
     * Shows the current page's body text.
     */
    private TextView text;
    private ImageView image;
    /**
     * Pages in display order, filled by loadData; its size is the index at which the flow leaves
     * for Javaalpha4.
     */
    private List<Page> data;
    /**
     * Index into data of the page on screen; it only moves forward, by one per advance, and
     * loadData resets it to 0.
     */
    private int current_page = 0;
    /**
     * Disabled and labelled LOADING while an ad loads; onUnityAdsAdLoaded turns it back into an
     * enabled white SKIP.
     */
    Button skip;

    /**
     * A single handler, so removeCallbacksAndMessages(null) in skipToNextPage can drop any skip
     * still waiting to run.
     */
    private final Handler handler = new Handler();

    /**
     * Loading dialog from the latest showLoadingDialogue call; the delayed runnable and the show
     * callbacks cancel it, so it must exist before they run.
     */
    private Dialog dialog;

    /**
     * Unity placement id used by both load and show, so the ad shown is the one that was loaded.
     */
    private final String InterstitialId = "Interstitial_Android";


    /**
     * Set by the load callbacks, true on success and false on failure; the delayed skip runnable
     * reads it to choose between showing an ad and advancing at once.
     */
    private boolean isAdLoaded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bealpha3);

        // Fullscreen plus sticky immersive hides the status and navigation bars; loadAd, loadPage,
        // loadData and the dialog set the same immersive flags again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        bottom_text = findViewById(R.id.bottom_text);
        text = findViewById(R.id.text);

        image = findViewById(R.id.image);
        ImageView btn = findViewById(R.id.skipbtn);

        data = new ArrayList<>();

        // skip is looked up before loadPage runs, because loadPage changes its colour, enabled
        // state and text.
        skip = findViewById(R.id.skip);

        // loadData must run before loadPage, which reads data.get(current_page) and would throw on
        // an empty list.
        loadData();


        findViewById(R.id.back).setOnClickListener(view -> finish());

        skip.setOnClickListener(view -> skipToNextPage());

        loadPage();

        findViewById(R.id.rate).setOnClickListener(view -> ratetheapp());

        // Asks for a new ad after 200 ms on a fresh Handler, so skipToNextPage's clearing of the
        // field handler does not cancel this request.
        btn.setOnClickListener(view -> new Handler().postDelayed(this::loadAd, 200));

        // Sends the user to the home screen and then starts Adsalpha; this activity is not
        // finished here.
        findViewById(R.id.logout2).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            startActivity(new Intent(getApplicationContext(), Adsalpha.class));

        });

    }

    /**
     * Replaces the default back behaviour: it opens Adsalpha and leaves this activity in the back
     * stack, since neither super.onBackPressed nor finish is called.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(), Adsalpha.class));
    }

    private void ratetheapp() {
        // Opens this package's store listing through the market scheme; if no app handles that
        // scheme, ActivityNotFoundException is caught and the web listing opens instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Starts an ad load and sets the immersive flags again; loadPage, the delayed extra button and
     * the load-failure callback all call it.
     */
    public void loadAd() {
        loadInterstitialAd();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Each call builds a new full-screen dialog and replaces the field; setCancelable(false) stops
     * back presses from closing it, so only the code paths that call dialog.cancel() remove it.
     */
    public void showLoadingDialogue() {
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.bealpha5);
        dialog.setCancelable(false);
        dialog.show();
        // The dialog has its own window and decor view, so the immersive flags are set on it
        // separately, after show().
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }


    /**
     * Handles a skip press: the loading dialog appears now, and the decision to show an ad or
     * advance is made 400 ms later on the main thread.
     */
    private void skipToNextPage() {
        // The network check only starts Javaalpha6 and returns, so the dialog and the delayed step
        // below still run.
        checkNetworkConnectionStatus();
        showLoadingDialogue();

        // With an ad loaded, the runnable shows the ad and leaves the advance to the show
        // callbacks; otherwise it advances here.
        Runnable runnable = () -> {

            Log.e("abc", "===================" + current_page);
            if (isAdLoaded) {
                // loadData fills 72 pages, so current_page is between 0 and 71 when this runs, and
                // both bounds hold for every page of that list.
                if (current_page > -1) {
                    if (current_page < 99) {
                        showInterstitial(Javaalpha3.this);
                        Log.e("abc", "=====showInterstial==============");
                    } else {

                        Log.e("abc", "====not==showInterstial=============");
                        // Advances one page without an ad, then either ends the flow or shows the
                        // new page, cancelling the dialog in both cases.
                        current_page++;
                        // Moving past the last index ends the flow.
                        if (current_page == data.size()) {
                            startActivity(new Intent(getApplicationContext(), Javaalpha4.class));
                            dialog.cancel();
                            finish();
                        } else {
                            loadPage();
                            dialog.cancel();
                        }
                    }

                } else {
                    current_page++;
                    if (current_page == data.size()) {
                        startActivity(new Intent(getApplicationContext(), Javaalpha4.class));
                        dialog.cancel();
                        finish();
                    } else {
                        loadPage();
                        dialog.cancel();
                    }
                }
            } else {

                // No ad is ready, so the page advances without one; on index 71, for example,
                // current_page becomes 72, equal to data.size(), and Javaalpha4 opens.
                current_page++;
                if (current_page == data.size()) {
                    startActivity(new Intent(getApplicationContext(), Javaalpha4.class));
                    dialog.cancel();
                    finish();
                } else {
                    loadPage();
                    dialog.cancel();

                }


                Log.d(TAG, "The rewarded ad wasn't ready yet.");
            }


        };
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        // The 400 ms delay keeps the loading dialog on screen for at least that long before the ad
        // shows or the page changes.
        handler.postDelayed(runnable, 400);

    }


    /**
     * Rebuilds the page list from scratch and resets current_page to 0, so calling it again
     * restarts from the first page. Each Page pairs body text with the bealpha1 drawable and a
     * counter label; the list holds 72 entries, at indices 0 to 71.
     */
    public void loadData() {

        data.clear();

        current_page = 0;

        // The first two entries carry the instructions in several languages; the rest are
        // body-text pages.
        data.add(new Page("ESPAÑOL: SALTAR 70 VECES PARA JUGAR || TÜRKÇE : OYNAMAK İÇİN 70 KEZ ATLA " +
                "\n \n " + "ITALIANO: SALTA 70 VOLTE PER GIOCARE " +
                "|| РУССКИЙ : ПРОПУСТИТЕ 70 РАЗ, ЧТОБЫ ИГРАТЬ " +
                "", R.drawable.bealpha1, "0/70"));

        data.add(new Page("ESPAÑOL: SALTAR 70 VECES " +
                "|| TÜRKÇE : OYNAMAK İÇİN 70 KEZ ATLA " +
                "\n \n " +
                "ITALIANO: SALTA 70 VOLTE PER GIOCARE " +
                "|| РУССКИЙ : ПРОПУСТИТЕ 70 РАЗ ЧТОБЫ ИГРАТЬ " +
                "", R.drawable.bealpha1, "1/70"));

        // The escapes put a literal backslash before the quote and another at the end of the text
        // shown.
        data.add(new Page("Intro : Not wholly evil, however at Co., and that " +
                "\\\"whatever I need you to do, you're capable." +
                "\\", R.drawable.bealpha1, "2/70"));

        data.add(new Page("Intro : Although the hand only shows itself once, more details on it can be found in one of VHS tapes.", R.drawable.bealpha1, "3/70"));

        data.add(new Page("Intro : It has long, spindly fingers and exposed arm bones, looking somewhat like an unfinished version.", R.drawable.bealpha1, "4/70"));

        data.add(new Page("Intro : Not wholly evil, however at Co., and that " +
                "\\\"whatever I need you to do, you're capable." +
                "\\", R.drawable.bealpha1, "5/70"));

        data.add(new Page("Intro : Although the hand only shows itself once, more details on it can be found in one of VHS tapes.", R.drawable.bealpha1, "6/70"));

        data.add(new Page("Intro : Not wholly evil, however at Co., and that " +
                "\\\"whatever I need you to do, you're capable." +
                "\\", R.drawable.bealpha1, "7/70"));


        data.add(new Page("Intro : Lon and Huggy are experiments with numbers in the 1100-1200s, and the rat is in the 800s.", R.drawable.bealpha1, "8/70"));

        data.add(new Page("Intro : One of biggest Ch2 is that really is the villain that she's been theorized to be.", R.drawable.bealpha1, "9/70"));

        data.add(new Page("Intro : Lon and Huggy are experiments with numbers in the 1100-1200s, and the rat is in the 800s.", R.drawable.bealpha1, "10/70"));

        data.add(new Page("Intro : One of biggest Ch2 is that really is the villain that she's been theorized to be.", R.drawable.bealpha1, "11/70"));


        data.add(new Page("Intro : While they're riding the train out of the factory.", R.drawable.bealpha1, "12/70"));

        data.add(new Page("Intro : Not wholly evil, however at Co., and that " +
                "\\\"whatever I need you to do, you're capable." +
                "\\", R.drawable.bealpha1, "13/70"));

        data.add(new Page("Intro : Her tone comes off as menacing, but her language implies that she has good intentions.", R.drawable.bealpha1, "14/70"));

        data.add(new Page("Intro : After Lon gets caught in an industrial shredder and subsequently perishes.", R.drawable.bealpha1, "15/70"));

        data.add(new Page("Intro : You can forget the few hours every day by playing the game.", R.drawable.bealpha1, "16/70"));


        data.add(new Page("Intro : It has long, spindly fingers and exposed arm bones, looking somewhat like an unfinished version.", R.drawable.bealpha1, "17/70"));

        data.add(new Page("Intro : Although the hand only shows itself once, more details on it can be found in one of VHS tapes.", R.drawable.bealpha1, "18/70"));

        data.add(new Page("Intro : Ch. also offers some details on how these experiments were conducted..", R.drawable.bealpha1, "19/70"));

        data.add(new Page("Intro : Lon and Huggy are experiments with numbers in the 1100-1200s, and the rat is in the 800s.", R.drawable.bealpha1, "20/70"));

        data.add(new Page("Intro : One of biggest Ch2 is that really is the villain that she's been theorized to be.", R.drawable.bealpha1, "21/70"));


        data.add(new Page("Intro : While they're riding the train out of the factory.", R.drawable.bealpha1, "22/70"));

        data.add(new Page("Intro : Not wholly evil, however at Co., and that " +
                "\\\"whatever I need you to do, you're capable." +
                "\\", R.drawable.bealpha1, "23/70"));

        data.add(new Page("Intro : Her tone comes off as menacing, but her language implies that she has good intentions.", R.drawable.bealpha1, "24/70"));

        data.add(new Page("Intro : After Lon gets caught in an industrial shredder and subsequently perishes.", R.drawable.bealpha1, "25/70"));

        data.add(new Page("Intro : You can forget the few hours every day by playing the game.", R.drawable.bealpha1, "26/70"));


        data.add(new Page("Intro : It has long, spindly fingers and exposed arm bones, looking somewhat like an unfinished version.", R.drawable.bealpha1, "27/70"));

        data.add(new Page("Intro : Although the hand only shows itself once, more details on it can be found in one of VHS tapes.", R.drawable.bealpha1, "28/70"));

        data.add(new Page("Intro : Ch. also offers some details on how these experiments were conducted..", R.drawable.bealpha1, "29/70"));

        data.add(new Page("Intro : Lon and Huggy are experiments with numbers in the 1100-1200s, and the rat is in the 800s.", R.drawable.bealpha1, "30/70"));

        data.add(new Page("Intro : One of biggest Ch2 is that really is the villain that she's been theorized to be.", R.drawable.bealpha1, "31/70"));


        data.add(new Page("Intro : While they're riding the train out of the factory.", R.drawable.bealpha1, "32/70"));

        data.add(new Page("Intro : Not wholly evil, however at Co., and that " +
                "\\\"whatever I need you to do, you're capable." +
                "\\", R.drawable.bealpha1, "33/70"));

        data.add(new Page("Intro : Her tone comes off as menacing, but her language implies that she has good intentions.", R.drawable.bealpha1, "34/70"));

        data.add(new Page("Intro : After Lon gets caught in an industrial shredder and subsequently perishes.", R.drawable.bealpha1, "35/70"));

        data.add(new Page("Intro : You can forget the few hours every day by playing the game.", R.drawable.bealpha1, "36/70"));


        data.add(new Page("Intro : It has long, spindly fingers and exposed arm bones, looking somewhat like an unfinished version.", R.drawable.bealpha1, "37/70"));

        data.add(new Page("Intro : Although the hand only shows itself once, more details on it can be found in one of VHS tapes.", R.drawable.bealpha1, "38/70"));

        data.add(new Page("Intro : Ch. also offers some details on how these experiments were conducted..", R.drawable.bealpha1, "39/70"));

        data.add(new Page("Intro : Lon and Huggy are experiments with numbers in the 1100-1200s, and the rat is in the 800s.", R.drawable.bealpha1, "40/70"));

        data.add(new Page("Intro : One of biggest Ch2 is that really is the villain that she's been theorized to be.", R.drawable.bealpha1, "41/70"));


        data.add(new Page("Intro : While they're riding the train out of the factory.", R.drawable.bealpha1, "42/70"));

        data.add(new Page("Intro : Not wholly evil, however at Co., and that " +
                "\\\"whatever I need you to do, you're capable." +
                "\\", R.drawable.bealpha1, "43/70"));

        data.add(new Page("Intro : Her tone comes off as menacing, but her language implies that she has good intentions.", R.drawable.bealpha1, "44/70"));

        data.add(new Page("Intro : After Lon gets caught in an industrial shredder and subsequently perishes.", R.drawable.bealpha1, "45/70"));

        data.add(new Page("Intro : You can forget the few hours every day by playing the game.", R.drawable.bealpha1, "46/70"));


        data.add(new Page("Intro : It has long, spindly fingers and exposed arm bones, looking somewhat like an unfinished version.", R.drawable.bealpha1, "47/70"));

        data.add(new Page("Intro : Although the hand only shows itself once, more details on it can be found in one of VHS tapes.", R.drawable.bealpha1, "48/70"));

        data.add(new Page("Intro : Ch. also offers some details on how these experiments were conducted..", R.drawable.bealpha1, "49/70"));

        data.add(new Page("Intro : Lon and Huggy are experiments with numbers in the 1100-1200s, and the rat is in the 800s.", R.drawable.bealpha1, "50/70"));

        data.add(new Page("Intro : One of biggest Ch2 is that really is the villain that she's been theorized to be.", R.drawable.bealpha1, "51/70"));


        data.add(new Page("Intro : While they're riding the train out of the factory.", R.drawable.bealpha1, "52/70"));

        data.add(new Page("Intro : Not wholly evil, however at Co., and that " +
                "\\\"whatever I need you to do, you're capable." +
                "\\", R.drawable.bealpha1, "53/70"));

        data.add(new Page("Intro : Her tone comes off as menacing, but her language implies that she has good intentions.", R.drawable.bealpha1, "54/70"));

        data.add(new Page("Intro : After Lon gets caught in an industrial shredder and subsequently perishes.", R.drawable.bealpha1, "55/70"));

        data.add(new Page("Intro : You can forget the few hours every day by playing the game.", R.drawable.bealpha1, "56/70"));


        data.add(new Page("Intro : It has long, spindly fingers and exposed arm bones, looking somewhat like an unfinished version.", R.drawable.bealpha1, "57/70"));

        data.add(new Page("Intro : Although the hand only shows itself once, more details on it can be found in one of VHS tapes.", R.drawable.bealpha1, "58/70"));

        data.add(new Page("Intro : Ch. also offers some details on how these experiments were conducted..", R.drawable.bealpha1, "59/70"));

        data.add(new Page("Intro : Lon and Huggy are experiments with numbers in the 1100-1200s, and the rat is in the 800s.", R.drawable.bealpha1, "60/70"));

        data.add(new Page("Intro : One of biggest Ch2 is that really is the villain that she's been theorized to be.", R.drawable.bealpha1, "61/70"));


        data.add(new Page("Intro : While they're riding the train out of the factory.", R.drawable.bealpha1, "62/70"));

        data.add(new Page("Intro : Not wholly evil, however at Co., and that " +
                "\\\"whatever I need you to do, you're capable." +
                "\\", R.drawable.bealpha1, "63/70"));

        data.add(new Page("Intro : Her tone comes off as menacing, but her language implies that she has good intentions.", R.drawable.bealpha1, "64/70"));

        data.add(new Page("Intro : After Lon gets caught in an industrial shredder and subsequently perishes.", R.drawable.bealpha1, "65/70"));

        data.add(new Page("Intro : You can forget the few hours every day by playing the game.", R.drawable.bealpha1, "66/70"));


        data.add(new Page("Intro : It has long, spindly fingers and exposed arm bones, looking somewhat like an unfinished version.", R.drawable.bealpha1, "67/70"));

        data.add(new Page("Intro : Although the hand only shows itself once, more details on it can be found in one of VHS tapes.", R.drawable.bealpha1, "68/70"));

        data.add(new Page("Intro : Ch also offers some details on how these experiments were conducted..", R.drawable.bealpha1, "69/70"));

        data.add(new Page("Intro : Lon and Huggy are experiments with numbers in the 1100-1200s, and the rat is in the 800s.", R.drawable.bealpha1, "69/70"));


        // Last entry, at index 71; advancing from it reaches data.size() and opens Javaalpha4.
        data.add(new Page("Game Code : Keeeyyy Deertyyuss 00123", R.drawable.bealpha1, "70/70"));


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Shows the page at current_page and starts a new ad load; the skip button stays disabled
     * until onUnityAdsAdLoaded fires, so each page waits for its own load.
     */
    private void loadPage() {

        checkNetworkConnectionStatus();

        // An opaque grey marks the LOADING state; white marks SKIP.
        skip.setBackgroundColor(0xFFB8ABAB);
        skip.setEnabled(false);
        skip.setText("LOADING");
        loadAd();

        // An index outside data would throw here, so every advance compares current_page with
        // data.size() before calling loadPage.
        bottom_text.setText(data.get(current_page).getBottom_text());
        text.setText(data.get(current_page).getText());

        // An image id of 0 hides the view; every page from loadData uses a drawable id, and
        // Android resource ids are never 0, so the visible branch runs for that list.
        if (data.get(current_page).getImage() != 0) {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(data.get(current_page).getImage());
        } else {
            image.setVisibility(View.GONE);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Acts only when no network is active or the active one is not connected; it then starts
     * Javaalpha6 but neither finishes this activity nor tells the caller.
     */
    private void checkNetworkConnectionStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            startActivity(new Intent(getApplicationContext(), Javaalpha6.class));
        }
    }


    public void loadInterstitialAd() {
        Log.d(TAG, "loadInterstitialAd: in unity");
        // Requests the placement from Unity Ads; the listener runs later, and its success path is
        // what enables the skip button again.
        UnityAds.load(InterstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                Log.d(TAG, "onUnityAdsAdLoaded: inter" + placementId);
                // Marks the ad as ready and undoes loadPage's LOADING state on the button.
                isAdLoaded = true;
                skip.setBackgroundColor(Color.WHITE);
                skip.setEnabled(true);
                skip.setText("SKIP");
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.d(TAG, "onUnityAdsFailedToLoad: inter " + placementId);
                isAdLoaded = false;
                Log.e("AD", error.toString());
                // A failed load calls loadAd again at once, so loading repeats until one succeeds,
                // and the skip button stays disabled until then.
                loadAd();

            }
        });
    }

    public void showInterstitial(Activity calling) {
        // Shows the loaded interstitial over the given activity; completion and failure both
        // advance one page the same way, so the user moves on in either case.
        UnityAds.show(calling, InterstitialId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                Log.d(TAG, "onUnityAdsShowFailure: inter " + message);
                // Failure advances just as completion does, with an added short "failed" toast.
                current_page++;

                Log.d(TAG, "onUnityAdsShowFailure: ");
                Toast.makeText(Javaalpha3.this, "failed", Toast.LENGTH_SHORT).show();
                if (current_page == data.size()) {
                    startActivity(new Intent(getApplicationContext(), Javaalpha4.class));
                    dialog.cancel();
                    finish();
                } else {

                    loadPage();
                    dialog.cancel();

                }
            }

            // Start and click need no action; the advance waits for completion or failure.
            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // After the ad on index 10, for example, current_page becomes 11 and loadPage
                // shows that page and starts the next load; from index 71 it becomes 72 and the
                // flow ends.
                current_page++;
                if (current_page == data.size()) {
                    startActivity(new Intent(getApplicationContext(), Javaalpha4.class));
                    dialog.cancel();
                    finish();
                } else {
                    loadPage();
                    dialog.cancel();
                }
            }
        });

    }
}
