/*
 * Wraps the item_tab2_rv layout, whose root view is itself the single rounded image, so the root
 * and image fields hold the same object. Both inflate overloads build the view and hand it to
 * bind, which does the cast.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.ujbwvn.voagynuuwm.xhwb.R;

public final class ItemTab2RvBinding implements ViewBinding {
  @NonNull
  private final QMUIRadiusImageView2 rootView;

  @NonNull
  public final QMUIRadiusImageView2 image;

  private ItemTab2RvBinding(@NonNull QMUIRadiusImageView2 rootView,
      @NonNull QMUIRadiusImageView2 image) {
    // bind passes one instance for both arguments, so anything set through image also changes the
    // root.
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTab2RvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTab2RvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root and not the parent; the parent
    // only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.item_tab2_rv, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTab2RvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is any other view type.
    QMUIRadiusImageView2 image = (QMUIRadiusImageView2) rootView;

    return new ItemTab2RvBinding((QMUIRadiusImageView2) rootView, image);
  }
}
