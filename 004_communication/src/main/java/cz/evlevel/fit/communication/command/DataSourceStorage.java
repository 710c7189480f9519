/*
 * Two storage backends, HDFS and Kafka, as plain enum constants with no fields.
 */
package cz.evlevel.fit.communication.command;

public enum DataSourceStorage {
  HDFS, KAFKA
}
