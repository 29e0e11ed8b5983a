/*
 * Shows a grid of sticker icons from a list of drawable resource ids and keeps one selected index.
 * A tap stores the index, reports it to the optional listener, and rebinds every row. Binding then
 * gives the selected row the selected background and every other row the unselected one.
 * setSelectPosition changes the selection without calling the listener.
 */
package com.zenvatro.modulefreevideoedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansadex.lib_base.listener.OnListClickListener;
import com.zenvatro.modulefreevideoedit.R;

import java.util.List;

public class StickerSelectAdapter extends RecyclerView.Adapter<StickerSelectAdapter.ViewHolder> {
    private Context mContext;
    private List<Integer> iconList;
    /**
     * Index of the highlighted sticker. The value -1 means none, so no row matches until a tap or
     * setSelectPosition.
     */
    private int selectPosition = -1;
    private OnListClickListener<Integer> onListClickListener;

    public StickerSelectAdapter(Context context, List<Integer> iconList) {
        this.mContext = context;
        this.iconList = iconList;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Rebinding all rows lets the previously highlighted row drop its selected background.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        this.notifyDataSetChanged();
    }

    public void setOnListClickListener(OnListClickListener<Integer> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_freevideoedit_item_sticker_select_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each list element is a drawable resource id. Unboxing it to int throws if the element is
        // null.
        int iconResId = iconList.get(position);
        holder.ivStickerImg.setImageResource(iconResId);
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped position is passed as both the index and the value, not the icon's
                // resource id. So a tap on row 3 calls itemClick(3, 3), and callers must look up
                // iconList themselves if they need the id.
                selectPosition = position;
                if (onListClickListener != null) {
                    onListClickListener.itemClick(position, position);
                }
                notifyDataSetChanged();
            }
        });
        // Only the container background marks the selection. The icon view is unchanged.
        if (selectPosition == position) {
            holder.itemContainer.setBackgroundResource(R.drawable.shape_sticker_item_selected_bg);
        } else {
            holder.itemContainer.setBackgroundResource(R.drawable.shape_sticker_item_un_selected_bg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return iconList == null ? 0 : iconList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemContainer;
        private ImageView ivStickerImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.itemContainer);
            ivStickerImg = itemView.findViewById(R.id.ivStickerImg);
        }
    }
}
