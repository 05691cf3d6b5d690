/*
 * Forwards drawing, size, opacity, bounds and paint settings to an inner drawable that can be
 * swapped at any time. With no inner drawable it draws nothing, reports -1 for both intrinsic
 * sizes and reports transparent opacity.
 */
package fr.pcsoft.wdjava.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class WrapperDrawable extends Drawable
{
  private Drawable wrapped;
  private boolean  mutated;

  public WrapperDrawable(Drawable p_drawable)
  {
    this.wrapped = p_drawable;
  }

  public Drawable getWrapped()
  {
    return this.wrapped;
  }

  public void setWrapped(Drawable p_drawable)
  {
    // Wrapping itself is refused, because draw and every setter would then call back into this
    // same object without end.
    if (p_drawable != this)
      this.wrapped = p_drawable;
  }

  @Override
  public void draw(Canvas p_canvas)
  {
    if (this.wrapped != null)
      this.wrapped.draw(p_canvas);
  }

  @Override
  public int getIntrinsicHeight()
  {
    return (this.wrapped != null) ? this.wrapped.getIntrinsicHeight() : -1;
  }

  @Override
  public int getIntrinsicWidth()
  {
    return (this.wrapped != null) ? this.wrapped.getIntrinsicWidth() : -1;
  }

  @Override
  public int getOpacity()
  {
    return (this.wrapped != null) ? this.wrapped.getOpacity() : PixelFormat.TRANSPARENT;
  }

  @Override
  public Drawable mutate()
  {
    // The inner drawable is mutated at most once, and only when the base mutate returns this
    // object; the mutated flag skips later calls.
    if (this.wrapped != null && !this.mutated)
    {
      Drawable drawable = super.mutate();
      if (drawable == this)
      {
        this.wrapped.mutate();
        this.mutated = true;
      }
    }

    return this;
  }

  @Override
  protected void onBoundsChange(Rect p_bounds)
  {
    // The framework has already stored these bounds on the wrapper, and forwarding them lets the
    // inner drawable lay out to the same area.
    if (this.wrapped != null)
      this.wrapped.setBounds(p_bounds);
  }

  @Override
  public void setAlpha(int p_alpha)
  {
    if (this.wrapped != null)
      this.wrapped.setAlpha(p_alpha);
  }

  @Override
  public void setColorFilter(ColorFilter p_filter)
  {
    if (this.wrapped != null)
      this.wrapped.setColorFilter(p_filter);
  }

  @Override
  public void setDither(boolean p_dither)
  {
    if (this.wrapped != null)
      this.wrapped.setDither(p_dither);
  }

  @Override
  public void setFilterBitmap(boolean p_filter)
  {
    if (this.wrapped != null)
      this.wrapped.setFilterBitmap(p_filter);
  }

  @Override
  public void setTint(int p_tint)
  {
    if (this.wrapped != null)
      this.wrapped.setTint(p_tint);
  }
}
