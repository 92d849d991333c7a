/**
 * One body or house cusp of a chart: longitude and latitude in 1/100 degree, the retrograde
 * flag, and x, the body's four calculation results (longitude, latitude, distance, speed).
 */
public class Star_House_Location {
	public int longitude = 0;
	public int latitude = 0;
	/**
	 * 1 when retrograde, set from a negative speed. Otherwise 0.
	 */
	public int is_reverse = 0;
	public double[] x = new double[4];

	public Star_House_Location() {
	}
}
