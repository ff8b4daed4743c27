/*
 * Serializable holder that pairs a folder id and path with the list of ImageData items for that
 * folder, plus a selected flag. The constructor stores the given list reference, and the getter
 * returns that same list, so changes made through either are shared.
 */
package photovideo.mixer.safegallerylock.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GalleryAlbumData implements Serializable {
    String folderid, path;
    /**
     * The constructor does not set selected, so it starts false.
     */
    boolean selected;
    ArrayList<ImageData> imageDataArrayList;

    public GalleryAlbumData(String folderid, String path, ArrayList<ImageData> imageDataArrayList) {
        this.folderid = folderid;
        this.imageDataArrayList = imageDataArrayList;
        this.path = path;
    }

    public String getFolderid() {
        return folderid;
    }

    public ArrayList<ImageData> getImageDataArrayList() {
        return imageDataArrayList;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFolderid( String folderid ) {
        this.folderid = folderid;
    }

    public void setImageDataArrayList( ArrayList<ImageData> imageDataArrayList ) {
        this.imageDataArrayList = imageDataArrayList;
    }

    public void setPath( String path ) {
        this.path = path;
    }

    public void setSelected( boolean selected ) {
        this.selected = selected;
    }


}
