// Stand-in for Realm's configuration, as built by ao; the in-memory store needs no settings.
package io.realm;

public class an {
}
