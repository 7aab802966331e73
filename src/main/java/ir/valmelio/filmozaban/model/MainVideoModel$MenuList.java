/*
 * One menu entry; MainVideoCallback copies its id, title, cat, the untyped sub_title and sub_cat
 * lists and image into a MenuObj.
 */
package ir.valmelio.filmozaban.model;

import java.util.ArrayList;

public class MainVideoModel$MenuList {
    public String id;
    public String title;
    public String cat;
    public ArrayList sub_title;
    public ArrayList sub_cat;
    public String image;
    final MainVideoModel this$0;

    public MainVideoModel$MenuList(MainVideoModel model) {
        this$0 = model;
    }
}
