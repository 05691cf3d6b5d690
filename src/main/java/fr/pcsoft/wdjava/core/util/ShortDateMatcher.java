/*
 * Matches dates whose month equals the first two pattern characters and whose day equals the next
 * two. Year and weekday are ignored, and a pattern shorter than four characters makes substring
 * throw.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.Conversion;

final class ShortDateMatcher extends DateMatcher {

   ShortDateMatcher(String date) {
      super(date);
   }

   @Override
   public boolean matches(PackedDate date) {
      return date.getMonth() == Conversion.parseInt(pattern.substring(0, 2))
            && date.getDay() == Conversion.parseInt(pattern.substring(2, 4));
   }
}
