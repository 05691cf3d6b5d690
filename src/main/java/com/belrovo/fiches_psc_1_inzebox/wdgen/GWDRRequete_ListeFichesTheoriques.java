/*
 * Describes one fixed query over the FicheTheorique file: five columns of each record, sorted by
 * NumOrdre. The query is given twice, as SQL text by getCodeSQLOriginal and as a clause tree by
 * initArbre, while getNomFichier and getAliasFichier report the single file both of them read.
 * Nothing is stored between calls; each method returns constants or builds new objects.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public  class GWDRRequete_ListeFichesTheoriques  extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "Requête_ListeFichesTheoriques";
	}

	public String getCodeSQLOriginal()
	{
		// NumOrdre keeps its own name as alias and the ORDER BY sorts on it; the tab-separated
		// columns appear in the same order as in the Select that initArbre builds.
		return " SELECT  FicheTheorique.IDFicheTheorique AS IDFicheTheorique,\t FicheTheorique.NumOrdre AS NumOrdre,\t FicheTheorique.TitreFiche AS TitreFiche,\t FicheTheorique.VersionFiche AS VersionFiche,\t FicheTheorique.DateMiseAJour AS DateMiseAJour  FROM  FicheTheorique  ORDER BY  NumOrdre ASC";
	}

	/**
	 * Only index 0 is mapped, to the one file in the FROM clause; any other index, negative ones
	 * included, falls through to the default branch and yields null.
	 */
	public String getNomFichier(int nIndex)
	{
		String sResultat = null;
		switch(nIndex)
		{
			case 0:
				sResultat = "FicheTheorique";
				break;
			default:
				break;
		}
		return sResultat;
	}

	/**
	 * Alias and file name are identical, so the result matches getNomFichier: "FicheTheorique" for
	 * index 0, null for every other index.
	 */
	public String getAliasFichier(int nIndex)
	{
		String sResultat = null;
		switch(nIndex)
		{
			case 0:
				sResultat = "FicheTheorique";
				break;
			default:
				break;
		}
		return sResultat;
	}

	/**
	 * Builds a fresh tree matching the SQL text on every call: a Select of five Rubrique columns,
	 * a From with one Fichier, an OrderBy and a Limit, attached to the Requete as SELECT, FROM,
	 * ORDER BY, LIMIT. Each Rubrique names the field and its output alias along with the same file
	 * name and alias given to the Fichier.
	 */
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Composante SELECT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_IDFicheTheorique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_IDFicheTheorique.setNom("IDFicheTheorique");
		rub_IDFicheTheorique.setAlias("IDFicheTheorique");
		rub_IDFicheTheorique.setNomFichier("FicheTheorique");
		rub_IDFicheTheorique.setAliasFichier("FicheTheorique");
		varSelect.ajouterElement(rub_IDFicheTheorique);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_NumOrdre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_NumOrdre.setNom("NumOrdre");
		rub_NumOrdre.setAlias("NumOrdre");
		rub_NumOrdre.setNomFichier("FicheTheorique");
		rub_NumOrdre.setAliasFichier("FicheTheorique");
		varSelect.ajouterElement(rub_NumOrdre);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TitreFiche = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_TitreFiche.setNom("TitreFiche");
		rub_TitreFiche.setAlias("TitreFiche");
		rub_TitreFiche.setNomFichier("FicheTheorique");
		rub_TitreFiche.setAliasFichier("FicheTheorique");
		varSelect.ajouterElement(rub_TitreFiche);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_VersionFiche = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_VersionFiche.setNom("VersionFiche");
		rub_VersionFiche.setAlias("VersionFiche");
		rub_VersionFiche.setNomFichier("FicheTheorique");
		rub_VersionFiche.setAliasFichier("FicheTheorique");
		varSelect.ajouterElement(rub_VersionFiche);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_DateMiseAJour = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_DateMiseAJour.setNom("DateMiseAJour");
		rub_DateMiseAJour.setAlias("DateMiseAJour");
		rub_DateMiseAJour.setNomFichier("FicheTheorique");
		rub_DateMiseAJour.setAliasFichier("FicheTheorique");
		varSelect.ajouterElement(rub_DateMiseAJour);
		// Composante FROM
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_FicheTheorique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_FicheTheorique.setNom("FicheTheorique");
		fic_FicheTheorique.setAlias("FicheTheorique");
		varFrom.ajouterElement(fic_FicheTheorique);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// Composante ORDER BY
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy varOrderBy = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy();
		// The sort key is a separate Rubrique, not the Select entry, built with the same name,
		// alias and file as rub_NumOrdre.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_NumOrdre_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_1.setNom("NumOrdre");
		rub_NumOrdre_1.setAlias("NumOrdre");
		rub_NumOrdre_1.setNomFichier("FicheTheorique");
		rub_NumOrdre_1.setAliasFichier("FicheTheorique");
		// On top of its name the sort entry carries TRI "0" and INDEX_RUB "1"; NumOrdre is the
		// second column added to the Select, position 1 counting from zero.
		rub_NumOrdre_1.ajouterOption(EWDOptionRequete.TRI,"0");
		rub_NumOrdre_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"1");
		varOrderBy.ajouterElement(rub_NumOrdre_1);
		varReqSelect.ajouterClause(varOrderBy);
		// Composante LIMIT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		// Type, record count and offset of the Limit are all zero; the SQL text has no LIMIT of
		// its own.
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

}
