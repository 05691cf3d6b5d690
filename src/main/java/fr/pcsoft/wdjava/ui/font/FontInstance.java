package fr.pcsoft.wdjava.ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.platform.ApiLevel;
import fr.pcsoft.wdjava.core.ressources.FontResources;
import fr.pcsoft.wdjava.core.util.DeviceInfo;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.widget.UiUtils;

/**
 * Description d'une police.
 * <br>Cette classe contient une description unique d'une police et son typeface.
 * <ul>
 * <li>Pour connaitre le typeface, appelez <b>getTypeface()</b>.</li>
 * <li>Pour scruter la taille de la police, appelez <b>getSize()</b>.</li>
 * </ul>
 */
public class FontInstance implements FontStyle
{
	private static final String messages[]={ decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")) }
	;
	
	/**
	 * Taille de la police.
	 */
	private int size;
	
	/**
	 * Nom de la police.
	 */
	private String faceName;
	
	/**
	 * Style de la police.
	 */
	private int styleFlags;
	/**
	 * Police.
	 */
	public Typeface typeface;
		
	/**
	 * Constructeur.
	 * <br>
	 * @param newFace nom de la police.
	 * @param newStyle style de la police : gras, italique, etc.
	 * @param newSize taille de la police.
	 */
	public FontInstance(String newFace,int newStyle,int newSize)
	{
		faceName=newFace;
		styleFlags=newStyle;
		size=newSize;
		
		int androidStyle=0;
		if(isBold())
			androidStyle=Typeface.BOLD;
		if(isItalic())
			androidStyle|=Typeface.ITALIC;
		if(!StringUtils.isEmpty(faceName))
		{
			// On charge la police
			typeface=loadTypeface(faceName,androidStyle);
		}
		if(typeface==null)
			typeface=Typeface.defaultFromStyle(androidStyle);
	}
	/**
	 * Methode de chargement d'une police.
	 * <br>
	 * @param faceName nom de la police a charger.
	 * @param fontStyle style a utiliser pour ce chargement.
	 * @return la police a renvoyer.
	 */
	public static final Typeface loadTypeface(String faceName,int fontStyle)
	{
		// Nom de la police a utiliser
		String fontName=null;
		
		// Conversion du nom
		String fontNameLowerCase=faceName.toLowerCase();
		if(fontNameLowerCase.startsWith(messages[12]))
		{
			if(fontNameLowerCase.startsWith(messages[5]))
			{
				fontName=messages[6];
			}
			else if(fontNameLowerCase.startsWith(messages[10]))
			{
				fontName=messages[7];
			}
			else 
			{
				fontName=messages[4];
			}
		}
		
		// Certaines polices dependent de la version du systeme
		if(fontNameLowerCase.startsWith(messages[9]))
		{
			int androidVersion=DeviceInfo.getSdkVersion();
			if(androidVersion>=ApiLevel.ICE_CREAM_SANDWICH.getNumero())
			{
				if(fontNameLowerCase.startsWith(messages[1]))
				{
					if(androidVersion>=ApiLevel.JELLY_BEAN.getNumero())
					{
						fontName=messages[11];
					}
				}
				else if(fontNameLowerCase.startsWith(messages[3]))
				{
					if(androidVersion>=ApiLevel.JELLY_BEAN.getNumero())
					{
						fontName=messages[2];
					}
				}
				else if(fontNameLowerCase.startsWith(messages[0]))
				{
					if(androidVersion>=ApiLevel.JELLY_BEAN_MR1.getNumero())
					{
						fontName=messages[8];
					}
				}
				else 
				{
					fontName=messages[4];
				}
			}
		}
		
		// Chargement du typeface avec le nom de la police
		Typeface typeFace=null;
		
		// Recherche simple depuis le nom de la police
		if(!StringUtils.isEmpty(fontName) && (typeFace=Typeface.create(fontName, fontStyle))!=null)
		{
			// Police systeme trouvee.
		}
		// Sinon, recherche dans les ressources
		else 
		{
			typeFace=FontResources.loadFont(faceName);			
		}
		return typeFace;
	}
	
	
	
	/**
	 * Renvoi l'instance de la police par defaut.
	 * <br>
	 * @return l'instance de la police par defaut.
	 */
	public static FontInstance getDefaultInstance()
	{
		if(defaultInstance==null)
		{
			defaultInstance=new FontInstance("",Typeface.NORMAL,10);
		}
		return defaultInstance;
	}
	/**
	 * Instance de la police par defaut.
	 */
	private static FontInstance defaultInstance=null;
		
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	private static String decode(char c[])
	{
		int x;
		int l=c.length;
		for(x=0;l>x;x++)
			c[x]=(char)(c[x]^KEY[x%KEY.length]);
		return new String(c).intern();
	}
	
	private static final int KEY[]={ 9,93,70,78,103 }
	;
	
	private static char[] toChars(String s)
	{
		char[] tc=s.toCharArray();
		if(tc.length<2)
			tc[0]=(char)(tc[0]^103);
		return tc;
	}
	
	/**
	 * Mesure la largeur du texte selon la police courante.
	 * <br>
	 * @param text texte a verifier.
	 * @param paint peinture utilisee pour mesurer le texte.
	 * @return la largeur du texte.
	 */
	public final int measureText(String text,Paint paint)
	{
		if(paint==null)
			paint=new Paint();
		this.applyToPaint(paint);	
		return (int)Math.ceil(paint.measureText(text));
	}
	/**
	 * Mesure la largeur du texte selon la police courante.
	 * <br>
	 * @param text texte a verifier.
	 * @param view vue utilisee pour mesurer le texte.
	 * @return la largeur du texte.
	 */
	public final int measureTextView(String text,View view)
	{
		return measureText(text,view instanceof TextView?((TextView)view).getPaint():null);
	}
	
	/**
	 * Renvoie une instance de la fonte avec une autre taille.
	 * <br>
	 * @param newSize nouvelle taille de la fonte.
	 * @return la fonte souhaitee.
	 */
	public FontInstance withSize(float newSize)
	{
		FontInstance newFont=this;
		if(newSize!=size)
			newFont=FontCache.getFont(faceName, newSize, styleFlags);
		return newFont;
	}
	/**
	 * Renvoie une instance de la fonte avec un autre style.
	 * <br>
	 * @param newStyle nouveau style de la fonte.
	 * @return la fonte souhaitee.
	 */
	public FontInstance withStyle(int newStyle)
	{
		FontInstance newFont=this;
		if(newStyle!=styleFlags)
			newFont=FontCache.getFont(faceName, size, newStyle);
		return newFont;
	}
	/*
	 * Applique le style a la peinture.
	 * <br>
	 * @param paint peinture a utiliser.
	 */
	public final void applyToPaint(Paint paint)
	{
		paint.setTypeface(typeface);
		int typefaceStyle=typeface.getStyle();
		int desiredStyle=(isBold()?Typeface.BOLD:0)+(isItalic()?Typeface.ITALIC:0);
		// Styles demandes que le typeface ne fournit pas et qu'il faut simuler
		int toSimulate=~typefaceStyle&desiredStyle;
		paint.setFakeBoldText((toSimulate&Typeface.BOLD)!=0);
		paint.setTextSkewX((toSimulate&Typeface.ITALIC)!=0?-0.25f:0.0f);
		paint.setUnderlineText(isUnderline());
		paint.setStrikeThruText(isStrikeThrough());
		paint.setTextSize(UiUtils.toPixels(getSize(),TypedValue.COMPLEX_UNIT_DIP));
	}
	/*
	 * Applique le style a une vue distante.
	 * <br>
	 * @param views vues distantes a modifier.
	 * @param iViewID identifiant de la vue.
	 */
	public final void applyToRemoteViews(RemoteViews views,int iViewID)
	{
		views.setFloat(iViewID,messages[14],this.getSize());
		
		int iPaintFlags=0;
		if(this.isStrikeThrough())
			iPaintFlags|=Paint.STRIKE_THRU_TEXT_FLAG;
		if(this.isUnderline())
			iPaintFlags|=Paint.UNDERLINE_TEXT_FLAG;
		
		views.setInt(iViewID, messages[13], iPaintFlags);
	}

	public final void applyToTextView(TextView view)
	{
		view.setTypeface(getTypeface(),(isBold()?Typeface.BOLD:0)+(isItalic()?Typeface.ITALIC:0));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getSize());
		
		int iPaintFlags = view.getPaintFlags();
		if(isStrikeThrough())
			iPaintFlags|=Paint.STRIKE_THRU_TEXT_FLAG;
		else
			iPaintFlags&=~Paint.STRIKE_THRU_TEXT_FLAG;
		if(isUnderline())
			iPaintFlags|=Paint.UNDERLINE_TEXT_FLAG;
		else
			iPaintFlags&=~Paint.UNDERLINE_TEXT_FLAG;
		
	    if(view.getPaintFlags()!=iPaintFlags)
	    	view.setPaintFlags(iPaintFlags);
	}

	@Override
	public final boolean isBold()
	{
		return (styleFlags&BOLD)==BOLD;
	}
	@Override
	public final boolean isItalic()
	{
		return (styleFlags&ITALIC)==ITALIC;
	}
	@Override
	public final int getSize()
	{
		return size;
	}
	@Override
	public final int getStyleFlags()
	{
		return styleFlags;
	}
	@Override
	public final String getFace()
	{
		return "";
	}
	@Override
	public final boolean isUnderline()
	{
		return (styleFlags&UNDERLINE)==UNDERLINE;
	}
	@Override
	public final boolean isStrikeThrough()
	{
		return (styleFlags&STRIKE_THROUGH)==STRIKE_THROUGH;
	}

	/**
	 * Renvoi le typeface actuel.
	 * <br>
	 * @return le typeface actuel.
	 */
	public final Typeface getTypeface()
	{
		return typeface;
	}
}
