package fr.pcsoft.wdjava.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewpager personnalisé pour afficher 3 vues dans l'ordre suivant :
 * <ul>
 * <li>La page précédente</li>
 * <li>La page centrale</li>
 * <li>La page suivante</li>
 * </ul>
 * <p>
 * 
 * @param <T>
 *           Le type de la vue contenue dans l'objet.
 */
public abstract class CarouselPager<T extends View> extends ViewPager {
   static final private int PAGE_COUNT = 3;
   List<T> views = new ArrayList<T>(PAGE_COUNT);

   /**
    * Le constructeur de base.
    * <p>
    * 
    * @param context
    *           Le contexte Android.
    */
   public CarouselPager(Context context) {
      super(context);
      for (int i = 0; i < PAGE_COUNT; i++) {
         views.add(createView(context));
      }

      setAdapter(new CarouselAdapter(this));
      setOnPageChangeListener(new CarouselPageListener(this));

      setCurrentItem(getCenterIndex(), false);
   }

   final int getCenterIndex() {
      return 1;
   }

   /**
    * Méthode appelée pour créer la vue pour chaque page. Cette vue peut être un
    * layout contenant d'autres vues.
    * <p>
    * 
    * @param context
    *           Le contexte Android.
    * @return La vue affichée dans une page du ViewPager.
    */
   public abstract T createView(Context context);

   /**
    * Sélection la page suivante (si elle existe).
    * <p>
    * 
    * @param smooth
    *           <code>true</code> pour que le défilement vers la page suivante
    *           soit animé.
    */
   public final void moveNext(boolean smooth) {
      setCurrentItem(getCenterIndex() + 1, smooth);
   }

   /**
    * Sélectionne la page précédente (si elle existe).
    * <p>
    * 
    * @param smooth
    *           <code>true</code> pour que le défilement vers la page précédente
    *           soit animé.
    */
   public final void movePrevious(boolean smooth) {
      setCurrentItem(getCenterIndex() - 1, smooth);
   }

   /**
    * Détruit les références sur les vues.
    */
   public void clearViews() {
      if (views != null) {
         views.clear();
         views = null;
      }
   }

   /**
    * La page suivante (si elle existe).
    * <p>
    * 
    * @return La page suivante ou <code>null</code>.
    */
   public final T getNextView() {
      int offset = getCenterIndex() + 1;
      return offset >= 0 && offset < views.size() ? views.get(offset) : null;
   }

   public abstract void onPageChanged();

   /**
    * La page courante (celle qui est affichée).
    * <p>
    * 
    * @return La page courante ou <code>null</code>.
    */
   public final T getCurrentView() {
      int offset = getCenterIndex();
      return offset >= 0 && offset < views.size() ? views.get(offset) : null;
   }

   public abstract void onAttached();

   public abstract void onDetached();

   /**
    * La page précédente (si elle existe).
    * <p>
    * 
    * @return La page précédente ou <code>null</code>.
    */
   public final T getPreviousView() {
      int offset = getCenterIndex() - 1;
      return offset >= 0 && offset < views.size() ? views.get(offset) : null;
   }

}
