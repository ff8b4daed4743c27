package photovideo.mixer.safegallerylock.util;

import android.view.View;

/**
 * Called when a cell of a list is tapped.
 */
public interface OnItemClickListner<T> {
    void onItemClick(View v);
}
