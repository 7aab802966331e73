package ir.valmelio.filmozaban.b;

import io.realm.RealmObject;
import io.realm.t;

public class TokenRecord extends RealmObject implements t {
    private String value;

    @Override
    public String a() {
        return value;
    }

    @Override
    public void a(String value) {
        this.value = value;
    }
}
