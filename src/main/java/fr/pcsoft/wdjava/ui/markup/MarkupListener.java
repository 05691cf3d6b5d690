package fr.pcsoft.wdjava.ui.markup;

/**
 * Reçoit le texte et les attributs lus par {@link TextMarkup#parseMarkup}, dans l'ordre du texte.
 */
public interface MarkupListener {
	/**
	 * A listener wanting only the text, like PlainTextBuilder, can leave every attribute setter
	 * empty.
	 */
	public void appendText(String text);

	public void setBooleanAttribute(TextAttribute attribute, boolean value);

	public void setIntAttribute(TextAttribute attribute, int value);

	public void setDoubleAttribute(TextAttribute attribute, double value);

	public void setStringAttribute(TextAttribute attribute, String value);

	/**
	 * Un lien : ses 4 parties.
	 */
	public void setArrayAttribute(TextAttribute attribute, String[] values);
}
