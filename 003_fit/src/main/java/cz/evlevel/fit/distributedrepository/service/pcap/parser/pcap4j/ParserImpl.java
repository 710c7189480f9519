/*
 * Reads a pcap file with pcap4j and hands each packet to packetCallback in file order, then calls
 * completeCallback once; any failure, including one thrown by packetCallback, goes to errCallback
 * instead of completion.
 */
package cz.evlevel.fit.distributedrepository.service.pcap.parser.pcap4j;

import cz.evlevel.fit.distributedrepository.service.pcap.parser.OnCompleteCallback;
import cz.evlevel.fit.distributedrepository.service.pcap.parser.OnFailureCallback;
import cz.evlevel.fit.distributedrepository.service.pcap.parser.OnPacketCallback;
import cz.evlevel.fit.distributedrepository.service.pcap.parser.PcapParser;

import org.pcap4j.core.PcapHandle;
import org.pcap4j.core.PcapPacket;
import org.pcap4j.core.Pcaps;

import java.io.EOFException;

/*
    Pcap file parser using pcap4j
 */
public class ParserImpl implements PcapParser<PcapPacket> {

    @Override
    public void parseInput(String filename, OnPacketCallback<PcapPacket> packetCallback, OnCompleteCallback completeCallback, OnFailureCallback errCallback) {
        PcapHandle handle = null;
        try {
            handle = Pcaps.openOffline(filename);
            while (true) {
                try {
                    // getNextPacketEx signals the end of the file with EOFException, which ends
                    // the loop; other exceptions leave it through the outer catch.
                    packetCallback.doOnPacket(handle.getNextPacketEx());
                } catch (EOFException eof) {
                    break;
                }
            }
        } catch (Exception ex) {
            errCallback.doOnFailure(ex);
            return;
        } finally {
            if (handle != null) {
                handle.close();
            }
        }
        // Reached only when nothing failed, after the handle is closed.
        completeCallback.doOnComplete();
    }
}
