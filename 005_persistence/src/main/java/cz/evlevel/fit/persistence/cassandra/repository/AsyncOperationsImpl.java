/*
 * Runs the packet insert and select as asynchronous CQL on the driver Session, with values bound
 * to placeholders. selectAsync returns the driver future and also maps its first row to a
 * CassandraPacket for the success callback.
 */
package cz.evlevel.fit.persistence.cassandra.repository;

import com.datastax.driver.core.ResultSet;
import com.datastax.driver.core.ResultSetFuture;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import cz.evlevel.fit.persistence.cassandra.entity.CassandraPacket;

import java.util.UUID;

/**
 * {@link AsyncOperations} on the driver session; Spring Data adds it to {@link PacketRepository}.
 */
public class AsyncOperationsImpl implements AsyncOperations {

    private final Session session;

    public AsyncOperationsImpl(Session session) {
        this.session = session;
    }

    @Override
    public ResultSetFuture insertAsync(CassandraPacket packet) {
        // id and data are bound positionally to the two placeholders; the returned future
        // completes when the insert is done.
        return session.executeAsync("INSERT INTO " + CassandraPacket.TABLE + " (id, data) VALUES (?, ?)", packet.getId(), packet.getData());
    }

    @Override
    public ResultSetFuture selectAsync(UUID packetId, OnSuccessCallback onSuccessCallback) {
        ResultSetFuture future = session.executeAsync("SELECT id, data FROM " + CassandraPacket.TABLE + " WHERE id = ?", packetId);
        // directExecutor runs the callback on the thread that completes the future.
        Futures.addCallback(future, new FutureCallback<ResultSet>() {
            @Override
            public void onSuccess(ResultSet resultSet) {
                Row row = resultSet.one();
                // With no row for the id, the callback gets null.
                onSuccessCallback.onSuccess(row == null ? null : new CassandraPacket(row.getUUID("id"), row.getBytes("data")));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // the returned future carries the failure
            }
        }, MoreExecutors.directExecutor());
        return future;
    }

}
