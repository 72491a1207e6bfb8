/*
 * Opens the goods detail screen two ways: from a row of the special products list, or from a
 * hand-made intent with an unknown sgId. It then reads the detail presenter's fields once they
 * load. The list route reuses SpecialProductTest's static helpers, so it depends on that tab
 * loading its goods first.
 */
package com.velroza.yxb.specialproduct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velroza.yxb.AppTestCase;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.activity.MainActivity;
import com.velroza.yxb.biz.specialproduct.activity.ProcureDetailActivity;
import com.velroza.yxb.biz.specialproduct.model.ProductDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProcureDetailTest extends AppTestCase {

    /** A goods row opens its detail: names, earnings and the suppliers. */
    @Test
    public void goodsRowOpensItsDetail() throws Exception {
        signIn("13800000003", "123456");
        MainActivity main = SpecialProductTest.main();
        SpecialProductTest.openSpecialTab(main);
        android.widget.ListView list = SpecialProductTest.drugList(main);
        // Clicks the third row. The row's click starts ProcureDetailActivity with that goods'
        // sgId.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProcureDetailActivity detail = Robolectric.buildActivity(ProcureDetailActivity.class, intent).setup().get();
        ProductDetailFragment model = (ProductDetailFragment) detail.getViewModel();
        // Waiting on the name is enough, because the producer, earnings and suppliers are checked
        // right after it.
        waitFor(() -> "板蓝根颗粒".equals(model.nrName.get()));
        assertEquals("白云山", model.nrProduceUnit.get());
        // The earnings ratio is shown as a percentage with one decimal place.
        assertEquals("4.0%", model.earningsValue.get());
        assertEquals(2, model.goodsAdapter.getCount());
        detail.findViewById(R.id.back_btn).performClick();
        // The back button finishes the detail screen.
        assertEquals(true, detail.isFinishing());
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() throws Exception {
        signIn("13800000003", "123456");
        ProcureDetailActivity detail = Robolectric.buildActivity(ProcureDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProcureDetailActivity.class).putExtra("sgId", 99)).setup().get();
        waitFor(() -> "商品不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((ProductDetailFragment) detail.getViewModel()).nrName.get());
    }
}
