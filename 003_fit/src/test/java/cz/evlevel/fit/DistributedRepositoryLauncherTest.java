/*
 * Starts the Spring Boot context and checks its pcap beans together: frames dumped to a temporary
 * file are parsed back with the same bytes and timestamps, and failures from the parser and the
 * dumper reach the failure callback. Callbacks collect into lists and a completion counter.
 */
package cz.evlevel.fit;

import cz.evlevel.fit.distributedrepository.service.pcap.dumper.PcapDumper;
import cz.evlevel.fit.distributedrepository.service.pcap.parser.PcapParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.pcap4j.core.PcapPacket;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest(classes = DistributedRepositoryLauncher.class)
class DistributedRepositoryLauncherTest {

    @Autowired
    PcapParser<PcapPacket> parser;
    @Autowired
    PcapDumper<byte[]> dumper;

    @TempDir
    Path dir;

    /**
     * JUnit makes a new instance per test method, so these start empty in each test.
     */
    final List<PcapPacket> packets = new ArrayList<>();
    final List<Throwable> failures = new ArrayList<>();
    int completions;

    void parse(Path file) {
        parser.parseInput(file.toString(), packets::add, () -> completions++, failures::add);
    }

    @Test
    void contextBeansDumpAndParseBack() {
        byte[][] frames = {"first frame bytes".getBytes(), "second, longer frame".getBytes()};
        // Nanosecond parts are whole microseconds (123456 µs and 7 µs), the precision pcap
        // timestamps keep, so they compare equal after the round trip.
        Instant[] times = {Instant.ofEpochSecond(1_600_000_000L, 123_456_000), Instant.ofEpochSecond(1_600_000_001L, 7_000)};
        Path file = dir.resolve("out.pcap");
        dumper.initDumper(file.toString(), failures::add);
        for (int i = 0; i < 2; i++) {
            dumper.dumpOutput(frames[i], times[i], failures::add);
        }
        dumper.closeDumper();
        parse(file);
        assertEquals(2, packets.size());
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(frames[i], packets.get(i).getRawData());
            assertEquals(times[i], packets.get(i).getTimestamp());
        }
        assertEquals(1, completions);
        assertEquals(List.of(), failures);
    }

    @Test
    void failuresGoToFailureCallback() throws Exception {
        parse(dir.resolve("missing.pcap"));
        // Opening fails both for a missing file and for a file that is not pcap, each giving one
        // failure and no completion.
        parse(Files.writeString(dir.resolve("text.pcap"), "not a pcap file, just some text"));
        assertEquals(2, failures.size());
        assertEquals(0, completions);
        // The parent directory does not exist, so dumpOpen fails and initDumper reports a third
        // failure.
        dumper.initDumper(dir.resolve("no/such/dir/out.pcap").toString(), failures::add);
        assertEquals(3, failures.size());
    }
}
