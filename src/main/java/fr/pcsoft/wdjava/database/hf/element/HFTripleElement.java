package fr.pcsoft.wdjava.database.hf.element;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.HFContainer;
import fr.pcsoft.wdjava.database.hf.HFField;
import fr.pcsoft.wdjava.database.hf.HFTable;
import fr.pcsoft.wdjava.database.hf.HFValueBinding;

/**
 * Classe définissant le comportement d'un élément HF possédant une liaison vers une autre table, elle-même liée.
 */
public class HFTripleElement extends HFLinkedElement {

	/**
	 * Séparateur entre les noms de table et de rubrique dans un top.
	 */
	private static final String separator = decodeChars(toKeyChars(""));

	/**
	 * Le nom de la table auxiliaire dans laquelle se trouve la valeur à prendre.
	 */
	protected String auxTableName = null;
	/**
	 * Le nom de la rubrique de la table auxiliaire liée à la table de liaison.
	 */
	protected String auxFieldName = null;
	/**
	 * Le nom de la rubrique dans la dernière table contenant la valeur à récupérer.
	 */
	protected String auxValueFieldName = null;

	/**
	 * Constructeur à partir des informations des divers topes.
	 * 
	 * @param name Le nom de la rubrique source de la relation (table et rubrique).
	 * @param lienName Le nom de la rubrique de liaison vers la relation suivante
	 * (table, rubrique de liaison et rubrique de valeur).
	 * @param lienNameAux Le nom de la rubrique de liaison vers la table auxiliaire
	 * (table, rubrique de liaison et rubrique de valeur).
	 */
	public HFTripleElement(String name, String lienName, String lienNameAux) {
		super();
		if (name != null) {
			String liens[] = name.split(separator);
			if (liens.length > 1) {
				tableName = StringUtils.normalize(liens[0].toLowerCase());
				fieldName = StringUtils.normalize(liens[1].toLowerCase());
				if (lienName != null) {
					String liens2[] = lienName.split(separator);
					if (liens2.length > 2) {
						linkTableName = StringUtils.normalize(liens2[0].toLowerCase());
						linkFieldName = StringUtils.normalize(liens2[1].toLowerCase());
						valueFieldName = StringUtils.normalize(liens2[2].toLowerCase());
						if (lienNameAux != null) {
							String arrSep[] = lienNameAux.split(separator);
							if (arrSep.length > 2) {
								auxTableName = StringUtils.normalize(arrSep[0].toLowerCase());
								auxFieldName = StringUtils.normalize(arrSep[1].toLowerCase());
								auxValueFieldName = StringUtils.normalize(arrSep[2].toLowerCase());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Constructeur à partir des noms des tables et rubriques.
	 * 
	 * @param tblDest Le nom de la table source de la relation.
	 * @param fldDest Le nom de la rubrique source de la relation.
	 * @param tblLien Le nom de la table liée de la relation.
	 * @param fldSrc Le nom de la rubrique source de la table liée.
	 * @param fldValSrc Le nom de la rubrique destination de la table liée.
	 * @param tblLienAux Le nom de la table auxiliaire de la relation.
	 * @param fldSrcAux Le nom de la rubrique source de la table auxiliaire.
	 * @param fldRech Le nom de la rubrique recherchée de la table auxiliaire.
	 */
	public HFTripleElement(String tblDest, String fldDest, String tblLien, String fldSrc, String fldValSrc, String tblLienAux, String fldSrcAux, String fldRech) {
		tableName = tblDest;
		fieldName = fldDest;
		linkTableName = tblLien;
		linkFieldName = fldSrc;
		valueFieldName = fldValSrc;
		auxTableName = tblLienAux;
		auxFieldName = fldSrcAux;
		auxValueFieldName = fldRech;
	}

	/**
	 * Renvoit la table de liaison.
	 * 
	 * @return la table de liaison ou null si non trouvée.
	 */
	private HFTable getLinkContext() {
		HFTable result = WDHF_Contexte.getInstance().findOpenTable(linkTableName);
		if (result == null) {
			result = WDHF_Contexte.getInstance().findTable(linkTableName);
			if (result == null) {
				result = null;
			}
		}
		return result;
	}

	private static String decodeChars(char[] currentKey)
	{
		int tailleKey=currentKey.length;
		for (int i = 0; tailleKey>i; i++)
		{
			int keyPart;
			switch(i%5)
			{
				case 0:keyPart = 92;break;
				case 1:keyPart = 82;break;
				case 2:keyPart = 86;break;
				case 3:keyPart = 47;break;
				default:keyPart = 49;break;
			}
			currentKey[i] = (char)(keyPart^currentKey[i]);
		}
		return new String(currentKey).intern();
	}

	private static char[] toKeyChars(String key)
	{
		char[] chars=key.toCharArray();
		if(chars.length<2)
			chars[0]^=49;
		return chars;
	}

	@Override
	public void reset() {
		super.reset();
		auxTableName = null;
		auxFieldName = null;
		auxValueFieldName = null;
	}

	@Override
	public WDObjet getDisplayValue() {
		WDObjet valRetour = null;
		HFTable tblSrc = (HFTable) getContext();
		if (tblSrc != null) {
			HFField fldSrc = tblSrc.getItem(fieldName);
			if (fldSrc != null) {
				HFTable tblLie = getLinkContext();
				if (tblLie != null) {
					HFField fldLie = tblLie.getItem(linkFieldName);
					if (fldLie != null) {
						HFField fldDest = tblLie.getItem(valueFieldName);
						if (fldDest != null) {
							HFTable tblAux = (HFTable) getContextInfo();
							if (tblAux != null) {
								HFField fldAux = tblAux.getItem(auxFieldName);
								if (fldAux != null) {
									HFField fldDestAux = tblAux.getItem(auxValueFieldName);
									if (fldDestAux != null) {
										int indexDebut = tblLie.savePosition(fldLie);
										if (tblLie.seek(fldLie, fldSrc.getValeur(), true, true, 0L)) {
											if (tblLie.isFound()) {
												int indexDebut2 = tblAux.savePosition(fldAux);
												if (tblAux.seek(fldAux, fldDest.getValeur(), true, true, 0L)) {
													if (tblAux.isFound())
														valRetour = fldDestAux.getValeur();
												}
												if (indexDebut2 >= 0)
													WDHF_Manager.restorePosition(indexDebut2, 0);
											}
										}
										if (indexDebut >= 0)
											WDHF_Manager.restorePosition(indexDebut, 0);
									}
								}
							}
						}
					}
				}
			}
		}
		return valRetour != null ? valRetour : DEFAULT_VALUE;
	}

	/**
	 * Définit le nom de la rubrique recherchée dans la table auxiliaire.
	 * 
	 * @param name
	 *            Le nom de la rubrique recherchée.
	 */
	@Override
	public void setFieldName(String name) {
		auxValueFieldName = StringUtils.normalize(name.toLowerCase());
		HFTable tbl = (HFTable) getContextInfo();
		setEnabled(tbl != null && tbl.getItem(name) != null);
		cachedName = null;
	}

	@Override
	public HFValueBinding getLinkedBinding() {
		HFTable tbl = (HFTable) getContextInfo();
		return tbl != null ? tbl.getItem(auxValueFieldName) : null;
	}

	/**
	 * Renvoit la rubrique contenant la valeur à afficher dans l'élément.
	 * @return La rubrique contenant la valeur à afficher dans l'élément.
	 */
	@Override
	public String getFieldName() {
		return auxValueFieldName;
	}

	@Override
	public boolean isReadOnly() {
		return true;
	}

	@Override
	protected String computeKey() {
		StringBuffer result = new StringBuffer(tableName);
		result.append("").append(fieldName).append("\t");
		result.append(linkTableName).append("").append(linkFieldName).append("").append(valueFieldName).append("\t");
		result.append(auxTableName).append("").append(auxFieldName).append("").append(auxValueFieldName);
		return result.toString();
	}

	@Override
	public HFContainer getContextInfo() {
		HFTable result = WDHF_Contexte.getInstance().findOpenTable(auxTableName);
		if (result == null) {
			result = WDHF_Contexte.getInstance().findTable(auxTableName);
			if (result == null) {
				result = null;
			}
		}
		return result;
	}

}
