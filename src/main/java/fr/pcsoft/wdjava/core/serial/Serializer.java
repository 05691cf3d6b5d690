/*
 * Pairs each direction with two formats: archives go through ArchiveWriter and ArchiveReader, and
 * XML through XmlWriter and XmlNode. Only XML writing reports IOException instead of
 * SerialException.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.serial.archive.ArchiveReader;
import fr.pcsoft.wdjava.core.serial.archive.ArchiveWriter;
import fr.pcsoft.wdjava.core.serial.xml.XmlNode;
import fr.pcsoft.wdjava.core.serial.xml.XmlWriter;

import java.io.IOException;

public interface Serializer
{
	public void serialize(ArchiveWriter archiveWriter) throws SerialException;
	
	public void serialize(XmlWriter xmlwriter) throws IOException;
	
	public void deserialize(ArchiveReader archiveReader) throws SerialException;
	
	public void deserialize(XmlNode xmlNode) throws SerialException;
}
