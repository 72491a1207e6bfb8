/*
 * Shows EnterpriseLikePo rows in a BaseQuickAdapter list. convert casts each item and passes it to
 * bindEnterprise. bindEnterprise fills in the name, address and operator text, using the shared
 * "data null" string for any empty value. It then shows or hides the operator row and draws a
 * selected or unselected icon. The icon follows the item's own select flag, which bindEnterprise
 * sets for any item whose eid matches an entry in selectedEnterprises.
 */
package com.velroza.yxb.biz.membermanage.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;

import java.util.List;

public class BusinessListAdapter extends BaseQuickAdapter {
    //是否显示经营人员（传给 setGone 的可见标志）
    private boolean hideRunPeople;
    //已经选中的EnterpriseLikePo对象的集合
    private List<EnterpriseLikePo> selectedEnterprises;

    /**
     * The caller's list is kept by reference, so entries the caller adds later are matched on the
     * next bind.
     */
    public BusinessListAdapter( boolean hideRunPeople ,List<EnterpriseLikePo> selectedEnterprises) {
        super(R.layout.rlv_item_business_list);
        this.hideRunPeople = hideRunPeople;
        this.selectedEnterprises = selectedEnterprises;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Every item in the adapter's data must be an EnterpriseLikePo, or this cast throws
        // ClassCastException.
        bindEnterprise(holder , (EnterpriseLikePo)o);
    }

    protected void bindEnterprise(BaseViewHolder helper, EnterpriseLikePo item){
        if (item != null){
            if(TextUtils.isEmpty(item.getEname())){
                helper.setText(R.id.tv_business_name , mContext.getResources().getString(R.string.string_data_null));
            }else{
                helper.setText(R.id.tv_business_name ,item.getEname());
            }
            if(TextUtils.isEmpty(item.getEaddress())){
                helper.setText(R.id.tv_business_address , mContext.getResources().getString(R.string.string_data_null));
            }else{
                helper.setText(R.id.tv_business_address ,item.getEaddress());
            }
            if (TextUtils.isEmpty(item.getOperatorUserFullName())){
                helper.setText(R.id.tv_business_run_people , mContext.getResources().getString(R.string.string_data_null));
            }else{
                helper.setText(R.id.tv_business_run_people ,item.getOperatorUserFullName());
            }

            // The library's setGone takes a visibility flag: true keeps the operator row visible,
            // and false sets it to GONE.
            helper.setGone(R.id.tv_business_run_people , hideRunPeople);


            // A null or empty selection list skips matching and leaves the item's existing flag as
            // it is.
            if(selectedEnterprises != null && selectedEnterprises.size() > 0){
                for(EnterpriseLikePo po : selectedEnterprises){
                    // This loop only ever sets the flag, so the icon below can reflect both
                    // earlier selections and the current list.
                    if(po.getEid() == item.getEid()){
                        item.setSelect(true);
                    }
                }
            }

            helper.setImageDrawable(R.id.iv_business_slected , item.getSelect() ? mContext.getResources().getDrawable(R.drawable.ic_business_select):
                    mContext.getResources().getDrawable(R.drawable.ic_business_select_not));
        }
    }
}
