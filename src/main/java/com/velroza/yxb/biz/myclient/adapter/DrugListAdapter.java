/*
 * Binds the drug lines of an order to list rows. Each row shows the picture, name, manufacturer,
 * specification, quantity, a promotion icon, prices, optional shipped and accepted counts, and a
 * label chosen by the drug's pact type. getView reuses a recycled row through the DrugViewHolder
 * kept in its tag, fills it from the DrugInfo at that position and passes pricing to bindPrice.
 * promoType and displayMode are fixed at construction and apply the same way to every row, while
 * the pact label varies per drug.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.NewOrderDetailsResult.DrugInfo;
import com.velroza.yxb.image.ImageHelper;
import com.sollavex.kkmy.util.MoneyFormatter;

import java.util.List;

public class DrugListAdapter extends BaseAdapter {

    private Context context;
    private List<DrugInfo> drugs;
    /**
     * One code for the whole list: getView shows a matching icon for 1, 5 or 13 and hides the icon
     * for any other value.
     */
    private int promoType;
    /**
     * When 1, the shipped and accepted counts block is hidden on every row; any other value shows
     * it.
     */
    private int displayMode;
    private ImageHelper imageLoader;
    private MoneyFormatter priceFormatter;

    public DrugListAdapter(Context context, List<DrugInfo> drugs, int promoType, int displayMode) {
        super();
        this.context = context;
        this.drugs = drugs;
        this.promoType = promoType;
        this.displayMode = displayMode;
        imageLoader = new ImageHelper(context);
        // One formatter is shared by all rows and is used only in bindPrice for both prices.
        priceFormatter = MoneyFormatter.getInstance(1);
    }

    @Override
    public int getCount() {
        return drugs.size();
    }

    @Override
    public Object getItem(int position) {
        return drugs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrugViewHolder viewHolder;
        View view = convertView;
        // Child views are looked up once per new row. A recycled row reuses the holder from its
        // tag, so each field below must be set on every bind or values from the item it showed
        // before would remain.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.items_purchaseorder_details_druglist, null);
            viewHolder = new DrugViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (DrugViewHolder) view.getTag();
        }

        DrugInfo item = drugs.get(position);
        // A null entry leaves the recycled row showing whatever it last held.
        if (item != null) {
            imageLoader.displayImage(item.getGoodsDefaultPic(), viewHolder.thumb, R.drawable.mph_default_pic);
            viewHolder.nameText.setText(item.getOdName());
            viewHolder.manufacturerText.setText(item.getOdManufacture());
            viewHolder.specText.setText(item.getOdSpecifications());
            // For example, a quantity of 3 shows as "×3".
            viewHolder.quantityText.setText("×" + item.getOdNumber());

            // 1:团购 5:预售 13:积采
            if (promoType == 1) {
                viewHolder.promoIcon.setVisibility(View.VISIBLE);
                viewHolder.promoIcon.setImageResource(R.drawable.tuan_icon); // 图标：团购icon
            } else if (promoType == 5) {
                viewHolder.promoIcon.setVisibility(View.VISIBLE);
                viewHolder.promoIcon.setImageResource(R.drawable.pre_sale_icon); // 图标：预售icon
            } else if (promoType == 13) {
                viewHolder.promoIcon.setVisibility(View.VISIBLE);
                viewHolder.promoIcon.setImageResource(R.drawable.ji_cai_icon); // 图标：积采icon
            } else {
                // Hiding the icon here stops a recycled row from keeping an icon it showed before.
                viewHolder.promoIcon.setVisibility(View.GONE);
            }
            bindPrice(item, viewHolder);

            if(displayMode == 1) {
                viewHolder.shipmentLayout.setVisibility(View.GONE);
            } else {
                viewHolder.shipmentLayout.setVisibility(View.VISIBLE);
                // Counts are turned into strings by concatenation, because passing an int to
                // setText would treat it as a resource id.
                viewHolder.sendNumberText.setText(item.getOdSendNumber() + "");
                viewHolder.takeNumberText.setText(item.getOdAcceptNumber() + "");
            }
            // Pact types 1 to 5 each show the gift layout with their own label drawable as
            // background; any other value hides the layout.
            switch (item.getPactType()) {
                case 1:
                    viewHolder.giftLayout.setVisibility(View.VISIBLE);
                    viewHolder.pactImage.setBackgroundResource(R.drawable.procure_label_reduce);
                    break;
                case 2:
                    viewHolder.giftLayout.setVisibility(View.VISIBLE);
                    viewHolder.pactImage.setBackgroundResource(R.drawable.procure_label_shaopgive);
                    break;
                case 3:
                    viewHolder.giftLayout.setVisibility(View.VISIBLE);
                    viewHolder.pactImage.setBackgroundResource(R.drawable.procure_label_satisfygive);
                    break;
                case 4:
                    viewHolder.giftLayout.setVisibility(View.VISIBLE);
                    viewHolder.pactImage.setBackgroundResource(R.drawable.procure_label_asale);
                    break;
                case 5:
                    viewHolder.giftLayout.setVisibility(View.VISIBLE);
                    viewHolder.pactImage.setBackgroundResource(R.drawable.procure_label_seckill);
                    break;
                default:
                    viewHolder.giftLayout.setVisibility(View.GONE);
                    break;
            }
        }
        return view;
    }

    /**
     * If both prices are zero or below, both texts are hidden. Otherwise the pre-price is shown
     * only when it is strictly greater than the price. Pre-price 12.5 with price 10 shows both; 10
     * with 10, or 0 with 8, shows only the price. Pre-price 5 with price 0 also shows both.
     */
    private void bindPrice(DrugInfo d, DrugViewHolder viewHolder) {

        if (d.getOdPrePrice() > 0 || d.getOdPrice() > 0) {
            if (d.getOdPrePrice() <= d.getOdPrice()) {
                viewHolder.prePriceText.setVisibility(View.GONE); // 原价不高于现价，则不显示原价，只显示现价
                viewHolder.priceText.setVisibility(View.VISIBLE);
                viewHolder.priceText.setText(priceFormatter.format(d.getOdPrice()));
            } else {
                viewHolder.prePriceText.setVisibility(View.VISIBLE);
                viewHolder.priceText.setVisibility(View.VISIBLE);
                viewHolder.prePriceText.setText(priceFormatter.format(d.getOdPrePrice()));
                viewHolder.priceText.setText(priceFormatter.format(d.getOdPrice()));
            }
        } else {
            viewHolder.prePriceText.setVisibility(View.GONE);
            viewHolder.priceText.setVisibility(View.GONE);
        }

        // 设置删除线
        viewHolder.prePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Caches the child views of one inflated row so that binding needs no repeated findViewById
     * calls.
     */
    class DrugViewHolder {

        private ImageView thumb;
        private TextView nameText;
        private ImageView promoIcon;  // 促销图标
        private TextView priceText;
        private TextView prePriceText;
        private TextView manufacturerText;
        private TextView quantityText;
        private RelativeLayout shipmentLayout;
        private TextView specText;
        private TextView sendNumberText;
        private TextView takeNumberText;
        private ImageView pactImage;
        private TextView pactText;
        private LinearLayout giftLayout;

        public DrugViewHolder(View v) {
            super();
            thumb = (ImageView) v.findViewById(R.id.iv_purchase_drug_pic);
            nameText = (TextView) v.findViewById(R.id.tv_durg_name);
            promoIcon = (ImageView) v.findViewById(R.id.activte_img);
            priceText = (TextView) v.findViewById(R.id.tv_durg_money_odPrice);
            prePriceText = (TextView) v.findViewById(R.id.tv_durg_pemoney);
            manufacturerText = (TextView) v.findViewById(R.id.tv_durg_company);
            quantityText = (TextView) v.findViewById(R.id.tv_number);
            shipmentLayout = (RelativeLayout) v.findViewById(R.id.send_take_relative);
            specText = (TextView) v.findViewById(R.id.tv_durg_stand);
            sendNumberText = (TextView) v.findViewById(R.id.tv_send_number);
            takeNumberText = (TextView) v.findViewById(R.id.tv_take_number);
            pactImage = (ImageView) v.findViewById(R.id.pact_image);
            pactText = (TextView) v.findViewById(R.id.pact_tv);
            giftLayout = (LinearLayout) v.findViewById(R.id.gift_linear);
        }
    }

}
