/*
 * Describes one fixed query over the FicheMateriel file: five columns of each record, sorted by
 * NumOrdre under the alias NumOrdre_Fi. The query is given twice, as SQL text by
 * getCodeSQLOriginal and as a clause tree by initArbre, while getNomFichier and getAliasFichier
 * report the single file both of them read. Nothing is stored between calls; each method returns
 * constants or builds new objects.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public  class GWDRRequete_ListeFichesMateriels  extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "Requête_ListeFichesMateriels";
	}

	/**
	 * NumOrdre is renamed NumOrdre_Fi and the ORDER BY sorts on that alias, so renaming it means
	 * changing both spots here and the two matching Rubrique objects in initArbre; the columns are
	 * separated by tab characters.
	 */
	public String getCodeSQLOriginal()
	{
		return " SELECT  FicheMateriel.IDFicheMateriel AS IDFicheMateriel,\t FicheMateriel.NumOrdre AS NumOrdre_Fi,\t FicheMateriel.TitreFiche AS TitreFiche,\t FicheMateriel.VersionFiche AS VersionFiche,\t FicheMateriel.DateMiseAJour AS DateMiseAJour  FROM  FicheMateriel  ORDER BY  NumOrdre_Fi ASC";
	}

	/**
	 * Only index 0 is mapped, to the one file in the FROM clause; any other index, negative ones
	 * included, falls to the default branch and yields null.
	 */
	public String getNomFichier(int nIndex)
	{
		String sResultat = null;
		switch(nIndex)
		{
			case 0:
				sResultat = "FicheMateriel";
				break;
			default:
				break;
		}
		return sResultat;
	}

	/**
	 * The file is used under its own name as alias, so this returns the same values as
	 * getNomFichier: "FicheMateriel" for index 0, null otherwise.
	 */
	public String getAliasFichier(int nIndex)
	{
		String sResultat = null;
		switch(nIndex)
		{
			case 0:
				sResultat = "FicheMateriel";
				break;
			default:
				break;
		}
		return sResultat;
	}

	/**
	 * Builds a fresh tree matching the SQL text on every call: a Select of five Rubrique columns,
	 * a From with one Fichier, an OrderBy and a Limit, attached to the Requete in the order
	 * SELECT, FROM, ORDER BY, LIMIT. Each Rubrique names both the field and its output alias, plus
	 * the same file name and file alias given to the Fichier.
	 */
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Composante SELECT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_IDFicheMateriel = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_IDFicheMateriel.setNom("IDFicheMateriel");
		rub_IDFicheMateriel.setAlias("IDFicheMateriel");
		rub_IDFicheMateriel.setNomFichier("FicheMateriel");
		rub_IDFicheMateriel.setAliasFichier("FicheMateriel");
		varSelect.ajouterElement(rub_IDFicheMateriel);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_NumOrdre_Fi = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_Fi.setNom("NumOrdre");
		rub_NumOrdre_Fi.setAlias("NumOrdre_Fi");
		rub_NumOrdre_Fi.setNomFichier("FicheMateriel");
		rub_NumOrdre_Fi.setAliasFichier("FicheMateriel");
		varSelect.ajouterElement(rub_NumOrdre_Fi);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TitreFiche = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_TitreFiche.setNom("TitreFiche");
		rub_TitreFiche.setAlias("TitreFiche");
		rub_TitreFiche.setNomFichier("FicheMateriel");
		rub_TitreFiche.setAliasFichier("FicheMateriel");
		varSelect.ajouterElement(rub_TitreFiche);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_VersionFiche = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_VersionFiche.setNom("VersionFiche");
		rub_VersionFiche.setAlias("VersionFiche");
		rub_VersionFiche.setNomFichier("FicheMateriel");
		rub_VersionFiche.setAliasFichier("FicheMateriel");
		varSelect.ajouterElement(rub_VersionFiche);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_DateMiseAJour = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_DateMiseAJour.setNom("DateMiseAJour");
		rub_DateMiseAJour.setAlias("DateMiseAJour");
		rub_DateMiseAJour.setNomFichier("FicheMateriel");
		rub_DateMiseAJour.setAliasFichier("FicheMateriel");
		varSelect.ajouterElement(rub_DateMiseAJour);
		// Composante FROM
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_FicheMateriel = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_FicheMateriel.setNom("FicheMateriel");
		fic_FicheMateriel.setAlias("FicheMateriel");
		varFrom.ajouterElement(fic_FicheMateriel);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// Composante ORDER BY
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy varOrderBy = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy();
		// The sort key is a separate Rubrique, not the one already in the Select, built with the
		// same name, alias and file as rub_NumOrdre_Fi.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_NumOrdre_Fi_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_Fi_1.setNom("NumOrdre");
		rub_NumOrdre_Fi_1.setAlias("NumOrdre_Fi");
		rub_NumOrdre_Fi_1.setNomFichier("FicheMateriel");
		rub_NumOrdre_Fi_1.setAliasFichier("FicheMateriel");
		// Beyond its name the sort entry carries TRI "0" and INDEX_RUB "1"; NumOrdre_Fi is the
		// second column added to the Select, which is position 1 counting from zero.
		rub_NumOrdre_Fi_1.ajouterOption(EWDOptionRequete.TRI,"0");
		rub_NumOrdre_Fi_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"1");
		varOrderBy.ajouterElement(rub_NumOrdre_Fi_1);
		varReqSelect.ajouterClause(varOrderBy);
		// Composante LIMIT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		// Type, record count and offset of the Limit are all set to zero; the SQL text itself has
		// no LIMIT.
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

}
