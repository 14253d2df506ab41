package com.cylerix.device

/*
 * What the device and its network hold before the app starts, for every Robolectric run (tests and
 * the start command): the device's key store (AndroidKeyStoreProvider), and the stand-in backend
 * (stubs/server), started once per JVM, reset to its seed for each test, and named to the app as
 * its LOCAL environment (system properties cylerix.environment and cylerix.stubserver.port, read by
 * EnvironmentConfigImpl) and, through DeviceNetwork, as Facebook's Graph API host. Robolectric
 * calls it before it creates the Application.
 */

import com.cylerix.stubserver.StubServer
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.security.Security

class DevicePlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(AndroidKeyStoreProvider())
        }
        AndroidKeyStoreProvider.KEYS.clear()
        DeviceNetwork.install()
        server.reset()
        System.setProperty("cylerix.stubserver.port", server.port().toString())
        System.setProperty("cylerix.environment", "LOCAL")
    }

    companion object {
        val server: StubServer by lazy { StubServer.start(0) }
    }
}
