/*
 * Builds the main screen and routes user actions to the fragment that is showing. onCreate sets
 * the restore path, wires the lock icon and the three tab labels, starts loading an AdMob
 * interstitial, asks AppListJSONParser for the app list, and then opens the Gallery tab. Each
 * showTab call swaps in a new fragment and clears both mode flags that the adapters read to draw
 * check marks. The parser answers through the three listener methods, which all go to setAppList.
 * Back presses reach the Gallery or Safe fragment first when it has a mode or subview to leave.
 */
package photovideo.mixer.safegallerylock.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import photovideo.mixer.safegallerylock.Global.Globals;
import photovideo.mixer.safegallerylock.R;
import photovideo.mixer.safegallerylock.fragment.GalleryFragment;
import photovideo.mixer.safegallerylock.fragment.MoreFragment;
import photovideo.mixer.safegallerylock.fragment.SafePhotoFragment;
import photovideo.mixer.safegallerylock.model.AppList;
import photovideo.mixer.safegallerylock.parser.AppListJSONParser;

/**
 * The launcher: a top bar with the lock icon, three tabs (Gallery, Safe photos, More apps) and
 * the container that shows the current tab's fragment.
 */
public class MainActivity extends FragmentActivity implements AppListJSONParser.AppListListener {
    /**
     * These indexes are positions in the tabs array built in onCreate; index 2, the More tab,
     * falls to the else branches.
     */
    private static final int TAB_GALLERY = 0, TAB_SAFE = 1;
    /**
     * Lock mode of the Gallery tab and restore mode of the Safe tab; both end when the tab changes.
     */
    public static boolean lockGalleryflag, lockSafePhotoflag;
    /**
     * This is static so the static viewLockicon can reach it, and each onCreate replaces it with
     * the newest activity's view.
     */
    private static ImageView ivLock;
    private TextView[] tabs;
    /**
     * Lock icon taps and back presses are routed by this value.
     */
    private int currentTab;
    /**
     * The fragment is kept so that onBackPressed and setAppList can call the one that is showing.
     */
    private Fragment currentFragment;
    private InterstitialAd mInterstitialAd;

    /**
     * This can be called only after onCreate has set ivLock.
     */
    public static void viewLockicon(boolean show) {
        ivLock.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Restores need the folder even before the first lock.
        Globals.pathRestore = (Environment.getExternalStorageDirectory() + "/" + Globals.RESTORE);

        ivLock = (ImageView) findViewById(R.id.ivLock);
        ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap goes to the current tab's static lockAllImage, and on the More tab it
                // does nothing.
                if (currentTab == TAB_GALLERY) {
                    GalleryFragment.lockAllImage();
                } else if (currentTab == TAB_SAFE) {
                    SafePhotoFragment.lockAllImage();
                }
            }
        });
        // The order of these views fixes the tab indexes: 0 is Gallery, 1 is Safe and 2 is More.
        tabs = new TextView[]{(TextView) findViewById(R.id.txtGallery), (TextView) findViewById(R.id.txtSafe),
                (TextView) findViewById(R.id.txtMore)};
        for (int i = 0; i < tabs.length; i++) {
            // Each listener needs its own final copy of the loop index, or it could not capture i.
            final int tab = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTab(tab);
                }
            });
        }

        // An ad is loaded up front so that showAdmobIntrestitial can find one ready.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The activity is its own listener, so the result comes back through the callbacks at the
        // end of this class.
        new AppListJSONParser().SelectAllApps(this, this, "applist");
        showTab(TAB_GALLERY);
    }

    /**
     * Puts a new fragment of the tab in the container, so its list is read afresh.
     */
    public void showTab(int tab) {
        // Both flags are cleared before the new fragment binds, so its adapter starts with no
        // check marks shown.
        lockGalleryflag = false;
        lockSafePhotoflag = false;
        currentTab = tab;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundResource(i == tab ? R.color.tab_selected : R.color.tab_normal);
        }
        if (tab == TAB_GALLERY) {
            currentFragment = new GalleryFragment();
        } else if (tab == TAB_SAFE) {
            currentFragment = new SafePhotoFragment();
        } else {
            currentFragment = new MoreFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, currentFragment).commit();
        // Only the Safe tab shows the icon after a switch; for example, showTab(1) shows it, and
        // showTab(0) and showTab(2) hide it.
        viewLockicon(tab == TAB_SAFE);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the Gallery fragment while the album's image list is visible, and to the
        // Safe fragment while restore mode is on; in every other case the activity handles it.
        if (currentTab == TAB_GALLERY && GalleryFragment.rvAlbumImage.getVisibility() == View.VISIBLE) {
            ((GalleryFragment) currentFragment).onBackPressed();
        } else if (currentTab == TAB_SAFE && lockSafePhotoflag) {
            ((SafePhotoFragment) currentFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The ad is shown only if it is loaded, and a new load is requested either way, so the next
     * call can find one ready.
     */
    public void showAdmobIntrestitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A new Facebook interstitial is made on each call and shown as soon as it loads; the other
     * callbacks are empty, so a load error passes silently.
     */
    public void loadFBInterstitial() {
        final com.facebook.ads.InterstitialAd interstitialAd =
                new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * A received list replaces the shared one and refills the More tab if it shows; null, from a
     * failed fetch, leaves both as they are.
     */
    private void setAppList(ArrayList<AppList> appLists) {
        if (appLists != null) {
            Globals.splashAppLists = appLists;
            // The More fragment is refilled only when it is current and its view exists, and a
            // fragment without a view is skipped.
            if (currentFragment instanceof MoreFragment && currentFragment.getView() != null) {
                ((MoreFragment) currentFragment).setNetworkdetail();
            }
        }
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> appLists) {
        // All three callbacks are handled the same way, so the fetch variant makes no difference
        // here.
        setAppList(appLists);
    }

    @Override
    public void OnAppListReceivedDialog(ArrayList<AppList> appLists) {
        setAppList(appLists);
    }

    @Override
    public void OnAppListReceivedExit(ArrayList<AppList> appLists) {
        setAppList(appLists);
    }
}
