/*
 * Binds course price entries into hs_item_hot_course rows. Each row gets a title with an optional
 * memo, an online-learner count, and hot, send-topic and live-vip markers. A horizontal strip
 * shows up to three teachers through the nested TeacherAdapter. The strip's layout manager and
 * adapter are rebuilt on every bind, so a recycled row never keeps the previous course's teachers.
 * Teacher avatar URLs use the base URL carried by the course item itself.
 */
package com.sytatia.hushi.course.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xingheng.contract.util.StringUtil;
import com.xingheng.shell_basic.bean.CourseInfo;
import com.xingheng.shell_basic.bean.PricesBean;
import com.sytatia.hushi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HotCourseAdapter extends BaseQuickAdapter<PricesBean, BaseViewHolder> {
    public HotCourseAdapter() {
        super(R.layout.hs_item_hot_course);
    }


    @Override
    protected void convert(BaseViewHolder helper, PricesBean item) {
        fillCourseItem(helper, item);
    }

    protected void fillCourseItem(BaseViewHolder helper, PricesBean bean) {
        ImageView ibHot = helper.getView(R.id.ib_ishot);
        TextView tvCourseName = helper.getView(R.id.tv_title);
        TextView tvSellCount = helper.getView(R.id.tv_howmuchpeople_learn);

        RecyclerView rv = helper.getView(R.id.item_recyclerview);
        // A new horizontal LinearLayoutManager is set on each bind, replacing whatever the
        // recycled row held.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);

        // On hot rows, the same rows where ib_ishot is made visible below, the name starts with
        // one full-width space, which shifts the text one character to the right.
        String courseName = bean.ishot() ? "　" + bean.getName() : bean.getName();
        SpannableStringBuilder ssb = new SpannableStringBuilder()
                .append(courseName);
        String memo = bean.getMemo();

        // The memo is appended in parentheses in the unstressed color at 15dp; an empty or null
        // memo adds nothing.
        if (!TextUtils.isEmpty(memo)) {
            SpannableString spannable = StringUtil.dye(tvCourseName.getContext(), "（" + memo + "）",  R.color.xtk_text_color_unstressed);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(spannable);
        }
        tvCourseName.setText(ssb);

        ImageView ivSendTopic = helper.getView(R.id.iv_send_toplic);
        ImageView ivHasTeachCast = helper.getView(R.id.iv_has_teachcast);

        // Fills the count template, so a click count of 120 reads "120人在线学习".
        tvSellCount.setText("$count人在线学习".replace("$count", String.valueOf(bean.getClickNum())));

        ibHot.setVisibility(bean.ishot() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the marker's space, so the layout does not shift
        // between rows with and without it.
        ivSendTopic.setVisibility(bean.isSendTopic() ? View.VISIBLE : View.INVISIBLE);
        ivHasTeachCast.setVisibility(TextUtils.isEmpty(bean.getLivevip()) ? View.INVISIBLE : View.VISIBLE);

        helper.addOnClickListener(R.id.item_hot_course);

        List<CourseInfo.Teacher> teacherList = bean.getTeacherList();
        // A null or empty teacher list hides the strip. Otherwise the strip is shown again,
        // because a recycled row may have hidden it earlier.
        if (CollectionUtils.isNotEmpty(teacherList)) {
            rv.setVisibility(View.VISIBLE);
            List<CourseInfo.Teacher> newList;
            // At most the first three teachers are shown; subList is a view over the item's own
            // list, not a copy.
            if (teacherList.size() > 3) {
                newList = teacherList.subList(0, 3);
            } else {
                newList = teacherList;
            }
            rv.setAdapter(new TeacherAdapter(newList, bean.getImgBaseUrl()));
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * Inner adapter for the teacher strip. Each instance holds one course's teacher list and the
     * image base URL, and each item becomes a round avatar with the teacher's real name.
     */
    class TeacherAdapter extends BaseQuickAdapter<CourseInfo.Teacher, BaseViewHolder> {

        private String imgBaseUrl;

        public TeacherAdapter(List<CourseInfo.Teacher> data, String imgBaseUrl) {
            super(R.layout.hs_item_course_item_teacher, data);
            this.imgBaseUrl = imgBaseUrl;
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseInfo.Teacher item) {
            fillTeacherItem(helper, item);
        }

        protected void fillTeacherItem(BaseViewHolder helper, CourseInfo.Teacher bean) {
            CircleImageView imTeacherHead = helper.getView(R.id.teach_icon);
            TextView tvTeacherName = helper.getView(R.id.tv_name);

            String url = imgBaseUrl + bean.img;
            // mContext is the context field that BaseQuickAdapter provides to subclasses; the
            // avatar URL is the base URL joined to the teacher's img path.
            Picasso.with(mContext).load(url)
                    .placeholder(R.drawable.hs_ic_default_comment_head)
                    .error(R.drawable.hs_ic_default_comment_head)
                    .fit()
                    .into(imTeacherHead);
            tvTeacherName.setText(bean.realname);
        }
    }
}
