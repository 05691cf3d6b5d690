package fr.pcsoft.wdjava.ui.svg;

/**
 * Elément polygon : polyline fermée.
 */
final class PolygonElement extends PolylineElement
{}
