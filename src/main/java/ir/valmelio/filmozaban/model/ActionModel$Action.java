/*
 * One entry of the action list; ActionCallback reads an action value of "true" as the sign that
 * the request was allowed.
 */
package ir.valmelio.filmozaban.model;

public class ActionModel$Action {
    public String action;
    public String msg;
    final ActionModel this$0;

    public ActionModel$Action(ActionModel model) {
        this$0 = model;
    }
}
