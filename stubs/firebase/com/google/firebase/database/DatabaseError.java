/*
 * Stand-in for the Firebase Realtime Database client's DatabaseError: see FirebaseDatabase. The
 * in-memory tree has no rules and no network, so no read is ever cancelled with one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
