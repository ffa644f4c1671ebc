/*
 * Host activity that swaps full-screen fragments in one container under the shared tag "TAG" and
 * keeps its own Stack of shown fragments for in-app back navigation. It starts on StartFragment;
 * changeScreen pushes a screen and backPressed pops one and shows the one beneath. Its public
 * fields (selected image paths, shape bitmap, save-layout flag) are shared state that the
 * fragments work through. The hardware back key on a ShapeFragment either closes its save layout
 * or offers an exit dialog whose Yes pops the stack; on any other screen it asks to close the app.
 * Storage permissions are requested on every creation.
 */
package com.calbetia.shape.collage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.brarono.fragment.ShapeFragment;
import com.brarono.fragment.StartFragment;

import java.util.ArrayList;
import java.util.Stack;

public class ShapeCollageActivity extends FragmentActivity {
    public static final String FolderName = "ShapezCollage";
    /**
     * Survives configuration changes through the "listSelectedImagePath" bundle key.
     */
    public String[] listSelectedImagePath;
    public int subscriptionCurrentIndex;
    public Fragment currentfragment;
    /**
     * After changeScreen, and after backPressed when a fragment remains, the top of this stack is
     * the same object as currentfragment.
     */
    public Stack<Fragment> stack = new Stack<Fragment>();
    public Bitmap shapeBitmap = null;
    public MApplication mApplication;
    /**
     * Read by onBackPressed to decide whether back closes the save layout instead of offering to
     * leave the shape screen.
     */
    public boolean isSavelayoutOpened = false;

    int counter = 0;
    ProgressBar progress;

    /**
     * Asks for both storage permissions through TedPermission; the denied message is the text
     * shown when the user refuses.
     */
    public void requestPermissions() {
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .check();
    }

    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            // Lists the refused permission names in a short toast.
            Toast.makeText(ShapeCollageActivity.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shape_collage);

        // Runs again after every recreation, such as a rotation.
        requestPermissions();
        mApplication = (MApplication) getApplication();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Also made when restoring, where it serves only as the bottom stack entry.
        StartFragment fragment = new StartFragment();
        if (savedInstanceState == null) {
            changeScreen(fragment, fragmentTransaction);
        } else {
            // After a configuration change the fragment manager has put back the screen that was
            // shown. It is kept, with the start screen under it so back still returns there.
            listSelectedImagePath = savedInstanceState.getStringArray("listSelectedImagePath");
            // Finds the restored screen through the same tag changeScreen and backPressed use.
            currentfragment = fragmentManager.findFragmentByTag("TAG");
            if (!(currentfragment instanceof StartFragment)) {
                stack.add(fragment);
            }
            stack.add(currentfragment);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null array is stored as is and comes back null on restore.
        outState.putStringArray("listSelectedImagePath", listSelectedImagePath);
    }

    public void changeScreen(Fragment fragment, FragmentTransaction fragmentTransaction) {
        // commit is asynchronous, so the fragment attaches later while currentfragment changes at
        // once.
        fragmentTransaction.replace(R.id.container, fragment, "TAG").commit();
        currentfragment = fragment;
        // Example: after showing Start and then Shape the stack is [Start, Shape], and backPressed
        // drops Shape and shows Start again.
        stack.add(currentfragment);
    }

    @Override
    public void onBackPressed() {
        if (currentfragment instanceof ShapeFragment) {
            // While the save layout is open, back only closes it.
            if (isSavelayoutOpened) {
                ((ShapeFragment) currentfragment).cancelSaveLayoutScreen();
            } else {
                // Shows the exit dialog and, if one is loaded, the interstitial.
                exitDialog();
                mApplication.showFullpage();
            }
            // Returning here keeps the close-app confirmation below from also appearing.
            return;
        }
        // On every other screen, including the start screen, back asks before finishing; No has no
        // listener and just dismisses the dialog.
        new AlertDialog.Builder(ShapeCollageActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing App")
                .setMessage("Are you sure you want to close this activity?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        ShapeCollageActivity.this.finish();

                    }

                })
                .setNegativeButton("No", null)
                .show();

    }

    /**
     * Drops the top screen and shows the one beneath it. Example: with [Start, Shape], Shape is
     * removed and Start replaces it. With a single entry the stack becomes empty, nothing is
     * replaced and currentfragment keeps its old value; an empty stack makes this a no-op.
     */
    public void backPressed() {
        if (!stack.empty()) {
            stack.remove(stack.size() - 1);
            if (!stack.empty()) {
                Fragment fragment = stack.peek();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "TAG").commit();
                currentfragment = fragment;
            }
        }

    }

    /**
     * Custom exit dialog with no title and a transparent window; the exit_dialog layout must
     * contain ImageButtons with ids yes and no.
     */
    public void exitDialog() {
        final Dialog dialog = new Dialog(ShapeCollageActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_dialog);


        final ImageButton yes = (ImageButton) dialog.findViewById(R.id.yes);
        final ImageButton no = (ImageButton) dialog.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
                // Yes returns to the screen beneath the shape screen instead of closing the
                // activity.
                backPressed();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void setSubscriptionCurrentIndex(int subscriptionCurrentIndex) {
        this.subscriptionCurrentIndex = subscriptionCurrentIndex;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key is always consumed here, and the popup opens only while a ShapeFragment is
        // shown; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (currentfragment instanceof ShapeFragment) {
                ((ShapeFragment) currentfragment).showPopUpMenu();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added; the menu key is served by onKeyUp instead.
        return true;
    }

}
