package fr.pcsoft.wdjava.database.hf.element;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.WDValueProvider;
import fr.pcsoft.wdjava.database.hf.HFContainer;
import fr.pcsoft.wdjava.database.hf.HFValueBinding;

/**
 * Interface définissant le comportement des élements HF.
 */
public interface HFElement extends WDValueProvider {

	/**
	 * Permet à l'élément de récupérer la valeur à afficher.
	 * 
	 * @return La valeur à afficher contenue dans la source de données via l'élément HF.
	 */
	@Override
	public WDObjet getDisplayValue();

	public void setTableName(String tableName);

	public void setFieldName(String fieldName);

	/**
	 * Permet d'obtenir le lien concernant la rubrique contenu dans l'élément.
	 * @return Le lien sur la rubrique contenu dans l'élément ou <code>null</code> si celui-ci n'est pas relié à une rubrique de la source de données HF.
	 */
	public HFValueBinding getBinding();

	public HFValueBinding getLinkedBinding();

	public String getTableName();

	public String getFieldName();

	public HFContainer getContext();

	public boolean isReadOnly();

	public boolean matches(String tableName);

}
