/*
 * BaseQuickAdapter over PayRecord entries. bindRecord fills each cash_item_withdrawal row with the
 * receipt number, the creation time and the formatted total amount. formatTime is static, so it
 * can be used without an adapter.
 */
package com.velroza.yxb.biz.cash.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.PayRecord;
import com.velroza.yxb.widget.PriceView;
import com.sollavex.kkmy.util.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WithDrawalListAdapter extends BaseQuickAdapter<PayRecord, BaseViewHolder> {
    private MoneyFormatter amountFormatter = MoneyFormatter.getInstance(1);
    public WithDrawalListAdapter(Context context,List<PayRecord> records) {
        super(R.layout.cash_item_withdrawal, records);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayRecord payRecord) {
        bindRecord(holder,payRecord);
    }

    protected void bindRecord(BaseViewHolder holder,PayRecord record) {
        TextView idText = (TextView) holder.getView(R.id.tv_withdrawal_id);
        TextView timeText = (TextView) holder.getView(R.id.tv_withdrawal_time);
        PriceView priceView = (PriceView) holder.getView(R.id.pv_price);

        idText.setText(record.getReceiptSn());
        timeText.setText(formatTime(record.getCreateTime()));
        // Concatenating with an empty string turns whatever format returns into a String for
        // setPrice.
        priceView.setPrice(""+amountFormatter.format(record.getTotalAmount()));
    }

    /**
     * time is read as epoch milliseconds and printed in the device's default time zone, so 0
     * becomes 1970-01-01 00:00:00 in UTC. A new SimpleDateFormat on each call means no instance is
     * shared between threads.
     */
    public static String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = sdf.format(new Date(time));
        return timeStr ;
    }
}
