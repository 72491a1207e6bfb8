/*
 * Exercises the bank-card binding screen that the ant wallet of user 13800000002 opens once a card
 * is bound. One test changes the bank, the area and the card number and checks the backend's
 * bankCards row afterwards. The other enters one bad field at a time and checks the error text
 * shown, while the saved card stays untouched. openBindBank is the shared entry point: it relies
 * on WalletTest.firstTab to reach the wallet tab and on WithdrawTest.started to find the intent.
 * It then waits until the bound card is shown before returning.
 */
package com.velroza.yxb.cash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.BankLocationInfo;
import com.velroza.yxb.biz.cash.activity.BankListActivity;
import com.velroza.yxb.biz.cash.activity.BindBankActivity;
import com.velroza.yxb.biz.cash.viewmodel.BindBankViewModel;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.home.fragment.AntWalletFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BindBankTest extends AppTestCase {

    /** The bind screen as the ant wallet of user 2 opens it ("更改银行卡"), with the bound card loaded. */
    static BindBankActivity openBindBank() throws Exception {
        signIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WalletTest.firstTab(main, AntWalletFragment.class);
        TextView bindButton = main.findViewById(R.id.tv_bind_bank);
        // The button reads "更改银行卡" only once the wallet has loaded the already bound card.
        waitFor(() -> "更改银行卡".equals(bindButton.getText().toString()));
        bindButton.performClick();
        // started drains the queue of started activities up to the first BindBankActivity intent,
        // skipping any other screens in between.
        BindBankActivity bind = Robolectric.buildActivity(BindBankActivity.class,
                WithdrawTest.started(BindBankActivity.class)).setup().get();
        EditText cardNo = bind.findViewById(R.id.et_bank_number);
        // The stored number 6217001234567888 is shown split into groups of four digits, which
        // proves the card has been loaded.
        waitFor(() -> "6217 0012 3456 7888".equals(cardNo.getText().toString()));
        return bind;
    }

    /**
     * Answers the first bankCards row of the user, or null if the user has none.
     */
    static JsonObject cardOf(int userId) {
        return row("bankCards", "userId", userId);
    }

    @Test
    public void changesTheBankCard() throws Exception {
        BindBankActivity bind = openBindBank();
        BindBankViewModel model = (BindBankViewModel) bind.getViewModel();
        assertEquals("中国建设银行", model.bankNameText.get());

        bind.findViewById(R.id.rl_bank).performClick();
        // The bank list screen is started for a result from the bind screen.
        Intent pick = WithdrawTest.started(BankListActivity.class);
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, pick).setup().get();
        RecyclerView list = WalletTest.find(banks.findViewById(android.R.id.content), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Advancing the main looper by 100 ms lets the list lay out its rows, so a view holder
        // exists for position 4, the fifth and last bank.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        // Robolectric does not pass the result between the two built activities itself, so the
        // picked bank's result intent is handed to the bind screen by hand.
        shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("招商银行", model.bankNameText.get());

        bind.findViewById(R.id.rl_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView places = picker.findViewById(R.id.address_list);
        waitFor(() -> places.getAdapter().getCount() == 2);
        // The area picker first lists two provinces. Tapping item 1 reloads the same list with
        // that province's cities, where 南京市 comes first, and a second tap on item 1 picks the
        // city.
        shadowOf(places).performItemClick(1);
        waitFor(() -> "南京市".equals(((BankLocationInfo) places.getAdapter().getItem(0)).getLocationName()));
        shadowOf(places).performItemClick(1);
        // The address text joins province and city, "江苏省" plus "苏州市".
        assertEquals("江苏省苏州市", model.addressText.get());

        EditText cardNo = bind.findViewById(R.id.et_bank_number);
        cardNo.setText("6225880112345678");
        // The field reformats as it is typed: 16 digits become four groups of four.
        assertEquals("6225 8801 1234 5678", cardNo.getText().toString());
        bind.findViewById(R.id.btn_confirm).performClick();
        waitFor(bind::isFinishing);

        // The saved row keeps the number without spaces and the city on its own, not the joined
        // address.
        JsonObject card = cardOf(2);
        assertEquals("6225880112345678", card.get("bankCardNo").getAsString());
        assertEquals("招商银行", card.get("bankName").getAsString());
        assertEquals("苏州市", card.get("cityName").getAsString());
    }

    @Test
    public void showsTheErrorOfAnEmptyOrMalformedField() throws Exception {
        BindBankActivity bind = openBindBank();
        BindBankViewModel model = (BindBankViewModel) bind.getViewModel();
        EditText idCard = bind.findViewById(R.id.et_person_id);
        EditText cardNo = bind.findViewById(R.id.et_bank_number);
        EditText branch = bind.findViewById(R.id.et_bank_location_name);
        // Each case gives the id card, the card number, the branch and the expected error. The ID
        // checks let 15 and 18 characters pass (the 18-character one ending in x) and reject 17.
        // An 8-digit card number is refused.
        String[][] cases = {
                {"", "6217001234567888", "杭州滨江支行", "请输入身份证号"},
                {"33010819900202111", "6217001234567888", "杭州滨江支行", "身份证号不正确"},
                {"33010819900202111x", "", "杭州滨江支行", "请输入银行卡号"},
                {"330108900202111", "6217001234567888", "", "请输入支行名称"},
                {"330108900202111", "62170012", "杭州滨江支行", "银行卡号不正确"},
        };
        for (String[] c : cases) {
            idCard.setText(c[0]);
            cardNo.setText(c[1]);
            branch.setText(c[2]);
            // Clearing the error first makes the wait below stop on this case's error, not on the
            // one left over from the case before.
            model.errorText.set(null);
            bind.findViewById(R.id.btn_confirm).performClick();
            waitFor(() -> model.errorText.get() != null);
            assertEquals(c[3], model.errorText.get());
            assertEquals(View.VISIBLE, (int) model.errorVisibility.get());
        }
        // No case reaches the backend: the bound card is unchanged and the screen stays open.
        assertEquals("6217001234567888", cardOf(2).get("bankCardNo").getAsString());
        assertEquals(false, bind.isFinishing());
    }
}
