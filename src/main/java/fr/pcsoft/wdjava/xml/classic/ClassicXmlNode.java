package fr.pcsoft.wdjava.xml.classic;

/** A node of a read XML document, as {@link fr.pcsoft.wdjava.core.serial.xml.XmlNode} hands it over (no caller reads it yet). */
public class ClassicXmlNode
{
}
