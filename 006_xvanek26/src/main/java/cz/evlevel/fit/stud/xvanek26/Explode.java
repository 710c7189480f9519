/*
 * Plays a short explosion animation in one of five colors by swapping the inherited image each
 * time move is called. The five frames for each color are loaded once into static arrays shared by
 * every explosion. The constructor and move pick a frame from the array named by the type string.
 * The caller gives a center point, then calls move once per tick and draws through the inherited
 * paintMeTo; the position never changes, because this move does not add dX or dY.
 */
package cz.evlevel.fit.stud.xvanek26;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class Explode extends MoveableObject
{
	// na zaciatku ma vybuch 5 fazy
	int phase = 4;
	String type;
	/**
	 * Frames for each color, index 0 to 4. Toolkit images load lazily, so the observer given to
	 * drawImage gets repaint callbacks while they arrive.
	 */
	static Image[] pinkImgs =
	{ Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp1pink.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp2pink.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp3pink.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp4pink.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp5pink.png")) };

	static Image[] blueImgs =
	{ Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp1blue.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp2blue.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp3blue.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp4blue.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp5blue.png")) };

	static Image[] purpleImgs =
	{ Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp1purple.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp2purple.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp3purple.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp4purple.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp5purple.png")) };

	static Image[] redImgs =
	{ Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp1red.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp2red.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp3red.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp4red.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp5red.png")) };

	static Image[] greenImgs =
	{ Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp1green.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp2green.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp3green.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp4green.png")),
			Toolkit.getDefaultToolkit ().createImage (Explode.class.getClassLoader().getResource("exp5green.png")) };

	/**
	 * Moving the corner 10 up and left places the explosion around the given center. A type other
	 * than the five colors leaves img null, and a null type throws NullPointerException.
	 */
	public Explode (double centerX, double centerY, String type, ImageObserver io)
	{
		x = centerX - 10;
		y = centerY - 10;
		this.type = type;
		observer = io;
		if (type.equals ("pink"))
			img = pinkImgs[4];
		if (type.equals ("blue"))
			img = blueImgs[4];
		if (type.equals ("purple"))
			img = purpleImgs[4];
		if (type.equals ("red"))
			img = redImgs[4];
		if (type.equals ("green"))
			img = greenImgs[4];
	}

	// posunie animaciu vybuchu o jednu fazu
	void move ()
	{
		if (phase >= 0)
		{
			if (type.equals ("pink"))
				img = pinkImgs[phase];
			if (type.equals ("blue"))
				img = blueImgs[phase];
			if (type.equals ("purple"))
				img = purpleImgs[phase];
			if (type.equals ("red"))
				img = redImgs[phase];
			if (type.equals ("green"))
				img = greenImgs[phase];
			phase--;
		}

	}
}
