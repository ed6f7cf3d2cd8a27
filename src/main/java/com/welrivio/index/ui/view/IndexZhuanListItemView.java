/*
 * One ranking row, inflated from `index_zhuan_list_item` into this view. `setData` fills the texts
 * from a `MoneyListBean` and keeps the bean, so a later tap on the row part can pass its label to
 * the listener.
 */
package com.welrivio.index.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.index.bean.IndexZhuanListBean;

/**
 * 排行榜的一行: rank, title, description and money; a tap hands the board's label to the listener.
 * The detail opens in container_show_detail under the row.
 */
public class IndexZhuanListItemView extends LinearLayout {
    private IndexZhuanListBean.MoneyListBean bean;
    private OnItemClickListener listener;

    public IndexZhuanListItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        LayoutInflater.from(context).inflate(R.layout.index_zhuan_list_item, this, true);
        findViewById(R.id.ll_zhuan_item_row).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first `setData`, or with no listener set, do nothing.
                if (listener != null && bean != null) {
                    listener.onItemClick(bean.getLabel());
                }
            }
        });
    }

    public void setData(IndexZhuanListBean.MoneyListBean bean, int index) {
        this.bean = bean;
        TextView rank = findViewById(R.id.tv_zhuan_rank);
        // The index is zero-based, so the first item shows "1". The highlight test below marks
        // indexes 0 to 2.
        rank.setText(String.valueOf(index + 1));
        // 前三名高亮
        rank.setTextColor(index < 3 ? 0xFFFF5A3C : 0xFF999999);
        ((TextView) findViewById(R.id.tv_zhuan_title)).setText(bean.getTitle());
        TextView desc = findViewById(R.id.tv_zhuan_desc);
        desc.setText(bean.getDesc());
        // An empty description is hidden, so the row keeps no blank line.
        desc.setVisibility(TextUtils.isEmpty(bean.getDesc()) ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.tv_zhuan_money)).setText(TextUtils.isEmpty(bean.getMoney()) ? "" : bean.getMoney() + "元");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String label);
    }
}
