/*
 * Registers ParserImpl as the Spring bean for a PcapParser of pcap4j PcapPacket, so injected
 * parsers pass pcap4j packet objects to the packet callback.
 */
package cz.evlevel.fit.distributedrepository.service.pcap.parser.pcap4j.beans;

import cz.evlevel.fit.distributedrepository.service.pcap.parser.PcapParser;
import cz.evlevel.fit.distributedrepository.service.pcap.parser.pcap4j.ParserImpl;

import org.pcap4j.core.PcapPacket;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ParserBeans {

    @Bean
    public PcapParser<PcapPacket> pcapParser() {
        return new ParserImpl();
    }
}
