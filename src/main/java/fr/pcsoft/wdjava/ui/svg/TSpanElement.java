/*
 * Lets a tspan find the text element that encloses it. When the tspan is attached, it takes the
 * parent itself if that parent is a TextElement, and otherwise the root that the parent has
 * already recorded, so the root passes down through nested spans.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Composant SVG.
 */
final class TSpanElement extends TextPositioningElement implements ChildHolder
{
	private static final String messages=decode(toChars(""))
	;
	
/**
 * Elément text englobant.
 */
	private TextElement textRoot=null;
	/**
	 * Positionne l'élément text englobant.
	 * <br>
	 * @param textElement élément text englobant.
	 */
	public void setTextRoot(TextElement textElement)
	{
		textRoot=textElement;
	}
	@Override
	public void setParent(final ContainerNode containerNode)throws SvgParseException
	{
		super.setParent(containerNode);
		// Only text-positioning parents are accepted. The else branch casts the parent to
		// ChildHolder, so a parent that is not a TextElement must also implement that interface,
		// as another TSpanElement does.
		if(!(containerNode instanceof TextPositioningElement))
			throw new SvgParseException(messages);
		if(containerNode instanceof TextElement)
			setTextRoot((TextElement)containerNode);
		else 
			setTextRoot(((ChildHolder)containerNode).getTextRoot());
	}
	@Override
	public void release()
	{
		super.release();
		textRoot=null;
	}
	@Override
	public TextElement getTextRoot()
	{
		return textRoot;
	}

	private static String decode(char c[])
	{
		int x;
		int l=c.length;
		for(x=0;l>x;x++)
			c[x]=(char)(c[x]^KEY[x%KEY.length]);
		return new String(c).intern();
	}
	
	private static final int KEY[]={ 19,126,56,6,24 }
	;
	
	private static char[] toChars(String s)
	{
		char[] tc=s.toCharArray();
		if(tc.length<2)
			tc[0]=(char)(tc[0]^24);
		return tc;
	}
}
