package fr.pcsoft.wdjava.ui.champs.zr;

/** A repeated zone loaded in memory from its source query as it was last run. */
public class WDZoneRepeteeFichierEnMemoire extends WDZoneRepetee
{
	@Override
	public void remplir()
	{
		// The query's last result is read without running it again.
		lireSource(false);
	}
}
