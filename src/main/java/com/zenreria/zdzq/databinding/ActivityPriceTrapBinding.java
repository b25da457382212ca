/*
 * Holds typed references to the five image buttons and the frame of the activity_price_trap
 * layout, along with its QMUIWindowInsetLayout root. inflate builds the view tree and passes it to
 * bind, or a caller can pass an already inflated root to bind directly. bind looks up all six
 * children in a fixed order and throws at the first one it cannot find. So any instance it returns
 * has every field set to a real view.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.ujbwvn.voagynuuwm.xhwb.R;

public final class ActivityPriceTrapBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * The field names differ from the layout ids: button1 to button4 match btn1 to btn4, buttonBack
   * matches btn_back and frameLayout matches fl, as bind shows.
   */
  @NonNull
  public final QMUIAlphaImageButton button1;

  @NonNull
  public final QMUIAlphaImageButton button2;

  @NonNull
  public final QMUIAlphaImageButton button3;

  @NonNull
  public final QMUIAlphaImageButton button4;

  @NonNull
  public final QMUIAlphaImageButton buttonBack;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityPriceTrapBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIAlphaImageButton button1, @NonNull QMUIAlphaImageButton button2,
      @NonNull QMUIAlphaImageButton button3, @NonNull QMUIAlphaImageButton button4,
      @NonNull QMUIAlphaImageButton buttonBack, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.buttonBack = buttonBack;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceTrapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the parent's layout params to the root, so its
    // layout attributes wait until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceTrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater the parent's layout params, while false defers attaching
    // so the view is added only once, below; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_price_trap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceTrapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves it naming the first
    // absent view. If btn3 is missing, btn4, btn_back and fl are never searched.
    missingId: {
      id = R.id.btn1;
      QMUIAlphaImageButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      QMUIAlphaImageButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      QMUIAlphaImageButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      QMUIAlphaImageButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      QMUIAlphaImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast throws if the root of the given view is not a QMUIWindowInsetLayout.
      return new ActivityPriceTrapBinding((QMUIWindowInsetLayout) rootView, button1, button2,
          button3, button4, buttonBack, frameLayout);
    }
    // getResourceName turns the numeric id into its readable name, so the message names the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
