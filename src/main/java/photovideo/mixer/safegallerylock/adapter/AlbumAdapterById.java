/*
 * Feeds a RecyclerView with the albums that MyApplication finds by scanning external storage; the
 * constructor and reset both rescan, and each bound card loads its thumbnail with Glide. Tapping a
 * card stores the album's bucket id, as a string, in MyApplication's static selected folder.
 * ImageByAlbumAdapter reads that value when it is built, so the tap must come before that adapter
 * is made.
 */
package photovideo.mixer.safegallerylock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import photovideo.mixer.safegallerylock.R;
import photovideo.mixer.safegallerylock.activity.MyApplication;
import photovideo.mixer.safegallerylock.model.AlbumData;
import photovideo.mixer.safegallerylock.util.OnItemClickListner;

/**
 * The albums of external storage, each with its first image, name and image count. A tap selects
 * the album in MyApplication before the listener runs.
 */
public class AlbumAdapterById extends RecyclerView.Adapter<AlbumAdapterById.ViewHolder> {
    private final Context context;
    /**
     * This instance is separate from the one the app runs with, and it works only because
     * MyApplication keeps its data in static fields.
     */
    private final MyApplication app = new MyApplication();
    private ArrayList<AlbumData> albumList;
    private OnItemClickListner<Object> onItemClickListner;

    public AlbumAdapterById(Context context) {
        this.context = context;
        // The full storage walk runs on the calling thread while the adapter is being built.
        albumList = app.loadAlbums();
    }

    public void setOnItemClickListner(OnItemClickListner<Object> onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * Scans storage again, so emptied albums vanish.
     */
    public void reset() {
        // The list is replaced before the notify call, so the rebinding sees the new scan.
        albumList = app.loadAlbums();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AlbumData album = albumList.get(position);
        holder.txtName.setText(album.getBucketname());
        holder.txtCount.setText(String.valueOf(album.getCounter()));
        Glide.with(context).load(album.getThumb()).into(holder.ivImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored as a string because getImageByAlbum compares it with the folder
                // id made by String.valueOf of the same hash; for example, a bucket id of -12345
                // becomes "-12345" on both sides.
                app.setSelectedFolderId(String.valueOf(album.getBucketid()));
                // The listener is optional, and the selection is saved even when none is set.
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView txtName, txtCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtCount = (TextView) itemView.findViewById(R.id.txtCount);
        }
    }
}
