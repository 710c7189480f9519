package cz.evlevel.fit.ivs.kalkulacka;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Scene;

public class FontResizing {

    /**
     * Derives the root font size from the scene size, with a baseline of 16px at 480x550 and a
     * floor of 15px.
     */
    public static void updateFont(Scene scene) {

        double width = scene.getWidth();
        double height = scene.getHeight();

        // Check if JavaFX has calculated the scene correctly

        if (width == 0 || height == 0) {
            // A size of zero means layout has not run yet, so the call is retried on a later
            // pulse.
            Platform.runLater(() -> updateFont(scene));
            return;
        }
        // Checks if scaling needs to happen vertically or horizontally
        double scaleX = width / 480.0;
        double scaleY = height / 550.0;

        // Example: at 960x550 the scale is min(2, 1) = 1, so the base size is 16px and the display
        // gets 22.4px.
        double scale = Math.min(scaleX, scaleY);
        double base = Math.max(15, 16 * scale);

        // Apply it to the whole root
        scene.getRoot().setStyle(
                "-fx-font-size: " + base + "px;");

        // Display font

        Platform.runLater(() -> {
            Node display = scene.lookup("#display");

            if (display != null) {
                display.setStyle(
                        "-fx-font-size: " + (base * 1.4) + "px;");
            }
        });

    }

}
