/*
 * Fills one row for each recognition result with its keyword and root text, and shows the third
 * text view only when the item has baike info that is not empty.
 */
package com.zenreria.zdzq.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.RecognitionResultItem;
import com.ujbwvn.voagynuuwm.xhwb.R;

public class RecognitionResultAdapter extends BaseQuickAdapter<RecognitionResultItem, BaseViewHolder> {
    public RecognitionResultAdapter() {
        super(R.layout.item_recoginition_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecognitionResultItem item) {
        helper.setText(R.id.tv_item1,item.getKeyword());
        helper.setText(R.id.tv_item2,item.getRoot());
        // TextUtils.isEmpty is true for both null and an empty string, so either case hides
        // tv_item3.
        helper.setVisible(R.id.tv_item3,item.getBaikeInfo()!=null&&!TextUtils.isEmpty(item.getBaikeInfo()));
    }
}
