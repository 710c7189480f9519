package cz.evlevel.fit.stud.xvanek26;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays the named WAV from the classpath root in its own thread; without an audio device the
 * error is printed and the game goes on.
 */
public class Sound extends Thread {
	String name;

	public Sound(String name) {
		this.name = name;
	}

	@Override
	public void run() {
		// The file is looked up from the classpath root. A missing file or no audio device ends in
		// the catch block.
		try (AudioInputStream in = AudioSystem.getAudioInputStream(Sound.class.getClassLoader().getResource(name));
				SourceDataLine line = AudioSystem.getSourceDataLine(in.getFormat())) {
			line.open(in.getFormat());
			line.start();
			byte[] buf = new byte[4096];
			// The loop stops at end of stream, where read returns -1.
			for (int n; (n = in.read(buf)) > 0;) {
				line.write(buf, 0, n);
			}
			// drain waits for the buffered audio to finish playing before the line is closed.
			line.drain();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
