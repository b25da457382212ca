/*
 * Binds the item_video card layout: a CardView root holding a cover ImageView and a title
 * TextView. inflate creates the view and delegates to bind, which looks up both children by ID. If
 * either child is absent, bind throws with the missing resource name, so callers can rely on all
 * three fields being non-null.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ujbwvn.voagynuuwm.xhwb.R;

/**
 * 视频项的视图绑定类
 * 用于绘制单个视频的卡片界面，包括缩略图和标题
 */
public final class ItemVideoBinding implements ViewBinding {

    /**
     * The card itself, which getRoot returns.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView iv_video_cover;

    @NonNull
    public final TextView tv_video_title;

    private ItemVideoBinding(@NonNull CardView rootView,
                            @NonNull ImageView iv_video_cover,
                            @NonNull TextView tv_video_title) {

        this.rootView = rootView;
        this.iv_video_cover = iv_video_cover;
        this.tv_video_title = tv_video_title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * 绑定实例方法，通过LayoutInflater创建ItemVideoBinding实例
     *
     * @param inflater LayoutInflater实例
     * @return 返回ItemVideoBinding实例
     */
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    /**
     * 绑定到已存在的父容器，通过LayoutInflater创建ItemVideoBinding实例
     *
     * @param inflater LayoutInflater实例
     * @param parent 父容器ViewGroup
     * @param attachToParent 是否将创建的视图附加到父容器
     * @return 返回ItemVideoBinding实例
     */
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {

        // Because attachToRoot is false, the parent is used only for layout params, and the
        // returned view is the card rather than the parent.
        View view = inflater.inflate(R.layout.item_video, parent, false);

        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * 绑定子项布局的特定方法，通过根布局View创建ItemVideoBinding实例
     *
     * @param rootView 根布局View
     * @return 返回ItemVideoBinding实例
     */
    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {

        // Holds the ID most recently looked up, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.iv_video_cover;
            ImageView iv_video_cover = ViewBindings.findChildViewById(rootView, id);
            if (iv_video_cover == null) {
                // Leaving the labelled block skips the constructor and falls through to the error
                // path.
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tv_video_title = ViewBindings.findChildViewById(rootView, id);
            if (tv_video_title == null) {
                break missingId;
            }

            // The cast requires the top element of item_video to be a CardView.
            return new ItemVideoBinding((CardView) rootView, iv_video_cover, tv_video_title);
        }

        // Turns the numeric ID into its "package:id/name" form, for example ending in
        // id/tv_video_title, so the exception message names the view.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
