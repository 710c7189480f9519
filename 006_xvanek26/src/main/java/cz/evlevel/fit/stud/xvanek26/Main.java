/*
 * Builds the game window: a Board below a score label, and a menu bar whose items all report to
 * one MenuListener that drives the board. The board's key and mouse listeners are copied onto the
 * frame. A focus listener stops the board's timer when the window loses focus and restarts it on
 * return. The program exits when the window closes or Exit is chosen.
 */
package cz.evlevel.fit.stud.xvanek26;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class Main
{
	static Dimension d = new Dimension (1000, 600);

	public static void main (String[] args)
	{
		
		// nastavenie hlavneho okna
		final JFrame frame = new JFrame ("INVADERS WARS");
		final JLabel score = new JLabel ("Score: 0");
		// The board gets the size d and the same label object that is shown at the top of the
		// frame.
		final Board board = new Board (d, score);
		JMenuBar bar = new JMenuBar ();
		// poslucha menu, ktory bude aj ovladat hru
		MenuListener listener = new MenuListener (board);
		bar.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
		// menu Game
		JMenu gamemenu = new JMenu ("Game");
		bar.add (gamemenu);
		// podpolozky menu
		JMenuItem newgame = new JMenuItem ("New Game");
		// Alt+N and Alt+X fire the action commands new and exit, which MenuListener compares.
		newgame.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_N,
				Event.ALT_MASK));
		newgame.setActionCommand ("new");
		newgame.addActionListener (listener);
		newgame.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
		gamemenu.add (newgame);
		JMenuItem exit = new JMenuItem ("Exit");
		exit.setAccelerator (KeyStroke.getKeyStroke (KeyEvent.VK_X,
				Event.ALT_MASK));
		exit.setActionCommand ("exit");
		exit.addActionListener (listener);
		exit.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
		gamemenu.add (exit);
		// menu Options
		JMenu options = new JMenu ("Options");
		bar.add (options);
		JMenuItem gameoptions = new JMenuItem ("Game options");
		gameoptions.setActionCommand ("options");
		gameoptions.addActionListener (listener);
		gameoptions.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
		options.add (gameoptions);
		// menu Help
		JMenu help = new JMenu ("Help");
		bar.add (help);
		JMenu gameplay = new JMenu ("Gameplay");
		gameplay.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
		help.add (gameplay);
		// The help entry is only a picture, with no action command or listener, so choosing it
		// does nothing.
		JMenuItem helpitem = new JMenuItem (new ImageIcon ((Toolkit
				.getDefaultToolkit ().createImage (Main.class.getClassLoader ()
				.getResource ("help.jpg")))));
		helpitem.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
		gameplay.add (helpitem);
		JMenuItem about = new JMenuItem ("About");
		about.setActionCommand ("about");
		about.addActionListener (listener);
		about.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
		help.add (about);
		// keylisteners a mouselisteners
		KeyListener[] kl = board.getKeyListeners ();
		for (KeyListener k : kl)
			frame.addKeyListener (k);
		MouseListener[] ml = board.getMouseListeners ();
		for (MouseListener m : ml)
			frame.addMouseListener (m);
		frame.setBackground (Color.BLACK);
		frame.setJMenuBar (bar);
		frame.setResizable (false);
		frame.setCursor (new Cursor (Cursor.CROSSHAIR_CURSOR));
		frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
		// pri strate focusu sa hra zastavi
		// ak je hra pauznuta pri navrate focusu sa hra nespusti
		frame.addFocusListener (new FocusListener ()
		{
			public void focusGained (FocusEvent e)
			{
				// Restarting only when the game is neither over nor paused keeps a finished game
				// frozen too.
				if (!board.timer.isRunning () && !board.gameover && !board.paused)
					board.timer.restart ();
			}

			public void focusLost (FocusEvent e)
			{
				if (board.timer.isRunning () && !board.paused)
					board.timer.stop ();
			}
		});
		frame.add (board, BorderLayout.SOUTH);
		frame.add (score, BorderLayout.NORTH);
		frame.pack ();
		frame.setVisible (true);
	}
}
