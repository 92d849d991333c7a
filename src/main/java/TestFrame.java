/*
 * Builds and runs the main window of a desktop astrology chart program. The constructor creates
 * every chart panel, dialog and calculator, gives each one the same StarControl, places them with
 * absolute bounds, and wires item listeners so that any change to a date panel, the sex box or the
 * election inputs calls datepanel_value_change. That method skips work when a text key built from
 * the inputs has not changed, checks day-of-month limits, and lets Change_Time_Setting choose a
 * recompute by Map_Type. Each *_SetDateTimeLocationHouse method runs the ephemeris object swt,
 * copies its arrays into StCtrl's natal or progression slots, computes sunrise, and then feeds the
 * display panels in an order where later panels read what earlier ones produced. Update_Parameter
 * copies the settings dialog's choices into every panel.
 */
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Main frame that owns every panel and calculator. It is the only place where chart inputs turn
 * into StCtrl values, because each recompute method writes StCtrl and then asks panels to copy
 * from it.
 */
public class TestFrame   extends JFrame
{
	//Variables	
		
	
//1----常用整張圖形命盤			
		
		//Main organize	
		public static final int DEFAULT_WIDTH = 1050;
		public static final int DEFAULT_HEIGHT = 735;				

		
	    /**
	     * Content pane with a null layout, so each child must get explicit bounds or it has zero
	     * size and does not show.
	     */
	    Container contentPane;
		/**
		 * One absolutely positioned 1400 by 735 panel that holds all charts, date panels and tab
		 * sets; it is also the parent of the day-limit warning dialogs in Adjust_datepanel.
		 */
		JPanel formpanel;		

		//1.1-星體圖形面板
		public StarProgressBar star_progress_Bar ;
		/**
		 * Natal chart drawing; it does no calculation here, but Natal_ and
		 * Profection_SetDateTimeLocationHouse hand it references to datepanel and to the ala and
		 * obli panels, and Change_Time_Setting repaints it.
		 */
		public StarCanvas star_graph_panel  ;
		
		public StarStrength star_strength_panel ; //底下空位
		public StarAlaPoint star_ala_panel ; //底下空位
		public StarTenStar star_ten_panel  ; //底下空位
	    public StarObli star_obli_panel ; //底下空位

	    /**
	     * Second aspect panel, filled only by SolarDouble_SetDateTimeLocationHouse from the
	     * progression slots and attached to star_double_panel02; Update_Parameter gives it the
	     * same checks, offsets and orbs as star_obli_panel.
	     */
	    public StarObli star_obli_panel02 ;
	    
	    /**
	     * Profection panel; it gets both date panels and computes in
	     * Profection_SetDateTimeLocationHouse.
	     */
	    public Profection star_Profection_panel ; 

	    /**
	     * Election chart; it shares the 0,0,750,750 area with star_graph_panel and
	     * star_progression_panel, and all three start hidden except star_graph_panel.
	     */
	    public StarElection star_Election_panel ;
	    
	    /**
	     * Contents of the four election tabs; Election_SetDateTimeLocationHouse fills them in an
	     * order where GodStar_panel and star_Election_panel read values produced by
	     * EightWords_panel.
	     */
	    public ElectionTenStar Election_ten_panel;
	    public GeoTenStar Geo_ten_panel;
	    public EightWords EightWords_panel;
	    public GodStar GodStar_panel;
	    public Star28Loc Star28Loc_panel;
	    
	    /**
	     * Election input strip placed under the natal date panel and hidden at start; its circle
	     * and magnetic-longitude combos feed Val_cb_Circle* and Mag_longitude_* through listeners
	     * set in the constructor.
	     */
	    public ElecItem_Panel EI_Panel;
	    
	    //1.2-數字填入框
	    int Mag_longitude_Degree = 0;
	    int Mag_longitude_Minute = 0;
	    String Mag_longitude_Dir = new String("E");

	    /**
	     * Combo indexes, not parsed values, from EI_Panel's circle combos; they are part of the
	     * progression key and become star_Election_panel's arrow degree and minute.
	     */
	    public int Val_cb_CircleDegree=0;
		public int Val_cb_CircleMinute=0;
		
		JLabel Mag_lb_longitude ;
		JComboBox Mag_cbLongDegree ;
		JComboBox Mag_cbLongMin ;		
		JComboBox Mag_cbLongDir ;
		JLabel Mag_lb_Dot01 ;
		
		JLabel lb_CircleDegree ;
		JComboBox cb_CircleDegree ;
		JLabel lb_CirclePoint ;
		JComboBox cb_CircleMinute ;
		
		//1.3-Tab切換
		public JTabbedPane jtb_panel ;
		JPanel jplInnerPanel1 ;
		JPanel jplInnerPanel2 ;
		JPanel jplInnerPanel3 ;
		JPanel jplInnerPanel4 ;

	    /**
	     * The progression, profection and two-person tab sets all share the bounds 750,400,300,275
	     * and all start hidden.
	     */
	    public JTabbedPane Progression_jtb_panel ;
		JPanel Progression_jplInnerPanel1 ;
		JPanel Progression_jplInnerPanel2 ;
		
	    public JTabbedPane Profection_jtb_panel ; //小限
		JPanel Profection_jplInnerPanel1 ;
	    
	    public JTabbedPane Election_jtb_panel ;
	    JPanel Election_jplInnerPanel1 ;
	    JPanel Election_jplInnerPanel2 ;
	    JPanel Election_jplInnerPanel3 ;
	    JPanel Election_jplInnerPanel5 ;

	    public JTabbedPane TwoPerson_jtb_panel ;
	    JPanel TwoPerson_jplInnerPanel1 ;
	    JPanel TwoPerson_jplInnerPanel2 ;
	    JPanel TwoPerson_jplInnerPanel3 ;
	    
	    /**
	     * Two-person position lists: the inner one is filled from the natal slots and the outer
	     * one from the progression slots; both are shown with Show_House set to 0.
	     */
	    public StarTenStar  TwoPerson_ten_Inner_panel;
	    public StarTenStar  TwoPerson_ten_Outer_panel;
	    public Progression_Obli TwoPerson_obli_panel;
	    
		//1.4-主顯示物件
		//日期介面
		Swe_Star_House_Calc swt ; // 算星		
	       
				
		/**
		 * Base point for the sex label and combo, which sit 180 pixels below it.
		 */
		int Time_Layer_x = 760;
		int Time_Layer_y = 10 ; 
		
		JButton Timebutton ;
		
		/**
		 * Natal input panel; its public fields (year, month, longitude_Degree and so on) are read
		 * directly by every recompute and by the repeat key.
		 */
		public Date_Panel datepanel ;
		
		/**
		 * Last key stored by check_repeat_func; the constructor sets it to an empty string so the
		 * first call always counts as a change.
		 */
		String check_repeat_string ;
		
		/**
		 * Settings dialog whose selections Update_Parameter copies into the panels; it is built
		 * early and kept hidden.
		 */
		public StarConfig Cfg_Dialog ;	
		public SpringPoint SpringPoint_Dialog ;
		public SolarArcSearch SolarArcSearch_Dialog ;
		public TransitSearch TransitSearch_Dialog ;
		public AlmubtazzCalculate AlmubtazzCalculate_Dialog ;		
		
		public int House_Mode = 0; // 宮制：0=Placidus，1=Topocentric，2=整宮 Whole Sign，3=Koch，4=Alcabitius，5=Regiomontanus

		//性別
		JLabel  lb_SexType ;		
		/**
		 * Sex selector with two entries; its index is stored in Val_cb_SexType, which is part of
		 * the natal key and is passed to star_ala_panel.
		 */
		JComboBox cb_SexType ;
		public int Val_cb_SexType=0;
		
		/**
		 * Chart mode read by datepanel_value_change and Change_Time_Setting; 0 compares only the
		 * natal key, any other value also compares the progression key, and only 0, 2 and 7
		 * trigger a recompute on input changes.
		 */
		public int Map_Type = 0 ;

	    /**
	     * Progression chart, also used as the printing source; each progression mode re-points its
	     * Progression_obli_panel field, and the two-person mode points it at TwoPerson_obli_panel
	     * instead.
	     */
	    public StarProgression star_progression_panel  ; 

	    //日期-推運盤
		public Date_Panel Progression_datepanel ; 

		/**
		 * Progression position list; the solar-arc mode forces the reverse flag of its first ten
		 * bodies to 0 after copying.
		 */
		public StarTenStar Progression_ten_panel  ; //底下空位	    		
	    public Progression_Obli Progression_obli_panel ; //底下空位

	    /**
	     * Two side-by-side 525 by 525 charts used by SolarDouble_SetDateTimeLocationHouse: 01
	     * holds the natal chart, 02 the return chart.
	     */
	    public StarDouble star_double_panel01 ;
	    public StarDouble star_double_panel02 ;

	    TwoPersonSelect TwoPersonSelect_Dialog ;
	    
		//推運
		String Progression_check_repeat_string ;
		
		//列印
		StarPrinter star_printer ;

		//主控變數
		StarControl StCtrl ;

		//位置偵測
		PositionCalculate PosCalculate_Dialog ;
    
	    //名字，其實不重要
	    String User_Name = new String("命造") ; 
	    
	    public FarDar FarDar_Dialog ;
	    
	    //推運計算
	    StarSunRise SunRise_Cal ;
	    /**
	     * Computes the return moment into StCtrl_Calr05, which the solar-return and double-chart
	     * modes read field by field.
	     */
	    SolarReturn SolarReturn_Cal ;
	    SunLoc SunPos_Cal ;
	    
	    /**
	     * Gives the minute offset added to the birth moment by the solar-arc and
	     * secondary-progression modes.
	     */
	    StarSPCal SP_Cal ;
	    
	    /**
	     * Stays 0 until the constructor's last statement sets it to 100, so other code can tell
	     * whether construction finished.
	     */
	    int is_TestFrame_init_finish = 0;

	    public LicAgree LicAgree_Dialog;

		/**
		 * Holds the version string, user name and serial used for the title; Cfg_Dialog receives
		 * the same instance.
		 */
		XFiles Prog_Xfiles;
		
		NewPerson NewPerson_Dialog;
		//Methods	
		//----------------------------------------------


	    public int Check_Author_Name (String init,String middle,String name) 
	    {
	        // Returns 5 only when all three arguments equal the fixed one-character strings
	        // compared here, otherwise -5. The && chain stops at the first mismatch, so a null
	        // init throws NullPointerException while a null later argument throws only if the
	        // earlier parts match.
	        if (init.equals("林") && middle.equals("志") && name.equals("強")) {
	    		return 5 ;
	    	} else {
	    		return -5 ;
	    	}	    	
	    }
	    
	    public void Check_Program_Execute ( ) {
	    	// Nothing happens when StCtrl.Can_Execute is 0. Any other value ends the process after
	    	// its message, except -1 when TimeOut_Check() returns 0 or less, which returns and
	    	// lets the program continue.
	    	System.out.println("StCtrl.Can_Execute = "+StCtrl.Can_Execute);
	    	if ( StCtrl.Can_Execute != 0 ) {
	    		if ( StCtrl.Can_Execute == -1 ) {
	    			// The -1 code gets a grace path: a non-positive TimeOut_Check() result returns
	    			// before any message or exit.
	    			if ( StCtrl.TimeOut_Check() <= 0 ) {
	    				return ;
	    			}
	    			// Reached for -1 only when TimeOut_Check() is positive; after the message,
	    			// execution falls through to the other checks and then to System.exit.
	    			JOptionPane.showMessageDialog( null , "{-1}系統未啟動完成{-1}");	    			
	    		} 
	    		if ( StCtrl.Can_Execute == 1 ) {
	    			JOptionPane.showMessageDialog( null , "{1}軟體序號錯誤{1}");
	    		}
	    		if ( StCtrl.Can_Execute == 2 ) {
	    			JOptionPane.showMessageDialog( null , "這個序號，同時間，太多人使用");
	    		}
	    		if ( StCtrl.Can_Execute == 3 ) {
	    			JOptionPane.showMessageDialog( null , "軟體停止使用，請連絡軟體作者");
	    		}
	    		if ( StCtrl.Can_Execute == 5 ) {
	    			JOptionPane.showMessageDialog( null , "{5}軟體序號錯誤{5}");
	    		}
	    		if ( StCtrl.Can_Execute == -5 ) {
	    			JOptionPane.showMessageDialog( null , "{-5}軟體序號錯誤{-5}");
	    		}
	    		// Every nonzero code that did not return above ends here, including values with no
	    		// matching message, which exit silently; showMessageDialog blocks, so each exit
	    		// waits until the user closes the message.
	    		System.exit(0);
	    	}	    	
	    }
	    
	    public void Set_Data ( ) {	    	
		    // Pushes Val_cb_SexType back into the combo. If the index differs from the current
		    // one, the combo's listener fires, reads the index back and runs
		    // datepanel_value_change(15); an index outside 0..1 makes setSelectedIndex throw
		    // IllegalArgumentException.
		    cb_SexType.setSelectedIndex( Val_cb_SexType  ) ;
	    }
	    
	    public int check_repeat_func ( ) {
			// Builds one key from every natal input plus User_Name, Map_Type and the sex index.
			// Degree and minute pairs are joined with a dot, so 121 degrees 30 minutes becomes
			// 121.30, and Map_Type in the key means a mode switch with unchanged inputs still
			// counts as a change.
			String input_data = new String("Date_Time_Location,") ;			
			input_data += datepanel.year+",";
			input_data += datepanel.month+",";
			input_data += datepanel.date+",";
			input_data += datepanel.hour+",";
			input_data += datepanel.minute+",";
			input_data += datepanel.sec+",";
			input_data += datepanel.longitude_Degree+".";
			input_data += datepanel.longitude_Minute+",";
			input_data += datepanel.longitude_Dir+",";
			input_data += datepanel.latitude_Degree+".";
			input_data += datepanel.latitude_Minute+",";
			input_data += datepanel.latitude_Dir+",";
			input_data += datepanel.timezone+",";
			input_data += datepanel.Timezone_Minute+",";
			input_data += User_Name+",";
			input_data += datepanel.Position+",";
			input_data += Map_Type+",";
			input_data += Val_cb_SexType;
			System.out.println( input_data );
			
			// String.equals(null) is false, so an unset stored key is treated as a change rather
			// than throwing.
			if ( input_data.equals(check_repeat_string )) {
				//沒變更
				return 0 ;				
			} else {
				//有變更
				check_repeat_string = input_data ;
				// Returns 1 after storing the new key, so a second call with the same inputs
				// returns 0; callers rely on this to skip duplicate listener events.
				return 1 ;
			}
	    }
	    
	    public int Progression_check_repeat_func ( ) {
			// Same scheme for Progression_datepanel, with the circle indexes and magnetic
			// longitude appended so edits in EI_Panel also count as changes; unlike the natal key
			// it leaves out the sex index and ends with a trailing comma.
			String input_data = new String("Progression_Date_Time_Location,") ;			
			input_data += Progression_datepanel.year+",";
			input_data += Progression_datepanel.month+",";
			input_data += Progression_datepanel.date+",";
			input_data += Progression_datepanel.hour+",";
			input_data += Progression_datepanel.minute+",";
			input_data += Progression_datepanel.sec+",";
			input_data += Progression_datepanel.longitude_Degree+".";
			input_data += Progression_datepanel.longitude_Minute+",";
			input_data += Progression_datepanel.longitude_Dir+",";
			input_data += Progression_datepanel.latitude_Degree+".";
			input_data += Progression_datepanel.latitude_Minute+",";
			input_data += Progression_datepanel.latitude_Dir+",";
			input_data += Progression_datepanel.timezone+",";
			input_data += Progression_datepanel.Timezone_Minute+",";
			input_data += User_Name+",";
			input_data += Progression_datepanel.Position+",";
			input_data += Map_Type+",";
			input_data += Val_cb_CircleDegree+",";
			input_data += Val_cb_CircleMinute+",";
			input_data += Mag_longitude_Degree+",";
			input_data += Mag_longitude_Minute+",";
			input_data += Mag_longitude_Dir+",";
			System.out.println( input_data );
			
			if ( input_data.equals(Progression_check_repeat_string )) {
				//沒變更
				return 0 ;				
			} else {
				//有變更
				Progression_check_repeat_string = input_data ;
				// Stores the key only on a change; when datepanel_value_change short-circuits past
				// this method, the stored key keeps its older value.
				return 1 ;
			}
	    }
	    
	    /**
	     * Checks dp.date against the last day of dp.month and, when too large, warns and moves
	     * cbDate to the last valid entry; dp.date itself is not written here. Months other than 2,
	     * 4, 6, 9 and 11 are not checked.
	     */
	    public void Adjust_datepanel ( Date_Panel dp  ) {
							
			//閏年2月
			if ( dp.month == 2 ) {
				int present_year = dp.year ;
				//400整除全閏、100整除全平
				int leap_year = 0 ;
				// Leap rule as coded: divisible by 400, or divisible by 4 but not by 100. So 2000
				// and 2024 are leap, 1900 is not and allows only 28 days.
				if ( present_year % 400 == 0 ) {
					leap_year = 1 ;
				}
				if ( present_year % 100 != 0 && present_year % 4 == 0 ) {
					leap_year = 1 ;
				}

				if ( leap_year == 1 ) {
					if ( dp.date > 29 ) {
						JOptionPane.showMessageDialog(formpanel, "本月日期須小於 30");
						// Index 28 is the 29th entry of cbDate. Changing the selection fires the
						// cbDate listener added in the constructor, which re-enters
						// datepanel_value_change while this call is still on the stack.
						dp.cbDate.setSelectedIndex(28);
						// Returns after one correction, so a single call fixes at most one
						// out-of-range day.
						return ;
					}
				} else {
					if ( dp.date > 28 ) {
						JOptionPane.showMessageDialog(formpanel, "本月日期須小於 29");
						dp.cbDate.setSelectedIndex(27);
						return ;
					}
				}
			}

			//小月
			if ( dp.month == 4 || dp.month == 6 || dp.month == 9 || dp.month == 11 ) {
				// April, June, September and November allow 30 days; a 31st in June moves to index
				// 29, the 30th entry.
				if ( dp.date > 30 ) {
					JOptionPane.showMessageDialog(formpanel, "本月日期須小於 31");
					dp.cbDate.setSelectedIndex(29);
					return ;				
				}
			}	    	
	    }
	    
	    public void datepanel_value_change ( int change_code ) {
	    	
	    	// Entry point for every input listener. In mode 0 only the natal key is compared; in
	    	// other modes it goes on when either key changed, and both date panels are clamped
	    	// even in modes that use only one of them.
	    	if ( Map_Type == 0 ) {	    
		    	// Returning on an unchanged key is what absorbs duplicate events, such as the
		    	// deselect and select events a combo sends for one user change.
		    	if ( this.check_repeat_func() == 0 ) {
		    		return ;
		    	}		    	
				// The key was stored before this clamp, so it holds the day as entered, not as
				// corrected.
				Adjust_datepanel ( datepanel ) ;
	    		Change_Time_Setting();
	    	}
	    	
	    	if ( Map_Type != 0 ) {
		    	// The && short-circuits: when the natal key changed, Progression_check_repeat_func
		    	// is not called, so the progression key is neither rebuilt nor stored on this
		    	// call.
		    	if ( this.check_repeat_func() == 0 && this.Progression_check_repeat_func() == 0 ) {
		    		return ;
		    	}		    	
				Adjust_datepanel ( datepanel ) ;
				Adjust_datepanel ( Progression_datepanel ) ;
	    		Change_Time_Setting();
	    	}

	    }
		
		/**
		 * Modes 0 (natal), 2 (transit) and 7 (election) recalculate here. Other Map_Type values
		 * change nothing on a date edit.
		 */
		public void Change_Time_Setting ( ) {

	    	if ( Map_Type == 0 ) {
				// Recompute comes before repaint, so each panel draws the values just copied into
				// it; modes other than 0, 2 and 7 fall through every branch.
				Natal_SetDateTimeLocationHouse();	    		
				star_graph_panel.repaint();
				star_ten_panel.repaint();
				star_obli_panel.repaint();
				star_strength_panel.repaint();
				star_ala_panel.repaint();
	    	}
			
	    	if ( Map_Type == 2 ) {
				// Mode 2 is the transit path: natal values from datepanel, the second chart from
				// Progression_datepanel's own moment and place.
				Transit_SetDateTimeLocationHouse();
				star_progression_panel.repaint();
				Progression_ten_panel.repaint();
				Progression_obli_panel.repaint();
	    	}

	    	if ( Map_Type == 7 ) {
				// Election mode repaints the election chart and its whole tab set, since the four
				// tab panels were all refilled.
				Election_SetDateTimeLocationHouse();
				star_Election_panel.repaint();
				Election_jtb_panel.repaint();
	    	}
			
		}
		
	    /**
	     * Turns a longitude into a signed second count: east is positive, any other direction
	     * negative, then degrees are multiplied by 240, which maps 360 degrees to 86400. For
	     * example 121 degrees 30 minutes east gives 121.5 × 240 = 29160, and 74 degrees west gives
	     * -17760.
	     */
	    int Calculate_Second_Offset ( int degree , int minute , String dir ) {
	    	float value = 0.0f ;
	    	if ( dir.equals("E")) {
	    		value += degree + minute/60.0f ;
	    	} else {
	    		value += ( 0.0f - degree - minute/60.0f ) ;
	    	}
	    	// The int cast drops the fraction toward zero, for positive and negative values alike.
	    	int second_offset = (int)(value * 240.0f) ;
	    	
	    	return second_offset ;
	    }
	    
	    /**
	     * Turns minutes into hundredths with integer division: 30 gives 50, 45 gives 75, and 10
	     * gives 16 because 1000/60 truncates.
	     */
	    int Convert_Minute ( int orig_minute ) {
	    	int offset = (orig_minute*100)/60 ;
	    	return offset ;
	    }

	    void Set_Time ( Calendar cal , int year,int month,int day,int hour,int minute ,int sec ) {
        	  // Calendar months count from 0, so March (3) is stored as 2; callers pass the human
        	  // month number.
        	  cal.set(year,month-1,day,hour,minute,sec);
	    }
	    
	    public void Natal_SetDateTimeLocationHouse( ) {
	    	
			// The name notwithstanding, this calendar only carries the birth moment to
			// Compute_SunRise after Set_Time overwrites its fields.
			Calendar today = Calendar.getInstance();
			// House_Mode picks the house system for the cusps that come back in location_long[13]
			// to [24].
			swt.Get_Star_House_m_Position(datepanel.year , datepanel.month , datepanel.date ,  datepanel.hour , datepanel.minute , datepanel.sec ,
					 datepanel.longitude_Degree          , datepanel.longitude_Minute          , datepanel.longitude_Dir ,
					datepanel.latitude_Degree          , datepanel.latitude_Minute          , datepanel.latitude_Dir  ,
					datepanel.Timezone_Minute,House_Mode );

			// Result indexes 0 to 9 map one to one onto Star[0] to Star[9]; Star[10] and Star[11]
			// are not written by this method.
			for (int i=0;i<10;i++) {
				StCtrl.Star[i].longitude = swt.location_long[i] ;
				StCtrl.Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			// Cusp i comes from index i+12, so House[0] reads location_long[13] and House[11]
			// reads location_long[24].
			for (int i=1;i<=12;i++) {
				StCtrl.House[i-1].longitude = swt.location_long[i+12] ;				
			}

			StCtrl.House_Mode = House_Mode ;
			// The whole-sign ASC and MC are copied for every house mode, not only mode 2.
			StCtrl.Whole_Sign_ASC = swt.Whole_Sign_ASC ;
			StCtrl.Whole_Sign_MC = swt.Whole_Sign_MC ;			

			//北南玄紫
			StCtrl.Star[12].longitude = swt.location_long[11];				
			// Star[12] to Star[15] take source indexes 11, 27, 12 and 28 in that order; these are
			// the four slots that Update_Parameter toggles with the North, South, Lilith and
			// Purple settings.
			StCtrl.Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Star[13].longitude = swt.location_long[27] ;
			StCtrl.Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Star[14].longitude = swt.location_long[12] ;
			StCtrl.Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Star[15].is_reverse = swt.location_reverse[28];

			//計算日出時間主體
			SunRise_Cal.Copy_Data();
			// SunRise_Cal.Copy_Data runs only after StCtrl is filled above; then location, then
			// time, then Compute_SunRise, in that order.
			SunRise_Cal.Set_m_Location ( datepanel.longitude_Degree , datepanel.longitude_Minute , datepanel.longitude_Dir ,
			                                datepanel.latitude_Degree  , datepanel.latitude_Minute  , datepanel.latitude_Dir  ,
			                            datepanel.Timezone_Minute);
			Set_Time ( today , datepanel.year , datepanel.month , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec ) ;
			SunRise_Cal.Compute_SunRise( today );
			
			// The strength panel copies, calculates and renders in three steps; each panel below
			// follows the same copy-then-calculate-then-display order on the freshly written
			// StCtrl.
			star_strength_panel.Copy_Data();		
			star_strength_panel.Strength_Calc();
			star_strength_panel.Display_Screen(); //底下空位
			
			// The ala panel gets the sex index and the sunrise calculator before Copy_Data and
			// AlaPoint_Calc, so the sunrise must already be computed above.
			star_ala_panel.Val_cb_SexType = Val_cb_SexType ;
			star_ala_panel.SunRise_Cal = SunRise_Cal ;
			star_ala_panel.Copy_Data();		
			star_ala_panel.AlaPoint_Calc();
			star_ala_panel.Display_Screen();
			
			star_ten_panel.Copy_Natal_Data();			
			// Show_House is 1 for the natal list; the two-person lists set it to 0.
			star_ten_panel.Show_House=1;
			star_ten_panel.Display_Screen(); //底下空位
			
			//一般 Ming
		    star_obli_panel.Copy_Data();		
		    star_obli_panel.StarObli_Calc();
			star_obli_panel.Display_Obli();
			
			// The chart panel only copies data and takes references here; Change_Time_Setting
			// repaints it after this method returns.
			star_graph_panel.Copy_Data();
			star_graph_panel.datepanel = datepanel ;
			star_graph_panel.House_Mode = House_Mode ;
			star_graph_panel.User_Name = User_Name ;
			star_graph_panel.star_ala_panel = star_ala_panel;
			star_graph_panel.star_obli_panel = star_obli_panel ;			
			star_graph_panel.Map_Type = Map_Type ;
     	}
	    
	    /**
	     * Copies every Cfg_Dialog choice into the panels and the two search dialogs. It recomputes
	     * nothing itself, so changes show on each panel's next calculation or paint, and it must
	     * run only after every object it writes exists.
	     */
	    public void Update_Parameter ( ) {
			
			// House_Mode changes here take effect on the next *_SetDateTimeLocationHouse call,
			// since those pass House_Mode to swt.
			House_Mode = Cfg_Dialog.Val_cbHouse ;
			star_graph_panel.House_Mode = Cfg_Dialog.Val_cbHouse ;
			star_double_panel01.House_Mode = Cfg_Dialog.Val_cbHouse ;
			star_double_panel02.House_Mode = Cfg_Dialog.Val_cbHouse ;

			// Flips the color index: 0 becomes 1 and 1 becomes 0.
			star_graph_panel.BW_Mode = ( Cfg_Dialog.Val_cbColor + 1 )%2 ;						
			star_Election_panel.BW_Mode = ( Cfg_Dialog.Val_cbColor + 1 )%2 ;
			
			star_graph_panel.Text_Mode = Cfg_Dialog.Val_cbSign ;			
			star_ten_panel.Text_Mode = Cfg_Dialog.Val_cbSign ;
			star_ala_panel.Text_Mode = Cfg_Dialog.Val_cbSign ;
			Election_ten_panel.Text_Mode = Cfg_Dialog.Val_cbSign ;
			Geo_ten_panel.Text_Mode = Cfg_Dialog.Val_cbSign ;
			TwoPerson_ten_Inner_panel.Text_Mode = Cfg_Dialog.Val_cbSign ;
			TwoPerson_ten_Outer_panel.Text_Mode = Cfg_Dialog.Val_cbSign ;
			
			star_progression_panel.BW_Mode = ( Cfg_Dialog.Val_cbColor + 1 )%2 ;
			star_progression_panel.Text_Mode = Cfg_Dialog.Val_cbSign ;
			Progression_ten_panel.Text_Mode = Cfg_Dialog.Val_cbSign ;
			
			star_graph_panel.Val_cbObli_Line = Cfg_Dialog.Val_cbObli_Line ;
			star_progression_panel.Val_cbObli_Line = Cfg_Dialog.Val_cbObli_Line ;
			
			star_double_panel01.BW_Mode = ( Cfg_Dialog.Val_cbColor + 1 )%2 ;
			star_double_panel01.Text_Mode = Cfg_Dialog.Val_cbSign ;
			star_double_panel01.Val_cbObli_Line = Cfg_Dialog.Val_cbObli_Line ;

			star_double_panel02.BW_Mode = ( Cfg_Dialog.Val_cbColor + 1 )%2 ;
			star_double_panel02.Text_Mode = Cfg_Dialog.Val_cbSign ;
			star_double_panel02.Val_cbObli_Line = Cfg_Dialog.Val_cbObli_Line ;
								
			// Show_Star_Mode slots 0 to 15 follow StCtrl's Star indexes; slots 16 and 17 come from
			// the two extra-star combos rather than check boxes.
			star_graph_panel.Show_Star_Mode[ 0] = Cfg_Dialog.Val_ckSun ;
			star_graph_panel.Show_Star_Mode[ 1] = Cfg_Dialog.Val_ckMoon ;
			star_graph_panel.Show_Star_Mode[ 2] = Cfg_Dialog.Val_ckMercury ;
			star_graph_panel.Show_Star_Mode[ 3] = Cfg_Dialog.Val_ckVenus ;
			star_graph_panel.Show_Star_Mode[ 4] = Cfg_Dialog.Val_ckMars ;
			star_graph_panel.Show_Star_Mode[ 5] = Cfg_Dialog.Val_ckJupiter ;
			star_graph_panel.Show_Star_Mode[ 6] = Cfg_Dialog.Val_ckSaturn ;

			star_graph_panel.Show_Star_Mode[ 7] = Cfg_Dialog.Val_ckTen ;
			star_graph_panel.Show_Star_Mode[ 8] = Cfg_Dialog.Val_ckHigh ;
			star_graph_panel.Show_Star_Mode[ 9] = Cfg_Dialog.Val_ckMing ;
			star_graph_panel.Show_Star_Mode[10] = Cfg_Dialog.Val_ckASC ;
			star_graph_panel.Show_Star_Mode[11] = Cfg_Dialog.Val_ckMC ;
			
			star_graph_panel.Show_Star_Mode[16] = Cfg_Dialog.Val_cbStar01 ;
			star_graph_panel.Show_Star_Mode[17] = Cfg_Dialog.Val_cbStar02 ;
			
			star_graph_panel.Show_Star_Mode[12] = Cfg_Dialog.Val_ckNorth ;
			star_graph_panel.Show_Star_Mode[13] = Cfg_Dialog.Val_ckSouth ;
			star_graph_panel.Show_Star_Mode[14] = Cfg_Dialog.Val_ckLilith ;
			star_graph_panel.Show_Star_Mode[15] = Cfg_Dialog.Val_ckPurple ;						

			star_double_panel01.Show_Star_Mode[ 0] = Cfg_Dialog.Val_ckSun ;
			star_double_panel01.Show_Star_Mode[ 1] = Cfg_Dialog.Val_ckMoon ;
			star_double_panel01.Show_Star_Mode[ 2] = Cfg_Dialog.Val_ckMercury ;
			star_double_panel01.Show_Star_Mode[ 3] = Cfg_Dialog.Val_ckVenus ;
			star_double_panel01.Show_Star_Mode[ 4] = Cfg_Dialog.Val_ckMars ;
			star_double_panel01.Show_Star_Mode[ 5] = Cfg_Dialog.Val_ckJupiter ;
			star_double_panel01.Show_Star_Mode[ 6] = Cfg_Dialog.Val_ckSaturn ;

			star_double_panel01.Show_Star_Mode[ 7] = Cfg_Dialog.Val_ckTen ;
			star_double_panel01.Show_Star_Mode[ 8] = Cfg_Dialog.Val_ckHigh ;
			star_double_panel01.Show_Star_Mode[ 9] = Cfg_Dialog.Val_ckMing ;
			star_double_panel01.Show_Star_Mode[10] = Cfg_Dialog.Val_ckASC ;
			star_double_panel01.Show_Star_Mode[11] = Cfg_Dialog.Val_ckMC ;
			
			// The double charts never show slots 16 and 17.
			star_double_panel01.Show_Star_Mode[16] = 0 ;
			star_double_panel01.Show_Star_Mode[17] = 0 ;

			star_double_panel01.Show_Star_Mode[12] = Cfg_Dialog.Val_ckNorth ;
			star_double_panel01.Show_Star_Mode[13] = Cfg_Dialog.Val_ckSouth ;
			star_double_panel01.Show_Star_Mode[14] = Cfg_Dialog.Val_ckLilith ;
			star_double_panel01.Show_Star_Mode[15] = Cfg_Dialog.Val_ckPurple ;

			// The progression chart's natal ring gets the plain settings here; its progressed ring
			// uses the P_ settings set further down.
			star_progression_panel.Show_Star_Mode[ 0] = Cfg_Dialog.Val_ckSun ;
			star_progression_panel.Show_Star_Mode[ 1] = Cfg_Dialog.Val_ckMoon ;
			star_progression_panel.Show_Star_Mode[ 2] = Cfg_Dialog.Val_ckMercury ;
			star_progression_panel.Show_Star_Mode[ 3] = Cfg_Dialog.Val_ckVenus ;
			star_progression_panel.Show_Star_Mode[ 4] = Cfg_Dialog.Val_ckMars ;
			star_progression_panel.Show_Star_Mode[ 5] = Cfg_Dialog.Val_ckJupiter ;
			star_progression_panel.Show_Star_Mode[ 6] = Cfg_Dialog.Val_ckSaturn ;

			star_progression_panel.Show_Star_Mode[ 7] = Cfg_Dialog.Val_ckTen ;
			star_progression_panel.Show_Star_Mode[ 8] = Cfg_Dialog.Val_ckHigh ;
			star_progression_panel.Show_Star_Mode[ 9] = Cfg_Dialog.Val_ckMing ;
			star_progression_panel.Show_Star_Mode[10] = Cfg_Dialog.Val_ckASC ;
			star_progression_panel.Show_Star_Mode[11] = Cfg_Dialog.Val_ckMC ;
			
			star_progression_panel.Show_Star_Mode[12] = Cfg_Dialog.Val_ckNorth ;
			star_progression_panel.Show_Star_Mode[13] = Cfg_Dialog.Val_ckSouth ;
			star_progression_panel.Show_Star_Mode[14] = Cfg_Dialog.Val_ckLilith ;
			star_progression_panel.Show_Star_Mode[15] = Cfg_Dialog.Val_ckPurple ;
			
			// Obli_Check indexes 0 to 8 follow the aspect fields in the order of the angles in
			// their names, from 0 to 180.
			star_obli_panel.Obli_Check[ 0] = Cfg_Dialog.Val_ckObli_0 ;
			star_obli_panel.Obli_Check[ 1] = Cfg_Dialog.Val_ckObli_30 ;
			star_obli_panel.Obli_Check[ 2] = Cfg_Dialog.Val_ckObli_45 ;
			star_obli_panel.Obli_Check[ 3] = Cfg_Dialog.Val_ckObli_60 ;
			star_obli_panel.Obli_Check[ 4] = Cfg_Dialog.Val_ckObli_90 ;
			star_obli_panel.Obli_Check[ 5] = Cfg_Dialog.Val_ckObli_120 ;
			star_obli_panel.Obli_Check[ 6] = Cfg_Dialog.Val_ckObli_135 ;
			star_obli_panel.Obli_Check[ 7] = Cfg_Dialog.Val_ckObli_150 ;
			star_obli_panel.Obli_Check[ 8] = Cfg_Dialog.Val_ckObli_180 ;

			star_obli_panel02.Obli_Check[ 0] = Cfg_Dialog.Val_ckObli_0 ;
			star_obli_panel02.Obli_Check[ 1] = Cfg_Dialog.Val_ckObli_30 ;
			star_obli_panel02.Obli_Check[ 2] = Cfg_Dialog.Val_ckObli_45 ;
			star_obli_panel02.Obli_Check[ 3] = Cfg_Dialog.Val_ckObli_60 ;
			star_obli_panel02.Obli_Check[ 4] = Cfg_Dialog.Val_ckObli_90 ;
			star_obli_panel02.Obli_Check[ 5] = Cfg_Dialog.Val_ckObli_120 ;
			star_obli_panel02.Obli_Check[ 6] = Cfg_Dialog.Val_ckObli_135 ;
			star_obli_panel02.Obli_Check[ 7] = Cfg_Dialog.Val_ckObli_150 ;
			star_obli_panel02.Obli_Check[ 8] = Cfg_Dialog.Val_ckObli_180 ;

			// Offsets and orbs are combo indexes times 50, so index 2 becomes 100; slots 0 to 12
			// get offsets.
			star_obli_panel.StarOffset[0] = ( Cfg_Dialog.Val_cbObliSun * 50 );
			star_obli_panel.StarOffset[1] = ( Cfg_Dialog.Val_cbObliMoon * 50 );
			star_obli_panel.StarOffset[2] = ( Cfg_Dialog.Val_cbObliMercury * 50 );
			star_obli_panel.StarOffset[3] = ( Cfg_Dialog.Val_cbObliVenus * 50 );
			star_obli_panel.StarOffset[4] = ( Cfg_Dialog.Val_cbObliMars * 50 );	
			star_obli_panel.StarOffset[5] = ( Cfg_Dialog.Val_cbObliJupiter * 50 );
			star_obli_panel.StarOffset[6] = ( Cfg_Dialog.Val_cbObliSaturn * 50 );
			
			star_obli_panel.StarOffset[ 7] = ( Cfg_Dialog.Val_cbObliTen * 50) ;
			star_obli_panel.StarOffset[ 8] = ( Cfg_Dialog.Val_cbObliHigh * 50) ;
			star_obli_panel.StarOffset[ 9] = ( Cfg_Dialog.Val_cbObliMing * 50 ) ;
			star_obli_panel.StarOffset[10] = ( Cfg_Dialog.Val_cbObliASC * 50) ;
			star_obli_panel.StarOffset[11] = ( Cfg_Dialog.Val_cbObliMC * 50) ;
			
			star_obli_panel02.StarOffset[0] = ( Cfg_Dialog.Val_cbObliSun * 50 );
			star_obli_panel02.StarOffset[1] = ( Cfg_Dialog.Val_cbObliMoon * 50 );
			star_obli_panel02.StarOffset[2] = ( Cfg_Dialog.Val_cbObliMercury * 50 );
			star_obli_panel02.StarOffset[3] = ( Cfg_Dialog.Val_cbObliVenus * 50 );
			star_obli_panel02.StarOffset[4] = ( Cfg_Dialog.Val_cbObliMars * 50 );	
			star_obli_panel02.StarOffset[5] = ( Cfg_Dialog.Val_cbObliJupiter * 50 );
			star_obli_panel02.StarOffset[6] = ( Cfg_Dialog.Val_cbObliSaturn * 50 );
			
			star_obli_panel02.StarOffset[ 7] = ( Cfg_Dialog.Val_cbObliTen * 50) ;
			star_obli_panel02.StarOffset[ 8] = ( Cfg_Dialog.Val_cbObliHigh * 50) ;
			star_obli_panel02.StarOffset[ 9] = ( Cfg_Dialog.Val_cbObliMing * 50 ) ;
			star_obli_panel02.StarOffset[10] = ( Cfg_Dialog.Val_cbObliASC * 50) ;
			star_obli_panel02.StarOffset[11] = ( Cfg_Dialog.Val_cbObliMC * 50) ;
			
			star_obli_panel.StarOffset[12] = ( Cfg_Dialog.Val_cbObliNorth * 50) ;
			star_obli_panel02.StarOffset[12] = ( Cfg_Dialog.Val_cbObliNorth * 50) ;
						
		    star_obli_panel.Obli_Mode = Cfg_Dialog.Val_cbObli_Mode ;
		    star_obli_panel02.Obli_Mode = Cfg_Dialog.Val_cbObli_Mode ;
		      
		    star_obli_panel.Obli_Orb[ 0] = Cfg_Dialog.Val_cbObli_0 * 50 ;
		    star_obli_panel.Obli_Orb[ 1] = Cfg_Dialog.Val_cbObli_30 * 50 ;
		    star_obli_panel.Obli_Orb[ 2] = Cfg_Dialog.Val_cbObli_45 * 50 ;
		    star_obli_panel.Obli_Orb[ 3] = Cfg_Dialog.Val_cbObli_60 * 50 ;
		    star_obli_panel.Obli_Orb[ 4] = Cfg_Dialog.Val_cbObli_90 * 50 ;
		    star_obli_panel.Obli_Orb[ 5] = Cfg_Dialog.Val_cbObli_120 * 50 ;
		    star_obli_panel.Obli_Orb[ 6] = Cfg_Dialog.Val_cbObli_135 * 50 ;
		    star_obli_panel.Obli_Orb[ 7] = Cfg_Dialog.Val_cbObli_150 * 50 ;
		    star_obli_panel.Obli_Orb[ 8] = Cfg_Dialog.Val_cbObli_180 * 50 ;

		    star_obli_panel02.Obli_Orb[ 0] = Cfg_Dialog.Val_cbObli_0 * 50 ;
		    star_obli_panel02.Obli_Orb[ 1] = Cfg_Dialog.Val_cbObli_30 * 50 ;
		    star_obli_panel02.Obli_Orb[ 2] = Cfg_Dialog.Val_cbObli_45 * 50 ;
		    star_obli_panel02.Obli_Orb[ 3] = Cfg_Dialog.Val_cbObli_60 * 50 ;
		    star_obli_panel02.Obli_Orb[ 4] = Cfg_Dialog.Val_cbObli_90 * 50 ;
		    star_obli_panel02.Obli_Orb[ 5] = Cfg_Dialog.Val_cbObli_120 * 50 ;
		    star_obli_panel02.Obli_Orb[ 6] = Cfg_Dialog.Val_cbObli_135 * 50 ;
		    star_obli_panel02.Obli_Orb[ 7] = Cfg_Dialog.Val_cbObli_150 * 50 ;
		    star_obli_panel02.Obli_Orb[ 8] = Cfg_Dialog.Val_cbObli_180 * 50 ;
		    			
			// Repeated here so the ala panel has the current sex index even when no recompute
			// follows.
			star_ala_panel.Val_cb_SexType = Val_cb_SexType ;

	    	// The progressed ring and the return chart in star_double_panel02 use the separate P_
	    	// visibility set.
	    	star_progression_panel.Progression_Show_Star_Mode[0] = Cfg_Dialog.P_Val_ckSun ;
	    	star_progression_panel.Progression_Show_Star_Mode[1] = Cfg_Dialog.P_Val_ckMoon ;
	    	star_progression_panel.Progression_Show_Star_Mode[2] = Cfg_Dialog.P_Val_ckMercury ;
	    	star_progression_panel.Progression_Show_Star_Mode[3] = Cfg_Dialog.P_Val_ckVenus ;
	    	star_progression_panel.Progression_Show_Star_Mode[4] = Cfg_Dialog.P_Val_ckMars ;
	    	star_progression_panel.Progression_Show_Star_Mode[5] = Cfg_Dialog.P_Val_ckJupiter ;
	    	star_progression_panel.Progression_Show_Star_Mode[6] = Cfg_Dialog.P_Val_ckSaturn ;

	    	star_progression_panel.Progression_Show_Star_Mode[7] = Cfg_Dialog.P_Val_ckTen ;
	    	star_progression_panel.Progression_Show_Star_Mode[8] = Cfg_Dialog.P_Val_ckHigh ;
	    	star_progression_panel.Progression_Show_Star_Mode[9] = Cfg_Dialog.P_Val_ckMing ;
	    	star_progression_panel.Progression_Show_Star_Mode[10] = Cfg_Dialog.P_Val_ckASC ;
	    	star_progression_panel.Progression_Show_Star_Mode[11] = Cfg_Dialog.P_Val_ckMC ;
	    	
	    	star_progression_panel.Progression_Show_Star_Mode[12] = Cfg_Dialog.P_Val_ckNorth ;
	    	star_progression_panel.Progression_Show_Star_Mode[13] = Cfg_Dialog.P_Val_ckSouth ;
	    	star_progression_panel.Progression_Show_Star_Mode[14] = Cfg_Dialog.P_Val_ckLilith ;
	    	star_progression_panel.Progression_Show_Star_Mode[15] = Cfg_Dialog.P_Val_ckPurple ;
	    
			star_double_panel02.Show_Star_Mode[ 0] = Cfg_Dialog.P_Val_ckSun ;
			star_double_panel02.Show_Star_Mode[ 1] = Cfg_Dialog.P_Val_ckMoon ;
			star_double_panel02.Show_Star_Mode[ 2] = Cfg_Dialog.P_Val_ckMercury ;
			star_double_panel02.Show_Star_Mode[ 3] = Cfg_Dialog.P_Val_ckVenus ;
			star_double_panel02.Show_Star_Mode[ 4] = Cfg_Dialog.P_Val_ckMars ;
			star_double_panel02.Show_Star_Mode[ 5] = Cfg_Dialog.P_Val_ckJupiter ;
			star_double_panel02.Show_Star_Mode[ 6] = Cfg_Dialog.P_Val_ckSaturn ;

			star_double_panel02.Show_Star_Mode[ 7] = Cfg_Dialog.P_Val_ckTen ;
			star_double_panel02.Show_Star_Mode[ 8] = Cfg_Dialog.P_Val_ckHigh ;
			star_double_panel02.Show_Star_Mode[ 9] = Cfg_Dialog.P_Val_ckMing ;
			star_double_panel02.Show_Star_Mode[10] = Cfg_Dialog.P_Val_ckASC ;
			star_double_panel02.Show_Star_Mode[11] = Cfg_Dialog.P_Val_ckMC ;
			
			star_double_panel02.Show_Star_Mode[12] = Cfg_Dialog.P_Val_ckNorth ;
			star_double_panel02.Show_Star_Mode[13] = Cfg_Dialog.P_Val_ckSouth ;
			star_double_panel02.Show_Star_Mode[14] = Cfg_Dialog.P_Val_ckLilith ;
			star_double_panel02.Show_Star_Mode[15] = Cfg_Dialog.P_Val_ckPurple ;

			star_double_panel02.Show_Star_Mode[ 16] = 0 ;
			star_double_panel02.Show_Star_Mode[ 17] = 0 ;

	    	// Each of the TR, SA, SP, SR and TW groups has nine check flags and nine orbs; orbs
	    	// are scaled by 50 as they are copied.
	    	for (int i=0;i<9;i++) {
	    		Progression_obli_panel.TR_Obli_Check[i] = Cfg_Dialog.TR.Obli_Check[i] ;
	    	}
	    	for (int i=0;i<9;i++) {
	    		Progression_obli_panel.TR_Obli_Orb[i] = Cfg_Dialog.TR.Obli_Orb[i] * 50 ;
	    	}
	
	    	for (int i=0;i<9;i++) {
	    		Progression_obli_panel.SA_Obli_Check[i] = Cfg_Dialog.SA.Obli_Check[i] ;
	    	}
	    	for (int i=0;i<9;i++) {
	    		Progression_obli_panel.SA_Obli_Orb[i] = Cfg_Dialog.SA.Obli_Orb[i] * 50 ;
	    	}
	    	// The search dialogs receive the already scaled orbs, so these two loops must come
	    	// after the scaling loops above.
	    	for (int i=0;i<9;i++) {
	    		SolarArcSearch_Dialog.SA_Obli_Orb[i]  = Progression_obli_panel.SA_Obli_Orb[i] ;
	    	}
	    	for (int i=0;i<9;i++) {
	    		TransitSearch_Dialog.TR_Obli_Orb[i]  = Progression_obli_panel.TR_Obli_Orb[i] ;
	    	}
	    	
	    	for (int i=0;i<9;i++) {
	    		Progression_obli_panel.SP_Obli_Check[i] = Cfg_Dialog.SP.Obli_Check[i] ;
	    	}
	    	for (int i=0;i<9;i++) {
	    		Progression_obli_panel.SP_Obli_Orb[i] = Cfg_Dialog.SP.Obli_Orb[i] * 50 ;
	    	}
	    	for (int i=0;i<9;i++) {
	    		Progression_obli_panel.SR_Obli_Check[i] = Cfg_Dialog.SR.Obli_Check[i] ;
	    	}
	    	for (int i=0;i<9;i++) {
	    		Progression_obli_panel.SR_Obli_Orb[i] = Cfg_Dialog.SR.Obli_Orb[i] * 50 ;
	    	}	    	
	    	for (int i=0;i<9;i++) {
	    		TwoPerson_obli_panel.TW_Obli_Check[i] = Cfg_Dialog.TW.Obli_Check[i] ;
	    	}
	    	for (int i=0;i<9;i++) {
	    		TwoPerson_obli_panel.TW_Obli_Orb[i] = Cfg_Dialog.TW.Obli_Orb[i] * 50 ;
	    	}
	    	// Election chart settings; the 24-mountain choice also goes to the ecliptic and
	    	// horizon election lists.
	    	star_Election_panel.Val_cb_Election_Obli_Line = Cfg_Dialog.Val_cb_Election_Obli_Line ;
	    	star_Election_panel.Val_cb_24_Mountain_Loc = Cfg_Dialog.Val_cb_24_Mountain_Loc ;
	    	star_Election_panel.Val_cb_Life_House = Cfg_Dialog.Val_cb_Life_House ;
	    	Election_ten_panel.Val_cb_24_Mountain_Loc = Cfg_Dialog.Val_cb_24_Mountain_Loc ;
	    	Geo_ten_panel.Val_cb_24_Mountain_Loc = Cfg_Dialog.Val_cb_24_Mountain_Loc ;

	    }
	    
		/**
		 * Builds the window once. Order matters: StCtrl exists before any panel receives it, every
		 * panel and dialog exists before Update_Parameter, both keys are set to an empty string
		 * before the first recompute, and date-panel listeners are attached only after that first
		 * recompute.
		 */
		public TestFrame()
		{	
	     	//--------------------------------------Configuration------------------------------------   
			
			this.setTitle("觀星溯原 試用版");
			
	    	// Starts small and visible so the progress bar can be seen during construction; the
	    	// real size is set at the end.
	    	this.setSize   (  200, 50);             
			this.setLocation(100, 0);
	    	
			this.setResizable( false ); //不能放大或縮小

			// Closing the window does not hide or exit it by itself.
			this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			
			contentPane = getContentPane();		
			contentPane.setLayout(null);

			// Shown before any child exists, so components appear as they are added and the
			// progress bar updates live.
			setVisible(true);

			StCtrl = new StarControl();

			//Main organize	
			formpanel = new JPanel	() ;	
			contentPane.add(formpanel);
			// Wider than the final 1050-pixel frame; anything placed past that width is outside
			// the visible area.
			formpanel.setBounds(0, 0, 1400, 735);
			formpanel.setLayout(null);
			
//1----常用主控按鈕-------------
			
            //1.1-星體圖形和日期
	 		star_progress_Bar = new StarProgressBar () ;               
	 		star_progress_Bar.setBounds(0,0,750,750);
	 		formpanel.add( star_progress_Bar);//必加   	 		
	 		star_progress_Bar.setVisible( true );       	
	 		// Progress goes from 10 to 100 in steps of 10 as groups of objects are built.
	 		star_progress_Bar.SetProgress(10);	        
	 		
	        //1-啟動認證			
				Prog_Xfiles = new XFiles ( ) ;
	 		
	        //系統參數設定
	            Cfg_Dialog = new StarConfig( this , "系統參數設定" );
				// Cfg_Dialog needs Prog_Xfiles before Bottom_Work runs.
				Cfg_Dialog.Prog_Xfiles = this.Prog_Xfiles ;
				Cfg_Dialog.Bottom_Work();				
	            Cfg_Dialog.setVisible(false);
	        
	        star_progress_Bar.SetProgress(20);	
	        
	        //搜尋春分點
	        SpringPoint_Dialog = new SpringPoint ( this , "搜尋春分點" );
	        SpringPoint_Dialog.setVisible(false);
	        
	        //搜尋 SolarArc 指定交角
	        SolarArcSearch_Dialog = new SolarArcSearch ( this , "搜尋 Solor Arc 指定交角" );
	        SolarArcSearch_Dialog.setVisible(false);

	        //搜尋 Transit 指定交角
	        TransitSearch_Dialog = new TransitSearch ( this , "搜尋 Transit 指定交角" );
	        TransitSearch_Dialog.setVisible(false);

	        star_progress_Bar.SetProgress(30);	
	        //計算 Almubtazz
	        AlmubtazzCalculate_Dialog = new AlmubtazzCalculate ( this , "計算 Almubtazz" );
	        AlmubtazzCalculate_Dialog.setVisible(false);
	        
	        //太陽位置計算
	        SunPos_Cal = new SunLoc() ;	        
	        //日出時間算星主體
	        SunRise_Cal = new StarSunRise() ;
	        // The sunrise calculator shares StCtrl; FarDar_Dialog below gets this same calculator,
	        // so both see the sunrise of the last recompute.
	        SunRise_Cal.StCtrl = StCtrl ;

	        //計算 法達星限法
	        FarDar_Dialog = new FarDar ( this , "計算 法達星限法" );
	        FarDar_Dialog.setVisible(false);
	        FarDar_Dialog.StCtrl = StCtrl ;
	        FarDar_Dialog.SunRise_Cal = SunRise_Cal ;
	        
	        LicAgree_Dialog = new LicAgree ( this , "軟體使用同意書" );
	        LicAgree_Dialog.setVisible(false);	        
	        
	        //位置計算
	        PosCalculate_Dialog = new PositionCalculate ( this , "位置選擇" );
	        PosCalculate_Dialog.setVisible(false);
	            		
	        star_progress_Bar.SetProgress(40);	
	        
	        NewPerson_Dialog = new NewPerson ( this , "新增" );
	    	// NewPerson_Dialog reuses the one location dialog instead of owning its own.
	    	NewPerson_Dialog.PosCalculate_Dialog = PosCalculate_Dialog ;
	        NewPerson_Dialog.setVisible(false);
	        
	        //1.3-Tab切換						
 			datepanel = new Date_Panel() ;	
 			// The natal panel sits right of the chart; the progression panel sits below it and
 			// starts hidden.
 			datepanel.setBounds( 750 , 0, 275, 185);
 			formpanel.add(datepanel);
 			datepanel.lb_Panel_Name.setText("本命盤");
 			
 			Progression_datepanel = new Date_Panel() ;	
	 		Progression_datepanel.setBounds( 750 , 200 , 275, 185);
	 		formpanel.add(Progression_datepanel);
	 		Progression_datepanel.setVisible(false);
	 		Progression_datepanel.lb_Panel_Name.setText("推運盤");
			
			// StCtrl keeps references to both date panels, so code holding StCtrl can read either
			// input set.
			StCtrl.datepanel = datepanel ;
			StCtrl.Progression_datepanel = Progression_datepanel ;			

			star_progress_Bar.SetProgress(50);	
			//Canvas
 			swt = new Swe_Star_House_Calc ( ) ;	

	 		star_progress_Bar.SetProgress(60);	
	 		
	 		//一般
	 		star_graph_panel = new StarCanvas () ;
	 		// Each display panel gets the same StCtrl so its Copy_* methods read the values the
	 		// recompute methods write.
	 		star_graph_panel.StCtrl = StCtrl ;
	 		
	        star_Election_panel = new StarElection () ;
	        star_Election_panel.StCtrl = StCtrl ;
	        
	 		star_strength_panel = new StarStrength () ;
	 		star_strength_panel.StCtrl = StCtrl ;

	 		star_ala_panel = new StarAlaPoint () ;
	 		star_ala_panel.StCtrl = StCtrl ;

	 		star_ten_panel = new StarTenStar () ;
	 		star_ten_panel.StCtrl = StCtrl ;

	        star_obli_panel = new StarObli () ;	        	        
	        star_obli_panel.StCtrl = StCtrl ;
	        
	        star_obli_panel02 = new StarObli () ;	        	        
	        star_obli_panel02.StCtrl = StCtrl ;
	           
		    star_Profection_panel = new Profection() ;	        
		    star_Profection_panel.StCtrl = StCtrl ;
		    
		    TwoPerson_ten_Inner_panel = new StarTenStar ();
		    TwoPerson_ten_Inner_panel.StCtrl = StCtrl ;
		    TwoPerson_ten_Outer_panel = new StarTenStar ();
		    TwoPerson_ten_Outer_panel.StCtrl = StCtrl ;
		    TwoPerson_obli_panel = new Progression_Obli() ;	        
		    TwoPerson_obli_panel.StCtrl = StCtrl ;
		    
	        Election_ten_panel = new ElectionTenStar() ;	        
		    Election_ten_panel.StCtrl = StCtrl ;

		    Geo_ten_panel = new GeoTenStar() ;	        
		    Geo_ten_panel.StCtrl = StCtrl ;
	        
	        EightWords_panel = new EightWords() ;	        
	        EightWords_panel.StCtrl = StCtrl ;

	        GodStar_panel = new GodStar() ;	        
	        GodStar_panel.StCtrl = StCtrl ;

	        Star28Loc_panel = new Star28Loc() ;	        
	        Star28Loc_panel.StCtrl = StCtrl ;
	        
	        star_progress_Bar.SetProgress(70);	

	        //推運
	        //盤
	        star_progression_panel = new StarProgression() ;	        
	        star_progression_panel.StCtrl = StCtrl ;
	         
		    //其他	        	        
	   	    Progression_ten_panel = new StarTenStar() ;	    		    
   		    Progression_ten_panel.StCtrl = StCtrl ;

	        Progression_obli_panel = new Progression_Obli() ;	        
	        Progression_obli_panel.StCtrl = StCtrl ;
	        
	        // Default link used for printing; TwoPersonSelect_SetDateTimeLocationHouse replaces it
	        // and the other progression modes set it back.
	        star_progression_panel.Progression_obli_panel = Progression_obli_panel ;
	        
	        //太陽回歸
	        SolarReturn_Cal = new SolarReturn() ;
	        SolarReturn_Cal.StCtrl = StCtrl ;
	        
	        SP_Cal = new StarSPCal() ;
	        
	        star_double_panel01 = new StarDouble () ;
	        star_double_panel01.StCtrl = StCtrl ;

	        star_double_panel02 = new StarDouble () ;
	        star_double_panel02.StCtrl = StCtrl ;	        
	        
	        //選擇兩人	        
	        TwoPersonSelect_Dialog = new TwoPersonSelect( this , "雙人合盤" );
	        TwoPersonSelect_Dialog.setVisible(false);
	        
	        //參數更新
	        Update_Parameter ( ) ;	        
	        
	        // Update_Parameter has just run, after the last panel and dialog it writes were
	        // created; moving it earlier would hit null fields.
	        jtb_panel = new JTabbedPane ();		
			// Each inner tab page uses a null layout, so the panels placed into them rely on their
			// own setBounds(0,0,...) calls.
			jplInnerPanel1 = new JPanel (); //important!
			jplInnerPanel1.setLayout(null);
			jplInnerPanel2 = new JPanel (); //important!
			jplInnerPanel2.setLayout(null);
			jplInnerPanel3 = new JPanel (); //important!
			jplInnerPanel3.setLayout(null);
			jplInnerPanel4 = new JPanel (); //important!
			jplInnerPanel4.setLayout(null);

	        Progression_jtb_panel = new JTabbedPane ();
	        Progression_jplInnerPanel1 = new JPanel ();	
	        Progression_jplInnerPanel1.setLayout(null);
	        Progression_jplInnerPanel2 = new JPanel ();	
	        Progression_jplInnerPanel2.setLayout(null);
	        				
	        Profection_jtb_panel = new JTabbedPane ();
	        Profection_jplInnerPanel1 = new JPanel ();	
	        Profection_jplInnerPanel1.setLayout(null);

	        TwoPerson_jtb_panel = new JTabbedPane ();
	        TwoPerson_jplInnerPanel1 = new JPanel ();	
	        TwoPerson_jplInnerPanel1.setLayout(null);
	        TwoPerson_jplInnerPanel2 = new JPanel ();	
	        TwoPerson_jplInnerPanel2.setLayout(null);
	        TwoPerson_jplInnerPanel3 = new JPanel ();	
	        TwoPerson_jplInnerPanel3.setLayout(null);

	        Election_jtb_panel = new JTabbedPane ();
	        Election_jplInnerPanel1 = new JPanel ();	
	        Election_jplInnerPanel1.setLayout(null);
	        Election_jplInnerPanel2 = new JPanel ();	
	        Election_jplInnerPanel2.setLayout(null);
	        Election_jplInnerPanel3 = new JPanel ();	
	        Election_jplInnerPanel3.setLayout(null);
	        Election_jplInnerPanel5 = new JPanel ();	
	        Election_jplInnerPanel5.setLayout(null);
	        
			// Shared width, height and x for the sex controls.
			int control_x = Time_Layer_x ; 
			int control_x_size = 50 ; 
			int control_y_size = 25 ; 
			//性別
			lb_SexType = new JLabel("性別");
		    lb_SexType.setBounds( control_x,Time_Layer_y+180, control_x_size , control_y_size);
		    formpanel.add(lb_SexType); 			
		    
		    cb_SexType = new JComboBox<String>();
		    cb_SexType.addItem("男");
		    cb_SexType.addItem("女");
		    // The default is set before the listener is attached, so building the combo triggers
		    // no recompute.
		    cb_SexType.setSelectedIndex(0);
		    cb_SexType.setBounds( control_x + control_x_size + 5 , Time_Layer_y+180, control_x_size , control_y_size);
		    formpanel.add(cb_SexType);
		    // Item listeners are told of both the deselected and the newly selected item, so one
		    // change calls datepanel_value_change twice; the repeat key makes the second call
		    // return early.
		    cb_SexType.addItemListener(new ItemListener() {
	            @Override
				public void itemStateChanged(ItemEvent event) {
					Val_cb_SexType = cb_SexType.getSelectedIndex();
					datepanel_value_change(15);
	            }
	        });
		    
		    //星圖面板，地圖面板，共用一個位置
		    EI_Panel = new ElecItem_Panel() ;
	 		EI_Panel.setBounds(750,Time_Layer_y+175,285,75);
	 		formpanel.add(EI_Panel);
	       	EI_Panel.setVisible(false);
	       		       	
	 		// Circle indexes are stored as combo indexes; they only change results through the
	 		// progression key and the election chart.
	 		EI_Panel.cb_CircleDegree.addItemListener(new ItemListener() {
	            @Override
				public void itemStateChanged(ItemEvent event) {					
					Val_cb_CircleDegree = EI_Panel.cb_CircleDegree.getSelectedIndex();
			    	datepanel_value_change(15);
	            }
	        });
	 		EI_Panel.cb_CircleMinute.addItemListener(new ItemListener() {
	            @Override
				public void itemStateChanged(ItemEvent event) {
					Val_cb_CircleMinute = EI_Panel.cb_CircleMinute.getSelectedIndex();
	            	datepanel_value_change(15);
	            }
	        });	 		

	 		EI_Panel.Mag_cbLongDegree.addItemListener(new ItemListener() {
	            @Override
				public void itemStateChanged(ItemEvent event) {
					// The selected item text is parsed as an int, so each combo entry must be a
					// plain number.
					Mag_longitude_Degree= Integer.parseInt((String)EI_Panel.Mag_cbLongDegree.getSelectedItem());
					datepanel_value_change(15);
	            }
	        });	
		    EI_Panel.Mag_cbLongMin.addItemListener(new ItemListener() {
	            @Override
				public void itemStateChanged(ItemEvent event) {
					Mag_longitude_Minute = Integer.parseInt((String) EI_Panel.Mag_cbLongMin.getSelectedItem());
					datepanel_value_change(15);
	            }
	        });
		    EI_Panel.Mag_cbLongDir.addItemListener(new ItemListener() {
	            @Override
				public void itemStateChanged(ItemEvent event) {
					Mag_longitude_Dir = (String) EI_Panel.Mag_cbLongDir.getSelectedItem();
					datepanel_value_change(15);
	            }
	        });	 		
	 		
			// Both keys start as empty strings, so the first comparison in datepanel_value_change
			// always sees a change.
			check_repeat_string =new String("") ;
			Progression_check_repeat_string = new String("") ;
			// First recompute: Map_Type is still 0, so the natal chart is computed now, before the
			// date-panel listeners below exist.
			datepanel_value_change(16);

 			//1.4-主顯示任務
			star_graph_panel.setBounds(0, 0,750,750);
			formpanel.add(star_graph_panel);	
	        star_graph_panel.setVisible(false);		

			star_Election_panel.setBounds(0, 0,750,750);
			formpanel.add(star_Election_panel);	
	        star_Election_panel.setVisible(false);		
			
			//推運
			star_progression_panel.setBounds(0, 0,750,750);
			formpanel.add(star_progression_panel);	
			star_progression_panel.setVisible(false);
			
			//雙人合盤
			star_double_panel01.setBounds(0, 0,525,525);
			formpanel.add(star_double_panel01);	
	        star_double_panel01.setVisible(false);		

			star_double_panel02.setBounds(525, 0,525,525);
			formpanel.add(star_double_panel02);	
	        star_double_panel02.setVisible(false);		
	        
	        //列印
	        star_printer = new StarPrinter();
	        // The printer only receives references to live panels, so it prints whatever the last
	        // recompute put into them.
	        star_printer.star_graph_panel = star_graph_panel ;
	        star_printer.star_progression_panel = star_progression_panel ;
	        star_printer.star_ten_panel = star_ten_panel ;
        	star_printer.star_strength_panel = star_strength_panel ;
	 		star_printer.star_ala_panel = star_ala_panel ;	 
	 		star_printer.star_obli_panel = star_obli_panel ;	 	 
	 		star_printer.SolarArcSearch_Dialog = SolarArcSearch_Dialog ;
	 		star_printer.TransitSearch_Dialog = TransitSearch_Dialog ;
	 		star_printer.FarDar_Dialog = FarDar_Dialog ;
	 		star_printer.Progression_ten_panel = Progression_ten_panel ;
	 		star_printer.Progression_obli_panel = Progression_obli_panel ;
	 		star_printer.star_Election_panel = star_Election_panel ;
	 		star_printer.Election_ten_panel = Election_ten_panel ;
	 		star_printer.Geo_ten_panel = Geo_ten_panel ;
	 		star_printer.EightWords_panel = EightWords_panel ;
	 		star_printer.GodStar_panel = GodStar_panel ;	 		
	 		
			// Each tab is selected right after it is added; the final selection is reset to the
			// first tab further down.
			jtb_panel.addTab("位置", jplInnerPanel1 );
			jtb_panel.setSelectedIndex(0);		
			jtb_panel.addTab("交角", jplInnerPanel2 );
			jtb_panel.setSelectedIndex(1);
			jtb_panel.addTab("行星先天稟賦", jplInnerPanel3 );
			jtb_panel.setSelectedIndex(2);
			jtb_panel.addTab("阿拉伯點", jplInnerPanel4 );
			jtb_panel.setSelectedIndex(3);
			jtb_panel.setBounds( 750 , 230, 300, 300);

	 		formpanel.add(jtb_panel);		
				    
			Progression_jtb_panel.addTab("推運星位置", Progression_jplInnerPanel1 );
			Progression_jtb_panel.setSelectedIndex(0);
			Progression_jtb_panel.addTab("推運星與本命星交角", Progression_jplInnerPanel2 );
			Progression_jtb_panel.setSelectedIndex(1);
					
			Profection_jtb_panel.addTab("小限", Profection_jplInnerPanel1 );
			Profection_jtb_panel.setSelectedIndex(0);

			TwoPerson_jtb_panel.addTab("外圈位置", TwoPerson_jplInnerPanel1 );
			TwoPerson_jtb_panel.setSelectedIndex(0);
			TwoPerson_jtb_panel.addTab("內圈位置", TwoPerson_jplInnerPanel2 );
			TwoPerson_jtb_panel.setSelectedIndex(1);
			TwoPerson_jtb_panel.addTab("交角(外圈星在前)", TwoPerson_jplInnerPanel3 );
			TwoPerson_jtb_panel.setSelectedIndex(2);

			// The three tab sets occupy the same place; only visibility decides which one shows.
			Progression_jtb_panel.setBounds( 750 , 400, 300, 275);
			formpanel.add(Progression_jtb_panel);
			Progression_jtb_panel.setSelectedIndex(0);
			Progression_jtb_panel.setVisible(false);

			Profection_jtb_panel.setBounds( 750 , 400, 300, 275);
			formpanel.add(Profection_jtb_panel);
			Profection_jtb_panel.setSelectedIndex(0);
			Profection_jtb_panel.setVisible(false);

			TwoPerson_jtb_panel.setBounds( 750 , 400, 300, 275);
			formpanel.add(TwoPerson_jtb_panel);
			TwoPerson_jtb_panel.setSelectedIndex(0);
			TwoPerson_jtb_panel.setVisible(false);

			Election_jtb_panel.addTab("黃道", Election_jplInnerPanel1 );
			Election_jtb_panel.setSelectedIndex(0);		
			Election_jtb_panel.addTab("地平", Election_jplInnerPanel2 );
			Election_jtb_panel.setSelectedIndex(1);		
			Election_jtb_panel.addTab("八字", Election_jplInnerPanel3 );
			Election_jtb_panel.setSelectedIndex(2);		
			Election_jtb_panel.addTab("神煞", Election_jplInnerPanel5 );
			Election_jtb_panel.setSelectedIndex(3);		
			// The election tab set sits at y 260, between the natal tabs' height and the
			// progression tabs' height.
			Election_jtb_panel.setBounds( 750 , 260, 300, 300);
			formpanel.add(Election_jtb_panel);		
			Election_jtb_panel.setSelectedIndex(0);
	 		Election_jtb_panel.setVisible(false);
				
			star_progress_Bar.SetProgress(80);	

			// Each natal list fills its 300 by 300 tab page from the top left corner.
			star_ten_panel.setBounds(0,0,300,300);
			jplInnerPanel1.add(star_ten_panel);
	 		star_obli_panel.setBounds(0,0,300,300); 
	 		jplInnerPanel2.add(star_obli_panel);
	 		star_strength_panel.setBounds(0,0,300,300); 
	 		jplInnerPanel3.add(star_strength_panel);	 		
	 		star_ala_panel.setBounds(0,0,300,300); 
	 		jplInnerPanel4.add(star_ala_panel);

	 		star_Profection_panel.setBounds(0,0,300,300);
	 		Profection_jplInnerPanel1.add(star_Profection_panel);	 			 		

	 		TwoPerson_ten_Inner_panel.setBounds(0,0,300,275);
	 		// The outer list goes into the first tab and the inner list into the second, matching
	 		// the tab titles.
	 		TwoPerson_jplInnerPanel1.add(TwoPerson_ten_Outer_panel);
	 		// The scroll list is inset inside its 300 by 275 panel to stay clear of the tab
	 		// border.
	 		TwoPerson_ten_Inner_panel.listScroller.setBounds(0,0,290,245); //-10
	 		TwoPerson_ten_Outer_panel.setBounds(0,0,300,275);
	 		TwoPerson_jplInnerPanel2.add(TwoPerson_ten_Inner_panel);  	 	
	 		TwoPerson_ten_Outer_panel.listScroller.setBounds(0,0,290,245); //-10
	 		TwoPerson_obli_panel.setBounds(0,0,300,275);
	 		TwoPerson_jplInnerPanel3.add(TwoPerson_obli_panel);  	 		
	 		TwoPerson_obli_panel.listScroller.setBounds(0,0,290,245);
	 		
	 		Election_ten_panel.setBounds(0,0,300,300);
	 		Election_jplInnerPanel1.add(Election_ten_panel);

	 		Geo_ten_panel.setBounds(0,0,300,300);
	 		Election_jplInnerPanel2.add(Geo_ten_panel);

	 		EightWords_panel.setBounds(0,0,300,300);
	 		Election_jplInnerPanel3.add(EightWords_panel);
	 		
	 		GodStar_panel.setBounds(0,0,300,300);
	 		Election_jplInnerPanel5.add(GodStar_panel);
	 		
	 		star_progress_Bar.SetProgress(90);	
	 		
	 		Progression_ten_panel.setBounds( 0 , 0 , 300, 275);
	 		Progression_jplInnerPanel1.add(Progression_ten_panel);
	 		Progression_ten_panel.listScroller.setBounds(0,0,290,245); //-10
	 		
	 		Progression_obli_panel.setBounds( 0 , 0 , 300, 275);
	 		Progression_jplInnerPanel2.add(Progression_obli_panel);
	 		Progression_obli_panel.listScroller.setBounds(0,0,290,245); //-10

	 		// Re-bounds the profection panel to the 275-pixel height of its tab set and insets its
	 		// list the same way as the other lists.
	 		star_Profection_panel.setBounds( 0 , 0 , 300, 275);
	 		Profection_jplInnerPanel1.add( star_Profection_panel );	 		
	 		star_Profection_panel.listScroller.setBounds(0,0,290,245); //-10
	 		
			jtb_panel.setSelectedIndex(0);

			// Progress reaches 100 before the listeners are attached; the same value is set again
			// just before the bar is hidden.
			star_progress_Bar.SetProgress(100);	

	 		//1-星體圖形和日期
	 		//Year
	 		datepanel.cbYear.addItemListener(new ItemListener() {
	 			// Natal combos pass codes 101 to 114 and progression combos 201 to 214; each
	 			// change runs through the repeat keys first.
	 			@Override
				public void itemStateChanged(ItemEvent event) {
	 				datepanel_value_change(101);
	 	        }
	 	    });
	 		//datepanelMonth
	 		datepanel.cbMonth.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(102);
	 	 	    }
	 	 	});
	 		//datepanelDate
	 		datepanel.cbDate.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(103);	 	 			
	 	 	    }
	 	 	});
	 		//datepanelHour
	 		datepanel.cbHour.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(104);	 	 			
	 	 	    }
	 	 	});
	 		//datepanelMinute
	 		datepanel.cbMinute.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(105);		 	 			
	 	 	    }
	 	 	});
	 		//Sec
	 		datepanel.cbSec.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(106);		 	 			
	 	 	    }
	 	 	});
    	
	 		//location		
			datepanel.cbLongDegree.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(107);		 	 			
	 	 	    }
	 	 	});
			datepanel.cbLongMin.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(108);		 	 			
	 	 	    }
	 	 	});
			datepanel.cbLongDir.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(109);		 	 			
	 	 	    }
	 	 	});
			datepanel.cbLatDegree.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(110);
	 	 	    }
	 	 	});
			datepanel.cbLatgMin.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(111);
	 	 	    }
	 	 	});
			datepanel.cbLatgDir.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(112);
	 	 	    }
	 	 	});			
			
			datepanel.cbTimeZone.addItemListener(new ItemListener() {
	 	 		@Override
				public void itemStateChanged(ItemEvent event) {
	 	 			datepanel_value_change(114);		 	 			
	 	 	    }
	 	 	});

	         // Lets the user pick a place from the location dialog and copies it into the natal
	         // panel.
	         datepanel.bt_Position.addActionListener(new ActionListener() {
	             	@Override
					public void actionPerformed(ActionEvent evt) {
	             			System.out.println("{SF}本命位置選擇{SF}");
		        			// Resetting to -5 first means only a positive state written during
		        			// this showing counts as a confirmed choice.
		        			PosCalculate_Dialog.Dialog_Exit_State = -5; // 表示不對，有改這個才會有改
	        				// The state is read right after setVisible(true), which works only
	        				// because that call blocks until a modal dialog closes.
	        				PosCalculate_Dialog.setVisible(true);
	        				
	        				if ( PosCalculate_Dialog.Dialog_Exit_State > 0 ) {
	        					System.out.println("改變設定");
	        					
	        					datepanel.longitude_Degree = PosCalculate_Dialog.longitude_Degree ;
	        					datepanel.longitude_Minute = PosCalculate_Dialog.longitude_Minute ;
	        					datepanel.longitude_Dir = PosCalculate_Dialog.longitude_Dir ;
	        					datepanel.latitude_Degree = PosCalculate_Dialog.latitude_Degree ;
	        					datepanel.latitude_Minute = PosCalculate_Dialog.latitude_Minute ;
	        					datepanel.latitude_Dir = PosCalculate_Dialog.latitude_Dir ;
	        					datepanel.timezone = PosCalculate_Dialog.timezone ;
	        					datepanel.Position = PosCalculate_Dialog.Position ;	
	        					datepanel.Timezone_Minute = PosCalculate_Dialog.Timezone_Minute ; 
	        					
	        					// Set_Data is called after all fields are written, then the
	        					// recompute runs with the new place.
	        					datepanel.Set_Data();
	        					
	    					    datepanel_value_change(115);
	        				} 
	             	}
	             }); 			
	         
	            //2-推運盤
		 		//Year
		 		Progression_datepanel.cbYear.addItemListener(new ItemListener() {
		 			@Override
					public void itemStateChanged(ItemEvent event) {
		 				datepanel_value_change(201);
		 						                  
		 	        }
		 	    });
		 		//datepanelMonth
		 		Progression_datepanel.cbMonth.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(202);
		 	 	    }
		 	 	});
		 		//datepanelDate
		 		Progression_datepanel.cbDate.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(203);
		 	 			
		 	 	    }
		 	 	});
		 		//datepanelHour
		 		Progression_datepanel.cbHour.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(204);		 	 			
		 	 	    }
		 	 	});
		 		//datepanelMinute
		 		Progression_datepanel.cbMinute.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(205);			 	 			
		 	 	    }
		 	 	});
		 		//Sec
		 		Progression_datepanel.cbSec.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(206);		 	 			
		 	 	    }
		 	 	});
	        	
		 		//location		
				Progression_datepanel.cbLongDegree.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(207);		 	 			
		 	 	    }
		 	 	});
				Progression_datepanel.cbLongMin.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(208);	 	 			
		 	 	    }
		 	 	});
				Progression_datepanel.cbLongDir.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(209);			 	 			
		 	 	    }
		 	 	});
				Progression_datepanel.cbLatDegree.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(210);		 	 			
		 	 	    }
		 	 	});
				Progression_datepanel.cbLatgMin.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(211);		 	 			
		 	 	    }
		 	 	});
				Progression_datepanel.cbLatgDir.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(212);		 	 			
		 	 	    }
		 	 	});
				
				//Time Zone		
				Progression_datepanel.cbTimeZone.addItemListener(new ItemListener() {
		 	 		@Override
					public void itemStateChanged(ItemEvent event) {
		 	 			datepanel_value_change(214);		 	 			
		 	 	    }
		 	 	});
		 				         
		         // Same flow as the natal location button, but the chosen place goes into the
		         // progression panel.
		         Progression_datepanel.bt_Position.addActionListener(new ActionListener() {
		             	@Override
						public void actionPerformed(ActionEvent evt) {
		             			System.out.println("{SF}流年位置選擇{SF}");
			        			PosCalculate_Dialog.Dialog_Exit_State = -5; // 表示不對，有改這個才會有改
		        				PosCalculate_Dialog.setVisible(true);
		        				
		        				if ( PosCalculate_Dialog.Dialog_Exit_State > 0 ) {
		        					System.out.println("改變設定");
		        					
		     					Progression_datepanel.longitude_Degree = PosCalculate_Dialog.longitude_Degree ;
		     					Progression_datepanel.longitude_Minute = PosCalculate_Dialog.longitude_Minute ;
		     					Progression_datepanel.longitude_Dir = PosCalculate_Dialog.longitude_Dir ;
		     					Progression_datepanel.latitude_Degree = PosCalculate_Dialog.latitude_Degree ;
		     					Progression_datepanel.latitude_Minute = PosCalculate_Dialog.latitude_Minute ;
		     					Progression_datepanel.latitude_Dir = PosCalculate_Dialog.latitude_Dir ;
		     					Progression_datepanel.timezone = PosCalculate_Dialog.timezone ;
		     					Progression_datepanel.Position = PosCalculate_Dialog.Position ;	
		     					Progression_datepanel.Timezone_Minute = PosCalculate_Dialog.Timezone_Minute ; 
		     					
		     					Progression_datepanel.Set_Data();
		     					
		 					    datepanel_value_change(215);
		        				} 
		             	}
		             }); 
	     	
	     	star_progress_Bar.SetProgress(100);
	     	// The chart replaces the progress bar only after every listener is in place.
	     	star_progress_Bar.setVisible( false ); //必加   	 			 			        
			star_graph_panel.setVisible(true);			
			
			setSize(DEFAULT_WIDTH,DEFAULT_HEIGHT);
			
			// Last step of construction; any reader of this flag sees 100 only after the frame is
			// fully built.
			is_TestFrame_init_finish = 100 ;
		}
		
		/**
		 * The User_Name parameter hides the field of the same name, so only Prog_Xfiles changes
		 * and the frame's User_Name stays as it was.
		 */
		void Manual_SetTitle( String User_Name , String Auth_Serial) {
			
			Prog_Xfiles.UserName_String = User_Name ;
			Prog_Xfiles.AuthSerial_Num  = Auth_Serial ;

			// The title combines the version, user name and serial from Prog_Xfiles, so those must
			// be set before it is built.
			setTitle("觀星溯原，" + Prog_Xfiles.Version_String + "，" +
		    		"此軟體僅授權" + Prog_Xfiles.UserName_String + "個人使用"+"，"+
		    		"授權序號為" + Prog_Xfiles.AuthSerial_Num							    		
		    		) ;						
			
		}
		
		/**
		 * Solar-arc mode. It computes the natal chart, advances the birth moment by the minute
		 * offset from SP_Cal, measures how far the Sun moved at that moment, and shifts every
		 * natal body and cusp by that same arc.
		 */
		public void SolarArc_SetDateTimeLocationHouse( ) {
	    	
			Calendar today = Calendar.getInstance();
			swt.Get_Star_House_m_Position(datepanel.year , datepanel.month , datepanel.date ,  datepanel.hour , datepanel.minute , datepanel.sec ,
					 datepanel.longitude_Degree          , datepanel.longitude_Minute          , datepanel.longitude_Dir ,
					datepanel.latitude_Degree          , datepanel.latitude_Minute          , datepanel.latitude_Dir  ,
					datepanel.Timezone_Minute,House_Mode );

			for (int i=0;i<10;i++) {
				StCtrl.Star[i].longitude = swt.location_long[i] ;
				StCtrl.Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.House[i-1].longitude = swt.location_long[i+12] ;				
			}

			StCtrl.House_Mode = House_Mode ;
			StCtrl.Whole_Sign_ASC = swt.Whole_Sign_ASC ;
			StCtrl.Whole_Sign_MC = swt.Whole_Sign_MC ;			

			//北南玄紫
			StCtrl.Star[12].longitude = swt.location_long[11];				
			StCtrl.Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Star[13].longitude = swt.location_long[27] ;
			StCtrl.Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Star[14].longitude = swt.location_long[12] ;
			StCtrl.Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Star[15].is_reverse = swt.location_reverse[28];

			//計算日出時間主體
			SunRise_Cal.Copy_Data();
			SunRise_Cal.Set_m_Location ( datepanel.longitude_Degree , datepanel.longitude_Minute , datepanel.longitude_Dir ,
			                                datepanel.latitude_Degree  , datepanel.latitude_Minute  , datepanel.latitude_Dir  ,
			                            datepanel.Timezone_Minute);
			Set_Time ( today , datepanel.year , datepanel.month , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec ) ;
			SunRise_Cal.Compute_SunRise( today );
			//---------------------------------
			star_progression_panel.Copy_Natal_Data();

			// Both progression panels take the natal data before the progressed slots are written
			// below.
			Progression_obli_panel.Copy_Natal_Data();  			
  			
  			
  			Calendar real_now = Calendar.getInstance();//long
  			Calendar solararc_now = Calendar.getInstance();//long  
  			// Both calendars take human month numbers minus one.
  			real_now.set(datepanel.year , datepanel.month - 1 , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec );  				  			
  			solararc_now.set(Progression_datepanel.year , Progression_datepanel.month - 1 , Progression_datepanel.date , Progression_datepanel.hour , Progression_datepanel.minute , Progression_datepanel.sec );
  			
  			// diff is a count of minutes; it is added to the birth moment below.
  			long diff =  SP_Cal.SP_Trans( real_now , solararc_now );
  			System.out.println( "{SolarArc diff}"+diff+"{SolarArc diff}");

  			//要把本命年，加入 short arc diff
  			Calendar real_now2 = Calendar.getInstance();
  			real_now2.set(datepanel.year , datepanel.month - 1 , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec );
  			// real_now2 is the birth moment plus diff minutes; the Sun position there defines the
  			// arc.
  			real_now2.add( Calendar.MINUTE, (int)diff ) ; //後推，好

  			// SunPos_Cal uses the natal place, since the arc is measured for the birth location.
  			SunPos_Cal.Set_m_Data(datepanel.longitude_Degree  , datepanel.longitude_Minute , datepanel.longitude_Dir , 
	      					 datepanel.latitude_Degree,  datepanel.latitude_Minute , datepanel.latitude_Dir, 
	      					 datepanel.Timezone_Minute);

  			// Arc = Sun longitude at real_now2 minus natal Sun, plus 36000, wrapped: a natal Sun
  			// at 35900 and a later Sun at 500 give (500 − 35900 + 36000) % 36000 = 600.
  			// star_progression_panel.Star[0] must hold the natal Sun, which Copy_Natal_Data above
  			// ensures.
  			long real_diff = ( SunPos_Cal.Get_m_Solar( real_now2 ) - star_progression_panel.Star[0].longitude + 36000 ) % 36000 ;
  			
  			System.out.println( "{SolarArc degree diff}"+real_diff+"{SolarArc degree diff}");

 			for (int i=0;i<10;i++) {
 				// Every progressed body is its natal longitude plus the arc, wrapped into 0 to
 				// 35999; the reverse flag is forced to 0.
 				StCtrl.Progression_Star[i].longitude = ( star_progression_panel.Star[i].longitude + (int)real_diff )%36000 ;
 				StCtrl.Progression_Star[i].is_reverse = 0 ; //沒逆生 
 			}			

 			for (int i=1;i<=12;i++) {
 				// Cusps shift by the same arc, so the house layout keeps its natal shape.
 				StCtrl.Progression_House[i-1].longitude = ( star_progression_panel.House[i-1].longitude + (int)real_diff )%36000 ;	
 			}

 			// Whole-sign ASC and MC shift only in house mode 2.
 			if ( House_Mode == 2 ) {
 				StCtrl.Progression_Whole_Sign_ASC = ( star_progression_panel.Whole_Sign_ASC + (int)real_diff )%36000 ;
 				StCtrl.Progression_Whole_Sign_MC = ( star_progression_panel.Whole_Sign_MC + (int)real_diff )%36000 ;			
 			}
 			
 			//北南玄紫
 			for ( int i=0 ; i<4 ; i++ ) {
	 			// Slots 12 to 15 get the same shift and reverse flag as the ten main bodies.
	 			StCtrl.Progression_Star[12+i].longitude = ( star_progression_panel.Star[12+i].longitude + (int)real_diff )%36000 ;
	 			StCtrl.Progression_Star[12+i].is_reverse = 0 ; //沒逆生 			
 			}
  
  			// The list copies the progressed slots and then clears its own reverse flags again
  			// before display.
  			Progression_ten_panel.Copy_Progression_Data();
  			for (int i=0;i<10;i++) {
  			      Progression_ten_panel.Star[i].is_reverse = 0 ;
  			}
  			Progression_ten_panel.Display_Screen(); //最下排位置  			
  			
  			Progression_obli_panel.Copy_Progression_Data();
  			for (int i=0;i<10;i++) {
  				Progression_obli_panel.Progression_Star[i].is_reverse = 0 ;
  			}
       		// In mode 2, progressed cusps 0 and 9 are replaced by the shifted whole-sign ASC and
       		// MC for the aspect calculation.
       		if ( House_Mode == 2 ) {
      			Progression_obli_panel.Progression_House[0].longitude = ( star_progression_panel.Whole_Sign_ASC + (int)real_diff )%36000 ;
      			Progression_obli_panel.Progression_House[9].longitude = ( star_progression_panel.Whole_Sign_MC  + (int)real_diff )%36000 ;				      			
      		}              
  			
       		// Map_Type 1 marks the aspect panel as solar arc; it is set here after
       		// Copy_Progression_Data and before StarObli_Calc.
       		Progression_obli_panel.Map_Type = 1 ;  			
  			Progression_obli_panel.StarObli_Calc();
  			Progression_obli_panel.Display_Obli();
			  			
  			//印刷用
 			star_progression_panel.Copy_Progression_Data();
 			// The printing copy clears its reverse flags as well, so printed and listed charts
 			// agree.
 			for (int i=0;i<10;i++) {
 				star_progression_panel.Progression_Star[i].is_reverse = 0 ;
 			}
  			star_progression_panel.datepanel = datepanel ;
  			star_progression_panel.Progression_datepanel = Progression_datepanel ;
			star_progression_panel.House_Mode = House_Mode ;
			star_progression_panel.User_Name = User_Name ;
			star_progression_panel.Map_Type = Map_Type ;			
 			star_progression_panel.Progression_obli_panel = Progression_obli_panel ;
						
		}
		
		/**
		 * Secondary-progression mode: the progressed chart is a full new ephemeris run at the
		 * birth moment plus SP_Cal's minute offset, at the birth place.
		 */
		public void Secondary_Progression_SetDateTimeLocationHouse( ) {
	    	
			Calendar today = Calendar.getInstance();
			swt.Get_Star_House_m_Position(datepanel.year , datepanel.month , datepanel.date ,  datepanel.hour , datepanel.minute , datepanel.sec ,
					 datepanel.longitude_Degree          , datepanel.longitude_Minute          , datepanel.longitude_Dir ,
					datepanel.latitude_Degree          , datepanel.latitude_Minute          , datepanel.latitude_Dir  ,
					datepanel.Timezone_Minute,House_Mode );

			for (int i=0;i<10;i++) {
				StCtrl.Star[i].longitude = swt.location_long[i] ;
				StCtrl.Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.House[i-1].longitude = swt.location_long[i+12] ;				
			}

			StCtrl.House_Mode = House_Mode ;
			StCtrl.Whole_Sign_ASC = swt.Whole_Sign_ASC ;
			StCtrl.Whole_Sign_MC = swt.Whole_Sign_MC ;			

			//北南玄紫
			StCtrl.Star[12].longitude = swt.location_long[11];				
			StCtrl.Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Star[13].longitude = swt.location_long[27] ;
			StCtrl.Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Star[14].longitude = swt.location_long[12] ;
			StCtrl.Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Star[15].is_reverse = swt.location_reverse[28];

			//計算日出時間主體
			SunRise_Cal.Copy_Data();
			SunRise_Cal.Set_m_Location ( datepanel.longitude_Degree , datepanel.longitude_Minute , datepanel.longitude_Dir ,
			                                datepanel.latitude_Degree  , datepanel.latitude_Minute  , datepanel.latitude_Dir  ,
			                            datepanel.Timezone_Minute);
			Set_Time ( today , datepanel.year , datepanel.month , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec ) ;
			SunRise_Cal.Compute_SunRise( today );
			
			//---------------------------------
			star_progression_panel.Copy_Natal_Data();

  			Progression_obli_panel.Copy_Natal_Data();  			
  			
  			
  			Calendar natal_now = Calendar.getInstance();//long
  			Calendar progression_now = Calendar.getInstance();//long  
  			natal_now.set(datepanel.year , datepanel.month - 1 , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec );  				  			
  			progression_now.set(Progression_datepanel.year , Progression_datepanel.month - 1 , Progression_datepanel.date , Progression_datepanel.hour , Progression_datepanel.minute , Progression_datepanel.sec );
  			
  			// Minute offset between the two moments, as returned by SP_Cal for these calendars.
  			long diff =  SP_Cal.SP_Trans( natal_now , progression_now );
  			
  			System.out.println( "{SP diff}"+diff+"{SP diff}");
  			
  			Calendar today2 = Calendar.getInstance();
  			today2.set(datepanel.year , datepanel.month - 1 , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec );
  			// today2 is the birth moment shifted by diff minutes; Calendar.add rolls over days,
  			// months and years as needed.
  			today2.add( Calendar.MINUTE, (int)diff ) ;
			
			// MONTH is zero-based, hence the +1. House mode 0 is passed here, and this call
			// overwrites swt's arrays, which is why the natal values were copied to StCtrl first.
			swt.Get_Star_House_m_Position(today2.get(Calendar.YEAR) , today2.get(Calendar.MONTH)+1 , today2.get(Calendar.DATE) ,  
					today2.get(Calendar.HOUR_OF_DAY) , today2.get(Calendar.MINUTE) , today2.get(Calendar.SECOND) ,
					datepanel.longitude_Degree          , datepanel.longitude_Minute          , datepanel.longitude_Dir ,
					datepanel.latitude_Degree          , datepanel.latitude_Minute          , datepanel.latitude_Dir  ,
					datepanel.Timezone_Minute,0 );

			for (int i=0;i<10;i++) {
				StCtrl.Progression_Star[i].longitude = swt.location_long[i] ;
				StCtrl.Progression_Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.Progression_House[i-1].longitude = swt.location_long[i+12] ;				
			}

			// In mode 2 the progressed whole-sign ASC and MC are taken from indexes 13 and 22, the
			// same sources as Progression_House[0] and Progression_House[9].
			if ( House_Mode == 2 ) {
				StCtrl.Progression_Whole_Sign_ASC = swt.location_long[13] ;
				StCtrl.Progression_Whole_Sign_MC = swt.location_long[22] ;			
			}
			
			StCtrl.Progression_Star[12].longitude = swt.location_long[11];				
			StCtrl.Progression_Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Progression_Star[13].longitude = swt.location_long[27] ;
			StCtrl.Progression_Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Progression_Star[14].longitude = swt.location_long[12] ;
			StCtrl.Progression_Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Progression_Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Progression_Star[15].is_reverse = swt.location_reverse[28];

			Progression_ten_panel.Copy_Progression_Data();
			Progression_ten_panel.Display_Screen(); //最下排位置  			
			
  			// Map_Type 3 marks secondary progression; it is set before the copy and the aspect
  			// calculation.
  			Progression_obli_panel.Map_Type = 3 ;
  			Progression_obli_panel.Copy_Progression_Data();
  			Progression_obli_panel.StarObli_Calc();
  			Progression_obli_panel.Display_Obli();

  			//印刷用
 			star_progression_panel.Copy_Progression_Data();
  			star_progression_panel.datepanel = datepanel ;
  			star_progression_panel.Progression_datepanel = Progression_datepanel ;
			star_progression_panel.House_Mode = House_Mode ;
			star_progression_panel.User_Name = User_Name ;
			star_progression_panel.Map_Type = Map_Type ;			
 			star_progression_panel.Progression_obli_panel = Progression_obli_panel ;			
			
		}
		
		/**
		 * Transit mode: natal chart from datepanel, then a second ephemeris run at
		 * Progression_datepanel's own moment and place.
		 */
		public void Transit_SetDateTimeLocationHouse( ) {
	    	
			Calendar today = Calendar.getInstance();
			swt.Get_Star_House_m_Position(datepanel.year , datepanel.month , datepanel.date ,  datepanel.hour , datepanel.minute , datepanel.sec ,
					 datepanel.longitude_Degree          , datepanel.longitude_Minute          , datepanel.longitude_Dir ,
					datepanel.latitude_Degree          , datepanel.latitude_Minute          , datepanel.latitude_Dir  ,
					datepanel.Timezone_Minute,House_Mode );

			for (int i=0;i<10;i++) {
				StCtrl.Star[i].longitude = swt.location_long[i] ;
				StCtrl.Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.House[i-1].longitude = swt.location_long[i+12] ;				
			}

			StCtrl.House_Mode = House_Mode ;
			StCtrl.Whole_Sign_ASC = swt.Whole_Sign_ASC ;
			StCtrl.Whole_Sign_MC = swt.Whole_Sign_MC ;			

			//北南玄紫
			StCtrl.Star[12].longitude = swt.location_long[11];				
			StCtrl.Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Star[13].longitude = swt.location_long[27] ;
			StCtrl.Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Star[14].longitude = swt.location_long[12] ;
			StCtrl.Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Star[15].is_reverse = swt.location_reverse[28];

			//計算日出時間主體
			SunRise_Cal.Copy_Data();
			SunRise_Cal.Set_m_Location ( datepanel.longitude_Degree , datepanel.longitude_Minute , datepanel.longitude_Dir ,
			                                datepanel.latitude_Degree  , datepanel.latitude_Minute  , datepanel.latitude_Dir  ,
			                            datepanel.Timezone_Minute);
			Set_Time ( today , datepanel.year , datepanel.month , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec ) ;
			SunRise_Cal.Compute_SunRise( today );
			
			//---------------------------------
			star_progression_panel.Copy_Natal_Data();

  			Progression_obli_panel.Copy_Natal_Data();  			
			
			// Uses the transit panel's date, place and time zone, with house mode 0; swt's natal
			// results are overwritten here.
			swt.Get_Star_House_m_Position(Progression_datepanel.year , Progression_datepanel.month , Progression_datepanel.date ,  
					Progression_datepanel.hour , Progression_datepanel.minute , Progression_datepanel.sec ,
					Progression_datepanel.longitude_Degree , Progression_datepanel.longitude_Minute , Progression_datepanel.longitude_Dir ,
					Progression_datepanel.latitude_Degree  , Progression_datepanel.latitude_Minute  , Progression_datepanel.latitude_Dir  ,
					Progression_datepanel.Timezone_Minute,0 );

			for (int i=0;i<10;i++) {
				StCtrl.Progression_Star[i].longitude = swt.location_long[i] ;
				StCtrl.Progression_Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.Progression_House[i-1].longitude = swt.location_long[i+12] ;				
			}

			if ( House_Mode == 2 ) {
				StCtrl.Progression_Whole_Sign_ASC = swt.location_long[13] ;
				StCtrl.Progression_Whole_Sign_MC = swt.location_long[22] ;			
			}
			
			StCtrl.Progression_Star[12].longitude = swt.location_long[11];				
			StCtrl.Progression_Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Progression_Star[13].longitude = swt.location_long[27] ;
			StCtrl.Progression_Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Progression_Star[14].longitude = swt.location_long[12] ;
			StCtrl.Progression_Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Progression_Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Progression_Star[15].is_reverse = swt.location_reverse[28];

			Progression_ten_panel.Copy_Progression_Data();
			Progression_ten_panel.Display_Screen(); //最下排位置
			
  			// Map_Type 2 marks transit for the aspect panel.
  			Progression_obli_panel.Map_Type = 2 ;
  			Progression_obli_panel.Copy_Progression_Data();
  			Progression_obli_panel.StarObli_Calc();
  			Progression_obli_panel.Display_Obli();

  			//印刷用
 			star_progression_panel.Copy_Progression_Data();
  			star_progression_panel.datepanel = datepanel ;
  			star_progression_panel.Progression_datepanel = Progression_datepanel ;
			star_progression_panel.House_Mode = House_Mode ;
			star_progression_panel.User_Name = User_Name ;
			star_progression_panel.Map_Type = Map_Type ;			
 			star_progression_panel.Progression_obli_panel = Progression_obli_panel ;			
			
		}
		
		/**
		 * Solar-return mode: SolarReturn_Cal finds the return moment, and the second ephemeris run
		 * uses that moment at Progression_datepanel's place.
		 */
		public void SolarReturn_SetDateTimeLocationHouse( ) {
		
			Calendar today = Calendar.getInstance();
			swt.Get_Star_House_m_Position(datepanel.year , datepanel.month , datepanel.date ,  datepanel.hour , datepanel.minute , datepanel.sec ,
					 datepanel.longitude_Degree          , datepanel.longitude_Minute          , datepanel.longitude_Dir ,
					datepanel.latitude_Degree          , datepanel.latitude_Minute          , datepanel.latitude_Dir  ,
					datepanel.Timezone_Minute,House_Mode );

			for (int i=0;i<10;i++) {
				StCtrl.Star[i].longitude = swt.location_long[i] ;
				StCtrl.Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.House[i-1].longitude = swt.location_long[i+12] ;				
			}

			StCtrl.House_Mode = House_Mode ;
			StCtrl.Whole_Sign_ASC = swt.Whole_Sign_ASC ;
			StCtrl.Whole_Sign_MC = swt.Whole_Sign_MC ;			

			//北南玄紫
			StCtrl.Star[12].longitude = swt.location_long[11];				
			StCtrl.Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Star[13].longitude = swt.location_long[27] ;
			StCtrl.Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Star[14].longitude = swt.location_long[12] ;
			StCtrl.Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Star[15].is_reverse = swt.location_reverse[28];

			//計算日出時間主體
			SunRise_Cal.Copy_Data();
			SunRise_Cal.Set_m_Location ( datepanel.longitude_Degree , datepanel.longitude_Minute , datepanel.longitude_Dir ,
			                                datepanel.latitude_Degree  , datepanel.latitude_Minute  , datepanel.latitude_Dir  ,
			                            datepanel.Timezone_Minute);
			Set_Time ( today , datepanel.year , datepanel.month , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec ) ;
			SunRise_Cal.Compute_SunRise( today );
			
			//---------------------------------
			star_progression_panel.Copy_Natal_Data();

  			Progression_obli_panel.Copy_Natal_Data();  			
  			
  			//設定星曆 - 推運盤
  			
	      	//SolarReturnCal
			SolarReturn_Cal.Copy_Natal_Data();  			
      		// Must run before the fields of StCtrl_Calr05 are read below.
      		SolarReturn_Cal.SolarReturn_Cal();   
  			
			// Date and time come from the computed return moment, MONTH + 1 because Calendar
			// months start at 0; the place and time zone come from Progression_datepanel, with
			// house mode 0.
			swt.Get_Star_House_m_Position(SolarReturn_Cal.StCtrl_Calr05.get(Calendar.YEAR) , SolarReturn_Cal.StCtrl_Calr05.get(Calendar.MONTH)+1 , SolarReturn_Cal.StCtrl_Calr05.get(Calendar.DATE) , 
					SolarReturn_Cal.StCtrl_Calr05.get(Calendar.HOUR_OF_DAY ) , SolarReturn_Cal.StCtrl_Calr05.get(Calendar.MINUTE) , SolarReturn_Cal.StCtrl_Calr05.get(Calendar.SECOND),		                           
					Progression_datepanel.longitude_Degree,    Progression_datepanel.longitude_Minute,    Progression_datepanel.longitude_Dir,
					Progression_datepanel.latitude_Degree,     Progression_datepanel.latitude_Minute,     Progression_datepanel.latitude_Dir,
					Progression_datepanel.Timezone_Minute,0
	         		);

			for (int i=0;i<10;i++) {
				StCtrl.Progression_Star[i].longitude = swt.location_long[i] ;				
				StCtrl.Progression_Star[i].is_reverse = swt.location_reverse[i];
			}			
			
			for (int i=1;i<=12;i++) {
				StCtrl.Progression_House[i-1].longitude = swt.location_long[i+12] ;
			}
			
			if ( House_Mode == 2 ) {
				StCtrl.Progression_Whole_Sign_ASC = swt.location_long[13] ;
				StCtrl.Progression_Whole_Sign_MC = swt.location_long[22] ;			
			}
			
			StCtrl.Progression_Star[12].longitude = swt.location_long[11];				
			StCtrl.Progression_Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Progression_Star[13].longitude = swt.location_long[27] ;
			StCtrl.Progression_Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Progression_Star[14].longitude = swt.location_long[12] ;
			StCtrl.Progression_Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Progression_Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Progression_Star[15].is_reverse = swt.location_reverse[28];
			
  			Progression_ten_panel.Copy_Progression_Data();
  			Progression_ten_panel.Display_Screen(); //最下排位置
  		  			
  			// Map_Type 5 marks solar return for the aspect panel.
  			Progression_obli_panel.Map_Type = 5 ;
  			Progression_obli_panel.Copy_Progression_Data();
  			Progression_obli_panel.StarObli_Calc();
  			Progression_obli_panel.Display_Obli();

  			//印刷用
 			star_progression_panel.Copy_Progression_Data();
  			star_progression_panel.datepanel = datepanel ;
  			star_progression_panel.Progression_datepanel = Progression_datepanel ;
			star_progression_panel.House_Mode = House_Mode ;
			star_progression_panel.User_Name = User_Name ;
			star_progression_panel.Map_Type = Map_Type ;			
 			star_progression_panel.Progression_obli_panel = Progression_obli_panel ;	
 			
 			// Hands the panel's calendar and the computed return moment to
 			// SolarReturn_Cal.Set_Time so the printed chart can show the return time.
 			SolarReturn_Cal.Set_Time(star_progression_panel.StCtrl_Calr05,SolarReturn_Cal.StCtrl_Calr05);
			
		}

		/**
		 * Double-chart solar return: natal chart in star_double_panel01, return chart in
		 * star_double_panel02, each with its own aspect panel.
		 */
		public void SolarDouble_SetDateTimeLocationHouse( ) {

			Calendar today = Calendar.getInstance();
			swt.Get_Star_House_m_Position(datepanel.year , datepanel.month , datepanel.date ,  datepanel.hour , datepanel.minute , datepanel.sec ,
					 datepanel.longitude_Degree          , datepanel.longitude_Minute          , datepanel.longitude_Dir ,
					datepanel.latitude_Degree          , datepanel.latitude_Minute          , datepanel.latitude_Dir  ,
					datepanel.Timezone_Minute,House_Mode );

			for (int i=0;i<10;i++) {
				StCtrl.Star[i].longitude = swt.location_long[i] ;
				StCtrl.Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.House[i-1].longitude = swt.location_long[i+12] ;				
			}

			StCtrl.House_Mode = House_Mode ;
			StCtrl.Whole_Sign_ASC = swt.Whole_Sign_ASC ;
			StCtrl.Whole_Sign_MC = swt.Whole_Sign_MC ;			

			//北南玄紫
			StCtrl.Star[12].longitude = swt.location_long[11];				
			StCtrl.Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Star[13].longitude = swt.location_long[27] ;
			StCtrl.Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Star[14].longitude = swt.location_long[12] ;
			StCtrl.Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Star[15].is_reverse = swt.location_reverse[28];

			//計算日出時間主體
			SunRise_Cal.Copy_Data();
			SunRise_Cal.Set_m_Location ( datepanel.longitude_Degree , datepanel.longitude_Minute , datepanel.longitude_Dir ,
			                                datepanel.latitude_Degree  , datepanel.latitude_Minute  , datepanel.latitude_Dir  ,
			                            datepanel.Timezone_Minute);
			Set_Time ( today , datepanel.year , datepanel.month , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec ) ;
			SunRise_Cal.Compute_SunRise( today );
			
			//---------------------------------
			star_double_panel01.Copy_Natal_Data();
  			
  			//設定星曆 - 推運盤
  			
	      	//SolarReturnCal
			SolarReturn_Cal.Copy_Natal_Data();  			
      		// Must run before StCtrl_Calr05 is read for the return chart.
      		SolarReturn_Cal.SolarReturn_Cal();   
      		
			// Unlike the single solar return, this run passes House_Mode, so the return chart uses
			// the chosen house system.
			swt.Get_Star_House_m_Position(SolarReturn_Cal.StCtrl_Calr05.get(Calendar.YEAR) , SolarReturn_Cal.StCtrl_Calr05.get(Calendar.MONTH)+1 , SolarReturn_Cal.StCtrl_Calr05.get(Calendar.DATE) , 
					SolarReturn_Cal.StCtrl_Calr05.get(Calendar.HOUR_OF_DAY ) , SolarReturn_Cal.StCtrl_Calr05.get(Calendar.MINUTE) , SolarReturn_Cal.StCtrl_Calr05.get(Calendar.SECOND),		                           
					Progression_datepanel.longitude_Degree,    Progression_datepanel.longitude_Minute,    Progression_datepanel.longitude_Dir,
					Progression_datepanel.latitude_Degree,     Progression_datepanel.latitude_Minute,     Progression_datepanel.latitude_Dir,
					Progression_datepanel.Timezone_Minute,House_Mode
	         		);

			for (int i=0;i<10;i++) {
				StCtrl.Progression_Star[i].longitude = swt.location_long[i] ;				
				StCtrl.Progression_Star[i].is_reverse = swt.location_reverse[i];
			}			
			
			for (int i=1;i<=12;i++) {
				StCtrl.Progression_House[i-1].longitude = swt.location_long[i+12] ;
			}
			
			if ( House_Mode == 2 ) {
				// Here the whole-sign values come from swt's own fields, which this run computed
				// with House_Mode.
				StCtrl.Progression_Whole_Sign_ASC = swt.Whole_Sign_ASC;
				StCtrl.Progression_Whole_Sign_MC = swt.Whole_Sign_MC ;			
			}
			
			StCtrl.Progression_Star[12].longitude = swt.location_long[11];				
			StCtrl.Progression_Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Progression_Star[13].longitude = swt.location_long[27] ;
			StCtrl.Progression_Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Progression_Star[14].longitude = swt.location_long[12] ;
			StCtrl.Progression_Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Progression_Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Progression_Star[15].is_reverse = swt.location_reverse[28];
			
			//-----------------------------------------------
  			star_double_panel02.Copy_Progression_Data();
  			
  			// star_obli_panel is recomputed from the natal slots and star_obli_panel02 from the
  			// return slots; neither is displayed as a list here.
  			star_obli_panel.Copy_Data();  			
  			star_obli_panel.StarObli_Calc();
  			
  			star_obli_panel02.Copy_Progression_Data();
  			star_obli_panel02.StarObli_Calc();

  			//印刷用
 			star_double_panel01.datepanel = datepanel ;
			star_double_panel01.House_Mode = House_Mode ;
			star_double_panel01.User_Name = User_Name ;
			star_double_panel01.Map_Type = Map_Type ;			
 			star_double_panel01.star_obli_panel = star_obli_panel ;			

 			
	  		star_double_panel02.datepanel = Progression_datepanel ;
  			star_double_panel02.House_Mode = House_Mode ;
			// The second chart shows a fixed label instead of the person's name.
			star_double_panel02.User_Name = "返照盤" ;
			star_double_panel02.Map_Type = Map_Type ;			
 			star_double_panel02.star_obli_panel = star_obli_panel02;			
 			
 			SolarReturn_Cal.Set_Time(star_double_panel02.StCtrl_Calr05,SolarReturn_Cal.StCtrl_Calr05);
 			
 			// Marks panel02 to show its changed calendar.
 			star_double_panel02.Show_Modify_Calendar = 1 ;
			
		}

		/**
		 * Profection mode: recomputes the natal chart and its ala, aspect and chart panels, then
		 * hands both date panels to the profection panel.
		 */
		public void Profection_SetDateTimeLocationHouse( ) {
			
			Calendar today = Calendar.getInstance();
			swt.Get_Star_House_m_Position(datepanel.year , datepanel.month , datepanel.date ,  datepanel.hour , datepanel.minute , datepanel.sec ,
					 datepanel.longitude_Degree          , datepanel.longitude_Minute          , datepanel.longitude_Dir ,
					datepanel.latitude_Degree          , datepanel.latitude_Minute          , datepanel.latitude_Dir  ,
					datepanel.Timezone_Minute,House_Mode );

			for (int i=0;i<10;i++) {
				StCtrl.Star[i].longitude = swt.location_long[i] ;
				StCtrl.Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.House[i-1].longitude = swt.location_long[i+12] ;				
			}

			StCtrl.House_Mode = House_Mode ;
			StCtrl.Whole_Sign_ASC = swt.Whole_Sign_ASC ;
			StCtrl.Whole_Sign_MC = swt.Whole_Sign_MC ;			

			//北南玄紫
			StCtrl.Star[12].longitude = swt.location_long[11];				
			StCtrl.Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Star[13].longitude = swt.location_long[27] ;
			StCtrl.Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Star[14].longitude = swt.location_long[12] ;
			StCtrl.Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Star[15].is_reverse = swt.location_reverse[28];

			//計算日出時間主體
			SunRise_Cal.Copy_Data();
			SunRise_Cal.Set_m_Location ( datepanel.longitude_Degree , datepanel.longitude_Minute , datepanel.longitude_Dir ,
			                                datepanel.latitude_Degree  , datepanel.latitude_Minute  , datepanel.latitude_Dir  ,
			                            datepanel.Timezone_Minute);
			Set_Time ( today , datepanel.year , datepanel.month , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec ) ;
			SunRise_Cal.Compute_SunRise( today );

			
			star_ala_panel.Val_cb_SexType = Val_cb_SexType ;
			star_ala_panel.SunRise_Cal = SunRise_Cal ;
			star_ala_panel.Copy_Data();		
			star_ala_panel.AlaPoint_Calc();
			star_ala_panel.Display_Screen();
			
			//一般 Ming
		    star_obli_panel.Copy_Data();		
		    star_obli_panel.StarObli_Calc();
			star_obli_panel.Display_Obli();

			star_graph_panel.Copy_Data();
			star_graph_panel.datepanel = datepanel ;
			star_graph_panel.House_Mode = House_Mode ;
			star_graph_panel.User_Name = User_Name ;
			star_graph_panel.star_ala_panel = star_ala_panel;
			star_graph_panel.star_obli_panel = star_obli_panel ;			

			//---------------------------------
			star_Profection_panel.datepanel = datepanel ;
			// The profection panel needs both date panels and the natal data before
			// Calculate_Profection runs.
			star_Profection_panel.Progression_datepanel = Progression_datepanel ;
			star_Profection_panel.Copy_Natal_Data();
			star_Profection_panel.Calculate_Profection();
			star_Profection_panel.Display_Screen();
			
		}
		
		/**
		 * Loads the two chosen people into the two date panels. The dialog exposes one set of
		 * fields that is read right after each Get_ call, so the inner values must be copied
		 * before Get_Outer_Data is called.
		 */
		void TwoPersonSelect_Update_DatePanel ( ) {
			
			TwoPersonSelect_Dialog.Get_Inner_Data();
			datepanel.year = TwoPersonSelect_Dialog.year ;			
			datepanel.month = TwoPersonSelect_Dialog.month ;			
			datepanel.date = TwoPersonSelect_Dialog.day ;			
			datepanel.hour = TwoPersonSelect_Dialog.hour ;			
			datepanel.minute = TwoPersonSelect_Dialog.minute ;			
			datepanel.sec = TwoPersonSelect_Dialog.second ;
			
			datepanel.longitude_Degree = TwoPersonSelect_Dialog.longitude_Degree ;
			datepanel.longitude_Minute = TwoPersonSelect_Dialog.longitude_Minute ;
			datepanel.longitude_Dir = TwoPersonSelect_Dialog.longitude_Dir ;
			datepanel.latitude_Degree = TwoPersonSelect_Dialog.latitude_Degree ;
			datepanel.latitude_Minute = TwoPersonSelect_Dialog.latitude_Minute ;
			datepanel.latitude_Dir = TwoPersonSelect_Dialog.latitude_Dir ;
			datepanel.Timezone_Minute = TwoPersonSelect_Dialog.Timezone_Minute ;
			datepanel.User_Name = TwoPersonSelect_Dialog.User_Name ;
			datepanel.Position = TwoPersonSelect_Dialog.Position ;
			
			// Set_Data is called only after every field of the panel is written.
			datepanel.Set_Data();

			// The same dialog fields now hold the outer person and go into Progression_datepanel.
			TwoPersonSelect_Dialog.Get_Outer_Data();
			Progression_datepanel.year = TwoPersonSelect_Dialog.year ;			
			Progression_datepanel.month = TwoPersonSelect_Dialog.month ;			
			Progression_datepanel.date = TwoPersonSelect_Dialog.day ;			
			Progression_datepanel.hour = TwoPersonSelect_Dialog.hour ;			
			Progression_datepanel.minute = TwoPersonSelect_Dialog.minute ;			
			Progression_datepanel.sec = TwoPersonSelect_Dialog.second ;
			
			Progression_datepanel.longitude_Degree = TwoPersonSelect_Dialog.longitude_Degree ;
			Progression_datepanel.longitude_Minute = TwoPersonSelect_Dialog.longitude_Minute ;
			Progression_datepanel.longitude_Dir = TwoPersonSelect_Dialog.longitude_Dir ;
			Progression_datepanel.latitude_Degree = TwoPersonSelect_Dialog.latitude_Degree ;
			Progression_datepanel.latitude_Minute = TwoPersonSelect_Dialog.latitude_Minute ;
			Progression_datepanel.latitude_Dir = TwoPersonSelect_Dialog.latitude_Dir ;
			Progression_datepanel.Timezone_Minute = TwoPersonSelect_Dialog.Timezone_Minute ;
			Progression_datepanel.User_Name = TwoPersonSelect_Dialog.User_Name ;
			Progression_datepanel.Position = TwoPersonSelect_Dialog.Position ;
			
			Progression_datepanel.Set_Data();			

		}
		
		/**
		 * Two-person mode: the inner person comes from datepanel into the natal slots and the
		 * outer person from Progression_datepanel into the progression slots, then the two are
		 * compared in TwoPerson_obli_panel.
		 */
		public void TwoPersonSelect_SetDateTimeLocationHouse( ) {
			
			Calendar today = Calendar.getInstance();
			swt.Get_Star_House_m_Position(datepanel.year , datepanel.month , datepanel.date ,  datepanel.hour , datepanel.minute , datepanel.sec ,
					 datepanel.longitude_Degree          , datepanel.longitude_Minute          , datepanel.longitude_Dir ,
					datepanel.latitude_Degree          , datepanel.latitude_Minute          , datepanel.latitude_Dir  ,
					datepanel.Timezone_Minute,House_Mode );

			for (int i=0;i<10;i++) {
				StCtrl.Star[i].longitude = swt.location_long[i] ;
				StCtrl.Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.House[i-1].longitude = swt.location_long[i+12] ;				
			}

			StCtrl.House_Mode = House_Mode ;
			StCtrl.Whole_Sign_ASC = swt.Whole_Sign_ASC ;
			StCtrl.Whole_Sign_MC = swt.Whole_Sign_MC ;			

			//北南玄紫
			StCtrl.Star[12].longitude = swt.location_long[11];				
			StCtrl.Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Star[13].longitude = swt.location_long[27] ;
			StCtrl.Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Star[14].longitude = swt.location_long[12] ;
			StCtrl.Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Star[15].is_reverse = swt.location_reverse[28];

			//計算日出時間主體
			SunRise_Cal.Copy_Data();
			SunRise_Cal.Set_m_Location ( datepanel.longitude_Degree , datepanel.longitude_Minute , datepanel.longitude_Dir ,
			                                datepanel.latitude_Degree  , datepanel.latitude_Minute  , datepanel.latitude_Dir  ,
			                            datepanel.Timezone_Minute);
			Set_Time ( today , datepanel.year , datepanel.month , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec ) ;
			SunRise_Cal.Compute_SunRise( today );
			
			//---------------------------------
			TwoPerson_ten_Inner_panel.Copy_Natal_Data();
			// The two-person lists hide houses, unlike the natal list.
			TwoPerson_ten_Inner_panel.Show_House = 0 ;
			TwoPerson_ten_Inner_panel.Display_Screen();			
			
			// star_progression_panel copies the inner chart for printing.
			star_progression_panel.Copy_Natal_Data();
			
			TwoPerson_obli_panel.Copy_Natal_Data();
  			
  			//設定星曆 - 推運盤
			swt.Get_Star_House_m_Position(Progression_datepanel.year , Progression_datepanel.month , Progression_datepanel.date ,  
					Progression_datepanel.hour , Progression_datepanel.minute , Progression_datepanel.sec ,
					Progression_datepanel.longitude_Degree , Progression_datepanel.longitude_Minute , Progression_datepanel.longitude_Dir ,
					Progression_datepanel.latitude_Degree  , Progression_datepanel.latitude_Minute  , Progression_datepanel.latitude_Dir  ,
					Progression_datepanel.Timezone_Minute,0 );

			for (int i=0;i<10;i++) {
				StCtrl.Progression_Star[i].longitude = swt.location_long[i] ;
				StCtrl.Progression_Star[i].is_reverse= swt.location_reverse[i] ;
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.Progression_House[i-1].longitude = swt.location_long[i+12] ;				
			}

			if ( House_Mode == 2 ) {
				StCtrl.Progression_Whole_Sign_ASC = swt.location_long[13] ;
				StCtrl.Progression_Whole_Sign_MC = swt.location_long[22] ;			
			}
			
			StCtrl.Progression_Star[12].longitude = swt.location_long[11];				
			StCtrl.Progression_Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Progression_Star[13].longitude = swt.location_long[27] ;
			StCtrl.Progression_Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Progression_Star[14].longitude = swt.location_long[12] ;
			StCtrl.Progression_Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Progression_Star[15].longitude = swt.location_long[28] ;				
			StCtrl.Progression_Star[15].is_reverse = swt.location_reverse[28];
			
  			TwoPerson_ten_Outer_panel.Copy_Progression_Data();
  			TwoPerson_ten_Outer_panel.Show_House = 0 ;
  			TwoPerson_ten_Outer_panel.Display_Screen(); //最下排位置
  			
  			// Map_Type 9 marks the two-person comparison.
  			TwoPerson_obli_panel.Map_Type = 9 ;
  			TwoPerson_obli_panel.Copy_Progression_Data();
  			TwoPerson_obli_panel.StarObli_Calc();
  			TwoPerson_obli_panel.Display_Obli();

  			//印刷用
 			star_progression_panel.Copy_Progression_Data();
  			star_progression_panel.datepanel = datepanel ;
  			star_progression_panel.Progression_datepanel = Progression_datepanel ;
			star_progression_panel.House_Mode = House_Mode ;
			star_progression_panel.User_Name = User_Name ;
			star_progression_panel.Map_Type = Map_Type ;			
 			// From here on, printing uses the two-person aspects until another progression mode
 			// resets this link.
 			star_progression_panel.Progression_obli_panel = TwoPerson_obli_panel ;
 			
 			
		}
	
		/**
		 * Election mode: besides longitude and reverse flags it copies latitude and four extra
		 * coordinate outputs per body and cusp, then fills the election lists, the
		 * eight-characters and god-star panels, aspects, lunar-mansion data, and finally the
		 * election chart.
		 */
		public void Election_SetDateTimeLocationHouse( ) {
			
			Calendar today = Calendar.getInstance();
			swt.Get_Star_House_m_Position(datepanel.year , datepanel.month , datepanel.date ,  datepanel.hour , datepanel.minute , datepanel.sec ,
					 datepanel.longitude_Degree          , datepanel.longitude_Minute          , datepanel.longitude_Dir ,
					datepanel.latitude_Degree          , datepanel.latitude_Minute          , datepanel.latitude_Dir  ,
					datepanel.Timezone_Minute, House_Mode );

			for (int i=0;i<10;i++) {
				StCtrl.Star[i].longitude = swt.location_long[i] ;
				// Only this mode copies latitude into StCtrl.
				StCtrl.Star[i].latitude  = swt.location_lat[i] ;				
				StCtrl.Star[i].is_reverse= swt.location_reverse[i] ;

				// The four out_x* arrays fill x[0] to x[3] for each body, using the same index
				// mapping as the longitudes.
				StCtrl.Star[i].x[0]= swt.out_x0[i] ;
				StCtrl.Star[i].x[1]= swt.out_x1[i] ;
				StCtrl.Star[i].x[2]= swt.out_x2[i] ;
				StCtrl.Star[i].x[3]= swt.out_x3[i] ;				
			}			

			for (int i=1;i<=12;i++) {
				StCtrl.House[i-1].longitude  = swt.location_long[i+12] ;				
				// Cusps use the same i+12 mapping for their extra coordinates.
				StCtrl.House[i-1].x[0]= swt.out_x0[i+12] ;
				StCtrl.House[i-1].x[1]= swt.out_x1[i+12] ;
				StCtrl.House[i-1].x[2]= swt.out_x2[i+12] ;
				StCtrl.House[i-1].x[3]= swt.out_x3[i+12] ;
			}

			StCtrl.House_Mode = House_Mode ;
			StCtrl.Whole_Sign_ASC = swt.Whole_Sign_ASC ;
			StCtrl.Whole_Sign_MC = swt.Whole_Sign_MC ;			

			//北南玄紫
			StCtrl.Star[12].longitude = swt.location_long[11];				
			// Slots 12 to 15 get latitude and the extra coordinates from source indexes 11, 27, 12
			// and 28.
			StCtrl.Star[12].latitude = swt.location_lat[11];
			StCtrl.Star[12].is_reverse = swt.location_reverse[11];
			StCtrl.Star[12].x[0]= swt.out_x0[11] ;
			StCtrl.Star[12].x[1]= swt.out_x1[11] ;
			StCtrl.Star[12].x[2]= swt.out_x2[11] ;
			StCtrl.Star[12].x[3]= swt.out_x3[11] ;

			StCtrl.Star[13].longitude = swt.location_long[27] ;
			StCtrl.Star[13].latitude = swt.location_lat[27] ;
			StCtrl.Star[13].is_reverse = swt.location_reverse[27];
			StCtrl.Star[13].x[0]= swt.out_x0[27] ;
			StCtrl.Star[13].x[1]= swt.out_x1[27] ;
			StCtrl.Star[13].x[2]= swt.out_x2[27] ;
			StCtrl.Star[13].x[3]= swt.out_x3[27] ;

			StCtrl.Star[14].longitude = swt.location_long[12] ;
			StCtrl.Star[14].latitude = swt.location_lat[12] ;
			StCtrl.Star[14].is_reverse = swt.location_reverse[12];
			StCtrl.Star[14].x[0]= swt.out_x0[12] ;
			StCtrl.Star[14].x[1]= swt.out_x1[12] ;
			StCtrl.Star[14].x[2]= swt.out_x2[12] ;
			StCtrl.Star[14].x[3]= swt.out_x3[12] ;

			StCtrl.Star[15].longitude = swt.location_long[28] ;
			StCtrl.Star[15].latitude = swt.location_lat[28] ;
			StCtrl.Star[15].is_reverse = swt.location_reverse[28];			
			StCtrl.Star[15].x[0]= swt.out_x0[28] ;
			StCtrl.Star[15].x[1]= swt.out_x1[28] ;
			StCtrl.Star[15].x[2]= swt.out_x2[28] ;
			StCtrl.Star[15].x[3]= swt.out_x3[28] ;

			//計算日出時間主體
			SunRise_Cal.Copy_Data();
			SunRise_Cal.Set_m_Location ( datepanel.longitude_Degree , datepanel.longitude_Minute , datepanel.longitude_Dir ,
			                                datepanel.latitude_Degree  , datepanel.latitude_Minute  , datepanel.latitude_Dir  ,
			                            datepanel.Timezone_Minute);
			Set_Time ( today , datepanel.year , datepanel.month , datepanel.date , datepanel.hour , datepanel.minute , datepanel.sec ) ;
			SunRise_Cal.Compute_SunRise( today );

			// The election list receives the date panel and the magnetic longitude before
			// Convert_TenStar_Address, which must run before Display_Screen.
			Election_ten_panel.Copy_Natal_Data();	
			Election_ten_panel.datepanel = datepanel ;	
			
			// These three values come from EI_Panel's magnetic-longitude combos.
			Election_ten_panel.Mag_longitude_Degree = Mag_longitude_Degree ;
			Election_ten_panel.Mag_longitude_Minute = Mag_longitude_Minute ;
			Election_ten_panel.Mag_longitude_Dir = Mag_longitude_Dir ;

			Election_ten_panel.Convert_TenStar_Address(); //設定位置
			Election_ten_panel.Display_Screen(); //底下空位
			
			// The horizon list reads the election list, so the election list must be converted
			// first.
			Geo_ten_panel.Election_ten_panel = Election_ten_panel ;
			Geo_ten_panel.Copy_Natal_Data();			
			Geo_ten_panel.Display_Screen();
			
			// Calculate_EightWords must run before the god-star and election panels read its year
			// and time values.
			EightWords_panel.Copy_Natal_Data();	
			EightWords_panel.datepanel = datepanel ;	
			EightWords_panel.Calculate_EightWords();
			EightWords_panel.Display_Screen();
			
			GodStar_panel.Copy_Natal_Data();	
			GodStar_panel.datepanel = datepanel ;	
			// The god-star panel takes the year values from EightWords_panel, computed just above.
			GodStar_panel.year_ghi = EightWords_panel.year_ghi ;
			GodStar_panel.year_zhi = EightWords_panel.year_zhi ;
			GodStar_panel.Display_Screen();
			
			// Natal aspects are recomputed so the election chart draws current aspect lines.
			star_obli_panel.Copy_Data();
			star_obli_panel.StarObli_Calc();
			star_obli_panel.Display_Obli();
			
			// The lunar-mansion data is computed before its panel is attached to the election
			// chart.
			Star28Loc_panel.Copy_Natal_Data();	
			Star28Loc_panel.datepanel = datepanel ;	
			Star28Loc_panel.Calculate_Star28Loc();

			star_Election_panel.Copy_Data();
			star_Election_panel.datepanel = datepanel ;
			star_Election_panel.House_Mode = House_Mode ;
			star_Election_panel.User_Name = User_Name ;
			// The arrow uses the circle combo indexes, not parsed values.
			star_Election_panel.SitMountain_ArrowDegree = this.Val_cb_CircleDegree ;
			star_Election_panel.SitMountain_ArrowMinute = this.Val_cb_CircleMinute ;				
			star_Election_panel.star_obli_panel = star_obli_panel ;
			star_Election_panel.Star28Loc_panel = Star28Loc_panel ;
			star_Election_panel.Election_ten_panel = Election_ten_panel ;
			// These come from the eight-characters calculation made above.
			star_Election_panel.time_zhi = EightWords_panel.time_zhi;
			star_Election_panel.Today_E = EightWords_panel.Today_E;
			star_Election_panel.SunRise_Cal = SunRise_Cal ;
			// Runs last, after every reference and value the election chart needs has been set.
			star_Election_panel.Calculate_Life_House();
	        									
		}
}
