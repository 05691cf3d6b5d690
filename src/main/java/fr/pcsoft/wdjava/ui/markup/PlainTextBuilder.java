package fr.pcsoft.wdjava.ui.markup;

/**
 * Garde le texte seul et ignore les attributs : le texte sans ses balises.
 */
public class PlainTextBuilder implements MarkupListener {
	private final StringBuilder text;

	/**
	 * @param start le texte qui précède, ou <code>null</code>.
	 */
	public PlainTextBuilder(String start) {
		// Null start gives an empty builder; the parts are appended after start.
		text = new StringBuilder(start != null ? start : "");
	}

	@Override
	public void appendText(String part) {
		// A null part is appended as the text "null", as StringBuilder does.
		text.append(part);
	}

	@Override
	public void setBooleanAttribute(TextAttribute attribute, boolean value) {
	}

	@Override
	public void setIntAttribute(TextAttribute attribute, int value) {
	}

	@Override
	public void setDoubleAttribute(TextAttribute attribute, double value) {
	}

	@Override
	public void setStringAttribute(TextAttribute attribute, String value) {
	}

	@Override
	public void setArrayAttribute(TextAttribute attribute, String[] values) {
	}

	@Override
	public String toString() {
		// start followed by every part, in the order received.
		return text.toString();
	}
}
