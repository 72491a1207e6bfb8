/*
 * Shows one page of workbench permissions as an icon grid and opens a permission's URL when its
 * icon is tapped. newInstance stores the page's permissions in the arguments bundle. onCreateView
 * reads them back into a fresh list and hands that same list to the grid adapter, so grid
 * positions match list indices in onItemClick.
 */
package com.velroza.yxb.biz.workbench.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.workbench.pager.WorkbenchIconAdapter;
import com.velroza.yxb.util.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台图标页
 */
public class WorkbenchIconFragment extends Fragment implements AdapterView.OnItemClickListener {

    private Context context;
    private List<UserInfo.PermissionInfo> permissions;

    // 按Pager传参
    public static WorkbenchIconFragment newInstance(List<UserInfo.PermissionInfo> permissions) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because the bundle stores it as a Serializable;
        // WorkbenchPagerAdapter passes a subList view here.
        args.putSerializable("data", new ArrayList<>(permissions));

        WorkbenchIconFragment fragment = new WorkbenchIconFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the grid adapter. onAttach runs before onCreateView, so the field is set by the
        // time initGrid uses it.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.workbench_fragment_icon_content, container, false);
        // Must run before initGrid, which passes this list to the adapter. Missing or empty
        // arguments leave the list empty, and the grid then shows nothing.
        loadPermissions();
        initGrid(content);
        return content;
    }

    private void loadPermissions() {
        permissions = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<UserInfo.PermissionInfo> list = (ArrayList<UserInfo.PermissionInfo>) arguments.getSerializable("data");
            if (list != null && !list.isEmpty()) {
                permissions.addAll(list);
            }
        }
    }

    private void initGrid(View content) {
        GridView grid = (GridView) content.findViewById(R.id.gv_workbench_icon);
        grid.setAdapter(new WorkbenchIconAdapter(context, permissions));
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavigationHelper.navigate(permissions.get(position).getPermUrl(), null);
    }

}
