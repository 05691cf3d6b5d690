/*
 * A vertical scroll view that reports each change in scroll offset to a ScrollListener as a delta
 * from the last seen Y. The report is flagged programmatic while setVerticalPosition runs. A
 * GestureListener, if set, sees every touch first and may consume it. release clears the listener
 * and releases the gesture listener. Horizontal position is fixed at 0 and ignored when set.
 */
package fr.pcsoft.wdjava.ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.ui.gesture.GestureListener;

public class VerticalScrollable extends ScrollView implements Scrollable {

	private ScrollListener scrollListener=null;
	// true while the scroll is triggered by setVerticalPosition
	private boolean  scrolling=false;
	private GestureListener gestureListener=null;
	
	/**
	 * The Y recorded by the previous onScrollChanged. diffy is computed from this value, not from
	 * oldt.
	 */
	int lastScrollY=0;
	
	public VerticalScrollable(Context context) {
		super(context);
	}

	@Override
	public int getHorizontalPosition() {
		return 0;
	}

	@Override
	public void setVerticalPosition(int newPosition) {
		// Restores the previous flag value rather than false, so nested calls stay flagged.
		// Because scrollTo reaches onScrollChanged synchronously, the listener sees
		// programmaticScroll as true.
		boolean save=scrolling;
		scrolling=true;
		try {
			scrollTo(0,newPosition);
		}finally {
			scrolling=save;
		}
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
		// A negative scroll Y is reported as 0.
		return Math.max(0,getScrollY());
	}

	@Override
	public void setHorizontalPosition(int newPosition) {
		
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
		return false;
	}

	@Override
	public boolean canScrollVertically(int i) {
		boolean res=false;
		if(getChildCount()!=0) {
			final int scrollY=getScrollY();
			// Example: child 1500 high, view 500: scrolling down is possible while Y is below
			// 1000, scrolling up while Y is above 0. A direction of 0 gives false.
			if ((i > 0 && scrollY < getChildAt(0).getHeight() - getHeight()) ||
				(i < 0 && scrollY > 0)) {
				res=true;
			}
		}
		return res;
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
		final int scrollY=getScrollY();
		// At the top with no room to scroll down, touches are never intercepted and go to the
		// children.
		if(scrollY==0 && !canScrollVertically(1)) {
			res=false;
		}else {
			res=super.onInterceptTouchEvent(ev);
		}
		return res;
	}
	
	@Override
	protected void onScrollChanged(int l,int t,int oldl,int oldt) {
		super.onScrollChanged(l,t,oldl,oldt);
		final int scrollY=getScrollY();
		final int diffy=(scrollY-lastScrollY);
		// Only nonzero deltas reach the listener; lastScrollY is updated after every call.
		if(diffy!=0 && scrollListener!=null) {
			scrollListener.onScrollChanged(this, 0, diffy, scrolling);
		}
		lastScrollY=scrollY;
	}

}
