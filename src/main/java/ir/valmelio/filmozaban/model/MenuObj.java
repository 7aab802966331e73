package ir.valmelio.filmozaban.model;

import java.util.ArrayList;

/**
 * One category of the menu; sub_title and sub_cat are parallel raw lists of its subcategories'
 * titles and ids. The id is taken but nothing reads it, so it is not kept.
 */
public class MenuObj {
    private final String title;
    private final String cat;
    /**
     * Raw lists whose elements come back as plain Objects. Index i of sub_title and sub_cat
     * describes the same subcategory, so both must have the same length.
     */
    private final ArrayList sub_title;
    private final ArrayList sub_cat;
    private final String image;

    /**
     * The lists are stored as given, not copied, so later changes by the caller show through the
     * getters.
     */
    public MenuObj(String id, String title, String cat, ArrayList sub_title, ArrayList sub_cat, String image) {
        this.title = title;
        this.cat = cat;
        this.sub_title = sub_title;
        this.sub_cat = sub_cat;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getCat() {
        return cat;
    }

    public ArrayList getSub_title() {
        return sub_title;
    }

    public ArrayList getSub_cat() {
        return sub_cat;
    }

    public String getImage() {
        return image;
    }
}
