/*
 * Enumerates three database kinds as constants: Cassandra, HDFS and MongoDB.
 */
package cz.evlevel.fit.persistence;

public enum DatabaseType {

    Cassandra, HDFS, MongoDB;

}
