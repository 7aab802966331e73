/*
 * One video entry of the row4 list, with the same string fields as the other row types and a link
 * to its MainVideoModel.
 */
package ir.valmelio.filmozaban.model;

public class MainVideoModel$Row4 {
    public String id;
    public String title;
    public String desc;
    public String image;
    public String author;
    public String time;
    public String like;
    public String view;
    public String video;
    public String userlike;
    public String free;
    public String price;
    public String newtag;
    public String thumbnail;
    final MainVideoModel this$0;

    public MainVideoModel$Row4(MainVideoModel model) {
        this$0 = model;
    }
}
