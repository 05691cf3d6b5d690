package fr.pcsoft.wdjava.ui.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public class StateListDrawableFactory implements BitmapDrawableFactory
{
  private static final String     assertMessage = decode(toChars(""));

  private int                     frameCount    = 5;
  private BitmapDrawableFactory   frameFactory  = null;

  public StateListDrawableFactory(int p_frameCount)
  {
    this.frameCount = p_frameCount;
  }

  public StateListDrawableFactory(int p_frameCount, BitmapDrawableFactory p_frameFactory)
  {
    this(p_frameCount);
    this.frameFactory = p_frameFactory;
  }

  // XOR decoding of the embedded strings
  private static String decode(char[] p_chars)
  {
    int nbChar = p_chars.length;
    for (int charIndex = 0; nbChar > charIndex; charIndex++)
      p_chars[charIndex] = (char) (p_chars[charIndex] ^ "q\n\u000e\u0019\u0017".charAt(charIndex % 5));
    return new String(p_chars).intern();
  }

  private static char[] toChars(String p_str)
  {
    char[] theChars = p_str.toCharArray();
    if (theChars.length < 2)
      theChars[0] = (char) (theChars[0] ^ 0x17);
    return theChars;
  }

  // Splits the bitmap horizontally into one image per button state
  @Override
  public Drawable toStateDrawable(Bitmap p_bitmap)
  {
    StateListDrawable states = new StateListDrawable();
    DebugLog.checkAssertion(frameCount > 1, assertMessage);

    int frameIndex = 0;
    int frameWidth = p_bitmap.getWidth() / frameCount;
    Resources theResources = WDAppManager.getResources();

    for (frameIndex = 0; frameIndex < frameCount; frameIndex++)
    {
      Bitmap frameBitmap = Bitmap.createBitmap(p_bitmap, frameIndex * frameWidth, 0, frameWidth, p_bitmap.getHeight());

      Drawable drawable = null;
      if (this.frameFactory != null)
        drawable = this.frameFactory.toStateDrawable(frameBitmap);
      else
        drawable = new BitmapDrawable(theResources, frameBitmap);

      switch (frameIndex)
      {
        case 0:
          states.addState(new int[] { -android.R.attr.state_pressed,
                                      -android.R.attr.state_focused,
                                      android.R.attr.state_enabled }, drawable);
          break;

        case 1:
          states.addState(new int[] { android.R.attr.state_pressed,
                                      android.R.attr.state_enabled }, drawable);
          break;

        case 2:
          states.addState(new int[] { -android.R.attr.state_enabled }, drawable);
          break;

        case 3:
          states.addState(new int[] { android.R.attr.state_focused,
                                      android.R.attr.state_enabled }, drawable);
          break;
      }
    }

    return states;
  }
}
