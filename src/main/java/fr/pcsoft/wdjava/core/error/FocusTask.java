/*
 * Runnable that gives focus to its control when it runs; FocusError posts it through UiThreadUtil
 * when focus must be deferred.
 */
package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.ui.Control;

class FocusTask implements Runnable {
  final FocusError outer;
  final Control    control;

  FocusTask(FocusError outer, Control control) {
    this.outer = outer;
    this.control = control;
  }


  @Override
  public void run() {
    control.prendreFocus();
  }
}
