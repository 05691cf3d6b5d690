/*
 * Draws only a chosen rectangle of a bitmap into the drawable's bounds. The source rectangle
 * starts as the whole bitmap, and its size serves as the intrinsic width and height.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public class ClippedBitmapDrawable extends BitmapDrawable {
   protected Rect sourceRect = null;

   public ClippedBitmapDrawable(Bitmap bitmap) {
      super(bitmap);

      sourceRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
   }

   public void setClipRect(int gauche, int haut, int droit, int bas) {
      // Ignores a rectangle that is inverted or larger than the bitmap. Otherwise the bounds take
      // the clip size: a clip of (10, 10, 50, 40) sets bounds 0, 0, 40, 30, drawn one to one.
      if (gauche <= droit && haut <= bas && (droit - gauche) <= getBitmap().getWidth() && (bas - haut) <= getBitmap().getHeight()) {
         setBounds(0, 0, droit - gauche, bas - haut);
         sourceRect.set(gauche, haut, droit, bas);
      }
   }

   @Override
   public void draw(Canvas canvas) {
      canvas.drawBitmap(getBitmap(), sourceRect, getBounds(), null);
   }

   @Override
   public int getIntrinsicHeight() {
      return sourceRect.bottom - sourceRect.top;
   }

   @Override
   public int getIntrinsicWidth() {
      return sourceRect.right - sourceRect.left;
   }
}
