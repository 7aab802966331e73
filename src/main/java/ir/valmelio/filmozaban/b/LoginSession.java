/*
 * Realm model holding a login's phone, pass, uid and session strings.
 */
package ir.valmelio.filmozaban.b;

import io.realm.RealmObject;
import io.realm.ir_valmelio_filmozaban_b_LoginSessionRealmProxyInterface;

public class LoginSession extends RealmObject implements ir_valmelio_filmozaban_b_LoginSessionRealmProxyInterface {
    private String phone;
    private String pass;
    private String uid;
    private String session;

    /**
     * Each public accessor goes through its realmGet$ or realmSet$ method, so a Realm-managed
     * proxy can override those to read or write the stored row; on an unmanaged instance they
     * touch the plain fields.
     */
    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getPass() {
        return realmGet$pass();
    }

    public void setPass(String pass) {
        realmSet$pass(pass);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    /**
     * session has a public setter but no public getter; it can be read only through
     * realmGet$session.
     */
    public void setSession(String session) {
        realmSet$session(session);
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGet$pass() {
        return pass;
    }

    @Override
    public void realmSet$pass(String pass) {
        this.pass = pass;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$session(String session) {
        this.session = session;
    }

    @Override
    public String realmGet$session() {
        return session;
    }
}
