package fr.pcsoft.wdjava.ui.svg;

/**
 * Interface des éléments de l'image SVG.
 */
public interface ShapeNode {
  /**
   * Libère les ressources de l'élément.
   */
  void release();

  /**
   * Attache l'élément courant à son conteneur.
   * 
   * @param parent
   *          conteneur de l'élément courant.
   * @throws SvgParseException
   *           si quelque chose se passe mal.
   */
  void setParent(ContainerNode parent) throws SvgParseException;

  /**
   * Retourne le parent
   * 
   * @return parent
   */
  ShapeNode getParent();

  /**
   * Return the owner of this node.
   * 
   * @return {@link SvgImage} instance.
   */
  SvgImage getOwner();
}
