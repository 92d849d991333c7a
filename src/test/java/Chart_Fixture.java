import java.awt.image.BufferedImage;

/**
 * One TestFrame built as TestStar builds it, in the prepared working folder, and the birth and
 * target moments the chart tests use.
 */
class Chart_Fixture {
	/**
	 * Built once per JVM and shared, so a test sees changes other tests made to it.
	 */
	static TestFrame frame;

	static TestFrame Frame() throws Exception {
		if (frame == null) {
			// The folder is prepared before the frame is built, as TestStar does.
			Work_Folder.Prepare();
			frame = new TestFrame();
		}
		return frame;
	}

	/** Sets a date panel as the record loader does, without going through the combos. */
	static void Set(Date_Panel dp, int year, int month, int date, int hour, int minute) {
		dp.year = year;
		dp.month = month;
		dp.date = date;
		dp.hour = hour;
		dp.minute = minute;
		dp.sec = 0;
		// 121°30' E and 25°03' N. The zone is given both as 8 hours and as 480 minutes.
		dp.longitude_Degree = 121;
		dp.longitude_Minute = 30;
		dp.longitude_Dir = "E";
		dp.latitude_Degree = 25;
		dp.latitude_Minute = 3;
		dp.latitude_Dir = "N";
		dp.timezone = 8;
		dp.Timezone_Minute = 480;
	}

	/** Birth 1990-06-15 10:30 at 台北; target 2020-06-15 10:30 there. */
	static void Set_Birth_And_Target(TestFrame f) {
		Set(f.datepanel, 1990, 6, 15, 10, 30);
		Set(f.Progression_datepanel, 2020, 6, 15, 10, 30);
	}

	static double Arc(int from, int to) {
		// Forward arc from one longitude to the other, 0 up to 359.99 degrees. 35000 to 1000 is
		// 20.00.
		return ((to - from + 36000) % 36000) / 100.0;
	}

	/** The number of pixels that are not white after painting. */
	static int Inked(BufferedImage img) {
		int n = 0;
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if ((img.getRGB(x, y) & 0xffffff) != 0xffffff)
					n++;
		return n;
	}
}
