package fr.pcsoft.wdjava.ui.widget;

import android.support.v4.view.ViewPager;

/**
 * Quand le défilement s'arrête sur la page précédente ou suivante, prévient le carrousel
 * (qui lit getCurrentItem() pour connaître le sens et recharge ses 3 vues) puis revient
 * sans animation sur la page du centre.
 */
class CarouselPageListener implements ViewPager.OnPageChangeListener {
	private final CarouselPager<?> pager;

	CarouselPageListener(CarouselPager<?> pager) {
		this.pager = pager;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Acts only once scrolling has settled on a page other than the center one. onPageChanged
		// must run before the jump back, because it reads getCurrentItem() to learn the direction.
		if (state == ViewPager.SCROLL_STATE_IDLE && pager.getCurrentItem() != pager.getCenterIndex()) {
			pager.onPageChanged();
			pager.setCurrentItem(pager.getCenterIndex(), false);
		}
	}
}
