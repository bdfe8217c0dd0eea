package mrt.battery.health.extentions

import com.google.gson.Gson
import org.koin.dsl.module

/**
 * Started by AppLications; RecoverPassWord injects the Gson.
 */
val batteryModule = module {
    single { Gson() }
}
