/*
 * Checks the start screen the activity shows on launch and where its start, settings and rate
 * buttons lead. Without storage permissions, the permission check at launch reports a denial,
 * which shows up as a toast. Granting both permissions and then building a new activity leaves no
 * toast. Button tests either inspect the fragment now shown or the next started intent that
 * Robolectric recorded.
 */
package com.calbetia.shape.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.brarono.fragment.ShapeFragment;
import com.brarono.fragment.StartFragment;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class StartTest extends AppTest {

    @Test
    public void startShowsStartScreenAndDenialToast() throws Exception {
        // Reflection reads MApplication's private interstitial field, so the test can confirm the
        // ad was loaded by startup.
        Field interstitial = MApplication.class.getDeclaredField("mInterstitialAd");
        interstitial.setAccessible(true);
        assertTrue(((InterstitialAd) interstitial.get(activity.mApplication)).isLoaded());
        assertTrue(activity.currentfragment instanceof StartFragment);
        assertNotNull(activity.findViewById(R.id.start_btn));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permission Denied"));
    }

    @Test
    public void grantedPermissionsShowNoToast() {
        // Clears toasts recorded earlier, so a toast from the new activity would be the only one.
        ShadowToast.reset();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh activity is built after the grant, so its launch check sees both permissions
        // granted.
        Robolectric.buildActivity(ShapeCollageActivity.class).setup();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void startButtonOpensCollage() {
        click(R.id.start_btn);
        assertTrue(activity.currentfragment instanceof ShapeFragment);
        assertNotNull(activity.findViewById(R.id.shapeView));
    }

    @Test
    public void settingsButtonOpensSettings() {
        click(R.id.setting_btn);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingCollageActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void rateButtonOpensStorePage() {
        click(R.id.rate_btn);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The rate link points at this app's own package id in the Play Store.
        assertEquals("https://play.google.com/store/apps/details?id=com.calbetia.shape.collage",
                intent.getDataString());
    }
}
