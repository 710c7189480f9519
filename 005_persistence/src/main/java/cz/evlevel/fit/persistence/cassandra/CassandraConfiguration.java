/*
 * Spring configuration for reactive Cassandra access: contact points, port and keyspace come from
 * spring.data.cassandra properties with local defaults, JMX reporting is turned off on the cluster
 * builder, and the keyspace and entity tables are created only when missing.
 */
package cz.evlevel.fit.persistence.cassandra;

import com.datastax.driver.core.Cluster;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.cassandra.config.AbstractReactiveCassandraConfiguration;
import org.springframework.data.cassandra.config.ClusterBuilderConfigurer;
import org.springframework.data.cassandra.config.SchemaAction;
import org.springframework.data.cassandra.core.cql.keyspace.CreateKeyspaceSpecification;

/**
 * Connects to Cassandra and, when the caller's context starts, creates the keyspace and the entity tables
 * (cassandra.entity) that do not exist yet.
 */
@Configuration
public class CassandraConfiguration extends AbstractReactiveCassandraConfiguration {

    @Value("${spring.data.cassandra.contact-points:127.0.0.1}")
    private String contactPoints;

    @Value("${spring.data.cassandra.port:9042}")
    private int port;

    @Value("${spring.data.cassandra.keyspace-name:fit}")
    private String keyspaceName;

    @Override
    protected String getContactPoints() {
        return contactPoints;
    }

    @Override
    protected int getPort() {
        return port;
    }

    /** The driver's JMX reporting needs Dropwizard Metrics 3; Spring Boot brings 4. */
    @Override
    protected ClusterBuilderConfigurer getClusterBuilderConfigurer() {
        // The method reference is the configurer: it gets the Cluster.Builder and returns it with
        // JMX reporting turned off.
        return Cluster.Builder::withoutJMXReporting;
    }

    @Override
    protected String getKeyspaceName() {
        return keyspaceName;
    }

    @Override
    protected List<CreateKeyspaceSpecification> getKeyspaceCreations() {
        // ifNotExists lets startup succeed when the keyspace already exists; simple replication
        // uses SimpleStrategy.
        return List.of(CreateKeyspaceSpecification.createKeyspace(keyspaceName).ifNotExists().withSimpleReplication());
    }

    @Override
    public SchemaAction getSchemaAction() {
        // Missing tables are created and existing ones are left as they are.
        return SchemaAction.CREATE_IF_NOT_EXISTS;
    }

}
