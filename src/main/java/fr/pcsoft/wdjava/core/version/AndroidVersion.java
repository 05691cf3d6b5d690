package fr.pcsoft.wdjava.core.version;

/** Android versions the runtime tests for, with their API level. */
public enum AndroidVersion
{
	/**
	 * The numbers must be API levels, since Versions.isAtLeast compares them with
	 * Build.VERSION.SDK_INT.
	 */
	HONEYCOMB(11),
	LOLLIPOP(21);

	private final int numero;

	AndroidVersion(int numero)
	{
		this.numero = numero;
	}

	/** The API level. */
	public int getNumero()
	{
		return numero;
	}
}
