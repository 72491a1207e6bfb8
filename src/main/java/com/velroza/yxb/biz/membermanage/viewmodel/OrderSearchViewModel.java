/*
 * Drives the order search form. A click on the search button reads the order number from the bound
 * input field and, when it is not blank, routes to the result screen, which reads it back from the
 * orderNo extra.
 */
package com.velroza.yxb.biz.membermanage.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.databinding.LayoutBaseBinding;
import com.velroza.yxb.widget.LineEditText;

public class OrderSearchViewModel extends BaseViewModel {
    public final TitleBarViewModel titleBar;
    private final LineEditText searchInput;

    public OrderSearchViewModel(Context context, LayoutBaseBinding binding) {
        super(context);
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(this.context.getResources().getString(R.string.order_search));
        // The input view is taken from the binding once, here, so the binding passed in must
        // already hold etOrderNo.
        searchInput = binding.etOrderNo;
    }

    public void onSearchClick(View view) {
        int vid = view.getId();
        // Clicks from any other view id are ignored.
        if (vid == R.id.btn_search) {
            String orderNo = searchInput.getText().toString().trim();
            // Whitespace is trimmed first, so "  " shows the toast and stops, while " A12 " is
            // sent as "A12".
            if (TextUtils.isEmpty(orderNo)) {
                Toast.makeText(context, context.getResources().getString(R.string
                        .order_search_input_no), Toast.LENGTH_SHORT).show();
                return;
            }
            ARouter.getInstance().build("/membermanage/OrderSearchResultActivity")
                    .withString("orderNo", orderNo).navigation();
        }
    }
}
