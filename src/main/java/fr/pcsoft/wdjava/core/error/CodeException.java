package fr.pcsoft.wdjava.core.error;

/**
 * Une version d’exception qui porte un code d’erreur<br>
 */
public class CodeException extends BaseException {
  private int code = 0;

  public CodeException() {
    super("");
  }

  /**
   * nouvelle exception<br>
   * 
   * @param msg le message d'erreur
   **/
  public CodeException(String msg) {
    super(msg);
  }

  /**
   * nouvelle exception<br>
   * 
   * @param msg le message d'erreur
   * @param error le code d'erreur
   **/
  public CodeException(String msg, int error)
  {
    super(msg);
    this.code=error;
  }
  
  /**
   * nouvelle exception
   * @param msg le message d'erreur
   * @param detail le détail de l'erreur
   **/
  public CodeException(String msg, String detail)
  {
    super(msg, detail);
  }

  /**
   * Le code de l’erreur<br>
   * 
   * @return le code de l’erreur
   */
  public int getCode() {
    return code;
  }

  
}
