package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.error.BaseException;

public class CipherKey extends BaseException {
	public CipherKey(String _msg) {
		super(_msg);
	}

	public CipherKey(String _code, String _libelle) {
		super(_code, _libelle);
	}
}
