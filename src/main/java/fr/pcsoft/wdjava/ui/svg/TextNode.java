package fr.pcsoft.wdjava.ui.svg;

/**
 * Texte brut contenu dans un élément texte (text, tspan).
 */
final class TextNode implements ChildElement, ChildHolder
{
	private String text;

	/**
	 * Elément text dont le texte fait partie.
	 */
	private TextElement textRoot = null;

	private ContainerNode parent = null;

	TextNode(final String text)
	{
		this.text = text;
	}

	/**
	 * @return le texte.
	 */
	String getText()
	{
		return text;
	}

	/**
	 * @param text le texte.
	 */
	void setText(final String text)
	{
		this.text = text;
	}

	/**
	 * Ajoute du texte à la fin du texte.
	 * <br>
	 * @param suite texte ajouté.
	 */
	void appendText(final String suite)
	{
		// A null text (never set, or after release) takes the suffix as is. Otherwise
		// concatenation would put "null" in front of it.
		text = text != null ? text + suite : suite;
	}

	@Override
	public void setTextRoot(final TextElement textElement)
	{
		textRoot = textElement;
	}

	@Override
	public TextElement getTextRoot()
	{
		return textRoot;
	}

	@Override
	public void setParent(final ContainerNode parent) throws SvgParseException
	{
		this.parent = parent;
	}

	@Override
	public ShapeNode getParent()
	{
		return parent;
	}

	@Override
	public SvgImage getOwner()
	{
		// A node not yet attached has no owner. It returns null rather than failing.
		return parent != null ? parent.getOwner() : null;
	}

	@Override
	public void release()
	{
		text = null;
		textRoot = null;
		parent = null;
	}
}
