package fr.pcsoft.wdjava.ui.widget;

import java.lang.reflect.InvocationTargetException;

import fr.pcsoft.wdjava.app.AppRuntime;

/**
 * Classe utilitaire pour faciliter la gestion des Threads.
 * <p>
 */
public class UiThreadUtil {

   /**
    * Poste <code>toRun</code> sur le handler de l'application.
    * <p>
    *
    * @param toRun Le code à exécuter.
    */
   public static void post(Runnable toRun) {
      AppRuntime.getHandler().post(toRun);
   }

   public final static boolean isAvailable() {
      return false;
   }

   public final static boolean isAvailable(int logic) {
      return false;
   }

   public static void runNow(Runnable task) throws InvocationTargetException, InterruptedException {
      task.run();
   }

   public static boolean isMainThread() {
      return AppRuntime.isMainThread();
   }
}
