/*
 * Lists the plants stored under the "type" extra in a two-column grid, titled by the "title"
 * extra. Tapping a cell stores that plant in selectedPlant and calls showAd. onAdClosed then opens
 * HomeDetailActivity with the plant as its "data" extra, which that screen reads back.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityPlantListBinding;
import com.zenreria.zdzq.entity.PlantModel;
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.util.ArrayList;
import java.util.List;

import display.DisplayUtils;

import org.litepal.LitePal;

public class PlantListActivity extends AdActivity<ActivityPlantListBinding> {

    List<PlantModel> plants = new ArrayList<>();

    /**
     * Built at field initialisation with the same list object as plants, so rows added to plants
     * appear once the adapter is attached.
     */
    MyAdapter adapter = new MyAdapter(plants);

    private void initViews() {
        binding.topBar.setTitle(getIntent().getStringExtra("title"));
        binding.topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        // the adapter keeps this list instance, so fill it in place
        plants.addAll(LitePal.where("type = ?", getIntent().getStringExtra("type")).find(PlantModel.class));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Two columns with 18dp and 19dp spacing, converted to pixels for the current display.
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, DisplayUtils.dp2px(context, 18.0F), DisplayUtils.dp2px(context, 19.0F)));

        adapter.setOnItemClickListener(this::onItemClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // position can index plants directly because the adapter shows that same list.
        selectedPlant = plants.get(position);
        showAd();
    }

    /**
     * Null until the first tap. It is set before showAd so that onAdClosed has a plant to pass on.
     */
    PlantModel selectedPlant;

    @Override
    protected void init() {
        showBannerAd(binding.frameLayout);
        initViews();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();

        // Posted to the view's queue so the detail screen starts after this callback returns.
        binding.frameLayout.post(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(activity, HomeDetailActivity.class).putExtra("data", selectedPlant));
            }
        });
    }

    /**
     * Binds each PlantModel into the item_tab1_rv layout: Glide loads the image from img, and name
     * fills the text.
     */
    public class MyAdapter extends BaseQuickAdapter<PlantModel, BaseViewHolder> {

        public MyAdapter(@Nullable List<PlantModel> data) {
            super(R.layout.item_tab1_rv, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PlantModel item) {
            // The cast assumes that iv_icon in item_tab1_rv is a QMUIRadiusImageView2.
            Glide.with(PlantListActivity.this.context).load(item.img).into((QMUIRadiusImageView2) holder.getView(R.id.iv_icon));
            holder.setText(R.id.tv_name, item.name);
        }

    }

}
