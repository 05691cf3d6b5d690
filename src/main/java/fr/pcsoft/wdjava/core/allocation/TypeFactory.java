package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;

/** New values by type code (the codes {@link WDObjet#getTypeVar()} returns). */
public final class TypeFactory
{
	private TypeFactory()
	{
	}

	/** A new empty value of the type (a date or time is today / now). */
	public static WDObjet createType(int type)
	{
		// Any code not listed, unknown ones included, gives an empty text.
		switch (type)
		{
			case 1:
				return new WDBooleen();
			case 8:
				return new WDEntier();
			case 12:
				return new WDReel(0);
			case 24:
				return new WDDate();
			case 25:
				return new WDHeure();
			case 26:
				return new WDDateHeure();
			case 28:
				return new WDDuree(0);
			default:
				return new WDChaineU();
		}
	}

	/** A new value of the type read from its text. */
	public static WDObjet createTypeFromString(int type, String valeur)
	{
		WDObjet v = createType(type);
		// The text is read by the new value's own setValeur, so its format follows that type.
		v.setValeur(valeur);
		return v;
	}
}
