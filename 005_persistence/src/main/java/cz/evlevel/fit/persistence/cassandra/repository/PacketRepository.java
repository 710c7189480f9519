/*
 * Spring Data reactive Cassandra repository for CassandraPacket entities keyed by UUID, which also
 * exposes the asynchronous insert and select declared in AsyncOperations.
 */
package cz.evlevel.fit.persistence.cassandra.repository;

import cz.evlevel.fit.persistence.cassandra.entity.CassandraPacket;

import java.util.UUID;

import org.springframework.data.cassandra.repository.ReactiveCassandraRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PacketRepository extends ReactiveCassandraRepository<CassandraPacket, UUID>, AsyncOperations {
}
