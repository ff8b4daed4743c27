/*
 * Shows a 3-column grid of albums and, after an album is tapped, a grid of that album's images. In
 * lock mode, checked images are moved into a hidden folder on external storage. Views, adapters
 * and flags are static fields, used together with MainActivity.lockGalleryflag and
 * ImageByAlbumAdapter.imageList. They are set in onCreateView, which must run before either static
 * method here. Confirming the lock dialog copies each checked image with moveFile on a worker
 * thread, deletes the original and posts counts to the main thread. Afterwards the checked entries
 * leave the list, and an empty list returns the view to the album grid.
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
import photovideo.mixer.safegallerylock.activity.MyApplication;
import photovideo.mixer.safegallerylock.adapter.AlbumAdapterById;
import photovideo.mixer.safegallerylock.adapter.ImageByAlbumAdapter;
import photovideo.mixer.safegallerylock.model.ImageData;
import photovideo.mixer.safegallerylock.util.OnItemClickListner;

public class GalleryFragment extends Fragment {
    /**
     * Static so that the static methods can reach these views and adapters without an instance.
     * They hold whatever the latest onCreateView bound and are null before it runs.
     */
    public static RecyclerView rvAlbum, rvAlbumImage;
    public static LinearLayout ll_private;
    private ImageView iv_lock, iv_lock_cancle;
    /**
     * Tells the select-all icon which way to go next: true after everything was selected, false
     * after a clear. Within this class only viewSelectIcon writes it.
     */
    public static boolean isSelectAll;
    /**
     * Set only when a lock is confirmed in ShowLockDialog, where the hidden folder and the restore
     * folder are created if absent.
     */
    public static File myDirectory, myResDirectory;
    /**
     * String form of the hidden folder. moveFile uses it as the destination for every locked
     * image.
     */
    public static String pathHidden;
    public static ImageByAlbumAdapter albumImagesAdapter;
    public static AlbumAdapterById albumAdapter;

    /**
     * Static only so that the static viewSelectIcon can change its drawable.
     */
    private static ImageView iv_select_all;

    /**
     * Stores the flag and shows the icon of the opposite action: after a select-all (true) it
     * shows the deselect icon, so the next tap clears.
     */
    public static void viewSelectIcon(boolean boo) {
        isSelectAll = boo;
        if (isSelectAll) {
            iv_select_all.setImageResource(R.drawable.ic_deselect_all);
        } else {
            iv_select_all.setImageResource(R.drawable.ic_select_all);
        }
    }

    /**
     * Flips lock mode on or off rather than locking anything. The ll_private bar follows the new
     * flag: shown when lock mode turns on, hidden when it turns off.
     */
    public static void lockAllImage() {
        // While the album grid is shown this is a no-op, so lock mode can only change from the
        // image grid.
        if (rvAlbumImage.getVisibility() == View.VISIBLE) {
            if (MainActivity.lockGalleryflag) {
                MainActivity.lockGalleryflag = false;
            } else {
                MainActivity.lockGalleryflag = true;
            }
            // Entering or leaving lock mode always starts with nothing checked. A count taken
            // later by the lock button therefore holds only picks made since the switch.
            viewSelectIcon(false);
            albumImagesAdapter.selectall(false);
            if (MainActivity.lockGalleryflag) {
                ll_private.setVisibility(View.VISIBLE);
            } else {
                ll_private.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Steps back one level and only acts while the image grid is shown. From lock mode it just
     * leaves lock mode and the images stay. Otherwise it swaps back to the album grid.
     */
    public void onBackPressed() {
        if (rvAlbumImage.getVisibility() == View.VISIBLE) {
            if (MainActivity.lockGalleryflag) {
                // lockGalleryflag is true here, so lockAllImage flips it to false and hides
                // ll_private.
                lockAllImage();
            } else {
                ImageByAlbumAdapter.longflag = false;
                rvAlbumImage.setVisibility(View.GONE);
                MainActivity.viewLockicon(false);
                rvAlbum.setVisibility(View.VISIBLE);
                albumAdapter.reset();
                ll_private.setVisibility(View.GONE);
                // Already false on this branch; writing it again keeps the album grid and the flag
                // in step.
                MainActivity.lockGalleryflag = false;
            }
        }
    }

    /**
     * Binds the static views, gives each grid its own 3-column layout manager and creates the
     * album adapter. The image adapter is only created when an album is tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.gallery_fragment, container, false);
        ll_private = (LinearLayout) v.findViewById(R.id.ll_private);
        iv_lock = (ImageView) v.findViewById(R.id.iv_lock);
        iv_select_all = (ImageView) v.findViewById(R.id.iv_select_all);
        iv_lock_cancle = (ImageView) v.findViewById(R.id.iv_lock_cancle);
        rvAlbum = (RecyclerView) v.findViewById(R.id.rvAlbum);
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rvAlbum.setLayoutManager(lLayout);
        albumAdapter = new AlbumAdapterById(getActivity());
        rvAlbum.setAdapter(albumAdapter);
        rvAlbumImage = (RecyclerView) v.findViewById(R.id.rvAlbumImage);
        // A second GridLayoutManager is needed because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time.
        GridLayoutManager lLayout1 = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rvAlbumImage.setLayoutManager(lLayout1);
        // The clicked view is not read here. Each tap builds a fresh ImageByAlbumAdapter from the
        // activity alone and swaps the album grid for the image grid.
        albumAdapter.setOnItemClickListner(new OnItemClickListner<Object>() {
            @Override
            public void onItemClick(View v) {
                rvAlbum.setVisibility(View.GONE);
                rvAlbumImage.setVisibility(View.VISIBLE);
                MainActivity.viewLockicon(true);
                albumImagesAdapter = new ImageByAlbumAdapter(getActivity());
                rvAlbumImage.setAdapter(albumImagesAdapter);
                albumImagesAdapter.notifyDataSetChanged();
                ((MainActivity) getActivity()).showAdmobIntrestitial();

            }
        });


        // The dialog opens even with nothing checked. For example, a list of 5 images with 2
        // checked shows "(Selected : 2)", and one with 0 checked shows "(Selected : 0)".
        iv_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectCount = 0;
                // A null or empty list leaves the count at 0 instead of throwing.
                if (ImageByAlbumAdapter.imageList != null && ImageByAlbumAdapter.imageList.size() > 0) {
                    for (int i = 0; i < ImageByAlbumAdapter.imageList.size(); i++) {
                        if (ImageByAlbumAdapter.imageList.get(i).getCheck()) {
                            selectCount++;
                        }
                    }
                }
                ShowLockDialog(getActivity(), selectCount);
                ((MainActivity)getActivity()).loadFBInterstitial();
            }
        });

        // Calls lockAllImage, which flips the mode, so from lock mode this tap leaves lock mode.
        iv_lock_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lockAllImage();
            }
        });

        // isSelectAll decides the direction. It starts false, so the first tap checks every image
        // and the next one clears them.
        iv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSelectAll) {
                    albumImagesAdapter.selectall(true);
                    viewSelectIcon(true);
                } else {
                    albumImagesAdapter.selectall(false);
                    viewSelectIcon(false);
                }
            }
        });

        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the selected album's images on return, because files may have changed while the
        // fragment was paused. If the album is now null or empty, onBackPressed runs. In lock mode
        // that only switches lock mode off and leaves the image grid shown, so the lock icon
        // follows whichever grid is shown afterwards.
        if (rvAlbumImage.getVisibility()==View.VISIBLE) {
            // A new MyApplication object is created just to ask for the selected folder id and
            // that folder's images; the lookup is repeated up to three times.
            MyApplication app1 = new MyApplication();
            if (app1.getImageByAlbum(app1.getSelectedFolderId()) != null
                    && app1.getImageByAlbum(app1.getSelectedFolderId()).size() > 0) {
                albumImagesAdapter.reset(app1.getImageByAlbum(app1.getSelectedFolderId()));
            } else {
                onBackPressed();
            }
            MainActivity.viewLockicon(rvAlbumImage.getVisibility() == View.VISIBLE);
        } else {
            MainActivity.viewLockicon(false);
        }
        // Applied after the branch above, so the bar reflects any change onBackPressed made to
        // lockGalleryflag.
        if (MainActivity.lockGalleryflag) {
            ll_private.setVisibility(View.VISIBLE);
        } else {
            ll_private.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a full-screen dialog with three phases: question with buttons, progress, then
     * completion. The layout already holds every phase, and the handlers only toggle their
     * visibility and texts.
     */
    private void ShowLockDialog(Context context, int selectCount) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.private_dailog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Copies the window's current attributes and stretches them to MATCH_PARENT in both
        // directions, so the translucent dialog covers the whole screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        FrameLayout fl_AdPlaceHolder = (FrameLayout) dialog.findViewById(R.id.fl_adplaceholder);
        // Requests a native ad straight away. It is drawn into fl_AdPlaceHolder later, only if it
        // loads.
        showNativeAd(dialog, fl_AdPlaceHolder);
        LinearLayout llMainDailog = (LinearLayout) dialog.findViewById(R.id.llMainDailog);
        TextView txtQue = (TextView) dialog.findViewById(R.id.txtQue);
        TextView txtSelected = (TextView) dialog.findViewById(R.id.txtSelected);
        TextView txtLockText = (TextView) dialog.findViewById(R.id.txtLockText);
        TextView txtCancle = (TextView) dialog.findViewById(R.id.txtCancle);
        TextView txtLock = (TextView) dialog.findViewById(R.id.txtLock);
        TextView txtComplete = (TextView) dialog.findViewById(R.id.txtComplete);
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        LinearLayout llButtons = (LinearLayout) dialog.findViewById(R.id.llButtons);
        LinearLayout llProgress = (LinearLayout) dialog.findViewById(R.id.llProgress);
        LinearLayout llComplete = (LinearLayout) dialog.findViewById(R.id.llComplete);
        TextView txtRunning = (TextView) dialog.findViewById(R.id.txtRunning);
        TextView txtSuccess = (TextView) dialog.findViewById(R.id.txtSuccess);
        txtSelected.setText("(Selected : " + selectCount + ")");
        txtQue.setText("Do you want to lock images?");
        txtLockText.setText("Do not stop the process while locking images.");
        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Ends the flow from the completion phase, then shows the interstitial.
        txtComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ((MainActivity) getActivity()).showAdmobIntrestitial();
            }
        });

        llMainDailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        // Moves the dialog from the question phase to the progress phase. Back and outside touches
        // are then turned off, so the dialog cannot be cancelled while images are being moved.
        txtLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llButtons.setVisibility(View.GONE);
                llProgress.setVisibility(View.VISIBLE);
                txtSelected.setVisibility(View.GONE);
                txtQue.setText("Processing locked...");
                txtLockText.setText("Do not stop processing while you are locking images.");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // The hidden and restore folders are created under external storage before
                // copying; the mkdirs result is not checked. If the hidden folder is missing,
                // every moveFile call fails to open its output and that image is counted as an
                // error. MainActivity sets Globals.pathRestore on create as well.
                myDirectory = new File(Environment.getExternalStorageDirectory(), Globals.NOMEDIA);
                pathHidden = (Environment.getExternalStorageDirectory() + "/" + Globals.NOMEDIA);
                Log.e("Path :", "" + pathHidden);
                if (!myDirectory.exists()) {
                    myDirectory.mkdirs();
                }

                myResDirectory = new File(Environment.getExternalStorageDirectory(), Globals.RESTORE);
                Globals.pathRestore = (Environment.getExternalStorageDirectory() + "/" + Globals.RESTORE);
                Log.e("Path :", "" + Globals.pathRestore);
                if (!myResDirectory.exists()) {
                    myResDirectory.mkdirs();
                }

                // The first number is the total, the second the count so far: with 3 selected this
                // reads "(3 / 0)", then "(3 / 1)" and so on.
                txtRunning.setText("(" + selectCount + " / 0)");
                txtSuccess.setText("Success " + 0 + " / Error " + 0);
                // The copies run on a worker thread, so the dialog can draw each count while the
                // images are handled; every view change is posted back to the main thread.
                final Activity activity = getActivity();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int progress = 0;
                        int successCount = 0;
                        int errorCount = 0;
                        // Walks the whole list in order. Unchecked entries are skipped and do not
                        // advance progress.
                        for (int i = 0; i < ImageByAlbumAdapter.imageList.size(); i++) {

                            if (ImageByAlbumAdapter.imageList.get(i).getCheck()) {
                                // Only the base name is kept, so "/x/DCIM/a.jpg" is written as
                                // pathHidden + "/a.jpg" (or "/1_a.jpg" when that name is taken).
                                String selectedImageName = new File(ImageByAlbumAdapter.imageList.get(i).getImagePath()).getName();
                                boolean isSucess = moveFile(ImageByAlbumAdapter.imageList.get(i).getImagePath(), selectedImageName, pathHidden, 0);
                                // The original is deleted as a separate step, and only after a good
                                // copy. An image counts as a success only if the copy and the
                                // delete both returned true; an original already missing counts as
                                // an error.
                                File fdelete = new File(ImageByAlbumAdapter.imageList.get(i).getImagePath());
                                boolean successD = false;
                                if (isSucess && fdelete.exists()) {
                                    successD = fdelete.delete();
                                }

                                if (isSucess && successD) {
                                    successCount = successCount + 1;
                                } else {
                                    errorCount = errorCount + 1;
                                }
                                // Only checked images advance progress. With 3 checked and one
                                // copy failing, the dialog ends at "(3 / 3)" and "Success 2 /
                                // Error 1".
                                progress = progress + 1;
                                // Built as final strings so the posted runnable shows the counts
                                // of this step, even if the loop has moved on by the time it runs.
                                final String running = "(" + selectCount + " / " + progress + ")";
                                final String success = "Success " + successCount + " / Error " + errorCount;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtRunning.setText(running);
                                        txtSuccess.setText(success);
                                    }
                                });
                                // Asks the media scanner to rescan the original path, so the media
                                // store can catch up with the deleted file.
                                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(fdelete)));

                            }
                        }

                        // Runs once after every checked image is handled. The list and the views
                        // are changed only on the main thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Iterator.remove is used because removing from a list inside a
                                // for-each loop throws ConcurrentModificationException.
                                for (Iterator<ImageData> iterator = ImageByAlbumAdapter.imageList.iterator(); iterator.hasNext(); ) {
                                    if (iterator.next().getCheck()) {
                                        iterator.remove();
                                        albumImagesAdapter.notifyDataSetChanged();
                                    }
                                }

                                // Once the list is empty, the same steps as onBackPressed's
                                // non-lock branch return to the album grid and end lock mode.
                                if (ImageByAlbumAdapter.imageList != null && ImageByAlbumAdapter.imageList.size() <= 0) {
                                    rvAlbumImage.setVisibility(View.GONE);
                                    MainActivity.viewLockicon(false);
                                    rvAlbum.setVisibility(View.VISIBLE);
                                    albumAdapter.reset();
                                    ll_private.setVisibility(View.GONE);
                                    MainActivity.lockGalleryflag = false;
                                }
                                // The bar is only filled here at the end. While the loop runs,
                                // progress is shown by the text counters alone.
                                progressBar.setMax(100);
                                progressBar.setProgress(100);
                                llComplete.setVisibility(View.VISIBLE);
                                txtQue.setText("Images are locked...");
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
     * Looks only at the direct entries of dir, not at subfolders. Names are lowercased first, so
     * "IMG.JPG" counts as an image. A null dir, or a list() that returns null or is empty, gives
     * false.
     */
    private boolean hasImages(File dir) {
        if (dir == null) {
            return false;
        }
        String[] listFile = dir.list();
        if (listFile != null && listFile.length > 0) {

            for (String file : listFile) {

                if (file != null && (file.toLowerCase().endsWith(".jpg")
                        || file.toLowerCase().endsWith(".png")
                        || file.toLowerCase().endsWith(".jpeg")
                        || file.toLowerCase().endsWith(".webp"))) {
                    return true;
                }
            }

        }
        return false;
    }


    /**
     * Creates the target with mkdir, which makes one level only, so its parent must already exist.
     * Each entry is then passed to copy, which recurses into subfolders.
     */
    private void copyDirectory(File sourceLocation, File targetLocation) {
        if (!targetLocation.exists()) {
            targetLocation.mkdir();
            Log.e("mkdir ", " " + targetLocation.getAbsolutePath());
        }

        for (String fileName : sourceLocation.list()) {
            copy(new File(sourceLocation, fileName), new File(targetLocation, fileName));
        }
    }

    /**
     * Copies in 1 KB chunks. Any exception is printed and swallowed and nothing is returned, so
     * callers cannot tell a failed copy from a good one.
     */
    private void copyFile(File source, File dest) {
        try {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(dest);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, so the > 0 test ends the loop there.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides per entry what copy does. A folder is copied only if hasImages finds an image
     * directly inside it, so a folder that holds only subfolders of images is skipped. A file is
     * copied only if its path ends in .jpg, .png, .jpeg or .webp, case-insensitively.
     */
    public void copy(File src, File dst) {
        if (src.isDirectory()) {
            if (hasImages(src)) {
                copyDirectory(src, dst);
            }
        } else {
            if (src.getPath() != null && (src.getPath().toLowerCase().endsWith(".jpg") || src.getPath().toLowerCase().endsWith(".png")
                    || src.getPath().toLowerCase().endsWith(".jpeg") || src.getPath().toLowerCase().endsWith(".webp"))) {
                copyFile(src, dst);
            }
        }
    }

    /**
     * Copies only; the caller deletes the source. Returns true only if the byte copy, the close,
     * the media store insert and the scan broadcast all finish without an exception. The output is
     * destinationPath + "/" + fileName, or "n_" + fileName with the lowest free n when that name is
     * taken, so no locked image is overwritten.
     */
    private boolean moveFile(String filePath, String fileName, String destinationPath, int position) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        boolean successFlag = false;
        try {

            inputStream = new FileInputStream(filePath);
            File outFile = new File(destinationPath + "/" + fileName);
            // For example, if "a.jpg" exists this tries "1_a.jpg", then "2_a.jpg", stopping at the
            // first free name.
            for (int n = 1; outFile.exists(); n++) {
                outFile = new File(destinationPath + "/" + n + "_" + fileName);
            }
            outputStream = new FileOutputStream(outFile);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();

            try {
                outputStream.flush();
                outputStream.close();
                // register the destination with the media store and trigger a scan of the new file
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, new File(destinationPath).getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(outFile)));

                successFlag = true;
            }
            catch (FileNotFoundException fnfe2) {
                Log.e("tag", fnfe2.getMessage());

            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }
        }
        catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
        return successFlag;
    }
    /**
     * Loads the ad asynchronously, and all drawing happens in onAdLoaded. On error nothing is
     * drawn and the placeholder stays empty.
     */
    private void showNativeAd(final Dialog dialog, final FrameLayout frameLayout) {
        final NativeAd nativeAd = new NativeAd(getActivity(), getResources().getString(R.string.native_fb));
        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                // Drops any earlier view registration before the ad is registered again at the end
                // of this callback.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }
                LinearLayout nativeAdLayout = new LinearLayout(getActivity());
                nativeAdLayout.setOrientation(LinearLayout.VERTICAL);
                nativeAdLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
                nativeAdLayout.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdLayout, false);

                if (nativeAdLayout != null) {
                    nativeAdLayout.removeAllViews();
                }

                nativeAdLayout.addView(adView);
                frameLayout.addView(nativeAdLayout);

                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);
                // The AdChoices view goes into the dialog's own container, not inside the inflated
                // ad unit.
                LinearLayout adBottomchoice = (LinearLayout) dialog.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(getActivity(),nativeAd, true);
                adBottomchoice.addView(adChoicesView);
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Registers the whole ad layout. Only the title and the call-to-action button are
                // passed as clickable views.
                nativeAd.registerViewForInteraction(nativeAdLayout, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }
}
