/*
 * Binds UserInfo rows in a selectable staff list. Each row shows name, mobile, role, job type and
 * region text, plus a selected or unselected icon taken from the item's select flag. Empty text
 * values fall back to the shared "data null" string, prefixed with a label where the row has one.
 * A null item skips all binding.
 */
package com.velroza.yxb.biz.membermanage.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.UserInfo;

public class RunPeopleListAdapter extends BaseQuickAdapter {

    /**
     * The row layout is fixed here, and the list data is supplied through the base adapter.
     */
    public RunPeopleListAdapter() {
        super(R.layout.rlv_item_run_people_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Every item must be a UserInfo, or this cast throws ClassCastException.
        bindPeople(holder , (UserInfo)o);
    }

    protected void bindPeople(BaseViewHolder helper, UserInfo item){
        if (item != null){
            if(TextUtils.isEmpty(item.getUserFullName())){
                helper.setText(R.id.tv_people_name , mContext.getResources().getString(R.string.string_data_null));
            }else{
                helper.setText(R.id.tv_people_name , item.getUserFullName());
            }
            if(TextUtils.isEmpty(item.getUserMobile())){
                helper.setText(R.id.tv_people_mobile , mContext.getResources().getString(R.string.string_data_null));
            }else{
                helper.setText(R.id.tv_people_mobile , item.getUserMobile());
            }

            if(TextUtils.isEmpty(item.getRoleName())){
                helper.setText(R.id.tv_people_role ,"角色名称：" +  mContext.getResources().getString(R.string.string_data_null));
            }else{
                helper.setText(R.id.tv_people_role ,"角色名称：" + item.getRoleName());
            }

            // Job type 1 shows the first label; every other value, including 0, shows the second.
            helper.setText(R.id.tv_people_state , item.getUserJobType() == 1 ? "全职人员" : "兼职人员");

            // A null part is treated as an empty string. The empty fallback
            // applies only when all three parts are null or empty.
            String address = (item.getProvinceName() == null ? "" : item.getProvinceName()) + (item.getCityName() == null ? "" : item.getCityName()) + (item.getRegionName() == null ? "" : item.getRegionName());
            if(TextUtils.isEmpty(address)){
                helper.setText(R.id.tv_people_address ,"所属省区：" +  mContext.getResources().getString(R.string.string_data_null));
            }else{
                helper.setText(R.id.tv_people_address ,"所属省区：" + address);
            }

            // This adapter only reads the select flag and never changes it. The caller must set it
            // on the UserInfo and rebind the row for the icon to change.
            helper.setImageDrawable(R.id.iv_people_slected , item.getSelect() ? mContext.getResources().getDrawable(R.drawable.ic_people_select):
                    mContext.getResources().getDrawable(R.drawable.ic_people_select_not));
        }
    }
}
