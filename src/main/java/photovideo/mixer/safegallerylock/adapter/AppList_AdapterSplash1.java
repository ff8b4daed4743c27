/*
 * Shows AppList entries as Glide-loaded icons with their names, and turns a tap into an
 * ACTION_VIEW intent for the entry's link. The adapter keeps the list it is given, so a caller
 * that changes that list must notify the adapter.
 */
package photovideo.mixer.safegallerylock.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import photovideo.mixer.safegallerylock.R;
import photovideo.mixer.safegallerylock.model.AppList;

/**
 * Other apps, each with its icon and name; a tap opens the app's link.
 */
public class AppList_AdapterSplash1 extends RecyclerView.Adapter<AppList_AdapterSplash1.ViewHolder> {
    private final Context context;
    /**
     * This is the caller's list object itself, and the count and bindings follow whatever it
     * holds.
     */
    private final ArrayList<AppList> appLists;

    public AppList_AdapterSplash1(Context context, ArrayList<AppList> appLists) {
        this.context = context;
        this.appLists = appLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppList appList = appLists.get(position);
        holder.txtName.setText(appList.getAppName());
        // The icon is loaded from the entry's image link, so a missing link leaves the cell
        // without an image.
        Glide.with(context).load(appList.getAppImage()).into(holder.ivImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appList.getAppUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return appLists.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
        }
    }
}
