/*
 * Binds a member management screen to a MemberDetailViewModel and a TitleViewModel. The member
 * model supplies a click handler for the four buttons, a profile model for the included
 * personal-info layout, and an observable status text shown on the first button. The title model
 * goes to an included white title bar. Setters and the single observed field each set one dirty
 * bit: 0x4 member, 0x2 item, 0x1 status text and 0x8 full. executeBindings writes only the views
 * whose mask matches. Invalidation and pending checks cascade into both included bindings, which
 * run at the end of every pass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberDetailViewModel;
import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.ui.core.TitleViewModel;

/**
 * Generated Databinding class
 */
public class MemberManageBinding2 extends MemberButtonsBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final TitleWhiteBinding titleBinding;
    private final AbstractMessageItemBinding personalInfoBinding;
    private long mDirtyFlags = -1;
    /**
     * Created lazily and reused across passes; it forwards clicks to the MemberDetailViewModel it
     * was last given.
     */
    private ClickHandler clickHandler;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the content layout, includes the title and personal-info layouts, whose bindings
        // land in slots 6 and 7.
        sIncludes.setIncludes(1, new String[]{"layout_title_white", "home_head_personal_info"},
                new int[]{6, 7}, new int[]{R.layout.layout_title_white, R.layout.home_head_personal_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 8);
    }

    /**
     * 构造器
     *
     * @param bindingComponent bindingComponent
     * @param root             root view
     */
    public MemberManageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * 构造方法
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     * @param bindings         view
     */
    private MemberManageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed as thirdButton and slot 4 as fourthButton, so slot numbers do not
        // follow the button order.
        super(bindingComponent,
                root,
                1,
                (android.widget.Button) bindings[2],
                (android.widget.Button) bindings[3],
                (Button) bindings[5],
                (android.widget.Button) bindings[4],
                (android.widget.FrameLayout) bindings[8]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleBinding = (TitleWhiteBinding) bindings[6];
        // Registers each included binding as a child of this one so its lifecycle follows this
        // binding.
        setContainedBinding(this.titleBinding);
        this.personalInfoBinding = (AbstractMessageItemBinding) bindings[7];
        setContainedBinding(this.personalInfoBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask used by executeBindings (0xd, 0xc and 0xa), so a full pass
            // rewrites all bound views.
            mDirtyFlags = 0x8;
        }
        // Included bindings keep their own flags and are invalidated one by one.
        titleBinding.invalidateAll();
        personalInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (personalInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 selects the title model and 17 the member model; any other id returns
        // false.
        if (4 == variableId) {
            setItem((TitleViewModel) variable);
        } else if (17 == variableId) {
            setMemberInfo((MemberDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(TitleViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setMemberInfo(MemberDetailViewModel memberInfo) {
        this.memberInfo = memberInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMemberName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMemberName(ObservableField<String> memberName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleViewModel item = this.item;
        String memberNameGet = null;
        android.view.View.OnClickListener memberInfoOnClickAndroidViewViewOnClickListenerNull = null;
        MessageViewModel memberInfoProfile = null;
        MemberDetailViewModel memberInfo = this.memberInfo;
        ObservableField<String> memberName = null;
        ClickHandler memberInfoOnClickAndroidViewViewOnClickListener = null;

        // 0xd is made up of 0x8 full, 0x4 member and 0x1 status text. A status change alone (0x1)
        // skips the inner click and profile block and only re-reads the text.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                if (memberInfo != null) {
                    memberInfoProfile = memberInfo.profile;

                    // Reused so that rebinds do not allocate a new listener; only its target model
                    // changes.
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                    }
                    clickHandler.setMemberInfo(memberInfo);
                }
                memberInfoOnClickAndroidViewViewOnClickListener = clickHandler;
                // With no member model the buttons get a null listener, so a handler left over
                // from an earlier model is never installed.
                memberInfoOnClickAndroidViewViewOnClickListenerNull = (memberInfo) == null ? null : memberInfoOnClickAndroidViewViewOnClickListener;
            }
            // Runs on 0x1 as well as 0xc so that a status change re-reads statusText. A null model
            // registers null, which empties slot 0.
            if (memberInfo != null) {
                // read memberInfo.statusText
                memberName = memberInfo.statusText;
            }
            updateRegistration(0, memberName);


            if (memberName != null) {
                // read memberInfo.statusText.get()
                memberNameGet = memberName.get();
            }
        }
        // Listeners and the profile model are reassigned only on a new member model or a full
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            this.firstButton.setOnClickListener(memberInfoOnClickAndroidViewViewOnClickListenerNull);
            this.secondButton.setOnClickListener(memberInfoOnClickAndroidViewViewOnClickListenerNull);
            this.thirdButton.setOnClickListener(memberInfoOnClickAndroidViewViewOnClickListenerNull);
            this.fourthButton.setOnClickListener(memberInfoOnClickAndroidViewViewOnClickListenerNull);
            this.personalInfoBinding.setViewModel(memberInfoProfile);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The status text replaces the first button's label whenever the text or the model
            // changes.
            TextViewBindingAdapter.setText(this.firstButton, memberNameGet);
        }
        // 0xa combines 0x8 full and 0x2 item.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleBinding.setViewModel(item);
        }
        // Included bindings run after this binding has handed them their models.
        executeBindingsOn(titleBinding);
        executeBindingsOn(personalInfoBinding);
    }

    /**
     * Adapts the model's onClick method to View.OnClickListener.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private MemberDetailViewModel memberInfo;

        public ClickHandler setMemberInfo(MemberDetailViewModel value) {
            this.memberInfo = value;
            // A null result lets a caller treat a missing model as no listener; executeBindings
            // ignores the result and checks memberInfo itself.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on memberInfo being set, which holds because executeBindings installs this
            // handler only after setMemberInfo has been called with a non-null model.
            this.memberInfo.onClick(view);
        }
    }
}
