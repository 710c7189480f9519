package cz.evlevel.fit.ivs.kalkulacka;

import javafx.application.Application;

// Separate entry point that starts the JavaFX application

public class Launcher {
    /**
     * Having main in a class that does not extend Application lets it start from a plain
     * classpath.
     */
    public static void main(String[] args) {
        Application.launch(HelloApplication.class, args);
    }
}
