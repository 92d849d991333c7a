/*
 * Computes the four stem-and-branch pairs (year, month, day and hour) for a clock date and time,
 * and shows them in a scrolling list. Time_to_EightWords reads location and timezone from the
 * shared datepanel and solar positions from SunPos_Cal, then writes eight shared index fields that
 * Display_Screen renders; datepanel must be assigned before either runs. Year and month pairs come
 * from solar positions, while day and hour pairs come from counting days and two-hour blocks from
 * a fixed 1549 base after shifting the clock to apparent solar time. Star and House arrays are
 * filled from a StarControl through the Copy methods, or from fixed values by Unit_Test.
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

public class EightWords  extends JComponent {

	public int Text_Mode=0;
	
	public Star_House_Location []Star=new Star_House_Location[18];
	public Star_House_Location []House=new Star_House_Location[12];
	final int sun=0;
	final int moon=1;
	final int mercury=2;
	final int venus=3;
	final int mars=4;
	final int jupiter=5;
	final int saturn=6;
	
	String []GhiTypes=new String[]{ "甲","乙","丙","丁","戊","己","庚","辛","壬","癸"};
	String []ZhiTypes=new String[]{ "子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥"};
	
	String []signTypes=new String[]
			{"子","丑","寅","卯","辰","巳",
			 "午","未","申","酉","戌","亥"};

	String []graphTypes=new String[]
			{"水瓶","魔羯","射手","天蠍",
			 "天秤","處女","獅子","巨蟹",
			 "雙子","金牛","牡羊","雙魚"};

	String [] starTypes=new String[]{"日","月","水","金","火","木","土","天","海","冥","升","頂","北","南","孛","紫"};			 		
			 		
	int year_ghi=0;
	int year_zhi=2;
	int month_ghi=0;
	int month_zhi=2;
	int day_ghi=0;
	int day_zhi=2;
	int time_ghi=0;
	int time_zhi=2;			  		
	
	String []GodStarTypes=new String[]{ "貴元","祿元","陽刃","馬元","祿","暗","福","耗","蔭","貴","刑","印","囚","權"};
	String []Y10_Types=new String[]{ "火","孛","木","金","土","月","水","氣","計","羅"};
	
	/**
	 * Indices 0 to 6 match the sun through saturn constants above.
	 */
	int [] signRuler=new int[]{6,6,5,4,3,2,0,1,2,3,4,5};//House to Star
	
	int FontSize=15;
    public int[] Show_Star_Mode={1,1,1,1,1,1,1,0,0,0};
    int Time_Layer_x=0;
    int Time_Layer_y=0;
    JList Display_List;
    JScrollPane    listScroller;
    DefaultListModel listModel;
    
    public int Unit_Test_Mode=0;//Control_Panel Unit_Test聯動
    public int House_Mode=0;
    public int Whole_Sign_ASC;
    public int Whole_Sign_MC;
    StarControl StCtrl;
	int Show_House=0;

	Date_Panel datepanel;
	Date_Panel Progression_datepanel;
	Calendar StCtrl_Calr01=Calendar.getInstance();
	Calendar StCtrl_Calr02=Calendar.getInstance();
	
	int Year_Profection_House=3;
	int Month_Profection_House=5;
	SunLoc SunPos_Cal;
	
	  /**
	   * Returns calr_01 minus calr_02 in whole seconds; the division truncates toward zero.
	   */
	  long Time_Diff(Calendar calr_01,Calendar calr_02)
	  {
		 Date date_02=calr_02.getTime();
		 return (calr_01.getTime().getTime()-date_02.getTime())/1000;
	  }

	  
	  /**
	   * Date_Panel months are 1-based and Calendar months are 0-based, hence the minus one.
	   */
	  void Set_Time_Date_Panel(Calendar calr,Date_Panel dp)
	  {
		  calr.set(dp.year,dp.month-1,dp.date,dp.hour,dp.minute,dp.sec);
	  }
	  

	  
	  /**
	   * Converts longitude to a clock offset at 240 seconds per degree, positive for "E" and
	   * negative for any other Dir; for example 121°30'E gives 121.5*240 = 29160 seconds.
	   */
	  int  Calculate_Second_Offset(int Degree,int Minute,String Dir)
	  {
		 float My_part_01=Degree+Minute/(float)60.0;
		 float My_Part_02;
		 if(Dir.equals("E"))
			 My_Part_02=My_part_01;
		  else
			  My_Part_02=-My_part_01;
		 //經度每度4分鐘換算成秒240秒
		  return (int) (My_Part_02*(float)240.0);
	  }
	  /**
	   * Returns -5 when child equals Parent or is one step after it on the 10-cycle, else 5; with
	   * indices in 0..9, Parent 9 to child 0 gives (0-9+10)%10 = 1, so it counts as continuous.
	   */
	  int Check_Ghi(int Parent,int child)
	  {
		  int Rst=0;
		  if(((child-Parent+10)%10)>1)
			  Rst=5;
		  else
			  Rst=-5;
		  return Rst;
	  }
	  /**
	   * Same test as Check_Ghi on the 12-cycle, so 11 followed by 0 counts as continuous.
	   */
	  int Check_Zhi(int Parent,int child)
	  {
		  int Rst=0;
		  if(((child-Parent+12)%12)>1)
			  Rst=5;
		  else
			  Rst=-5;
		  return Rst;
	  }	  
		  
	String Get_Time_String(Calendar calr)
	{
		String Str01=new String("");
		Str01=Str01+calr.get(Calendar.YEAR)+":";
		Str01=Str01+(calr.get(Calendar.MONTH)+1)+":";
		Str01=Str01+calr.get(Calendar.DATE)+":";
		Str01=Str01+calr.get(Calendar.HOUR_OF_DAY)+":";
		Str01=Str01+calr.get(Calendar.MINUTE)+":";
		Str01=Str01+calr.get(Calendar.SECOND);
		
		return Str01;
	}
	
	  
	  /**
	   * Calendar.set leaves MILLISECOND untouched, so dest keeps its own milliseconds.
	   */
	  void Set_Time(Calendar dest,Calendar source)
	  {
		  dest.set(source.get(Calendar.YEAR),source.get(Calendar.MONTH),
					source.get(Calendar.DATE),source.get(Calendar.HOUR_OF_DAY),source.get(Calendar.MINUTE),source.get(Calendar.SECOND));		  
	  }	  
	  
	void Calculate_EightWords()
	{
		Time_to_EightWords(datepanel.year,datepanel.month,datepanel.date,
						   datepanel.hour,datepanel.minute,datepanel.sec);		
	}

	/**
	 * Steps 51840 half-hours (1080 days) from 2000-01-01 and stops at the first pillar that does
	 * not stay the same or advance by one from the previous step. It needs datepanel and
	 * SunPos_Cal in place, because each step calls Time_to_EightWords.
	 */
	void Check_EightWords_Continue()
	{
		int  cyear_ghi=0;
		int  cyear_zhi=2;
		int  cmonth_ghi=0;
		int  cmonth_zhi=2;
		int  cday_ghi=0;
		int  cday_zhi=2;
		int  ctime_ghi=0;
		int  ctime_zhi=2;		
		
		Calendar datecal=Calendar.getInstance();
		datecal.set(2000,0,1,0,0,0);		
		for(int I=0;I<51840;I++)
		{
			datecal.add(Calendar.MINUTE,30);
			Time_to_EightWords(datecal.get(Calendar.YEAR),datecal.get(Calendar.MONTH)+1,datecal.get(Calendar.DATE),
					datecal.get(Calendar.HOUR_OF_DAY),datecal.get(Calendar.MINUTE),datecal.get(Calendar.SECOND));
			// The first step has no earlier result to compare against.
			if(I>0)
			{
				if(Check_Ghi(cyear_ghi,year_ghi)>0)
				{
					System.out.println("{EightWords}year_ghi不連續{EightWords}");
					break;
				}				
				if(Check_Ghi(cmonth_ghi,month_ghi)>0)
				{
					System.out.println("{EightWords}month_ghi不連續{EightWords}");
					break;
				}
				if(Check_Ghi(cday_ghi,day_ghi)>0)
				{
					System.out.println("{EightWords}day_ghi不連續{EightWords}");
					break;
				}
				if(Check_Ghi(ctime_ghi,time_ghi)>0)
				{
					System.out.println("{EightWords}time_ghi不連續{EightWords}");
					break;
				}
				if(Check_Zhi(cyear_zhi,year_zhi)>0)
				{
					System.out.println("{EightWords}year_zhi不連續{EightWords}");
					break;
				}				
				if(Check_Zhi(cmonth_zhi,month_zhi)>0)
				{
					System.out.println("{EightWords}month_zhi不連續{EightWords}");
					break;
				}
				if(Check_Zhi(cday_zhi,day_zhi)>0)
				{
					System.out.println("{EightWords}day_zhi不連續{EightWords}");
					break;
				}
				if(Check_Zhi(ctime_zhi,time_zhi)>0)
				{
					System.out.println("{EightWords}time_zhi不連續{EightWords}");
					break;
				}				
			}
			
			cyear_ghi=year_ghi;
			cyear_zhi=year_zhi;
			cmonth_ghi=month_ghi;
			cmonth_zhi=month_zhi;
			cday_ghi=day_ghi;
			cday_zhi=day_zhi;
			ctime_ghi=time_ghi;
			ctime_zhi=time_zhi;
		}
	}
	
	
    int Year_Day_Diff=0;
    
	double Today_E=0;//均時差（分鐘）
	
	/**
	 * Turns a seconds count into a day number, subtracts 81 and scales one year to 360 degrees;
	 * D_Cnt of 81 days gives B = 0.
	 */
	double Get_B(int D_Cnt)
	{
		double B=0;
	    double M=360.0*((double)D_Cnt/(double)(24*60*60)-81.0)/364;
	    B=(M+360)%360;
	    return B;
	}

    double Degree_to_Angle(double Degree)
    {
 	   // Adding 360 before the modulo keeps inputs down to -360 in range before converting to
 	   // radians.
 	   return 2*Math.PI*(((Degree+360)%360)/360);
    }

    /**
     * Equation of time in minutes; at B = 0 it gives -7.53.
     */
    double Get_E(double B)
    {
    	 double DClk_Ang=0;  	
	      DClk_Ang=9.87*Math.sin(Degree_to_Angle(2*B))-
	    		  7.53*Math.cos(Degree_to_Angle(B))
	    		  -1.5*Math.sin( Degree_to_Angle(B));
	      return DClk_Ang;
    }
	  void Time_to_EightWords(int year,int month,int date,
              int hour,int minute,int sec)		
	  {
			int solar01=0;
			int solar02=0;
			StCtrl_Calr01.set(year,0,1,0,0,0);
			StCtrl_Calr02.set(year,month-1,date,hour,minute,sec);			
		 // Seconds since January 1 of the same year; adding one day below makes January 1 count as
		 // day 1 in Get_B.
		 Year_Day_Diff=(int)(Time_Diff(StCtrl_Calr02,StCtrl_Calr01)/1);
		 Year_Day_Diff+=60*60*24;
		  Today_E=Get_E(Get_B(Year_Day_Diff));
		  System.out.println("{EightWords}均時差\t"+Today_E+"{EightWords}");
		  
		  int Second_offset;
		  
		  SunPos_Cal.Set_m_Data(datepanel.longitude_Degree,datepanel.longitude_Minute,datepanel.longitude_Dir,
				  datepanel.latitude_Degree,datepanel.latitude_Minute,datepanel.latitude_Dir,datepanel.Timezone_Minute);
		   
		  // solar01 is the sun position at the year's start and solar02 at the given moment, both
		  // on the 36000-unit circle used below.
		  solar01=SunPos_Cal.Get_m_Solar(StCtrl_Calr01);
		  solar02=SunPos_Cal.Get_m_Solar(StCtrl_Calr02);

		  Second_offset=Calculate_Second_Offset(datepanel.longitude_Degree,datepanel.longitude_Minute,datepanel.longitude_Dir);
			// In January and February, a moment whose solar02 is below 31500 but not below the
			// year-start value still belongs to the previous stem-branch year. For 2024 with no
			// shift, C_Index = 475, giving (480)%10 = 0, 甲, and (484)%12 = 4, 辰.
			int C_Index=year-1549;		  
			if(month>=1&&month<=2)
			{
				if((solar02>=solar01)&&(solar02<31500))
				{
					C_Index=C_Index-1;
				}
			}
			year_ghi=(C_Index+5)%10;
			year_zhi=(C_Index+9)%12;
			 
		  
			  
			int Month_Index=year-1549;
			
			if(month>=1&&month<=2)
			{
				if((solar02>=solar01)&&(solar02<31500))
				{
					Month_Index=Month_Index-1;
				}				
			}		  
		  // Each month spans 3000 units starting at 31500; solar02 = 0 gives (4500)%36000/3000 =
		  // 1, so Month_Index grows by 12 per year plus that month offset.
		  Month_Index=Month_Index*12+(solar02-31500+36000)%36000/3000;
		  month_ghi=(2+Month_Index)%10;
		  month_zhi=(2+Month_Index)%12;
		  
			Calendar calr=Calendar.getInstance();
			Calendar Base_calr=Calendar.getInstance();		  
		  calr.set(year,month-1,date,hour,minute,sec);		 
		  // Timezone, longitude and equation-of-time shifts move clock time to apparent solar time
		  // before counting days.
		  calr.add(Calendar.MINUTE, (-1)*datepanel.Timezone_Minute);//Timezone 校正
		  calr.add(Calendar.SECOND, Second_offset);//經度 校正		  
		  calr.add(Calendar.SECOND, (int)(Today_E*60.0));//均時差校正		  
		  System.out.println("{EightWords}真太陽時\t"+Get_Time_String(calr)+"{EightWords}");
		  Base_calr.set(1549,0,1,23,0,0);
		  Date date_01=calr.getTime();
		  Date base_date=Base_calr.getTime();
		  
		  long Day_Diff=date_01.getTime()-base_date.getTime();
		  
		  // Rounds the millisecond gap up to whole days; for moments before the base the remainder
		  // is not positive, so the division truncates toward zero.
		  if((Day_Diff%(60*60*24*1000))>0)
		  {
			  Day_Diff=Day_Diff/(60*60*24*1000)+1;
		  }
		  else
		  {
			  Day_Diff=Day_Diff/(60*60*24*1000);
		  }
		  // The fixed 28 aligns the day count with the cycle origin used by both modulos below.
		  Day_Diff+=28;
		  day_ghi=(2+(int)Day_Diff)%10;
		  day_zhi=(0+(int)Day_Diff)%12;
		  
			calr=Calendar.getInstance();
			Base_calr=Calendar.getInstance();
			
			long Time_Diff=0;
		  calr.set(year,month-1,date,hour,minute,sec);		 
		  calr.add(Calendar.MINUTE, (-1)*datepanel.Timezone_Minute);//Timezone 校正
		  calr.add(Calendar.SECOND, Second_offset);//經度 校正		  
		  calr.add(Calendar.SECOND, (int)(Today_E*60.0));  			  
		  Base_calr.set(1549,0,1,23,0,0);
			date_01=calr.getTime();
			base_date=Base_calr.getTime();
			Time_Diff=date_01.getTime()-base_date.getTime();
		   
			// Rounds up to whole hours; (hours+1)/2 then groups them into two-hour blocks, and 47
			// aligns those blocks with the cycle.
			if((Time_Diff%(60*60*1000))>0)
			{
				Time_Diff=Time_Diff/(60*60*1000)+1;
			}			  
			else
			{
				Time_Diff=Time_Diff/(60*60*1000);
			}			  
			
			Time_Diff=(Time_Diff+1)/2;

			Time_Diff+=47;
			
			time_ghi=(4+(int)Time_Diff)%10;
			time_zhi=(0+(int)Time_Diff)%12;
	  }
	  
	  /**
	   * Copies stars 0 to 9 and 12 to 15 from the progressed set; stars 10, 11, 16 and 17 keep
	   * their current values.
	   */
	  void Copy_Progression_Data()
	  {
			if(StCtrl==null)
			{
				System.out.println("{EightWords}StCtrl 為 null{EightWords}");
				return;
			}		  
			 for(int I=0;I<10;I++)
			 {
				 Star[I].longitude=StCtrl.Progression_Star[I].longitude;
				 Star[I].is_reverse=StCtrl.Progression_Star[I].is_reverse;
			 }
			 for(int I=12;I<=15;I++)
			 {
				 Star[I].longitude=StCtrl.Progression_Star[I].longitude;
				 Star[I].is_reverse=StCtrl.Progression_Star[I].is_reverse;
			 }		  
	  }
	  /**
	   * Copies natal stars, all twelve house cusps and the house mode; the whole-sign values are
	   * copied only when House_Mode is 2.
	   */
	  void Copy_Natal_Data()
	  {
			if(StCtrl==null)
			{
				System.out.println("{EightWords}StCtrl 為 null{EightWords}");
				return;
			}		  
			 for(int I=0;I<10;I++)
			 {
				 Star[I].longitude=StCtrl.Star[I].longitude;
				 Star[I].is_reverse=StCtrl.Star[I].is_reverse;
			 }
			 for(int I=1;I<=12;I++)
			 {
				 House[I-1].longitude=StCtrl.House[I-1].longitude;
			 }	
			 House_Mode=StCtrl.House_Mode;
			 if(House_Mode==2)//Whole_Sign
			 {
				 Whole_Sign_ASC=StCtrl.Whole_Sign_ASC;
				 Whole_Sign_MC=StCtrl.Whole_Sign_MC;					 
			 }
			 for(int I=12;I<=15;I++)
			 {
				 Star[I].longitude=StCtrl.Star[I].longitude;
				 Star[I].is_reverse=StCtrl.Star[I].is_reverse;
			 }		 
	  }	  

	  
	/**
	 * Puts the sun at 19500 and the other six bodies at 0, then sets twelve equal cusps 3000
	 * apart, covering the 36000-unit circle.
	 */
	public void Unit_Test()
	{
		Star[0].longitude=19500;
		Star[1].longitude=0;
		Star[2].longitude=0;
		Star[3].longitude=0;
		Star[4].longitude=0;
		Star[5].longitude=0;
		Star[6].longitude=0;

		House[0].longitude=0;
		House[1].longitude=3000;
		House[2].longitude=6000;
		House[3].longitude=9000;
		House[4].longitude=12000;
		House[5].longitude=15000;

		House[6].longitude=18000;
		House[7].longitude=21000;
		House[8].longitude=24000;
		House[9].longitude=27000;
		House[10].longitude=30000;
		House[11].longitude=33000;
		
	}
	
	/**
	 * Only the first ten stars are reset; 10 to 17 keep their values.
	 */
	public void Unit_Clear()
	{
		for(int I=0;I<10;I++)
		{
			Star[I].longitude=0;
		}
	}

	
	
   /**
    * The Star and House objects must exist before Unit_Clear, or it would dereference null
    * entries. The list starts with twenty numeric placeholders until Display_Screen replaces them,
    * and because JComponent has no default layout, setBounds alone places the scroller.
    */
   EightWords()
    {
	    Font My_font=new Font("Courier",Font.PLAIN,FontSize);	
		SunPos_Cal=new SunLoc();		
		int I;
		for(I=0;I<18;I++)
			Star[I]=new Star_House_Location();
		
		for(I=0;I<12;I++)
			House[I]=new Star_House_Location();
		
		Unit_Clear();
		
	    listModel=new DefaultListModel();
	    Display_List = new JList(listModel);
	    Display_List.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	    Display_List.setLayoutOrientation(JList.VERTICAL);
	    Display_List.setFont(My_font);
	    Display_List.setForeground(Color.black);
	    listScroller = new JScrollPane(Display_List);
	    listScroller.setAlignmentX(LEFT_ALIGNMENT);
	    listScroller.setBounds(Time_Layer_x,Time_Layer_y,290,275);
	    listScroller.setForeground(Color.black);
	    
	    add(listScroller);
	    listModel.removeAllElements();

	    for(I=0;I<20;I++)
	    	listModel.addElement(I);
    }
   
   /**
    * Integer-divides degrees into 30-degree signs and counts them backward from 22; x = 0 gives
    * 10, x = 45 gives 9 and x = 330 gives 11.
    */
   public int convert_sign(int x)
   {
	   return (22-x/30)%12;
   }
   
	String []HouseTypes=new String[]
			{"一","二","三","四",
	 		 "五","六","七","八",
	 		  "九","十","十一","十二"};   
   
   /**
    * Index is the sum of both arguments modulo 10, so (3, 9) selects Y10_Types[2].
    */
   String Get_Ghi_Y10(int first,int second)
   {
	   return 	Y10_Types[(first+second)%10];
   }
   
   
   
   /**
    * Replaces the list with a header row and the stem and branch rows, ordered hour, day, month,
    * year and separated by full-width spaces.
    */
   public void Display_Screen()
  {
     listModel.removeAllElements();
   
     listModel.addElement("時　日　月　年");
     listModel.addElement(GhiTypes[time_ghi]+"　"+GhiTypes[day_ghi]+"　"+GhiTypes[month_ghi]+"　"+
    		 GhiTypes[year_ghi]+"");
     listModel.addElement(ZhiTypes[time_zhi]+"　"+ZhiTypes[day_zhi]+"　"+ZhiTypes[month_zhi]+"　"+
    		 ZhiTypes[year_zhi]+"");
  }  

    public static void main(String[] args)
    {
      JFrame jfrm = new JFrame("十星");
      Profection progct = new Profection();
      // Unit_Test_Mode 1 lets the component run on the fixed Unit_Test data.
      progct.Unit_Test_Mode=1;//解除交連
      jfrm.getContentPane().add(progct);
      progct.Unit_Test();
      jfrm.getContentPane().setBackground(Color.white);	
      jfrm.setLocation(100,100);
      jfrm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);		
      jfrm.pack();
      jfrm.setSize(1000,550);

      jfrm.setVisible(true);
    }	
	
	
}
