/*
 * Models an enemy whose colour string sets its score value, shooting figure and sprite. It spawns
 * just outside a random screen edge, away from the ship, and each moveTo call steers it toward a
 * point at fixed speed.
 */
package cz.evlevel.fit.stud.xvanek26;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class Alien extends MoveableObject{
	
	String type;
	double angle;
	/**
	 * Distance passed to closeTo when rejecting spawn spots near the ship.
	 */
	double area=200;
	int value;
	double shooting;
	static Image pinkImg=Toolkit.getDefaultToolkit().createImage(Alien.class.getClassLoader().getResource("pink.png"));
	static Image blueImg=Toolkit.getDefaultToolkit().createImage(Alien.class.getClassLoader().getResource("blue.png"));
	static Image purpleImg=Toolkit.getDefaultToolkit().createImage(Alien.class.getClassLoader().getResource("purple.png"));
	static Image redImg=Toolkit.getDefaultToolkit().createImage(Alien.class.getClassLoader().getResource("red.png"));

	
	public Alien(Dimension dim,Ship pl,String type, double spd,ImageObserver ob) {
		this.observer=ob;
		this.type=type;
		this.spd=spd;
		if(this.type.equals("pink")){
			this.value=10;
			this.shooting=0.001;
			img=pinkImg;
			}
		if(this.type.equals("blue")){
			this.value=15;
			this.shooting=0.001;
			img=blueImg;
			}
		if(this.type.equals("purple")){
			this.value=30;
			this.shooting=0.01;
			img=purpleImg;
			}
		if(this.type.equals("red")){
			this.value=50;
			this.shooting=0.0005;
			img=redImg;
			}
		// Picks the top, left, bottom or right edge with equal odds, and redraws while closeTo
		// reports the ship too near.
		do{
			if(Math.random()<0.5){
				if(Math.random()<0.5){
					x=Math.random()*dim.getWidth();
					y=-img.getHeight(ob);
					}
				else{
					y=Math.random()*dim.getHeight();
					x=-img.getWidth(ob);
					}
				}
			else{
				if(Math.random()<0.5){
					x=Math.random()*dim.getWidth();
					y=dim.getHeight();
					}
				else{
					y=Math.random()*dim.getHeight();
					x=dim.getWidth();
					}
				}
			}while(closeTo(area, pl));
		//initial position out of view.
	}
	
	public void moveTo(double x, double y) {
	
		double dx=x-this.x;
		double dy=y-this.y;
		
		// atan stays between minus and plus half pi, so cos is never negative; both parts are
		// flipped when the target is left, e.g. dx -3, dy 4 gives 0.6, -0.8, flipped to -0.6, 0.8.
		this.angle=Math.atan(dy/dx);
		
		this.dX=Math.cos(this.angle);
		this.dY=Math.sin(this.angle);
		if(dx<0 && dy<0){
			this.dX*=-1;
			this.dY*=-1;
			}
		if(dx<0 && dy>=0){
			this.dX*=-1;
			this.dY*=-1;
			}
		// Scales the unit direction to speed before stepping.
		this.dX*=this.spd;
		this.dY*=this.spd;
		move();
	}

}
