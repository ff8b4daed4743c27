package photovideo.mixer.safegallerylock;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.providers.media.MediaProvider;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import photovideo.mixer.safegallerylock.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainActivity under Robolectric and drives it as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;

    protected void start() {
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Lets answers from other threads, such as Volley's, reach the main looper: at most five seconds.
     */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Taps the dialog's Lock (Restore on the safe tab). The copies run off the main thread, so the
     * dialog is still working when the tap returns; this waits until it shows completion.
     */
    protected static void confirm(Dialog dialog) throws InterruptedException {
        View complete = dialog.findViewById(R.id.llComplete);
        dialog.findViewById(R.id.txtLock).performClick();
        assertEquals(View.GONE, complete.getVisibility());
        idleUntil(() -> complete.getVisibility() == View.VISIBLE);
    }

    protected static View cell(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /**
     * Writes a stand-in image of the given size under external storage.
     */
    protected static File image(String path, int size) throws IOException {
        File file = storage(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }
}
