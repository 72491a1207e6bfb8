/*
 * Binds an apply-detail layout to an ApplyDetailPresenter. Thirteen observable presenter fields
 * are watched, and each change sets one bit in dirtyFlags. setApplyInfo and invalidateAll set the
 * high bits 0x4000 and 0x8000, which make every section refresh. When the framework later calls
 * executeBindings, it takes and clears the flags under the lock. It then rereads only the fields
 * whose bits are set, moves their observers onto the current field objects, and writes the values
 * into the TextViews, the container visibility, the text color and the shared click listener.
 * Last, it runs the included title layout's own bindings.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.apply.list.ApplyDetailPresenter;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class ApplyInfoBinding extends ApplyItemBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Eighteen binding slots. The root (index 0) includes layout_title, whose binding object
        // is placed in slot 16.
        includedLayouts = new IncludedLayouts(18);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {16},
            new int[] {com.velroza.yxb.R.layout.layout_title});
        viewsWithIds = new SparseIntArray();
        // view_base_info_line has an id but no expression, so it gets slot 17 and can be passed to
        // the superclass constructor.
        viewsWithIds.put(R.id.view_base_info_line, 17);
    }
    private final LinearLayout rootLayout;
    private final TextView labelTitle;
    private final TextView labelValue;
    private final TextView labelHint;
    private final TextView textAction;
    private final LinearLayout infoContainer;
    private final TextView valueTitle;
    private final TextView valueSubtitle;
    private final TextView valueAmount;
    private final TextView valueStatus;
    private final TextView valueNote;
    /**
     * Created the first time executeBindings needs it. After that the same instance is rebound to
     * each new presenter rather than reallocated.
     */
    private ClickHandler clickListener;
    // 0x4000: presenter set, 0x8000: full rebind, lower bits: one per observed field
    private long dirtyFlags = -1L;

    /**
     * mapBindings scans the inflated root into an 18-entry array indexed by slot, which the
     * private constructor then unpacks.
     */
    public ApplyInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
    }

    private ApplyInfoBinding(DataBindingComponent bindingComponent,
                View root,
                Object[] bindings) {
        // 14 is the number of local observable ids (0 to 13) this binding may register. Slots 16,
        // 14, 5, 3, 4, 15 and 17 go to the superclass's view fields.
        super(bindingComponent, root, 14
                , (LayoutTitleBinding) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (View) bindings[17]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once the view has been located.
        this.rootLayout.setTag(null);
        this.labelTitle = (TextView) bindings[1];
        this.labelTitle.setTag(null);
        this.labelValue = (TextView) bindings[10];
        this.labelValue.setTag(null);
        this.labelHint = (TextView) bindings[11];
        this.labelHint.setTag(null);
        this.textAction = (TextView) bindings[12];
        this.textAction.setTag(null);
        this.infoContainer = (LinearLayout) bindings[13];
        this.infoContainer.setTag(null);
        this.valueTitle = (TextView) bindings[2];
        this.valueTitle.setTag(null);
        this.valueSubtitle = (TextView) bindings[6];
        this.valueSubtitle.setTag(null);
        this.valueAmount = (TextView) bindings[7];
        this.valueAmount.setTag(null);
        this.valueStatus = (TextView) bindings[8];
        this.valueStatus.setTag(null);
        this.valueNote = (TextView) bindings[9];
        this.valueNote.setTag(null);
        titleView.setTag(null);
        valueView.setTag(null);
        labelView.setTag(null);
        hintView.setTag(null);
        actionView.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8000 alone already passes every section mask, so any
                // pending per-field bits would add nothing.
                dirtyFlags = 32768L;
        }
        // The included title layout keeps its own flags, so it must be invalidated separately.
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if any bit of this binding is set or if the included layout still has
        // bindings to run.
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 17 is accepted. Any other id returns false, so the caller can see
            // the variable was not taken here.
            if (17 == variableId) {
                setApplyInfo((ApplyDetailPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the presenter in the superclass field viewModel and sets 0x4000, so every section
     * rereads from it on the next pass. A null presenter is allowed: that pass unregisters all
     * fields, blanks the texts and clears the click listeners.
     */
    public void setApplyInfo(ApplyDetailPresenter ApplyInfo) {
        this.viewModel = ApplyInfo;
        synchronized(this) {
            dirtyFlags |= 16384L;
        }
        // Tells anything observing this binding object that property 17 changed, before the views
        // themselves are rebound.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Returning true makes the framework
        // schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeApplyTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeApplyNo((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeApplyStatusColor((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeApplyDate((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeApplyAmount((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeApplyRate((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeApplyProgress((ObservableInt) object, fieldId);
            case 7 :
                return onChangeApplyNote((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeTitleBar((LayoutTitleBinding) object, fieldId);
            case 9 :
                return onChangeApplyTime((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeApplyType((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeApplyCode((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeApplyName((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeApplyLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its one bit only when fieldId is 0, the id these observables
     * report for a whole-value change. Any other id returns false and triggers nothing.
     */
    private boolean onChangeApplyTitle(ObservableField<String> ApplyInfoApplyTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyNo(ObservableField<String> ApplyInfoApplyNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyStatusColor(ObservableField<Integer> ApplyInfoApplyStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyDate(ObservableField<String> ApplyInfoApplyDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyAmount(ObservableField<String> ApplyInfoApplyAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyRate(ObservableField<String> ApplyInfoApplyRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyProgress(ObservableInt ApplyInfoApplyProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyNote(ObservableField<String> ApplyInfoApplyNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * With only 0x100 set, executeBindings passes no section mask and just runs the included
     * layout's pending bindings.
     */
    private boolean onChangeTitleBar(LayoutTitleBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyTime(ObservableField<String> ApplyInfoApplyTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyType(ObservableField<String> ApplyInfoApplyType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyCode(ObservableField<String> ApplyInfoApplyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyName(ObservableField<String> ApplyInfoApplyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyLabel(ObservableField<String> ApplyInfoApplyLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A field change that arrives while
            // the views are being updated sets a fresh bit and schedules another pass, so it is
            // not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> ApplyInfoApplyTitle = null;
        ObservableField<String> ApplyInfoApplyNo = null;
        ObservableField<Integer> ApplyInfoApplyStatusColor = null;
        ObservableField<String> ApplyInfoApplyDate = null;
        ObservableField<String> ApplyInfoApplyAmount = null;
        ObservableField<String> ApplyInfoApplyRate = null;
        ObservableInt ApplyInfoApplyProgress = null;
        ObservableField<String> ApplyInfoApplyNote = null;
        ObservableField<String> ApplyInfoApplyTime = null;
        ObservableField<String> ApplyInfoApplyType = null;
        ObservableField<String> ApplyInfoApplyCode = null;
        ObservableField<String> ApplyInfoApplyName = null;
        ObservableField<String> ApplyInfoApplyLabel = null;
        // These defaults are what reach the views when the presenter or a field is null: null
        // text, color 0 and visibility 0.
        java.lang.String titleText = null;
        java.lang.String applyNoText = null;
        int statusColor = 0;
        java.lang.String applyDateText = null;
        java.lang.String applyAmountText = null;
        java.lang.String applyRateText = null;
        int progressVisibility = 0;
        java.lang.String noteText = null;
        java.lang.String timeText = null;
        java.lang.String typeText = null;
        java.lang.String codeText = null;
        java.lang.String nameText = null;
        java.lang.String labelText = null;
        TitleBarViewModel titleBarModel = null;
        ClickHandler clickHandler = null;
        ApplyDetailPresenter info = viewModel;

        // 0xfeff covers bits 0x1 to 0x80, 0x200 to 0x2000, 0x4000 and 0x8000. Only the title-bar
        // bit 0x100 is left out.
        if ((dirtyFlags & 0xfeffL) != 0) {
            // Each section mask is that field's own bit plus 0xc000. For example, a change to
            // applyDate sets 0x8, so only the 0xc008 section rereads it and only valueTitle is
            // written. A new presenter (0x4000) runs every section.
            if ((dirtyFlags & 0xc001L) != 0) {
                if (info != null) {
                    ApplyInfoApplyTitle = info.title;
                }
                // Moves the observer for local id 0 onto the current field object, or drops it
                // when the field is null. After this, set() on the field reaches
                // onChangeApplyTitle.
                updateRegistration(0, ApplyInfoApplyTitle);
                if (ApplyInfoApplyTitle != null) {
                    titleText = ApplyInfoApplyTitle.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (info != null) {
                    ApplyInfoApplyNo = info.applyNo;
                }
                updateRegistration(1, ApplyInfoApplyNo);
                if (ApplyInfoApplyNo != null) {
                    applyNoText = ApplyInfoApplyNo.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                if (info != null) {
                    ApplyInfoApplyStatusColor = info.statusColor;
                }
                updateRegistration(2, ApplyInfoApplyStatusColor);
                // safeUnbox turns a null Integer into 0, so a missing color field or presenter
                // gives text color 0.
                statusColor = safeUnbox(ApplyInfoApplyStatusColor != null ? ApplyInfoApplyStatusColor.get() : null);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                if (info != null) {
                    ApplyInfoApplyDate = info.applyDate;
                }
                updateRegistration(3, ApplyInfoApplyDate);
                if (ApplyInfoApplyDate != null) {
                    applyDateText = ApplyInfoApplyDate.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                if (info != null) {
                    ApplyInfoApplyAmount = info.applyAmount;
                }
                updateRegistration(4, ApplyInfoApplyAmount);
                if (ApplyInfoApplyAmount != null) {
                    applyAmountText = ApplyInfoApplyAmount.get();
                }
            }
            // The toolbar model and click handler depend only on which presenter is set, so only
            // 0x4000 or 0x8000 refreshes them. With a null presenter, both stay null and the
            // listeners below are cleared.
            if ((dirtyFlags & 0xc000L) != 0 && info != null) {
                titleBarModel = info.toolbar;
                ClickHandler listener = this.clickListener;
                if (listener == null) {
                    listener = new ClickHandler();
                    this.clickListener = listener;
                }
                // Here info is non-null, so bindInfo returns the handler itself.
                clickHandler = listener.bindInfo(info);
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                if (info != null) {
                    ApplyInfoApplyRate = info.applyRate;
                }
                updateRegistration(5, ApplyInfoApplyRate);
                if (ApplyInfoApplyRate != null) {
                    applyRateText = ApplyInfoApplyRate.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                if (info != null) {
                    ApplyInfoApplyProgress = info.applyProgress;
                }
                updateRegistration(6, ApplyInfoApplyProgress);
                if (ApplyInfoApplyProgress != null) {
                    // The int is used directly as a View visibility value. A null field leaves 0,
                    // which View treats as VISIBLE.
                    progressVisibility = ApplyInfoApplyProgress.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                if (info != null) {
                    ApplyInfoApplyNote = info.note;
                }
                updateRegistration(7, ApplyInfoApplyNote);
                if (ApplyInfoApplyNote != null) {
                    noteText = ApplyInfoApplyNote.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                if (info != null) {
                    ApplyInfoApplyTime = info.time;
                }
                updateRegistration(9, ApplyInfoApplyTime);
                if (ApplyInfoApplyTime != null) {
                    timeText = ApplyInfoApplyTime.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                if (info != null) {
                    ApplyInfoApplyType = info.type;
                }
                updateRegistration(10, ApplyInfoApplyType);
                if (ApplyInfoApplyType != null) {
                    typeText = ApplyInfoApplyType.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                if (info != null) {
                    ApplyInfoApplyCode = info.code;
                }
                updateRegistration(11, ApplyInfoApplyCode);
                if (ApplyInfoApplyCode != null) {
                    codeText = ApplyInfoApplyCode.get();
                }
            }
            // Same pattern as above: 0xd000 is the name bit 0x1000 plus 0xc000, and 0xe000 below
            // is the label bit 0x2000 plus 0xc000.
            if ((dirtyFlags & 0xd000L) != 0) {
                if (info != null) {
                    ApplyInfoApplyName = info.name;
                }
                updateRegistration(12, ApplyInfoApplyName);
                if (ApplyInfoApplyName != null) {
                    nameText = ApplyInfoApplyName.get();
                }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                if (info != null) {
                    ApplyInfoApplyLabel = info.label;
                }
                updateRegistration(13, ApplyInfoApplyLabel);
                if (ApplyInfoApplyLabel != null) {
                    labelText = ApplyInfoApplyLabel.get();
                }
            }
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // The included title layout gets the toolbar model on a full rebind or a presenter
            // change. That model is null when no presenter is set.
            this.includedItem.setViewModel(titleBarModel);
            // titleView, labelView and actionView share one handler, so a click on any of them
            // reaches the presenter's onViewClick.
            this.titleView.setOnClickListener(clickHandler);
            this.labelView.setOnClickListener(clickHandler);
            this.actionView.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // Fields do not reach the views their names suggest: type goes to labelTitle, label to
            // labelValue, code to labelHint, note to textAction, date to valueTitle, time to
            // valueSubtitle, amount to valueAmount, rate to valueStatus and title to valueNote.
            TextViewBindingAdapter.setText(this.labelTitle, typeText);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.labelValue, labelText);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.labelHint, codeText);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.textAction, noteText);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.infoContainer.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.valueTitle, applyDateText);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.valueSubtitle, timeText);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.valueAmount, applyAmountText);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.valueStatus, applyRateText);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.valueNote, titleText);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // valueView gets both the name text (bit 0x1000) and the status color (bit 0x4), and
            // each is refreshed independently of the other.
            TextViewBindingAdapter.setText(this.valueView, nameText);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.valueView.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, applyNoText);
        }
        // Runs the included layout's pending bindings after this layout's own, which includes the
        // toolbar model set above.
        executeBindingsOn(includedItem);
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        private ApplyDetailPresenter info;
        /**
         * Returns null for a null presenter, so the listener is cleared rather than set to a
         * handler holding no presenter.
         */
        public ClickHandler bindInfo(ApplyDetailPresenter value) {
            this.info = value;
            return this.info == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on. A handler is only installed as a listener after bindInfo
            // received a non-null presenter, so info is set whenever this runs.
            this.info.onViewClick(arg0);
        }
    }
}
