import java.awt.Frame;

import javax.swing.JDialog;

/**
 * 計算 Almubtazz. Its menu item is disabled in this trial build.
 */
public class AlmubtazzCalculate extends JDialog {

	AlmubtazzCalculate(Frame parent, String title) {
		// Modal: while the dialog shows, input to the parent frame is blocked.
		super(parent, title, true);
	}
}
