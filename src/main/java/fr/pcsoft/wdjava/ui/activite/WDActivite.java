package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The Activity of a window: it opens the window that {@link #getFenetre()} returns and shows it.
 * Each window has one, declared in the manifest; WDAPIFenetre.ouvreFille starts it.
 */
public abstract class WDActivite extends Activity
{
	private WDFenetre fenetre;

	/** The window this Activity shows; the generated activities return their project's window. */
	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		// Set before the window opens, so code run while it opens finds this Activity as current.
		WDAppManager.setActivite(this);
		fenetre = getFenetre();
		fenetre.ouvrir(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Coming back to the front, e.g. when a child window's Activity closes, makes it current
		// again.
		WDAppManager.setActivite(this);
		fenetre.activer(this);
	}

	@Override
	protected void onDestroy()
	{
		fenetre.detruire(this);
		// Cleared only if still current: a newer Activity may already be in front by the time this
		// one is destroyed.
		if (WDAppManager.getActivite() == this)
		{
			WDAppManager.setActivite(null);
		}
		super.onDestroy();
	}
}
