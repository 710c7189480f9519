/*
 * Declares parsing of a named input, with packets, completion and failure reported through
 * separate callbacks.
 */
package cz.evlevel.fit.distributedrepository.service.pcap.parser;

/*
    Interface defining pcap parser
 */
@FunctionalInterface
public interface PcapParser<T> {
    void parseInput(String filename, OnPacketCallback<T> packetCallback, OnCompleteCallback completeCallback, OnFailureCallback errCallback);
}
