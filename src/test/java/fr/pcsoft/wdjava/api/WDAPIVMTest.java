/*
 * Checks under Robolectric that WDAPIVM.multitache, when called on the main thread, runs a task
 * already posted to the main looper.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Multitache on the UI thread runs what the main looper has pending, without blocking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WDAPIVMTest
{
	@Test
	public void multitacheExecuteLesMessagesEnAttente()
	{
		AtomicBoolean execute = new AtomicBoolean();
		new Handler(Looper.getMainLooper()).post(() -> execute.set(true));
		// The task is posted before this call, so the assertion below holds only if multitache
		// drains the main looper's pending queue instead of returning at once.
		WDAPIVM.multitache(200);
		assertTrue(execute.get());
	}
}
