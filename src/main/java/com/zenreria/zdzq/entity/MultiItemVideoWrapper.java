/*
 * Pairs a VideoModel with an item type so a multi-type list adapter can pick a row layout from
 * getItemType. The type is fixed at construction; only the video can be replaced later.
 */
package com.zenreria.zdzq.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemVideoWrapper implements MultiItemEntity {

    public static final int TYPE_CUSTOM_LAYOUT = 1;

    public static final int TYPE_VIDEO_MODEL = 2;

    private int itemType;

    private VideoModel videoModel;

    public MultiItemVideoWrapper(int itemType, VideoModel videoModel) {
        // Stored as given; values other than the two constants are not rejected.
        this.itemType = itemType;
        this.videoModel = videoModel;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public void setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
    }
}
