/*
 * Fragment version of AdActivity. The binding comes from the three-argument inflate in
 * onCreateView, and initView() runs in onViewCreated once context and activity are set. showAd()
 * shows an interstitial over the host activity and calls onLazyLoad() when it closes.
 */
package com.zenreria.zdzq.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import adnetwork.AdNetwork;

/**
 * Inflates the binding named by the subclass's type argument, then runs initView(). showAd() shows
 * an interstitial and onLazyLoad() runs when it closes.
 */
public abstract class AdFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;
    protected Context context;
    protected Activity activity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AdActivity.inflateBinding(getClass(),
                new Class<?>[] {LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here so both are non-null inside initView; requireContext throws if the fragment is
        // not attached.
        context = requireContext();
        activity = requireActivity();
        initView();
    }

    protected abstract void initView();

    /** The banner of this screen goes into container. */
    protected void initAdContainer(FrameLayout container) {
        AdNetwork.showBanner(container);
    }

    protected void showAd() {
        AdNetwork.showInterstitial(activity, this::onLazyLoad);
    }

    protected void onLazyLoad() {
    }
}
