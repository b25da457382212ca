/*
 * Holds typed references to the fourteen child views of the activity_home_detail layout (buttons,
 * images, text views and two containers) along with its QMUIWindowInsetLayout root. inflate builds
 * the view tree and passes it to bind; bind can also wrap a root that was inflated elsewhere.
 * Every field is final and set once in the private constructor, which only bind calls, and only
 * after all fourteen lookups succeed. So holding an instance means every view was found.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.ujbwvn.voagynuuwm.xhwb.R;

public final class ActivityHomeDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a QMUIWindowInsetLayout rather
   * than a plain View.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * The field names differ from the layout ids, as bind shows: button1 matches btn1, imageView1
   * matches iv1, linearLayout1 matches ll1, textView1 matches tv1, constraintLayout matches cl,
   * and frameLayout matches fl.
   */
  @NonNull
  public final QMUIAlphaImageButton button1;

  @NonNull
  public final QMUIAlphaImageButton button2;

  @NonNull
  public final QMUIAlphaImageButton buttonBack;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final QMUIRadiusImageView2 imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityHomeDetailBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIAlphaImageButton button1, @NonNull QMUIAlphaImageButton button2,
      @NonNull QMUIAlphaImageButton buttonBack, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout frameLayout, @NonNull QMUIRadiusImageView2 imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout1,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonBack = buttonBack;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no parent to take layout params from,
    // so the root's layout attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater the parent's layout params, while false defers attaching
    // so the view is added only once, below; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_home_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in a fixed order, and id is updated before each one. A break
    // therefore leaves id set to the first view that was not found, and the views after it are
    // never searched. For example, if tv3 is missing, tv4, tv_content and tv_title are never
    // looked up.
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

      id = R.id.btn_back;
      QMUIAlphaImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv1;
      QMUIRadiusImageView2 imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws if the root is not a QMUIWindowInsetLayout, for example when bind is
      // given a view inflated from another layout that happens to hold views with these ids.
      return new ActivityHomeDetailBinding((QMUIWindowInsetLayout) rootView, button1, button2,
          buttonBack, constraintLayout, frameLayout, imageView1, imageView2, linearLayout1,
          textView1, textView2, textView3, textView4, tvContent, tvTitle);
    }
    // Only the first missing view is reported: a layout lacking both tv4 and tv_title gives a
    // message with the resource name of tv4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
