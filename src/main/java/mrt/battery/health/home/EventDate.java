package mrt.battery.health.home;

/**
 * Carries the month title shown by the calendar page to the host activity.
 */
public class EventDate {
    private final String msg;

    public EventDate(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
