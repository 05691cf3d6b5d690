package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.application.WDProjet;

/** Access to the resources that the project registers. */
public final class ResourceUtils
{
	private ResourceUtils()
	{
	}

	/** The Android id of the resource registered in the project under that name (case ignored); 0 when none. */
	public static int getResourceId(String nom)
	{
		WDProjet projet = WDProjet.getInstance();
		// If no project has been constructed yet, the result is 0, the same as for an unregistered
		// name.
		return projet != null ? projet.getIdRessource(nom) : 0;
	}
}
