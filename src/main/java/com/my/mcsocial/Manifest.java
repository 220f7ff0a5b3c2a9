package com.my.mcsocial;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
}
