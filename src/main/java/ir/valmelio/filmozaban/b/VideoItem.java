package ir.valmelio.filmozaban.b;

import io.realm.RealmObject;
import io.realm.z;

public class VideoItem extends RealmObject implements z {
    private String id;
    private String title;
    private String category;
    private int year;
    private String subtitle;
    private String image;
    private String url;
    private String description;
    private String quality;
    private String director;
    private String actors;
    private String duration;

    public String getId() {
        return a();
    }

    public void setId(String id) {
        a(id);
    }

    public String getTitle() {
        return b();
    }

    public void setTitle(String title) {
        b(title);
    }

    public void setYear(int year) {
        a(year);
    }

    public String getCategory() {
        return e();
    }

    public void setCategory(String category) {
        c(category);
    }

    public String getSubtitle() {
        return f();
    }

    public void setSubtitle(String subtitle) {
        d(subtitle);
    }

    public String getImage() {
        return g();
    }

    public void setImage(String image) {
        e(image);
    }

    public String getUrl() {
        return h();
    }

    public void setUrl(String url) {
        f(url);
    }

    public String getDescription() {
        return i();
    }

    public void setDescription(String description) {
        g(description);
    }

    public String getQuality() {
        return j();
    }

    public void setQuality(String quality) {
        h(quality);
    }

    public String getDirector() {
        return k();
    }

    public void setDirector(String director) {
        i(director);
    }

    public String getActors() {
        return l();
    }

    public void setActors(String actors) {
        j(actors);
    }

    public String getDuration() {
        return m();
    }

    public void setDuration(String duration) {
        k(duration);
    }


    @Override
    public String a() {
        return this.id;
    }

    @Override
    public void a(int year) {
        this.year = year;
    }

    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public String b() {
        return this.title;
    }

    @Override
    public void b(String title) {
        this.title = title;
    }

    @Override
    public void c(String category) {
        this.category = category;
    }

    @Override
    public int d() {
        return this.year;
    }

    @Override
    public void d(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String e() {
        return this.category;
    }

    @Override
    public void e(String image) {
        this.image = image;
    }

    @Override
    public String f() {
        return this.subtitle;
    }

    @Override
    public void f(String url) {
        this.url = url;
    }

    @Override
    public String g() {
        return this.image;
    }

    @Override
    public void g(String description) {
        this.description = description;
    }

    @Override
    public String h() {
        return this.url;
    }

    @Override
    public void h(String quality) {
        this.quality = quality;
    }

    @Override
    public String i() {
        return this.description;
    }

    @Override
    public void i(String director) {
        this.director = director;
    }

    @Override
    public String j() {
        return this.quality;
    }

    @Override
    public void j(String actors) {
        this.actors = actors;
    }

    @Override
    public String k() {
        return this.director;
    }

    @Override
    public void k(String duration) {
        this.duration = duration;
    }

    @Override
    public String l() {
        return this.actors;
    }

    @Override
    public String m() {
        return this.duration;
    }
}
