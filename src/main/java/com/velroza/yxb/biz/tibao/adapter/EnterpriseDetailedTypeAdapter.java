/*
 * Lists qualification type names as data-bound rows. Each row view is inflated through data
 * binding, with its binding stored in the view tag. The string is set as binding variable id 1,
 * and a tap reports the row's position to the registered OnItemClickListener.
 */
package com.velroza.yxb.biz.tibao.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;

import java.util.List;

/**
 * 企业资质类型列表的adapter
 */

public class EnterpriseDetailedTypeAdapter extends BaseQuickAdapter<String, EnterpriseDetailedTypeAdapter.ViewHolder> {

    private OnItemClickListener listener;

    public EnterpriseDetailedTypeAdapter(Context context, List<String> types) {
        super(R.layout.item_enterprise_detailed_type, types);
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        bindType(helper, item);
    }

    @Override
    protected View getItemView(int position, ViewGroup parent) {
        // The int argument is the layout to inflate. If inflation yields no binding, the plain
        // BaseQuickAdapter view is used instead.
        ViewDataBinding binddata = DataBindingUtil.inflate(mLayoutInflater, position, parent, false);
        if (binddata == null) {
            return super.getItemView(position, parent);
        }
        View view = binddata.getRoot();
        // ViewHolder.getBinding reads this same tag back, so the tag id must match on both sides.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binddata);
        return view;
    }

    protected void bindType(final ViewHolder helper, String item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(1, item);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the listener gets the row's current
                // position even after the holder has been reused for another item.
                listener.onItemClick(helper.getLayoutPosition());
            }
        });
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
