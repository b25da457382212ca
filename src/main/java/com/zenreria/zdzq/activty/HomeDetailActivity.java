/*
 * Shows one plant's details from the PlantModel passed in the "data" extra, and offers two
 * follow-ups: a video and a pest-control article. Each button records its choice in selectedAction
 * and calls showAd. onAdClosed reads that choice back and opens the matching screen.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityHomeDetailBinding;
import com.zenreria.zdzq.entity.PlantModel;

public class HomeDetailActivity extends AdActivity<ActivityHomeDetailBinding> {

    PlantModel plant;

    /**
     * Stays -1 until a button is pressed. 1 means video and 2 means article; any other value makes
     * onAdClosed open nothing.
     */
    int selectedAction = -1;

    private void initViews() {
        binding.buttonBack.setOnClickListener(this::onBackClicked);

        // Every line below reads fields of plant directly, so the "data" extra must be present.
        plant = (PlantModel) getIntent().getSerializableExtra("data");
        binding.textView1.setText(plant.families);
        binding.textView2.setText(plant.period);
        binding.textView3.setText(plant.difficulty);
        Glide.with(context).load(plant.img).into(binding.imageView1);
        binding.tvContent.setText(plant.peculiarity);

        binding.button1.setOnClickListener(this::onVideoClicked);
        binding.button2.setOnClickListener(this::onArticleClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onVideoClicked(View view) {
        selectedAction = 1;
        showAd();
    }

    private void onArticleClicked(View view) {
        selectedAction = 2;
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
        // open the screen chosen before the ad was shown
        binding.frameLayout.post(new Runnable() {
            @Override
            public void run() {
                switch (selectedAction) {
                    case 1:
                        startActivity(new Intent(HomeDetailActivity.this, VideoPlayer2Activity.class).putExtra("video", plant));
                        break;

                    case 2:
                        // The article title is the plant name with a fixed suffix appended.
                        ArticleDetailActivity.start(context, plant.name + "病虫防治", plant.html);
                        break;
                }
            }
        });
    }

}
