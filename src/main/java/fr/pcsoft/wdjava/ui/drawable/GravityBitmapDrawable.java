/*
 * Draws a bitmap inside its bounds in a placement mode chosen by a byte taken at offset 24 of a
 * flags value, with a nine-position alignment taken at offset 16. setFromFlags stores both bytes
 * and runs applyMode. Some modes only set the framework gravity or tiling. The scaled modes call
 * layoutScaled instead, which computes drawRect from the current bounds. When drawRect exists,
 * draw maps the intrinsic rectangle onto it with a matrix, and onBoundsChange recomputes it
 * whenever the bounds change.
 */
package fr.pcsoft.wdjava.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.image.LayoutFlags;

public class GravityBitmapDrawable extends BitmapDrawable
{
  /**
   * applyMode handles the mode codes 78, 77, 67, 69, 5, 7, 8, 9, 10 and 72; any other code changes
   * neither gravity nor layout.
   */
  private byte     gravityMode      = 78;
  /**
   * Alignments 0 to 8 form a three-by-three grid read row by row, so 0 is top-left, 4 is centre
   * and 8 is bottom-right.
   */
  private byte     gravityAlignment = 4;
  private RectF    intrinsicRect    = null;
  /**
   * drawRect is non-null only after layoutScaled has run; draw and onBoundsChange use it as the
   * sign that a scaled mode is active.
   */
  private RectF    drawRect         = null;

  public GravityBitmapDrawable(Bitmap p_bitmap)
  {
    super(WDAppManager.getResources(), p_bitmap);

  }

  public GravityBitmapDrawable(Bitmap p_bitmap, long p_flags)
  {
    this(p_bitmap);
    this.setFromFlags(p_flags);

  }

  private void applyAlignment()
  {
    // Values outside 0 to 8 match no case and keep the current gravity.
    switch (this.gravityAlignment)
    {
      case 0:
        setGravity(Gravity.TOP | Gravity.LEFT);
        break;
      case 1:
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        break;
      case 2:
        setGravity(Gravity.TOP | Gravity.RIGHT);
        break;
      case 3:
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        break;
      case 4:
        setGravity(Gravity.CENTER);
        break;
      case 5:
        setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        break;
      case 6:
        setGravity(Gravity.BOTTOM | Gravity.LEFT);
        break;
      case 7:
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        break;
      case 8:
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        break;
    }
  }

  private final RectF getIntrinsicRect()
  {
    // Built on first use from the intrinsic size and reused as the source rectangle of the draw
    // matrix.
    if (this.intrinsicRect == null)
      this.intrinsicRect = new RectF(0, 0, getIntrinsicWidth(), getIntrinsicHeight());

    return this.intrinsicRect;
  }

  // Computes the scaled and aligned rectangle the bitmap is drawn into
  private void layoutScaled()
  {
    if (this.drawRect == null)
    {
      this.drawRect = new RectF();
      // The first scaled layout pins the bitmap to the top-left at its intrinsic size, so the
      // matrix in draw alone decides its size and position.
      setGravity(Gravity.TOP | Gravity.LEFT);
    }
    int intrinsicWidth = getIntrinsicWidth();
    int intrinsicHeight = getIntrinsicHeight();

    Rect rootBounds = getBounds();
    double widthRatio = rootBounds.width() / (double) intrinsicWidth;
    double heightRatio = rootBounds.height() / (double) intrinsicHeight;
    double ratio = 1.0;
    // Modes 7 and 8 cover the bounds, and the others fit inside them. For example, with bounds of
    // 200x100 and a 50x50 bitmap, the ratios are 4 and 2. A fit scales by 2 to 100x100, a cover
    // scales by 4 to 200x200, and modes 9 and 10 cap the ratio at 1, leaving 50x50.
    if (this.gravityMode == 7 || this.gravityMode == 8)
      ratio = Math.max(widthRatio, heightRatio);
    else
    {
      ratio = Math.min(widthRatio, heightRatio);
      if (this.gravityMode == 9 || this.gravityMode == 10)
        ratio = Math.min(ratio, 1.0);
    }
    // The cast truncates, so the scaled size can be a pixel short of the bounds.
    int newWidth = (int) (intrinsicWidth * ratio);
    int newHeight = (int) (intrinsicHeight * ratio);

    // Offsets use integer division and go negative when a covering mode overflows the bounds. With
    // the centred 200x200 cover above, top is (100-200)/2 = -50. Alignments outside 0 to 8 keep
    // the previous offsets.
    switch (this.gravityAlignment)
    {
      case 0:
        this.drawRect.left = 0;
        this.drawRect.top = 0;
        break;
      case 1:
        this.drawRect.left = (rootBounds.width() - newWidth) / 2;
        this.drawRect.top = 0;
        break;
      case 2:
        this.drawRect.left = rootBounds.width() - newWidth;
        this.drawRect.top = 0;
        break;
      case 3:
        this.drawRect.left = 0;
        this.drawRect.top = (rootBounds.height() - newHeight) / 2;
        break;
      case 4:
        this.drawRect.left = (rootBounds.width() - newWidth) / 2;
        this.drawRect.top = (rootBounds.height() - newHeight) / 2;
        break;
      case 5:
        this.drawRect.left = rootBounds.width() - newWidth;
        this.drawRect.top = (rootBounds.height() - newHeight) / 2;
        break;
      case 6:
        this.drawRect.left = 0;
        this.drawRect.top = rootBounds.height() - newHeight;
        break;
      case 7:
        this.drawRect.left = (rootBounds.width() - newWidth) / 2;
        this.drawRect.top = rootBounds.height() - newHeight;
        break;
      case 8:
        this.drawRect.left = rootBounds.width() - newWidth;
        this.drawRect.top = rootBounds.height() - newHeight;
        break;
    }
    this.drawRect.right = this.drawRect.left + newWidth;
    this.drawRect.bottom = this.drawRect.top + newHeight;
  }

  private void applyTiling()
  {
    setGravity(Gravity.FILL);
    setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
  }

  private void applyFill()
  {
    setGravity(Gravity.FILL);
  }

  private void applyMode()
  {
    switch (this.gravityMode)
    {
      case 78:
        applyAlignment();
        break;
      case 77:
        applyTiling();
        break;
      case 67:
        applyCenter();
        break;
      case 69:
        applyFill();
        break;
      case 5:
        layoutScaled();
        break;
      case 7:
        layoutScaled();
        break;
      case 9:
        layoutScaled();
        break;
      case 8:
      // Modes 8, 10 and 72 always centre, whatever alignment the flags carried.
      case 10:
      case 72:
        this.gravityAlignment = 4;
        layoutScaled();
        break;
    }
  }

  private void applyCenter()
  {
    setGravity(Gravity.CENTER);
  }

  public void setFromFlags(long p_flags)
  {
    // No placement takes effect until this runs, because neither constructor path calls applyMode
    // otherwise.
    this.gravityMode = LayoutFlags.extractByte(p_flags, 24);
    this.gravityAlignment = LayoutFlags.extractByte(p_flags, 16);
    applyMode();
  }

  @Override
  public void draw(Canvas p_canvas)
  {
    boolean saved = false;
    if (this.drawRect != null)
    {
      Matrix matrix = new Matrix();
      // FILL stretches the intrinsic rectangle exactly onto drawRect, which keeps the aspect ratio
      // because drawRect was scaled by one ratio.
      matrix.setRectToRect(getIntrinsicRect(), this.drawRect, Matrix.ScaleToFit.FILL);
      // The save and restore pair keeps the matrix from leaking into whatever the canvas draws
      // next.
      p_canvas.save();
      saved = true;
      p_canvas.concat(matrix);
    }
    super.draw(p_canvas);

    if (saved)
      p_canvas.restore();
  }

  @Override
  protected void onBoundsChange(Rect p_r)
  {
    super.onBoundsChange(p_r);
    // drawRect depends on the bounds size, so scaled modes must lay out again on every bounds
    // change.
    if (this.drawRect != null)
      applyMode();
  }
}
