package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDPolice;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** A label: it shows its caption, which is its value, or the value of the item it is bound to. */
public class WDLibelle extends WDChamp
{
	private int cadrageHorizontal;
	private int cadrageVertical;
	private boolean ellipse;
	private int margeGauche;
	private int margeHaut;
	private int margeDroite;
	private int margeBas;

	/** The caption of a label is its value. */
	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		// The caption is also stored as the value, which is what afficher() shows. A later value
		// replaces the caption on screen.
		setValeur(new WDChaineU(libelle));
	}

	/** Horizontal alignment: 0 left, 1 centre, 2 right. */
	public void setCadrageHorizontal(int cadrage)
	{
		cadrageHorizontal = cadrage;
	}

	/** Vertical alignment: 0 top, 1 centre, 2 bottom. */
	public void setCadrageVertical(int cadrage)
	{
		cadrageVertical = cadrage;
	}

	/** A non-zero mode cuts a text too long for the label with an ellipsis. */
	public void setEllipse(int mode)
	{
		ellipse = mode != 0;
	}

	public void setMargeInterne(int gauche, int haut, int droite, int bas)
	{
		margeGauche = gauche;
		margeHaut = haut;
		margeDroite = droite;
		margeBas = bas;
	}

	/** The text colour and background colour (0x00BBGGRR), the font, and drawing options. */
	public void setStyleLibelle(int couleur, int couleurFond, WDPolice police, int option1, int option2, int couleurOmbre)
	{
		setStyleTexte(couleur, police);
	}

	public void setTypeSaisie(int type)
	{
	}

	public void setMasqueSaisie(WDChaineU masque)
	{
	}

	@Override
	protected View creerVueChamp(Context context)
	{
		TextView tv = new TextView(context);
		// Any value other than 1 or 2 gives START (which follows the layout direction) and TOP.
		int h = cadrageHorizontal == 1 ? Gravity.CENTER_HORIZONTAL : cadrageHorizontal == 2 ? Gravity.END : Gravity.START;
		int v = cadrageVertical == 1 ? Gravity.CENTER_VERTICAL : cadrageVertical == 2 ? Gravity.BOTTOM : Gravity.TOP;
		tv.setGravity(h | v);
		// The margins are applied as raw pixels and are not multiplied by the window's scale.
		tv.setPadding(margeGauche, margeHaut, margeDroite, margeBas);
		if (ellipse)
		{
			tv.setEllipsize(TextUtils.TruncateAt.END);
		}
		return tv;
	}

	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		((TextView) vue).setText(texte(valeur.getString()));
	}
}
