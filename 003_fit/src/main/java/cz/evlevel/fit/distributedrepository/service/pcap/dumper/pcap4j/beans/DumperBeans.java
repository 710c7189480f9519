/*
 * Registers DumperImpl as the Spring bean for a PcapDumper of byte arrays, so anything that
 * injects that type gets this implementation.
 */
package cz.evlevel.fit.distributedrepository.service.pcap.dumper.pcap4j.beans;

import cz.evlevel.fit.distributedrepository.service.pcap.dumper.PcapDumper;
import cz.evlevel.fit.distributedrepository.service.pcap.dumper.pcap4j.DumperImpl;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DumperBeans {

    @Bean
    public PcapDumper<byte[]> pcapDumper() {
        return new DumperImpl();
    }
}
