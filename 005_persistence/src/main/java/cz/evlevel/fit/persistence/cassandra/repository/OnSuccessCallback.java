/*
 * Single-method callback that receives a CassandraPacket; as a functional interface, a lambda can
 * implement it.
 */
package cz.evlevel.fit.persistence.cassandra.repository;

import cz.evlevel.fit.persistence.cassandra.entity.CassandraPacket;

@FunctionalInterface
public interface OnSuccessCallback {

    void onSuccess(CassandraPacket cassandraPacket);

}
