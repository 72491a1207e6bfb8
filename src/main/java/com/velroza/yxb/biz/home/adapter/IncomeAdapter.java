/*
 * Binds IncomeDetail entries of an income list to rows of a data-bound item layout. getItemView
 * inflates each row through DataBinding and stores the binding in the root view's tag, and
 * ViewHolder.getBinding reads it back when convert calls bindDetail. bindDetail sets the binding
 * variable, sizes and formats the amount, then styles the row by IoType as income or withdrawal.
 * Row clicks are reported by position to an optional listener.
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
 * 我的收益列表
 */
public class IncomeAdapter extends BaseQuickAdapter<IncomeDetail, IncomeAdapter.ViewHolder> {

    /**
     * One formatter instance reused for every row's amount.
     */
    private MoneyFormatter formatter = MoneyFormatter.getInstance(1);

    /**
     * Null until setOnItemClickListener is called; while null, row clicks do nothing.
     */
    private OnItemClickListener itemClickListener;

    /**
     * The row layout is fixed; only the list is passed to BaseQuickAdapter.
     */
    public IncomeAdapter(Context context, List<IncomeDetail> data) {
        super(R.layout.home_item_wallet_withdrawal, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // For a layout without data binding this returns null and the base inflation is used
        // instead, in which case getBinding returns null.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding != null) {
            View view = binding.getRoot();
            // The key here is the one ViewHolder.getBinding reads.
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
        // Exposes the entry to the layout's binding expressions as incomeDetail.
        binding.setVariable(BR.incomeDetail, detail);
        TextView text_date = (TextView) binding.getRoot().findViewById(R.id.text_date);
        TextView in_out = (TextView) binding.getRoot().findViewById(R.id.tv_sign);
        PriceView text_amount = (PriceView) binding.getRoot().findViewById(R.id.text_amount);
        TextView text_itemName = (TextView) binding.getRoot().findViewById(R.id.text_itemName);
        TextView text_taskName = (TextView) binding.getRoot().findViewById(R.id.text_taskName);

        // A null or empty amount shows as zero; any other value must parse as a double.
        if(detail.getAmount() != null && !detail.getAmount().equals("")){
            // Length counts the raw string including the dot: "1234.56" (7) gets 18dp/10dp, while
            // "123.45" (6) gets 25dp/15dp.
            if(detail.getAmount().length()>=7){
                text_amount.setmPrimaryTextSize(ScreenUtils.dp2px(mContext, 18));
                text_amount.setmSecondTextSize(ScreenUtils.dp2px(mContext, 10));
            }else {
                text_amount.setmPrimaryTextSize(ScreenUtils.dp2px(mContext, 25));
                text_amount.setmSecondTextSize(ScreenUtils.dp2px(mContext, 15));
            }
            text_amount.setPrice(formatter.formatPrice(Double.parseDouble(detail.getAmount())));
        }else {
            text_amount.setPrice(formatter.formatPrice(Double.parseDouble("0.00")));
        }

        //IOType:1收益 2提现
        if (detail.getIoType() == 1){
            // Income rows show item name over task name, with sign and amount in deep red; IoType
            // values other than 1 and 2 change none of these views.
            text_itemName.setText(detail.getItemName());
            text_taskName.setText(detail.getTaskDetailName());
            text_taskName.setVisibility(View.VISIBLE);
            in_out.setTextColor(mContext.getResources().getColor(R.color.deep_red));
            in_out.setText("+");
            text_amount.setTextColor(mContext.getResources().getColor(R.color.deep_red));
        }else if (detail.getIoType() == 2){
            // Withdrawal rows put the task detail name on the first line, hide the second line and
            // use grey with a minus sign.
            text_itemName.setText(detail.getTaskDetailName());
            text_taskName.setVisibility(View.GONE);
            in_out.setTextColor(mContext.getResources().getColor(R.color.light_grey2));
            in_out.setText("-");
            text_amount.setTextColor(mContext.getResources().getColor(R.color.light_grey2));
        }

        // Shown as year-month-day only, so the time of day is dropped.
        text_date.setText(AppUtils.formatDate(detail.getCreateTime(), "yyyy-MM-dd"));
        // A fresh listener is set on every bind; the position is read at click time, so it
        // reflects where the row is when tapped.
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
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Reads back the binding that getItemView stored on the item view's tag.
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
