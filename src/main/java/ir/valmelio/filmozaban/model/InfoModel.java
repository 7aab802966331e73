/*
 * Carries the info list of InfoModel$Info entries as its only field.
 */
package ir.valmelio.filmozaban.model;

import java.util.List;

public class InfoModel {
    public List<InfoModel$Info> info;
}
