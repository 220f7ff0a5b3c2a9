package ru.pelraro.mrgservice;

import org.json.JSONObject;

/**
 * Stand-in for the MRGS SDK's JSON helper (MRGSJson): writes a map as JSON text with org.json.
 */
public class MRGSJson {

    public static String stringWithMap(MRGSMap map) {
        return new JSONObject(map).toString();
    }
}
