/*
 * Stand-in for swisseph.SweDate of the Swiss Ephemeris Java library: a Julian day with its
 * calendar date, converted both ways by swe_julday and swe_revjul of Debian's libswe2.0.
 */
package swisseph;

public class SweDate {
	private double jd;
	private boolean gregorian = true;

	/** The present moment. */
	public SweDate() {
		setJulDay(System.currentTimeMillis() / 86400000.0 + 2440587.5);
	}

	/** A Gregorian date, hour in decimal hours UT. */
	public SweDate(int year, int month, int day, double hour) {
		jd = SweLib.LIB.swe_julday(year, month, day, hour, 1);
	}

	public double getJulDay() {
		return jd;
	}

	public void setJulDay(double jd) {
		this.jd = jd;
	}

	/** Delta T in days for a Julian day. */
	public static double getDeltaT(double tjd) {
		return SweLib.LIB.swe_deltat(tjd);
	}

	/** The calendar the date is read in; the Julian day stays (recalc is always false here). */
	public void setCalendarType(boolean gregorian, boolean recalc) {
		this.gregorian = gregorian;
	}

	private double Date_Part(int index) {
		int[] y = new int[1], m = new int[1], d = new int[1];
		double[] h = new double[1];
		SweLib.LIB.swe_revjul(jd, gregorian ? 1 : 0, y, m, d, h);
		double[] part = { y[0], m[0], d[0], h[0] };
		return part[index];
	}

	public int getYear() {
		return (int) Date_Part(0);
	}

	public int getMonth() {
		return (int) Date_Part(1);
	}

	public int getDay() {
		return (int) Date_Part(2);
	}

	public double getHour() {
		return Date_Part(3);
	}
}
