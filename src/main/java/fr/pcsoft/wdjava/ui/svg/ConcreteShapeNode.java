package fr.pcsoft.wdjava.ui.svg;

/**
 * Classe qui représente une forme concrete SVG/XML
 */
final class ConcreteShapeNode extends MatrixNode implements ShapeElement
{}
