/*
 * Describes one fixed query over the FicheTechnique file: five columns of each record, sorted by
 * NumOrdre. The query is given twice, as SQL text by getCodeSQLOriginal and as a clause tree by
 * initArbre, while getNomFichier and getAliasFichier report the single file both of them read.
 * Nothing is stored between calls; each method returns constants or builds new objects.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public  class GWDRRequete_ListeFichesPratiques  extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "Requête_ListeFichesPratiques";
	}

	public String getCodeSQLOriginal()
	{
		// Here NumOrdre keeps its own name as alias, and the ORDER BY sorts on it; the five
		// columns, separated by tab characters, are the same ones in the same order as the Select
		// built by initArbre.
		return " SELECT  FicheTechnique.IDFicheTechnique AS IDFicheTechnique,\t FicheTechnique.NumOrdre AS NumOrdre,\t FicheTechnique.TitreFiche AS TitreFiche,\t FicheTechnique.VersionFiche AS VersionFiche,\t FicheTechnique.DateMiseAJour AS DateMiseAJour  FROM  FicheTechnique  ORDER BY  NumOrdre ASC";
	}

	/**
	 * Only index 0 is mapped, to the one file in the FROM clause; every other index, negative ones
	 * included, reaches the default branch and returns null.
	 */
	public String getNomFichier(int nIndex)
	{
		String sResultat = null;
		switch(nIndex)
		{
			case 0:
				sResultat = "FicheTechnique";
				break;
			default:
				break;
		}
		return sResultat;
	}

	/**
	 * The alias equals the file name, so this gives the same answers as getNomFichier:
	 * "FicheTechnique" for index 0, null for anything else.
	 */
	public String getAliasFichier(int nIndex)
	{
		String sResultat = null;
		switch(nIndex)
		{
			case 0:
				sResultat = "FicheTechnique";
				break;
			default:
				break;
		}
		return sResultat;
	}

	/**
	 * Builds a new tree equal to the SQL text on each call: a Select of five Rubrique columns, a
	 * From with one Fichier, an OrderBy and a Limit, added to the Requete as SELECT, FROM, ORDER
	 * BY, LIMIT. Every Rubrique records the field, its output alias, and the file name and alias
	 * that the Fichier also uses.
	 */
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Composante SELECT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_IDFicheTechnique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_IDFicheTechnique.setNom("IDFicheTechnique");
		rub_IDFicheTechnique.setAlias("IDFicheTechnique");
		rub_IDFicheTechnique.setNomFichier("FicheTechnique");
		rub_IDFicheTechnique.setAliasFichier("FicheTechnique");
		varSelect.ajouterElement(rub_IDFicheTechnique);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_NumOrdre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_NumOrdre.setNom("NumOrdre");
		rub_NumOrdre.setAlias("NumOrdre");
		rub_NumOrdre.setNomFichier("FicheTechnique");
		rub_NumOrdre.setAliasFichier("FicheTechnique");
		varSelect.ajouterElement(rub_NumOrdre);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TitreFiche = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_TitreFiche.setNom("TitreFiche");
		rub_TitreFiche.setAlias("TitreFiche");
		rub_TitreFiche.setNomFichier("FicheTechnique");
		rub_TitreFiche.setAliasFichier("FicheTechnique");
		varSelect.ajouterElement(rub_TitreFiche);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_VersionFiche = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_VersionFiche.setNom("VersionFiche");
		rub_VersionFiche.setAlias("VersionFiche");
		rub_VersionFiche.setNomFichier("FicheTechnique");
		rub_VersionFiche.setAliasFichier("FicheTechnique");
		varSelect.ajouterElement(rub_VersionFiche);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_DateMiseAJour = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_DateMiseAJour.setNom("DateMiseAJour");
		rub_DateMiseAJour.setAlias("DateMiseAJour");
		rub_DateMiseAJour.setNomFichier("FicheTechnique");
		rub_DateMiseAJour.setAliasFichier("FicheTechnique");
		varSelect.ajouterElement(rub_DateMiseAJour);
		// Composante FROM
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_FicheTechnique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_FicheTechnique.setNom("FicheTechnique");
		fic_FicheTechnique.setAlias("FicheTechnique");
		varFrom.ajouterElement(fic_FicheTechnique);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// Composante ORDER BY
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy varOrderBy = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy();
		// The sort key is its own Rubrique, separate from the Select entry, with the same name,
		// alias and file as rub_NumOrdre.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_NumOrdre_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_1.setNom("NumOrdre");
		rub_NumOrdre_1.setAlias("NumOrdre");
		rub_NumOrdre_1.setNomFichier("FicheTechnique");
		rub_NumOrdre_1.setAliasFichier("FicheTechnique");
		// Besides its name the sort entry gets TRI "0" and INDEX_RUB "1"; NumOrdre is the second
		// column added to the Select, position 1 counting from zero.
		rub_NumOrdre_1.ajouterOption(EWDOptionRequete.TRI,"0");
		rub_NumOrdre_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"1");
		varOrderBy.ajouterElement(rub_NumOrdre_1);
		varReqSelect.ajouterClause(varOrderBy);
		// Composante LIMIT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		// The Limit has its type, record count and offset all at zero; the SQL text carries no
		// LIMIT.
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

}
