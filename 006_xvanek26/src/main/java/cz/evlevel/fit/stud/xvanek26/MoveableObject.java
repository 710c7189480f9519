package cz.evlevel.fit.stud.xvanek26;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * Base for drawable objects: position in pixels of the top-left corner, per-step shift and image.
 */
public class MoveableObject
{

	Image img; // Image objektu
	ImageObserver observer; // ImageObserver
	double x; // x suradnica
	double y; // y suradnica
	double dX; // posuv x
	double dY; // posuv y
	double spd; // rychlost

	// zakladna metoda pre posuv
	void move ()
	{
		// Moves by one step; spd is not used here, so subclasses must fold it into dX and dY.
		x += dX;
		y += dY;
	}

	// metoda dokaze zistit, ktore doteclive objekty
	public boolean touches (MoveableObject obj)
	{
		// Bounding-box overlap test; sharing an edge counts. Returns false while an image is
		// unloaded because getWidth gives -1.
		if (obj.x <= x + img.getWidth (observer)
				&& obj.y + obj.img.getHeight (observer) >= y
				&& obj.x + obj.img.getWidth (observer) >= x
				&& obj.y <= y + img.getHeight (observer))
			return true;
		else
			return false;
	}

	// zisti, ci je objekt blizsie ako margin
	public boolean closeTo (double margin, MoveableObject obj)
	{
		// Same test with every box edge widened by margin; a margin of 0 matches touches.
		if (obj.x - margin <= x + img.getWidth (observer)
				&& obj.y + obj.img.getHeight (observer) + margin >= y
				&& obj.x + obj.img.getWidth (observer) + margin >= x
				&& obj.y - margin <= y + img.getHeight (observer))
			return true;
		else
			return false;
	}

	// Vykreslenie objektu
	public void paintMeTo (Graphics g)
	{
		g.drawImage (img, (int) x, (int) y, observer);
	}
}
