// Stand-in for the Realm 4.x Java API (not runnable here): sort order for RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
