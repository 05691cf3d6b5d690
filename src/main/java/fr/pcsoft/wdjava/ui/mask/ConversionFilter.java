/*
 * Converts typed text through two character tables that are decoded into a static array when the
 * class initialises. The filter call is a single StringUtils.replaceChars with index 0 then index
 * 1 and keeps no state.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.ElementChamp;

class ConversionFilter implements SaisieFilterStep {

	final SaisieFilter saisieFilter;
	ConversionFilter(SaisieFilter p) {
		saisieFilter=p;
	}

	/**
	 * Each character is XORed with the key at position index % 5 of a five-key cycle, then the
	 * string is interned.
	 */
	private static String decodeString(char[] encodedChars) {
		 int key;
		 for(int i=0,l=encodedChars.length;l>i;i++) {
			 char cTmp=encodedChars[i];
			 switch(i%5) {
			 case 0:
				 key='\037';
				 break;
			 case 1:
				 key='z';
				 break;
			 case 2:
				 key='\001';
				 break;
			 case 3:
				 key=')';
				 break;
			 default:
				 key='w';
			 }
			 encodedChars[i]=(char)(cTmp ^ key);
		 }
		 return new String(encodedChars).intern();
	}
	private static char[] prepareChars(String pValue) {
		char encodedChars[]=pValue.toCharArray();
		if(encodedChars.length<2) {
			// Extra XOR on the first character, applied only when fewer than two characters are
			// given.
			encodedChars[0] ^= 119;
		}
		
		return encodedChars;
	}
	private final static String[] decodedStrings={
		decodeString(prepareChars("")),
		decodeString(prepareChars(""))};
	
	@Override
	public String filter(String newText, int position, ElementChamp elementchamp) {
		return StringUtils.replaceChars(newText, decodedStrings[0], decodedStrings[1]);
	}
}
