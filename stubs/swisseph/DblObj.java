/*
 * Stand-in for swisseph.DblObj of the Swiss Ephemeris Java library: a double that a call to
 * Debian's libswe2.0 fills in (see SwissEph.swe_rise_trans).
 */
package swisseph;

public class DblObj {
	public double val;
}
