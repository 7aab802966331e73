// Stand-in for Realm's query results: the objects a query matched.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class az<E> {
    private final ad realm;
    private final List<E> items;

    az(ad realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    public E a(int index) {
        return items.get(index);
    }

    public RealmQuery<E> b() {
        return new RealmQuery<>(realm, new ArrayList<>(items));
    }

    // Deletes these objects from the store.
    public void c() {
        realm.objects.removeAll(items);
        items.clear();
    }
}
