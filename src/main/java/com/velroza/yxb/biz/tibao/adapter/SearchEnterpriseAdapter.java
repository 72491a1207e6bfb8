/*
 * Renders search results as enterprise cards. The constructor reads the stored user's permission
 * list once and sets four flags from the permission codes. Each bound row shows the name, contact,
 * phone and joined address, a status label chosen by estatus, and three action areas shown or
 * hidden by those flags. Card and info taps open the enterprise info screen with the item as an
 * "info" extra. The upload and apply areas open ApplyActivity with the enterprise id.
 */
package com.velroza.yxb.biz.tibao.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.prefs.UserInfoPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 */

public class SearchEnterpriseAdapter extends BaseQuickAdapter<EnterpriseLikePo, BaseViewHolder> {
    ArrayList<UserInfo.PermissionInfo> permissions;
    /**
     * These flags are set once in the constructor; permission changes made after the adapter is
     * built do not reach them.
     */
    private boolean hasGntbPermission;
    private boolean hasXfjhmPermission;
    private boolean hasZzscPermission;
    private boolean hasQyxqPermission;
    private Context context;
    private UserInfoPreference userManager;
    public SearchEnterpriseAdapter(Context context, List<EnterpriseLikePo> types) {
        super(R.layout.tibao_item_result, types);
        this.context = context;
        userManager=new UserInfoPreference(context);
        // Requires a stored user whose permission list is an ArrayList at runtime; the cast throws
        // on any other List type.
        permissions = (ArrayList<UserInfo.PermissionInfo>) userManager.getUserInfo().getPerms();
        for (int i = 0; i < permissions.size(); i++) {
            // Codes are matched exactly. Because of the else-if chain, each entry sets at most one
            // flag, and duplicate or unknown codes change nothing further.
            if(permissions.get(i).getPermCode().equals("GP-gntb")) {
                hasGntbPermission = true;
            }else if (permissions.get(i).getPermCode().equals("GP-xfjhm")){
                hasXfjhmPermission = true;
            }else if (permissions.get(i).getPermCode().equals("GP-zzsc")){
                hasZzscPermission = true;
            }else if (permissions.get(i).getPermCode().equals("GP-qyxq")){
                hasQyxqPermission = true;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseLikePo item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final EnterpriseLikePo item) {
        LinearLayout tv_linear = (LinearLayout) helper.getView(R.id.tv_linear);
        TextView tv_ename = (TextView) helper.getView(R.id.tv_ename);
        TextView tv_econtactor = (TextView) helper.getView(R.id.tv_econtactor);
        TextView tv_emobile = (TextView) helper.getView(R.id.tv_emobile);
        TextView tv_eaddress = (TextView) helper.getView(R.id.tv_eaddress);
        TextView tv_estatus = (TextView) helper.getView(R.id.tv_estatus);
        TextView tv_people= (TextView) helper.getView(R.id.tv_people);

        LinearLayout ll_jihuoma=(LinearLayout) helper.getView(R.id.ll_jihuoma);
        LinearLayout ll_zizhishangchuan=(LinearLayout)helper.getView(R.id.ll_zizhishangchuan);
        LinearLayout ll_info=(LinearLayout) helper.getView(R.id.ll_info);
        LinearLayout ll_shenqingtibao=(LinearLayout) helper.getView(R.id.ll_shenqingtibao);

        LinearLayout ll_modify = (LinearLayout)helper.getView(R.id.ll_modify);
        TextView apply_tv= (TextView) helper.getView(R.id.apply_tv);


        tv_ename.setText(formatText(item.getEname()));
        tv_econtactor.setText(formatText(item.getEcontactor()));
        tv_emobile.setText(formatText(item.getEmobile()));
        // The parts are joined before the check, and the joined string always contains the spaces,
        // so "--" never appears here. For example, empty province, city and region with address
        // "X" show as three spaces followed by "X".
        tv_eaddress.setText(formatText(item.getEprovinceName()+" "+item.getEcityName()+" "+item.getEregionName()+" " +item.getEaddress()));
        if(TextUtils.isEmpty(item.getOperatorUserFullName())){
            tv_people.setText("暂无BD人员");
        }else{
            tv_people.setText(item.getOperatorUserFullName());
        }
        // Status 1 uses the blue template; 2, -1, 3 and 0 use the red one, each with its own
        // label. Any other value sets no text, so the view keeps whatever it last showed.
        switch (item.getEstatus()) {
            case 1:
                // The resource is a format template: String.format inserts the label, and
                // Html.fromHtml turns the result into styled text.
                tv_estatus.setText(Html.fromHtml(String.format(mContext.getString(R.string.string_cash_renzheng_bule), "已认证")));
                break;
            case 2:
                tv_estatus.setText(Html.fromHtml(String.format(mContext.getString(R.string.string_cash_renzheng_red), "待审核")));
                break;
            case -1:
                tv_estatus.setText(Html.fromHtml(String.format(mContext.getString(R.string.string_cash_renzheng_red), "驳回")));
                break;
            case 3:
                tv_estatus.setText(Html.fromHtml(String.format(mContext.getString(R.string.string_cash_renzheng_red), "禁用")));
                break;
            case 0:
                tv_estatus.setText(Html.fromHtml(String.format(mContext.getString(R.string.string_cash_renzheng_red), "未认证")));
                break;
            default:
                break;
        }

        // Both branches set visibility on every bind. The flags are the same for every row, so all
        // cards show the same set of actions.
        if (hasGntbPermission) {
            ll_shenqingtibao.setVisibility(View.VISIBLE);
        }else{
            ll_shenqingtibao.setVisibility(View.GONE);
        }
        if (hasZzscPermission) {
            ll_zizhishangchuan.setVisibility(View.VISIBLE);
        }else{
            ll_zizhishangchuan.setVisibility(View.GONE);
        }
        if (hasQyxqPermission){
            ll_info.setVisibility(View.VISIBLE);
        }else{
            ll_info.setVisibility(View.GONE);
        }

        ll_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners are rebuilt on every bind, so each one captures the current row's
                // item; the whole EnterpriseLikePo goes as a Serializable extra.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tibao/EnterpriseInfoActivity")
                        .withSerializable("info", item)
                        .navigation();
            }
        });

        // Hands apply_tv to BaseQuickAdapter's child-click handling, so its taps reach the
        // adapter's item-child click listener instead of a listener in this class.
        helper.addOnClickListener(R.id.apply_tv);

        // Does the same navigation as the info area, so a tap on the card opens the details even
        // when hasQyxqPermission is false and ll_info is hidden.
        tv_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tibao/EnterpriseInfoActivity")
                        .withSerializable("info",item)
                        .navigation();
            }
        });

        ll_zizhishangchuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The upload entry adds comeFrom 0 and flag upload. The apply entry below sends
                // only eid, so ApplyActivity tells the two apart by these extras.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tibao/ApplyActivity")
                        .withInt("eid",item.getEid())
                        .withInt("comeFrom",0)
                        .withString("flag","upload")
                        .navigation();
            }
        });

        ll_shenqingtibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tibao/ApplyActivity")
                        .withInt("eid",item.getEid())
                        .navigation();

            }
        });
    }

    /**
     * Returns "--" for null or empty text and the text itself otherwise; for example, a null
     * contact shows as "--".
     */
    private String formatText(String text) {
        String result = null;
        if (TextUtils.isEmpty(text)) {
            result = "--";
        } else {
            result = text;
        }
        return result;
    }
}
