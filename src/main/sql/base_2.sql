-- MesFichesPSC1.db, the sample content shipped in src/main/res/raw/base_2.zip (R.raw.base_2, "Base.Zip").
-- The tables are the files of the analysis (src/main/resources/analyse/fiches_psc_1_inzebox.txt)
-- under their physical names (hChangeNom: *_WM). Plain sample content, a few rows per file.
-- Rebuild the zip from the project root after a change:
--   rm -f /tmp/MesFichesPSC1.db && sqlite3 /tmp/MesFichesPSC1.db < src/main/sql/base_2.sql
--   (cd /tmp && rm -f base_2.zip && zip -X base_2.zip MesFichesPSC1.db) && cp /tmp/base_2.zip src/main/res/raw/

CREATE TABLE "FicheTheorique_WM" ("IDFicheTheorique" INTEGER PRIMARY KEY AUTOINCREMENT, "NumOrdre" INTEGER, "TitreFiche" TEXT, "VersionFiche" TEXT, "DateMiseAJour" TEXT);
CREATE INDEX "FicheTheorique_WM_NumOrdre" ON "FicheTheorique_WM" ("NumOrdre");
CREATE TABLE "DetailFicheTheorique_WM" ("IDDetailFicheTheorique" INTEGER PRIMARY KEY AUTOINCREMENT, "IDFicheTheorique" INTEGER, "NumOrdre" INTEGER, "TitreDetail" TEXT, "TexteDetail" TEXT);
CREATE INDEX "DetailFicheTheorique_WM_IDFicheTheorique" ON "DetailFicheTheorique_WM" ("IDFicheTheorique");
CREATE INDEX "DetailFicheTheorique_WM_NumOrdre" ON "DetailFicheTheorique_WM" ("NumOrdre");
CREATE TABLE "FicheTechnique_WM" ("IDFicheTechnique" INTEGER PRIMARY KEY AUTOINCREMENT, "NumOrdre" INTEGER, "TitreFiche" TEXT, "VersionFiche" TEXT, "DateMiseAJour" TEXT);
CREATE INDEX "FicheTechnique_WM_NumOrdre" ON "FicheTechnique_WM" ("NumOrdre");
CREATE TABLE "DetailFicheTechnique_WM" ("IDDetailFicheTechnique" INTEGER PRIMARY KEY AUTOINCREMENT, "IDFicheTechnique" INTEGER, "NumOrdre" INTEGER, "TitreDetail" TEXT, "TexteDetail" TEXT);
CREATE INDEX "DetailFicheTechnique_WM_IDFicheTechnique" ON "DetailFicheTechnique_WM" ("IDFicheTechnique");
CREATE INDEX "DetailFicheTechnique_WM_NumOrdre" ON "DetailFicheTechnique_WM" ("NumOrdre");
CREATE TABLE "FicheMateriel_WM" ("IDFicheMateriel" INTEGER PRIMARY KEY AUTOINCREMENT, "NumOrdre" INTEGER, "TitreFiche" TEXT, "VersionFiche" TEXT, "DateMiseAJour" TEXT);
CREATE INDEX "FicheMateriel_WM_NumOrdre" ON "FicheMateriel_WM" ("NumOrdre");
CREATE TABLE "DetailFicheMateriel_WM" ("IDDetailFicheMateriel" INTEGER PRIMARY KEY AUTOINCREMENT, "IDFicheMateriel" INTEGER, "NumOrdre" INTEGER, "TitreDetail" TEXT, "TexteDetail" TEXT);
CREATE INDEX "DetailFicheMateriel_WM_IDFicheMateriel" ON "DetailFicheMateriel_WM" ("IDFicheMateriel");
CREATE INDEX "DetailFicheMateriel_WM_NumOrdre" ON "DetailFicheMateriel_WM" ("NumOrdre");
CREATE TABLE "Information_WM" ("IDInformation" INTEGER PRIMARY KEY AUTOINCREMENT, "NumOrdre" INTEGER, "TitreInformation" TEXT, "TexteInformation" TEXT);
CREATE INDEX "Information_WM_NumOrdre" ON "Information_WM" ("NumOrdre");
CREATE TABLE "LienTheorieTechnique_WM" ("IDLienTheorieTechnique" INTEGER PRIMARY KEY AUTOINCREMENT, "IDDetailFicheTheorique" INTEGER, "IDFicheTechnique" INTEGER, "IDFicheMateriel" INTEGER);
CREATE INDEX "LienTheorieTechnique_WM_IDDetailFicheTheorique" ON "LienTheorieTechnique_WM" ("IDDetailFicheTheorique");
CREATE INDEX "LienTheorieTechnique_WM_IDFicheTechnique" ON "LienTheorieTechnique_WM" ("IDFicheTechnique");
CREATE INDEX "LienTheorieTechnique_WM_IDFicheMateriel" ON "LienTheorieTechnique_WM" ("IDFicheMateriel");

-- Theory sheets and their details (NumOrdre gives the order of the details in a sheet).
INSERT INTO "FicheTheorique_WM" VALUES (1, 1, 'La protection', '1', '20170311');
INSERT INTO "FicheTheorique_WM" VALUES (2, 2, 'L''alerte', '1', '20170311');
INSERT INTO "FicheTheorique_WM" VALUES (3, 3, 'La victime saigne abondamment', '1', '20170311');
INSERT INTO "FicheTheorique_WM" VALUES (4, 4, 'La victime ne répond pas et ne respire pas', '1', '20170311');
INSERT INTO "FicheTheorique_WM" VALUES (5, 5, 'La victime ne répond pas mais respire', '1', '20170311');

INSERT INTO "DetailFicheTheorique_WM" VALUES (1, 1, 1, 'Observer', '<p>Avant d''agir, regarder autour de la victime : circulation, feu, électricité, gaz, chute d''objets.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (2, 1, 2, 'Supprimer le danger', '<p>Si possible, supprimer le danger sans se mettre en risque (couper le contact, baliser la zone).</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (3, 1, 3, 'Dégager la victime', '<p>Seulement si le danger ne peut pas être supprimé et que la victime est visible et facile à atteindre.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (4, 2, 1, 'Qui appeler', '<p>15 : SAMU. 18 : pompiers. 112 : numéro d''urgence européen.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (5, 2, 2, 'Le message d''alerte', '<p>Donner le numéro de téléphone, l''adresse précise, ce qui s''est passé, le nombre de victimes et leur état.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (6, 3, 1, 'Reconnaître', '<p>Le sang coule en abondance et imbibe un mouchoir en quelques secondes.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (7, 3, 2, 'Arrêter le saignement', '<p>Appuyer fort sur la plaie avec la main protégée, puis mettre un pansement compressif.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (8, 3, 3, 'Après l''arrêt du saignement', '<p>Allonger la victime, alerter, la couvrir et surveiller sa respiration.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (9, 4, 1, 'Reconnaître', '<p>La victime ne répond pas, ne réagit pas et ne respire pas normalement.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (10, 4, 2, 'Alerter et masser', '<p>Faire alerter, commencer les compressions thoraciques sans attendre.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (11, 4, 3, 'Défibriller', '<p>Dès que le défibrillateur arrive, le mettre en marche et suivre ses consignes.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (12, 5, 1, 'Reconnaître', '<p>La victime ne répond pas, ne réagit pas, mais sa poitrine se soulève régulièrement.</p>');
INSERT INTO "DetailFicheTheorique_WM" VALUES (13, 5, 2, 'Que faire', '<p>La placer en position latérale de sécurité, la couvrir, alerter et surveiller sa respiration.</p>');

-- Technical sheets and their steps.
INSERT INTO "FicheTechnique_WM" VALUES (1, 1, 'Compression manuelle', '1', '20170311');
INSERT INTO "FicheTechnique_WM" VALUES (2, 2, 'Compressions thoraciques', '1', '20170311');
INSERT INTO "FicheTechnique_WM" VALUES (3, 3, 'Position latérale de sécurité', '1', '20170311');

INSERT INTO "DetailFicheTechnique_WM" VALUES (1, 1, 1, 'Protéger sa main', '<p>Mettre des gants ou glisser la main dans un sac plastique.</p>');
INSERT INTO "DetailFicheTechnique_WM" VALUES (2, 1, 2, 'Appuyer', '<p>Appuyer fortement et sans relâcher directement sur la plaie.</p>');
INSERT INTO "DetailFicheTechnique_WM" VALUES (3, 2, 1, 'Placer les mains', '<p>Talon d''une main au centre de la poitrine, l''autre main par-dessus.</p>');
INSERT INTO "DetailFicheTechnique_WM" VALUES (4, 2, 2, 'Comprimer', '<p>Enfoncer la poitrine de 5 à 6 cm, 100 à 120 fois par minute, bras tendus.</p>');
INSERT INTO "DetailFicheTechnique_WM" VALUES (5, 2, 3, 'Relâcher', '<p>Laisser la poitrine reprendre sa forme entre deux compressions.</p>');
INSERT INTO "DetailFicheTechnique_WM" VALUES (6, 3, 1, 'Préparer', '<p>Placer le bras le plus proche à angle droit, saisir l''autre bras et la jambe opposée.</p>');
INSERT INTO "DetailFicheTechnique_WM" VALUES (7, 3, 2, 'Tourner', '<p>Faire rouler la victime vers soi d''un seul bloc.</p>');
INSERT INTO "DetailFicheTechnique_WM" VALUES (8, 3, 3, 'Stabiliser', '<p>Plier la jambe du dessus, ouvrir la bouche, surveiller la respiration.</p>');

-- Equipment sheets and their details.
INSERT INTO "FicheMateriel_WM" VALUES (1, 1, 'Défibrillateur automatisé externe', '1', '20170311');
INSERT INTO "FicheMateriel_WM" VALUES (2, 2, 'Pansement compressif', '1', '20170311');
INSERT INTO "FicheMateriel_WM" VALUES (3, 3, 'Couverture de survie', '1', '20170311');

INSERT INTO "DetailFicheMateriel_WM" VALUES (1, 1, 1, 'Mettre en marche', '<p>Ouvrir le capot ou appuyer sur le bouton marche, puis écouter les consignes.</p>');
INSERT INTO "DetailFicheMateriel_WM" VALUES (2, 1, 2, 'Poser les électrodes', '<p>Sur la poitrine nue et sèche, comme indiqué sur le schéma des électrodes.</p>');
INSERT INTO "DetailFicheMateriel_WM" VALUES (3, 1, 3, 'Choc', '<p>Ne pas toucher la victime pendant l''analyse et le choc.</p>');
INSERT INTO "DetailFicheMateriel_WM" VALUES (4, 2, 1, 'Composition', '<p>Une compresse épaisse maintenue serrée par une bande.</p>');
INSERT INTO "DetailFicheMateriel_WM" VALUES (5, 2, 2, 'Pose', '<p>Recouvrir toute la plaie et serrer suffisamment pour que le saignement ne reprenne pas.</p>');
INSERT INTO "DetailFicheMateriel_WM" VALUES (6, 3, 1, 'Usage', '<p>Protège du froid, de la pluie et du vent.</p>');
INSERT INTO "DetailFicheMateriel_WM" VALUES (7, 3, 2, 'Pose', '<p>Couvrir la victime en laissant le visage dégagé.</p>');

-- Information pages.
INSERT INTO "Information_WM" VALUES (1, 1, 'À propos', '<p>Fiches de révision des gestes de premiers secours.</p>');
INSERT INTO "Information_WM" VALUES (2, 2, 'Numéros d''urgence', '<p>15 SAMU, 17 police, 18 pompiers, 112 urgence européen, 114 par SMS.</p>');
INSERT INTO "Information_WM" VALUES (3, 3, 'Avertissement', '<p>Ces fiches ne remplacent pas une formation aux premiers secours.</p>');

-- "Voir aussi": a theory detail linked to a technical sheet and/or an equipment sheet (0 = none).
INSERT INTO "LienTheorieTechnique_WM" VALUES (1, 7, 1, 2);
INSERT INTO "LienTheorieTechnique_WM" VALUES (2, 8, 0, 3);
INSERT INTO "LienTheorieTechnique_WM" VALUES (3, 10, 2, 0);
INSERT INTO "LienTheorieTechnique_WM" VALUES (4, 11, 0, 1);
INSERT INTO "LienTheorieTechnique_WM" VALUES (5, 13, 3, 3);
