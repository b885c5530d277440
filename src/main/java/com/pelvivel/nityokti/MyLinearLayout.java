/*
 * Watches touches passing through the layout with a GestureDetector and turns the first mostly
 * horizontal scroll of each gesture into one shloka step on the hosting BhagavadgitaActivity. The
 * context must be that activity, or the cast fails.
 */
package com.pelvivel.nityokti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout implements GestureDetector.OnGestureListener {

	public GestureDetector gestureDetector;
	private Context context;
	/**
	 * Set on each finger down and cleared after one step, so a long drag moves only one shloka.
	 */
	private boolean swipePending;

	public MyLinearLayout (Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		this.gestureDetector = new GestureDetector(context, this);
	}

	@Override
	public boolean onDown (MotionEvent e) {
		swipePending = true;
		return false;
	}

	@Override
	public boolean onFling (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		super.onInterceptTouchEvent(event);
		// Every callback returns false, so the children keep their touches.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (swipePending) {
			// Ignore mostly vertical scrolls
			if ((Math.abs(e1.getRawY() - e2.getRawY())) > 2 * (Math.abs(e1.getRawX() - e2.getRawX()))) {
				return false;
			}

			if (e1.getRawX() > e2.getRawX()) {
				BhagavadgitaActivity.class.cast(context).nextShloka();
			} else {
				BhagavadgitaActivity.class.cast(context).previousShloka();
			}
			swipePending = false;
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
