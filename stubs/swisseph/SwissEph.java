/*
 * Stand-in for swisseph.SwissEph of the Swiss Ephemeris Java library: only the members this
 * program calls, each handing on to the same function of Debian's libswe2.0 (see SweLib).
 */
package swisseph;

public class SwissEph {
	public static final int SE_ECL2HOR = 0;

	public SwissEph() {
	}

	public void swe_set_topo(double geolon, double geolat, double altitude) {
		SweLib.LIB.swe_set_topo(geolon, geolat, altitude);
	}

	public int swe_calc(double tjd_et, int ipl, int iflag, double[] xx, StringBuffer serr) {
		byte[] err = new byte[256];
		int ret = SweLib.LIB.swe_calc(tjd_et, ipl, iflag, xx, err);
		Error_Text(err, serr);
		return ret;
	}

	public void swe_azalt(double tjd_ut, int calc_flag, double[] geopos, double atpress, double attemp, double[] xin, double[] xaz) {
		SweLib.LIB.swe_azalt(tjd_ut, calc_flag, geopos, atpress, attemp, xin, xaz);
	}

	public int swe_rise_trans(double tjd_ut, int ipl, String starname, int epheflag, int rsmi, double[] geopos, double atpress, double attemp, DblObj tret, StringBuffer serr) {
		double[] t = new double[10];
		byte[] err = new byte[256];
		int ret = SweLib.LIB.swe_rise_trans(tjd_ut, ipl, starname, epheflag, rsmi, geopos, atpress, attemp, t, err);
		tret.val = t[0];
		Error_Text(err, serr);
		return ret;
	}

	/** cusps gets house cusps 1..12 at index 1..12, ascmc the Ascendant [0] and MC [1]. */
	public int swe_houses(double tjd_ut, double geolat, double geolon, int hsys, double[] cusps, double[] ascmc) {
		return SweLib.LIB.swe_houses(tjd_ut, geolat, geolon, hsys, cusps, ascmc);
	}

	private static void Error_Text(byte[] err, StringBuffer serr) {
		int n = 0;
		while (n < err.length && err[n] != 0)
			n++;
		if (serr != null && n > 0) {
			serr.setLength(0);
			serr.append(new String(err, 0, n));
		}
	}
}
