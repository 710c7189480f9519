/*
 * Drives Board through its menu and its game timer: MenuListener starts a game with the chosen
 * lives, a tick runs by calling actionPerformed directly, and keys go straight to the board's key
 * listener. Tests place aliens and shots at chosen coordinates before a tick and then check
 * removals, score, lives, explosions and the timer. Tests that leave the timer running stop it at
 * the end.
 */
package cz.evlevel.fit.stud.xvanek26;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Plays through Board as Main wires it; every step runs on the event thread, like the timer. */
class BoardTest {
	/**
	 * Board writes the score into this label, so tests read it from here.
	 */
	JLabel score = new JLabel("Score: 0");
	Board board;

	void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	// Board and MenuListener as Main builds them, then Game -> New Game with the chosen lives.
	void newGame(int lives) {
		board = new Board(Main.d, score);
		MenuListener menu = new MenuListener(board);
		menu.lives.setSelectedItem(lives);
		menu.actionPerformed(new ActionEvent(menu, 0, "new"));
		for (Image img : new Image[] {board.ship.img, Shot.greenShot, Shot.pinkShot})
			new ImageIcon(img); // waits until the image is loaded
	}

	void press(int key) {
		// Calls the first key listener directly, so no focus is needed.
		board.getKeyListeners()[0].keyPressed(new KeyEvent(board, KeyEvent.KEY_PRESSED, 0, 0, key, ' '));
	}

	@Test
	void newGameFromMenu() throws Exception {
		onEdt(() -> {
			board = new Board(Main.d, score);
			// A new board waits paused with no lives until New Game.
			assertTrue(board.paused);
			assertEquals(0, board.lives.count);
			MenuListener menu = new MenuListener(board);
			menu.lives.setSelectedItem(5);
			menu.difficulty.setValue(180);
			menu.actionPerformed(new ActionEvent(menu, 0, "new"));
			assertEquals(5, board.lives.count);
			assertEquals(20, board.gSpeed);
			assertFalse(board.paused);
			assertFalse(board.gameover);
			assertTrue(board.timer.isRunning());
			assertEquals("Score: 0", score.getText());
			// Stops the Swing timer so it does not keep ticking into later tests.
			board.timer.stop();
		});
	}

	@Test
	void shotKillsOnlyTheAlienItTouches() throws Exception {
		onEdt(() -> {
			newGame(3);
			Alien hit = new Alien(Main.d, board.ship, "blue", 1, board);
			Alien other = new Alien(Main.d, board.ship, "pink", 1, board);
			hit.x = 100; hit.y = 100;
			// The shot is placed 10 pixels right of and below hit's position, while other sits 400
			// pixels lower.
			other.x = 100; other.y = 500;
			board.aliens.add(hit);
			board.aliens.add(other);
			board.shots.add(new Shot(110, 110, 1, 0, "green", board));
			// Runs one timer tick by hand, with no event.
			board.actionPerformed(null);
			assertEquals(1, board.aliens.size());
			assertSame(other, board.aliens.get(0));
			assertTrue(board.shots.isEmpty());
			assertEquals(15, board.ship.score);
			assertEquals("Score: 15", score.getText());
			assertEquals(1, board.exps.size());
			board.timer.stop();
		});
	}

	@Test
	void lastLifeLostEndsTheGame() throws Exception {
		onEdt(() -> {
			newGame(2);
			Ship ship = board.ship;
			// An alien shot placed on the ship costs one life and is removed, and the game goes
			// on.
			board.alienShots.add(new Shot(ship.x + 10, ship.y + 10, 1, 0, "pink", board));
			board.actionPerformed(null);
			assertEquals(1, board.lives.count);
			assertTrue(board.alienShots.isEmpty());
			assertFalse(board.gameover);
			assertTrue(board.timer.isRunning());

			Alien alien = new Alien(Main.d, ship, "pink", 1, board);
			alien.x = ship.x;
			// An alien at the ship's position takes the last life, which ends the game and stops
			// the timer.
			alien.y = ship.y;
			board.aliens.add(alien);
			board.actionPerformed(null);
			assertEquals(0, board.lives.count);
			assertTrue(board.gameover);
			assertFalse(board.timer.isRunning());
			press(KeyEvent.VK_P); // a finished game cannot be resumed
			assertFalse(board.timer.isRunning());
		});
	}

	@Test
	void spaceShootsWithThePointerOffTheBoard() throws Exception {
		// Skipped rather than failed where no display is available.
		assumeFalse(GraphicsEnvironment.isHeadless(), "reading the pointer needs a display (xvfb-run)");
		onEdt(() -> {
			newGame(3);
			press(KeyEvent.VK_SPACE); // the board is not on screen, so the pointer is off it
			assertEquals(1, board.shots.size());
			board.timer.stop();
		});
	}

	@Test
	void pPausesAndResumes() throws Exception {
		onEdt(() -> {
			newGame(3);
			press(KeyEvent.VK_P);
			assertTrue(board.paused);
			assertFalse(board.timer.isRunning());
			press(KeyEvent.VK_SPACE); // no shooting while paused
			assertTrue(board.shots.isEmpty());
			press(KeyEvent.VK_P);
			assertFalse(board.paused);
			assertTrue(board.timer.isRunning());
			board.timer.stop();
		});
	}
}
