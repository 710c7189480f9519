package cz.evlevel.fit.persistence.mongodb.repository;

import cz.evlevel.fit.persistence.mongodb.entity.PacketMetadata;

import org.springframework.data.repository.reactive.ReactiveCrudRepository;
import org.springframework.stereotype.Repository;

/**
 * Repository for packet metadata in MongoDB. Additional MongoDB operations are defined via {@link DynamicCriteria} interface.
 */
@Repository
public interface PacketMetadataRepository extends ReactiveCrudRepository<PacketMetadata, String>, DynamicCriteria {
}
