/*
 * Runs each chart mode on the shared test frame, with birth on 1990-06-15 and target on
 * 2020-06-15, and checks the positions the mode gives. Every test sets Map_Type, calls the mode's
 * method directly, then reads StCtrl or the mode's panel. The frame is built once and shared, so
 * setUp resets both date panels before each test, but any other state a test leaves behind stays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

/**
 * The modes this trial keeps behind disabled menu items, each run as its menu would: set
 * frame.Map_Type, the layout's second date panel, and call the method.
 */
public class ModesTest {
	TestFrame f;

	@Before
	public void setUp() throws Exception {
		f = Chart_Fixture.Frame();
		Chart_Fixture.Set_Birth_And_Target(f);
	}

	@Test
	public void solarArcMovesEveryBodyByTheProgressedSunsArc() {
		f.Map_Type = 1;
		f.SolarArc_SetDateTimeLocationHouse();
		double arc = Chart_Fixture.Arc(f.StCtrl.Star[0].longitude, f.StCtrl.Progression_Star[0].longitude);
		// The arc is measured forward from the natal Sun to the progressed Sun; thirty years give
		// about 29.5 degrees, to within one degree.
		assertEquals(29.5, arc, 1.0);
		// The Moon must move by the same arc to within 0.01 degree, since a solar arc moves every
		// body alike.
		assertEquals(arc, Chart_Fixture.Arc(f.StCtrl.Star[1].longitude, f.StCtrl.Progression_Star[1].longitude), 0.01);
		assertEquals(1, f.Progression_obli_panel.Map_Type);
	}

	@Test
	public void secondaryProgressionSunMovesAboutADegreeAYear() {
		f.Map_Type = 3;
		f.Secondary_Progression_SetDateTimeLocationHouse();
		double arc = Chart_Fixture.Arc(f.StCtrl.Star[0].longitude, f.StCtrl.Progression_Star[0].longitude);
		// Thirty days of solar motion after a June birth give about 28.7 degrees.
		assertEquals(28.7, arc, 1.0);
	}

	@Test
	public void solarReturnSunComesBackToTheNatalSun() {
		f.Map_Type = 5;
		f.SolarReturn_SetDateTimeLocationHouse();
		// The forward arc may land just under 360, and the modulo folds such a value toward zero,
		// e.g. 359.93 gives 0.03; an arc near 0 stays as it is.
		assertEquals(0, Chart_Fixture.Arc(f.StCtrl.Star[0].longitude, f.StCtrl.Progression_Star[0].longitude) % 359.9, 0.05);
		assertEquals(2020, f.SolarReturn_Cal.StCtrl_Calr05.get(Calendar.YEAR));
	}

	@Test
	public void solarReturnDoubleChartFillsBothCharts() {
		f.Map_Type = 6;
		f.SolarDouble_SetDateTimeLocationHouse();
		assertEquals(f.StCtrl.Star[0].longitude, f.star_double_panel01.Star[0].longitude);
		assertEquals(0, Chart_Fixture.Arc(f.star_double_panel01.Star[0].longitude, f.star_double_panel02.Star[0].longitude) % 359.9, 0.05);
	}

	@Test
	public void profectionListsTheYearsHouse() {
		f.Profection_SetDateTimeLocationHouse();
		assertTrue(f.star_Profection_panel.listModel.getSize() > 0);
		// From 2020-01-31 one month ends on 02-29 and the next on 03-31, not on 03-29.
		Chart_Fixture.Set(f.datepanel, 1990, 1, 31, 10, 30);
		Chart_Fixture.Set(f.Progression_datepanel, 2020, 3, 30, 10, 30);
		f.Profection_SetDateTimeLocationHouse();
		// Thirty full years give year house 7, and because only one month has ended by 03-30, the
		// month house is 8.
		assertEquals(7, f.star_Profection_panel.Year_Profection_House);
		assertEquals(8, f.star_Profection_panel.Month_Profection_House);
	}

	@Test
	public void twoPersonChartTakesOneRecordInsideAndTheOtherOutside() {
		f.TwoPersonSelect_Dialog.FileContent_01 = "Date_Time_Location%1990%6%15%10%30%0%121.30%E%25.3%N%8%0%甲%台北%480%0%";
		f.TwoPersonSelect_Dialog.FileContent_02 = "Date_Time_Location%1985%3%10%20%0%0%58.22%W%34.36%S%-3%1%乙%Buenos Aires%-180%0%";
		f.Map_Type = 9;
		f.TwoPersonSelect_Update_DatePanel();
		f.TwoPersonSelect_SetDateTimeLocationHouse();
		// Inner: record 2 (Sun 350.32); outer: record 1 (Sun 83.75).
		assertEquals(350.32, f.StCtrl.Star[0].longitude / 100.0, 0.02);
		assertEquals(83.75, f.StCtrl.Progression_Star[0].longitude / 100.0, 0.02);
		assertEquals(9, f.TwoPerson_obli_panel.Map_Type);
	}

	@Test
	public void farDarFirstPeriodFollowsDayOrNightBirth() {
		f.Map_Type = 0;
		f.datepanel_value_change(17);
		f.FarDar_Dialog.FarDar_Calc();
		f.FarDar_Dialog.Display_FarDar();
		// A 10:30 birth is a day birth, so the Sun leads the third row; the 23:30 birth below
		// switches to the night order, led by the Moon.
		assertEquals(1, f.FarDar_Dialog.isMorning);
		assertTrue(f.FarDar_Dialog.listModel.get(2).toString().startsWith("日"));

		Chart_Fixture.Set(f.datepanel, 1990, 6, 15, 23, 30);
		f.datepanel_value_change(17);
		f.FarDar_Dialog.FarDar_Calc();
		f.FarDar_Dialog.Display_FarDar();
		assertEquals(0, f.FarDar_Dialog.isMorning);
		assertTrue(f.FarDar_Dialog.listModel.get(2).toString().startsWith("月"));
		// 確定 pressed from the keyboard fires no mouse click
		f.FarDar_Dialog.jb_Set.doClick();
		assertEquals(5, f.FarDar_Dialog.Dialog_Exit_State);
	}

	@Test
	public void springPointSunIsAtZeroDegrees() {
		f.SpringPoint_Dialog.SpringPoint_Calc();
		int sun = f.SpringPoint_Dialog.Get_Solar_Position(f.SpringPoint_Dialog.cal02);
		// min(sun, 36000 - sun) measures the distance from 0 on either side, so 35998 counts as
		// 0.02 degree.
		assertEquals(0, Math.min(sun, 36000 - sun) / 100.0, 0.05);
	}
}
