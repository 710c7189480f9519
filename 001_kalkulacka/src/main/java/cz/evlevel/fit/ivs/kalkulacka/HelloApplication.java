/*
 * Starts the calculator window: it registers two bundled monospace fonts, builds the main scene
 * from hello-view.fxml at 480 by 550, adds the stylesheet and ties the font size to the window
 * size through FontResizing.
 */
package cz.evlevel.fit.ivs.kalkulacka;

import java.io.IOException;
import java.io.InputStream;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.text.Font;
import javafx.stage.Stage;

public class HelloApplication extends Application {
    @Override
    public void start(Stage stage) throws IOException {
        
        // Try-with-resources closes both font streams once Font.loadFont has read them; size 14
        // only applies to the returned Font, while the family stays registered for use from CSS.
        try (InputStream bold = getClass().getResourceAsStream("/cz/evlevel/fit/ivs/kalkulacka/fonts/NotoSansMono_Condensed-Bold.ttf");
                InputStream regular = getClass().getResourceAsStream("/cz/evlevel/fit/ivs/kalkulacka/fonts/NotoSansMono_Condensed-Regular.ttf")) {
            Font.loadFont(bold, 14);
            Font.loadFont(regular, 14);
        }

        FXMLLoader fxmlLoader = new FXMLLoader(HelloApplication.class.getResource("hello-view.fxml"));
        Scene scene = new Scene(fxmlLoader.load(), 480, 550);
        
        scene.getStylesheets().add(
                getClass().getResource(
                        "/cz/evlevel/fit/ivs/kalkulacka/style.css").toExternalForm());

        // Each width or height change recomputes the root and display font sizes from the new
        // scene size.
        scene.widthProperty().addListener((observable, oldValue, newValue) ->
        FontResizing.updateFont(scene));
        scene.heightProperty().addListener((observable, oldValue, newValue) ->
        FontResizing.updateFont(scene));

        // The listeners fire only on later changes, so this call sets the first font size.
        FontResizing.updateFont(scene);

        stage.setTitle("Calculator");
        try (InputStream icon = getClass().getResourceAsStream("/cz/evlevel/fit/ivs/kalkulacka/icon.png")) {
            stage.getIcons().add(new Image(icon));
        }
        stage.setScene(scene);
        stage.setMinWidth(460); // add minimum width
        stage.setMinHeight(450);
        stage.show();
        
    }

}
