package fr.pcsoft.wdjava.core.serial.xml;

/** The XML output a {@link fr.pcsoft.wdjava.core.serial.Serializer} writes to (no caller writes yet). */
public class XmlWriter
{
}
