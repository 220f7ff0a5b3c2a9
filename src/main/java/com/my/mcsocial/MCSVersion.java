/*
 * Library version and build number, printed in MCSocial's initialization log message.
 */
package com.my.mcsocial;

public class MCSVersion {

    public static final String LIB_VERSION   = "1.3.10";
    public static final String LIB_BUILD     = "7500";
}
