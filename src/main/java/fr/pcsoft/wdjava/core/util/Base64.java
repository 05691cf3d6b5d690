/*
 * Encodes a byte array as standard Base64 ASCII bytes, padding with '=' so the output length is
 * always a multiple of four. The static block fills the 64-entry alphabet, and encode reads the
 * input in chunks of up to 512 bytes, turning each 3-byte group into four 6-bit indexes through
 * the four sextet helpers. Bytes that do not make a full group are moved to the front of the
 * buffer, and the next read appends after them. Whatever remains at the end is written with
 * padding.
 */
package fr.pcsoft.wdjava.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Classe utilitaire pour encoder des données en base 64
 * 
 */
class Base64
{
   /**
    * Indexed by sextet value 0..63 and filled in the order A-Z, a-z, 0-9, '+', '/', so index 0 is
    * 'A', 26 is 'a', 52 is '0' and 63 is '/'.
    */
   private static byte[] ALPHABET = new byte[64];
   private static final char PAD_CHAR = '=';

   static
   {
      int i = 0;
      for (char c = 'A'; c <= 'Z'; c++)
      {
         ALPHABET[i++] = (byte)c;
      }
      for (char c = 'a'; c <= 'z'; c++)
      {
         ALPHABET[i++] = (byte)c;
      }
      for (char c = '0'; c <= '9'; c++)
      {
         ALPHABET[i++] = (byte)c;
      }
      ALPHABET[i++] = (byte)'+';
      ALPHABET[i++] = (byte)'/';
   }

   public static byte[] encode(byte[] data) throws IOException
   {
      ByteArrayInputStream in = new ByteArrayInputStream(data);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try
      {
         byte[] buffer = new byte[512];
         int carryover = 0;
         int bytesRead;

         // Reading at offset carryover keeps the leftover bytes already at the front. An empty
         // input returns -1 at once, so the method returns an empty array.
         while ((bytesRead = in.read(buffer, carryover, 512 - carryover)) > 0)
         {
            if (bytesRead + carryover < 3)
            {
               // If we only have 1 or 2 bytes left over, store them for later.
               carryover += bytesRead;
            }
            else
            {
               // Counts the carried-over bytes as part of this chunk. For example, 2 leftovers
               // plus 511 new bytes give 513, which is 171 full triples and no leftovers.
               bytesRead += carryover;
               int sixtet;
               int i, j;
               carryover = 0;

               // First encode every full triple
               for (i = 0; (i + 3) <= bytesRead; i += 3)
               {
                  // Example: "Man" is 77, 97, 110, giving sextets 19, 22, 5, 46 and so "TWFu".
                  sixtet = firstSextet(buffer, i);
                  out.write(ALPHABET[sixtet]);
                  sixtet = secondSextet(buffer, i);
                  out.write(ALPHABET[sixtet]);
                  sixtet = thirdSextet(buffer, i);
                  out.write(ALPHABET[sixtet]);
                  sixtet = fourthSextet(buffer, i);
                  out.write(ALPHABET[sixtet]);
               }

               // Preserve the leftovers 1 or 2 bytes
               for (j = 0; j < 3; j++)
               {
                  // Unused slots are zeroed so the partial sextets read zero bits. For a final
                  // single 'M', this gives 19 and 16, which encodes as "TQ==".
                  buffer[j] = (j < bytesRead - i) ? buffer[i + j] : 0;
               }
               carryover = bytesRead - i;
            }
         } // End while

         // Now, take care of the leftovers
         switch (carryover)
         {
            case 1:
               out.write(ALPHABET[firstSextet(buffer, 0)]);
               out.write(ALPHABET[secondSextet(buffer, 0)]);
               out.write(PAD_CHAR);
               out.write(PAD_CHAR);
               break;
            case 2:
               out.write(ALPHABET[firstSextet(buffer, 0)]);
               out.write(ALPHABET[secondSextet(buffer, 0)]);
               out.write(ALPHABET[thirdSextet(buffer, 0)]);
               out.write(PAD_CHAR);
               break;
            case 3:
               out.write(ALPHABET[firstSextet(buffer, 0)]);
               out.write(ALPHABET[secondSextet(buffer, 0)]);
               out.write(ALPHABET[thirdSextet(buffer, 0)]);
               out.write(ALPHABET[fourthSextet(buffer, 0)]);
               break;
         } // End switch

         return out.toByteArray();
      }
      finally
      {

         if (in != null)
         {
            in.close();
         }

         if (out != null)
         {
            out.close();
         }
      }
   }

   /**
    * Retourne le premier sixtet du triplet d'octets
    */
   private static final int firstSextet(byte[] data, int offset)
   {
      // Masking before the shift drops the sign bits that Java carries into a negative byte.
      return (data[offset] & 0xFC) >> 2;
   }

   /**
    * Retourne le second sixtet du triplet d'octets
    */
   private static final int secondSextet(byte[] data, int offset)
   {
      int val = (data[offset] & 0x03) << 4;
      val |= (data[offset + 1] & 0xF0) >>> 4;
      return val;
   }

   /**
    * Return third sextet
    */
   private static final int thirdSextet(byte[] data, int offset)
   {
      int val = (data[offset + 1] & 0x0F) << 2;
      val |= (data[offset + 2] & 0xC0) >>> 6;
      return val;
   }

   /**
    * Return fourth sextet
    */
   private static final int fourthSextet(byte[] data, int offset)
   {

      return (data[offset + 2] & 0x3F);
   }
}
