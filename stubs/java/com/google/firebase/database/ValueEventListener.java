// Stand-in for the Firebase Realtime Database's ValueEventListener (the database SDK is not served).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
