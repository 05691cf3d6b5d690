package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.database.hf.HFTable;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

/** Objects named by a text at run time ({Name} in the language). */
public final class WDIndirection
{
	/** An item named "file.item". */
	public static final int RUBRIQUE = 6;

	private WDIndirection()
	{
	}

	/** The object of that kind and name, or null. */
	public static WDObjet get(String nom, int type)
	{
		// The last dot splits file from item: "a.b.c" looks for item "c" of file "a.b".
		int point = nom.lastIndexOf('.');
		// No dot, or a leading one, leaves no file name and gives null.
		if (type != RUBRIQUE || point <= 0)
		{
			return null;
		}
		HFTable fichier = WDHF_Contexte.getInstance().findTable(nom.substring(0, point));
		return fichier != null ? fichier.getItem(nom.substring(point + 1)) : null;
	}
}
