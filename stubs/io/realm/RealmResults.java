// Stand-in for Realm's query results: the objects a query matched.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    public E get(int index) {
        return items.get(index);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, new ArrayList<>(items));
    }

    // Deletes these objects from the store.
    public void deleteAllFromRealm() {
        // No transaction needed; Realm itself throws.
        realm.objects.removeAll(items);
        items.clear();
    }
}
