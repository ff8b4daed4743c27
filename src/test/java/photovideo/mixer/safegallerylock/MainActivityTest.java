/*
 * Checks the main screen's three tabs: their labels, which fragment fills frameContainer after
 * each tab tap, and the lock button, which is hidden on the gallery album list and on More apps
 * and shown on Safe photos.
 */
package photovideo.mixer.safegallerylock;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import photovideo.mixer.safegallerylock.fragment.GalleryFragment;
import photovideo.mixer.safegallerylock.fragment.MoreFragment;
import photovideo.mixer.safegallerylock.fragment.SafePhotoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    /**
     * Returns the fragment now in frameContainer, or null when there is none, so the instanceof
     * checks fail instead of throwing.
     */
    private Object shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    @Test
    public void startShowsThreeTabsWithGalleryFirst() {
        start();
        assertEquals("Gallery", ((TextView) activity.findViewById(R.id.txtGallery)).getText().toString());
        assertEquals("Safe photos", ((TextView) activity.findViewById(R.id.txtSafe)).getText().toString());
        assertEquals("More apps", ((TextView) activity.findViewById(R.id.txtMore)).getText().toString());
        assertTrue(shownFragment() instanceof GalleryFragment);
        // The same view is checked after each tap, because switching tabs changes its visibility
        // rather than replacing it.
        View lock = activity.findViewById(R.id.ivLock);
        assertEquals(View.GONE, lock.getVisibility());

        tap(activity.findViewById(R.id.txtSafe));
        assertTrue(shownFragment() instanceof SafePhotoFragment);
        assertEquals(View.VISIBLE, lock.getVisibility());

        tap(activity.findViewById(R.id.txtMore));
        assertTrue(shownFragment() instanceof MoreFragment);
        assertEquals(View.GONE, lock.getVisibility());
    }
}
