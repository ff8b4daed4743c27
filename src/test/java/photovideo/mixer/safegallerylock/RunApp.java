package photovideo.mixer.safegallerylock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import photovideo.mixer.safegallerylock.Global.Globals;
import photovideo.mixer.safegallerylock.fragment.SafePhotoFragment;

/**
 * The app's start on this host: copies the photo folders given by -Dphotos=DIR into the emulated
 * external storage, launches MainActivity and saves a picture of each tab in target/.
 * Run by the README's start command; `mvn test` leaves it out by its name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp extends AppTest {
    private static final int[] TABS = {R.id.txtGallery, R.id.txtSafe, R.id.txtMore};
    private static final int[] LISTS = {R.id.rvAlbum, R.id.rv_PrivateImages, R.id.rvApplist};
    private static final String[] NAMES = {"gallery", "safe", "more"};

    @Test
    public void run() throws Exception {
        String photos = System.getProperty("photos");
        if (photos != null) {
            new SafePhotoFragment().copy(new File(photos), Environment.getExternalStorageDirectory());
        }
        start();
        idleUntil(() -> !Globals.splashAppLists.isEmpty());
        for (int i = 0; i < TABS.length; i++) {
            tap(activity.findViewById(TABS[i]));
            Thread.sleep(1000);
            idle();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target", "tab-" + NAMES[i] + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            RecyclerView list = (RecyclerView) activity.findViewById(LISTS[i]);
            int shown = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            System.out.println("Tab " + NAMES[i] + ": " + shown + " items shown, picture " + png);
        }
    }
}
