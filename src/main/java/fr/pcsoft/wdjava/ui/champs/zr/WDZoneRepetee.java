package fr.pcsoft.wdjava.ui.champs.zr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * A repeated zone: rows that each show the zone's controls (its columns) with the row's values.
 * <p>
 * The controls added by ajouterChamp() are the models of the columns: each row holds a value for
 * each of them and for each attribute, and the zone makes one View per control and row. The
 * current row is the one whose button was clicked last; a column control or an attribute used as
 * a value gives the value of that row. Rows are added by code ({@link #ajouterLigne()}), or read
 * from the file or query named by setSourceRemplissage() ({@link #lireSource(boolean)}).
 */
public class WDZoneRepetee extends WDChamp
{
	private final Map<String, WDChamp> champs = new LinkedHashMap<>();
	private final List<WDAttributZR> attributs = new ArrayList<>();
	private final List<Ligne> lignes = new ArrayList<>();
	/**
	 * This index starts at 1. At 0, or past the last row, there is no current row: reads give NULL
	 * and writes do nothing.
	 */
	private int ligneEnCours;
	private String source;
	private int largeurLigne;
	private int hauteurLigne;
	private Context context;
	/**
	 * This scale is used for row sizes until creerVue() passes the window's scale.
	 */
	private float echelle = 1;

	/** Initialises the columns and attributes; the generated zones override it and call this first. */
	public void initialiserSousObjets()
	{
	}

	/** Adds a column control under its name. */
	public void ajouterChamp(String nom, WDChamp champ)
	{
		champs.put(nom, champ);
		champ.setZone(this);
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		attributs.add(attribut);
		attribut.setZone(this);
	}

	/** The attributes the editor makes by itself; this project declares all of its own. */
	public void creerAttributAuto()
	{
	}

	/** The row at this index, from 1; it gives its values by control name. */
	public WDObjet get(int indice)
	{
		// Indexes start at 1, like the value ajouterLigne() returns: a zone of 3 rows accepts 1 to
		// 3.
		if (indice < 1 || indice > lignes.size())
		{
			throw new IndexOutOfBoundsException("Indice " + indice + " en dehors de la zone répétée " + getNom() + " (" + lignes.size() + " lignes)");
		}
		return lignes.get(indice - 1);
	}

	/** The number of rows. */
	public int getOccurrence()
	{
		return lignes.size();
	}

	/** Adds a row holding each control's initial value; returns its index. */
	public int ajouterLigne()
	{
		Ligne ligne = new Ligne();
		lignes.add(ligne);
		// The row is shown at once only if the zone already has its View. Otherwise it appears
		// when all the rows are displayed.
		LinearLayout vueLignes = getVueLignes();
		if (vueLignes != null)
		{
			vueLignes.addView(ligne.creerVue());
		}
		// The row count is the new row's index, starting from 1.
		return lignes.size();
	}

	/** Makes the row at this index (from 1) current; 0 for none. */
	public void setLigneEnCours(int indice)
	{
		// There is no bound check here. An index out of range leaves the zone with no current row.
		ligneEnCours = indice;
	}

	/** The value of a column control or an attribute in the current row. */
	public WDObjet getValeurLigneEnCours(Object cle)
	{
		if (ligneEnCours < 1 || ligneEnCours > lignes.size())
		{
			return WDObjet.NULL;
		}
		return lignes.get(ligneEnCours - 1).getValeur(cle);
	}

	public void setValeurLigneEnCours(Object cle, WDObjet valeur)
	{
		if (ligneEnCours >= 1 && ligneEnCours <= lignes.size())
		{
			lignes.get(ligneEnCours - 1).setValeur(cle, valeur);
		}
	}

	/** Fills the zone when its window opens; a zone filled by code starts empty. */
	public void remplir()
	{
	}

	/**
	 * Replaces the rows by the records of the source: one row per record, each bound column and
	 * attribute holding its item. The query is run first when asked to.
	 */
	protected void lireSource(boolean executer)
	{
		// The rows are dropped even when there is no source, so an empty source leaves the zone
		// empty.
		lignes.clear();
		ligneEnCours = 0;
		if (source != null && !source.isEmpty())
		{
			WDObjet requete = WDAPIHF.getRequeteSansCasseNiAccent(source);
			if (executer)
			{
				WDAPIHF.hExecuteRequete(requete);
			}
			WDAPIHF.hLitPremier(requete);
			// The loop walks from the first record until hEnDehors() reports it is past the last.
			while (!WDAPIHF.hEnDehors(requete).getBoolean())
			{
				Ligne ligne = new Ligne();
				for (WDChamp champ : champs.values())
				{
					// Unbound columns keep the initial value set by the Ligne constructor.
					if (champ.getFichierLie() != null)
					{
						ligne.valeurs.put(champ, copie(WDAPIHF.getFichierSansCasseNiAccent(champ.getFichierLie()).getRubriqueSansCasseNiAccent(champ.getRubriqueLiee())));
					}
				}
				for (WDAttributZR attribut : attributs)
				{
					if (attribut.getFichierLie() != null)
					{
						ligne.valeurs.put(attribut, copie(WDAPIHF.getFichierSansCasseNiAccent(attribut.getFichierLie()).getRubriqueSansCasseNiAccent(attribut.getRubriqueLiee())));
					}
				}
				lignes.add(ligne);
				// Without this step, the loop would never reach the end.
				WDAPIHF.hLitSuivant(requete);
			}
		}
		LinearLayout vueLignes = getVueLignes();
		// All the rows are redrawn only when the zone already has a View.
		if (vueLignes != null)
		{
			afficher(getVue(), null);
		}
	}

	// ---- properties ----------------------------------------------------------------------------

	/** The file or query whose records fill the zone. */
	public void setSourceRemplissage(String source, String rubriqueParcourue, String rubriqueRecherche, boolean automatique, String filtre, boolean memoire)
	{
		this.source = source;
	}

	/** The layout of the rows: the size of a row is given last. */
	public void setParamAffichage(int mode, int nbColonnes, int largeur, int hauteur)
	{
		// The sizes are in design units and are scaled when a row's View is made: 300×60 at a
		// scale of 2.0 gives 600×120 pixels.
		largeurLigne = largeur;
		hauteurLigne = hauteur;
	}

	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
	}

	public void setCadreCelluleSelection(WDCadre cadre)
	{
	}

	public void setCadreFondLigne(WDCadre cadre)
	{
	}

	public void setCouleurCellule(int fond, int fondAlterne, int texteSelection, int fondSelection)
	{
	}

	public void setBtnEnrouleDeroule(boolean bouton)
	{
	}

	public void setDeplacementParDnd(int mode)
	{
	}

	public void setDessinerLigneVide(boolean dessiner)
	{
	}

	public void setEnregistrementSortieLigne(boolean enregistrement)
	{
	}

	public void setImagePlusMoins(String image)
	{
	}

	public void setModeAscenseur(int horizontal, int vertical)
	{
	}

	public void setModeSelection(int mode)
	{
	}

	public void setRecyclageChamp(boolean recyclage)
	{
	}

	public void setSaisieEnCascade(boolean cascade)
	{
	}

	public void setScrollRapide(boolean rapide, Object image)
	{
	}

	public void setStyleSeparateurHorizontaux(int style, int couleur)
	{
	}

	public void setStyleSeparateurVerticaux(boolean visible, int couleur)
	{
	}

	public void setSwipe(int mode, String champGauche, boolean option1, boolean option2, String champDroite, boolean option3, boolean option4)
	{
	}

	// ---- view ----------------------------------------------------------------------------------

	@Override
	public View creerVue(Context context, float echelle)
	{
		// These are kept for the rows that ajouterLigne() and lireSource() make later.
		this.context = context;
		this.echelle = echelle;
		return super.creerVue(context, echelle);
	}

	@Override
	protected View creerVueChamp(Context context)
	{
		ScrollView defilement = new ScrollView(context);
		LinearLayout vueLignes = new LinearLayout(context);
		vueLignes.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(vueLignes, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return defilement;
	}

	/** Shows all the rows. */
	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		// The ScrollView's only child is the LinearLayout made by creerVueChamp(), which stacks
		// the rows.
		LinearLayout vueLignes = (LinearLayout) ((ScrollView) vue).getChildAt(0);
		// Every row View is rebuilt, and each row's view map is refilled by its creerVue().
		vueLignes.removeAllViews();
		for (Ligne ligne : lignes)
		{
			vueLignes.addView(ligne.creerVue());
		}
	}

	private LinearLayout getVueLignes()
	{
		View vue = getVue();
		return vue == null ? null : (LinearLayout) ((ScrollView) vue).getChildAt(0);
	}

	/** A row: a value for each column control and each attribute, and the Views that show them. */
	public class Ligne extends WDObjet
	{
		private final Map<Object, WDObjet> valeurs = new HashMap<>();
		private final Map<Object, View> vues = new HashMap<>();

		Ligne()
		{
			for (WDChamp champ : champs.values())
			{
				// Attributes get no initial value, so they read as NULL until one is set.
				valeurs.put(champ, champ.getValeurInitialeLigne());
			}
		}

		/** The value of a column control or an attribute in this row. */
		WDObjet getValeur(Object cle)
		{
			WDObjet valeur = valeurs.get(cle);
			return valeur == null ? WDObjet.NULL : valeur;
		}

		void setValeur(Object cle, WDObjet valeur)
		{
			WDObjet copie = copie(valeur);
			valeurs.put(cle, copie);
			View vue = vues.get(cle);
			// Only a column's View is rebuilt, since an attribute has none.
			if (vue != null && cle instanceof WDChamp)
			{
				FrameLayout parent = (FrameLayout) vue.getParent();
				// The new View is inserted at the same position, which keeps the drawing order
				// among the row's controls.
				int position = parent.indexOfChild(vue);
				parent.removeViewAt(position);
				View nouvelle = creerVueColonne((WDChamp) cle);
				parent.addView(nouvelle, position);
			}
		}

		/** The value of the column control with this name, case and accents ignored. */
		@Override
		public WDObjet get(String nom)
		{
			for (Map.Entry<String, WDChamp> e : champs.entrySet())
			{
				if (WDProjet.normaliser(e.getKey()).equals(WDProjet.normaliser(nom)))
				{
					// The Cellule is bound to this row, so writes through it update the row and
					// its View.
					return new Cellule(this, e.getValue());
				}
			}
			throw new IllegalArgumentException("La zone répétée " + getNom() + " n'a pas de champ " + nom);
		}

		View creerVue()
		{
			FrameLayout vue = new FrameLayout(context);
			vue.setLayoutParams(new LinearLayout.LayoutParams(Math.round(largeurLigne * echelle), Math.round(hauteurLigne * echelle)));
			// A row made again forgets its old Views, so setValeur() updates only the new ones.
			vues.clear();
			for (WDChamp champ : champs.values())
			{
				vue.addView(creerVueColonne(champ));
			}
			return vue;
		}

		private View creerVueColonne(WDChamp champ)
		{
			View vue = champ.creerVue(context, echelle, getValeur(champ));
			// Clicking makes this row current before the button's code runs, so the column
			// controls read this row.
			if (champ instanceof WDBouton && ((WDBouton) champ).isEcouteClic())
			{
				final WDBouton bouton = (WDBouton) champ;
				vue.setOnClickListener(v -> {
					// The index is found at click time. If the row has left the zone, indexOf
					// gives -1 and the current row becomes 0.
					setLigneEnCours(lignes.indexOf(this) + 1);
					bouton.clicSurBoutonGauche();
				});
			}
			vues.put(champ, vue);
			return vue;
		}
	}

	/** The value of one control in one row, which the code reads and writes. */
	private static class Cellule extends WDObjet
	{
		private final Ligne ligne;
		private final WDChamp champ;

		Cellule(Ligne ligne, WDChamp champ)
		{
			this.ligne = ligne;
			this.champ = champ;
		}

		@Override
		public WDObjet getValeur()
		{
			return ligne.getValeur(champ);
		}

		@Override
		public void setValeur(WDObjet valeur)
		{
			ligne.setValeur(champ, valeur);
		}
	}
}
