/*
 * Exception that keeps the execution context it was raised in. When no message is given, a default
 * text is looked up through Messages with a key that is built at class load by XOR-decoding a
 * character array.
 */
package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.core.runtime.ExecutionContext;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.util.StringUtils;

/**
 * 
 * 
 * une exception qui porte un contexte<br>
 */
public class ContextException extends BaseException {
  private static final String tag = decodeString(prepareKey(""));
  /**
   * Le contexte.<br>
   */
  private ExecutionContext    context;


  public ContextException(ExecutionContext contextErreur) {
    this("", contextErreur);
  }

  public ContextException(String msg, ExecutionContext contextErreur) {
    // When StringUtils.isEmpty reports msg as empty, the default message keyed by tag is used in
    // its place.
    super(StringUtils.isEmpty(msg) ? Messages.getMainMessageNoArgs(tag) : msg);
    this.context = contextErreur;
  }

  /**
   * Each character is XORed with a key chosen by its index modulo 5: index 0 uses 0x45, 1 uses
   * 0x78, 2 uses 0x38, and 3 and 4 use 0x5A. For example, index 7 gives 7 % 5 = 2, so its key is
   * 0x38. The decoded text is interned.
   */
  private static String decodeString(char[] chars) {
    for (int i = 0, len = chars.length; len > i; ++i) {
      char c = chars[i];
      int k;
      int modulo = i % 5;
      switch (modulo) {
        default:
          k = 0x5A;
          break;
        case 0:
          k = 0x45;
          break;
        case 1:
          k = 0x78;
          break;
        case 2:
          k = 0x38;
          break;
        case 3:
          k = 0x5A;
          break;
      }
      chars[i] = (char) (c ^ k);
    }
    return new String(chars).intern();
  }

  private static char[] prepareKey(String key) {
    char[] chars = key.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x5A;
    }
    return chars;
  }

  /**
   * Retourne l'instance du {@link ExecutionContext}.<br>
   * 
   * @return l'instance du {@link ExecutionContext}<br>
   */
  public final ExecutionContext getContext() {
    return context;
  }


}
