package fr.pcsoft.wdjava.ui.svg;

/**
 * Interface marquant les formes du modèle de la description SVG/XML
 * 
 */

interface ShapeElement extends ShapeNode
{}
