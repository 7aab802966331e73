// Stand-in for Realm's generated accessor interface of ProfileRecord.
package io.realm;

public interface ac {
    String a();

    void a(int age);

    void a(String name);

    String b();

    void b(String email);

    void c(String phone);

    String d();

    int e();
}
