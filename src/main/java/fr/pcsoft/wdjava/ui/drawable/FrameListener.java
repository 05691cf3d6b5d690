/*
 * Callbacks that a FrameAnimationDrawable invokes when it starts and when a one-shot run ends.
 */
package fr.pcsoft.wdjava.ui.drawable;

public abstract interface FrameListener
{
  public abstract void onAnimationFinished(FrameAnimationDrawable p_drawable);
  public abstract void onAnimationStarted(FrameAnimationDrawable p_drawable);
}
