package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.cadre.WDPolice;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * A control of a window: its name, caption, place and size, its value, the file item it is bound
 * to, and the Android View that shows it.
 * <p>
 * The generated code sets the properties in initialiserObjet(), before any View exists. The View
 * is made when the window is shown ({@link #creerVue}); from then on every change of the value or
 * of the visibility is shown at once. A control of a repeated zone is the model of a column: its
 * value is the one of the zone's current row, and the zone makes one View per row.
 */
public abstract class WDChamp extends WDObjet
{
	private String nom = "";
	private String libelle = "";
	private int x;
	private int y;
	private int largeur;
	private int hauteur;
	/**
	 * Applied only at terminerInitialisation; until then setVisibleInitial changes nothing shown.
	 */
	private boolean visibleInitial = true;
	private boolean visible = true;
	private boolean presenceLibelle = true;
	private WDZoneRepetee zone;
	private String fichierLie;
	private String rubriqueLiee;
	private WDCadre cadre;
	private WDPolice police;
	/**
	 * AUCUNE_COULEUR keeps the theme's text colour.
	 */
	private int couleurTexte = WDCadreFactory.AUCUNE_COULEUR;
	/**
	 * An empty string until a value is set.
	 */
	private WDObjet valeur = new WDChaineU();
	private View vue;

	// ---- life cycle called by the generated code -----------------------------------------------

	/** Sets the properties of the control; the generated subclasses call it first. */
	public void initialiserObjet()
	{
	}

	/** The properties are all set: the control starts with its initial state. */
	public void terminerInitialisation()
	{
		// Overrides any setVisible made during initialisation.
		visible = visibleInitial;
	}

	/** Turns on the listeners the control's events need; the generated subclasses override it. */
	public void activerEcoute()
	{
	}

	/** A font by family name, size and style, for the styles of this control. */
	protected WDPolice creerPolice_GEN(String nom, double taille, int style)
	{
		return WDCadreFactory.creerPolice_GEN(nom, taille, style);
	}

	// ---- properties ----------------------------------------------------------------------------

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String getNom()
	{
		return nom;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public String getLibelle()
	{
		return libelle;
	}

	/** The window of the control; the window holds its controls itself (WDFenetre.ajouter). */
	public void setFenetre(WDFenetre fenetre)
	{
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public int getLargeur()
	{
		return largeur;
	}

	public void setVisibleInitial(boolean visible)
	{
		visibleInitial = visible;
	}

	/** Shows or hides the control. */
	public void setVisible(boolean visible)
	{
		// Kept even without a View, so creerVue shows the control as set.
		this.visible = visible;
		if (vue != null)
		{
			// GONE, so a hidden control takes no room in the layout.
			vue.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setPresenceLibelle(boolean presence)
	{
		presenceLibelle = presence;
	}

	protected boolean isPresenceLibelle()
	{
		return presenceLibelle;
	}

	/** Binds the control to an item of a file or query: fichierVersEcran and the zones fill it. */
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

	public void setCadreExterieur(WDCadre cadre)
	{
		this.cadre = cadre;
	}

	protected void setCadre(WDCadre cadre)
	{
		this.cadre = cadre;
	}

	/** The caption style of a zone or an HTML control: colour and font (the caption is not shown). */
	public void setStyleLibelle(int couleur, WDPolice police, int option1, int option2, int couleurOmbre)
	{
		this.police = police;
	}

	/** The text colour (0x00BBGGRR) and font the control's text is drawn with. */
	protected void setStyleTexte(int couleur, WDPolice police)
	{
		// Converted once here; a system colour becomes AUCUNE_COULEUR and the theme colour stays.
		couleurTexte = WDCadreFactory.convertirCouleur(couleur);
		this.police = police;
	}

	public void setValeurInitiale(String valeur)
	{
		this.valeur = new WDChaineU(valeur);
	}

	/** The zone this control is a column of; set by the zone. */
	public void setZone(WDZoneRepetee zone)
	{
		this.zone = zone;
	}

	public void setQuid(long quid)
	{
	}

	public void setChecksum(String checksum)
	{
	}

	public void setType(int type)
	{
	}

	public void setNote(String note, String noteUtilisateur)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setNavigable(boolean navigable)
	{
	}

	public void setEtatInitial(int etat)
	{
	}

	public void setPlan(int plan)
	{
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setAltitude(int altitude)
	{
	}

	public void setAncrageInitial(int ancrage, int tauxLargeur, int tauxX, int tauxHauteur, int tauxY)
	{
	}

	public void setTauxParallaxe(int x, int y)
	{
	}

	public void setNumTab(int numTab)
	{
	}

	public void setLettreAppel(int lettre)
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	// ---- value ---------------------------------------------------------------------------------

	/** The value of the control; for a column of a zone, the one of the zone's current row. */
	@Override
	public WDObjet getValeur()
	{
		if (zone != null)
		{
			// A column holds no value of its own: the zone gives its current row's.
			return zone.getValeurLigneEnCours(this);
		}
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (zone != null)
		{
			zone.setValeurLigneEnCours(this, valeur);
			// The zone shows its rows; this control's own value and View stay as they are.
			return;
		}
		// Copied, so later changes of the given object, such as an item moving with its record,
		// don't show here.
		this.valeur = copie(valeur);
		if (vue != null)
		{
			afficher(vue, this.valeur);
		}
	}

	/** The value this control starts a new row of its zone with. */
	public WDObjet getValeurInitialeLigne()
	{
		// A copy, so the rows of a zone never share one value object.
		return copie(valeur);
	}

	/** A value that keeps what the given object holds now (an item changes with its record). */
	public static WDObjet copie(WDObjet v)
	{
		// getValeur unwraps the object to the value it holds now.
		WDObjet valeur = v == null ? null : v.getValeur();
		if (valeur == null || valeur.isNull())
		{
			// Null and null values become an empty string.
			return new WDChaineU();
		}
		if (valeur.isBooleen())
		{
			return new WDBooleen(valeur.getBoolean());
		}
		if (valeur.isEntier())
		{
			return new WDEntier(valeur.getLong());
		}
		if (valeur.isReel())
		{
			return new WDReel(valeur.getDouble());
		}
		// Anything else is kept as its text.
		return new WDChaineU(valeur.getString());
	}

	// ---- view ----------------------------------------------------------------------------------

	/** The View of this control, placed in its parent at its position and size. */
	public View creerVue(Context context, float echelle)
	{
		// Only the control's own View is kept; the Views made for zone rows are not.
		vue = creerVue(context, echelle, valeur);
		return vue;
	}

	/** A View of this control showing the given value: the control's own, or a zone row's. */
	public View creerVue(Context context, float echelle, WDObjet valeurAffichee)
	{
		View v = creerVueChamp(context);
		v.setTag(nom);
		// Design size times scale: 100 wide at scale 2.5 gives 250 px.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.round(largeur * echelle), Math.round(hauteur * echelle));
		// Margins place the View, so its parent must be a FrameLayout.
		lp.leftMargin = Math.round(x * echelle);
		lp.topMargin = Math.round(y * echelle);
		v.setLayoutParams(lp);
		if (cadre != null)
		{
			Drawable fond = cadre.creerDrawable(context, echelle);
			// A null Drawable leaves the theme's background.
			if (fond != null)
			{
				v.setBackground(fond);
			}
		}
		if (v instanceof TextView)
		{
			TextView tv = (TextView) v;
			if (police != null)
			{
				tv.setTypeface(police.getTypeface());
				// Points to pixels at 160 per inch: 9 points at scale 2 give 9 × 160 / 72 × 2 = 40
				// px.
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, police.getTaillePoints() * 160f / 72f * echelle);
			}
			if (couleurTexte != WDCadreFactory.AUCUNE_COULEUR)
			{
				tv.setTextColor(couleurTexte);
			}
		}
		v.setVisibility(visible ? View.VISIBLE : View.GONE);
		// Shown last, once the View is sized and styled.
		afficher(v, valeurAffichee);
		return v;
	}

	/** The window is closed: its Views are gone. */
	public void oublierVue()
	{
		// From now on setValeur and setVisible only store.
		vue = null;
	}

	protected View getVue()
	{
		return vue;
	}

	/** Makes the Android View of this kind of control. */
	protected abstract View creerVueChamp(Context context);

	/** Shows a value in a View made by {@link #creerVueChamp}. */
	protected abstract void afficher(View vue, WDObjet valeur);

	/** The text of a caption or a value as Android shows it (WL line breaks are CR LF). */
	protected static String texte(String s)
	{
		// CR LF first, then a lone CR: "a\r\nb\rc" gives "a\nb\nc". The other order would turn CR
		// LF into two line breaks.
		return s == null ? "" : s.replace("\r\n", "\n").replace('\r', '\n');
	}
}
