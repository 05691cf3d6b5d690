package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Composant SVG.
 */
final class CircleElement  extends TransformBase
{
	private static final String messages[]={ decode(toChars("")),decode(toChars("")) }
	;
	Length leftEdge;
	Length rightEdge;
	Length topEdge;

	@Override
	public void setAttribute(Attribute attr,Length val)throws SvgParseException
	{
		switch(attr)
		{
			case cx:leftEdge=val;break;
			case cy:rightEdge=val;break;
			case r:
				topEdge=val;
				if(val.getValue()<0)
					throw new SvgParseException(messages[0]);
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
		if(leftEdge!=null)
		{
			leftEdge.clearUnit();
			leftEdge=null;
		}
		if(rightEdge!=null)
		{
			rightEdge.clearUnit();
			rightEdge=null;
		}
		if(topEdge!=null)
		{
			topEdge.clearUnit();
			topEdge=null;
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
	
	private static final int KEY[]={ 3,60,105,107,87 }
	;
	
	private static char[] toChars(String s)
	{
		char[] tc=s.toCharArray();
		if(tc.length<2)
			tc[0]=(char)(tc[0]^87);
		return tc;
	}
}
