/*
 * Shows the help text one page at a time: titles and pages are parallel arrays indexed by
 * currentPage, and each Prev or Next click moves the index and redraws through updatePage. Back
 * builds a fresh calculator scene from hello-view.fxml in the same window, at its current size,
 * with the stylesheet and resize-driven font scaling.
 */
package cz.evlevel.fit.ivs.kalkulacka;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class HelpController {
    @FXML
    private VBox helpRoot;

    @FXML
    private Label pageLabel;

    @FXML
    private Label contentLabel;

    @FXML
    private Button btnPrev;

    @FXML
    private Button btnNext;

    /**
     * Zero-based index into titles and pages, kept between 0 and pages.length - 1.
     */
    private int currentPage = 0;

    /**
     * Must keep the same length and order as pages, since both arrays are read with one index.
     */
    private final String[] titles = {
        "Introduction",
        "Basic Controls",
        "Basic operations",
        "Advanced functions",
        "Examples",
        "Errors and Behaviour"
    };

    private final String[] pages = {
        // Page 1
        "This calculator allows you to perform basic and advanced mathematical operations.\n\n" +
        "You can enter expressions using buttons or your keyboard. The result is calculated instantly " +
        "after pressing \"=\" or Enter.",

        // Page 2
        "- Use buttons or keyboard to enter expressions\n" +
        "- Press \"=\" or Enter to calculate the result\n" +
        "- \"C\" clears the entire expression\n" +
        "- \"←\" deletes the last character\n\n" +
        "The cursor automatically stays at the end for easier input.",

        // Page 3
        "Supported operations:\n\n" +
        "+   addition\n" +
        "-   subtraction\n" +
        "*   multiplication\n" +
        "/   division\n\n" +
        "You can combine operations in one expression:\n" +
        "Example: 2 + 3 * 4",

        // Page 4
        "Supported advanced operations:\n\n" +
        "x²    square (power of 2)\n" +
        "x³    cube (power of 3)\n" +
        "xʸ    general power (^)\n" +
        "√     root functions (sqrt)\n\n" +
        "Constants:\n" +
        "π     Pi (3.14159...)\n" +
        "e     Euler's number (2.71828...)\n\n" +
        "Other:\n" +
        "x⁻¹   inverse value (1/x)",

        // Page 5
        "Examples of usage:\n\n" +
        "2 + 3 * 4 = 14\n\n" +
        "sqrt(16,2) = 4\n\n" +
        "5^2 = 25\n\n" +
        "ANS + 10\n" +
        "(uses the previous result)\n\n" +
        "π * 2 ≈ 6.28318",

        // Page 6
        "If the expression is invalid, an error message will be displayed.\n\n" +
        "Examples:\n" +
        "- Division by zero\n" +
        "- Incorrect format\n\n" +
        "After an error or calculation, entering a new number will automatically clear the previous result.\n\n" +
        "Only valid characters are accepted as input."};

    /**
     * Runs after the labels and buttons are injected, so the first page can be drawn here.
     */
    @FXML
    protected void initialize() {
        updatePage();
    }

    private void updatePage() {
        // Shows a one-based counter, such as 1 / 6 on the first page.
        pageLabel.setText((currentPage + 1) + " / " + pages.length);
        contentLabel.setText(titles[currentPage] + "\n\n" + pages[currentPage]);

        // Disabling the button at each end keeps the index in range; the handlers check the bounds
        // as well.
        btnPrev.setDisable(currentPage == 0);
        btnNext.setDisable(currentPage == pages.length - 1);
    }

    @FXML
    private void handlePrev(ActionEvent event) {
        if (currentPage > 0) {
            currentPage--;
            updatePage();
        }
    }

    @FXML
    private void handleNext(ActionEvent event) {
        if (currentPage < pages.length - 1) {
            currentPage++;
            updatePage();
        }
    }

    @FXML
    private void handleBack(ActionEvent event) {
        try {
            FXMLLoader loader =
                    new FXMLLoader(getClass().getResource("hello-view.fxml"));

            // The window is reached through helpRoot, so this needs the help view to be the one
            // showing.
            Stage stage =
                    (Stage) helpRoot.getScene().getWindow();

            Scene scene =
                    new Scene(loader.load(),
                            stage.getScene().getWidth(),
                            stage.getScene().getHeight()
                    );

            scene.getStylesheets().add(
                    getClass().getResource(
                            "/cz/evlevel/fit/ivs/kalkulacka/style.css").toExternalForm());

            // Make calculator reponsive again
            scene.widthProperty().addListener((observable, oldValue, newValue) ->
            FontResizing.updateFont(scene));

            scene.heightProperty().addListener((observable, oldValue, newValue) ->
            FontResizing.updateFont(scene));

            // Sets the font once before the scene is shown, since the listeners only react to
            // later size changes.
            FontResizing.updateFont(scene);

            stage.setScene(scene);

            // Runs one more update after the scene has been attached to the stage.
            Platform.runLater(() -> FontResizing.updateFont(scene));

        } catch (Exception e) {
            // Load failures are only printed, and the help page stays on screen.
            e.printStackTrace();
        }
    }
}
