/*
 * Holds one list of strings, stored by reference through the setter; the getter returns null until
 * it is set.
 */
package mrt.battery.health.helper;

import java.util.List;

public class GroupFileDup {
    List<String> fileWithDetails;

    public List<String> getFileWithDetails() {
        return fileWithDetails;
    }

    public void setFileWithDetails(List<String> fileWithDetails) {
        this.fileWithDetails = fileWithDetails;
    }

}
