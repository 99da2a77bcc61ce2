/*
 * ViewHolder for a month divider row. It inflates hs_live_item_divider, binds its month TextView
 * with ButterKnife, and setMonth writes a label such as "03月".
 */
package com.sytatia.hushi.course.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatia.hushi.R;

/**
 * 直播列表月份的分割线的ViewHolder
 */

public class LiveDividerViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_month)
    TextView tvMonth;

    LiveDividerViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.hs_live_item_divider, parent, false));
        // Must come after super, because itemView is only set once the inflated view reaches the
        // base holder.
        ButterKnife.bind(this, itemView);
    }

    public void setMonth(String month) {
        tvMonth.setText(month);
    }
}
