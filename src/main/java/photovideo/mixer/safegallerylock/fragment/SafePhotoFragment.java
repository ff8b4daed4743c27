/*
 * Lists images kept in a hidden folder on external storage in a three-column grid and restores the
 * selected ones to a restore folder. The list `IMAGEALLARY` is static and is shared with
 * `PrivateAdapter`, which reads the same instance. `MainActivity.lockSafePhotoflag` switches
 * selection mode on and off, and the action bar `ll_private` follows it. The lock icon counts the
 * selected entries and opens a dialog. Confirming the dialog starts a worker thread that copies
 * each selected file through `moveFile`, deletes the hidden source, reports counts, and finally
 * drops the selected entries on the main thread. The static views are assigned only in
 * `onCreateView`, so the static methods need that call to have run first.
 */
package photovideo.mixer.safegallerylock.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import photovideo.mixer.safegallerylock.Global.Globals;
import photovideo.mixer.safegallerylock.R;
import photovideo.mixer.safegallerylock.activity.MainActivity;
import photovideo.mixer.safegallerylock.adapter.PrivateAdapter;
import photovideo.mixer.safegallerylock.model.Private;

public class SafePhotoFragment extends Fragment {
    private View view;
    public static RecyclerView rv_PrivateImages;
    private static PrivateAdapter privateImageAdapter;
    /**
     * Entries built from the hidden folder. The adapter gets this exact list object, so removing
     * entries here changes what the grid shows once the adapter is notified.
     */
    public static ArrayList<Private> IMAGEALLARY = new ArrayList<Private>();
    /**
     * Filled by `listAllFolders` with each subdirectory that has at least one entry.
     */
    public static ArrayList<Private> ImageAlbumList = new ArrayList<Private>();

    /**
     * Action bar shown while selection mode is on; `lockAllImage` and `onResume` set its
     * visibility from `MainActivity.lockSafePhotoflag`.
     */
    public static LinearLayout ll_private;
    private ImageView iv_lock, iv_lock_cancle;
    private static ImageView iv_select_all;
    private LinearLayout llGallery;
    /**
     * Mirrors which select-all icon is shown; only `viewSelectIcon` assigns it.
     */
    public static boolean isSelectAll;

    public SafePhotoFragment() {
    }

    /**
     * Walks the listing from the last index to the first, so the grid order is the reverse of what
     * `listFiles` returns. The list is cleared only when the listing succeeds; a null result, such
     * as a missing folder, keeps the old entries. The extension test is a case-sensitive substring
     * match on the whole path, so `a.JPG` is skipped while `a.png.tmp` is added.
     */
    private void listAllImages(File parentDir) {
        File[] files = parentDir.listFiles();
        if (files != null) {
            IMAGEALLARY.clear();
            for (int i = files.length - 1; i >= 0; i--) {
                String filePath = files[i].toString();
                File imageFile = files[i];
                Log.d(imageFile.length() + "", imageFile.length() + "");
                // Files of 1024 bytes or less are logged and left out of the list. For example, an
                // 800-byte `x.jpg` never reaches the grid.
                if (imageFile.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else {
                    if (imageFile.toString().contains(".jpg")
                            || imageFile.toString().contains(".png")
                            || imageFile.toString().contains(".jpeg")) {
                        IMAGEALLARY.add(new Private(filePath, false, false));
                    }
                }
                System.out.println(filePath);
            }
        } else {
            System.out.println("Empty Folder");
        }
    }

    /**
     * Uses the same reverse walk and the same clear-only-on-success rule as `listAllImages`, but
     * keeps directories instead of image files.
     */
    private void listAllFolders(File parentDir) {
        File[] files = parentDir.listFiles();
        if (files != null) {
            ImageAlbumList.clear();
            for (int i = files.length - 1; i >= 0; i--) {
                String filePath = files[i].toString();
                File imageFile = files[i];
                Log.d(imageFile.length() + "", imageFile.length() + "");
                if (imageFile.isDirectory()) {
                    // `list()` returns null for an unreadable directory. The null check comes
                    // first, so such folders are skipped without an exception.
                    if (imageFile.list() != null && imageFile.list().length > 0) {
                        ImageAlbumList.add(new Private(filePath, false, false));
                    }
                }
                System.out.println(filePath);
            }
        } else {
            System.out.println("Empty Folder");
        }
    }

    /**
     * Host-called back handler, not a `Fragment` override. When selection mode is on,
     * `lockAllImage` flips it off and clears the selection.
     */
    public void onBackPressed() {
        if (MainActivity.lockSafePhotoflag) {
            lockAllImage();
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.safephoto_fragment, container, false);

        ll_private = (LinearLayout) view.findViewById(R.id.ll_private);
        llGallery = (LinearLayout) view.findViewById(R.id.llGallery);
        iv_lock = (ImageView) view.findViewById(R.id.iv_lock);
        iv_select_all = (ImageView) view.findViewById(R.id.iv_select_all);
        iv_lock_cancle = (ImageView) view.findViewById(R.id.iv_lock_cancle);

        // The folder path is the external storage root joined with `Globals.NOMEDIA`.
        listAllImages(new File(Environment.getExternalStorageDirectory() + "/" + Globals.NOMEDIA + "/"));
        Log.e("MM ::", "" + IMAGEALLARY.size());

        rv_PrivateImages = (RecyclerView) view.findViewById(R.id.rv_PrivateImages);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_PrivateImages.setLayoutManager(gridLayoutManager);

        // The adapter must be built after `listAllImages`, so it starts with the filled list.
        privateImageAdapter = new PrivateAdapter(getActivity(), IMAGEALLARY);
        rv_PrivateImages.setAdapter(privateImageAdapter);

        // The gallery area is hidden when no image was found and shown otherwise.
        if (IMAGEALLARY == null) {
            llGallery.setVisibility(View.GONE);
        } else if (IMAGEALLARY != null && IMAGEALLARY.size() <= 0) {
            llGallery.setVisibility(View.GONE);
        } else {
            llGallery.setVisibility(View.VISIBLE);
        }

        iv_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the selected entries when the icon is tapped. The dialog shows this
                // snapshot as its total, and the worker thread later uses it as the denominator.
                int selectedCount = 0;
                if (IMAGEALLARY != null && IMAGEALLARY.size() > 0) {
                    for (int i = 0; i < IMAGEALLARY.size(); i++) {
                        if (IMAGEALLARY.get(i).getSelected()) {
                            selectedCount++;
                        }
                    }
                }
                ShowLockDialog(getActivity(), selectedCount);
                ((MainActivity) getActivity()).showAdmobIntrestitial();
            }
        });
        iv_lock_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles selection mode through `lockAllImage`, the same path the back handler
                // uses.
                lockAllImage();
            }
        });

        iv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between selecting and deselecting every entry in the adapter, and
                // the icon is updated to match.
                if (isSelectAll) {
                    privateImageAdapter.selectall(false);
                    viewSelectIcon(false);
                } else {
                    privateImageAdapter.selectall(true);
                    viewSelectIcon(true);
                }
            }
        });

        return view;
    }

    /**
     * Stores the select-all state and swaps the icon. `iv_select_all` is static and is set in
     * `onCreateView`, so calling this earlier throws a `NullPointerException`.
     */
    public static void viewSelectIcon(boolean select) {
        isSelectAll = select;
        if (isSelectAll) {
            iv_select_all.setImageResource(R.drawable.ic_deselect_all);
        } else {
            iv_select_all.setImageResource(R.drawable.ic_select_all);
        }
    }

    /**
     * Toggles selection mode. Turning it on needs a non-empty list; with no images the flag stays
     * false. The selection is cleared on every call. Example: with the flag false and 3 images,
     * the flag becomes true, the selections are cleared and the bar is shown. Calling again sets
     * the flag false and hides the bar.
     */
    public static void lockAllImage() {
        if (MainActivity.lockSafePhotoflag) {
            MainActivity.lockSafePhotoflag = false;
        } else {
            if (IMAGEALLARY != null && IMAGEALLARY.size() > 0) {
                MainActivity.lockSafePhotoflag = true;
            }
        }
        privateImageAdapter.selectall(false);
        if (MainActivity.lockSafePhotoflag) {
            if (IMAGEALLARY != null && IMAGEALLARY.size() > 0) {
                ll_private.setVisibility(View.VISIBLE);
            }
        } else {
            ll_private.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is public and static and can change outside this fragment, so the bar's
        // visibility is synced again each time the fragment resumes.
        if (MainActivity.lockSafePhotoflag) {
            ll_private.setVisibility(View.VISIBLE);
        } else {
            ll_private.setVisibility(View.GONE);
        }
    }

    /**
     * Copies inputPath to outputPath/inputFile, or to outputPath/n_inputFile with the lowest free n
     * when that name is taken, and leaves the source in place; the caller deletes it. Returns true
     * only when the copy, the MediaStore insert and the broadcast all complete without an
     * exception. A missing output folder ends up in the FileNotFoundException branch
     * and returns false.
     */
    private boolean moveFile(String inputPath, String inputFile, String outputPath, int delete) {
        InputStream in = null;
        OutputStream out = null;

        boolean move_sucess = false;
        try {
            in = new FileInputStream(inputPath);
            File outFile = new File(outputPath + "/" + inputFile);
            // Picks the first free name. If `photo.jpg` exists it tries `1_photo.jpg`, then
            // `2_photo.jpg`, and so on, so an existing file is never overwritten.
            for (int n = 1; outFile.exists(); n++) {
                outFile = new File(outputPath + "/" + n + "_" + inputFile);
            }
            out = new FileOutputStream(outFile);

            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks; `read` returns -1 at end of stream, which ends the loop.
            while ((read = in.read(buffer)) != -1) {

                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            out.close();

            // create location values for image
            ContentValues values = new ContentValues();
            // The new path is registered with `MediaStore` so the gallery can index it.
            // `getActivity()` returns null once the fragment is detached; the resulting exception
            // falls into the catch branch and makes the method return false.
            values.put(MediaStore.Images.Media.DATA, outFile.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            // Notify Image Gallery that picture is stored
            getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getActivity().sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(outFile)));

            move_sucess = true;

        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
        return move_sucess;
    }

    /**
     * Recursive copy: directories are mirrored entry by entry, and files are copied byte for byte.
     */
    public void copy(File src, File dst) {
        if (src.isDirectory()) {
            copyDirectory(src, dst);
        } else
            copyFile(src, dst);
    }

    private void copyDirectory(File src, File dst) {
        if (!dst.exists()) {
            // `mkdir` creates only the last path level, so the parent of `dst` must already exist.
            dst.mkdir();
            Log.e("mkdir ", " " + dst.getAbsolutePath());
        }
        // `list()` is null for an unreadable directory; in that case nothing is copied and no
        // error is raised.
        if (src.list() != null && src.list().length > 0) {
            for (String file : src.list()) {
                File srcFile = new File(src, file);
                File destFile = new File(dst, file);

                copy(srcFile, destFile);
            }
        }
    }

    /**
     * Stops when `read` returns 0 or -1. Any exception is only printed, so the caller cannot tell
     * whether the copy completed.
     */
    private void copyFile(File src, File dst) {
        try {
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Full-screen translucent dialog that moves through three states: question with buttons,
     * progress with counters, then completion. `selectedArraySize` is the caller's snapshot of the
     * selected count and is shown as the total.
     */
    private void ShowLockDialog(final Context context, int selectedArraySize) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.private_dailog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        wmlp.copyFrom(window.getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wmlp);

        final FrameLayout fl_adplaceholder = (FrameLayout) dialog.findViewById(R.id.fl_adplaceholder);
        // The ad request starts as the dialog is built, and the placeholder is filled later from
        // the ad callback.
        showNativeAd(dialog, fl_adplaceholder);

        final LinearLayout llMainDailog = (LinearLayout) dialog.findViewById(R.id.llMainDailog);
        final TextView txtQue = (TextView) dialog.findViewById(R.id.txtQue);
        final TextView txtSelected = (TextView) dialog.findViewById(R.id.txtSelected);
        final TextView txtLockText = (TextView) dialog.findViewById(R.id.txtLockText);
        final TextView txtCancle = (TextView) dialog.findViewById(R.id.txtCancle);
        final TextView txtLock = (TextView) dialog.findViewById(R.id.txtLock);
        final TextView txtComplete = (TextView) dialog.findViewById(R.id.txtComplete);

        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        final LinearLayout llButtons = (LinearLayout) dialog.findViewById(R.id.llButtons);
        final LinearLayout llProgress = (LinearLayout) dialog.findViewById(R.id.llProgress);
        final LinearLayout llComplete = (LinearLayout) dialog.findViewById(R.id.llComplete);

        final TextView txtRunning = (TextView) dialog.findViewById(R.id.txtRunning);
        final TextView txtSuccess = (TextView) dialog.findViewById(R.id.txtSuccess);

        txtSelected.setText("(Selected : " + selectedArraySize + ")");
        txtQue.setText("Do you want to restore images?");
        txtLockText.setText("Do not stop the process while restoring images.");

        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txtComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((MainActivity) getActivity()).loadFBInterstitial();
            }
        });

        // Tapping the outer container dismisses the dialog, the same as the cancel text.
        llMainDailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the buttons for the progress area before any file work starts.
                llButtons.setVisibility(View.GONE);
                llProgress.setVisibility(View.VISIBLE);
                txtSelected.setVisibility(View.GONE);
                txtQue.setText("Processing restoring...");
                txtLockText.setText("Do not stop processing while you are restoring images.");

                // From here the dialog no longer closes on back or outside touch.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Counter text shows the total first, then the processed count, so it starts at
                // "(N / 0)".
                txtRunning.setText("(" + selectedArraySize + " / 0)");
                txtSuccess.setText("Success " + 0 + " / Error " + 0);
                // The restore runs on a worker thread, so the dialog can draw each count while the
                // images are handled; every view change is posted back to the main thread.
                final Activity activity = getActivity();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The counters are local to the worker thread; only string copies of them
                        // leave it.
                        int processedCount = 0, countSuccess = 0, countError = 0;
                        if (IMAGEALLARY != null && IMAGEALLARY.size() > 0) {
                            for (int i = 0; i < IMAGEALLARY.size(); i++) {
                                if (IMAGEALLARY.get(i).getSelected()) {
                                    File file = new File(IMAGEALLARY.get(i).getPrivateImagePath());
                                    String filename = file.getName();
                                    // Runs on the worker thread. Each file is copied into
                                    // `Globals.pathRestore` under its own name or a numbered
                                    // variant.
                                    boolean iscopied = moveFile(IMAGEALLARY.get(i).getPrivateImagePath(), filename, Globals.pathRestore, 0);
                                    boolean isDeleted = false;
                                    // The hidden source is deleted only after a good copy.
                                    if (iscopied && file.exists()) {
                                        isDeleted = file.delete();
                                    }
                                    // A success needs both the copy and the removal of the hidden
                                    // source. Every selected entry advances processedCount, whatever
                                    // the outcome.
                                    if (iscopied && isDeleted) {
                                        countSuccess += 1;
                                    } else {
                                        countError += 1;
                                    }
                                    processedCount += 1;
                                    // The strings are built before posting, because the counters
                                    // keep changing and the UI runnable needs final values.
                                    // Example: with 5 selected, after the third file and one error
                                    // this gives "(5 / 3)" and "Success 2 / Error 1".
                                    final String running = "(" + selectedArraySize + " / " + processedCount + ")";
                                    final String success = "Success " + countSuccess + " / Error " + countError;
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            txtRunning.setText(running);
                                            txtSuccess.setText(success);
                                        }
                                    });
                                    // Asks the media scanner to rescan the hidden source path,
                                    // which no longer exists after a successful delete.
                                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                }
                            }
                            // Entries are removed on the main thread, after every file has been
                            // handled, so the adapter's list never changes while the grid is
                            // drawing it. The iterator's `remove` allows deleting during the walk.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Iterator<Private> itr = IMAGEALLARY.iterator();
                                    while (itr.hasNext()) {
                                        if (itr.next().getSelected()) {
                                            itr.remove();
                                            privateImageAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    // Once the list is empty, selection mode is turned off and
                                    // both the action bar and the gallery area are hidden.
                                    if (IMAGEALLARY != null && IMAGEALLARY.size() <= 0) {
                                        MainActivity.lockSafePhotoflag = false;
                                        privateImageAdapter.selectall(true);
                                        ll_private.setVisibility(View.GONE);
                                        llGallery.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                        // The completion state is posted even when nothing was selected or the
                        // list was empty. The progress bar jumps straight to full only at this
                        // point.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setMax(100);
                                progressBar.setProgress(100);
                                llComplete.setVisibility(View.VISIBLE);
                                txtQue.setText("Images are restored...");
                                txtLockText.setVisibility(View.GONE);
                            }
                        });
                    }
                }).start();
            }
        });
        dialog.show();
    }

    /**
     * Loads an Audience Network native ad into the dialog. On load, it builds a container,
     * inflates `ad_unit`, fills the title, social context, body, call to action, icon and media,
     * adds the AdChoices view, and registers the title and call-to-action as clickable. On error
     * nothing happens, so the placeholder stays empty.
     */
    private void showNativeAd(final Dialog dialog, final FrameLayout fl_adplaceholder) {

        final NativeAd nativeAd = new NativeAd(getActivity(), getResources().getString(R.string.native_fb));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                if (nativeAd != null) {
                    // Clears any earlier view registration before the ad is registered again
                    // below.
                    nativeAd.unregisterView();
                }

                // Add the Ad view into the ad container.
                LinearLayout nativeAdContainer = new LinearLayout(getActivity());
                nativeAdContainer.setOrientation(LinearLayout.VERTICAL);
                nativeAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                nativeAdContainer.setVisibility(View.VISIBLE);


                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Container for the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) dialog.findViewById(R.id.ad_choices_container);


                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
                if (nativeAdContainer != null) {
                    nativeAdContainer.removeAllViews();
                }
                nativeAdContainer.addView(adView);
                fl_adplaceholder.addView(nativeAdContainer);

                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                //Set the Text.

                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());


                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                // Display the ad media.
                nativeAdMedia.setNativeAd(nativeAd);


                AdChoicesView adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registers the container for impressions and sets the title and button as the
                // only click targets.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Request an ad
        nativeAd.loadAd();
    }

}
