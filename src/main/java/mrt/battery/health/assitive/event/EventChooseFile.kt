package mrt.battery.health.assitive.event

/** Posted once the screen-recording folder has been chosen. */
class EventChooseFile(val msg: String)
