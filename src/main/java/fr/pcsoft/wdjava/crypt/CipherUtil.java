package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Classe utilitaire de chiffrement de données.
 */
public class CipherUtil
{
	/**
	 * Algorithme de cryptage AES.
	 */
  public static final int ALGO_AES         = 1;
	/**
	 * Algorithme de cryptage DES.
	 */
  public static final int ALGO_DES         = 2;
	/**
	 * Algorithme de cryptage Triple DES.
	 */
  public static final int ALGO_TRIPLE_DES  = 3;

	/**
	 * Mode de cryptage ECB.
	 */
  public static final int MODE_ECB         = 1;
	/**
	 * Mode de cryptage CBC.
	 */
  public static final int MODE_CBC         = 2;

	/**
	 * Classe de padding Aucune.
	 */
  public static final int PADDING_NONE     = 1;
	/**
	 * Classe de padding PKCS.
	 */
  public static final int PADDING_PKCS     = 2;

	private static final String[] messages = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")), 	
	};
	
	private static final String algorithmName( int algorithm ) throws CryptoException
	{
		String algo;
		switch( algorithm )
		{
			case ALGO_AES :        algo = messages[3]; break;
			case ALGO_DES : 	   algo = messages[6]; break;
			case ALGO_TRIPLE_DES : algo = messages[4]; break;
			default               : throw new CryptoException( Messages.getMainMessageNoArgs( messages[5] ) );
		}
		return algo;
	}
	
	private static final Cipher createCipher( int algorithm, int mode, int padding ) throws CryptoException
	{
		try
		{
			final StringBuilder strb = new StringBuilder();

			strb.append( algorithmName( algorithm ) ).append( '/' );

			switch( mode )
			{
				case MODE_CBC : strb.append( messages[9] ); break;
				case MODE_ECB : strb.append( messages[13] ); break;
				default       : throw new CryptoException( Messages.getMainMessageNoArgs( messages[8] ) );
			}
			strb.append( '/' );
			switch( padding )
			{
				case PADDING_PKCS : strb.append( messages[12] ); break;
				case PADDING_NONE : strb.append( messages[10] ); break;
				default           : throw new CryptoException( Messages.getMainMessageNoArgs( messages[11] ) );
			}

			return Cipher.getInstance( strb.toString() );
		}
		catch( NoSuchAlgorithmException exc )
		{
			throw new CryptoException( Messages.getMainMessageNoArgs( messages[5] ), exc.getMessage() );
		}
		catch( NoSuchPaddingException exc )
		{
			throw new CryptoException( Messages.getMainMessageNoArgs( messages[11] ), exc.getMessage() );
		}	
	}
	
	private static final SecretKey toSecretKey( byte[] key, int algorithm ) throws CryptoException
	{
		final int   keylen    = keySize( algorithm );
		final int   givenLength    = key.length;
		
		if( givenLength != keylen )
		{
			final int   copied    = Math.min( keylen, givenLength );
			final byte[] finalKey = new byte[ keylen ];
			System.arraycopy(key, 0, finalKey, 0, copied );
			key = finalKey;
		}
		
		return new SecretKeySpec( key, algorithmName( algorithm ) );
	}
	
	private static final int keySize( int algorithm ) throws CryptoException
	{
		int nSize;
		switch( algorithm ) 
		{
			case ALGO_DES : nSize = 8; break;
			case ALGO_TRIPLE_DES: nSize = 24; break;
			case ALGO_AES     : nSize = 16; break;
			default   : throw new CryptoException( Messages.getMainMessageNoArgs( messages[5] ) );
		}
		
		return nSize;
	}
	
	/**
	 * Crypte une chaine d'octets.
	 * 
	 * Hors mode ECB, on renvoie un octet[] qui contient le vecteur d'initialisation suivi de la chaine cryptée. Lors du
	 * décryptage, le vecteur d'initialisation est extrait du début des données.
	 * 
	 * @param content
	 *          les données brutes
	 * @param key
	 *          la clé.
	 * @param algorithm
	 *          ALGO_AES = 1; ALGO_DES = 2; ALGO_TRIPLE_DES = 3;
	 * @param mode
	 *          MODE_ECB = 1; MODE_CBC = 2;
	 * @param padding
	 *          PADDING_NONE = 1; PADDING_PKCS = 2;
	 * @return byte[] le résultat du chiffrement
	 * @throws CryptoException
	 */
	public static final byte[] encrypt( byte[] content, byte[] key, int algorithm, int mode, int padding )throws CryptoException
	{
		final Cipher cipher = createCipher( algorithm, mode, padding );
		try
		{
			// Crée un clé
			cipher.init( Cipher.ENCRYPT_MODE, toSecretKey( key, algorithm ) );

			if( padding == PADDING_NONE )
			{
				final int blockSize  = cipher.getBlockSize();
				final int dataLength = content.length;
				if ( dataLength % blockSize != 0)
				{
					final int numberOfBlocks = (int)Math.ceil((double) dataLength / (double) blockSize );
					final byte[] newContent = new byte[ numberOfBlocks * blockSize];
					System.arraycopy(content, 0, newContent, 0, dataLength );
					content = newContent;
				}
			}

			final byte[] ci   		= cipher.doFinal( content );
			final byte[] iv    		= cipher.getIV();
			
			if( iv != null && mode != MODE_ECB )
			{
				// Il faut écrire les données de l'IV
				final byte[] result     = new byte[ci.length + iv.length];
				System.arraycopy( iv, 0, result, 0, iv.length );
				System.arraycopy( ci, 0, result, iv.length, ci.length );
				return result;				
			}

			return ci;
			
		}
		catch (InvalidKeyException  exc)
		{
			throw new CryptoException( Messages.getMainMessageNoArgs( messages[2] ), exc.getMessage() );
		}
		catch (Exception  exc)
		{
			throw new CryptoException( Messages.getMainMessageNoArgs( messages[7] ), exc.getMessage() );
		}
	}

	/**
	 * Décrypte une chaine d'octets.
	 * 
	 * Hors mode ECB, cette fonction recherche d'abord le vecteur d'initialisation en début des
	 * données.
	 * 
	 * @param content
	 *          les données cryptées.
	 * @param key
	 *          la clé.
	 * @param algorithm
	 *          l'algorithme utilisé.
	 * @param mode
	 *          ECB ou CBC.
	 * @param padding
	 *          le padding utilisé.
	 * @return byte[] le résultat du déchiffrement.
	 * @throws CryptoException
	 */
	public static final byte[] decrypt(byte[] content, byte[] key, int algorithm, int mode, int padding ) throws CryptoException
	{
		final Cipher cipher = createCipher( algorithm, mode, padding );
		try
		{
			if( mode != MODE_ECB )
			{
				final int ivSize = cipher.getBlockSize();
				  		
				if( ivSize >= content.length )
					throw new CryptoException(Messages.getMainMessageNoArgs( messages[1] ));
				
				// Un mode CBC, avec un vecteur d'init, il y a au moins une info suplémentaire!
				final byte[] iv   = new byte[ivSize];
				final byte[] data = new byte[content.length - ivSize];
				System.arraycopy(content, 0, iv, 0, ivSize );
				System.arraycopy(content, ivSize, data, 0, data.length );
				content = data;
				final IvParameterSpec spec = new IvParameterSpec( iv );
				cipher.init(Cipher.DECRYPT_MODE, toSecretKey( key, algorithm ), spec );
			}
			else
			{ 
				cipher.init(Cipher.DECRYPT_MODE, toSecretKey( key, algorithm ) );
			}
			return cipher.doFinal( content );
		}
		catch (InvalidKeyException exc)
		{
			throw new CryptoException(Messages.getMainMessageNoArgs( messages[2] ), exc.getMessage() );
		}
		catch ( Exception exc)
		{
			throw new CryptoException(Messages.getMainMessageNoArgs( messages[0] ), exc.getMessage() );
		}	
	}
	
	private static String decodeString(char[] encoded)
	{
		int xors[] 			= {0x31, 0x53, 0x46, 0x0F, 0x6B};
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
			c = (char)(107 ^ c);
			outChars[0] = c;
		} 	
		return outChars;
	}
}
