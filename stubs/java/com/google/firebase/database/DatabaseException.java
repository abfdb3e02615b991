// Stand-in for the Firebase Realtime Database's exception, from DatabaseError.toException.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
