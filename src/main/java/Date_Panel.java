/*
 * Shows a Swing form for entering a date and time together with a longitude, latitude and time
 * zone, and keeps plain int and String fields in step with it. The constructor seeds the date and
 * time fields from the system clock, builds each combo box at fixed pixel bounds, and gives each
 * combo a listener that parses the chosen item back into its field. Set_Data goes the other way
 * and pushes the current field values into the combos. Panel_Item_Hide and Panel_Item_Show toggle
 * only the location and time-zone row widgets, and Unit_Test resets the date and time and then
 * calls Set_Data.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Date_Panel extends JPanel
{

	// 系統時間 初始為現在時間
	int year=1970;
	/**
	 * Month is 1-based (1..12) and date runs 1..31; both become combo indexes by subtracting 1.
	 */
	int month=1;
	int date=1;
	int hour=0;
	int minute=0;
	int sec=0;
		
	// 經度 緯度 時區	
	int longitude_Degree = 121;
	int longitude_Minute = 30;	
	/**
	 * Set_Data and the constructor select W for any value other than "E".
	 */
	String longitude_Dir = new String("E"); // E or W
	int latitude_Degree = 25;
	int latitude_Minute = 3;	
	/**
	 * Set_Data and the constructor select S for any value other than "N".
	 */
	String latitude_Dir = new String("N"); // N or S	
	/**
	 * Whole hours of the zone offset; the timezone listener truncates toward zero, so -3.5 gives
	 * -3.
	 */
	int timezone = 8;
	/**
	 * Zone offset in minutes, the only zone value Set_Data reads; 480 is index 480/30+24 = 40,
	 * whose item is "8".
	 */
	int Timezone_Minute = 480;
	

	// UI
	// 定義 各個項目的位置 X, Y

	int Time_Layer_x=10;
	int Time_Layer_y=40;
	int fontsize=10;
	
	
	JComboBox cbYear; 
	JComboBox cbMonth; 
	JComboBox cbDate; 
	JComboBox cbHour;
	JComboBox cbMinute;
	JComboBox cbSec;	
	
	JComboBox cbLongDegree;
	JComboBox cbLongMin;	
	JComboBox cbLongDir;
	JComboBox cbLatDegree;
	JComboBox cbLatgMin;	
	JComboBox cbLatgDir;
	JComboBox cbTimeZone;
		
	Calendar now_calendar; 

	
	JLabel lb_Panel_Name;	
	JLabel lb_year,lb_month,lb_date;
	JLabel lb_hour,lb_minute,lb_sec;	
	JLabel lb_longitude,lb_latitude,lb_timezone;
	JLabel lb_Dot01,lb_Dot02;
	
	 /**
	  * First year listed in cbYear, so a year's index is year - Start_Year (2024 gives 424). The
	  * list is filled once in the constructor, so Set_Data's index math holds only while this
	  * still equals the first item.
	  */
	 public     int	Start_Year = 1600;

	 
	
	JButton  bt_Position; //Position Button
	String Position = new String("台北市");
	public 	int	Unit_Test_Mode = 0;


	String User_Name = new String("命造");	
	
	/**
	 * Leaves the two date and time rows visible and hides the longitude, latitude and time-zone
	 * rows and the position button.
	 */
	public void Panel_Item_Hide()
	{
		
		
		
		cbLongDegree.setVisible(false);
		cbLongMin.setVisible(false);
		cbLongDir.setVisible(false);
		cbLatDegree.setVisible(false);
		cbLatgMin.setVisible(false);
		cbLatgDir.setVisible(false);
		cbTimeZone.setVisible(false);
		lb_longitude.setVisible(false);
		lb_latitude.setVisible(false);
		lb_timezone.setVisible(false);
		lb_Dot01.setVisible(false);
		lb_Dot02.setVisible(false);
		bt_Position.setVisible(false);	
		
	}
	
	public void Panel_Item_Show()
	{
		cbLongDegree.setVisible(true);
		cbLongMin.setVisible(true);
		cbLongDir.setVisible(true);
		cbLatDegree.setVisible(true);
		cbLatgMin.setVisible(true);
		cbLatgDir.setVisible(true);
		cbTimeZone.setVisible(true);
		lb_longitude.setVisible(true);
		lb_latitude.setVisible(true);
		lb_timezone.setVisible(true);
		lb_Dot01.setVisible(true);
		lb_Dot02.setVisible(true);
		bt_Position.setVisible(true);	
	}	
	
	/**
	 * Selects the combo item that matches each field. Any value outside its combo's range makes
	 * setSelectedIndex throw IllegalArgumentException. A selection that changes fires that combo's
	 * listener, which parses the item and stores the same value back into the field. For the zone,
	 * -210 minutes gives -210/30+24 = 17, the item "-3.5".
	 */
	public void Set_Data()
	{
		// 資料設定
		
		cbYear.setSelectedIndex(year-Start_Year);
		cbMonth.setSelectedIndex(month-1);
		cbDate.setSelectedIndex(date-1);
		
		cbHour.setSelectedIndex(hour);
		cbMinute.setSelectedIndex(minute);
		cbSec.setSelectedIndex(sec);
		
		// The degree and minute lists start at 0, so the field value is the index.
		cbLongDegree.setSelectedIndex(longitude_Degree);
		cbLongMin.setSelectedIndex(longitude_Minute);
		if ( longitude_Dir.equals("E") )
			cbLongDir.setSelectedIndex(0);
		else
			cbLongDir.setSelectedIndex(1);
		
		cbLatDegree.setSelectedIndex(latitude_Degree);
		cbLatgMin.setSelectedIndex(latitude_Minute);
		
		if ( latitude_Dir.equals("N") )
			cbLatgDir.setSelectedIndex(0);
		else
			cbLatgDir.setSelectedIndex(1);
		
		// 每半小時一格, 索引 24 為 0 時區
		cbTimeZone.setSelectedIndex((Timezone_Minute / 30)+24 );
	}
	

	public Date_Panel()
	{
		// With no layout manager, each setBounds call below fixes a widget's position and size; a
		// layout manager would move them.
		setLayout(null); // Important!!
		
		
	
		// 計算 目前的時間
		// by 系統提供之時間函數
				
		now_calendar = Calendar.getInstance();
		
	
		year = now_calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January becomes 1.
		month = now_calendar.get(Calendar.MONTH) + 1;
		date = now_calendar.get(Calendar.DATE);

		// HOUR_OF_DAY is 0..23, which lines up with the indexes of cbHour.
		hour = now_calendar.get(Calendar.HOUR_OF_DAY);
		minute = now_calendar.get(Calendar.MINUTE);
		sec = now_calendar.get(Calendar.SECOND);
		
		
		// 年
		int n;

		cbYear = new JComboBox();
		// 501 items, 1600 through 2100 when Start_Year is 1600.
		for (n = 0; n < 501; n++) {
			cbYear.addItem(""+(Start_Year+n));
		}

		// The system year must lie within the listed years, or this throws
		// IllegalArgumentException.
		cbYear.setSelectedIndex(year-Start_Year);
		cbYear.setBounds(Time_Layer_x, Time_Layer_y, 55, 25);
		add(cbYear);

		// Reads the combo's current selection, not the event item, and stores it, for changes made
		// by the user and by Set_Data alike.
		cbYear.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				year = Integer.parseInt((String) cbYear.getSelectedItem());
			}

		});
		
		
		lb_Panel_Name = new JLabel("時盤名");
	
		// Placed 30 px above the first row, at y = 10.
		lb_Panel_Name.setBounds(Time_Layer_x, Time_Layer_y-30, 150, 25);
		add(lb_Panel_Name);
		
		lb_year = new JLabel("年");
	
		// x = 10+75+5-20 = 70, just right of the 55-wide year combo that ends at 65.
		lb_year.setBounds(Time_Layer_x+75+5-20, Time_Layer_y, 25, 25);
		add(lb_year);		
		
		
		// 01 01月	
		cbMonth = new JComboBox();
		for (n = 0; n < 12; n++) {
			cbMonth.addItem(""+(1+n));
		}
		cbMonth.setSelectedIndex(month-1);
		// x = 90. Each widget's x is a sum of widths and 5 px gaps, shifted left by hand-tuned
		// amounts.
		cbMonth.setBounds(Time_Layer_x+75+5+25+5-20-10, Time_Layer_y, 50, 25);
		add(cbMonth);
		
		cbMonth.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				month = Integer.parseInt((String) cbMonth.getSelectedItem());
			}

		});	
		
		
	
		
		lb_month = new JLabel("月");
		lb_month.setBounds(Time_Layer_x+75+5+25+5+50+5-20-10, Time_Layer_y, 25, 25);
		add(lb_month);			
		
		// 01 01日	
		cbDate = new JComboBox();
		for (n = 0; n < 31; n++) {
			cbDate.addItem(""+(1+n));
		}
		cbDate.setSelectedIndex(date-1);
		cbDate.setBounds(Time_Layer_x+80+55+25+5+25+5-20-20, Time_Layer_y, 50, 25);
		add(cbDate);		

		cbDate.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				date = Integer.parseInt((String) cbDate.getSelectedItem());
			}

		});	
		
		
		lb_date = new JLabel("日");
		// x = 220, just past cbDate, which spans 165..215.
		lb_date.setBounds(Time_Layer_x+75+5+25+5+50+5+50+5+25+5-20-20, Time_Layer_y, 25, 25);
		add(lb_date);				
		
		
		cbHour = new JComboBox();
		for (n = 0; n < 24; n++) {
			cbHour.addItem("" + n);
		}
		cbHour.setSelectedIndex(hour);
		// The second row sits 30 px lower (y = 70): a 25 px height plus a 5 px gap.
		cbHour.setBounds(Time_Layer_x, Time_Layer_y+25+5, 55, 25);
		add(cbHour);	
		
		
		cbHour.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				hour = Integer.parseInt((String) cbHour.getSelectedItem());
			}

		});		
		
		
		lb_hour = new JLabel("點");
	
		lb_hour.setBounds(Time_Layer_x+50+5+5, Time_Layer_y+25+5, 25, 25);
		add(lb_hour);	
		
		
		cbMinute = new JComboBox();
		for (n = 0; n < 60; n++) {
			cbMinute.addItem("" + n);
		}
		cbMinute.setSelectedIndex(minute);
		cbMinute.setBounds(Time_Layer_x+55+25+5-5, Time_Layer_y+25+5, 50, 25);
		add(cbMinute);
		
		cbMinute.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				minute = Integer.parseInt((String) cbMinute.getSelectedItem());
			}

		});		
		
		
		lb_minute = new JLabel("分");
		lb_minute.setBounds(Time_Layer_x+50+5+25+5+50+5-5, Time_Layer_y+25+5, 25, 25);
		add(lb_minute);		
		
		cbSec = new JComboBox();
		for (n = 0; n < 60; n++) {
			cbSec.addItem("" + n);
		}
		cbSec.setSelectedIndex(sec);
		cbSec.setBounds(Time_Layer_x+55+55+25+5+25+5-15, Time_Layer_y+25+5, 50, 25);
		add(cbSec);		
		
		cbSec.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				sec = Integer.parseInt((String) cbSec.getSelectedItem());
			}

		});		
		
		
		lb_sec = new JLabel("秒");
		lb_sec.setBounds(Time_Layer_x+50+5+25+5+50+5+25+5+50+5-15, Time_Layer_y+25+5, 25, 25);
		add(lb_sec);			
		
			
		Font font_dot = new Font("Courier", Font.BOLD, 28);
		
		// 經度
		lb_longitude = new JLabel("經度");
		// The third row (y = 100) holds the longitude label, degree combo, dot, minute combo and
		// direction combo.
		lb_longitude.setBounds(Time_Layer_x, Time_Layer_y+25+5+25+5, 50, 25);
		add(lb_longitude);		
		
		lb_Dot01 = new JLabel(".");
		
		// x = 115 puts the dot between the degree combo (65..115) and the minute combo at 125.
		lb_Dot01.setBounds(Time_Layer_x + 55 + 5 + 45, Time_Layer_y + 25 + 5 + 25+5, 25, 25);
		add(lb_Dot01);
		
		lb_Dot01.setFont(font_dot);
		
		
		cbLongDegree = new JComboBox(); // 經度
		// Degrees 0..179, so 180 cannot be chosen.
		for (n = 0; n < 180; n++) {
			cbLongDegree.addItem("" + n);
		}
		cbLongDegree.setSelectedIndex( longitude_Degree );
		cbLongDegree.setBounds(Time_Layer_x+50+5, Time_Layer_y+25+5+25+5, 50, 25);
		add(cbLongDegree);	
		
		cbLongDegree.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				longitude_Degree = Integer.parseInt((String) cbLongDegree.getSelectedItem());
			}

		});				

		
		cbLongMin = new JComboBox(); // 經度
		for (n = 0; n < 60; n++) 
		{
			// Minutes below 10 are padded to "00".."09"; Integer.parseInt accepts the leading
			// zero, so "05" is stored as 5.
			if ( n < 10 )
				cbLongMin.addItem("0" + n);
			else
				cbLongMin.addItem("" + n);
		}
				
	
		cbLongMin.setSelectedIndex( longitude_Minute );
		cbLongMin.setBounds(Time_Layer_x+50+5+50+5+5, Time_Layer_y+25+5+25+5, 50, 25);
		
		add(cbLongMin);		
		
		cbLongMin.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				longitude_Minute = Integer.parseInt((String) cbLongMin.getSelectedItem());
			}

		});			
		
		
		
		// Index 0 is E and index 1 is W, the order Set_Data relies on.
		cbLongDir = new JComboBox(); // 經度
		cbLongDir.addItem("E"); // 東經
		cbLongDir.addItem("W"); // 西經
		if ( longitude_Dir.equals("E") )
			cbLongDir.setSelectedIndex( 0 ) ;
		else
			cbLongDir.setSelectedIndex( 1 ) ;
		
		cbLongDir.setBounds(Time_Layer_x+50+5+50+5+50+5+5, Time_Layer_y+25+5+25+5, 50, 25);
		
		add(cbLongDir);			
		
		cbLongDir.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				longitude_Dir = (String) cbLongDir.getSelectedItem();
			}

		});			
		
		// 緯度
		lb_latitude = new JLabel("緯度");
		lb_latitude.setBounds(Time_Layer_x, Time_Layer_y+25+5+25+5+25+5, 50, 25);
		add(lb_latitude);			
				
		
		lb_Dot02 = new JLabel(".");
		lb_Dot02.setBounds(Time_Layer_x+50+5+50, Time_Layer_y+25+5+25+5+25+5, 25, 25);
		add(lb_Dot02);	
		lb_Dot02.setFont(font_dot);		
		
		cbLatDegree = new JComboBox();  // 緯度
		// Latitude degrees 0..89.
		for (n = 0; n < 90; n++) {
			cbLatDegree.addItem("" + n);
		}
		cbLatDegree.setSelectedIndex( latitude_Degree);
		cbLatDegree.setBounds(Time_Layer_x+50+5, Time_Layer_y+25+5+25+5+25+5, 50, 25);
		add(cbLatDegree);
		
		
		cbLatDegree.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				latitude_Degree = Integer.parseInt((String) cbLatDegree.getSelectedItem());
			}

		});				
		
		
		cbLatgMin = new JComboBox();
	
		for (n = 0; n < 60; n++) 
		{
			if ( n < 10 )
				cbLatgMin.addItem("0" + n);
			else
				cbLatgMin.addItem("" + n);
			
		}
		cbLatgMin.setSelectedIndex( latitude_Minute);
		cbLatgMin.setBounds(Time_Layer_x+50+5+50+5+5, Time_Layer_y+25+5+25+5+25+5, 50, 25);
		add(cbLatgMin);	
	
		cbLatgMin.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				latitude_Minute = Integer.parseInt((String) cbLatgMin.getSelectedItem());
			}

		});			
		
	
		cbLatgDir = new JComboBox();
		// Index 0 is N and index 1 is S, matching Set_Data.
		cbLatgDir.addItem("N");
		cbLatgDir.addItem("S");
		
		if ( latitude_Dir.equals("N") )
			cbLatgDir.setSelectedIndex( 0 ) ;
		else
			cbLatgDir.setSelectedIndex( 1 ) ;		
		cbLatgDir.setBounds(Time_Layer_x+50+5+50+5+50+5+5, Time_Layer_y+25+5+25+5+25+5, 50, 25);
		add(cbLatgDir);	
		
		cbLatgDir.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				latitude_Dir = (String) cbLatgDir.getSelectedItem();
			}

		});			
		
		

		
		// 時區 +12, 0, -12
		lb_timezone = new JLabel("時區");
		lb_timezone.setBounds(Time_Layer_x, Time_Layer_y+25+5+25+5+25+5+25+5, 50, 25);
		add(lb_timezone);					
		
		cbTimeZone = new JComboBox();
		// 49 half-hour steps from -12 to +12. Even n gives the integer n/2-12 (n=24 gives "0").
		// Odd n gives a decimal string from 0.5*n-12 (n=17 gives "-3.5"). The list therefore rises
		// evenly, and index 24 is zone 0.
		for (n = 0; n < 49 ; n++) {
			if ( n % 2 == 0 )
			{
				cbTimeZone.addItem( String.valueOf((n/2)-12) ) ;
			}
			else
			{
				cbTimeZone.addItem( String.valueOf(0.5*n-12) ) ;
			}			
			
		}
		
		// 每半小時一格, 索引 24 為 0 時區
		cbTimeZone.setSelectedIndex((Timezone_Minute / 30)+24 );
		cbTimeZone.setBounds(Time_Layer_x+ 50+5, Time_Layer_y+25+5+25+5+25+5+25+5, 55, 25);
		add(cbTimeZone);		

		// Both item formats parse as floats. "5.5" sets timezone to 5 and Timezone_Minute to 330.
		// "-12" sets -12 and -720.
		cbTimeZone.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				String Temp_String = (String) cbTimeZone.getSelectedItem();
				float Temp_float = Float.parseFloat(Temp_String);
				timezone = (int) Temp_float;
				Timezone_Minute = (int) (Temp_float * 60);
			}

		});		
		
		{
			bt_Position = new JButton("位置選擇");
			// Sits on the time-zone row, right of cbTimeZone, which ends at x = 120.
			bt_Position.setBounds(Time_Layer_x+ 50+5 + 60, Time_Layer_y+25+5+25+5+25+5+25+5, 105, 25);
			add(bt_Position);		
			bt_Position.addMouseListener(new MouseAdapter() 
			{
				  public void mouseClicked(MouseEvent e)
				  {
				  }
			});		
		}
		
	} // Constracter
	
	/**
	 * Sets the date and time to 1970-01-01 00:00:00 and redisplays them; it leaves the location
	 * and zone fields as they are.
	 */
	public void Unit_Test()
	{
			year = 1970;
			month = 1;
			date = 1;
		
			hour =  0;
			minute = 0;
			sec = 0;
			
			Set_Data(); // Update
			
	}
	
	/**
	 * Builds a test window around one panel and calls Unit_Test once before the frame is shown and
	 * once after.
	 */
	public static void main(String argv[]) {
		JFrame frm = new JFrame("Date_Panel");
		

		Date_Panel Local_Date_Panel01 = new Date_Panel();
		Local_Date_Panel01.Unit_Test_Mode = 1 ;
		frm.getContentPane().add(Local_Date_Panel01);
		frm.getContentPane().setBackground(Color.WHITE);
		
		Local_Date_Panel01.Unit_Test();
		
		frm.setLocation(100, 0);
		frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frm.pack();
		// Called after pack, so the window ends up 1000×750 whatever size pack computed.
		frm.setSize(1000,750);
		frm.setVisible(true);

		
		Local_Date_Panel01.Unit_Test();
	}
	
	



}
