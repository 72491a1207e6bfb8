/*
 * Builds the list page that shows a product's instructions for use inside the lower snap page. It
 * registers that list with the ScrollContentAdapter so the SnapPageLayout can check whether the
 * lower page is at its top before a downward drag brings the upper page back.
 */
package com.velroza.yxb.widget.snapscrollview;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.velroza.yxb.bean.http.DistrictGoodsVO;
import com.velroza.yxb.bean.http.ExplainVO;
import com.velroza.yxb.biz.specialproduct.adapter.ExplainAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Second page of the product detail's lower snap page: the instructions for use as a list.
 */
public class SupplierInfoView {

    private final Context context;
    private final ScrollContentAdapter contentAdapter;
    private final DistrictGoodsVO goods;

    public SupplierInfoView(Context context, ScrollContentAdapter contentAdapter, DistrictGoodsVO goods) {
        this.context = context;
        this.contentAdapter = contentAdapter;
        this.goods = goods;
    }

    public View createView() {
        // A null product or a null instruction list falls back to an empty list, so the adapter
        // always gets a list and the page shows no rows.
        List<ExplainVO> instructions = goods == null || goods.getGoodsInstructions() == null
                ? new ArrayList<ExplainVO>() : goods.getGoodsInstructions();
        ListView listView = new ListView(context);
        listView.setAdapter(new ExplainAdapter(context, instructions));
        // Without this registration, isAtTop would ignore this list, and a drag down could switch
        // pages while the list is still scrolled.
        contentAdapter.addScrollView(listView);
        return listView;
    }
}
