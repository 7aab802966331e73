/*
 * Body of the home screen request; MainVideoCallback reads menu, slider, setting and row1 to row3,
 * each only when its size is above zero.
 */
package ir.valmelio.filmozaban.model;

import java.util.List;

public class MainVideoModel {
    public List<MainVideoModel$MenuList> menu;
    public List<MainVideoModel$Row1> row1;
    public List<MainVideoModel$Row2> row2;
    public List<MainVideoModel$Row3> row3;
    public List<MainVideoModel$Row4> row4;
    public List<MainVideoModel$Setting> setting;
    public List<MainVideoModel$Slider> slider;
}
