/*
 * One entry of AccModel's acc list: an id, a username and a message string, tied to the AccModel
 * that created it.
 */
package ir.valmelio.filmozaban.model;

public class AccModel$Acc {
    public String id;
    public String username;
    public String msg;
    final AccModel this$0;

    public AccModel$Acc(AccModel model) {
        this$0 = model;
    }
}
