/*
 * Drives the calculator screen: button clicks and filtered key presses append text to the display
 * field, and "=" or Enter hands that text to ExpressionCalc and shows the formatted result or an
 * error message. The flags equalsClicked and errorState mark that the display holds a result or an
 * error, so the next input clears it first. The last printed result is kept for the ANS button,
 * and the help button swaps the window's scene for the help view.
 */
package cz.evlevel.fit.ivs.kalkulacka;

import java.util.Locale;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

public class HelloController {
    @FXML
    private TextField display;
    @FXML
    private GridPane CaclGrid;

    private String sequence;

    /**
     * Set after every evaluation, whether it succeeds or not, and cleared when new input starts.
     */
    private boolean equalsClicked;
    private boolean errorState; //when error has happened the calculation has error out
    /**
     * Text of the last successful result, which ANS appends; it stays empty until the first
     * result.
     */
    private String lastResult = "";

    private ExpressionCalc expressionCalc = new ExpressionCalc();

    @FXML
    protected void handleClick(ActionEvent event) {
        // Buttons are told apart only by their label text, so these checks must match the labels
        // exactly; any label not matched below is appended as typed.
        Button btn = (Button) event.getSource();
        String text = btn.getText();
        
        // 1. Smart Clear logic (Only resets if the result is showing)
        if (equalsClicked || errorState) {
            equalsClicked = false;
            errorState = false;
            display.clear();
        }

        // 2. Logic for the "=" button
        if (text.equals("=")) {
            OnEqualsButtonAction(event);
            return;
        }

        // 3. ANS Button logic
        if (text.equals("ANS")) {
            // Before any result exists, ANS adds nothing but still refocuses the field.
            if (!lastResult.isEmpty()) {
                display.setText(display.getText() + lastResult);
            }
            // Ensure focus and caret stay in the box
            Platform.runLater(() -> {
                display.requestFocus();
                display.positionCaret(display.getText().length());
                display.deselect();
            });
            return;
        }

        // 4. Constants (Pi and e)
        if (text.equals("π")) {
            // Rounds to ten decimals, so 3.1415926536 is appended as plain digits the parser can
            // read.
            display.setText(display.getText() + Math.round(Math.PI*10000000000.0)/10000000000.0);
            display.positionCaret(display.getText().length());
            return;
        }
        if (text.equals("e")) {
            display.setText(display.getText() + Math.round(Math.E*10000000000.0)/10000000000.0);
            display.positionCaret(display.getText().length());
            return;
        }
        if (text.equals("X²")) {
            display.setText(display.getText() + "^2");
            display.positionCaret(display.getText().length());
            return;
        }

        if (text.equals("X³")) {
            display.setText(display.getText() + "^3");
            display.positionCaret(display.getText().length());
            return;
        }

        if (text.equals("Xʸ")) {
           display.setText(display.getText() + "^");
           display.positionCaret(display.getText().length());
        return;
        }

        if (text.equals("√")) {
        display.setText(display.getText() + "sqrt(");
        display.positionCaret(display.getText().length());
        return;
        }

        if (text.equals("x⁻¹")) {
            // ExpressionCalc reads a minus after ^ as a unary sign, so 4^-1 gives 0.25.
            display.setText(display.getText() + "^-1");
            display.positionCaret(display.getText().length());
        return;
        }

        // 5. Standard Typing
        display.setText(display.getText() + text);
        display.positionCaret(display.getText().length());
    }


    @FXML
    protected void handleClear(ActionEvent event) {
        // Returns to default state so you can type a new equation
        display.clear();
        equalsClicked = false;
        errorState = false;
    }

    @FXML
    protected void handleBackspace(ActionEvent event) {
        // After a result or an error, backspace wipes the whole display instead of one character.
        if (errorState || equalsClicked) {
            display.clear();
            equalsClicked = false;
            errorState = false;
            return;
        }

        String text = display.getText();

        if (text != null && !text.isEmpty()) {
            display.setText(text.substring(0, text.length() - 1));
            display.positionCaret(display.getText().length());
        }
    }

    @FXML
    private void handleHelp(ActionEvent event) {
        try {
            FXMLLoader loader =
                    new FXMLLoader(getClass().getResource("help-view.fxml"));

            // The help scene reuses the current window at its present size.
            Stage stage = (Stage) CaclGrid.getScene().getWindow();
            
            Scene helpScene = new Scene(
                    loader.load(),
                    stage.getScene().getWidth(),
                    stage.getScene().getHeight()
            );

            helpScene.getStylesheets().add(
                    getClass().getResource(
                            "/cz/evlevel/fit/ivs/kalkulacka/style.css"
                    ).toExternalForm());

            // Make help scene reponsive
            helpScene.widthProperty().addListener((observable, oldValue, newValue) ->
            FontResizing.updateFont(helpScene));
            helpScene.heightProperty().addListener((observable, oldValue, newValue) ->
            FontResizing.updateFont(helpScene));

            FontResizing.updateFont(helpScene);

            stage.setScene(helpScene);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void printResult(Double res){
        String text;

        // check double whole number, so we dont get a ".0"
        if(res == Math.floor(res) && Math.abs(res) < 1e15){
            text = String.format(Locale.US, "%.0f", res);

        } else{
            // custom math.round without displaying many decimal places
            text = (String.format(Locale.US, "%.10f", res))
                .replaceAll("0+$", "")
                .replaceAll("\\.$", "");
        }
        display.setText(text);

        lastResult = text;
    }

    @FXML
    protected void OnEqualsButtonAction(ActionEvent event) {
        // Only reached through Enter, because handleClick resets errorState before calling here,
        // so Enter on an error message just clears it.
        if (errorState) {
            display.clear();
            errorState = false;
            return;
        }
        sequence = display.getText();
        display.clear();

                
        try{
            double ans = expressionCalc.calculateExpression(sequence);
            printResult(ans);
            equalsClicked = true;
        }catch (ArithmeticException e) {
            display.setText("Error: " + e.getMessage());
            equalsClicked = true;
            errorState = true; 
        }catch (IllegalArgumentException e) {
            display.setText("Error: " + e.getMessage());
            equalsClicked = true;
            errorState = true; 
        }catch (Exception e) {
            display.setText("Error: Invalid Format");
            equalsClicked = true;
            errorState = true; 
        }
        display.positionCaret(display.getText().length());
    }
    
    @FXML    protected void initialize() {
        // Enter in the field triggers the same evaluation as the = button.
        display.setOnAction(event -> OnEqualsButtonAction(event));
        display.requestFocus();

        // Catches releases on every button in the grid and, once the click is processed, hands
        // focus back to the field.
        CaclGrid.addEventFilter(MouseEvent.MOUSE_RELEASED, e -> {
            if (e.getTarget() instanceof Button) {

                Platform.runLater(() -> {
                    display.requestFocus();
                    display.positionCaret(display.getText().length());
                });

            }

        });
        // Keyboard input filter: allows typing mathematical symbols and numbers
        // Prevents characters that would immediately result in an error state
        display.addEventFilter(KeyEvent.KEY_TYPED, e -> {
            // Letters, spaces and = are blocked, so sqrt and the constants can only come from
            // buttons.
            String allowed = "0123456789+-*/^().,%!";

            if (!allowed.contains(e.getCharacter())) {
                e.consume(); // prevent logical errors in the input
                return;
            }

            // Starting a new expression after an error or a completed calculation
            if (equalsClicked || errorState) {
                equalsClicked = false;
                errorState = false;
                display.clear();
            }

        });
    }    

}
