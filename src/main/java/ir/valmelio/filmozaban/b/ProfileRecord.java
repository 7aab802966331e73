package ir.valmelio.filmozaban.b;

import io.realm.ac;
import io.realm.RealmObject;

public class ProfileRecord extends RealmObject implements ac {
    private String name;
    private String email;
    private String phone;
    private int age;

    public String getName() {
        return a();
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(int age) {
        this.age = age;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public String b() {
        return email;
    }

    @Override
    public void b(String email) {
        this.email = email;
    }

    @Override
    public void c(String phone) {
        this.phone = phone;
    }

    @Override
    public String d() {
        return phone;
    }

    @Override
    public int e() {
        return age;
    }
}
