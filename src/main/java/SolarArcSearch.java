import java.awt.Font;
import java.awt.Frame;
import java.io.File;

import javax.swing.JDialog;

/**
 * 搜尋 Solar Arc 指定交角. Its menu item is disabled in this trial build; the dialog holds the
 * orbs from the settings and the result list that printing reads.
 */
public class SolarArcSearch extends JDialog {
	public int[] SA_Obli_Orb = new int[9];
	Font StarFont;
	int Display_Line_Count = 0;
	/**
	 * Fixed room for 126 result lines.
	 */
	String[] Search_Line_Storage = new String[126];
	int Now_Printing = 0; // 1 時列印搜尋列表

	String Convert_SolarArcSearch_String(String line) {
		return line;
	}

	SolarArcSearch(Frame parent, String title) {
		super(parent, title, true);
		try {
			// Read from the working folder. Any failure falls back to 12-point serif so the dialog
			// still opens. A created font has size 1 until deriveFont is used.
			StarFont = Font.createFont(Font.TRUETYPE_FONT, new File("StarFont.TTF"));
		} catch (Exception e) {
			System.out.println("Load Font error");
			StarFont = new Font(Font.SERIF, Font.PLAIN, 12);
		}
	}
}
