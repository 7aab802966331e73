/*
 * Realm model describing one video: id, title, category, year, subtitle, image, url, description,
 * quality, director, actors and duration. Public getters and setters forward to the
 * realmGet$/realmSet$ methods, which a Realm-managed proxy can override to read and write the
 * stored row; on an unmanaged instance they use the private fields directly.
 */
package ir.valmelio.filmozaban.b;

import io.realm.RealmObject;
import io.realm.ir_valmelio_filmozaban_b_VideoItemRealmProxyInterface;

public class VideoItem extends RealmObject implements ir_valmelio_filmozaban_b_VideoItemRealmProxyInterface {
    private String id;
    private String title;
    private String category;
    /**
     * year is the only primitive field, so it defaults to 0; every other field is a String that
     * starts null until set.
     */
    private int year;
    private String subtitle;
    private String image;
    private String url;
    private String description;
    private String quality;
    private String director;
    private String actors;
    /**
     * duration is stored as a String, so its value is kept as given and never parsed.
     */
    private String duration;

    /**
     * On an unmanaged instance, a getter for a field never set returns null.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * Setters take the value as given, with no checks; null and empty strings are stored unchanged
     * on an unmanaged instance.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * title, category and the remaining text fields follow the same pattern as id: a getter and
     * setter pair forwarding to the proxy methods.
     */
    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * year has a setter but no public getter; realmGet$year is the only way to read it back.
     */
    public void setYear(int year) {
        realmSet$year(year);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getQuality() {
        return realmGet$quality();
    }

    public void setQuality(String quality) {
        realmSet$quality(quality);
    }

    public String getDirector() {
        return realmGet$director();
    }

    public void setDirector(String director) {
        realmSet$director(director);
    }

    public String getActors() {
        return realmGet$actors();
    }

    public void setActors(String actors) {
        realmSet$actors(actors);
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public void setDuration(String duration) {
        realmSet$duration(duration);
    }


    /**
     * The realmGet$/realmSet$ methods below implement the Realm proxy interface and are the only
     * code in this class that touches the private fields.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    /**
     * Getters and setters here are interleaved rather than grouped by field; each one reads or
     * writes just its own same-named field.
     */
    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public int realmGet$year() {
        return this.year;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$subtitle() {
        return this.subtitle;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$quality(String quality) {
        this.quality = quality;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$director(String director) {
        this.director = director;
    }

    @Override
    public String realmGet$quality() {
        return this.quality;
    }

    @Override
    public void realmSet$actors(String actors) {
        this.actors = actors;
    }

    @Override
    public String realmGet$director() {
        return this.director;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public String realmGet$actors() {
        return this.actors;
    }

    @Override
    public String realmGet$duration() {
        return this.duration;
    }
}
