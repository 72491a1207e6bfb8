/*
 * Shows a list of CityInfo entries in a dialog anchored to the bottom of the screen and reports
 * the tapped entry to a listener. The constructor reads the screen height first so the window can
 * be sized to half of it. It then binds the list through CityListAdapter and registers this object
 * as the item-click handler. A tap reaches the listener, and closes the dialog, only when a
 * listener has been set. The cancel icon and touches outside the dialog close it without any
 * callback.
 */
package com.velroza.yxb.biz.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.biz.login.adapter.CityListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog implements AdapterView.OnItemClickListener {

    private Dialog dialog;

    private ImageView cancelView;

    private TextView titleView;

    private ListView listView;

    private int screenHeight;

    private Context context;

    private OnCityClickListener listener;

    private CityListAdapter adapter;

    /**
     * The constructor replaces this empty list with the caller's list, so a tapped position
     * indexes straight into the list the caller passed.
     */
    private List<CityInfo> cities = new ArrayList<>();

    public CityPickerDialog(Context context, List<CityInfo> cities, String title) {
        dialog = new Dialog(context, R.style.ShareDialog);
        this.context = context;
        this.cities = cities;
        // Must run before the layout params are set, because screenHeight is still zero until this
        // call.
        readScreenHeight(context);
        dialog.setContentView(R.layout.login_dialog_location);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        listView = (ListView) dialog.findViewById(R.id.list);
        cancelView = (ImageView) dialog.findViewById(R.id.img_cancel);
        titleView.setText(title);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.shareAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height in pixels, for example 1920 gives 960; integer division drops any
        // odd remainder.
        lp.height = screenHeight * 1 / 2;
        dialogWindow.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(true);
        setupList();
        listView.setOnItemClickListener(this);
    }

    private void setupList() {
        adapter = new CityListAdapter(context, cities);
        listView.setAdapter(adapter);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    private void readScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Context muchContext = context.getApplicationContext();
        // The metrics come from the application context's resources rather than from the dialog's
        // own context.
        Resources resources = muchContext.getResources();
        dm = resources.getDisplayMetrics();
        screenHeight = dm.heightPixels;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Closes through cancel, the same path the cancel icon uses.
        dialog.cancel();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // With no listener set, a tap is ignored and the dialog stays open.
        if (listener != null) {
            listener.onCitySelected(cities.get(position));
            dismiss();
        }
    }

    public interface OnCityClickListener {
        void onCitySelected(CityInfo cityInfo);
    }
}
