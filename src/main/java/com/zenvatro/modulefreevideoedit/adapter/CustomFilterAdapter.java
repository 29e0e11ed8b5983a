/*
 * Shows a grid of video filters, each with a preview image, a display label and a selection
 * marker, and reports taps through an optional OnListClickListener. The entity list is held by
 * reference and read on every bind. Selection is one shared index, selectPosition, which a tap or
 * setSelectPosition can change. After either change the adapter rebinds every row, so that exactly
 * one row (or none) shows the selected marker. The label is chosen by matching the enum name of
 * the entity's filter type against a fixed table.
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
import com.zenvatro.modulefreevideoedit.entity.CustomFilterEntity;

import java.util.List;

public class CustomFilterAdapter extends RecyclerView.Adapter<CustomFilterAdapter.ViewHolder> {

    /**
     * Adapter index of the highlighted row. The value -1 means no row is selected, because no
     * adapter position is negative. It is written by a tap or by setSelectPosition and read only
     * when rows are bound.
     */
    private int selectPosition = -1;

    private Context mContext;
    private List<CustomFilterEntity> customFilterEntities;
    private OnListClickListener<CustomFilterEntity> onListClickListener;

    public CustomFilterAdapter(Context context, List<CustomFilterEntity> entities) {
        this.mContext = context;
        this.customFilterEntities = entities;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * All rows are rebound because the row that was selected before must also redraw without its
     * marker. Passing -1 clears the selection. This method does not call the click listener.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        this.notifyDataSetChanged();
    }

    public void setOnListClickListener(OnListClickListener<CustomFilterEntity> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the item's layout params resolve against the RecyclerView.
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_freevideoedit_item_filter_select_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomFilterEntity customFilterEntity = customFilterEntities.get(position);
        holder.ivStickerImg.setImageResource(customFilterEntity.getPreviewImgId());
        // The click handler captures the position from this bind. It stays correct because every
        // tap calls notifyDataSetChanged, which rebinds each row with a fresh handler.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored before the listener runs, so a listener that calls
                // getSelectPosition already sees the tapped index. The full rebind comes last and
                // moves the marker.
                selectPosition = position;
                if (onListClickListener != null) {
                    onListClickListener.itemClick(position, customFilterEntity);
                }
                notifyDataSetChanged();
            }
        });

        // The match uses getFilterType().name(), so getFilterType() must not return null. Each
        // known enum name maps to a fixed Chinese label.
        if (customFilterEntity.getFilterType().name().equals("DEFAULT")) {
            holder.tvFilterName.setText("默认");
        } else if (customFilterEntity.getFilterType().name().equals("BILATERAL_BLUR")) {
            holder.tvFilterName.setText("双边模糊");
        } else if (customFilterEntity.getFilterType().name().equals("BOX_BLUR")) {
            holder.tvFilterName.setText("框模糊");
        } else if (customFilterEntity.getFilterType().name().equals("BRIGHTNESS")) {
            holder.tvFilterName.setText("亮度");
        } else if (customFilterEntity.getFilterType().name().equals("BULGE_DISTORTION")) {
            holder.tvFilterName.setText("凸出失真");
        } else if (customFilterEntity.getFilterType().name().equals("CGA_COLORSPACE")) {
            holder.tvFilterName.setText("色彩空间");
        } else if (customFilterEntity.getFilterType().name().equals("CONTRAST")) {
            holder.tvFilterName.setText("对比");
        } else if (customFilterEntity.getFilterType().name().equals("CROSSHATCH")) {
            holder.tvFilterName.setText("交叉口");
        } else if (customFilterEntity.getFilterType().name().equals("EXPOSURE")) {
            holder.tvFilterName.setText("曝光");
        } else if (customFilterEntity.getFilterType().name().equals("FILTER_GROUP_SAMPLE")) {
            holder.tvFilterName.setText("过滤样本");
        } else if (customFilterEntity.getFilterType().name().equals("GAMMA")) {
            holder.tvFilterName.setText("微克");
        } else if (customFilterEntity.getFilterType().name().equals("GAUSSIAN_FILTER")) {
            holder.tvFilterName.setText("高斯滤波");
        } else if (customFilterEntity.getFilterType().name().equals("GRAY_SCALE")) {
            holder.tvFilterName.setText("灰度");
        } else if (customFilterEntity.getFilterType().name().equals("HALFTONE")) {
            holder.tvFilterName.setText("半色调");
        } else if (customFilterEntity.getFilterType().name().equals("HAZE")) {
            holder.tvFilterName.setText("阴霾");
        } else if (customFilterEntity.getFilterType().name().equals("HUE")) {
            holder.tvFilterName.setText("色调");
        } else if (customFilterEntity.getFilterType().name().equals("INVERT")) {
            holder.tvFilterName.setText("倒置");
        } else if (customFilterEntity.getFilterType().name().equals("LOOK_UP_TABLE_SAMPLE")) {
            holder.tvFilterName.setText("表格样本");
        } else if (customFilterEntity.getFilterType().name().equals("LUMINANCE")) {
            holder.tvFilterName.setText("亮度");
        } else if (customFilterEntity.getFilterType().name().equals("LUMINANCE_THRESHOLD")) {
            holder.tvFilterName.setText("亮度阈值");
        } else if (customFilterEntity.getFilterType().name().equals("MONOCHROME")) {
            holder.tvFilterName.setText("黑白");
        } else if (customFilterEntity.getFilterType().name().equals("OPACITY")) {
            holder.tvFilterName.setText("不透明");
        } else if (customFilterEntity.getFilterType().name().equals("OVERLAY")) {
            holder.tvFilterName.setText("覆盖");
        } else if (customFilterEntity.getFilterType().name().equals("PIXELATION")) {
            holder.tvFilterName.setText("像素化");
        } else if (customFilterEntity.getFilterType().name().equals("RGB")) {
            holder.tvFilterName.setText("RGB");
        } else if (customFilterEntity.getFilterType().name().equals("SATURATION")) {
            holder.tvFilterName.setText("饱和");
        } else if (customFilterEntity.getFilterType().name().equals("SEPIA")) {
            holder.tvFilterName.setText("棕褐色");
        } else if (customFilterEntity.getFilterType().name().equals("SHARP")) {
            holder.tvFilterName.setText("锋利的");
        } else if (customFilterEntity.getFilterType().name().equals("SOLARIZE")) {
            holder.tvFilterName.setText("晒太阳");
        } else if (customFilterEntity.getFilterType().name().equals("SPHERE_REFRACTION")) {
            holder.tvFilterName.setText("球面折射");
        } else if (customFilterEntity.getFilterType().name().equals("SWIRL")) {
            holder.tvFilterName.setText("漩涡");
        } else {
            // Any type name not in the table is shown as is. For example, a type named VIGNETTE
            // would show the text "VIGNETTE".
            holder.tvFilterName.setText(customFilterEntity.getFilterType().name());
        }

        // Both branches give the container the same color. Only the marker image tells the
        // selected row (the mipmap) apart from the others (the transparent shape).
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
        // A null list is treated as empty, so no rows are shown and onBindViewHolder is never
        // called.
        return customFilterEntities == null ? 0 : customFilterEntities.size();
    }

    /**
     * Looks up the four child views once per inflated item, so binding does not repeat
     * findViewById calls.
     */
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
