/*
 * Binds IncomeDetail entries of the balance withdrawal list into data-bound rows of the same item
 * layout used for income. getItemView stores each row's binding in its root tag, and bindDetail,
 * reached through convert, reads it via ViewHolder. Every entry is filled the same way: amount
 * sized and formatted, both name lines and the date. There is no branch on IoType, so sign and
 * colours are not touched here. Clicks go to an optional listener by position.
 */
package com.velroza.yxb.biz.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.IncomeDetail;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.widget.PriceView;
import com.sollavex.kkmy.util.MoneyFormatter;
import com.sollavex.kkmy.util.ScreenUtils;

import java.util.List;

/**
 * 我的余额提现列表
 */
public class IncomeWalletAdapter extends BaseQuickAdapter<IncomeDetail, IncomeWalletAdapter.ViewHolder> {

    /**
     * Single formatter shared by all rows.
     */
    private MoneyFormatter formatter = MoneyFormatter.getInstance(1);

    /**
     * Stays null until a listener is set; clicks are then ignored.
     */
    private OnItemClickListener itemClickListener;

    /**
     * The layout is fixed; the context argument is not stored.
     */
    public IncomeWalletAdapter(Context context, List<IncomeDetail> data) {
        super(R.layout.home_item_wallet_withdrawal, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Returns null for a layout without data binding, which falls back to plain inflation;
        // getBinding then yields null.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding != null) {
            View view = binding.getRoot();
            // Key that ViewHolder.getBinding reads back.
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
            return view;
        }
        return super.getItemView(layoutResId, parent);
    }

    @Override
    protected void convert(ViewHolder holder, IncomeDetail detail) {
        bindDetail(holder, detail);
    }

    protected void bindDetail(final ViewHolder holder, IncomeDetail detail) {
        final ViewDataBinding binding = holder.getBinding();
        // Makes the entry available to binding expressions as incomeDetail.
        binding.setVariable(BR.incomeDetail, detail);
        TextView text_date = (TextView) binding.getRoot().findViewById(R.id.text_date);
        TextView in_out = (TextView) binding.getRoot().findViewById(R.id.tv_sign);
        PriceView text_amount = (PriceView) binding.getRoot().findViewById(R.id.text_amount);
        TextView text_itemName = (TextView) binding.getRoot().findViewById(R.id.text_itemName);
        TextView text_taskName = (TextView) binding.getRoot().findViewById(R.id.text_taskName);

        if(detail.getAmount() != null && !detail.getAmount().equals("")){
            //根据金额长度设置价格显示的大小
            if(detail.getAmount().length()>=7){
                // The threshold counts characters of the raw string, dot included: "10000.00" (8)
                // uses 18dp/10dp, while "999.00" (6) goes to the else branch with 25dp/15dp.
                text_amount.setmPrimaryTextSize(ScreenUtils.dp2px(mContext, 18));
                text_amount.setmSecondTextSize(ScreenUtils.dp2px(mContext, 10));
            }else {
                text_amount.setmPrimaryTextSize(ScreenUtils.dp2px(mContext, 25));
                text_amount.setmSecondTextSize(ScreenUtils.dp2px(mContext, 15));
            }
            // A non-empty amount must parse as a double.
            text_amount.setPrice(formatter.formatPrice(Double.parseDouble(detail.getAmount())));
        }else {
            // Null or empty amounts display as zero.
            text_amount.setPrice(formatter.formatPrice(Double.parseDouble("0.00")));
        }
        // Both name lines are filled for every entry regardless of its type.
        text_itemName.setText(detail.getItemName());
        text_taskName.setText(detail.getTaskDetailName());

        // Only year-month-day of createTime is shown.
        text_date.setText(AppUtils.formatDate(detail.getCreateTime(), "yyyy-MM-dd"));
        // The listener is rebuilt on each bind, and the position is read when the click happens,
        // not when binding.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getLayoutPosition());
                }
            }
        });

    }

    /**
     * Overwrites any previous listener; null disables click reports.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Fetches the binding stored by getItemView from the item view's tag.
     */
    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
