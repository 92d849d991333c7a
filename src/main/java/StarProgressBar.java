import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * The start-up progress bar, drawn in the component's top-left corner, where the small start-up
 * frame shows it.
 */
public class StarProgressBar extends JComponent {
	int Progress = 0; // 0..100
	int Bar_Width = 180;
	int Bar_Height = 12;

	StarProgressBar() {
	}

	/**
	 * No clamping happens here: callers keep to 0..100, or the fill runs past the frame.
	 */
	void SetProgress(int percent) {
		Progress = percent;
		repaint();
	}

	public void paintComponent(Graphics g) {
		g.setColor(Color.blue);
		// The fill scales with Progress: 50 gives 90 of 180 pixels.
		g.fillRect(2, 2, Bar_Width * Progress / 100, Bar_Height);
		g.setColor(Color.black);
		g.drawRect(2, 2, Bar_Width, Bar_Height);
	}
}
