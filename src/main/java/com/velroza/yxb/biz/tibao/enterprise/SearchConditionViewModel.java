/*
 * Collects enterprise search criteria from a form and, on confirm, sends them to the result
 * screen. Text watchers copy trimmed input into string fields as the user types, and a type dialog
 * sets enterpriseType and its display label. These values stay in this view model until checkInput
 * copies them into the shared searchInfo object. That object is then passed as the serializable
 * "mInfo" extra to the result route. bindWithWatchers must be called with the form binding before
 * typing in the two bound inputs is captured; the contactor and mobile watchers are exposed as
 * public fields and are not attached here.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikeInfo;
import com.velroza.yxb.databinding.FormBaseBinding;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.EnterpriseTypeDialog;
import com.velroza.yxb.widget.LineEditText;

/**
 * Description: 搜索医院viewModel
 */
public class SearchConditionViewModel extends BaseViewModel {
    public TitleBarViewModel titleBar;
    /**
     * A single query object reused across confirm clicks. checkInput overwrites its type, license
     * and name each time, but writes contactor and mobile only when they are non-empty, so earlier
     * values stay set.
     */
    private EnterpriseLikeInfo searchInfo;
    private EnterpriseTypeDialog typeDialog;
    private LineEditText nameInput;
    private LineEditText licenseInput;
    private UserInfoPreference userManager;
    /**
     * Raw form values filled by the watchers; each is null until its watcher first fires.
     */
    private String licenseNo, enterpriseName, contactor, mobile;

    /**
     * Stores the trimmed text as-is, so clearing the field leaves licenseNo as an empty string
     * rather than null.
     */
    public TextWatcher licenseWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            licenseNo = text;
        }
    };
    /**
     * Blank input becomes an empty string and any other input is stored trimmed, so after the
     * first edit enterpriseName is never null.
     */
    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            if(!TextUtils.isEmpty(text)){
                enterpriseName = text;
            }else{
                enterpriseName = "";
            }
        }
    };
    /**
     * Only non-blank text is kept, so erasing the field does not clear contactor and the last
     * non-empty value is still sent.
     */
    public TextWatcher contactorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            if(!TextUtils.isEmpty(text)){
                contactor = text;
            }
        }
    };
    /**
     * Follows the same rule as the contactor watcher: blank input leaves the previous mobile value
     * in place.
     */
    public TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            if(!TextUtils.isEmpty(text)){
                mobile = text;
            }
        }
    };

    /**
     * -1 means no type has been chosen yet, and checkInput refuses to continue while it holds this
     * value.
     */
    private int                        enterpriseType = -1;
    /**
     * Display text for the chosen type, set from the dialog callback; the other label fields are
     * not written in this class.
     */
    public ObservableField<String> typeLabel      = new ObservableField<String>();
    public ObservableField<String> licenseLabel   = new ObservableField<String>();
    public ObservableField<String> contactorLabel = new ObservableField<String>();
    public ObservableField<String> mobileLabel    = new ObservableField<String>();
    public ObservableField<String> nameLabel      = new ObservableField<String>();

    public SearchConditionViewModel(Fragment fragment) {
        super(fragment);
        initData();
    }

    /**
     * The title is set only when stored user info exists. A fresh searchInfo is created here, so
     * each view model instance starts with an empty query.
     */
    public void initData() {
        titleBar = new TitleBarViewModel(context);
        userManager =  new UserInfoPreference(context);
        if(userManager.getUserInfo() != null){
            titleBar.title.set("企业查询");
        }
        searchInfo = new EnterpriseLikeInfo();
    }

    /**
     * The field named nameInput takes binding.phoneEdit, and licenseInput takes binding.nameEdit.
     */
    public void bindViews(FormBaseBinding binding) {
        nameInput = binding.phoneEdit;
        licenseInput = binding.nameEdit;
    }

    /**
     * Views are bound first because both inputs are null until then. The view from phoneEdit
     * receives licenseWatcher and the one from nameEdit receives nameWatcher, and calling this
     * again adds each watcher a second time.
     */
    public void bindWithWatchers(FormBaseBinding binding) {
        bindViews(binding);
        nameInput.addTextChangedListener(licenseWatcher);
        licenseInput.addTextChangedListener(nameWatcher);
    }

    /**
     * Only the confirm button and the type row are handled; other ids are ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (checkInput() == false) {
                return;
            }
            // The result screen reads this object back from the "mInfo" extra.
            ARouter.getInstance().build("/tibao/SearchEnterpriseResultActivity").withSerializable("mInfo", searchInfo).navigation();
        } else if (id == R.id.rl_enterprise_type) {
            showTypeDialog();
        }
    }

    /**
     * Returns false with a toast when no type is picked. Otherwise it copies the current field
     * values into searchInfo and returns true, copying license and name even when they are null or
     * empty.
     */
    protected boolean checkInput() {
        if(enterpriseType == -1) {
            showToast(R.string.plz_input_enterprise_type_toast);
            return false;
        }
        searchInfo.setE_type(enterpriseType);
        searchInfo.setE_license_no(licenseNo);
        searchInfo.setE_name(enterpriseName);
        if(contactor != null && contactor.length() != 0){
            searchInfo.setE_contactor(contactor);
        }
        if(mobile != null && mobile.length() != 0){
            searchInfo.setE_mobile(mobile);
        }
        return true;
    }

    /**
     * 显示toast
     */
    protected void showToast(int id) {

        // Ids of zero or below are skipped, so nothing is shown for them.
        if (id > 0 && context.getString(id) != null) {
            Toast.makeText(context, context.getString(id), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 展示企业类型选择框。
     */
    private void showTypeDialog() {
        // A new dialog is built on each tap and stored in typeDialog so the callback below can
        // dismiss it; the current enterpriseType is passed in.
        typeDialog = new EnterpriseTypeDialog(context, R.style.ShareDialog, enterpriseType,1);
        typeDialog.setOnSelectListener(new EnterpriseTypeDialog.OnEnterpriseTypeSelectListener() {
            @Override
            public void onTypeSelected(int type) {
                // The choice is recorded both here and on searchInfo at once, so it holds before
                // confirm is pressed.
                enterpriseType = type;
                searchInfo.setE_type(enterpriseType);
                // Codes 0 to 7 map to label strings. Any other code leaves typeLabel showing its
                // previous text while enterpriseType still takes the new value.
                switch (enterpriseType) {
                    case 0:
                        typeLabel.set(context.getString(R.string.all_str));
                        break;
                    case 1:
                        typeLabel.set(context.getString(R.string.monomer));
                        break;
                    case 2:
                        typeLabel.set(context.getString(R.string.chain_head_store));
                        break;
                    case 3:
                        typeLabel.set(context.getString(R.string.chain_direct));
                        break;
                    case 4:
                        typeLabel.set(context.getString(R.string.chain_franchisee));
                        break;
                    case 5:
                        typeLabel.set(context.getString(R.string.business));
                        break;
                    case 6:
                        typeLabel.set(context.getString(R.string.hospital));
                        break;
                    case 7:
                        typeLabel.set(context.getString(R.string.clinic));
                        break;
                }
                typeDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancelling only closes the dialog, and the earlier type and label stay.
                typeDialog.dismiss();
            }
        });
        typeDialog.show();
    }
}
