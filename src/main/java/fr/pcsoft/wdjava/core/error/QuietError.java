package fr.pcsoft.wdjava.core.error;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * <br>
 * Une erreur dont la pile n'est pas affichée.<br>
 */
public class QuietError extends Error {
  private static final String[] messages = {decodeString(prepareKey("")),
      decodeString(prepareKey(""))};

  private static String decodeString(char[] chars) {
    for (int i = 0, len = chars.length; len > i; ++i) {
      char c = chars[i];
      int k;
      int modulo = i % 5;
      switch (modulo) {
        default:
          k = 0x2B;
          break;
        case 0:
          k = 0x2A;
          break;
        case 1:
          k = 0x6D;
          break;
        case 2:
          k = 0x78;
          break;
        case 3:
          k = 0xA;
          break;
      }
      chars[i] = (char) (c ^ k);
    }
    return new String(chars).intern();
  }

  private static char[] prepareKey(String key) {
    char[] chars = key.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x2B;
    }
    return chars;
  }

  /**
   * Retourne le message de l'erreur.<br>
   * 
   * @return le message de l'erreur<br>
   */
  public String getMessage() {
    return messages[1];
  }

  /**
   * N'imprime rien.
   *
   */
  public void printStackTrace() {
  }

  /**
   * Imprime seulement un message, sans la pile.
   */
  public void printStackTrace(PrintStream ps) {
    ps.println(messages[0]);
  }

  /**
   * N'imprime rien.
   */
  public void printStackTrace(PrintWriter pw) {
  }

}
