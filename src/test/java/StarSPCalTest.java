/*
 * Checks that thirty years after birth give about 43200 minutes, one day per year, and that the
 * swapped order gives the same value negated.
 */
import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class StarSPCalTest {
	@Test
	public void aDayForEachYear() {
		Calendar natal = Calendar.getInstance();
		natal.set(1990, 5, 15, 10, 30, 0);
		Calendar target = Calendar.getInstance();
		target.set(2020, 5, 15, 10, 30, 0);
		StarSPCal sp = new StarSPCal();
		assertEquals(43200, sp.SP_Trans(natal, target), 20);
		assertEquals(-43200, sp.SP_Trans(target, natal), 20);
	}
}
