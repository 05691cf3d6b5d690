/*
 * Raises a crypto error through BaseException, as a single message or as a code with its label.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.error.BaseException;

public class CryptoException extends BaseException {
	public CryptoException(String _msg) {
		super(_msg);
	}

	public CryptoException(String _code, String _libelle) {
		super(_code, _libelle);
	}
}
