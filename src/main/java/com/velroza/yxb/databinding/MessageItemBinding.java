/*
 * Binds a message row to a MessageViewModel through dirty bits. Six observable fields of the model
 * each occupy a local slot whose change sets one bit (0x1 to 0x20), while 0x40 marks a new model
 * and 0x80 a full invalidate. onFieldChange or setViewModel records bits under the lock and a
 * rebind is requested; executeBindings then snapshots and clears the bits, re-reads only the
 * fields whose masks match, re-registers those observables and writes text, image, visibility and
 * the click listener into the views. ClickHandler forwards clicks on the badge container to the
 * model.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.ImageBinding;
import com.velroza.yxb.ui.core.MessageViewModel;

public class MessageItemBinding extends AbstractMessageItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the right icon is located by id, at slot 7 of the eight-slot array; mapBindings
        // fills slots 1 to 6 from the layout itself.
        sViewsWithIds.put(R.id.iv_message, 7);
    }

    // views
    private final RelativeLayout rootLayout;
    private final TextView contentView;
    private final TextView timeView;
    private final FrameLayout badgeContainer;
    private final ImageView badgeView;
    /**
     * Created on the first pass that sees a non-null model and reused afterwards, rebound to
     * whichever model is current.
     */
    private ClickHandler mOnClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching local ids 0 to 5 in onFieldChange; slots 1, 7 and 3
        // become leftIcon, rightIcon and titleView in the base class.
        super(bindingComponent, root, 6
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
        );
        // Clears the tags on the root and on the six views that receive bound values; rightIcon,
        // found by id, is left untouched.
        this.leftIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        this.badgeContainer = (FrameLayout) bindings[5];
        this.badgeContainer.setTag(null);
        this.badgeView = (ImageView) bindings[6];
        this.badgeView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be found from it; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask tested in executeBindings, so the next pass refreshes every
            // view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including bits recorded after the last pass took its snapshot.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the same id setViewModel reports through notifyPropertyChanged; other ids return
        // false, and a value under 13 that is not a MessageViewModel fails the cast.
        if (13 == variableId) {
            setViewModel((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MessageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every per-field mask, so the next pass reads all six fields from the new
            // model and moves each observable registration to it; a null model releases them all.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 userName, 1 icon, 2 userJob, 3 unreadVisibility, 4 provinceName, 5
        // emptyVisibility. Each sets bit 1 << id.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIcon((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelBadgeContainerVisibility((android.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelBadgeVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        // Slots outside 0 to 5 report no change.
        return false;
    }

    /**
     * Only fieldId 0 counts, the id an ObservableField or ObservableInt sends when set replaces
     * its value; other ids return false, and no rebind is requested for them.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same pattern as the title handler, with bit 0x2 for the icon slot.
     */
    private boolean onChangeViewModelIcon(ObservableField<String> viewModelIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelContent(ObservableField<String> viewModelContent, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBadgeContainerVisibility(android.databinding.ObservableInt viewModelBadgeContainerVisibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x10 drives both the time text and its visibility in the next pass.
     */
    private boolean onChangeViewModelTime(ObservableField<String> viewModelTime, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBadgeVisibility(android.databinding.ObservableInt viewModelBadgeVisibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads and applies in two phases that test the same masks: matching fields are first fetched
     * and re-registered, then written to the views, so a view whose bits are clear is not touched.
     * Example: provinceName.set("X") sets 0x10; only the 0xd0 blocks match, so slot 4 is
     * re-registered and timeView gets "X" and VISIBLE, while the title, icon and badges keep their
     * values.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelTimeViewGone = false;
        ObservableField<String> viewModelTitle = null;
        android.databinding.ObservableInt viewModelBadgeContainerVisibility = null;
        String viewModelContentGet = null;
        ObservableField<String> viewModelIcon = null;
        String viewModelTimeGet = null;
        ObservableField<String> viewModelContent = null;
        int viewModelBadgeVisibilityGet = 0;
        ObservableField<String> viewModelTime = null;
        android.databinding.ObservableInt viewModelBadgeVisibility = null;
        int viewModelBadgeContainerVisibilityGet = 0;
        int viewModelTimeViewVisibility = 0;
        ClickHandler viewModelOnMessageClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelIconGet = null;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velroza.yxb.ui.core.MessageViewModel viewModel = this.viewModel;

        // 0xff covers all eight bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                // With a null model every value keeps its default: strings stay null and both
                // visibilities stay 0, which is View.VISIBLE.
                if (viewModel != null) {
                    viewModelTitle = viewModel.userName;
                }
                // Called even when the field is null, so an observable held in this slot from an
                // earlier model is released.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(1, viewModelIcon);

                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelContent = viewModel.userJob;
                }
                updateRegistration(2, viewModelContent);

                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelBadgeContainerVisibility = viewModel.unreadVisibility;
                }
                updateRegistration(3, viewModelBadgeContainerVisibility);

                if (viewModelBadgeContainerVisibility != null) {
                    viewModelBadgeContainerVisibilityGet = viewModelBadgeContainerVisibility.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelTime = viewModel.provinceName;
                }
                updateRegistration(4, viewModelTime);

                if (viewModelTime != null) {
                    viewModelTimeGet = viewModelTime.get();
                }


                // Only a null provinceName hides timeView with GONE; any non-null value shows it.
                viewModelTimeViewGone = viewModelTimeGet == null;
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelTimeViewGone) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                viewModelTimeViewVisibility = viewModelTimeViewGone ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelBadgeVisibility = viewModel.emptyVisibility;
                }
                updateRegistration(5, viewModelBadgeVisibility);

                if (viewModelBadgeVisibility != null) {
                    viewModelBadgeVisibilityGet = viewModelBadgeVisibility.get();
                }
            }
            // The listener depends only on which model is set, so it is rebuilt just for 0x40 or
            // 0x80, not for field changes.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onMessageClick(android.view.View)
                    if (mOnClickListener == null) {
                        mOnClickListener = new ClickHandler();
                    }
                    // With a null model this branch is skipped, the variable stays null and
                    // setOnClickListener below clears any earlier listener.
                    viewModelOnMessageClickAndroidViewViewOnClickListener = mOnClickListener.bind(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The icon string goes to ImageBinding.loadImage, with the other arguments fixed to
            // false and a null Drawable.
            ImageBinding.loadImage(this.leftIcon, viewModelIconGet, false, (Drawable) null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, viewModelContentGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.timeView, viewModelTimeGet);
            this.timeView.setVisibility(viewModelTimeViewVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Clicks are taken on badgeContainer, not on the row root.
            this.badgeContainer.setOnClickListener(viewModelOnMessageClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The ObservableInt values are passed straight through as View visibility constants.
            this.badgeContainer.setVisibility(viewModelBadgeContainerVisibilityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.badgeView.setVisibility(viewModelBadgeVisibilityGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }

    /**
     * One instance per binding, reused across passes; bind stores the model even when it is null
     * but then returns null, so no listener is set.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {

        private com.velroza.yxb.ui.core.MessageViewModel viewModel;

        public ClickHandler bind(com.velroza.yxb.ui.core.MessageViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        /**
         * Forwards the clicked view to the bound model's onMessageClick.
         */
        public void onClick(android.view.View arg0) {
            this.viewModel.onMessageClick(arg0);
        }
    }
}
