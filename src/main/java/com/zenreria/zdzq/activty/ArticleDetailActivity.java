/*
 * Shows an article handed over in Intent extras. start() packs the title and html, and init()
 * reads them back into the top bar and text view; AdActivity calls init() after the binding is
 * inflated.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;

import androidx.core.text.HtmlCompat;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityBaikeBinding;

/**
 * Shows an article: the title in the top bar and the html as text, with a banner above and below.
 */
public class ArticleDetailActivity extends AdActivity<ActivityBaikeBinding> {

    public static void start(Context context, String title, String html) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("title", title).putExtra("html", html));
    }

    @Override
    protected void init() {
        showBannerAd(binding.bannerView);
        showBannerAd(binding.bannerView2);
        binding.topBar.setTitle(getIntent().getStringExtra("title"));
        binding.topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // FROM_HTML_MODE_LEGACY separates block elements with two newlines.
        binding.tvContent.setText(HtmlCompat.fromHtml(getIntent().getStringExtra("html"), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
