// Stand-in for Realm's database class: an in-memory object store, one for the whole process.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ad {
    private static final ad defaultInstance = new ad();
    final List<RealmObject> objects = new ArrayList<>();

    // Nothing to set up: the objects live in memory for the life of the process.
    public static void a(Context context) {
    }

    // The in-memory store has no settings to apply.
    public static void b(an configuration) {
    }

    public static ad l() {
        return defaultInstance;
    }

    public <E extends RealmObject> RealmQuery<E> b(Class<E> type) {
        List<E> found = new ArrayList<>();
        for (RealmObject object : objects) {
            if (type.isInstance(object)) {
                found.add(type.cast(object));
            }
        }
        return new RealmQuery<>(this, found);
    }

    // Begins a write transaction; writes go straight to memory, so there is nothing to open.
    public void b() {
    }

    // Commits the write transaction; nothing is pending.
    public void c() {
    }

    public <E extends RealmObject> E a(Class<E> type) {
        E object;
        try {
            object = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
        objects.add(object);
        return object;
    }

    public void c(Class<? extends RealmObject> type) {
        objects.removeIf(type::isInstance);
    }

    public void k() {
        objects.clear();
    }
}
