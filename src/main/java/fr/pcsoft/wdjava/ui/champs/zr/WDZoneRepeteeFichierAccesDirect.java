package fr.pcsoft.wdjava.ui.champs.zr;

/** A repeated zone that reads its file or query itself: it runs its source query each time it opens. */
public class WDZoneRepeteeFichierAccesDirect extends WDZoneRepetee
{
	@Override
	public void remplir()
	{
		// The query runs again, so each opening shows the current records.
		lireSource(true);
	}
}
