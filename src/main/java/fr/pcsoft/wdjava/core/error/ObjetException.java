/*
 * Exception bound to a WDObjet that turns a numeric error code into a localized message through
 * Messages. The message keys come from a table of twenty strings decoded at class load with a
 * per-index XOR key. buildMessage chooses the key and its arguments (object text, control name,
 * type name, or Conversion's text for the code) from the code range, from whether the object is a
 * code object, and from the exact code.
 */
package fr.pcsoft.wdjava.core.error;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.Control;

/**
 * <br>
 * Une exception associée à un objet WDObjet.<br>
 */
public class ObjetException extends BaseException {
  /**
   * buildMessage reads these entries by position, so reordering this array changes which message
   * each code yields.
   */
  private static final String[] messages = {decodeString(prepareKey("")),
      decodeString(prepareKey("")), decodeString(prepareKey("")),
      decodeString(prepareKey("")), decodeString(prepareKey("")),
      decodeString(prepareKey("")), decodeString(prepareKey("")),
      decodeString(prepareKey("")), decodeString(prepareKey("")),
      decodeString(prepareKey("")), decodeString(prepareKey("")),
      decodeString(prepareKey("")), decodeString(prepareKey("")),
      decodeString(prepareKey("")), decodeString(prepareKey("")),
      decodeString(prepareKey("")), decodeString(prepareKey("")),
      decodeString(prepareKey("")), decodeString(prepareKey("")),
      decodeString(prepareKey(""))};

  /**
   * L’objet associé à l’erreur.<br>
   */
  private WDObjet               objet    = null;

  /**
   * Constructeur<br>
   * 
   * @param objet
   *            l’objet<br>
   */
  public ObjetException(WDObjet objet) {
    // The base message stays empty; the readable text is produced on demand by buildMessage.
    super("");
    this.objet = objet;
  }

  /**
   * Uses the same scheme as the other decoders, with keys 0x32, 0x0E, 0x2D and 0x33 for indexes
   * modulo 5 of 0 to 3, and 0x24 for index 4.
   */
  private static String decodeString(char[] chars) {
    for (int i = 0, len = chars.length; len > i; ++i) {
      char c = chars[i];
      int k;
      int modulo = i % 5;
      switch (modulo) {
        default:
          k = 0x24;
          break;
        case 0:
          k = 0x32;
          break;
        case 1:
          k = 0xE;
          break;
        case 2:
          k = 0x2D;
          break;
        case 3:
          k = 0x33;
          break;
      }
      chars[i] = (char) (c ^ k);
    }
    return new String(chars).intern();
  }

  private static char[] prepareKey(String key) {
    char[] chars = key.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x24;
    }
    return chars;
  }

  /**
   * Construit le message de l’erreur.<br>
   * 
   * @param eErrorcode
   *            le code de l’erreur<br>
   * @return Le message de l’erreur<br>
   **/
  public String buildMessage(int eErrorcode) {
    String res = null;
    // A null object is reported through DebugLog.assertTrue; if execution goes on, it yields an
    // empty message.
    DebugLog.assertTrue(objet != null, messages[19]);
    if (objet == null) {
      res = "";
    } else if (eErrorcode >= 1000
        && eErrorcode < 2000) {
      // codes d'erreur de 1000 à 1999
      if (!objet.isObjetAPCode()) {
        // For any code from 1000 to 1999, objects for which isObjetAPCode is false get a generic
        // text that names their type.
        res = Messages.getMessageWithTwoArgs(messages[12],
            objet.getNomType(), Messages.getMessageNoArgs(messages[0]));
      } else {

        // Every case except 1000 casts the object to Control, so those codes need a Control. For
        // example, 1005 passes the control name to one message. An unlisted code such as 1500
        // falls to default and pairs the name with Conversion's text for 1500.
        switch (eErrorcode) {
          case 1000:
            res = Messages.getMessageWithSingleArg(messages[2], objet.getString());
            break;
          case 1001:
            res = Messages.getMessageWithTwoArgs(messages[17],
                ((Control) objet).getName(),
                Messages.getMessageNoArgs(messages[10]));
            break;
          case 1004:
            // Two messages joined by a newline: the first carries the control name, the second the
            // type name.
            res = Messages.getMessageWithSingleArg(messages[8], ((Control) objet).getName()) + "\n"
                + Messages.getMessageWithSingleArg(messages[11], objet.getNomType());
            break;
          case 1005:
            res = Messages.getMessageWithSingleArg(messages[1], ((Control) objet).getName());
            break;
          case 1007:
            res = Messages.getMessageWithTwoArgs(messages[17],
                ((Control) objet).getName(),
                Messages.getMessageNoArgs(messages[14]));
            break;
          case 1008:
            res = Messages.getMessageWithSingleArg(messages[4], ((Control) objet).getName());
            break;
          case 1010:
            res = Messages.getMessageWithTwoArgs(messages[17],
                ((Control) objet).getName(),
                Messages.getMessageNoArgs(messages[16]));
            break;
          case 1011:
          // Codes 1011, 1019 and 1020 share one message built from the control name and the type
          // name.
          case 1019:
          case 1020:
            res = Messages.getMessageWithTwoArgs(messages[7], ((Control) objet).getName(), objet.getNomType());
            break;
          case 1012:
            res = Messages.getMessageWithTwoArgs(messages[17], ((Control) objet).getName(),
                Messages.getMessageNoArgs(messages[6]));
            break;
          case 1014:
            res = Messages.getMessageWithTwoArgs(messages[5], ((Control) objet).getName(), objet.getNomType());
            break;
          case 1015:
            res = Messages.getMessageWithTwoArgs(messages[15], ((Control) objet).getName(), objet.getNomType());
            break;
          case 1016:
            res = Messages.getMessageWithTwoArgs(messages[18], ((Control) objet).getName(), objet.getNomType());
            break;
          case 1017:
            res = Messages.getMessageWithTwoArgs(messages[3], ((Control) objet).getName(),
                Messages.getMessageNoArgs(messages[9]));
            break;
          case 1018:
            res = Messages.getMessageWithTwoArgs(messages[13], ((Control) objet).getName(), objet.getNomType());
            break;
          default:
            res = Messages.getMessageWithTwoArgs(messages[17], ((Control) objet).getName(),
                Conversion.getErrorMessage(eErrorcode));
            break;

        }
      }

    } else {
      // Codes outside 1000 to 1999, such as 999 or 2000, always pair the type name with
      // Conversion's text for the code, whatever isObjetAPCode reports.
      res = Messages.getMessageWithTwoArgs(messages[12], objet.getNomType(), Conversion.getErrorMessage(eErrorcode));

    }
    return res;
  }

}
