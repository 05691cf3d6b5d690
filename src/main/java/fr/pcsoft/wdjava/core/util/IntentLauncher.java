/*
 * Starts Android activities to open a URI or local file, share text or files through the system
 * chooser, launch an app by package name, or open a URI built from a package name. Action names,
 * extra keys, MIME types and message keys come by position from the strings table, which is built
 * at class load by passing each literal through toChars and then decodeChars. When a local file
 * has no known MIME type, openUri shows a list whose DialogChoiceListener sets data and type on
 * the same Intent. openUri then calls MessageHelper.waitForMessage with the id that
 * DismissMessageListener posts when the dialog closes, and only after that starts the activity.
 * Failures are reported as CodeException or FileException built from message keys.
 */
package fr.pcsoft.wdjava.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.error.CodeException;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDValeurTypee;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe utilitaire pour la gestion des fonctions de lancement d'activite et autres Intent.
 */
public class IntentLauncher
{
   /**
    * Mode values that share can read from its first argument. Only MODE_TEXT and MODE_FILE have
    * branches there; any other value reaches the error branch.
    */
   private static final int MODE_AUTO            = 0;
   private static final int MODE_FILE            = 1;
   private static final int MODE_TEXT            = 2;
   private static final int MODE_CHOOSER         = 3;

   private static final int MODE_SINGLE_FILE     = 1;
   private static final int MODE_ALT_FILE        = 2;

   // SCHEMES
   private static final String FILE_SCHEME = decodeChars( toChars( "" ) );

   
   /**
    * Every use reads this table by index, so reordering or inserting entries changes which action,
    * key or message each call gets.
    */
   private static final String[] strings = { decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ), decodeChars( toChars( "" ) ),
         decodeChars( toChars( "" ) ) };
   
   /**
    * Ouvre une adresse (URI ou fichier local) avec l'activité adaptée
    */
   public static final void openUri(String wwwUrl) throws CodeException
   {
      final Intent intent;
    
      intent = new Intent();
      // Default action. The URI branch below may replace it depending on the scheme.
      intent.setAction( strings[11] );

      // Without a ':' the argument counts as a plain path and goes down the file branch.
      String scheme = FILE_SCHEME;
      int pos = wwwUrl.indexOf( ':' );
      if( pos>=0 )
      {
         scheme = wwwUrl.substring( 0, pos+1 );
      }

      if( scheme.equalsIgnoreCase( FILE_SCHEME ) )
      {
         // Strips the prefix plus one more character, but only when something is left after them.
         // Otherwise the string goes to FileHelper unchanged.
         if (wwwUrl.startsWith(FILE_SCHEME) && wwwUrl.length() > FILE_SCHEME.length()+1)
         {
            wwwUrl = wwwUrl.substring(FILE_SCHEME.length()+1);
         }
         
         final File file = FileHelper.getFile(wwwUrl);

         // The existence check runs before any Intent data is set, so a missing file never reaches
         // startActivity.
         if (!file.exists())
         {
            throw new CodeException(Messages.getMainMessageNoArgs( strings[22] ));
         }
         
         String type = FileHelper.getMimeType(file);
         // Lets the receiving app read the content URI that ResourceHelper.getFileUri produces.
         intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
         
         // An empty MIME type means the type is unknown, and the user must pick one.
         if(!type.equals( "" ))
         {
            intent.setDataAndType( ResourceHelper.getFileUri( file.getPath() ), type );
         }
         else
         {
            // Type inconnu : on demande à l'utilisateur de le choisir
            AlertDialog.Builder dlgChoix = new AlertDialog.Builder( ActivityHelper.getCurrentActivity() );
            
            dlgChoix.setCancelable( true );
            dlgChoix.setTitle( Messages.getMessage( strings[27] ) );
            
            // Held in a final one-element array so the same id can be passed to
            // DismissMessageListener and to waitForMessage.
            final int[] idMessage = new int[]{ MessageHelper.newMessageId() };
            
            
            // Item order must match DialogChoiceListener, which maps item index 0..3 to its own
            // types. Changing one list without the other gives the wrong type.
            dlgChoix.setItems( new String[]{ 
                  Messages.getMessage( strings[25] ), 
                  Messages.getMessage( strings[21] ), 
                  Messages.getMessage( strings[24] ),
                  Messages.getMessage( strings[18] )
            }, 
                  new DialogChoiceListener(intent, file) );
            
           
            
            final AlertDialog dlg = dlgChoix.create();
            dlg.setOnDismissListener( new DismissMessageListener(idMessage) );
            
            dlg.show();
            
            // Waits on the id that the dismiss listener posts, so startActivity below runs after
            // the chosen type has been set on the Intent.
            MessageHelper.waitForMessage( 0, idMessage[0], 3, null );
         }
      }
      else
      {
         final Uri uri = Uri.parse( wwwUrl );
         
         final String extScheme = uri.getScheme();
         
         // Some schemes swap in another action. For any other scheme the action set at the top
         // stays.
         if(extScheme.equals( strings[26] ))
         {
            intent.setAction( strings[20] );
         }
         else if(extScheme.equals( strings[19] ) || extScheme.equals( strings[23] ))
         {
            intent.setAction( strings[16] );
         }
         intent.setData(uri);
      }
      
      try
      {
         // An Intent that no activity can handle raises ActivityNotFoundException, which is turned
         // into a CodeException.
         ActivityHelper.getCurrentActivity().startActivity( intent );
      }
      catch( ActivityNotFoundException e )
      {
         throw new CodeException(Messages.getMainMessageNoArgs( strings[17] ));
      }
   }
   
   /**
    * Partage du contenu (texte ou fichiers) via le sélecteur d'activités du système
    */
   public static final void share(WDObjet... pTab) throws FileException
   {
      // With no mode argument, every argument is taken as a file path.
      int modeSaisie = MODE_FILE;
      int premierArg = 0;
      int nbArg = pTab.length;

      // Le premier paramètre peut indiquer le mode
      if( nbArg > 1 && pTab[ 0 ].checkType( WDValeurTypee.class ) != null )
      {
         // The first argument is read as the mode only when there are at least two arguments and
         // it is a typed value. For example, share(mode, "a.txt") gives nbArg 1 and premierArg 1,
         // while a single argument is always content.
         modeSaisie = pTab[ 0 ].getInt();
         nbArg--;
         premierArg = 1;
      }

      final Intent intent;

      final String type;
      final String extraText;

      intent = new Intent();

      if( modeSaisie == MODE_TEXT )
      {
         intent.setAction( strings[0] );
         type = strings[8];
         intent.setType( type );

         // Several text arguments are joined with the strings[10] separator, so three arguments
         // give a, separator, b, separator, c. This becomes one extra.
         if( nbArg > 1 )
         {
            StringBuilder buff = new StringBuilder();

            for( int i = premierArg, iCount = pTab.length; i < iCount; i++ )
            {
               if( i > premierArg )
               {
                  buff.append( strings[10] );
               }
               buff.append( pTab[ i ].getString() );
            }
            extraText = buff.toString();
         }
         else
         {
            // With no content argument, the shared text is empty.
            extraText = nbArg > 0 ? pTab[ premierArg ].getString() : "";
         }
         intent.putExtra( strings[6], extraText );
      }
      else if( modeSaisie == MODE_FILE )
      {
         // One file uses the strings[0] action with a single URI extra. Several files use the
         // strings[1] action with a URI list under the same key.
         if( nbArg == 1 )
         {
            intent.setAction( strings[0] );

            // Vérification de l'existance du fichier
            final File file = FileHelper.getFile(pTab[ premierArg ].getString());

            if( !file.exists() )
            {
               throw new FileException(Messages.getMessageWithSingleArg( strings[4], file.getPath() ));
            }
            // Files inside the app's internal storage are refused, since other apps could not read
            // them.
            if( WDAppManager.isInternalFile(file) )
            {
               throw new FileException(Messages.getMessageWithSingleArg( strings[7], file.getPath() ));
            }

            intent.setType( FileHelper.getMimeType(file) );
            intent.putExtra( strings[5], ResourceHelper.getFileUri( file.getPath() ) );
         }
         else
         {
            intent.setAction( strings[1] );

            ArrayList<Uri> listUris = new ArrayList<>();
            final String[] tabTypes = new String[nbArg];

            for( int i = premierArg, iCount = pTab.length; i < iCount; i++ )
            {
               // Vérification de l'existance du fichier
               final File file = FileHelper.getFile(pTab[ i ].getString());

               if( !file.exists() )
               {
                  throw new FileException(Messages.getMessageWithSingleArg( strings[4], file.getPath() ));
               }
               if( WDAppManager.isInternalFile(file) )
               {
                  throw new FileException(Messages.getMessageWithSingleArg( strings[7], file.getPath() ));
               }
               listUris.add( ResourceHelper.getFileUri(file.getPath()) );
               // Indexing by list size keeps each type aligned with its URI, since the list grows
               // once per argument.
               tabTypes[ listUris.size() - 1 ] = FileHelper.getMimeType(file);
            }

            // Si les types des fichiers diffèrent, on garde leur préfixe commun
            //   ou, à défaut, un type générique.

            type = tabTypes[ 0 ];
            final String typePrefix;

            // The prefix includes the slash, so "image/png" gives "image/". A type with no '/' at
            // a position above 0 leaves the prefix null.
            int pos = type.indexOf( '/' );
            if( pos > 0 )
            {
               typePrefix = type.substring( 0, pos + 1 );
            }
            else
            {
               typePrefix = null;
            }
            // Example: "image/png" then "text/plain" differ, and the second does not start with
            // "image/", so the generic strings[9] type is set and the loop stops. Two "image/"
            // types differing only after the slash keep the prefix-based type.
            for( int i = 1; i < nbArg; i++ )
            {

               if( !type.equals( tabTypes[ i ] ) )
               {
                  if( typePrefix == null )
                  {
                     tabTypes[ 0 ] = strings[9];
                     break;
                  }
                  else
                  {
                     if( !tabTypes[ i ].startsWith( typePrefix ) )
                     {
                        tabTypes[ 0 ] = strings[9];
                        break;
                     }
                     tabTypes[ 0 ] = typePrefix + "";
                  }
               }
            }
            // On récupére le premier...
            intent.setType( tabTypes[ 0 ] );
            intent.putParcelableArrayListExtra( strings[5], listUris );
         }
      }
      else
      {
         WDErreurManager.signalError( Messages.getMainMessageNoArgs( strings[2] ));
      }

      final Activity act = ActivityHelper.getCurrentActivity();
      final PackageManager pm = act.getPackageManager();

      // Vérification si disponible
      List<ResolveInfo> list = pm.queryIntentActivities( intent, PackageManager.MATCH_DEFAULT_ONLY );
      // The Intent is checked against installed activities first, so an unhandled share gives a
      // FileException rather than an empty chooser.
      if( list==null || list.isEmpty())
      {
         throw new FileException(Messages.getMainMessageNoArgs( strings[3] ));
      }

      final WDProjet projet = WDProjet.getInstance();
      final String titreChoix = projet.getTitreChoixApplication();

      // A null chooser title from the project is replaced by an empty one.
      act.startActivity( Intent.createChooser( intent, (titreChoix == null ? "" : titreChoix) ) );
   }

   /**
    * Procédure de lancement d'une application via son nom de package.
    */
   public static final void launchApp(String packageName) throws CodeException
   {
      // getLaunchIntentForPackage returns null when the package is not installed or has no launch
      // activity. Both messages then name the package.
      final Intent i = WDAppManager.getPackageManager().getLaunchIntentForPackage( packageName );
      if( i == null )
      {
         throw new CodeException(Messages.getMessageWithTwoArgs( strings[14], packageName, Messages.getMessageWithSingleArg( strings[15], packageName ) ));         
      }

      try
      {
         WDAppManager.getContext().startActivity( i );
      }
      catch( ActivityNotFoundException e )
      {
         // Adds the system's exception text on a new line after the formatted message.
         throw new CodeException(Messages.getMessageWithSingleArg( strings[14], packageName ) + "\n" + e.getMessage());
      }
   }

   /**
    * Lance l'activité associée à l'URI construite à partir d'un nom de package
    * (celui de l'application si aucun n'est donné).
    */
   public static final void openPackageUri(String iAppName)
   {
      // Uses the same action as openUri's default, with data built as strings[12] followed by the
      // package name.
      final Intent i = new Intent(strings[11]);

      final String packageName;

      // An empty or missing name falls back to this application's own package.
      if(StringUtils.isEmpty( iAppName ))
      {
         packageName = WDAppManager.getPackageInfo().packageName;
      }
      else
      {
         packageName = iAppName;
      }

      i.setData(Uri.parse(strings[12] + packageName));
      // Needed because the activity is started from the application context, not from an Activity.
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try
      {
         WDAppManager.getContext().startActivity(i);
      }
      catch( ActivityNotFoundException e )
      {
         // Unlike the other methods, a failure here is only logged, and the caller gets no
         // exception.
         DebugLog.log(strings[13], e);
      }
   }


   /**
    * Décode une chaine de caractère
    * @param c tableau de caractère à décoder
    * @return chaine décodée
    */
   private static String decodeChars(char c[])
   {
      // Each character is XORed with a key chosen by its index modulo 5, so the key pattern
      // repeats every five characters. The result is interned.
      int l = c.length;
      for(int i=0;l>i;++i)
      {
         c[i] = (char) (c[i] ^ ((i % 5 == 0) ? 0x3 : ((i % 5 == 1) ? 0x10 : ((i % 5 == 2) ? 0x28 : ((i % 5 == 3) ? 0x12 : 0x2c)))));
      }
      return (new String(c)).intern();
   }
   

   /**
    * Converti une String en un tableau de char (un tableau de moins de deux caractères est aussi masqué).
    * @param s la chaine à convertir
    * @return le tableau de char
    */
   private static char[] toChars(String s)
   {
      // A one-character array gets its first character XORed once more before decodeChars runs.
      char[] c = s.toCharArray();
      if(c.length<2)
      {
         c[0]^=0x2c;
      }
      return c;
   }
   
}
