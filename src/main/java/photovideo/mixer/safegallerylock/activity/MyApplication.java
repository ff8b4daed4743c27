package photovideo.mixer.safegallerylock.activity;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import photovideo.mixer.safegallerylock.model.AlbumData;
import photovideo.mixer.safegallerylock.model.GalleryAlbumData;
import photovideo.mixer.safegallerylock.model.ImageData;

/**
 * Holds the albums found under external storage. The data is static because GalleryFragment and
 * the adapters each make their own instance.
 */
public class MyApplication extends Application {
    private static ArrayList<AlbumData> albumList = new ArrayList<>();
    private static ArrayList<GalleryAlbumData> albumImageList = new ArrayList<>();
    private static String selectedFolderId;

    /**
     * Scans external storage again and returns one album for each folder that directly holds
     * images. Dot folders, such as the hidden one, are left out with all below them.
     */
    public ArrayList<AlbumData> loadAlbums() {
        albumList = new ArrayList<>();
        albumImageList = new ArrayList<>();
        scanFolder(Environment.getExternalStorageDirectory());
        return albumList;
    }

    private void scanFolder(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        ArrayList<ImageData> images = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                if (!name.startsWith(".")) {
                    scanFolder(file);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".png")
                    || name.endsWith(".jpeg") || name.endsWith(".webp")) {
                images.add(new ImageData(file.getAbsolutePath(), false));
            }
        }
        if (images.size() > 0) {
            AlbumData album = new AlbumData();
            album.setBucketname(dir.getName());
            album.setBucketid(dir.getAbsolutePath().hashCode());
            album.setCounter(images.size());
            album.setThumb(images.get(0).getImagePath());
            album.setFullpath(dir.getAbsolutePath());
            albumList.add(album);
            albumImageList.add(new GalleryAlbumData(String.valueOf(album.getBucketid()), dir.getAbsolutePath(), images));
        }
    }

    /**
     * Returns the album's own list, not a copy, or null for an unknown folder id.
     */
    public ArrayList<ImageData> getImageByAlbum(String folderId) {
        for (GalleryAlbumData album : albumImageList) {
            if (album.getFolderid().equals(folderId)) {
                return album.getImageDataArrayList();
            }
        }
        return null;
    }

    public String getSelectedFolderId() {
        return selectedFolderId;
    }

    public void setSelectedFolderId(String folderId) {
        selectedFolderId = folderId;
    }
}
