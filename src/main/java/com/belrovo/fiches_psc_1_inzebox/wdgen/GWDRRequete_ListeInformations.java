/*
 * Describes one fixed query over the Information file: three columns of each record, sorted by
 * NumOrdre under the alias NumOrdre_In. The query is given as SQL text by getCodeSQLOriginal and
 * as a clause tree by initArbre, and getNomFichier and getAliasFichier name the single file both
 * read. Nothing is kept between calls.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public  class GWDRRequete_ListeInformations  extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "Requête_ListeInformations";
	}

	public String getCodeSQLOriginal()
	{
		// NumOrdre is renamed NumOrdre_In and the ORDER BY uses that alias, so a rename must
		// change this text and the two NumOrdre_In Rubrique objects in initArbre together.
		return " SELECT  Information.IDInformation AS IDInformation,\t Information.NumOrdre AS NumOrdre_In,\t Information.TitreInformation AS TitreInformation  FROM  Information  ORDER BY  NumOrdre_In ASC";
	}

	/**
	 * Index 0 is the only one mapped, to the one file in the FROM clause; any other index reaches
	 * the default branch and returns null.
	 */
	public String getNomFichier(int nIndex)
	{
		String sResultat = null;
		switch(nIndex)
		{
			case 0:
				sResultat = "Information";
				break;
			default:
				break;
		}
		return sResultat;
	}

	/**
	 * The file serves as its own alias, so this matches getNomFichier: "Information" for index 0,
	 * null otherwise.
	 */
	public String getAliasFichier(int nIndex)
	{
		String sResultat = null;
		switch(nIndex)
		{
			case 0:
				sResultat = "Information";
				break;
			default:
				break;
		}
		return sResultat;
	}

	/**
	 * Builds a new tree equal to the SQL text on each call: a Select of three Rubrique columns, a
	 * From with one Fichier, an OrderBy and a Limit, added to the Requete as SELECT, FROM, ORDER
	 * BY, LIMIT. Each Rubrique gives the field, its output alias, and the file name and alias the
	 * Fichier also uses.
	 */
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Composante SELECT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_IDInformation = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_IDInformation.setNom("IDInformation");
		rub_IDInformation.setAlias("IDInformation");
		rub_IDInformation.setNomFichier("Information");
		rub_IDInformation.setAliasFichier("Information");
		varSelect.ajouterElement(rub_IDInformation);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_NumOrdre_In = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_In.setNom("NumOrdre");
		rub_NumOrdre_In.setAlias("NumOrdre_In");
		rub_NumOrdre_In.setNomFichier("Information");
		rub_NumOrdre_In.setAliasFichier("Information");
		varSelect.ajouterElement(rub_NumOrdre_In);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TitreInformation = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_TitreInformation.setNom("TitreInformation");
		rub_TitreInformation.setAlias("TitreInformation");
		rub_TitreInformation.setNomFichier("Information");
		rub_TitreInformation.setAliasFichier("Information");
		varSelect.ajouterElement(rub_TitreInformation);
		// Composante FROM
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Information = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_Information.setNom("Information");
		fic_Information.setAlias("Information");
		varFrom.ajouterElement(fic_Information);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// Composante ORDER BY
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy varOrderBy = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy();
		// The sort key is a separate Rubrique with the same name, alias and file as
		// rub_NumOrdre_In, not the Select entry itself.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_NumOrdre_In_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_NumOrdre_In_1.setNom("NumOrdre");
		rub_NumOrdre_In_1.setAlias("NumOrdre_In");
		rub_NumOrdre_In_1.setNomFichier("Information");
		rub_NumOrdre_In_1.setAliasFichier("Information");
		// Beyond its name the sort entry carries TRI "0" and INDEX_RUB "1"; NumOrdre_In is the
		// second column added to the Select, position 1 counting from zero.
		rub_NumOrdre_In_1.ajouterOption(EWDOptionRequete.TRI,"0");
		rub_NumOrdre_In_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"1");
		varOrderBy.ajouterElement(rub_NumOrdre_In_1);
		varReqSelect.ajouterClause(varOrderBy);
		// Composante LIMIT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		// The Limit's type, record count and offset are all zero; the SQL text has no LIMIT.
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

}
