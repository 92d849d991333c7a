/*
 * Drives the main frame the way its menus and panels do. Each test starts from a frame set to
 * house setting 0 and map type 0, with birth and target dates set and a recalculation done.
 * Results are read back from StCtrl and the panels that take them from it. Tests that overwrite
 * Cfg.Env or StarFont.TTF call Work_Folder.Prepare in a finally block, so the shipped files are
 * back before the next test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** The jobs the trial's own menus and panels drive on the main frame. */
public class TestFrameTest {
	TestFrame f;

	@Before
	public void setUp() throws Exception {
		f = Chart_Fixture.Frame();
		f.Cfg_Dialog.Val_cbHouse = 0;
		f.Update_Parameter();
		f.Map_Type = 0;
		Chart_Fixture.Set_Birth_And_Target(f);
		// A repeated call with the same input leaves the chart as it is, as
		// unchangedInputIsNotRecalculated shows, so setUp and the tests must change a field before
		// calling again.
		f.datepanel_value_change(17);
		f.Change_Time_Setting();
	}

	@Test
	public void natalChartFillsEveryPanel() {
		assertEquals(83.75, f.StCtrl.Star[0].longitude / 100.0, 0.02);
		assertEquals(f.StCtrl.Star[0].longitude, f.star_graph_panel.Star[0].longitude);
		assertEquals(154.87, f.StCtrl.House[0].longitude / 100.0, 0.1);
		// 10 bodies and 12 houses, the strengths, the Arabic points
		assertEquals(22, f.star_ten_panel.listModel.getSize());
		assertTrue(f.star_strength_panel.listModel.getSize() > 0);
		assertTrue(f.star_ala_panel.listModel.getSize() > 0);
		// The background is filled first, so the check below measures only what the panel paints.
		BufferedImage img = new BufferedImage(750, 750, BufferedImage.TYPE_INT_RGB);
		img.getGraphics().fillRect(0, 0, 750, 750);
		f.star_graph_panel.paint(img.getGraphics());
		assertTrue(Chart_Fixture.Inked(img) > 1000);
	}

	@Test
	public void unchangedInputIsNotRecalculated() {
		// A value no chart would produce, so a recalculation would overwrite it and show up.
		f.StCtrl.Star[0].longitude = 1;
		f.datepanel_value_change(17);
		assertEquals(1, f.StCtrl.Star[0].longitude);
		f.datepanel.minute = 31;
		f.datepanel_value_change(105);
		assertEquals(83.75, f.StCtrl.Star[0].longitude / 100.0, 0.02);
	}

	@Test
	public void sexChoiceReachesTheChart() {
		f.cb_SexType.setSelectedIndex(1);
		assertEquals(1, f.Val_cb_SexType);
		assertEquals(1, f.star_ala_panel.Val_cb_SexType);
		// The sex choice is part of check_repeat_string, so changing it alone is enough to make
		// the next call recalculate.
		assertTrue(f.check_repeat_string.endsWith(",1"));
		f.cb_SexType.setSelectedIndex(0);
		assertEquals(0, f.Val_cb_SexType);
	}

	@Test
	public void wholeSignSettingMovesTheCuspsToTheSigns() {
		f.Cfg_Dialog.Val_cbHouse = 2;
		f.Update_Parameter();
		f.Change_Time_Setting();
		// 15000 is 150 degrees, the start of the sign holding the Ascendant at 154.87.
		assertEquals(15000, f.StCtrl.House[0].longitude);
		assertEquals(154.87, f.StCtrl.Whole_Sign_ASC / 100.0, 0.1);
	}

	@Test
	public void settingsFromAnOlderFileShowInTheDialog() throws Exception {
		Path cfg = Paths.get("Cfg.Env");
		String[] fields = new String(Files.readAllBytes(cfg), "UTF-8").split(",");
		// The shipped file is comma-separated, and field 2 carries the house setting the dialog
		// shows.
		fields[2] = "2";
		// written before the fields from "[11]" on were added
		Files.write(cfg, String.join(",", Arrays.copyOf(fields, 143)).getBytes("UTF-8"));
		try {
			f.Cfg_Dialog.Load_Value();
			assertEquals(2, f.Cfg_Dialog.Val_cbHouse);
			assertEquals(2, f.Cfg_Dialog.cbHouse.getSelectedIndex());
		} finally {
			// Puts the shipped Cfg.Env back and reloads it, so later tests see the default
			// settings.
			Work_Folder.Prepare();
			f.Cfg_Dialog.Load_Value();
		}
	}

	@Test
	public void positionListKeepsEachNameWithItsRecord() {
		PositionCalculate p = new PositionCalculate(null, "位置");
		// Entries are written to Position.Test, which leaves the shipped Position.Info untouched.
		p.Param_FileName = "Position.Test";
		p.cbPosition.setSelectedItem("東京");
		p.cbLongDegree.setSelectedIndex(139);
		p.jb_New.doClick();
		// 刪除 right after 新增, and then the first of two entries while it is selected
		p.jb_Delete.doClick();
		// Deleting right after adding removes Tokyo and leaves Taipei at the head.
		assertEquals("台北,121,30,E,25,3,N,8,480", p.cbPosition_Long.getItemAt(0));
		p.cbPosition.setSelectedItem("東京");
		p.cbLongDegree.setSelectedIndex(139);
		p.jb_New.doClick();
		// This time Taipei is selected, so Taipei is the one removed, and the name and record
		// lists must shrink together.
		p.cbPosition.setSelectedIndex(0);
		p.jb_Delete.doClick();
		assertEquals(1, p.cbPosition_Long.getItemCount());
		assertEquals("東京", p.cbPosition.getItemAt(0));
		assertTrue(p.cbPosition_Long.getItemAt(0).toString().startsWith("東京,139,"));
	}

	@Test
	public void transitComparesTheTargetSkyWithTheNatalChart() {
		f.Map_Type = 2;
		f.datepanel_value_change(22);
		// 2020-06-15 10:30 at UTC+8: the Sun at 84.47 (Meeus, ch. 25)
		assertEquals(84.47, f.StCtrl.Progression_Star[0].longitude / 100.0, 0.02);
		// The transit Sun at 84.47 and the natal Sun at 83.75 are 0.72 degrees apart, inside the
		// orb.
		assertEquals(2, f.Progression_obli_panel.Map_Type);
		// a conjunction of the transit Sun with the natal Sun, within the transit orb of 1 degree
		assertEquals(0, f.Progression_obli_panel.CmpObli[0][0]);
	}

	@Test
	public void electionRecordIsCalculatedOnItsDateChange() {
		f.Map_Type = 7;
		f.datepanel.month = 12;
		f.datepanel_value_change(102);
		// A December date puts the Sun near 263 degrees. The wide 1-degree tolerance allows for
		// the day the date panel holds.
		assertEquals(263.0, f.StCtrl.Star[0].longitude / 100.0, 1.0);
		assertEquals(f.StCtrl.Star[0].longitude, f.star_Election_panel.Star[0].longitude);
		assertEquals("時　日　月　年", f.EightWords_panel.listModel.get(0));
		BufferedImage img = new BufferedImage(750, 750, BufferedImage.TYPE_INT_RGB);
		img.getGraphics().fillRect(0, 0, 750, 750);
		f.star_Election_panel.paint(img.getGraphics());
		assertTrue(Chart_Fixture.Inked(img) > 1000);
		// the same settings give the same life house again
		int life_house = f.star_Election_panel.Life_House_Zhi_Order;
		// Recomputing from unchanged settings must not move the life house.
		f.star_Election_panel.Calculate_Life_House();
		assertEquals(life_house, f.star_Election_panel.Life_House_Zhi_Order);
	}

	@Test
	public void horizonAzimuthKeepsItsQuadrant() {
		ElectionTenStar e = f.Election_ten_panel;
		// declination 60, hour angle 330 (two hours east), seen from 25N: north-east, 22.55
		double altitude = e.Get_Horizon_Altitude(25, 60, 330);
		// An hour angle of 330 is 30 degrees, or two hours, east of the meridian. The two cases
		// sit on either side of due east, so an azimuth folded into one quadrant fails one of
		// them.
		assertEquals(22.55, e.Get_Phase_Check_Horizon_Azimuth(altitude, 25, 60, 330), 0.01);
		// declination -16.716, hour angle 310.201: south-east, 125.5
		altitude = e.Get_Horizon_Altitude(25, -16.716, 310.201);
		assertEquals(125.5, e.Get_Phase_Check_Horizon_Azimuth(altitude, 25, -16.716, 310.201), 0.1);
	}

	@Test
	public void chartIsDrawnWhenTheGlyphFontCannotBeRead() throws Exception {
		// The bytes are not a font, so StarCanvas has to fall back and still draw.
		Files.write(Paths.get("StarFont.TTF"), "not a font".getBytes());
		StarCanvas map;
		try {
			map = new StarCanvas();
		} finally {
			Work_Folder.Prepare();
		}
		map.setSize(750, 750);
		map.Unit_Test_Mode = 1;
		map.star_ala_panel = f.star_ala_panel;
		map.Unit_Test();
		BufferedImage img = new BufferedImage(750, 750, BufferedImage.TYPE_INT_RGB);
		img.getGraphics().fillRect(0, 0, 750, 750);
		map.paint(img.getGraphics());
		assertTrue(Chart_Fixture.Inked(img) > 1000);
	}

	@Test
	public void printPagesDrawTheCurrentChart() throws Exception {
		for (int type : new int[] { 0, 2, 7 }) {
			f.Map_Type = type;
			f.datepanel_value_change(17);
			f.star_printer.Map_Type = type;
			Book book = f.star_printer.Set_Pages(new PageFormat());
			// The election type prints on a single page, while the other two types take two pages.
			assertEquals(type == 7 ? 1 : 2, book.getNumberOfPages());
			for (int i = 0; i < book.getNumberOfPages(); i++) {
				// Every page is printed into a 612 by 792 image and must come out inked.
				BufferedImage img = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
				img.getGraphics().fillRect(0, 0, 612, 792);
				book.getPrintable(i).print(img.getGraphics(), book.getPageFormat(i), i);
				assertTrue("page " + i + " of map type " + type, Chart_Fixture.Inked(img) > 1000);
			}
		}
	}
}
