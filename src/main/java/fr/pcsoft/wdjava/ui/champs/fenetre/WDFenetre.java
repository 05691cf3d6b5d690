package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * A window of the project, shown by the Activity that {@link #ouvrir} is called from.
 * <p>
 * Each window is a single object, built with the project before anything runs: its constructor
 * does nothing. Each opening starts it afresh, in this order: creerChamps() makes new controls,
 * initialiserObjet() sets the window's properties and each control's, the Views are made, then
 * declarerGlobale() and init() run the window's code, and last the zones bound to a file or a
 * query are filled.
 */
public abstract class WDFenetre extends WDChamp implements Fenetre
{
	/** The window in front: the one being opened, or the one whose Activity was resumed last. */
	private static WDFenetre ms_fenetreEnCours;

	private final Map<String, WDChamp> champs = new LinkedHashMap<>();
	private String titre = "";
	private int couleurFond = WDCadreFactory.AUCUNE_COULEUR;
	private int idImageFond;
	private Activity activite;

	protected WDFenetre()
	{
	}

	/** Makes the controls of the window; the generated windows override it. */
	protected abstract void creerChamps();

	// ---- opening and closing -------------------------------------------------------------------

	/** Opens the window in the given Activity, which shows it. */
	public void ouvrir(Activity activite)
	{
		// The Activity is set first so that code run during the opening finds the window open:
		// verifierOuverte() passes and setTitre() reaches the Activity.
		this.activite = activite;
		ms_fenetreEnCours = this;
		// Controls from a previous opening are dropped. creerChamps() adds new ones, and the map's
		// insertion order is the order their Views are stacked.
		champs.clear();
		creerChamps();
		initialiserObjet();
		activite.setTitle(titre);
		// The Views exist before declarerGlobale() and init() run, so the window's code works on
		// controls that are already shown.
		activite.setContentView(creerVueFenetre(activite));
		declarerGlobale(null);
		init();
		// The loop runs over a copy, so a control added while a zone fills cannot break it with a
		// ConcurrentModificationException.
		for (WDChamp champ : new ArrayList<>(champs.values()))
		{
			if (champ instanceof WDZoneRepetee)
			{
				((WDZoneRepetee) champ).remplir();
			}
		}
	}

	/** The Activity of the window came to the front. */
	public void activer(Activity activite)
	{
		// Only the Activity from the latest opening brings the window to the front. An older
		// Activity of the same window is ignored.
		if (this.activite == activite)
		{
			ms_fenetreEnCours = this;
		}
	}

	/** Closes the window: its Activity finishes, and the window below comes back to the front. */
	public void fermer()
	{
		// Closing a window that is not open does nothing.
		if (activite != null)
		{
			activite.finish();
		}
	}

	/** The Activity of the window is gone. */
	public void detruire(Activity activite)
	{
		// An Activity that is no longer the window's, such as one replaced by a later opening,
		// changes nothing.
		if (this.activite != activite)
		{
			return;
		}
		// From here verifierOuverte() fails, and setTitre() only stores the title.
		this.activite = null;
		for (WDChamp champ : champs.values())
		{
			champ.oublierVue();
		}
		// Another window may already be in front. The reference is cleared only when it is still
		// this one.
		if (ms_fenetreEnCours == this)
		{
			ms_fenetreEnCours = null;
		}
	}

	/** The window in front, or null when none is open. */
	public static WDFenetre getFenetreEnCours()
	{
		return ms_fenetreEnCours;
	}

	/** The Activity showing the window, or null when it is closed. */
	public Activity getActivite()
	{
		return activite;
	}

	/** Fails when the window is not open: its controls and globals exist only while it is. */
	public void verifierOuverte()
	{
		if (activite == null)
		{
			throw new IllegalStateException("La fenêtre " + getNom() + " n'est pas ouverte.");
		}
	}

	// ---- code of the window --------------------------------------------------------------------

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	/** Adds a control to the window under its name. */
	public void ajouter(String nom, WDChamp champ)
	{
		champs.put(nom, champ);
	}

	/** The controls of the window, in the order they were added. */
	public Collection<WDChamp> getChamps()
	{
		return Collections.unmodifiableCollection(champs.values());
	}

	/** Declares a global variable of the window. */
	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		// The globals are reached through their fields: nothing looks them up by name.
	}

	/** The window's declaration code; the generated windows override it and call this first. */
	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	/** The window's initialisation code; the generated windows override it and call this first. */
	public void init()
	{
	}

	/** A local procedure of the window starts; nothing in the runtime needs to know which. */
	public void initExecProcLocale(String nom)
	{
	}

	/** The local procedure started last ends. */
	public void finExecProcLocale()
	{
	}

	// ---- properties ----------------------------------------------------------------------------

	public void setTitre(String titre)
	{
		this.titre = titre;
		// Before opening, the title is only kept; ouvrir() passes it to the Activity.
		if (activite != null)
		{
			activite.setTitle(titre);
		}
	}

	/** The background colour (0x00BBGGRR; the system colours keep the theme's). */
	public void setCouleurFond(int couleur)
	{
		couleurFond = WDCadreFactory.convertirCouleur(couleur);
	}

	/** The background image, by its design-time path. */
	public void setImageFond(String image, int mode, int option, int nbEtats)
	{
		WDProjet projet = WDProjet.getInstance();
		idImageFond = projet == null ? 0 : projet.getIdRessource(image);
	}

	public void setCouleur(int couleur)
	{
	}

	public void setCouleurTexteAutomatique(int couleur)
	{
	}

	public void setCouleurBarreSysteme(int couleur)
	{
	}

	public void setGFI(boolean gfi)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	public void setIdThemeActivity(int idTheme)
	{
		// The windows keep the application's theme, which has no action bar.
	}

	// ---- settings the generated windows override -----------------------------------------------

	public boolean isMaximisee()
	{
		// Maximised by default, so the controls are scaled to the screen's width.
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isAvecActionBarExt()
	{
		return false;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public int getModeBarreSysteme()
	{
		return 0;
	}

	@Override
	public String getNomGabarit()
	{
		return "";
	}

	// ---- view ----------------------------------------------------------------------------------

	/**
	 * The View of the window: its controls at their place and size. A maximised window fills the
	 * screen's width; the design sizes are in density-independent pixels otherwise.
	 */
	private View creerVueFenetre(Context context)
	{
		DisplayMetrics metriques = context.getResources().getDisplayMetrics();
		// Maximised, 320 wide, on a 1080-pixel screen: 1080 / 320 = 3.375 pixels per design unit.
		// A width of 0 falls back to the density, for example 2.0.
		float echelle = isMaximisee() && getLargeur() > 0 ? metriques.widthPixels / (float) getLargeur() : metriques.density;
		FrameLayout racine = (FrameLayout) creerVueChamp(context);
		// The image takes precedence over the colour. With neither, the theme's background shows.
		if (idImageFond != 0)
		{
			racine.setBackgroundResource(idImageFond);
		}
		else if (couleurFond != WDCadreFactory.AUCUNE_COULEUR)
		{
			racine.setBackgroundColor(couleurFond);
		}
		// The FrameLayout draws later children over earlier ones, so a control added later covers
		// those added before it.
		for (WDChamp champ : champs.values())
		{
			racine.addView(champ.creerVue(context, echelle));
		}
		if (!isAvecAscenseurAuto())
		{
			return racine;
		}
		ScrollView defilement = new ScrollView(context);
		// A window shorter than the screen still fills it.
		defilement.setFillViewport(true);
		// The content's height wraps so that it can grow past the screen and scroll.
		defilement.addView(racine, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return defilement;
	}

	@Override
	protected View creerVueChamp(Context context)
	{
		return new FrameLayout(context);
	}

	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
	}
}
