package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.cadre.WDPolice;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * A button: its caption and image; a click runs clicSurBoutonGauche() once activerEcouteurClic()
 * has turned the listener on. In a repeated zone, a click first makes the button's row current.
 */
public class WDBouton extends WDChamp
{
	private boolean ecouteClic;
	private int idImage;
	private int alignementHorizontal = 1;

	/** Turns on the click listener: a click runs {@link #clicSurBoutonGauche()}. */
	public void activerEcouteurClic()
	{
		ecouteClic = true;
		View vue = getVue();
		if (vue != null)
		{
			vue.setOnClickListener(v -> clicSurBoutonGauche());
		}
	}

	/** The code of a click; the generated subclasses override it. */
	public void clicSurBoutonGauche()
	{
	}

	/** The image shown on the button, by its design-time path. */
	public void setImage(String image, int mode, int nbEtats)
	{
		WDProjet projet = WDProjet.getInstance();
		idImage = projet == null ? 0 : projet.getIdRessource(image);
	}

	/** The frame of the button at rest, which is the one drawn. */
	public void setCadreRepos(WDCadre cadre)
	{
		setCadre(cadre);
	}

	public void setCadreSurvol(WDCadre cadre)
	{
	}

	public void setCadreEnfonce(WDCadre cadre)
	{
	}

	/** The caption colour (0x00BBGGRR) and font of the button at rest, which are the ones drawn. */
	public void setStyleLibelleRepos(int couleur, WDPolice police, int option, int couleurOmbre)
	{
		setStyleTexte(couleur, police);
	}

	public void setStyleLibelleSurvol(int couleur, WDPolice police, int option, int couleurOmbre)
	{
	}

	public void setStyleLibelleEnfonce(int couleur, WDPolice police, int option, int couleurOmbre)
	{
	}

	/** Horizontal alignment of the caption: 0 left, 1 centre, 2 right. */
	public void setLibelleHAlign(int alignement)
	{
		alignementHorizontal = alignement;
	}

	public void setLibelleVAlign(int alignement)
	{
	}

	public void setImageEtat(int etat)
	{
	}

	public void setImageFond(String image, int mode, int option, int nbEtats, int etat)
	{
	}

	public void setImageFond9Images(int[] modes, int gauche, int droite, int haut, int bas)
	{
	}

	public void setImageFondEtat(int etat)
	{
	}

	public void setBoutonOnOff(boolean onOff)
	{
	}

	public void setTypeBouton(int type)
	{
	}

	public void setTypeActionPredefinie(int type)
	{
	}

	@Override
	protected View creerVueChamp(Context context)
	{
		Button b = new Button(context);
		b.setAllCaps(false);
		b.setGravity(Gravity.CENTER_VERTICAL | (alignementHorizontal == 0 ? Gravity.START : alignementHorizontal == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL));
		if (idImage != 0)
		{
			b.setCompoundDrawablesWithIntrinsicBounds(0, idImage, 0, 0);
		}
		if (ecouteClic)
		{
			b.setOnClickListener(v -> clicSurBoutonGauche());
		}
		return b;
	}

	/** Shows the caption, when the button has one. */
	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		((Button) vue).setText(isPresenceLibelle() ? texte(getLibelle()) : "");
	}

	/** True once the click listener is on. */
	public boolean isEcouteClic()
	{
		return ecouteClic;
	}
}
