/*
 * Runs FastScroller's fade on each MSG_FADE message, reading and changing the scroller's state and
 * alpha. Fade-in adds 20% of the distance left to 1, and fade-out removes 20% of alpha. Each step
 * redraws the strip area and queues the next message 10 ms later.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class FastScrollerHandler extends Handler {
   final FastScroller scroller;

   FastScrollerHandler(FastScroller scroller) {
      this.scroller = scroller;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      int delayMs = 0;

      switch (scroller.state) {
         case FastScroller.STATE_SHOWING:
            // Fade in
            scroller.alpha = (float) (scroller.alpha + (1 - scroller.alpha) * 0.2);
            // Above 0.9 the fade-in snaps to 1 and enters DRAGGING. The step queued below then
            // switches to FADE_OUT with its full delay.
            if (scroller.alpha > 0.9) {
               scroller.alpha = 1;
               scroller.setState(FastScroller.STATE_DRAGGING);
            }

            scroller.listView.invalidate((int)scroller.bounds.left - 5, (int)scroller.bounds.top - 5, (int)scroller.bounds.right + 5, (int)scroller.bounds.bottom + 5);
            delayMs = 10;
            break;
         case FastScroller.STATE_DRAGGING:
            scroller.setState(FastScroller.STATE_FADE_OUT);
            break;
         case FastScroller.STATE_FADE_OUT:
            // Fade out
            scroller.alpha = (float) (scroller.alpha - scroller.alpha * 0.2);
            // From alpha 1 this takes 11 steps, as 0.8 to the power 11 is about 0.086.
            if (scroller.alpha < 0.1) {
               scroller.alpha = 0;
               scroller.setState(FastScroller.STATE_HIDDEN);
            }

            scroller.listView.invalidate((int)scroller.bounds.left - 5, (int)scroller.bounds.top - 5, (int)scroller.bounds.right + 5, (int)scroller.bounds.bottom + 5);
            delayMs = 10;
            break;
         default:
            break;
      }

      if (delayMs > 0) {
         // Keep animating
         removeMessages(FastScroller.MSG_FADE);
         sendEmptyMessageAtTime(FastScroller.MSG_FADE, delayMs + SystemClock.uptimeMillis());
      }
   }
}
