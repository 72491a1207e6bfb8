/*
 * Binds a product detail layout to the observable fields of its view model. The constructor maps
 * thirteen slots, passes twelve views to the base, keeps the icon image, clears tags and forces a
 * full first bind. Ten observables are registered under local field ids 0 to 9, and a change to
 * field n sets dirty bit 1<<n; setViewModel sets 0x400 and invalidateAll sets 0x800.
 * executeBindings clears the bits under the lock, re-reads only the dirty fields and writes each
 * value into its view, so one changed field updates one view.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.specialproduct.adapter.SupplierAdapter;
import com.velroza.yxb.biz.specialproduct.model.ProductDetailFragment;
import com.velroza.yxb.widget.circulatoryview.CirculatoryViewPager;
import com.velroza.yxb.widget.snapscrollview.McoyScrollView;
import com.sollavex.kkmy.widget.MyListView;

public class SpecialProductDetailBinding extends SpecialProductDetailBindingBase {

    /**
     * There are no included layouts; every bound view in this layout is found directly.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The pager has no binding tag, so it is located by its id into slot 12, the last of the
        // thirteen slots.
        sViewsWithIds.put(R.id.drug_cvp, 12);
    }

    // views
    private final ImageView iconView;

    /**
     * Bits 0x1 to 0x200 are the ten observable fields, 0x400 a new view model and 0x800 full
     * invalidation. The initial -1 marks everything until the constructor narrows it.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x800 alone is enough, because every mask in executeBindings contains it.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted; any other id returns false and leaves the binding unchanged.
        if (17 == variableId) {
            setViewModel((ProductDetailFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProductDetailFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // A new view model sets 0x400, which every mask also contains, so all ten fields are
            // read again and registered against the new model.
            dirtyFlags |= 0x400L;
        }
        // Observers of this binding are told the variable changed before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public SpecialProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a thirteen-slot array from the tagged views and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SpecialProductDetailBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {

        // Ten local fields, matching registrations 0 to 9 in executeBindings. The slot indices do
        // not follow the order of the arguments; for example, the scroll view is slot 0 and the
        // list is slot 8.
        super(bindingComponent, root, 10
                , (LinearLayout) bindings[9]
                , (TextView) bindings[3]
                , (CirculatoryViewPager) bindings[12]
                , (TextView) bindings[1]
                , (McoyScrollView) bindings[0]
                , (MyListView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        // The tags used to locate these views are cleared once they are mapped. The pager in slot
        // 12 was found by id, so it is not touched here.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // The icon image is the only view this class keeps itself rather than in the base.
        this.iconView = (ImageView) bindings[11];
        this.iconView.setTag(null);
        this.scrollView.setTag(null);
        this.listView.setTag(null);
        this.countView.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.tagView.setTag(null);
        this.statusView.setTag(null);
        this.descriptionView.setTag(null);
        // The first full bind is requested only after every view field is assigned, since
        // executeBindings writes into them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that id in executeBindings, so changing the
        // registration order there means changing these cases with it.
        switch (localFieldId) {
            case 0:
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCount((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeSummary((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 6:
                return onChangeTagText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeDetailText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeLabelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        // An observable reports field id 0 for a whole-value change. Any other id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableField<Integer> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummary(ObservableField<String> Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTagText(ObservableField<String> TagText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusText(ObservableField<String> StatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailText(ObservableField<String> DetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelText(ObservableField<String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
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
        ProductDetailFragment viewModel = this.viewModel;
        int moreVisibilityGet = 0;
        String nrSpecificationsGet = null;
        String earningsValueGet = null;
        String nrNameGet = null;
        String nrProduceUnitGet = null;
        Drawable expandIconGet = null;
        String earningsUnitGet = null;
        SupplierAdapter goodsAdapter = null;
        String expandTextGet = null;
        String nrLicenseNoGet = null;
        String earningsTitleGet = null;

        // 0xfff covers all twelve bits, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is 0xc00 (new view model or full invalidation) plus that field's own bit;
            // for example, 0xc01 = 0x800 | 0x400 | 0x1 for the specifications field.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> nrSpecifications = null;

                if (viewModel != null) {
                    nrSpecifications = viewModel.nrSpecifications;
                }
                // Registering the current observable moves the listener to it when the view model
                // has changed. A null observable leaves the value null, so the bound text view
                // gets null text.
                updateRegistration(0, nrSpecifications);

                if (nrSpecifications != null) {
                    nrSpecificationsGet = nrSpecifications.get();
                }
            }
            // Each block has the same shape: take the observable from a view model that may be
            // null, register it under its id, then read its value if it exists.
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<Integer> moreVisibility = null;

                if (viewModel != null) {
                    moreVisibility = viewModel.moreVisibility;
                }
                updateRegistration(1, moreVisibility);

                // a missing value counts as 0
                moreVisibilityGet = safeUnbox(moreVisibility != null ? moreVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> earningsValue = null;

                if (viewModel != null) {
                    earningsValue = viewModel.earningsValue;
                }
                updateRegistration(2, earningsValue);

                if (earningsValue != null) {
                    earningsValueGet = earningsValue.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<String> nrName = null;

                if (viewModel != null) {
                    nrName = viewModel.nrName;
                }
                updateRegistration(3, nrName);

                if (nrName != null) {
                    nrNameGet = nrName.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> nrProduceUnit = null;

                if (viewModel != null) {
                    nrProduceUnit = viewModel.nrProduceUnit;
                }
                updateRegistration(4, nrProduceUnit);

                if (nrProduceUnit != null) {
                    nrProduceUnitGet = nrProduceUnit.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<Drawable> expandIcon = null;

                if (viewModel != null) {
                    expandIcon = viewModel.expandIcon;
                }
                updateRegistration(5, expandIcon);

                if (expandIcon != null) {
                    expandIconGet = expandIcon.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> earningsUnit = null;

                if (viewModel != null) {
                    earningsUnit = viewModel.earningsUnit;
                }
                updateRegistration(6, earningsUnit);

                if (earningsUnit != null) {
                    earningsUnitGet = earningsUnit.get();
                }
            }
            // The adapter is a plain field, not an observable, so it is read again only when the
            // view model is set or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                goodsAdapter = viewModel.goodsAdapter;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> expandText = null;

                if (viewModel != null) {
                    expandText = viewModel.expandText;
                }
                updateRegistration(7, expandText);

                if (expandText != null) {
                    expandTextGet = expandText.get();
                }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100. For example, when only the license field changes,
            // onChangeDetailText sets 0x100 and this is the only block that reads anything.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> nrLicenseNo = null;

                if (viewModel != null) {
                    nrLicenseNo = viewModel.nrLicenseNo;
                }
                updateRegistration(8, nrLicenseNo);

                if (nrLicenseNo != null) {
                    nrLicenseNoGet = nrLicenseNo.get();
                }
            }
            // 0xe00 is 0xc00 plus bit 0x200 from local field 9, the earnings title.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<String> earningsTitle = null;

                if (viewModel != null) {
                    earningsTitle = viewModel.earningsTitle;
                }
                updateRegistration(9, earningsTitle);

                if (earningsTitle != null) {
                    earningsTitleGet = earningsTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The integer is used directly as a visibility value. A null field was unboxed to 0,
            // which is View.VISIBLE, so a missing value shows the container.
            this.container.setVisibility(moreVisibilityGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The pairing of fields and views is set here rather than by name: titleView shows the
            // earnings unit, and the other text views below take fields with different names in
            // the same way.
            TextViewBindingAdapter.setText(this.titleView, earningsUnitGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, earningsTitleGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, expandIconGet);
        }
        // This runs only for a new view model or full invalidation, giving the list the model's
        // adapter or null.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.listView.setAdapter(goodsAdapter);
        }
        // Only the writes whose bits are set run, so the other views keep their current values.
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.countView, nrLicenseNoGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, nrNameGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, expandTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.tagView, earningsValueGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextViewBindingAdapter.setText(this.statusView, nrProduceUnitGet);
        }
        // This is the write for bit 0x1 of local field 0, whose value came from the specifications
        // field read in the 0xc01 block.
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, nrSpecificationsGet);
        }
    }
}
