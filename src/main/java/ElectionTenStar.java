/*
 * Converts a chart's ecliptic positions, held as int hundredths of a degree, into equatorial
 * coordinates and horizon azimuths, and lists them as sign, degree and minute text in a Swing
 * list. Positions come from StCtrl through Copy_Natal_Data or from the sample values in Unit_Test.
 * Convert_TenStar_Address fills slots 10 and 11 from the houses, then runs a hand-written
 * spherical-trig conversion into RedStar and a Swiss Ephemeris horizon conversion into GeoStar.
 * Both conversions read the date, time zone and place from datepanel, so it must be set first. The
 * computation, location and azimuth buffers and julian_day_ut are shared state that
 * Transfer_Yellow_to_Geo fills before each computeAzimuth call.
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

import swisseph.SweDate;
import swisseph.SwissEph;

public class ElectionTenStar extends JComponent {
	
	
	public int Text_Mode = 0;
	
	/**
	 * Slots 0-9 hold the copied planets, 10 and 11 are filled from the houses or the Whole_Sign
	 * values, and 12-15 are copied as well, giving the 16 entries that starTypes names. Longitudes
	 * are in hundredths of a degree, so 19550 means 195.5°.
	 */
	public Star_House_Location Star[] = new Star_House_Location[20];
	public Star_House_Location House[] = new Star_House_Location[12];
	/**
	 * Equatorial results for Star 0-9, in hundredths of a degree: longitude holds the converted
	 * longitude and latitude holds the converted latitude.
	 */
	public Star_House_Location RedStar[] = new Star_House_Location[20];
	/**
	 * Horizon results in hundredths of a degree, filled by Transfer_Red_to_Geo (altitude and
	 * azimuth for 0-9) or by Transfer_Yellow_to_Geo (azimuth only for 0-15).
	 */
	public Star_House_Location GeoStar[] = new Star_House_Location[20];
	
	final int sun = 0;
	final int moon = 1;
	final int mercury = 2;
	final int venus = 3;
	final int mars = 4;
	final int jupiter = 5;
	final int saturn = 6;
	
	        /**
	         * Indexed by convert_sign, so entry 10 belongs to 0°-29° and the index falls by one
	         * for each further 30°.
	         */
	        String signTypes[]={"子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥"};
	
	/**
	 * Uses the same indexing as signTypes, so index 10 again covers 0°-29°.
	 */
	String graphTypes[]= {"水瓶","魔羯","射手","天蠍","天秤","處女","獅子","巨蟹","雙子","金牛","牡羊","雙魚"};
	
	/**
	 * Each entry is a planet index matching the sun..saturn constants, indexed like graphTypes;
	 * index 6 gives 0, the sun.
	 */
	int signRuler[] = {6,6,5,4,3,2,0,1,2,3,4,5};
	
	int FontSize = 15;
	
	public int[] Show_Star_Mode          = {1,1,1,1,1,1,1,0,0,0};
	
	int Time_Layer_x = 0;
	int Time_Layer_y = 0;
	
	
	JList Display_List;
	JScrollPane listScroller;
	DefaultListModel listModel;
	
	public int Unit_Test_Mode = 0;
	public int House_Mode = 0;
	public int Whole_Sign_ASC;
	public int Whole_Sign_MC;
	
	
	
	    StarControl StCtrl;
	  Date_Panel datepanel;
	
	int Show_House = 0;
	
	int Val_cb_24_Mountain_Loc = 1;
	
	/**
	 * Holds the SweDate built by the most recent Calculate_temp_JD call.
	 */
	SweDate sd = null;
	
	int Mag_longitude_Degree = 0;
	int Mag_longitude_Minute = 0;
	String Mag_longitude_Dir = new String("E");
	
	/**
	 * Copies fields one by one into the Star and House objects the constructor already allocated,
	 * so StCtrl must expose at least 16 stars and 12 houses. Slots 10 and 11 are skipped because
	 * Convert_TenStar_Address and Display_Screen fill them from the houses.
	 */
	void Copy_Natal_Data() {
  	  if (StCtrl == null) { System.out.println("{ElectionTenStar}StCtrl 為 null{ElectionTenStar}");  return; }

		
	  for (int i=0; i<10; i++) {
		  Star[i].longitude = StCtrl.Star[i].longitude;
		  Star[i].latitude = StCtrl.Star[i].latitude;
		  Star[i].is_reverse = StCtrl.Star[i].is_reverse;
  	  
		  Star[i].x[0] = StCtrl.Star[i].x[0];
		  Star[i].x[1] = StCtrl.Star[i].x[1];
		  Star[i].x[2] = StCtrl.Star[i].x[2];
		  Star[i].x[3] = StCtrl.Star[i].x[3];
	  
	  }
	  // House latitude and reversal are forced to zero, and only longitude and x[0..3] come from
	  // StCtrl.
	  for (int i=1; i<=12; i++) {
		  House[i-1].longitude = StCtrl.House[i-1].longitude;
		  House[i-1].latitude  = 0;
		  House[i-1].is_reverse = 0;
  	  
		  House[i-1].x[0] = StCtrl.House[i-1].x[0];
	      House[i-1].x[1] = StCtrl.House[i-1].x[1];
	      House[i-1].x[2] = StCtrl.House[i-1].x[2];
	      House[i-1].x[3] = StCtrl.House[i-1].x[3];
	  
	  }
	    // The Whole_Sign values are copied only in mode 2, the only mode in which slots 10 and 11
	    // read them.
	    House_Mode    = StCtrl.House_Mode;
	    if (House_Mode==2){
	       Whole_Sign_ASC = StCtrl.Whole_Sign_ASC;
	       Whole_Sign_MC  = StCtrl.Whole_Sign_MC;
	    }
	  
	  
	  // Stars 12-15 take the same per-field copy as 0-9.
	  for (int i=12; i<=15; i++) {
		  Star[i].longitude = StCtrl.Star[i].longitude;
		  Star[i].latitude = StCtrl.Star[i].latitude;
		  Star[i].is_reverse = StCtrl.Star[i].is_reverse;
  	  
		  Star[i].x[0] = StCtrl.Star[i].x[0];
		  Star[i].x[1] = StCtrl.Star[i].x[1];
		  Star[i].x[2] = StCtrl.Star[i].x[2];
		  Star[i].x[3] = StCtrl.Star[i].x[3];
	  
	  }
		
	}
	
	
	
	
	
	
	/**
	 * Loads fixed sample positions in hundredths: the sun at 195° and the next six stars at 0°,
	 * with houses at 30° steps from 0°.
	 */
	public void Unit_Test() {
				     Star[0].longitude =195*100;
				     Star[1].longitude =0*100;
				     Star[2].longitude =0*100;
				     Star[3].longitude =0*100;
				     Star[4].longitude =0*100;
				     Star[5].longitude =0*100;
				     Star[6].longitude =0*100;

					 
				     House[0].longitude =0*100;
				     House[1].longitude =30*100;
				     House[2].longitude =60*100;
				     House[3].longitude =90*100;
				     House[4].longitude =120*100;
				     House[5].longitude =150*100;
				     House[6].longitude =180*100;
				     House[7].longitude =210*100;
				     House[8].longitude =240*100;
				     House[9].longitude =270*100;
				     House[10].longitude =300*100;
				     House[11].longitude =330*100;

	  
	}

	
	/**
	 * Zeroes only the longitudes of the first ten stars; latitudes and the other slots are left as
	 * they are.
	 */
	public void Unit_Clear() {
  	  for (int i=0; i<10; i++) {
  		 Star[i].longitude = 0 *100;
  		  
  	  }
		
	}
	
	
	
	ElectionTenStar() {
		int i=0;
        
        //文字模式
        Font myFont2;
		myFont2 = new Font("Courier", Font.PLAIN, FontSize);

		// Field initializers run before the constructor body, so location and computation already
		// exist here even though they are declared further down.
		eph = new SwissEph();
		julian_day_ut = INVALID;
		julian_day = INVALID;
		location[1]= location[0] =0.0; location[2] = 0;  
		
		
		// Every slot must be allocated before Unit_Clear or any copy, because those write into
		// existing objects rather than creating them.
		for (i=0; i<20; i++) {
		    Star[i] = new Star_House_Location();
		}
		for (i=0; i<12; i++) {
		    House[i] = new Star_House_Location();
		}
		for (i=0; i<20; i++) {
		    RedStar[i] = new Star_House_Location();
		}
		for (i=0; i<20; i++) {
		    GeoStar[i] = new Star_House_Location();
		}
        
        Unit_Clear();
		
        
      //Create the text list and put it in a scroll pane.
        listModel = new DefaultListModel(); 

							        
        Display_List = new JList(listModel);
        Display_List.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        Display_List.setLayoutOrientation(JList.VERTICAL);
        Display_List.setFont(myFont2);

        Display_List.setForeground(Color.black);

        
				   
        listScroller = new JScrollPane(Display_List);
        listScroller.setAlignmentX(LEFT_ALIGNMENT);
    
        // JComponent has no layout manager by default, so these fixed bounds at
        // Time_Layer_x/Time_Layer_y decide where the list appears.
        listScroller.setBounds(Time_Layer_x,Time_Layer_y, 290, 275);
        listScroller.setForeground(Color.black);

  		
 	    
    	add(listScroller);

  
       //初始化項目，把list內全部物件清光
         listModel.removeAllElements();


				   // Fills the list with the integers 0-19 as placeholders until Display_Screen
				   // replaces them.
				   for (i=0; i<20; i++) {
				         listModel.addElement(i);
				        }
		  
	}
	
	
	
	/**
	 * For 0-359 the index runs 10, 9, … 0, 11: 195/30 = 6, (22-6)%12 = 4; 0 gives 10, and 330
	 * gives 11.
	 */
	public int convert_sign(int degree){
		  int sign_degree = (22 - degree/30)%12;
		  
		  return sign_degree;
	  }
	
	
	
	
    String starTypes[]={"日","月","水","金","火","木","土","天","海","冥","升","頂","計","羅","孛","紫"};
    String HouseTypes[]={"一","二","三","四","五","六","七","八","九","十","十一","十二"};
	
	double Obli_E = 23.4523;
	
	/**
	 * Degrees to radians; 180 gives π.
	 */
	double Degree_to_Angle(double info_degree){
  	   double info_Angle ;
  	   info_Angle = 2*Math.PI * (info_degree/360); 
  	   return info_Angle;
     }
	
	double Angle_to_Degree(double info_Angle){
  	   double info_degree ;
  	   info_degree = info_Angle / (2*Math.PI) * 360;
  	   return info_degree;  //degree  
     }
	
	// degree=>Angle=>newDegree  =modify acos's question
	double Modify_acos_degree(double info_degree, double degree){
		// acos only returns 0-180, so an input above 180 is mirrored: for 270, acos(cos 270°) =
		// 90, which becomes 360-90 = 270.
		double new_degree = info_degree;
			   if (degree > 180) new_degree = 360-new_degree;

		return new_degree;
	}
 
	
 	// degree=>Angle=>newDegree  =modify  
	double acos_Other_degree(double degree){
		  // Returns the other angle with the same cosine, 360-d reduced into [0,360): 90 gives 270
		  // and 0 gives 0.
		  return (360-(degree+360)%360+360)%360;
	}
	
 	// degree=>Angle=>newDegree  =modify asin's question
	double Modify_asin_degree(double info_degree, double degree){
	            double new_degree = info_degree;
			    // Restores an asin result of -90..90 to the quadrant of degree: for 200, asin
			    // gives -20 and 180-(-20) = 200; for 300, asin gives -60 and 360-60 = 300.
			    if ((degree > 90) && (degree <=270))   new_degree = 180-new_degree;
		        if ((degree > 270) && (degree <360))   new_degree = 360+new_degree;
 
                return new_degree;
    }
   
 	// degree=>Angle=>newDegree  =modify asin's question
	double asin_Other_degree(double degree){
		  // Returns the other angle with the same sine, 180-d reduced into [0,360): 30 gives 150,
		  // and -20 becomes 340 and then 540-340 = 200.
		  degree = (degree+360)%360;
		  if ((degree >= 0) && (degree <=180))   degree = 180-degree;
		  if ((degree > 180) && (degree <360))   degree = 360-degree+180;
		  
		  return (degree+360)%360;
	}
   
	/**
	 * Shortest arc between two angles, always 0-180: 1 and 359 differ by 358, which gives 2.
	 * Inputs below -360 stay negative after the +360 shift, because % keeps the sign.
	 */
	double Abs_Distance(double Degree1,double Degree2){
	   double  Diff_Degree = 0;
	   Degree1 = (Degree1+360)%360;
	   Degree2 = (Degree2+360)%360;
	   if (Degree1 > Degree2 )
		   Diff_Degree = Degree1 - Degree2 ;
	   else
		   Diff_Degree = Degree2 - Degree1 ;
		   
       if (Diff_Degree > 180) Diff_Degree =  360-Diff_Degree;
       return (Diff_Degree);
	}

	/**
	 * Picks the candidate closer to Standard_degree on the circle; a tie goes to degree1.
	 */
	double Find_Near(double Standard_degree, double degree1, double degree2){
		double real_degree;
		
		if (Abs_Distance(Standard_degree,degree1) <= Abs_Distance(Standard_degree,degree2)) {
			real_degree = degree1;
		}
		else {
			real_degree = degree2;
		}
		
		return real_degree;
	}
	
	
	
  double Get_Red_latitude(double Yellow_longitude, double Yellow_latitude, double Obli_E){
	   double real_latitude; 
	   
	   double Yellow_longitude_Angle;
	   double Yellow_latitude_Angle;
	   double Obli_E_Angle;
	   
	   double Red_latitude_Angle;

	   Yellow_longitude_Angle = Degree_to_Angle(Yellow_longitude);
 	   Yellow_latitude_Angle  = Degree_to_Angle(Yellow_latitude);
 	   Obli_E_Angle           = Degree_to_Angle(Obli_E);
 	   
 	   // sin δ = sin β·cos ε + cos β·sin λ·sin ε, with β the ecliptic latitude, λ the longitude
 	   // and ε the obliquity. For λ 90, β 0 and ε 23.4523 this gives 23.4523.
 	   Red_latitude_Angle      = Math.asin(Math.sin(Yellow_latitude_Angle)*Math.cos(Obli_E_Angle)+Math.cos(Yellow_latitude_Angle)*Math.sin(Yellow_longitude_Angle)*Math.sin(Obli_E_Angle));
	   
	   real_latitude = Angle_to_Degree(Red_latitude_Angle);
	   // asin leaves two angles with this sine; the one nearer the ecliptic latitude is kept, so
	   // 23.45 wins over 156.55 when β is 0.
	   real_latitude = Find_Near(Yellow_latitude, real_latitude, asin_Other_degree(real_latitude));
    
	   return real_latitude;   }
	
  
  
  double Get_Red_longitude_B0(double Yellow_longitude,  double Obli_E){
	   double real_longitude = 0; 
	   
	   double Yellow_longitude_Angle;
	   
	   double Red_longitude_Angle;
	   double Red_longitude;

	   Yellow_longitude_Angle  = Degree_to_Angle(Yellow_longitude);
 	   
 	   // tan α = tan λ·cos ε, valid only when the latitude is zero; atan returns -90..90, so the
 	   // quadrant is restored from λ below.
 	   Red_longitude_Angle    = Math.atan(Math.tan(Yellow_longitude_Angle)*Math.cos(Degree_to_Angle(Obli_E)));

	   Red_longitude = Angle_to_Degree(Red_longitude_Angle);
	   
	   // outside [0, 360) the result stays 0
	   if (Yellow_longitude == 90) real_longitude = 90;
	   // At exactly 90 and 270 the tangent is undefined, so these values are set directly.
	   if (Yellow_longitude == 270) real_longitude = 270;
	   if ((Yellow_longitude >= 0) && (Yellow_longitude <90))   real_longitude = Red_longitude;
	   // λ 120: tan 120°·cos 23.4° ≈ -1.589 and atan gives ≈ -57.8, so the result is 180-57.8 =
	   // 122.2.
	   if ((Yellow_longitude > 90) && (Yellow_longitude <270))   real_longitude = 180+Red_longitude;
	   if ((Yellow_longitude > 270) && (Yellow_longitude <360))   real_longitude = 360+Red_longitude;
	    
	   return real_longitude;   }
  
  
   double Get_Red_longitude(double Yellow_longitude, double Yellow_latitude, double Red_latitude) {	 
	   
	   double real_longitude; 
	   
	   double Yellow_longitude_Angle;
	   double Yellow_latitude_Angle;
	   
	   double Red_longitude_Angle;

	   Yellow_longitude_Angle = Degree_to_Angle(Yellow_longitude);
 	   Yellow_latitude_Angle  = Degree_to_Angle(Yellow_latitude);
 	   
     // cos α = cos β·cos λ / cos δ, so the declination from Get_Red_latitude must be computed
     // first.
     Red_longitude_Angle     = Math.acos(Math.cos(Yellow_latitude_Angle)*Math.cos(Yellow_longitude_Angle)/Math.cos(Degree_to_Angle(Red_latitude)));
 	 
	   real_longitude = Angle_to_Degree(Red_longitude_Angle);
	   
	   // acos gives 0-180, and the mirror 360-α is kept when it lies nearer the ecliptic
	   // longitude. For λ 200, β 0 and δ ≈ -7.82, cos α ≈ -0.9485 gives 161.5, whose mirror 198.5
	   // is nearer 200 and is returned.
	   real_longitude = Find_Near(Yellow_longitude, real_longitude, acos_Other_degree(real_longitude));
       
	   return real_longitude;           }
   
    void Set_Time(Calendar tmp_date1, Calendar tmp_date2){
         // Copies year through second from tmp_date2 into tmp_date1; set leaves tmp_date1's
         // millisecond field unchanged.
         tmp_date1.set(tmp_date2.get(tmp_date2.YEAR), tmp_date2.get(tmp_date2.MONTH), tmp_date2.get(tmp_date2.DATE), 
        		       tmp_date2.get(tmp_date2.HOUR_OF_DAY), tmp_date2.get(tmp_date2.MINUTE), tmp_date2.get(tmp_date2.SECOND));
         
    	
    }
    long Time_Diff(Calendar date1, Calendar date2) {
        Date tmp_date2 = date2.getTime();
        Date tmp_date1 = date1.getTime();
        
        // Positive when date1 is later; long division truncates toward zero.
        return (tmp_date1.getTime() - tmp_date2.getTime())/1000;   //秒數差 
    }

    double Transfer_Year(int year, int month, int date) {
        Calendar c = Calendar.getInstance();
        Calendar d = Calendar.getInstance();
        
        c.set(year, 0, 1, 0, 0, 0);
        d.set(year, month-1, date, 0,0,0);
        
        // Decimal year built from whole days since 1 January: 1 March 2000 is 60 days in, giving
        // 2000 + 60/365.2425 ≈ 2000.164.
        return year + Time_Diff(d,c)/86400/365.2425; 		
    }

    
   double Transfer_Degree(int d, int m, int s, int sec){
	   double degree;
	   
	   // The fourth field counts sixtieths of a second, so (23,26,21,26) = 23 + 0.43333 + 0.00583
	   // + 0.00012 ≈ 23.43929.
	   degree = d+ m / 60.0 + s / 3600.0 + (double)sec/(60*60*60);
	   
	   return degree;
   }
    
   double Calculate_E(int syear, int smonth, int sdate) {
       double bd_year = 1900.0;  
       double daycount =100;
       
       
       double temp_T;
       double tmp_E2;
       
       double real_E;

       // T counts centuries since 1900 and ε falls by 0.013° per century: 1 January 2000 gives T =
       // 1 and ε = 23.4393.
       temp_T = (Transfer_Year(syear, smonth, sdate)-bd_year)/daycount;
       tmp_E2 = 0.0 - 0.013 * temp_T;
       real_E = 23.4523 + tmp_E2;
                 
       return real_E;
   }

   
   double Get_Horizon_Altitude(double latitude,  double Red_latitude, double temp_T) {
	   double real_altitude; 
	   
	   double Yellow_latitude_Angle;
	   double Obli_E_Angle;
	   
	   double Red_Altitude_Angle;

 	   Yellow_latitude_Angle   = Degree_to_Angle(latitude);
 	   Obli_E_Angle            = Degree_to_Angle(Red_latitude);
 	   
 	   // sin h = sin φ·sin δ + cos φ·cos δ·cos H, where the first argument is the observer's
 	   // latitude φ, the second the declination δ and temp_T the hour angle H in degrees, whatever
 	   // the local names say.
 	   Red_Altitude_Angle      = Math.asin(Math.sin(Yellow_latitude_Angle)*Math.sin(Obli_E_Angle)+Math.cos(Yellow_latitude_Angle)*Math.cos(Obli_E_Angle)*Math.cos(Degree_to_Angle(temp_T)));
	  
	   real_altitude = Angle_to_Degree(Red_Altitude_Angle);
	   
	   return real_altitude;   }
   
   
   double Get_sin_Horizon_Azimuth(double altitude, double Red_latitude, double temp_T) {
	   double real_value; 
	   
	   // sin A = -cos δ·sin H / cos h, taking the altitude h from Get_Horizon_Altitude.
	   real_value = (-1) * Math.cos(Degree_to_Angle(Red_latitude))*Math.sin(Degree_to_Angle(temp_T))/Math.cos(Degree_to_Angle(altitude));
	   
	   return real_value;   }

   double Get_cos_Horizon_Azimuth(double altitude, double latitude, double Red_latitude, double temp_T) {
	   double real_value; 
	   
	   // cos A = (cos φ·sin δ - sin φ·cos δ·cos H) / cos h; only its sign is used, by
	   // Get_Phase_Check_Horizon_Azimuth.
	   real_value = ((Math.cos(Degree_to_Angle(latitude))*Math.sin(Degree_to_Angle(Red_latitude)))-(Math.sin(Degree_to_Angle(latitude))*Math.cos(Degree_to_Angle(Red_latitude))*Math.cos(Degree_to_Angle(temp_T))))/Math.cos(Degree_to_Angle(altitude));
	   
	   return real_value;   }


   double Get_Phase_Check_Horizon_Azimuth(double altitude, double latitude, double Red_latitude, double temp_T) {
	   double sin_value; 
	   double cos_value; 
	   double Orig_Value;
	   double Now_Value;
	   
	   
	   sin_value = Get_sin_Horizon_Azimuth(altitude, Red_latitude, temp_T);
	   cos_value = Get_cos_Horizon_Azimuth(altitude, latitude, Red_latitude, temp_T);
	   
	   // asin only yields -90..90, so the result is kept when its cosine has the sign of the cosine
	   // from the other formula, and its mirror is taken otherwise.
	   Orig_Value = Angle_to_Degree((Math.asin(sin_value)));  //可能為(0~90, 270~360)
	  
       // Example: sin -0.5 and cos -0.866 give -30 from asin, whose cosine is positive, so the
       // mirror 210 is returned. A kept value can be negative, down to -90.
       if (Math.cos(Degree_to_Angle(Orig_Value)) * cos_value >= 0) {
    	   Now_Value = Orig_Value;
       }
       else {
    	   Now_Value =  asin_Other_degree(Orig_Value);  //(180~360,0~180)
       }
 
	   return Now_Value;
	   
	   }

   
   double Degree_to_Hour(double info_degree){
     double info_hours;
     
     // 15° per hour: 121.5 gives 8.1.
     info_hours = info_degree / 360 * 24;
     
     return info_hours;
   }

   double Hour_to_Degree(double info_hours){
	     double info_degree;
	     
	     info_degree = info_hours / 24.0 * 360.0;
	     
	     return info_degree;
	   }
   

   double Calculate_temp_T(double tmp_LMST, double Red_longitude){
	   double temp_T;
       
	   // Hour angle is local sidereal time minus the equatorial longitude: 51.4609-101.2870 =
	   // -49.8261, which +360 turns into 310.1739.
	   temp_T = tmp_LMST - Red_longitude;
             
	   temp_T = (temp_T + 360) % 360;
     
       return temp_T;
   }

   double Calculate_temp_LMST(double tmp_GMST, double localtime_longitude, double local_hour, double local_minute){
	   double tmp_LMST;

	   // local_minute is the time-zone offset in minutes, so local_hour minus it in hours is UT,
	   // scaled to sidereal hours. For 5.2924, 121.5, 22 and 480 this gives 5.2924 + 8.1 +
	   // 14·1.002738 = 27.4307, which becomes 3.4307.
	   tmp_LMST =tmp_GMST + Degree_to_Hour(localtime_longitude)+ (local_hour-local_minute/60)*1.002738;
	   tmp_LMST = (tmp_LMST + 24) % 24;
	   
	   
       return tmp_LMST;
   }
   
   double Calculate_temp_GMST(double tmp_jd){
	   double temp_GMST;
       //tmp_jd = 2451545 => January 1, 2000 at greenwich noon
       temp_GMST = 6.697356694444444 + 8640184.81266*(tmp_jd - 2451545)/36525.24/3600;    //單位為小時
       // Adds 8640184.81266 seconds per century elapsed since JD 2451545, converted to hours, to
       // the base hour, then folds the sum into 0-24 when it is at least -24.
       temp_GMST = (temp_GMST + 24) % 24;
       
       return temp_GMST;
   }

   double GetHours(Calendar calendar) {
       // 22:30:00 gives 22.5.
       return calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0
               + calendar.get(Calendar.SECOND) / 3600.0;
                                   }
   	   
   
   double Calculate_temp_JD(Calendar my_date,int tmp_local_minute_offset){
	   double temp_jd;

	   Calendar tmp_utc_date = Calendar.getInstance();
	   
	   tmp_utc_date.set(my_date.get(my_date.YEAR),my_date.get(my_date.MONTH),my_date.get(my_date.DATE),
			            my_date.get(my_date.HOUR_OF_DAY),my_date.get(my_date.MINUTE),my_date.get(my_date.SECOND));
	   // Subtracting the offset converts local time to UT, and add() rolls the date: 03:00 with
	   // 480 minutes becomes 19:00 on the previous day.
	   tmp_utc_date.add(tmp_utc_date.MINUTE, -(tmp_local_minute_offset));

	   // Calendar months start at 0 while SweDate's start at 1, hence the +1; the time of day goes
	   // in as fractional hours.
	   sd = new SweDate(tmp_utc_date.get(tmp_utc_date.YEAR),tmp_utc_date.get(tmp_utc_date.MONTH)+1,tmp_utc_date.get(tmp_utc_date.DATE),GetHours(tmp_utc_date));
	   temp_jd = sd.getJulDay();
	   
	   return temp_jd;
   }
   
   
   
   /**
    * Prints sample results for the conversion helpers, including the 23.43929 and 3.4307 cases
    * traced above.
    */
   void Test01(){
	   Calendar my_Date = Calendar.getInstance();
	   System.out.println("{ElectionTenStar}"+Calculate_E(2000,1,1)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Transfer_Degree(23,26,21,26)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Get_Red_longitude_B0(128.2667, 23.4)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Get_Red_latitude(128.2667, 0 , 23.4)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Get_Red_latitude(128.2667, -3.4 , 23.4)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Get_Red_longitude(128.2667, -3.4 , Get_Red_latitude(128.2667, -3.4 , 23.4))+"{ElectionTenStar}");

	   my_Date.set(2001,Calendar.DECEMBER,10,22,0,0);
	   System.out.println("{ElectionTenStar}"+Calculate_temp_GMST(Calculate_temp_JD(my_Date, 8*60))+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Calculate_temp_LMST(5.2924, 121.5, 22, 8*60)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Degree_to_Hour(121.5)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Hour_to_Degree(5.2924)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Hour_to_Degree(3.4307)+"{ElectionTenStar}");
	   

	   System.out.println("{ElectionTenStar}"+Calculate_temp_T(51.4609, 101.2870)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Get_Horizon_Altitude(25, -16.716,310.201 )+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Get_Phase_Check_Horizon_Azimuth(26, 25, -16.716,310.201)+"{ElectionTenStar}");

	   System.out.println("{ElectionTenStar}"+Abs_Distance(26, 25)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Abs_Distance(26, -16.716)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Abs_Distance(1, 359)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Abs_Distance(1, -2)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Abs_Distance(-31, 2)+"{ElectionTenStar}");
	   System.out.println("{ElectionTenStar}"+Abs_Distance(-31, -2)+"{ElectionTenStar}");
 
   }
   
   void Test02(){
	   
	   for (int i=0; i<36; i++) {
		   // Each row pairs an angle with its cosine and its acos mirror.
		   System.out.println("{ElectionTenStar}("+i*10+":"+(Math.cos(Degree_to_Angle(i*10)))+",\t"+acos_Other_degree(i*10)+")");   
	   }
	   
   }
   
   void Test03(){
	   
	   for (int i=0; i<36; i++) {
		   // Lists the zero-latitude equatorial longitude for each 10° of ecliptic longitude.
		   System.out.println("{ElectionTenStar}("+i*10+":"+Get_Red_longitude_B0((i*10),23.4)+")");   
	   }
	   
   }
   
   
   void Test05(){
	   double Angle_value;
	   double New_Angle_value;
	   
	   for (int i=0; i<36; i++) {
		   // Round-trips each angle through cos and acos; the corrected value should equal the
		   // input.
		   Angle_value = Angle_to_Degree(Math.acos(Math.cos(Degree_to_Angle(i*10))));
		   New_Angle_value = Modify_acos_degree(Angle_value, i*10);
		   
		   System.out.println("{ElectionTenStar}("+i*10+":"+New_Angle_value+")");   
	   }
	   
   }  
  
  void List_Yellow_Information(){
      double longitude;
      double latitude;
    
	  // Divides by 100 to print degrees; List_Red_Information and List_Geo_Information do the same
	  // for their arrays.
	  for (int i=0; i<10; i++) {
		  longitude = Star[i].longitude; 
		  latitude = Star[i].latitude; 
		  System.out.println("{ElectionTenStar}"+"(黃"+starTypes[i]+":"+longitude/100+",\t"+latitude/100+")"+"{ElectionTenStar}");   
		  }
   }
  
  void List_Red_Information(){
	  double longitude;
	  double latitude;
	   
	  for (int i=0; i<10; i++) {
		  longitude = RedStar[i].longitude; 
		  latitude = RedStar[i].latitude; 
		  System.out.println("{ElectionTenStar}"+"(赤"+starTypes[i]+":"+longitude/100+",\t"+latitude/100+")"+"{ElectionTenStar}");   
		  }
		   
		   
  }  
 
  void List_Geo_Information(){
	  double longitude ;
	  double latitude;
	   
	  for (int i=0; i<10; i++) {
		  longitude = GeoStar[i].longitude; 
		  latitude = GeoStar[i].latitude; 
		  System.out.println("{ElectionTenStar}"+"(地"+starTypes[i]+":"+longitude/100+",\t"+latitude/100+")"+"{ElectionTenStar}");   
		 }
		   
		   
 }  
 
  //黃道經緯度轉赤道經緯度
  void Transfer_Yellow_to_Red(){
	  double real_Yellow_longitude;
	  double real_Yellow_latitude;
	  double Red_longitude;
	  double Red_latitude;
	  double real_Obli_E;
	  
	  // Obliquity comes from the panel's date, so datepanel must be set before this runs.
	  real_Obli_E = Calculate_E(datepanel.year, datepanel.month, datepanel.date);
	  for (int i=0; i<10; i++) {
	      real_Yellow_longitude =  (double)Star[i].longitude/(double)100; 
	      real_Yellow_latitude  =  (double)Star[i].latitude/(double)100; 
		  // Latitude is converted first because Get_Red_longitude divides by its cosine; the (int)
		  // casts truncate toward zero at the hundredth.
		  Red_latitude  = Get_Red_latitude(real_Yellow_longitude, real_Yellow_latitude, real_Obli_E);
		  RedStar[i].latitude = (int)(Red_latitude*100);
		  Red_longitude = Get_Red_longitude(real_Yellow_longitude, real_Yellow_latitude, Red_latitude);
		  RedStar[i].longitude = (int)(Red_longitude*100);
		  
	  }
		   
 }
  
  
  double Get_Loc_longitude(){
	  double localtime_longitude = 0 ;
	  // 121° 30′ E gives 121.5; any direction other than exactly "E" makes the value negative.
	  localtime_longitude = datepanel.longitude_Degree + (double)datepanel.longitude_Minute/60 ;
      if (!datepanel.longitude_Dir.equals("E")) localtime_longitude = -localtime_longitude;
	  
      return localtime_longitude;
  } 
  
  
  double Get_Loc_latitude(){
	  double localtime_latitude = 0 ;
	  localtime_latitude = datepanel.latitude_Degree + (double)datepanel.latitude_Minute/60 ;
      if (!datepanel.latitude_Dir.equals("N")) localtime_latitude = -localtime_latitude;
	  
      return localtime_latitude;
  } 

  double Get_Mag_Loc_longitude(){
	  double magnetic_longitude = 0 ;
	  // Same rule for the class's own fields, which start at 0° 0′ E and so give 0.
	  magnetic_longitude = Mag_longitude_Degree + (double)Mag_longitude_Minute/60 ;
      if (!Mag_longitude_Dir.equals("E")) magnetic_longitude = -magnetic_longitude;
	  
      return magnetic_longitude;
  } 
  
  void Transfer_Red_to_Geo(){
	  double real_Red_longitude;
	  double real_Red_latitude;
	  double localtime_longitude;
	  double localtime_latitude;
	  double Geo_longitude;
	  double Geo_latitude;
	  
	  double GMST;
	  double LMST;
	  double temp_T;
	  
	  Calendar my_date = Calendar.getInstance();
	  // The panel holds months from 1, while Calendar counts from 0.
	  my_date.set(datepanel.year, datepanel.month-1, datepanel.date, datepanel.hour, datepanel.minute, datepanel.sec);
	  
      GMST = Calculate_temp_GMST(Calculate_temp_JD(my_date, datepanel.Timezone_Minute));
      System.out.println("{ElectionTenStar}"+GMST+"{ElectionTenStar}");
      
      localtime_longitude = Get_Loc_longitude();
      localtime_latitude = Get_Loc_latitude();
      // The time-zone minutes are passed as local_minute, which lets Calculate_temp_LMST recover
      // UT hours.
      LMST = Calculate_temp_LMST(GMST, localtime_longitude, GetHours(my_date), datepanel.Timezone_Minute);
      System.out.println("{ElectionTenStar}"+LMST+"{ElectionTenStar}");
	  

      for (int i=0; i<10; i++) {
	      real_Red_longitude =  (double)RedStar[i].longitude/(double)100; 
	      real_Red_latitude  =  (double)RedStar[i].latitude/(double)100; 
	      
	      
    	  // Reads RedStar, so Transfer_Yellow_to_Red must already have run for the same date.
    	  temp_T = Calculate_temp_T(Hour_to_Degree(LMST), real_Red_longitude);
    	  
    	  Geo_latitude = Get_Horizon_Altitude(localtime_latitude, real_Red_latitude, temp_T);
          Geo_longitude = Get_Phase_Check_Horizon_Azimuth(Geo_latitude, localtime_latitude, real_Red_latitude, temp_T);
          
		  
		  GeoStar[i].latitude = (int)(Geo_latitude*100);
		  // Altitude goes into latitude and azimuth into longitude, both in hundredths.
		  GeoStar[i].longitude = (int)(Geo_longitude*100);
		  
	  }
		   
  }  

  void Convert_TenStar_Address(){

      // Mode 2 takes the stored Whole_Sign values as they are; other modes copy House[0] and
      // House[9] into slots 10 and 11.
      if (House_Mode==2){
         Star[10].longitude =Whole_Sign_ASC;
         Star[10].latitude  = 0;
         Star[10].is_reverse = 0;

         Star[11].longitude =Whole_Sign_MC;
         Star[11].latitude  = 0;
         Star[11].is_reverse = 0;

      }
      else{
        Star[10].longitude =House[0].longitude;
        Star[10].latitude  = 0;
        Star[10].is_reverse = 0;
      
        Star[11].longitude =House[9].longitude;
        Star[11].latitude  = 0;
        Star[11].is_reverse = 0;
        
      }
      
  	  // The red conversion covers slots 0-9 and the horizon conversion covers 0-15, so slots 10
  	  // and 11 must be set first.
  	  Transfer_Yellow_to_Red();
	  Transfer_Yellow_to_Geo();
	  
  }
  
   /**
    * Brings any finite angle into [0,360): -30 gives 330 and 725 gives 5.
    */
   double normalizeDegree(double value) {
    double result = value % 360;
    if (result < 0) result += 360;
    return result;
  }
  
	 /**
	  * Ecliptic input for swe_azalt: [0] longitude and [1] latitude in degrees, with the rest
	  * zeroed by the caller.
	  */
	 private double[] computation = new double[6];
	 /**
	  * Observer longitude, latitude and height for swe_azalt, filled by Transfer_Yellow_to_Geo.
	  */
	 private double[] location = new double[3];
	 private SwissEph eph;
	  /**
	   * swe_azalt writes the azimuth into [0]; Transfer_Yellow_to_Geo reads it from here.
	   */
	  private double[] azimuth = new double[3];
	  /**
	   * Double.MIN_VALUE, the smallest positive double, serves as a "not set" marker for the
	   * Julian days and computation[0].
	   */
	  final double INVALID = Double.MIN_VALUE;
	  private double julian_day_ut;
	  private double julian_day;
	  private double mountain_offset;
	  

  /**
   * Computes the azimuth of the ecliptic position held in computation.
   * 
   * @param mountain_offset
   *          offset in degrees subtracted from the azimuth
   * @return azimuth in degrees, turned by 180 and reduced to 0 - 360
   */
  public double computeAzimuth(double mountain_offset) {
    // if conversion failed, do nothing
    if (computation[0] == INVALID)
      return INVALID;

    // julian_day_ut and location must be set before this call. Swiss Ephemeris measures azimuth
    // from the south point, which is why 180 is added next.
    eph.swe_azalt(julian_day_ut, SwissEph.SE_ECL2HOR, location, /* atpress */
                       0.0, /* attemp */20.0, computation, azimuth);
    
    // 南面對座標，故逆者為死，順者為生
    azimuth[0] = normalizeDegree(180+azimuth[0]-mountain_offset );
    
    return azimuth[0];
  }

  void Transfer_Yellow_to_Geo(){
	  double real_Yellow_longitude;
	  double real_Yellow_latitude;
	  
	  double magnetic_longitude;
	  
	  Calendar my_date = Calendar.getInstance();
	  my_date.set(datepanel.year, datepanel.month-1, datepanel.date, datepanel.hour, datepanel.minute, datepanel.sec);
	  
	  // Stored in the shared field that computeAzimuth reads.
	  julian_day_ut = Calculate_temp_JD(my_date, datepanel.Timezone_Minute);
      
      location[0] = Get_Loc_longitude();
      location[1] = Get_Loc_latitude();
      location[2] = 0;
      
      magnetic_longitude = Get_Mag_Loc_longitude();
      
      // Each pass refills computation and clears azimuth, because the buffers are shared across
      // all 16 stars.
      for (int i=0; i<16; i++) {
	      real_Yellow_longitude =  (double)Star[i].longitude/(double)100; 
	      real_Yellow_latitude  =  (double)Star[i].latitude/(double)100; 
	      
	      
	      computation[0] = real_Yellow_longitude;
	      computation[1] = real_Yellow_latitude;
	      computation[2] = 0;
	      computation[3] = 0;
	      
	      azimuth[0] = 0;
	      azimuth[1] = 0;
	      azimuth[2] = 0;
	      
	      // The magnetic longitude acts as the offset subtracted from each azimuth.
	      computeAzimuth(magnetic_longitude);
	      		  
		  GeoStar[i].longitude = (int)(azimuth[0]*100);
		  GeoStar[i].latitude  = 0;
		  GeoStar[i].is_reverse = 0;
		  
		  
	  }
		   
  }  

	public void Display_Screen() {
		
		    // Repeats the slot 10 and 11 assignment so the list is current even when
		    // Convert_TenStar_Address has not run.
		    if (House_Mode==2){
		        Star[10].longitude =Whole_Sign_ASC;
		        Star[10].latitude  = 0;
		        Star[10].is_reverse = 0;

		        Star[11].longitude =Whole_Sign_MC;
		        Star[11].latitude  = 0;
		        Star[11].is_reverse = 0;

		     }
		     else{
		       Star[10].longitude =House[0].longitude;
		       Star[10].latitude  = 0;
		       Star[10].is_reverse = 0;
		      
		       Star[11].longitude =House[9].longitude;
		       Star[11].latitude  = 0;
		       Star[11].is_reverse = 0;
		     }
		    
		
        listModel.removeAllElements();

		
				for (int i=0; i<16; i++) {
					String tmp_reverse; 

					if (Star[i].is_reverse == 1) {
						tmp_reverse = "(逆行)";
					} else {
						tmp_reverse = "";
					}
	
						 // Set to 1 on each pass, so lines use the signTypes names.
						 Text_Mode = 1;
						 
						 if (Text_Mode==1){
				    	    // For 19550: convert_sign(195) = 4, 195%30 = 15°, and (50·60)/100 =
				    	    // 30′. Minutes come from the hundredths digits.
				    	    listModel.addElement(starTypes[i] +"："+signTypes[convert_sign(Star[i].longitude/100)]+"宮"+(Star[i].longitude/100)%30+"度"+((Star[i].longitude%100)*60/100)+"分"+tmp_reverse);
						 }
						 else {
					    	listModel.addElement(starTypes[i] +"："+graphTypes[convert_sign(Star[i].longitude/100)]+"座"+(Star[i].longitude/100)%30+"度"+((Star[i].longitude%100)*60/100)+"分"+tmp_reverse);
						 }
				}

	}

  /**
   * Shows the component with Unit_Test sample positions loaded; Unit_Test_Mode is set before they
   * are written.
   */
  public static void main(String[] args) {
	  JFrame frame = new JFrame("十星");
	  ElectionTenStar myprogram = new ElectionTenStar();
	  myprogram.Unit_Test_Mode = 1;
	  frame.getContentPane().add(myprogram);
	  
	  myprogram.Unit_Test();
	  
	  frame.getContentPane().setBackground(Color.WHITE);
	  frame.setLocation(100, 100);
	  frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	 
	  
	  frame.pack();
	  frame.setSize(1000, 550);
	  frame.setVisible(true);
	}

  } //end class
