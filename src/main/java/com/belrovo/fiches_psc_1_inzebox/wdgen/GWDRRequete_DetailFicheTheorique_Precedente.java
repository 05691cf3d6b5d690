/*
 * Describes a parameterised query over DetailFicheTheorique rows that share one IDFicheTheorique
 * and have a NumOrdre strictly below a given value. It returns their identifier, parent key and
 * order number, ascending by NumOrdre, with no row cap. For example, with order numbers 1, 3 and 5
 * and Param_NumOrdre 5, the result is the rows 1 and 3, and the last row is the nearest earlier
 * one. getCodeSQLOriginal gives the query as SQL text and initArbre gives it as a clause tree; the
 * two must stay in step.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRRequete_DetailFicheTheorique_Precedente extends WDDescRequeteWDR {
	@Override
	public String getNomLogique() {
		// The escape keeps the accented ê in the logical name independent of source encoding.
		return "Requ\u00eate_DetailFicheTheorique_Precedente";
	}

	@Override
	public String getCodeSQLOriginal() {
		// Two placeholders, suffixed #0 and #1, are filled by the parameters that initArbre names
		// Param_IdFicheTheorique and Param_NumOrdre.
		return " SELECT  DetailFicheTheorique.IDDetailFicheTheorique AS IDDetailFicheTheorique,	 DetailFicheTheorique.IDFicheTheorique"
				+ " AS IDFicheTheorique,	 DetailFicheTheorique.NumOrdre AS NumOrdre  FROM  DetailFicheTheorique  WHERE   DetailFicheTheorique.IDFicheTheorique = {Param_IdFicheTheorique#0}"
				+ " AND	DetailFicheTheorique.NumOrdre < {Param_NumOrdre#1}  ORDER BY  NumOrdre ASC";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException {
		// The select list holds three columns in positions 0 to 2, with NumOrdre last at position
		// 2, which the order-by entry refers back to.
		WDDescRequeteWDR.Select varSelect;
		varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);
		WDDescRequeteWDR.Rubrique rub_IDDetailFicheTheorique;
		rub_IDDetailFicheTheorique = new WDDescRequeteWDR.Rubrique();
		rub_IDDetailFicheTheorique.setNom("IDDetailFicheTheorique");
		rub_IDDetailFicheTheorique.setAlias("IDDetailFicheTheorique");
		rub_IDDetailFicheTheorique.setNomFichier("DetailFicheTheorique");
		rub_IDDetailFicheTheorique.setAliasFichier("DetailFicheTheorique");
		varSelect.ajouterElement(rub_IDDetailFicheTheorique);
		WDDescRequeteWDR.Rubrique rub_IDFicheTheorique;
		rub_IDFicheTheorique = new WDDescRequeteWDR.Rubrique();
		rub_IDFicheTheorique.setNom("IDFicheTheorique");
		rub_IDFicheTheorique.setAlias("IDFicheTheorique");
		rub_IDFicheTheorique.setNomFichier("DetailFicheTheorique");
		rub_IDFicheTheorique.setAliasFichier("DetailFicheTheorique");
		varSelect.ajouterElement(rub_IDFicheTheorique);
		WDDescRequeteWDR.Rubrique rub_NumOrdre;
		rub_NumOrdre = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre.setNom("NumOrdre");
		rub_NumOrdre.setAlias("NumOrdre");
		rub_NumOrdre.setNomFichier("DetailFicheTheorique");
		rub_NumOrdre.setAliasFichier("DetailFicheTheorique");
		varSelect.ajouterElement(rub_NumOrdre);
		WDDescRequeteWDR.From varFrom;
		varFrom = new WDDescRequeteWDR.From();
		WDDescRequeteWDR.Fichier fic_DetailFicheTheorique;
		fic_DetailFicheTheorique = new WDDescRequeteWDR.Fichier();
		fic_DetailFicheTheorique.setNom("DetailFicheTheorique");
		fic_DetailFicheTheorique.setAlias("DetailFicheTheorique");
		varFrom.ajouterElement(fic_DetailFicheTheorique);
		WDDescRequeteWDR.Requete varReqSelect;
		varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		WDDescRequeteWDR.Expression expr_AND;
		// The AND node carries the full condition text, and its two child conditions are attached
		// in textual order: the ID equality first, then the NumOrdre comparison.
		expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "DetailFicheTheorique.IDFicheTheorique = {Param_IdFicheTheorique}\r\n\tAND	DetailFicheTheorique.NumOrdre < {Param_NumOrdre}");
		WDDescRequeteWDR.Expression expr__;
		expr__ = new WDDescRequeteWDR.Expression(9, "=", "DetailFicheTheorique.IDFicheTheorique = {Param_IdFicheTheorique}");
		WDDescRequeteWDR.Rubrique rub_IDFicheTheorique_1;
		rub_IDFicheTheorique_1 = new WDDescRequeteWDR.Rubrique();
		// The qualified column name mirrors the condition text, whereas the select list uses the
		// bare name.
		rub_IDFicheTheorique_1.setNom("DetailFicheTheorique.IDFicheTheorique");
		rub_IDFicheTheorique_1.setAlias("IDFicheTheorique");
		rub_IDFicheTheorique_1.setNomFichier("DetailFicheTheorique");
		rub_IDFicheTheorique_1.setAliasFichier("DetailFicheTheorique");
		expr__.ajouterElement(rub_IDFicheTheorique_1);
		WDDescRequeteWDR.Parametre param_Param_IdFicheTheorique;
		param_Param_IdFicheTheorique = new WDDescRequeteWDR.Parametre();
		param_Param_IdFicheTheorique.setNom("Param_IdFicheTheorique");
		expr__.ajouterElement(param_Param_IdFicheTheorique);
		expr_AND.ajouterElement(expr__);
		WDDescRequeteWDR.Expression expr___1;
		// The comparison is strict, so a row whose NumOrdre equals the parameter is excluded. With
		// Param_NumOrdre 3, a row numbered 3 is dropped and only lower numbers remain.
		expr___1 = new WDDescRequeteWDR.Expression(11, "<", "DetailFicheTheorique.NumOrdre < {Param_NumOrdre}");
		WDDescRequeteWDR.Rubrique rub_NumOrdre_1;
		rub_NumOrdre_1 = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_1.setNom("DetailFicheTheorique.NumOrdre");
		rub_NumOrdre_1.setAlias("NumOrdre");
		rub_NumOrdre_1.setNomFichier("DetailFicheTheorique");
		rub_NumOrdre_1.setAliasFichier("DetailFicheTheorique");
		expr___1.ajouterElement(rub_NumOrdre_1);
		WDDescRequeteWDR.Parametre param_Param_NumOrdre;
		param_Param_NumOrdre = new WDDescRequeteWDR.Parametre();
		// This must match the {Param_NumOrdre#1} placeholder minus its suffix. Both parameters
		// need values for the condition to be complete.
		param_Param_NumOrdre.setNom("Param_NumOrdre");
		expr___1.ajouterElement(param_Param_NumOrdre);
		expr_AND.ajouterElement(expr___1);
		WDDescRequeteWDR.Where varWhere;
		varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		WDDescRequeteWDR.OrderBy varOrderBy;
		varOrderBy = new WDDescRequeteWDR.OrderBy();
		WDDescRequeteWDR.Rubrique rub_NumOrdre_2;
		rub_NumOrdre_2 = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_2.setNom("NumOrdre");
		rub_NumOrdre_2.setAlias("NumOrdre");
		rub_NumOrdre_2.setNomFichier("DetailFicheTheorique");
		rub_NumOrdre_2.setAliasFichier("DetailFicheTheorique");
		rub_NumOrdre_2.ajouterOption(EWDOptionRequete.TRI, "0");
		// INDEX_RUB "2" matches NumOrdre's position in this three-column select list, so
		// reordering those columns means changing it.
		rub_NumOrdre_2.ajouterOption(EWDOptionRequete.INDEX_RUB, "2");
		varOrderBy.ajouterElement(rub_NumOrdre_2);
		varReqSelect.ajouterClause(varOrderBy);
		WDDescRequeteWDR.Limit varLimit;
		varLimit = new WDDescRequeteWDR.Limit();
		// The limit fields stay at zero, matching SQL text without TOP, so every earlier row is
		// returned rather than one.
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

	@Override
	public String getNomFichier(final int nIndex) {
		// Only index 0, the single file in FROM, has a name; any other index returns null.
		switch (nIndex) {
		case 0:
			return "DetailFicheTheorique";
		default:
			return null;
		}
	}

	@Override
	public String getAliasFichier(final int nIndex) {
		// The alias is identical to the table name, as declared in the from clause.
		switch (nIndex) {
		case 0:
			return "DetailFicheTheorique";
		default:
			return null;
		}
	}
}
