/*
 * Stand-in for swisseph.SweConst of the Swiss Ephemeris Java library: the flag and body
 * numbers of Debian's libswe2.0 (swephexp.h) that this program passes to it.
 */
package swisseph;

public class SweConst {
	public static final int SEFLG_MOSEPH = 4;
	public static final int SEFLG_SPEED = 256;

	public static final int SE_SUN = 0;
	public static final int SE_MEAN_NODE = 10;
	public static final int SE_MEAN_APOG = 12;
}
