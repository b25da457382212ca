/*
 * Lays out the strings from PhotographData as labels a fifth of the screen wide, drawing the label
 * at checkPosition in the highlight colour and every other label in black.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ujbwvn.voagynuuwm.xhwb.R;

import util.ScreenUtils;

import data.PhotographData;

public class PhotographAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public PhotographAdapter() {
        super(R.layout.item_photograph, PhotographData.getData());
        this.checkPosition = 2;//默认选中第三个
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        TextView tv_item = holder.getView(R.id.tv_item);
        tv_item.setText(s);
        // The position is worked out from the item's value on each bind, so after checkPosition
        // changes, the colours update only once the rows are bound again.
        tv_item.setTextColor(getItemPosition(s) == checkPosition ? 0xff0A69FF : Color.BLACK);
        ViewGroup.LayoutParams layoutParams = tv_item.getLayoutParams();
        // Dividing the screen width by five fits five labels across: on a screen 1080 pixels wide,
        // each label is 216 pixels.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) / 5;
        tv_item.setLayoutParams(layoutParams);
    }


}
