package mrt.battery.health.assitive.event

/** Posted when a screen recording has been saved. */
class EventFinishRec
