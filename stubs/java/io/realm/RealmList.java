// Stand-in for the Realm 4.x Java API (not runnable here): a plain list; when its owner is stored,
// the in-memory store copies it and stores the objects it holds.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
