// Stand-in for Realm's configuration and its builder; the in-memory store needs no settings.
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        // An option of the on-disk database; the in-memory store has no use for it.
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
