/*
 * View binding for fragment_tab4, created by AdFragment through the three-argument inflate. bind
 * looks up the banner container, four buttons and the list by id, in the order shown, and stops at
 * the first that is missing. The private constructor means every field is non-null in a binding
 * that exists.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ujbwvn.voagynuuwm.xhwb.R;

/**
 * Binding for fragment_tab4: the banner container, four buttons and the video grid.
 */
public final class FragmentTab4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnCommon;

  @NonNull
  public final Button btnHot;

  @NonNull
  public final Button btnShape;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTab4Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull Button btnCamera, @NonNull Button btnCommon, @NonNull Button btnHot, @NonNull
      Button btnShape, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnCamera = btnCamera;
    this.btnCommon = btnCommon;
    this.btnHot = btnHot;
    this.btnShape = btnShape;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AdFragment passes its container with attach false, so the container only provides layout
    // params and the fragment manager adds the view.
    View root = inflater.inflate(R.layout.fragment_tab4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab4Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when the block is left early it holds the id of the
    // absent view.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_common;
      Button btnCommon = ViewBindings.findChildViewById(rootView, id);
      if (btnCommon == null) {
        break missingId;
      }

      id = R.id.btn_hot;
      Button btnHot = ViewBindings.findChildViewById(rootView, id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.btn_shape;
      Button btnShape = ViewBindings.findChildViewById(rootView, id);
      if (btnShape == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentTab4Binding((LinearLayout) rootView, adContainer, btnCamera, btnCommon,
          btnHot, btnShape, recyclerView);
    }
    // The lookup order decides which missing view is named when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
