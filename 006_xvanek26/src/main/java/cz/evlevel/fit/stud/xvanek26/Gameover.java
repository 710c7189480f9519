/*
 * Holds the game-over picture at the fixed spot 330, 250, whatever x and y are passed, drawn by
 * the inherited paintMeTo.
 */
package cz.evlevel.fit.stud.xvanek26;

import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class Gameover extends MoveableObject
{
	// hra skoncila, tak hlasi gameover
	public Gameover (int x, int y, ImageObserver io)
	{
		this.x = 330;
		this.y = 250;
		observer = io;
		img = Toolkit.getDefaultToolkit ().createImage (
				getClass ().getClassLoader ().getResource ("gameover.png"));
	}
}
