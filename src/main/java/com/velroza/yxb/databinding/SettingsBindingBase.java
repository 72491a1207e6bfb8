/*
 * Declares the settings screen's view fields and the ShareViewModel variable that SettingsBinding
 * fills and binds. The constructor stores the views passed positionally by the subclass and
 * registers the header as a contained binding before the subclass's own constructor code runs.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.personalcenter.password.ShareViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {

	public final LinearLayout aboutUsLayout;
	public final AbstractMessageItemBinding headPersonalInfo;
	public final LinearLayout logoutLayout;
	public final LinearLayout personalInfoContainer;
	public final LinearLayout personalInfoLayout;
	public final LinearLayout safetyCenterLayout;
	public final ImageView safetyIcon;
	public final ImageView toShareIcon;
	public final TextView toShareText;
	/**
	 * Written by the subclass's setter and read in its executeBindings(); null means no view
	 * model.
	 */
	protected ShareViewModel personalCenterViewModel;

	/**
	 * The parameter order differs from the field order, and SettingsBinding passes its array
	 * entries in exactly this order.
	 */
	protected SettingsBindingBase(DataBindingComponent bindingComponent,
			View root_, int localFieldCount, LinearLayout aboutUsLayout,
			LinearLayout personalInfoLayout, ImageView toShareIcon,
			ImageView safetyIcon,
			AbstractMessageItemBinding headPersonalInfo,
			LinearLayout personalInfoContainer,
			LinearLayout logoutLayout, LinearLayout safetyCenterLayout,
			TextView toShareText) {
		super(bindingComponent, root_, localFieldCount);
		this.aboutUsLayout = aboutUsLayout;
		this.personalInfoLayout = personalInfoLayout;
		this.toShareIcon = toShareIcon;
		this.safetyIcon = safetyIcon;
		this.headPersonalInfo = headPersonalInfo;
		setContainedBinding(this.headPersonalInfo);
		this.personalInfoContainer = personalInfoContainer;
		this.logoutLayout = logoutLayout;
		this.safetyCenterLayout = safetyCenterLayout;
		this.toShareText = toShareText;
	}
}
