/*
 * Realm model for a profile with name, email, phone and age.
 */
package ir.valmelio.filmozaban.b;

import io.realm.ir_valmelio_filmozaban_b_ProfileRecordRealmProxyInterface;
import io.realm.RealmObject;

public class ProfileRecord extends RealmObject implements ir_valmelio_filmozaban_b_ProfileRecordRealmProxyInterface {
    private String name;
    private String email;
    private String phone;
    /**
     * age is a primitive int, so an unset value reads as 0, not null.
     */
    private int age;

    /**
     * getName is the only public accessor; email, phone and age, and name's setter, are reachable
     * only through the realmGet$/realmSet$ methods, which a Realm-managed proxy may override.
     */
    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public int realmGet$age() {
        return age;
    }
}
