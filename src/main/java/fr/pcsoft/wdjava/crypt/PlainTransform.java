package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.util.StringUtils;

import java.io.File;

/**
 * Classe dédiée sans chiffrement (gestion du cryptage dégénéré) : les fichiers ne sont pas traités.
 */
class PlainTransform extends Transform
{

	@Override
	public void encryptFile( File poSourceFile, File poDestFile ) throws Exception
	{
	}

	@Override
	public byte[] encryptBytes(byte[] pbs) throws Exception
	{
		return StringUtils.encodeBytes(pbs);
	}

	@Override
	public void decryptFile(File poSourceFile, File poDestFile) throws Exception
	{
	}

	@Override
	public byte[] decryptBytes(byte[] pbs) throws Exception {
		return StringUtils.decodeBytes(pbs);
	}

}
