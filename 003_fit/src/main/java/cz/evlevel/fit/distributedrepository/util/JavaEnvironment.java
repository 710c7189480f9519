package cz.evlevel.fit.distributedrepository.util;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/*
    Prepares the Java environment before anything else runs
 */
public final class JavaEnvironment {

    private JavaEnvironment() {
    }

    /**
     * pcap4j reads the Windows-only variable SystemRoot unconditionally and fails when it is unset,
     * so an absent SystemRoot is added to the map System.getenv reads (the file system root; pcap4j
     * uses it only on Windows). Needs --add-opens java.base/java.util=ALL-UNNAMED, which the build's
     * run configuration and the jar's manifest give.
     */
    @SuppressWarnings("unchecked")
    public static void SetUp() {
        // Nothing is changed when the variable already exists, which includes every Windows run.
        if (System.getenv("SystemRoot") != null) {
            return;
        }
        try {
            Map<String, String> env = System.getenv();
            // getenv returns an unmodifiable wrapper, and its field m is the mutable map behind
            // it.
            Field field = env.getClass().getDeclaredField("m");
            field.setAccessible(true);
            ((Map<String, String>) field.get(env)).put("SystemRoot", File.separator);
        } catch (ReflectiveOperationException | RuntimeException ex) {
            // Failing here stops startup before pcap4j can fail less clearly.
            throw new IllegalStateException(
                    "Cannot set SystemRoot; run with --add-opens java.base/java.util=ALL-UNNAMED", ex);
        }
    }
}
