package fr.pcsoft.wdjava.ui.champs.html;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** An HTML control: its value (for instance the HTML text of the item it is bound to) in a WebView. */
public class WDChampHTML extends WDChamp
{
	private boolean securiteHTML;
	private boolean paramZoom;

	/** In secure mode the page runs no script. */
	public void setSecuriteHTML(boolean securite)
	{
		securiteHTML = securite;
	}

	/** The user may zoom the page. */
	public void setParamZoom(boolean zoom)
	{
		paramZoom = zoom;
	}

	@Override
	protected View creerVueChamp(Context context)
	{
		WebView wv = new WebView(context);
		// Secure mode turns JavaScript off. Both settings are read only when the View is made.
		wv.getSettings().setJavaScriptEnabled(!securiteHTML);
		// A change made after this only affects Views made afterwards.
		wv.getSettings().setBuiltInZoomControls(paramZoom);
		return wv;
	}

	@Override
	protected void afficher(View vue, WDObjet valeur)
	{
		((WebView) vue).loadDataWithBaseURL(null, valeur.getString(), "text/html", "UTF-8", null);
	}
}
