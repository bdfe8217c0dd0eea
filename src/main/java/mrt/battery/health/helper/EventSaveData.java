/*
 * Holds one message string, set once in the constructor.
 */
package mrt.battery.health.helper;

public class EventSaveData {
    private String msg;
    public EventSaveData(String msg){
        this.msg = msg;
    }
    public String getMsg()
    {
        return msg;
    }
}
