/*
 * Builds a projectile whose image and speed depend on the shooter's color, and turns a direction
 * into dX and dY for the inherited move to add.
 */
package cz.evlevel.fit.stud.xvanek26;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class Shot extends MoveableObject
{
	double angle; // uhol letu strely

	// obrazok pre strelu
	static Image greenShot = Toolkit.getDefaultToolkit ().createImage (
			Shot.class.getClassLoader ().getResource ("shot.png"));
	static Image pinkShot = Toolkit.getDefaultToolkit ().createImage (
			Shot.class.getClassLoader ().getResource ("shot pink.jpg"));
	static Image blueShot = Toolkit.getDefaultToolkit ().createImage (
			Shot.class.getClassLoader ().getResource ("shot blue.jpg"));
	static Image purpleShot = Toolkit.getDefaultToolkit ().createImage (
			Shot.class.getClassLoader ().getResource ("shot purple.jpg"));
	static Image redShot = Toolkit.getDefaultToolkit ().createImage (
			Shot.class.getClassLoader ().getResource ("shot red.jpg"));

	public Shot (double x, double y, double targetX, double targetY,
			String color, ImageObserver io)
	{

		// nastavenie rychlosti strely a jej obrazku podla typu strelajucej
		// lode
		if (color.equals ("green"))
		{
			// Speeds run from pink 3 to green 9; a color outside the five leaves spd 0 and img
			// null.
			spd = 9;
			img = greenShot;
		}
		if (color.equals ("pink"))
		{
			spd = 3;
			img = pinkShot;
		}
		if (color.equals ("blue"))
		{
			spd = 5;
			img = blueShot;
		}
		if (color.equals ("purple"))
		{
			spd = 6;
			img = purpleShot;
		}
		if (color.equals ("red"))
		{
			spd = 7;
			img = redShot;
		}

		// vylpocitanie smeru strely
		angle = Math.atan (targetY / targetX);
		dX = spd * Math.cos (angle);
		dY = spd * Math.sin (angle);

		if (targetX < 0 && targetY <= 0)
		{
			dX = -1 * dX;
			dY = -1 * dY;
		}
		if (targetX < 0 && targetY > 0)
		{
			dX = -1 * dX;
			dY = -1 * dY;
		}

		this.x = x;
		this.y = y;
		observer = io;

	}
}
