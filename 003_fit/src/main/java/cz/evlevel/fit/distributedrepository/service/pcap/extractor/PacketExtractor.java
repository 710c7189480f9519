package cz.evlevel.fit.distributedrepository.service.pcap.extractor;

/*
    Interface for generic metadata extractor
 */
@FunctionalInterface
public interface PacketExtractor<T, B> {
    /**
     * Fills the store from one packet.
     */
    void extractMetadata(T packet, B store);
}
