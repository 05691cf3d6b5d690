/*
 * Archive output that is also Persistable. Variables are added plainly or under a name, with
 * paired start and end calls for objects and lists, and every call can throw SerialException.
 */
package fr.pcsoft.wdjava.core.serial.archive;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.Persistable;
import fr.pcsoft.wdjava.core.serial.SerialException;

public interface ArchiveWriter
	extends Persistable
{
	public void add(WDObjet iwdArchiveVariable) throws SerialException;
	
	public void addNamed(String name,WDObjet iwdArchiveVariable) throws SerialException;
	
	public void startObject() throws SerialException;

	public void endObject() throws SerialException;
	
	public void startList() throws SerialException;

	public void endList() throws SerialException;
}
