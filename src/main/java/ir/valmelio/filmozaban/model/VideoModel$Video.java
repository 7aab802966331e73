/*
 * One entry of VideoModel's data list, holding a video's id, title, desc, image, time, author,
 * like, view, video, userlike, free and price as strings.
 */
package ir.valmelio.filmozaban.model;

public class VideoModel$Video {
    public String id;
    public String title;
    public String desc;
    public String image;
    public String time;
    public String author;
    public String like;
    public String view;
    public String video;
    public String userlike;
    public String free;
    public String price;
    final VideoModel this$0;

    public VideoModel$Video(VideoModel model) {
        this$0 = model;
    }
}
