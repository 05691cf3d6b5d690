package fr.pcsoft.wdjava.core.types;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.YearMonth;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.StringUtils;

/**
 * A date value, written "YYYYMMDD" as text; an empty date is "". As a number it is the count of days
 * since 1970-01-01, so that two dates subtract into days.
 */
public class WDDate extends WDOperande implements WDValeurTypee
{
	/**
	 * All three fields are 0 for an empty date, and getString and isNull rely on this.
	 */
	private int annee, mois, jour;

	/** Today. */
	public WDDate()
	{
		LocalDate d = LocalDate.now();
		annee = d.getYear();
		mois = d.getMonthValue();
		jour = d.getDayOfMonth();
	}

	/** The date written "YYYYMMDD" (an empty text gives an empty date). */
	public WDDate(String valeur)
	{
		setValeur(valeur);
	}

	public int getYear()
	{
		return annee;
	}

	public int getMonth()
	{
		return mois;
	}

	public int getDay()
	{
		return jour;
	}

	public String getYearString()
	{
		return pad(annee, 4);
	}

	public String getMonthString()
	{
		return pad(mois, 2);
	}

	public String getDayString()
	{
		return pad(jour, 2);
	}

	public void setYear(int annee)
	{
		this.annee = annee;
		borner();
	}

	public void setMonth(int mois)
	{
		this.mois = mois;
		borner();
	}

	public void setDay(int jour)
	{
		this.jour = jour;
		borner();
	}

	public void setAnnee(int annee)
	{
		setYear(annee);
	}

	public void setMois(int mois)
	{
		setMonth(mois);
	}

	/** Sets the day; a day beyond the month's end gives the month's last day. */
	public void setJour(int jour)
	{
		setDay(jour);
	}

	/** True when the date exists in the calendar. */
	public boolean isValid()
	{
		try
		{
			LocalDate.of(annee, mois, jour);
			return true;
		}
		catch (DateTimeException e)
		{
			return false;
		}
	}

	/** Whether the date is valid; with 'corriger', an invalid date becomes today. */
	public boolean verify(boolean corriger)
	{
		boolean valide = isValid();
		if (!valide && corriger)
		{
			setValeur(new WDDate());
		}
		return valide;
	}

	public boolean isLeapYear()
	{
		return YearMonth.of(annee, 1).isLeapYear();
	}

	/** The day of the week, Monday = 1 to Sunday = 7. */
	public int getDayOfWeek()
	{
		return LocalDate.of(annee, mois, jour).getDayOfWeek().getValue();
	}

	/** The name of the day, as the project names days. */
	public String getDayName()
	{
		// getDayOfWeek gives Monday = 1 through Sunday = 7, so % 7 maps Sunday to 0, the first
		// name in the Sunday-first list.
		return StringUtils.split(WDProjet.getInstance().getJourSemaine())[getDayOfWeek() % 7];
	}

	public String getShortDayName()
	{
		return court(getDayName());
	}

	/** The name of the month, as the project names months. */
	public String getMonthName()
	{
		// mois is 1-12, so mois - 1 indexes the comma-separated list.
		return StringUtils.split(WDProjet.getInstance().getMoisAnnee())[mois - 1];
	}

	public String getShortMonthName()
	{
		return court(getMonthName());
	}

	/** A value created by the runtime for a computation (false: this one may be a variable's). */
	public boolean isVariableInterne()
	{
		return false;
	}

	public WDObjet getClone()
	{
		// This is built from "" rather than the no-argument constructor, so the clock is not read
		// before the fields are overwritten.
		WDDate d = new WDDate("");
		d.annee = annee;
		d.mois = mois;
		d.jour = jour;
		return d;
	}

	/** Adds to a part of the date (the day: PROP_JOUR). */
	public void opIncProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_JOUR)
		{
			// Going through LocalDate carries across months and years: 20240131 plus 1 day gives
			// 20240201.
			fixer(LocalDate.of(annee, mois, jour).plusDays(valeur.getLong()));
		}
	}

	public void opDecProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_JOUR)
		{
			fixer(LocalDate.of(annee, mois, jour).minusDays(valeur.getLong()));
		}
	}

	public boolean opInf(WDDate autre)
	{
		// This works as a text comparison because the form is fixed-width YYYYMMDD. An empty date,
		// "", sorts before every other date.
		return getString().compareTo(autre.getString()) < 0;
	}

	@Override
	public String getString()
	{
		return annee == 0 && mois == 0 && jour == 0 ? "" : getYearString() + getMonthString() + getDayString();
	}

	@Override
	public String getDate()
	{
		return getString();
	}

	@Override
	public long getLong()
	{
		// 19700102 gives 1 and 19691231 gives -1. An invalid or empty date gives 0.
		return isValid() ? LocalDate.of(annee, mois, jour).toEpochDay() : 0;
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public boolean isDate()
	{
		return true;
	}

	@Override
	public boolean isNull()
	{
		return getString().isEmpty();
	}

	@Override
	public String getNomType()
	{
		return "Date";
	}

	@Override
	public int getTypeVar()
	{
		return 24;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur instanceof WDDate)
		{
			WDDate d = (WDDate) valeur;
			annee = d.annee;
			mois = d.mois;
			jour = d.jour;
		}
		else
		{
			setValeur(valeur == null ? "" : valeur.getDate());
		}
	}

	@Override
	public void setValeur(String valeur)
	{
		// Non-digits are stripped, so "2024-03-15" gives "20240315". Fewer than 8 digits make an
		// empty date, and digits after the eighth are ignored.
		String c = valeur == null ? "" : valeur.replaceAll("[^0-9]", "");
		if (c.length() < 8)
		{
			annee = mois = jour = 0;
			return;
		}
		annee = Integer.parseInt(c.substring(0, 4));
		mois = Integer.parseInt(c.substring(4, 6));
		jour = Integer.parseInt(c.substring(6, 8));
	}

	@Override
	public void razVariable()
	{
		annee = mois = jour = 0;
	}

	private void fixer(LocalDate d)
	{
		annee = d.getYear();
		mois = d.getMonthValue();
		jour = d.getDayOfMonth();
	}

	private void borner()
	{
		// Only days above 28 in a valid month are clamped. For example, 31 in 2023-02 becomes 28,
		// and 31 in 2024-02 becomes 29.
		if (annee > 0 && mois >= 1 && mois <= 12 && jour > 28)
		{
			jour = Math.min(jour, YearMonth.of(annee, mois).lengthOfMonth());
		}
	}

	private static String court(String nom)
	{
		return nom.length() <= 3 ? nom : nom.substring(0, 3);
	}

	static String pad(int valeur, int chiffres)
	{
		// pad(5, 2) gives "05", and a value already wider than 'chiffres' is kept whole.
		StringBuilder sb = new StringBuilder(Integer.toString(valeur));
		while (sb.length() < chiffres)
		{
			sb.insert(0, '0');
		}
		return sb.toString();
	}
}
