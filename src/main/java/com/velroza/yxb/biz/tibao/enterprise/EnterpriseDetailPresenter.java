/*
 * Presents one enterprise's detail screen through data-binding fields. The constructor calls init,
 * which reads the serialized enterprise from the host activity's intent under "info". It then
 * builds the title bar, the API client and two adapters over lists this class owns, and requests
 * the full record by eid. On success, bindEnterpriseInfo turns codes and raw fields into display
 * strings and refills the shared lists, and the record's type is kept for getEnterpriseType. A
 * click on the apply view first sends the enterprise for server validation, and navigation to the
 * apply screen happens only from that call's success callback.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.EnterpriseBean;
import com.velroza.yxb.biz.tibao.adapter.AccountAdapter;
import com.velroza.yxb.biz.tibao.adapter.PicAdapter;
import com.velroza.yxb.biz.tibao.data.EnterpriseApi;
import com.velroza.yxb.biz.tibao.model.EnterpriseInfo;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.biz.tibao.model.EnterprisePic;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

import java.util.ArrayList;

public class EnterpriseDetailPresenter extends BaseViewModel {
    /**
     * Summary passed in by the launching screen; it is null when the intent lacks it, which skips
     * the detail load and makes onClick ignore the apply view.
     */
    private EnterpriseLikePo enterprise;
    private EnterpriseApi api;
    public TitleBarViewModel title;
    public ObservableField<String> enterpriseName = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> typeText = new ObservableField<>();
    public ObservableField<String> addressText = new ObservableField<>();
    public ObservableField<String> vipText = new ObservableField<>();
    public ObservableField<String> balanceText = new ObservableField<>();
    public ObservableField<String> saasText = new ObservableField<>();
    public ObservableField<String> contactText = new ObservableField<>();
    public ObservableField<String> mobileText = new ObservableField<>();
    public ObservableField<String> bdText = new ObservableField<>();
    public ObservableField<Integer> statusVisibility = new ObservableField<>(View.VISIBLE);
    /**
     * Field initializers run after the super constructor returns, so context here is whatever
     * BaseViewModel set; this default color stays until a status code from -1 to 3 arrives.
     */
    public ObservableField<Integer> statusColor = new ObservableField<>(context.getResources().getColor(R.color.ligth_black));
    public AccountAdapter accountAdapter;
    public PicAdapter picAdapter;
    public LinearLayoutManager accountLayoutManager = new LinearLayoutManager(context);
    public LinearLayoutManager picLayoutManager = new LinearLayoutManager(context);
    /**
     * Backing lists handed to the adapters and mutated in place by bindEnterpriseInfo; the picture
     * click handler also indexes pics by adapter position, so both must remain the same list
     * instances the adapters were given.
     */
    private ArrayList<String> accountNames;
    private ArrayList<EnterprisePic> pics;
    /**
     * Stays 0 until loadEnterpriseInfo succeeds with a non-null record.
     */
    private int enterpriseType;
    /**
     * Reused across clicks; onClick overwrites its eId with the enterprise id as a string before
     * each submit.
     */
    private EnterpriseBean enterpriseBean = new EnterpriseBean();

    public EnterpriseDetailPresenter(Fragment fragment) {
        super(fragment);
        init();
    }

    /**
     * Does nothing when there is no activity or intent, leaving title, api and both adapters null.
     * The adapters are built before the null-enterprise check, so views bound to them still get
     * empty lists even when nothing is loaded.
     */
    public void init() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                enterprise = (EnterpriseLikePo) intent.getSerializableExtra("info");

                title = new TitleBarViewModel(context);
                title.title.set("企业信息");

                api = new EnterpriseApi();
                accountNames = new ArrayList<>();
                pics = new ArrayList<>();
                accountAdapter = new AccountAdapter(context, accountNames);
                picAdapter = new PicAdapter(context, pics);
                picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ARouter.getInstance().build("/tibao/BigImageActivity")
                                .withString("image", pics.get(position).getImgUrl())
                                .navigation();
                    }
                });

                // Without an enterprise there is no eid to request, so bdText and every record
                // field stay unset.
                if (enterprise == null) {
                    return;
                }
                if (TextUtils.isEmpty(enterprise.getOperatorUserFullName())) {
                    bdText.set("BD人员：暂无BD人员");
                } else {
                    bdText.set("BD人员:" + enterprise.getOperatorUserFullName());
                }

                loadEnterpriseInfo(enterprise.getEid());
            }
        }
    }

    public int getEnterpriseType() {
        return enterpriseType;
    }

    /**
     * Only the apply view reacts, and only once the enterprise is known; clicks on other view ids
     * are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.apply_tv && enterprise != null) {
            enterpriseBean.seteId("" + enterprise.getEid());
            submitApply(enterpriseBean, enterprise.getEid());
        }
    }

    public void setStatusVisible(boolean visible) {
        statusVisibility.set(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Null results are dropped without any display change; errors go to BaseObserver's own
     * showError handling through the super call.
     */
    private void loadEnterpriseInfo(int id) {
        api.loadEnterpriseInfo(id, new BaseObserver<EnterpriseInfo>(this) {
            @Override
            public void onSuccess(EnterpriseInfo enterpriseInfo) {
                if (enterpriseInfo != null) {
                    bindEnterpriseInfo(enterpriseInfo);
                    enterpriseType = enterpriseInfo.getEtype();
                }
            }

            @Override
            public void showError(int errorId, String errorMsg) {
                super.showError(errorId, errorMsg);
            }
        });
    }

    /**
     * eid is captured by the anonymous observer, so it must stay effectively final. The apply
     * screen opens with comeFrom 0 and flag "upload" only from onSuccess, so a failed validation
     * never navigates.
     */
    private void submitApply(EnterpriseBean enterpriseBean, int eid) {
        api.validateEnterprise(enterpriseBean, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                ARouter.getInstance().build("/tibao/ApplyActivity").withInt("eid", eid).withInt("comeFrom", 0).withString("flag", "upload").navigation();
            }
        });
    }

    /**
     * Fields change only when the record carries a value: a null name, contact or mobile, an
     * unknown status or type code, or an empty account or picture list leaves the previous display
     * as it was rather than clearing it.
     */
    protected void bindEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
        if (enterpriseInfo.getEname() != null) {
            enterpriseName.set(enterpriseInfo.getEname());
        }

        // Status codes -1 to 3 each set a color resource and a label together; any other code
        // keeps the earlier color and text.
        switch (enterpriseInfo.getEstatus()) {
            case -1:
                statusColor.set(context.getResources().getColor(R.color.reject_color));
                statusText.set("驳回");
                break;
            case 0:
                statusColor.set(context.getResources().getColor(R.color.unverified_color));
                statusText.set("未认证");
                break;
            case 1:
                statusColor.set(context.getResources().getColor(R.color.verified_color));
                statusText.set("已认证");
                break;
            case 2:
                statusColor.set(context.getResources().getColor(R.color.in_review_color));
                statusText.set("待审核");
                break;
            case 3:
                statusColor.set(context.getResources().getColor(R.color.disable_color));
                statusText.set("禁用");
                break;
        }

        // Type codes 1 to 7 map to string resources; any other code leaves typeText unchanged.
        switch (enterpriseInfo.getEtype()) {
            case 1:
                typeText.set(context.getString(R.string.monomer));
                break;
            case 2:
                typeText.set(context.getString(R.string.chain_head_store));
                break;
            case 3:
                typeText.set(context.getString(R.string.chain_direct));
                break;
            case 4:
                typeText.set(context.getString(R.string.chain_franchisee));
                break;
            case 5:
                typeText.set(context.getString(R.string.business));
                break;
            case 6:
                typeText.set(context.getString(R.string.hospital));
                break;
            case 7:
                typeText.set(context.getString(R.string.clinic));
                break;
        }

        String province = enterpriseInfo.getEprovinceName();
        String city = enterpriseInfo.getEcityName();
        String region = enterpriseInfo.getEregionName();
        // Blank parts become empty strings so the equals check and the concatenation below never
        // see null.
        if (TextUtils.isEmpty(province)) {
            province = "";
        }
        if (TextUtils.isEmpty(city)) {
            city = "";
        }
        if (TextUtils.isEmpty(region)) {
            region = "";
        }
        String areaStr;
        // When province and city hold the same name it is shown once: province Beijing, city
        // Beijing, region Chaoyang gives "Beijing Chaoyang", while differing names give all three,
        // e.g. "Hebei Shijiazhuang Chang'an".
        if (province.equals(city)) {
            areaStr = city + " " + region;
        } else {
            areaStr = province + " " + city + " " + region;
        }
        // The street is appended with no separator after the region, so "Beijing Chaoyang" plus
        // "No. 1" becomes "Beijing ChaoyangNo. 1".
        String street = enterpriseInfo.getEaddress() != null ? enterpriseInfo.getEaddress() : "";
        addressText.set(areaStr + street);

        // Contents are copied into the existing lists instead of replacing them because the
        // adapters hold references to these lists; the notify call makes them redraw.
        if (enterpriseInfo.getMainUserName() != null && enterpriseInfo.getMainUserName().size() != 0) {
            accountNames.clear();
            accountNames.addAll(enterpriseInfo.getMainUserName());
            accountAdapter.notifyDataSetChanged();
        }
        if (enterpriseInfo.getEpList() != null && enterpriseInfo.getEpList().size() != 0) {
            pics.clear();
            pics.addAll(enterpriseInfo.getEpList());
            picAdapter.notifyDataSetChanged();
        }
        if (enterpriseInfo.getEcontactor() != null) {
            contactText.set(enterpriseInfo.getEcontactor());
        }
        if (enterpriseInfo.getEmobile() != null) {
            mobileText.set(enterpriseInfo.getEmobile());
        }

        // For a VIP the text is the end time followed by an expiry suffix; any isVip value other
        // than 1 counts as not opened.
        if (enterpriseInfo.getIsVip() == 1) {
            vipText.set(enterpriseInfo.getVipPremiumEndTime() + " 过期");
        } else {
            vipText.set("未开通");
        }

        // As with VIP, only the value 1 counts as opened for SaaS here and for balance below.
        if (enterpriseInfo.getIsHasSaas() == 1) {
            saasText.set("已开通");
        } else {
            saasText.set("未开通");
        }

        if (enterpriseInfo.getIsBalanceOpen() == 1) {
            balanceText.set("已开通");
        } else {
            balanceText.set("未开通");
        }
    }
}
