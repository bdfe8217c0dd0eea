package mrt.battery.health.assitive.receivers

import android.app.admin.DeviceAdminReceiver

/** Device admin of the app (policy force-lock, xml/device_admin) so the panel can lock the screen. */
class MyAdminReceiver : DeviceAdminReceiver()
