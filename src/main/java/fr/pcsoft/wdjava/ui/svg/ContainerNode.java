package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

/**
 * Interface factorisant les objets qui se comportent comme des groupes (listes d'éléments)
 * 
 */
interface ContainerNode extends ShapeNode
{
   /**
    * Méthode permettant d'ajouter un élément en tant qu'enfant
    *
    * @param child
    *           Child à insérer
    * @throws SvgParseException
    *           Exception si l'élément ne peut pas être ajouté
    */
   void addChild( ChildElement child ) throws SvgParseException;

   /**
    * Méthode qui retourne la liste des enfants référencés dans l'objet
    * 
    * @return Objet {@link List} contenant la liste typée des enfants
    */
   List<ChildElement> getChildren();
}
