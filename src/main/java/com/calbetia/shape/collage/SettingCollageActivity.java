/*
 * Preference screen built from the prefs XML, with a "rate" entry that calls AUtils.rate, a banner
 * ad in its layout, and an interstitial shown when the user leaves with back.
 */
package com.calbetia.shape.collage;

import android.media.AudioManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.utils.AUtils;

import java.util.Set;

public class SettingCollageActivity extends PreferenceActivity {

    private static final int REQ_TTS_STATUS_CHECK = 1;
    int pitch;
    int speed;
    String text = "";
    int volume;
    AudioManager am;
    TextToSpeech textSpeech;
    Set<String> batteryLevels;
    MApplication mApplication;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.prefs);
        setContentView(R.layout.perference_layout);

        Preference rate = findPreference("rate");
        rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {
                AUtils.rate(SettingCollageActivity.this);
                // Returning false leaves the click to the default preference handling as well.
                return false;
            }
        });


        mApplication = (MApplication) getApplication();
        // Passing the container itself makes initBannerAd find it by its own id and add the banner
        // into it.
        View itemView = findViewById(R.id.adView);
        mApplication.initBannerAd(this, itemView);
        // Starts a fresh interstitial load for this screen's back press.
        mApplication.initFullpage();
    }

    @Override
    public void onBackPressed() {
        // The ad is requested before super finishes the activity; with no ad loaded the screen
        // simply closes.
        mApplication.showFullpage();
        super.onBackPressed();
    }
}
