/*
 * Binds a ShareViewModel to a settings screen. Its shareVisibility sets personalInfoLayout's
 * visibility, its balance becomes versionView's text, and its toolbar goes to the included header
 * binding. The view model setter and the registered observable fields OR bits into dirtyFlags, and
 * executeBindings() takes and clears those bits under the lock. It then updates only the views
 * whose masks match and finishes by running the header binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.personalcenter.password.ShareViewModel;
import com.velroza.yxb.ui.core.MessageViewModel;

/**
 * dirtyFlags bits: 0x1 is slot 0, 0x2 is slot 1, 0x4 is slot 2, 0x8 is the view model and 0x10 is
 * a full rebind from invalidateAll().
 */
public class SettingsBinding extends SettingsBindingBase {

	private static final IncludedLayouts sIncludes = new IncludedLayouts(
			11);
	/**
	 * Views with ids are mapped to array indices 5 to 10 and reach the base class through the
	 * constructor.
	 */
	private static final SparseIntArray sViewsWithIds;

	// views
	private final RelativeLayout rootLayout;

	private long dirtyFlags = -1;

	private final TextView versionView;

	static {
		// Parent index 1 hosts the header include, which is stored at index 4 of the 11-entry
		// array.
		sIncludes.setIncludes(1,
				new String[] { "home_head_personal_info" }, new int[] { 4 },
				new int[] { R.layout.home_head_personal_info });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.to_share_tv, 5);
		sViewsWithIds.put(R.id.personal_info_linear, 6);
		sViewsWithIds.put(R.id.line1, 7);
		sViewsWithIds.put(R.id.safety_center_linear, 8);
		sViewsWithIds.put(R.id.line2, 9);
		sViewsWithIds.put(R.id.about_us_linear, 10);
	}

	public SettingsBinding(DataBindingComponent bindingComponent,
			View view) {
		this(
				bindingComponent,
				view,
				mapBindings(bindingComponent, view, 11,
						sIncludes, sViewsWithIds));
	}

	private SettingsBinding(DataBindingComponent bindingComponent,
			View view, Object[] bindings) {
		// The local field count of 3 covers slots 0 to 2 in onFieldChange.
		super(bindingComponent, view, 3,
				(LinearLayout) bindings[10],
				(LinearLayout) bindings[2],
				(ImageView) bindings[7],
				(ImageView) bindings[9],
				(AbstractMessageItemBinding) bindings[4],
				(LinearLayout) bindings[6],
				(LinearLayout) bindings[1],
				(LinearLayout) bindings[8],
				(TextView) bindings[5]);
		// Only views at indices 0 to 3 have their tag cleared here. Through the base constructor's
		// parameter order, personalInfoLayout is bindings[2] and logoutLayout is bindings[1].
		this.personalInfoLayout.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.versionView = (TextView) bindings[3];
		this.versionView.setTag(null);
		this.logoutLayout.setTag(null);
		setRootTag(view);
		// This call comes last, because invalidateAll() calls headPersonalInfo.invalidateAll().
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x10 is in every mask in executeBindings(), so this bit alone rebinds everything.
			dirtyFlags = 0x10;
		}
		headPersonalInfo.invalidateAll();
		requestRebind();
	}

	/**
	 * Pending if this binding's own flags are set or if the included header still has work.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (headPersonalInfo.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (17 == variableId) {
			setPersonalCenterViewModel((ShareViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * A null view model is accepted. The next pass then gives personalInfoLayout visibility 0,
	 * clears versionView's text and hands the header a null view model.
	 */
	public void setPersonalCenterViewModel(
			ShareViewModel PersonalCenterViewModel) {
		this.personalCenterViewModel = PersonalCenterViewModel;
		synchronized (this) {
			dirtyFlags |= 0x8;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId,
			Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onVisibilityChanged(
					(ObservableField<Integer>) object, fieldId);
		case 1:
			return onTitleChanged(
					(ObservableField<String>) object, fieldId);
		case 2:
			return onHeadChanged(
					(AbstractMessageItemBinding) object,
					fieldId);
		}
		return false;
	}

	private boolean onVisibilityChanged(
			ObservableField<Integer> visibilityField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}

	private boolean onTitleChanged(
			ObservableField<String> titleField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}

	private boolean onHeadChanged(
			AbstractMessageItemBinding Head, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableField<String> title = null;
		MessageViewModel headToolbar = null;
		int personalInfoLayoutVisibility = 0;
		ObservableField<Integer> visibility = null;
		ShareViewModel PersonalCenterViewModel = this.personalCenterViewModel;
		String titleVersion = null;
		if ((dirtyFlags & 0x1b) != 0) {
			if ((dirtyFlags & 0x19) != 0) {
				visibility = PersonalCenterViewModel != null ? PersonalCenterViewModel.shareVisibility
						: null;
				// updateRegistration moves slot 0's listener onto the current field, so a later
				// change sets bit 0x1.
				updateRegistration(0, visibility);
				// safeUnbox turns a null Integer into 0. Example: a field holding 8 (View.GONE)
				// hides the layout, while a null field or null view model yields 0 and shows it.
				personalInfoLayoutVisibility = safeUnbox(visibility != null ? visibility
						.get() : null);
			}
			if ((dirtyFlags & 0x1a) != 0) {
				title = PersonalCenterViewModel != null ? PersonalCenterViewModel.balance
						: null;
				updateRegistration(1, title);
				titleVersion = title != null ? title.get() : null;
			}
			if ((dirtyFlags & 0x18) != 0) {
				// toolbar is read without registering a slot. Replacing it on the view model sets
				// no bit; only a new view model or invalidateAll() rebinds it.
				headToolbar = PersonalCenterViewModel != null ? PersonalCenterViewModel.toolbar
						: null;
			}
		}
		if ((dirtyFlags & 0x19) != 0) {
			this.personalInfoLayout
					.setVisibility(personalInfoLayoutVisibility);
		}
		if ((dirtyFlags & 0x1a) != 0) {
			TextViewBindingAdapter.setText(this.versionView, titleVersion);
		}
		if ((dirtyFlags & 0x18) != 0) {
			// The header gets its view model before executeBindingsOn so it binds that value in
			// this pass.
			this.headPersonalInfo.setViewModel(headToolbar);
		}
		executeBindingsOn(this.headPersonalInfo);
	}

}
