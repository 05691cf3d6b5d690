/*
 * Password-based counterpart of the key cipher: each call derives a SecretKey from the password
 * through a SecretKeyFactory, using a fixed static salt and an iteration count of 19. The cipher
 * is looked up by the algorithm name of the derived key. It is initialized with a PBEParameterSpec
 * that carries the same salt and count, so data encrypted here can be decrypted only with
 * identical values. As in the key cipher, files stream through a 1024-byte buffer, byte results go
 * through StringUtils.encode, and StringUtils.decode is applied before decryption.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

class PasswordCipher extends Transform {
	/**
	 * Kept unchanged; a new char array is taken from it on each call to build the PBEKeySpec.
	 */
	private final String password;
	private static final String algorithm = decodeChars(toXorChars(""));

	// sel
	private static final byte[] salt = new byte[] {};

	// iteration count
	private static final int iterationCount = 19;

	PasswordCipher(String password) {
		this.password = password;
	}

	@Override
	public void encryptFile(File in, File out) throws Exception {
		InputStream inputStream = null;
		CipherOutputStream cipherOutputStream = null;

		// On fabrique la clé à partir du mot de passe.
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKeyFactory keyFac = SecretKeyFactory.getInstance(algorithm);
		SecretKey secretKey = keyFac.generateSecret(pbeKeySpec);

		// Chriffrage.
		Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
		// The parameter spec must repeat the salt and count given to PBEKeySpec; changing either
		// field makes previously produced ciphertext impossible to decrypt.
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, new PBEParameterSpec(salt, iterationCount));

		try {
			inputStream = new FileInputStream(in);
			cipherOutputStream = new CipherOutputStream(new FileOutputStream(out), cipher);
			byte[] buf = new byte[1024];
			int read;
			while ((read = inputStream.read(buf)) >= 0) {
				cipherOutputStream.write(buf, 0, read);
			}
		}
		finally {
			if (inputStream != null)
				inputStream.close();
			if (cipherOutputStream != null)
				cipherOutputStream.close();
		}
	}

	@Override
	public byte[] decryptBytes(byte[] encrypted) throws Exception {
		// On fabrique la clé à partir du mot de passe.
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKeyFactory keyFac = SecretKeyFactory.getInstance(algorithm);
		SecretKey secretKey = keyFac.generateSecret(pbeKeySpec);

		// The input is decoded only after key derivation, and doFinal below throws if the decoded
		// bytes are not valid ciphertext for this key.
		byte[] data = StringUtils.decode(encrypted);

		// Chriffrage.
		Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, secretKey, new PBEParameterSpec(salt, iterationCount));

		return cipher.doFinal(data);
	}

	@Override
	public void decryptFile(File in, File out) throws Exception {
		OutputStream outputStream = null;
		CipherInputStream cipherInputStream = null;
		// On fabrique la clé à partir du mot de passe.
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKeyFactory keyFac = SecretKeyFactory.getInstance(algorithm);
		SecretKey secretKey = keyFac.generateSecret(pbeKeySpec);

		// Chriffrage.
		Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, secretKey, new PBEParameterSpec(salt, iterationCount));

		try {
			// The input file is opened before the output file, so a missing input throws before
			// the output is created or truncated.
			cipherInputStream = new CipherInputStream(new FileInputStream(in), cipher);
			outputStream = new FileOutputStream(out);
			byte[] buf = new byte[1024];
			int read;
			while ((read = cipherInputStream.read(buf)) >= 0) {
				outputStream.write(buf, 0, read);
			}
		}
		finally {
			// Closing the cipher stream first also closes the underlying file input.
			if (cipherInputStream != null)
				cipherInputStream.close();
			if (outputStream != null)
				outputStream.close();
		}
	}

	@Override
	public byte[] encryptBytes(byte[] plain) throws Exception {
		// On fabrique la clé à partir du mot de passe.
		PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount);
		SecretKeyFactory keyFac = SecretKeyFactory.getInstance(algorithm);
		SecretKey secretKey = keyFac.generateSecret(pbeKeySpec);

		// Chriffrage.
		Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, new PBEParameterSpec(salt, iterationCount));

		return StringUtils.encode(cipher.doFinal(plain));
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 119;
		}

		return chars;
	}

	// Décodage des chaînes par XOR avec une clé tournante de 5 valeurs.
	private static String decodeChars(char[] chars) {
		int length = chars.length;

		for (int index = 0; index < length; ++index) {
			char current = chars[index];
			// Masks cycle through 76, 73, 90, 81 and 119 by index modulo 5; index 9 gives position
			// 4 and takes the default mask 119.
			int position = index % 5;
			char mask;
			switch (position) {
			case 0:
				mask = 76;
				break;
			case 1:
				mask = 73;
				break;
			case 2:
				mask = 90;
				break;
			case 3:
				mask = 81;
				break;
			default:
				mask = 119;
			}

			chars[index] = (char) (current ^ mask);
		}

		// Interning returns the canonical String instance for the decoded text.
		return (new String(chars)).intern();
	}
}
