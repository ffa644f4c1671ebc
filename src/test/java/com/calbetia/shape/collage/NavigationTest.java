/*
 * Covers moving between screens: back-button confirmations, state kept when the activity is
 * recreated, the home button, the popup menu and its actions, and the settings screen. It also
 * covers how the border colour and rotation settings reach the collage. Each test starts from the
 * activity launched in AppTest.
 */
package com.calbetia.shape.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupMenu;

import com.brarono.fragment.ShapeFragment;
import com.brarono.fragment.StartFragment;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public class NavigationTest extends AppTest {

    @Test
    public void backOnCollageAsksToExit() {
        openCollage();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and keeps the collage screen.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.currentfragment instanceof ShapeFragment);
        activity.onBackPressed();
        // Yes leaves the collage for the start screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();
        assertTrue(activity.currentfragment instanceof StartFragment);
        // Back on the start screen asks with an alert titled Closing App, whose positive button
        // finishes the activity.
        activity.onBackPressed();
        AlertDialog closing = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Closing App", shadowOf(closing).getTitle().toString());
        closing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collageScreenAndPicturesSurviveRecreation() throws Exception {
        // One green picture is picked, then the activity is recreated through the controller.
        GalleryTest.picture(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png", 0xFF00FF00);
        openCollage();
        click(R.id.images);
        ((GridView) activity.findViewById(R.id.gallery_grid)).performItemClick(null, 0, 0);
        click(R.id.gallery_done);
        // recreate builds a new activity instance, so the field must be refreshed before use.
        activity = controller.recreate().get();
        idle();
        assertTrue(activity.currentfragment instanceof ShapeFragment);
        // The picked picture is still drawn after recreation, and back still asks before leaving.
        assertTrue(count(((ShapeView) activity.findViewById(R.id.shapeView)).onDrawCanvas(), 0xFF00FF00) > 1000);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();
        assertTrue(activity.currentfragment instanceof StartFragment);
    }

    @Test
    public void homeClosesPanelAndGoesBack() {
        openCollage();
        // done opens the save panel, which home must then close.
        click(R.id.done);
        click(R.id.home);
        assertFalse(activity.isSavelayoutOpened);
        // Home also shows the confirmation dialog with its yes button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
    }

    @Test
    public void menuKeyAndOptionIconOpenPopupMenu() {
        openCollage();
        // The menu key, like the option icon below, opens a popup with three items.
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(3, popup.getMenu().size());
        // menu2 starts the settings activity.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu2));
        assertEquals(SettingCollageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.imageView1);
        popup = ShadowPopupMenu.getLatestPopupMenu();
        // menu1 starts a view intent, and menu4 a chooser whose wrapped intent shares the store
        // link as plain text.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu1));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu4));
        // The chooser carries the inner intent in EXTRA_INTENT.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.calbetia.shape.collage"));
    }

    @Test
    public void settingsScreenShowsPreferencesBannerAndRate() {
        SettingCollageActivity settings = Robolectric.buildActivity(SettingCollageActivity.class).setup().get();
        for (String key : new String[]{"shape", "quality", "colorborder"}) {
            assertNotNull(settings.findPreference(key));
        }
        // Four rows are shown in the preference list.
        assertEquals(4, settings.getListView().getChildCount());
        // The banner container's first child must be an AdView.
        assertTrue(((ViewGroup) settings.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        // The rate preference is clicked through its listener, with a null argument.
        settings.findPreference("rate").getOnPreferenceClickListener().onPreferenceClick(null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void borderColourSetInSettingsTakesEffectOnResume() {
        SettingCollageActivity settings = Robolectric.buildActivity(SettingCollageActivity.class).setup().get();
        // Taps list row 2, which must open the colour picker; swatch 4 then stores red.
        settings.getPreferenceScreen().onItemClick(null, null, 2, 0);
        pickColour(4);
        ShapeView view = openCollage();
        // A full border must show the red stored in settings, though the collage activity was
        // started before the colour was stored.
        release(R.id.borderSeekbar, 100);
        assertTrue(count(view.onDrawCanvas(), Color.RED) > 1000);
    }

    @Test
    public void rotationSettingAppliesToEachPicture() {
        ShapeView view = openCollage();
        // For each setting, the value is written and the fragment's onResume is called to apply
        // it; a seek bar release then rebuilds the pictures.
        for (String rotation : new String[]{"1", "2", "3"}) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            // "1", Circular, is the default
            (rotation.equals("1") ? editor.remove("shape") : editor.putString("shape", rotation)).commit();
            activity.currentfragment.onResume();
            release(R.id.spacingSeekbar, 10);
            boolean allCircular = true;
            for (Picture picture : view.pictureList) {
                int centre = view.shapeBitmap.getWidth() / 2;
                // The offset of each picture's angle from view.rotation for its point and the
                // shape's centre.
                float offset = picture.getAngle() - view.rotation(picture.getPoint().x, centre, picture.getPoint().y, centre);
                // A picture passes when its offset is 0, 30 or -60; every picture must pass under
                // setting 1 and not all may pass under the others.
                allCircular &= Math.abs(offset) < 0.01 || Math.abs(offset - 30) < 0.01 || Math.abs(offset + 60) < 0.01;
                if (rotation.equals("3")) {
                    // Setting 3 must leave every picture at angle 0.
                    assertEquals(0f, picture.getAngle(), 0f);
                }
            }
            assertEquals(rotation.equals("1"), allCircular);
        }
    }
}
