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
 * Classe définissant le comportement d'un élément HF possédant une liaison vers une autre table.
 */
public class HFLinkedElement extends HFBaseElement {
	/**
	 * Séparateur entre les noms de table et de rubrique dans un top.
	 */
	private static final String separator = decodeChars(toKeyChars(""));
	/**
	 * Le nom de la table de liaison.
	 */
	protected String linkTableName = null;
	/**
	 * Le nom de la rubrique de la table de liaison.
	 */
	protected String linkFieldName = null;
	/**
	 * Le nom de la rubrique de la table recherchée.
	 */
	protected String valueFieldName = null;

	/**
	 * Constructeur à vide.
	 */
	public HFLinkedElement() {

	}

	/**
	 * Constructeur à partir du nom des rubriques source et destination.
	 * 
	 * @param name
	 *            Le nom de la rubrique source, contenu dans un top.
	 * @param lienName
	 *            Le nom de la rubrique de liaison, contenu dans un top étendu.
	 */
	public HFLinkedElement(String name, String lienName) {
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
					}
				}
			}
		}
	}

	/**
	 * Constructeur à partir des rubrique de la liaison.
	 * 
	 * @param tblDest
	 *            Le nom de la table de destination.
	 * @param fldDest
	 *            Le nom de la rubrique de destination.
	 * @param tblLien
	 *            Le nom de la table de liaison.
	 * @param fldSrc
	 *            Le nom de la rubrique source de la table de liaison (liée sur
	 *            la rubrique de la table de destination).
	 * @param fldRech
	 *            Le nom de la rubrique recherchée de la table de liaison (dans
	 *            laquelle est contenue la valeur à prendre).
	 */
	public HFLinkedElement(String tblDest, String fldDest, String tblLien, String fldSrc, String fldRech) {
		tableName = tblDest;
		fieldName = fldDest;
		linkTableName = tblLien;
		linkFieldName = fldSrc;
		valueFieldName = fldRech;
	}

	private static String decodeChars(char[] currentKey)
	{
		int tailleKey=currentKey.length;
		for (int i = 0; tailleKey>i; i++)
		{
			int keyPart;
			switch(i%5)
			{
				case 0:keyPart = 52;break;
				case 1:keyPart = 53;break;
				case 2:keyPart = 110;break;
				case 3:keyPart = 42;break;
				default:keyPart = 94;break;
			}
			currentKey[i] = (char)(keyPart^currentKey[i]);
		}
		return new String(currentKey).intern();
	}

	private static char[] toKeyChars(String key)
	{
		char[] chars=key.toCharArray();
		if(chars.length<2)
			chars[0]^=94;
		return chars;
	}

	@Override
	public void reset() {
		super.reset();
		linkTableName = null;
		linkFieldName = null;
		valueFieldName = null;
	}

	@Override
	public WDObjet getDisplayValue() {
		WDObjet valRetour = null;
		HFTable tblSrc = (HFTable) getContext();
		if (tblSrc != null) {
			HFField fldSrc = tblSrc.getItem(fieldName);
			if (fldSrc != null) {
				HFTable tblLie = (HFTable) getContextInfo();
				if (tblLie != null) {
					HFField fldLie = tblLie.getItem(linkFieldName);
					if (fldLie != null) {
						HFField fldDest = tblLie.getItem(valueFieldName);
						if (fldDest != null) {
							int indexDebut = tblLie.savePosition(fldLie);
							if (tblLie.seek(fldLie, fldSrc.getValeur(), true, true, 0L)) {
								if (tblLie.isFound())
									valRetour = fldDest.getValeur();
							}
							if (indexDebut >= 0)
								WDHF_Manager.restorePosition(indexDebut, 0);
						}
					}
				}
			}
		}
		return valRetour != null ? valRetour : DEFAULT_VALUE;
	}

	/**
	 * Définit le nom de la rubrique recherchée dans la table liée.
	 * 
	 * @param name
	 *            Le nom de la rubrique de la table liée dans laquelle on peut
	 *            obtenir la valeur.
	 */
	@Override
	public void setFieldName(String name) {
		valueFieldName = StringUtils.normalize(name.toLowerCase());
		HFTable tbl = (HFTable) getContextInfo();
		setEnabled(tbl != null && tbl.getItem(name) != null);
		cachedName = null;
	}

	@Override
	public HFValueBinding getLinkedBinding() {
		HFTable tbl = (HFTable) getContextInfo();
		return tbl != null ? tbl.getItem(valueFieldName) : null;
	}

	@Override
	public String getFieldName() {
		return valueFieldName;
	}

	@Override
	public boolean isReadOnly() {
		return true;
	}

	@Override
	protected String computeKey() {
		StringBuffer result = new StringBuffer(tableName);
		result.append("").append(fieldName).append("\t");
		result.append(linkTableName).append("").append(linkFieldName).append("").append(valueFieldName);
		return result.toString();
	}

	@Override
	public HFContainer getContextInfo() {
		HFTable result = WDHF_Contexte.getInstance().findOpenTable(linkTableName);
		if (result == null) {
			result = WDHF_Contexte.getInstance().findTable(linkTableName);
			if (result == null) {
				result = null;
			}
		}
		return result;
	}

}
