/*
 * Computes the positions for one moment and place with the Swiss Ephemeris and stores each one
 * through Set_Slot into the parallel slot arrays. The local clock time is turned into Universal
 * Time. Bodies, nodes and the apogee are computed at ephemeris time, 紫氣 comes from a fixed linear
 * motion, and the houses come from Universal Time with the chosen system. Slots 10, 25 and 26 are
 * not written here and keep their earlier values.
 */
import java.util.Calendar;
import java.util.TimeZone;

import swisseph.SweConst;
import swisseph.SweDate;
import swisseph.SwissEph;

/**
 * Computes a whole chart for a local clock time and place: bodies, nodes, Lilith, 紫氣 and the
 * house cusps, in hundredths of a degree. Slots: 0..9 Sun..Pluto, 11 North node (mean),
 * 12 Lilith (mean lunar apogee), 13..24 house cusps 1..12, 27 South node, 28 紫氣.
 */
public class Swe_Star_House_Calc {
	public int[] location_long = new int[29];
	public int[] location_lat = new int[29];
	public int[] location_reverse = new int[29];
	public double[] out_x0 = new double[29];
	public double[] out_x1 = new double[29];
	public double[] out_x2 = new double[29];
	public double[] out_x3 = new double[29];

	// 真正的上升點與天頂，所有宮制都填
	public int Whole_Sign_ASC;
	public int Whole_Sign_MC;

	// StarConfig 宮制順序：0 Placidus，1 Topocentric，2 Whole Sign，3 Koch，4 Alcabitius，5 Regiomontanus
	char[] House_System = { 'P', 'T', 'W', 'K', 'B', 'R' };

	// 紫氣：平行，二十八年（28 × 365.25 日）一周天；曆元取 J2000.0（JD 2451545.0）時在黃經 0 度，
	// 此曆元為本程式所定。
	static final double Purple_Period = 28 * 365.25;
	static final double Purple_Epoch = 2451545.0;

	SwissEph sw = new SwissEph();
	SweDate sd = null;
	double[] res = new double[6];
	StringBuffer sbErr = new StringBuffer();

	public Swe_Star_House_Calc() {
	}

	double GetHours(Calendar c) {
		return c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) / 60d + c.get(Calendar.SECOND) / 3600d;
	}

	void Set_Slot(int k, double lon, double lat, double dist, double speed) {
		// Truncates toward zero, so 83.759 degrees is stored as 8375; a speed below zero sets the
		// retrograde flag.
		location_long[k] = (int) (lon * 100);
		location_lat[k] = (int) (lat * 100);
		location_reverse[k] = (speed < 0) ? 1 : 0;
		out_x0[k] = lon;
		out_x1[k] = lat;
		out_x2[k] = dist;
		out_x3[k] = speed;
	}

	public void Get_Star_House_m_Position(int year, int month, int day, int hour, int minute, int sec,
			int longitude_Degree, int longitude_Minute, String longitude_Dir,
			int latitude_Degree, int latitude_Minute, String latitude_Dir,
			int Timezone_Minute, int House_Mode) {

		// Moshier's analytic ephemeris needs no data files, and SEFLG_SPEED makes res[3] hold the
		// daily speed.
		int FLAG = SweConst.SEFLG_MOSEPH + SweConst.SEFLG_SPEED;

		// Degrees and minutes become decimal degrees, e.g. 121 and 30 give 121.5; only "W" and "S"
		// turn the sign, and any other direction counts as east or north.
		double longitude = longitude_Degree + longitude_Minute / 60d;
		if (longitude_Dir.equals("W"))
			longitude = -longitude;
		double latitude = latitude_Degree + latitude_Minute / 60d;
		if (latitude_Dir.equals("S"))
			latitude = -latitude;

		// 當地時間減時區即世界時，與 SunLoc.Get_m_Solar 相同
		Calendar Local_c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		// Calendar months run from 0, hence month - 1. Setting the local fields on a GMT calendar
		// and then subtracting the zone gives UT: 10:30 with 480 minutes becomes 02:30, and add
		// carries the change across the date.
		Local_c.set(year, month - 1, day, hour, minute, sec);
		Local_c.add(Calendar.MINUTE, -Timezone_Minute);
		sd = new SweDate(Local_c.get(Calendar.YEAR), Local_c.get(Calendar.MONTH) + 1,
				Local_c.get(Calendar.DAY_OF_MONTH), GetHours(Local_c));
		double julDay = sd.getJulDay();
		// The bodies use ephemeris time, UT plus delta T, while the houses below stay on UT.
		double tjd_et = julDay + sd.getDeltaT(julDay);

		// 日月水金火木土天海冥
		for (int i = 0; i < 10; i++) {
			sw.swe_calc(tjd_et, i, FLAG, res, sbErr);
			Set_Slot(i, res[0], res[1], res[2], res[3]);
		}
		// 北交（平均）與南交
		sw.swe_calc(tjd_et, SweConst.SE_MEAN_NODE, FLAG, res, sbErr);
		Set_Slot(11, res[0], res[1], res[2], res[3]);
		// The south node is the north node turned half a circle, with its latitude negated.
		Set_Slot(27, (res[0] + 180) % 360, -res[1], res[2], res[3]);
		// 月孛（平均月球遠地點）
		sw.swe_calc(tjd_et, SweConst.SE_MEAN_APOG, FLAG, res, sbErr);
		Set_Slot(12, res[0], res[1], res[2], res[3]);
		// 紫氣
		double purple = ((tjd_et - Purple_Epoch) / Purple_Period * 360) % 360;
		if (purple < 0)
			purple += 360;
		Set_Slot(28, purple, 0, 0, 360 / Purple_Period);

		// 宮位
		double[] cusps = new double[13];
		double[] ascmc = new double[10];
		// House_Mode indexes House_System, so it must lie in 0..5; cusps fills indices 1..12,
		// which go to slots 13..24.
		sw.swe_houses(julDay, latitude, longitude, House_System[House_Mode], cusps, ascmc);
		for (int i = 1; i <= 12; i++) {
			Set_Slot(i + 12, cusps[i], 0, 0, 0);
		}
		// ascmc[0] and ascmc[1] are the Ascendant and MC, filled for every house system.
		Whole_Sign_ASC = (int) (ascmc[0] * 100);
		Whole_Sign_MC = (int) (ascmc[1] * 100);
	}
}
