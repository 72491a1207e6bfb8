/*
 * Binds AchieveGoodInfo items into product rows: a loaded picture, the order time, a benefit
 * amount styled with size and colour spans, product details, and an operator name shown only for
 * some association types. The date and money formatters are built once in the constructor and
 * reused for every row.
 */
package com.velroza.yxb.biz.performancequery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.AchieveGoodInfo;
import com.velroza.yxb.image.ImageHelper;
import com.sollavex.kkmy.util.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Desc:商品列表适配器
 */
public class SpecialProductAdapter extends BaseQuickAdapter<AchieveGoodInfo, BaseViewHolder> {

    private Context context;
    private ImageHelper imageLoader;
    private SimpleDateFormat dateFormat;
    private MoneyFormatter amountFormatter;

    public SpecialProductAdapter(Context context) {
        super(R.layout.performance_query_activity_special_product_list_item);
        this.context = context;
        this.imageLoader = new ImageHelper(context);
        // One format instance serves all rows, and order times are read as epoch milliseconds
        // through Date(long).
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        amountFormatter = MoneyFormatter.getInstance(1);
        amountFormatter.setFlag(false);
    }

    @Override
    protected void convert(BaseViewHolder holder, AchieveGoodInfo item) {
        ImageView ivDrug = holder.getView(R.id.iv_drug);
        imageLoader.displayImage(item.getPicUrl(), ivDrug, R.drawable.ic_default_img);

        holder.setText(R.id.tv_time, dateFormat.format(new Date(item.getOrderCreateTime())));

        String money = context.getString(R.string.lb_benifit_amount, amountFormatter.format(item.getBenifitAmount()));
        // The spans below use fixed offsets. The text needs at least four characters before the
        // last '.', which the formatter's two decimals (setFlag(false)) always give.
        int dotPos = money.lastIndexOf(".");

        SpannableString ss = new SpannableString(money);
        // Colour covers everything from index 3 to the end. The next three spans split the same
        // range by size: 12 dip for index 3, 15 dip up to the dot, and 12 dip from the dot onward,
        // so the whole-number part is larger than its prefix and decimals. For example, a
        // 10-character text with its dot at 7 gets index 3, then 4–6, then 7–9.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2323")), 3, money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(15, true), 4, dotPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), dotPos, money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tv_money, ss);
        holder.setText(R.id.tv_drug_name, item.getGoodName());
        holder.setText(R.id.tv_company, item.getManufacturer());
        holder.setText(R.id.tv_rule, item.getSpecification());
        // Association type 0 clears and hides the operator name and any other value shows it, so
        // recycled rows never keep a stale name.
        if (item.getAssociateType() == 0) {
            holder.setText(R.id.tv_username, "");
            holder.setGone(R.id.tv_username, false);
        } else {
            holder.setText(R.id.tv_username, item.getOperUserName());
            holder.setGone(R.id.tv_username, true);
        }

    }
}
