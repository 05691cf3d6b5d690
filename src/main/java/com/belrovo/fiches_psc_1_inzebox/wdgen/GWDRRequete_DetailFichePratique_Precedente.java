/*
 * Describes a query that returns, for one Param_IdFicheTechnique, the DetailFicheTechnique rows
 * whose NumOrdre is below Param_NumOrdre, sorted ascending. The row just before a given position
 * is therefore the last one returned. For example, with NumOrdre values 1, 2, 3 and 4 and
 * Param_NumOrdre = 3, it returns rows 1 then 2, so the nearest earlier row comes last;
 * Param_NumOrdre = 1 returns nothing. The SQL text from getCodeSQLOriginal and the tree from
 * initArbre must describe the same query. In the tree, the WHERE clause is an AND node over two
 * comparisons.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRRequete_DetailFichePratique_Precedente extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "Requ\u00eate_DetailFichePratique_Precedente";
	}
	
	@Override
	public String getCodeSQLOriginal()
	{
		// Only the two ids and NumOrdre are selected, so the result identifies rows without their
		// title or text. Param_NumOrdre is #0 and Param_IdFicheTechnique is #1 because the
		// NumOrdre test comes first in this text.
		return " SELECT  DetailFicheTechnique.IDDetailFicheTechnique AS IDDetailFicheTechnique,\t DetailFicheTechnique.IDFicheTechnique AS IDFicheTechnique,\t DetailFicheTechnique.NumOrdre AS NumOrdre  FROM  DetailFicheTechnique  WHERE   DetailFicheTechnique.NumOrdre < {Param_NumOrdre#0} AND\tDetailFicheTechnique.IDFicheTechnique = {Param_IdFicheTechnique#1}  ORDER BY  NumOrdre ASC";
	}
	
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		// The select list holds three columns, each aliased to its own name, appended in text
		// order.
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

		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();

		WDDescRequeteWDR.Fichier fic_DetailFicheTechnique = new WDDescRequeteWDR.Fichier();
		fic_DetailFicheTechnique.setNom("DetailFicheTechnique");
		fic_DetailFicheTechnique.setAlias("DetailFicheTechnique");
		varFrom.ajouterElement(fic_DetailFicheTechnique);

		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// The AND node is created first and then receives the two comparisons in the same order as
		// the SQL text. Its source text keeps the CRLF and tab that separate them.
		Expression expr_AND = new Expression(24, "AND", "DetailFicheTechnique.NumOrdre < {Param_NumOrdre}\r\n\tAND\tDetailFicheTechnique.IDFicheTechnique = {Param_IdFicheTechnique}");
		// The strict < leaves out the row at Param_NumOrdre itself, and any other row sharing that
		// NumOrdre.
		Expression expr__ = new Expression(11, "<", "DetailFicheTechnique.NumOrdre < {Param_NumOrdre}");
		WDDescRequeteWDR.Rubrique rub_NumOrdre_1 = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_1.setNom("DetailFicheTechnique.NumOrdre");
		rub_NumOrdre_1.setAlias("NumOrdre");
		rub_NumOrdre_1.setNomFichier("DetailFicheTechnique");
		rub_NumOrdre_1.setAliasFichier("DetailFicheTechnique");
		expr__.ajouterElement(rub_NumOrdre_1);

		WDDescRequeteWDR.Parametre param_Param_NumOrdre = new WDDescRequeteWDR.Parametre();
		param_Param_NumOrdre.setNom("Param_NumOrdre");
		expr__.ajouterElement(param_Param_NumOrdre);
		expr_AND.ajouterElement(expr__);

		// The second AND operand restricts rows to the requested IDFicheTechnique. Its column
		// comes before its parameter, as in the first comparison.
		Expression expr___1 = new Expression(9, "=", "DetailFicheTechnique.IDFicheTechnique = {Param_IdFicheTechnique}");
		WDDescRequeteWDR.Rubrique rub_IDFicheTechnique_1 = new WDDescRequeteWDR.Rubrique();
		rub_IDFicheTechnique_1.setNom("DetailFicheTechnique.IDFicheTechnique");
		rub_IDFicheTechnique_1.setAlias("IDFicheTechnique");
		rub_IDFicheTechnique_1.setNomFichier("DetailFicheTechnique");
		rub_IDFicheTechnique_1.setAliasFichier("DetailFicheTechnique");
		expr___1.ajouterElement(rub_IDFicheTechnique_1);

		WDDescRequeteWDR.Parametre param_Param_IdFicheTechnique = new WDDescRequeteWDR.Parametre();
		param_Param_IdFicheTechnique.setNom("Param_IdFicheTechnique");
		expr___1.ajouterElement(param_Param_IdFicheTechnique);
		expr_AND.ajouterElement(expr___1);

		// The WHERE clause holds only the AND node; the two comparisons sit inside it, not
		// directly in WHERE.
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);

		WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();

		// The sort column is separate from the select-list Rubrique.
		WDDescRequeteWDR.Rubrique rub_NumOrdre_2 = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_2.setNom("NumOrdre");
		rub_NumOrdre_2.setAlias("NumOrdre");
		rub_NumOrdre_2.setNomFichier("DetailFicheTechnique");
		rub_NumOrdre_2.setAliasFichier("DetailFicheTechnique");		rub_NumOrdre_2.ajouterOption(EWDOptionRequete.TRI,"0");

		// The value 2 is the zero-based position of NumOrdre in the three-column select list.
		rub_NumOrdre_2.ajouterOption(EWDOptionRequete.INDEX_RUB,"2");		
		varOrderBy.ajouterElement(rub_NumOrdre_2);
		varReqSelect.ajouterClause(varOrderBy);

		// Type, count and offset are 0 and there is no TOP, so all earlier rows come back. The
		// next-row query carries a count of 1 here.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}
	
	/**
	 * Returns the table name for index 0 and null for any other index.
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
