/*
 * Flows child views left to right in rows, starting a new row when the next child would pass the
 * available width, with 10 pixels between children and between rows. onMeasure measures each child
 * and runs the wrapping pass to find the total height. onLayout repeats the same pass with the
 * final width to place each child, so both methods must keep the same wrapping rule.
 */
package com.velroza.yxb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AdjustLayout extends ViewGroup {
	private static final int VERTICAL_SPACING = 10;
	private static final int HORIZONTAL_SPACING = 10;

	public AdjustLayout(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	/**
	 * 第一个参数表示该layout布局是否有变化，后四个参数分别是 左上角（l,t）点坐标和右下角（r,b）点坐标
	 */
	@Override
	protected void onLayout(boolean paramBoolean, int paramInt1,
			int paramInt2, int paramInt3, int paramInt4) {
		// 获取子view的个数
		int childCount = getChildCount();
		// 当前行已占的宽度、当前行号、子view底边的Y
		int positionX = 0, positionY = 1, sumHeight = 0;
		// 当前行顶部Y、当前行最高子view的高
		int rowTop = 0, rowHeight = 0;
		// 该view的宽
		int mWidth = paramInt3 - paramInt1;
		for (int i = 0; i < childCount; i++) {
			// 子view
			View view = getChildAt(i);
			// 子view的宽
			int wid = view.getMeasuredWidth();
			// 子view的高
			int hei = view.getMeasuredHeight();

			// Example with width 200 and three children 80 wide: the third raises positionX to
			// 270, and 260 exceeds 200, so it starts a new row at x 0.
			positionX += (wid + HORIZONTAL_SPACING);
			// 如果超出了view的边界，就换行，该项放在新行的开头
			if ((positionX - HORIZONTAL_SPACING) > mWidth) {
				positionY++;
				positionX = wid + HORIZONTAL_SPACING;
				rowTop += rowHeight + VERTICAL_SPACING;
				rowHeight = 0;
			}

			// 行高取该行最高子view的高，行与行之间加竖直间距
			rowHeight = Math.max(rowHeight, hei);
			// Each child's top sits 10 below its row top, which moves down by the previous row's
			// tallest child plus 10.
			sumHeight = rowTop + VERTICAL_SPACING + hei;

			// 为子view赋值
			view.layout(positionX - wid - HORIZONTAL_SPACING, sumHeight - hei,
					positionX - HORIZONTAL_SPACING, sumHeight);

		}
		
	}

	@Override
	protected void onMeasure(int paramInt1, int paramInt2) {
		// 可用宽度为该view的宽减去20
		int screenWidth = MeasureSpec.getSize(paramInt1) - 20;
		// 当前行已占的宽度、当前行号、总高度
		int positionX = 0, positionY = 1, sumHeight = 0;
		// 当前行顶部Y、当前行最高子view的高
		int rowTop = 0, rowHeight = 0;
		// 获取子view的个数
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			// 子view
			View view = getChildAt(i);
			
			// 子view的宽最多为可用宽度减去间距
			view.measure(MeasureSpec.makeMeasureSpec(screenWidth - VERTICAL_SPACING, MeasureSpec.AT_MOST), 0);
			// 子view的宽
			int wid = view.getMeasuredWidth();
			// 子view的高
			int hei = view.getMeasuredHeight();

			positionX += (wid + HORIZONTAL_SPACING);
			
			// 如果超出了view的边界，就换行
			if ((positionX - HORIZONTAL_SPACING) > screenWidth) {
				positionY++;
				positionX = wid + HORIZONTAL_SPACING;
				rowTop += rowHeight + VERTICAL_SPACING;
				rowHeight = 0;

			}
			// 总高度为各行最高子view的高加间距之和
			rowHeight = Math.max(rowHeight, hei);
			sumHeight = rowTop + rowHeight + VERTICAL_SPACING;

		}

		// With no children the measured height is 0.
		setMeasuredDimension(screenWidth, sumHeight);
	}

}
