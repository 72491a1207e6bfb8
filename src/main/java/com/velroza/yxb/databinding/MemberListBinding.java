/*
 * Binds two variables to the member list screen: a SearchViewModel for the included search title
 * layout and a MemberListViewModel2 for the lists, texts and actions. Bits 0x1 to 0x8 track the
 * staffCountText, fullTimeText, partTimeText and loading observables, 0x10 the search model, 0x20
 * the member model and 0x40 a full invalidate. executeBindings clears the bits under the lock,
 * reads only what changed from memberData and re-registers field listeners. It then updates the
 * matching texts, the refresh spinner and the recycler's adapter. Three nested listener stubs,
 * created once and re-bound on each model change, forward refresh, load-more and click callbacks
 * to the model.
 */
package com.velroza.yxb.databinding;

import android.databinding.ObservableBoolean;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.membermanage.adapter.MemberListAdapter;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberListViewModel2;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.widget.RefreshLayout;

public class MemberListBinding extends HomeHeaderBindingBase {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ten slots in all: the search title layout is included under the root and stored in slot
        // 7. The app bar and gap view are found by id into slots 8 and 9, and the rest through
        // their tags.
        sIncludes.setIncludes(0, new String[]{"layout_search_title"}, new int[]{7}, new int[]{R.layout.layout_search_title});
        sViewsWithIds.put(R.id.bar_layout, 8);
        sViewsWithIds.put(R.id.v_gap, 9);
    }
    // views
    private final LinearLayout mRootLayout;
    private final SearchTitleBinding mIncludedLayout;
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final Button mSearchButton;
    // listeners
    private RefreshListener mRefreshListener;
    private LoadMoreListener mLoadMoreListener;
    private ItemClickListener mClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;


    public MemberListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MemberListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four listener slots, one per observable handled in onFieldChange. refreshLayout,
        // recyclerView and titleText are inherited fields, filled here from slots 1, 5 and 2.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[8]
            , (RefreshLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[9]
            );
        this.mIncludedLayout = (SearchTitleBinding) bindings[7];
        setContainedBinding(this.mIncludedLayout);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[4];
        this.mSubtitleView.setTag(null);
        this.mSearchButton = (Button) bindings[6];
        this.mSearchButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to every mask, so the first pass sets all views; the included
                // search layout is invalidated as well.
                mDirtyFlags = 0x40L;
        }
        mIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 5 carries the search model and 17 the member model; any other id returns
            // false to show it was not accepted.
            case 5 :
                setHomeData((SearchViewModel) variable);
                return true;
            case 17 :
                setMember((MemberListViewModel2) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setHomeData(SearchViewModel homeData) {
        this.homeData = homeData;
        synchronized(this) {
            // 0x10 appears only in the 0x50 mask, so a new search model updates the included
            // layout alone and triggers none of the member reads.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setMember(MemberListViewModel2 member) {
        this.memberData = member;
        synchronized(this) {
            // 0x20 is in every member mask, so a new model re-reads all four observables, moves
            // their listener registrations and re-binds the three listener stubs.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings: 0 is staffCountText, 1
        // fullTimeText, 2 partTimeText and 3 loading.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<Spanned>) object, fieldId);
            case 1 :
                return onChangeSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHint((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<Spanned> Title, int fieldId) {
        // Only field id 0 marks the slot dirty; other ids return false and schedule no rebind. The
        // three handlers below keep the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(android.databinding.ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(android.databinding.ObservableField<String> Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, so bits set by a setter during
            // this pass start a new pass rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel homeData = this.homeData;
        MemberListViewModel2 memberData = this.memberData;
        MemberListAdapter memberDataAdapter = null;
        android.databinding.ObservableField<Spanned> memberDataStaffCountText = null;
        android.databinding.ObservableField<String> memberDataFullTimeText = null;
        android.databinding.ObservableField<String> memberDataPartTimeText = null;
        String memberDataPartTimeTextGet = null;
        ItemClickListener memberDataOnAddMemberClickAndroidViewView = null;
        RefreshListener memberDataRefresh = null;
        String memberDataFullTimeTextGet = null;
        LoadMoreListener memberDataLoadMore = null;
        ObservableBoolean memberDataLoading = null;
        boolean memberDataLoadingGet = false;
        Spanned memberDataStaffCountTextGet = null;

        // 0x6f is every bit except 0x10, so a change to the search model alone skips all
        // memberData reads.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                // Each stub is created on first use and pointed at the current model. With a null
                // model all four values stay null and are passed on as null to the button, refresh
                // layout and recycler.
                if (memberData != null) {
                    // read memberData::onAddMemberClick
                    memberDataOnAddMemberClickAndroidViewView = (((mClickListener == null) ? (mClickListener = new ItemClickListener()) : mClickListener).bind(memberData));
                    // read memberData::refresh
                    memberDataRefresh = (((mRefreshListener == null) ? (mRefreshListener = new RefreshListener()) : mRefreshListener).bind(memberData));
                    // read memberData.adapter
                    memberDataAdapter = memberData.adapter;
                    // read memberData::loadMore
                    memberDataLoadMore = (((mLoadMoreListener == null) ? (mLoadMoreListener = new LoadMoreListener()) : mLoadMoreListener).bind(memberData));
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (memberData != null) {
                    // read memberData.staffCountText
                    memberDataStaffCountText = memberData.staffCountText;
                }
                // Registering on every pass, even with null, keeps slot 0 watching the current
                // model's field. A later staffCountText change sets bit 0x1 and rewrites only
                // titleText.
                updateRegistration(0, memberDataStaffCountText);


                if (memberDataStaffCountText != null) {
                    // read memberData.staffCountText.get()
                    memberDataStaffCountTextGet = memberDataStaffCountText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (memberData != null) {
                    // read memberData.fullTimeText
                    memberDataFullTimeText = memberData.fullTimeText;
                }
                updateRegistration(1, memberDataFullTimeText);


                if (memberDataFullTimeText != null) {
                    // read memberData.fullTimeText.get()
                    memberDataFullTimeTextGet = memberDataFullTimeText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (memberData != null) {
                    // read memberData.partTimeText
                    memberDataPartTimeText = memberData.partTimeText;
                }
                updateRegistration(2, memberDataPartTimeText);


                if (memberDataPartTimeText != null) {
                    // read memberData.partTimeText.get()
                    memberDataPartTimeTextGet = memberDataPartTimeText.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (memberData != null) {
                    // read memberData.loading
                    memberDataLoading = memberData.loading;
                }
                updateRegistration(3, memberDataLoading);


                if (memberDataLoading != null) {
                    // read memberData.loading.get()
                    memberDataLoadingGet = memberDataLoading.get();
                }
            }
        }
        // mTitleView shows fullTimeText and mSubtitleView shows partTimeText; staffCountText goes
        // to the inherited titleText further down.
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, memberDataFullTimeTextGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mIncludedLayout.setViewModel(homeData);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, memberDataPartTimeTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The add-member click is attached to mSearchButton. These four writes depend only on
            // 0x60, so they repeat only when the model is replaced or everything is invalidated.
            this.mSearchButton.setOnClickListener(memberDataOnAddMemberClickAndroidViewView);
            RefreshBinding.setRefreshListener(this.refreshLayout, memberDataRefresh);
            this.recyclerView.setAdapter(memberDataAdapter);
            RefreshBinding.setLoadMoreListener(this.recyclerView, memberDataLoadMore);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The spinner follows loading. A null model or field leaves memberDataLoadingGet
            // false, so refreshing is switched off.
            this.refreshLayout.setRefreshing(memberDataLoadingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, memberDataStaffCountTextGet);
        }
        // The included search layout runs its pending bindings after it has received homeData
        // above.
        executeBindingsOn(mIncludedLayout);
    }
    // Listener Stub Implementations
    public static class RefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener{
        private MemberListViewModel2 item;

        /**
         * Stores the model and returns this stub, or null when the model is null, so null is what
         * gets installed. The same instance is kept and reused across passes.
         */
        public RefreshListener bind(MemberListViewModel2 value) {
            this.item = value;
            return value == null ? null : this;
        }

        @Override
        public void onRefresh() {
            // Forwards the SwipeRefreshLayout refresh callback to the model from the last bind.
            item.refresh();
        }
    }
    public static class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener{
        private MemberListViewModel2 item;

        /**
         * Same bind rule as RefreshListener: a null model in gives a null listener out.
         */
        public LoadMoreListener bind(MemberListViewModel2 value) {
            this.item = value;
            return value == null ? null : this;
        }

        @Override
        public void onLoadMoreRequested() {
            // Called through BaseQuickAdapter's load-more request and passed on to the model's
            // loadMore.
            item.loadMore();
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private MemberListViewModel2 item;

        public ItemClickListener bind(MemberListViewModel2 value) {
            this.item = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the model's onAddMemberClick.
            item.onAddMemberClick(arg0);
        }
    }
}
