/*
 * Update flag and version strings; MainVideoCallback flags an update when update is "1" and
 * version exceeds StoragePaths.getVersionCode.
 */
package ir.valmelio.filmozaban.model;

public class MainVideoModel$Setting {
    public String update;
    public String version;
    final MainVideoModel this$0;

    public MainVideoModel$Setting(MainVideoModel model) {
        this$0 = model;
    }
}
