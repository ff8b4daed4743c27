/*
 * Serializable holder for one album's details: bucket name and id, a count, thumbnail and full
 * path strings, a size string and a selected flag. The fields are public and also exposed through
 * plain getters and setters, so both routes read and write the same state.
 */
package photovideo.mixer.safegallerylock.model;

import java.io.Serializable;

public class AlbumData implements Serializable {
    /**
     * A fixed id keeps serialized instances readable across builds while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -3891074272976155946L;
    public String bucketname;
    public long bucketid;
    public int counter;
    public String thumb;
    public String fullpath;
    /**
     * Size is kept as text, not a number, so callers must format or parse it themselves.
     */
    public String size;
    public boolean selected;

    /**
     * Static accessor for the fixed serialization id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public long getBucketid() {
        return bucketid;
    }

    public String getBucketname() {
        return bucketname;
    }

    public int getCounter() {
        return counter;
    }

    public String getFullpath() {
        return fullpath;
    }

    public String getSize() {
        return size;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBucketid(long bucketid) {
        this.bucketid = bucketid;
    }

    public void setBucketname(String bucketname) {
        this.bucketname = bucketname;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setFullpath(String fullpath) {
        this.fullpath = fullpath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
