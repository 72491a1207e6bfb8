/*
 * A SearchViewModel set on the binding, or a change to one of its seven observed fields, marks
 * dirty bits and requests a rebind. executeBindings then copies the model's values into the five
 * views. The reverse path runs through listeners set up in the constructor: typed text is written
 * into the model's keyword, and the back, clear and right buttons and the keyboard search action
 * call the model's handlers. Both paths read the viewModel field at the time they run, so they
 * follow a model replaced later. The model's own TextWatcher is swapped onto the input whenever
 * the model changes.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.ui.core.SearchViewModel;

/**
 * Binding of layout_search_title, the search bar included at the top of the list screens. A
 * SearchViewModel drives it: back arrow, keyword input (two-way) with its hint and watcher, clear
 * button, and the right button showing the title over the icon. Dirty bits: 0x1 keyword, 0x2
 * icon, 0x4 title, 0x8 visibility, 0x10 hint, 0x20 right visibility, 0x40 bottom (clear)
 * visibility, 0x80 view model, 0x100 full rebind.
 */
public class SearchTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView backButton;
    public final EditText keywordEdit;
    public final ImageView clearButton;
    public final TextView rightButton;
    private final LinearLayout rootLayout;

    protected SearchViewModel viewModel;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows it to 0x100.
     */
    private long dirtyFlags = -1;
    /** The watcher of the model now attached to the input, so a new model replaces it. */
    private TextWatcher attachedWatcher;

    public SearchTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Five view slots: 0 root, 1 back button, 2 keyword input, 3 clear button, 4 right button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed fields of the model, ids 0 to 6, as in onFieldChange.
        super(bindingComponent, root, 7);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.keywordEdit = (EditText) bindings[2];
        this.keywordEdit.setTag(null);
        this.clearButton = (ImageView) bindings[3];
        this.clearButton.setTag(null);
        this.rightButton = (TextView) bindings[4];
        this.rightButton.setTag(null);
        // Typed text goes back into the model's keyword (the inverse of the keyword binding).
        this.keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SearchViewModel model = viewModel;
                // Comparing first stops the two-way loop: typing "ab" sets the keyword to "ab",
                // then the keyword binding finds the input already holds "ab" and writes nothing
                // back.
                if (model != null && !TextUtils.equals(s, model.getKeyword().get())) {
                    model.getKeyword().set(s.toString());
                }
            }
        });
        // The keyboard's search action counts as a click on search.
        this.keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                SearchViewModel model = viewModel;
                if (model != null && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    model.onSearchClick(v);
                    // True consumes the search action; any other action, or no model, returns
                    // false and is left to the default handling.
                    return true;
                }
                return false;
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listeners look up the model at click time; without one, a click does
                // nothing.
                if (viewModel != null) {
                    viewModel.onBackClick(v);
                }
            }
        });
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    viewModel.onClearClick(v);
                }
            }
        });
        this.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    viewModel.onRightClick(v);
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit, which makes every block of
            // executeBindings run.
            dirtyFlags = 0x100L;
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
        // Only variable id 5 sets the model; any other id returns false.
        if (5 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The view model bit; together with 0x100 it forms the 0x180 mask that re-registers
            // the fields.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids other than 0 and slots outside 0 to 6 are ignored and schedule no rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized (this) {
            // Slot n maps to bit 1 << n: slot 4 (hint) sets 0x10, which re-applies only the hint.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and cleared under the lock, so changes during this pass set bits for the next
            // one.
            this.dirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        boolean modelChanged = (dirtyFlags & 0x180L) != 0;

        // All seven fields are read on every pass, even when only one bit is set, but each view is
        // written only under its own bit or a model change.
        ObservableField<String> keyword = viewModel != null ? viewModel.getKeyword() : null;
        ObservableField<Drawable> icon = viewModel != null ? viewModel.getIcon() : null;
        ObservableField<String> title = viewModel != null ? viewModel.getTitle() : null;
        ObservableInt visibility = viewModel != null ? viewModel.getVisibility() : null;
        ObservableField<String> hint = viewModel != null ? viewModel.getHint() : null;
        ObservableInt rightVisibility = viewModel != null ? viewModel.getRightVisibility() : null;
        ObservableInt bottomVisibility = viewModel != null ? viewModel.getBottomVisibility() : null;

        // The registrations follow the observable objects, which only a new model or a full rebind
        // can replace, so field changes alone skip this.
        if (modelChanged) {
            updateRegistration(0, keyword);
            updateRegistration(1, icon);
            updateRegistration(2, title);
            updateRegistration(3, visibility);
            updateRegistration(4, hint);
            updateRegistration(5, rightVisibility);
            updateRegistration(6, bottomVisibility);
            // The model's watcher drives the clear button and the screen's own watcher.
            TextWatcher watcher = viewModel != null ? viewModel.getWatcher() : null;
            // Nothing happens when the same watcher comes back; otherwise the old one is removed
            // first, so the input never holds two model watchers.
            if (watcher != attachedWatcher) {
                if (attachedWatcher != null) {
                    this.keywordEdit.removeTextChangedListener(attachedWatcher);
                }
                if (watcher != null) {
                    this.keywordEdit.addTextChangedListener(watcher);
                }
                attachedWatcher = watcher;
            }
        }
        if (modelChanged || (dirtyFlags & 0x1L) != 0) {
            String text = keyword != null ? keyword.get() : null;
            // Only a different text is written, so typing does not move the cursor.
            if (!TextUtils.equals(text, this.keywordEdit.getText())) {
                this.keywordEdit.setText(text);
                if (text != null) {
                    // Puts the cursor at the end of text set from the model; null text clears the
                    // input and skips the selection.
                    this.keywordEdit.setSelection(text.length());
                }
            }
        }
        if (modelChanged || (dirtyFlags & 0x2L) != 0) {
            // The icon is set as the right button's background, behind its title text.
            this.rightButton.setBackground(icon != null ? icon.get() : null);
        }
        if (modelChanged || (dirtyFlags & 0x4L) != 0) {
            this.rightButton.setText(title != null ? title.get() : null);
        }
        if (modelChanged || (dirtyFlags & 0x8L) != 0) {
            // With no model or no field, the whole bar defaults to visible.
            this.rootLayout.setVisibility(visibility != null ? visibility.get() : View.VISIBLE);
        }
        if (modelChanged || (dirtyFlags & 0x10L) != 0) {
            this.keywordEdit.setHint(hint != null ? hint.get() : null);
        }
        if (modelChanged || (dirtyFlags & 0x20L) != 0) {
            // The right button and the clear button default to gone when their field is missing.
            this.rightButton.setVisibility(rightVisibility != null ? rightVisibility.get() : View.GONE);
        }
        if (modelChanged || (dirtyFlags & 0x40L) != 0) {
            this.clearButton.setVisibility(bottomVisibility != null ? bottomVisibility.get() : View.GONE);
        }
    }
}
