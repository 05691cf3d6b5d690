/*
 * Describes one parameterised query to the fr.pcsoft database layer. For a given IDFicheTheorique,
 * it reads the identifier, parent key, order number, title and text of every DetailFicheTheorique
 * row, sorted by NumOrdre. getCodeSQLOriginal returns the query as SQL text, and initArbre builds
 * the same query as a tree of clauses added in SQL order: select, from, where, order by, limit.
 * getNomFichier and getAliasFichier expose the single queried table by index. The text and the
 * tree describe one query, so editing either one needs the same edit in the other.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRRequete_DetailFicheTheorique extends WDDescRequeteWDR {
	@Override
	public String getNomLogique() {
		return "Requ\u00eate_DetailFicheTheorique";
	}

	@Override
	public String getCodeSQLOriginal() {
		// The placeholder carries a #0 position suffix, while initArbre names the same parameter
		// without it. ASC here corresponds to the sort option set on NumOrdre in the order-by
		// clause.
		return " SELECT  DetailFicheTheorique.IDDetailFicheTheorique"
				+ " AS IDDetailFicheTheorique,	 DetailFicheTheorique.IDFicheTheorique"
				+ " AS IDFicheTheorique,	 DetailFicheTheorique.NumOrdre AS NumOrdre,	 DetailFicheTheorique.TitreDetail"
				+ " AS TitreDetail,	 DetailFicheTheorique.TexteDetail AS TexteDetail  FROM "
				+ " DetailFicheTheorique  WHERE   DetailFicheTheorique.IDFicheTheorique = {Param_IdFicheTheorique#0} "
				+ " ORDER BY  NumOrdre ASC";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException {
		// The order in which columns are added fixes their positions: IDDetailFicheTheorique 0,
		// IDFicheTheorique 1, NumOrdre 2, TitreDetail 3, TexteDetail 4. The order-by entry below
		// refers back to position 2.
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
		WDDescRequeteWDR.Rubrique rub_TitreDetail;
		rub_TitreDetail = new WDDescRequeteWDR.Rubrique();
		rub_TitreDetail.setNom("TitreDetail");
		rub_TitreDetail.setAlias("TitreDetail");
		rub_TitreDetail.setNomFichier("DetailFicheTheorique");
		rub_TitreDetail.setAliasFichier("DetailFicheTheorique");
		varSelect.ajouterElement(rub_TitreDetail);
		WDDescRequeteWDR.Rubrique rub_TexteDetail;
		rub_TexteDetail = new WDDescRequeteWDR.Rubrique();
		rub_TexteDetail.setNom("TexteDetail");
		rub_TexteDetail.setAlias("TexteDetail");
		rub_TexteDetail.setNomFichier("DetailFicheTheorique");
		rub_TexteDetail.setAliasFichier("DetailFicheTheorique");
		varSelect.ajouterElement(rub_TexteDetail);
		WDDescRequeteWDR.From varFrom;
		varFrom = new WDDescRequeteWDR.From();
		WDDescRequeteWDR.Fichier fic_DetailFicheTheorique;
		fic_DetailFicheTheorique = new WDDescRequeteWDR.Fichier();
		fic_DetailFicheTheorique.setNom("DetailFicheTheorique");
		fic_DetailFicheTheorique.setAlias("DetailFicheTheorique");
		varFrom.ajouterElement(fic_DetailFicheTheorique);
		WDDescRequeteWDR.Requete varReqSelect;
		// Clauses are attached in SQL order: select and from here, then where, order by and limit
		// further down.
		varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		WDDescRequeteWDR.Expression expr__;
		// There is a single equality condition. Its operands are added below in the order they
		// appear in the text: the column first, then the parameter.
		expr__ = new WDDescRequeteWDR.Expression(9, "=", "DetailFicheTheorique.IDFicheTheorique = {Param_IdFicheTheorique}");
		WDDescRequeteWDR.Rubrique rub_IDFicheTheorique_1;
		rub_IDFicheTheorique_1 = new WDDescRequeteWDR.Rubrique();
		// The operand uses the table-qualified column name, unlike the bare names in the select
		// list, matching the qualified form in the condition text.
		rub_IDFicheTheorique_1.setNom("DetailFicheTheorique.IDFicheTheorique");
		rub_IDFicheTheorique_1.setAlias("IDFicheTheorique");
		rub_IDFicheTheorique_1.setNomFichier("DetailFicheTheorique");
		rub_IDFicheTheorique_1.setAliasFichier("DetailFicheTheorique");
		expr__.ajouterElement(rub_IDFicheTheorique_1);
		WDDescRequeteWDR.Parametre param_Param_IdFicheTheorique;
		param_Param_IdFicheTheorique = new WDDescRequeteWDR.Parametre();
		// This name must match the placeholder in getCodeSQLOriginal minus its #0 suffix, so
		// renaming the parameter means editing both places.
		param_Param_IdFicheTheorique.setNom("Param_IdFicheTheorique");
		expr__.ajouterElement(param_Param_IdFicheTheorique);
		WDDescRequeteWDR.Where varWhere;
		varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr__);
		varReqSelect.ajouterClause(varWhere);
		WDDescRequeteWDR.OrderBy varOrderBy;
		varOrderBy = new WDDescRequeteWDR.OrderBy();
		WDDescRequeteWDR.Rubrique rub_NumOrdre_1;
		rub_NumOrdre_1 = new WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_1.setNom("NumOrdre");
		rub_NumOrdre_1.setAlias("NumOrdre");
		rub_NumOrdre_1.setNomFichier("DetailFicheTheorique");
		rub_NumOrdre_1.setAliasFichier("DetailFicheTheorique");
		// INDEX_RUB "2" equals NumOrdre's zero-based position in the select list. Inserting or
		// reordering select entries ahead of NumOrdre therefore requires changing this value.
		rub_NumOrdre_1.ajouterOption(EWDOptionRequete.TRI, "0");
		rub_NumOrdre_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "2");
		varOrderBy.ajouterElement(rub_NumOrdre_1);
		varReqSelect.ajouterClause(varOrderBy);
		WDDescRequeteWDR.Limit varLimit;
		// All three limit fields are zero, and the SQL text has no TOP. The Suivante query instead
		// sets one record here to match its TOP 1.
		varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

	@Override
	public String getNomFichier(final int nIndex) {
		// The FROM clause holds one file, at index 0. Every other index, negatives included, falls
		// to the default and returns null.
		switch (nIndex) {
		case 0:
			return "DetailFicheTheorique";
		default:
			return null;
		}
	}

	@Override
	public String getAliasFichier(final int nIndex) {
		// The alias equals the table name because the from clause gives the file the same name and
		// alias.
		switch (nIndex) {
		case 0:
			return "DetailFicheTheorique";
		default:
			return null;
		}
	}
}
