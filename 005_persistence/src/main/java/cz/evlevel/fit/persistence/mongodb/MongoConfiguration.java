package cz.evlevel.fit.persistence.mongodb;

import cz.evlevel.fit.persistence.mongodb.entity.PacketMetadata;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Configuration;

/**
 * Limits Spring Boot's MongoDB entity scan to mongodb.entity: it would also take CassandraPacket (its Table
 * annotation is Persistent), whose ByteBuffer cannot be mapped as a document on Java 17.
 */
@Configuration
@EntityScan(basePackageClasses = PacketMetadata.class)
public class MongoConfiguration {
}
