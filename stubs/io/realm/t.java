// Stand-in for Realm's generated accessor interface of TokenRecord.
package io.realm;

public interface t {
    String a();

    void a(String value);
}
