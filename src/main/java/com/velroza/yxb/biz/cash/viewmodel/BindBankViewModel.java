/*
 * Drives the bind-bank-card screen. It takes the ID card, card number and branch EditTexts from
 * the data binding and exposes observable text, colour and hint-visibility fields for the bank row
 * and the area row. When the intent carries a positive "userid", it prefills everything from the
 * server. The bank choice comes back through onActivityResult and the area choice through the
 * picker dialog's listener; both store into plain fields and then call refreshViews to repaint the
 * rows. Confirm runs validateInput and then submitBind, and a successful reply broadcasts a local
 * refresh and closes the activity.
 */
package com.velroza.yxb.biz.cash.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.BindBankParamBean;
import com.velroza.yxb.bean.http.BindBankResult;
import com.velroza.yxb.biz.cash.activity.BankListActivity;
import com.velroza.yxb.biz.cash.service.CashService;
import com.velroza.yxb.databinding.CashBindCardBinding;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.BankAreaPickerDialog;

/**
 * 绑定银行卡ViewModel
 */

public class BindBankViewModel extends BaseViewModel {

    public TitleBarViewModel titleBar;

    public ObservableField<String> bankNameText = new ObservableField<>();
    /**
     * Java runs these initialisers after super(context) returns and before initialize(), so every
     * row starts in the hint colour until refreshViews sets it.
     */
    public ObservableField<Integer> bankNameColor = new ObservableField<>(context.getResources().getColor(R.color.input_text_hint));
    public ObservableField<Integer> bankNameHintVisibility = new ObservableField<>(View.VISIBLE);

    public ObservableField<String> addressText = new ObservableField<>();
    public ObservableField<Integer> addressColor = new ObservableField<>(context.getResources().getColor(R.color.input_text_hint));
    public ObservableField<Integer> addressHintVisibility = new ObservableField<>(View.VISIBLE);

    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableField<Integer> errorVisibility = new ObservableField<>(View.GONE);

    private String provinceCode;
    private String cityCode;

    private String bankName;
    private String bankCode;
    private String address;
    private BankAreaPickerDialog areaPicker;

    private int userId;
    private UserInfoPreference userInfoManager;
    private CashService cashService;

    /**
     * State shared by the card-number TextWatcher: previousText is captured before each edit,
     * currentText after it, and cursorPosition is where the caret should land once the formatted
     * text is written back.
     */
    private String previousText = "";
    private String currentText = "";
    private String formattedText = "";
    private int cursorPosition = 0;//光标位置
    /**
     * setText inside afterTextChanged re-enters the watcher, and this flag stops onTextChanged
     * from overwriting cursorPosition during those nested passes; it returns to true once a pass
     * sees equal before and after text.
     */
    private boolean ignoreTextChange = true;//用户输入时为true，格式化回写文本时为false

    EditText idCardInput;
    EditText bankCardInput;
    EditText branchInput;
    /**
     * refreshViews runs many times, so this flag keeps the formatter from being attached more than
     * once, which would stack watchers on the same field.
     */
    private boolean bankCardFormatterAdded = false;

    public BindBankViewModel(Context context, CashBindCardBinding binding) {
        super(context);
        idCardInput = binding.personIdEdit;
        bankCardInput = binding.bankNumberEdit;
        branchInput = binding.bankLocationNameEdit;
        initialize();
    }

    public void initialize() {
        userInfoManager = new UserInfoPreference(context);
        cashService = new CashService();

        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_cash_banks));

        // A missing "userid" extra defaults to 0, which skips the prefill below.
        if (getIntent() != null)
            userId = getIntent().getIntExtra("userid", 0);

        // This runs before loadBindInfo, so the formatter is already attached when the prefilled
        // card number is written into the field, and that number is grouped too.
        refreshViews();

        if (userId > 0)
            loadBindInfo(userId);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bank:
                // onActivityResult handles request code 1, the same value passed here.
                BankListActivity.start(context, 1);
                break;
            case R.id.rl_area:
                showAreaPicker();
                break;
            case R.id.btn_confirm:
                // validateInput shows its own message on failure, so only the passing case needs
                // to hide the error row here.
                if(validateInput()) {
                    errorVisibility.set(View.GONE);
                    submitBind();
                }
                break;
        }
    }

    /**
     * 获取绑定信息
     * @param user_id
     */
    private void loadBindInfo(int user_id) {
        // The callback sets both the observables and the backing fields (bankName, bankCode,
        // address, codes), because validateInput and submitBind read the fields, not the displayed
        // text.
        cashService.getBindBankInfo(user_id, new BaseObserver<BindBankParamBean>(this) {
            @Override
            public void onSuccess(BindBankParamBean data) {
                if (data != null) {
                    idCardInput.setText(data.getIdentityCardNo());
                    bankCardInput.setText(data.getBankCardNo());
                    bankNameText.set(data.getBankName());
                    bankName = data.getBankName();
                    bankCode = data.getBankCode();
                    bankNameColor.set(context.getResources().getColor(R.color.text_color));
                    bankNameHintVisibility.set(View.GONE);
                    // Province and city names are joined with no separator, and the same string is
                    // stored in address so validation treats the area as chosen.
                    addressText.set(data.getProvinceName() + data.getCityName());
                    address = data.getProvinceName() + data.getCityName();
                    addressColor.set(context.getResources().getColor(R.color.text_color));
                    addressHintVisibility.set(View.GONE);
                    provinceCode = data.getProvinceCode();
                    cityCode = data.getCityCode();
                    branchInput.setText(data.getBranchName());
                }
            }
        });
    }

    private void submitBind() {
        BindBankParamBean param = new BindBankParamBean();
        // The user id comes from stored user info, not from the intent's "userid".
        param.setUserId(userInfoManager.getUserInfo().getUserId());
        param.setIdentityCardNo(idCardInput.getText().toString());
        // Removes the spaces that the formatter inserts, so "1234 5678 90" is sent as
        // "1234567890".
        param.setBankCardNo(bankCardInput.getText().toString().replace(" ", ""));
        // validateInput has already required a non-empty bankName, so this observable holds the
        // bank name rather than the hint text.
        param.setBankName(bankNameText.get());
        param.setBankCode(bankCode);
        param.setProvinceCode(provinceCode);
        param.setCityCode(cityCode);
        param.setBranchName(branchInput.getText().toString());

        cashService.bindBank(param, new BaseObserver<BindBankResult>(this) {
            @Override
            public void onSuccess(BindBankResult result) {
                // Only ret 1 counts as success; any other value leaves the screen open with no
                // message.
                if (result.getRet() == 1) {
                    Toast.makeText(context, context.getString(R.string.string_cash_bank_bind_succeed), Toast.LENGTH_SHORT).show();
                    sendRefreshBroadcast(context);
                    finishActivity();
                }
            }

            @Override
            public void showError(int errorCode, String msg) {
                super.showError(errorCode, msg);
                // Besides the base handling, the server message is also shown in the inline error
                // row.
                errorText.set(msg);
                errorVisibility.set(View.VISIBLE);
            }
        });
    }

    private void showAreaPicker() {
        // The dialog is created once and reused; later opens only call updateIndicator before
        // showing it again.
        if (areaPicker == null) {
            areaPicker = new BankAreaPickerDialog(context, this);
            areaPicker.setSelectListener(new BankAreaPickerDialog.OnAddressSelectListener() {
                @Override
                public void onAddressSelected(int provinceId, int cityId, String address) {
                    // The numeric ids are turned into strings by concatenation, because the
                    // request bean takes string codes.
                    BindBankViewModel.this.provinceCode = "" + provinceId;
                    BindBankViewModel.this.cityCode = "" + cityId;
                    BindBankViewModel.this.address = address;
                    refreshViews();
                }
            });
        } else {
            areaPicker.updateIndicator();
        }
        areaPicker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the previous bank choice stays.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                bankCode = data.getStringExtra("bankid");
                bankName = data.getStringExtra("bank");
                bankNameText.set(bankName);
                break;
        }
        // refreshViews repaints both rows, so a newly picked bank switches from hint to value
        // styling.
        refreshViews();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown at a
     * time; bank and area are checked through their fields because the observables hold hint text
     * when those fields are empty.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(idCardInput.getText().toString())) {
            errorText.set(context.getString(R.string.string_cash_personid_str));
            errorVisibility.set(View.VISIBLE);
            return false;
        } else if (!isValidIdCard(idCardInput.getText().toString())) {
            errorText.set(context.getString(R.string.string_cash_personid_error_str));
            errorVisibility.set(View.VISIBLE);
            return false;
        } else if (TextUtils.isEmpty(bankCardInput.getText().toString())) {
            errorText.set(context.getString(R.string.string_cash_bank_account_str));
            errorVisibility.set(View.VISIBLE);
            return false;
        } else if (TextUtils.isEmpty(bankName)) {
            errorText.set(context.getString(R.string.string_cash_bank_str));
            errorVisibility.set(View.VISIBLE);
            return false;
        } else if (TextUtils.isEmpty(address)) {
            errorText.set(context.getString(R.string.string_cash_address_str));
            errorVisibility.set(View.VISIBLE);
            return false;
        } else if (TextUtils.isEmpty(branchInput.getText().toString())) {
            errorText.set(context.getString(R.string.string_cash_zhihang_str));
            errorVisibility.set(View.VISIBLE);
            return false;
        }

        return true;
    }

    private void refreshViews() {
        // The formatter is attached on the first call only, which comes from initialize.
        if (!bankCardFormatterAdded) {
            addBankCardFormatter(bankCardInput);
            bankCardFormatterAdded = true;
        }
        // An empty bankName shows the hint string in the hint colour; otherwise the name is shown
        // in the normal text colour. The address row below follows the same rule.
        if (TextUtils.isEmpty(bankName)) {
            bankNameHintVisibility.set(View.VISIBLE);
            bankNameText.set(context.getString(R.string.string_cash_kaihuyinhang));
            bankNameColor.set(context.getResources().getColor(R.color.input_text_hint));
        } else {
            bankNameHintVisibility.set(View.GONE);
            bankNameText.set(bankName);
            bankNameColor.set(context.getResources().getColor(R.color.text_color));
        }

        if (TextUtils.isEmpty(address)) {
            addressHintVisibility.set(View.VISIBLE);
            addressText.set(context.getString(R.string.string_cash_bind_card_bank_location));
            addressColor.set(context.getResources().getColor(R.color.input_text_hint));
        } else {
            addressHintVisibility.set(View.GONE);
            addressText.set(address);
            addressColor.set(context.getResources().getColor(R.color.text_color));
        }

    }

    public void addBankCardFormatter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                currentText = s.toString();

                if (ignoreTextChange) {
                    cursorPosition = editText.getSelectionStart();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formats only when the field is non-empty and the edit changed the text; any
                // other pass just re-arms ignoreTextChange.
                if (!"".equals(s.toString()) && s.toString() != null && !previousText.equals(currentText)) {
                    ignoreTextChange = false;
                    char[] beforeCharArray = s.toString().replace(" ", "").toCharArray();
                    formattedText = "";
                    // Puts a space after every fourth digit except after the last one, e.g.
                    // "1234567890" becomes "1234 5678 90", and "12345678" becomes "1234 5678" with
                    // no trailing space.
                    for (int i = 0; i < beforeCharArray.length; i++) {
                        formattedText = formattedText + beforeCharArray[i] + ((i + 1) % 4 == 0 && (i + 1) != beforeCharArray.length ? " " : "");
                    }

                    if (currentText.length() > previousText.length()) {
                        // On growth, for example when typing a fifth digit after "1234",
                        // currentText is "12345" with the cursor at 5; formattedText "1234 5" has
                        // length 6 = 5+1, so the cursor becomes 6-5+5 = 6, the end of the text.
                        if (formattedText.length() == cursorPosition + 1) {
                            cursorPosition = formattedText.length() - currentText.length() + cursorPosition;
                        }
                        // If the cursor sits on a group boundary with text after it, it steps past
                        // the inserted space.
                        cursorPosition = cursorPosition % 5 == 0 && formattedText.length() > cursorPosition + 1 ? cursorPosition + 1 : cursorPosition;
                    } else if (currentText.length() < previousText.length()) {
                        // A deletion that leaves the cursor just before a space in the middle of
                        // the text keeps its position.
                        if ((cursorPosition + 1) % 5 == 0 && cursorPosition > 0 && formattedText.length() > cursorPosition + 1) {

                        } else {
                            // Example: deleting the last digit of "1234 5" leaves currentText
                            // "1234 " with the cursor at 5; formattedText is "1234", so the cursor
                            // becomes 4-5+5 = 4, and no step follows because 4 is not greater than
                            // 5+1.
                            cursorPosition = formattedText.length() - currentText.length() + cursorPosition;
                            cursorPosition = currentText.length() % 5 == 0 && formattedText.length() > cursorPosition + 1 ? cursorPosition + 1 : cursorPosition;
                        }
                    }

                    editText.setText(formattedText);
                    editText.setSelection(cursorPosition);
                } else {
                    ignoreTextChange = true;
                }
            }
        });
    }


    /**
     * Accepts 15 digits, or 17 digits followed by a digit or X; upper-casing first means a
     * trailing lowercase x is accepted too.
     */
    public static boolean isValidIdCard(String string){
        String str = string.toUpperCase();
        String regex = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        if (str.matches(regex)) {
            return true;
        } else
            return false;
    }

    /**
     * Sends a local broadcast with action ACTION_ANT_REFRESH through LocalBroadcastManager, so
     * only receivers in this app process can get it.
     */
    public static void sendRefreshBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("ACTION_ANT_REFRESH");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
