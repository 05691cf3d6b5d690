/*
 * Describes a query, as SQL text and as an equivalent clause tree, that lists DetailFicheMateriel
 * rows for one IDFicheMateriel whose NumOrdre is below a given value. Two parameters are bound by
 * name: Param_IdFicheMateriel and Param_NumOrdre. Only three columns are selected, and NumOrdre is
 * exposed under the alias NumOrdre_De, which the ordering also uses. Rows come back in ascending
 * order with no row limit, so the nearest preceding row is the last one returned, not the first.
 * getNomFichier and getAliasFichier report the single table for index 0.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRRequete_DetailFicheMateriel_Precedente extends WDDescRequeteWDR
{
	@SuppressWarnings("all")
	public String getNomLogique()
	{
		return "Requête_DetailFicheMateriel_Precedente";
	}

	@SuppressWarnings("all")
	public String getCodeSQLOriginal()
	{
		// Worked example: take a record whose rows have NumOrdre 1, 2, 3 and 5, with
		// Param_NumOrdre set to 5. The query returns 1, 2 and 3 in that order, so 3, the closest
		// lower value, is last. If Param_NumOrdre is 1, nothing is returned.
		return " SELECT  DetailFicheMateriel.IDDetailFicheMateriel AS IDDetailFicheMateriel," + "\t DetailFicheMateriel.IDFicheMateriel AS IDFicheMateriel," + "\t DetailFicheMateriel.NumOrdre AS NumOrdre_De " + " FROM  DetailFicheMateriel " + " WHERE   DetailFicheMateriel.IDFicheMateriel = {Param_IdFicheMateriel#0} AND" + "\tDetailFicheMateriel.NumOrdre < {Param_NumOrdre#1} " + " ORDER BY  NumOrdre_De ASC";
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

		// NumOrdre is selected under the alias NumOrdre_De. The SQL ORDER BY refers to that alias,
		// so the alias here has to stay in step with it.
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
		
		// The AND node is created first with a readable copy of the full condition. Its two
		// children are appended below in order: the equality on IDFicheMateriel, then the
		// comparison on NumOrdre.
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "DetailFicheMateriel.IDFicheMateriel = {Param_IdFicheMateriel}\r\n" +
"\tAND\tDetailFicheMateriel.NumOrdre < {Param_NumOrdre}");
		WDDescRequeteWDR.Expression expr_Egal = new WDDescRequeteWDR.Expression(9, "=", "DetailFicheMateriel.IDFicheMateriel = {Param_IdFicheMateriel}");
		
		WDDescRequeteWDR.Rubrique rub_IDFicheMateriel_1 = new WDDescRequeteWDR.Rubrique();
		// Inside the WHERE tree, columns use their table-qualified names with plain aliases,
		// unlike the NumOrdre_De alias of the select list.
		rub_IDFicheMateriel_1.setNom("DetailFicheMateriel.IDFicheMateriel");
		rub_IDFicheMateriel_1.setAlias("IDFicheMateriel");
		rub_IDFicheMateriel_1.setNomFichier("DetailFicheMateriel");
		rub_IDFicheMateriel_1.setAliasFichier("DetailFicheMateriel");

		expr_Egal.ajouterElement(rub_IDFicheMateriel_1);
			
		WDDescRequeteWDR.Parametre param_Param_IdFicheMateriel = new WDDescRequeteWDR.Parametre();
		param_Param_IdFicheMateriel.setNom("Param_IdFicheMateriel");
		
		expr_Egal.ajouterElement(param_Param_IdFicheMateriel);
		
		expr_AND.ajouterElement(expr_Egal);
		// The comparison is strict, so the row whose NumOrdre equals Param_NumOrdre is left out.
		// With rows 1, 2, 3 and Param_NumOrdre 3, only rows 1 and 2 come back.
		WDDescRequeteWDR.Expression expr_Inferieur = new WDDescRequeteWDR.Expression(11, "<", "DetailFicheMateriel.NumOrdre < {Param_NumOrdre}");
		
		WDDescRequeteWDR.Rubrique rub_NumOrdre = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre.setNom("DetailFicheMateriel.NumOrdre");
		rub_NumOrdre.setAlias("NumOrdre");
		rub_NumOrdre.setNomFichier("DetailFicheMateriel");
		rub_NumOrdre.setAliasFichier("DetailFicheMateriel");

		expr_Inferieur.ajouterElement(rub_NumOrdre);
			
		// This second parameter is matched by name to the {Param_NumOrdre#1} placeholder in the
		// SQL text.
		WDDescRequeteWDR.Parametre param_Param_NumOrdre = new WDDescRequeteWDR.Parametre();
		param_Param_NumOrdre.setNom("Param_NumOrdre");
		
		expr_Inferieur.ajouterElement(param_Param_NumOrdre);
		
		expr_AND.ajouterElement(expr_Inferieur);
		
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();

		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		
		WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();

		// The ordering column carries the NumOrdre_De alias, matching the select item and the SQL
		// ORDER BY. Its INDEX_RUB value 2 equals that item's zero-based place in the Select
		// clause.
		WDDescRequeteWDR.Rubrique rub_NumOrdre_De_1 = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_De_1.setNom("NumOrdre");
		rub_NumOrdre_De_1.setAlias("NumOrdre_De");
		rub_NumOrdre_De_1.setNomFichier("DetailFicheMateriel");
		rub_NumOrdre_De_1.setAliasFichier("DetailFicheMateriel");
		rub_NumOrdre_De_1.ajouterOption(EWDOptionRequete.TRI, "0");
		rub_NumOrdre_De_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "2");
		
		varOrderBy.ajouterElement(rub_NumOrdre_De_1);
		
		varReqSelect.ajouterClause(varOrderBy);
		
		// There is no TOP in the SQL text, and the limit is built with all values at zero, the
		// same as the unfiltered detail query.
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
		// Only index 0 maps to the single table. Every other index falls through the switch and
		// returns null.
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
		// Mirrors getNomFichier: index 0 gives the table alias, and any other index gives null.
		String sAliasFichier = null;
		switch(nIndex)
		{
			case 0: sAliasFichier = "DetailFicheMateriel"; break;
		}
		return sAliasFichier;
	}

}
