/*
 * Backs a quantity stepper for one row of a shared list. Each minus or plus press changes a
 * running count and writes it into the map at the index given at construction. It then passes the
 * whole list to the handler given at construction, so that handler sees every row.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;

import java.util.List;
import java.util.Map;

public class AcceptNumberViewModel extends BaseViewModel {
    private List<Object> items;
    private Handler handler;
    private int position;

    /**
     * Each press moves the count by exactly one and pushes it out at once. The count starts at 0
     * for each new instance and is not read from the item, and nothing here bounds it, so pressing
     * minus first stores -1.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_minus:
                quantity--;
                updateAcceptNumber(quantity, position);
                break;
            case R.id.btn_plus:
                quantity++;
                updateAcceptNumber(quantity, position);
                break;
        }
    }

    // Stores the new count on the item and hands the whole list to the handler
    private void updateAcceptNumber(int quantity, int position) {
        ((Map) items.get(position)).put("acceptNumber", quantity);
        Message message = new Message();
        message.what = 273;
        message.obj = items;
        // handleMessage is called directly instead of through sendMessage, so the handler's code
        // runs synchronously on the clicking thread and is not queued.
        handler.handleMessage(message);
    }

    private int quantity;

    public Counters counters;

    public ObservableField<String> firstText;
    public ObservableField<String> secondText;
    public ObservableField<String> thirdText;
    public ObservableField<String> fourthText;
    public ObservableField<String> fifthText;
    public ObservableField<String> sixthText;
    public ObservableField<String> seventhText;
    public ObservableField<String> eighthText;
    public ObservableField<String> ninthText;
    public ObservableField<String> tenthText;

    public ObservableField<Boolean> minusEnabled;
    public ObservableField<Boolean> plusEnabled;

    public static class Counters {
        public ObservableField<Integer> number1;
        public ObservableField<Integer> number2;
        public ObservableField<Integer> number3;
        public ObservableField<Integer> number4;
    }

    protected AcceptNumberViewModel(List<Object> items, Handler handler, int position) {
        super((Context) null);
        this.items = items;
        this.handler = handler;
        this.position = position;
    }

}
