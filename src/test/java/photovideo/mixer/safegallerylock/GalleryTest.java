/*
 * Drives the gallery tab under Robolectric with files placed in emulated storage before start. It
 * checks the album list, browsing an album, selection in lock mode, and the lock step that moves
 * checked images into the hidden Globals.NOMEDIA folder. The fragment's views are static fields,
 * which the helpers read directly, and lock mode is read from the static
 * MainActivity.lockGalleryflag. Results come from the dialog that the lock button opens; after the
 * test confirms it, the dialog reports success and error counts.
 */
package photovideo.mixer.safegallerylock;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import photovideo.mixer.safegallerylock.Global.Globals;
import photovideo.mixer.safegallerylock.activity.MainActivity;
import photovideo.mixer.safegallerylock.fragment.GalleryFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GalleryTest extends AppTest {

    /**
     * Casts the found view to TextView, so an id that names another kind of view fails with a
     * ClassCastException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A cell counts as checked only while its iv_check overlay is visible.
     */
    private static boolean checked(int position) {
        return cell(GalleryFragment.rvAlbumImage, position).findViewById(R.id.iv_check).getVisibility() == View.VISIBLE;
    }

    /**
     * Opens the album in row 0, so tests that use this helper put the images they work on into the
     * folder expected first.
     */
    private void openFirstAlbum() {
        start();
        tap(cell(GalleryFragment.rvAlbum, 0));
    }

    /**
     * Presses lock, confirms the dialog, and returns its "Success n / Error m" line for one-line
     * assertions.
     */
    private String lockChecked() throws InterruptedException {
        tap(GalleryFragment.ll_private.findViewById(R.id.iv_lock));
        confirm(ShadowDialog.getLatestDialog());
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtSuccess);
    }

    @Test
    public void listsImageFoldersAndOpensAnAlbum() throws Exception {
        image("DCIM/Camera/a.jpg", 2000);
        image("DCIM/Camera/b.PNG", 2000);
        image("Pictures/c.webp", 2000);
        image(".hidden/d.jpg", 2000);
        image("Docs/e.txt", 2000);
        start();
        // Only Camera and Pictures count as albums, because the dot folder and the folder without
        // images are skipped. Camera is expected first, and its count of 2 includes b.PNG despite
        // the upper-case extension.
        assertEquals(2, GalleryFragment.rvAlbum.getAdapter().getItemCount());
        assertEquals("Camera", text(cell(GalleryFragment.rvAlbum, 0), R.id.txtName));
        assertEquals("2", text(cell(GalleryFragment.rvAlbum, 0), R.id.txtCount));
        assertEquals("Pictures", text(cell(GalleryFragment.rvAlbum, 1), R.id.txtName));

        // Opening an album swaps the album list for the image grid and shows the lock button; back
        // undoes all three.
        tap(cell(GalleryFragment.rvAlbum, 0));
        assertEquals(View.GONE, GalleryFragment.rvAlbum.getVisibility());
        assertEquals(2, GalleryFragment.rvAlbumImage.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivLock).getVisibility());

        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, GalleryFragment.rvAlbum.getVisibility());
        assertEquals(View.GONE, GalleryFragment.rvAlbumImage.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivLock).getVisibility());
    }

    @Test
    public void lockModeChecksSelectsAllAndClears() throws Exception {
        image("Camera/a.jpg", 2000);
        image("Camera/b.jpg", 2000);
        openFirstAlbum();
        tap(activity.findViewById(R.id.ivLock));
        assertTrue(MainActivity.lockGalleryflag);
        assertEquals(View.VISIBLE, GalleryFragment.ll_private.getVisibility());

        // In lock mode a tap toggles only the tapped cell, so cell 0 stays unchecked.
        tap(cell(GalleryFragment.rvAlbumImage, 1));
        assertFalse(checked(0));
        assertTrue(checked(1));
        tap(cell(GalleryFragment.rvAlbumImage, 1));
        assertFalse(checked(1));

        // Select all acts as a toggle: the first tap checks every image and the second clears them
        // all.
        View selectAll = GalleryFragment.ll_private.findViewById(R.id.iv_select_all);
        tap(selectAll);
        assertTrue(checked(0) && checked(1));
        tap(selectAll);
        assertFalse(checked(0) || checked(1));

        tap(cell(GalleryFragment.rvAlbumImage, 0));
        // Cancel leaves lock mode, hides the bar and drops the pending check on cell 0.
        tap(GalleryFragment.ll_private.findViewById(R.id.iv_lock_cancle));
        assertFalse(MainActivity.lockGalleryflag);
        assertEquals(View.GONE, GalleryFragment.ll_private.getVisibility());
        assertFalse(checked(0));

        // A long press enters lock mode with the image checked; back leaves lock mode only.
        cell(GalleryFragment.rvAlbumImage, 1).performLongClick();
        idle();
        assertTrue(MainActivity.lockGalleryflag && checked(1));
        activity.onBackPressed();
        idle();
        assertFalse(MainActivity.lockGalleryflag || checked(1));
        assertEquals(View.VISIBLE, GalleryFragment.rvAlbumImage.getVisibility());
    }

    @Test
    public void lockMovesCheckedImagesToHiddenFolder() throws Exception {
        File a = image("Camera/a.jpg", 2000);
        File b = image("Camera/b.jpg", 3000);
        image("Camera/c.jpg", 2000);
        openFirstAlbum();
        tap(activity.findViewById(R.id.ivLock));
        tap(cell(GalleryFragment.rvAlbumImage, 0));
        tap(cell(GalleryFragment.rvAlbumImage, 1));
        tap(GalleryFragment.ll_private.findViewById(R.id.iv_lock));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog counts the checked images, 2 of the 3 here. Its ad slot is still expected to
        // hold one native ad layout with an AdChoices view, even though the stub ad has no
        // content.
        assertEquals("(Selected : 2)", text(dialog.getWindow().getDecorView(), R.id.txtSelected));
        ViewGroup ad = (ViewGroup) dialog.findViewById(R.id.fl_adplaceholder);
        assertTrue(ad.getChildCount() == 1 && ad.findViewById(R.id.native_ad_title) != null);
        assertTrue(((ViewGroup) dialog.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);

        confirm(dialog);
        assertEquals("(2 / 2)", text(dialog.getWindow().getDecorView(), R.id.txtRunning));
        assertEquals("Success 2 / Error 0", text(dialog.getWindow().getDecorView(), R.id.txtSuccess));
        // Locking moves rather than copies: both originals are gone, and the hidden b.jpg keeps
        // the full 3000 bytes.
        assertFalse(a.exists() || b.exists());
        assertArrayEquals(new byte[3000], java.nio.file.Files.readAllBytes(storage(Globals.NOMEDIA + "/b.jpg").toPath()));
        assertTrue(storage(Globals.NOMEDIA + "/a.jpg").exists());
        // Locked images leave the grid, so only c.jpg remains.
        assertEquals(1, GalleryFragment.rvAlbumImage.getAdapter().getItemCount());

        // The first back only leaves lock mode and the second returns to the albums, where
        // Camera's count drops from 3 to 1.
        activity.onBackPressed();
        idle();
        assertFalse(MainActivity.lockGalleryflag);
        activity.onBackPressed();
        idle();
        assertEquals("1", text(cell(GalleryFragment.rvAlbum, 0), R.id.txtCount));
    }

    @Test
    public void lockingAWholeAlbumReturnsToAlbumsAndCountsAMissingImageAsError() throws Exception {
        image("Camera/a.jpg", 2000);
        File b = image("Camera/b.jpg", 2000);
        image("Pictures/c.jpg", 2000);
        openFirstAlbum();
        tap(activity.findViewById(R.id.ivLock));
        tap(GalleryFragment.ll_private.findViewById(R.id.iv_select_all));
        // Deleting b after it is checked but before confirming makes its move fail. It counts as
        // one error while a still succeeds.
        b.delete();
        assertEquals("Success 1 / Error 1", lockChecked());
        // Once every image of the album is gone the album disappears, so the view returns to the
        // album list with only Pictures left and lock mode off.
        assertEquals(View.VISIBLE, GalleryFragment.rvAlbum.getVisibility());
        assertFalse(MainActivity.lockGalleryflag);
        assertEquals(1, GalleryFragment.rvAlbum.getAdapter().getItemCount());
        assertEquals("Pictures", text(cell(GalleryFragment.rvAlbum, 0), R.id.txtName));
    }

    @Test
    public void lockKeepsTheOriginalWhenItsCopyFailsAndNeverOverwritesALockedImage() throws Exception {
        File a = image("Camera/a.jpg", 2000);
        // With a plain file at the hidden folder's path the copy cannot be made, so the move
        // reports an error and must leave the original in place.
        image(Globals.NOMEDIA, 10); // a plain file where the hidden folder would go
        openFirstAlbum();
        tap(activity.findViewById(R.id.ivLock));
        tap(cell(GalleryFragment.rvAlbumImage, 0));
        assertEquals("Success 0 / Error 1", lockChecked());
        assertTrue(a.exists());

        storage(Globals.NOMEDIA).delete();
        image(Globals.NOMEDIA + "/a.jpg", 3000); // locked earlier from another album
        tap(cell(GalleryFragment.rvAlbum, 0));
        tap(activity.findViewById(R.id.ivLock));
        tap(cell(GalleryFragment.rvAlbumImage, 0));
        // The second lock succeeds but keeps the 3000-byte hidden a.jpg. The count of two entries
        // shows that the new copy is stored under another name instead of overwriting it.
        assertEquals("Success 1 / Error 0", lockChecked());
        assertFalse(a.exists());
        assertEquals(2, storage(Globals.NOMEDIA).list().length);
        assertEquals(3000, storage(Globals.NOMEDIA + "/a.jpg").length());
    }
}
