/*
 * Holds the view references and the view-model variable for a bank-card binding screen, while all
 * binding logic lives in a subclass. The constructor receives every view already located by the
 * subclass and stores it in a public final field, so callers can reach the views directly after
 * inflation. The protected cashData field is the only mutable state: CashBindCardDetailBinding
 * writes it in setCashData and reads it on each binding pass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.cash.viewmodel.BindBankViewModel;
import com.velroza.yxb.widget.LineEditText;

/**
 * Abstract, so construction always goes through a subclass that supplies the view lookup array and
 * the executeBindings pass.
 */
public abstract class CashBindCardBinding extends ViewDataBinding {

    public final Button submitButton;
    public final LineEditText bankLocationNameEdit;
    public final LineEditText bankNumberEdit;
    public final LineEditText personIdEdit;
    public final ImageView personCardImage;
    public final ImageView personCardImage1;
    public final ImageView personCardImage2;
    public final ImageView personCardImage3;
    public final ImageView bankArrowImage;
    public final ImageView bankLocationImage;
    public final LayoutTitleBinding includeTitle;
    public final RelativeLayout bankLocationLayout;
    public final RelativeLayout bankLayout;
    public final TextView bankNameText;
    public final TextView cityText;
    public final TextView cityNameText;
    public final ImageView cityArrowImage;
    public final TextView bankLocationText;
    /**
     * Stays null until the subclass setter runs; the subclass checks for null before reading any
     * of its fields.
     */
    protected BindBankViewModel cashData;

    protected CashBindCardBinding(DataBindingComponent bindingComponent, View root, int localFieldId, Button submitButton,
            LineEditText bankLocationNameEdit, LineEditText bankNumberEdit, LineEditText personIdEdit,
            ImageView personCardImage, ImageView personCardImage1, ImageView personCardImage2,
            ImageView personCardImage3, ImageView bankArrowImage, ImageView bankLocationImage,
            LayoutTitleBinding includeTitle, RelativeLayout bankLocationLayout, RelativeLayout bankLayout,
            TextView bankNameText, TextView cityText, TextView cityNameText, ImageView cityArrowImage,
            TextView bankLocationText) {
        // The third argument goes to ViewDataBinding unchanged; the detail subclass passes 9, one
        // for each observable slot (0 to 8) it handles in onFieldChange.
        super(bindingComponent, root, localFieldId);
        this.submitButton = submitButton;
        this.bankLocationNameEdit = bankLocationNameEdit;
        this.bankNumberEdit = bankNumberEdit;
        this.personIdEdit = personIdEdit;
        this.personCardImage = personCardImage;
        this.personCardImage1 = personCardImage1;
        this.personCardImage2 = personCardImage2;
        this.personCardImage3 = personCardImage3;
        this.bankArrowImage = bankArrowImage;
        this.bankLocationImage = bankLocationImage;
        this.includeTitle = includeTitle;
        // Marks the included title binding as a child of this one, so the library treats it as
        // part of this binding rather than as a separate root; it must follow the assignment
        // because it reads the field.
        setContainedBinding(this.includeTitle);
        this.bankLocationLayout = bankLocationLayout;
        this.bankLayout = bankLayout;
        this.bankNameText = bankNameText;
        this.cityText = cityText;
        this.cityNameText = cityNameText;
        this.cityArrowImage = cityArrowImage;
        this.bankLocationText = bankLocationText;
    }
}
