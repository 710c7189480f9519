/*
 * Shows the lives left as a row of identical icons; count is public so game code sets it directly.
 */
package cz.evlevel.fit.stud.xvanek26;

import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class Lives extends MoveableObject
{
	public int count = 3;
	int distance = 40;

	// zobrazuje zivoty
	public Lives (ImageObserver io)
	{
		x = 10;
		y = 10;
		observer = io;
		img = Toolkit.getDefaultToolkit ().createImage (
				getClass ().getClassLoader ().getResource (
						"live.png"));
	}

	// v loope vykresli vsetky zivoty
	public void paintMeTo (Graphics g)
	{

		// Count 3 puts icons at x 10, 50 and 90; zero draws none.
		for (int i = 0; i < count; i++)
			g.drawImage (img, (int) x + i * distance, (int) y, observer);
	}

}
