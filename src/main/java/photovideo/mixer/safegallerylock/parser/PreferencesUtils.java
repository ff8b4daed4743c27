package photovideo.mixer.safegallerylock.parser;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's string settings, such as the last app-list answers, in SharedPreferences.
 */
public class PreferencesUtils {
    private final SharedPreferences preferences;

    private PreferencesUtils(Context context) {
        preferences = context.getSharedPreferences("safegallerylock", Context.MODE_PRIVATE);
    }

    public static PreferencesUtils getInstance(Context context) {
        return new PreferencesUtils(context);
    }

    public void setPrefString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
