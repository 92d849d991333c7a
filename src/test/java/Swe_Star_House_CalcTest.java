/*
 * Checks that Swe_Star_House_Calc.Get_Star_House_m_Position fills location_long with longitudes in
 * hundredths of a degree. Index 0 is held to the Sun, 13 to the Ascendant and 22 to the MC, and
 * the values must agree with SunLoc and the whole-sign fields. The arguments are the local date
 * and time, longitude and latitude with their hemisphere letters, the zone offset in minutes (480
 * for UTC+8) and a house setting.
 */
import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/**
 * Chart positions against values worked out independently with the low-precision formulas of
 * Meeus, Astronomical Algorithms (Sun ch. 25, Moon ch. 47 main terms, sidereal time ch. 12).
 */
public class Swe_Star_House_CalcTest {

	/**
	 * Positions are whole hundredths, so 8375 becomes 83.75 degrees.
	 */
	static double deg(int hundredths) {
		return hundredths / 100.0;
	}

	static void assertAngle(double expected, double actual, double tolerance) {
		// Reduces the difference to -180..180 before taking its size, so 359.9 against 0.1 gives
		// 0.2, not 359.8. With a negative difference, -359.8 % 360 + 540 = 180.2, then % 360 - 180
		// = 0.2.
		double d = Math.abs(((actual - expected) % 360 + 540) % 360 - 180);
		assertEquals("angle " + actual + " against " + expected, 0, d, tolerance);
	}

	@Test
	public void natalChartForTaipei() {
		Swe_Star_House_Calc swt = new Swe_Star_House_Calc();
		swt.Get_Star_House_m_Position(1990, 6, 15, 10, 30, 0, 121, 30, "E", 25, 3, "N", 480, 0);
		assertAngle(83.754, deg(swt.location_long[0]), 0.02);
		assertAngle(339.96, deg(swt.location_long[1]), 0.5);
		assertAngle(154.87, deg(swt.location_long[13]), 0.1);
		assertAngle(64.11, deg(swt.location_long[22]), 0.1);
		assertEquals(swt.location_long[13], swt.Whole_Sign_ASC);
		assertEquals(swt.location_long[22], swt.Whole_Sign_MC);
		// Index 27 must lie exactly opposite index 11.
		assertAngle(deg(swt.location_long[11]) + 180, deg(swt.location_long[27]), 0.02);
		assertEquals(swt.out_x0[0], deg(swt.location_long[0]), 0.01);

		SunLoc sun = new SunLoc();
		sun.Set_m_Data(121, 30, "E", 25, 3, "N", 480);
		Calendar c = Calendar.getInstance();
		sun.Set_Time(c, 1990, 6, 15, 10, 30, 0);
		assertEquals(sun.Get_m_Solar(c), swt.location_long[0]);
	}

	@Test
	public void westSouthPlaceWithNegativeZone() {
		Swe_Star_House_Calc swt = new Swe_Star_House_Calc();
		// Buenos Aires, 20:00 at UTC-3 is 23:00 UT.
		swt.Get_Star_House_m_Position(1985, 3, 10, 20, 0, 0, 58, 22, "W", 34, 36, "S", -180, 0);
		assertAngle(350.32, deg(swt.location_long[0]), 0.02);
		assertAngle(224.06, deg(swt.location_long[1]), 0.5);
		assertAngle(188.06, deg(swt.location_long[13]), 0.1);
		assertAngle(94.77, deg(swt.location_long[22]), 0.1);
	}

	@Test
	public void marsRetrogradeAtItsOpposition() {
		Swe_Star_House_Calc swt = new Swe_Star_House_Calc();
		swt.Get_Star_House_m_Position(2003, 8, 28, 12, 0, 0, 121, 30, "E", 25, 3, "N", 480, 0);
		// location_reverse is 1 for a body moving backward, and the Sun never does.
		assertEquals(1, swt.location_reverse[4]);
		assertEquals(0, swt.location_reverse[0]);
		// At opposition Mars sits opposite the Sun, within 2 degrees.
		assertAngle(deg(swt.location_long[0]) + 180, deg(swt.location_long[4]), 2);
	}

	@Test
	public void wholeSignCuspsStartAtTheAscendantsSign() {
		Swe_Star_House_Calc swt = new Swe_Star_House_Calc();
		// With house setting 2 the cusps become whole signs.
		swt.Get_Star_House_m_Position(1990, 6, 15, 10, 30, 0, 121, 30, "E", 25, 3, "N", 480, 2);
		assertAngle(154.87, deg(swt.Whole_Sign_ASC), 0.1);
		for (int i = 0; i < 12; i++) {
			// The Ascendant at 154.87 lies in the sign that starts at 150, so cusp i is 150 + 30i
			// degrees, wrapped. For i = 7, 15000 + 21000 = 36000 wraps to 0.
			assertEquals((15000 + 3000 * i) % 36000, swt.location_long[13 + i]);
		}
	}
}
