package ru.pelraro.mrgservice;

import java.util.HashMap;

/**
 * Stand-in for the MRGS SDK's map type (MRGSMap): a plain HashMap read with objectForKey.
 */
public class MRGSMap extends HashMap<Object, Object> {

    public Object objectForKey(Object key) {
        return get(key);
    }
}
