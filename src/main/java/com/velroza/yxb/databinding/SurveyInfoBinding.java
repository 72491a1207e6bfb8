/*
 * Binds an enterprise detail form layout to an EnterpriseDetailViewModel: forty-nine observable
 * fields of the view model feed text views, two edit boxes, the confirm button text, row
 * visibilities and the picture list, and clicks are routed back to the view model. setTibaoInfo
 * stores the view model and marks it dirty. executeBindings then registers a listener on each
 * field it reads, so a later change comes back through onFieldChange, sets that field's bit in
 * mDirtyFlags and schedules another pass. Each pass snapshots and clears the flags under the
 * object lock and re-reads only the dirty fields. It writes only the views those fields feed, then
 * runs the included title layout binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.adapter.BindingListAdapter;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailViewModel;
import com.velroza.yxb.biz.tibao.enterprise.PictureItemViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Concrete binding whose superclass receives the view references from the long constructor call
 * and exposes them as fields such as confirmButton, listView, rowLayout1 to rowLayout24 and
 * textView1 to textView23. This class adds only the dirty-flag bookkeeping, the observable
 * registrations and the code that copies values into those views.
 */
public class SurveyInfoBinding extends EnterpriseInfoBaseBinding {

    /**
     * Describes the single included layout, which mapBindings needs so that it creates a nested
     * binding instead of a plain view for that slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that carry no bound expression but still need
     * a reference, so mapBindings can find them by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 79 is the total number of binding slots, which are indices 0 to 78. It must match the
        // count passed to mapBindings and stay above the highest slot used, which is 78 for
        // linear_next.
        sIncludes = new ViewDataBinding.IncludedLayouts(79);
        // Slot 0, the root layout, includes layout_title. Its generated binding lands in slot 51,
        // which the constructor casts to LayoutTitleBinding and hands to the superclass as the
        // title layout.
        sIncludes.setIncludes(
            0,
            new String[] {"layout_title"},
            new int[] {51},
            new int[] {R.layout.layout_title});
        // Slots 52 to 78 follow the slots used by bound views and the include, so each id-only
        // view gets its own index. For example, view_line goes to slot 52, and the constructor
        // passes it as the last argument, a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 52);
        sViewsWithIds.put(R.id.text_detailed_hint, 53);
        sViewsWithIds.put(R.id.main_type_img, 54);
        sViewsWithIds.put(R.id.cale_type_img, 55);
        sViewsWithIds.put(R.id.shop_type_img, 56);
        sViewsWithIds.put(R.id.ranage_type_img, 57);
        sViewsWithIds.put(R.id.rangeNum_type_img, 58);
        sViewsWithIds.put(R.id.hasBossSys_type_img, 59);
        sViewsWithIds.put(R.id.bossSysVersion_img, 60);
        sViewsWithIds.put(R.id.bossSysName_img, 61);
        sViewsWithIds.put(R.id.ageDistribution_type_img, 62);
        sViewsWithIds.put(R.id.computerLevel_img, 63);
        sViewsWithIds.put(R.id.personNum_type_img, 64);
        sViewsWithIds.put(R.id.buy_type_img, 65);
        sViewsWithIds.put(R.id.hasMedicalInsurance_type_img, 66);
        sViewsWithIds.put(R.id.hasSaas_type_type_img, 67);
        sViewsWithIds.put(R.id.capital_type_img, 68);
        sViewsWithIds.put(R.id.free_vip_type_img, 69);
        sViewsWithIds.put(R.id.huogui_type_img, 70);
        sViewsWithIds.put(R.id.guitai_type_img, 71);
        sViewsWithIds.put(R.id.has_poss_type_img, 72);
        sViewsWithIds.put(R.id.has_doctor_type_img, 73);
        sViewsWithIds.put(R.id.jointed_type_img, 74);
        sViewsWithIds.put(R.id.gui_sum_type_img, 75);
        sViewsWithIds.put(R.id.square_type_img, 76);
        sViewsWithIds.put(R.id.project_type_img, 77);
        // linear_next takes the last slot, 78, which is why the include table and mapBindings are
        // both sized 79.
        sViewsWithIds.put(R.id.linear_next, 78);
    }
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private ClickListener mClickListener;
    /**
     * Both listener objects are created lazily in executeBindings on the first pass that has a
     * non-null view model. Later passes reuse them and only re-point them at the current view
     * model through bindInfo.
     */
    private ItemClickListener mItemClickListener;
    // bit n marks observed field n, bit 50 the view model variable, bit 51 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and fills a 79-slot array from the binding tags,
     * the include table and the id table. The private constructor then picks views out of that
     * array by slot index.
     */
    public SurveyInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot in the layout, or construction fails with a
     * ClassCastException. The arguments must also stay in the order the superclass constructor
     * declares.
     */
    private SurveyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 50 is the number of local observable ids this binding may register, 0 through 49. It
        // matches the cases handled by onFieldChange and the dirty bits 0 to 49.
        super(bindingComponent, root, 50
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.Button) bindings[50]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.ImageView) bindings[54]
            , (LayoutTitleBinding) bindings[51]
            , (android.widget.ImageView) bindings[64]
            , (com.sollavex.kkmy.widget.MyListView) bindings[49]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[52]
            );
        // mapBindings found these views through their binding tags. Clearing the tags afterwards
        // leaves the views' tag slots free for other uses once the binding has captured its
        // references.
        this.confirmButton.setTag(null);
        this.nameEdit.setTag(null);
        this.numberEdit.setTag(null);
        // The root layout is kept in this class, not in the superclass, and comes from slot 0, the
        // same slot that owns the title include.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.rowLayout1.setTag(null);
        this.rowLayout2.setTag(null);
        this.rowLayout3.setTag(null);
        this.rowLayout4.setTag(null);
        this.rowLayout5.setTag(null);
        this.rowLayout6.setTag(null);
        this.rowLayout7.setTag(null);
        this.rowLayout8.setTag(null);
        this.rowLayout9.setTag(null);
        this.rowLayout10.setTag(null);
        this.rowLayout11.setTag(null);
        this.rowLayout12.setTag(null);
        this.rowLayout13.setTag(null);
        this.rowLayout14.setTag(null);
        this.rowLayout15.setTag(null);
        this.rowLayout16.setTag(null);
        this.rowLayout17.setTag(null);
        this.rowLayout18.setTag(null);
        this.rowLayout19.setTag(null);
        this.rowLayout20.setTag(null);
        this.rowLayout21.setTag(null);
        this.rowLayout22.setTag(null);
        this.rowLayout23.setTag(null);
        this.rowLayout24.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view later.
        setRootTag(root);
        // Ends construction by marking everything dirty, so the first executeBindings runs every
        // read and write block. It replaces the initial -1L value with the single full-rebind bit.
        invalidateAll();
    }

    /**
     * Forces a complete refresh of this binding and of the included title binding, then schedules
     * a pass. Any bits set before this call are overwritten, which loses nothing because the
     * full-rebind bit alone passes every mask test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. For example, with only 0x8000000000000 set, the test
                // against 0xc000000000080 still gives a non-zero result, so rangeText is re-read
                // and textView9 is rewritten.
                mDirtyFlags = 0x8000000000000L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work as pending when any of this binding's own bits is set or when the included
     * title binding has pending work. For example, right after setTibaoInfo the flags hold at
     * least 0x4000000000000, so the result is true without asking the title binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag read happens under the same lock that executeBindings and the change
            // handlers use, so it never sees a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point for callers that set variables by id without knowing the concrete
     * binding type. Only id 17 is accepted, and its value is cast to EnterpriseDetailViewModel.
     * Any other id leaves the binding untouched and returns false so the caller can tell the
     * variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 17 :
                setTibaoInfo((com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model in the inherited viewModel field, sets bit 50 and requests a rebind,
     * so every field block is re-read on the next pass. A null argument is accepted: that pass
     * registers null for each local id, unboxes each visibility to 0, and passes null listeners
     * and a null adapter to the views.
     */
    public void setTibaoInfo(EnterpriseDetailViewModel TibaoInfo) {
        this.viewModel = TibaoInfo;
        synchronized(this) {
            // OR keeps any field bits that are already pending. A view-model swap and a field
            // change made before the next pass are handled together in one pass.
            mDirtyFlags |= 0x4000000000000L;
        }
        // Tells observers of this binding that its variable with id 17 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under a local id reports a change. The id selects the
     * handler, which casts the object back to the type registered for that id. A true result means
     * a dirty bit was set and a rebind should follow. An id outside 0 to 49 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 belongs to the included title binding. Its changes only set bit 0 and
                // never cause a re-read of view model fields.
                return onTitleBarChanged((LayoutTitleBinding) object, fieldId);
            case 1 :
                return onShopTypeRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onBossSysNameChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onPersonRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onBuyRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onContainerRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onRangeNumRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onRangeTextChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onMarketRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onBossSysTextChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onBossSysRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 11 :
                return onComputerRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onNumberTextChanged((ObservableField<String>) object, fieldId);
            case 13 :
                return onDoctorTextChanged((ObservableField<String>) object, fieldId);
            case 14 :
                return onHerbalRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 15 :
                return onCapitalTypeTextChanged((ObservableField<String>) object, fieldId);
            case 16 :
                return onScaleRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 17 :
                return onAcreageTextChanged((ObservableField<String>) object, fieldId);
            case 18 :
                return onBossSysVersionVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 19 :
                return onMemberSysTextChanged((ObservableField<String>) object, fieldId);
            case 20 :
                return onComputerLevelTextChanged((ObservableField<String>) object, fieldId);
            case 21 :
                return onOpenShelfRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 22 :
                return onNextTextChanged((ObservableField<String>) object, fieldId);
            case 23 :
                return onPictureListVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 24 :
                return onBossSysVersionChanged((ObservableField<String>) object, fieldId);
            case 25 :
                return onConfirmTextChanged((ObservableField<String>) object, fieldId);
            case 26 :
                return onPersonNumTextChanged((ObservableField<String>) object, fieldId);
            case 27 :
                return onOperateTypeTextChanged((ObservableField<String>) object, fieldId);
            case 28 :
                return onShopTypeTextChanged((ObservableField<String>) object, fieldId);
            case 29 :
                return onMedicalInsuranceTextChanged((ObservableField<String>) object, fieldId);
            case 30 :
                return onRangeNumTextChanged((ObservableField<String>) object, fieldId);
            case 31 :
                return onBuyTypeTextChanged((ObservableField<String>) object, fieldId);
            case 32 :
                return onContainerTextChanged((ObservableField<String>) object, fieldId);
            case 33 :
                return onSaasRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 34 :
                return onHerbalShelfTextChanged((ObservableField<String>) object, fieldId);
            case 35 :
                return onScaleTextChanged((ObservableField<String>) object, fieldId);
            case 36 :
                return onFacilityTypeTextChanged((ObservableField<String>) object, fieldId);
            case 37 :
                return onBossSysDetailVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 38 :
                return onPosTextChanged((ObservableField<String>) object, fieldId);
            case 39 :
                return onAgeRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 40 :
                return onDoctorRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 41 :
                return onProjectRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 42 :
                return onMemberRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 43 :
                return onSaasTextChanged((ObservableField<String>) object, fieldId);
            case 44 :
                return onOpenShelfTextChanged((ObservableField<String>) object, fieldId);
            case 45 :
                return onAcreageRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 46 :
                return onCapitalRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 47 :
                return onTypeRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 48 :
                return onMedicalRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 49 :
                return onExtraRowVisibilityChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only. The guard 0xffffffffffffeL in executeBindings excludes bit 0, so a
     * title-only change skips every view model read, and that pass does little more than run the
     * nested title binding.
     */
    private boolean onTitleBarChanged(LayoutTitleBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each handler reacts only when fieldId is BR._all, the id ObservableField reports on set. Any
     * other id returns false and marks nothing dirty. For example, shopTypeRowVisibility.set(8)
     * sets bit 1 (0x2), and the next pass re-reads that field and sets rowLayout20 to visibility
     * 8.
     */
    private boolean onShopTypeRowVisibilityChanged(ObservableField<Integer> ShopTypeRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // The OR runs under the object lock because executeBindings reads and
                        // clears the same field under that lock, so a change racing with a pass is
                        // either seen by it or kept for the next one.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBossSysNameChanged(ObservableField<String> BossSysName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPersonRowVisibilityChanged(ObservableField<Integer> PersonRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBuyRowVisibilityChanged(ObservableField<Integer> BuyRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContainerRowVisibilityChanged(ObservableField<Integer> ContainerRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRangeNumRowVisibilityChanged(ObservableField<Integer> RangeNumRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRangeTextChanged(ObservableField<String> RangeText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMarketRowVisibilityChanged(ObservableField<Integer> MarketRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBossSysTextChanged(ObservableField<String> BossSysText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBossSysRowVisibilityChanged(ObservableField<Integer> BossSysRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onComputerRowVisibilityChanged(ObservableField<Integer> ComputerRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 12 is registered against the view model's bossSysVersion field, so its bit, 0x1000,
     * is what refreshes numberEdit.
     */
    private boolean onNumberTextChanged(ObservableField<String> NumberText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDoctorTextChanged(ObservableField<String> DoctorText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHerbalRowVisibilityChanged(ObservableField<Integer> HerbalRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCapitalTypeTextChanged(ObservableField<String> CapitalTypeText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onScaleRowVisibilityChanged(ObservableField<Integer> ScaleRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAcreageTextChanged(ObservableField<String> AcreageText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBossSysVersionVisibilityChanged(ObservableField<Integer> BossSysVersionVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMemberSysTextChanged(ObservableField<String> MemberSysText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onComputerLevelTextChanged(ObservableField<String> ComputerLevelText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onOpenShelfRowVisibilityChanged(ObservableField<Integer> OpenShelfRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 22 is registered against the view model's ageText field. Bit 0x400000 causes that
     * text to be re-read and written to textView11.
     */
    private boolean onNextTextChanged(ObservableField<String> NextText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 23 is registered against rangeRowVisibility. Bit 0x800000 re-reads it and applies
     * it as the visibility of listView.
     */
    private boolean onPictureListVisibilityChanged(ObservableField<Integer> PictureListVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 24 is registered against marketText. Bit 0x1000000 re-reads it into textView22.
     */
    private boolean onBossSysVersionChanged(ObservableField<String> BossSysVersion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 25 is registered against the view model's nextText field. Bit 0x2000000 drives the
     * text of confirmButton.
     */
    private boolean onConfirmTextChanged(ObservableField<String> ConfirmText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPersonNumTextChanged(ObservableField<String> PersonNumText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onOperateTypeTextChanged(ObservableField<String> OperateTypeText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShopTypeTextChanged(ObservableField<String> ShopTypeText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMedicalInsuranceTextChanged(ObservableField<String> MedicalInsuranceText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRangeNumTextChanged(ObservableField<String> RangeNumText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBuyTypeTextChanged(ObservableField<String> BuyTypeText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContainerTextChanged(ObservableField<String> ContainerText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSaasRowVisibilityChanged(ObservableField<Integer> SaasRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHerbalShelfTextChanged(ObservableField<String> HerbalShelfText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onScaleTextChanged(ObservableField<String> ScaleText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFacilityTypeTextChanged(ObservableField<String> FacilityTypeText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBossSysDetailVisibilityChanged(ObservableField<Integer> BossSysDetailVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPosTextChanged(ObservableField<String> PosText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAgeRowVisibilityChanged(ObservableField<Integer> AgeRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDoctorRowVisibilityChanged(ObservableField<Integer> DoctorRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onProjectRowVisibilityChanged(ObservableField<Integer> ProjectRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMemberRowVisibilityChanged(ObservableField<Integer> MemberRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSaasTextChanged(ObservableField<String> SaasText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onOpenShelfTextChanged(ObservableField<String> OpenShelfText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAcreageRowVisibilityChanged(ObservableField<Integer> AcreageRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCapitalRowVisibilityChanged(ObservableField<Integer> CapitalRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTypeRowVisibilityChanged(ObservableField<Integer> TypeRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMedicalRowVisibilityChanged(ObservableField<Integer> MedicalRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 49 is registered against posRowVisibility and drives rowLayout11. Its bit,
     * 0x2000000000000, is the highest field bit, just below bit 50 for the view model.
     */
    private boolean onExtraRowVisibilityChanged(ObservableField<Integer> ExtraRowVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. First, each block whose mask matches the snapshot re-registers and reads
     * one observable into a local. Then each write block with the same mask pushes that local into
     * its view. Pairing the masks guarantees a local is written only after it has been read in the
     * same pass, so any new field needs a matching mask in both phases.
     */
    @Override
    protected void executeBindings() {
        // Starts at 0 so that, if the lock section is skipped by an exception, nothing would be
        // treated as dirty.
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock. A field that changes while the views are being
        // written sets a fresh bit that survives into the next pass instead of being wiped out at
        // the end of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every block in this pass works on the same instance even
        // if setTibaoInfo runs meanwhile. That call sets bit 50 again and causes another pass.
        EnterpriseDetailViewModel tibaoInfo = this.viewModel;
        // Every local starts as null or 0. When its read block is skipped, the matching write
        // block is skipped too, so these defaults reach a view only when the view model is null.
        String bossSysNameGet = null;
        BindingListAdapter<PictureItemViewModel> pictureAdapter = null;
        TitleBarViewModel titleBar = null;
        ItemClickListener itemClickListener = null;
        ClickListener clickListener = null;
        int medicalRowVisibility = 0;
        int containerRowVisibility = 0;
        int shopTypeRowVisibility = 0;
        int rangeNumRowVisibility = 0;
        String rangeTextGet = null;
        int extraRowVisibility = 0;
        int buyRowVisibility = 0;
        int marketRowVisibility = 0;
        String bossSysTextGet = null;
        int bossSysRowVisibility = 0;
        int computerRowVisibility = 0;
        String numberTextGet = null;
        String doctorTextGet = null;
        int herbalRowVisibility = 0;
        String capitalTypeTextGet = null;
        String acreageTextGet = null;
        int bossSysVersionVisibility = 0;
        String memberSysTextGet = null;
        String computerLevelTextGet = null;
        int openShelfRowVisibility = 0;
        String nextTextGet = null;
        int pictureListVisibility = 0;
        String bossSysVersionGet = null;
        String confirmTextGet = null;
        String personNumTextGet = null;
        String operateTypeTextGet = null;
        String shopTypeTextGet = null;
        String medicalInsuranceTextGet = null;
        String rangeNumTextGet = null;
        String buyTypeTextGet = null;
        String containerTextGet = null;
        int saasRowVisibility = 0;
        String herbalShelfTextGet = null;
        String scaleTextGet = null;
        String facilityTypeTextGet = null;
        String posTextGet = null;
        int ageRowVisibility = 0;
        int doctorRowVisibility = 0;
        int projectRowVisibility = 0;
        int memberRowVisibility = 0;
        String saasTextGet = null;
        String openShelfTextGet = null;
        int acreageRowVisibility = 0;
        int capitalRowVisibility = 0;
        int typeRowVisibility = 0;
        int personRowVisibility = 0;
        int bossSysDetailVisibility = 0;
        int scaleRowVisibility = 0;

        // 0xffffffffffffeL covers bits 1 to 51. A pass triggered only by the title binding (bit 0)
        // skips all of these blocks.
        if ((dirtyFlags & 0xffffffffffffeL) != 0) {
            // Each field mask is that field's bit ORed with 0xc000000000000, which holds bits 50
            // and 51. A new view model or a full rebind therefore re-reads every field. For
            // example, after setTibaoInfo the snapshot 0x4000000000000 ANDed with 0xc000000000002
            // is non-zero, so this block runs.
            if ((dirtyFlags & 0xc000000000002L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.shopTypeRowVisibility;
                }
                // Re-registers local id 1 on the current observable. The listener moves off a
                // previous view model's field, and passing null removes it. Without this call,
                // later set() calls on the new field would never reach onFieldChange.
                updateRegistration(1, observable);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. With no view
                // model, or a field holding null, the row ends up shown.
                shopTypeRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000000004L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.bossSysName;
                }
                updateRegistration(2, observable);
                // Text fields are read only when the observable exists. Otherwise the local stays
                // null, and null is what the write phase hands to the view.
                if (observable != null) {
                    bossSysNameGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000000000008L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.personRowVisibility;
                }
                updateRegistration(3, observable);
                personRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            // Listeners, adapter and title view model are derived only when the view model itself
            // changed or a full rebind is pending, and only when it is non-null. When it is null,
            // all four stay null, and the write block clears them from the views.
            if ((dirtyFlags & 0xc000000000000L) != 0 && tibaoInfo != null) {
                pictureAdapter = tibaoInfo.pictureAdapter;
                titleBar = tibaoInfo.titleBar;
                // The listener is created once and reused. Later passes only re-target it, so no
                // new listener object is allocated for each view-model swap.
                if (mItemClickListener == null) {
                    mItemClickListener = new ItemClickListener();
                }
                // tibaoInfo is non-null inside this block, so bindInfo returns the listener itself
                // rather than null.
                itemClickListener = mItemClickListener.bindInfo(tibaoInfo);
                if (mClickListener == null) {
                    mClickListener = new ClickListener();
                }
                clickListener = mClickListener.bindInfo(tibaoInfo);
            }
            if ((dirtyFlags & 0xc000000000010L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.buyRowVisibility;
                }
                updateRegistration(4, observable);
                buyRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000000020L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.containerRowVisibility;
                }
                updateRegistration(5, observable);
                containerRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000000040L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.rangeNumRowVisibility;
                }
                updateRegistration(6, observable);
                rangeNumRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000000080L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.rangeText;
                }
                updateRegistration(7, observable);
                if (observable != null) {
                    rangeTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000000000100L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.marketRowVisibility;
                }
                updateRegistration(8, observable);
                marketRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000000200L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.bossSysText;
                }
                updateRegistration(9, observable);
                if (observable != null) {
                    bossSysTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000000000400L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.bossSysRowVisibility;
                }
                updateRegistration(10, observable);
                bossSysRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000000800L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.computerRowVisibility;
                }
                updateRegistration(11, observable);
                computerRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000001000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.bossSysVersion;
                }
                // The value written to numberEdit comes from bossSysVersion, registered under id
                // 12, even though the local is named numberTextGet.
                updateRegistration(12, observable);
                if (observable != null) {
                    numberTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000000002000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.doctorText;
                }
                updateRegistration(13, observable);
                if (observable != null) {
                    doctorTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000000004000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.herbalRowVisibility;
                }
                updateRegistration(14, observable);
                herbalRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000008000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.capitalTypeText;
                }
                updateRegistration(15, observable);
                if (observable != null) {
                    capitalTypeTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000000010000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.scaleRowVisibility;
                }
                updateRegistration(16, observable);
                scaleRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000020000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.acreageText;
                }
                updateRegistration(17, observable);
                if (observable != null) {
                    acreageTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000000040000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.bossSysVersionVisibility;
                }
                updateRegistration(18, observable);
                bossSysVersionVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000080000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.memberSysText;
                }
                updateRegistration(19, observable);
                if (observable != null) {
                    memberSysTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000000100000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.computerLevelText;
                }
                updateRegistration(20, observable);
                if (observable != null) {
                    computerLevelTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000000200000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.openShelfRowVisibility;
                }
                updateRegistration(21, observable);
                openShelfRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000000400000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.ageText;
                }
                // Local id 22 reads ageText into nextTextGet, which later becomes the text of
                // textView11.
                updateRegistration(22, observable);
                if (observable != null) {
                    nextTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000000800000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.rangeRowVisibility;
                }
                // rangeRowVisibility, under id 23, feeds pictureListVisibility, which is applied
                // to listView rather than to a row layout.
                updateRegistration(23, observable);
                pictureListVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000001000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.marketText;
                }
                // marketText, under id 24, is read into bossSysVersionGet and later shown in
                // textView22.
                updateRegistration(24, observable);
                if (observable != null) {
                    bossSysVersionGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000002000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.nextText;
                }
                // nextText, under id 25, is read into confirmTextGet and becomes the label of
                // confirmButton.
                updateRegistration(25, observable);
                if (observable != null) {
                    confirmTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000004000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.personNumText;
                }
                updateRegistration(26, observable);
                if (observable != null) {
                    personNumTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000008000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.operateTypeText;
                }
                updateRegistration(27, observable);
                if (observable != null) {
                    operateTypeTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000010000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.shopTypeText;
                }
                updateRegistration(28, observable);
                if (observable != null) {
                    shopTypeTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000020000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.medicalInsuranceText;
                }
                updateRegistration(29, observable);
                if (observable != null) {
                    medicalInsuranceTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000040000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.rangeNumText;
                }
                updateRegistration(30, observable);
                if (observable != null) {
                    rangeNumTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000080000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.buyTypeText;
                }
                updateRegistration(31, observable);
                if (observable != null) {
                    buyTypeTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000100000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.containerText;
                }
                updateRegistration(32, observable);
                if (observable != null) {
                    containerTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000200000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.saasRowVisibility;
                }
                updateRegistration(33, observable);
                saasRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc000400000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.herbalShelfText;
                }
                updateRegistration(34, observable);
                if (observable != null) {
                    herbalShelfTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc000800000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.scaleText;
                }
                updateRegistration(35, observable);
                if (observable != null) {
                    scaleTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc001000000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.facilityTypeText;
                }
                updateRegistration(36, observable);
                if (observable != null) {
                    facilityTypeTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc002000000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.bossSysDetailVisibility;
                }
                updateRegistration(37, observable);
                bossSysDetailVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc004000000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.posText;
                }
                updateRegistration(38, observable);
                if (observable != null) {
                    posTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc008000000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.ageRowVisibility;
                }
                updateRegistration(39, observable);
                ageRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc010000000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.doctorRowVisibility;
                }
                updateRegistration(40, observable);
                doctorRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc020000000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.projectRowVisibility;
                }
                updateRegistration(41, observable);
                projectRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc040000000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.memberRowVisibility;
                }
                updateRegistration(42, observable);
                memberRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc080000000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.saasText;
                }
                updateRegistration(43, observable);
                if (observable != null) {
                    saasTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc100000000000L) != 0) {
                ObservableField<String> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.openShelfText;
                }
                updateRegistration(44, observable);
                if (observable != null) {
                    openShelfTextGet = observable.get();
                }
            }
            if ((dirtyFlags & 0xc200000000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.acreageRowVisibility;
                }
                updateRegistration(45, observable);
                acreageRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc400000000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.capitalRowVisibility;
                }
                updateRegistration(46, observable);
                capitalRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            if ((dirtyFlags & 0xc800000000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.typeRowVisibility;
                }
                updateRegistration(47, observable);
                typeRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            // 0xd000000000000 has its top hex digit 0xd = 1101 over bits 48 to 51, so it selects
            // bit 48 for medicalRowVisibility plus bits 50 and 51. Bit 49 is left out.
            if ((dirtyFlags & 0xd000000000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    observable = tibaoInfo.medicalRowVisibility;
                }
                updateRegistration(48, observable);
                medicalRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
            // 0xe000000000000 selects bits 49, 50 and 51: the posRowVisibility field bit plus the
            // view-model and full-rebind bits.
            if ((dirtyFlags & 0xe000000000000L) != 0) {
                ObservableField<Integer> observable = null;
                if (tibaoInfo != null) {
                    // posRowVisibility is registered under id 49, the last local id, and its value
                    // is applied to rowLayout11.
                    observable = tibaoInfo.posRowVisibility;
                }
                updateRegistration(49, observable);
                extraRowVisibility = ViewDataBinding.safeUnbox(observable != null ? observable.get() : null);
            }
        }
        // Listeners, adapter and title view model change only with the view model, so they are
        // rewritten only when bit 50 or 51 is set. One ClickListener serves the confirm button and
        // all twenty-four rows. The view model's onClick receives the clicked view and must tell
        // the sources apart itself.
        if ((dirtyFlags & 0xc000000000000L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
            // Hands the title view model to the nested binding. The nested binding applies it in
            // its own pass, which runs at the end of this method.
            this.titleLayout.setViewModel(titleBar);
            // The adapter instance comes straight from the view model. Replacing the view model
            // swaps the adapter, and passing null when the view model is null detaches it from
            // listView.
            this.listView.setAdapter(pictureAdapter);
            this.listView.setOnItemClickListener(itemClickListener);
            this.rowLayout1.setOnClickListener(clickListener);
            this.rowLayout2.setOnClickListener(clickListener);
            this.rowLayout3.setOnClickListener(clickListener);
            this.rowLayout4.setOnClickListener(clickListener);
            this.rowLayout5.setOnClickListener(clickListener);
            this.rowLayout6.setOnClickListener(clickListener);
            this.rowLayout7.setOnClickListener(clickListener);
            this.rowLayout8.setOnClickListener(clickListener);
            this.rowLayout9.setOnClickListener(clickListener);
            this.rowLayout10.setOnClickListener(clickListener);
            this.rowLayout11.setOnClickListener(clickListener);
            this.rowLayout12.setOnClickListener(clickListener);
            this.rowLayout13.setOnClickListener(clickListener);
            this.rowLayout14.setOnClickListener(clickListener);
            this.rowLayout15.setOnClickListener(clickListener);
            this.rowLayout16.setOnClickListener(clickListener);
            this.rowLayout17.setOnClickListener(clickListener);
            this.rowLayout18.setOnClickListener(clickListener);
            this.rowLayout19.setOnClickListener(clickListener);
            this.rowLayout20.setOnClickListener(clickListener);
            this.rowLayout21.setOnClickListener(clickListener);
            this.rowLayout22.setOnClickListener(clickListener);
            this.rowLayout23.setOnClickListener(clickListener);
            this.rowLayout24.setOnClickListener(clickListener);
        }
        // Each write block repeats the mask of its read block, so the local it writes was assigned
        // in this same pass.
        if ((dirtyFlags & 0xc000002000000L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmTextGet);
        }
        if ((dirtyFlags & 0xc000000000004L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, bossSysNameGet);
        }
        if ((dirtyFlags & 0xc000000001000L) != 0) {
            TextViewBindingAdapter.setText(this.numberEdit, numberTextGet);
        }
        // Visibility comes from rangeRowVisibility (id 23). Setting it to 8, View.GONE, hides the
        // whole picture list.
        if ((dirtyFlags & 0xc000000800000L) != 0) {
            this.listView.setVisibility(pictureListVisibility);
        }
        // Row visibilities are applied to rowLayout1 to rowLayout16 and rowLayout18 to
        // rowLayout24. rowLayout17 receives only the click listener here and keeps whatever
        // visibility the layout gives it.
        if ((dirtyFlags & 0xc000000000400L) != 0) {
            this.rowLayout1.setVisibility(bossSysRowVisibility);
        }
        if ((dirtyFlags & 0xc000000040000L) != 0) {
            this.rowLayout2.setVisibility(bossSysVersionVisibility);
        }
        if ((dirtyFlags & 0xc002000000000L) != 0) {
            this.rowLayout3.setVisibility(bossSysDetailVisibility);
        }
        if ((dirtyFlags & 0xc000000000008L) != 0) {
            this.rowLayout4.setVisibility(personRowVisibility);
        }
        if ((dirtyFlags & 0xc000000010000L) != 0) {
            this.rowLayout5.setVisibility(scaleRowVisibility);
        }
        if ((dirtyFlags & 0xc200000000000L) != 0) {
            this.rowLayout6.setVisibility(acreageRowVisibility);
        }
        if ((dirtyFlags & 0xc400000000000L) != 0) {
            this.rowLayout7.setVisibility(capitalRowVisibility);
        }
        if ((dirtyFlags & 0xc800000000000L) != 0) {
            this.rowLayout8.setVisibility(typeRowVisibility);
        }
        if ((dirtyFlags & 0xc000000200000L) != 0) {
            this.rowLayout9.setVisibility(openShelfRowVisibility);
        }
        if ((dirtyFlags & 0xc000000000040L) != 0) {
            this.rowLayout10.setVisibility(rangeNumRowVisibility);
        }
        // rowLayout11 follows posRowVisibility (id 49) through the 0xe000000000000 mask, so a
        // view-model change or that field's own bit refreshes it.
        if ((dirtyFlags & 0xe000000000000L) != 0) {
            this.rowLayout11.setVisibility(extraRowVisibility);
        }
        if ((dirtyFlags & 0xc000000000010L) != 0) {
            this.rowLayout12.setVisibility(buyRowVisibility);
        }
        if ((dirtyFlags & 0xc000000004000L) != 0) {
            this.rowLayout13.setVisibility(herbalRowVisibility);
        }
        // rowLayout14 uses the 0xd000000000000 mask, so only bit 48 or a view-model or full-rebind
        // change updates it.
        if ((dirtyFlags & 0xd000000000000L) != 0) {
            this.rowLayout14.setVisibility(medicalRowVisibility);
        }
        if ((dirtyFlags & 0xc040000000000L) != 0) {
            this.rowLayout15.setVisibility(memberRowVisibility);
        }
        if ((dirtyFlags & 0xc010000000000L) != 0) {
            this.rowLayout16.setVisibility(doctorRowVisibility);
        }
        if ((dirtyFlags & 0xc000000000800L) != 0) {
            this.rowLayout18.setVisibility(computerRowVisibility);
        }
        if ((dirtyFlags & 0xc000200000000L) != 0) {
            this.rowLayout19.setVisibility(saasRowVisibility);
        }
        if ((dirtyFlags & 0xc000000000002L) != 0) {
            this.rowLayout20.setVisibility(shopTypeRowVisibility);
        }
        if ((dirtyFlags & 0xc000000000100L) != 0) {
            this.rowLayout21.setVisibility(marketRowVisibility);
        }
        if ((dirtyFlags & 0xc008000000000L) != 0) {
            this.rowLayout22.setVisibility(ageRowVisibility);
        }
        if ((dirtyFlags & 0xc020000000000L) != 0) {
            this.rowLayout23.setVisibility(projectRowVisibility);
        }
        if ((dirtyFlags & 0xc000000000020L) != 0) {
            this.rowLayout24.setVisibility(containerRowVisibility);
        }
        // textView1 to textView4 and textView6 to textView23 each take one String field. textView5
        // is not written by this binding.
        if ((dirtyFlags & 0xc000000002000L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, doctorTextGet);
        }
        if ((dirtyFlags & 0xc000000080000L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, memberSysTextGet);
        }
        if ((dirtyFlags & 0xc001000000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, facilityTypeTextGet);
        }
        if ((dirtyFlags & 0xc000000000200L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, bossSysTextGet);
        }
        if ((dirtyFlags & 0xc000000020000L) != 0) {
            TextViewBindingAdapter.setText(this.textView6, acreageTextGet);
        }
        if ((dirtyFlags & 0xc000000100000L) != 0) {
            TextViewBindingAdapter.setText(this.textView7, computerLevelTextGet);
        }
        if ((dirtyFlags & 0xc000400000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView8, herbalShelfTextGet);
        }
        if ((dirtyFlags & 0xc000000000080L) != 0) {
            TextViewBindingAdapter.setText(this.textView9, rangeTextGet);
        }
        if ((dirtyFlags & 0xc000010000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView10, shopTypeTextGet);
        }
        if ((dirtyFlags & 0xc000000400000L) != 0) {
            TextViewBindingAdapter.setText(this.textView11, nextTextGet);
        }
        if ((dirtyFlags & 0xc000008000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView12, operateTypeTextGet);
        }
        if ((dirtyFlags & 0xc000004000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView13, personNumTextGet);
        }
        if ((dirtyFlags & 0xc004000000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView14, posTextGet);
        }
        if ((dirtyFlags & 0xc080000000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView15, saasTextGet);
        }
        if ((dirtyFlags & 0xc100000000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView16, openShelfTextGet);
        }
        if ((dirtyFlags & 0xc000020000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView17, medicalInsuranceTextGet);
        }
        if ((dirtyFlags & 0xc000800000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView18, scaleTextGet);
        }
        if ((dirtyFlags & 0xc000000008000L) != 0) {
            TextViewBindingAdapter.setText(this.textView19, capitalTypeTextGet);
        }
        if ((dirtyFlags & 0xc000100000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView20, containerTextGet);
        }
        if ((dirtyFlags & 0xc000080000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView21, buyTypeTextGet);
        }
        if ((dirtyFlags & 0xc000001000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView22, bossSysVersionGet);
        }
        if ((dirtyFlags & 0xc000040000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView23, rangeNumTextGet);
        }
        // Runs the included title binding's pending pass last, so the setViewModel call above
        // takes effect in the same frame, as well as any change the title binding reported through
        // bit 0.
        executeBindingsOn(this.titleLayout);
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that onClick forwards to. It is replaced on every bindInfo call, so
         * one instance always targets the most recent non-null view model.
         */
        private EnterpriseDetailViewModel tibaoInfo;
        /**
         * Returns null for a null view model, so setOnClickListener removes the listener instead
         * of installing one whose onClick would call through a null reference.
         */
        public ClickListener bindInfo(EnterpriseDetailViewModel tibaoInfo) {
            this.tibaoInfo = tibaoInfo;
            return this.tibaoInfo == null ? null : this;
        }

        /**
         * Forwards the clicked view unchanged. The view model decides what to do by inspecting
         * which row or button it is.
         */
        @Override
        public void onClick(android.view.View view) {
            // No null check is needed while this instance is attached, because bindInfo hands it
            // out only after storing a non-null view model.
            this.tibaoInfo.onClick(view);
        }
    }
    /**
     * Same pattern as ClickListener, for item clicks in listView. The instance is reused across
     * passes and re-targeted by bindInfo.
     */
    public static class ItemClickListener implements android.widget.AdapterView.OnItemClickListener{
        private EnterpriseDetailViewModel tibaoInfo;
        /**
         * A null view model yields null, which executeBindings passes to setOnItemClickListener to
         * detach item clicks from listView.
         */
        public ItemClickListener bindInfo(EnterpriseDetailViewModel tibaoInfo) {
            this.tibaoInfo = tibaoInfo;
            return this.tibaoInfo == null ? null : this;
        }

        /**
         * Passes all four AdapterView arguments through to onPictureItemClick. The view model gets
         * the item position and id exactly as the list reports them.
         */
        @Override
        public void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
            this.tibaoInfo.onPictureItemClick(parent, view, position, id);
        }
    }
}
