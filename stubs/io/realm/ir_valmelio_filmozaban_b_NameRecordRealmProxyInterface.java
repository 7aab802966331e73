// Stand-in for Realm's generated accessor interface of NameRecord.
package io.realm;

public interface ir_valmelio_filmozaban_b_NameRecordRealmProxyInterface {
    String realmGet$value();

    void realmSet$value(String value);
}
