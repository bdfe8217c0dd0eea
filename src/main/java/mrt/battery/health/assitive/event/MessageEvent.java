package mrt.battery.health.assitive.event;

/**
 * App-wide message event (reload and refresh signals, tab positions) carrying one string.
 */
public class MessageEvent {
    private final String msg;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
