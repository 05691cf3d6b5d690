/*
 * Describes a query on the DetailFicheMateriel table in two forms: as SQL text and as a clause
 * tree. getCodeSQLOriginal returns the SQL text. initArbre builds the same query node by node as
 * Select, From, Where, OrderBy and Limit clauses. getNomFichier and getAliasFichier look up the
 * one table by index. Rows are kept when IDFicheMateriel equals Param_IdFicheMateriel, and they
 * come back in ascending NumOrdre with all five columns.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRRequete_DetailFicheMateriel extends WDDescRequeteWDR
{
	@SuppressWarnings("all")
	public String getNomLogique()
	{
		return "Requête_DetailFicheMateriel";
	}

	@SuppressWarnings("all")
	public String getCodeSQLOriginal()
	{
		// Each piece starts with a space or tab, so a keyword never runs into the previous column.
		// The placeholder {Param_IdFicheMateriel#0} stands for the query's only parameter, which
		// initArbre names without the # suffix. Every AS alias equals its column name, so result
		// columns keep the table's names.
		return " SELECT  DetailFicheMateriel.IDDetailFicheMateriel AS IDDetailFicheMateriel," + "\t DetailFicheMateriel.IDFicheMateriel AS IDFicheMateriel," + "\t DetailFicheMateriel.NumOrdre AS NumOrdre," + "\t DetailFicheMateriel.TitreDetail AS TitreDetail," + "\t DetailFicheMateriel.TexteDetail AS TexteDetail " + " FROM  DetailFicheMateriel " + " WHERE   DetailFicheMateriel.IDFicheMateriel = {Param_IdFicheMateriel#0} " + " ORDER BY  NumOrdre ASC";
	}
	
	@SuppressWarnings("all")
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{		
		
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);

		// Each Rubrique pairs a column name and alias with a table name and alias. The table alias
		// has to match the Fichier declared in the From clause. Columns are appended in the same
		// order as in the SQL text.
		WDDescRequeteWDR.Rubrique rub_IDDetailFicheMateriel = new WDDescRequeteWDR.Rubrique();
		rub_IDDetailFicheMateriel.setNom("IDDetailFicheMateriel");
		rub_IDDetailFicheMateriel.setAlias("IDDetailFicheMateriel");
		rub_IDDetailFicheMateriel.setNomFichier("DetailFicheMateriel");
		rub_IDDetailFicheMateriel.setAliasFichier("DetailFicheMateriel");
		varSelect.ajouterElement(rub_IDDetailFicheMateriel);

		WDDescRequeteWDR.Rubrique rub_IDFicheMateriel = new WDDescRequeteWDR.Rubrique();
		rub_IDFicheMateriel.setNom("IDFicheMateriel");
		rub_IDFicheMateriel.setAlias("IDFicheMateriel");
		rub_IDFicheMateriel.setNomFichier("DetailFicheMateriel");
		rub_IDFicheMateriel.setAliasFichier("DetailFicheMateriel");
		varSelect.ajouterElement(rub_IDFicheMateriel);

		WDDescRequeteWDR.Rubrique rub_NumOrdre = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre.setNom("NumOrdre");
		rub_NumOrdre.setAlias("NumOrdre");
		rub_NumOrdre.setNomFichier("DetailFicheMateriel");
		rub_NumOrdre.setAliasFichier("DetailFicheMateriel");
		varSelect.ajouterElement(rub_NumOrdre);

		WDDescRequeteWDR.Rubrique rub_TitreDetail = new WDDescRequeteWDR.Rubrique();
		rub_TitreDetail.setNom("TitreDetail");
		rub_TitreDetail.setAlias("TitreDetail");
		rub_TitreDetail.setNomFichier("DetailFicheMateriel");
		rub_TitreDetail.setAliasFichier("DetailFicheMateriel");
		varSelect.ajouterElement(rub_TitreDetail);

		WDDescRequeteWDR.Rubrique rub_TexteDetail = new WDDescRequeteWDR.Rubrique();
		rub_TexteDetail.setNom("TexteDetail");
		rub_TexteDetail.setAlias("TexteDetail");
		rub_TexteDetail.setNomFichier("DetailFicheMateriel");
		rub_TexteDetail.setAliasFichier("DetailFicheMateriel");
		varSelect.ajouterElement(rub_TexteDetail);
		
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();

		// The From clause holds this single Fichier. Its name and alias are the values that
		// getNomFichier and getAliasFichier return for index 0.
		WDDescRequeteWDR.Fichier fic_DetailFicheMateriel = new WDDescRequeteWDR.Fichier();
		fic_DetailFicheMateriel.setNom("DetailFicheMateriel");
		fic_DetailFicheMateriel.setAlias("DetailFicheMateriel");
		varFrom.ajouterElement(fic_DetailFicheMateriel);

		// Clauses are attached in SQL order: Select and From here, then Where, OrderBy and Limit
		// below.
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// The expression stores its operator text and a readable copy of the whole condition. Its
		// operands are appended after it is created: the column first, then the parameter, in the
		// same order as in that copy.
		WDDescRequeteWDR.Expression expr_Egal = new WDDescRequeteWDR.Expression(9, "=", "DetailFicheMateriel.IDFicheMateriel = {Param_IdFicheMateriel}");
		
		WDDescRequeteWDR.Rubrique rub_IDFicheMateriel_1 = new WDDescRequeteWDR.Rubrique();
		// Unlike the select-list columns, this one is qualified with its table name, as in the
		// WHERE text.
		rub_IDFicheMateriel_1.setNom("DetailFicheMateriel.IDFicheMateriel");
		rub_IDFicheMateriel_1.setAlias("IDFicheMateriel");
		rub_IDFicheMateriel_1.setNomFichier("DetailFicheMateriel");
		rub_IDFicheMateriel_1.setAliasFichier("DetailFicheMateriel");

		expr_Egal.ajouterElement(rub_IDFicheMateriel_1);
			
		// The parameter is identified only by its name. For example, if 7 is bound to
		// Param_IdFicheMateriel, only rows whose IDFicheMateriel is 7 are kept.
		WDDescRequeteWDR.Parametre param_Param_IdFicheMateriel = new WDDescRequeteWDR.Parametre();
		param_Param_IdFicheMateriel.setNom("Param_IdFicheMateriel");
		
		expr_Egal.ajouterElement(param_Param_IdFicheMateriel);
		
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();

		varWhere.ajouterElement(expr_Egal);
		varReqSelect.ajouterClause(varWhere);
		
		WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();

		WDDescRequeteWDR.Rubrique rub_NumOrdre_1 = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_1.setNom("NumOrdre");
		rub_NumOrdre_1.setAlias("NumOrdre");
		rub_NumOrdre_1.setNomFichier("DetailFicheMateriel");
		rub_NumOrdre_1.setAliasFichier("DetailFicheMateriel");
		// The value 2 given for INDEX_RUB matches NumOrdre's zero-based place in the Select
		// clause: IDDetailFicheMateriel 0, IDFicheMateriel 1, NumOrdre 2. Reordering the select
		// list would break that match.
		rub_NumOrdre_1.ajouterOption(EWDOptionRequete.TRI, "0");
		rub_NumOrdre_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "2");
		
		varOrderBy.ajouterElement(rub_NumOrdre_1);
		
		varReqSelect.ajouterClause(varOrderBy);
		
		// The SQL text has no row limit, and this clause is built with all values at zero.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	@SuppressWarnings("all")
	public String getNomFichier(int nIndex)
	{
		// The From clause has only one table, so only index 0 gives a name. Any other index,
		// negative ones included, matches no case and returns null.
		String sNomFichier = null;
		switch(nIndex)
		{
			case 0: sNomFichier = "DetailFicheMateriel"; break;
		}
		return sNomFichier;
	}

	@SuppressWarnings("all")
	public String getAliasFichier(int nIndex)
	{
		// Follows the same rule as getNomFichier: index 0 gives the alias, and every other index
		// gives null.
		String sAliasFichier = null;
		switch(nIndex)
		{
			case 0: sAliasFichier = "DetailFicheMateriel"; break;
		}
		return sAliasFichier;
	}

}
