/*
 * Binds each VideoModel to a row that shows its cover image, loaded with Glide from imgUrl, and
 * uses its content text as the title.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.VideoModel;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        ImageView imageView = helper.getView(R.id.iv_video_cover);
        // The same launcher drawable shows while the image loads and stays if loading fails;
        // centerCrop scales the cover to fill the ImageView and crops whatever overflows.
        Glide.with(getContext()).load(item.imgUrl)
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .centerCrop()
                .into(imageView);
        helper.setText(R.id.tv_video_title,item.content);
    }
}
