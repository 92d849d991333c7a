/*
 * Starts the program once through TestStar in a prepared working folder and drives its menus as a
 * user would. A modal dialog blocks the test that opens it, so Choose and Answer first start a
 * watcher thread that waits for the dialog to show and then acts on it on the event thread. All
 * tests share the one started program, so each test sets the fields it checks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BiConsumer;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start as StarExecute's second thread runs it, in a working folder whose Key.Id holds no
 * key, and the 檔案 jobs of its menus.
 */
public class StartTest {
	static TestStar star;

	@BeforeClass
	public static void start() throws Exception {
		Work_Folder.Prepare();
		star = new TestStar();
	}

	/** Answers the next file chooser that opens, as a user picking the file would. */
	static void Choose(File file) {
		Answer(JFileChooser.class, (w, chooser) -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Hands the next showing window that holds a T, and that T, to act on the event thread. */
	static <T> void Answer(Class<T> type, BiConsumer<Window, T> act) {
		new Thread(() -> {
			// Polls up to 200 times, 50 ms apart, so the watcher gives up after about ten seconds.
			for (int n = 0; n < 200; n++) {
				for (Window w : Window.getWindows()) {
					// Only showing windows count, so a hidden window left from earlier is passed
					// over.
					T found = w.isShowing() ? Find(type, w) : null;
					if (found != null) {
						// The component is touched only on the event thread, and the watcher
						// returns after its first match, so it answers exactly one window.
						SwingUtilities.invokeLater(() -> act.accept(w, found));
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		}).start();
	}

	static <T> T Find(Class<T> type, Container c) {
		// Depth-first: the first match in component order is returned, and each child's subtree is
		// searched before its later siblings.
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				return type.cast(k);
			if (k instanceof Container && Find(type, (Container) k) != null)
				return Find(type, (Container) k);
		}
		return null;
	}

	@Test
	public void licenceCheckRefusesAKeyFileWithoutKey() {
		// Serial_Id_String and SeSt are static, so they stay set for the tests that run later.
		StarExecute.Serial_Id_String = "no key";
		StarExecute.SeSt = star;
		assertEquals(-5, new StarExecute(100).KeyVerify());
	}

	@Test
	public void startShowsTheNatalChartAndTheMenus() {
		assertTrue(star.frame.isShowing());
		assertEquals(0, star.frame.Map_Type);
		JMenu about = star.menuBar.getMenu(star.menuBar.getMenuCount() - 1);
		assertEquals("關於本軟體", about.getItem(0).getText());
		assertEquals("軟體使用同意書", about.getItem(1).getText());
	}

	@Test
	public void savedRecordOpensAgainWithItsNameAndPlace() throws Exception {
		Chart_Fixture.Set(star.frame.datepanel, 1990, 6, 15, 10, 30);
		star.frame.User_Name = "王小明";
		star.frame.datepanel.Position = "台中";
		star.frame.Val_cb_SexType = 1;
		File file = new File("records", "person.sest");
		// Removing any earlier file makes the exists check prove that this save wrote it.
		file.delete();
		Choose(file);
		star.Menu_Save();
		assertTrue(file.exists());

		// Menu_New resets the name to 命造, so the values read back below must come from the file.
		star.Menu_New();
		assertEquals("命造", star.frame.User_Name);
		Choose(file);
		star.Menu_Open();
		assertEquals("王小明", star.frame.User_Name);
		assertEquals("台中", star.frame.datepanel.Position);
		assertEquals(1990, star.frame.datepanel.year);
		assertEquals(1, star.frame.Val_cb_SexType);
		// The Sun's longitude is recomputed from the loaded date, about 83.75 degrees for this
		// birth.
		assertEquals(83.75, star.frame.StCtrl.Star[0].longitude / 100.0, 0.02);
	}

	@Test
	public void savingWhereNoFileCanBeMadeIsReported() throws Exception {
		String[] message = new String[1];
		Answer(JOptionPane.class, (w, pane) -> {
			message[0] = pane.getMessage().toString();
			// Disposing the message window lets Menu_Save return so the assertion can run;
			// message[0] carries the text out of the lambda.
			w.dispose();
		});
		Choose(new File("no-such-folder", "person.sest"));
		star.Menu_Save();
		assertTrue(message[0], message[0].startsWith("開啟檔案"));
	}

	@Test
	public void openingAnElectionRecordShowsTheElectionChart() throws Exception {
		File file = new File("records", "election.sest");
		Files.write(file.toPath(), "Date_Time_Location%1990%12%15%10%30%0%121.30%E%25.3%N%8%0%擇日%台北%480%7%".getBytes("UTF-8"));
		Choose(file);
		star.Menu_Open();
		// The map type restored from the record's last field is 7, and the Sun for a mid-December
		// date lies near 263 degrees.
		assertEquals(7, star.frame.Map_Type);
		assertTrue(star.frame.star_Election_panel.isVisible());
		assertEquals(263.0, star.frame.StCtrl.Star[0].longitude / 100.0, 1.0);
		assertEquals("時　日　月　年", star.frame.EightWords_panel.listModel.get(0));
	}

	@Test
	public void newPersonTakesTheDialogsEntries() {
		Chart_Fixture.Set(star.frame.NewPerson_Dialog.datepanel, 1985, 3, 10, 20, 0);
		star.frame.NewPerson_Dialog.PersonName.setText("李四");
		star.frame.NewPerson_Dialog.PersonLocation.setText("高雄");
		// 確定 pressed from the keyboard fires no mouse click
		star.frame.NewPerson_Dialog.jb_Set.doClick();
		assertEquals(5, star.frame.NewPerson_Dialog.Dialog_Exit_State);
		// L_Menu_New applies the entries the dialog kept after 確定 and returns the frame to
		// Map_Type 0.
		star.L_Menu_New();
		assertEquals("李四", star.frame.User_Name);
		assertEquals("高雄", star.frame.datepanel.Position);
		assertEquals(1985, star.frame.datepanel.year);
		assertEquals(0, star.frame.Map_Type);
	}
}
