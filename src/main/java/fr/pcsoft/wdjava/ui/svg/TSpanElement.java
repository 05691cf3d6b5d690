package fr.pcsoft.wdjava.ui.svg;

/**
 * Composant SVG.
 */
final class TSpanElement extends TextPositioningElement implements ChildHolder
{
	private static final String messages=decode(toChars(""))
	;
	
/**
 * Element fils de type groupe.
 */
	private TextElement child=null;
	/**
	 * Positionne le groupe fils.
	 * <br>
	 * @param matrixGroup groupe fils.
	 */
	public void setChild(TextElement matrixGroup)
	{
		child=matrixGroup;
	}
	@Override
	public void setParent(final ContainerNode containerNode)throws SvgParseException
	{
		super.setParent(containerNode);
		if(!(containerNode instanceof TextPositioningElement))
			throw new SvgParseException(messages);
		if(containerNode instanceof TextElement)
			setChild((TextElement)containerNode);
		else 
			setChild(((ChildHolder)containerNode).getChild());
	}
	@Override
	public void release()
	{
		super.release();
		child=null;
	}
	@Override
	public TextElement getChild()
	{
		return child;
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
