/*
 * Starts the application context, writes one packet to Cassandra and reads it back through
 * selectAsync and findById, then saves two metadata documents to MongoDB and finds one with nested
 * criteria, printing each result. Each step blocks on its future or publisher before the next, so
 * reads see the earlier writes.
 */
package cz.evlevel.fit.persistence;

import cz.evlevel.fit.persistence.cassandra.entity.CassandraPacket;
import cz.evlevel.fit.persistence.cassandra.repository.PacketRepository;
import cz.evlevel.fit.persistence.mongodb.entity.PacketMetadata;
import cz.evlevel.fit.persistence.mongodb.repository.PacketMetadataRepository;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.mongodb.core.query.Criteria;

/**
 * The library's example: stores and reads a packet in Cassandra and packet metadata in MongoDB (both running).
 */
@SpringBootApplication
public class PersistenceExample {

    public static void main(String[] args) throws Exception {
        // try-with-resources closes the context, also when a step fails.
        try (ConfigurableApplicationContext context = SpringApplication.run(PersistenceExample.class, args)) {
            PacketRepository packets = context.getBean(PacketRepository.class);
            CassandraPacket packet = new CassandraPacket(UUID.randomUUID(), StandardCharsets.UTF_8.encode("hello packet"));
            // get waits for the insert, so the select below finds the row.
            packets.insertAsync(packet).get();
            CompletableFuture<CassandraPacket> selected = new CompletableFuture<>();
            // complete serves as the success callback; a missing row completes the future with
            // null.
            packets.selectAsync(packet.getId(), selected::complete);
            System.out.println("selectAsync: " + text(selected.get()));
            System.out.println("findById: " + text(packets.findById(packet.getId()).block()));

            PacketMetadataRepository metadata = context.getBean(PacketMetadataRepository.class);
            metadata.saveAll(List.of(new PacketMetadata("1", Map.of("protocol", "TCP", "length", 60)),
                    new PacketMetadata("2", Map.of("protocol", "UDP", "length", 42)))).blockLast();
            // Starts a chain on metadata.protocol equal to UDP.
            Criteria criteria = metadata.appendCriteria(null, "protocol", "eq", true, "UDP", null, Throwable::printStackTrace);
            // Adding length > 40 keeps only document 2 (UDP, 42); document 1 fails the protocol
            // test.
            metadata.findByDynamicCriteria(metadata.appendCriteria(criteria, "length", "gt", true, 40, null, Throwable::printStackTrace))
                    .doOnNext(found -> System.out.println("findByDynamicCriteria: " + found.getId() + " " + found.getMetadata()))
                    .blockLast();
        }
    }

    private static String text(CassandraPacket packet) {
        // decode reads from a duplicate, so the packet's buffer keeps its position.
        return packet.getId() + " " + StandardCharsets.UTF_8.decode(packet.getData().duplicate());
    }

}
