package app.ui.utils

import android.os.Build
import app.config.source.Preferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import velvitro.reader.domain.device.Device

/**
 * This device as the server's registrations know it: the installation's id, the library's client
 * and the user it is registered to.
 */
object DeviceUtils : KoinComponent {

    /**
     * The first field is left empty and the two after active are null. The last field is the
     * device id kept by Preferences.
     */
    fun createDevice(active: Boolean, userId: String, clientId: String, deviceName: String): Device =
        Device("", deviceName, clientId, userId, Build.MODEL, active, null, null, get<Preferences>().getDeviceId())

    /**
     * Manufacturer and model joined by a single space.
     */
    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
