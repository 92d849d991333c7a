/*
 * Works out year and month profection houses from two dates and lists them in a Swing JList. The
 * first date comes from datepanel and the second from Progression_datepanel. Calculate_Profection
 * counts the anniversaries of the first date that fall on or before the second date and folds that
 * count into a house from 1 to 12. It then counts the month steps since the last anniversary.
 * Copy_Natal_Data and Copy_Progression_Data pull star and house longitudes from the StarControl
 * StCtrl. Display_Screen replaces the list contents with the two stored house numbers.
 */
import java.awt.Color;
import java.awt.Font;
import java.util.Calendar;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class Profection extends JComponent {

	public int Text_Mode;
	public int Unit_Test_Mode, House_Mode, Whole_Sign_ASC, Whole_Sign_MC;
	public Star_House_Location Star[] = new Star_House_Location[18];
	public Star_House_Location House[] = new Star_House_Location[12];
	StarControl          StCtrl;
	int Show_House;
	Date_Panel datepanel, Progression_datepanel;
	Calendar StCtrl_Calr01 = Calendar.getInstance(), StCtrl_Calr02 = Calendar.getInstance();
	int Year_Profection_House = 3, Month_Profection_House = 5;
	int[] signRuler = {6, 6, 5, 4, 3, 2, 0, 1, 2, 3, 4, 5};
	
        int FontSize;
        final int sun = 0, moon = 1,  
                  mercury = 2, venus = 3, mars = 4, jupiter = 5, saturn = 6;
        public int Show_Star_Mode[] = {1, 1, 1, 1, 1, 1, 1, 0, 0, 0};
        JList Display_List;
        JScrollPane listScroller;
        DefaultListModel listModel;
        int Time_Layer_x, Time_Layer_y;
        
        /* Time Diff in seconds , positive or negative.*/        
        long Time_Diff (Calendar c1, Calendar c2) {
            // Both times are in milliseconds, so the result is positive when c1 is later than c2.
            return (c1.getTime().getTime() - c2.getTime().getTime())/1000L;               
        }
        
        void Set_Time_Date_Panel (Calendar c, Date_Panel dp) {
            // Date_Panel months start at 1, while Calendar months start at 0.
            c.set (dp.year, dp.month - 1, dp.date, dp.hour, dp.minute, dp.sec);
        }      
        
        /**
         * Example for the year loop: the target lies between the 30th and 31st anniversaries. The
         * break happens at i = 31, so the year house is 30 % 12 + 1 = 7. A target before the first
         * anniversary gives i = 1 and house 1.
         */
        void Calculate_Profection () {            
            Set_Time_Date_Panel (StCtrl_Calr01,  datepanel);
            Set_Time_Date_Panel (StCtrl_Calr02,  Progression_datepanel);            
            
            /* Year profection */
            int i, j;
            for (i = 0; i < 150; ++i) {
                if (Time_Diff (StCtrl_Calr02, StCtrl_Calr01) < 0L) break;
                // Counted from the start date each time, so a 29 February is not kept as the 28th.
                Set_Time_Date_Panel (StCtrl_Calr01, datepanel);
                StCtrl_Calr01.add (Calendar.YEAR, i + 1);                
            }
            // i stays 0 only when the second date is earlier than the first. In that case both
            // houses are set to 1.
            if (i == 0) {
                Year_Profection_House = 1;
                Month_Profection_House = 1;
                return;
            }
            
            Year_Profection_House = (i - 1) % 12 + 1;
            
            
            // After the break, StCtrl_Calr01 holds the first anniversary after the target.
            // Stepping back one year gives the last anniversary on or before the target, where the
            // month count starts.
            StCtrl_Calr01.add (Calendar.YEAR, -1);
            
            
            
            /* Month profection */
            for (j = 0; j < 15; ++j) {
                if (Time_Diff (StCtrl_Calr02, StCtrl_Calr01) < 0L) break;
                // Also counted from the start date, so a 31st is not kept as the 28th after February.
                Set_Time_Date_Panel (StCtrl_Calr01, datepanel);
                StCtrl_Calr01.add (Calendar.MONTH, 12 * (i - 1) + j + 1);                
            }
                       
            // j is one more than the number of whole months since that anniversary. Example: year
            // house 7, target 2.5 months past the anniversary. The loop breaks at j = 3, so the
            // month house is (6 + 2) % 12 + 1 = 9. In the first month j is 1 and the month house
            // equals the year house.
            Month_Profection_House = (Year_Profection_House - 1 + j-1) % 12 + 1;
                       
        }
        
	/**
	 * Copies progressed longitudes and retrograde flags for Star entries 0 to 9 and 12 to 15 only.
	 * House cusps and the other Star entries keep their values.
	 */
	void Copy_Progression_Data () {
		if (StCtrl == null) {
			System.out.println ("{Profection}StCtrl 為 null{Profection}");
			return;
		}
		for (int i = 0; i < 10; ++i) {
			Star [i].longitude = StCtrl.Progression_Star [i].longitude;
			Star [i].is_reverse = StCtrl.Progression_Star [i].is_reverse;
		}
		for (int i = 12; i <= 15; ++i) {
			Star [i].longitude = StCtrl.Progression_Star [i].longitude;
			Star [i].is_reverse = StCtrl.Progression_Star [i].is_reverse;
		}
	}
	/**
	 * Copies the natal stars, all twelve house cusps and House_Mode. Whole_Sign_ASC and
	 * Whole_Sign_MC change only when House_Mode is 2; otherwise they keep their earlier values.
	 */
	void Copy_Natal_Data () {
		if (StCtrl == null) {
			System.out.println ("{Profection}StCtrl 為 null{Profection}");
			return;
		}
		for (int i = 0; i < 10; ++i) {
			Star [i].longitude = StCtrl.Star [i].longitude;
			Star [i].is_reverse = StCtrl.Star [i].is_reverse;
		}
		for (int i = 1; i <= 12; ++i) {
			House [i - 1].longitude = StCtrl.House [i - 1].longitude;
		}
		House_Mode = StCtrl.House_Mode;
		if (House_Mode == 2) {
			Whole_Sign_ASC = StCtrl.Whole_Sign_ASC;
			Whole_Sign_MC = StCtrl.Whole_Sign_MC;
		}
		
		for (int i = 12; i <= 15; ++i) {
			Star [i].longitude = StCtrl.Star [i].longitude;
			Star [i].is_reverse = StCtrl.Star [i].is_reverse;
		}
	}
	
	/**
	 * Loads a fixed test chart: Star 0 at 19500 and twelve house cusps evenly spaced 3000 apart,
	 * from 0 to 33000.
	 */
	public void Unit_Test () {
		Star [0].longitude = 19500;
		Star [1].longitude = 0;
		Star [2].longitude = 0;
		Star [3].longitude = 0;
		Star [4].longitude = 0;
		Star [5].longitude = 0;
		Star [6].longitude = 0;
		
		House [0].longitude = 0;
		House [1].longitude = 3000;
		House [2].longitude = 6000;
		House [3].longitude = 9000;
		House [4].longitude = 12000;
		House [5].longitude = 15000;
		House [6].longitude = 18000;
		House [7].longitude = 21000;
		House [8].longitude = 24000;
		House [9].longitude = 27000;
		House [10].longitude = 30000;
		House [11].longitude = 33000;
		
	}
	
	/**
	 * Clears only the longitudes of Star entries 0 to 9.
	 */
	public void Unit_Clear () {
		for (int i = 0; i < 10; ++i) {
			Star [i].longitude = 0;
		}
	}
	
        /**
         * FontSize is set to 15 inside the Font call. JComponent has no layout manager by default,
         * so the scroll pane is placed with setBounds. At this point Time_Layer_x and Time_Layer_y
         * are still 0.
         */
        Profection () {
            Font f = new Font ("Courier", Font.PLAIN, FontSize = 15);
                         
            int i;
            for (i = 0; i < 18; ++i) {
                Star[i] = new Star_House_Location ();
            }
            for (i = 0; i < 12; ++i) {
                House[i] = new Star_House_Location ();
            }                    
            Unit_Clear (); 
            
            listModel = new DefaultListModel();
            Display_List = new JList (listModel); 
            Display_List.setSelectionMode (ListSelectionModel.SINGLE_INTERVAL_SELECTION);                                    
            Display_List.setLayoutOrientation (JList.VERTICAL);        
            Display_List.setFont (f);
            Display_List.setForeground (Color.black);                                                      
            listScroller = new JScrollPane (Display_List);    
            listScroller.setAlignmentX (LEFT_ALIGNMENT);
            listScroller.setBounds (Time_Layer_x, Time_Layer_y, 290, 275);
            listScroller.setForeground (Color.black);
            add (listScroller);
            listModel.removeAllElements ();
            
            // These 20 numbers are placeholders; Display_Screen removes them.
            for (i = 0; i < 20; ++i) {
                listModel.addElement (i);
            }            
            
        }
        
        
        public int convert_sign (int longitude) {
            // longitude / 30 gives a sign number s. (22 - s) % 12 reverses the order and shifts
            // it, so s from 0 to 11 maps to 10, 9, …, 0, 11. Example: longitude 45 gives s = 1 and
            // 21 % 12 = 9. The result indexes the 12-entry arrays below.
            return (22 - longitude / 30) % 12 ;
        }
        String[] signTypes = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
	String[] graphTypes = {"水瓶", "魔羯", "射手", "天蠍", "天秤", "處女", "獅子", "巨蟹", "雙子", "金牛", "牡羊", "雙魚"};
	String[] starTypes = {"日", "月", "水", "金",  "火", "木", "土", "天", "海", "冥", "升", "頂", "北", "南", "孛", "紫"};
	String[] HouseTypes = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
        
        /**
         * Shows whatever Calculate_Profection stored last. Before any calculation these are the
         * initial values 3 and 5.
         */
        public void Display_Screen () {      
            
            listModel.removeAllElements ();
                                                           
            listModel.addElement ("年小限命宮：" + Year_Profection_House);
            listModel.addElement ("月小限命宮：" + Month_Profection_House);
            
        }
	
	/**
	 * Nothing here calls Calculate_Profection or Display_Screen, so the list keeps the
	 * constructor's placeholders. setSize after pack replaces the packed size.
	 */
	public static void main (String[] args) {                           
		JFrame Frame = new JFrame ("十星");
		Profection Prog = new Profection ();
		Prog.Unit_Test_Mode = 1;   
                Frame.getContentPane().add (Prog);
		Prog.Unit_Test ();
		Frame.getContentPane().setBackground (Color.WHITE);		
		Frame.setLocation (100, 100);
		Frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
		Frame.pack ();                
		Frame.setSize (1000, 550);                
		Frame.setVisible (true);
	}
} //class end
