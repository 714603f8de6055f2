/* Stand-in for the Firebase Realtime Database client's DatabaseReference: see FirebaseDatabase. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null, -1);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, append(new ArrayList<>(this.path), path));
    }

    /** Stores a leaf or a whole map here; null removes what is here. */
    public void setValue(Object value) {
        // Writes at once; the real setValue returns a Task.
        database.write(path, value);
    }
}
