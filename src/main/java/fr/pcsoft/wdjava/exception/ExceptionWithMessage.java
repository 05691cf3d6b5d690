package fr.pcsoft.wdjava.exception;

import fr.pcsoft.wdjava.core.error.BaseException;

/**
 * Exception construite à partir d'un message.
 */
public class ExceptionWithMessage extends BaseException
{
	/**
	 * Constructeur.
	 * @param originInfo Le message de l'exception.
	 */
	public ExceptionWithMessage(String originInfo)
	{
		super(originInfo);
	}

}
