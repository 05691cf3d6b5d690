package fr.pcsoft.wdjava.ui.champs.fenetre;

/** A window of the project. */
public abstract class WDFenetre
{
}
