// Stand-in for Realm's generated accessor interface of LoginSession.
package io.realm;

public interface ir_valmelio_filmozaban_b_LoginSessionRealmProxyInterface {
    String realmGet$phone();

    void realmSet$phone(String phone);

    String realmGet$pass();

    void realmSet$pass(String pass);

    void realmSet$uid(String uid);

    String realmGet$uid();

    void realmSet$session(String session);

    String realmGet$session();
}
