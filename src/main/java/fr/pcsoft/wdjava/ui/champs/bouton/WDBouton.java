package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
	/**
	 * Centred until setLibelleHAlign.
	 */
	private int alignementHorizontal = 1;

	/** Turns on the click listener: a click runs {@link #clicSurBoutonGauche()}. */
	public void activerEcouteurClic()
	{
		ecouteClic = true;
		View vue = getVue();
		if (vue != null)
		{
			// With a View already made, the listener goes on now; later Views get it in
			// creerVueChamp.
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
		// Without a project the id is 0 and no image is shown.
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
		// Keeps the caption's case, as the theme would otherwise make it upper case.
		b.setAllCaps(false);
		// 0 is START, 2 is END, any other value centres.
		b.setGravity(Gravity.CENTER_VERTICAL | (alignementHorizontal == 0 ? Gravity.START : alignementHorizontal == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL));
		if (idImage != 0)
		{
			// The image goes above the caption.
			b.setCompoundDrawablesWithIntrinsicBounds(0, idImage, 0, 0);
		}
		if (ecouteClic)
		{
			// Every View made, one per zone row, gets the listener.
			b.setOnClickListener(v -> clicSurBoutonGauche());
		}
		return b;
	}

	/**
	 * A captioned button has the designed size for its image and caption, without the theme's
	 * padding; a caption that doesn't fit there at the design's font size is shrunk until it does.
	 */
	@Override
	public View creerVue(Context context, float echelle, WDObjet valeurAffichee)
	{
		Button b = (Button) super.creerVue(context, echelle, valeurAffichee);
		// Only captioned buttons; a button with only an image keeps the theme's padding.
		if (b.getText().length() > 0)
		{
			// Padding is cleared before ajusterTaille measures, so the caption gets the whole
			// size.
			b.setPadding(0, 0, 0, 0);
			if (Build.VERSION.SDK_INT >= 23)
			{
				// No hyphenation on API 23 or later, so a word is never split; the fit test below
				// only accepts whole words.
				b.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
			}
			ajusterTaille(b);
		}
		return b;
	}

	/** The largest font size, from the current one down, at which every line and every whole word fits. */
	private static void ajusterTaille(Button b)
	{
		ViewGroup.LayoutParams lp = b.getLayoutParams();
		// Pixel sizes set by creerVue; the compound padding includes the image's room.
		int largeur = lp.width - b.getCompoundPaddingLeft() - b.getCompoundPaddingRight();
		int hauteur = lp.height - b.getCompoundPaddingTop() - b.getCompoundPaddingBottom();
		// With no room, the size stays as it is.
		if (largeur <= 0)
		{
			return;
		}
		CharSequence texte = b.getText();
		// Split on whitespace; a leading space gives an empty word, which always fits.
		String[] mots = texte.toString().split("\\s+");
		TextPaint paint = new TextPaint(b.getPaint());
		// Down by 1 px from the current size to 2 px; if none fits, the size stays as it is.
		for (float taille = b.getTextSize(); taille > 1; taille--)
		{
			paint.setTextSize(taille);
			boolean motsEntiers = true;
			for (String mot : mots)
			{
				// A word wider than the line would be broken mid-word by StaticLayout.
				motsEntiers &= paint.measureText(mot) <= largeur;
			}
			// A height of 0 or less never fits, so the size stays as it is.
			if (motsEntiers && new StaticLayout(texte, paint, largeur, Layout.Alignment.ALIGN_NORMAL, b.getLineSpacingMultiplier(),
				b.getLineSpacingExtra(), b.getIncludeFontPadding()).getHeight() <= hauteur)
			{
				// Pixels, as getTextSize gives the size in pixels.
				b.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille);
				return;
			}
		}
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
