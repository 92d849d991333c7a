import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** The aspect rules of the 交角 panels, fed through StarControl as TestFrame feeds them. */
public class ObliTest {
	StarControl st;
	StarObli natal;

	static final int SUN = 0, MOON = 1, MERCURY = 2, VENUS = 3, MARS = 4;

	@Before
	public void setUp() {
		st = new StarControl();
		for (int i = 0; i < 16; i++)
			st.Star[i].longitude = 1000 * i + 17000; // far from every aspect of the bodies below
		st.Star[SUN].longitude = 0;
		st.Star[MOON].longitude = 9050; // square to the Sun, 0.5 degree off
		st.Star[MERCURY].longitude = 24000; // trine to the Sun (240 = 360 - 120), exact
		st.Star[VENUS].longitude = 6120; // sextile to the Sun, 1.2 degrees off
		st.Star[MARS].longitude = 35000; // 10 degrees from the Sun
		for (int i = 0; i < 12; i++)
			st.House[i].longitude = 3000 * i + 500;
		natal = new StarObli();
		natal.StCtrl = st;
		Arrays.fill(natal.Obli_Check, 1);
		Arrays.fill(natal.Obli_Orb, 100); // 1 degree
		// Mode 1: the 1-degree aspect orbs apply and StarOffset is ignored.
		natal.Obli_Mode = 1;
	}

	@Test
	public void aspectsWithinTheAspectOrbAreFound() {
		natal.Copy_Data();
		natal.StarObli_Calc();
		assertEquals(90, natal.CmpObli[SUN][MOON]);
		assertEquals(90, natal.CmpObli[MOON][SUN]);
		assertEquals(120, natal.CmpObli[SUN][MERCURY]);
		assertEquals(-1, natal.CmpObli[SUN][VENUS]); // just outside the orb
		assertEquals(-1, natal.CmpObli[SUN][MARS]);
		// The diagonal is never compared.
		assertEquals(-1, natal.CmpObli[SUN][SUN]);
		natal.Display_Obli();
		// Rows come in i, then j order, so Sun–Moon is first.
		assertEquals("日月：刑 90度", natal.listModel.get(0));
	}

	@Test
	public void switchedOffAspectIsNotFound() {
		natal.Obli_Check[4] = 0; // 90
		natal.Copy_Data();
		natal.StarObli_Calc();
		assertEquals(-1, natal.CmpObli[SUN][MOON]);
		assertEquals(120, natal.CmpObli[SUN][MERCURY]);
	}

	@Test
	public void planetOrbsGovernInModeZero() {
		natal.Obli_Mode = 0;
		natal.StarOffset[SUN] = 200;
		natal.StarOffset[VENUS] = 100; // half of each: 1.5 degrees
		natal.StarOffset[MOON] = 0; // half of each: 1 degree
		natal.Copy_Data();
		natal.StarObli_Calc();
		// Venus is 1.2 off, inside 1.5.
		assertEquals(60, natal.CmpObli[SUN][VENUS]);
		// Moon is 0.5 off, inside (200 + 0) / 2 = 1 degree.
		assertEquals(90, natal.CmpObli[SUN][MOON]);
		natal.StarOffset[SUN] = 0;
		natal.StarObli_Calc();
		// With both offsets 0 the orb is 0, so 0.5 off misses.
		assertEquals(-1, natal.CmpObli[SUN][MOON]);
	}

	@Test
	public void ascendantAndMcTakeTheHouseCuspsOrTheWholeSignAngles() {
		st.House_Mode = 0;
		natal.Copy_Data();
		natal.StarObli_Calc();
		// Outside Whole Sign the angles are cusps 1 and 10.
		assertEquals(500, natal.Star[10].longitude);
		assertEquals(27500, natal.Star[11].longitude);
		st.House_Mode = 2;
		// The Moon at 90.5 lies half a degree from it, a conjunction within the 1-degree orb.
		st.Whole_Sign_ASC = 9000;
		natal.Copy_Data();
		natal.StarObli_Calc();
		assertEquals(0, natal.CmpObli[MOON][10]); // Moon on the true Ascendant
	}

	@Test
	public void transitAspectsUseTheTransitSwitchesAndOrbs() {
		Progression_Obli p = new Progression_Obli();
		p.StCtrl = st;
		Arrays.fill(p.TR_Obli_Check, 1);
		Arrays.fill(p.TR_Obli_Orb, 100);
		for (int i = 0; i < 16; i++)
			st.Progression_Star[i].longitude = 1000 * i + 17500;
		// 180.30 against the natal Sun at 0 is 0.3 off the opposition.
		st.Progression_Star[MARS].longitude = 18030; // opposite the natal Sun
		p.Copy_Natal_Data();
		p.Copy_Progression_Data();
		p.Map_Type = 2;
		p.StarObli_Calc();
		assertEquals(180, p.CmpObli[MARS][SUN]);
		// Progressed Sun at 175 against natal Mars at 350 is 5 degrees off the opposition.
		assertEquals(-1, p.CmpObli[SUN][MARS]);
		p.Map_Type = 1; // Solar Arc: its switches are all off
		p.StarObli_Calc();
		assertEquals(-1, p.CmpObli[MARS][SUN]);
	}
}
