/*
 * Base for screens that inflate a generated view binding and show ads. onCreate sets context and
 * activity, inflates the binding by reflection, makes it the content view and only then calls
 * init(), so init() can use binding and both fields.
 */
package com.zenreria.zdzq.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

import adnetwork.AdNetwork;

/**
 * Inflates the binding named by the subclass's type argument, then runs init(). showAd() shows an
 * interstitial and onAdClosed() runs when it closes.
 */
public abstract class AdActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;
    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        binding = inflateBinding(getClass(), new Class<?>[] {LayoutInflater.class}, getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    /** Calls the static inflate method of the binding class that subclass names as its type argument. */
    @SuppressWarnings("unchecked")
    static <VB> VB inflateBinding(Class<?> subclass, Class<?>[] parameterTypes, Object... arguments) {
        // Reads the first type argument of the direct superclass, so the subclass must be declared
        // as extends AdActivity<SomeBinding>; a subclass of such a class fails the cast.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) subclass.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // invoke(null, ...) calls the static inflate overload whose parameters match
            // parameterTypes.
            return (VB) bindingClass.getMethod("inflate", parameterTypes).invoke(null, arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    protected abstract void init();

    protected void showBannerAd(FrameLayout container) {
        AdNetwork.showBanner(container);
    }

    protected void showAd() {
        // onAdClosed is the close callback, so overriding it is how a subclass acts after the ad.
        AdNetwork.showInterstitial(this, this::onAdClosed);
    }

    protected void onAdClosed() {
    }
}
