package fr.pcsoft.wdjava.core.ressources;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/** Fonts shipped with the application, in its assets. */
public final class FontResources
{
	/**
	 * The empty extension comes first, so a name that already ends in ".ttf" or ".otf" is found as
	 * it is.
	 */
	private static final String[] EXTENSIONS = { "", ".ttf", ".otf" };

	private FontResources()
	{
	}

	/** The typeface of the asset named after the font (as is, or with .ttf or .otf); null when there is none. */
	public static Typeface loadFont(String faceName)
	{
		if (faceName == null || faceName.length() == 0)
		{
			return null;
		}
		AssetManager assets = WDAppManager.getContext().getAssets();
		for (String extension : EXTENSIONS)
		{
			String path = faceName + extension;
			// Opening the asset checks that it exists before the typeface is built. The stream is
			// closed at once, and failures move on to the next extension.
			try (InputStream in = assets.open(path))
			{
				return Typeface.createFromAsset(assets, path);
			}
			catch (IOException | RuntimeException e)
			{
				// not this one
			}
		}
		return null;
	}
}
