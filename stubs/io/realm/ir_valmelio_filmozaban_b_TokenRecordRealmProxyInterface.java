// Stand-in for Realm's generated accessor interface of TokenRecord.
package io.realm;

public interface ir_valmelio_filmozaban_b_TokenRecordRealmProxyInterface {
    String realmGet$value();

    void realmSet$value(String value);
}
