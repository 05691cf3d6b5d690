/*
 * Declares what a placed, scrollable, typed element must offer: position, flag and enabled state,
 * point hit-testing, attachment checks, visibility and refresh.
 */
package fr.pcsoft.wdjava.ui.display;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.TypedElement;
import fr.pcsoft.wdjava.ui.scroll.Scrollable;

public interface Displayable<T> extends Scrollable, TypedElement<T> {

	public void setBounds( int _iX , int _iY , boolean _bDepuisActivite );

	/**
	 * Takes the flag plus whether to switch it on and whether to notify the change.
	 */
	public void setFlags( int _flags , boolean _bActive , boolean _bNotify );

	public void setEnabled( boolean _bEnabled );

	public boolean isInside( int _iX , int _iY );

	public boolean isAttachedTo( WDObjet _wdObjet );

	public boolean hasFlag( int _flag );

	public boolean isAvailable( int _iValeur );

	public boolean isActive();

	public void refresh();

	public boolean isVisible();
}
