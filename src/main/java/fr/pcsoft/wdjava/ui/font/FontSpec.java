package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.BitFlags;
import fr.pcsoft.wdjava.ui.style.StyleSource;

/**
 * Description partielle d'une police, dont les proprietes non definies sont heritees.
 */
public class FontSpec implements FontStyle
{
	private static final int UNSET=0;
	private static final int INTERNAL_NAME_FACE=UNSET+1;
	private static final int INTERNAL_SIZE=INTERNAL_NAME_FACE*2;
	private static final int INTERNAL_STYLE=INTERNAL_SIZE+1;
	/**
	 * Nom du caractere.
	 */
	private String face="";
	/**
	 * Taille du caractere.
	 */
	private int size=UNSET;
	/**
	 * Style du caractere.
	 */
	private int styleBits=UNSET;
	/**
	 * Masque des proprietes definies : 1 nom, 2 gras, 4 italique, 8 souligne, 16 barre, 32 taille.
	 */
	private int overrideMask=UNSET;
	
	/**
	 * Constructeur.
	 * <br>
	 * @param newFace nom de la police.
	 * @param newSize taille de la police.
	 * @param bold indique a vrai si le texte est en gras.
	 * @param italic indique a vrai si le texte est en italique.
	 * @param underline indique a vrai si le texte est souligne.
	 * @param strikeThrough indique a vrai si le texte est barre.
	 * @param mask masque des proprietes definies.
	 */
	public FontSpec(String newFace,double newSize,boolean bold,boolean italic,boolean underline,boolean strikeThrough,int mask)
	{
		face=newFace;
		size=(int)newSize;

		styleBits=BitFlags.setBit(styleBits,0,bold);
		styleBits=BitFlags.setBit(styleBits,1,italic);
		styleBits=BitFlags.setBit(styleBits,2,underline);
		styleBits=BitFlags.setBit(styleBits,3,strikeThrough);
		overrideMask=mask;
	}
	@Override
	public boolean isInherited()
	{
		return true;
	}
	/**
	 * Renvoie la police effective en completant les proprietes non definies
	 * a partir des styles parents, puis de la police par defaut.
	 */
	public FontInstance resolve(StyleSource style)
	{
		if(overrideMask!=63)
		{
			String f=face;
			float s=size;
			int mask=overrideMask;
			int flags = styleBits;
			FontStyle fi;
			StyleSource parentStyle = style.getParent();
			while(true)
			{
				if(parentStyle != null)
					fi=(FontStyle)parentStyle.getProperty(4,false);
				else
					fi=FontInstance.getDefaultInstance();
				if(fi!=null) 
				{
					if(!fi.isInherited()) 
					{
						if(mask==0)
							return (FontInstance)fi;
						if(!BitFlags.hasFlag(mask,1))
							f=fi.getFace();
						if(!BitFlags.hasFlag(mask,32))
							s=fi.getSize();
						if(!BitFlags.hasFlag(mask,2))
							flags=BitFlags.setBit(flags, 0, fi.isBold());
						if(!BitFlags.hasFlag(mask,4))
							flags=BitFlags.setBit(flags, 1, fi.isItalic());
						if(!BitFlags.hasFlag(mask,16))
							flags=BitFlags.setBit(flags, 3, fi.isStrikeThrough());
						if(!BitFlags.hasFlag(mask,8))
							flags=BitFlags.setBit(flags, 2, fi.isUnderline());
						return FontCache.getFont(f,s,flags);
					}
					
					FontSpec fs=(FontSpec)fi;
					if(!BitFlags.hasFlag(mask,1) && fs.isFaceSet())
					{
						f=fs.getFace();
						mask+=1;
					}
					if(!BitFlags.hasFlag(mask,32) && fs.isSizeSet())
					{
						s=fs.getSize();
						mask+=32;
					}
					if(!BitFlags.hasFlag(mask,2) && fs.isBoldSet())
					{
						flags=BitFlags.setBit(flags, 0, fs.isBold());
						mask+=2;
					}
					if(!BitFlags.hasFlag(mask,4) && fs.isItalicSet())
					{
						flags=BitFlags.setBit(flags, 1, fs.isItalic());
						mask+=4;
					}
					if(!BitFlags.hasFlag(mask,8) && fs.isUnderlineSet())
					{
						flags=BitFlags.setBit(flags, 2, fs.isUnderline());
						mask+=8;
					}
					if(!BitFlags.hasFlag(mask,16) && fs.isStrikeSet())
					{
						flags=BitFlags.setBit(flags, 3, fs.isStrikeThrough());
						mask+=16;
					}
					if(mask==63)
						return FontCache.getFont(f,s,flags);
				}
				parentStyle = parentStyle.getParent();
			}
		}
		return FontCache.getFont(getFace(), getSize(), getStyleFlags());
	}
	
	/**
	 * Positionne la taille de la police.
	 * <br>
	 * @param newSize nouvelle taille de fonte.
	 * <br>
	 */
	public final void setSize(float newSize)
	{
		size=(int)newSize;
		if(!isSizeSet())
			overrideMask+=32;
	}
	/**
	 * Positionne le nom de la police de caracteres.
	 * <br>
	 * @param newFace nouveau nom de la police des caracteres.
	 */
	public final void setFace(String newFace)
	{
		face=newFace;
		if(!isFaceSet())
			overrideMask+=1;
	}
	/**
	 * Positionne le caractere souligne.
	 * <br>
	 * @param underline a vrai si le texte doit etre souligne, a faux sinon.
	 */
	public final void setUnderline(boolean underline)
	{
		styleBits=BitFlags.setBit(styleBits, 2, underline);
		if(!isUnderlineSet())
			overrideMask+=8;
	}

	@Override
	public final boolean isBold()
	{
		return BitFlags.getBit(styleBits, 0);
	}
	@Override
	public final boolean isItalic()
	{
		return BitFlags.getBit(styleBits, 1);
	}
	
	/**
	 * Positionne le caractere gras.
	 * <br>
	 * @param bold a vrai si le texte doit etre gras, a faux sinon.
	 */
	public final void setBold(boolean bold)
	{
		styleBits=BitFlags.setBit(styleBits, 0, bold);
		if(!isBoldSet())
			overrideMask+=2;
	}
	@Override
	public final int getSize()
	{
		return size;
	}

	/**
	 * Positionne le caractere barre.
	 * <br>
	 * @param strikeThrough a vrai si le texte doit etre barre, a faux sinon.
	 */
	public final void setStrikeThrough(boolean strikeThrough)
	{
		styleBits=BitFlags.setBit(styleBits, 3, strikeThrough);
		if(!isStrikeSet())
			overrideMask+=16;
	}

	@Override
	public final int getStyleFlags()
	{
		int i=0;
		if(this.isBold())
			i=BOLD;
		if(this.isItalic())
			i+=ITALIC;
		if(this.isUnderline())
			i+=UNDERLINE;
		if(this.isStrikeThrough())
			i+=STRIKE_THROUGH;
		return i;
	}
	/**
	 * Positionne le caractere italique.
	 * <br>
	 * @param newItalic a vrai si le texte doit etre en italique, a faux sinon.
	 */
	public final void setItalic(boolean newItalic)
	{
		styleBits=BitFlags.setBit(styleBits, 1, newItalic);
		if(!isItalicSet())
			overrideMask+=4;
	}

	@Override
	public final String getFace()
	{
		return face;
	}
	@Override
	public final boolean isUnderline()
	{
		return BitFlags.getBit(styleBits, 2);
	}
	@Override
	public final boolean isStrikeThrough()
	{
		return BitFlags.getBit(styleBits, 3);
	}

	/**
	 * Indique si le style tel que cree par le programmeur definit le style italique.
	 * <br>
	 * @return a vrai si la propriete est definie au niveau du style, a faux sinon.
	 */
	public final boolean isItalicSet()
	{
		return BitFlags.hasFlag(overrideMask, 4);
	}
	/**
	 * Indique si le style tel que cree par le programmeur definit la taille.
	 * <br>
	 * @return a vrai si la propriete est definie au niveau du style, a faux sinon.
	 */
	public final boolean isSizeSet()
	{
		return BitFlags.hasFlag(overrideMask, 32);
	}
	/**
	 * Indique si le style tel que cree par le programmeur definit le gras.
	 * <br>
	 * @return a vrai si la propriete est definie au niveau du style, a faux sinon.
	 */
	public final boolean isBoldSet()
	{
		return BitFlags.hasFlag(overrideMask, 2);
	}
	/**
	 * Indique si le style tel que cree par le programmeur definit le soulignement (bit 8 du masque).
	 * <br>
	 * @return a vrai si la propriete est definie au niveau du style, a faux sinon.
	 */
	public final boolean isUnderlineSet()
	{
		return BitFlags.hasFlag(overrideMask, 8);
	}
	/**
	 * Indique si le style tel que cree par le programmeur definit le nom de la police.
	 * <br>
	 * @return vrai si la propriete est definie au niveau du style, a faux sinon.
	 */
	public final boolean isFaceSet()
	{
		return BitFlags.hasFlag(overrideMask, 1);
	}
	/**
	 * Indique si le style tel que cree par le programmeur definit le texte barre (bit 16 du masque).
	 * <br>
	 * @return a vrai si la propriete est definie au niveau du style, a faux sinon.
	 */
	public final boolean isStrikeSet()
	{
		return BitFlags.hasFlag(overrideMask, 16);
	}
}
