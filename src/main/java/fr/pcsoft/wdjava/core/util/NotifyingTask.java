package fr.pcsoft.wdjava.core.util;

/**
 * Class pour la notification à la fin d'un traitement de manière synchrone
 * 
 */
public abstract class NotifyingTask<T> extends ResultTask<T> {

   @Override
   public void run() {
      try {
         super.run();
      } finally {
         synchronized (this) {
            this.notifyAll();
         }
      }
   }

}
