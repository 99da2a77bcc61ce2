/*
 * ViewHolder for one live session row, used by LiveAdapter for items of view type 1. bindLiveItem
 * fills the teacher avatar, title, time span with teacher name, booking count, day, and a role
 * label shown only for role 7. A status badge's background, color and text are chosen from the
 * session's broadcast status. Each bind also replaces the row's click handler, so a tap reports
 * the bean currently shown together with the row view to the listener passed in at construction.
 */
package com.sytatia.hushi.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xingheng.contract.util.StringUtil;
import com.xingheng.shell_basic.bean.LivePageBean;
import com.sytatia.hushi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.Validate;

public class LiveItemViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_teach_day)
    TextView tvTeachDay;
    @BindView(R.id.teach_icon)
    CircleImageView teachIcon;
    @BindView(R.id.tv_teach_title)
    TextView tvTeachTitle;
    @BindView(R.id.tv_teach_desc)
    TextView tvTeachDesc;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_teach_state)
    TextView mTvTeachState;
    @BindView(R.id.ll_teach_container)
    LinearLayout llTeachContainer;
    @BindView(R.id.tv_teach_role)
    TextView mTvRole;

    private final LiveAdapter.LiveItemClickListener listener;

    LiveItemViewHolder(ViewGroup parent, LiveAdapter.LiveItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.hs_live_item, parent, false));
        ButterKnife.bind(this, itemView);
        // Rejects a null listener at construction with NullPointerException, so the click handler
        // below can call it without a check.
        Validate.notNull(listener);
        this.listener = listener;
    }

    private static String formatMonthDay(long time) {
        // Formats in Locale.CHINA with the device time zone, so a start time on 5 March reads
        // "03-05".
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
    }

    private static String formatHourMinute(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    public void bindLiveItem(final LivePageBean.LiveItemBean bean) {
        Context context = itemView.getContext();

        // The avatar URL is the item's own baseUrl joined to the teacher image path.
        String url = bean.baseUrl + bean.getTeacherImg();
        Picasso.with(context).load(url)
                .placeholder(R.drawable.hs_ic_default_comment_head)
                .error(R.drawable.hs_ic_default_comment_head)
                .fit()
                .into(teachIcon);

        tvTeachTitle.setText(bean.getTitle());
        // The selected state is what a TextView needs for marquee scrolling when its layout asks
        // for that.
        tvTeachTitle.setSelected(true);

        // Produces text like "19:00-20:30 \t name" from the start and end times.
        tvTeachDesc.setText(String.format("%s-%s \t %s", formatHourMinute(bean.getStartTime()), formatHourMinute(bean.getEndTime()), bean.getTeacherName()));
        // The number comes from StringUtil.formatNumberByChinese plus "人" and is drawn in the same
        // orange as the ordered badge, followed by "已预约".
        String format = StringUtil.formatNumberByChinese(bean.getAppointNum()) + "人";
        SpannableStringBuilder ssb = new SpannableStringBuilder()
                .append(StringUtil.dye(format, 0xffff860f))
                .append("已预约");

        tvOrderCount.setText(ssb);

        tvTeachDay.setText(formatMonthDay(bean.getStartTime()));

        if (bean.getRole() == 7) {
            mTvRole.setVisibility(View.VISIBLE);
        } else {
            mTvRole.setVisibility(View.GONE);

        }

        // Every branch sets the badge's background and text itself, because recycled holders keep
        // the previous row's look. A status outside these five cases leaves the badge as it was.
        switch (bean.getTeachCastStatus()) {
            case ORDERED:
                mTvTeachState.setBackground(context.getResources().getDrawable(R.drawable.hs_shape_teach_ordered));
                mTvTeachState.setTextColor(0xffff860f);
                mTvTeachState.setText("已预约");
                break;
            case NOT_ORDER:
                mTvTeachState.setBackground(context.getResources().getDrawable(R.drawable.hs_shape_teach_no_order));
                mTvTeachState.setTextColor(context.getResources().getColor(R.color.xtk_text_color_unstressed));
                mTvTeachState.setText("未预约");
                break;
            case LIVING:
                mTvTeachState.setBackground(context.getResources().getDrawable(R.drawable.hs_shape_teach_living));
                mTvTeachState.setTextColor(Color.WHITE);
                mTvTeachState.setText("正在直播");
                break;
            case PLAY_BACK_PREPARING:
                mTvTeachState.setBackground(context.getResources().getDrawable(R.drawable.hs_shape_teach_no_order));
                mTvTeachState.setTextColor(context.getResources().getColor(R.color.xtk_text_color_unstressed));
                mTvTeachState.setText("回放录制中");
                break;
            case PLAY_BACK_READY:
                // With a test topic attached, the badge shows only the more icon as its background
                // and empty text. The text color from the earlier bind is left in place but has
                // nothing to draw.
                if (bean.getLiveTestTopicBean() != null) {
                    mTvTeachState.setText(null);
                    mTvTeachState.setBackgroundResource(R.drawable.hs_ic_teachcast_more);
                } else {
                    mTvTeachState.setBackground(context.getResources().getDrawable(R.drawable.hs_shape_teach_review));
                    mTvTeachState.setTextColor(itemView.getResources().getColor(R.color.xtk_text_color_accent));
                    mTvTeachState.setText("看回放");
                }
                break;
        }

        //点击处理
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is final and captured here, so each bind replaces the listener and the
                // tap always reports the item currently bound.
                listener.onLiveItemClick(bean, itemView);
            }
        });

    }

}
