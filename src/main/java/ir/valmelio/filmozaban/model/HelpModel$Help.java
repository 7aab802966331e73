/*
 * One entry of HelpModel's help list, holding five text strings and a reference to the HelpModel
 * passed in.
 */
package ir.valmelio.filmozaban.model;

public class HelpModel$Help {
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    final HelpModel this$0;

    public HelpModel$Help(HelpModel model) {
        this$0 = model;
    }
}
