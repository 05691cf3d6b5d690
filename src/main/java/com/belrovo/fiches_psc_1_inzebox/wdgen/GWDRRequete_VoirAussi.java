package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Requête : Requête_VoirAussi
 */
public class GWDRRequete_VoirAussi
  extends WDDescRequeteWDR
{

	/**
	 * Renvoie le nom de la requête.
	 *
	 * @return le nom de la requête.
	 */
	@Override
	public String getNomLogique()
	{
		return "Requête_VoirAussi";
	} //getNomLogique

	/**
	 * Renvoie le code SQL de la requête.
	 *
	 * @return le code SQL de la requête.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		return " SELECT  LienTheorieTechnique.IDLienTheorieTechnique AS IDLienTheorieTechnique,"+ "\t LienTheorieTechnique.IDDetailFicheTheorique AS IDDetailFicheTheorique"+ "  FROM"+ "  LienTheorieTechnique" + " "+ " WHERE "+ "  LienTheorieTechnique.IDDetailFicheTheorique = {Param_IdDetailFicheTheorique#0}";
	} //getCodeSQLOriginal

	/**
	 * Renvoie l'alias du fichier d'indice {@code vAlias}.
	 *
	 * @param vAlias Indice du fichier.
	 * @return {@code null} si aucun fichier ne correspond à l'indice {@code vAlias}.
	 * @see fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR#getAliasFichier
	 */
	@Override
	public String getAliasFichier(int vAlias)
	{
		switch(vAlias)
		{
			case 0 : return "LienTheorieTechnique";
		}
		return null;
	} //getAliasFichier

	/**
	 * Renvoie le nom du fichier d'indice {@code vAlias}.
	 *
	 * @param vAlias Indice du fichier.
	 * @return {@code null} si aucun fichier ne correspond à l'indice {@code vAlias}.
	 * @see fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR#getNomFichier
	 */
	@Override
	public String getNomFichier(int vAlias)
	{
		switch(vAlias)
		{
			case 0 : return "LienTheorieTechnique";
		}
		return null;
	} //getNomFichier

	/**
	 * Création de l'arbre syntaxique de la requête.
	 *
	 * @return L'arbre syntaxique créé.
	 * @throws WDInvalidSQLException si le code et invalide.
	 * @see fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR#initArbre
	 */
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		/* SELECT */
		Select varSelect = new Select();
		varSelect.setType(1);

		/* Définition des rubriques (SELECT) */
		Rubrique rub_IDLienTheorieTechnique = new Rubrique();
		rub_IDLienTheorieTechnique.setNom("IDLienTheorieTechnique");
		rub_IDLienTheorieTechnique.setAlias("IDLienTheorieTechnique");
		rub_IDLienTheorieTechnique.setNomFichier("LienTheorieTechnique");
		rub_IDLienTheorieTechnique.setAliasFichier("LienTheorieTechnique");
		varSelect.ajouterElement(rub_IDLienTheorieTechnique);

		Rubrique rub_IDDetailFicheTheorique = new Rubrique();
		rub_IDDetailFicheTheorique.setNom("IDDetailFicheTheorique");
		rub_IDDetailFicheTheorique.setAlias("IDDetailFicheTheorique");
		rub_IDDetailFicheTheorique.setNomFichier("LienTheorieTechnique");
		rub_IDDetailFicheTheorique.setAliasFichier("LienTheorieTechnique");
		varSelect.ajouterElement(rub_IDDetailFicheTheorique);

		/* FROM */
		From varFrom = new From();

		/* Définition des fichiers (FROM) */
		Fichier fic_LienTheorieTechnique = new Fichier();
		fic_LienTheorieTechnique.setNom("LienTheorieTechnique");
		fic_LienTheorieTechnique.setAlias("LienTheorieTechnique");
		varFrom.ajouterElement(fic_LienTheorieTechnique);

		/* Définition de la requête (Requete)*/
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		/* WHERE */
		Where varWhere = null;

		/* Définition des expressions (WHERE) */
		Expression expr__ = new Expression(9, "=", "LienTheorieTechnique.IDDetailFicheTheorique = {Param_IdDetailFicheTheorique}");
		Rubrique rub_IDDetailFicheTheorique_1 = new Rubrique();
		rub_IDDetailFicheTheorique_1.setNom("LienTheorieTechnique.IDDetailFicheTheorique");
		rub_IDDetailFicheTheorique_1.setAlias("IDDetailFicheTheorique");
		rub_IDDetailFicheTheorique_1.setNomFichier("LienTheorieTechnique");
		rub_IDDetailFicheTheorique_1.setAliasFichier("LienTheorieTechnique");
		expr__.ajouterElement(rub_IDDetailFicheTheorique_1);
		Parametre param_Param_IdDetailFicheTheorique = new Parametre();
		param_Param_IdDetailFicheTheorique.setNom("Param_IdDetailFicheTheorique");
		expr__.ajouterElement(param_Param_IdDetailFicheTheorique);
		varWhere = new Where();
		varWhere.ajouterElement(expr__);
		varReqSelect.ajouterClause(varWhere);

		/* LIMIT */
		Limit varLimit = null;
		varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);

		/* Définition de la requête (Requete)*/
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	} //initArbre


} //GWDRRequete_VoirAussi
// Fin de Requête_VoirAussi
