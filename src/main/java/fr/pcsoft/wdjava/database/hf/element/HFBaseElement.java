package fr.pcsoft.wdjava.database.hf.element;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.HFContainer;
import fr.pcsoft.wdjava.database.hf.HFField;
import fr.pcsoft.wdjava.database.hf.HFTable;
import fr.pcsoft.wdjava.database.hf.HFValueBinding;

/**
 * Classe définissant le comportement des élements HF.
 */
public class HFBaseElement implements HFElement {
	/**
	 * Séparateur entre le nom de la table et celui de la rubrique dans un top.
	 */
	private final static String separator=decodeChars(toKeyChars(""));
	/**
	 * Le nom de la table liée à l'élément.
	 */
	protected String tableName=null;
	/**
	 * Le nom de la rubrique liée à l'élément.
	 */
	protected String fieldName=null;
	/**
	 * Le nom mis en cache, voir fonction {@link #computeKey()}.
	 */
	protected String cachedName=null;
	private boolean enabled=true;

	public HFBaseElement()
	{

	}

	/**
	 * Définit la table ainsi que la rubrique liée à l'élément à partir d'un top. Le top peut
	 * contenir la table et la rubrique séparées, ou bien désigner une rubrique existante.
	 * 
	 * @param name
	 *            Le nom du top.
	 */
	public HFBaseElement(String name)
	{
		if(name!=null)
		{
			String arr[] = name.split(separator);
			if(arr.length>1)
			{
				tableName=StringUtils.normalize(arr[0].toLowerCase());
				fieldName=StringUtils.normalize(arr[1].toLowerCase());
			}
			else
			{
				// Recherche indirecte de la rubrique à partir du nom
				HFField currentField=(HFField)WDIndirection.get(name,WDIndirection.RUBRIQUE);
				if(currentField!=null)
				{
					tableName=StringUtils.normalize(currentField.getTable().getName().toLowerCase());
					fieldName=StringUtils.normalize(currentField.getName().toLowerCase());
				}
			}
		}
	}

	/**
	 * Constructeur à partir de la table et de la rubrique source.
	 * 
	 * @param tblName
	 *            Le nom de la table source.
	 * @param fldName
	 *            Le nom de la rubrique source.
	 */
	public HFBaseElement(String tblName,String fldName)
	{
		tableName=tblName;
		fieldName=fldName;
	}

	private static String decodeChars(char[] currentKey)
	{
		int tailleKey=currentKey.length;
		for(int i=0;tailleKey>i;i++)
		{
			int keyPart;
			switch(i%5)
			{
			case 0:
				keyPart=12;
				break;
			case 1:
				keyPart=90;
				break;
			case 2:
				keyPart=114;
				break;
			case 3:
				keyPart=57;
				break;
			default:
				keyPart=57;
				break;
			}
			currentKey[i]=(char)(keyPart^currentKey[i]);
		}
		return new String(currentKey).intern();
	}

	private static char[] toKeyChars(String key)
	{
		char[] chars=key.toCharArray();
		if(chars.length<2)
			chars[0]^=57;
		return chars;
	}

	@Override
	public String getKey()
	{
		return cachedName!=null?cachedName:computeKey();
	}

	@Override
	public void setEnabled(boolean flag)
	{
		enabled=flag;
	}

	@Override
	public boolean isLinkedTo(String tableName)
	{
		return matches(tableName);
	}

	@Override
	public void reset()
	{
		tableName=null;
		fieldName=null;
		cachedName=null;
	}

	@Override
	public void storeValue(WDObjet source)
	{
		if(!isReadOnly())
		{
			HFValueBinding currentBinding=getBinding();
			if(currentBinding!=null)
				((WDObjet)currentBinding).setValeur(source);
		}
	}

	@Override
	public void loadValue(WDObjet dest)
	{
		dest.setValeur(getDisplayValue());
	}

	/**
	 * Permet de vérifier si une table est liée à l'élément courant.
	 * 
	 * @param tableName
	 *            Une chaîne contenant le nom de la table dont il faut vérifier
	 *            la liaison avec l'élément courant.
	 * @return <code>true</code> si la table passée en paramètre existe et si
	 *         elle correspond à la table à laquelle l'élément est attaché,
	 *         sinon retourne <code>false</code>.
	 */
	@Override
	public boolean matches(String tableName)
	{
		boolean lienDef=false;
		if(tableName!=null&&!tableName.equals(""))
		{
			HFTable tbl=WDHF_Contexte.getInstance().getTable(tableName,false);
			if(tbl!=null)
			{
				if(StringUtils.compare(tbl.getName(),getTableName(),20)==0)
					lienDef=true;
			}
		}
		return lienDef;
	}

	/**
	 * Définit le nom de la table liée à l'élément courant.
	 * 
	 * @param name Le nom de la table.
	 */
	@Override
	public void setTableName(String name) {
		tableName = StringUtils.normalize(name.toLowerCase());
		setEnabled(getContext() != null);
		cachedName = null;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Permet de rendre la valeur correspondant à la rubrique liée à l'élément
	 * courant.
	 * 
	 * @return La valeur de la rubrique dans un <code>WDObjet</code>.
	 */
	@Override
	public WDObjet getDisplayValue() {
		WDObjet valRubrique;
		HFValueBinding fieldBinding = getBinding();
		if (fieldBinding == null)
			valRubrique = DEFAULT_VALUE;
		else
			valRubrique = ((WDObjet) fieldBinding).getValeur();
		return valRubrique;

	}

	/**
	 * Définit le nom de la rubrique liée à l'élément courant.
	 * 
	 * @param name
	 *            Le nom de la rubrique.
	 */
	@Override
	public void setFieldName(String name) {
		fieldName = StringUtils.normalize(name.toLowerCase());
		HFTable tbl = (HFTable) getContextInfo();
		setEnabled(tbl != null && tbl.getItem(name) != null);
		cachedName = null;
	}

	@Override
	public HFValueBinding getBinding() {
		HFTable tbl = (HFTable) getContext();
		return tbl != null ? tbl.getItem(fieldName) : null;
	}

	/**
	 * Définit le nom mis en cache de l'élément courant (généralement le nom du top).
	 * 
	 * @param name Le nom mis en cache ou <code>null</code> pour calculer le nom du top.
	 */
	public void setCachedName(String name) {
		cachedName = name;
	}

	@Override
	public HFValueBinding getLinkedBinding() {
		return getBinding();
	}

	/**
	 * Calcule le nom de l'élément basé sur le nom de la table et le nom de la
	 * rubrique définie dans l'élément.
	 * 
	 * @return Le nom calculé à partir du nom de la table et de celui de la
	 *         rubrique sur l'élément courant.
	 */
	protected String computeKey() {
		StringBuffer result = new StringBuffer(tableName);
		result.append("").append(fieldName);
		return result.toString();
	}

	@Override
	public final HFContainer getContext() {
		HFTable result = WDHF_Contexte.getInstance().findOpenTable(tableName);
		if (result == null) {
			result = WDHF_Contexte.getInstance().findTable(tableName);
			if (result == null) {
				result = null;
			}
		}
		return result;
	}

	/**
	 * Permet d'obtenir le nom de la table liée à l'élément.
	 * @return Le nom de la table liée à l'élément.
	 */
	@Override
	public final String getTableName() {
		return tableName;
	}

	/**
	 * Permet d'obtenir le nom de la rubrique liée à l'élément.
	 * @return Le nom de la rubrique.
	 */
	@Override
	public String getFieldName() {
		return fieldName;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	public HFContainer getContextInfo() {
		return getContext();
	}

}
