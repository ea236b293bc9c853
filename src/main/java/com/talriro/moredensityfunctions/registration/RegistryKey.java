package com.talriro.moredensityfunctions.registration;

/**
 * The game registries that {@link RegistrationFunction} puts types into.
 */
public enum RegistryKey {
    DENSITY_FUNCTION
}
