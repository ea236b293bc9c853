/*
 * Names the registries a codec can be filed into; only density functions.
 */
package com.talriro.moredensityfunctions.registration;

public enum RegistryKey {
    DENSITY_FUNCTION
}
