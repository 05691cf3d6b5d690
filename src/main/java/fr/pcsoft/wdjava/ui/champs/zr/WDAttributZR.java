package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * An attribute of a repeated zone: a value in each row. Used as a value, it gives the one of the
 * zone's current row (the row whose button was clicked): the value of its associated control in
 * that row, or else the item it is bound to as read for that row.
 */
public class WDAttributZR extends WDObjet
{
	private WDZoneRepetee zone;
	private String fichierLie;
	private String rubriqueLiee;
	private WDChamp champAssocie;

	/** Sets the properties of the attribute; the generated subclasses call it first. */
	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
	}

	/** The name of the attribute; the code reaches it through its field. */
	public void setNom(String nom)
	{
	}

	public void setLiaisonFichier(String fichier, String rubrique)
	{
		fichierLie = fichier;
		rubriqueLiee = rubrique;
	}

	public String getFichierLie()
	{
		return fichierLie;
	}

	public String getRubriqueLiee()
	{
		return rubriqueLiee;
	}

	/** The control of the row whose property the attribute stands for. */
	public void setChampAssocie(WDChamp champ)
	{
		champAssocie = champ;
	}

	/** The property of the associated control: its value, the only one this project uses. */
	public void setProprieteAssocie(EWDPropriete propriete)
	{
	}

	void setZone(WDZoneRepetee zone)
	{
		this.zone = zone;
	}

	private Object cle()
	{
		// This is the key the row stores the value under. With an associated control, the
		// attribute and the control share one value per row; otherwise the attribute is its own
		// key.
		return champAssocie != null ? champAssocie : this;
	}

	@Override
	public WDObjet getValeur()
	{
		// Until the attribute is added to a zone, it reads as NULL and writes are dropped.
		return zone == null ? WDObjet.NULL : zone.getValeurLigneEnCours(cle());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (zone != null)
		{
			zone.setValeurLigneEnCours(cle(), valeur);
		}
	}
}
