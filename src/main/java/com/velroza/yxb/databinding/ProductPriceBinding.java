/*
 * Binds a MessageViewModel, a price string and a root visibility onto a product row. Setters and
 * observable callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and touches only the views whose bits are set. Four observables read
 * from the model are tracked in slots 0 to 3, so a change to one of them reaches only its own
 * view. A single ProductActionListener is reused to route container clicks to the current model.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.ImageBinding;
import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.widget.PriceView;

public class ProductPriceBinding extends ProductBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by Android id rather than by binding tag land at fixed slots 7 and 8 of the
     * array that mapBindings fills; slots 0 to 6 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_message, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
    }
    /**
     * Bit layout: 0x1 to 0x8 mark changes inside the four observed fields (image url, title,
     * description, badge visibility), 0x10 a new data object, 0x20 layout visibility, 0x40 price,
     * and 0x80 a full rebind. The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    private final FrameLayout container;
    private final ImageView badgeView;
    /**
     * Created lazily on the first bind with non-null data and then kept for the life of the
     * binding.
     */
    private ProductActionListener listener;

    public ProductPriceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 9-element array, and the private constructor casts each slot to
        // its view type, so the indices must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the ids 0 to 3 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[0]
            , (PriceView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Each view located through a binding tag has that tag cleared once it is stored in a
        // field.
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.container = (FrameLayout) bindings[4];
        this.container.setTag(null);
        this.badgeView = (ImageView) bindings[5];
        this.badgeView.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before
        // any variable is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 is part of every mask in executeBindings
                // and so already covers any pending bits.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after the last pass, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller learns the variable
        // was ignored.
        if (3 == variableId) {
            setData((MessageViewModel) variable);
        }
        else if (12 == variableId) {
            setLayoutVisibility((Integer) variable);
        }
        else if (15 == variableId) {
            setPrice((String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(MessageViewModel Data) {
        this.data = Data;
        synchronized(this) {
            // 0x10 is in every data mask (0x90, 0x91, 0x92, 0x94, 0x98), so a new model refreshes
            // every model-derived view and re-registers all four observables.
            dirtyFlags |= 0x10L;
        }
        // Notifies with the same id that setVariable dispatches on, for observers of this binding.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLayoutVisibility(Integer LayoutVisibility) {
        this.layoutVisibility = LayoutVisibility;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPrice(String Price) {
        this.price = Price;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataImageUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataDescription((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDataBadgeVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataImageUrl(ObservableField<String> DataImageUrl, int fieldId) {
        // Only fieldId 0, the id that ObservableField and ObservableInt report when their value is
        // set, counts as a change; the other handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitle(ObservableField<String> DataTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDescription(ObservableField<String> DataDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBadgeVisibility(ObservableInt DataBadgeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This local copy shadows the field. The bits are taken and the field cleared under the
        // lock, so a change arriving mid-pass sets fresh bits and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageViewModel Data = this.data;
        java.lang.Integer LayoutVisibility = this.layoutVisibility;
        java.lang.String Price = this.price;
        java.lang.String DataImageUrlB = null;
        java.lang.String DataTitleB = null;
        ProductActionListener DataListener = null;
        java.lang.String DataDescriptionB = null;
        int DataDescriptionVisibility = 0;
        int DataBadgeVisibilityB = 0;
        ObservableField<java.lang.String> DataImageUrl = null;
        ObservableField<java.lang.String> DataTitle = null;
        ObservableField<java.lang.String> DataDescription = null;
        ObservableInt DataBadgeVisibility = null;

        // 0x9f combines 0x80, 0x10 and the four observable bits. For example, setPrice alone
        // leaves 0x40, which fails this test, so the model is not read and only the price view
        // updates.
        if ((dirtyFlags & 0x9fL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                    if (Data != null) {
                        // read Data.loginUrl
                        DataImageUrl = Data.loginUrl;
                    }
                    // Called even with null, which drops the listener on the previous observable
                    // in slot 0; slots 1 to 3 below work the same way.
                    updateRegistration(0, DataImageUrl);


                    if (DataImageUrl != null) {
                        // read Data.imageUrl.get()
                        DataImageUrlB = DataImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (Data != null) {
                        // read Data.userName
                        DataTitle = Data.userName;
                    }
                    updateRegistration(1, DataTitle);


                    if (DataTitle != null) {
                        // read Data.title.get()
                        DataTitleB = DataTitle.get();
                    }
            }
            // When Data is null, DataListener stays null, so the container's click listener is
            // cleared further down.
            if ((dirtyFlags & 0x90L) != 0 && Data != null) {

                    // the listener is created once and rebound to the current data
                    if (this.listener == null) {
                        this.listener = new ProductActionListener();
                    }
                    DataListener = this.listener.setItem(Data);
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (Data != null) {
                        // read Data.userJob
                        DataDescription = Data.userJob;
                    }
                    updateRegistration(2, DataDescription);


                    if (DataDescription != null) {
                        // read Data.description.get()
                        DataDescriptionB = DataDescription.get();
                    }


                    // read Data.description.get() == null
                    boolean DataDescriptionIsNull = DataDescriptionB == null;
            // Only a null description hides the tag; an empty string still counts as present and
            // keeps it visible.
            if ((dirtyFlags & 0x94L) != 0) {
                if(DataDescriptionIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                    // the tag is hidden when there is no description
                    DataDescriptionVisibility = DataDescriptionIsNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (Data != null) {
                        // read Data.emptyVisibility (shown while there are unread messages)
                        DataBadgeVisibility = Data.emptyVisibility;
                    }
                    updateRegistration(3, DataBadgeVisibility);


                    if (DataBadgeVisibility != null) {
                        // read Data.badgeVisibility value
                        DataBadgeVisibilityB = DataBadgeVisibility.get();
                    }
            }
        }
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so an unset layout
        // visibility leaves the row shown.
        int LayoutVisibilityB = (dirtyFlags & 0xa0L) != 0 ? ViewDataBinding.safeUnbox(LayoutVisibility) : 0;
        if ((dirtyFlags & 0x91L) != 0) {

            // Mask 0x91 runs this on a full rebind, a new model, or a change inside the image url
            // observable.
            ImageBinding.loadImage(this.iconView, DataImageUrlB, false, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.rootLayout.setVisibility(LayoutVisibilityB);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.container.setOnClickListener(DataListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.badgeView.setVisibility(DataBadgeVisibilityB);
        }
        // 0xc0 is the price bit plus the full-rebind bit; the price string is passed on as is,
        // null included.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.priceView.setPrice(Price);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, DataTitleB);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            TextViewBindingAdapter.setText(this.tagView, DataDescriptionB);
            // Text and visibility share mask 0x94, so both always reflect the same description
            // value.
            this.tagView.setVisibility(DataDescriptionVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ProductActionListener implements android.view.View.OnClickListener{
        private MessageViewModel item;
        public ProductActionListener setItem(MessageViewModel item) {
            this.item = item;
            // Returning null for a null item lets callers pass the result straight to
            // setOnClickListener and so remove the listener.
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // item is whatever setItem last stored, so a click acts on the model bound at that
            // time.
            this.item.onMessageClick(arg0);
        }
    }
}
