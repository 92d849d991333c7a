/*
 * Holds a copy of a chart's ten body longitudes, twelve house cusps and whole-sign ascendant and
 * midheaven, all in hundredths of a degree, and tests whether the Sun is on the day side of the
 * horizon. Separately, it finds sunrise and sunset through the Swiss Ephemeris. Copy_Data pulls
 * the chart from StCtrl and then runs the day test, which also derives the descendant.
 * Set_Location or Set_m_Location turns degree, minute and direction input into signed decimal
 * degrees, hands them to the ephemeris and records whether anything changed. Compute_SunRise_Real
 * turns a local clock time into a UT Julian day, asks computeRiseSet for rise and set Julian days,
 * and converts them back to local decimal hours in RiseHour and SetHour.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import swisseph.DblObj;
import swisseph.SweDate;
import swisseph.SwissEph;

/*
 求日出/日沒DEMO程式
 */
public class StarSunRise {

    /**
     * Ten body positions, each a longitude in hundredths of a degree, so 36000 is a full circle;
     * the day test reads only index 0, the Sun.
     */
    public Star_House_Location[] Star = new Star_House_Location[10];    // 星星排列
    /**
     * Twelve house cusps in the same units; get_house_from_star reads them in index order and
     * wraps from 11 back to 0.
     */
    public Star_House_Location[] House = new Star_House_Location[12];
    StarControl StCtrl;

    int Whole_Sign_ASC = 0;//上升
    int Whole_Sign_MC = 0;//至天頂
    /**
     * Not copied from StCtrl; check_day_time sets it to the point opposite the ascendant.
     */
    int Whole_Sign_DESC = 0;//下至

    //============================================================================================
    //從其他Class的起始宮Sign及12宮位轉過來,複製到Sun Rise的起始宮Sign及12宮位
    void Copy_Data() {
        // With no StCtrl attached, the arrays and angles keep their previous values.
        if (StCtrl == null) {
            System.out.println("{StarSunRise}StCtrl 為 null{StarSunRise}");
            return;
        }

        // StCtrl.Star needs at least ten entries and StCtrl.House twelve; only the longitude and
        // the retrograde flag are written into the objects the constructor made.
        for (int i = 0; i < 10; i++) {
            Star[i].longitude = StCtrl.Star[i].longitude;
            Star[i].is_reverse = StCtrl.Star[i].is_reverse;
        }

        for (int i = 1; i <= 12; i++) {
            House[i - 1].longitude = StCtrl.House[i - 1].longitude;
        }
        Whole_Sign_ASC = StCtrl.Whole_Sign_ASC;
        Whole_Sign_MC = StCtrl.Whole_Sign_MC;

        // Runs last because it reads the copied Sun longitude and ascendant; its day/night result
        // is dropped, but it leaves Whole_Sign_DESC set.
        check_day_time();
    }

    //============================================================================================
    public int Abs_Distance(int start, int end) {
        int distance = 0;
        if (start > end) {
            distance = start - end;
        } else {
            distance = end - start;
        }

        if (distance > 18000) {
            distance = 36000 - distance;
        }

        return distance;
    }

    //============================================================================================
    //3.將星星列在指定的宮位裡
    public int between_house(int low_boundary, int high_boundary, int target) {
        // Returns 5 when neither end is farther from target than the two ends are from each other,
        // which places target on the shorter arc between them. The high end is rejected first,
        // while the low end passes, so a cusp belongs to the house it opens. Example: low 0, high
        // 3000, target 1500 gives 1500 and 1500, both within 3000, so 5; target 3000 gives -5.
        if (target == high_boundary) {
            return -5;
        } else {
            int total_distance = Abs_Distance(low_boundary, high_boundary);
            int boundary_distance = Abs_Distance(low_boundary, target);
            int tmp_distance = Abs_Distance(high_boundary, target);

            if (boundary_distance <= total_distance && tmp_distance <= total_distance) {
                return 5;
            } else {
                return -5;
            }
        }
    }

    //============================================================================================
    //4.某星星在某宮位，找不到時傳回 -5
    public int get_house_from_star(int longitude) {
        // Pairs each cusp with the next and returns the first house whose span holds the
        // longitude. Example with cusps every 3000: 19500 is 4500 from cusp 5, so house 5 fails,
        // and it lies within house 6, 18000 to 21000.
        int house = 0;
        int next_house = 1;

        for (int index = 0; index < 12; index++) {
            house = index;
            next_house = (index + 1) % 12;

            if (between_house(
                    this.House[house].longitude,
                    this.House[next_house].longitude,
                    longitude) > 0) {
                return house;
            }
        }
        return -5;
    }

    // 太陽位於上升與下降之間的天頂側時為白天，傳回 5，否則傳回 -5
    public int check_day_time() {
        // A margin of 100 hundredths (one degree) inside the ascendant and the descendant, so a Sun
        // right on the horizon line is not counted as day.
        int Pass_Degree = 100;
        // Example: ascendant 27000 gives (27000 + 18000) % 36000 = 9000.
        Whole_Sign_DESC = (Whole_Sign_ASC + 18000) % 36000;
        // Adding 36000 before the modulo keeps the value non-negative: ascendant 50 gives 35950.
        int Front_ASC = (Whole_Sign_ASC - Pass_Degree + 36000) % 36000;
        int Front_Desc = (Whole_Sign_DESC + Pass_Degree) % 36000;

        int Day_Time = -5;
        // The day side spans about half a circle, and between_house handles only the shorter arc,
        // so it is tested as two arcs joined at the midheaven. Example: ascendant 9000, midheaven
        // 0, Front_ASC 8900: a Sun at 4500 is within 8900 of both ends, so the result is 5.
        if (between_house(Front_ASC, Whole_Sign_MC, Star[0].longitude) > 0) {
            Day_Time = 5;
        }

        // Either arc suffices; this test never turns a day found above back into night.
        if (between_house(Whole_Sign_MC, Front_Desc, Star[0].longitude) > 0) {
            Day_Time = 5;
        }
        return Day_Time;

    }

    //============================================================================================
    StarSunRise() {
        // Copy_Data writes into these objects rather than replacing them, so each slot must exist
        // first.
        for (int i = 0; i < 10; i++) {
            Star[i] = new Star_House_Location();
        }

        for (int i = 0; i < 12; i++) {
            House[i] = new Star_House_Location();
        }

        // Builds eph and places the observer at 0,0; Set_Location calls into eph, so this must run
        // first.
        SunInit();
    }

    int year = 2010;
    int month = 1;
    int date = 1;
    /**
     * Default place of 121°30' E and 25°3' N with an 8-hour zone. Set_Location compares new input
     * with these fields to set Location_Change, and SunRise_Test passes them back unchanged.
     */
    int longitude_Degree = 121;
    int longitude_Minute = 30;
    String longitude_Dir = new String("E");
    int latitude_Degree = 25;
    int latitude_Minute = 3;
    String latitude_Dir = new String("N");
    int timezone = 8;
    /**
     * The minute offset must agree with timezone: 8 hours is 480 minutes. Set_Location sets both
     * from whole hours; the real computation shifts by Timezone_Minute.
     */
    int Timezone_Minute = 480;

    //============================================================================================
    //============================================================================================
    //============================================================================================
    double Time_to_Degree(int hs, int ms, int ss) {
        // 時間轉換成角度

        double hours = hs;
        double minutes = ms;
        double seconds = ss;
        // Converts at 15 degrees per hour. Example: 6:30:00 gives 6 + 1800/3600 = 6.5 hours, and
        // 6.5 / 24 * 360 = 97.5 degrees.
        double d = hours + (minutes * 60.0 + seconds) / 3600.0;
        d = d / 24.0;

        d = d * 360.0;

        return d;
    }

    //============================================================================================
    double Degree_Convert(int degree, int minute, int second) {
        // 轉換成角度

        double d = degree + (minute * 60.0 + second) / 3600.0;

        // Example: 121, 30, 0 gives 121 + 1800/3600 = 121.5.
        return d;
    }

    //============================================================================================
    double Degree_to_Hour(double d) {
        // Reverses Time_to_Degree: 97.5 degrees gives 6.5 hours.
        return d / 360.0 * 24.0;
    }

    //============================================================================================
    long Time_Diff(Calendar earlySDF, Calendar laterSDF) {
        // 取得兩個時間差(秒)，第一個減第二個

        Date earlyDate = earlySDF.getTime();
        // Positive when the first calendar is the later instant; integer division drops any
        // part-second toward zero.
        Date laterDate = laterSDF.getTime();
        return (earlyDate.getTime() - laterDate.getTime()) / 1000;

    }

    //============================================================================================
    long Date_Diff(int early_year, int early_month, int early_day, int later_year, int later_month, int later_day) {
        // 取得兩個日期差
        Calendar early_Calendar, later_calendar;

        early_Calendar = Calendar.getInstance();
        // Both dates use the same 01:01:01 time of day, so the difference is whole days; it is
        // rounded, since the two instances' milliseconds or a daylight-saving shift can take a
        // little off.
        early_Calendar.set(early_year, early_month - 1, early_day, 1, 1, 1);
        later_calendar = Calendar.getInstance();
        // Calendar months count from 0, hence the minus one on both dates.
        later_calendar.set(later_year, later_month - 1, later_day, 1, 1, 1);

        long date_diff_seconds = Time_Diff(early_Calendar, later_calendar);

        long date_diff_days = 0;

        // The double divisor keeps the fraction so it can be rounded. Example: 2000-01-02 against
        // 2000-01-01 gives 86400 seconds, so 1; in reverse order, -1.
        date_diff_days = Math.round(date_diff_seconds / (24 * 60 * 60.0));

        return date_diff_days;
    }

    /**
     * The epoch 2451545.0 falls at noon UT on 2000-01-01, and time_diff is the zone offset in
     * hours. Example: 2000-01-01 20:00:00 with time_diff 8 gives 0 + (20 - 8)/24 - 0.5 = 0, so
     * 2451545.0.
     */
    double Get_JD_from2000(int year, int month, int day, int hours, int minutes, int seconds, int time_diff) {
        // 取得日期的儒略日-2000/1/1開始
        // 時間減去時區(time_diff)換成格林尼治時間(UT)

        double timezone_to_JD = 2451545.0;

        // The hours after midnight, minus the zone offset, turn local time into UT. The extra -0.5
        // shifts the day count onto the Julian-day convention that starts at noon.
        double tmp_fraction = Date_Diff(year, month, day, 2000, 1, 1) + (hours + minutes / 60.0 + seconds / 3600.0 - (time_diff)) / 24.0 - 0.5;
        // hours + min/60.0 + sec/3600.0) : 今日小數後的天數
        // ((hours+min/60.0+sec/3600.0)/24.0) : 將小數後天數換成日數儒略時間.

        return tmp_fraction + timezone_to_JD;
    }

    //============================================================================================
    //============================================================================================
    double Get_JD_from1900(int year, int month, int day, int hours, int minutes, int seconds, int time_diff) {
        // 取得日期的儒略日-1900/1/1開始
        // 時間減去時區(time_diff)換成格林尼治時間(UT)

        double Julian_Day = 2415020.0;

        // Example: 1900-01-01 00:00:00 with time_diff 0 gives 0 + 0 + 0.5 + 2415020.0 = 2415020.5.
        return Date_Diff(year, month, day, 1900, 1, 1) + (hours + minutes / 60.0 + seconds / 3600.0 - (time_diff)) / 24.0 + 0.5 + Julian_Day;
    }
    //====================================方法===============================================
    //============================================================================================

    public final double INVALID = Double.MIN_VALUE;
    /**
     * getDateFromJulianDayUT reads days below this value in the Julian calendar and days from it
     * on in the Gregorian.
     */
    private final double SWITCH_UT = 2299160.5;
    /**
     * One minute as a fraction of a day, 1/1440.
     */
    public final double MINUTE = 1.0 / (24 * 60);
    /**
     * getDateFromJulianDayUT adds this so the floored minute rounds to the nearest minute.
     * Example: hour 5.999 (5:59:56) becomes just over 6.0 and shows as 6:00.
     */
    public final double HALF_MINUTE = 0.5 / (24 * 60);

    /**
     * julian_day_ut is set by Compute_SunRise_Real and read by getLocalJulianDayUT; both start as
     * INVALID.
     */
    private double julian_day_ut, julian_day;
    private double mountain_offset;
    private SweDate jdate = new SweDate();
    private SwissEph eph;
    private boolean computed,
            leap_month,
            day_fortune_mode,
            sidereal_mode;
    private int ephe_flag,
            house_system_index;
    /**
     * Index 0 is longitude and 1 is latitude, in signed decimal degrees with east and north
     * positive; index 2 is altitude. swe_rise_trans also reads this same array.
     */
    private double[] location = new double[3];
    /**
     * Lets Compute_SunRise_Real shift by the zone offset as plain arithmetic, free of the default
     * zone's rules.
     */
    private TimeZone gmt_zone = TimeZone.getTimeZone("GMT");

    public final String UNKNOWN_ZONE = "Unknown";

    /**
     * Copies only longitude and latitude and keeps the stored altitude; loc needs two entries and
     * may be location itself.
     */
    public void setLocation(double[] loc) {
        location[1] = loc[1];
        location[0] = loc[0];

        eph.swe_set_topo(location[0], location[1], location[2]);
    }

    /**
     * Julian days become INVALID until a computation sets them; eph is built before setLocation,
     * which calls into it.
     */
    public void SunInit() {
        eph = new SwissEph();
        julian_day_ut = INVALID;
        julian_day = INVALID;
        computed = false;

        ephe_flag = 2; // Swiss Ephemeris 星曆

        location[0] = location[1] = 0.0;
        location[2] = 0.0;
        setLocation(location);
    }

    /**
     * Set to 1 when the last location call changed the place or zone, otherwise 0;
     * Compute_SunRise_Real reads it to recompute on an unchanged day.
     */
    int Location_Change = 0;

    /**
     * Takes the zone in minutes, so an offset such as 330 is kept as given, and leaves the hour
     * field timezone unchanged. The direction strings must be non-null, because equals is later
     * called on the stored value.
     */
    void Set_m_Location(
            int longitude_Degree,
            int longitude_Minute,
            String longitude_Dir,
            int latitude_Degree,
            int latitude_Minute,
            String latitude_Dir,
            int Timezone_Minute) {

        System.out.println("{StarSunRise}Set_m_Location{StarSunRise}");

        if ((this.longitude_Degree != longitude_Degree)
                || (this.longitude_Minute != longitude_Minute)
                || (!this.longitude_Dir.equals(longitude_Dir))
                || (this.latitude_Degree != latitude_Degree)
                || (this.latitude_Minute != latitude_Minute)
                || (!this.latitude_Dir.equals(latitude_Dir))
                || (this.Timezone_Minute != Timezone_Minute)) {

            Location_Change = 1;
        } else {
            Location_Change = 0;

        }

        this.longitude_Degree = longitude_Degree;
        this.longitude_Minute = longitude_Minute;
        this.longitude_Dir = longitude_Dir;
        this.latitude_Degree = latitude_Degree;
        this.latitude_Minute = latitude_Minute;
        this.latitude_Dir = latitude_Dir;
        this.Timezone_Minute = Timezone_Minute;

        double longitude, latitude;

        // Minutes become a fraction of a degree and west is negative: 121°30' E gives 121.5, W
        // gives -121.5.
        longitude = this.longitude_Degree + this.longitude_Minute / 60.0;
        if (this.longitude_Dir.equals("W")) {
            longitude = -longitude;
        }
        // South is negative in the same way: 25°3' N gives 25.05.
        latitude = this.latitude_Degree + this.latitude_Minute / 60.0;
        if (this.latitude_Dir.equals("S")) {
            latitude = -latitude;
        }

        location[0] = longitude;
        location[1] = latitude;

        setLocation(location);

    }

    /**
     * Takes whole hours, so the change test compares hours, and Timezone_Minute is derived from
     * them; 8 gives 480.
     */
    void Set_Location(
            int longitude_Degree,
            int longitude_Minute,
            String longitude_Dir,
            int latitude_Degree,
            int latitude_Minute,
            String latitude_Dir,
            int timezone
    ) {

        if ((this.longitude_Degree != longitude_Degree)
                || (this.longitude_Minute != longitude_Minute)
                || (!this.longitude_Dir.equals(longitude_Dir))
                || (this.latitude_Degree != latitude_Degree)
                || (this.latitude_Minute != latitude_Minute)
                || (!this.latitude_Dir.equals(latitude_Dir))
                || (this.timezone != timezone)) {

            Location_Change = 1;
        } else {
            Location_Change = 0;

        }

        this.longitude_Degree = longitude_Degree;
        this.longitude_Minute = longitude_Minute;
        this.longitude_Dir = longitude_Dir;
        this.latitude_Degree = latitude_Degree;
        this.latitude_Minute = latitude_Minute;
        this.latitude_Dir = latitude_Dir;
        this.timezone = timezone;
        this.Timezone_Minute = timezone * 60;

        double longitude, latitude;

        longitude = this.longitude_Degree + this.longitude_Minute / 60.0;
        if (this.longitude_Dir.equals("W")) {
            longitude = -longitude;
        }
        latitude = this.latitude_Degree + this.latitude_Minute / 60.0;
        if (this.latitude_Dir.equals("S")) {
            latitude = -latitude;
        }

        location[0] = longitude;
        location[1] = latitude;

        setLocation(location);

    }

    /**
     * Fills date with year, month, day, hour and minute, so it needs five slots. The minute is 60
     * times the fractional hour, floored.
     */
    public void getDateFromJulianDayUT(double julian_day_ut, int[] date) {
        // true 為格里曆，false 為儒略曆
        jdate.setCalendarType(!(julian_day_ut < SWITCH_UT), false);
        jdate.setJulDay(julian_day_ut + HALF_MINUTE);
        date[0] = jdate.getYear();
        date[1] = jdate.getMonth();
        date[2] = jdate.getDay();
        double h = jdate.getHour();
        date[3] = (int) Math.floor(h);
        date[4] = (int) Math.floor(60 * (h - date[3]));
    }

    public void setTime(Calendar time, int[] date) {
        boolean is_before_christ = date[0] <= 0;    // it's BCE starting with 0
        time.set(Calendar.ERA, is_before_christ ? GregorianCalendar.BC : GregorianCalendar.AD);
        // Calendar has no year zero, so year 0 becomes 1 BC and -1 becomes 2 BC.
        time.set(Calendar.YEAR, is_before_christ ? -date[0] + 1 : date[0]);
        time.set(Calendar.MONTH, date[1] - 1);
        time.set(Calendar.DATE, date[2]);
        time.set(Calendar.HOUR_OF_DAY, date[3]);
        time.set(Calendar.MINUTE, date[4]);
    }

    public void getTime(Calendar time, int[] date) {
        date[0] = time.get(Calendar.YEAR);
        // Reverses setTime: 1 BC reads back as 0, 2 BC as -1.
        if (time.get(Calendar.ERA) == GregorianCalendar.BC) {
            date[0] = -date[0] + 1; // BCE starting with 0
        }

        date[1] = time.get(Calendar.MONTH) + 1;
        date[2] = time.get(Calendar.DATE);
        date[3] = time.get(Calendar.HOUR_OF_DAY);
        date[4] = time.get(Calendar.MINUTE);
    }

    /**
     * Reads julian_day_ut, so Compute_SunRise_Real must have set it. Subtracting the UT clock time
     * gives 0h UT of that date; start_from_midnight adds 0.5 more. Example: 2455222.375 is 21:00
     * UT, and 2455222.375 - 21/24 = 2455221.5.
     */
    public double getLocalJulianDayUT(String time_zone_id, boolean start_from_midnight) {
        int date[] = new int[5];
        getDateFromJulianDayUT(julian_day_ut, date);
        double jt = date[3] + date[4] / 60.0;

        jt = julian_day_ut - (jt / 24.0);
        return start_from_midnight ? (jt + 0.5) : jt;
    }

    public boolean computeRiseSet(String time_zone_id, int planet, double[] dret) {
        // Searching from 0h UT of the current date yields the first rise and set at or after that
        // moment.
        double jd = getLocalJulianDayUT(time_zone_id, false);
        boolean err = false;
        int ephFlag = ephe_flag;
        dret[0] = INVALID;
        dret[1] = INVALID;
        StringBuffer serr = new StringBuffer();
        DblObj drise = new DblObj();
        DblObj dset = new DblObj();

        // 計算失敗時，以緯度 0 重新計算，並傳回 true
        if (eph.swe_rise_trans(jd, planet, null, ephFlag, 1, location, 0, 20.0, drise, serr) != 0) {
            // The real latitude is saved and restored around the retry, so the set search and
            // later calls see it unchanged.
            double alt = location[1];
            location[1] = 0;
            eph.swe_rise_trans(jd, planet, null, ephFlag, 1, location, 0, 20, drise, serr);
            location[1] = alt;
            err = true;
        }
        // Mode 2 asks for the setting where 1 asked for the rising; 0 and 20.0 are the pressure
        // and temperature used for refraction.
        if (eph.swe_rise_trans(jd, planet, null, ephFlag, 2, location, 0, 20.0, dset, serr) != 0) {
            double alt = location[1];
            location[1] = 0;
            eph.swe_rise_trans(jd, planet, null, ephFlag, 2, location, 0, 20, dset, serr);
            location[1] = alt;
            err = true;
        }
        // Both values are UT Julian days; dret needs two slots.
        dret[0] = drise.val;
        dret[1] = dset.val;
        return err;

    }

    /**
     * Calendar months count from 0, hence month - 1.
     */
    void Set_Time(Calendar today, int year, int month, int date, int hours, int minutes, int seconds) {

        today.set(year, month - 1, date, hours, minutes, seconds);

    }

    /**
     * Example: 6:30:36 gives 6 + 0.5 + 0.01 = 6.51.
     */
    double GetHours(Calendar today) {
        int hours, minutes, seconds;

        hours = today.get(Calendar.HOUR_OF_DAY);
        minutes = today.get(Calendar.MINUTE);
        seconds = today.get(Calendar.SECOND);

        return hours + minutes / 60.0 + seconds / 3600.0;
    }

    /**
     * Colon-joined with no zero padding and the month turned back to 1-based: 2010-01-25 21:01:01
     * reads 2010:1:25:21:1:1.
     */
    String Get_Time_String(Calendar today) {
        String str_time = new String("");

        str_time = str_time + today.get(Calendar.YEAR) + ":";
        str_time = str_time + (today.get(Calendar.MONTH) + 1) + ":";
        str_time = str_time + today.get(Calendar.DATE) + ":";
        str_time = str_time + today.get(Calendar.HOUR_OF_DAY) + ":";
        str_time = str_time + today.get(Calendar.MINUTE) + ":";
        str_time = str_time + today.get(Calendar.SECOND);

        return str_time;
    }

    /**
     * Example: 21:01:01 reads 21:1:1.
     */
    String Get_Hour_String(Calendar today) {
        String str_time = new String("");

        str_time = str_time + today.get(Calendar.HOUR_OF_DAY) + ":";
        str_time = str_time + today.get(Calendar.MINUTE) + ":";
        str_time = str_time + today.get(Calendar.SECOND);

        return str_time;
    }

    /**
     * Same split as getDateFromJulianDayUT but with no half-minute rounding, so minutes are
     * floored; time needs five slots.
     */
    void TimeSplit(SweDate date, int time[]) {
        time[0] = date.getYear();
        time[1] = date.getMonth();
        time[2] = date.getDay();

        double h = date.getHour();

        time[3] = (int) Math.floor(h);
        time[4] = (int) Math.floor(60 * (h - time[3]));
    }

    SweDate sd = null;
    /**
     * Integer part of the last Julian day computed, used to spot a new day.
     */
    int Julian_Day_Backup = 0;
    /**
     * Local decimal hours of the latest sunrise and sunset, without their dates.
     */
    double RiseHour = 0.0, SetHour = 0.0;

    /**
     * The calendar is not read; the result depends only on the chart data Copy_Data stored.
     */
    public int check_day_time(Calendar today) {
        return check_day_time();
    }

    //============================================================================================
    void Compute_SunRise(Calendar today) {
    }

    //============================================================================================
    void Compute_SunRise_Real(Calendar today) {
        double row[] = new double[2];
        int time[] = new int[6];
        Calendar m_today = Calendar.getInstance(gmt_zone);

        // Copies the local wall-clock fields as they are, so m_today reads them as GMT.
        m_today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE), today.get(Calendar.HOUR_OF_DAY), today.get(Calendar.MINUTE), today.get(Calendar.SECOND));

        // Example: 2010-01-25 21:01:01 with 480 minutes becomes 13:01:01 UT on the same date.
        m_today.add(Calendar.MINUTE, -Timezone_Minute);

        sd = new SweDate(m_today.get(Calendar.YEAR), m_today.get(Calendar.MONTH) + 1, m_today.get(Calendar.DATE), GetHours(m_today));

        julian_day_ut = sd.getJulDay();

        // The integer part of a Julian day changes at noon UT, so requests from one noon to the
        // next count as one day. The backup starts at 0, so the first call with any modern date
        // computes; a same-day call with Location_Change 0 keeps the earlier RiseHour and SetHour.
        if (Julian_Day_Backup == ((int) julian_day_ut)) {
            if (Location_Change == 0) {
                System.out.println("未換日，未換地點");
                return;
            }
        } else {
            Julian_Day_Backup = (int) julian_day_ut;
        }

        // 0 為太陽
        computeRiseSet("Unknown", 0, row);

        // Converts the rise Julian day back to a date and time, with seconds set to 0.
        sd.setJulDay(row[0]);
        TimeSplit(sd, time);

        Set_Time(
                m_today,
                time[0], time[1], time[2], time[3], time[4], 0);

        // Adding the offset gives local clock time, and add rolls the date when needed: 23:10 UT
        // plus 480 minutes is 07:10 the next day.
        m_today.add(Calendar.MINUTE,
                Timezone_Minute);
        System.out.println(Get_Hour_String(m_today));
        RiseHour = GetHours(m_today);

        // Repeats the conversion for the set time, reusing sd and m_today after RiseHour has been
        // taken.
        sd.setJulDay(row[1]);
        TimeSplit(sd, time);

        Set_Time(
                m_today,
                time[0], time[1], time[2], time[3], time[4], 0);

        m_today.add(Calendar.MINUTE,
                Timezone_Minute);
        System.out.println(Get_Hour_String(m_today));
        SetHour = GetHours(m_today);

    }

    public void SunRise_Test() {
        Calendar today = Calendar.getInstance();

        // On a fresh object these match the stored fields, so Location_Change becomes 0, but the
        // place still reaches the ephemeris.
        Set_Location(
                longitude_Degree,
                longitude_Minute,
                longitude_Dir,
                latitude_Degree,
                latitude_Minute,
                latitude_Dir,
                timezone);

        // Three consecutive dates at one local time; each Set_Time overwrites the same Calendar.
        Set_Time(
                today,
                2010, 1, 25, 21, 1, 1);
        Compute_SunRise(today);

        Set_Time(
                today,
                2010, 1, 26, 21, 1, 1);
        Compute_SunRise(today);

        Set_Time(
                today,
                2010, 1, 27, 21, 1, 1);

        Compute_SunRise(today);

    }

    //============================================================================================
    //============================================================================================
    //============================================================================================
    public static void main(String[] args) {
        StarSunRise Star_Test = new StarSunRise();

        Star_Test.SunRise_Test();
    }

}
