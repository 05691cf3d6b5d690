/*
 * A horizontal scroll view that reports each change in scroll offset to a ScrollListener as a
 * delta from the last offset it saw. The report is flagged as programmatic while
 * setHorizontalPosition runs. An optional GestureListener sees every touch first and may consume
 * it. release clears the listener and releases the gesture listener. Vertical position reads 0 and
 * cannot be set.
 */
package fr.pcsoft.wdjava.ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import fr.pcsoft.wdjava.ui.gesture.GestureListener;

public class HorizontalScrollable extends HorizontalScrollView implements Scrollable {

	private ScrollListener scrollListener=null;
	// true while the scroll is triggered by setHorizontalPosition
	private boolean  scrolling=false;
	private GestureListener gestureListener=null;
	
	/**
	 * The offset recorded by the previous onScrollChanged. diffx is measured against this value,
	 * not against oldl.
	 */
	int lastScrollX=0;
	
	public HorizontalScrollable(Context context) {
		super(context);
	}

	@Override
	public int getHorizontalPosition() {
		// A negative scroll X is reported as 0.
		return Math.max(0, getScrollX());
	}

	@Override
	public void setVerticalPosition(int newPosition) {
	}

	@Override
	public void setScrollListener(ScrollListener listener) {
		scrollListener=listener;
	}

	@Override
	public void setGestureListener(GestureListener gestureListener) {
		this.gestureListener=gestureListener;
	}

	@Override
	public int getVerticalPosition() {
		return 0;
	}

	@Override
	public void setHorizontalPosition(int newPosition) {
		// Saves and restores the flag rather than clearing it, so nested calls keep the outer
		// value. scrollTo reaches onScrollChanged before returning, so the listener sees
		// programmaticScroll as true.
		boolean save=scrolling;
		scrolling=true;
		try {
			scrollTo(newPosition,0);
		}finally {
			scrolling=save;
		}
	}

	@Override
	public void release() {
		scrollListener=null;
		if(gestureListener!=null) {
			gestureListener.release();
			gestureListener=null;
		}
	}

	@Override
	public boolean canScrollHorizontally(int i) {
		boolean res=false;
		if(getChildCount()!=0) {
			final int scrollX=getScrollX();
			// Example: child 1000 wide, view 400: rightward scrolling is allowed while X is below
			// 600, leftward while X is above 0. A direction of 0 gives false.
			if ((i > 0 && scrollX < getChildAt(0).getWidth() - getWidth()) ||
				(i < 0 && scrollX > 0)) {
				res=true;
			}
		}
		return res;
	}

	@Override
	public boolean canScrollVertically(int i) {
		return false;
	}

	@Override
	public ScrollListener getScrollListener() {
		return scrollListener;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean res;
		if(gestureListener!=null && gestureListener.handleTouchEvent(this,event)) {
			res=true;
		}else {
			res=super.dispatchTouchEvent(event);
		}
		return res;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean res;
		final int scrollX=getScrollX();
		// At offset 0 with no room to the right the content fits, so touches are not intercepted
		// and go to the children.
		if(scrollX==0 && !canScrollHorizontally(1)) {
			res=false;
		}else {
			res=super.onInterceptTouchEvent(ev);
		}
		return res;
	}

	@Override
	protected void onScrollChanged(int l,int t,int oldl,int oldt) {
		super.onScrollChanged(l,t,oldl,oldt);
		final int scrollX=getScrollX();
		final int diffx=(scrollX-lastScrollX);
		// Zero deltas are not reported; lastScrollX is updated either way.
		if(diffx!=0 && scrollListener!=null) {
			scrollListener.onScrollChanged(this, diffx, 0, scrolling);
		}
		lastScrollX=scrollX;
	}

}
