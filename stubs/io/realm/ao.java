// Stand-in for Realm's configuration builder; the in-memory store needs no settings.
package io.realm;

public class ao {
    // An option of the on-disk database; the in-memory store has no use for it.
    public ao a() {
        return this;
    }

    public an b() {
        return new an();
    }
}
