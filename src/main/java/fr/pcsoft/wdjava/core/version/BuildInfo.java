/*
 * Builds the application version string from build settings. getVersion reads four values from the
 * BUILD section of AppSettings, using entries of the keys table in the order 2, 5, 0, 4, and joins
 * them with dots. A missing value becomes an empty part, so four missing values give three dots
 * alone.
 */
package fr.pcsoft.wdjava.core.version;

import fr.pcsoft.wdjava.core.application.AppSettings;
import fr.pcsoft.wdjava.core.application.BuildKey;

public final class BuildInfo
{
	private static final String[] keys                        = {
																	decode(toChars("")),
																	decode(toChars("")),
																	decode(toChars("")),
																	decode(toChars("")),
																	decode(toChars("")),
																	decode(toChars("")),
																	 };
	
	public static String getVersion()
	{
		StringBuilder sb = new StringBuilder(8);
		sb.append(AppSettings.getString(BuildKey.BUILD, keys[2], "")).append('.');
		sb.append(AppSettings.getString(BuildKey.BUILD, keys[5], "")).append('.');
		sb.append(AppSettings.getString(BuildKey.BUILD, keys[0], "")).append('.');
		sb.append(AppSettings.getString(BuildKey.BUILD, keys[4], ""));
		String version = sb.toString();
		
		// A boolean setting, false by default, decides whether keys[3] is appended as a suffix.
		boolean hasSuffix = AppSettings.getBoolean(BuildKey.BUILD, keys[1], false);
		
		
		if(hasSuffix)
		{
			version += keys[3];
		}
		
		return version;
	}
	
	/**
	 * Restores a key string in place by XOR with a repeating five-value pattern, then interns the
	 * result.
	 */
	private static String decode(char[] chars)
	{
		int length = chars.length;
		int period = 5;
		
		for (int i = 0; length > i; ++i)
		{
			char key;
			switch (i % period)
			{
			case 0:
			{
				key = 39;
				break;
			}
			case 1:
			{
				key = 59;
				break;
			}
			case 2:
			{
				key = 107;
				break;
			}
			case 3:
			{
				key = 40;
				break;
			}
			default:
			{
				key = 2;
				break;
			}
			}

			chars[i] = (char) (chars[i] ^ key);
		}

		return new String(chars).intern();
	}
	
	private static char[] toChars(String text)
	{
		char[] chars = text.toCharArray();
		if (chars.length < 2) chars[0] ^= 2;
		return chars;
	}
}
