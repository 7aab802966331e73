package ir.valmelio.filmozaban.b;

import io.realm.RealmObject;
import io.realm.q;

public class LoginSession extends RealmObject implements q {
    private String phone;
    private String pass;
    private String uid;
    private String session;

    public String getPhone() {
        return a();
    }

    public void setPhone(String phone) {
        a(phone);
    }

    public String getPass() {
        return b();
    }

    public void setPass(String pass) {
        b(pass);
    }

    public String getUid() {
        return d();
    }

    public void setUid(String uid) {
        c(uid);
    }

    public void setSession(String session) {
        d(session);
    }

    @Override
    public String a() {
        return phone;
    }

    @Override
    public void a(String phone) {
        this.phone = phone;
    }

    @Override
    public String b() {
        return pass;
    }

    @Override
    public void b(String pass) {
        this.pass = pass;
    }

    @Override
    public void c(String uid) {
        this.uid = uid;
    }

    @Override
    public String d() {
        return uid;
    }

    @Override
    public void d(String session) {
        this.session = session;
    }

    @Override
    public String e() {
        return session;
    }
}
