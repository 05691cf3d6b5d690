/*
 * Holds a circle's centre and radius as Length values that are set one attribute at a time while
 * parsing, and rejects a negative radius. Release clears the inherited transform, then each length
 * that was set.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Composant SVG.
 */
final class CircleElement  extends TransformBase
{
	private static final String messages[]={ decode(toChars("")),decode(toChars("")) }
	;
	Length cx;
	Length cy;
	Length r;

	@Override
	public void setAttribute(Attribute attr,Length val)throws SvgParseException
	{
		switch(attr)
		{
			case cx:cx=val;break;
			case cy:cy=val;break;
			case r:
				r=val;
				// The radius is stored before the check, so a negative value stays in r when the
				// exception is thrown; a radius of exactly 0 is accepted.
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
		if(cx!=null)
		{
			cx.clearUnit();
			cx=null;
		}
		if(cy!=null)
		{
			cy.clearUnit();
			cy=null;
		}
		if(r!=null)
		{
			r.clearUnit();
			r=null;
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
