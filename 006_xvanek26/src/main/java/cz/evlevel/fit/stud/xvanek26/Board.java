/*
 * Runs one game of a space shooter on a Swing panel. A 10 ms Swing timer calls actionPerformed,
 * which steers and moves the ship and shots. While not paused, it then resolves collisions, moves
 * aliens, explosions and bonuses, spawns new ones and counts down the slowdown, and finally
 * repaints. The tick methods and paintComponent share the shot, alien, explosion and bonus lists;
 * the timer, the listeners and painting all run on the Swing event thread. newGame clears every
 * list and counter, so the constructor must build the backdrops and heart panel before calling it.
 */
package cz.evlevel.fit.stud.xvanek26;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The panel is itself the timer's ActionListener, so each tick lands in actionPerformed.
 */
public class Board extends JPanel implements ActionListener {
	Dimension size;
	JLabel label;
	boolean gameover = false;
	/**
	 * Starts true. While the timer runs and this is set, only ship steering and shots advance and
	 * the start screen is painted.
	 */
	boolean paused = true;
	Ship ship; //player's ship
	Background bg, bg0, bg1; //noise background bg, start screen bg0, game screen bg1
	Lives lives; //heart panel
	List<Shot> shots = new ArrayList<>();
	List<Shot> alienShots = new ArrayList<>();
	List<Alien> aliens = new ArrayList<>();
	List<Explode> exps = new ArrayList<>();
	List<Bonus> bonuses = new ArrayList<>();
	/**
	 * Ticks between alien waves. newGame sets it from its speed argument and generateAliens lowers
	 * it over time.
	 */
	int gSpeed = 150; //aliens generating speed
	int counter = 0;
	boolean slowdown = false;
	int slowcount = 500; //count frames of slowdown
	/**
	 * Spawn speeds for new aliens. They are divided by decrease during a slowdown so aliens born
	 * then match the slowed ones.
	 */
	double spdBlue = 1.3, spdRed = 0.9, spdPurple = 1.5, spdPink = 1.0; //for slowdown
	double decrease = 1.6; //for slowdown
	Gameover go; //gameover screen
	
	@Override
	public void paintComponent(Graphics g) {
		// Layers are painted back to front, with the game-over screen last so it covers
		// everything.
		super.paintComponent(g);
		// A P pause stops the timer, so the start screen shows only while paused with the timer
		// running.
		if(paused && timer.isRunning()) {
			bg0.paintMeTo(g);
		}
		else {
			bg1.paintMeTo(g);
		}
		bg.paintMeTo(g);
		lives.paintMeTo(g);
		for(Explode exp : exps) {
			exp.paintMeTo(g);
		}
		for (Bonus bonus : bonuses) {
			bonus.paintMeTo(g);
		}
		for (Alien alien : aliens) {
			alien.paintMeTo(g);
		}
		ship.paintMeTo(g);
		for (Shot shot : shots) {
			shot.paintMeTo(g);
		}
		for (Shot shot : alienShots) {
			shot.paintMeTo(g);
		}
		if(gameover) {
			go.paintMeTo(g);
		}
	}
	
	@Override
	public Dimension getPreferredSize() {
		// Lets the parent layout size the panel to the dimension given at construction.
		return size;
	}

	void shotHitAlien() { //check shots if touched aliens
		// Both loops run backwards so removals don't shift indexes still to be visited. The shot
		// is gone after a hit, so break leaves the alien loop and each shot destroys at most one
		// alien.
		for (int i = shots.size()-1; i >= 0; i--) {
			for (int j = aliens.size()-1; j >= 0; j--) {
				if (shots.get(i).touches(aliens.get(j))) {
					exps.add(new Explode(aliens.get(j).x, aliens.get(j).y, aliens.get(j).type, this)); //create explode
					ship.score += aliens.get(j).value; //score
					label.setText("Score: "+ship.score);
					bg.exp(aliens.get(j).type); //notify background of the explosion
					aliens.remove(j); 
					shots.remove(i);
					(new Sound("exp.wav")).start();
					break;
				}
			}
		}
	}

	void alienHitShip() { //check ship if touches alien
		// Each touching alien costs one life and is destroyed, so two aliens touching in one tick
		// cost two lives.
		for (int i = aliens.size()-1; i >= 0; i--) { 
			if (ship.touches(aliens.get(i))) {
				lives.count--;
				label.setText("Score: "+ship.score);
				exps.add(new Explode(ship.x-10, ship.y-10, "green", this));
				(new Sound("hit.wav")).start();
				aliens.remove(i);
				// At zero the timer stops and gameover is set, which also keeps the P key from
				// restarting it; newGame restarts it.
				if(lives.count == 0) {
					timer.stop();
					gameover = true;
					repaint();
				}
			}
		}
	}

	void shotHitShip() { //check ship if touched by aliens shot
		for (int i = alienShots.size()-1; i >= 0; i--) {
			if (ship.touches(alienShots.get(i))) {
				lives.count--;
				label.setText("Score: "+ship.score);
				exps.add(new Explode(ship.x-10, ship.y-10, "green", this));
				(new Sound("hit.wav")).start();
				alienShots.remove(i);
				if(lives.count == 0) {
					timer.stop();
					gameover = true;
					repaint();
				}
			}
		}
	}

	void shipTouchedBonus() { //check if ship touched bonus
		// Because of the break, at most one bonus is collected per tick.
		for (int i = bonuses.size()-1; i >= 0; i--) {
			if (ship.touches(bonuses.get(i))) {
				if(bonuses.get(i).type.equals("death")) {
					for (int j = aliens.size()-1; j >= 0; j--) { 
						exps.add(new Explode(aliens.get(j).x, aliens.get(j).y, aliens.get(j).type, this));
						ship.score += aliens.get(j).value; 
						aliens.remove(j); 
					}
					(new Sound("megaexp.wav")).start();
					label.setText("Score: "+ship.score);
				}
				if(bonuses.get(i).type.equals("speed")) {
					// Current aliens and spawn speeds are all divided by decrease; a blue spawn
					// speed of 1.3 becomes 0.8125 until slowDown multiplies it back.
					slowdown = true;
					for (Alien alien : aliens) {
						alien.spd /= decrease;
					}
					spdPink /= decrease;
					spdBlue /= decrease;
					spdRed /= decrease;
					spdPurple /= decrease;
					(new Sound("bonus.wav")).start();
				}
				if(bonuses.get(i).type.equals("points")) {
					// Awards 0 to 100 in steps of ten; a random value of 0.46 rounds to 5 and
					// gives 50.
					ship.score += Math.round(Math.random()*10)*10;
					(new Sound("bonus.wav")).start();
					label.setText("Score: "+ship.score);
				}
				if(bonuses.get(i).type.equals("live")) {
					(new Sound("live.wav")).start();
					lives.count++;
				}
				bonuses.remove(i);
				break;
			}
		}
	}

	/**
	 * Makes red aliens dodge. For each shot within 100 of a red alien, a copy of the shot is flown
	 * ahead; if it would come within 10, the alien is kicked 7 units at right angles to the line
	 * from its centre to the shot.
	 */
	void redAvoid() {
		for (int i = 0; i < shots.size(); i++) { //check all shots
			for (int j = 0; j < aliens.size(); j++) { //check all aliens
				if(shots.get(i).closeTo(100, aliens.get(j)) && aliens.get(j).type.equals("red")) { //if shot is close to a red alien
					double Y = shots.get(i).y - (aliens.get(j).y + aliens.get(j).img.getHeight(this)/2), //difference between shot and alien centre
							X = shots.get(i).x - (aliens.get(j).x + aliens.get(j).img.getWidth(this)/2);
					// The quarter turn makes the dodge perpendicular to the offset; for X = 50, Y
					// = 0 the angle is PI/2, giving dX 0 and dY 7.
					double uhel = Math.atan(Y/X) + Math.PI/2; //angle for alien
					Shot bod = new Shot(shots.get(i).x,shots.get(i).y,shots.get(i).dX,shots.get(i).dY,"green", this); //create shot for virtual move
					// The live shot's velocity is copied after construction so the copy moves
					// exactly like it.
					bod.dX = shots.get(i).dX;
					bod.dY = shots.get(i).dY;
					// The copy stops when close or off the board, so a shot that misses triggers
					// no dodge.
					while(!bod.closeTo(10, aliens.get(j)) && bod.x>0 && bod.x<size.width && bod.y>0 && bod.y<size.height) { //move virtual shot untill it is close to alien
						bod.move();
					}
					if(bod.closeTo(10, aliens.get(j))) { //if it is really that close
						aliens.get(j).dX = 7 * Math.cos(uhel); //change direction of alien by angle
						aliens.get(j).dY = 7 * Math.sin(uhel);
						// Together these branches flip the vector for every X below zero; X = -50,
						// Y = 0 gives dY = -7.
						if(X < 0 && Y <= 0) { //because atan returns different values for even and uneven quadrants we need to negate them for 2 and 3 quadrants
							aliens.get(j).dX *= (-1);
							aliens.get(j).dY *= (-1);
						}
						if(X < 0 && Y > 0) { //because atan returns different values for even and uneven quadrants we need to negate them for 2 and 3 quadrants
							aliens.get(j).dX *= (-1);
							aliens.get(j).dY *= (-1);
						}
						aliens.get(j).move();
					}
				}
			}
		}
	}

	/**
	 * Each held key accelerates the ship by spd per tick up to spdLimit, and a released key lets
	 * that component decay toward zero by spd per tick.
	 */
	void handleShip() { //moving player's ship
		if (ship.up) {
			if(ship.dY > -ship.spdLimit) {
				ship.dY -= ship.spd;
			}
		} 
		else if (ship.dY < 0) {
			ship.dY += ship.spd;		
		}
		if (ship.down) { 
			if(ship.dY < ship.spdLimit) {
				ship.dY += ship.spd;
			}
		} 
		else if (ship.dY > 0) {
			ship.dY -= ship.spd;		
		}
		if (ship.left) { 
			if(ship.dX > -ship.spdLimit) {
				ship.dX -= ship.spd;
			}
		} 
		else if (ship.dX < 0) {
			ship.dX += ship.spd;		
		}
		if (ship.right) { 
			if(ship.dX < ship.spdLimit) {
				ship.dX += ship.spd;
			}
		} 
		else if (ship.dX > 0) {
			ship.dX -= ship.spd;		
		}
		// Crossing an edge replaces the velocity with one unit pointing back inside, so the ship
		// bounces off the border.
		if (ship.x < 0) {
			ship.dX = 1;
		}
		if (ship.y < 0) {
			ship.dY = 1;
		}
		if (ship.x + ship.img.getWidth(this) >= size.width) {
			ship.dX = -1;
		}
		if (ship.y + ship.img.getHeight(this) >= size.height) {
			ship.dY = -1;
		}
	}

	void moveExps() {
		// A negative phase means the explosion has finished, so it is dropped instead of advanced.
		for (int i = exps.size()-1; i >= 0; i--) {
			if (exps.get(i).phase < 0) {
				exps.remove(i);
			} 
			else {
				exps.get(i).move();
			}
		}
	}

	void moveShots() {
		for (int i = shots.size()-1; i >= 0; i--) {
			if (shots.get(i).x < 0 || shots.get(i).x > size.width || shots.get(i).y < 0 || shots.get(i).y > size.height) {
				shots.remove(i);
			} 
			else {
				shots.get(i).move();
			}
		}
		for (int i = alienShots.size()-1; i >= 0; i--) {
			if (alienShots.get(i).x < 0 || alienShots.get(i).x > size.width || alienShots.get(i).y < 0 || alienShots.get(i).y > size.height) {
				alienShots.remove(i);
			} 
			else {
				alienShots.get(i).move();
			}
		}
	}

	void moveBonuses() {
		for (int i = bonuses.size()-1; i >= 0; i--) {
			if (bonuses.get(i).x < 0 || bonuses.get(i).x > size.width || bonuses.get(i).y < 0 || bonuses.get(i).y > size.height) {
				bonuses.remove(i);
			} 
			else {
				bonuses.get(i).move();
			}
		}	
	}

	void generateAliens() {
		counter++;
		// Each alien type is rolled independently, so a wave holds zero to four aliens.
		if (counter >= gSpeed) {
			if (Math.random() < 0.85) aliens.add(new Alien(size, ship, "pink", spdPink, this));
			if (Math.random() < 0.10) aliens.add(new Alien(size, ship, "red", spdRed, this));
			if (Math.random() < 0.60) aliens.add(new Alien(size, ship, "blue", spdBlue, this));
			if (Math.random() < 0.10) aliens.add(new Alien(size, ship, "purple", spdPurple, this));
			counter = 0;
		}
		// About once every 200 ticks on average, the interval shrinks by two, so waves speed up as
		// the game goes on.
		if (Math.random() < 0.005) gSpeed -= 2;
	}

	void generateAlienShots() {
		for (Alien alien : aliens) {
			// Fires only while the ship is outside the alien's area. The shot starts at the
			// alien's centre, aimed along the offset from the alien's position to the ship's
			// centre.
			if(Math.random() < alien.shooting && !alien.closeTo(alien.area, ship)) {
				alienShots.add(new Shot(alien.x+alien.img.getWidth(this)/2, alien.y+alien.img.getHeight(this)/2, ship.x+ship.img.getWidth(this)/2-alien.x, ship.y+ship.img.getHeight(this)/2-alien.y, alien.type, this));
				(new Sound("alienshot.wav")).start();
			}
		}
	}

	void generateBonuses() {
		if(Math.random() < 0.001) bonuses.add(new Bonus(size, ship, "points", this)); //score
		if(Math.random() < 0.00025) bonuses.add(new Bonus(size, ship, "death", this));
		if(Math.random() < 0.0002) bonuses.add(new Bonus(size, ship, "live", this));
		// Needs an empty bonus list and no running slowdown, so at most one speed bonus exists at
		// a time.
		if(Math.random() < 0.0005 && !slowdown && bonuses.isEmpty()) bonuses.add(new Bonus(size, ship, "speed", this));
	}

	void slowDown() {
		if(slowdown) {
			// When the count runs out, every alien and spawn speed is multiplied back and the
			// count is reloaded with 200.
			if(slowcount > 0) {
				slowcount--;
			}
			else {
				slowcount = 200;
				for (Alien alien : aliens) {
					alien.spd *= decrease;
				}
				slowdown = false;
				spdPink *= decrease;
				spdBlue *= decrease;
				spdRed *= decrease;
				spdPurple *= decrease;
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Steering, ship movement and shots run even while paused, keeping the ship flyable on the
		// start screen. Collisions are checked after the ship and shots move but before aliens do.
		handleShip();
		ship.move();
		moveShots();
		if(!paused) {
			shotHitAlien();
			redAvoid();
			alienHitShip();
			shotHitShip();
			shipTouchedBonus();
			bg.move();
			for(Alien alien : aliens) {
				alien.moveTo(ship.x, ship.y);
			}
			moveExps();
			moveBonuses();
			generateAliens();
			generateAlienShots();
			generateBonuses();
			slowDown();
		}
		repaint();
	}
	
	/**
	 * Aims from the ship's centre at the pointer, with the offset truncated to whole pixels.
	 */
	Shot shoot() {
		// The pointer is read from the screen, so the shot aims at it even when it is off the board
		// (over the menu or the score label), where getMousePosition would return null.
		Point mouse = MouseInfo.getPointerInfo().getLocation();
		SwingUtilities.convertPointFromScreen(mouse, this);
		int dirX = (int)(mouse.x - (ship.x+ship.img.getWidth(this)/2));
		int dirY = (int)(mouse.y - (ship.y+ship.img.getHeight(this)/2));
		(new Sound("shot.wav")).start();
		return new Shot(ship.x+ship.img.getWidth(this)/2, ship.y+ship.img.getHeight(this)/2, dirX, dirY, "green", this);
	}
	
	/**
	 * Blocks until every shared sprite has loaded, so getWidth and getHeight return real sizes
	 * when constructors such as Bonus place sprites.
	 */
	void initializeAll() {
		MediaTracker mt = new MediaTracker(this);
		int id = 0;
		
		// Each background colour gets a block of IDs as long as blueImgs, in the order pink, blue,
		// purple, red; with four frames, red uses 12 to 15.
		for(int i = 0; i<Background.blueImgs.length; i++) {
			mt.addImage(Background.pinkImgs[i],id);
			mt.addImage(Background.blueImgs[i],id+Background.blueImgs.length);
			mt.addImage(Background.purpleImgs[i],id+2*Background.purpleImgs.length);
			mt.addImage(Background.redImgs[i],id+3*Background.redImgs.length);
			id++;
		}
		// Explosion frames take five more blocks, ending with green.
		id = 4*Background.blueImgs.length;
		for(int i = 0; i<Explode.blueImgs.length; i++, id++) {
			mt.addImage(Explode.pinkImgs[i], id);
			mt.addImage(Explode.blueImgs[i], id+Explode.blueImgs.length);
			mt.addImage(Explode.purpleImgs[i], id+2*Explode.purpleImgs.length);
			mt.addImage(Explode.redImgs[i], id+3*Explode.redImgs.length);
			mt.addImage(Explode.greenImgs[i], id+4*Explode.greenImgs.length);
		}
		id = 5*Explode.blueImgs.length + 4*Background.blueImgs.length;
		mt.addImage(Bonus.deathImg, id);
		id++;
		mt.addImage(Bonus.pointsImg, id);
		id++;
		mt.addImage(Bonus.speedImg, id);
		id++;
		mt.addImage(Bonus.liveImg, id);
		id++;
		mt.addImage(Alien.pinkImg, id);
		id++;
		mt.addImage(Alien.blueImg, id);
		id++;
		mt.addImage(Alien.purpleImg, id);
		id++;
		mt.addImage(Alien.redImg, id);
		id++;
		try {
			mt.waitForAll();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves paused as it was, and replaces only the ship and the noise background.
	 */
	public void newGame(int speed, int lives) {
		ship = new Ship(size.getWidth()/2, size.getHeight()/2, "ship.png", this);
		bg = new Background("bg0pink.png", this);
		this.lives.count = lives;
		gSpeed = speed;
		label.setText("Score: "+ship.score);
		gameover = false;
		shots.clear();
		alienShots.clear();
		aliens.clear();
		exps.clear();
		bonuses.clear();
		counter = 0;
		slowdown = false;
		spdPink = 1; spdBlue = 1.3; spdRed = 0.9; spdPurple = 1.5;
		decrease = 1.6;
		shotAllow = 0;
		timer.restart();
	}
	
	/**
	 * As a field initializer it exists before the constructor body calls newGame.
	 */
	Timer timer = new Timer(10, this);

	/**
	 * Starts with wave interval 150 and zero lives, paused on the start screen.
	 */
	public Board(Dimension size, JLabel scoreLabel) {
		label = scoreLabel;
		this.size = size;
		setBackground(Color.BLACK);
		bg0 = new Background("wars.jpg", this);
		bg1 = new Background("space.jpg", this);
		go = new Gameover(size.height, size.width, this);
		lives = new Lives(this);
		initializeAll();
		newGame(150, 0);
		timer.start();
		
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent keyEvent) {
				switch (keyEvent.getKeyCode()) {
				case KeyEvent.VK_UP:
				case KeyEvent.VK_W: ship.up = false; break;
				case KeyEvent.VK_DOWN:
				case KeyEvent.VK_S: ship.down = false; break;
				case KeyEvent.VK_LEFT:
				case KeyEvent.VK_A: ship.left = false; break;
				case KeyEvent.VK_RIGHT:
				case KeyEvent.VK_D: ship.right = false; break;
				case KeyEvent.VK_SPACE: shotAllow = 0; break;
				}
			}
			@Override
			public void keyPressed(KeyEvent keyEvent) {
				switch (keyEvent.getKeyCode()) {
				case KeyEvent.VK_UP: 
				case KeyEvent.VK_W: ship.up = true; break;
				case KeyEvent.VK_DOWN:
				case KeyEvent.VK_S: ship.down = true; break;
				case KeyEvent.VK_LEFT:
				case KeyEvent.VK_A: ship.left = true; break;
				case KeyEvent.VK_RIGHT:
				case KeyEvent.VK_D: ship.right = true; break;
				// Key repeat resends keyPressed while space is held, but only the first press
				// after a release sees shotAllow at 0, so holding fires once.
				case KeyEvent.VK_SPACE:
					if(shotAllow == 0  && timer.isRunning()) {
						shots.add(shoot());
					}
					shotAllow++;
					break;
				case KeyEvent.VK_P:
					// On the start screen, where the timer runs but paused is set, neither branch
					// applies.
					if(timer.isRunning() && !paused) {
						timer.stop();
						paused = true;
					} else if(!timer.isRunning() && !gameover) {
						timer.restart();
						paused = false;
					}
					break;
				}
			}
		});
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A click fires whenever the timer runs, with no hold limit.
				if(timer.isRunning()) shots.add(shoot());
			}
		});
	}
	
	int shotAllow = 0;

}
