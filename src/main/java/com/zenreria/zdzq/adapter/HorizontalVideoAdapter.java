/*
 * Shows a RecyclerView list that mixes a header layout with video cover tiles, choosing the layout
 * from each wrapper's item type. The constructor registers both layouts. convert fills in only the
 * video items: it loads the cover with Glide and sets a click that passes the VideoModel to the
 * listener given through setOnVideoClickListener. Header items show their layout with no data
 * bound.
 */
package com.zenreria.zdzq.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.MultiItemVideoWrapper;
import com.zenreria.zdzq.entity.VideoModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.util.List;

public class HorizontalVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemVideoWrapper, BaseViewHolder> {
    /**
     * The click handler reads this field when the click happens, not when the row is bound, so a
     * listener set after the rows appear still gets clicks; while it is null, clicks do nothing.
     */
    private OnVideoClickListener videoClickListener;

    public HorizontalVideoAdapter(List<MultiItemVideoWrapper> data) {
        super(data);
        // 注册头部类型
        addItemType(MultiItemVideoWrapper.TYPE_CUSTOM_LAYOUT, R.layout.tab2_rv1_head);
        // 注册视频类型
        addItemType(MultiItemVideoWrapper.TYPE_VIDEO_MODEL, R.layout.item_tab2_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemVideoWrapper item) {

        // Header rows carry no data, so only video rows are filled in.
        if (item.getItemType() == MultiItemVideoWrapper.TYPE_VIDEO_MODEL) {
            final VideoModel model = item.getVideoModel();
            if(model!=null){
                com.bumptech.glide.Glide.with(getContext()).load(item.getVideoModel().getImgUrl())
                        .into((QMUIRadiusImageView2) helper.getView(R.id.iv_icon));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (videoClickListener != null) {
                            videoClickListener.onVideoClick(model);
                        }
                    }
                });
            }

        }
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.videoClickListener = listener;
    }

    public interface OnVideoClickListener {
        void onVideoClick(VideoModel videoModel);
    }
}
