package mrt.battery.health.models;

/**
 * Usage row of one package: last use time (ms, as text), usage time (ms), launch count, data
 * usage, lock flag and system flag (1 = system app).
 */
public class PackageUsage {
    private int id;
    public String mPackageName;
    private String lastTimeUsage;
    private Integer totalTimeUsage;
    private Integer count;
    private String dataUsage;
    private Integer checkLock;
    private Integer checkSystem;

    public PackageUsage() {
    }

    public PackageUsage(String mPackageName, String lastTimeUsage, Integer totalTimeUsage, Integer count,
                        String dataUsage, Integer checkLock, Integer checkSystem) {
        this.mPackageName = mPackageName;
        this.lastTimeUsage = lastTimeUsage;
        this.totalTimeUsage = totalTimeUsage;
        this.count = count;
        this.dataUsage = dataUsage;
        this.checkLock = checkLock;
        this.checkSystem = checkSystem;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getmPackageName() {
        return mPackageName;
    }

    public void setmPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public String getLastTimeUsage() {
        return lastTimeUsage;
    }

    public void setLastTimeUsage(String lastTimeUsage) {
        this.lastTimeUsage = lastTimeUsage;
    }

    public Integer getTotalTimeUsage() {
        return totalTimeUsage;
    }

    public void setTotalTimeUsage(Integer totalTimeUsage) {
        this.totalTimeUsage = totalTimeUsage;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getDataUsage() {
        return dataUsage;
    }

    public void setDataUsage(String dataUsage) {
        this.dataUsage = dataUsage;
    }

    public Integer getCheckLock() {
        return checkLock;
    }

    public void setCheckLock(Integer checkLock) {
        this.checkLock = checkLock;
    }

    public Integer getCheckSystem() {
        return checkSystem;
    }

    public void setCheckSystem(Integer checkSystem) {
        this.checkSystem = checkSystem;
    }
}
