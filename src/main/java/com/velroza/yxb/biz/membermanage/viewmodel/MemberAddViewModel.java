/*
 * Backs the new-member form. It toggles clear icons as the name and mobile fields change, and
 * validates fields into one shared error message. It collects province, city and an optional
 * region from an address picker that is built lazily, and on submit asks the server whether the
 * mobile number exists before routing to the second step. The picker callbacks write province,
 * city and region into fields that submit reads later, so those extras are null unless a choice
 * was made first. The title bar's back button finishes the hosting activity.
 */
package com.velroza.yxb.biz.membermanage.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.biz.login.repository.LoginRepository;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.widget.AddressPickerDialog;
import com.velroza.yxb.widget.AddressSelectionCallbacks;

public class MemberAddViewModel extends BaseViewModel {
    /**
     * Created on the first showRegionPicker call and then kept, so later calls reuse the same
     * dialog.
     */
    private AddressPickerDialog regionPicker;
    public TitleBarViewModel titleBar;
    /**
     * Each holds View.GONE or View.VISIBLE for a clear icon and starts hidden. The two watchers
     * below keep it in step with the field's text.
     */
    public ObservableField<Integer> nameClearVisible = new ObservableField<>(View.GONE);
    public ObservableField<Integer> mobileClearVisible = new ObservableField<>(View.GONE);
    /**
     * One error slot is shared by all three check methods. A failing check writes its message and
     * shows it, and a passing one hides it. So a later passing check hides an earlier failure's
     * text unless the caller stops at the first false.
     */
    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableField<Integer> errorVisible = new ObservableField<>(View.GONE);
    public ObservableField<String> addressText = new ObservableField<>();
    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming first means whitespace-only input, for example "  ", counts as empty and
            // keeps the clear icon hidden.
            if (TextUtils.isEmpty(s.toString().trim())) {
                nameClearVisible.set(View.GONE);
            } else {
                nameClearVisible.set(View.VISIBLE);
            }
        }
    };

    public TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                mobileClearVisible.set(View.GONE);
            } else {
                mobileClearVisible.set(View.VISIBLE);
            }
        }
    };

    /**
     * These hold the picker ids as decimal strings. region stays null when only province and city
     * were chosen.
     */
    private String province;
    private String city;
    private String region;
    private LoginRepository memberService = new LoginRepository();

    public MemberAddViewModel(Context context) {
        super(context);
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set("新建成员");
        titleBar.setBackListener(new TitleBarViewModel.TitleBarBackListener() {
            @Override
            public void onBackClicked(View view) {
                finishActivity();
            }
        });
    }


    /**
     * 校验成员姓名
     */
    public boolean checkName(String name) {
        // The name is checked as given, with no trimming: null or "" fails, any other string
        // passes.
        if (TextUtils.isEmpty(name)) {
            errorVisible.set(View.VISIBLE);
            errorText.set(context.getString(R.string.string_right_name));
            return false;
        } else {
            errorVisible.set(View.GONE);
            return true;
        }
    }

    /**
     * 校验手机号
     */
    public boolean checkMobile(String mobile) {
        // The format rules sit in AppUtils.isMobileNumber. Any false result shows the mobile error
        // message.
        if (!AppUtils.isMobileNumber(mobile)) {
            errorVisible.set(View.VISIBLE);
            errorText.set(context.getString(R.string.string_right_mobile));
            return false;
        } else {
            errorVisible.set(View.GONE);
            return true;
        }
    }

    /**
     * 校验地址
     */
    public boolean checkAddress(String address) {
        // The address text is checked as given: null or "" fails.
        if (TextUtils.isEmpty(address)) {
            errorVisible.set(View.VISIBLE);
            errorText.set(context.getString(R.string.string_right_address));
            return false;
        } else {
            errorVisible.set(View.GONE);
            return true;
        }
    }

    public void showRegionPicker() {
        if (regionPicker == null) {
            // A fresh dialog is given this view model as well as the context. Only a reused dialog
            // gets the updateIndicator call below.
            regionPicker = new AddressPickerDialog(context, this);
        } else {
            regionPicker.updateIndicator();
        }
        // Both callbacks write straight into this view model's fields. The variant with two ids
        // handles a choice of province and city only.
        regionPicker.setListener(new AddressSelectionCallbacks.AddressChosenListener() {
            @Override
            public void onAddressChosen(int provinceId, int cityId, String addressText) {
                MemberAddViewModel.this.addressText.set(addressText);
                // Ids become strings by concatenation, so provinceId 11 gives "11". region is
                // cleared so that a region from an earlier three-level choice is not sent with the
                // new city.
                province = provinceId + "";
                city = cityId + "";
                region = null;
            }

            @Override
            public void onAddressChosen(int provinceId, int cityId, int regionId, String addressText) {
                // Reads the first three space-separated parts, for example "A A B" gives p="A",
                // c="A", r="B" and displays "A B", while "A C B" is shown unchanged. Text with no
                // space leaves the displayed address as it was, but the ids below are still
                // stored.
                if (addressText.contains(" ")) {
                    String[] split = addressText.split(" ");
                    String p = split[0];
                    String c = split[1];
                    String r = split[2];
                    // 省市同名（直辖市）时只显示一次
                    if (p.equals(c)) {
                        MemberAddViewModel.this.addressText.set(p + " " + r);
                    } else {
                        MemberAddViewModel.this.addressText.set(addressText);
                    }
                }
                province = provinceId + "";
                city = cityId + "";
                region = regionId + "";
            }
        });

        regionPicker.showPicker();
    }

    public void submit(final String mobile, final String name) {
        // Navigation happens only in onSuccess, so a failed mobile check never reaches the second
        // step. Province, city and region are read when the callback runs. They stay null if
        // nothing was picked, and region is null if only the two-level callback
        // fired.
        memberService.checkMobileExist(mobile, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                // Reached only after the server accepted the mobile check. Name and mobile are
                // passed as the caller supplied them, together with the picker ids, for example
                // province "11".
                ARouter.getInstance().build("/membermanage/NewMembersTwoActivity").withString("userFullName", name)
                        .withString("mobile", mobile).withString("province", province).withString("city", city).withString("region", region)
                        .navigation();
            }
        });
    }
}
