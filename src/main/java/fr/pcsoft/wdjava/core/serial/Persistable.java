/*
 * Contract for objects that reset, read themselves through a Serializer and report a tag.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.WDObjet;

public interface Persistable
{
	public void reset();
	
	public void read(Serializer serializer,WDObjet wdObjetTagNom) throws SerialException;
	
	public String getTag();
}
