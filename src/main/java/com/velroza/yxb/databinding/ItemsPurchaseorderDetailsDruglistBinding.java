/*
 * Gives an adapter direct references to the fourteen child views of a purchase-order drug row,
 * found by id, plus the root. No variables or observed fields are declared, so the binding keeps
 * no dirty state and its bind pass writes nothing. Text, images and visibility all come from
 * whoever holds the fields.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;

/**
 * Finds the views of one drug row of a purchase order (items_purchaseorder_details_druglist).
 * DrugListAdapter fills them.
 */
public class ItemsPurchaseorderDetailsDruglistBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a fixed slot of the bindings array. The slot numbers must agree with the
     * casts in the private constructor, or the cast there fails with a ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_purchase_drug_pic, 1);
        sViewsWithIds.put(R.id.tv_durg_name, 2);
        sViewsWithIds.put(R.id.activte_img, 3);
        sViewsWithIds.put(R.id.tv_durg_money_odPrice, 4);
        sViewsWithIds.put(R.id.tv_durg_pemoney, 5);
        sViewsWithIds.put(R.id.tv_durg_company, 6);
        sViewsWithIds.put(R.id.tv_durg_stand, 7);
        sViewsWithIds.put(R.id.tv_number, 8);
        sViewsWithIds.put(R.id.send_take_relative, 9);
        sViewsWithIds.put(R.id.tv_send_number, 10);
        sViewsWithIds.put(R.id.tv_take_number, 11);
        sViewsWithIds.put(R.id.pact_image, 12);
        sViewsWithIds.put(R.id.pact_tv, 13);
        sViewsWithIds.put(R.id.gift_linear, 14);
    }

    public final ImageView ivPurchaseDrugPic;
    public final TextView tvDurgName;
    public final ImageView activteImg;
    public final TextView tvDurgMoneyOdPrice;
    public final TextView tvDurgPemoney;
    public final TextView tvDurgCompany;
    public final TextView tvDurgStand;
    public final TextView tvNumber;
    public final RelativeLayout sendTakeRelative;
    public final TextView tvSendNumber;
    public final TextView tvTakeNumber;
    public final ImageView pactImage;
    public final TextView pactTv;
    public final LinearLayout giftLinear;
    private final LinearLayout rootLayout;

    public ItemsPurchaseorderDetailsDruglistBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: slot 0 is the root, found by its binding tag, and slots 1 to 14 come from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemsPurchaseorderDetailsDruglistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing in this row is watched.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is tagged; the id-mapped children have no binding tag to clear.
        this.rootLayout.setTag(null);
        this.ivPurchaseDrugPic = (ImageView) bindings[1];
        this.tvDurgName = (TextView) bindings[2];
        this.activteImg = (ImageView) bindings[3];
        this.tvDurgMoneyOdPrice = (TextView) bindings[4];
        this.tvDurgPemoney = (TextView) bindings[5];
        this.tvDurgCompany = (TextView) bindings[6];
        this.tvDurgStand = (TextView) bindings[7];
        this.tvNumber = (TextView) bindings[8];
        this.sendTakeRelative = (RelativeLayout) bindings[9];
        this.tvSendNumber = (TextView) bindings[10];
        this.tvTakeNumber = (TextView) bindings[11];
        this.pactImage = (ImageView) bindings[12];
        this.pactTv = (TextView) bindings[13];
        this.giftLinear = (LinearLayout) bindings[14];
        setRootTag(root);
        // Called as part of the usual constructor sequence, but the override below does nothing
        // and requests no rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No variables: nothing to bind.
    }

    @Override
    public boolean hasPendingBindings() {
        // With no dirty state, pending is always false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so no layout variable can be set through the generic path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
