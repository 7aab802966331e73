/*
 * Wraps the action list that ActionCallback scans for any entry whose action equals "true".
 */
package ir.valmelio.filmozaban.model;

import java.util.List;

public class ActionModel {
    public List<ActionModel$Action> action;
}
