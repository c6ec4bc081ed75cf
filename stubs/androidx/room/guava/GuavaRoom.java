// Stand-in for androidx.room.guava.GuavaRoom (room-guava, which no served package holds): the two
// calls that the hand-kept *_Impl files make. The Impl's callable runs on Room's query executor
// (its transaction executor when inTransaction) and the returned ListenableFuture completes with
// its result or failure.
package androidx.room.guava;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class GuavaRoom {

    private GuavaRoom() {
    }

    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase roomDatabase,
            boolean inTransaction, Callable<T> callable) {
        Executor executor = inTransaction ? roomDatabase.getTransactionExecutor()
                : roomDatabase.getQueryExecutor();
        ListenableFutureTask<T> task = ListenableFutureTask.create(callable);
        executor.execute(task);
        return task;
    }

    /**
     * As above; cancelling the future cancels the query through the signal, and with releaseQuery
     * the query goes back to its pool once the future is done either way.
     */
    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase roomDatabase,
            boolean inTransaction, Callable<T> callable, RoomSQLiteQuery query,
            boolean releaseQuery, CancellationSignal cancellationSignal) {
        ListenableFuture<T> future = createListenableFuture(roomDatabase, inTransaction, callable);
        if (cancellationSignal != null) {
            future.addListener(() -> {
                if (future.isCancelled()) cancellationSignal.cancel();
            }, MoreExecutors.directExecutor());
        }
        if (releaseQuery) {
            future.addListener(query::release, MoreExecutors.directExecutor());
        }
        return future;
    }
}
