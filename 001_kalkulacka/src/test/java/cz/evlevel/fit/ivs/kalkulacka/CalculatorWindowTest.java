/*
 * Tests the calculator window by building it on the JavaFX thread, firing its buttons found by
 * their visible text and reading the display or help page label by id. The toolkit starts once for
 * the class, and each test gets a new Stage from HelloApplication. Every scene access goes through
 * onFx, which returns only after the action and anything it queued with runLater have run, so
 * assertions see the updated scene.
 */
package cz.evlevel.fit.ivs.kalkulacka;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the window that HelloApplication builds by firing its buttons on the JavaFX thread.
 */
public class CalculatorWindowTest {
    private Stage stage;

    @BeforeAll
    static void startFx() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        // Platform.startup may be called only once per JVM, hence the class-level setup; the latch
        // opens when the toolkit runs the startup callback.
        Platform.startup(started::countDown);
        started.await(10, TimeUnit.SECONDS);
    }

    @BeforeEach
    void openWindow() throws Exception {
        stage = onFx(() -> {
            Stage s = new Stage();
            new HelloApplication().start(s);
            return s;
        });
    }

    /** Runs the action on the JavaFX thread, then waits for what it queued there with runLater. */
    private static <T> T onFx(Callable<T> action) throws Exception {
        FutureTask<T> task = new FutureTask<>(action);
        Platform.runLater(task);
        T result = task.get(10, TimeUnit.SECONDS);
        // The FX queue runs tasks in the order they were posted, so this empty task finishes only
        // after any runLater calls the action made.
        FutureTask<Void> queued = new FutureTask<>(() -> null);
        Platform.runLater(queued);
        queued.get(10, TimeUnit.SECONDS);
        return result;
    }

    private void press(String... texts) throws Exception {
        for (String text : texts) {
            onFx(() -> {
                for (Node node : stage.getScene().getRoot().lookupAll(".button")) {
                    if (((Button) node).getText().equals(text)) {
                        ((Button) node).fire();
                        return null;
                    }
                }
                throw new AssertionError("no button " + text);
            });
        }
    }

    private String text(String id) throws Exception {
        return onFx(() -> {
            Node node = stage.getScene().lookup(id);
            // The display is a TextField; other ids, such as pageLabel, are read as Labeled.
            return node instanceof TextField ? ((TextField) node).getText() : ((Labeled) node).getText();
        });
    }

    @Test
    void evaluatesWithPrecedenceReusesAnswerAndShowsErrors() throws Exception {
        // 2 + 3 * 4 gives 14, not 20, so multiplication is done first; ANS below reuses 14, so 14
        // + 1 gives 15.
        press("2", "+", "3", "*", "4", "=");
        assertEquals("14", text("#display"));
        press("ANS", "+", "1", "=");
        assertEquals("15", text("#display"));
        press("5", "/", "0", "=");
        assertEquals("Error: Division by zero!", text("#display"));
        press("7", "X²", "←", "←", "=");
        assertEquals("7", text("#display"));
    }

    @Test
    void helpPagesThroughAndGoesBack() throws Exception {
        press("?");
        assertEquals("1 / 6", text("#pageLabel"));
        assertTrue(onFx(() -> stage.getScene().lookup("#btnPrev").isDisabled()));
        // Five presses go from page 1 to page 6; the sixth fires a disabled Next, which
        // ButtonBase.fire ignores, so the page stays at 6.
        press("Next", "Next", "Next", "Next", "Next", "Next");
        assertEquals("6 / 6", text("#pageLabel"));
        assertTrue(onFx(() -> stage.getScene().lookup("#btnNext").isDisabled()));
        press("Prev");
        assertEquals("5 / 6", text("#pageLabel"));
        press("Back");
        assertEquals("", text("#display"));
    }
}
