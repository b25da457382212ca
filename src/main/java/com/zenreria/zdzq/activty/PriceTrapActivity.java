/*
 * Offers four price-trap topics, each mapped to a title and a numeric type. A tap stores both and
 * calls showAd, and onAdClosed opens VideoListActivity filtered by that type. The second and third
 * buttons share type 8, so they list the same videos under different titles.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.view.View;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityPriceTrapBinding;

public class PriceTrapActivity extends AdActivity<ActivityPriceTrapBinding> {

    /**
     * Stays -1 until a button is pressed, which is the value sent if onAdClosed runs before any
     * choice.
     */
    int selectedType = -1;
    String selectedTitle;

    private void initViews() {
        binding.buttonBack.setOnClickListener(this::onBackClicked);
        binding.button1.setOnClickListener(this::onOptionOneClicked);
        binding.button2.setOnClickListener(this::onOptionTwoClicked);
        binding.button3.setOnClickListener(this::onOptionThreeClicked);
        binding.button4.setOnClickListener(this::onOptionFourClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onOptionOneClicked(View view) {
        selectedTitle = "阴阳价格";
        selectedType = 7;
        showAd();
    }

    private void onOptionTwoClicked(View view) {
        selectedTitle = "强制捆绑";
        selectedType = 8;
        showAd();
    }

    private void onOptionThreeClicked(View view) {
        selectedTitle = "捆绑销售";
        selectedType = 8;
        showAd();
    }

    private void onOptionFourClicked(View view) {
        selectedTitle = "单位混淆";
        selectedType = 9;
        showAd();
    }

    @Override
    protected void init() {
        showBannerAd(binding.frameLayout);
        initViews();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        binding.frameLayout.post(new Runnable() {
            @Override
            public void run() {
                // The type is sent as a string, so 7 becomes "7", matching the string extra that
                // VideoListActivity uses in its query.
                startActivity(new Intent(activity, VideoListActivity.class).putExtra("title", selectedTitle).putExtra("type", "" + selectedType));
            }
        });
    }
}
