package photovideo.mixer.safegallerylock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import photovideo.mixer.safegallerylock.fragment.MoreFragment;

/**
 * Refills the More tab when the connectivity changes, so its list shows once the network is back.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final MoreFragment moreFragment;

    public NetworkChangeReceiver(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        moreFragment.setNetworkdetail();
    }
}
