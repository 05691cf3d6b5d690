package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The window functions of the language. */
public final class WDAPIFenetre
{
	private WDAPIFenetre()
	{
	}

	/** OuvreFille: opens the window over the current one, in its own Activity. */
	public static void ouvreFille(WDFenetre fenetre)
	{
		Activity courante = WDAppManager.getActivite();
		// With no activity in front, the application context is used, and that needs the NEW_TASK
		// flag below.
		Context context = courante != null ? courante : WDAppManager.getContext();
		Intent intent = new Intent(context, getClasseActivite(fenetre));
		if (courante == null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// This returns before the window is shown; the window appears when its activity starts.
		context.startActivity(intent);
	}

	/** Ferme: closes the current window; closing the last one ends the application. */
	public static void ferme()
	{
		// With no current window, nothing happens.
		WDFenetre fenetre = WDFenetre.getFenetreEnCours();
		if (fenetre != null)
		{
			fenetre.fermer();
		}
	}

	/** FichierVersEcran: shows in the current window's bound controls the current record of their files. */
	public static void fichierVersEcran()
	{
		WDFenetre fenetre = WDFenetre.getFenetreEnCours();
		if (fenetre == null)
		{
			return;
		}
		for (WDChamp champ : fenetre.getChamps())
		{
			// Only fields bound to a file are refreshed; the others keep their values.
			if (champ.getFichierLie() != null)
			{
				champ.setValeur(WDAPIHF.getFichierSansCasseNiAccent(champ.getFichierLie()).getRubriqueSansCasseNiAccent(champ.getRubriqueLiee()));
			}
		}
	}

	/** The Activity class the generated window declares (its nested WDActiviteFenetre). */
	private static Class<?> getClasseActivite(WDFenetre fenetre)
	{
		// The first nested class that extends WDActivite is used. A window without one throws
		// below.
		for (Class<?> c : fenetre.getClass().getDeclaredClasses())
		{
			if (WDActivite.class.isAssignableFrom(c))
			{
				return c;
			}
		}
		throw new IllegalStateException("La fenêtre " + fenetre.getNom() + " n'a pas d'activité.");
	}
}
