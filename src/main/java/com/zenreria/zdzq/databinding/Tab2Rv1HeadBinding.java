/*
 * Binds the tab2_rv1_head layout, a ConstraintLayout root with one ImageView child. inflate
 * creates the view and passes it to bind, which finds the child with ID iv_icon and exposes it as
 * icon. If the child is absent, bind throws with that resource name.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ujbwvn.voagynuuwm.xhwb.R;

public final class Tab2Rv1HeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  private Tab2Rv1HeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tab2Rv1HeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab2Rv1HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. The parent only provides layout params, and
    // addView below attaches it when asked, throwing on a null parent.
    View root = inflater.inflate(R.layout.tab2_rv1_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tab2Rv1HeadBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path can report which ID was missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout.
      return new Tab2Rv1HeadBinding((ConstraintLayout) rootView, icon);
    }
    // Resolves the ID to its "package:id/iv_icon" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
