/*
 * Archive input that is also Writable. It takes variables by index or by name and reports a count,
 * and all three calls can throw SerialException.
 */
package fr.pcsoft.wdjava.core.serial.archive;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.Writable;

public interface ArchiveReader
	extends Writable
{
	void putAt(int index, WDObjet iwdArchiveVariable) throws SerialException;

	void putNamed(String name, WDObjet iwdArchiveVariable) throws SerialException;
	
	int count() throws SerialException;
}
