/*
 * Holds one video's list fields as a fixed value: the constructor copies eleven of its fourteen
 * arguments into final fields, and each getter returns one of them unchanged. VideoCallback builds
 * these from server data, and VideoAdapter reads them to show a row and to fill DetailActivity's
 * extras.
 */
package ir.valmelio.filmozaban.model;

/**
 * One video as the lists show it, each value a string as the server sends it. The favourite flag,
 * thumbnail and newtag are taken but nothing reads them, so they are not kept.
 */
public class ListVideoObj {
    private final String id;
    private final String title;
    private final String image;
    private final String video;
    private final String author;
    private final String time;
    private final String like;
    private final String view;
    private final String userlike;
    private final String free;
    private final String price;

    /**
     * Callers pass the arguments by position, and most are Strings, so swapping two of them still
     * compiles but silently swaps the fields.
     */
    public ListVideoObj(String id, String title, int fav, String image, String video, String author,
                        String time, String like, String view, String userlike, String free,
                        String price, String thumbnail, String newtag) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.video = video;
        this.author = author;
        this.time = time;
        this.like = like;
        this.view = view;
        this.userlike = userlike;
        this.free = free;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getAuthor() {
        return author;
    }

    public String getTime() {
        return time;
    }

    public String getLike() {
        return like;
    }

    public String getView() {
        return view;
    }

    public String getUserlike() {
        return userlike;
    }

    public String getFree() {
        return free;
    }

    public String getPrice() {
        return price;
    }
}
