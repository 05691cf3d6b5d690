package com.belrovo.fiches_psc_1_inzebox;

import static org.robolectric.Shadows.shadowOf;

import java.io.PrintStream;
import java.text.Normalizer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's part, as Android plays it for a user: it starts the application and the launcher
 * activity that the manifest names, clicks the controls a user names, starts the activities the
 * app asks for and finishes the ones it closes, and tells what the screen shows. It reads only
 * Views, dialogs and intents: a control is found by its caption or its name (the View's tag).
 */
public class Hote
{
	/** The name of the click that starts the application again once it has ended (its icon). */
	public static final String LANCER = "Lancer";

	/**
	 * Activities started for the app, with the front one on top. An empty stack means the
	 * application has ended.
	 */
	private final Deque<ActivityController<? extends Activity>> pile = new ArrayDeque<>();
	private final List<Intent> intentsExternes = new ArrayList<>();
	private final PrintStream sortie;

	/** A host that prints each window shown to the given stream, or prints nothing (null). */
	public Hote(PrintStream sortie)
	{
		this.sortie = sortie;
	}

	// ---- what a user does ----------------------------------------------------------------------

	/** Starts the launcher activity of the manifest, as the home screen does. */
	public Activity demarrer()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent lancement = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (lancement == null)
		{
			throw new IllegalStateException("The manifest names no launcher activity");
		}
		lancer(lancement);
		suivre();
		return getActivite();
	}

	/**
	 * Clicks the control with this caption or name, case and accents ignored; "name@N" clicks the
	 * Nth one shown (a button of the Nth row of a zone, for instance). A button of an open dialog
	 * is clicked by its caption.
	 */
	public void cliquer(String cible)
	{
		int n = 1;
		int arobase = cible.lastIndexOf('@');
		// Only digits after the last '@' count as an index, and an '@' at position 0 stays part of
		// the name. "Bouton1@3" gives the name Bouton1 and n 3, counted from 1.
		if (arobase > 0 && cible.substring(arobase + 1).matches("\\d+"))
		{
			n = Integer.parseInt(cible.substring(arobase + 1));
			cible = cible.substring(0, arobase);
		}
		if (sortie != null)
		{
			sortie.println("> clic " + cible + (n > 1 ? "@" + n : ""));
		}
		// Lancer restarts the app only once it has ended. Otherwise it is looked up like any
		// control name.
		if (isTerminee() && egaux(cible, LANCER))
		{
			demarrer();
			return;
		}
		Dialog dialogue = getDialogue();
		// Dialog buttons are tried first, so a caption that also matches a window control clicks
		// the dialog's button.
		if (dialogue instanceof AlertDialog)
		{
			for (int bouton : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL})
			{
				Button b = ((AlertDialog) dialogue).getButton(bouton);
				if (b != null && b.isShown() && egaux(b.getText().toString(), cible))
				{
					b.performClick();
					suivre();
					return;
				}
			}
		}
		List<View> trouvees = new ArrayList<>();
		for (View v : getControles())
		{
			// A View matches by its tag or, for a TextView, by the text shown. Both kinds count
			// towards n, in screen order.
			if (egaux(nom(v), cible) || v instanceof TextView && egaux(((TextView) v).getText().toString(), cible))
			{
				trouvees.add(v);
			}
		}
		// Fewer matches than n fails with the list of controls shown, so a mistyped name is easy
		// to spot.
		if (trouvees.size() < n)
		{
			throw new IllegalArgumentException("No control \"" + cible + "\" (" + n + ") shown in " + getTitre() + "; shown: " + decrire());
		}
		trouvees.get(n - 1).performClick();
		suivre();
	}

	// ---- what the screen shows -----------------------------------------------------------------

	/** The activity in front, or null once the application has ended. */
	public Activity getActivite()
	{
		// peek returns the last controller pushed, which is the front activity.
		return pile.isEmpty() ? null : pile.peek().get();
	}

	/** True once the last activity has finished. */
	public boolean isTerminee()
	{
		return pile.isEmpty();
	}

	/** The title of the window in front. */
	public String getTitre()
	{
		Activity a = getActivite();
		return a == null ? "" : String.valueOf(a.getTitle());
	}

	/** The controls shown in the window in front, in the order of the screen, rows of zones included. */
	public List<View> getControles()
	{
		List<View> vues = new ArrayList<>();
		Activity a = getActivite();
		if (a != null)
		{
			parcourir(a.getWindow().getDecorView(), vues);
		}
		return vues;
	}

	/** The controls shown with this name, case and accents ignored. */
	public List<View> getControles(String nom)
	{
		List<View> vues = new ArrayList<>();
		for (View v : getControles())
		{
			if (egaux(nom(v), nom))
			{
				vues.add(v);
			}
		}
		return vues;
	}

	/** The text of the first control shown with this name, or null when none is shown. */
	public String texte(String nom)
	{
		List<View> vues = getControles(nom);
		return vues.isEmpty() ? null : texte(vues.get(0));
	}

	/** The rows of the zone shown with this name. */
	public List<List<String>> lignes(String nomZone)
	{
		// Fails when no zone of that name is shown, because get(0) is called on an empty list.
		return lignes(getControles(nomZone).get(0));
	}

	/** The text a control shows: a caption, a value, the text of an HTML page. */
	public static String texte(View v)
	{
		if (v instanceof WebView)
		{
			ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
			// The HTML is reduced to its text with runs of whitespace collapsed, so checks do not
			// depend on markup or line breaks.
			return page == null ? "" : Html.fromHtml(page.data, Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ").trim();
		}
		if (v instanceof TextView)
		{
			return ((TextView) v).getText().toString();
		}
		return "";
	}

	/** The rows of a zone shown: for each row, the texts of its labels and HTML controls shown. */
	public static List<List<String>> lignes(View zone)
	{
		List<List<String>> lignes = new ArrayList<>();
		// A zone is a ScrollView whose single child holds one child per row. Any other View fails
		// these casts.
		ViewGroup vueLignes = (ViewGroup) ((ScrollView) zone).getChildAt(0);
		for (int i = 0; i < vueLignes.getChildCount(); i++)
		{
			List<View> vues = new ArrayList<>();
			parcourir(vueLignes.getChildAt(i), vues);
			List<String> textes = new ArrayList<>();
			for (View v : vues)
			{
				// Buttons are left out, so a row lists only its labels and HTML texts.
				if (!(v instanceof Button))
				{
					textes.add(texte(v));
				}
			}
			lignes.add(textes);
		}
		return lignes;
	}

	/** The dialog shown, or null. */
	public Dialog getDialogue()
	{
		Dialog d = ShadowDialog.getLatestDialog();
		// The latest dialog counts only while it is showing; a dismissed one yields null.
		return d != null && d.isShowing() ? d : null;
	}

	/** The message of the dialog shown, or null. */
	public String getMessageDialogue()
	{
		Dialog d = getDialogue();
		if (d == null)
		{
			return null;
		}
		TextView message = d.findViewById(android.R.id.message);
		// Returns an empty string, not null, when the dialog has no message view, so null still
		// means no dialog.
		return message == null ? "" : message.getText().toString();
	}

	/** The intents the app sent to other applications. */
	public List<Intent> getIntentsExternes()
	{
		return intentsExternes;
	}

	/** The window in front as the user sees it: its title, and each control shown with its text. */
	public String decrire()
	{
		StringBuilder sb = new StringBuilder();
		if (isTerminee())
		{
			return "The application has ended.\n";
		}
		sb.append("Window ").append(getTitre()).append('\n');
		Activity a = getActivite();
		decrire(a.getWindow().getDecorView(), sb);
		String message = getMessageDialogue();
		if (message != null)
		{
			sb.append("  dialog: ").append(message.replace("\n", " / ")).append('\n');
		}
		return sb.toString();
	}

	// ---- Android's part ------------------------------------------------------------------------

	private void lancer(Intent intent)
	{
		try
		{
			// The class is loaded from the intent's component name. An unknown class becomes an
			// IllegalStateException.
			Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> dessous = pile.peek();
			if (dessous != null)
			{
				// Follows Android's order: the activity below pauses, the new one is set up to
				// resumed, then the one below stops.
				dessous.pause();
			}
			ActivityController<? extends Activity> nouvelle = Robolectric.buildActivity(classe, intent).setup();
			if (dessous != null)
			{
				dessous.stop();
			}
			pile.push(nouvelle);
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Starts the activities asked for and finishes the ones closed, until the screen is settled. */
	private void suivre()
	{
		Application app = RuntimeEnvironment.getApplication();
		boolean change = true;
		while (change)
		{
			change = false;
			// Running the main looper first lets posted work start activities or finish the front
			// one before the host looks.
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent;
			while ((intent = shadowOf(app).getNextStartedActivity()) != null)
			{
				// Only intents for this package start an activity here. Others are recorded as
				// sent to another application.
				if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName()))
				{
					lancer(intent);
					change = true;
				}
				else
				{
					intentsExternes.add(intent);
					if (sortie != null)
					{
						sortie.println("Intent to another application: " + intent.getAction() + " " + intent.getDataString());
					}
				}
			}
			ActivityController<? extends Activity> haut = pile.peek();
			// At most one finished activity is popped per pass. Setting change loops again, so a
			// chain of closes and new starts settles.
			if (haut != null && haut.get().isFinishing())
			{
				pile.pop();
				haut.pause().stop().destroy();
				ActivityController<? extends Activity> dessous = pile.peek();
				if (dessous != null)
				{
					// The activity below comes back through restart then resume, as when the
					// window above it closes.
					dessous.restart().resume();
				}
				change = true;
			}
		}
		if (sortie != null)
		{
			sortie.print(decrire());
		}
	}

	/** Adds the controls shown under a View: the Views named by a tag, and the ones in a zone's rows. */
	private static void parcourir(View v, List<View> vues)
	{
		// A hidden View is skipped with all its children, so only what the user sees is found.
		if (!v.isShown())
		{
			return;
		}
		boolean controle = v.getTag() instanceof String;
		if (controle)
		{
			vues.add(v);
		}
		// A named control is a leaf, except a ScrollView zone, whose rows are walked too. Unnamed
		// groups are always walked.
		if (v instanceof ViewGroup && (!controle || v instanceof ScrollView))
		{
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
			{
				parcourir(g.getChildAt(i), vues);
			}
		}
	}

	private static void decrire(View racine, StringBuilder sb)
	{
		List<View> vues = new ArrayList<>();
		parcourir(racine, vues);
		View zone = null;
		for (View v : vues)
		{
			// Views inside the zone just described were already printed in its rows.
			if (zone != null && estDans(v, zone))
			{
				continue;
			}
			zone = null;
			if (v instanceof ScrollView)
			{
				zone = v;
				List<List<String>> lignes = lignes(v);
				sb.append("  zone ").append(nom(v)).append(": ").append(lignes.size()).append(" rows\n");
				ViewGroup vueLignes = (ViewGroup) ((ScrollView) v).getChildAt(0);
				for (int i = 0; i < lignes.size(); i++)
				{
					List<View> vuesLigne = new ArrayList<>();
					parcourir(vueLignes.getChildAt(i), vuesLigne);
					List<String> textes = new ArrayList<>();
					for (View c : vuesLigne)
					{
						// A button without a caption is shown by its name in brackets, the name a
						// click uses.
						textes.add(c instanceof Button && texte(c).isEmpty() ? "[" + nom(c) + "]" : texte(c).replace("\n", " / "));
					}
					sb.append("    ").append(i + 1).append(": ").append(String.join(" | ", textes)).append('\n');
				}
				continue;
			}
			String genre = v instanceof WebView ? "html" : v instanceof Button ? "button" : "label";
			String t = texte(v).replace("\n", " / ");
			// Texts longer than 300 characters are cut and end with an ellipsis.
			if (t.length() > 300)
			{
				t = t.substring(0, 300) + "…";
			}
			sb.append("  ").append(genre).append(' ').append(nom(v)).append(": ").append(t).append('\n');
		}
	}

	private static boolean estDans(View v, View parent)
	{
		// Walks the parents up to the root, so a View never counts as inside itself.
		for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent())
		{
			if (p == parent)
			{
				return true;
			}
		}
		return false;
	}

	private static String nom(View v)
	{
		return v.getTag() instanceof String ? (String) v.getTag() : "";
	}

	private static boolean egaux(String a, String b)
	{
		return normaliser(a).equals(normaliser(b));
	}

	private static String normaliser(String s)
	{
		// Trims, splits accents from letters, drops the marks and lowercases in the root locale,
		// so " Thèmes " equals "themes".
		return Normalizer.normalize(s.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}
}
