/*
 * Shows a 3-column grid of apps from Globals.splashAppLists, filled only when the network check
 * passes. A connectivity receiver is registered for as long as the view exists and receives this
 * fragment.
 */
package photovideo.mixer.safegallerylock.fragment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import photovideo.mixer.safegallerylock.Global.Globals;
import photovideo.mixer.safegallerylock.R;
import photovideo.mixer.safegallerylock.adapter.AppList_AdapterSplash1;
import photovideo.mixer.safegallerylock.model.AppList;
import photovideo.mixer.safegallerylock.receiver.NetworkChangeReceiver;

public class MoreFragment extends Fragment {
    private RecyclerView rvApplist;
    private AppList_AdapterSplash1 objAppListAdapter;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.more_fragment, container, false);
        rvApplist = (RecyclerView) v.findViewById(R.id.rvApplist);
        setRecyclerviewLayout();
        setNetworkdetail();
        // Registered with every new view and unregistered in onDestroyView, so each view lifecycle
        // holds exactly one registration.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        getActivity().registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mNetworkBroadcastReceiver);
    }
    /**
     * Does nothing when offline or when the shared list is empty, which leaves rvApplist's
     * visibility as the layout set it. Each successful call builds a new adapter.
     */
    public void setNetworkdetail() {
        if (Globals.CheckNet(getActivity())) {
            if (Globals.splashAppLists.size() > 0) {
                setRecyclerView(Globals.splashAppLists);
            }
        }
    }

    private void setRecyclerviewLayout() {
        // Tells the RecyclerView that its own size does not change with the adapter's content.
        rvApplist.setHasFixedSize(true);
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rvApplist.setLayoutManager(lLayout);
    }

    private void setRecyclerView(ArrayList<AppList> appLists) {
        rvApplist.setVisibility(View.VISIBLE);
        objAppListAdapter = new AppList_AdapterSplash1(getActivity(), appLists);
        rvApplist.setAdapter(objAppListAdapter);

    }
}
