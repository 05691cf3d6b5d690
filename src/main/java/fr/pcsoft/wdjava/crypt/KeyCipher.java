/*
 * Encrypts and decrypts whole files and byte arrays with a symmetric key built from a string of at
 * most 16 characters. Every method builds a fresh SecretKeySpec and Cipher from the key and the
 * shared algorithm name, so an instance holds no cipher state between calls. The file methods
 * stream through a 1024-byte buffer. encryptBytes passes its ciphertext through
 * StringUtils.encode, and decryptBytes runs its input through StringUtils.decode first, so
 * decryptBytes takes data in the form that encryptBytes returns. The algorithm name is produced
 * once, at class initialization, by decodeChars.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.Conversion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

class KeyCipher extends Transform {

	private final String key;
	private static final String algorithm = decodeChars(toXorChars(""));

	KeyCipher(String key) {
		// Only the first 16 characters are kept: a 20-character key uses characters 0 to 15, and a
		// shorter key is kept whole.
		this.key = key.length() > 16 ? key.substring(0, 16) : key;
	}

	@Override
	public void encryptFile(File in, File out) throws Exception {
		InputStream inputStream = null;
		CipherOutputStream cipherOutputStream = null;

		// On fabrique la clé à partir du buffer.
		Key secretKey = new SecretKeySpec(Conversion.getBytes(key), algorithm);

		Cipher cipher = Cipher.getInstance(algorithm);
		// The cipher is set up before any file is opened, so a rejected key or algorithm throws
		// without creating the output file.
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);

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
			// Closing the CipherOutputStream finishes the cipher and writes its final block, so
			// the output file is incomplete until this runs.
			if (cipherOutputStream != null)
				cipherOutputStream.close();
		}
	}

	@Override
	public byte[] decryptBytes(byte[] encrypted) throws Exception {
		// On fabrique la clé à partir du buffer.
		Key secretKey = new SecretKeySpec(Conversion.getBytes(key), algorithm);
		byte[] data = StringUtils.decode(encrypted);
		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		return cipher.doFinal(data);
	}

	@Override
	public void decryptFile(File in, File out) throws Exception {
		OutputStream outputStream = null;
		CipherInputStream cipherInputStream = null;

		// On fabrique la clé à partir du buffer.
		Key secretKey = new SecretKeySpec(Conversion.getBytes(key), algorithm);

		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.DECRYPT_MODE, secretKey);

		try {
			cipherInputStream = new CipherInputStream(new FileInputStream(in), cipher);
			outputStream = new FileOutputStream(out);
			byte[] buf = new byte[1024];
			int read;
			while ((read = cipherInputStream.read(buf)) >= 0) {
				outputStream.write(buf, 0, read);
			}
		}
		finally {
			if (cipherInputStream != null)
				cipherInputStream.close();
			if (outputStream != null)
				outputStream.close();
		}
	}

	@Override
	public byte[] encryptBytes(byte[] plain) throws Exception {
		// On fabrique la clé à partir du buffer.
		Key secretKey = new SecretKeySpec(Conversion.getBytes(key), algorithm);
		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		return StringUtils.encode(cipher.doFinal(plain));
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 80;
		return chars;
	}

	// Décodage des chaînes par XOR avec une clé tournante de 5 valeurs.
	private static String decodeChars(char[] chars) {
		decode: {
			int length = chars.length;
			int index = 0;
			while (true) {
				if (length <= index)
					break decode;

				char current = chars[index];
				// The mask repeats every five characters: index 7 gives position 2 and mask 21,
				// and applying the same mask again restores the character.
				int position = index % 5;
				char mask;
				switch (position) {
				case 0:
					mask = 48;
					break;
				case 1:
					mask = 52;
					break;
				case 2:
					mask = 21;
					break;
				case 3:
					mask = 79;
					break;
				default:
					mask = 80;
					break;
				}

				chars[index] = (char) (current ^ mask);
				++index;
			}
		}

		return (new String(chars)).intern();
	}
}
