/*
 * Contract for writing an object under a target name through a Serializer.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.WDObjet;

public interface Writable
{
	public void write(WDObjet wdTargetName, Serializer serializer) throws SerialException;
}
