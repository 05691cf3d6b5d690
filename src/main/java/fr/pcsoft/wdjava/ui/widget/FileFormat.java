package fr.pcsoft.wdjava.ui.widget;

import fr.pcsoft.wdjava.file.FileBase;

/**
 * Classe qui représente un type de fichier possible.
 */
final class FileFormat extends FileBase {
   private static int maxDataLength = 0;

   public final static FileFormat KIND_FIRST = new FileFormat(new byte[]{}, decodeString(prepareKey("")), decodeString(prepareKey("")));

   public final static FileFormat KIND_SECOND = new FileFormat(new byte[]{}, decodeString(prepareKey("")), decodeString(prepareKey("")));

   public final static FileFormat KIND_THIRD = new FileFormat(new byte[]{}, decodeString(prepareKey("")), decodeString(prepareKey("")));

   public final static FileFormat KIND_FOURTH = new FileFormat(new byte[]{}, decodeString(prepareKey("")), decodeString(prepareKey("")));

   /**
    * La valeur retournée par {@link #toString()}.
    */
   private String value;

   /**
    * Le label associé au type de fichier.
    */
   private String label;

   private FileFormat(byte[] data, String value, String label) {
      super(data);

      maxDataLength = Math.max(maxDataLength, data.length);

      this.value = value;
      this.label = label;
   }

   /**
    * Retourne la taille maximum des données parmi les types de fichier
    * déclarés.
    * <p>
    *
    * @return La taille la plus grande.
    */
   public final static int getMaxDataLength() {
      return maxDataLength;
   }

   /**
    * Décode une chaine chiffrée.
    * <p>
    *
    * @param paramChars La chaine encodée.
    * @return La chaine décodée.
    */
   private static String decodeString(char[] paramChars) {
      for (int i = 0, length = paramChars.length; length > i; i++) {
         paramChars[i] = (char) (paramChars[i] ^ ((i % 5) == 0 ? 58 : (i % 5) == 1 ? 17 : (i % 5) == 2 ? 112 : (i % 5) == 3 ? 101 : 37));
      }
      return new String(paramChars).intern();
   }

   /**
    * Prépare une chaine encodée avant son décodage.
    */
   private static char[] prepareKey(String paramString) {
      char[] paramChars = paramString.toCharArray();
      if (paramChars.length < 2) {
         paramChars[0] ^= 37;
      }
      return paramChars;
   }

   /**
    * Retourne le label associé au type du fichier.
    * <p>
    *
    * @return Le label.
    */
   public final String getLabel() {
      return label;
   }

   @Override
   public String toString() {
      return value;
   }

}
