/*
 * Works out a year's heavenly stem and earthly branch from the sun's position and shows a list of
 * god-star entries derived from them in a scrollable Swing list. Positions first come from StCtrl
 * (natal or progressed) into Star and House. Calculate_GodStar then reads datepanel and SunPos_Cal
 * to set year_ghi and year_zhi, and Display_Screen turns those two indices into text through the
 * lookup tables. Longitudes are kept in hundredths of a degree, so 315 degrees is 31500. datepanel
 * and StCtrl are not set by the constructor and must be assigned before the copy and calculate
 * methods run.
 */
import java.awt.Color;
import java.awt.Font;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class GodStar extends JComponent {
	public int Text_Mode = 0 ;
	/**
	 * Eighteen slots are allocated, but the copy methods fill only indices 0 to 9 and 12 to 15.
	 * Index 0 must hold the sun, because Calculate_GodStar reads Star[0].
	 */
	public Star_House_Location [] Star = new Star_House_Location [18] ;
	public Star_House_Location [] House = new Star_House_Location [12] ;
	final int sun = 0, moon = 1, mercury = 2, venus = 3, mars = 4, jupiter = 5, saturn = 6 ;
	String [] GhiTypes = { "甲" , "乙" , "丙" , "丁" , "戊" , "己" , "庚" , "辛" , "壬" , "癸" }, 
		ZhiTypes = { "子" , "丑" , "寅" , "卯" , "辰" , "巳" , "午" , "未" , "申" , "酉" , "戌" , "亥" , }, 
		signTypes = { "子" , "丑" , "寅" , "卯" , "辰" , "巳" , "午" , "未" , "申" , "酉" , "戌" , "亥"}, 
		graphTypes = { "水瓶" , "魔羯" , "射手" , "天蠍" , "天秤" , "處女" , "獅子" , "巨蟹" , "雙子" , "金牛" , "牡羊" , "雙魚" },
		starTypes = { "日" , "月" , "水" , "金" , "火" , "木" , "土" , "天" , "海" , "冥" , "升" , "頂" , "北" , "南" , "孛" ,  "紫" } ;	
	/**
	 * These start at 0 and 2, so Display_Screen shows that stem and branch until Calculate_GodStar
	 * runs.
	 */
	int year_ghi = 0 , year_zhi = 2 ;
	String [] GodStarTypes = { "貴元" , "祿元" , "陽刃" , "馬元" , "祿" , "暗" , "福" , "耗" , "蔭" , "貴" , "刑" , "印" , "囚" , "權" } ,
		Y10_Types = { "火" , "孛" , "木" , "金" , "土" , "月" , "水" , "氣" , "計" , "羅" } , 
		Horse_Types = { "木星", "木星", "水星", "水星", "木星", "木星", "水星", "水星", "木星", "木星", "水星", "水星"},
		Knife_Types = {"火星", "金星" , "太陽" , "太陰" , "太陽" , "太陰" , "金星" , "火星" , "土星" , "土星"},
		Business_Types = { "木星", "火星", "水星", "太陽", "水星", "太陽", "水星", "金星", "木星", "木星"},
		Exp1_Types = { "土星", "水星", "木星", "木星", "土星", "水星", "土星", "木星", "火星", "火星"},
		Exp2_Types = { "" , "土星" , "金星" , "金星" , "太陰" , "土星" , "太陰" , "太陽" , "水星" , "水星"} ;
	/**
	 * Each value is one of the sun..saturn constants above, one per sign index.
	 */
	int [] signRuler = new int [] { 6 , 6 , 5 , 4 , 3 , 2 , 0 , 1 , 2 , 3 , 4 , 5 } ;
	
	int FontSize = 15 ;
	public int [ ] Show_Star_Mode = { 1 , 1 , 1 , 1 , 1 , 1 , 1 , 0 , 0 , 0 } ;
	int Time_Layer_x = 0 , Time_Layer_y = 0 ;
	//	可用來控制各類事件發生位置的變數
	JList Display_List ;
	JScrollPane listScroller ;
	DefaultListModel listModel ;
	public int Unit_Test_Mode = 0 ;
	public int House_Mode = 0 ;
	public int Whole_Sign_ASC , Whole_Sign_MC ;
	StarControl StCtrl ;
	int Show_House = 0 ;
	Date_Panel datepanel , Progression_datepanel ;
	Calendar StCtrl_Calr01 = Calendar.getInstance() ,
		StCtrl_Calr02 = Calendar.getInstance() ;
	int Year_Profection_House = 3 , Month_Profection_House = 5 ; 
	SunLoc SunPos_Cal ;

	/**
	 * Returns Calr_01 minus Calr_02 in whole seconds, positive when Calr_01 is later; one day
	 * later gives 86400.
	 */
	long Time_Diff ( Calendar Calr_01 , Calendar Calr_02 ) { 
			Date leftDate = Calr_02.getTime() ;
			Date rightDate = Calr_01.getTime() ;
			long lts = ( rightDate.getTime() - leftDate.getTime() ) / 1000 ;
			return ( lts ) ;
		}

	void Set_Time_Date_Panel ( Calendar Calr_00 , Date_Panel datepanel ) {
		// Calendar months are zero-based, so the panel's 1-based month is lowered by one.
		Calr_00.set(datepanel.year, datepanel.month - 1 , datepanel.date, datepanel.hour, datepanel.minute, datepanel.sec);
	}

void Calculate_GodStar () {
		// 00-00-00 Time
		// 以 1549 年（己酉）為基準推算年干支
			StCtrl_Calr01.set ( datepanel.year , 0 , 1 ) ; StCtrl_Calr01.set (Calendar.HOUR_OF_DAY, 0 ) ;
			StCtrl_Calr01.set ( Calendar.MINUTE , 0) ; StCtrl_Calr01.set (Calendar.SECOND, 0) ;
			SunPos_Cal.Set_m_Data (datepanel.longitude_Degree, datepanel.longitude_Minute, datepanel.longitude_Dir, datepanel.latitude_Degree, datepanel.latitude_Minute, datepanel.latitude_Dir, datepanel.Timezone_Minute);
			int sun_00 = SunPos_Cal.Get_m_Solar (StCtrl_Calr01) ;
			int year_2;
			year_2 = datepanel.year - 1549;
			// 太陽黃經未到立春（315 度）前仍屬前一年
			if ( Star[ 0 ].longitude > sun_00 && Star[ 0 ].longitude < 315 * 100 ) { year_2--; }
			// For 2024, year_2 is 475, so the stem is 480 % 10 = 0 (甲) and the branch is 484 % 12
			// = 4 (辰).
			year_ghi = (5 + year_2) % 10 ; year_zhi = (9 + year_2) % 12 ; 
			System.out.println("{GodStar}" +GhiTypes[year_ghi] + "{GodStar}"); 
			System.out.println("{GodStar}" + ZhiTypes[year_zhi] + "{GodStar}");
	}

void Copy_Progression_Data ( ) {
			if ( StCtrl == null ) { System.out.println ("{GodStar}StCtrl 為 null{GodStar}") ; return ; }
			// Only longitude and retrograde flags are copied; houses and house mode keep their
			// last values.
			for ( int i1 = 0 ; i1 < 10 ; i1++ ) { Star[ i1 ].longitude = StCtrl.Progression_Star [ i1 ].longitude ; Star[ i1 ].is_reverse = StCtrl.Progression_Star [ i1 ].is_reverse ; }
			for ( int i1 = 12 ; i1 <= 15 ; i1++ ) { Star[ i1 ].longitude = StCtrl.Progression_Star [ i1 ].longitude ; Star[ i1 ].is_reverse = StCtrl.Progression_Star [ i1 ].is_reverse ; }
}

void Copy_Natal_Data ( ) {
			if ( StCtrl == null ) { System.out.println ("{GodStar}StCtrl 為 null{GodStar}") ; return ; }
			for ( int i1 = 0 ; i1 < 10 ; i1++ ) { Star[ i1 ].longitude = StCtrl.Star [ i1 ].longitude ; Star[ i1 ].is_reverse = StCtrl.Star [ i1 ].is_reverse ; }
			// Houses are copied in every case, but the whole-sign ASC and MC are taken only when
			// House_Mode is 2.
			for ( int i1 = 1 ; i1 <= 12 ; i1++ ) { House[ i1 - 1 ].longitude = StCtrl.House[ i1 - 1 ].longitude ; }
			this.House_Mode = StCtrl.House_Mode ; if ( this.House_Mode == 2 ) { this.Whole_Sign_ASC = StCtrl.Whole_Sign_ASC ; this.Whole_Sign_MC = StCtrl.Whole_Sign_MC ; }
			for ( int i1 = 12 ; i1 <= 15 ; i1++ ) { Star[ i1 ].longitude = StCtrl.Star [ i1 ].longitude ; Star[ i1 ].is_reverse = StCtrl.Star [ i1 ].is_reverse ; }
}
	public void Unit_Test () {
		// Puts the sun at 195 degrees and the other six planets at 0, as fixed test input.
		Star[0].longitude =	19500 ;	Star[1].longitude =	0; Star[2].longitude =	0;	Star[3].longitude =	0;	Star[4].longitude =	0;	Star[5].longitude =	0; Star[6].longitude =	0;
		// Places house cusps every 30 degrees starting at 0.
		House[0].longitude = 0; House[1].longitude = 3000; House[2].longitude = 6000; House[3].longitude = 9000; House[4].longitude = 12000; House[5].longitude = 15000; House[6].longitude = 18000; House[7].longitude = 21000; House[8].longitude = 24000; House[9].longitude = 27000; House[10].longitude = 30000; House[11].longitude = 33000;
	}

	public void Unit_Clear ( ) {
		// Clears only the first ten stars; indices 10 to 17 keep their values.
		for ( int i = 0 ; i < 10 ; i ++ ) { Star[i].longitude = 0 ; }
	}

	GodStar ( ) {
		Font timesFont = new Font ( "Courier" , Font.PLAIN , FontSize ) ; SunPos_Cal = new SunLoc ( ) ;
		// Every slot must exist before Unit_Clear and the copy methods dereference it.
		for ( int i = 0 ; i < 18 ; i ++ ) {
			Star[ i ] = new Star_House_Location ( ) ; 
		}
		for ( int i = 0 ; i < 12 ; i ++ ) {
			House[ i ] = new Star_House_Location ( ) ; 
		}
		Unit_Clear ( ) ;
		listModel = new DefaultListModel ( ) ;
		Display_List = new JList ( listModel ) ; Display_List.setSelectionMode ( ListSelectionModel.SINGLE_INTERVAL_SELECTION ) ; Display_List.setLayoutOrientation ( JList.VERTICAL ) ; Display_List.setFont ( timesFont ) ; Display_List.setForeground ( Color.black ) ;
		listScroller = new JScrollPane ( Display_List ) ;
		// JComponent has no layout manager here, so setBounds alone places the 290 by 275 list.
		listScroller.setAlignmentX ( LEFT_ALIGNMENT ) ; listScroller.setBounds ( Time_Layer_x , Time_Layer_y, 290 , 275 ) ; listScroller.setForeground ( Color.black ) ; add ( listScroller ) ;
		listModel.removeAllElements ( ) ;
		// Twenty placeholder numbers fill the list until Display_Screen replaces them.
		for ( int i = 0 ; i < 20 ; i ++ ) { listModel.addElement ( i ) ; }
	}	
	
	/**
	 * Whole degrees 0 to 359 give 0 to 11, in descending order by 30-degree band. 0 to 29 gives 10
	 * (牡羊 in graphTypes), and 330 to 359 gives 11.
	 */
	public int convert_sign ( int signn ) { return ( 22 - ( ( signn / 30 )  ) ) % 12 ; }
	String [] HouseTypes = { "一" , "二" , "三" , "四" , "五" , "六" , "七" , "八" , "九" , "十" , "十一" , "十二" } ;
	/**
	 * Rotates the ten-entry table by the stem; stem 0 with offset 1 gives 孛.
	 */
	String Get_Ghi_Y10 ( int Ghi , int offset ) { return Y10_Types [ ( Ghi + offset ) % 10 ] ; }

	public void Display_Screen ( ) {
		listModel.removeAllElements ( ) ;
		// Stem 0 has an empty second entry, so no comma is inserted between the two parts.
		if ( ( year_ghi % 10 ) == 0 ) { listModel.addElement ( GodStarTypes[ 0 ] + "：" + Exp1_Types[ ( year_ghi % 10 ) ] + ""  + Exp2_Types[ ( year_ghi % 10 ) ] ) ; }
		else { listModel.addElement ( GodStarTypes[ 0 ] + "：" + Exp1_Types[ ( year_ghi % 10 ) ] + "，"  + Exp2_Types[ ( year_ghi % 10 ) ] ) ; }
		listModel.addElement ( GodStarTypes[ 1 ] + "：" + Business_Types[ ( year_ghi % 10 ) ]) ;
		// The horse entry is chosen by branch, while the others are chosen by stem.
		listModel.addElement ( GodStarTypes[ 2 ] + "：" + Knife_Types[ ( year_ghi % 10 ) ] ) ; listModel.addElement ( GodStarTypes[ 3 ] + "：" + Horse_Types[ ( year_zhi % 12 ) ] ) ;
		// Offsets 0 to 9 give each of the ten labels a different element of Y10_Types for a given
		// stem.
		listModel.addElement ( GodStarTypes[ 4 ] + "：" + "吉\u3000" + Get_Ghi_Y10 ( year_ghi , 0 ) ) ;
		listModel.addElement ( GodStarTypes[ 5 ] + "：" + "凶\u3000" + Get_Ghi_Y10 ( year_ghi , 1 ) ) ;
		listModel.addElement ( GodStarTypes[ 6 ] + "：" + "吉\u3000" + Get_Ghi_Y10 ( year_ghi , 2 ) ) ; listModel.addElement ( GodStarTypes[ 7 ] + "：" + "凶\u3000" + Get_Ghi_Y10 ( year_ghi , 3 ) ) ;
		listModel.addElement ( GodStarTypes[ 8 ] + "：" + "吉\u3000" + Get_Ghi_Y10 ( year_ghi , 4 ) ) ; listModel.addElement ( GodStarTypes[ 9 ] + "：" + "吉\u3000" + Get_Ghi_Y10 ( year_ghi , 5 ) ) ;
		listModel.addElement ( GodStarTypes[ 10 ] + "：" + "凶\u3000" + Get_Ghi_Y10 ( year_ghi , 6 ) ) ; listModel.addElement ( GodStarTypes[ 11 ] + "：" + "吉\u3000" + Get_Ghi_Y10 ( year_ghi , 7 ) ) ;
		listModel.addElement ( GodStarTypes[ 12 ] + "：" + "凶\u3000" + Get_Ghi_Y10 ( year_ghi , 8 ) ) ; listModel.addElement ( GodStarTypes[ 13 ] + "：" + "吉\u3000" + Get_Ghi_Y10 ( year_ghi , 9 ) ) ;
	}

	public static void main ( String[] args ) {
		// Runs with fixed test positions; since Display_Screen is not called here, the list keeps
		// its placeholders.
		JFrame frame = new JFrame ( "十星" ) ; GodStar  PointInput = new GodStar ( ) ; PointInput.Unit_Test_Mode = 1 ;
		frame.getContentPane ( ) . add ( PointInput ) ; PointInput.Unit_Test ( ) ;
		frame.getContentPane ( ) .setBackground ( Color.WHITE ) ; frame.setLocation( 100 , 100 ) ; frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE ) ; frame.pack ( ) ; frame.setSize ( 1000 , 550 ) ; frame.setVisible ( true ) ;
	}
}
