/*
 * Splits the permission list into pages of nine and supplies one WorkbenchIconFragment per page,
 * plus one indicator drawable per page. The page count and indicator array are set once in the
 * constructor, so a different list needs a new adapter.
 */
package com.velroza.yxb.biz.workbench.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.workbench.fragment.WorkbenchIconFragment;
import com.velroza.yxb.widget.viewPagerIndicator.IndicatorAdapter;

import java.util.List;

/**
 * 工作台适配器
 */
public class WorkbenchPagerAdapter extends FragmentPagerAdapter implements IndicatorAdapter {

    private List<UserInfo.PermissionInfo> permissions;
    private int pageCount; // 每页9个图标
    private int[] indicatorRes;

    public WorkbenchPagerAdapter(FragmentManager fm, List<UserInfo.PermissionInfo> permissions) {
        super(fm);
        this.permissions = permissions;
        initIndicators();
    }

    public int getPageCount() {
        return pageCount;
    }

    private void initIndicators() {
        if (permissions == null || permissions.isEmpty()) {
            return;
        }

        // Ceiling division: 10 permissions give (10 + 8) / 9 = 2 pages, and 9 give exactly 1. A
        // null or empty list returns before this point, leaving pageCount at 0 so there are no
        // pages.
        pageCount = (permissions.size() + 9 - 1) / 9;
        indicatorRes = new int[pageCount];
        for (int i = 0; i < indicatorRes.length; i++) {
            indicatorRes[i] = R.drawable.workbench_ic_indicator_selector;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // ViewPager positions start at 0, while getPagePermissions counts pages from 1.
        return WorkbenchIconFragment.newInstance(getPagePermissions(position + 1));
    }

    // 按页面上第几页获取权限
    private List<UserInfo.PermissionInfo> getPagePermissions(int page) {
        int fromIndex = (page - 1) * 9;
        // With 10 items, page 2 starts at index 9 and, as the last page, ends at the list size.
        // Earlier pages end at page * 9.
        return (page == pageCount) ?
                permissions.subList(fromIndex, permissions.size()) :
                permissions.subList(fromIndex, page * 9);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to find an existing fragment. Summing the items' hash
        // codes gives a page a new id, and so a new fragment, when its contents change. The int
        // sum may wrap around.
        int code = 0;
        List<UserInfo.PermissionInfo> pagePermissions = getPagePermissions(position + 1);
        for (UserInfo.PermissionInfo item : pagePermissions) {
            code += item.hashCode();
        }
        return code;
    }

    @Override
    public int getIndicatorRes(int index) {
        if (indicatorRes == null || indicatorRes.length == 0) {
            return 0;
        } else {
            return indicatorRes[index];
        }
    }

}
