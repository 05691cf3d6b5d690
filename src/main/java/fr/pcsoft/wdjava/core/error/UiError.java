package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.ui.Control;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Une erreur associée à un contrôle.<br>
 * 
 * 
 */
public class UiError extends Error {
  private static final String[] messages = {decodeString(prepareKey(""))
      , decodeString(prepareKey(""))};

  /**
   * le contrôle associé à l’erreur<br>
   */
  private Control               control  = null;

  /**
   * Constructeur.<br>
   * 
   * @param wc
   *            le contrôle associé à l’erreur<br>
   */
  public UiError(Control wc) {
    control = wc;
  }

  private static String decodeString(char[] chars) {
    for (int i = 0, len = chars.length; len > i; ++i) {
      char c = chars[i];
      int k;
      int modulo = i % 5;
      switch (modulo) {
        default:
          k = 0x3A;
          break;
        case 0:
          k = 0x65;
          break;
        case 1:
          k = 0x74;
          break;
        case 2:
          k = 0x5D;
          break;
        case 3:
          k = 0x37;
          break;
      }
      chars[i] = (char) (c ^ k);
    }
    return new String(chars).intern();
  }

  private static char[] prepareKey(String key) {
    char[] chars = key.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x3A;
    }
    return chars;
  }

  /**
   * Retourne le contrôle associé à l’erreur.<br>
   * 
   * @return le contrôle associé à l’erreur<br>
   */
  public final Control getControl() {
    return control;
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
   * N'imprime rien.
   */
  public void printStackTrace() {
  }

  /**
   * Imprime seulement un message, sans la pile.<br>
   * 
   * @param ps
   *            le flux où on imprime le message<br>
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
