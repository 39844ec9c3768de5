package com.melnovio.cherosdk.tool;

/**
 * Marker for SDK classes whose names and members must survive obfuscation.
 */
public interface ChNoProguard {
}
