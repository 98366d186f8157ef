package com.star.service.phonegap;

import com.starmicronics.starioextension.StarIoExt;

/**
 * The Star mobile printers the plugin names, with the port settings and the command emulation
 * StarIO needs for them: all run StarPRNT over Bluetooth ("Portable").
 */
public class ModelCapability {
    public static final int NONE = -1;
    public static final int SM_S210I = 0;
    public static final int SM_S220I = 1;
    public static final int SM_S230I = 2;
    public static final int SM_T300I_T300 = 3;
    public static final int SM_T400I = 4;

    /** Returns the model's number for a model name, hyphen or underscore spelling; NONE if unknown. */
    public static int getModelName(String modelName) {
        switch (modelName.replace('_', '-')) {
            case "SM-S210I": return SM_S210I;
            case "SM-S220I": return SM_S220I;
            case "SM-S230I": return SM_S230I;
            case "SM-T300":
            case "SM-T300I": return SM_T300I_T300;
            case "SM-T400I": return SM_T400I;
            default:         return NONE;
        }
    }

    public static String getPortSettings(int model) {
        return "Portable";
    }

    public static StarIoExt.Emulation getEmulation(int model) {
        return StarIoExt.Emulation.StarPRNT;
    }
}
