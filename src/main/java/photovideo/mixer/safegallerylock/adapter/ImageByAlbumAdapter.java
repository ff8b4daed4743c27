/*
 * Binds the images of the album chosen in MyApplication and lets the user mark them for locking. A
 * check mark shows only when MainActivity.lockGalleryflag is on and the image's own check field is
 * set, so a checked image hides its mark once lock mode ends. A long press calls
 * GalleryFragment.lockAllImage when lock mode is off and then checks the pressed image, while
 * selectall and reset change every row at once. The list and longflag are static, so they are
 * shared with code outside this adapter.
 */
package photovideo.mixer.safegallerylock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import photovideo.mixer.safegallerylock.R;
import photovideo.mixer.safegallerylock.activity.MainActivity;
import photovideo.mixer.safegallerylock.activity.MyApplication;
import photovideo.mixer.safegallerylock.fragment.GalleryFragment;
import photovideo.mixer.safegallerylock.model.ImageData;

/**
 * The images of the selected album. In lock mode a tap checks or unchecks an image; a long press
 * enters lock mode and checks the image.
 */
public class ImageByAlbumAdapter extends RecyclerView.Adapter<ImageByAlbumAdapter.ViewHolder> {
    /**
     * The selected album's own list in MyApplication, so removals show there too.
     */
    public static ArrayList<ImageData> imageList;
    /**
     * Every long press sets this flag, and nothing in this class clears it.
     */
    public static boolean longflag;
    private final Context context;

    public ImageByAlbumAdapter(Context context) {
        this.context = context;
        MyApplication app = new MyApplication();
        // The selected folder must be set first; with no selection or an unknown id, imageList
        // becomes null and getItemCount returns 0.
        imageList = app.getImageByAlbum(app.getSelectedFolderId());
    }

    /**
     * This expects imageList to be non-null, because it iterates the list directly.
     */
    public void selectall(boolean select) {
        for (ImageData imageData : imageList) {
            imageData.setCheck(select);
        }
        notifyDataSetChanged();
    }

    public void reset(ArrayList<ImageData> list) {
        // The static list is swapped, so later counts and bindings, and any other reader of
        // imageList, use the new list.
        imageList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ImageData imageData = imageList.get(position);
        Glide.with(context).load(imageData.getImagePath()).into(holder.ivImage);
        // The mark is visible only when lock mode is on and the image is checked.
        holder.ivCheck.setVisibility(MainActivity.lockGalleryflag && imageData.getCheck() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside lock mode a plain tap changes nothing.
                if (MainActivity.lockGalleryflag) {
                    imageData.setCheck(!imageData.getCheck());
                    // The position is taken from the holder at tap time, because the bound
                    // position may be stale by then.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longflag = true;
                if (!MainActivity.lockGalleryflag) {
                    // GalleryFragment.lockAllImage is called only when lock mode is off, so a
                    // second long press does not call it again.
                    GalleryFragment.lockAllImage();
                }
                imageData.setCheck(true);
                notifyItemChanged(holder.getAdapterPosition());
                // Returning true consumes the press, so the click listener does not also run and
                // toggle the check back off.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, from an unknown folder id, shows as an empty grid.
        return imageList == null ? 0 : imageList.size();
    }

    /**
     * A cell of image_item; PrivateAdapter uses it too.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage, ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }
}
