/*
 * Mutable holder for a single image lock flag, set at construction and changeable through its
 * setter.
 */
package photovideo.mixer.safegallerylock.model;

public class PrivateImageModel {

    boolean imagelockflag;
    public PrivateImageModel( boolean imagelockflag ) {
        this.imagelockflag = imagelockflag;
    }

    public boolean isImagelockflag() {
        return imagelockflag ;
    }

    public void setImagelockflag( boolean imagelockflag ) {
        this.imagelockflag = imagelockflag;
    }


}
