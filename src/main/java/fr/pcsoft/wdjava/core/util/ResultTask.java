package fr.pcsoft.wdjava.core.util;

import java.util.concurrent.Callable;

public abstract class ResultTask<T> implements Runnable, Callable<T> {

   private T      result = null;

   private Exception error  = null;

   private final void setResult(T result) {
      this.result = result;
   }

   /**
    * @return le résultat de {@link #call()}, {@code null} tant qu'il n'a pas été calculé
    * @throws Exception l'exception levée par {@link #call()}
    */
   public final T getResult() throws Exception {
      if (error != null) {
         throw error;
      }
      return result;
   }

   @Override
   public void run() {
      try {
         setResult(call());
      } catch (Exception e) {
         error = e;
      }
   }

}
