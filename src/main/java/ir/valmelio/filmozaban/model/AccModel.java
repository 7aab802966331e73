/*
 * Carries the acc list of AccModel$Acc entries as its only field.
 */
package ir.valmelio.filmozaban.model;

import java.util.List;

public class AccModel {
    public List<AccModel$Acc> acc;
}
