package fr.pcsoft.wdjava.ui.svg;

/**
 * Elément defs : conteneur d'éléments référencés ailleurs (dégradés...), qui ne sont pas dessinés à leur place.
 */
final class DefsElement extends ChildContainer
{}
