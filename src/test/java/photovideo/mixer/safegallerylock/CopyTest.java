/*
 * Checks the two recursive copy routines side by side. The gallery routine copies only image
 * files, matching the extension in any case (a.jpg and b.WEBP both pass), and creates no target
 * folder for a source that holds no images. The safe-photo routine copies every file and recreates
 * each subfolder.
 */
package photovideo.mixer.safegallerylock;

import org.junit.Test;

import java.io.File;

import photovideo.mixer.safegallerylock.fragment.GalleryFragment;
import photovideo.mixer.safegallerylock.fragment.SafePhotoFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class CopyTest extends AppTest {

    /**
     * File.list gives no set order, so the names are sorted before the array comparisons. A
     * missing directory would make list return null and throw here, so the absent gallery/Docs
     * folder is checked with exists instead.
     */
    private static String[] listed(File dir) {
        String[] names = dir.list();
        java.util.Arrays.sort(names);
        return names;
    }

    @Test
    public void galleryCopiesImagesOnlyAndSafeCopiesEverything() throws Exception {
        image("src/Camera/a.jpg", 1500);
        image("src/Camera/b.WEBP", 1500);
        image("src/Camera/notes.txt", 10);
        image("src/Docs/c.txt", 10);
        storage("gallery").mkdir();
        storage("safe").mkdir();

        new GalleryFragment().copy(storage("src/Camera"), storage("gallery/Camera"));
        new GalleryFragment().copy(storage("src/Docs"), storage("gallery/Docs"));
        // The whole src tree is copied in one call, so the expected safe/src/Camera and
        // safe/src/Docs folders show that subfolders are rebuilt below the target.
        new SafePhotoFragment().copy(storage("src"), storage("safe/src"));

        assertArrayEquals(new String[]{"a.jpg", "b.WEBP"}, listed(storage("gallery/Camera")));
        // Docs held only a text file, so the gallery copy must not leave even an empty folder for
        // it.
        assertEquals(false, storage("gallery/Docs").exists());
        assertEquals(1500, storage("gallery/Camera/a.jpg").length());
        assertArrayEquals(new String[]{"a.jpg", "b.WEBP", "notes.txt"}, listed(storage("safe/src/Camera")));
        assertArrayEquals(new String[]{"c.txt"}, listed(storage("safe/src/Docs")));
    }
}
