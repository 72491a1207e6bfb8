/*
 * Binds UserInfo rows for the member list. Each row shows name, mobile, location, enterprise count
 * and job type. The divider is hidden on the last row. The full-time, part-time and "data null"
 * labels are read once in the constructor and reused on every bind.
 */
package com.velroza.yxb.biz.membermanage.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.UserInfo;

public class MemberListAdapter extends BaseQuickAdapter{

    private String fullTimeText;
    private String partTimeText;
    private String nullText;
    public MemberListAdapter(Context context) {
        super(R.layout.member_manage_list_item);
        fullTimeText = context.getString(R.string.member_manage_lb_full_time_staff);
        partTimeText = context.getString(R.string.member_manage_lb_part_time_staff);
        nullText = context.getString(R.string.string_data_null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindMember(holder , (UserInfo)o);
    }

    protected void bindMember(BaseViewHolder helper, UserInfo item){
        helper.setText(R.id.tv_username, TextUtils.isEmpty(item.getUserFullName()) ? nullText : item.getUserFullName());
        helper.setText(R.id.tv_mobile,  TextUtils.isEmpty(item.getUserMobile()) ? nullText : item.getUserMobile());

        // "%s%s%s" joins the parts with no separator and turns null into "". For example, province
        // "A", city null and region "C" give "AC".
        String location = String.format("%s%s%s", item.getProvinceName() == null ? "" : item.getProvinceName(),
                item.getCityName() == null ? "" : item.getCityName(),
                item.getRegionName() == null ? "" : item.getRegionName());

        // The fallback applies only when all three parts are null or empty; otherwise the joined
        // text goes into the location format string.
        helper.setText(R.id.tv_location, TextUtils.isEmpty(location) ? nullText :
                mContext.getString(R.string.member_manage_lb_location, location));

        helper.setText(R.id.tv_enterprise_count,  mContext.getString(R.string.member_manage_lb_enterprise_count,
                item.getEnterpriseCount()));

        // Only job type 1 counts as full-time; any other value, including 0, shows the part-time
        // label.
        helper.setText(R.id.tv_user_job, item.getUserJobType() == 1 ? fullTimeText : partTimeText);

        // getLayoutPosition is compared with getItemCount() - 1, so only the bottom row drops its
        // divider. setGone's true keeps the divider visible.
        if (helper.getLayoutPosition() == getItemCount() -1){
            helper.setGone(R.id.v_split_line,false);
        }else{
            helper.setGone(R.id.v_split_line,true);
        }
    }
}
