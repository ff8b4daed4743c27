package photovideo.mixer.safegallerylock.model;

import java.io.Serializable;

/**
 * One image of an album and whether it is checked for locking.
 */
public class ImageData implements Serializable {
    String imagePath;
    boolean check;

    public ImageData(String imagePath, boolean check) {
        this.imagePath = imagePath;
        this.check = check;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
