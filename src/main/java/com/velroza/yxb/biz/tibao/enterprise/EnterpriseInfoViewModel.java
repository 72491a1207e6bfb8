/*
 * Drives the enterprise information form of the reporting flow. It reads the target enterprise id
 * and routing extras from the launching intent, loads an existing enterprise when the id is
 * positive, and mirrors typed text, dialog choices and loaded data into fields and observable
 * properties for data binding. Pressing confirm first asks for the camera permission. Only when it
 * is granted is the form validated into an EnterpriseInfo; the code then either opens the upload
 * screen directly or sends an EnterpriseBean to the server and routes to the detail or upload
 * screen. fromTibao, comeFrom and flag are set once at start and decide which route is taken.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.bean.http.EnterpriseBean;
import com.velroza.yxb.bean.http.QualificationPicType;
import com.velroza.yxb.biz.tibao.model.EnterpriseInfo;
import com.velroza.yxb.biz.tibao.model.FromTibao;
import com.velroza.yxb.biz.tibao.data.EnterpriseApi;
import com.velroza.yxb.databinding.CashBindCardBaseBinding;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.widget.AddressPickerDialog;
import com.velroza.yxb.widget.AddressSelectionCallbacks;
import com.velroza.yxb.widget.CustomAlertDialog;
import com.velroza.yxb.widget.EnterpriseTypeDialog;
import com.velroza.yxb.widget.LineEditText;

import java.util.List;

/**
 * 企业信息界面逻辑处理
 */
public class EnterpriseInfoViewModel extends QualificationPresenter {

    /**
     * 企业类型
     */
    private int enterpriseType;
    /**
     * Last non-empty trimmed values from the three watched inputs; they stay null until the user
     * types something, and validateInput treats null as missing.
     */
    private String licenseNo;
    private String storeName;
    private String address;
    private EnterpriseTypeDialog typeDialog;
    private AddressPickerDialog areaPicker;
    private CustomAlertDialog permissionDialog;
    /**
     * NEW_TIBAO unless the intent carries a positive eid; it chooses between the create route and
     * the upload route in onPermissionsGranted.
     */
    private FromTibao fromTibao;

    /**
     * Collects validated form values and the chosen area codes and names; replaced wholesale by
     * onEnterpriseInfoLoaded and passed as the serializable info extra to the next screens.
     */
    private EnterpriseInfo enterpriseInfo;

    /**
     * Request body for the server calls; in this class only its city, province and, on the upload
     * route, id are filled.
     */
    private EnterpriseBean enterpriseBean = new EnterpriseBean();

    /**
     * Both come from the intent; comeFrom equal to 1 skips the server call on confirm, and flag
     * equal to upload selects the validate-then-upload route for an existing enterprise.
     */
    private int comeFrom;
    private String flag;

    private LineEditText licenseNoEdit;
    private LineEditText storeNameEdit;
    private LineEditText addressEdit;
    private EditText contactEdit;
    private EditText phoneEdit;

    public TitleBarViewModel titleBar;
    private EnterpriseApi tibaoRepository;

    /**
     * Order matters: initData reads the intent and may start loading, and bindViews must run
     * before addListeners because the watchers go on the bound edit views; the watcher fields are
     * already set because field initialisers run before the constructor body.
     */
    public EnterpriseInfoViewModel(Context context, CashBindCardBaseBinding view) {
        super(context);
        initData();
        bindViews(view);
        addListeners();
    }

    public void initData() {
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_tibao_enterprise_info));
        enterpriseInfo = new EnterpriseInfo();
        tibaoRepository = new EnterpriseApi();
        fromTibao = FromTibao.NEW_TIBAO;
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle data = getIntent().getExtras();
            // An absent eid reads as 0, which keeps the new-enterprise route; any positive id
            // switches to HAS_TIBAO and loads that enterprise.
            int eid = data.getInt("eid", 0);
            comeFrom = data.getInt("comeFrom", 0);
            // flag stays null when the extra is missing, which later keeps an existing enterprise
            // off the upload route.
            if (data.getString("flag") != null) {
                flag = data.getString("flag");
            }

            if (eid > 0) {
                fromTibao = FromTibao.HAS_TIBAO;
                loadEnterpriseInfo(eid);
            }
        }
    }

    /**
     * Each field takes a differently named binding view, so the form depends on this exact
     * pairing; renaming layout views means updating these pairs together.
     */
    public void bindViews(CashBindCardBaseBinding view) {
        licenseNoEdit = view.contactEdit;//证照号
        storeNameEdit = view.bankCardEdit;//门店名称
        addressEdit = view.numberEdit;//具体地点
        contactEdit = view.phoneEdit;//联系人
        phoneEdit = view.addressEdit;//电话号码
    }

    public void addListeners() {
        licenseNoEdit.addTextChangedListener(licenseNoWatcher);
        storeNameEdit.addTextChangedListener(storeNameWatcher);
        addressEdit.addTextChangedListener(addressWatcher);
    }

    /**
     * 证照号输入事件
     */
    public TextWatcher licenseNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString().trim();
            // Only non-empty trimmed text is stored; clearing the field leaves licenseNo at its
            // last value.
            if (!TextUtils.isEmpty(input)) {
                licenseNo = input;
            }
        }
    };

    /**
     * 门店名称输入事件
     */
    public TextWatcher storeNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString().trim();
            // Same rule as the license watcher: blank input leaves storeName unchanged.
            if (!TextUtils.isEmpty(input)) {
                storeName = input;
            }
        }
    };

    /**
     * 具体地址输入事件
     */
    public TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString().trim();
            // Same rule again: blank input leaves address unchanged.
            if (!TextUtils.isEmpty(input)) {
                address = input;
            }
        }
    };


    /**
     * Bound display values; they are written when a dialog choice is made or an existing
     * enterprise is loaded, not by typing.
     */
    public ObservableField<String> typeText = new ObservableField<>();
    public ObservableField<String> licenseNoText = new ObservableField<>();
    public ObservableField<String> storeNameText = new ObservableField<>();
    public ObservableField<String> areaText = new ObservableField<>();
    public ObservableField<String> addressText = new ObservableField<>();
    public ObservableField<String> contactorText = new ObservableField<>();
    public ObservableField<String> mobileText = new ObservableField<>();

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_enterprise_type://选择企业类型
                showTypeDialog();
                break;
            case R.id.rl_area://选择地区
                showAreaPicker();
                break;
            case R.id.btn_confirm://确认
                // Confirm does not validate directly: it asks for the camera permission with
                // request code 1, and the work continues in onPermissionsGranted, or the settings
                // prompt appears in onPermissionsDenied.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                break;
        }
    }

    /**
     * 跳转到企业资质界面(企业新建)
     */
    private void submitForDetail(final EnterpriseBean info) {

        // Sends the bean to the server; navigation to the detail screen happens only in onSuccess,
        // with eid 0 for a new enterprise and the current type and form info as extras.
        tibaoRepository.submitEnterpriseBean(info, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object object) {

                Bundle bundle = new Bundle();
                bundle.putInt("eType", enterpriseType);
                bundle.putInt("eid", 0);
                bundle.putSerializable("from", fromTibao);
                bundle.putSerializable("info", enterpriseInfo);
                ARouter.getInstance().build("/tibao/EnterpriseDetailedActivity").with(bundle).navigation();
            }

        });
    }

    /**
     * 跳转到图片上传界面(企业更改)
     */
    private void submitForUpload(EnterpriseBean info) {

        // Server-side validation of the existing enterprise gates the move to the upload screen;
        // the extras carry the enterprise id and pass flag and comeFrom through unchanged.
        tibaoRepository.validateEnterprise(info, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object chainOrganization) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("from", FromTibao.HAS_TIBAO);
                bundle.putSerializable("info", enterpriseInfo);
                bundle.putInt("eid", enterpriseInfo.getEid());
                bundle.putString("flag", flag);
                bundle.putInt("comeFrom", comeFrom);
                ARouter.getInstance().build("/tibao/EnterpriseUploadActivity").with(bundle).navigation();
            }
        });
    }

    /**
     * 校验输入后跳转到提报逻辑界面
     */
    @Override
    protected void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);

        // validateInput shows its own toast and copies each accepted value into enterpriseInfo, so
        // the info extra sent below is up to date only after it returns true.
        if (!validateInput()) {
            return;
        }
        // comeFrom 1 opens the upload screen straight away with the same extras as
        // submitForUpload, making no server call.
        if (comeFrom == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("from", FromTibao.HAS_TIBAO);
            bundle.putSerializable("info", enterpriseInfo);
            bundle.putInt("eid", enterpriseInfo.getEid());
            bundle.putString("flag", flag);
            bundle.putInt("comeFrom", comeFrom);
            ARouter.getInstance().build("/tibao/EnterpriseUploadActivity").with(bundle).navigation();
            return;
        }

        //地址省市
        enterpriseBean.seteCity(enterpriseInfo.getEcity() + "");
        enterpriseBean.seteProvince(enterpriseInfo.getEprovince() + "");


        // A new enterprise goes to the detail route; an existing one moves on only when flag is
        // exactly upload, and any other flag, or none, leaves the user on this screen.
        if (fromTibao == FromTibao.NEW_TIBAO) {
            //跳转到《企业资质界面/提报项目界面》
            submitForDetail(enterpriseBean);

        } else if (flag != null && !flag.equals("")) {
            if (flag.equals("upload")) {
                // The upload route also needs the existing enterprise id on the bean.
                enterpriseBean.seteId(enterpriseInfo.getEid() + "");
                //跳转到《图片上传界面》
                submitForUpload(enterpriseBean);
            }
        }
    }

    @Override
    protected void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // The dialog is created once and reused; its texts and buttons are set again on every
        // denial.
        if (permissionDialog == null)
            permissionDialog = new CustomAlertDialog(context, true);
        permissionDialog.setCancelable(false);

        String title = context.getString(R.string.permission_remind);
        // The message names the missing camera permission between two localized fragments.
        String content = context.getString(R.string.permission_current_lack) + "相机，拍照" + context.getString(R.string.permission_settting_open);
        permissionDialog.setContent(title, content);
        permissionDialog.setOkButton(context.getString(R.string.to_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Opens this app's system settings page so the user can grant the permission by
                // hand.
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(localIntent);

            }
        });
        permissionDialog.setCancelButton(context.getString(R.string.photo_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        permissionDialog.show();
    }

    /**
     * 验证输入
     */
    protected boolean validateInput() {
        // Checks run in form order and stop at the first failure, showing one toast each; every
        // passing value is stored on enterpriseInfo as it is checked. An enterpriseType of 0 means
        // no type has been chosen yet.
        if (enterpriseType == 0) {
            showToast(R.string.plz_input_enterprise_type_toast);
            return false;
        } else {
            enterpriseInfo.setEtype(enterpriseType);
        }

        if ((licenseNo == null)) {
            showToast(R.string.plz_input_relvant_id);
            return false;
        } else {
            enterpriseInfo.setElicenseNo(licenseNo);
        }

        if ((storeName == null)) {
            showToast(R.string.plz_input_store_name);
            return false;
        } else {
            enterpriseInfo.setEname(storeName);
        }

        // A city code of 0 means no area was chosen; a city-level choice without a district also
        // passes, since only the city code is checked.
        if (enterpriseInfo.getEcity() == 0) {
            showToast(R.string.plz_input_location);
            return false;
        }

        // Also rejects the area when its shown text is still the select-address prompt.
        if (areaText.get().toString().trim().equals(context.getString(R.string.plz_select_address))) {
            showToast(R.string.plz_select_address);
            return false;
        }

        if ((address == null)) {
            showToast(R.string.plz_input_detail_location);
            return false;
        } else {
            enterpriseInfo.setEaddress(address);
        }

        // Contact and phone are read from the views at validation time rather than through
        // watchers, and a failing field also receives focus.
        String contactor = contactEdit.getText().toString().trim();

        if (TextUtils.isEmpty(contactor)) {
            showToast(R.string.plz_input_contact);
            contactEdit.requestFocus();
            return false;
        } else {
            enterpriseInfo.setEcontactor(contactor);
        }

        String mobile = phoneEdit.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.plz_input_boss_phone_number);
            phoneEdit.requestFocus();
            return false;
        } else if (!AppUtils.isMobileNumber(mobile)) {
            showToast(R.string.plz_input_boss_phone_number_11);
            phoneEdit.requestFocus();
            return false;
        } else {
            enterpriseInfo.setEmobile(mobile);
        }

        return true;
    }


    /**
     * 提示消息
     */
    @Override
    protected void showToast(int resId) {
        // Resource ids are positive, so 0 or a negative value shows nothing.
        if (resId > 0) {
            String msg = context.getString(resId);
            if (msg != null) {
                Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 展示类型选择Dialog
     */
    private void showTypeDialog() {
        // A new dialog is built on each click, seeded with the current enterpriseType.
        typeDialog = new EnterpriseTypeDialog(context, R.style.ShareDialog, enterpriseType, 0);
        typeDialog.setOnSelectListener(new EnterpriseTypeDialog.OnEnterpriseTypeSelectListener() {
            @Override
            public void onTypeSelected(int type) {
                enterpriseType = type;
                enterpriseInfo.setEtype(type);
                // Types 1 to 7 map to their label strings; any other value leaves typeText as it
                // was. onEnterpriseInfoLoaded repeats the same table.
                switch (enterpriseType) {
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

                typeDialog.dismiss();
            }

            @Override
            public void onCancel() {
                typeDialog.dismiss();
            }
        });
        typeDialog.show();
    }

    /**
     * 展示地区选择器
     */
    private void showAreaPicker() {
        // The picker is built once and refreshed with updateIndicator on later clicks, while the
        // listener is replaced each time.
        if (areaPicker == null) {
            areaPicker = new AddressPickerDialog(context, this);
        } else {
            areaPicker.updateIndicator();
        }
        areaPicker.setListener(new AddressSelectionCallbacks.AddressChosenListener() {
            @Override
            public void onAddressChosen(int provinceCode, int cityCode, int districtCode, String text) {
                // Text is expected as space-separated province, city and district names. When
                // province and city names match, as for a municipality, the label drops the
                // repeat: "A A B" is shown as "A B". Codes are stored even when the text has no
                // space, but names and areaText then stay as before.
                if (text.contains(" ")) {
                    String province_name = text.split(" ")[0];
                    String city_name = text.split(" ")[1];
                    String district_name = text.split(" ")[2];
                    enterpriseInfo.setEprovinceName(province_name);
                    enterpriseInfo.setEcityName(city_name);
                    enterpriseInfo.setEregionName(district_name);

                    if (province_name.equals(city_name)) {//直辖市
                        areaText.set(province_name + " " + district_name);
                    } else {
                        areaText.set(text);
                    }
                }
                enterpriseInfo.setEprovince(provinceCode);
                enterpriseInfo.setEcity(cityCode);
                enterpriseInfo.setEregion(districtCode);
            }

            @Override
            public void onAddressChosen(int provinceCode, int cityCode, String text) {

                // City-level choice: the region code is reset to 0 and its name to null so a
                // district from an earlier choice is not kept.
                if (text.contains(" ")) {
                    String province_name = text.split(" ")[0];
                    String city_name = text.split(" ")[1];
                    enterpriseInfo.setEprovinceName(province_name);
                    enterpriseInfo.setEcityName(city_name);
                }
                areaText.set(text);
                enterpriseInfo.setEprovince(provinceCode);
                enterpriseInfo.setEcity(cityCode);
                enterpriseInfo.setEregion(0);
                enterpriseInfo.setEregionName(null);
            }
        });
        areaPicker.showPicker();
    }

    @Override
    protected void onEnterpriseInfoLoaded(EnterpriseInfo enterpriseInfo) {
        // The loaded object replaces the form's instance, so later info extras carry the server's
        // values plus whatever validation overwrites.
        this.enterpriseInfo = enterpriseInfo;
        if (this.enterpriseInfo.getEname() != null) {
            storeNameText.set(this.enterpriseInfo.getEname());
        }
        if (this.enterpriseInfo.getElicenseNo() != null) {
            licenseNoText.set(this.enterpriseInfo.getElicenseNo());
        }


        // The loaded type is copied into enterpriseType so validateInput accepts a non-zero type
        // without the dialog being used.
        enterpriseType = enterpriseInfo.getEtype();
        switch (enterpriseType) {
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

        String province_name = enterpriseInfo.getEprovinceName();
        String city_name = enterpriseInfo.getEcityName();
        String district_name = enterpriseInfo.getEregionName();
        // Missing names become empty strings before the label is built; with province and city
        // both empty they compare equal, and the label is a space followed by the district name.
        if (TextUtils.isEmpty(province_name))
            province_name = "";
        if (TextUtils.isEmpty(city_name))
            city_name = "";
        if (TextUtils.isEmpty(district_name))
            district_name = "";
        // This local address shadows the field of the same name, so the detail address field is
        // not set here; the loaded value only reaches addressText.
        String address = "";
        if (province_name.equals(city_name)) {//直辖市
            address = city_name + " " + district_name;
        } else {
            address = province_name + " " + city_name + " " + district_name;
        }
        areaText.set(address);

        if (this.enterpriseInfo.getEaddress() != null) {
            addressText.set(this.enterpriseInfo.getEaddress());
        }

        this.enterpriseInfo.setEprovince(enterpriseInfo.getEprovince());
        this.enterpriseInfo.setEcity(enterpriseInfo.getEcity());
        this.enterpriseInfo.setEregion(enterpriseInfo.getEregion());

        if (this.enterpriseInfo.getEcontactor() != null) {
            contactorText.set(this.enterpriseInfo.getEcontactor());
        }
        if (this.enterpriseInfo.getEmobile() != null) {
            mobileText.set(this.enterpriseInfo.getEmobile());
        }
    }

    /**
     * Fetches the qualification picture types for the given enterprise type and id; on success it
     * opens the detail screen with those two values, the current route and the form info, and the
     * returned picture types are not passed on.
     */
    @Override
    protected void loadQualificationPics(final int type, final int eid) {

        tibaoRepository.loadQualificationPicTypes(type, eid, new BaseObserver<QualificationPicType>(this) {
            @Override
            public void onSuccess(QualificationPicType qualificationPicType) {
                Bundle bundle = new Bundle();
                bundle.putInt("eType", type);
                bundle.putInt("eid", eid);
                bundle.putSerializable("from", fromTibao);
                bundle.putSerializable("info", enterpriseInfo);
                ARouter.getInstance().build("/tibao/EnterpriseDetailedActivity").with(bundle).navigation();
            }

            @Override
            public void showError(int errorCode, String errorMessage) {
                super.showError(errorCode, errorMessage);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Dismissing the permission dialog on teardown keeps it from outliving its window.
        super.onDestroy();
        if (permissionDialog != null)
            permissionDialog.dismiss();
    }
}
