// Stand-in for androidx.room.EmptyResultSetException from room-rxjava2, which is not served at a
// version that fits room-runtime 2.2.5 (see RxRoom.java). The DAO _Impl classes throw it from a
// Single query that finds no row, since a Single cannot emit null.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
