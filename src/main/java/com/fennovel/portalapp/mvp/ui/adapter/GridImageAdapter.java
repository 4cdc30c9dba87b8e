/*
 * Shows picked media in a grid, with an add tile after the last item while there are fewer than
 * selectMax items. The add tile and the delete icon both report through onAddPicClickListener with
 * a type code (0 for add, 1 for delete) and the adapter position. The caller owns the list and
 * must change it and refresh the adapter itself. Each thumbnail is loaded by Glide from the
 * cropped, compressed or original path, chosen from the media's flags.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.fennovel.portalapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类似微信选择图片添加图片
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public final int TYPE_CAMERA = 1;
    public final int TYPE_PICTURE = 2;
    protected OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    /**
     * setList replaces this reference rather than copying the list, so counts and binding read the
     * caller's list directly.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper limit on items; once the list reaches it, the add tile is no longer counted.
     */
    private int selectMax = 9;
    private int mSpanCount = 3;
    private onAddPicClickListener mOnAddPicClickListener;


    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSpanCount(int count) {
        this.mSpanCount = count;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, four items give a count of 5 with the add tile at position 4, while
        // nine items give 9 and no tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }

    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The click listener is attached only when a holder is created, so setOnItemClickListener
        // must be called before the grid first lays out for those rows to report clicks.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
        return viewHolder;
    }

    /**
     * 判断最后一项是否显示添加Item
     */
    private boolean isShowAddItem(int position) {
        // The add tile sits at the index equal to the list size, one past the last item; on an
        // empty list that is position 0.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_grid_image_add);
            // 0：添加图片
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick( 0, holder.getAdapterPosition() ));
            // The delete icon must be hidden here because this holder may have been bound as a
            // picture tile before.
            holder.iv_del.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1：删除图片
                    mOnAddPicClickListener.onAddPicClick( 1, holder.getAdapterPosition() );
                }
            });
            LocalMedia media = list.get(position);
            String mimeType = media.getMimeType();
            String path = "";

            // A cropped but uncompressed item uses the cropped file. Any compressed item uses the
            // compressed file, whether or not it was also cropped. Everything else uses the
            // original path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();//裁剪过

            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
                //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准

            } else {
                path = media.getPath();
            }
            // A null MIME type is mapped to the empty string, which falls to the default case,
            // because a switch on a null String throws.
            switch (mimeType == null ? "" : mimeType) {
                case "video/mp4":
                    Log.i("时长:", media.getDuration() + "");
                    // thumbnail(0.5f) first shows a half-size load of the same source.
                    Glide.with(holder.itemView.getContext())
                            .load(path)
                            .thumbnail(0.5f)
                            .into(holder.mImg);
                    break;
                case "image/jpeg":
                    if (media.isCompressed()) {
                        // Logs the compressed file size in whole kilobytes, so 153600 bytes is
                        // logged as 150k.
                        Log.i("compress image result", new File(media.getCompressPath()).length() / 1024 + "k");
                        Log.i("原图地址::", media.getPath());
                        Log.i("压缩地址::", media.getCompressPath());
                    }
                    Glide.with(holder.itemView.getContext())
                            .load(path)
                            .into(holder.mImg);
                    break;
                default:
                    Glide.with(holder.itemView.getContext())
                            .load(path)
                            .into(holder.mImg);
                    break;
            }

        }
    }

    /**
     * Holds the thumbnail view fiv and the delete icon for one grid cell.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView iv_del;

        public ViewHolder(View view) {
            super(view);
            iv_del = view.findViewById(R.id.iv_del);
            mImg = view.findViewById(R.id.fiv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }
}
