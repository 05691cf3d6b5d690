package fr.pcsoft.wdjava.core.types;

import java.time.LocalTime;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A time of day, written "HHMMSSmmm" as text (hours 0-23, milliseconds last); an empty time is "".
 * As a number it is the count of milliseconds since midnight, so that two times subtract.
 * The parts read as texts padded with zeros, as masks show them.
 */
public class WDHeure extends WDOperande implements WDValeurTypee
{
	/**
	 * Both markers are compared without regard to case in setAmPm.
	 */
	public static final String AM = "AM";
	public static final String PM = "PM";

	private int heure, minute, seconde, milli;
	private boolean vide;

	/** Now. */
	public WDHeure()
	{
		LocalTime t = LocalTime.now();
		heure = t.getHour();
		minute = t.getMinute();
		seconde = t.getSecond();
		// getNano counts nanoseconds, so dividing by 1,000,000 gives milliseconds from 0 to 999.
		milli = t.getNano() / 1000000;
	}

	/** The time written "HHMMSS" or "HHMMSSmmm" (an empty text gives an empty time). */
	public WDHeure(String valeur)
	{
		setValeur(valeur);
	}

	public String getHour()
	{
		return WDDate.pad(heure, 2);
	}

	public String getMinute()
	{
		return WDDate.pad(minute, 2);
	}

	public String getSecond()
	{
		return WDDate.pad(seconde, 2);
	}

	public String getMillisecond()
	{
		return WDDate.pad(milli, 3);
	}

	public String getMinutesString()
	{
		return getMinute();
	}

	public String getSecondsString()
	{
		return getSecond();
	}

	/** The fraction of the second, milliseconds on 3 digits (cut it for tenths or hundredths). */
	public String getFractionString()
	{
		return getMillisecond();
	}

	/** "AM" before noon, "PM" after. */
	public String getAmPm()
	{
		return heure < 12 ? AM : PM;
	}

	/** Sets the hour as 0-23, or as 1-12 before {@link #setAmPm} says which half of the day. */
	public void setHour(int heure)
	{
		this.heure = heure;
		vide = false;
	}

	/** Reads the hour set as 1-12 in the given half of the day. */
	public void setAmPm(String amPm)
	{
		// 12 AM is midnight, so it becomes 0. A PM hour from 1 to 11 gains 12, and 12 PM stays 12.
		// A second call with PM adds nothing more, because the hour is then already 12 or more.
		if (AM.equalsIgnoreCase(amPm) && heure == 12)
		{
			heure = 0;
		}
		else if (PM.equalsIgnoreCase(amPm) && heure < 12)
		{
			heure += 12;
		}
	}

	public void setMinute(int minute)
	{
		this.minute = minute;
		vide = false;
	}

	public void setSecond(int seconde)
	{
		this.seconde = seconde;
		vide = false;
	}

	public void setMillisecond(int milli)
	{
		this.milli = milli;
		vide = false;
	}

	@Override
	public String getString()
	{
		// An empty time gives "" although its fields hold zeros.
		return vide ? "" : getHour() + getMinute() + getSecond() + getMillisecond();
	}

	@Override
	public String getHeure()
	{
		return getString();
	}

	@Override
	public long getLong()
	{
		// 60L makes the sum long. Example: 01:02:03.004 gives ((1*60+2)*60+3)*1000+4 = 3723004.
		return ((heure * 60L + minute) * 60 + seconde) * 1000 + milli;
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public boolean isHeure()
	{
		return true;
	}

	@Override
	public boolean isNull()
	{
		return vide;
	}

	@Override
	public String getNomType()
	{
		return "Heure";
	}

	@Override
	public int getTypeVar()
	{
		return 25;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur == null ? "" : valeur.getHeure());
	}

	@Override
	public void setValeur(String valeur)
	{
		// Separators are dropped, so "14:30" reads like "1430".
		String c = valeur == null ? "" : valeur.replaceAll("[^0-9]", "");
		// Fewer than 4 digits (no hour and minute) counts as empty; the fields are still parsed,
		// as zeros.
		vide = c.length() < 4;
		// Missing digits are zeros and digits past the ninth are dropped: "1430" becomes
		// "143000000", which is 14:30:00.000.
		c = (c + "000000000").substring(0, 9);
		heure = Integer.parseInt(c.substring(0, 2));
		minute = Integer.parseInt(c.substring(2, 4));
		seconde = Integer.parseInt(c.substring(4, 6));
		milli = Integer.parseInt(c.substring(6, 9));
	}

	@Override
	public void razVariable()
	{
		setValeur("");
	}
}
