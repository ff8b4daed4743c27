/*
 * Binds Private entries into image_item cells by reusing ImageByAlbumAdapter.ViewHolder. Selection
 * works like the gallery's lock mode, but it reads MainActivity.lockSafePhotoflag and each entry's
 * selected field, and selectall marks every entry and redraws.
 */
package photovideo.mixer.safegallerylock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import photovideo.mixer.safegallerylock.R;
import photovideo.mixer.safegallerylock.activity.MainActivity;
import photovideo.mixer.safegallerylock.model.Private;

/**
 * The hidden images, over the very list it is given. In restore mode a tap selects or unselects
 * an image.
 */
public class PrivateAdapter extends RecyclerView.Adapter<ImageByAlbumAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is held directly, so removals made elsewhere need a notify call on this
     * adapter.
     */
    private final ArrayList<Private> privateList;

    public PrivateAdapter(Context context, ArrayList<Private> privateList) {
        this.context = context;
        this.privateList = privateList;
    }

    public void selectall(boolean select) {
        for (Private item : privateList) {
            item.setSelected(select);
        }
        notifyDataSetChanged();
    }

    @Override
    public ImageByAlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageByAlbumAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageByAlbumAdapter.ViewHolder holder, int position) {
        final Private item = privateList.get(position);
        Glide.with(context).load(item.getPrivateImagePath()).into(holder.ivImage);
        // The mark shows only when restore mode is on and the entry is selected.
        holder.ivCheck.setVisibility(MainActivity.lockSafePhotoflag && item.getSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.lockSafePhotoflag) {
                    item.setSelected(!item.getSelected());
                    // The holder's current position is used so that the right row is redrawn.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed in must not be null.
        return privateList.size();
    }
}
