package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FilePaths;
import fr.pcsoft.wdjava.file.FileTools;

import java.io.File;
import java.io.IOException;

/**
 * Classe utilitaire de chiffrement de données
 * 
 */
public class CryptoUtil
{

	public static final int TYPE_NONE  	 = 0;	// aucun cryptage (en clair)
	public static final int TYPE_DEFAULT = 1; 	// cryptage standard
	public static final int TYPE_KEYED 	 = 2;   // cryptage avec clé spécifique 
	
	private static final String key =  decodeString(decodeChars(""));
	
	private static final String[] messages = {
		decodeString(decodeChars("")), // 0
		decodeString(decodeChars("")), // 1
		decodeString(decodeChars("")), // 2
		decodeString(decodeChars("")),  // 3
		decodeString(decodeChars("")), // 4
		decodeString(decodeChars("")), // 5
		decodeString(decodeChars("")), // 6
		decodeString(decodeChars("")), // 7
		decodeString(decodeChars("")), // 8
		decodeString(decodeChars("")), // 9
	};
	
	/**
	 * Crée l'objet de cryptage correspondant au type demandé.
	 * Renvoie {@code null} si la clé est vide pour un type chiffré.
	 */
	private static Transform createTransform(int nType, String poKey)
	{
		Transform transform = null;
		switch (nType)
		{
			case TYPE_NONE:
				transform = new PlainTransform();
				break;
					
			case TYPE_KEYED:
				if (poKey.equals("") == false) {
					transform = new PasswordCipher(poKey);
				}
				break;
				
			case TYPE_DEFAULT:
			default:
				if (poKey.equals("") == false) {
					transform = new KeyCipher(poKey);
				}
		}
		return transform;
	}
	
	/**
	 * Vérifie les arguments
	 */
	private static void checkArgs(String poKey, int pnType) throws CryptoException
	{
		if (poKey.equals("") && pnType != TYPE_NONE)
			throw new CryptoException(Messages.getMainMessageNoArgs(messages[6]));
		if (pnType < TYPE_NONE || pnType > TYPE_KEYED)
			throw new CryptoException(Messages.getMainMessageNoArgs(messages[7]));
	}
		
	/**
	 * Chiffrement d'un fichier donné à partir d'une clé, avec une des méthodes prédéfinies.
	 *
	 *
	 * @param poSourcePath Nom fichier à chiffrer
	 * @param poDestPath Nom fichier chiffré
	 * @param poKey Clé de chiffrement
	 * @param pnType Type de chiffrement
	 */
	public static void encryptFile(String poSourcePath, String poDestPath, String poKey, int pnType) throws CryptoException, FileException
	{
		checkArgs(poKey, pnType);

		File poSourceFile = FilePaths.toFile(poSourcePath);
		if (poSourceFile.exists() == false)
			throw     new FileException(Messages.getMessageWithSingleArg(messages[4], poSourcePath), Messages.getMainMessageNoArgs(messages[2]));

		if (pnType == TYPE_NONE) {
			FileTools.copyFile(poSourcePath, poDestPath, 0, true, false);
		}
		else {
			File aDestFile = FilePaths.toFile(poDestPath);
			try
			{
				Transform transform = createTransform(pnType, poKey);
				if (transform != null) 
					transform.encryptFile(poSourceFile, aDestFile);
			}
			catch (Exception exc)
			{
				String info = exc instanceof IOException ? Messages.getMainMessageNoArgs(messages[3]) : "";
				throw new CryptoException(Messages.getMainMessageNoArgs(messages[5]), info);
			}
		}
	}

	/**
	 * Chiffrement d'une chaîne d'octets à partir d'une clé par défaut.
	 */
	public static byte[] encryptBytes(byte[] pbs)
	{
		if (pbs.length == 0)
			return pbs;
		PasswordCipher passWordCipher = new PasswordCipher(key);
		try
		{
			return passWordCipher.encryptBytes(pbs);
		}
		catch (Exception e)
		{
			DebugLog.logException(messages[8], e);
		}
		return new byte[0];
	}

	/**
	 * Chiffrement d'une chaîne d'octets à partir d'une clé, avec une des méthodes prédéfinies.
	 */
	public static byte[] encryptBytes(byte[] pbs, String poKey, int pnType) throws CryptoException
	{
		checkArgs(poKey, pnType);

		if (pbs.length == 0)
			return pbs;
		Transform transform = createTransform(pnType, poKey);
		if (transform == null)
			return new byte[0];
		else
		{
			try
			{
				pbs = transform.encryptBytes(pbs);
			}
			catch (Exception exc)
			{
				throw new CryptoException(Messages.getMainMessageNoArgs(messages[9]));
			}
		}
		return pbs;
	}

	/**
	 * Déchiffrement d'un fichier donné à partir d'une clé, avec une des méthodes prédéfinies.
	 *
	 *
	 * @param poEncryptedFile Nom fichier à déchiffrer
	 * @param poDecryptedFile Nom fichier déchiffré
	 * @param poKey Clé de déchiffrement
	 * @param pnType Type de déchiffrement
	 */
	public static void decryptFile(String poEncryptedFile, String poDecryptedFile, String poKey, int pnType) throws CryptoException, FileException
	{
		checkArgs(poKey, pnType);

		File poSourceFile = FilePaths.toFile(poEncryptedFile);
		if (poSourceFile.exists() == false)
			throw new FileException(Messages.getMessageWithSingleArg(messages[4], poEncryptedFile), Messages.getMainMessageNoArgs(messages[2]));

		if (pnType == TYPE_NONE) {
			FileTools.copyFile(poEncryptedFile, poDecryptedFile, 0, true, false);
		}
		else
		{
			File aDestFile = FilePaths.toFile(poDecryptedFile);
			try
			{
				Transform transform = createTransform(pnType, poKey);

				if (transform != null)
					transform.decryptFile(poSourceFile, aDestFile);
			}
			catch (Exception exc)
			{
				String info = exc instanceof IOException ? Messages.getMainMessageNoArgs(messages[3]) : "";
				throw new CryptoException(Messages.getMainMessageNoArgs(messages[1]), info);
			}
		}
	}

	/**
	 * Déchiffrement d'une chaîne d'octets à partir d'une clé par défaut.
	 */
	public static byte[] decryptBytes(byte[] pbs)
	{
		if (pbs.length == 0)
			return pbs;
		PasswordCipher passWordCipher = new PasswordCipher(key);
		try
		{
			return passWordCipher.decryptBytes(pbs);
		}
		catch (Exception e)
		{
			DebugLog.logException(messages[0], e);
		}
		return new byte[0];
	}

	/**
	 * Déchiffrement d'une chaîne d'octets à partir d'une clé, avec une des méthodes prédéfinies.
	 */
	public static byte[] decryptBytes(byte[] pbs, String poKey, int pnType) throws CryptoException
	{
		checkArgs(poKey, pnType);

		if (pbs.length == 0)
			return pbs;
		Transform transform = createTransform(pnType, poKey);
		if (transform == null)
			pbs = new byte[0];
		else
		{
			try
			{
				pbs = transform.decryptBytes(pbs);
			}
			catch (Exception exc)
			{
				throw new CryptoException(exc.getMessage());
			}
		}
		return pbs;
	}
	
	private static String decodeString(char[] encoded)
	{
		int xors[] 			= {0x4A, 0x0C, 0x7E, 0x44, 0x3A};
		int nXorLen[] 		= { 1, 1, 1, 1,  1};
		int nXorStartCounter[] = { 0, 0, 0, 0, 0};
		int nXorIndex = 0;
		final int nEnd = encoded.length;
		for (int i=0; nEnd > i; i++)
		{
			encoded[i] ^= xors[nXorIndex];
			nXorStartCounter[nXorIndex]++;
			
			if (nXorStartCounter[nXorIndex] == nXorLen[nXorIndex])
			{
				nXorStartCounter[nXorIndex] = 0;
				nXorIndex++;
			}
				
			if (nXorIndex == xors.length)
				nXorIndex = 0;			
		}
		return (new String(encoded)).intern();
	}
	private static char[] decodeChars(String poInput)
	{
		final char[] outChars = poInput.toCharArray();
		if (outChars.length < 2)
		{
			char c = outChars[0];
			c = (char)(58 ^ c);
			outChars[0] = c;
		} 	
		return outChars;
	}
}
