// Stand-in for Realm's database class: an in-memory object store, one for the whole process.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static final Realm defaultInstance = new Realm();
    final List<RealmObject> objects = new ArrayList<>();

    // Nothing to set up: the objects live in memory for the life of the process.
    public static void init(Context context) {
    }

    // The in-memory store has no settings to apply.
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        List<E> found = new ArrayList<>();
        for (RealmObject object : objects) {
            if (type.isInstance(object)) {
                found.add(type.cast(object));
            }
        }
        return new RealmQuery<>(this, found);
    }

    // Writes go straight to memory, so there is nothing to open.
    public void beginTransaction() {
    }

    // Nothing is pending.
    public void commitTransaction() {
    }

    /**
     * Works outside a write transaction here, unlike Realm, which throws IllegalStateException.
     */
    public <E extends RealmObject> E createObject(Class<E> type) {
        E object;
        try {
            object = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
        objects.add(object);
        return object;
    }

    public void delete(Class<? extends RealmObject> type) {
        objects.removeIf(type::isInstance);
    }

    public void deleteAll() {
        objects.clear();
    }
}
