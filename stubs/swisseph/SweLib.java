/*
 * Stand-in for the Swiss Ephemeris Java library: the C functions of Debian's libswe2.0
 * (libswe.so.2), reached through JNA. The classes of this package hand their work on to it.
 */
package swisseph;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface SweLib extends Library {
	SweLib LIB = Native.load("libswe.so.2", SweLib.class);

	int swe_calc(double tjd_et, int ipl, int iflag, double[] xx, byte[] serr);

	void swe_azalt(double tjd_ut, int calc_flag, double[] geopos, double atpress, double attemp, double[] xin, double[] xaz);

	int swe_rise_trans(double tjd_ut, int ipl, String starname, int epheflag, int rsmi, double[] geopos, double atpress, double attemp, double[] tret, byte[] serr);

	void swe_set_topo(double geolon, double geolat, double geoalt);

	double swe_julday(int year, int month, int day, double hour, int gregflag);

	void swe_revjul(double jd, int gregflag, int[] jyear, int[] jmon, int[] jday, double[] jut);

	double swe_deltat(double tjd);

	int swe_houses(double tjd_ut, double geolat, double geolon, int hsys, double[] cusps, double[] ascmc);
}
