package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.DateUtils;

/**
 * A signed duration in milliseconds. Its parts (days, hours 0-23, minutes, seconds, fractions) carry
 * the duration's sign.
 */
public class WDDuree extends WDOperande implements WDValeurTypee
{
	private long millis;

	public WDDuree(long millis)
	{
		this.millis = millis;
	}

	public boolean isNegative()
	{
		return millis < 0;
	}

	public int getDays()
	{
		// Integer division truncates toward zero, so every part keeps the duration's sign. For
		// example, -90000 ms gives 0 days, minutes -1 and seconds -30.
		return (int) (millis / DateUtils.MILLIS_PER_DAY);
	}

	public int getHours()
	{
		// 90000000 ms (25 h) gives 1 day and 1 hour.
		return (int) (millis / DateUtils.MILLIS_PER_HOUR % 24);
	}

	public int getMinutes()
	{
		return (int) (millis / DateUtils.MILLIS_PER_MINUTE % 60);
	}

	public int getSeconds()
	{
		return (int) (millis / DateUtils.MILLIS_PER_SECOND % 60);
	}

	/** The milliseconds of the last second, 0-999. */
	public int getMillis()
	{
		return (int) (millis % 1000);
	}

	/** The hundredths of the last second, 0-99. */
	public int getHundredths()
	{
		return getMillis() / 10;
	}

	/** The tenths of the last second, 0-9. */
	public int getTenths()
	{
		return getMillis() / 100;
	}

	@Override
	public String getString()
	{
		return Long.toString(millis);
	}

	@Override
	public long getLong()
	{
		return millis;
	}

	@Override
	public long getDuree()
	{
		return millis;
	}

	@Override
	public double getDouble()
	{
		return millis;
	}

	@Override
	public String getNomType()
	{
		return "Durée";
	}

	@Override
	public int getTypeVar()
	{
		return 28;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		millis = valeur == null ? 0 : valeur.getDuree();
	}

	@Override
	public void setValeur(String valeur)
	{
		// Any fraction of a millisecond is dropped.
		millis = (long) parseNombre(valeur);
	}

	@Override
	public void razVariable()
	{
		millis = 0;
	}
}
