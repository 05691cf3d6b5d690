package fr.pcsoft.wdjava.core.util;

/** Devices that need special handling ({@link DeviceInfo#isDevice}). */
public enum DeviceModel
{
	/**
	 * Each constant only names a device; what makes it special is decided where it is tested.
	 */
	ARCHOS_101_IT,
	KINDLE_FIRE,
	GALAXY_SII,
	COOLPIX_S800C,
	GALAXY_S4,
	NEXUS_5
}
