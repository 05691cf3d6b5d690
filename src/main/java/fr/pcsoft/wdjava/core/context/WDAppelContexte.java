package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.ui.Control;

/**
 * The context of the code that runs. The windows run their events directly on the UI thread and
 * record none here, so no event of a control counts as running: focus changes apply at once.
 */
public final class WDAppelContexte
{
	/**
	 * One context is shared by the whole process, and getContexte always returns it.
	 */
	private static final WDAppelContexte ms_contexte = new WDAppelContexte();

	private WDAppelContexte()
	{
	}

	public static WDAppelContexte getContexte()
	{
		return ms_contexte;
	}

	/** True while the event of that type of the control runs. */
	public boolean isExecuting(int evenement, Control control)
	{
		return false;
	}
}
