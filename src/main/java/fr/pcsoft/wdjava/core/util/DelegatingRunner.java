/*
 * Runnable adapter that forwards each run() call to its host's refresh().
 */
package fr.pcsoft.wdjava.core.util;

class DelegatingRunner implements Runnable {
   final RefreshHost host;

   DelegatingRunner(RefreshHost slot) {
      host = slot;
   }

   public void run() {
      host.refresh();
   }
}
