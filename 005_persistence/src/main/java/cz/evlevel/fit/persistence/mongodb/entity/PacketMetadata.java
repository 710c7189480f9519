package cz.evlevel.fit.persistence.mongodb.entity;

import java.util.Map;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A packet's extracted metadata in MongoDB, as a nested document that nested criteria keys address.
 */
@Document
public class PacketMetadata {

    /** The field holding the nested metadata document. */
    public static final String METADATA = "metadata";

    /**
     * The id is stored as the document's _id.
     */
    @Id
    private final String id;

    /**
     * Map keys become subfields of metadata, so key protocol is queried as metadata.protocol.
     */
    private final Map<String, Object> metadata;

    public PacketMetadata(String id, Map<String, Object> metadata) {
        this.id = id;
        this.metadata = metadata;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

}
