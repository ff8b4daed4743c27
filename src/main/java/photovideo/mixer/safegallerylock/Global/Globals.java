package photovideo.mixer.safegallerylock.Global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import photovideo.mixer.safegallerylock.model.AppList;

/**
 * Settings and state shared by the whole app.
 */
public class Globals {
    /**
     * Folder at the external storage root that holds the locked images; the dot keeps galleries out.
     */
    public static final String NOMEDIA = ".safegallerylock";
    /**
     * Folder at the external storage root that restored images are moved to.
     */
    public static final String RESTORE = "SafeGalleryRestore";
    public static String pathRestore;
    /**
     * The app-list server; it points at the stand-in in stubs/ on this machine.
     */
    public static String strURL = "http://127.0.0.1:8765/";
    public static String APP_ID = "photovideo.mixer.safegallerylock";
    public static String privacyPolicy, accountLink;
    public static ArrayList<AppList> splashAppLists = new ArrayList<>();

    public static boolean CheckNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
