package common

import android.os.Build

/**
 * What the device's maker does its own way.
 */
class DeviceTraits(private val manufacturer: String) {
    /** Samsung devices draw their icons as squircles. */
    fun prefersSquircleIcons(): Boolean = manufacturer.equals("samsung", ignoreCase = true)

    companion object {
        val current = DeviceTraits(Build.MANUFACTURER)
    }
}
