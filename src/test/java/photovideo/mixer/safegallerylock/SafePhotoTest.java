/*
 * Exercises the safe-photo tab, which lists images from the hidden Globals.NOMEDIA folder and
 * restores chosen ones into Globals.RESTORE. Some tests reset static state, such as
 * SafePhotoFragment.IMAGEALLARY and Globals.pathRestore, before starting, since static fields keep
 * their values across tests in one JVM. Restore mode is read from MainActivity.lockSafePhotoflag.
 */
package photovideo.mixer.safegallerylock;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import photovideo.mixer.safegallerylock.Global.Globals;
import photovideo.mixer.safegallerylock.activity.MainActivity;
import photovideo.mixer.safegallerylock.fragment.SafePhotoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SafePhotoTest extends AppTest {

    private void openSafeTab() {
        start();
        tap(activity.findViewById(R.id.txtSafe));
    }

    private View gallery() {
        return activity.findViewById(R.id.llGallery);
    }

    /**
     * Reads the "Selected" line before confirming and joins it with the result line, so one
     * assertion covers both the count and the outcome.
     */
    private String restoreSelected() throws InterruptedException {
        tap(SafePhotoFragment.ll_private.findViewById(R.id.iv_lock));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String selected = ((TextView) dialog.findViewById(R.id.txtSelected)).getText().toString();
        confirm(dialog);
        return selected + " " + ((TextView) dialog.findViewById(R.id.txtSuccess)).getText();
    }

    @Test
    public void safeTabListsHiddenImagesOverOneKilobyte() throws Exception {
        image(Globals.NOMEDIA + "/a.jpg", 2000);
        image(Globals.NOMEDIA + "/b.png", 2000);
        // Exactly 1024 bytes is expected to be left out, so the size limit is strictly above one
        // kilobyte; note.txt is left out as a non-image.
        image(Globals.NOMEDIA + "/small.jpg", 1024);
        image(Globals.NOMEDIA + "/note.txt", 2000);
        openSafeTab();
        assertEquals(View.VISIBLE, gallery().getVisibility());
        assertEquals(2, SafePhotoFragment.rv_PrivateImages.getAdapter().getItemCount());
    }

    @Test
    public void emptySafeTabHidesGalleryAndStaysOutOfRestoreMode() {
        // A fresh process, where nothing was ever locked.
        SafePhotoFragment.IMAGEALLARY.clear();
        openSafeTab();
        assertEquals(View.GONE, gallery().getVisibility());
        // With nothing locked, the lock button must neither enter restore mode nor show the
        // selection bar.
        tap(activity.findViewById(R.id.ivLock));
        assertFalse(MainActivity.lockSafePhotoflag);
        assertEquals(View.GONE, SafePhotoFragment.ll_private.getVisibility());
    }

    @Test
    public void restoreRightAfterStartMovesImagesToRestoreFolder() throws Exception {
        // Cleared so that the restore path is worked out afresh, as it is right after start.
        Globals.pathRestore = null;
        image(Globals.NOMEDIA + "/a.jpg", 2000);
        image(Globals.NOMEDIA + "/b.jpg", 2000);
        image(Globals.NOMEDIA + "/c.jpg", 2000);
        image(Globals.RESTORE + "/a.jpg", 3000); // restored earlier
        openSafeTab();

        tap(activity.findViewById(R.id.ivLock));
        assertTrue(MainActivity.lockSafePhotoflag);
        activity.onBackPressed();
        idle();
        assertFalse(MainActivity.lockSafePhotoflag);
        assertEquals(View.GONE, SafePhotoFragment.ll_private.getVisibility());

        tap(activity.findViewById(R.id.ivLock));
        tap(cell(SafePhotoFragment.rv_PrivateImages, 0));
        // Restoring a.jpg succeeds even though RESTORE already holds an a.jpg.
        assertEquals("(Selected : 1) Success 1 / Error 0", restoreSelected());
        // Three hidden images minus one restored leaves two.
        assertEquals(2, storage(Globals.NOMEDIA).list().length);
        assertEquals(View.VISIBLE, gallery().getVisibility());

        tap(SafePhotoFragment.ll_private.findViewById(R.id.iv_select_all));
        assertEquals("(Selected : 2) Success 2 / Error 0", restoreSelected());
        assertEquals(0, storage(Globals.NOMEDIA).list().length);
        // RESTORE ends with four entries: the earlier a.jpg plus all three restored images.
        // Together with the size check, this shows the earlier 3000-byte a.jpg is kept and the
        // restored one gets another name.
        assertEquals(4, storage(Globals.RESTORE).list().length);
        assertEquals(3000, storage(Globals.RESTORE + "/a.jpg").length());
        // Emptying the hidden folder hides the gallery and ends restore mode.
        assertEquals(View.GONE, gallery().getVisibility());
        assertFalse(MainActivity.lockSafePhotoflag);
    }

    @Test
    public void restoreKeepsTheHiddenImageWhenItsCopyFails() throws Exception {
        File a = image(Globals.NOMEDIA + "/a.jpg", 2000); // and no restore folder
        openSafeTab();
        tap(activity.findViewById(R.id.ivLock));
        tap(cell(SafePhotoFragment.rv_PrivateImages, 0));
        // With no restore folder the copy fails, the failure counts as an error, and the hidden
        // file must stay.
        assertEquals("(Selected : 1) Success 0 / Error 1", restoreSelected());
        assertTrue(a.exists());
    }
}
