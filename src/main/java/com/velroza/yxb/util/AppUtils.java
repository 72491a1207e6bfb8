/*
 * Static helpers shared across screens. They check phone numbers and URLs, look up login state and
 * user name from the token and user-info preference files, and format dates and version names.
 * They also probe network and storage state and build size-styled price, percentage and quantity
 * text. Further helpers drive APK installation, going through the app's FileProvider on newer
 * Android versions, and adjust views at runtime: tab padding through reflection, height in dp, and
 * enlarged touch areas computed after layout by posting to the message queue. The only shared
 * state is the timestamp behind isFastClick.
 */
package com.velroza.yxb.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.YXBApplication;
import com.velroza.yxb.bean.http.AchieveGoodInfo;
import com.velroza.yxb.bean.http.AchiveMemberInfo;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.bean.http.ClientInfo;
import com.velroza.yxb.bean.http.TraderEnterInfo;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.prefs.TokenPreference;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.sollavex.kkmy.util.MoneyFormatter;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    /**
     * Time of the last click that isFastClick accepted. It is shared by every caller in the
     * process, so a click on one button can suppress a click on another within the window.
     */
    private static long lastClickTime;

    // 验证手机号的合理性
    public static boolean isMobileNumber(String mobileNumber) {
        // Only the length and the first character are checked: exactly 11 characters starting with
        // '1', so '1' followed by any ten characters passes.
        if (TextUtils.isEmpty(mobileNumber)) {
            return false;
        }

        if (mobileNumber.length() != 11) {
            return false;
        }

        if (!"1".equals(mobileNumber.subSequence(0, 1))) {
            return false;
        }

        return true;
    }

    /**
     * Any non-empty stored token counts as logged in; its presence alone decides.
     */
    public static boolean isLoggedIn(Context context) {
        // 验证token获取的合理性
        TokenPreference tokenPrefs = new TokenPreference(context);
        if (!TextUtils.isEmpty(tokenPrefs.getToken())) {
            return true;
        }
        return false;
    }

    /**
     * Returns "" only when the stored profile deserializes to null. A profile that was never saved
     * gives a default UserInfo, whose name is returned as is.
     */
    public static String getUserName(Context context) {
        UserInfoPreference userInfoPrefs = new UserInfoPreference(context);
        UserInfo userInfo = userInfoPrefs.getUserInfo();
        if (userInfo != null) {
            return userInfo.getUserName();
        }
        return "";
    }

    public static String getAndroidId(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A new SimpleDateFormat is made per call because instances are not thread-safe. Times are
     * rendered in the device's default time zone.
     */
    public static String formatDate(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(timestamp));
    }

    /**
     * fmt is a SimpleDateFormat pattern; an invalid pattern throws IllegalArgumentException.
     */
    public static String formatDate(long timestamp, String fmt) {
        SimpleDateFormat format = new SimpleDateFormat(fmt);
        return format.format(new Date(timestamp));
    }

    /**
     * Returns null, after printing the stack trace, when the package is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pinfo;
    }

    /**
     * Returns an empty string for a null context or when the app's own package info can't be read.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        PackageInfo pi = getPackageInfo(context, context.getPackageName());
        String versionName = pi == null ? "" : pi.versionName;
        return versionName;
    }

    /**
     * 设置背景透明度的方法
     *
     * @param alpha
     * 透明度
     *
     */
    public static void setBackgroundAlpha(View v, int alpha) {
        // The view must have a background. mutate gives this view its own drawable state, so the
        // alpha (0 to 255) doesn't carry over to other views sharing the same resource.
        Drawable draw = v.getBackground();
        draw.mutate().setAlpha(alpha);
    }

    /**
     * 返回当前网络的可用状态
     */
    public static boolean isNetworkConnected(Context ctx) {
        // True only when a manager exists and the active network reports connected; a null active
        // network counts as offline.
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info;
        if (manager != null && (info = manager.getActiveNetworkInfo()) != null && info.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 构建价钱文字风格
     */
    public static SpannableString buildPriceSpan(double price, int firstSize, int midSize, int lastSize) {
        MoneyFormatter moneyFormatter = MoneyFormatter.getInstance(1);
        moneyFormatter.setFlag(false);
        SpannableString spanString;
        // Only this branch scales the value. The price is divided by 10000 to 10 decimal places,
        // half up, using BigDecimals built from strings, and the result is placed in the
        // lb_quantity_money string. For example, 25000 becomes 2.5 before formatting.
        if (price >= 10000) {
            String priceStr = moneyFormatter.format(new BigDecimal(String.valueOf(price)).divide(new BigDecimal(String.valueOf(10000)), 10, BigDecimal.ROUND_HALF_UP).doubleValue());

            String text = YXBApplication.getInstance().getApplicationContext().getString(R.string.lb_quantity_money, priceStr);
            // The first character gets firstSize, everything up to the final character gets
            // midSize, and the final character gets lastSize.
            int postion = text.length() - 1;

            spanString = new SpannableString(text);
            spanString.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(midSize, true), 1, postion, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(lastSize, true), postion, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            String strPrice = moneyFormatter.format(price);
            // The formatted text must contain a '.' after its first character. The middle span
            // runs from index 1 to the dot and the last span from the dot to the end, so with no
            // dot the index is -1 and setSpan throws.
            int postion = strPrice.lastIndexOf(".");
            spanString = new SpannableString(strPrice);
            spanString.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(midSize, true), 1, postion, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(lastSize, true), postion, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spanString;
    }

    /**
     * 构建百分比文字风格
     */
    public static SpannableString buildPercentSpan(double percent, int firstSize, int lastSize) {
        // For example, 0.1234 becomes "12.34%": everything before the '%' gets firstSize and the
        // sign gets lastSize. The default locale may render the decimal point as a comma.
        String text = String.format(Locale.getDefault(), "%.2f%%", percent * 100);

        int postion = text.length() - 1;
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, postion, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(lastSize, true), postion, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spanString;
    }

    /**
     * 构建数字风格
     */
    public static SpannableString buildNumberSpan(int quantity) {
        String text = String.valueOf(quantity);
        SpannableString spanString = new SpannableString(text);
        // The true flag makes the size dip, so the number is drawn at 20dp on any screen density.
        spanString.setSpan(new AbsoluteSizeSpan(20, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spanString;
    }

    /**
     * 构建数量风格
     */
    public static SpannableString buildQuantitySpan(double quantity, int frontSize, int lastSize) {
        // The quantity is formatted through the lb_quantity resource. Only the final character of
        // the resulting text gets lastSize, and everything before it gets frontSize.
        String text = YXBApplication.getInstance().getApplicationContext().getString(R.string.lb_quantity, quantity);
        int postion = text.length() - 1;
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(new AbsoluteSizeSpan(frontSize, true), 0, postion, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(lastSize, true), postion, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spanString;
    }

    /**
     * Copies only four fields; the item's order creation time becomes the member's createTime.
     */
    public static AchiveMemberInfo convertToMemberInfo(AchieveGoodInfo item) {
        AchiveMemberInfo member = new AchiveMemberInfo();
        member.setCreateTime(item.getOrderCreateTime());
        member.setAssociateType(item.getAssociateType());
        member.setItemName(item.getItemName());
        member.setOperUserName(item.getOperUserName());
        return member;
    }

    /**
     * 从账户的权限列表获取业绩城市列表
     */
    public static List<CityInfo> buildCityList(List<UserInfo.PermissionInfo> permList) {
        // Only permissions whose code is "GP-sqxx" become cities, each named after the permission
        // name. Null or empty input returns an immutable empty list; otherwise a mutable list is
        // returned, which may still be empty.
        List<CityInfo> list;
        if (permList == null || permList.isEmpty()) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList<>();
            for (UserInfo.PermissionInfo perm : permList) {
                if ("GP-sqxx".equals(perm.getPermCode())) {
                    CityInfo city = new CityInfo();
                    city.setlName(perm.getPermName());
                    list.add(city);
                }
            }
        }
        return list;
    }

    public static View createEmptyView(Context context, String tip) {
        // Inflated without a parent, so layout parameters on the layout's root are ignored until
        // the caller adds the view to a container.
        View view = LayoutInflater.from(context).inflate(R.layout.performance_query_layout_empty, null);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        tvEmpty.setText(tip);
        return view;
    }

    /**
     * 判断外部存储卡是否可用
     * @return  true 是
     */
    public static boolean isExternalStorageMounted(){
        // MEDIA_MOUNTED means mounted with read and write access, so read-only media return false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 判断Wifi是否可用
     * @param context 上下文对象
     * @return true 是 false 否
     */
    public static boolean isWifiConnected(Context context) {
        // Looks only at the active network's type, not at whether it is connected; a null active
        // network gives false.
        NetworkInfo activeInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Whether the url is http or https url.
     *
     * @param url The url.
     * @return true: yes、false：no
     */
    public static boolean isUrl(final String url) {
        return url != null && url.length() != 0 && (isHttpUrl(url) || isHttpsUrl(url));
    }

    /**
     * Whether the url is http url.
     *
     * @param url The url.
     * @return true: yes、false：no
     */
    public static boolean isHttpUrl(final String url) {
        return url != null && url.length() > 6 && url.substring(0, 7).equalsIgnoreCase("http://");
    }

    /**
     * Whether the url is https url.
     *
     * @param url The url.
     * @return true: yes、false：no
     */
    public static boolean isHttpsUrl(final String url) {
        return url != null && url.length() > 7 && url.substring(0, 8).equalsIgnoreCase("https://");
    }

    /**
     * 安装应用
     */
    public static void installApk(Context context, File file) {
        // Does nothing for a null context or a missing file.
        if (context == null || file == null || !file.exists()) {
            return;
        }
        // 判断安卓的版本，如果大于等于安卓8.0，通知用户进入页面打开允许安装的设置
        if (Build.VERSION.SDK_INT >= 26) {
            // 先判断允许安装了没有
            if (context.getPackageManager().canRequestPackageInstalls()) {
                context.startActivity(getInstallIntent(context, file));
            } else {
                // On API 26 and up without install permission, a non-cancelable dialog sends the
                // user to the unknown-sources settings for this package. This call does not
                // install afterwards.
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle(R.string.soft_tip_title);
                dialog.setMessage(R.string.soft_tip_message);
                dialog.setCancelable(false);
                dialog.setPositiveButton(R.string.soft_btn_to_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                        // The settings page is opened with startActivityForResult and request code
                        // 100, so context must be an Activity on this path or the cast throws.
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        ((Activity) context).startActivityForResult(intent, 100);
                    }
                });

                dialog.show();
            }
        } else {
            context.startActivity(getInstallIntent(context, file));
        }
    }

    /**
     * 打开文件
     */
    public static Intent getInstallIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".update.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(getFileUri(file), "application/vnd.android.package-archive");
        }
        return intent;
    }

    public static Uri getFileUri(File file) {
        return Uri.fromFile(file);
    }

    /**
     * 获取企业的点赞Po对象
     */
    public static EnterpriseLikePo toEnterpriseLikePo(TraderEnterInfo.Info info) {
        // A null info yields a Po with no eid set.
        EnterpriseLikePo po = new EnterpriseLikePo();
        if (info != null) {
            po.setEid(info.getEid());

        }
        return po;

    }

    /**
     * 获取企业的点赞Po对象
     */
    public static EnterpriseLikePo toEnterpriseLikePo(ClientInfo.Info info) {
        EnterpriseLikePo po = new EnterpriseLikePo();
        if (info != null) {
            po.setEid(info.getEid());

        }
        return po;

    }

    /**
     * 返回文件URI，android7.0及以上通过provider获取
     */
    public static Uri getUriForFile(Context mContext, String file) {
        // Uses the same provider authority and API 24 threshold as getInstallIntent.
        if (Build.VERSION.SDK_INT < 24) {
            return Uri.fromFile(new File(file));
        } else {
            return FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".update.provider", new File(file));
        }

    }


    /**
     * 是否是快速点击
     */
    public static boolean isFastClick() {
        // Trace: a click accepted at t=0 is followed by one at 300 ms, which is fast (true, time
        // kept), and one at 600 ms, which is accepted since 600 - 0 >= 500. Fast clicks never
        // extend the window.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void adjustTabPadding(final TabLayout tabLayout, final int padding) {
        // Posted so that it runs after the tabs are laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the private mTabStrip, and each tab's mTextView, by reflection. If the
                    // TabLayout lacks these fields, the exception is only printed, and tabs
                    // already adjusted keep their new layout.
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    // padding is in dp and is converted once for all tabs; for example, 10dp at
                    // density 3 gives 30px on each side.
                    int dp10 = AppUtils.dp2px(tabLayout.getContext(), padding);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        // tab宽度取文字宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // A text view not yet laid out has width 0, so it is measured with
                            // unspecified specs to get its natural text width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        // 设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 判断某个应用是否在前台
     */
    public static boolean isAppOnTop(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null){
            return false;
        }
        boolean flag = false;
        // Returns true only if the package is the top activity of the front task. On newer Android
        // versions getRunningTasks may list only the caller's
        // own tasks.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        // No task at all (the process was started only for a broadcast): not on top.
        if (taskInfo == null || taskInfo.isEmpty()){
            return false;
        }
        if (taskInfo.get(0).topActivity.getPackageName().equals(packageName)) {
            flag = true;
        } else {
            for (ActivityManager.RunningTaskInfo task : taskInfo) {
                if (task.topActivity.getPackageName().equals(packageName)) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 设置view的高度 (dp)
     */
    public static void setViewHeight(View view, int height) {
        // height is in dp, and the view must already have layout params or this throws.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = dp2px(view.getContext(), height);
        view.setLayoutParams(params);
    }

    /**
     * 增加view的可click区域
     */
    public static void enlargeClickArea(final View view) {
        final View parent = (View) view.getParent();//view的父控件
        if (parent != null) {
            // 在父控件的消息队列中执行，等view布局完成后再计算区域
            parent.post(new Runnable() {
                @Override
                public void run() {
                    Rect r = new Rect();
                    view.setEnabled(true);

                    // The hit rect is in parent coordinates. It grows by the view's top offset
                    // above and below and by its left offset on both sides, so bounds
                    // (20,10,60,40) become (0,0,80,50).
                    view.getHitRect(r);// 得到view的上下左右坐标
                    r.top -= view.getTop();
                    r.bottom += view.getTop();
                    r.left -= view.getLeft();
                    r.right += view.getLeft();
                    // A parent holds only one TouchDelegate, so enlarging a second child of the
                    // same parent replaces the first child's delegate.
                    TouchDelegate touchDelegate = new TouchDelegate(r, view);
                    if (View.class.isInstance(view.getParent())) {
                        ((View) view.getParent()).setTouchDelegate(touchDelegate);
                    }
                }
            });
        }
    }
}
