/*
 * Hosts the home screen: a TabLayout whose tags are fragment class names, with MainPresenter
 * switching the visible fragment when a tab is selected or when a new intent carries a tab index.
 * onCreate reads the user's job type first, because getFragmentTag uses it to pick the first tab's
 * fragment. It then builds the tabs, reselects any saved tab and asks the presenter to check for
 * updates. A push payload in the launch intent is forwarded to NavigationHelper. The back key and
 * the result of request 100 are handled here too; request 100 can install a downloaded APK and can
 * end the process.
 */
package com.velroza.yxb.biz.home.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.PushExtraInfo;
import com.velroza.yxb.biz.home.fragment.AntWalletFragment;
import com.velroza.yxb.biz.home.fragment.MyWalletFragment;
import com.velroza.yxb.biz.home.presenter.MainPresenter;
import com.velroza.yxb.biz.personalcenter.fragment.PersonalCenterFragment;
import com.velroza.yxb.biz.product.fragment.ProductTabFragment;
import com.velroza.yxb.biz.specialproduct.fragment.SpecialProductFragment;
import com.velroza.yxb.biz.workbench.fragment.WorkbenchFragment;
import com.velroza.yxb.databinding.HomeTabBindingBase;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.update.update.prefs.UpdatePreference;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.NavigationHelper;
import com.velroza.yxb.util.StorageHelper;
import com.sollavex.kkmy.util.Logger;

import java.io.File;

/**
 * 主页
 *
 */
@Route(path = "/home/MainActivity")
public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private static final String TAG = "MainActivity";

    private TabLayout tabLayout;
    /**
     * Position of the last selected tab, kept by onTabSelected and written to the saved state so
     * it survives recreation; 0 is the first tab.
     */
    private int currentTab = 0;
    /**
     * Read from stored user info in onCreate; 1 makes MyWalletFragment the first tab, and any
     * other value makes it AntWalletFragment.
     */
    private int userJobType;
    /**
     * Fragment classes in tab order; index i matches the i-th label and icon entries, and
     * onNewIntent maps its tabIndex extra through this array.
     */
    private Class<?>[] tabClasses;

    @Override
    public BaseViewModel onCreateViewModel() {

        // initViewModel builds a MainPresenter, which is why the casts of getViewModel() below
        // hold.
        return initViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before getFragmentTag, which reads userJobType to choose the first tab's
        // fragment.
        userJobType = new UserInfoPreference(this).getUserInfo().getUserJobType();
        // Acts on the push extra of the intent that started the activity.
        handlePushIntent();
        getFragmentTag();


        // Tabs were just rebuilt and the first one is already selected; selecting the saved
        // position fires onTabSelected when it differs, which switches the fragment.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("currentTab", 0);
            tabLayout.getTabAt(currentTab).select();
        }

        ((MainPresenter) getViewModel()).checkUpdate();

        Logger.log("RegistrationID",JPushInterface.getRegistrationID(this));

    }

    @SuppressWarnings("unchecked")
    private void getFragmentTag() {

        // Labels and icons come from two parallel array resources whose order must match
        // tabClasses.
        String[] left_tabs = getResources().getStringArray(R.array.home_tabs_text);

        TypedArray imgs = getResources().obtainTypedArray(R.array.home_tabs_icon);

        Class controller0;
        if (userJobType == 1) {//药师
            controller0 = MyWalletFragment.class;
        } else {
            controller0 = AntWalletFragment.class;
        }

        tabClasses = new Class[]{controller0, SpecialProductFragment.class, ProductTabFragment.class,
                WorkbenchFragment.class, PersonalCenterFragment.class};
        // Both loops are bounded by the icon array's length, so the label array and tabClasses
        // (five entries) must have at least that many entries.
        int length = imgs.length();
        int[] res = new int[length];
        for (int i = 0; i < length; i++) {
            // An entry with no resource id yields -1.
            res[i] = imgs.getResourceId(i, -1);
        }
        // The TypedArray is released once its ids have been copied into res.
        imgs.recycle();

        tabLayout = ((HomeTabBindingBase) getBinding()).tabNavigator;
        // Registered before any tab is added, so the automatic selection of the first added tab
        // reaches onTabSelected and its fragment is shown.
        tabLayout.addOnTabSelectedListener(this);

        for (int i = 0; i < length; i++) {
            // The tag carries the fragment class name that onTabSelected later hands to the
            // presenter.
            tabLayout.addTab(tabLayout.newTab()
                    .setTag(tabClasses[i].getName())
                    .setCustomView(createTabView(left_tabs[i], res[i])));
        }
    }

    private View createTabView(String tabName, int resId) {
        // tabLayout is passed only for layout params; the view is not attached here, setCustomView
        // attaches it.
        View view = LayoutInflater.from(this).inflate(R.layout.home_tab_item, tabLayout, false);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        tv_text.setText(tabName);
        iv_icon.setImageResource(resId);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_main;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    public MainPresenter initViewModel() {
        return new MainPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // tabIndex defaults to 0 and indexes tabClasses directly, so it must lie between 0 and 4.
        int position = intent.getIntExtra("tabIndex", 0);
        String fragmentTag = tabClasses[position].getName();
        ((MainPresenter) getViewModel()).switchFragment(fragmentTag);
        handlePushIntent();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Remembered so onSaveInstanceState can restore this tab after recreation.
        currentTab = tab.getPosition();
        String fragmentTag = (String) tab.getTag();
        ((MainPresenter) getViewModel()).switchFragment(fragmentTag);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putInt("currentTab", currentTab);
    }

    /**
     * Returns without action when there is no intent or no notification_message extra; otherwise
     * it opens the payload's page uri with its param, using NEW_TASK and CLEAR_TOP flags.
     */
    private void handlePushIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        PushExtraInfo pushExtraInfo = intent.getParcelableExtra("notification_message");
        if (pushExtraInfo != null) {
            NavigationHelper.navigate(pushExtraInfo.getPageUri(), pushExtraInfo.getPageParam(),
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is consumed and passed to the presenter's
        // exitOnDoubleBack; repeats from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ((MainPresenter) getViewModel()).exitOnDoubleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // On RESULT_OK the APK whose path UpdatePreference stores under download_file_path is
        // installed.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Logger.log(TAG,"授权成功");
                File apkFile = StorageHelper.toFile(UpdatePreference.getInstance(this).getString(
                        "download_file_path", ""));
                AppUtils.installApk(MainActivity.this, apkFile);
            }

            // Checked whatever the result code: when the stored update is marked forced, the
            // activity finishes and the process is killed.
            if(UpdatePreference.getInstance(this).getBoolean("version_isforce",false)){//是否强制更新
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                com.umeng.analytics.MobclickAgent.onKillProcess(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that getFragmentTag registered.
        tabLayout.removeOnTabSelectedListener(this);
    }
}
