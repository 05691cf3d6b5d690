package com.belrovo.fiches_psc_1_inzebox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start a user runs (see the README): starts the application as Android does, prints the
 * window shown, then clicks one after another the controls named in -Dclics (a caption or a
 * control name, "@N" for the Nth one shown, separated by commas) and prints each window shown.
 * The normal test run leaves it out (see the pom).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@Test
	public void demarrer()
	{
		Hote hote = new Hote(System.out);
		hote.demarrer();
		// An unset or empty -Dclics only starts the app. Each name is trimmed, and blank entries
		// between commas are skipped.
		for (String clic : System.getProperty("clics", "").split(","))
		{
			if (!clic.trim().isEmpty())
			{
				hote.cliquer(clic.trim());
			}
		}
	}
}
