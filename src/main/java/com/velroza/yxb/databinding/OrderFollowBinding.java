/*
 * Setting the view model, or a change to its order number field, marks dirty bits and requests a
 * rebind. executeBindings then re-registers the order number field, copies its value into the text
 * view and passes the toolbar to the included title binding. It then runs that include's own
 * bindings. The log list view is only exposed as a field and gets no binding here.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollavex.kkmy.widget.MyListView;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.myclient.viewmodel.OrderFollowViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Binding of myclient_activity_order_follow: the title include driven by the view model's
 * toolbar, the order number text and the log list that OrderFollowViewModel fills. Dirty bits:
 * 0x1 title include, 0x2 order number text, 0x4 view model, 0x8 full rebind.
 */
public class OrderFollowBinding extends ViewDataBinding {

    /**
     * Four slots: 0 the root, 1 the order number text, 2 the included title, 3 the log list.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = null;
    }

    public final MyListView logListView;
    public final LayoutTitleBinding titleLayout;
    private final LinearLayout rootLayout;
    private final TextView orderNoView;

    protected OrderFollowViewModel viewModel;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with the full-rebind
     * bit.
     */
    private long dirtyFlags = -1;

    public OrderFollowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the four slots listed for sIncludes, building the title include's
        // binding into slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the title include, 1 the order number text.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNoView = (TextView) bindings[1];
        this.orderNoView.setTag(null);
        this.titleLayout = (LayoutTitleBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        this.logListView = (MyListView) bindings[3];
        this.logListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate clears any other bits; 0x8 alone satisfies both masks in
            // executeBindings.
            dirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work of the include counts as pending for this binding too.
        return titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the view model's variable id; anything else is reported as not handled.
        if (17 == variableId) {
            setViewModel((OrderFollowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OrderFollowViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (field id 0) of an observed field mark a bit; other changes
        // return false and schedule nothing.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                // True makes the base class request a rebind.
                return true;
            case 1:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and reset under the lock, so later changes are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderFollowViewModel viewModel = this.viewModel;
        TitleBarViewModel toolbar = null;
        ObservableField<String> orderNoText = null;
        String orderNo = null;

        // 0xe covers the order number bit, the view model and a full rebind: a new model sets 0x4,
        // and 0x4 & 0xe is non-zero, so the text is re-read.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                orderNoText = viewModel.orderNoText;
            }
            // Registers slot 1 on the current model's field, or drops the registration when there
            // is no model.
            updateRegistration(1, orderNoText);
            if (orderNoText != null) {
                orderNo = orderNoText.get();
            }
            // With no model or no value, null is set and the text view shows empty.
            this.orderNoView.setText(orderNo);
        }
        // The toolbar is a plain field, so it is refreshed only when the model changes or on a
        // full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                toolbar = viewModel.toolbar;
            }
            this.titleLayout.setViewModel(toolbar);
        }
        // Runs the title include's bindings in the same pass, after it has received its model.
        executeBindingsOn(titleLayout);
    }
}
