package fr.pcsoft.wdjava.core.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Classe servant à rendre les symboles utilisés pour la séparation des groupes et
 * des décimales public.
 */
public class FormatSymbols
{
   public static char groupingSeparator = 0;
   public static char decimalSeparator = 0;

   static
   {
      initSeparators();
   }

   private static void initSeparators()
   {
      DecimalFormat df = new DecimalFormat();
      DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();

      groupingSeparator = dfs.getGroupingSeparator();
      if (groupingSeparator == '\u00A0')
      {
         groupingSeparator = ' ';
      }

      decimalSeparator = dfs.getDecimalSeparator();
   }

}
