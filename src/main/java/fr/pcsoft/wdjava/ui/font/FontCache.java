package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.FieldContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Cache des polices.
 */
public class FontCache
{
	/**
	 * Table de hashage des polices deja creees.
	 */
	public static final HashMap<Integer,WeakReference<FontInstance>> cache=new HashMap<Integer,WeakReference<FontInstance>>(10);
	
	/**
	 * Convertit une taille de police logique en taille reelle exprimee en pixels.
	 * <br>La taille est doublee si l'affichage n'est pas en unite logique.
	 * @param logicalValue taille en unite logique.
	 * @param context contexte du champ, ou null pour utiliser le reglage du projet.
	 * @return taille reelle exprimee en pixels.
	 */
	public static final float toPixelsFromInt(int logicalValue, FieldContext context)
	{
		float pix=Math.round(logicalValue*1.3333334f);
		if(context!=null&&context.getDisplayUnitWL()==1||context==null&&!WDProjet.getInstance().isUniteAffichageLogique())
			pix*=2;
		return pix;
	}
	/**
	 * Convertit une taille reelle exprimee en pixels en taille logique.
	 * <br>La taille est divisee par deux si l'affichage n'est pas en unite logique.
	 * @param realValue taille reelle exprimee en pixels.
	 * @param context contexte du champ, ou null pour utiliser le reglage du projet.
	 * @return taille en unite logique.
	 */
	public static final int toIntFromPixels(float realValue, FieldContext context)
	{
		float logical=Math.round(0.75f*realValue);
		if(context!=null&&context.getDisplayUnitWL()==1||context==null&&!WDProjet.getInstance().isUniteAffichageLogique())
			logical/=2;
		return (int)logical;
	}
	/**
	 * Renvoie un objet FontInstance en fonction de sa taille, de son nom et de son style.
	 * <br>Si par ailleurs, l'objet existe deja, il est directement renvoye. Sinon, 
	 * il est cree puis stocke dans un cache pour reutilisation future.
	 * <br>
	 * @param name nom de la police.
	 * @param size taille de la police en pixels.
	 * @param style style de la police.
	 * @return objet FontInstance correspondant a la police.
	 */
	public static final FontInstance getFont(String name,float size,int style)
	{
		return obtainFont(name,Math.round(size),style);
	}
	/*
	 * Methode privee permettant de renvoyer un objet FontInstance en fonction de sa taille, de son nom et de son style.
	 * <br>Si par ailleurs, l'objet existe deja, il est directement renvoye. Sinon, 
	 * il est cree puis stocke dans un cache pour reutilisation future.
	 * <br>
	 * @param name nom de la police.
	 * @param size taille de la police en pixels.
	 * @param style style de la police.
	 * @return objet FontInstance correspondant a la police.
	 */
	private static final FontInstance obtainFont(String name, int size, int style)
	{
		int hashKey=name.hashCode()^(size<<8)^style;
		WeakReference<FontInstance> ref=cache.get(hashKey);
		FontInstance font;
		if(ref!=null&&(font=ref.get())!=null)
			return font;
		font=new FontInstance(name,style,size);
		cache.put(hashKey,new WeakReference<FontInstance>(font));
		// Purge periodique des entrees dont la police a ete liberee
		if(cache.size()%5==0)
			for(Iterator<Integer> iterator=cache.keySet().iterator();iterator.hasNext();)
			{
				int key=iterator.next().intValue();
				if(cache.get(Integer.valueOf(key)).get()==null)
					iterator.remove();
			}
		return font;
	}

	/**
	 * Renvoie null si aucune propriete n'est definie, une police complete si toutes le sont,
	 * et une description partielle sinon.
	 */
	public static final FontStyle resolveFont(String face, float size, int flags, int mask)
	{
		if(mask==0)
			return null;
		else if(mask==63)
			return getFont(face, size, flags);
		else
			return new FontSpec(face, size, (flags&FontStyle.BOLD)>0, (flags&FontStyle.ITALIC)>0, (flags&FontStyle.UNDERLINE)>0, (flags&FontStyle.STRIKE_THROUGH)>0, mask);
	}
}
