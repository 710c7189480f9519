/*
 * Three data kinds, PCAP, PACKET and UNSTRUCTURED, as plain enum constants.
 */
package cz.evlevel.fit.communication.command;

public enum DataType {
  PCAP, PACKET, UNSTRUCTURED
}
