import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** Sunrise and sunset against the NOAA sunrise equation (zenith 90.833 degrees). */
public class StarSunRiseTest {
	@Test
	public void sunriseAndSunsetInTaipeiAndTokyoNearTheWinterSolstice() {
		StarSunRise sr = new StarSunRise();
		// The zone here is given in minutes, 480 for UTC+8.
		sr.Set_m_Location(121, 30, "E", 25, 3, "N", 480);
		Calendar c = Calendar.getInstance();
		// Month 11 is December. 6.566 hours is about 06:34 and 17.146 about 17:09.
		c.set(2026, 11, 20, 9, 0, 0);
		sr.Compute_SunRise_Real(c);
		assertEquals(6.566, sr.RiseHour, 0.04);
		assertEquals(17.146, sr.SetHour, 0.04);
		// Tokyo, its zone given in whole hours
		sr.Set_Location(139, 41, "E", 35, 41, "N", 9);
		sr.Compute_SunRise_Real(c);
		assertEquals(6.773, sr.RiseHour, 0.04);
		assertEquals(16.515, sr.SetHour, 0.04);
	}

	@Test
	public void julianDaysFromTheirEpochs() {
		StarSunRise sr = new StarSunRise();
		// 2000-01-01 20:00 at UTC+8 is 12:00 UT, J2000.0; 1900-01-01 00:00 UT is 2415020.5
		assertEquals(2451545.0, sr.Get_JD_from2000(2000, 1, 1, 20, 0, 0, 8), 1e-6);
		assertEquals(2415020.5, sr.Get_JD_from1900(1900, 1, 1, 0, 0, 0, 0), 1e-6);
	}
}
