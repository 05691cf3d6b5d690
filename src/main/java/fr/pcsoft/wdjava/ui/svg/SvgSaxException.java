package fr.pcsoft.wdjava.ui.svg;

import org.xml.sax.SAXException;

/**
 * A SAXException subtype for SVG parsing that adds no fields or constructors.
 */
public final class SvgSaxException extends SAXException {
}
