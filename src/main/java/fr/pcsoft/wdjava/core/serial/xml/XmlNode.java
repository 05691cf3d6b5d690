/*
 * A Writable XML node. It exposes its document as a ClassicXmlNode, looks up attributes as WDObjet
 * values and reads a given ClassicXmlNode into an object, and its constants hold tag and attribute
 * names.
 */
package fr.pcsoft.wdjava.core.serial.xml;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.Writable;
import fr.pcsoft.wdjava.xml.XmlException;
import fr.pcsoft.wdjava.xml.classic.ClassicXmlNode;

public interface XmlNode
	extends Writable
{
	public static final String DOCUMENT_TAG 	= "DOCUMENT";
	public static final String HREF_ATTR 		= "href";
	public static final String ARRAY_TYPE_ATTR 	= "arrayType";
	public static final String EMPTY 			= "";
	public static final String TYPE_ATTR 		= "type";
	
	ClassicXmlNode getDocument();
	public WDObjet getAttribute(String attributeName);
	public Object readNode(ClassicXmlNode xmlNodeCourant) throws SerialException, XmlException;
}
