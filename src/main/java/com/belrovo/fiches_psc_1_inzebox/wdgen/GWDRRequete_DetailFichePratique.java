/*
 * Describes a parameterised query that returns every DetailFicheTechnique row whose
 * IDFicheTechnique equals Param_IdFicheTechnique, sorted by NumOrdre ascending. The query is given
 * in two forms: as SQL text from getCodeSQLOriginal and as a clause tree built by initArbre, so
 * any change to one has to be repeated in the other. initArbre creates a Requete and attaches
 * SELECT, FROM, WHERE, ORDER BY and LIMIT clauses in that order. getNomFichier and getAliasFichier
 * resolve by index the single table named in FROM.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRRequete_DetailFichePratique extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "Requ\u00eate_DetailFichePratique";
	}
	
	@Override
	public String getCodeSQLOriginal()
	{
		// Parameters are written {Name#n}, with n numbering placeholders in their order of
		// appearance in the text; the only parameter here is #0. Each column's alias is its own
		// name, so results are read under the table's column names.
		return " SELECT  DetailFicheTechnique.IDDetailFicheTechnique AS IDDetailFicheTechnique,\t DetailFicheTechnique.IDFicheTechnique AS IDFicheTechnique,\t DetailFicheTechnique.NumOrdre AS NumOrdre,\t DetailFicheTechnique.TitreDetail AS TitreDetail,\t DetailFicheTechnique.TexteDetail AS TexteDetail  FROM  DetailFicheTechnique  WHERE   DetailFicheTechnique.IDFicheTechnique = {Param_IdFicheTechnique#0}  ORDER BY  NumOrdre ASC";
	}
	
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		// Each selected column is a Rubrique carrying the column name, alias, table name and table
		// alias. The five are appended in the same order as in the SQL text.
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

		WDDescRequeteWDR.Rubrique rub_NumOrdre = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre.setNom("NumOrdre");
		rub_NumOrdre.setAlias("NumOrdre");
		rub_NumOrdre.setNomFichier("DetailFicheTechnique");
		rub_NumOrdre.setAliasFichier("DetailFicheTechnique");
		varSelect.ajouterElement(rub_NumOrdre);

		WDDescRequeteWDR.Rubrique rub_TitreDetail = new WDDescRequeteWDR.Rubrique();
		rub_TitreDetail.setNom("TitreDetail");
		rub_TitreDetail.setAlias("TitreDetail");
		rub_TitreDetail.setNomFichier("DetailFicheTechnique");
		rub_TitreDetail.setAliasFichier("DetailFicheTechnique");
		varSelect.ajouterElement(rub_TitreDetail);

		WDDescRequeteWDR.Rubrique rub_TexteDetail = new WDDescRequeteWDR.Rubrique();
		rub_TexteDetail.setNom("TexteDetail");
		rub_TexteDetail.setAlias("TexteDetail");
		rub_TexteDetail.setNomFichier("DetailFicheTechnique");
		rub_TexteDetail.setAliasFichier("DetailFicheTechnique");
		varSelect.ajouterElement(rub_TexteDetail);

		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();

		WDDescRequeteWDR.Fichier fic_DetailFicheTechnique = new WDDescRequeteWDR.Fichier();
		fic_DetailFicheTechnique.setNom("DetailFicheTechnique");
		fic_DetailFicheTechnique.setAlias("DetailFicheTechnique");
		varFrom.ajouterElement(fic_DetailFicheTechnique);

		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// The comparison holds the operator, its source text and then its operands in order: the
		// column first, then the parameter. This column uses the qualified name
		// DetailFicheTechnique.IDFicheTechnique, unlike the select list.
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

		// The WHERE clause wraps the single comparison and is attached after SELECT and FROM,
		// following the SQL clause order.
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr__);
		varReqSelect.ajouterClause(varWhere);

		WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();

		// The sort column is a separate Rubrique from the one in the select list.
		WDDescRequeteWDR.Rubrique rub_NumOrdre_1 = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_1.setNom("NumOrdre");
		rub_NumOrdre_1.setAlias("NumOrdre");
		rub_NumOrdre_1.setNomFichier("DetailFicheTechnique");
		rub_NumOrdre_1.setAliasFichier("DetailFicheTechnique");		rub_NumOrdre_1.ajouterOption(EWDOptionRequete.TRI,"0");

		// The value 2 is the zero-based position of NumOrdre among the selected columns above.
		rub_NumOrdre_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"2");		
		varOrderBy.ajouterElement(rub_NumOrdre_1);
		varReqSelect.ajouterClause(varOrderBy);

		// Type, count and offset are all 0, matching SQL text that has no TOP. The next-row query
		// carries a count of 1 here instead.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}
	
	/**
	 * Returns the table name for index 0 and null for every other index, including negative ones,
	 * because FROM lists one table.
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
	 * Uses the same mapping as getNomFichier but returns the table alias, which here equals the
	 * table name.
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
