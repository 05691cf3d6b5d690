/*
 * Keeps a date and a time as two part objects, a WDDate and a WDHeure, built once and afterwards
 * only overwritten. Text input is reduced to its digits and split: the first eight go to the date
 * and the rest to the time. Its number is the epoch millisecond of the pair in the device's time
 * zone, and it reads as empty whenever its date part does.
 */
package fr.pcsoft.wdjava.core.types;

import java.time.LocalDateTime;
import java.time.ZoneId;

import fr.pcsoft.wdjava.core.WDObjet;

/** A date and time, written "YYYYMMDDHHMMSSmmm" as text: a date part and a time part. */
public class WDDateHeure extends WDOperande implements WDValeurTypee
{
	/**
	 * Final: getPartieDate and getPartieHeure hand out these same objects, so changes made through
	 * them change this value.
	 */
	private final WDDate date;
	private final WDHeure heure;

	/** Now. */
	public WDDateHeure()
	{
		date = new WDDate();
		heure = new WDHeure();
	}

	public WDDate getPartieDate()
	{
		return date;
	}

	public WDHeure getPartieHeure()
	{
		return heure;
	}

	/** The instant in milliseconds since 1970-01-01 UTC, the date and time read in the device's zone. */
	public long getTimeInMillis()
	{
		// Needs a date part that exists in the calendar, or LocalDateTime.of throws
		// DateTimeException. The time part's number is added as milliseconds since midnight:
		// 3,600,000 adds one hour.
		LocalDateTime t = LocalDateTime.of(date.getYear(), date.getMonth(), date.getDay(), 0, 0)
			.plusNanos(heure.getLong() * 1000000L);
		return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	@Override
	public String getString()
	{
		// An empty date hides the time too, so a reset value reads as "".
		return date.isNull() ? "" : date.getString() + heure.getString();
	}

	@Override
	public String getDateHeure()
	{
		return getString();
	}

	@Override
	public String getDate()
	{
		return date.getString();
	}

	@Override
	public String getHeure()
	{
		return heure.getString();
	}

	@Override
	public long getLong()
	{
		return getTimeInMillis();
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
		return date.isNull();
	}

	@Override
	public String getNomType()
	{
		return "DateHeure";
	}

	@Override
	public int getTypeVar()
	{
		return 26;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur == null ? "" : valeur.getDateHeure());
	}

	@Override
	public void setValeur(String valeur)
	{
		// With 14 digits, the first 8 go to the date and the last 6 to the time. With exactly 8
		// digits the time becomes "000000". With fewer than 8 digits the date becomes empty.
		String c = valeur == null ? "" : valeur.replaceAll("[^0-9]", "");
		date.setValeur(c.length() >= 8 ? c.substring(0, 8) : "");
		heure.setValeur(c.length() > 8 ? c.substring(8) : "000000");
	}

	@Override
	public void razVariable()
	{
		setValeur("");
	}
}
