package fr.pcsoft.wdjava.core;

/** Constants shared by the runtime. */
public final class CoreConstants
{
	/** Stands for a part of a display mask while another part is being formatted (a character no mask holds). */
	public static final String MASK_PLACEHOLDER = "\u0001";

	private CoreConstants()
	{
	}
}
