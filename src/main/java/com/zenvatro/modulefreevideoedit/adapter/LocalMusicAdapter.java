/*
 * Binds local music entries to rows showing the name and a formatted duration. Only the row's
 * use-music button, not the whole row, forwards the tapped entry and its position to the
 * OnListClickListener stored here.
 */
package com.zenvatro.modulefreevideoedit.adapter;

import android.content.Context;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils;
import com.lansadex.lib_base.adapter.old.CommonBaseAdapter;
import com.lansadex.lib_base.adapter.old.CommonBaseViewHolder;
import com.lansadex.lib_base.listener.OnListClickListener;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.videomodel.MusicMediaInfo;

import java.util.List;

public class LocalMusicAdapter extends CommonBaseAdapter<MusicMediaInfo> {

    private OnListClickListener<MusicMediaInfo> onListClickListener;

    public LocalMusicAdapter(Context context, List<MusicMediaInfo> musicMediaInfos) {
        super(context, musicMediaInfos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_freevideoedit_local_music_item_layout;
    }

    /**
     * The listener is stored in this class's own field, which is the one read by the button
     * handlers built in convert.
     */
    @Override
    public void setOnListClickListener(OnListClickListener<MusicMediaInfo> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }


    @Override
    protected void convert(CommonBaseViewHolder holder, MusicMediaInfo data, int position) {
        holder.setText(R.id.tvMusicName, data.getName());
        // The duration is passed to msecToTime, so getDuration() is treated as milliseconds. For
        // example, 83000 would be formatted as one minute and twenty-three seconds.
        holder.setText(R.id.tvMusicDuration, TimeUtils.msecToTime(data.getDuration()));

        // The handler captures this bind's position and data, and it checks the listener when
        // tapped. So setting the listener after binding still takes effect.
        holder.setOnClickListener(R.id.btnUseMusic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListClickListener != null) {
                    onListClickListener.itemClick(position, data);
                }
            }
        });
    }
}
