/*
 * Mutable record for one private image: its path, a check flag, a selected flag and a lock flag.
 */
package photovideo.mixer.safegallerylock.model;

public class Private {

    String privateImagePath;
    boolean check;
    /**
     * Boxed Boolean, although the constructor takes a primitive: it is non-null after
     * construction, but setSelected can store null, and getSelected then returns null.
     */
    Boolean selected;

    public Private( String privateImagePath, boolean check , boolean selected ) {
        this.privateImagePath = privateImagePath;
        this.check = check;
        this.selected = selected;
    }

    /**
     * Not a constructor parameter, so it starts false until setImagelockflag is called.
     */
    boolean imagelockflag;

    public Boolean getCheck() {
        return check;
    }

    public String getPrivateImagePath() {
        return privateImagePath;
    }

    public Boolean getSelected() {
        return selected;
    }

    public boolean isImagelockflag() {
        return imagelockflag;
    }

    public void setCheck( boolean check ) {
        this.check = check;
    }

    public void setImagelockflag( boolean imagelockflag ) {
        this.imagelockflag = imagelockflag;
    }

    public void setPrivateImagePath( String privateImagePath ) {
        this.privateImagePath = privateImagePath;
    }

    public void setSelected( Boolean selected ) {
        this.selected = selected;
    }

}
