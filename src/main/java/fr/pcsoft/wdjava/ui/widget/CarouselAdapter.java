/*
 * Serves a fixed count of three pages to the carousel pager, taking each page from the pager's own
 * view list; the view itself is the page object.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class CarouselAdapter extends PagerAdapter {
   final CarouselPager pager;

   CarouselAdapter(CarouselPager pager) {
      this.pager = pager;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the child at the given position, so child order must match page position.
      pager.removeViewAt(position);
   }

   @Override
   public int getCount() {
      return 3;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      View view = (View) pager.views.get(position);
      // Caps the insert index at the current child count, so page 2 goes to index 1 when only one
      // child is attached, instead of going past the end.
      pager.addView(view, position >= pager.getChildCount() ? pager.getChildCount() : position);
      return view;
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      return view == object;
   }
}
