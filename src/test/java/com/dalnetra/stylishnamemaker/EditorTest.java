/*
 * Drives EditImageActivity under Robolectric through its text dialogs, frame grids, gallery pick,
 * colour and shadow pickers, fonts, touch gestures, saving and back navigation. setUp gives each
 * test a freshly set-up activity. Helpers click views by id, tap cells of the horizontal lists
 * through their inner row, read which drawable resource the frame shows and send raw touch events.
 * Assertions read widget state directly, or the activity's shadowColor and currentTypeface fields
 * and its static savedImagePath and sharedBitmap.
 */
package com.dalnetra.stylishnamemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalnetra.stylishnamemaker.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private EditImageActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(EditImageActivity.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    /** Taps cell n of a horizontal list. */
    private void tapCell(int listId, int n) {
        // The list's first child is the row that holds the cells, so cell n is child n of that
        // row; performClick runs the cell's click listener as a tap would.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0);
        row.getChildAt(n).performClick();
    }

    private int frameResId() {
        // Robolectric's drawable shadow records the resource id the drawable was loaded from,
        // which the tests compare with R.drawable constants.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_frame)).getDrawable()).getCreatedFromResId();
    }

    private static void touch(View view, int action, float x, float y, long time) {
        // The down time and the event time are both set to time, and the final 0 is the meta
        // state; the event carries a single pointer at (x, y).
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void textDialogsPutTheirTextOnTheChosenText() {
        // First round: OK in the single-text dialog copies the typed name into set_text and
        // dismisses the dialog.
        click(R.id.lltext);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Asha");
        dialog.findViewById(R.id.txt_ok).performClick();
        assertEquals("Asha", text(R.id.set_text).getText().toString());
        assertFalse(dialog.isShowing());

        click(R.id.lltext);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Other");
        // Cancel must leave set_text as it was, even though the field holds other text.
        dialog.findViewById(R.id.txt_cancle).performClick();
        assertEquals("Asha", text(R.id.set_text).getText().toString());

        // After the double layout is chosen, the same text button opens a dialog with no edittext
        // field. Tapping txt2 in it brings up edittext1, and its OK writes to set_text2 while
        // set_text keeps the earlier name.
        click(R.id.lldouble);
        click(R.id.lltext);
        dialog = ShadowDialog.getLatestDialog();
        assertNull(dialog.findViewById(R.id.edittext));
        dialog.findViewById(R.id.txt2).performClick();
        ((EditText) dialog.findViewById(R.id.edittext1)).setText("Ravi");
        dialog.findViewById(R.id.txt_ok1).performClick();
        assertEquals("Ravi", text(R.id.set_text2).getText().toString());
        assertEquals("Asha", text(R.id.set_text).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachFrameSetShowsItsGridAndFrames() {
        // The panels nest: the frame menu, then the locket category, then the grid of single
        // frames.
        click(R.id.llframe);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_main2).getVisibility());
        click(R.id.lllocket);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lockteCat).getVisibility());
        click(R.id.llsingle);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grid_frame).getVisibility());
        // Cell 5 shows drawable f5, while cell 0 removes the frame and leaves iv_frame with no
        // drawable.
        tapCell(R.id.grid_frame, 5);
        assertEquals(R.drawable.f5, frameResId());
        tapCell(R.id.grid_frame, 0);
        assertNull(((ImageView) activity.findViewById(R.id.iv_frame)).getDrawable());

        // Switching to double frames shows the double grid and hides the single one.
        click(R.id.lldouble);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grid_textdouble).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.grid_frame).getVisibility());
        tapCell(R.id.grid_textdouble, 15);
        assertEquals(R.drawable.d15, frameResId());

        click(R.id.lllove);
        // Love-frame cells do not follow drawable numbers one to one: cell 13 gives l13, but cell
        // 14 gives l15 and cell 19 gives l20.
        tapCell(R.id.grid_frame, 13);
        assertEquals(R.drawable.l13, frameResId());
        tapCell(R.id.grid_frame, 14);
        assertEquals(R.drawable.l15, frameResId());
        tapCell(R.id.grid_frame, 19);
        assertEquals(R.drawable.l20, frameResId());
    }

    @Test
    public void galleryPicksAnImageOnlyWithReadPermission() throws Exception {
        click(R.id.llgallery);
        // Without the permission, the click only asks for it. Robolectric records the request as
        // an ACTION_REQUEST_PERMISSIONS activity start, and no other activity follows it.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.llgallery);
        // Once the permission is granted, the click starts a chooser for a result, wrapping an
        // ACTION_GET_CONTENT pick intent.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A 40x30 JPEG is written to a temp file and returned as the chooser's result, as a picked
        // picture would be; the activity is then expected to show it in iv_frame.
        File picture = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_frame)).getDrawable());
    }

    /** Opens a colour picker, picks its n-th colour and presses the button; returns the colour. */
    private int pickColour(int opener, int n, int button) {
        click(opener);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The swatches are the children of the first GridLayout found in the dialog's view tree,
        // so n counts grid cells in order.
        View swatch = findGrid(dialog.getWindow().getDecorView()).getChildAt(n);
        // Idling the main looper lets the dialog lay out, so that the location and width read
        // below are real values and not zero.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        swatch.getLocationInWindow(at);
        // The swatch must end within the dialog's width, not run past its right edge.
        assertTrue(at[0] + swatch.getWidth() <= dialog.getWindow().getDecorView().getWidth());
        swatch.performClick();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The swatch's background colour is taken as the colour it stands for and is returned for
        // comparison.
        return ((ColorDrawable) swatch.getBackground()).getColor();
    }

    private static GridLayout findGrid(View view) {
        // Depth-first search: it returns the view itself if it is a GridLayout, otherwise the
        // first match among its children in order, or null when there is none.
        if (view instanceof GridLayout) {
            return (GridLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridLayout found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void colourPickersColourTheTextsAndTheShadow() {
        int before = text(R.id.set_text).getCurrentTextColor();
        // The negative button discards the pick, so the text colour stays as before.
        pickColour(R.id.llcolor, 4, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(before, text(R.id.set_text).getCurrentTextColor());
        // The positive button applies the picked colour to both texts.
        int colour = pickColour(R.id.llcolor, 11, DialogInterface.BUTTON_POSITIVE);
        assertNotEquals(before, colour);
        assertEquals(colour, text(R.id.set_text).getCurrentTextColor());
        assertEquals(colour, text(R.id.set_text2).getCurrentTextColor());

        click(R.id.llshadow);
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(12);
        assertEquals(12f, text(R.id.set_text).getShadowRadius(), 0f);
        assertEquals(12f, text(R.id.set_text2).getShadowRadius(), 0f);
        // The picked shadow colour is kept in activity.shadowColor. The texts' shadow colour is
        // read only after the next seek bar change, which sets radius 6 along with that colour.
        int shadow = pickColour(R.id.shadow_color, 20, DialogInterface.BUTTON_POSITIVE);
        assertEquals(shadow, activity.shadowColor);
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(6);
        assertEquals(shadow, text(R.id.set_text).getShadowColor());
        assertEquals(6f, text(R.id.set_text2).getShadowRadius(), 0f);
    }

    @Test
    public void fontCellSetsThatFontOnBothTexts() {
        click(R.id.llfont);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grid_font).getVisibility());
        // Cell 18 is expected to load the font file font_19.otf, and the same Typeface object is
        // set on both texts.
        tapCell(R.id.grid_font, 18);
        assertEquals("font_19.otf", shadowOf(activity.currentTypeface).getFontDescription().getFamilyName());
        assertSame(activity.currentTypeface, text(R.id.set_text).getTypeface());
        assertSame(activity.currentTypeface, text(R.id.set_text2).getTypeface());
    }

    @Test
    public void dragMovesTextAndDoubleTapZoomsThePicture() throws InterruptedException {
        TextView name = text(R.id.set_text);
        float x = name.getX();
        float y = name.getY();
        long now = SystemClock.uptimeMillis();
        // The pointer goes down at (10, 10) and moves to (60, 40), so the text must move by (50,
        // 30) from where it started, within half a pixel.
        touch(name, MotionEvent.ACTION_DOWN, 10, 10, now);
        touch(name, MotionEvent.ACTION_MOVE, 60, 40, now + 10);
        touch(name, MotionEvent.ACTION_UP, 60, 40, now + 20);
        assertEquals(x + 50, name.getX(), 0.5f);
        assertEquals(y + 30, name.getY(), 0.5f);

        TouchImageView picture = activity.findViewById(R.id.main_img);
        float[] values = new float[9];
        picture.getImageMatrix().getValues(values);
        // MSCALE_X of the image matrix before any gesture is the scale at which the picture was
        // fitted into the view.
        float fittedScale = values[Matrix.MSCALE_X];
        float cx = picture.getWidth() / 2f;
        float cy = picture.getHeight() / 2f;
        now = SystemClock.uptimeMillis();
        // Two taps at the centre, 100 ms apart, form a double tap. Once the zoom settles with the
        // state back at NONE, the scale must be three times the fitted scale.
        touch(picture, MotionEvent.ACTION_DOWN, cx, cy, now);
        touch(picture, MotionEvent.ACTION_UP, cx, cy, now + 50);
        touch(picture, MotionEvent.ACTION_DOWN, cx, cy, now + 150);
        touch(picture, MotionEvent.ACTION_UP, cx, cy, now + 200);
        TestSupport.waitFor(() -> picture.state == TouchState.NONE);
        picture.getImageMatrix().getValues(values);
        assertEquals(3 * fittedScale, values[Matrix.MSCALE_X], 0.01f);

        float transX = values[Matrix.MTRANS_X];
        // Moving the clock on by a second keeps the next press from being joined to the earlier
        // taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        now = SystemClock.uptimeMillis();
        // A one-finger drag of 40 px to the right while zoomed must shift the horizontal
        // translation by 40.
        touch(picture, MotionEvent.ACTION_DOWN, cx, cy, now);
        touch(picture, MotionEvent.ACTION_MOVE, cx + 20, cy, now + 100);
        touch(picture, MotionEvent.ACTION_MOVE, cx + 40, cy, now + 200);
        picture.getImageMatrix().getValues(values);
        assertEquals(transX + 40, values[Matrix.MTRANS_X], 0.5f);
    }

    @Test
    public void saveWritesJpegAndOpensShareOnlyWithWritePermission() {
        // Without the write permission, saving only asks for it and nothing else is started.
        click(R.id.iv_save);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission, saving writes a non-empty .jpeg into FOLDER_NAME under external
        // storage, keeps the bitmap in sharedBitmap and opens ShareActivity.
        click(R.id.iv_save);
        File saved = new File(EditImageActivity.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), Constants.FOLDER_NAME), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpeg"));
        assertTrue(saved.length() > 0);
        assertNotNull(EditImageActivity.sharedBitmap);
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWalksUpThePanelsThenCloses() {
        click(R.id.llframe);
        click(R.id.lllocket);
        click(R.id.llsingle);
        // Each back press closes only the innermost open panel and shows the one above it.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.grid_frame).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lockteCat).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_lockteCat).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_main2).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_main2).getVisibility());
        // The third press closes the frame menu but leaves the activity running; only the fourth
        // finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
