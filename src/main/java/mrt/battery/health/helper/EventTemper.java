/*
 * Holds one message string, fixed at construction and read through getMsg.
 */
package mrt.battery.health.helper;

public class EventTemper{
    private String msg;
    public EventTemper(String msg){
         this.msg = msg;
    }
    public String getMsg()
    {
        return msg;
    }
}
