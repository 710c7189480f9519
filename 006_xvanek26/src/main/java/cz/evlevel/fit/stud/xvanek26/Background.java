/*
 * Holds a full-screen backdrop anchored at the origin, with one of four six-frame colour
 * sequences. exp picks a colour and starts a countdown, and each later move call shows the next
 * lower frame until the countdown runs out. The image passed to the constructor is shown only
 * until the first move call.
 */
package cz.evlevel.fit.stud.xvanek26;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

public class Background extends MoveableObject{
	 /**
	  * Countdown driving the animation; move works only while it is zero or more, and it starts at
	  * zero, so the first move swaps in pink frame 0 and stops.
	  */
	 int phase=0;
	 String type="pink";
	 /*PINK*/
	 String image="bg0pink.png";
	 /**
	  * Six frames per colour, indexed 0 to 5, shared by every instance.
	  */
	 static Image[] pinkImgs={Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg0pink.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg1pink.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg2pink.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg3pink.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg4pink.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg5pink.png"))};
	 /*BLUE*/
	 static Image[] blueImgs={Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg0blue.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg1blue.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg2blue.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg3blue.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg4blue.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg5blue.png"))};
	 /*PURPLE*/
	 static Image[] purpleImgs={Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg0purple.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg1purple.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg2purple.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg3purple.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg4purple.png")),
		    					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg5purple.png"))};
	 /*RED*/
	 static Image[] redImgs={Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg0red.png")),
		   					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg1red.png")),
		   					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg2red.png")),
		   					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg3red.png")),
		   					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg4red.png")),
		   					   Toolkit.getDefaultToolkit().createImage(Background.class.getClassLoader().getResource("bg5red.png"))};
	
	/**
	 * Loads the named resource as the starting image; type and phase keep their defaults.
	 */
	public Background(String image,ImageObserver ob) {
		x = 0;
		y = 0;
		observer=ob;
		img=Toolkit.getDefaultToolkit().createImage(this.getClass().getClassLoader().getResource(image));
	}	
	/**
	 * Shows frame phase/2 of the current colour, then counts down. After exp, phases 10 to 0 give
	 * frames 5, 4, 4, 3, 3, 2, 2, 1, 1, 0, 0, ending on frame 0.
	 */
	@Override
	void move(){
		if(phase>=0){
			if(type.equals("pink"))img=pinkImgs[phase/2];
			if(type.equals("blue"))img=blueImgs[phase/2];
			if(type.equals("purple"))img=purpleImgs[phase/2];
			if(type.equals("red"))img=redImgs[phase/2];
			phase--;
			}
	}
	/**
	 * Shows frame 5 at once and sets phase to 10, so the next move shows frame 5 again before the
	 * countdown starts; an unmatched colour keeps the current image.
	 */
	public void exp(String type){
		this.type=type;
		if(type.equals("pink"))img=pinkImgs[5];
		if(type.equals("blue"))img=blueImgs[5];
		if(type.equals("purple"))img=purpleImgs[5];
		if(type.equals("red"))img=redImgs[5];
		phase=10;
	}

}
