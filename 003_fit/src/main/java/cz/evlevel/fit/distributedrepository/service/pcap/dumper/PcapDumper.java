/*
 * Declares writing packets of type T, each with a timestamp, to a named output, with a failure
 * callback given for errors.
 */
package cz.evlevel.fit.distributedrepository.service.pcap.dumper;

import cz.evlevel.fit.distributedrepository.service.pcap.parser.OnFailureCallback;

import java.time.Instant;

/*
    Interface for pcap packets dumper
 */
public interface PcapDumper<T> {
    void initDumper(String filename, OnFailureCallback errCallback);
    void dumpOutput(T packet, Instant timeStamp, OnFailureCallback errCallback);
    void closeDumper();
}
