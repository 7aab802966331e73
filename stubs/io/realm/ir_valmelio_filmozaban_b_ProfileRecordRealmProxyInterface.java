// Stand-in for Realm's generated accessor interface of ProfileRecord.
package io.realm;

public interface ir_valmelio_filmozaban_b_ProfileRecordRealmProxyInterface {
    String realmGet$name();

    void realmSet$age(int age);

    void realmSet$name(String name);

    String realmGet$email();

    void realmSet$email(String email);

    void realmSet$phone(String phone);

    String realmGet$phone();

    int realmGet$age();
}
