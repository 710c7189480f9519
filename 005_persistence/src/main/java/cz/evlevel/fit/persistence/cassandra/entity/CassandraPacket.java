/*
 * Immutable mapping of rows in the packet table; the CQL in AsyncOperationsImpl uses TABLE and the
 * column names id and data, so they must stay in line with these fields.
 */
package cz.evlevel.fit.persistence.cassandra.entity;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.springframework.data.cassandra.core.mapping.PrimaryKey;
import org.springframework.data.cassandra.core.mapping.Table;

/**
 * A packet's raw bytes in Cassandra, keyed by its UUID.
 */
@Table(CassandraPacket.TABLE)
public class CassandraPacket {

    public static final String TABLE = "packet";

    @PrimaryKey
    private final UUID id;

    private final ByteBuffer data;

    public CassandraPacket(UUID id, ByteBuffer data) {
        this.id = id;
        this.data = data;
    }

    public UUID getId() {
        return id;
    }

    /**
     * Returns the stored buffer itself; readers that move its position should work on a duplicate,
     * as PersistenceExample does.
     */
    public ByteBuffer getData() {
        return data;
    }

}
