package fr.pcsoft.wdjava.core.platform;

/** Android API levels the runtime tests for. */
public enum ApiLevel
{
	/**
	 * Each number matches the Build.VERSION_CODES constant of the same name.
	 */
	ICE_CREAM_SANDWICH(14),
	JELLY_BEAN(16),
	JELLY_BEAN_MR1(17),
	MARSHMALLOW(23);

	private final int numero;

	ApiLevel(int numero)
	{
		this.numero = numero;
	}

	/** The API level. */
	public int getNumero()
	{
		return numero;
	}
}
