/*
 * One slider entry; MainVideoCallback keeps its id, title, image and link in a ListVideoObj,
 * passing link where rows pass video.
 */
package ir.valmelio.filmozaban.model;

public class MainVideoModel$Slider {
    public String id;
    public String title;
    public String desc;
    public String image;
    public String link;
    final MainVideoModel this$0;

    public MainVideoModel$Slider(MainVideoModel model) {
        this$0 = model;
    }
}
