/*
 * Describes a query that returns at most one row: the DetailFicheTechnique row for
 * Param_IdFicheTechnique with the smallest NumOrdre greater than Param_NumOrdre. For example, with
 * NumOrdre values 1, 2, 3 and 4, Param_NumOrdre = 2 yields row 3 alone, and Param_NumOrdre = 4
 * yields no row. The SQL text from getCodeSQLOriginal and the tree from initArbre must stay in
 * step. In the tree, the one-row cut appears as the LIMIT clause.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRRequete_DetailFichePratique_Suivante extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "Requ\u00eate_DetailFichePratique_Suivante";
	}
	
	@Override
	public String getCodeSQLOriginal()
	{
		// TOP 1 together with the ascending sort keeps only the smallest NumOrdre above the
		// parameter. NumOrdre is renamed NumOrdre_De, so ORDER BY uses the alias and callers read
		// the order under NumOrdre_De. Param_IdFicheTechnique is #0 and Param_NumOrdre is #1 here,
		// the reverse of the previous-row query, because the id test comes first in this text.
		return " SELECT TOP 1  DetailFicheTechnique.IDDetailFicheTechnique AS IDDetailFicheTechnique,\t DetailFicheTechnique.IDFicheTechnique AS IDFicheTechnique,\t DetailFicheTechnique.NumOrdre AS NumOrdre_De  FROM  DetailFicheTechnique  WHERE   DetailFicheTechnique.IDFicheTechnique = {Param_IdFicheTechnique#0} AND\tDetailFicheTechnique.NumOrdre > {Param_NumOrdre#1}  ORDER BY  NumOrdre_De ASC";
	}

	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);

		WDDescRequeteWDR.Rubrique rub_IDDetailFicheTechnique = new WDDescRequeteWDR.Rubrique();
		rub_IDDetailFicheTechnique.setNom("IDDetailFicheTechnique");
		rub_IDDetailFicheTechnique.setAlias("IDDetailFicheTechnique");
		rub_IDDetailFicheTechnique.setNomFichier("DetailFicheTechnique");
		rub_IDDetailFicheTechnique.setAliasFichier("DetailFicheTechnique");
		varSelect.ajouterElement(rub_IDDetailFicheTechnique);

		WDDescRequeteWDR.Rubrique rub_IDFicheTechnique = new WDDescRequeteWDR.Rubrique();
		rub_IDFicheTechnique.setNom("IDFicheTechnique");
		rub_IDFicheTechnique.setAlias("IDFicheTechnique");
		rub_IDFicheTechnique.setNomFichier("DetailFicheTechnique");
		rub_IDFicheTechnique.setAliasFichier("DetailFicheTechnique");
		varSelect.ajouterElement(rub_IDFicheTechnique);

		// This alias has to match the alias on the ORDER BY Rubrique and the name used in the SQL
		// ORDER BY.
		WDDescRequeteWDR.Rubrique rub_NumOrdre_De = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_De.setNom("NumOrdre");
		rub_NumOrdre_De.setAlias("NumOrdre_De");
		rub_NumOrdre_De.setNomFichier("DetailFicheTechnique");
		rub_NumOrdre_De.setAliasFichier("DetailFicheTechnique");
		varSelect.ajouterElement(rub_NumOrdre_De);

		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();

		WDDescRequeteWDR.Fichier fic_DetailFicheTechnique = new WDDescRequeteWDR.Fichier();
		fic_DetailFicheTechnique.setNom("DetailFicheTechnique");
		fic_DetailFicheTechnique.setAlias("DetailFicheTechnique");
		varFrom.ajouterElement(fic_DetailFicheTechnique);

		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// The AND node receives its operands in text order: the id equality first, then the >
		// test.
		Expression expr_AND = new Expression(24, "AND", "DetailFicheTechnique.IDFicheTechnique = {Param_IdFicheTechnique}\r\n\tAND\tDetailFicheTechnique.NumOrdre > {Param_NumOrdre}");
		Expression expr__ = new Expression(9, "=", "DetailFicheTechnique.IDFicheTechnique = {Param_IdFicheTechnique}");
		WDDescRequeteWDR.Rubrique rub_IDFicheTechnique_1 = new WDDescRequeteWDR.Rubrique();
		rub_IDFicheTechnique_1.setNom("DetailFicheTechnique.IDFicheTechnique");
		rub_IDFicheTechnique_1.setAlias("IDFicheTechnique");
		rub_IDFicheTechnique_1.setNomFichier("DetailFicheTechnique");
		rub_IDFicheTechnique_1.setAliasFichier("DetailFicheTechnique");
		expr__.ajouterElement(rub_IDFicheTechnique_1);

		WDDescRequeteWDR.Parametre param_Param_IdFicheTechnique = new WDDescRequeteWDR.Parametre();
		param_Param_IdFicheTechnique.setNom("Param_IdFicheTechnique");
		expr__.ajouterElement(param_Param_IdFicheTechnique);
		expr_AND.ajouterElement(expr__);

		// The strict > leaves out the current row. Passing the current NumOrdre returns the
		// following one, and rows sharing that NumOrdre are skipped too.
		Expression expr___1 = new Expression(13, ">", "DetailFicheTechnique.NumOrdre > {Param_NumOrdre}");
		// This WHERE operand keeps the alias NumOrdre, while the select list and ORDER BY use
		// NumOrdre_De.
		WDDescRequeteWDR.Rubrique rub_NumOrdre = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre.setNom("DetailFicheTechnique.NumOrdre");
		rub_NumOrdre.setAlias("NumOrdre");
		rub_NumOrdre.setNomFichier("DetailFicheTechnique");
		rub_NumOrdre.setAliasFichier("DetailFicheTechnique");
		expr___1.ajouterElement(rub_NumOrdre);

		WDDescRequeteWDR.Parametre param_Param_NumOrdre = new WDDescRequeteWDR.Parametre();
		param_Param_NumOrdre.setNom("Param_NumOrdre");
		expr___1.ajouterElement(param_Param_NumOrdre);
		expr_AND.ajouterElement(expr___1);

		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);

		WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();

		// The sort Rubrique carries the NumOrdre_De alias so it matches ORDER BY NumOrdre_De in
		// the SQL text.
		WDDescRequeteWDR.Rubrique rub_NumOrdre_De_1 = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_De_1.setNom("NumOrdre");
		rub_NumOrdre_De_1.setAlias("NumOrdre_De");
		rub_NumOrdre_De_1.setNomFichier("DetailFicheTechnique");
		rub_NumOrdre_De_1.setAliasFichier("DetailFicheTechnique");
		rub_NumOrdre_De_1.ajouterOption(EWDOptionRequete.TRI,"0");

		// The value 2 is the zero-based position of NumOrdre_De among the three selected columns.
		rub_NumOrdre_De_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"2");
		varOrderBy.ajouterElement(rub_NumOrdre_De_1);
		varReqSelect.ajouterClause(varOrderBy);

		// Unlike in the other two queries, type and count are 1 here, which is the tree's
		// counterpart of TOP 1. The offset is 0, as in the SQL text.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(1);
		varLimit.setNbEnregs(1);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	/**
	 * Returns the table name for index 0 and null for any other index, because FROM lists one
	 * table.
	 */
	public String getNomFichier(int nIndex)
	{
		String sValeur = null;
		switch(nIndex)
		{
			case 0 :
				sValeur = "DetailFicheTechnique";
				break;
		}
		return sValeur;
	}

	/**
	 * Returns the table alias for index 0, which here equals the table name, and null otherwise.
	 */
	public String getAliasFichier(int nIndex)
	{
		String sValeur = null;
		switch(nIndex)
		{
			case 0 :
				sValeur = "DetailFicheTechnique";
				break;
		}
		return sValeur;
	}
}
