package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.CoreConstants;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.Utilitaire;
import fr.pcsoft.wdjava.core.allocation.TypeFactory;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Classe utilitaire de gestion des dates.
 */
public class DateUtils
{
  public static final byte SUNDAY    = Calendar.SUNDAY;
  public static final byte MONDAY    = Calendar.MONDAY;
  public static final byte TUESDAY   = Calendar.TUESDAY;
  public static final byte WEDNESDAY = Calendar.WEDNESDAY;
  public static final byte THURSDAY  = Calendar.THURSDAY;
  public static final byte FRIDAY    = Calendar.FRIDAY;
  public static final byte SATURDAY  = Calendar.SATURDAY;

  public static final int JANUARY   = 1;
  public static final int FEBRUARY  = 2;
  public static final int MARCH     = 3;
  public static final int APRIL     = 4;
  public static final int MAY       = 5;
  public static final int JUNE      = 6;
  public static final int AUGUST    = 8;
  public static final int SEPTEMBER = 9;
  public static final int OCTOBER   = 10;
  public static final int NOVEMBER  = 11;

  public static final int MILLIS_PER_DAY    = 24*60*60*1000;
  public static final int MILLIS_PER_HOUR   = 60*60*1000;
  public static final int MILLIS_PER_MINUTE = 60*1000;
  public static final int MILLIS_PER_SECOND = 1000;

  public static final int MONTHS_PER_YEAR = 12;
  public static final int DAYS_PER_WEEK   = 7;
  public static final int WEEK_LENGTH     = 7;

  private static HashMap<String, String> ZONE_ALIASES = null;

  private static final String[] ENCODED_STRINGS = {decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor(""))};

  private static final int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

  /**
   * La map associant chaque mois a son nombre.
   */
  protected static final Map<String, Integer> MONTH_BY_NAME     = new HashMap<String, Integer>( 20 );
  /**
   * La map associant chaque jour à son nombre.
   */
  protected static final Map<String, Integer> WEEKDAY_BY_NAME = new HashMap<String, Integer>( 60 );

  public static String LAST_DATE_PATTERN = null;
  public static String LAST_TIME_PATTERN = null;


  static
  {
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), JANUARY );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), JANUARY );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), FEBRUARY );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), FEBRUARY );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), MARCH );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), MARCH );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), APRIL );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), APRIL );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), MAY );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), MAY );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), JUNE );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), JUNE );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), 7 );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), 7 );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), AUGUST );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), AUGUST );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), SEPTEMBER );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), SEPTEMBER );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), OCTOBER );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), OCTOBER );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), NOVEMBER );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), NOVEMBER );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), 12 );
    MONTH_BY_NAME.put( decodeString(toCharArrayXor("")), 12 );

    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) SUNDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) SUNDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) MONDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) MONDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) TUESDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) TUESDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) WEDNESDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) WEDNESDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) THURSDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) THURSDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) FRIDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) FRIDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) SATURDAY );
    WEEKDAY_BY_NAME.put( decodeString(toCharArrayXor("")), (int) SATURDAY );
  }

  /**
   * Retourne la différence, en nombre de jours, entre deux dates.
   *
   * @param debut
   *          la date de début de la période.
   * @param fin
   *          la date de fin de la période.
   *
   * @return le nombre de jours entre les deux dates.
   */
  public static final int diffDays( WDDate debut, WDDate fin )
  {
    return fin.getInt() - debut.getInt();
  }

  /**
   * Retourne la différence entre les valeurs de deux heures.
   *
   * @param debut
   *          l'heure de début de la période.
   * @param fin
   *          l'heure de fin de la période.
   *
   * @return la différence entre les valeurs des deux heures.
   */
  public static int diffTimes( WDHeure debut, WDHeure fin )
  {
    return fin.getValeur().getInt() - debut.getValeur().getInt();
  }

  /**
   * Ajoute le décalage horaire local (fuseau et heure d'été) à un nombre de millisecondes.
   *
   * @param millis le nombre de millisecondes.
   * @return le nombre de millisecondes décalé.
   */
  public static final long toLocalMillis( long millis )
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    int dstOffset = calendar.get(Calendar.DST_OFFSET);
    return calendar.get(Calendar.ZONE_OFFSET) + dstOffset + millis;
  }

  /**
   * Convertit un nombre de millisecondes exprimé dans le fuseau donné vers le fuseau local.
   *
   * @param millis le nombre de millisecondes.
   * @param zone le fuseau horaire d'origine.
   * @return le nombre de millisecondes décalé.
   */
  public static final long toLocalMillis( long millis, TimeZone zone )
  {
    Calendar localCalendar = Calendar.getInstance();
    Calendar zoneCalendar = Calendar.getInstance(zone);
    zoneCalendar.setTimeInMillis(millis);
    localCalendar.setTimeInMillis(millis);
    int zoneDstOffset = zoneCalendar.get(Calendar.DST_OFFSET);
    int zoneOffset = zoneCalendar.get(Calendar.ZONE_OFFSET) + zoneDstOffset;
    int localDstOffset = localCalendar.get(Calendar.DST_OFFSET);
    return localCalendar.get(Calendar.ZONE_OFFSET) + localDstOffset - zoneOffset + millis;
  }

  /**
   * Renvoie la date du premier jour du mois donné.
   *
   * @param annee l'année.
   * @param mois le mois (de 1 à 12).
   * @return la date du premier jour du mois.
   */
  public static final WDDate getFirstDayOfMonth( int annee, int mois )
  {
    if( mois < 1 || mois > 12 )
    {
      WDErreurManager.raiseError( fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[2] ) );
    }
    WDDate dateRetour = (WDDate) TypeFactory.createType( 24 );
    dateRetour.setAnnee( annee );
    dateRetour.setMois( mois );
    dateRetour.setJour( 1 );
    return dateRetour;
  }

  /**
   * Renvoie la date du début de la semaine donnée d'une année.
   *
   * @param semaine le n° de la semaine.
   * @param annee l'année.
   * @param allowPreviousYear si vrai, la première semaine peut commencer l'année précédente.
   * @return la date du début de la semaine.
   */
  public static final WDDate getWeekStart( int semaine, int annee, boolean allowPreviousYear )
  {
    int decalage = 1;
    Calendar calendar = Calendar.getInstance();
    calendar.set( Calendar.YEAR, annee );
    calendar.set( Calendar.DAY_OF_YEAR, 1 );
    int jourSemaine = calendar.get( Calendar.DAY_OF_WEEK );
    if( jourSemaine != Calendar.MONDAY )
    {
      switch( jourSemaine )
      {
        case Calendar.SUNDAY :
          break;

        case Calendar.TUESDAY :
          decalage = allowPreviousYear ? -1 : 6;
          break;

        case Calendar.WEDNESDAY :
          decalage = allowPreviousYear ? -2 : 5;
          break;

        case Calendar.THURSDAY :
          decalage = allowPreviousYear ? -3 : 4;
          break;

        case Calendar.FRIDAY :
          decalage = 3;
          break;

        case Calendar.SATURDAY :
          decalage = 2;
          break;

        default :
          decalage = 0;
          break;
      }
    }
    else
    {
      decalage = 0;
    }
    calendar.add( Calendar.DAY_OF_YEAR, decalage + (semaine - 1) * 7 );
    return (WDDate) TypeFactory.createTypeFromString( 24, Utilitaire.toDateString( calendar.getTime() ) );
  }

  /**
   * Indique l'index du premier jour de l'année contenant une date donnée.
   *
   * @param start
   *          la date dont on souhaite l'index du premier jour de l'année.
   *
   * @return le premier jour de l'année contenant la date donnée.
   */
  public static final WDDate getFirstDayOfYear( WDDate start )
  {
    WDDate dateRetour;
    if( !start.isVariableInterne() )
      dateRetour = (WDDate) start.getClone();
    else
      dateRetour = start;
    dateRetour.setJour( 1 );
    dateRetour.setMois( 1 );

    return dateRetour;
  }

  public static final String getCurrentDate()
  {
    return Utilitaire.toDateString(new Date());
  }

  /**
   * Renvoie la date de Pâques d'une année au format 'AAAAMMJJ'.
   *
   * @param an l'année.
   * @return la date de Pâques, ou une chaine vide si l'année n'est pas supportée.
   */
  public static String getEasterDateString( int an )
  {
    short[] easterDate = computeEaster( an );

    if (easterDate == null) return "";
    return new StringBuffer(8).
        append(easterDate[0]).
        append(Utilitaire.formatNumeric(easterDate[1],2)).
        append(Utilitaire.formatNumeric(easterDate[2],2)).
        toString();
  }

  /**
   * Formate une date selon un masque.
   * Les lettres A/Y (année), D/J (jour), M (mois) et L (initiale du jour)
   * sont reconnues quelle que soit leur casse ; les autres caractères
   * sont recopiés tels quels.
   *
   * @param wdDate la date à formater.
   * @param formatMasque le masque de format.
   * @return Renvoie une <code>String</code> contenant la date formatée.
   */
  public static final String formatDate( WDDate wdDate, String formatMasque )
  {
    wdDate.verify(true);

    StringBuffer formattedDate = new StringBuffer("");

    if( formatMasque.equals(ENCODED_STRINGS[238]) )
    {
      formatMasque = fr.pcsoft.wdjava.core.application.WDProjet.getInstance( ).getFormatMasqueDate( );
    }

    String formatMajuscule = formatMasque.toUpperCase();

    char[] tab = new char[4];
    char c;
    int    length = formatMasque.length();
    int i = 0;
    while (i < length) {
      c = formatMajuscule.charAt(i);
      switch (c) {
        case 'A':
        case 'Y':
          Arrays.fill(tab, c);
          if (formatMajuscule.indexOf(new String(tab,0,4), i) == i) {
            formattedDate.append(wdDate.getYearString());
            i += 4;
          } else if (formatMajuscule.indexOf(new String(tab,0,2), i) == i){
            formattedDate.append(wdDate.getYearString().substring(2, 4));
            i += 2;
          } else {
            formattedDate.append(formatMasque.charAt(i));
            i++;
          }
          break;
        case 'D':
        case 'J':
          Arrays.fill(tab, c);
          if (formatMajuscule.indexOf(new String(tab, 0, 4), i)==i) {
            formattedDate.append(wdDate.getDayName());
            i += 4;
          }
          else if (formatMajuscule.indexOf(new String(tab, 0, 3), i)==i) {
            formattedDate.append(wdDate.getShortDayName());
            i += 3;
          }
          else if (formatMajuscule.indexOf(new String(tab, 0, 2), i)==i) {
            formattedDate.append(wdDate.getDayString());
            i += 2;
          }
          else if (formatMasque.indexOf(new String(tab, 0, 1), i)==i) {
            formattedDate.append(wdDate.getDay());
            i++;
          }
          else {
            formattedDate.append(formatMasque.charAt(i));
            i++;
          }
          break;
        case 'L':
          if (formatMasque.charAt(i)==c){ // Si c'est un L majuscule
            formattedDate.append(getWeekdayInitial(wdDate.getDayOfWeek()).toUpperCase());
          }
          else {
            formattedDate.append(formatMasque.charAt(i));
          }
          i++;
          break;
        case 'M':
          if (formatMajuscule.indexOf(ENCODED_STRINGS[257],i)==i) {
            formattedDate.append(wdDate.getMonthName());
            i += 4;
          }
          else if (formatMajuscule.indexOf(ENCODED_STRINGS[256],i)==i) {
            formattedDate.append(wdDate.getShortMonthName());
            i += 3;
          }
          else if (formatMajuscule.indexOf(ENCODED_STRINGS[242],i)==i) {
            formattedDate.append(wdDate.getMonthString());
            i += 2;
          }
          else if (formatMasque.indexOf("",i)==i) {
            formattedDate.append(wdDate.getMonth());
            i++;
          }
          else {
            formattedDate.append(formatMasque.charAt(i));
            i++;
          }
          break;
        default:
          formattedDate.append(formatMasque.charAt(i));
          i++;
          break;
      }
    }

    return formattedDate.toString();
  }

  /**
   * Renvoie une durée au format chaine '+JJJJJJJHHMMSSCC' à partir d'un début et d'une fin.
   *
   * @param debut la date et heure de début.
   * @param fin la date et heure de fin.
   * @return la durée signée entre les deux dates et heures.
   */
  public static String getDurationString(WDDateHeure debut, WDDateHeure fin)
  {
    long l = fin.getTimeInMillis() - debut.getTimeInMillis();
    fr.pcsoft.wdjava.core.types.WDDuree d = new fr.pcsoft.wdjava.core.types.WDDuree(l);
    StringBuffer sb = new StringBuffer(16);
    int multiplier=1;

    if (d.isNegative())
    {
      multiplier = -1;
      sb.append('-');
    }
    else
      sb.append('+');

    return sb.append(Utilitaire.formatNumeric(d.getDays()*multiplier, 7)).
        append(Utilitaire.formatNumeric(d.getHours()*multiplier, 2)).
        append(Utilitaire.formatNumeric(d.getMinutes()*multiplier, 2)).
        append(Utilitaire.formatNumeric(d.getSeconds()*multiplier, 2)).
        append(Utilitaire.formatNumeric(multiplier*d.getHundredths(), 2)).
        toString();
  }

  /**
   * Formate une date et heure selon un masque : la partie date est formatée
   * d'abord, puis la partie heure.
   *
   * @param wdDateHeure la date et heure à formater.
   * @param formatMasque le masque de format.
   * @return la date et heure formatée.
   */
  public static final String formatDateHeure( WDDateHeure wdDateHeure, String formatMasque )
  {
    String masqueProtege = StringUtils.replace( formatMasque, "", CoreConstants.MASK_PLACEHOLDER );
    String masqueHeure = StringUtils.replace( formatDate( wdDateHeure.getPartieDate(), masqueProtege ), CoreConstants.MASK_PLACEHOLDER, "" );
    return formatHeure( wdDateHeure.getPartieHeure(), masqueHeure );
  }

  /**
   * Formate une durée selon un masque.
   *
   * @param wdDuree la durée à formater.
   * @param formatMasque le masque de format.
   * @return Renvoie une <code>String</code> contenant la durée formatée.
   */
  public static final String formatDuree( WDDuree wdDuree, String formatMasque )
  {
    int i;
    char c;
    StringBuffer formattedDate = new StringBuffer("");
    int multiplier=1;

    if (wdDuree.isNegative())
      multiplier = -1;

    StringCharacterIterator it = new StringCharacterIterator(formatMasque);
    c = it.first();
    for (i = it.getIndex(); i<it.getEndIndex(); i = it.getIndex()) {
      switch (c) {
        case '+':
          if (multiplier<0)
          {// Si réellement négative, insère le signe -
            formattedDate.append('-');
          }
          c=it.next();
          break;
        case 'H':
          if (formatMasque.indexOf(ENCODED_STRINGS[241],i)==i) {
            formattedDate.append(Utilitaire.formatNumeric(wdDuree.getHours()*multiplier, 2));
            i = i+2;
            c = it.setIndex(i);
          }
          else {
            formattedDate.append(c);
            c = it.next();
          }
          break;
        case 'J':
          formattedDate.append((wdDuree.getDays()*multiplier));
          c = it.next();
          break;
        case 'L':
          if (formatMasque.indexOf(ENCODED_STRINGS[259],i)==i) {
            formattedDate.append(Utilitaire.formatNumeric(wdDuree.getMillis()*multiplier, 3));
            i = i+3;
            c = it.setIndex(i);
          }
          else if (formatMasque.indexOf(ENCODED_STRINGS[258],i)==i) {
            formattedDate.append(Utilitaire.formatNumeric(wdDuree.getHundredths()*multiplier, 2));
            i = i+2;
            c = it.setIndex(i);
          }
          else
          {
            formattedDate.append(String.valueOf(wdDuree.getTenths()*multiplier));
            c = it.next();
          }
          break;
        case 'M':
          if (formatMasque.indexOf(ENCODED_STRINGS[242],i)==i) {
            formattedDate.append(Utilitaire.formatNumeric(wdDuree.getMinutes()*multiplier, 2));
            i = i+2;
            c = it.setIndex(i);
          }
          else {
            formattedDate.append(c);
            c = it.next();
          }
          break;
        case 'S':
          if (formatMasque.indexOf(ENCODED_STRINGS[240],i)==i) {
            formattedDate.append(Utilitaire.formatNumeric(wdDuree.getSeconds()*multiplier, 2));
            i = i+2;
            c = it.setIndex(i);
          }
          else {
            formattedDate.append(c);
            c = it.next();
          }
          break;
        default:
          formattedDate.append(c);
          c = it.next();
          break;
      }
    }
    return formattedDate.toString();
  }

  /**
   * Formate une heure selon un masque.
   *
   * @param wdHeure l'heure à formater.
   * @param formatMasque le masque de format.
   * @return Renvoie une <code>String</code> contenant l'heure formatée, ou une
   *         chaine vide si le masque est vide.
   */
  public static final String formatHeure( WDHeure wdHeure, String formatMasque )
  {
    int chiffresFraction = wdHeure.getFractionString().length();
    chiffresFraction = Math.min(chiffresFraction, 2);

    String formattedTime;
    if( formatMasque == null || formatMasque.equals( "" ))
    {
      formattedTime = "";
    }
    else
    {
      if (formatMasque.equals(ENCODED_STRINGS[238]))
        formatMasque = fr.pcsoft.wdjava.core.application.WDProjet.getInstance( ).getFormatMasqueHeure( );

      int formattedHour = Integer.parseInt(wdHeure.getHour());

      String horaireMatinApresMidi = ENCODED_STRINGS[244];

      if( formatMasque.toUpperCase().indexOf(ENCODED_STRINGS[239]) >= 0 )
      {
        if( formattedHour >= MONTHS_PER_YEAR )
        {
          horaireMatinApresMidi = ENCODED_STRINGS[243];
          if( formattedHour > 12 )
            formattedHour = formattedHour - 12;
        }
        else if( formattedHour == 0 )
        {
          formattedHour = MONTHS_PER_YEAR;
        }
        formatMasque = StringUtils.replaceWithFlags(formatMasque, ENCODED_STRINGS[239],
                                         horaireMatinApresMidi, 16);

      }

      formattedTime = StringUtils.replaceWithFlags(formatMasque, ENCODED_STRINGS[241],
                                       Utilitaire.formatNumeric(formattedHour, 2),
                                       16);

      formattedTime = StringUtils.replaceWithFlags(formattedTime, ENCODED_STRINGS[237],
                                       Utilitaire.formatNumeric(formattedHour, 1)+ "",
                                       16);

      formattedTime = StringUtils.replaceWithFlags(formattedTime, ENCODED_STRINGS[242],
                                       wdHeure.getMinutesString(),
                                       16);

      formattedTime = StringUtils.replaceWithFlags(formattedTime, ENCODED_STRINGS[240],
                                       wdHeure.getSecondsString(),
                                       16);

      formattedTime = StringUtils.replaceWithFlags(formattedTime, ENCODED_STRINGS[236],
                                       wdHeure.getFractionString().substring(0, chiffresFraction),
                                       16);
    }

    return formattedTime;
  }

  /**
   * Extrait d'une date la partie située à la dernière position d'un format
   * dans un masque.
   *
   * @param formatDate la chaine contenant la date.
   * @param reponse le masque dans lequel rechercher le format.
   * @param format le format à rechercher.
   * @return la valeur correspondant au <code>format</code> dans la date.
   */
  public static final String findLastSubstring( String formatDate, String reponse, String format )
  {
    int end = reponse.lastIndexOf( format );

    String res = "";
    if( end != -1 )
    {
      if( end < formatDate.length() )
        if( format.length() + end < formatDate.length() )
          res = formatDate.substring( end, format.length() + end );
        else
          res = formatDate.substring( end, formatDate.length() );
      if( format.compareTo( ENCODED_STRINGS[254] ) == 0 || format.compareTo( ENCODED_STRINGS[253] ) == 0 )
      {
        if( Utilitaire.parseInteger( res ) <= 50 )
          res = ENCODED_STRINGS[252] + res;
        else
          res = ENCODED_STRINGS[255] + res;
      }
    }

    return res;
  }

  /**
   * Détermine si un masque est un masque de date.
   *
   * @param format le masque de format.
   * @return Vrai si le masque est un masque de date, faux sinon.
   */
  public static final boolean isDateMask( String format )
  {
    return !(format.lastIndexOf( ENCODED_STRINGS[264] ) == -1
        && !format.matches( ENCODED_STRINGS[263] )
        && format.lastIndexOf( ENCODED_STRINGS[262] ) == -1
        && !format.matches( ENCODED_STRINGS[261] ))
        && format.indexOf( ENCODED_STRINGS[242] ) != -1
        && (format.indexOf( ENCODED_STRINGS[260] ) != -1 || format.indexOf( ENCODED_STRINGS[265] ) != -1);
  }

  /**
   * Converti l'index d'un jour selon le format Java en index interne.
   *
   * @param index
   *          l'index du jour à vérifier.
   *
   * @return l'index interne du jour.
   */
  public static final byte toWeekdayIndex( int index )
  {
    switch( index )
    {
      case MONDAY :
        return 1;

      case TUESDAY :
        return 2;

      case WEDNESDAY :
        return 3;

      case THURSDAY :
        return 4;

      case FRIDAY :
        return 5;

      case SATURDAY :
        return 6;

      default :
        return 7;
    }
  }

  /**
   * Retire le décalage horaire local (fuseau et heure d'été) d'un nombre de millisecondes.
   *
   * @param millis le nombre de millisecondes.
   * @return le nombre de millisecondes décalé.
   */
  public static final long fromLocalMillis( long millis )
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    int dstOffset = calendar.get(Calendar.DST_OFFSET);
    return millis - (calendar.get(Calendar.ZONE_OFFSET) + dstOffset);
  }

  /**
   * Convertit un nombre de millisecondes exprimé dans le fuseau local vers le fuseau donné.
   *
   * @param millis le nombre de millisecondes.
   * @param zone le fuseau horaire de destination.
   * @return le nombre de millisecondes décalé.
   */
  public static final long fromLocalMillis( long millis, TimeZone zone )
  {
    Calendar localCalendar = Calendar.getInstance();
    Calendar zoneCalendar = Calendar.getInstance(zone);
    zoneCalendar.setTimeInMillis(millis);
    localCalendar.setTimeInMillis(millis);
    int zoneDstOffset = zoneCalendar.get(Calendar.DST_OFFSET);
    int zoneOffset = zoneCalendar.get(Calendar.ZONE_OFFSET) + zoneDstOffset;
    int localDstOffset = localCalendar.get(Calendar.DST_OFFSET);
    return millis - (localCalendar.get(Calendar.ZONE_OFFSET) + localDstOffset - zoneOffset);
  }

  /**
   * Renvoie la date du mois donné avec le jour 31.
   *
   * @param annee l'année.
   * @param mois le mois (de 1 à 12).
   * @return la date de fin du mois.
   */
  public static final WDDate getLastDayOfMonth( int annee, int mois )
  {
    if( mois < 1 || mois > 12 )
    {
      WDErreurManager.raiseError( fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[2] ) );
    }
    WDDate dateRetour = (WDDate) TypeFactory.createType( 24 );
    dateRetour.setAnnee( annee );
    dateRetour.setMois( mois );
    dateRetour.setJour( 31 );
    return dateRetour;
  }

  /**
   * Indique le dernier jour du mois contenant une date donnée.
   *
   * @param start la date dont on souhaite le dernier jour du mois.
   * @return le dernier jour du mois contenant la date donnée.
   */
  public static final WDDate getLastDayOfMonth( WDDate start )
  {
    WDDate dateRetour;
    if( !start.isVariableInterne() )
      dateRetour = (WDDate) start.getClone();
    else
      dateRetour = start;

    dateRetour.setJour( 31 );
    return dateRetour;
  }

  public static final String getCurrentTime()
  {
    return Utilitaire.toTimeString(new Date()).substring(0, 8);
  }

  /**
   * Retourne la durée entre deux dates
   * @param debut la première date
   * @param fin la deuxième date
   * @return la durée au format 'AAAAMMJJ', ou une chaine vide
   */
  public static final String getDurationBetween(WDDate debut, WDDate fin)
  {
    if (!debut.isValid() || !fin.isValid()){
      return "";
    }
    if (fin.opInf(debut)){
      return "";
    }
    int an = fin.getYear() - debut.getYear();
    int mois, jours;

    if (fin.getMonth() >= debut.getMonth())
    {
      mois = (fin.getMonth() - debut.getMonth());
    }
    else
    {
      an--;
      mois = (MONTHS_PER_YEAR - debut.getMonth()) + fin.getMonth();
    }

    if (fin.getDay() >= debut.getDay())
    {
      jours = (fin.getDay() - debut.getDay());
    }
    else
    {
      int m = fin.getMonth() - 1;

      if (m == 0)
      {
        m = MONTHS_PER_YEAR;
      }

      int[] tabJourMois = DAYS_IN_MONTH.clone();

      if (fin.isLeapYear())
      {
        tabJourMois[1] = 29;
      }

      jours = tabJourMois[m-1] - debut.getDay() + fin.getDay();

      if (mois != 0)
        mois--;
      else
      {
        an--;
        mois = 11;
      }
    }

    if (an > 9999 || mois >= MONTHS_PER_YEAR || jours >= 31)
      return "";
    return new StringBuffer(8).append(Utilitaire.formatNumeric(an, 4)).append(Utilitaire.formatNumeric(mois, 2)).append(Utilitaire.formatNumeric(jours, 2)).toString();
  }

  /**
   * Renvoie le fuseau horaire correspondant à un nom, en passant par la table des alias.
   *
   * @param zoneName le nom du fuseau horaire.
   * @return le fuseau horaire, ou <code>null</code> si le nom est <code>null</code>.
   */
  public static final TimeZone getTimeZone( String zoneName )
  {
    if( zoneName == null )
      return null;

    String nom = zoneName.trim();
    int index = nom.toUpperCase().indexOf( ENCODED_STRINGS[1] );
    if( index != -1 )
    {
      nom = new StringBuffer().append( nom.substring( 0, index ) ).append( ENCODED_STRINGS[0] )
          .append( nom.substring( index + ENCODED_STRINGS[1].length(), nom.length() ) ).toString();
    }
    String alias = getZoneAliases().get( nom );
    return TimeZone.getTimeZone( alias == null ? nom : alias );
  }

  /**
   * Renvoie l'index du mois correspond à sa représentation texte.
   *
   * @param month
   *          la représentation texte du mois.
   *
   * @return le n° du mois, si la représentation est invalide en retourne -1.
   */
  public static final int getMonthIndex( String month )
  {
    Integer i = MONTH_BY_NAME.get( month.toUpperCase() );

    return i == null ? -1 : i.intValue();
  }

  /**
   * Renvoie la date du premier janvier de l'année donnée.
   *
   * @param annee l'année.
   * @return le premier jour de l'année.
   */
  public static final WDDate getFirstDayOfYear( int annee )
  {
    WDDate dateRetour = (WDDate) TypeFactory.createType( 24 );
    dateRetour.setAnnee( annee );
    dateRetour.setMois( 1 );
    dateRetour.setJour( 1 );
    return dateRetour;
  }

  public static final String getCurrentDateTime()
  {
    return Utilitaire.toDateTimeString(new Date());
  }

  /**
   * Indique si une date est valide, c'est à dire avec jour,mois et année
   * correctement formatés.
   *
   * @return Vrai si la date spécifiée est au bon format.
   */
  public static final boolean isValidDate( WDDate wdDate )
  {
    String formattedDate = wdDate.getString();
    if( formattedDate.length() != 8 )
      return false;

    return wdDate.isValid();
  }

  /**
   * Renvoie le mois de la date courante.
   *
   * @return le mois courant.
   */
  public static final int getCurrentMonth()
  {
    return new WDDate().getMonth();
  }

  /**
   * Converti l'index d'un mois selon le format WLanguage (commençant à 1) en
   * index interne (commençant à 0)
   *
   * @param index
   *          l'index du mois à vérifier.
   *
   * @return l'index interne du mois.
   */
  public static final int toZeroBased( int index )
  {
    return index - 1;
  }

  /**
   * Renvoie l'index du jour correspond à sa représentation texte.
   *
   * @param weekday
   *          la représentation texte du jour.
   *
   * @return le n° du jour, si la représentation est invalide en retourne -1.
   */
  public static final int getWeekdayIndex( String weekday )
  {
    Integer i = WEEKDAY_BY_NAME.get( weekday.toUpperCase() );

    return i == null ? -1 : i.intValue();
  }

  /**
   * Avance une date de (7 - jour de la semaine) jours.
   *
   * @param start la date de départ.
   *
   * @return la date avancée.
   */
  public static final WDDate getNextWeekStart( WDDate start )
  {
    WDDate dateRetour;
    if( !start.isVariableInterne() )
      dateRetour = (WDDate) start.getClone();
    else
      dateRetour = start;

    int dayOfWeek = dateRetour.getDayOfWeek();
    dateRetour.opIncProp( EWDPropriete.PROP_JOUR, new WDEntier(7 - dayOfWeek));

    return dateRetour;
  }

  /**
   * Recule une date de (jour de la semaine - 1) jours.
   *
   * @param start la date de départ.
   *
   * @return la date reculée.
   */
  public static final WDDate getPreviousWeekStart( WDDate start )
  {
    WDDate dateRetour;
    if (!start.isVariableInterne()) dateRetour = (WDDate) start.getClone();
    else dateRetour = start;

    int dayOfWeek = dateRetour.getDayOfWeek();

    dateRetour.opDecProp( EWDPropriete.PROP_JOUR, new WDEntier (dayOfWeek - 1));
    return dateRetour;
  }

  /**
   * Sert à créer la map contenant les alias des timezones.
   *
   * @return une map contenant les alias.
   */
  private static HashMap<String, String> getZoneAliases()
  {
    if (ZONE_ALIASES == null)
    {
      ZONE_ALIASES = new HashMap<String, String>(175);

      ZONE_ALIASES.put(ENCODED_STRINGS[60], ENCODED_STRINGS[112]);
      ZONE_ALIASES.put(ENCODED_STRINGS[163], ENCODED_STRINGS[112]);

      ZONE_ALIASES.put(ENCODED_STRINGS[216], ENCODED_STRINGS[93]);

      ZONE_ALIASES.put(ENCODED_STRINGS[180], ENCODED_STRINGS[156]);
      ZONE_ALIASES.put(ENCODED_STRINGS[95], ENCODED_STRINGS[156]);
      ZONE_ALIASES.put(ENCODED_STRINGS[175], ENCODED_STRINGS[156]);

      ZONE_ALIASES.put(ENCODED_STRINGS[194], ENCODED_STRINGS[171]);
      ZONE_ALIASES.put(ENCODED_STRINGS[127], ENCODED_STRINGS[30]);
      ZONE_ALIASES.put(ENCODED_STRINGS[227], ENCODED_STRINGS[30]);
      ZONE_ALIASES.put(ENCODED_STRINGS[209], ENCODED_STRINGS[188]);
      ZONE_ALIASES.put(ENCODED_STRINGS[83], ENCODED_STRINGS[188]);
      ZONE_ALIASES.put(ENCODED_STRINGS[167], ENCODED_STRINGS[188]);
      ZONE_ALIASES.put(ENCODED_STRINGS[234], ENCODED_STRINGS[188]);
      ZONE_ALIASES.put(ENCODED_STRINGS[97], ENCODED_STRINGS[91]);
      ZONE_ALIASES.put(ENCODED_STRINGS[64], ENCODED_STRINGS[91]);
      ZONE_ALIASES.put(ENCODED_STRINGS[98], ENCODED_STRINGS[123]);
      ZONE_ALIASES.put(ENCODED_STRINGS[118], ENCODED_STRINGS[123]);
      ZONE_ALIASES.put(ENCODED_STRINGS[185], ENCODED_STRINGS[24]);
      ZONE_ALIASES.put(ENCODED_STRINGS[187], ENCODED_STRINGS[157]);
      ZONE_ALIASES.put(ENCODED_STRINGS[176], ENCODED_STRINGS[157]);
      ZONE_ALIASES.put(ENCODED_STRINGS[109], ENCODED_STRINGS[123]);
      ZONE_ALIASES.put(ENCODED_STRINGS[137], ENCODED_STRINGS[123]);
      ZONE_ALIASES.put(ENCODED_STRINGS[70], ENCODED_STRINGS[222]);
      ZONE_ALIASES.put(ENCODED_STRINGS[76], ENCODED_STRINGS[222]);
      ZONE_ALIASES.put(ENCODED_STRINGS[195], ENCODED_STRINGS[67]);
      ZONE_ALIASES.put(ENCODED_STRINGS[61], ENCODED_STRINGS[67]);
      ZONE_ALIASES.put(ENCODED_STRINGS[96], ENCODED_STRINGS[108]);
      ZONE_ALIASES.put(ENCODED_STRINGS[198], ENCODED_STRINGS[108]);
      ZONE_ALIASES.put(ENCODED_STRINGS[101], ENCODED_STRINGS[177]);
      ZONE_ALIASES.put(ENCODED_STRINGS[143], ENCODED_STRINGS[219]);
      ZONE_ALIASES.put(ENCODED_STRINGS[107], ENCODED_STRINGS[85]);
      ZONE_ALIASES.put(ENCODED_STRINGS[90], ENCODED_STRINGS[85]);
      ZONE_ALIASES.put(ENCODED_STRINGS[52], ENCODED_STRINGS[190]);
      ZONE_ALIASES.put(ENCODED_STRINGS[152], ENCODED_STRINGS[190]);
      ZONE_ALIASES.put(ENCODED_STRINGS[86], ENCODED_STRINGS[190]);
      ZONE_ALIASES.put(ENCODED_STRINGS[136], ENCODED_STRINGS[113]);
      ZONE_ALIASES.put(ENCODED_STRINGS[169], ENCODED_STRINGS[113]);
      ZONE_ALIASES.put(ENCODED_STRINGS[35], ENCODED_STRINGS[154]);
      ZONE_ALIASES.put(ENCODED_STRINGS[63], ENCODED_STRINGS[154]);
      ZONE_ALIASES.put(ENCODED_STRINGS[116], ENCODED_STRINGS[201]);
      ZONE_ALIASES.put(ENCODED_STRINGS[231], ENCODED_STRINGS[201]);
      ZONE_ALIASES.put(ENCODED_STRINGS[89], ENCODED_STRINGS[213]);
      ZONE_ALIASES.put(ENCODED_STRINGS[65], ENCODED_STRINGS[213]);
      ZONE_ALIASES.put(ENCODED_STRINGS[202], ENCODED_STRINGS[80]);
      ZONE_ALIASES.put(ENCODED_STRINGS[133], ENCODED_STRINGS[80]);
      ZONE_ALIASES.put(ENCODED_STRINGS[58], ENCODED_STRINGS[81]);
      ZONE_ALIASES.put(ENCODED_STRINGS[102], ENCODED_STRINGS[66]);
      ZONE_ALIASES.put(ENCODED_STRINGS[22], ENCODED_STRINGS[66]);
      ZONE_ALIASES.put(ENCODED_STRINGS[104], ENCODED_STRINGS[77]);
      ZONE_ALIASES.put(ENCODED_STRINGS[74], ENCODED_STRINGS[77]);
      ZONE_ALIASES.put(ENCODED_STRINGS[150], ENCODED_STRINGS[77]);
      ZONE_ALIASES.put(ENCODED_STRINGS[71], ENCODED_STRINGS[77]);
      ZONE_ALIASES.put(ENCODED_STRINGS[125], ENCODED_STRINGS[17]);
      ZONE_ALIASES.put(ENCODED_STRINGS[27], ENCODED_STRINGS[17]);
      ZONE_ALIASES.put(ENCODED_STRINGS[205], ENCODED_STRINGS[144]);
      ZONE_ALIASES.put(ENCODED_STRINGS[82], ENCODED_STRINGS[144]);
      ZONE_ALIASES.put(ENCODED_STRINGS[199], ENCODED_STRINGS[229]);
      ZONE_ALIASES.put(ENCODED_STRINGS[37], ENCODED_STRINGS[139]);
      ZONE_ALIASES.put(ENCODED_STRINGS[181], ENCODED_STRINGS[139]);
      ZONE_ALIASES.put(ENCODED_STRINGS[189], ENCODED_STRINGS[229]);
      ZONE_ALIASES.put(ENCODED_STRINGS[203], ENCODED_STRINGS[229]);
      ZONE_ALIASES.put(ENCODED_STRINGS[51], ENCODED_STRINGS[191]);
      ZONE_ALIASES.put(ENCODED_STRINGS[36], ENCODED_STRINGS[191]);
      ZONE_ALIASES.put(ENCODED_STRINGS[182], ENCODED_STRINGS[25]);
      ZONE_ALIASES.put(ENCODED_STRINGS[145], ENCODED_STRINGS[25]);
      ZONE_ALIASES.put(ENCODED_STRINGS[164], ENCODED_STRINGS[131]);
      ZONE_ALIASES.put(ENCODED_STRINGS[15], ENCODED_STRINGS[131]);
      ZONE_ALIASES.put(ENCODED_STRINGS[224], ENCODED_STRINGS[50]);
      ZONE_ALIASES.put(ENCODED_STRINGS[119], ENCODED_STRINGS[50]);
      ZONE_ALIASES.put(ENCODED_STRINGS[207], ENCODED_STRINGS[158]);
      ZONE_ALIASES.put(ENCODED_STRINGS[38], ENCODED_STRINGS[158]);
      ZONE_ALIASES.put(ENCODED_STRINGS[225], ENCODED_STRINGS[128]);
      ZONE_ALIASES.put(ENCODED_STRINGS[16], ENCODED_STRINGS[42]);
      ZONE_ALIASES.put(ENCODED_STRINGS[197], ENCODED_STRINGS[42]);
      ZONE_ALIASES.put(ENCODED_STRINGS[130], ENCODED_STRINGS[162]);
      ZONE_ALIASES.put(ENCODED_STRINGS[100], ENCODED_STRINGS[42]);
      ZONE_ALIASES.put(ENCODED_STRINGS[148], ENCODED_STRINGS[42]);
      ZONE_ALIASES.put(ENCODED_STRINGS[111], ENCODED_STRINGS[193]);
      ZONE_ALIASES.put(ENCODED_STRINGS[178], ENCODED_STRINGS[92]);
      ZONE_ALIASES.put(ENCODED_STRINGS[151], ENCODED_STRINGS[92]);
      ZONE_ALIASES.put(ENCODED_STRINGS[186], ENCODED_STRINGS[212]);
      ZONE_ALIASES.put(ENCODED_STRINGS[132], ENCODED_STRINGS[212]);
      ZONE_ALIASES.put(ENCODED_STRINGS[34], ENCODED_STRINGS[41]);
      ZONE_ALIASES.put(ENCODED_STRINGS[75], ENCODED_STRINGS[41]);
      ZONE_ALIASES.put(ENCODED_STRINGS[221], ENCODED_STRINGS[72]);
      ZONE_ALIASES.put(ENCODED_STRINGS[215], ENCODED_STRINGS[72]);
      ZONE_ALIASES.put(ENCODED_STRINGS[32], ENCODED_STRINGS[68]);
      ZONE_ALIASES.put(ENCODED_STRINGS[115], ENCODED_STRINGS[68]);
      ZONE_ALIASES.put(ENCODED_STRINGS[43], ENCODED_STRINGS[29]);
      ZONE_ALIASES.put(ENCODED_STRINGS[57], ENCODED_STRINGS[29]);
      ZONE_ALIASES.put(ENCODED_STRINGS[232], ENCODED_STRINGS[174]);
      ZONE_ALIASES.put(ENCODED_STRINGS[166], ENCODED_STRINGS[174]);
      ZONE_ALIASES.put(ENCODED_STRINGS[54], ENCODED_STRINGS[99]);
      ZONE_ALIASES.put(ENCODED_STRINGS[20], ENCODED_STRINGS[99]);
      ZONE_ALIASES.put(ENCODED_STRINGS[138], ENCODED_STRINGS[206]);
      ZONE_ALIASES.put(ENCODED_STRINGS[59], ENCODED_STRINGS[206]);
      ZONE_ALIASES.put(ENCODED_STRINGS[168], ENCODED_STRINGS[146]);
      ZONE_ALIASES.put(ENCODED_STRINGS[210], ENCODED_STRINGS[146]);
      ZONE_ALIASES.put(ENCODED_STRINGS[88], ENCODED_STRINGS[69]);
      ZONE_ALIASES.put(ENCODED_STRINGS[124], ENCODED_STRINGS[69]);
      ZONE_ALIASES.put(ENCODED_STRINGS[196], ENCODED_STRINGS[146]);
      ZONE_ALIASES.put(ENCODED_STRINGS[26], ENCODED_STRINGS[159]);
      ZONE_ALIASES.put(ENCODED_STRINGS[46], ENCODED_STRINGS[159]);
      ZONE_ALIASES.put(ENCODED_STRINGS[153], ENCODED_STRINGS[200]);
      ZONE_ALIASES.put(ENCODED_STRINGS[173], ENCODED_STRINGS[200]);
      ZONE_ALIASES.put(ENCODED_STRINGS[172], ENCODED_STRINGS[223]);
      ZONE_ALIASES.put(ENCODED_STRINGS[204], ENCODED_STRINGS[223]);
      ZONE_ALIASES.put(ENCODED_STRINGS[126], ENCODED_STRINGS[110]);
      ZONE_ALIASES.put(ENCODED_STRINGS[134], ENCODED_STRINGS[110]);
      ZONE_ALIASES.put(ENCODED_STRINGS[208], ENCODED_STRINGS[78]);
      ZONE_ALIASES.put(ENCODED_STRINGS[106], ENCODED_STRINGS[78]);
      ZONE_ALIASES.put(ENCODED_STRINGS[21], ENCODED_STRINGS[114]);
      ZONE_ALIASES.put(ENCODED_STRINGS[122], ENCODED_STRINGS[114]);
      ZONE_ALIASES.put(ENCODED_STRINGS[31], ENCODED_STRINGS[220]);
      ZONE_ALIASES.put(ENCODED_STRINGS[226], ENCODED_STRINGS[220]);
      ZONE_ALIASES.put(ENCODED_STRINGS[56], ENCODED_STRINGS[84]);
      ZONE_ALIASES.put(ENCODED_STRINGS[19], ENCODED_STRINGS[103]);
      ZONE_ALIASES.put(ENCODED_STRINGS[230], ENCODED_STRINGS[103]);
      ZONE_ALIASES.put(ENCODED_STRINGS[170], ENCODED_STRINGS[48]);
      ZONE_ALIASES.put(ENCODED_STRINGS[39], ENCODED_STRINGS[48]);
      ZONE_ALIASES.put(ENCODED_STRINGS[129], ENCODED_STRINGS[73]);
      ZONE_ALIASES.put(ENCODED_STRINGS[179], ENCODED_STRINGS[73]);
      ZONE_ALIASES.put(ENCODED_STRINGS[53], ENCODED_STRINGS[49]);
      ZONE_ALIASES.put(ENCODED_STRINGS[165], ENCODED_STRINGS[49]);
      ZONE_ALIASES.put(ENCODED_STRINGS[141], ENCODED_STRINGS[149]);
      ZONE_ALIASES.put(ENCODED_STRINGS[160], ENCODED_STRINGS[149]);
      ZONE_ALIASES.put(ENCODED_STRINGS[47], ENCODED_STRINGS[183]);
      ZONE_ALIASES.put(ENCODED_STRINGS[40], ENCODED_STRINGS[183]);
      ZONE_ALIASES.put(ENCODED_STRINGS[142], ENCODED_STRINGS[94]);
      ZONE_ALIASES.put(ENCODED_STRINGS[55], ENCODED_STRINGS[94]);
      ZONE_ALIASES.put(ENCODED_STRINGS[211], ENCODED_STRINGS[192]);
      ZONE_ALIASES.put(ENCODED_STRINGS[155], ENCODED_STRINGS[192]);
      ZONE_ALIASES.put(ENCODED_STRINGS[140], ENCODED_STRINGS[79]);
      ZONE_ALIASES.put(ENCODED_STRINGS[62], ENCODED_STRINGS[79]);
      ZONE_ALIASES.put(ENCODED_STRINGS[87], ENCODED_STRINGS[214]);
      ZONE_ALIASES.put(ENCODED_STRINGS[18], ENCODED_STRINGS[214]);
      ZONE_ALIASES.put(ENCODED_STRINGS[105], ENCODED_STRINGS[233]);
      ZONE_ALIASES.put(ENCODED_STRINGS[23], ENCODED_STRINGS[121]);
      ZONE_ALIASES.put(ENCODED_STRINGS[120], ENCODED_STRINGS[121]);
      ZONE_ALIASES.put(ENCODED_STRINGS[217], ENCODED_STRINGS[235]);
      ZONE_ALIASES.put(ENCODED_STRINGS[135], ENCODED_STRINGS[235]);
      ZONE_ALIASES.put(ENCODED_STRINGS[45], ENCODED_STRINGS[28]);
      ZONE_ALIASES.put(ENCODED_STRINGS[147], ENCODED_STRINGS[117]);
      ZONE_ALIASES.put(ENCODED_STRINGS[184], ENCODED_STRINGS[117]);
      ZONE_ALIASES.put(ENCODED_STRINGS[161], ENCODED_STRINGS[218]);
      ZONE_ALIASES.put(ENCODED_STRINGS[33], ENCODED_STRINGS[218]);
      ZONE_ALIASES.put(ENCODED_STRINGS[145], ENCODED_STRINGS[182]);
      ZONE_ALIASES.put(ENCODED_STRINGS[228], ENCODED_STRINGS[182]);
      ZONE_ALIASES.put(ENCODED_STRINGS[44], ENCODED_STRINGS[182]);

    }
    return ZONE_ALIASES;
  }

  /**
   * Calcul la date de pâques d'une année.
   *
   * @return un tableau contenant l'année, le mois et le jour, ou
   *         <code>null</code> si l'année n'est pas supportée.
   */
  private static short[] computeEaster(int y)
  {
    if( y <= 1583 || y > 9999) return null;

    int a, b, c, d, f, m, q ,n, r;
    a = (y % 19)+1;
    b = (y / 100)+1;
    c = ((b*3) / 4)-12;
    d = ((b*8+5) / 25)-5;
    m = ((y*5) / 4)-c-10;
    n = ((11*a+20+d-c) % 30);
    if (n == 25 && a > 11 || n == 24)
      n++;
    f = 44-n;
    if (f<21)
      f = f+30;
    q = f+7-((f+m) % 7);
    if (q>31){
      r = 4;
      q = q-31;
    }
    else {
      r = 3;
    }
    short[] res = new short[3];
    res[0] = (short) y;
    res[1] = (short) r;
    res[2] = (short) q;
    return res;

  }

  /**
   * Renvoie l'année de la date courante.
   *
   * @return l'année courante.
   */
  public static final int getCurrentYear()
  {
    return new WDDate().getYear();
  }

  /**
   * Indique l'index du premier jour du mois contenant une date donnée.
   *
   * @param start la date dont on souhaite l'index du premier jour du mois.
   * @return le premier jour du mois contenant la date donnée.
   */
  public static final WDDate getFirstDayOfMonth( WDDate start )
  {
    WDDate dateRetour;
    if( !start.isVariableInterne() )
      dateRetour = (WDDate) start.getClone();
    else
      dateRetour = start;

    dateRetour.setJour( 1 );

    return dateRetour;
  }

  /**
   * Indique le label court du jour passé en paramètre (version <b>WLangage</b>).
   *
   * @param day le jour à récupérer.
   * @return le label court du jour passé en paramètre.
   */
  public static final String getShortDayName( int day )
  {
    String weekday = getDayName(day);

    if( weekday.length() > 3 )
      return weekday.substring( 0, 3 ) +"";
    return weekday;
  }

  /**
   * Converti l'index d'un jour selon le format interne en index Java.
   *
   * @param index
   *          l'index du jour à vérifier.
   *
   * @return l'index Java du jour.
   */
  public static final int toJavaWeekday( int index )
  {
    switch( index )
    {
      case SUNDAY :
        return MONDAY;

      case MONDAY :
        return TUESDAY;

      case TUESDAY :
        return WEDNESDAY;

      case WEDNESDAY :
        return THURSDAY;

      case THURSDAY :
        return FRIDAY;

      case FRIDAY :
        return SATURDAY;

      case SATURDAY :
        return SUNDAY;

      default :
        return SUNDAY;
    }
  }

  /**
   * Indique le label complet du mois passé en paramètre (version <b>WLangage</b>).
   *
   * @param month le mois à récupérer.
   * @return le label complet du mois passé en paramètre.
   */
  public static final String getMonthName( int month )
  {
    String tabMois = fr.pcsoft.wdjava.core.application.WDProjet.getInstance( ).getMoisAnnee( );

    String[] tab = null;
    if( tabMois != null )
      tab = StringUtils.split( tabMois );

    switch( month )
    {
      case JANUARY :
        return (tab == null || tab.length < 1) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[11] ) : tab[0];

      case FEBRUARY :
        return (tab == null || tab.length < 2) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[9] ) : tab[1];

      case MARCH :
        return (tab == null || tab.length < 3) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[8] ) : tab[2];

      case APRIL :
        return (tab == null || tab.length < 4) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[3] ) : tab[3];

      case MAY :
        return (tab == null || tab.length < 5) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[4] ) : tab[4];

      case JUNE :
        return (tab == null || tab.length < 6) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[14] ) : tab[5];

      case 7 :
        return (tab == null || tab.length < 7) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[13] ) : tab[6];

      case AUGUST :
        return (tab == null || tab.length < 8) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[12] ) : tab[7];

      case SEPTEMBER :
        return (tab == null || tab.length < 9) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[6] ) : tab[8];

      case OCTOBER :
        return (tab == null || tab.length < 10) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[5] ) : tab[9];

      case NOVEMBER :
        return (tab == null || tab.length < 11) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[7] ) : tab[10];

      case 12 :
        return (tab == null || tab.length < 12) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[10] ) : tab[11];

      default :
        return "";
    }
  }

  /**
   * Converti l'index d'un mois selon le format interne ((commençant à 0) en
   * index WLanguage (commençant à 1)
   *
   * @param index
   *          l'index du mois à vérifier.
   *
   * @return l'index WLanguage du mois.
   */
  public static final int getNextIndex( int index )
  {
    return index + 1;
  }

  /**
   * Indique le label court du mois passé en paramètre (version <b>WLangage</b>).
   *
   * @param month le mois à récupérer.
   * @return le label court du mois passé en paramètre.
   */
  public static final String getShortMonthName( int month )
  {
    String monthName = getMonthName(month);

    if (WDProjet.getInstance().getLangueCourante() == 5 && ( month == JUNE || month == 7 ))
    {
      if( monthName.length() > 4 )
        monthName = monthName.substring( 0, 4 ) +"";
    }
    else if( monthName.length() > 3 )
    {
      monthName = monthName.substring( 0, 3 ) +"";
    }

    return monthName;
  }

  /**
   * Indique l'initial du jour passé en paramètre.
   *
   * @param day le jour à récupérer.
   * @return l'initial du jour passé en paramètre.
   */
  public static final String getWeekdayInitial( int day )
  {
    String weekday = getDayName(day);

    if( weekday.length() > 1 )
      return weekday.substring( 0, 1 );
    return weekday;
  }

  /**
   * Indique le label complet du jour de la semaine passé en paramètre (version <b>WLangage</b>).
   *
   * @param day le jour à récupérer.
   * @return le label complet du jour de la semaine passé en paramètre.
   */
  public static final String getDayName( int day )
  {
    String tabJourSem = fr.pcsoft.wdjava.core.application.WDProjet.getInstance( ).getJourSemaine( );

    String[] tab = null;

    if( tabJourSem != null )
      tab = StringUtils.split( tabJourSem );

    switch( day )
    {
      case SUNDAY :
        return (tab == null || tab.length < 1) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[246] ) : tab[0];

      case MONDAY :
        return (tab == null || tab.length < 2) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[249] ) : tab[1];

      case TUESDAY :
        return (tab == null || tab.length < 3) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[247] ) : tab[2];

      case WEDNESDAY :
        return (tab == null || tab.length < 4) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[248] ) : tab[3];

      case THURSDAY :
        return (tab == null || tab.length < 5) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[251] ) : tab[4];

      case FRIDAY :
        return (tab == null || tab.length < 6) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[250] ) : tab[5];

      case SATURDAY :
        return (tab == null || tab.length < 7) ? fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage( ENCODED_STRINGS[245] ) : tab[6];

      default :
        return "";
    }
  }

  private static String decodeString(char[] charArray)
  {
    int length = charArray.length;
    int cur;
    char c;
    for (int i = 0; length > i; i++)
    {
      c = charArray[i];
      switch (i%5)
      {
        case 0 : { cur = 0x27; break; }
        case 1 : { cur = 0x51; break; }
        case 2 : { cur = 0x42; break; }
        case 3 : { cur = 0x64; break; }
        default: { cur = 0x24; break; }
      }
      charArray[i] = (char)(cur^c);
    }
    return new String( charArray ).intern();
  }

  private static char[] toCharArrayXor( String chaine )
  {
    char[] chars = chaine.toCharArray();

    if( chars.length < 2 )
      chars[0] ^= '$';
    return chars;
  }

}
