/*
 * Binds a TitleViewModel onto a row made of a container, a name text and an icon. Setting the
 * model, or changing any of its five observed fields, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then reads the model, re-registers the observables in slots 0 to 4 and
 * updates only the views whose bits are set. Clicks on the icon and on the name go to two reusable
 * listeners that forward them to the current model.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.binding.ImageBinding;
import com.velroza.yxb.ui.core.TitleViewModel;

public class SelectableItemBinding extends TitleWhiteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views are located by binding tags: slot 0 is the container, 1 the
     * name and 2 the icon.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 to 0x10 mark changes inside the five observed fields in slot order, 0x20 a new view
     * model, and 0x40 a full rebind.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout container;
    private final TextView nameView;
    private FirstActionListener firstListener;
    private SecondActionListener secondListener;

    public SelectableItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the view array, one entry per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, matching the ids 0 to 4 used by updateRegistration and
        // onFieldChange. The icon view is handed to the superclass, which exposes it as iconView.
        super(bindingComponent, root, 5
            , (ImageView) bindings[2]
            );
        this.iconView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask read in executeBindings, so replacing the bits
                // with it covers any that were pending.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setViewModel((TitleViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(TitleViewModel Item) {
        // item is a superclass field, read once per executeBindings pass.
        this.item = Item;
        synchronized(this) {
            // 0x20 appears in every mask below, so a new model re-reads all five fields and
            // rebinds both listeners.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBackgroundColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemTitleColor((ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemTitleDrawable((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeItemIconResource((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBackgroundColor(ObservableInt ItemBackgroundColor, int fieldId) {
        // fieldId 0 is what an ObservableInt or ObservableField reports when its value is set;
        // other ids are ignored here and in the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitleColor(ObservableInt ItemTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitleDrawable(ObservableField<Drawable> ItemTitleDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIconResource(ObservableInt ItemIconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means that a change during the pass sets new
        // bits, which a later pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ItemBackgroundColorB = 0;
        java.lang.String ItemTitleB = null;
        int ItemIconResourceB = 0;
        ObservableInt ItemTitleColor = null;
        Drawable ItemTitleDrawableB = null;
        ObservableField<Drawable> ItemTitleDrawable = null;
        int ItemTitleColorB = 0;
        ObservableField<java.lang.String> ItemTitle = null;
        TitleViewModel Item = this.item;
        ObservableInt ItemBackgroundColor = null;
        ObservableInt ItemIconResource = null;
        SecondActionListener ItemBackListener = null;
        FirstActionListener ItemTitleListener = null;

        // 0x7f covers every bit, so any pending change enters the read phase, and the separate
        // masks inside pick which fields to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (Item != null) {
                        // read Item.titleVisibility (the background color)
                        ItemBackgroundColor = Item.titleVisibility;
                    }
                    // Passing null when the model is null removes the old observable in slot 0
                    // from tracking; slots 1 to 4 below work the same way.
                    updateRegistration(0, ItemBackgroundColor);


                    if (ItemBackgroundColor != null) {
                        // read Item.titleVisibility (the background color) value
                        ItemBackgroundColorB = ItemBackgroundColor.get();
                    }
            }
            // With a null Item, both listener locals stay null, and the clicks on the icon and the
            // name are cleared further down.
            if ((dirtyFlags & 0x60L) != 0 && Item != null) {

                    // listeners are created once and rebound to the current item
                    if (this.secondListener == null) {
                        this.secondListener = new SecondActionListener();
                    }
                    ItemBackListener = this.secondListener.setItem(Item);
                    if (this.firstListener == null) {
                        this.firstListener = new FirstActionListener();
                    }
                    ItemTitleListener = this.firstListener.setItem(Item);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (Item != null) {
                        // read Item.title
                        ItemTitle = Item.title;
                    }
                    updateRegistration(1, ItemTitle);


                    if (ItemTitle != null) {
                        // read Item.title.get()
                        ItemTitleB = ItemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (Item != null) {
                        // read Item.badgeCount (the title color)
                        ItemTitleColor = Item.badgeCount;
                    }
                    updateRegistration(2, ItemTitleColor);


                    if (ItemTitleColor != null) {
                        // read Item.badgeCount (the title color) value
                        ItemTitleColorB = ItemTitleColor.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (Item != null) {
                        // read Item.leftIcon
                        ItemTitleDrawable = Item.leftIcon;
                    }
                    updateRegistration(3, ItemTitleDrawable);


                    if (ItemTitleDrawable != null) {
                        // read Item.leftIcon.get()
                        ItemTitleDrawableB = ItemTitleDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (Item != null) {
                        // read Item.leftIconRes
                        ItemIconResource = Item.leftIconRes;
                    }
                    updateRegistration(4, ItemIconResource);


                    if (ItemIconResource != null) {
                        // read Item.leftIconRes value
                        ItemIconResourceB = ItemIconResource.get();
                    }
            }
        }
        // Both listeners change only with the model or a full rebind, hence mask 0x60.
        if ((dirtyFlags & 0x60L) != 0) {

            this.iconView.setOnClickListener(ItemBackListener);
            this.nameView.setOnClickListener(ItemTitleListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A null model or a null observable leaves ItemIconResourceB at 0, and that 0 is what
            // gets passed to ImageBinding.
            ImageBinding.setImageResource(this.iconView, ItemIconResourceB);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Example: after only the background observable changes, dirtyFlags is 0x1. 0x1 & 0x61
            // is nonzero while every other mask gives zero, so this call is the only view update
            // that runs.
            this.container.setBackgroundColor(ItemBackgroundColorB);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.nameView, ItemTitleDrawableB);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, ItemTitleB);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null model gives color 0 here, which setTextColor applies as is.
            this.nameView.setTextColor(ItemTitleColorB);
        }
    }
    // Listener Stub Implementations
    public static class FirstActionListener implements android.view.View.OnClickListener{
        private TitleViewModel item;
        public FirstActionListener setItem(TitleViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // item is the model stored by the last setItem. The listener is only installed when
            // setItem returned it, which happens only for a non-null item.
            this.item.onTitleClick(arg0);
        }
    }
    public static class SecondActionListener implements android.view.View.OnClickListener{
        private TitleViewModel item;
        public SecondActionListener setItem(TitleViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Icon clicks reach this method through the listener installed on iconView.
            this.item.onBackClick(arg0);
        }
    }
}
