// Stand-in for Realm's query: filters the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final List<E> items;

    RealmQuery(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    // Keeps the objects whose field of this Java name equals value.
    public RealmQuery<E> equalTo(String field, String value) {
        List<E> kept = new ArrayList<>();
        try {
            for (E item : items) {
                Field f = item.getClass().getDeclaredField(field);
                f.setAccessible(true);
                if (Objects.equals(value, f.get(item))) {
                    kept.add(item);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(field, e);
        }
        return new RealmQuery<>(realm, kept);
    }

    /**
     * A snapshot taken at query time, unlike Realm's live, auto-updating results.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, items);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }
}
