/*
 * Static helpers that read device facts for the rest of the runtime: Play services availability,
 * free and total space on the data partition and external storage, API level and its display name,
 * device and Android IDs, total memory, the device model, and log output tagged with the
 * application name. Most checks compare against entries of the lookupStrings table by fixed index,
 * so reordering that table changes what every caller sees. isDevice converts a DeviceModel through
 * ModelOrdinalMap before switching. getStorageDirectory and getDeviceId request permissions
 * through WDAppManager first and turn a ProjectException into FileException or CodeException.
 */
package fr.pcsoft.wdjava.core.util;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;

import fr.pcsoft.wdjava.core.application.AppSettings;
import fr.pcsoft.wdjava.core.application.BuildKey;
import fr.pcsoft.wdjava.core.application.ProjectException;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.error.CodeException;
import fr.pcsoft.wdjava.core.platform.ApiLevel;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.ui.dialogue.DialogueManager;
import fr.pcsoft.wdjava.ui.widget.DeviceVersion;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {
    /**
     * Public level codes for logAtLevel. They differ from android.util.Log priorities (here ERROR
     * is 1, there it is 6), so logAtLevel maps them rather than passing them through.
     */
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_ERROR = 1;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_VERBOSE = 2;
    /**
     * Built once at class load: each entry goes through prepareChars and then decode. Methods
     * below use entries only by index, so each position has a fixed meaning.
     */
    private static final String[] lookupStrings = {decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars(""))};

    /**
     * Zero from isGooglePlayServicesAvailable means success, and the method returns. A
     * user-resolvable error shows a dialog and returns normally only if the dialog was shown.
     * Every other case throws CodeException carrying the error text and code.
     */
    public static final void checkPlayServices() throws CodeException {
        int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(WDAppManager.getAppContext());
        if (isGooglePlayServicesAvailable != 0) {
            String errorString = GoogleApiAvailability.getInstance().getErrorString(isGooglePlayServicesAvailable);
            if (GoogleApiAvailability.getInstance().isUserResolvableError(isGooglePlayServicesAvailable)) {
                if (!DialogueManager.getInstance().showErrorDialog(isGooglePlayServicesAvailable, errorString)) {
                    throw new CodeException(errorString, isGooglePlayServicesAvailable);
                }
                return;
            }
            throw new CodeException(errorString, isGooglePlayServicesAvailable);
        }
    }

    // Decodes an obfuscated string with a rotating five-value XOR key.
    private static String decode(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            char c = cArr[i];
            switch (i % 5) {
                case 0:
                    cArr[i] = (char) (c ^ '#');
                    break;
                case 1:
                    cArr[i] = (char) (c ^ '1');
                    break;
                case 2:
                    cArr[i] = (char) (c ^ 16);
                    break;
                case 3:
                    cArr[i] = (char) (c ^ 'v');
                    break;
                default:
                    cArr[i] = (char) (c ^ 'r');
                    break;
            }
        }
        // Interning makes every decoded entry share one instance with any equal string constant.
        return new String(cArr).intern();
    }

    /**
     * Free bytes = block size × available blocks. From API 18 the long getters are used. Below
     * that, the cast to long before multiplying matters: 4096-byte blocks × 1,000,000 blocks =
     * 4,096,000,000, which would overflow int.
     */
    public static long getDataAvailableSize() {
        long availableBlocks;
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        if (Build.VERSION.SDK_INT >= 18) {
            availableBlocks = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        } else {
            availableBlocks = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
        }
        return availableBlocks;
    }

    /**
     * Same computation as getDataAvailableSize, but with the total block count instead of the
     * available one.
     */
    public static long getDataTotalSize() {
        long blockCount;
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        if (Build.VERSION.SDK_INT >= 18) {
            blockCount = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
        } else {
            blockCount = (long) statFs.getBlockSize() * statFs.getBlockCount();
        }
        return blockCount;
    }

    /**
     * Mode 4 returns total bytes and any other value returns available bytes. The result is 0 when
     * the directory is null or does not exist. The permission check in getStorageDirectory may
     * throw FileException before any size is read.
     */
    public static final long getStorageBytes(int i) throws FileException {
        long blockSize;
        long j = 0;
        File storageDirectory = getStorageDirectory();
        if (storageDirectory != null && storageDirectory.exists()) {
            StatFs statFs = new StatFs(storageDirectory.getPath());
            if (statFs != null) {
                if (i == 4) {
                    blockSize = (long) statFs.getBlockCount() * statFs.getBlockSize();
                } else {
                    blockSize = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
                }
                j = blockSize;
            }
        }
        return j;
    }

    public static final File getStorageDirectory() throws FileException {
        // From Marshmallow the storage permission is requested at run time. A refusal surfaces as
        // a ProjectException, rethrown as FileException with code 101794.
        if (isAtLeast(ApiLevel.MARSHMALLOW)) {
            try {
                WDAppManager.requirePermissions(new String[]{lookupStrings[0]});
            } catch (ProjectException e) {
                throw new FileException(101794, e.getMessage());
            }
        }
        return Environment.getExternalStorageDirectory();
    }

    public static final int getExternalStorageStatus() {
        String externalStorageState = Environment.getExternalStorageState();
        // Returns 1 if the state equals lookupStrings[3], 2 if it equals lookupStrings[4],
        // otherwise 0 (including a null state).
        return lookupStrings[3].equals(externalStorageState) ? 1 : lookupStrings[4].equals(externalStorageState) ? 2 : 0;
    }

    public static final String getVersionName() {
        return versionNameForSdk(getSdkVersion());
    }

    public static final boolean isSystemReadOnly() {
        // lookupStrings[16] is both the value passed after the key and the prefix tested. The
        // comparison is done on the lowercased result.
        return AppSettings.get(BuildKey.SYSTEM, lookupStrings[15], lookupStrings[16])
                .toLowerCase().startsWith(lookupStrings[16]);
    }

    // Scans a system file for a line matching both markers.
    public static final boolean isKnownHardware() {
        // The file is scanned only when isSystemReadOnly is true. The result is true on the first
        // line whose lowercase form starts with lookupStrings[34] and contains lookupStrings[35].
        // A missing file or an IOException yields false. The finally block closes the reader even
        // after the early return, and close errors are ignored.
        if (isSystemReadOnly()) {
            File file = new File(lookupStrings[36]);
            if (file.exists()) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(file));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String lowerLine = line.toLowerCase();
                        if (lowerLine.startsWith(lookupStrings[34]) && lowerLine.contains(lookupStrings[35])) {
                            return true;
                        }
                    }
                    return false;
                } catch (IOException e) {
                    DebugLog.log(lookupStrings[33], e);
                    return false;
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
        return false;
    }

    public static final int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static final String versionNameForSdk(int i) {
        // API levels are grouped onto shared names; for example, 16, 17 and 18 all return
        // lookupStrings[22]. Level 23 returns an empty string. Any level not listed, below 3 or
        // above 23, falls to lookupStrings[27].
        switch (i) {
            case 3:
                return lookupStrings[31];
            case 4:
                return lookupStrings[28];
            case 5:
            case 6:
            case 7:
                return lookupStrings[24];
            case 8:
                return lookupStrings[25];
            case 9:
            case 10:
                return lookupStrings[29];
            case 11:
            case 12:
            case 13:
                return lookupStrings[30];
            case 14:
            case 15:
                return lookupStrings[23];
            case 16:
            case 17:
            case 18:
                return lookupStrings[22];
            case 19:
            case 20:
                return lookupStrings[21];
            case 21:
            case 22:
                return lookupStrings[26];
            case 23:
                return "";
            default:
                return lookupStrings[27];
        }
    }

    public static final boolean isAtLeast(ApiLevel apiLevel) {
        // Compares the running SDK_INT with the level's number, so a device at exactly that level
        // counts as reaching it.
        return getSdkVersion() >= apiLevel.getNumero();
    }

    public static final String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    private static char[] prepareChars(String str) {
        char[] charArray = str.toCharArray();
        // A one-character input has that character XORed with 'r' before decode applies its own
        // key.
        if (charArray.length < 2) {
            char[] cArr = charArray;
            cArr[0] = (char) (cArr[0] ^ 'r');
        }
        return charArray;
    }

    public static final boolean isLibraryAvailable() {
        try {
            // Class.forName both loads and initializes the named class, so merely probing can run
            // its static initializers.
            Class.forName(lookupStrings[17]);
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }

    public static final boolean isSupportLibraryAvailable() {
        try {
            Class.forName(lookupStrings[1]);
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }

    public static final boolean isNougatOrLater() {
        // Relies on DeviceVersion's floating-point version rather than the SDK level.
        return DeviceVersion.getVersion() >= 7.0d;
    }

    public static final String getDeviceId() throws CodeException {
        try {
            // The permission must be granted before the telephony service is queried. A refusal
            // becomes CodeException with the same message. A missing service gives an empty
            // string, not an exception.
            WDAppManager.requirePermissions(new String[]{lookupStrings[6]});
            TelephonyManager telephonyManager = (TelephonyManager) WDAppManager.getAppContext().getSystemService(lookupStrings[5]);
            if (telephonyManager == null) {
                return "";
            }
            return telephonyManager.getDeviceId();
        } catch (ProjectException e) {
            throw new CodeException(e.getMessage());
        }
    }

    public static final String getAndroidId() {
        ContentResolver contentResolver = WDAppManager.getContentResolver();
        String androidId;
        // Never returns null: a missing resolver or a missing setting both give an empty string.
        if (contentResolver != null) {
            androidId = Settings.System.getString(contentResolver, lookupStrings[2]);
            if (androidId == null) {
                androidId = "";
            }
        } else {
            androidId = "";
        }
        return androidId;
    }

    public static final int getProcessId() {
        return android.os.Process.myPid();
    }

    public static final long getTotalMemory() {
        long totalMem;
        // From Jelly Bean the figure comes from ActivityManager.MemoryInfo.totalMem. Older devices
        // read the first line of the file named by lookupStrings[18], split it by the
        // lookupStrings[19] pattern, and treat the second field as kilobytes; for example, 2048
        // gives 2,097,152 bytes.
        if (isAtLeast(ApiLevel.JELLY_BEAN)) {
            ActivityManager activityManager = (ActivityManager) WDAppManager.getAppContext().getSystemService(lookupStrings[20]);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            totalMem = memoryInfo.totalMem;
        } else {
            String path = lookupStrings[18];
            BufferedReader reader = null;
            totalMem = 0L;
            try {
                reader = new BufferedReader(new FileReader(path), 8192);
                String line = reader.readLine();
                String[] split = line.split(lookupStrings[19]);
                for (String str : split) {
                    // Each split field is written at info level, tagged with the whole line.
                    Log.i(line, str + "\t");
                }
                totalMem = Integer.valueOf(split[1]).intValue() * 1024;
                reader.close();
            } catch (IOException e) {
                // On an IOException the method returns the initial 0, and the finally block still
                // closes the reader.
                return totalMem;
            } finally {
                StreamHelper.closeQuietly(reader);
            }
        }
        return totalMem;
    }

    public static final void logAtLevel(int i, String str) {
        // LEVEL_VERBOSE, LEVEL_DEBUG and LEVEL_ERROR map to their Android priorities. LEVEL_INFO
        // and any unknown value both log at info.
        switch (i) {
            case LEVEL_VERBOSE:
                logMessage(str, Log.VERBOSE);
                return;
            case LEVEL_DEBUG:
                logDebug(str);
                return;
            case LEVEL_ERROR:
                logError(str);
                return;
            default:
                logInfo(str);
                return;
        }
    }

    private static final void logMessage(String str, int i) {
        // The tag is always the project's application name. A null message is logged as an empty
        // string.
        String nomApplication = WDProjet.getInstance().getNomApplication();
        String str2 = str == null ? "" : str;
        switch (i) {
            case Log.VERBOSE:
                Log.v(nomApplication, str2);
                return;
            case Log.DEBUG:
                Log.d(nomApplication, str2);
                return;
            case Log.INFO:
                Log.i(nomApplication, str2);
                return;
            case Log.WARN:
                Log.w(nomApplication, str2);
                return;
            case Log.ERROR:
                Log.e(nomApplication, str2);
                return;
            case Log.ASSERT:
                Log.println(Log.ASSERT, nomApplication, str2);
                return;
            default:
                // An unknown priority is reported through DebugLog, and the message is still
                // emitted at verbose level.
                DebugLog.log(lookupStrings[32]);
                Log.v(nomApplication, str2);
                return;
        }
    }

    public static final void logAssert(String str) {
        // 7, 3, 6 and 4 are the values of Log.ASSERT, Log.DEBUG, Log.ERROR and Log.INFO, so these
        // route to the matching branches of logMessage.
        logMessage(str, 7);
    }

    public static final void logDebug(String str) {
        logMessage(str, 3);
    }

    public static final void logError(String str) {
        logMessage(str, 6);
    }

    public static final void logInfo(String str) {
        logMessage(str, 4);
    }

    public static final boolean isDevice(DeviceModel deviceModel) {
        // A model with no slot in ModelOrdinalMap reads 0 and returns false. Case 1 compares the
        // combined fingerprint. Cases 5 and 6 require both MODEL and BRAND to match, and the
        // others check MODEL alone.
        switch (ModelOrdinalMap.ordinalMap[deviceModel.ordinal()]) {
            case 1:
                return getDeviceFingerprint().equals(lookupStrings[9]);
            case 2:
                return Build.MODEL.equals(lookupStrings[14]);
            case 3:
                return Build.MODEL.equals(lookupStrings[8]);
            case 4:
                return Build.MODEL.equals(lookupStrings[13]);
            case 5:
                return Build.MODEL.equals(lookupStrings[10]) && Build.BRAND.equals(lookupStrings[11]);
            case 6:
                return Build.MODEL.equals(lookupStrings[12]) && Build.BRAND.equals(lookupStrings[7]);
            default:
                return false;
        }
    }

    public static final String getDeviceFingerprint() {
        StringBuffer stringBuffer = new StringBuffer();
        // Joins BRAND, PRODUCT and DEVICE in that order, which isDevice case 1 depends on.
        stringBuffer.append(Build.BRAND).append("").append(Build.PRODUCT).append("").append(Build.DEVICE);
        return stringBuffer.toString();
    }
}
