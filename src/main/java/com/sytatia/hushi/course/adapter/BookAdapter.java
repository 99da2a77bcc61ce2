/*
 * Binds book entries into hs_item_book rows. convert passes each item to fillBookItem, which loads
 * the cover from imgBaseUrl plus the item's picture path and builds the name with an optional
 * smaller memo in parentheses. It also shows the buyer count and current price, plus a
 * struck-through original price worked back from the discount percentage. setImgBaseUrl must be
 * called before rows bind, because the base URL is joined as plain text to every picture path.
 */
package com.sytatia.hushi.course.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xingheng.contract.util.StringUtil;
import com.xingheng.shell_basic.bean.CourseInfo;
import com.sytatia.hushi.R;

public class BookAdapter extends BaseQuickAdapter<CourseInfo.BooksBean, BaseViewHolder> {

    public BookAdapter() {
        super(R.layout.hs_item_book);
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    protected void convert(BaseViewHolder helper, CourseInfo.BooksBean item) {
        fillBookItem(helper, item);
    }

    /**
     * Prefix for cover URLs, shared by every row. It is read at bind time, so changing it affects
     * only rows bound afterwards.
     */
    private String imgBaseUrl;

    public void setImgBaseUrl(String baseUrl) {
        imgBaseUrl = baseUrl;
    }

    protected void fillBookItem(BaseViewHolder helper, CourseInfo.BooksBean bean) {
        ImageView imCourseIcon = helper.getView(R.id.iv_image);
        ImageView ibHot = helper.getView(R.id.ib_ishot);
        TextView tvCourseName = helper.getView(R.id.tv_title);
        TextView tvSellCount = helper.getView(R.id.tv_howmuchpeople_learn);
        TextView tvCurrentPrice = helper.getView(R.id.tv_current_price);
        TextView tvOriginPrice = helper.getView(R.id.tv_origin_price);

        String imgUrl = imgBaseUrl + bean.getAdpic();
        Picasso.with(imCourseIcon.getContext()).load(imgUrl)
                .placeholder(R.drawable.hs_place_holder_course)
                .error(R.drawable.hs_place_holder_course)
                .fit()
                .into(imCourseIcon);
        ibHot.setVisibility(bean.ishot() ? View.VISIBLE : View.GONE);
        SpannableStringBuilder ssb = new SpannableStringBuilder()
                .append(bean.getName());
        String memo = bean.getMemo();

        // Without a memo the title is just the name. With one, the memo is appended in full-width
        // parentheses, in the unstressed color and at 13dp.
        if (!TextUtils.isEmpty(memo)) {
            SpannableString spannable = StringUtil.dye(tvCourseName.getContext(), "（" + memo + "）",  R.color.xtk_text_color_unstressed);
            spannable.setSpan(new AbsoluteSizeSpan(13, true), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(spannable);
        }
        tvCourseName.setText(ssb);
        tvSellCount.setText(bean.getClickNum() + "人已购买");
        tvCurrentPrice.setText("￥" + bean.getPrice());
        // A discount of 100 means no markdown, so the original price is hidden. The text below is
        // still built and set either way.
        tvOriginPrice.setVisibility(bean.getDiscount() == 100 ? View.GONE : View.VISIBLE);
        // Works back from the discount percentage to the original price. For example, price 59 at
        // discount 70 gives 59 / 0.7 ≈ 84.29.
        double originPrice = bean.getPrice() / (bean.getDiscount() * 1.0f / 100);
        // 原价保留一位小数
        Spannable spannable = new SpannableString("￥" + Math.round(originPrice * 10) / 10.0d);
        spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvOriginPrice.setText(spannable);
        // Routes taps on the item_book view to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_book);
    }
}
