/*
 * Base activity that inflates a data-binding layout, binds a view model to it, and forwards each
 * lifecycle, result, key, back and permission callback to that view model. The view model is kept
 * in a ViewModelFragment tagged with the activity's class name, so a recreated activity can pick
 * up the existing instance instead of creating a new one. Every subclass also finishes when a
 * USERS_LOGIN_OUT broadcast arrives. Touch, resume and pause events are reported to Bugtags.
 */
package com.velroza.yxb.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bugtags.library.Bugtags;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.ViewModelFragment;
import com.velroza.yxb.ui.binding.ItemBinding;

/**
 * 页面基类
 */
public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity implements ItemBinding<VM> {

    private LoginOutReceiver loginOutReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding variable whose id is getItemType receives the view model, so getLayoutId and
        // getItemType must match the layout.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = initViewModel();
        binding.setVariable(getItemType(), viewModel);
        // viewModel.onCreate runs after the layout is already bound.
        viewModel.onCreate(savedInstanceState);

        loginOutReceiver = new LoginOutReceiver();
        IntentFilter intentFilter = new IntentFilter("USERS_LOGIN_OUT");
        // Registered for every subclass instance; the matching unregister is in onDestroy.
        this.registerReceiver(loginOutReceiver, intentFilter);
    }

    /**
     * Both stay null until onCreate, and every lifecycle forwarder dereferences viewModel.
     */
    private B binding;
    private VM viewModel;

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
        viewModel.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginOutReceiver != null)
            this.unregisterReceiver(loginOutReceiver);
        viewModel.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls, including from the view model, see
        // the new one.
        setIntent(intent);
        viewModel.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The view model is told after the default back handling, which may already have started
        // finishing the activity.
        super.onBackPressed();
        viewModel.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true from the view model consumes the key, and the default handling is skipped.
        return viewModel.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event);
    }

    private VM initViewModel() {
        // The tag lookup finds a ViewModelFragment that the fragment manager restored after
        // recreation; its view model is reused only while it is still set.
        ViewModelFragment fragment = (ViewModelFragment) getSupportFragmentManager().findFragmentByTag(getFragmentTag());
        if (fragment != null && fragment.getViewModel() != null) {
            return (VM) fragment.getViewModel();
        }
        VM newViewModel = onCreateViewModel();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ViewModelFragment.newInstance(newViewModel), getFragmentTag());
        // commit is asynchronous, so the fragment can be found by tag only after the transaction
        // has run.
        transaction.commit();
        return newViewModel;
    }

    private String getFragmentTag() {
        // Using the class name gives one tag per activity class.
        return this.getClass().getName();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when an input method is active. HIDE_NOT_ALWAYS leaves open a keyboard the
        // user opened explicitly.
        if (inputManger != null && inputManger.isActive()) {
            inputManger.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 用于接收登出 Broadcast
     */
    private class LoginOutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits the action; the check keeps finish tied to the logout
            // action alone.
            if ("USERS_LOGIN_OUT".equals(intent.getAction())) {
                BaseActivity.this.finish();
            }
        }
    }

}
