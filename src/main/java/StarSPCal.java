import java.util.Calendar;

/**
 * Secondary progression ("a day for a year"): each year lived after birth moves the progressed
 * chart one day, 1440 minutes, past the birth moment.
 */
public class StarSPCal {
	// 回歸年，日
	final double Year_Days = 365.2422;

	StarSPCal() {
	}

	/**
	 * Minutes to add to the birth moment for the target moment; negative before birth. For
	 * example, 30 years after birth gives about 43200.
	 */
	long SP_Trans(Calendar natal, Calendar target) {
		// Both Calendars reduce to absolute instants, so their time zones are already accounted
		// for.
		double days = (target.getTimeInMillis() - natal.getTimeInMillis()) / 86400000.0;
		// Days divided by the year length give years elapsed, and each year is 1440 minutes. About
		// 10957 days over 30 years gives about 43200. The cast truncates toward zero.
		return (long) (days / Year_Days * 1440);
	}
}
