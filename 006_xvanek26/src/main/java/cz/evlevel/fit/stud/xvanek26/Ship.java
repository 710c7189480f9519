package cz.evlevel.fit.stud.xvanek26;

import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Player ship moved by direction flags, with speed capped at spdLimit.
 */
public class Ship extends MoveableObject
{
	boolean up = false; // smer stupu na hore
	boolean down = false; // smer pohybu na dole
	boolean left = false; // smer pohybu na lavo
	boolean right = false; // smer pohybu na pravo
	double spdLimit = 10; // max rychlost objektu Ship
	int score = 0;

	// konstruktor lode s obrazkom zo suboru
	public Ship (double centerX, double centerY, String fileName,
			ImageObserver io)
	{

		dX = 0;
		dY = 0;
		spd = 0.5;
		// Offsets of 30 and 50 move the center onto the image's top-left corner.
		x = centerX - 30;
		y = centerY - 50;
		observer = io;

		img = Toolkit.getDefaultToolkit ().createImage (
				getClass ().getClassLoader ().getResource (fileName));
	}
}
