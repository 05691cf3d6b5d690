package fr.pcsoft.wdjava.core.util;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Messages that end a wait: code that must wait for a dialog takes an id, the dialog posts a message
 * with that id to {@link #getHandler()} when it closes, and {@link #waitForMessage} returns then. On the
 * UI thread the wait keeps running the main looper's messages, so the dialog stays alive.
 */
public final class MessageHelper
{
	/**
	 * Ids start at 1001. Being atomic, two threads never get the same id.
	 */
	private static final AtomicInteger ms_dernierId = new AtomicInteger(1000);
	/**
	 * Guarded by its own monitor. An id that arrives before its wait starts stays here, so it is
	 * not lost.
	 */
	private static final Set<Integer> ms_recus = new HashSet<>();
	private static Handler ms_handler;

	private MessageHelper()
	{
	}

	/** The UI-thread handler that records the messages received. */
	public static synchronized Handler getHandler()
	{
		if (ms_handler == null)
		{
			// The callback runs on the UI thread. Returning true marks the message handled.
			ms_handler = new Handler(Looper.getMainLooper(), msg -> {
				synchronized (ms_recus)
				{
					ms_recus.add(msg.what);
					ms_recus.notifyAll();
				}
				return true;
			});
		}
		return ms_handler;
	}

	/** A new message id. */
	public static int newMessageId()
	{
		return ms_dernierId.incrementAndGet();
	}

	/** Waits until the message with the given id has come to {@link #getHandler()}. */
	public static void waitForMessage(int options, int idMessage, int mode, Object donnees)
	{
		// Makes sure the handler exists before waiting, so the dialog has a target to post to.
		getHandler();
		boolean ui = Looper.myLooper() == Looper.getMainLooper();
		while (true)
		{
			synchronized (ms_recus)
			{
				// Removing consumes the id, so a second wait on the same id would block again.
				if (ms_recus.remove(idMessage))
				{
					return;
				}
				// Off the UI thread, block on the monitor until the handler notifies; any wakeup
				// loops back to check the set.
				if (!ui)
				{
					try
					{
						ms_recus.wait();
					}
					catch (InterruptedException e)
					{
						// Keeps the interrupt flag and ends the wait without the message.
						Thread.currentThread().interrupt();
						return;
					}
					continue;
				}
			}
			// Blocking on the UI thread would stop the looper that delivers the message, so one
			// message is run instead. This is outside the lock, so other waiting threads can still
			// be notified.
			if (!executerMessage(true))
			{
				// When the queue cannot be read, the wait ends without the message.
				return;
			}
		}
	}

	/** Runs the main looper's messages that are due now (called on the UI thread). */
	public static void executerMessagesEnAttente()
	{
		MessageQueue file = Looper.getMainLooper().getQueue();
		// Stops once the queue is idle or a message cannot be taken.
		while (!file.isIdle() && executerMessage(false))
		{
		}
	}

	/**
	 * Takes the next message of the main looper and runs it; waits for one when 'attendre' is set.
	 * False when the queue cannot be read.
	 */
	private static boolean executerMessage(boolean attendre)
	{
		MessageQueue file = Looper.getMainLooper().getQueue();
		if (!attendre && file.isIdle())
		{
			return false;
		}
		try
		{
			// next is not public, so it is reached by reflection; it blocks until a message is
			// due.
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message msg = (Message) next.invoke(file);
			if (msg == null)
			{
				return false;
			}
			msg.getTarget().dispatchMessage(msg);
			return true;
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			DebugLog.logException("Main looper not readable", e);
			return false;
		}
	}
}
