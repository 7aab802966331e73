/*
 * One entry of InfoModel's info list: an img string and five text strings, linked to the InfoModel
 * passed in.
 */
package ir.valmelio.filmozaban.model;

public class InfoModel$Info {
    public String img;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    final InfoModel this$0;

    public InfoModel$Info(InfoModel model) {
        this$0 = model;
    }
}
