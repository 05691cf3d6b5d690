/*
 * Draws a vertical strip of section labels over a ListView and fades it in and out. While the
 * strip is dragged, a centred popup shows the selected section. A touch on the strip maps its y to
 * a section and scrolls the list to that section's position. The state byte and alpha are shared
 * with FastScrollerHandler, which steps the fade on MSG_FADE messages that setState schedules.
 * Without a section indexer, the scroller starts in STATE_NONE, which draw and touch handling both
 * treat as hidden.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SectionIndexer;

import fr.pcsoft.wdjava.core.debug.DebugLog;

class FastScroller {
   private static final String DEBUG_TEXT = decodeString(prepareKey(""));
   final static byte STATE_NONE = -1;
   final static byte STATE_HIDDEN = 0;
   final static byte STATE_SHOWING = 1;
   final static byte STATE_DRAGGING = 2;
   final static byte STATE_FADE_OUT = 3;

   static final int MSG_FADE = 1;
   private static final int FADE_DELAY_MS = 2000;

   private static final int ITEM_WIDTH = UiUtils.scrollBarWidth;
   private static final int MARGIN = UiUtils.scrollBarMargin;
   private static final int POPUP_PADDING = UiUtils.scrollBarPadding;

   private Paint paint;
   private SectionIndexer sectionIndexer = null;
   ListView listView;
   byte state = STATE_HIDDEN;
   RectF bounds;
   float alpha = 1;
   /**
    * Section under the finger during a drag, or -1 when none is selected; the popup is drawn only
    * when this is not negative.
    */
   private int selectedSection = -1;
   private RectF popupBounds;

   private Handler handler;

   public FastScroller(ListView listView, SectionIndexer sectionIndexer) {
      this.listView = listView;
      this.paint = new Paint();
      this.bounds = new RectF();
      this.popupBounds = new RectF();
      this.handler = new FastScrollerHandler(this);

      if (sectionIndexer != null) {
         this.sectionIndexer = sectionIndexer;
      } else {
         state = STATE_NONE;
      }
   }

   /**
    * Returns 0 above the top margin or with no sections, and the last index at or below the bottom
    * margin. Otherwise it divides the inner height into equal slots: with top 0, height 210,
    * MARGIN 5 and 4 sections, slots are 50 px and y 80 gives (80-5)/50 = 1.
    */
   private int sectionForY(float x, float y) {
      Object[] sections = sectionIndexer.getSections();

      if (sections == null || sections.length == 0 || y < bounds.top + MARGIN) {
         return 0;
      } else if (y >= bounds.top + bounds.height() - MARGIN) {
         return sections.length - 1;
      } else {
         return (int) ((y - bounds.top - MARGIN) / ((bounds.height() - 2 * MARGIN) / sections.length));
      }
   }

   /**
    * Each change cancels any pending fade message first. SHOWING restarts a fade-in from alpha 0
    * at once, and FADE_OUT holds full alpha for FADE_DELAY_MS before fading. Other states schedule
    * nothing here.
    */
   void setState(byte state) {
      if (state >= STATE_NONE && state <= STATE_FADE_OUT) {
         this.state = state;
         handler.removeMessages(MSG_FADE);

         switch (this.state) {
            case STATE_SHOWING:
               alpha = 0;
               handler.sendEmptyMessage(MSG_FADE);
               break;
            case STATE_FADE_OUT:
               alpha = 1;
               handler.sendEmptyMessageAtTime(MSG_FADE,
                     SystemClock.uptimeMillis() + FADE_DELAY_MS);
               break;
            default:
                  break;
         }
      } else {
         DebugLog.error(DEBUG_TEXT);
      }
   }

   /**
    * True only while the strip is visible, for any x from its left edge rightwards and y within
    * its vertical span.
    */
   private final boolean isTouchInside(MotionEvent ev) {
      return state > STATE_HIDDEN
            && ev.getX() >= bounds.left
            && ev.getY() >= bounds.top
            && ev.getY() <= bounds.top + bounds.height();

   }

   /**
    * Décode une chaine chiffrée.
    * <p>
    *
    * @param chars
    *           La chaine encodée.
    * @return La chaine décodée.
    */
   private static String decodeString(char[] chars) {
      for (int i = 0, length = chars.length; length > i; i++) {
         chars[i] = (char) (chars[i] ^ ((i % 5) == 0 ? 7 : (i % 5) == 1 ? 108 : (i % 5) == 2 ? 95 : (i % 5) == 3 ? 10 : 11));
      }
      return new String(chars).intern();
   }

   /**
    * Prépare une chaine encodée avant son décodage.
    */
   private static char[] prepareKey(String fileName) {
      char[] buffer = fileName.toCharArray();
      if (buffer.length < 2) {
         buffer[0] ^= 11;
      }
      return buffer;
   }

   /**
    * Pending fade messages are dropped, because the handler would otherwise read the nulled list
    * view and bounds. No drawing or touch handling may follow.
    */
   public final void release() {
      listView = null;
      sectionIndexer = null;
      paint = null;
      bounds = null;
      popupBounds = null;

      if (handler != null) {
         handler.removeMessages(MSG_FADE);
         handler = null;
      }
   }

   /**
    * Puts the strip ITEM_WIDTH wide, ending MARGIN left of x and reaching from MARGIN down to
    * MARGIN above y.
    */
   public void updateBounds(int x, int y, int fastScrollerW, int fastScrollerH) {
      bounds = new RectF(x - MARGIN - ITEM_WIDTH, MARGIN,
            x - MARGIN, y - MARGIN);
   }

   /**
    * Paints a grey outline and a translucent black fill at the fade alpha. It then paints the
    * popup if a section is selected, and last each label centred in its own slot of the strip.
    */
   public void draw(Canvas canvas) {
      if (state <= STATE_HIDDEN) {
         return;
      }

      paint.reset();
      paint.setAntiAlias(true);
      float markerSize = (int) (UiUtils.scrollBarPadding);

      paint.setColor(Color.GRAY);
      paint.setAlpha((int) (255.0f * alpha));
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawRoundRect(bounds, markerSize, markerSize, paint);

      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setColor(Color.BLACK);
      paint.setAlpha((int) (64.0f * alpha));
      canvas.drawRoundRect(bounds, markerSize, markerSize, paint);

      Object[] sections = sectionIndexer.getSections();

      if (sections != null && sections.length > 0) {
         // Popup showing the selected section
         if (selectedSection >= 0) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTextSize(UiUtils.toPixels(50, TypedValue.COMPLEX_UNIT_SP));
            float text = paint.measureText(sections[selectedSection].toString());
            // Popup side is one text line height plus POPUP_PADDING on both sides; the popup is
            // square and centred in the list view.
            float textSize = POPUP_PADDING * 2 + paint.descent() - paint.ascent();

            int width = listView.getWidth();
            int height = listView.getHeight();

            popupBounds = new RectF((width - textSize) / 2, (height - textSize) / 2, (width - textSize) / 2
                  + textSize, (height - textSize) / 2 + textSize);

            paint.setColor(Color.GRAY);
            paint.setAlpha(96);
            paint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));

            canvas.drawRoundRect(popupBounds, markerSize, markerSize, paint);

            paint.setColor(Color.WHITE);
            paint.setAlpha(255);
            paint.clearShadowLayer();
            canvas.drawText(sections[selectedSection].toString(),
                  popupBounds.left + (textSize - text) / 2 - 1,
                  popupBounds.top + POPUP_PADDING - paint.ascent() + 1, paint);
         }

         paint.reset();

         paint.setColor(Color.WHITE);
         paint.setAlpha((int) (255.0f * alpha));
         paint.setAntiAlias(true);
         paint.setTextSize(UiUtils.toPixels(12, TypedValue.COMPLEX_UNIT_SP));

         // Uses the same slot split as sectionForY, so each label sits over the area that selects
         // it. alignment centres the text line vertically in its slot.
         float itemHeight = (bounds.height() - 2 * MARGIN) / sections.length;
         float textSize = paint.descent() - paint.ascent();
         float position = bounds.top + MARGIN;
         float alignment = (itemHeight - textSize) / 2;
         for (int i = 0, n = sections.length; i < n; i++) {
            String text = sections[i].toString();
            float textWidth = paint.measureText(text);
            canvas.drawText(text,
                  bounds.left + (ITEM_WIDTH - textWidth) / 2,
                  position + i * itemHeight + alignment
                        - paint.ascent(), paint);
         }
      }
   }

   final byte getState() {
      return state;
   }

   /**
    * DOWN inside the strip enters DRAGGING, which leaves no fade pending, and jumps to the touched
    * section. MOVE follows only during such a drag. Only these two return true when handled.
    */
   public boolean onTouchEvent(MotionEvent ev) {
      switch (ev.getAction() & MotionEvent.ACTION_MASK) {
         case MotionEvent.ACTION_DOWN:
            if (isTouchInside(ev)) {
               setState(STATE_DRAGGING);
               selectedSection = sectionForY(ev.getX(), ev.getY());
               listView.setSelection(sectionIndexer.getPositionForSection(selectedSection));
               return true;
            }
            break;
         case MotionEvent.ACTION_MOVE:
            if (selectedSection >= 0 && isTouchInside(ev)) {
               selectedSection = sectionForY(ev.getX(), ev.getY());
               listView.setSelection(sectionIndexer.getPositionForSection(selectedSection));
               return true;
            }
            break;
         case MotionEvent.ACTION_UP:
            // Lifting the finger hides the popup and starts the delayed fade-out.
            if (selectedSection >= 0) {
               selectedSection = -1;
            }
            if (state == STATE_DRAGGING) {
                  setState(STATE_FADE_OUT);
            }
            break;
      }

      return false;
   }

   /**
    * From HIDDEN this starts a fade-in. During FADE_OUT it resets alpha to 1 and restarts the
    * delay, so repeated calls keep the strip visible.
    */
   public void show() {
      if (state == STATE_HIDDEN)
      {
         setState(STATE_SHOWING);
      } else if (state == STATE_FADE_OUT) {
         setState(STATE_FADE_OUT);
      }
   }
}
