package mrt.battery.health.models;

/** Row of the battery-history table of UtilsHandler. */
public class ItemBatteryUsage {
    private int batId;
    private int statusBattery;
    private String powerStart;
    private String powerStop;
    private String timeStart;
    private String timeStop;
    private String timeAverage;
    private String timeMax;
    private String timeMin;

    public void setBatId(int batId) {
        this.batId = batId;
    }

    public int getStatusBattery() {
        return statusBattery;
    }

    public void setStatusBattery(int statusBattery) {
        this.statusBattery = statusBattery;
    }

    public String getPowerStart() {
        return powerStart;
    }

    public void setPowerStart(String powerStart) {
        this.powerStart = powerStart;
    }

    public String getPowerStop() {
        return powerStop;
    }

    public void setPowerStop(String powerStop) {
        this.powerStop = powerStop;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeStop() {
        return timeStop;
    }

    public void setTimeStop(String timeStop) {
        this.timeStop = timeStop;
    }

    public String getTimeAverage() {
        return timeAverage;
    }

    public void setTimeAverage(String timeAverage) {
        this.timeAverage = timeAverage;
    }

    public String getTimeMax() {
        return timeMax;
    }

    public void setTimeMax(String timeMax) {
        this.timeMax = timeMax;
    }

    public String getTimeMin() {
        return timeMin;
    }

    public void setTimeMin(String timeMin) {
        this.timeMin = timeMin;
    }
}
