/*
 * Holds the typed view references for a card-binding form and the EnterpriseInfoViewModel it
 * displays, leaving observation and data flow to a subclass. The protected constructor receives
 * every view already located by its caller and stores each in a final public field. It also makes
 * the included title binding a child of this one. Dirty bits, listeners and text updates are not
 * kept here; this class only fixes which views exist and their types.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.tibao.enterprise.EnterpriseInfoViewModel;
import com.velroza.yxb.widget.LineEditText;

public abstract class CashBindCardBaseBinding extends ViewDataBinding {

    public final Button submitButton;
    public final LineEditText bankCardEdit;
    public final EditText phoneEdit;
    public final LineEditText contactEdit;
    public final EditText addressEdit;
    public final LineEditText numberEdit;
    public final ImageView bankArrowIcon;
    public final ImageView bankLocationIcon;
    public final ImageView contactIcon;
    public final ImageView contactPhoneIcon;
    public final ImageView enterpriseAddressIcon;
    public final ImageView enterpriseNameIcon;
    public final ImageView enterpriseNumberIcon;
    public final ImageView personCardIcon;
    public final LayoutTitleBinding titleLayout;
    public final RelativeLayout bankRowLayout;
    public final RelativeLayout enterpriseRowLayout;
    public final TextView contactText;
    public final TextView contactPhoneText;
    /**
     * Protected so a subclass setter can assign it; nothing in this class reads it, and it stays
     * null until assigned.
     */
    protected EnterpriseInfoViewModel viewModel;

    /**
     * Views must be passed in exactly this parameter order; several share a type, so a shifted
     * argument compiles and binds the wrong view. localFieldCount goes to ViewDataBinding and sets
     * how many observed objects it can track.
     */
    protected CashBindCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      Button submitButton, LineEditText bankCardEdit, EditText phoneEdit, LineEditText contactEdit, EditText addressEdit, LineEditText numberEdit, ImageView bankArrowIcon, ImageView bankLocationIcon, ImageView contactIcon, ImageView contactPhoneIcon, ImageView enterpriseAddressIcon, ImageView enterpriseNameIcon, ImageView enterpriseNumberIcon, ImageView personCardIcon, LayoutTitleBinding titleLayout, RelativeLayout bankRowLayout, RelativeLayout enterpriseRowLayout, TextView contactText, TextView contactPhoneText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.bankCardEdit = bankCardEdit;
        this.phoneEdit = phoneEdit;
        this.contactEdit = contactEdit;
        this.addressEdit = addressEdit;
        this.numberEdit = numberEdit;
        this.bankArrowIcon = bankArrowIcon;
        this.bankLocationIcon = bankLocationIcon;
        this.contactIcon = contactIcon;
        this.contactPhoneIcon = contactPhoneIcon;
        this.enterpriseAddressIcon = enterpriseAddressIcon;
        this.enterpriseNameIcon = enterpriseNameIcon;
        this.enterpriseNumberIcon = enterpriseNumberIcon;
        this.personCardIcon = personCardIcon;
        this.titleLayout = titleLayout;
        // Links the title binding to this one as its container, so rebind requests raised by the
        // title binding are forwarded to this binding rather than scheduled on their own.
        setContainedBinding(this.titleLayout);
        this.bankRowLayout = bankRowLayout;
        this.enterpriseRowLayout = enterpriseRowLayout;
        this.contactText = contactText;
        this.contactPhoneText = contactPhoneText;
    }
}
