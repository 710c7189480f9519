/*
 * Handles every menu command by its action command string: starting a new game with the chosen
 * settings, exiting, or opening the options or about window. The slider and combo box are fields
 * created once, so values set in the options window persist until New Game reads them.
 */
package cz.evlevel.fit.stud.xvanek26;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTextArea;

public class MenuListener implements ActionListener
{
	Board board;
	// obtiznost a pocet zivotov
	JSlider difficulty = new JSlider (50, 180, 50);
	Object[] livesChoices =
	{1, 2, 3, 4, 5};
	JComboBox lives = new JComboBox (livesChoices);

	public MenuListener (Board board)
	{
		this.board = board;
		// vizual pre difficulty
		difficulty.setBorder (BorderFactory.createTitledBorder ("Starting difficulty"));
		difficulty.setMajorTickSpacing (60);
		difficulty.setMinorTickSpacing (30);
		difficulty.setPaintTicks (true);
		// vizual pre lives
		lives.setBorder (BorderFactory.createTitledBorder ("Starting lives"));
		lives.setSelectedIndex (2);
	}

	// zobrazi informacie o autorovi
	void about ()
	{
		JFrame f = new JFrame ("About");
		f.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
		JTextArea ta =
				new JTextArea (
						"\n              INVADERS WARS\n\nProject for \"Programmieren 2 MI - Java\"\n              Author: Jan Novak\n                  June 2007\n");
		ta.setEditable (false);
		ta.setFont (new Font ("f", Font.BOLD, 14));
		f.add (ta);
		f.setResizable (false);
		f.pack ();
		f.setVisible (true);
	}

	// stara sa o nastavenie obtiaznosti hry
	// typu obtiaznosti aj pocet zivotov
	void options ()
	{
		// Each call puts the same two components in a new window; a Swing component has one
		// parent, so opening options again moves them out of any earlier window.
		final JFrame f = new JFrame ("Game options");
		f.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
		f.add (difficulty, BorderLayout.NORTH);
		f.add (lives, BorderLayout.SOUTH);
		f.pack ();
		f.setVisible (true);
	}

	public void actionPerformed (ActionEvent e)
	{
		// action pre newgame
		if (e.getActionCommand ().equals ("new"))
		{
			// Slider 50 gives 150 and 180 gives 20. The lives item is an Integer turned to text
			// and back, so the default index 2 yields 3.
			board.newGame (200 - difficulty.getValue (), Integer
					.valueOf (lives.getSelectedItem ().toString ()));
			board.paused = false;
		}
		// action pre exit
		if (e.getActionCommand ().equals ("exit"))
			System.exit (0);
		// action pre options
		if (e.getActionCommand ().equals ("options"))
			options ();
		// action pre about
		if (e.getActionCommand ().equals ("about"))
			about ();

	}
}
