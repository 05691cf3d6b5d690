package fr.pcsoft.wdjava.core;

/** Properties of a value or a control that the runtime reads or changes. */
public enum EWDPropriete
{
	PROP_VALEUR,
	PROP_JOUR
}
