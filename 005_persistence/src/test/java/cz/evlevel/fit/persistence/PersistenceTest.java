/*
 * Integration tests of both repositories in one Spring context: a packet round trip through the
 * async methods and findById, metadata queries built with appendCriteria, and how invalid criteria
 * are reported. The in-memory MongoDB server starts in static fields, its port reaches Spring
 * before the context starts, and it shuts down after all tests.
 */
package cz.evlevel.fit.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import cz.evlevel.fit.persistence.cassandra.entity.CassandraPacket;
import cz.evlevel.fit.persistence.cassandra.repository.PacketRepository;
import cz.evlevel.fit.persistence.mongodb.entity.PacketMetadata;
import cz.evlevel.fit.persistence.mongodb.repository.PacketMetadataRepository;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.bson.Document;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/** Needs Cassandra on 127.0.0.1:9042 (stubs/cassandra/start.sh); MongoDB is mongo-java-server in this JVM. */
@SpringBootTest
class PersistenceTest {

    /**
     * Static, so the server exists before Spring reads the dynamic properties below.
     */
    static final MongoServer MONGO = new MongoServer(new MemoryBackend());

    /**
     * The port the server was bound to, read when the class loads.
     */
    static final int MONGO_PORT = MONGO.bind().getPort();

    @Autowired
    PacketRepository packets;

    @Autowired
    PacketMetadataRepository metadata;

    /**
     * Runs before the context is created, pointing Spring Data MongoDB at the in-process server.
     */
    @DynamicPropertySource
    static void mongo(DynamicPropertyRegistry registry) {
        registry.add("spring.data.mongodb.host", () -> "127.0.0.1");
        registry.add("spring.data.mongodb.port", () -> MONGO_PORT);
    }

    @AfterAll
    static void stopMongo() {
        MONGO.shutdownNow();
    }

    @Test
    void packetStoredAsyncIsReadBackAsyncAndById() throws Exception {
        CassandraPacket packet = new CassandraPacket(UUID.randomUUID(), ByteBuffer.wrap(new byte[] {1, 2, 3}));
        packets.insertAsync(packet).get(10, TimeUnit.SECONDS);
        CompletableFuture<CassandraPacket> selected = new CompletableFuture<>();
        packets.selectAsync(packet.getId(), selected::complete);
        // The same checks cover the packet from the async callback and the one from findById.
        for (CassandraPacket read : List.of(selected.get(10, TimeUnit.SECONDS), packets.findById(packet.getId()).block())) {
            assertEquals(packet.getId(), read.getId());
            // ByteBuffer equality compares the remaining bytes, here 1, 2, 3.
            assertEquals(packet.getData(), read.getData());
        }
    }

    @Test
    void metadataIsFoundByNestedCriteria() {
        metadata.saveAll(List.of(new PacketMetadata("a", Map.of("protocol", "TCP")),
                new PacketMetadata("b", Map.of("protocol", "UDP")))).blockLast();
        // onInvalidData may be null here because every call is valid and never uses it.
        assertEquals(List.of("b"), ids(metadata.appendCriteria(null, "protocol", "eq", true, "UDP", null, null)));
        // "in" takes the list in conditions, so both documents match, in id order after ids()
        // sorts them.
        assertEquals(List.of("a", "b"), ids(metadata.appendCriteria(null, "protocol", "in", true, null, List.of("TCP", "UDP"), null)));
        assertEquals(List.of(), ids(metadata.appendCriteria(null, "protocol", "eq", true, "ICMP", null, null)));
    }

    @Test
    void invalidCriteriaGoesToOnInvalidDataAndLeavesCriteriaUnchanged() {
        Criteria criteria = Criteria.where("metadata.protocol").is("TCP");
        List<Throwable> errors = new ArrayList<>();
        // "like" is in neither operator map, so the call reports an error and returns the same
        // object.
        assertSame(criteria, metadata.appendCriteria(criteria, "length", "like", true, 60, null, errors::add));
        // "in" reads conditions, which are null, so the given condition 60 does not make it valid.
        assertSame(criteria, metadata.appendCriteria(criteria, "length", "in", true, 60, null, errors::add));
        assertEquals(2, errors.size());
        // Neither failed call added a key to the chain.
        assertEquals(new Document("metadata.protocol", "TCP"), criteria.getCriteriaObject());
    }

    private List<String> ids(Criteria criteria) {
        List<String> ids = new ArrayList<>();
        // sort orders the ids naturally, so the result does not depend on the order MongoDB
        // returns them.
        metadata.findByDynamicCriteria(criteria).map(PacketMetadata::getId).sort().doOnNext(ids::add).blockLast();
        return ids;
    }

}
