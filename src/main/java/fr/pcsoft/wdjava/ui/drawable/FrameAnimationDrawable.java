package fr.pcsoft.wdjava.ui.drawable;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.DrawableContainer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class FrameAnimationDrawable extends android.graphics.drawable.AnimationDrawable
{
  private static final String[]       encodedStrings;

  static
  {
    String[] encodedArray = { decode(toChars("")),
                              decode(toChars("")),
                              decode(toChars("")),
                              decode(toChars("")) };
    encodedStrings = encodedArray;
  }

  private static Method currentIndexMethod;
  private static Method setFrameMethod;
  private static Field animatingField;
  private static Field runningField;

  // Hidden framework members are reached through reflection
  static
  {
    try
    {
      currentIndexMethod = DrawableContainer.class.getDeclaredMethod(decode(toChars("")) );
      currentIndexMethod.setAccessible(true);

      setFrameMethod = AnimationDrawable.class.getDeclaredMethod(decode(toChars("")) ,
                                                                 new Class[] { Integer.TYPE, Boolean.TYPE, Boolean.TYPE } );
      setFrameMethod.setAccessible(true);

      animatingField = AnimationDrawable.class.getDeclaredField(decode(toChars("")) );
      animatingField.setAccessible(true);

      runningField = AnimationDrawable.class.getDeclaredField(decode(toChars("")) );
      runningField.setAccessible(true);
    }
    catch (Exception e)
    {
      DebugLog.logException(decode(toChars("")) , e);
    }
  }

  private FrameListener listener;
  private boolean       reversed = false;
  private boolean       mirrored = false;

  public static final FrameAnimationDrawable createFrom(AnimationDrawable p_orgDrawable, int p_frameTime, boolean p_mirrored, boolean p_reversed, boolean p_loop)
  {
    FrameAnimationDrawable animDrawable = new FrameAnimationDrawable();

    int frameIndex = 0;
    int nbFrame = p_orgDrawable.getNumberOfFrames();

    if (p_orgDrawable instanceof FrameAnimationDrawable)
    {
      FrameAnimationDrawable aDrawable = (FrameAnimationDrawable) p_orgDrawable;
      if (aDrawable.mirrored)
      {
        if (p_mirrored)
        {
          animDrawable.mirrored = true;
          p_mirrored = false;
        }
        else
          nbFrame = nbFrame / 2 + 1;
      }
    }

    for (frameIndex = 0; frameIndex < nbFrame; frameIndex++)
    {
      // A negative frame time takes the duration of the first original frame
      if (p_frameTime < 0)
        p_frameTime = p_orgDrawable.getDuration(frameIndex);
      animDrawable.addFrame(p_orgDrawable.getFrame(frameIndex), p_frameTime);
    }

    if (p_mirrored)
    {
      // Append the frames backwards so the animation plays forth and back
      nbFrame -= 2;

      for (frameIndex = nbFrame; frameIndex >= ((p_loop) ? 1 : 0); frameIndex--)
        animDrawable.addFrame(animDrawable.getFrame(frameIndex), animDrawable.getDuration(frameIndex));

      animDrawable.mirrored = true;
    }

    animDrawable.setOneShot(!p_loop);
    animDrawable.setReversed(p_reversed);

    animDrawable.selectDrawable(((p_reversed) ? animDrawable.getNumberOfFrames() - 1 : 0));

    return animDrawable;
  }

  private void setFrame(int p_frameIndex, boolean p_unschedule, boolean p_animate)
  {
    try
    {
      setFrameMethod.invoke(this, p_frameIndex, p_unschedule, p_animate);
    }
    catch (Exception e)
    {
      DebugLog.logException(encodedStrings[2], e);
    }
    if (!p_animate)
      try
      {
        runningField.set(this, false);
      }
      catch (Exception e)
      {
        DebugLog.logException(encodedStrings[3], e);
      }

  }

  private void advance(boolean p_unscheduled)
  {
    int newFrameIndex = getFrameIndex() + ((reversed) ? -1 : 1);
    int nbFrames = getNumberOfFrames();

    boolean finished = false;
    boolean animate = true;
    if (isOneShot())
      finished = ((!reversed) ? newFrameIndex >= (nbFrames - 1) : newFrameIndex <= 0);
    if (!isOneShot())
      if (newFrameIndex >= nbFrames)
        newFrameIndex = 0;
      else if (newFrameIndex < 0)
        newFrameIndex = nbFrames - 1;
    if (finished)
      animate = false;
    setFrame(newFrameIndex, p_unscheduled, animate);
    if (this.listener != null && finished)
      this.listener.onAnimationFinished(this);
  }

  // XOR decoding of the embedded strings
  private static String decode(char[] p_chars)
  {
    int nbChar = p_chars.length;
    for (int charIndex = 0; nbChar > charIndex; charIndex++)
      p_chars[charIndex] = (char) (p_chars[charIndex] ^ "\u0003.n@B".charAt(charIndex % 5));
    return new String(p_chars).intern();
  }

  private static char[] toChars(String p_str)
  {
    char[] theChars = p_str.toCharArray();
    if (theChars.length < 2)
      theChars[0] = (char) (theChars[0] ^ 0x42);
    return theChars;
  }

  public int getFrameIndex()
  {
    int frameIndex = 0;

    try
    {
      frameIndex = ((Integer) currentIndexMethod.invoke(this)).intValue();
    }
    catch (Exception e)
    {
      DebugLog.logException(encodedStrings[0], e);
    }

    return frameIndex;
  }

  public void setListener(FrameListener p_listener)
  {
    this.listener = p_listener;
  }

  public final FrameListener getListener()
  {
    return this.listener;
  }

  public void setReversed(boolean p_reversed)
  {
    if (this.reversed != p_reversed)
    {
      boolean isRunning = isRunning();

      if (isRunning)
        stop();

      this.reversed = p_reversed;

      if (isRunning)
        start();
    }
  }

  public boolean isReversed()
  {
    return this.reversed;
  }

  public boolean isMirrored()
  {
    return this.mirrored;
  }

  @Override
  public void run()
  {
    advance(false);
  }

  @Override
  public boolean setVisible(boolean p_visible, boolean p_restart)
  {
    return super.setVisible(p_visible, false);
  }

  @Override
  public void start()
  {
    if (isRunning())
      stop();

    try
    {
      animatingField.set(this, true);
    }
    catch (Exception e)
    {
      DebugLog.logException(encodedStrings[1], e);
    }

    if (!isRunning() && isVisible())
    {
      if (this.listener != null)
        this.listener.onAnimationStarted(this);

      int startIndex = (this.reversed) ? getNumberOfFrames() - 1 : 0;
      setFrame(startIndex, false, (getNumberOfFrames() > 1 || !isOneShot()));
    }
  }
}
