package fr.pcsoft.wdjava.ui.svg;

/**
 * Elément g (ou a) : groupe d'éléments
 */
final class GroupElement extends MatrixNode implements ShapeElement
{}
