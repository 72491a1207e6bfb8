/*
 * Builds the pages of a first-launch guide: three full-screen images followed by an inflated last
 * page. This view model handles the button on that last page. Pressing it routes to the home
 * screen if the user is logged in and to the login screen otherwise, records that the guide has
 * been shown, and closes the current activity.
 */
package com.velroza.yxb.biz.login.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.login.adapter.ViewListPagerAdapter;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GuidePageViewModel extends BaseViewModel implements View.OnClickListener {

    private UserInfoPreference prefs;

    /**
     * Public and final so a data-bound layout can attach it to the pager view.
     */
    public final ViewListPagerAdapter pager;

    public GuidePageViewModel(Context context) {
        super(context);
        prefs = new UserInfoPreference(context);
        pager = new ViewListPagerAdapter(buildPages());
    }

    private List<View> buildPages() {
        List<View> views = new ArrayList<>(4);
        views.add(createGuideImage(R.drawable.guide_img1));
        views.add(createGuideImage(R.drawable.guide_img2));
        views.add(createGuideImage(R.drawable.guide_img3));
        // Inflated with a null parent, so the layout params of the root view do not come from any
        // container.
        View lastPageView = getActivity().getLayoutInflater().inflate(R.layout.guide_last_page, null, false);
        lastPageView.findViewById(R.id.btn_enter_app).setOnClickListener(this);
        views.add(lastPageView);
        return views;
    }

    private ImageView createGuideImage(int resId) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setImageResource(resId);
        // An opaque white background fills any area the image itself does not cover.
        view.setBackgroundColor(0xffffffff);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_enter_app) {
            if (AppUtils.isLoggedIn(context)) {
                ARouter.getInstance().build("/home/MainActivity").navigation();
            } else {
                ARouter.getInstance().build("/login/LoginActivity").navigation();
            }
            // The shown flag is written after navigation is requested and before this activity
            // finishes.
            prefs.setGuideShown(true);
            finishActivity();
        }
    }
}
