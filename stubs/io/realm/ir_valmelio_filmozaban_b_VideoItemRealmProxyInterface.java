// Stand-in for Realm's generated accessor interface of VideoItem.
package io.realm;

public interface ir_valmelio_filmozaban_b_VideoItemRealmProxyInterface {
    String realmGet$id();

    void realmSet$year(int year);

    void realmSet$id(String id);

    String realmGet$title();

    void realmSet$title(String title);

    void realmSet$category(String category);

    int realmGet$year();

    void realmSet$subtitle(String subtitle);

    String realmGet$category();

    void realmSet$image(String image);

    String realmGet$subtitle();

    void realmSet$url(String url);

    String realmGet$image();

    void realmSet$description(String description);

    String realmGet$url();

    void realmSet$quality(String quality);

    String realmGet$description();

    void realmSet$director(String director);

    String realmGet$quality();

    void realmSet$actors(String actors);

    String realmGet$director();

    void realmSet$duration(String duration);

    String realmGet$actors();

    String realmGet$duration();
}
