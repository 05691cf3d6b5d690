/*
 * Base class for date tests built on a pattern string. Two matchers are equal, and hash alike,
 * exactly when their patterns are equal, while each subclass defines matches.
 */
package fr.pcsoft.wdjava.core.util;

abstract class DateMatcher {

   protected String pattern = "";

   public DateMatcher(String pattern) {
      this.pattern = pattern;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj instanceof DateMatcher) {
         return ((DateMatcher) obj).pattern.equals(pattern);
      } else
      return super.equals(obj);
   }

   @Override
   public int hashCode() {
      return pattern.hashCode();
   }

   public abstract boolean matches(PackedDate date);
}
