package fr.pcsoft.wdjava.ui.theme;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.util.Versions;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Classe utilitaire pour la gestion des thèmes
 */
public class ThemeHelper {

	/**
	 * Prefixes du nom des gabarits associes aux fenetres dialogues
	 */
	public static final String dialogTemplatePrefix;
	public static final String compatTemplatePrefix;
	public static final String mainTemplatePrefix;

	/**
	 * Prefixes du nom des gabarits qui ne doivent pas etre traites
	 */
	public static final String skipTemplatePrefix;

	/**
	 * Applique a l'activite le theme correspondant a la fenetre
	 */
	public static final void applyTheme( Activity _activity , WDFenetre _fenetre ) {
		// Applique le theme adequat si necessaire
		if( Versions.isAtLeast(AndroidVersion.HONEYCOMB) ) {
			String strNomGabarit = _fenetre.getNomGabarit().toLowerCase();
			if( !StringUtils.isEmpty( strNomGabarit ) && !strNomGabarit.startsWith( skipTemplatePrefix ) ) {
				int themeToApply = 0;
				boolean useMaterialTheme = Versions.isAtLeast( AndroidVersion.LOLLIPOP ) && WDProjet.getInstance().isActiveThemeMaterialDesign();

				if( !_fenetre.isThemeDark() ) {// Par defaut
					if( _fenetre.isMaximisee() ) {// Cadre
						// On affecte le theme sans barre d'actions uniquement si on n'a pas l'ActionBarEtendue
						if( !_fenetre.isAvecActionBarExt() ) {
							themeToApply = useMaterialTheme ? MaterialThemes.materialLightNoActionBar : _activity.getResources().getIdentifier( encodedStrings[ 1 ] , encodedStrings[ 2 ] , _activity.getPackageName() );
						}

						// Theme par defaut si aucun theme n'a ete trouve
						if( themeToApply == 0 ) {
							themeToApply = useMaterialTheme ? MaterialThemes.defaultLightTheme : HoloThemes.holoLight;
						}
					} else {
						// Dialogue
						themeToApply = useMaterialTheme ? MaterialThemes.materialLightDialog : HoloThemes.holoLightDialog;
					}
				} else {
					// Theme sombre
					if( _fenetre.isMaximisee() ) {// Cadre
						// On affecte le theme sans barre d'actions uniquement si on n'a pas l'ActionBarEtendue
						if( !_fenetre.isAvecActionBarExt() ) {
							themeToApply = useMaterialTheme ? MaterialThemes.materialNoActionBar : _activity.getResources().getIdentifier( encodedStrings[ 0 ] , encodedStrings[ 2 ] , _activity.getPackageName() );
						}

						// Theme par defaut si aucun theme n'a ete trouve
						if( themeToApply == 0 ) {
							themeToApply = useMaterialTheme ? MaterialThemes.defaultTheme : HoloThemes.holo;
						}
					} else {
						// Dialogue
						themeToApply = useMaterialTheme ? MaterialThemes.materialDialog : HoloThemes.holoDialog;
					}
				}

				if( themeToApply > 0 ) {
					_activity.setTheme( themeToApply );
					_fenetre.setIdThemeActivity( themeToApply );
				}
			}
		}
	}

	/**
	 * Methode utilisee pour determiner si l'id de theme transmis correspond a un theme material
	 * 
	 * @param _idTheme
	 *            Id de theme a tester
	 * @return true si l'id du theme est un theme material
	 */
	public static final boolean isMaterialThemeId( int _idTheme ) {
		return Versions.isAtLeast( AndroidVersion.LOLLIPOP )
				&& ( ( _idTheme == MaterialThemes.defaultLightTheme ) || ( _idTheme == MaterialThemes.materialLightDialog )
						|| ( _idTheme == MaterialThemes.materialLightNoActionBar ) || ( _idTheme == MaterialThemes.defaultTheme )
						|| ( _idTheme == MaterialThemes.materialDialog ) || ( _idTheme == MaterialThemes.materialNoActionBar ) );
	}

	/**
	 * 
	 * Methode utilisee pour determiner si le gabarit de la fenetre correspond a un dialogue
	 * 
	 * @param _fenetre
	 *            Fenetre dont on souhaite connaitre le type
	 * @return true si le gabarit de la fenetre correspond a un dialogue
	 */
	private static final boolean isDialogTemplate( Fenetre _fenetre ) {
		String name = _fenetre.getNomGabarit().toLowerCase();
		return name.startsWith( mainTemplatePrefix ) || name.startsWith( dialogTemplatePrefix );
	}

	/**
	 * Methode utilitaire permettant de dire si on doit agir pour mettre a jour
	 * le theme a l'aide du nom de gabarit (Honeycomb only)
	 * 
	 * @param _strNomGabarit
	 *            Nom du gabarit a tester
	 * @param _fenetre
	 *            Fenetre dont on teste le gabarit
	 * @return true si le theme doit etre mis a jour
	 */
	public static final boolean needsThemeUpdate( String _strNomGabarit , Fenetre _fenetre ) {
		if( _strNomGabarit.startsWith( compatTemplatePrefix ) ) {
			// Pour un gabarit de dialogue, cela depend de la compatibilite avec la version Honeycomb
			return isDialogTemplate( _fenetre ) ? WDProjet.getInstance().isVersionCompatible( AndroidVersion.HONEYCOMB.getNumero() ) : true;
		}
		return false;
	}

	private static final String[] encodedStrings;
	static {
		String[] strArray = new String[ 3 ];
		dialogTemplatePrefix = decodeString( toCharArray( "" ) );
		compatTemplatePrefix = decodeString( toCharArray( "" ) );
		mainTemplatePrefix = decodeString( toCharArray( "" ) );
		skipTemplatePrefix = decodeString( toCharArray( "" ) );
		strArray[ 0 ] = decodeString( toCharArray( "" ) );
		strArray[ 1 ] = decodeString( toCharArray( "" ) );
		strArray[ 2 ] = decodeString( toCharArray( "" ) );
		encodedStrings = strArray;
	}

	private static String decodeString( char[] _array ) {
		int l = _array.length;

		for( int i = 0 ; l > i ; i++ )
			_array[ i ] ^= ( i % 5 == 3 ? 116 : i % 5 == 2 ? 90 : i % 5 == 1 ? 85 : i % 5 == 0 ? 1 : 102 );

		return new String( _array ).intern();
	}

	private static char[] toCharArray( String _str ) {
		char[] c = _str.toCharArray();

		if( c.length < 2 )
			c[ 0 ] ^= 102;

		return c;
	}
}
