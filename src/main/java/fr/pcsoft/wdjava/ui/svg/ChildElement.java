package fr.pcsoft.wdjava.ui.svg;

/**
 * Elément qui peut être l'enfant d'un conteneur ({@link ContainerNode}).
 */
interface ChildElement extends ShapeNode
{}
