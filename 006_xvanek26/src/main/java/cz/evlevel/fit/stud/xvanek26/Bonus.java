/*
 * A bonus enters from a random board edge and flies straight across at a speed set by its type.
 * Its four sprites are static and shared, and Board waits for them to load before play.
 */
package cz.evlevel.fit.stud.xvanek26;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class Bonus extends MoveableObject{
	/**
	 * Minimum spawn distance from the player, passed to closeTo.
	 */
	double area = 400;
	String type;
	static Image deathImg = Toolkit.getDefaultToolkit().createImage(Bonus.class.getClassLoader().getResource("death.png"));
	static Image speedImg = Toolkit.getDefaultToolkit().createImage(Bonus.class.getClassLoader().getResource("speed.png"));
	static Image pointsImg = Toolkit.getDefaultToolkit().createImage(Bonus.class.getClassLoader().getResource("points.png"));
	static Image liveImg = Toolkit.getDefaultToolkit().createImage(Bonus.class.getClassLoader().getResource("live+.png"));

	public Bonus(Dimension size, Ship player, String type, ImageObserver observer) {
		this.observer = observer;
		this.type = type;
		if(type.equals("death")) {
			this.img = deathImg;
			this.spd = 3;
		}
		if(type.equals("speed")) { this.img = speedImg; this.spd = 2;}
		if(type.equals("points")) { this.img = pointsImg; this.spd = 2;}
		if(type.equals("live")) { this.img = liveImg; this.spd = 2.5;}
		// The do body is the whole if-else, so each retry picks a new edge (one chance in four
		// each) and position until the spawn is no longer within area of the player.
		do
			if (Math.random() < 0.5) { //true <=> from top or left randomly
				if (Math.random() < 0.5) { //true <=> top
					// Subtracting the sprite width keeps the whole image across the board.
					x = Math.random() * (size.getWidth() - this.img.getWidth(observer));
					y = 0;
					dX = 0;
					dY = spd;
				} else { //from left
					y = Math.random() * (size.getHeight() - this.img.getHeight(observer));
					x = 0;
					dX = spd;
					dY = 0;
				}
			} else {
				if (Math.random() < 0.5) { //from bottom
					x = Math.random() * (size.getWidth() - this.img.getWidth(observer));
					y = size.getHeight();
					dY = -spd;
					dX = 0;
				} else { //from right
					y = Math.random() * (size.getHeight() - this.img.getHeight(observer));
					x = size.getWidth();
					dY = 0;
					dX = -spd;
				}
			}
		while (closeTo(area, player));
	}
}
