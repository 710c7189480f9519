/*
 * Declares Cassandra packet insert and select operations that return driver ResultSetFuture
 * handles instead of results; the select also takes an OnSuccessCallback.
 */
package cz.evlevel.fit.persistence.cassandra.repository;

import com.datastax.driver.core.ResultSetFuture;

import cz.evlevel.fit.persistence.cassandra.entity.CassandraPacket;

import java.util.UUID;

public interface AsyncOperations {

    ResultSetFuture insertAsync(CassandraPacket packet);

    ResultSetFuture selectAsync(UUID packetId, OnSuccessCallback onSuccessCallback);

}
