package cz.evlevel.fit.ivs.kalkulacka;

import java.io.IOException;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.text.Font;
import javafx.stage.Stage;

public class HelloApplication extends Application {
    @Override
    public void start(Stage stage) throws IOException {
        
        // The fonts are registered before the FXML and CSS are loaded, so the stylesheet can refer
        // to them by family name.
        Font.loadFont(
                getClass().getResourceAsStream("/cz/evlevel/fit/ivs/kalkulacka/fonts/NotoSansMono_Condensed-Bold.ttf"),
                14);
        Font.loadFont(
                getClass().getResourceAsStream("/cz/evlevel/fit/ivs/kalkulacka/fonts/NotoSansMono_Condensed-Regular.ttf"),
                14);

        FXMLLoader fxmlLoader = new FXMLLoader(HelloApplication.class.getResource("hello-view.fxml"));
        // These initial dimensions match the 480x550 reference size used in FontResizing.
        Scene scene = new Scene(fxmlLoader.load(), 480, 550);
        
        scene.getStylesheets().add(
                getClass().getResource(
                        "/cz/evlevel/fit/ivs/kalkulacka/style.css").toExternalForm());

        // Resizing in either direction recomputes the fonts; the direct call below covers the
        // first layout.
        scene.widthProperty().addListener((observable, oldValue, newValue) ->
        FontResizing.updateFont(scene));
        scene.heightProperty().addListener((observable, oldValue, newValue) ->
        FontResizing.updateFont(scene));

        FontResizing.updateFont(scene);

        stage.setTitle("Calculator");
        stage.getIcons().add(new Image(getClass().getResourceAsStream("/cz/evlevel/fit/ivs/kalkulacka/icon.png")));
        stage.setScene(scene);
        stage.setMinWidth(460); // add minimum width
        stage.setMinHeight(450);
        stage.show();
        
    }

}
