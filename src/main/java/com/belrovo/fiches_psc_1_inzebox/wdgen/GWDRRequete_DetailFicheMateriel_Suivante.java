/*
 * Describes a query, as SQL text and as an equivalent clause tree, that returns the single
 * DetailFicheMateriel row coming right after a given NumOrdre within one IDFicheMateriel. The
 * WHERE keeps rows whose NumOrdre is above Param_NumOrdre. Ascending order on the NumOrdre_De
 * alias, combined with a one-row limit, leaves only the nearest higher value. getNomFichier and
 * getAliasFichier report the one table for index 0.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRRequete_DetailFicheMateriel_Suivante extends WDDescRequeteWDR
{
	@SuppressWarnings("all")
	public String getNomLogique()
	{
		return "Requête_DetailFicheMateriel_Suivante";
	}

	@SuppressWarnings("all")
	public String getCodeSQLOriginal()
	{
		// Worked example: take rows with NumOrdre 1, 2, 3 and 5, with Param_NumOrdre set to 3.
		// Rows 5 qualify, ascending order puts the lowest first, and TOP 1 returns only row 5. If
		// Param_NumOrdre is 5 or more, the result is empty.
		return " SELECT TOP 1  DetailFicheMateriel.IDDetailFicheMateriel AS IDDetailFicheMateriel," + "\t DetailFicheMateriel.IDFicheMateriel AS IDFicheMateriel," + "\t DetailFicheMateriel.NumOrdre AS NumOrdre_De " + " FROM  DetailFicheMateriel " + " WHERE   DetailFicheMateriel.IDFicheMateriel = {Param_IdFicheMateriel#0} AND" + "\tDetailFicheMateriel.NumOrdre > {Param_NumOrdre#1} " + " ORDER BY  NumOrdre_De ASC";
	}
	
	@SuppressWarnings("all")
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{		
		
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);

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

		// NumOrdre is exposed as NumOrdre_De, the alias the SQL ORDER BY sorts on, so both names
		// have to stay aligned.
		WDDescRequeteWDR.Rubrique rub_NumOrdre_De = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_De.setNom("NumOrdre");
		rub_NumOrdre_De.setAlias("NumOrdre_De");
		rub_NumOrdre_De.setNomFichier("DetailFicheMateriel");
		rub_NumOrdre_De.setAliasFichier("DetailFicheMateriel");
		varSelect.ajouterElement(rub_NumOrdre_De);
		
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();

		WDDescRequeteWDR.Fichier fic_DetailFicheMateriel = new WDDescRequeteWDR.Fichier();
		fic_DetailFicheMateriel.setNom("DetailFicheMateriel");
		fic_DetailFicheMateriel.setAlias("DetailFicheMateriel");
		varFrom.ajouterElement(fic_DetailFicheMateriel);

		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// The AND node holds a readable copy of both conditions. Its children are appended below:
		// the IDFicheMateriel equality first, then the NumOrdre comparison.
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "DetailFicheMateriel.IDFicheMateriel = {Param_IdFicheMateriel}\r\n" +
"\tAND\tDetailFicheMateriel.NumOrdre > {Param_NumOrdre}");
		WDDescRequeteWDR.Expression expr_Egal = new WDDescRequeteWDR.Expression(9, "=", "DetailFicheMateriel.IDFicheMateriel = {Param_IdFicheMateriel}");
		
		WDDescRequeteWDR.Rubrique rub_IDFicheMateriel_1 = new WDDescRequeteWDR.Rubrique();
		rub_IDFicheMateriel_1.setNom("DetailFicheMateriel.IDFicheMateriel");
		rub_IDFicheMateriel_1.setAlias("IDFicheMateriel");
		rub_IDFicheMateriel_1.setNomFichier("DetailFicheMateriel");
		rub_IDFicheMateriel_1.setAliasFichier("DetailFicheMateriel");

		expr_Egal.ajouterElement(rub_IDFicheMateriel_1);
			
		WDDescRequeteWDR.Parametre param_Param_IdFicheMateriel = new WDDescRequeteWDR.Parametre();
		param_Param_IdFicheMateriel.setNom("Param_IdFicheMateriel");
		
		expr_Egal.ajouterElement(param_Param_IdFicheMateriel);
		
		expr_AND.ajouterElement(expr_Egal);
		// The comparison is strict, so the current row itself never comes back. Without it, a
		// Param_NumOrdre of 3 would return row 3 instead of the next one.
		WDDescRequeteWDR.Expression expr_Superieur = new WDDescRequeteWDR.Expression(13, ">", "DetailFicheMateriel.NumOrdre > {Param_NumOrdre}");
		
		WDDescRequeteWDR.Rubrique rub_NumOrdre = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre.setNom("DetailFicheMateriel.NumOrdre");
		rub_NumOrdre.setAlias("NumOrdre");
		rub_NumOrdre.setNomFichier("DetailFicheMateriel");
		rub_NumOrdre.setAliasFichier("DetailFicheMateriel");

		expr_Superieur.ajouterElement(rub_NumOrdre);
			
		// Bound by name to the {Param_NumOrdre#1} placeholder in the SQL text.
		WDDescRequeteWDR.Parametre param_Param_NumOrdre = new WDDescRequeteWDR.Parametre();
		param_Param_NumOrdre.setNom("Param_NumOrdre");
		
		expr_Superieur.ajouterElement(param_Param_NumOrdre);
		
		expr_AND.ajouterElement(expr_Superieur);
		
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();

		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		
		WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();

		// The ordering column repeats the select item's name and NumOrdre_De alias. Its INDEX_RUB
		// value 2 matches that item's zero-based place in the Select clause.
		WDDescRequeteWDR.Rubrique rub_NumOrdre_De_1 = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_De_1.setNom("NumOrdre");
		rub_NumOrdre_De_1.setAlias("NumOrdre_De");
		rub_NumOrdre_De_1.setNomFichier("DetailFicheMateriel");
		rub_NumOrdre_De_1.setAliasFichier("DetailFicheMateriel");
		rub_NumOrdre_De_1.ajouterOption(EWDOptionRequete.TRI, "0");
		rub_NumOrdre_De_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "2");
		
		varOrderBy.ajouterElement(rub_NumOrdre_De_1);
		
		varReqSelect.ajouterClause(varOrderBy);
		
		// Unlike the other two detail queries, this limit is built with 1 rather than 0, in line
		// with the TOP 1 in the SQL text. The limit only picks the next row because the ordering
		// is ascending.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(1);
		varLimit.setNbEnregs(1);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	@SuppressWarnings("all")
	public String getNomFichier(int nIndex)
	{
		// The From clause holds one table, so index 0 is the only case. Any other index returns
		// null.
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
		// Follows the same mapping as getNomFichier: index 0 gives the alias, and other indexes
		// give null.
		String sAliasFichier = null;
		switch(nIndex)
		{
			case 0: sAliasFichier = "DetailFicheMateriel"; break;
		}
		return sAliasFichier;
	}

}
