package ir.valmelio.filmozaban.b;

import io.realm.RealmObject;
import io.realm.w;

public class NameRecord extends RealmObject implements w {
    public String value;

    @Override
    public String a() {
        return value;
    }

    @Override
    public void a(String value) {
        this.value = value;
    }
}
