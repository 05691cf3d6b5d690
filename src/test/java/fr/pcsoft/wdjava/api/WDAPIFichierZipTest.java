/*
 * Tests two features without the app's own activities, since the runner uses a plain Application.
 * The first is extracting a file registered with the project by name, matched without regard to
 * case. The second is the zip calls: open an archive under an alias, find an entry, extract it,
 * close the archive. Every file is written to and read from the data directory that fRepDonnees
 * returns. Error codes are checked as non-zero and paired with a message that is not empty.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.belrovo.fiches_psc_1_inzebox.R;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/** Extracting a resource by its registered name, and the zip functions the install of the base uses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WDAPIFichierZipTest
{
	/**
	 * Data directory path, set fresh before each test.
	 */
	private String rep;

	@Before
	public void projet()
	{
		// The context must be set before fRepDonnees is called, since the directory is read from
		// it.
		WDAppManager.setContext(RuntimeEnvironment.getApplication());
		rep = WDAPIFichier.fRepDonnees().getString();
	}

	@Test
	public void extraitLaRessourceEnregistreeSansCasse() throws Exception
	{
		WDProjet projet = new WDProjet()
		{
		};
		// Registers the file under an uppercase path with a drive letter, backed by a drawable.
		// The extraction below asks for Base.zip, so the lookup must match on the file name alone,
		// ignoring case.
		projet.ajouterFichierAssocie("D:\\PROJET\\BASE.ZIP", R.drawable.ic_action_about_4, "");

		// The destination uses a backslash separator, but the File check below finds Base.zip
		// directly under rep.
		assertTrue(WDAPIFichier.fExtraitRessource("Base.zip", rep + "\\Base.zip").getBoolean());
		byte[] attendu;
		try (InputStream in = WDAppManager.getResources().openRawResource(R.drawable.ic_action_about_4))
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			attendu = out.toByteArray();
		}
		assertArrayEquals(attendu, Files.readAllBytes(new File(rep, "Base.zip").toPath()));
		// A name that was never registered gives false.
		assertFalse(WDAPIFichier.fExtraitRessource("Autre.zip", rep + "/Autre.zip").getBoolean());

		assertTrue(WDAPIFichier.fSupprime(rep + "/Base.zip").getBoolean());
		assertFalse(new File(rep, "Base.zip").exists());
	}

	@Test
	public void ouvreChercheExtraitEtFerme() throws Exception
	{
		File archive = new File(rep, "Base.zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive)))
		{
			// Two entries are written, so the database is entry 2.
			zip.putNextEntry(new ZipEntry("Lisezmoi.txt"));
			zip.write("a".getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("MesFichesPSC1.db"));
			zip.write("base".getBytes(StandardCharsets.UTF_8));
		}

		assertEquals(0, WDAPIZip.zipOuvre("base", archive.getPath()).getInt());
		// Lowercase search still finds MesFichesPSC1.db, and the result 2 shows that entry indexes
		// start at 1 here.
		WDEntier indice = new WDEntier(WDAPIZip.zipChercheFichier("base", "mesfichespsc1.db", false).getInt());
		assertEquals(2, indice.getInt());
		// -1 means not found.
		assertEquals(-1, WDAPIZip.zipChercheFichier("base", "Absent.db", false).getInt());

		// The entry is written under its own name in the target directory.
		assertEquals(0, WDAPIZip.zipExtraitFichier("base", indice, new WDChaineU(rep + "/")).getInt());
		assertEquals("base", new String(Files.readAllBytes(new File(rep, "MesFichesPSC1.db").toPath()), StandardCharsets.UTF_8));

		// 9 is past the archive's two entries, so extraction fails with a code that zipMsgErreur
		// can describe.
		int code = WDAPIZip.zipExtraitFichier("base", new WDEntier(9), new WDChaineU(rep)).getInt();
		assertNotEquals(0, code);
		assertFalse(WDAPIZip.zipMsgErreur(code).getString().isEmpty());

		WDAPIZip.zipFerme("base");
		// After zipFerme the alias no longer refers to an open archive, so the same index fails.
		assertNotEquals(0, WDAPIZip.zipExtraitFichier("base", indice, new WDChaineU(rep)).getInt());
	}

	@Test
	public void uneArchiveInvalideDonneUneErreur() throws Exception
	{
		File faux = new File(rep, "Faux.zip");
		Files.write(faux.toPath(), "pas un zip".getBytes(StandardCharsets.UTF_8));
		// The file exists but holds plain text, so opening it gives a non-zero code.
		int code = WDAPIZip.zipOuvre("faux", faux.getPath()).getInt();
		assertNotEquals(0, code);
		assertFalse(WDAPIZip.zipMsgErreur(code).getString().isEmpty());
		assertNotEquals(0, WDAPIZip.zipOuvre("absent", rep + "/Absent.zip").getInt());
	}
}
