/*
 * Packs a calendar day into one long: day in bits 0-7, month in 8-15, year in 16-31, weekday in
 * 32-39, week of month in 40-47, and a cached special-day state in 48-55. Instances come from a
 * WDDate or a Calendar, and the Calendar month is mapped through DateUtils, then mapped back by
 * applyTo. equals, hashCode, isAfter and compareTo read only day, month and year, so the weekday
 * and cache bits never affect equality or ordering.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PackedDate implements Comparable {

   private static PackedDate cachedNow = null;
   /**
    * Time in milliseconds at which cachedNow was built.
    */
   private static long cachedAt = 0;

   private long packed = 0;

   private PackedDate(byte day, byte month, short year) {
      // The day is ORed without a mask, so it must be between 0 and 127 to leave the month and
      // year bits intact.
      packed = day | (month & 0xff) << 8 | (year & 0xffff) << 16;
   }

   public PackedDate(WDDate wdDate) {
      this((byte) wdDate.getDay(), (byte) wdDate.getMonth(), (short) wdDate.getYear());

      // Week of month is ceil(day / 7): day 7 gives 1, day 8 gives 2, day 15 gives 3.
      long weekOfMonth = (byte) Math.ceil(wdDate.getDay() / 7d);
      long weekday = wdDate.getDayOfWeek() & 0xff;

      packed |= (weekday << 32) | ((weekOfMonth & 0xff) << 40);
   }

   public PackedDate(Calendar calendar) {
      final int day = calendar.get(Calendar.DATE);
      final int month = DateUtils.getNextIndex(calendar.get(Calendar.MONTH));
      final int year = calendar.get(Calendar.YEAR);
      final int weekday = DateUtils.toWeekdayIndex(calendar.get(Calendar.DAY_OF_WEEK));
      final int ceil = (byte) Math.ceil(day / 7d);

      packed = day | (month & 0xff) << 8 | (year & 0xffff) << 16
            | (long) (weekday & 0xff) << 32 | (long) (ceil & 0xff) << 40;
   }

   public final void applyTo(Calendar calendar) {
      calendar.set(getYear(), DateUtils.toZeroBased(getMonth()), getDay());
   }

   /**
    * Result is cached in bits 48-55: 0 = not computed yet, 1 = no, 2 = yes.
    */
   public final boolean isSpecialDay() {
      byte state = (byte) ((packed >> 48) & 0xff);
      if (state == 0) {
         if (SpecialDays.contains(this)) {
            state = 2;
         } else {
            state = 1;
         }

         // A plain OR is enough here because this branch runs only while those bits are still 0.
         packed |= (long) (state & 0xff) << 48;
      }

      return state == 2;
   }

   public boolean isSaturday() {
      return getWeekday() == 6;
   }

   public boolean isFriday() {
      return getWeekday() == 5;
   }

   /**
    * Compares the year first, then the month, then the day, and only a strictly later date counts
    * as after.
    */
   public boolean isAfter(PackedDate otherDate) {
      final short currentYear = getYear();
      final byte currentMonth = getMonth();
      return currentYear > otherDate.getYear()
            || (currentYear == otherDate.getYear()
                  && (currentMonth > otherDate.getMonth()
                        || (currentMonth == otherDate.getMonth() && getDay() > otherDate.getDay())));
   }

   public final boolean isInRange(PackedDate startDate, PackedDate endDate) {
      // A null bound leaves that side open, and both bounds are inclusive because a date equal to
      // a bound is not after it.
      return !(startDate != null && startDate.isAfter(this))
            && !(endDate != null && isAfter(endDate));
   }

   public int compareDates(PackedDate otherDate) {
      // Returns 1 when this date is later, 0 on the same day and -1 otherwise.
      return isAfter(otherDate) ? 1 : (isSameDay(otherDate) ? 0 : -1);
   }

   public String toKey() {
      return new StringBuffer(8).append(Conversion.padNumber(getYear(), 4))
            .append(Conversion.padNumber(getMonth(), 2)).append(Conversion.padNumber(getDay(), 2))
            .toString();
   }

   public boolean equals(Object obj) {
      if (obj instanceof PackedDate) {
         return isSameDay((PackedDate) obj);
      }
      return super.equals(obj);
   }

   public boolean isSameDay(PackedDate otherDate) {
      return otherDate != null && getDay() == otherDate.getDay()
            && getMonth() == otherDate.getMonth() && getYear() == otherDate.getYear();
   }

   public int hashCode() {
      // Combines year, month and day in the same layout as the packed field, so dates that are
      // equal also hash alike.
      return ((getYear() & 0xffff) << 16) | (getMonth() & 0xff) << 8 | ((getDay() & 0xff));
   }

   public int compareTo(Object o) {
      // Passing anything other than a PackedDate throws ClassCastException.
      return compareDates((PackedDate) o);
   }

   public String toString() {
      return getDay() + "/" + getMonth() + "/" + getYear();
   }

   public final byte getDay() {
      return (byte) (packed & 255);
   }

   public final byte getWeek() {
      return (byte) ((packed >> 40) & 0xff);
   }

   public final byte getMonth() {
      return (byte) ((packed >> 8) & 0xff);
   }

   public final byte getWeekday() {
      return (byte) ((packed >> 32) & 0xff);
   }

   public final short getYear() {
      return (short) ((packed >> 16) & 0xffff);
   }

   public static final PackedDate now() {
      long now = System.currentTimeMillis();

      // Rebuilds the value when none exists or more than 60000 ms have passed, and otherwise hands
      // every caller the same shared instance.
      if (cachedNow == null || now - cachedAt > 60000) {
         GregorianCalendar calendar = Conversion.newCalendar();
         calendar.setTimeInMillis(now);
         cachedNow = new PackedDate(calendar);
         cachedAt = now;
      }
      return cachedNow;
   }

}
