/*
 * Holds the Material theme resource ids that the window theming code picks from. The dialog and
 * no-action-bar ids are fixed platform styles. The two default ids start as the platform Material
 * and Material Light themes, and a static block may replace each one with an id found in the
 * application's own package.
 */
package fr.pcsoft.wdjava.ui.theme;

import android.content.res.Resources;

import fr.pcsoft.wdjava.core.application.WDAppManager;

public class MaterialThemes {
	public static final int materialLightDialog = android.R.style.Theme_Material_Light_Dialog;
	public static final int materialNoActionBar = android.R.style.Theme_Material_NoActionBar;
	public static final int materialDialog = android.R.style.Theme_Material_Dialog;
	public static final int materialLightNoActionBar = android.R.style.Theme_Material_Light_NoActionBar;
	public static int defaultLightTheme;
	public static int defaultTheme;
	static {
		defaultLightTheme = android.R.style.Theme_Material_Light;
		defaultTheme = android.R.style.Theme_Material;
		final Resources res = WDAppManager.getResources();
		final String packageName = WDAppManager.getContext().getPackageName();
		// getIdentifier returns 0 when nothing matches, so the id > 0 test keeps the platform
		// default in that case.
		int id = res.getIdentifier(decodeString(toCharArray("")) , decodeString(toCharArray("")) , packageName);
		if( id > 0 ) {
			defaultLightTheme = id;
		}
		id = res.getIdentifier(decodeString(toCharArray("")) , decodeString(toCharArray("")) , packageName);
		if( id > 0 ) {
			defaultTheme = id;
		}
	}

	private static String decodeString( char[] _array ) {
		int l = _array.length;

		for( int i = 0 ; l > i ; i++ )
			_array[ i ] ^= ( i % 5 == 3 ? 28 : i % 5 == 2 ? 61 : i % 5 == 1 ? 107 : i % 5 == 0 ? 22 : 112 );

		return new String( _array ).intern();
	}

	private static char[] toCharArray( String _str ) {
		char[] c = _str.toCharArray();

		if( c.length < 2 )
			c[ 0 ] ^= 112;

		return c;
	}
}
