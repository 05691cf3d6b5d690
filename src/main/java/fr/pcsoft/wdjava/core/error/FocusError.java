package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.Control;
import fr.pcsoft.wdjava.ui.widget.UiThreadUtil;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Une erreur qui sert à donner le focus à un contrôle.<br>
 * 
 * 
 */
public class FocusError extends Error {
  private static final String[] messages = {decodeString(prepareKey("")),
      decodeString(prepareKey(""))};

  /**
   * le contrôle associé à l’erreur<br>
   */
  private Control               control  = null;


  /**
   * Constructeur<br>
   * 
   * @param c
   *            le contrôle associé à l’erreur<br>
   */
  public FocusError(Control c) {
    control = c;
  }

  private static String decodeString(char[] chars) {
    for (int i = 0, len = chars.length; len > i; ++i) {
      char c = chars[i];
      int k;
      int modulo = i % 5;
      switch (modulo) {
        default:
          k = 0x1;
          break;
        case 0:
          k = 0xF;
          break;
        case 1:
          k = 0x53;
          break;
        case 2:
          k = 0x68;
          break;
        case 3:
          k = 0x61;
          break;
      }
      chars[i] = (char) (c ^ k);
    }
    return new String(chars).intern();
  }

  private static char[] prepareKey(String key) {
    char[] chars = key.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x1;
    }
    return chars;
  }

  /**
   * Donne le focus au contrôle associé, tout de suite ou de façon différée
   * selon l'état du contexte d'appel.<br>
   */
  public void requestFocus() {
    if (control != null) {

      if (!WDAppelContexte.getContexte().isExecuting(16, control)
          && !WDAppelContexte.getContexte().isExecuting(16, control)) {
        control.prendreFocus();
      } else {
        // prise de focus différée
        Control c = control;
        UiThreadUtil.post(new FocusTask(this, c));
      }

    }

  }

  /**
   * Oublie le contrôle associé.<br>
   */
  public void clearControl() {
    control = null;
  }

  /**
   * Retourne le message de l’erreur.<br>
   * 
   * @return le message de l’erreur<br>
   */
  public String getMessage() {
    return messages[1];
  }

  /**
   * N'imprime rien.<br>
   */
  public void printStackTrace() {
  }

  /**
   * Imprime seulement un message, sans la pile.
   * 
   * @param ps
   *            le flux où on imprime le message
   */
  public void printStackTrace(PrintStream ps) {
    ps.println(messages[0]);
  }

  /**
   * N'imprime rien.<br>
   * 
   * @param pw
   *            Le flux (inutilisé)<br>
   **/
  public void printStackTrace(PrintWriter pw) {
  }

}
