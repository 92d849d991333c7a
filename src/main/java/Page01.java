/*
 * Renders one printed chart page through the AWT Printable callback, drawing from state held by
 * the chart panels the page is wired to. print moves the origin to the printable area, sets a thin
 * stroke, and picks a layout from Unit_Test_Mode and Map_Type. The natal layout draws the
 * star_graph_panel chart, then text columns of birth data, house system, body positions, strengths
 * and points. The other layouts draw the star_progression_panel chart plus natal and second-chart
 * data, position columns and an aspect grid. Draw_Natal and Draw_Progression copy datepanel,
 * User_Name and House_Mode from star_graph_panel before any text helper reads them.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Calendar;

class Page01 implements Printable {
	final int POINTS_PER_INCH = 72; // 1 point (1/72 of an inch) is the basic
									// unit in which java measures printing
									// space.
	StarCanvas star_graph_panel;
	StarProgression star_progression_panel;
	StarTenStar star_ten_panel;
	StarStrength star_strength_panel;
	StarAlaPoint star_ala_panel;
	StarObli star_obli_panel;
	StarTenStar Progression_ten_panel;
	Progression_Obli Progression_obli_panel;
	/**
	 * When 1, print draws only the placeholder title, and Draw_Natal and Draw_Progression return
	 * before touching any panel.
	 */
	public int Unit_Test_Mode = 0;
	/**
	 * Selects the printed layout in print. 0 gives the natal chart, 1 gives the search list while
	 * that dialog is printing, 6 gives a blank page, and any other value gives the two-chart
	 * layout. 9 also swaps several labels for inner- and outer-circle wording.
	 */
	public int Map_Type = 0;
	String User_Name = new String("命造");
	/**
	 * Top-left of the birth-data text block. Each following row sits one Information_Fontsize
	 * lower, so the font size doubles as the line pitch.
	 */
	int Information_X = 0;
	int Information_Y = 10;
	int Information_Fontsize = 10;
	Date_Panel datepanel;
	public int House_Mode = 0;
	SolarArcSearch SolarArcSearch_Dialog;
	Date_Panel Progression_datepanel;

	/**
	 * Draws the rectangle edge by edge, so the corners need not be ordered. A box from (5,5) to
	 * (1,1) draws the same outline as one from (1,1) to (5,5).
	 */
	void Paint_Box(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x1, y2);
		g.drawLine(x1, y2, x2, y2);
		g.drawLine(x1, y1, x2, y1);
		g.drawLine(x2, y1, x2, y2);
	}

	/**
	 * Maps an exact angle in degrees to a one-character label. Pairs of angles share a label: 30
	 * and 150, 45 and 135, and 60 and 120. Any angle not listed, such as 72, gives an empty
	 * string, so nothing visible is drawn.
	 */
	String Obli_meaning(int obli) {
		if (obli == 0)
			return ("會");
		if (obli == 30)
			return ("四");
		if (obli == 150)
			return ("四");
		if (obli == 45)
			return ("半");
		if (obli == 60)
			return ("三");
		if (obli == 90)
			return ("刑");
		if (obli == 120)
			return ("三");
		if (obli == 135)
			return ("半");
		if (obli == 180)
			return ("沖");
		return ("");
	}

	/**
	 * Draws the natal aspect table as an upper triangle over the 13 bodies at indices 12 to 24 of
	 * str. Each row label sits on the diagonal, and only cells with x > y get a box and a label.
	 */
	void Draw_Natal_Star_Obli(Graphics g) {
		Font mainStarFont = null;

		mainStarFont = new Font("標楷體", Font.PLAIN, 12);

		String str[] = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉",
				"戌", "亥", "日", "月", "水", "金", "火", "木", "土", "天", "海",
				"冥", "升", "頂", "北" };
		int iX = 250, iY = 450, iGap = 3, iDis = 12;
		g.setFont(mainStarFont);
		for (int y = 0; y < 13; y++) {
			g.drawString(str[y + 12], iX + iDis * y, iY + iDis * y + iDis);
			for (int x = y + 1; x < 13; x++) {
				g.setFont(mainStarFont);
				g.drawString(str[x + 12], iX + iDis * x, iY);
				// The cell for row y spans from iY+iGap+iDis*y to iY+iGap+iDis*(y+1), while the
				// text baseline is iY+iDis*(y+1). For y=0 the box runs from 453 to 465 and the
				// text sits at 462, inside it.
				Paint_Box(g, iX + iDis * x, iY + iGap + iDis * (y - 1) + iDis,
						iX + iDis * (x + 1), iY + iGap + iDis * y + iDis);
				// A negative CmpObli entry leaves the box empty, so only non-negative angles are
				// passed to Obli_meaning.
				if (star_obli_panel.CmpObli[y][x] >= 0)
					g.drawString(Obli_meaning(star_obli_panel.CmpObli[y][x]),
							iX + iDis * x, iY + iDis * y + iDis);
			}
		}
		g.drawString("三：三合　四：四合　半：半刑", iX, iY + 175);
	}

	/**
	 * Unlike the natal table, this grid is a full 13 by 13 square because the row and column
	 * bodies come from different charts. Row labels therefore sit one column (iDis) to the left of
	 * the grid instead of on the diagonal.
	 */
	void Draw_Progression_Star_Obli(Graphics g) {
		Font mainStarFont = null;

		mainStarFont = new Font("標楷體", Font.PLAIN, 12);

		String str[] = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉",
				"戌", "亥", "日", "月", "水", "金", "火", "木", "土", "天", "海",
				"冥", "升", "頂", "北" };
		int iX = 228 + 60, iY = 450, iGap = 3, iDis = 12;
		g.setFont(mainStarFont);
		for (int y = 0; y < 13; y++) {
			g.drawString("" + str[y + 12], iX - iDis, iY + iDis * y + iDis);
			for (int x = 0; x < 13; x++) {
				g.setFont(mainStarFont);
				g.drawString(str[x + 12], iX + iDis * x, iY);
				Paint_Box(g, iX - 0 + iDis * x, iY + iGap + iDis * (y - 1)
						+ iDis, iX - 0 + iDis * (x + 1), iY + iGap + iDis * y
						+ iDis);
				if (Progression_obli_panel.CmpObli[y][x] >= 0)
					g.drawString(Obli_meaning(Progression_obli_panel.CmpObli[y][x]),
							iX + iDis * x, iY + iDis * y + iDis);
			}
		}
		g.drawString("三：三合　四：四合　半：半刑", iX - iDis, iY + 175);
		// The two axis captions describe which chart feeds rows and which feeds columns; Map_Type
		// 9 uses the inner/outer wording.
		if (Map_Type == 9) {
			g.drawString("直：外圈星　橫：內圈星", iX - iDis, iY + 187);
		} else {
			g.drawString("直：推運星　橫：本命星", iX - iDis, iY + 187);
		}
	}

	void Draw_Star_Ala_Point(Graphics g) {
		// Lists 19 points, one per 10-point row starting at iY. Text_Mode 1 uses signTypes with
		// one suffix; other modes use graphTypes with another suffix.
		int iX = 125, iY = 450, iDis = 10;
		g.setFont(new Font("標楷體", Font.PLAIN, Information_Fontsize));
		for (int x = 0; x < 19; x++) {
			if (star_ala_panel.Text_Mode == 1) {
				// Longitude is stored in hundredths of a degree. /100 gives whole degrees, %30
				// gives the degree inside the sign, and %100*60/100 turns the fraction into
				// minutes. For 12345 that is 123 degrees, printed as 3 degrees and 27 minutes,
				// with the sign index from convert_sign(123).
				g.drawString(
						star_ala_panel.AlaPoint_String[x]
								+ "："
								+ star_ala_panel.signTypes[star_ala_panel
										.convert_sign(star_ala_panel.Point[x].longitude / 100)]
								+ "宮"
								+ star_ala_panel.Point[x].longitude / 100 % 30
								+ "度"
								+ star_ala_panel.Point[x].longitude % 100 * 60
								/ 100 + "分",

						iX, iY + iDis * (x + 0) - 0);
			} else {
				g.drawString(
						star_ala_panel.AlaPoint_String[x]
								+ "："
								+ star_ala_panel.graphTypes[star_ala_panel
										.convert_sign(star_ala_panel.Point[x].longitude / 100)]
								+ "座"
								+ star_ala_panel.Point[x].longitude / 100 % 30
								+ "度"
								+ star_ala_panel.Point[x].longitude % 100 * 60
								/ 100 + "分",

						iX, iY + iDis * (x + 0) - 0);
			}
		}
	}

	/**
	 * Writes seven strength rows at 10-point spacing. Each row takes its name from starTypes[x]
	 * and its text from star_string, indexed by starNumbers[x], not by x directly.
	 */
	void Draw_Star_Strength(Graphics g) {
		int iX = 275, iY = 450, iDis = 10;
		g.setFont(new Font("標楷體", Font.PLAIN, Information_Fontsize));
		for (int x = 0; x < 7; x++) {
			g.drawString(
					star_strength_panel.starTypes[x]
							+ "："
							+ star_strength_panel
									.add_dot(star_strength_panel.star_string[star_strength_panel.starNumbers[x]])
							+ "合計"
							+ star_strength_panel
									.add_sign(star_strength_panel.Strength_Value[x]),
					iX, iY + iDis * x);
		}
	}

	/**
	 * Writes 16 natal body positions in one column at the left edge. The positions and retrograde
	 * flags come from star_obli_panel, while the label arrays and convert_sign come from
	 * star_ten_panel.
	 */
	void Draw_Ten_Star(Graphics g) {
		Font mainStarFont = null;
		mainStarFont = new Font("標楷體", Font.PLAIN, Information_Fontsize);
		int iX = 0, iY = 450, iDis = 10;
		int x = 0, y = 0;
		String IsReverse = new String("");
		g.setFont(mainStarFont);
		for (x = 0; x < 16; x++) {
			// is_reverse equal to 1 appends a marker to the row; any other value clears it, so a
			// flag from an earlier body never carries over.
			if (star_obli_panel.Star[x].is_reverse == 1)
				IsReverse = "(逆行)";
			else
				IsReverse = "";
			if (star_ten_panel.Text_Mode == 1) {
				g.drawString(
						star_ten_panel.starTypes[x]
								+ "："
								+ star_ten_panel.signTypes[star_ten_panel
										.convert_sign(star_obli_panel.Star[x].longitude / 100)]
								+ "宮"
								+ star_obli_panel.Star[x].longitude / 100 % 30
								+ "度"
								+ star_obli_panel.Star[x].longitude % 100 * 60
								/ 100 + "分" + IsReverse, iX, iY + iDis * y);
			} else {
				g.drawString(
						star_ten_panel.starTypes[x]
								+ "："
								+ star_ten_panel.graphTypes[star_ten_panel
										.convert_sign(star_obli_panel.Star[x].longitude / 100)]
								+ "座"
								+ star_obli_panel.Star[x].longitude / 100 % 30
								+ "度"
								+ star_obli_panel.Star[x].longitude % 100 * 60
								/ 100 + "分" + IsReverse, iX, iY + iDis * y);
			}
			// y advances in step with x, so row x lands at iY + 10*x.
			y++;
		}
	}

	/**
	 * Second-chart positions from Progression_obli_panel.Progression_Star, placed at x=125 next to
	 * the natal column. The heading takes row 0, so body x lands one 12-point row lower, at iY +
	 * 12*(x+1).
	 */
	void Progression_Draw_Progression_Ten_Star(Graphics g) {
		Font mainStarFont = null;
		mainStarFont = new Font("標楷體", Font.PLAIN, 12);
		int iX = 125, iY = 450, iDis = 12;
		int x = 0, y = 0;
		// IsReverse is never set in this method, so these rows carry no retrograde marker.
		String IsReverse = new String("");
		g.setFont(mainStarFont);
		if (Map_Type == 9)
			g.drawString("外圈星位置：", iX, iY);
		else
			g.drawString("推運星位置：", iX, iY);
		for (x = 0; x < 16; x++) {
			if (star_ten_panel.Text_Mode == 1) {
				g.drawString(
						star_ten_panel.starTypes[x]
								+ "："
								+ star_ten_panel.signTypes[star_ten_panel
										.convert_sign(Progression_obli_panel.Progression_Star[x].longitude / 100)]
								+ "宮"
								+ Progression_obli_panel.Progression_Star[x].longitude / 100
								% 30
								+ "度"
								+ Progression_obli_panel.Progression_Star[x].longitude
								% 100 * 60 / 100 + "分" + IsReverse, iX, iY
								+ iDis * y + iDis);
			} else {
				g.drawString(
						star_ten_panel.starTypes[x]
								+ "："
								+ star_ten_panel.graphTypes[star_ten_panel
										.convert_sign(Progression_obli_panel.Progression_Star[x].longitude / 100)]
								+ "座"
								+ Progression_obli_panel.Progression_Star[x].longitude / 100
								% 30
								+ "度"
								+ Progression_obli_panel.Progression_Star[x].longitude
								% 100 * 60 / 100 + "分" + IsReverse, iX, iY
								+ iDis * y + iDis);
			}
			y++;
		}
	}

	/**
	 * Same layout as the second-chart column but at x=0, reading the natal Star array held by
	 * Progression_obli_panel instead of star_obli_panel.
	 */
	void Progression_Draw_Natal_Ten_Star(Graphics g) {
		Font mainStarFont = null;
		mainStarFont = new Font("標楷體", Font.PLAIN, 12);
		int iX = 0, iY = 450, iDis = 12;
		int x = 0, y = 0;
		String IsReverse = new String("");
		g.setFont(mainStarFont);
		if (Map_Type == 9)
			g.drawString("內圈星位置：", iX, iY);
		else
			g.drawString("本命星位置：", iX, iY);
		for (x = 0; x < 16; x++) {
			if (star_ten_panel.Text_Mode == 1) {
				g.drawString(star_ten_panel.starTypes[x] + "："
						+ star_ten_panel.signTypes[star_ten_panel
								.convert_sign(Progression_obli_panel.Star[x].longitude / 100)]
						+ "宮"
						+ Progression_obli_panel.Star[x].longitude / 100 % 30
						+ "度"
						+ Progression_obli_panel.Star[x].longitude % 100 * 60
						/ 100 + "分" + IsReverse, iX, iY + iDis * y + iDis);
			} else {
				g.drawString(star_ten_panel.starTypes[x] + "："
						+ star_ten_panel.graphTypes[star_ten_panel
								.convert_sign(Progression_obli_panel.Star[x].longitude / 100)]
						+ "座"
						+ Progression_obli_panel.Star[x].longitude / 100 % 30
						+ "度"
						+ Progression_obli_panel.Star[x].longitude % 100 * 60
						/ 100 + "分" + IsReverse, iX, iY + iDis * y + iDis);
			}
			y++;
		}
	}

	/**
	 * Prints the two inner/outer circle legend lines except in Map_Type 9, where the labels
	 * elsewhere already name the circles.
	 */
	void Draw_IN_OUT_Information(Graphics g) {
		Font mainStarFont = null;
		mainStarFont = new Font("標楷體", Font.PLAIN, Information_Fontsize);
		g.setFont(mainStarFont);
		if (Map_Type != 9) {
			g.drawString("內圈顯示本命星", 370, 400);
			g.drawString("外圈顯示推運星", 370, 410);
		}
	}

	/**
	 * House_Mode 0 to 5 select a house-system name; any other value leaves star_name empty and
	 * draws nothing visible at (370,420).
	 */
	void Draw_House_Information(Graphics g) {
		Font mainStarFont = null;
		mainStarFont = new Font("Courier", Font.PLAIN, Information_Fontsize);
		String star_name = new String("");
		g.setFont(mainStarFont);
		if (House_Mode == 0)
			star_name = "Placidus";
		if (House_Mode == 1)
			star_name = "Topcentric";
		if (House_Mode == 2)
			star_name = "Whole Sign";
		if (House_Mode == 3)
			star_name = "Koch";
		if (House_Mode == 4)
			star_name = "Alchabitus";
		if (House_Mode == 5)
			star_name = "Regiomontanus";
		g.drawString(star_name, 370, 420);
	}

	/**
	 * Reads datepanel and User_Name, so the caller must have copied them from star_graph_panel
	 * first. Rows run name, date, time, place, longitude, latitude, then zone, each
	 * Information_Fontsize apart.
	 */
	public void Draw_Natal_Information(Graphics g) {
		g.setFont(new Font("Courier", Font.PLAIN, Information_Fontsize));
		if (Map_Type == 9)
			g.drawString(datepanel.User_Name, Information_X, Information_Y);
		else
			g.drawString(User_Name, Information_X, Information_Y);
		g.drawString("" + datepanel.year + "年" + datepanel.month + "月"
				+ datepanel.date + "日", Information_X, Information_Y
				+ Information_Fontsize * 1);
		g.drawString("" + datepanel.hour + "時" + datepanel.minute + "分"
				+ datepanel.sec + "秒", Information_X, Information_Y
				+ Information_Fontsize * 2);
		g.drawString(datepanel.Position, Information_X, Information_Y
				+ Information_Fontsize * 3);
		// Minutes below 10 get a leading zero, so 5 prints as 05.
		if (datepanel.longitude_Minute < 10)
			g.drawString("" + datepanel.longitude_Degree
					+ datepanel.longitude_Dir + "0"
					+ datepanel.longitude_Minute + "'", Information_X,
					Information_Y + Information_Fontsize * 3
							+ Information_Fontsize);
		else
			g.drawString("" + datepanel.longitude_Degree
					+ datepanel.longitude_Dir + datepanel.longitude_Minute + "'",
					Information_X, Information_Y + Information_Fontsize * 3
							+ Information_Fontsize);
		if (datepanel.latitude_Minute < 10)
			g.drawString("" + datepanel.latitude_Degree
					+ datepanel.latitude_Dir + "0" + datepanel.latitude_Minute
					+ "'", Information_X, Information_Y + Information_Fontsize
					* 5);
		else
			g.drawString("" + datepanel.latitude_Degree
					+ datepanel.latitude_Dir + datepanel.latitude_Minute + "'",
					Information_X, Information_Y + Information_Fontsize * 5);
		String ZONE = new String("");
		if (Map_Type == 9)
			ZONE = "內圈";
		// Whole-hour offsets print in hours, for example 480 minutes as 8. Other offsets are
		// truncated to half hours by integer division: 330/30 = 11, times 0.5 gives 5.5.
		if (datepanel.Timezone_Minute % 60 == 0)
			g.drawString("ZONE:(" + datepanel.Timezone_Minute / 60 + ")" + " "
					+ ZONE, Information_X, Information_Y + Information_Fontsize
					* 6);
		else
			g.drawString("ZONE:("
					+ String
							.valueOf(0.5 * (datepanel.Timezone_Minute / 30))
					+ ")" + "" + ZONE, Information_X, Information_Y
					+ Information_Fontsize * 6);
	}

	/**
	 * Top-left and font size of the second-chart block, which starts lower on the page at y=360
	 * below the natal block.
	 */
	int P_Information_X = 0;
	int P_Information_Y = 360;
	int P_Information_Fontsize = 10;

	/**
	 * Titles exist only for Map_Type 1, 2, 3 and 5. Type 3 uses two lines with the first one row
	 * higher, and type 9 puts the second chart's user name in the title slot.
	 * Progression_datepanel is read but not assigned in this class, so it must be set before
	 * printing.
	 */
	public void Draw_Progression_Information(Graphics g) {
		String ZONE;
		g.setFont(new Font("Courier", Font.PLAIN, P_Information_Fontsize));
		if (Map_Type == 1)
			g.drawString("Solar Arc", P_Information_X, P_Information_Y);
		if (Map_Type == 2)
			g.drawString("Transit", P_Information_X, P_Information_Y);
		if (Map_Type == 3) {
			g.drawString("Secondary", P_Information_X, P_Information_Y
					- P_Information_Fontsize);
			g.drawString("Progression", P_Information_X, P_Information_Y);
		}
		if (Map_Type == 5)
			g.drawString("Solar Return", P_Information_X, P_Information_Y);
		ZONE = new String("");
		if (Map_Type == 9) {
			ZONE = "外圈";
			g.drawString(Progression_datepanel.User_Name, P_Information_X,
					P_Information_Y);
		}
		if (Map_Type == 5) {
			// For Map_Type 5 the date and time come from the panel's Calendar instead of
			// Progression_datepanel. Calendar.MONTH counts from 0, hence the +1.
			g.drawString("" + star_progression_panel.StCtrl_Calr05.get(Calendar.YEAR)
					+ "年" + (star_progression_panel.StCtrl_Calr05.get(Calendar.MONTH) + 1)
					+ "月" + star_progression_panel.StCtrl_Calr05.get(Calendar.DAY_OF_MONTH)
					+ "日", P_Information_X, P_Information_Y
					+ P_Information_Fontsize * 1);
			g.drawString("" + star_progression_panel.StCtrl_Calr05.get(Calendar.HOUR_OF_DAY)
							+ "時" + star_progression_panel.StCtrl_Calr05.get(Calendar.MINUTE)
							+ "分" + star_progression_panel.StCtrl_Calr05.get(Calendar.SECOND)
							+ "秒", P_Information_X, P_Information_Y
							+ P_Information_Fontsize * 2);

		}else{
		g.drawString("" + Progression_datepanel.year + "年"
				+ Progression_datepanel.month + "月" + Progression_datepanel.date
				+ "日", P_Information_X, P_Information_Y
				+ P_Information_Fontsize * 1);
		g.drawString("" + Progression_datepanel.hour + "時"
				+ Progression_datepanel.minute + "分" + Progression_datepanel.sec
				+ "秒", P_Information_X, P_Information_Y
				+ P_Information_Fontsize * 2);
		}
		// Map_Type 1 and 3 omit the place, coordinate and zone rows, so only the title, date and
		// time print for them.
		if (Map_Type != 1 && Map_Type != 3) {
			g.drawString(Progression_datepanel.Position, P_Information_X,
					P_Information_Y + P_Information_Fontsize * 3);
			if (Progression_datepanel.longitude_Minute < 10)
				g.drawString("" + Progression_datepanel.longitude_Degree
						+ Progression_datepanel.longitude_Dir + "0"
						+ Progression_datepanel.longitude_Minute + "'",
						P_Information_X, P_Information_Y
								+ P_Information_Fontsize * 3
								+ P_Information_Fontsize);
			else
				g.drawString("" + Progression_datepanel.longitude_Degree
						+ Progression_datepanel.longitude_Dir
						+ Progression_datepanel.longitude_Minute + "'",
						P_Information_X, P_Information_Y
								+ P_Information_Fontsize * 3
								+ P_Information_Fontsize);
			if (Progression_datepanel.latitude_Minute < 10)
				g.drawString("" + Progression_datepanel.latitude_Degree
						+ Progression_datepanel.latitude_Dir + "0"
						+ Progression_datepanel.latitude_Minute + "'",
						P_Information_X, P_Information_Y + P_Information_Fontsize
								* 5);
			else
				g.drawString("" + Progression_datepanel.latitude_Degree
						+ Progression_datepanel.latitude_Dir
						+ Progression_datepanel.latitude_Minute + "'",
						P_Information_X, P_Information_Y + P_Information_Fontsize
								* 5);

			if (Progression_datepanel.Timezone_Minute % 60 == 0)
				g.drawString("ZONE:("
						+ Progression_datepanel.Timezone_Minute / 60 + ")"
						+ " " + ZONE, P_Information_X, P_Information_Y
						+ P_Information_Fontsize * 6);
			else
				g.drawString("ZONE:("
						+ String
								.valueOf(0.5 * (Progression_datepanel.Timezone_Minute / 30))
						+ ")" + " " + ZONE, P_Information_X, P_Information_Y
						+ P_Information_Fontsize * 6);
		}
	}

	float lineWidth;
	BasicStroke bs;

	/**
	 * The chart itself is drawn before the shared fields are refreshed and the text overlaid.
	 * Black is reset after the chart calls because they may leave another colour set.
	 */
	void Draw_Natal(Graphics g, int iPage_Width) {
		if (Unit_Test_Mode == 1)
			return;
		star_graph_panel.Draw_Natal(g, iPage_Width);

		star_graph_panel.Draw_StarObli(g, iPage_Width);

		g.setColor(Color.black);
		datepanel = star_graph_panel.datepanel;
		User_Name = star_graph_panel.User_Name;
		House_Mode = star_graph_panel.House_Mode;
		Draw_Natal_Information(g);
		Draw_House_Information(g);
		Draw_Ten_Star(g);
		Draw_Star_Strength(g);
		Draw_Star_Ala_Point(g);
	}

	/**
	 * Natal fields still come from star_graph_panel, while the chart and aspect grid come from
	 * star_progression_panel and Progression_obli_panel.
	 */
	void Draw_Progression(Graphics g, int iPage_Width) {
		if (Unit_Test_Mode == 1)
			return;
		star_progression_panel.Draw_Progression(g, iPage_Width);
		star_progression_panel.Draw_ProgressionObli(g, iPage_Width);

		g.setColor(Color.black);
		datepanel = star_graph_panel.datepanel;
		User_Name = star_graph_panel.User_Name;
		House_Mode = star_graph_panel.House_Mode;
		Draw_Natal_Information(g);
		Draw_Progression_Information(g);
		Draw_House_Information(g);
		Draw_IN_OUT_Information(g);
		Progression_Draw_Natal_Ten_Star(g);
		Progression_Draw_Progression_Ten_Star(g);
		Draw_Progression_Star_Obli(g);
	}

	// Lays the lines out in three columns of 42 rows each
	void Draw_Search_String(Graphics g, String str, int i) {
		// Wraps every 126 lines onto the same spots. For i=50 the column is 50/42 = 1, so x=160,
		// and the row is 50%42 = 8, so y=144.
		int out_i = (i % 126);

		g.drawString(str, 160 * (out_i / 42), 16 * ((out_i % 42) + 1));
	}

	/**
	 * Prints at most 126 lines, fewer when Display_Line_Count is smaller, in a font two points
	 * larger than Information_Fontsize. Because i stays below 126, the wrap in Draw_Search_String
	 * never applies here.
	 */
	void Draw_SolarArcSearch_List(Graphics g, int iPage_Width) {
		g.setFont(SolarArcSearch_Dialog.StarFont.deriveFont(Font.PLAIN,
				Information_Fontsize + 2));
		g.setColor(Color.black);

		String tmp_string;
		for(int i=0;i<126&&i<SolarArcSearch_Dialog.Display_Line_Count;i++){
			tmp_string=SolarArcSearch_Dialog.Convert_SolarArcSearch_String(SolarArcSearch_Dialog.Search_Line_Storage[i]);
			Draw_Search_String(g, tmp_string, i);
		}
	}

	/**
	 * Centres the title on the page width and places it three inches down, at 216 points.
	 */
	void Draw_Default(Graphics g, int iPage_Width) {
		Font f = new Font("helvetica", Font.BOLD, 18);
		String s = "第一頁";
		g.setFont(f);
		FontMetrics fm = g.getFontMetrics();
		g.drawString(s, iPage_Width / 2 - (fm.stringWidth(s) / 2),
				3 * POINTS_PER_INCH);
	}

	/**
	 * Keeps the width and a matching stroke together so bs always reflects lineWidth.
	 */
	void setWidth(float w) {
		lineWidth = w;
		bs = new BasicStroke(lineWidth);
	}

	/**
	 * Every branch returns PAGE_EXISTS and pageIndex is never checked. The translate makes (0,0)
	 * the top-left of the printable area for all the drawing helpers.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		int iPage_Width;
		Graphics2D g2 = (Graphics2D) g;
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		g2.setPaint(Color.black);
		setWidth(0.5f);
		g2.setStroke(bs);
		iPage_Width = 450;

		if (Unit_Test_Mode == 1 ) {
			Draw_Default(g, iPage_Width);
			return PAGE_EXISTS;
		}else if (Map_Type == 1 && (SolarArcSearch_Dialog.Now_Printing==1)) {
			System.out.println("{StarPrinter}SolarArcSearch_Dialog.Now_Printing{StarPrinter}");
			Draw_SolarArcSearch_List(g, iPage_Width);
			return PAGE_EXISTS;
		}
		else if (Map_Type == 6){
			 return PAGE_EXISTS;
		}
		if (Map_Type == 0) {
			Draw_Natal(g, iPage_Width);
			return PAGE_EXISTS;
		} else {
			Draw_Progression(g, iPage_Width);
			return PAGE_EXISTS;
		}
	}
}
