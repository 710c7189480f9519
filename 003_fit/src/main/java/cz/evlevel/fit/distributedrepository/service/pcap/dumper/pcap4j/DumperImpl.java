/*
 * Writes raw frames to a pcap file through pcap4j: initDumper opens a dead Ethernet handle and a
 * file dumper on it, dumpOutput appends one frame with its timestamp, and closeDumper flushes and
 * releases both. The handle, the dumper and the init callback are instance state, so the calls
 * must come in that order on one instance.
 */
package cz.evlevel.fit.distributedrepository.service.pcap.dumper.pcap4j;

import cz.evlevel.fit.distributedrepository.service.pcap.dumper.PcapDumper;
import cz.evlevel.fit.distributedrepository.service.pcap.parser.OnFailureCallback;

import org.pcap4j.core.PcapHandle;
import org.pcap4j.core.Pcaps;
import org.pcap4j.packet.namednumber.DataLinkType;

import java.time.Instant;

/*
    Pcap file dumper using pcap4j
 */
public class DumperImpl implements PcapDumper<byte[]> {

    private static final int SNAPSHOT_LENGTH = 65536;

    private PcapHandle handle;
    private org.pcap4j.core.PcapDumper dumper;
    private OnFailureCallback errCallback;

    @Override
    public void initDumper(String filename, OnFailureCallback errCallback) {
        // Stored before opening so that closeDumper, called from the catch below, can report its
        // own failures.
        this.errCallback = errCallback;
        try {
            handle = Pcaps.openDead(DataLinkType.EN10MB, SNAPSHOT_LENGTH);
            dumper = handle.dumpOpen(filename);
        } catch (Exception ex) {
            // Releases whatever was opened before the failure, such as the handle when dumpOpen
            // fails.
            closeDumper();
            errCallback.doOnFailure(ex);
        }
    }

    @Override
    public void dumpOutput(byte[] packet, Instant timeStamp, OnFailureCallback errCallback) {
        try {
            dumper.dumpRaw(packet, timeStamp);
        } catch (Exception ex) {
            errCallback.doOnFailure(ex);
        }
    }

    /**
     * Failures go to the callback given to initDumper.
     */
    @Override
    public void closeDumper() {
        try {
            if (dumper != null) {
                dumper.flush();
            }
        } catch (Exception ex) {
            errCallback.doOnFailure(ex);
        } finally {
            // Close runs even when flush failed, and both fields are then nulled so a second
            // closeDumper does nothing.
            if (dumper != null) {
                dumper.close();
            }
            if (handle != null) {
                handle.close();
            }
            dumper = null;
            handle = null;
        }
    }
}
