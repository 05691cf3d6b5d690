package fr.pcsoft.wdjava.errors;

import fr.pcsoft.wdjava.core.error.BaseException;

/**
 * Classe des exceptions avec code spécifique.
 */
public class CodedException extends BaseException
{
	/**
	 * Code de l'exception.
	 */
	private int code = 0;

	/**
	 * Construction d'une exception avec le code {@code pnCode} et le message {@code poMessage}.
	 *
	 * @param pnCode    Le code relatif à l'exception.
	 * @param poMessage Message à transmettre.
	 */
	public CodedException(int pnCode, String poMessage)
	{
		super(poMessage);
		code = pnCode;
	}

	/**
	 * Construction d'une exception dédiée avec comme description {@code poMessage}.
	 *
	 * @param poMessage Message à transmettre.
	 */
	public CodedException(String poMessage)
	{
		super(poMessage);
	}

	/**
	 * Construction d'une exception dédiée avec comme description
	 * {@code poMessage} et l'information complémentaire {@code poCode}.
	 *
	 * @param poMessage Message à transmettre.
	 * @param poCode    Information transmise avec le message.
	 */
	public CodedException(String poMessage, String poCode)
	{
		super(poMessage, poCode);
	}

	/**
	 * Retourne le code de l'exception.
	 * @return Le code spécifique de l'exception.
	 */
	@Override
	public final int getCode()
	{
		return code;
	}

}
