/*
 * Numeric input mask for an entry field. setPattern resolves special pattern tokens, resets all
 * mask state, reads the decimal and grouping separators and the currency symbol from the project,
 * then has parsePattern count the mask digits and build both a validation regex and a
 * DecimalFormat. While the user types, replaceText and replaceTextChecked rebuild the would-be
 * text, accept it only if it matches that regex, push the normalised value into the field and may
 * move focus. For display, setValue and toDisplayString format the number and then lay its digits
 * into the mask characters. setPattern must run before the other methods, since the regex and the
 * format come from it.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;
import fr.pcsoft.wdjava.ui.champs.ElementChamp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.StringCharacterIterator;
import java.util.Currency;
import java.util.Locale;

public class NumericMaskFormatter implements MaskEditListener {

	/**
	 * Grouping separator used when the project supplies none.
	 */
	private static final char NON_BREAKING_SPACE = '\u00A0';

	/**
	 * Strings built once at class load; index 0 is the debug log text, and other entries are regex
	 * fragments in parsePattern and pattern fragments in setPattern.
	 */
	private static final String MESSAGES[] = new String[] {
			decodeXor(toXorChars("")), // 0
			decodeXor(toXorChars("")), // 1
			decodeXor(toXorChars("")), // 2
			decodeXor(toXorChars("")), // 3
			decodeXor(toXorChars("")), // 4
			decodeXor(toXorChars("")), // 5
			decodeXor(toXorChars("")), // 6
			decodeXor(toXorChars("")), // 7
			decodeXor(toXorChars("")), // 8
			decodeXor(toXorChars("")), // 9
			decodeXor(toXorChars("")), // 10
			decodeXor(toXorChars("")), // 11
			decodeXor(toXorChars("")), // 12
			decodeXor(toXorChars("")), // 13
			decodeXor(toXorChars("")), // 14
	};

	/**
	 * Compared with the incoming pattern in setPattern to select standard monetary, free monetary
	 * or token mode.
	 */
	private static final String MONEY_TOKEN_A = decodeXor(toXorChars(""));
	private static final String MONEY_TOKEN_B = decodeXor(toXorChars(""));
	private static final String MONEY_TOKEN_C = decodeXor(toXorChars(""));

	/**
	 * Nombre de chiffre avant le point.
	 */
	private int integerDigits = 0;
	/**
	 * Nombre de chiffre apres la virgule
	 */
	private int fractionDigits = 0;
	/**
	 * Nombre total de chiffre.
	 */
	private int digitCount = 0;

	/**
	 * Le pattern initial.
	 */
	private String pattern = "";
	/**
	 * Présence d'un signe +.
	 */
	private boolean plusSign = false;
	/**
	 * Présence d'une partie décimale (virgule) dans le masque.
	 */
	private boolean hasFraction = false;
	/**
	 * Pseudo expression rationnnelle pour la RE API Java
	 */
	private String regex = "";
	/**
	 * Pattern appliqué au DecimalFormat.
	 */
	private String javaPattern = "";
	/**
	 * Etat de validité actuel.
	 */
	private boolean valid = true;
	/**
	 * Objet associé au pattern.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat();

	/**
	 * Fixed by the constructor; selects the monetary separators, the currency symbol and
	 * conversion through WDMonetaire.
	 */
	private boolean monetary = false;
	/**
	 * Mode pourcentage.
	 */
	private boolean percent = false;

	/**
	 * Mode token
	 */
	private boolean tokenMode = false;

	/**
	 * Set by setPattern; every use replaces it with '.' before a value is parsed or stored.
	 */
	private char decimalSeparator = ',';
	private char groupingSeparator = NON_BREAKING_SPACE;

	private String currencySymbol = "";
	/**
	 * Mask index of the first '0' or '9', or -1 until parsePattern finds one; separators to its
	 * left are copied literally by toDisplayString.
	 */
	private int firstDigitIndex = -1;
	/**
	 * Count of '0' after the comma, which becomes DecimalFormat's minimum fraction digits.
	 */
	private int minFractionDigits = 0;

	private boolean textReplaced = false;

	private ElementChamp field;

	/**
	 * Constructeur
	 * @param champ le champ à l'origine du masque numérique.
	 */
	public NumericMaskFormatter(ElementChamp champ, boolean monetaire) {
		field = champ;
		monetary = monetaire;
	}

	private String prepareText(String text, boolean prepareText) {
		return text;
	}

	public static final void reportError(int code, String msg) {
	}

	/**
	 * Walks the mask once and only increments the counters, so setPattern must zero them first.
	 * For example, "999,00" gives integerDigits 3, fractionDigits 2, minFractionDigits 2,
	 * digitCount 5 and firstDigitIndex 0.
	 */
	private void parsePattern(String pattern) {

		StringCharacterIterator it = new StringCharacterIterator(pattern);
		char car = it.first();

		while (it.getIndex() < it.getEndIndex()) {
			switch (car) {
				case ',':
					hasFraction = true;
					break;
				case '%':
					// A doubled "%%" has one '%' cut out of this.pattern and the iterator skips
					// the second, so it is not read as percent; a single '%' turns on percent
					// mode.
					if (it.getIndex() < pattern.length() - 1) {
						if (pattern.charAt(it.getIndex() + 1) == '%') {
							this.pattern = this.pattern
									.substring(0, it.getIndex())
									+ this.pattern.substring(it.getIndex() + 1,
											this.pattern.length());
							it.next();
						} else {
							percent = true;
						}
					} else {
						percent = true;
					}
					break;
				case '0':
					if (firstDigitIndex == -1) {
						firstDigitIndex = it.getIndex();
					}
					if (hasFraction) {
						++minFractionDigits;
						++fractionDigits;
					} else {
						++integerDigits;
					}
					++digitCount;
					break;
				case '9':
					if (firstDigitIndex == -1) {
						firstDigitIndex = it.getIndex();
					}
					if (hasFraction) {
						++fractionDigits;
					} else {
						++integerDigits;
					}
					++digitCount;
					break;
				case '+':
					plusSign = true;
					break;
			}
			car = it.next();
		}
		// With no digit in the mask, the regex is a single fixed entry.
		if (digitCount == 0) {
			regex = MESSAGES[3];
		} else {
			// Escaped so that a separator such as '.' is matched literally by the regex.
			String rationnalSep = StringUtils
					.escapeRegex(String.valueOf(this.decimalSeparator), false);
			if (plusSign) {
				regex = MESSAGES[5];

				// The integer digit count is spliced into the regex between fixed fragments.
				regex += MESSAGES[10] + integerDigits + "";
			} else {
				regex = MESSAGES[10] + integerDigits + "";
			}
			if (hasFraction) {
				regex += MESSAGES[6] + rationnalSep + MESSAGES[8];
				regex += MESSAGES[4] + rationnalSep + MESSAGES[7] + fractionDigits
						+ MESSAGES[1];
			} else {
				regex += MESSAGES[6] + rationnalSep + MESSAGES[2];
			}
		}
		// Grouping size 0 keeps DecimalFormat from inserting separators, because toDisplayString
		// places them from the mask; the maximum integer digits cut high-order digits, which is
		// why setValue checks for overflow first.
		javaPattern = "";
		if (hasFraction) {
			javaPattern += MESSAGES[9];
		}
		decimalFormat.applyPattern(javaPattern);
		decimalFormat.setGroupingSize(0);
		decimalFormat.setMaximumIntegerDigits(integerDigits);
		decimalFormat.setMinimumIntegerDigits(1);
		if (hasFraction) {
			decimalFormat.setMinimumFractionDigits(minFractionDigits);
			decimalFormat.setMaximumFractionDigits(fractionDigits);
		}
	}

	/**
	 * Contrôle si la saisie est terminée automatique dans ce cas le focus est déplacé.
	 */
	private void checkAutoAdvance(String value){
		// Without a field there is nothing to move focus from, so it only logs.
		if (field == null) {
			DebugLog.log(MESSAGES[0]);
			return;
		}
		if (field.isFinSaisieAutomatique()) {
			// Counts digits before and after the first '.' or decimal separator. With mask
			// "999,00" and value "12.34", the two fraction digits reach fractionDigits, so focus
			// leaves even though the integer part is not full.
			int nbInteger = 0;
			int nbFractionDigit = 0;
			boolean isFraction = false;
			int lg = value.length();

			for (int i = 0; i < lg; i++) {
				char car = value.charAt(i);
				if (Character.isDigit(car)) {
					if (isFraction) {
						nbFractionDigit++;
					} else {
						nbInteger++;
					}
				} else {
					if (car == '.' || car == this.decimalSeparator) {
						isFraction = true;
					}
				}
			}
			int nbChiffres = nbInteger + nbFractionDigit;
			
			if(	(nbChiffres>=digitCount)
				|| (hasFraction && nbFractionDigit>=fractionDigits))
			{
				((ChampSaisie)field).transfererFocus();	
			}
		}
				
	}

	/**
	 * XORs each char with a key chosen by its position modulo 5, writes it back into the array and
	 * returns the interned string.
	 */
	private static String decodeXor(char chars[]) {
		char car;
		for (int i = 0, lg = chars.length; lg > i; i++) {
			car = chars[i];
			switch (i % 5) {
				case 0:
					car ^= 25;
					break;
				case 1:
					car ^= 78;
					break;
				case 2:
					car ^= 26;
					break;
				case 3:
					car ^= 2;
					break;
				default:
					car ^= 26;
					break;

			}
			chars[i] = car;
		}
		return new String(chars).intern();
	}

	/**
	 * Turns the string into a char array; a one-character string also has that character XORed
	 * with 26.
	 */
	private static char[] toXorChars(String chaine) {
		char chars[] = chaine.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 26;
		}
		return chars;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.mask.MaskEditListener#replaceText(fr.pcsoft.wdjava.ui.champs.ElementChamp,
	 *   java.lang.String, int, int, fr.pcsoft.wdjava.ui.mask.MaskEditListener)
	 */
	@Override
	public String replaceText(ElementChamp e, String text, int offset,
	                          int length, MaskEditListener mask) {
		// Without a field the text is accepted unchanged.
		if (field == null) {
			DebugLog.log(MESSAGES[0]);
			return text;
		}
		textReplaced = false;

		String s = null;
		
		try{
			// Splices the new text over [offset, offset+length) of the displayed text: "12" with
			// offset 1, length 0 and text "3" gives "132". Out-of-range offsets return the text
			// without checking it.
			s = e.getTexteAffiche().substring(0, offset)
			+ text
			+ e.getTexteAffiche().substring(offset + length, e.getTexteAffiche().length());
		}catch(StringIndexOutOfBoundsException sioobe){
			return text;
		}
		
		// String.matches needs the whole candidate to match. On a match, percent mode divides by
		// 100 ("50" becomes 0.5) before the value is stored.
		if (s.matches(this.regex)) {
			valid = true;
			String valueToSet = s.replace(this.decimalSeparator, '.');
			if (percent) {
				valueToSet = String.valueOf(Conversion.toDouble(valueToSet) / 100.0);
			}
			if(monetary)
			{
			 	field.modifValeurInterne(new WDMonetaire(valueToSet).getString());
			}
			else
			{
				field.modifValeurInterne(valueToSet);
			}

			checkAutoAdvance(valueToSet);

			return text;
		} else {
			valid = false;
			if (tokenMode) {
				e.selectionnerTout();
			}
			// Returning an empty string rejects the insertion; in token mode the whole content is
			// selected as well.
			return "";
		}
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.mask.MaskEditListener#replaceTextChecked(fr.pcsoft.wdjava.ui.champs.ElementChamp,
	 *   java.lang.String, int, int, boolean, boolean, fr.pcsoft.wdjava.ui.mask.MaskEditListener)
	 */
	@Override
	public String replaceTextChecked(ElementChamp e, String text, int offset,
	                                 int length, boolean use, boolean bClear,
	                                 MaskEditListener mask) {

		if (field == null) {
			DebugLog.log(MESSAGES[0]);
			return text;
		}
		// Same flow as replaceText, except that a negative offset returns the text as it is and
		// the text first passes through prepareText.
		if (offset < 0) {
			return text;
		}

		textReplaced = bClear;

		text = prepareText(text, use);

		String s = null;
		
		try{
			s = e.getTexteAffiche().substring(0, offset)
			+ text
			+ e.getTexteAffiche().substring(offset + length, e.getTexteAffiche().length());
		}catch(StringIndexOutOfBoundsException sioobe){
			return text;
		}
		
		if (s.matches(this.regex)) {
			valid = true;
			String valueToSet = s.replace(this.decimalSeparator, '.');
			if (percent) {
				valueToSet = String.valueOf(Conversion.toDouble(valueToSet) / 100.0);
			}
			if(monetary)
			{
			 	field.modifValeurInterne(new WDMonetaire(valueToSet).getString());
			}
			else
			{
				field.modifValeurInterne(valueToSet);
			}

			checkAutoAdvance(valueToSet);

			return text;
		} else {
			valid = false;
			if (tokenMode) {
				e.selectionnerTout();
			}
			return "";
		}
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.mask.MaskEditListener#setPattern(java.lang.String)
	 */
	@Override
	public void setPattern(String pattern) {
		// Monetary tokens are expanded into a concrete mask: a fixed prefix, then ',' plus one '9'
		// for each project decimal (2 decimals append ",99"), a fixed entry when the count is
		// negative, and a suffix in free mode. tokenMode is only ever set here and is never
		// cleared.
		WDProjet projet = WDProjet.getInstance();
		boolean monetaireStandard = pattern.equals(MONEY_TOKEN_A);
		boolean monetaireLibre = !monetaireStandard && pattern.equals(MONEY_TOKEN_B);
		if (monetaireStandard || monetaireLibre) {
			int nbdec = projet.getNombreDecimaleMonetaire();
			StringBuilder sbMonetary = new StringBuilder(MESSAGES[14]);

			if (nbdec < 0) {
				sbMonetary.append(MESSAGES[12]);
			} else if (nbdec > 0) {
				sbMonetary.append(',');
				for (int n = 0; n < nbdec; n++) {
					sbMonetary.append('9');
				}
			}
			if (monetaireLibre) {
				sbMonetary.append(MESSAGES[13]);
			}
			pattern = sbMonetary.toString();
		} else if(pattern.equals(MONEY_TOKEN_C)){
			pattern = MESSAGES[11];
			tokenMode = true;
		}
		// True when a pattern was already set, so the field's current value must be shown again
		// under the new mask at the end.
		boolean patternChange = !this.pattern.equals("");

		// parsePattern only adds to these counters, so they restart from zero here.
		integerDigits = 0;
		fractionDigits = 0;
		digitCount = 0;
		plusSign = false;
		hasFraction = false;
		regex = "";
		valid = true;

		percent = false;
		// A new DecimalFormat keeps limits and symbols from the previous mask from carrying over.
		decimalFormat = new DecimalFormat();

		DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
		String decimalSeparator = monetary ? projet
				.getSeparateurDecimaleMonetaire() : projet.getSeparateurDecimale();

		// Only the first character of the project separator is used; when it is empty, the
		// locale's separator is kept and no custom symbols are set.
		boolean customRationnal = false;
		if (StringUtils.isEmpty(decimalSeparator)) {
			this.decimalSeparator = symbols.getDecimalSeparator();
		} else {
			this.decimalSeparator = decimalSeparator.charAt(0);
			symbols.setDecimalSeparator(this.decimalSeparator);
			customRationnal = true;
		}

		String groupingSeparator = monetary ? projet
				.getSeparateurMillierMonetaire() : projet.getSeparateurMillier();

		if (StringUtils.isEmpty(groupingSeparator)) {
			this.groupingSeparator = NON_BREAKING_SPACE;
		} else {
			this.groupingSeparator = groupingSeparator.charAt(0);
		}

		if (customRationnal) {
			decimalFormat.setDecimalFormatSymbols(symbols);
		}

		if (monetary) {
		
			// Project symbol first, then the default locale's currency; a locale with no currency
			// throws IllegalArgumentException and leaves the symbol empty.
			if (StringUtils.isEmpty(this.currencySymbol = WDProjet.getInstance()
					.getSymboleMonetaire())) {
				try{
					this.currencySymbol = Currency.getInstance(
						Locale.getDefault()).getSymbol();	
				}catch(IllegalArgumentException ile){
					this.currencySymbol = "";
				}
				 
			}
		}

		// Also reset before parsing, since parsePattern fills firstDigitIndex only while it is -1
		// and increments minFractionDigits.
		this.javaPattern = "";
		this.firstDigitIndex = -1;
		this.minFractionDigits = 0;
		this.pattern = pattern;
		parsePattern(this.pattern);

		// Setting the field's own value again makes it render under the new mask; this is skipped
		// on the first call.
		if (patternChange && field != null) {
			// Re-interprete le texte affiché
			((ChampSaisie)field).setValeur(((ChampSaisie) field)
					.getValeur().getString());
		}
	}

	/**
	 * Token mode returns the input as it is, and empty input formats 0.0. Only digits, the first
	 * decimal separator (as '.') and the first '-' are kept: "1 234,5" with ',' gives "1234.5". A
	 * string that does not parse is returned unchanged.
	 */
	public String formatNumber(String s) {
		String result = s;
		if (tokenMode) {
			return result;
		} else if (s.equals("")) {
			return decimalFormat.format(0.0);
		}

		boolean invertSign = false;
		boolean fraction = false;
		StringBuffer num = new StringBuffer("");
		StringCharacterIterator it = new StringCharacterIterator(s);
		char car = it.first();

		while (it.getIndex() < it.getEndIndex()) {
			if (Character.isDigit(car)) {

				num.append(car);
			} else if (car == this.decimalSeparator || car == '.') {
				if (!fraction) {
					num.append('.');
					fraction = true;
				}
			} else if (car == '-') {
				if (!invertSign) {
					num.append('-');
					invertSign = true;
				}
			}
			car = it.next();
		}
		try {

			if (fraction) {
				result = decimalFormat.format(Double.parseDouble(num
						.toString()));
			} else {
				result = decimalFormat.format(Long.parseLong(num.toString()));
			}
		} catch (Exception e) {
			// valeur non numérique : elle est renvoyée telle quelle
		}

		return result;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.mask.MaskEditListener#reset()
	 */
	@Override
	public void reset() {
		// Afterwards field is null, so the methods that check it only log and return early.
		pattern = null;
		regex = null;
		decimalFormat = null;
		javaPattern = null;
		field = null;

	}

	/**
	 * @see fr.pcsoft.wdjava.ui.mask.MaskEditListener#getCursorPos()
	 */
	@Override
	public final int getCursorPos() {
		// Always 0.
		return 0;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.mask.MaskEditListener#getSelectionEnd()
	 */
	@Override
	public final int getSelectionEnd() {
		return 0;
	}

	/**
	 * Token mode formats the field's string, or the value when there is no field, with a fixed
	 * option code. Otherwise zero is blanked when the field asks for it, and a negative result has
	 * its leading sign character split off for the '+' mask character.
	 */
	public String toDisplayString(String value) {
		value = value.replace(this.decimalSeparator, '.');
		if (tokenMode) {
			String content = value;
			if (field != null) {
				content = ((ChampSaisie) field).getString();
			}
			value = StringUtils.format(Conversion.toDouble(content),
					5182);
			return value;
		} else {
			double dvalue = Conversion.toDouble(value);

			if ((dvalue == 0) && field != null && field.isMiseABlancSiZero()) {
				return "";
			}
			value = decimalFormat.format(dvalue);

			String s = "";
			String sign = "";

			if (dvalue < 0) {
				sign = value.substring(0, 1);
				s = value.substring(1, value.length());
			} else {
				s = value;
			}

			StringBuffer finalString = new StringBuffer("");

			char car;
			int maskLastDigitIndex, maskLastNumberIndex, maskLastGroupingIndex;
			boolean isFractionPart = false, fillWithZero = false;
			// The integer part ends just before ',' in the mask and just before the separator in
			// s; with no separator in s, indexOf gives -1, so the index becomes -2 and falls back
			// to the last character.
			if (hasFraction) {
				maskLastGroupingIndex = pattern.indexOf(',');
				maskLastDigitIndex = maskLastGroupingIndex - 1;
				maskLastNumberIndex = s.indexOf(decimalSeparator) - 1;
				if (maskLastNumberIndex < -1) {
					maskLastNumberIndex = s.length() - 1;
					;
				}
			} else {
				maskLastDigitIndex = pattern.length() - 1;
				maskLastNumberIndex = s.length() - 1;
			}

			fillWithZero = maskLastNumberIndex < 0;

			char digit;
			// Fills the mask right to left, taking digits from s right to left. For mask "99 999"
			// and s "1234": 4, 3, 2, then a grouping separator, then 1; the last '9' finds no
			// digit and adds nothing. A separator met after the digits run out is dropped.
			for (; maskLastDigitIndex >= 0; maskLastDigitIndex--) {

				car = pattern.charAt(maskLastDigitIndex);
				digit = 0;
				if (!fillWithZero) {
					digit = s.charAt(maskLastNumberIndex);
				}

				if (!fillWithZero && digit == '-') {
					maskLastNumberIndex--;
				}

				switch (car) {
					case '.':
					case ' ':
						if (maskLastDigitIndex < this.firstDigitIndex) {
							finalString.insert(0, car);
						} else if (!fillWithZero) {
							finalString.insert(0, this.groupingSeparator);
						}
						break;
					case '+':
						finalString.insert(0, sign);
						break;
					case '9':
						if (!fillWithZero) {
							finalString.insert(0, digit);
							maskLastNumberIndex--;
						}
						break;
					// '0' pads with '0' once digits are exhausted, so 5 in mask "000" shows "005".
					case '0':
						if (!fillWithZero) {
							finalString.insert(0, digit);
							maskLastNumberIndex--;
						} else {
							finalString.insert(0, '0');
						}

						break;
					// "$$" yields a literal '$'; a single '$' yields the currency symbol.
					case '$':
						if (maskLastDigitIndex > 0
								&& pattern.charAt(maskLastDigitIndex - 1) == '$') {
							finalString.insert(0, '$');
							maskLastDigitIndex--;
						} else {
							finalString.insert(0, this.currencySymbol);
						}
						break;
					default:
						finalString.insert(0, car);
						break;
				}
				if (!fillWithZero && maskLastNumberIndex < 0) {
					maskLastNumberIndex = 0;
					fillWithZero = true;
				}
			}
			// The fraction is filled left to right after the mask's ','; the decimal separator is
			// appended only when s contains one.
			if (hasFraction) {
				maskLastDigitIndex = pattern.indexOf(',') + 1;
				maskLastNumberIndex = s.indexOf(decimalSeparator) + 1;
				if (maskLastNumberIndex == 0) {
					maskLastNumberIndex = s.length();
				} else {
					finalString.append(this.decimalSeparator);
				}
				fillWithZero = maskLastNumberIndex >= s.length();
				for (; maskLastDigitIndex < pattern.length(); maskLastDigitIndex++) {
					car = pattern.charAt(maskLastDigitIndex);
					digit = 0;
					if (!fillWithZero) {
						digit = s.charAt(maskLastNumberIndex);
					}

					switch (car) {
						case '.':
						case ' ':
							if (!fillWithZero) {
								finalString.append(this.groupingSeparator);
							} else {
								finalString.append(' ');
							}
							break;
						case '+':
							finalString.append(sign);
							break;
						case '9':
						case '0':
							if (!fillWithZero) {
								finalString.append(digit);
								maskLastNumberIndex++;
							}
							break;
						case '$':
							if (maskLastDigitIndex < pattern.length() - 1
									&& pattern.charAt(maskLastDigitIndex + 1) == '$') {

								finalString.append('$');
								maskLastDigitIndex++;
							} else {
								finalString.append(this.currencySymbol);
							}
							break;
						default:
							finalString.append(car);
							break;
					}
					if (!fillWithZero
							&& maskLastNumberIndex >= s.length()) {
						maskLastNumberIndex = 0;
						fillWithZero = true;
					}
				}
			}
			value = finalString.toString();
		}
		return value;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.mask.MaskEditListener#isValid()
	 */
	@Override
	public boolean isValid() {
		return valid;
	}

	/**
	 * The internal value is stored before display: monetary values go through WDMonetaire, others
	 * through WDEntier when the int cast loses nothing and through WDReel otherwise.
	 */
	public String setValue(String value) {
		if (field == null) {
			DebugLog.log(MESSAGES[0]);
			return value;
		}

		double dvalue = Conversion.toDouble(value);

		if(monetary){
			field.modifValeurInterne(new WDMonetaire(value).getString());	
		}else{
			if( dvalue - (int) dvalue == 0){
				field.modifValeurInterne(new WDEntier(dvalue).getString());	
			}else{
				field.modifValeurInterne(new WDReel(dvalue).getString());	
			}
		}
		
		if (percent) {
			dvalue *= 100;
		}

		// The integer digit string, including its '-', must fit the mask. With mask "99" and no
		// '+', -12 gives "-12" of length 3, which is more than 2, so it shows "++"; a '+' in the
		// mask allows one extra character for negatives.
		int maxLg = plusSign && dvalue < 0 ? integerDigits + 1 : integerDigits;

		if (Long.toString((long) dvalue).length() > maxLg) {
			StringBuffer s = new StringBuffer("");
			for (int n = 0; n < integerDigits; n++) {
				s.append('+');
			}
			value = s.toString();
		} else {
			value = toDisplayString(dvalue + "");
		}
		return value;
	}

	public final boolean isPlusSign() {
		return plusSign;
	}
	public final boolean hasFraction() {
		return hasFraction;
	}
	/**
	 * @return Returns the hasFractionOrPercent.
	 */
	public boolean hasFractionOrPercent() {
		// True when the mask has a fraction part or is in percent mode.
		return hasFraction || percent;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The current mask, with any "%%" already reduced by parsePattern.
		return pattern;
	}
}
