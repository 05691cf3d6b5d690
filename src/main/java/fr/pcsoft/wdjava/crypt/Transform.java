/*
 * Declares the file and byte operations that CryptoUtil calls on whichever subclass
 * createTransform picks for the requested encryption type.
 */
package fr.pcsoft.wdjava.crypt;

import java.io.File;

/**
 * Classe abstraite de base des classes de chiffrement
 */
abstract class Transform
{
	/**
	 * PlainTransform leaves this empty, because CryptoUtil copies the file itself when the type is
	 * TYPE_NONE.
	 */
	public abstract   void encryptFile( File poSourceFile, File poDestFile ) throws Exception;
	
	public abstract   byte[] encryptBytes( byte[] pbs ) throws Exception;

	public abstract   void decryptFile( File poSourceFile, File poDestFile ) throws Exception;
	
	public abstract   byte[] decryptBytes( byte[] pbs ) throws Exception;
}
