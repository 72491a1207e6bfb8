/*
 * Static helpers that attach refresh and load-more listeners to pull-to-refresh layouts and list
 * views.
 */
package com.velroza.yxb.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

public class RefreshBinding {

    public static void setRefreshListener(SwipeRefreshLayout refreshLayout,
                                          SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public static void setLoadMoreListener(RecyclerView recyclerView,
                                           BaseQuickAdapter.RequestLoadMoreListener listener) {
        // Load-more is set only when the adapter is already attached and is a BaseQuickAdapter;
        // otherwise the call does nothing, so the adapter must be set first.
        if(recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof BaseQuickAdapter)
            ((BaseQuickAdapter)recyclerView.getAdapter()).setOnLoadMoreListener(listener, recyclerView);
    }

    public static void setChildRefreshEnabled(RefreshLayout refreshLayout,
                                              int id, boolean enabled) {
        // Looks up the child by id inside the refresh layout. A missing id is ignored, while a
        // child that is not an AbsListView throws ClassCastException at the cast.
        View child = refreshLayout.findViewById(id);
        if (child != null)
            refreshLayout.setTargetListView((AbsListView) child, enabled);
    }
}
