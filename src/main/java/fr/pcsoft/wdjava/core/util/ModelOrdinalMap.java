/*
 * Builds a lookup from DeviceModel ordinals to the fixed case numbers switched on in
 * DeviceInfo.isDevice, so that switch does not depend on the enum's declaration order. Each
 * assignment sits in its own try block, so a constant missing at run time leaves its slot at 0,
 * which isDevice treats as no match.
 */
package fr.pcsoft.wdjava.core.util;

// Maps DeviceModel ordinals to the case numbers used by DeviceInfo.isDevice.
class ModelOrdinalMap {
    /**
     * Sized to the enum's constant count. Slots never assigned stay 0.
     */
    static final int[] ordinalMap = new int[DeviceModel.values().length];

    static {
        try {
            ordinalMap[DeviceModel.ARCHOS_101_IT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[DeviceModel.KINDLE_FIRE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[DeviceModel.GALAXY_SII.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[DeviceModel.COOLPIX_S800C.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[DeviceModel.GALAXY_S4.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinalMap[DeviceModel.NEXUS_5.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
