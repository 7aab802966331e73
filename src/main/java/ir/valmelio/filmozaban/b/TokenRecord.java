/*
 * Realm model holding one private string value, read and written only through realmGet$value and
 * realmSet$value.
 */
package ir.valmelio.filmozaban.b;

import io.realm.RealmObject;
import io.realm.ir_valmelio_filmozaban_b_TokenRecordRealmProxyInterface;

public class TokenRecord extends RealmObject implements ir_valmelio_filmozaban_b_TokenRecordRealmProxyInterface {
    private String value;

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
