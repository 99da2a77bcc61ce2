/*
 * Shows live sessions grouped by month. The constructor inserts a month divider item into the
 * caller's list before each run of sessions that share a start month. It marks every real session
 * with view type 1 and flags the last session of each month. getItemViewType reads that flag back,
 * onCreateViewHolder picks LiveItemViewHolder for 1 and LiveDividerViewHolder otherwise, and
 * bindItem casts to the matching holder. The list must be mutable, because dividers are added to
 * it in place.
 */
package com.sytatia.hushi.course.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xingheng.shell_basic.bean.LivePageBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.Validate;

/**
 * Live界面的RecyclerView adapter
 */

public class LiveAdapter extends BaseQuickAdapter<LivePageBean.LiveItemBean, BaseViewHolder> {

    private final LiveItemClickListener listener;

    @Override
    protected void convert(BaseViewHolder helper, LivePageBean.LiveItemBean item) {
        bindItem(helper, item);
    }

    public LiveAdapter(List<LivePageBean.LiveItemBean> list, LiveItemClickListener listener) {
        // No layout id is passed, so every row view comes from the onCreateViewHolder override
        // below.
        super(list);
        //插入月份分割线的item
        insertMonthDividers(list);
        // A null list passes the divider step, because isEmpty treats null as empty, and is then
        // rejected here with NullPointerException.
        Validate.notNull(list);
        this.listener = listener;
    }

    /**
     * 插入月份的分割线
     *
     * @param list list
     */
    private void insertMonthDividers(List<LivePageBean.LiveItemBean> list) {
        if (!CollectionUtils.isEmpty(list)) {
            String lastCheckMonth = "";
            // Example: sessions [A Jan, B Jan, C Feb]. At i=0 a divider "01月" is inserted, giving
            // [D01, A, B, C]. A and B are then revisited and set to type 1. At i=3, C opens a new
            // month, so B is flagged as last and "02月" is inserted before C. C is then set to type
            // 1 and flagged as last because it ends the list.
            for (int i = 0; i < list.size(); i++) {
                long startTime = list.get(i).getStartTime();
                String month = formatMonth(startTime);
                if (!lastCheckMonth.equals(month)) {
                    lastCheckMonth = month;
                    int previousIndex = i - 1;
                    if (previousIndex > 0) {
                        list.get(previousIndex).setMonthLastItem(true);
                    }
                    // Inserting at i moves the current session to i + 1, so the next iteration
                    // revisits it as same-month and gives it view type 1. The divider itself is
                    // never checked again.
                    list.add(i, new LivePageBean.LiveItemBean(month + "月"));
                } else {
                    list.get(i).setViewType(1);
                }
                if (i == list.size() - 1) {
                    list.get(i).setMonthLastItem(true);
                }
            }

        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 means a session row; every other value, including a divider's type, gets the
        // divider holder.
        if (viewType == 1) {
            return new LiveItemViewHolder(parent, listener);
        } else {
            return new LiveDividerViewHolder(parent);
        }
    }

    protected void bindItem(BaseViewHolder holder, LivePageBean.LiveItemBean bean) {
        if (bean.getViewType() == 1) {
            ((LiveItemViewHolder) holder).bindLiveItem(bean);
        } else {
            LiveDividerViewHolder dividerViewHolder = (LiveDividerViewHolder) holder;
            String month = bean.getMonth();
            dividerViewHolder.setMonth(month);
        }
    }

    private static String formatMonth(long time) {
        // Two-digit month in the default locale and time zone, such as "03", which becomes the
        // divider label "03月". Only the month is compared, not the year.
        return new SimpleDateFormat("MM", Locale.getDefault()).format(new Date(time));
    }

    @Override
    public int getItemViewType(int position) {
        //      1标识item，其他标识divider
        return getItem(position).getViewType();
    }

    public interface LiveItemClickListener {
        void onLiveItemClick(LivePageBean.LiveItemBean itemBean, View view);
    }
}
