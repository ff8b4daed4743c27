/*
 * Callback that receives an album's list position and a pressView flag.
 */
package photovideo.mixer.safegallerylock.interface_m;

public interface AlbumPrivate {
    void albumClick(int position, boolean pressView);
}
