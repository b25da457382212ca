/*
 * View binding for the activity_main layout. inflate turns the layout into views, and bind looks
 * up each required child by id, failing at once if one is absent. The constructor is private, so
 * instances come only from inflate or bind, with every field already holding a found view. getRoot
 * returns the scrolling container that AdActivity sets as content.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ujbwvn.voagynuuwm.xhwb.R;

/**
 * Binding for activity_main: two horizontal video lists, two buttons, the banner container and the
 * container that hosts Tab4Fragment.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonPlant;

  @NonNull
  public final Button buttonPriceTrap;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutTab4;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  private ActivityMainBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonPlant,
      @NonNull Button buttonPriceTrap, @NonNull FrameLayout frameLayout, @NonNull FrameLayout
      frameLayoutTab4, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView
      recyclerView2) {
    this.rootView = rootView;
    this.buttonPlant = buttonPlant;
    this.buttonPriceTrap = buttonPriceTrap;
    this.frameLayout = frameLayout;
    this.frameLayoutTab4 = frameLayoutTab4;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and then added by hand when asked, so bind runs on the
    // same root view either way.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A missing view breaks out with id still naming that
    // view, and the message below reports it.
    missingId: {
      id = R.id.btn_plant;
      Button buttonPlant = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlant == null) {
        break missingId;
      }

      id = R.id.btn_price_trap;
      Button buttonPriceTrap = ViewBindings.findChildViewById(rootView, id);
      if (buttonPriceTrap == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.fl_tab4;
      FrameLayout frameLayoutTab4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTab4 == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a NestedScrollView; bind on any other root throws
      // ClassCastException.
      return new ActivityMainBinding((NestedScrollView) rootView, buttonPlant, buttonPriceTrap,
          frameLayout, frameLayoutTab4, recyclerView1, recyclerView2);
    }
    // getResourceName gives the full package:id/name form, so a missing btn_plant is reported
    // under its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
