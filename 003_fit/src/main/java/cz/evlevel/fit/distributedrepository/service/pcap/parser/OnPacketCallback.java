/*
 * Lambda-compatible callback that receives one packet of type T.
 */
package cz.evlevel.fit.distributedrepository.service.pcap.parser;

/*
    On packet callback
 */
@FunctionalInterface
public interface OnPacketCallback<T> {
    void doOnPacket(T packet);
}
