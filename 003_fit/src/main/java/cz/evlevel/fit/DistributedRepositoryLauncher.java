/*
 * Starts a Spring Boot application with no web server and no banner. A static initializer runs the
 * environment setup when the class loads.
 */
package cz.evlevel.fit;

import cz.evlevel.fit.distributedrepository.util.JavaEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.Banner;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;

/**
 * DataSource auto-configuration is excluded, so the context starts without a JDBC data source
 * being configured.
 */
@EnableAutoConfiguration(exclude = {DataSourceAutoConfiguration.class})
@SpringBootApplication
public class DistributedRepositoryLauncher implements CommandLineRunner {

    private final static Logger LOGGER = LoggerFactory.getLogger(DistributedRepositoryLauncher.class);

    // The command-line arguments reach Spring, but this method does nothing once the context is
    // ready.
    @Override
    public void run(String... args) throws Exception {
    }

    public static void main(String[] args) {
        SpringApplication app = new SpringApplicationBuilder(DistributedRepositoryLauncher.class)
                .web(WebApplicationType.NONE)
                .bannerMode(Banner.Mode.OFF)
                .build();
        app.run(args);
    }

    static {
        // Runs when the JVM initializes this class, which is before main executes.
        JavaEnvironment.SetUp();
    }
}
