package fr.pcsoft.wdjava.ui.widget;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

/**
 * Fait tourner la boucle de messages du thread courant pendant une attente.
 */
public final class UiLoop {
	private UiLoop() {
	}

	/**
	 * Attend le prochain message de la file du thread et le traite.
	 * @throws Exception si la file est arrêtée ou inaccessible.
	 */
	public static void runOnce() throws Exception {
		MessageQueue queue = Looper.myQueue();
		// MessageQueue.next() is not public, hence the reflection. It blocks until a message is
		// due and returns null once the looper has quit.
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		Message message = (Message) next.invoke(queue);
		if (message == null) {
			throw new IllegalStateException("la boucle de messages est arrêtée");
		}
		message.getTarget().dispatchMessage(message);
	}
}
