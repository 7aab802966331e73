// Stand-in for Realm's base class of stored model classes.
package io.realm;

public abstract class RealmObject {
}
