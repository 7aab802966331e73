// Stand-in for Realm's generated accessor interface of LoginSession.
package io.realm;

public interface q {
    String a();

    void a(String phone);

    String b();

    void b(String pass);

    void c(String uid);

    String d();

    void d(String session);

    String e();
}
