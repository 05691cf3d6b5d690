/*
 * Abstract root of the checked exceptions. Each accessor returns a neutral default (zero, empty
 * string or false), so subclasses override only what they carry, next to an optional detail text.
 */
package fr.pcsoft.wdjava.core.error;

/**
 * La base de la hiérarchie des exceptions.<br>
 */
public abstract class BaseException extends Exception {
  // le détail de l'erreur.
  private String detail = null;
	

  public BaseException(String msg) {
    // A null message becomes an empty string here, while the two-argument constructor passes msg
    // unchanged.
    super(msg==null?"":msg);
  }

  public BaseException(String msg, String detail) {
    super(msg);
    this.detail=detail;
  }

  public long getLongCode() {
    return 0;
  }

  public int getIntCode() {
    return 0;
  }

  public String getTag() {
    return "";
  }

  public boolean isRecoverable() {
    return false;
  }

  public int getCode() {
    return 0;
  }

  public boolean isFatal() {
    return false;
  }

  public String getDetail() {
    // Returns an empty string when no detail was given.
    return (detail!=null)?detail:"";
  }

  public String getHint() {
    return "";
  }

  public double getAmount() {
    return 0.0;
  }
  
}
