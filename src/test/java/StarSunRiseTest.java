import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** Sunrise and sunset against the NOAA sunrise equation (zenith 90.833 degrees). */
public class StarSunRiseTest {
	@Test
	public void sunriseAndSunsetInTaipeiNearTheWinterSolstice() {
		StarSunRise sr = new StarSunRise();
		sr.Set_m_Location(121, 30, "E", 25, 3, "N", 480);
		Calendar c = Calendar.getInstance();
		c.set(2026, 11, 20, 9, 0, 0);
		sr.Compute_SunRise_Real(c);
		assertEquals(6.566, sr.RiseHour, 0.04);
		assertEquals(17.146, sr.SetHour, 0.04);
	}
}
