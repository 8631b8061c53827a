/*
 * Draws a divider below each visible RecyclerView child. The divider spans the list's width inside
 * its left and right padding. The drawable is loaded once in the constructor and reused for every
 * row on each draw pass.
 */
package com.seldeto.getride.driver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldeto.getride.driver.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
	private Drawable mDivider;

	public SimpleDividerItemDecoration(Context context) {
		mDivider = ContextCompat.getDrawable(context,R.drawable.line_divider);
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The divider starts just past the child's bottom margin and is as tall as the
			// drawable's intrinsic height. The one shared drawable is given new bounds before each
			// draw.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + mDivider.getIntrinsicHeight();

			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}
}
