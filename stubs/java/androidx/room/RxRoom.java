// Stand-in for androidx.room.RxRoom from room-rxjava2, which is not served at a version that fits
// room-runtime 2.2.5. It is not the real library: only createSingle, the one method the DAO _Impl
// classes call; the query runs when the Single is subscribed.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
