// Stand-in for Realm's generated accessor interface of NameRecord.
package io.realm;

public interface w {
    String a();

    void a(String value);
}
