/*
 * Passes the width spec through but replaces the height spec with AT_MOST and a very large size,
 * so the list can grow tall enough for all its items.
 */
package com.velroza.yxb.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecycleView extends RecyclerView {

	public MyRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(final int widthSpec, final int heightSpec) {
		// 高度不受限制，展开全部内容
		super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(
		          0x1FFFFFFF, MeasureSpec.AT_MOST));
		 }
}
