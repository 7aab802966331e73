/*
 * Carries the help list of HelpModel$Help entries as its only field.
 */
package ir.valmelio.filmozaban.model;

import java.util.List;

public class HelpModel {
    public List<HelpModel$Help> help;
}
