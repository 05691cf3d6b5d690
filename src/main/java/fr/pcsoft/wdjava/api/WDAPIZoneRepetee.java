package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** The repeated zone functions of the language. */
public final class WDAPIZoneRepetee
{
	private WDAPIZoneRepetee()
	{
	}

	/** ZoneRépétéeAjoute: adds a row to the zone; returns its index. */
	public static WDObjet zoneRepeteeAjoute(WDZoneRepetee zone)
	{
		// The index ajouterLigne returns is wrapped as a language integer.
		return new WDEntier(zone.ajouterLigne());
	}
}
