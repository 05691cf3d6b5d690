package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Composant SVG.
 */
final class EllipseElement extends TransformBase
{
	private static final String messages[]={ decode(toChars("")),decode(toChars("")) }
	;
	Length topLeft;
	Length topRight;
	Length bottomLeft;
	Length bottomRight;

	@Override
	public void setAttribute(Attribute attr,Length val)throws SvgParseException
	{
		switch(attr)
		{
			case rx:
				topLeft=val;
				if(val.getValue()<0)
					throw new SvgParseException(messages[0]);
				break;
			case ry:
				topRight=val;
				if(val.getValue()<0)
					throw new SvgParseException(messages[0]);
				break;
			case cx:
				bottomLeft=val;
				break;
			case cy:
				bottomRight=val;
				break;
			default:
				DebugLog.log(messages[1]+attr.name());
				break;
		}
	}
	@Override
	public void release()
	{
		super.release();
		if(bottomLeft!=null)
		{
			bottomLeft.clearUnit();
			bottomLeft=null;
		}
		if(bottomRight!=null)
		{
			bottomRight.clearUnit();
			bottomRight=null;
		}
		if(topRight!=null)
		{
			topRight.clearUnit();
			topRight=null;
		}
		if(topLeft!=null)
		{
			topLeft.clearUnit();
			topLeft=null;
		}
	}
	private static String decode(char c[])
	{
		int x;
		int l=c.length;
		for(x=0;l>x;x++)
			c[x]=(char)(c[x]^KEY[x%KEY.length]);
		return new String(c).intern();
	}
	
	private static final int KEY[]={ 97,57,51,2,103 }
	;
	
	private static char[] toChars(String s)
	{
		char[] tc=s.toCharArray();
		if(tc.length<2)
			tc[0]=(char)(tc[0]^103);
		return tc;
	}
}
