// Stand-in for Realm's generated accessor interface of VideoItem.
package io.realm;

public interface z {
    String a();

    void a(int year);

    void a(String id);

    String b();

    void b(String title);

    void c(String category);

    int d();

    void d(String subtitle);

    String e();

    void e(String image);

    String f();

    void f(String url);

    String g();

    void g(String description);

    String h();

    void h(String quality);

    String i();

    void i(String director);

    String j();

    void j(String actors);

    String k();

    void k(String duration);

    String l();

    String m();
}
