/*
 * Lists special effects as tappable cards and keeps a single selected index. The same index drives
 * the highlighted marker and the OnListClickListener callback. Each card shows the entity's effect
 * name, but its preview image is taken from a fixed local table indexed by adapter position, not
 * from the entity. A tap or setSelectPosition stores the index and rebinds all rows.
 */
package com.zenvatro.modulefreevideoedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansadex.lib_base.listener.OnListClickListener;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.specialeffect.SpecialEffectEntity;

import java.util.List;

public class CustomSpecialEffectAdapter extends RecyclerView.Adapter<CustomSpecialEffectAdapter.ViewHolder> {

    /**
     * Selected adapter index. The value -1 means no card is selected.
     */
    private int selectPosition = -1;

    private Context mContext;
    private List<SpecialEffectEntity> specialEffectEntities;
    private OnListClickListener<SpecialEffectEntity> onListClickListener;

    public CustomSpecialEffectAdapter(Context context, List<SpecialEffectEntity> entities) {
        this.mContext = context;
        this.specialEffectEntities = entities;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Rebinds every row so the old and new selections both redraw. This does not call the click
     * listener.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        this.notifyDataSetChanged();
    }

    public void setOnListClickListener(OnListClickListener<SpecialEffectEntity> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_freevideoedit_item_texiao_select_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The preview table is rebuilt on each bind and is indexed by position. So the entity list
        // must hold at most seven entries: position 7 would throw ArrayIndexOutOfBoundsException.
        // Entry i is shown for whatever entity is at index i.
        int[] priviewImgs = new int[]{
                R.mipmap.module_freevideoedit_tx_lhcq,
                R.mipmap.module_freevideoedit_tx_hj,
                R.mipmap.module_freevideoedit_tx_sd,
                R.mipmap.module_freevideoedit_tx_mc,
                R.mipmap.module_freevideoedit_tx_sf,
                R.mipmap.module_freevideoedit_tx_dd,
                R.mipmap.module_freevideoedit_tx_sfj
        };

        SpecialEffectEntity specialEffectEntity = specialEffectEntities.get(position);
        holder.ivStickerImg.setImageResource(priviewImgs[position]);
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler uses the position captured at bind time. The selection is updated
                // before the callback, and then all rows are rebound to move the marker.
                selectPosition = position;
                if (onListClickListener != null) {
                    onListClickListener.itemClick(position, specialEffectEntity);
                }
                notifyDataSetChanged();
            }
        });
        // Unlike the preview, the label comes from the entity itself.
        holder.tvFilterName.setText(specialEffectEntity.getEffectName());

        // The container color is the same in both branches. Only the marker background changes
        // with selection.
        if (selectPosition == position) {
            holder.itemContainer.setBackgroundResource(R.color.module_freevideoedit_12);
            holder.ivselectImg.setBackgroundResource(R.mipmap.module_freevideoedit_bg_ljxz_sel);
        } else {
            holder.itemContainer.setBackgroundResource(R.color.module_freevideoedit_12);
            holder.ivselectImg.setBackgroundResource(R.drawable.shape_un_selected_toumingbg);
        }
    }


    @Override
    public int getItemCount() {
        return specialEffectEntities == null ? 0 : specialEffectEntities.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CardView itemContainer;
        private ImageView ivStickerImg;
        private TextView tvFilterName;
        private ImageView ivselectImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.itemContainer);
            ivStickerImg = itemView.findViewById(R.id.ivStickerImg);
            tvFilterName = itemView.findViewById(R.id.tvFilterName);
            ivselectImg = itemView.findViewById(R.id.ivselectImg);
        }
    }
}
