/*
 * Computes the Sun's ecliptic longitude for a local civil date and time with the Swiss Ephemeris,
 * returned in hundredths of a degree. Set_m_Data or __Set_Data turns a degree/minute/direction
 * location into signed decimal degrees and passes it to swe_set_topo. The matching Get_m_Solar or
 * __Get_Solar converts local time to universal time using the stored minute-based or hour-based
 * offset, then adds ΔT and calls swe_calc. Both compute paths write into the shared res array and
 * the shared sd field, so each call overwrites the previous result.
 */
import java.util.Calendar;
import java.util.TimeZone;

import swisseph.SweConst;
import swisseph.SweDate;
import swisseph.SwissEph;

public class SunLoc {
	double x2[] = new double[6];
	double xequ[] = new double[6];
	
	/**
	 * Builds "year:month:day:hour:minute:second" with a 1-based month and no zero padding, e.g. 17
	 * January 2010 11:01:01 gives "2010:1:17:11:1:1".
	 */
	String Get_Time_String(Calendar c) {
	    
	    String Time_String = new String(""); 
	    
	       Time_String = Time_String + c.get(Calendar.YEAR) + ":" ;
	       Time_String = Time_String + (c.get( Calendar.MONTH ) + 1) + ":" ;
	       Time_String = Time_String + c.get( Calendar.DAY_OF_MONTH) + ":" ;
	       Time_String = Time_String + c.get( Calendar.HOUR_OF_DAY ) + ":" ;
	       Time_String = Time_String + c.get( Calendar.MINUTE ) + ":" ;
	       Time_String = Time_String + c.get( Calendar.SECOND ) ;

	       return Time_String;
	}
	double AU2km= 1.49597870660e8;
	 double tjd = 2415020.5;
    /**
     * The ephemeris instance holds the observer position given to swe_set_topo by the two Set
     * methods.
     */
    SwissEph sw= new SwissEph();
    SweDate sd=null;
    /**
     * Receives swe_calc output; with the flags used here, index 0 is the ecliptic longitude in
     * degrees and index 3 its daily speed.
     */
    double[] res  = new double[6];
    double[] x = new double[6];
    double[] xcart = new double[6];
    double[] xcartq = new double[6];
    double[] xobl = new double[6];
    double[] xaz  = new double[6];
    double[] xt   = new double[6];
    double[] geopos = new double[3];
    double hpos, hpos2, armc;
    double[] xsv  = new double[6];
    StringBuffer sbErr = new StringBuffer();
    
    int longitude_Degree = 121;
    int longitude_Minute = 30;
    String longitude_Dir = new String("E");
    
    int latitude_Degree = 25; 
    int latitude_Minute = 3;
    String latitude_Dir = new String("N");
    
    /**
     * timezone is whole hours and is read by __Get_Solar; Timezone_Minute is minutes and is read
     * by Get_m_Solar; the defaults agree (8 hours = 480 minutes).
     */
    int timezone = 8;
    int Timezone_Minute = 8*60;
    
     /**
      * M is a 1-based month and is shifted to Calendar's 0-based month; milliseconds are left as
      * they were.
      */
     void Set_Time(Calendar c,int y ,int M ,int d ,int h ,int m, int s) {
    
    	 c.set(y, M-1, d, h, m, s);
     }
    
    SunLoc() {
    }

    /**
     * Stores the location and minute-based offset, then converts each coordinate to decimal
     * degrees: 121°30'E gives 121.5 and 25°3'N gives 25.05. Only the exact strings "W" and "S"
     * negate; any other direction counts as east or north. Altitude is passed as 0.
     */
    void Set_m_Data(int longitude_Degree,
    			int longitude_Minute,
    			String longitude_Dir,
    			
    			int latitude_Degree, 
    	        int latitude_Minute,
    	        String latitude_Dir,
    	        int Timezone_Minute)
    {
    	this.longitude_Degree = longitude_Degree;
    	this.longitude_Minute = longitude_Minute;
    	this.longitude_Dir = longitude_Dir;
    	
    	this.latitude_Degree = latitude_Degree; 
    	this.latitude_Minute = latitude_Minute;
    	this.latitude_Dir = latitude_Dir;
    	
    	this.Timezone_Minute = Timezone_Minute;
        
        double longitude = this.longitude_Degree + this.longitude_Minute/60d ;
	    if ( this.longitude_Dir.equals("W") )
	    	   longitude = (-1)*longitude;
	    
	    double latitude = this.latitude_Degree + this.latitude_Minute/60d ;
	    if ( this.latitude_Dir.equals("S") )
	    	 latitude = (-1)*latitude;
	    
	    sw.swe_set_topo(longitude, latitude, 0);
    }
    
    /**
     * Does the same conversion as Set_m_Data, but stores an hour-based offset for __Get_Solar and
     * leaves Timezone_Minute unchanged.
     */
    void __Set_Data(int longitude_Degree,
			int longitude_Minute,
			String longitude_Dir,
			
			int latitude_Degree, 
	        int latitude_Minute,
	        String latitude_Dir,
	        int timezone)
	{
    
        this.longitude_Degree = longitude_Degree;
        this.longitude_Minute = longitude_Minute;
        this.longitude_Dir = longitude_Dir;
        
        this.latitude_Degree = latitude_Degree; 
        this.latitude_Minute = latitude_Minute;
        this.latitude_Dir = latitude_Dir;
        
        this.timezone = timezone;
        
        double longitude = this.longitude_Degree + this.longitude_Minute/60d ;
        if ( this.longitude_Dir.equals("W") )
        	   longitude = (-1)*longitude;
        
        double latitude = this.latitude_Degree + this.latitude_Minute/60d ;
        if ( this.latitude_Dir.equals("S") )
             latitude = (-1)*latitude;
    
        sw.swe_set_topo(longitude, latitude, 0);
	}
    /**
     * Returns decimal hours, ignoring milliseconds: 11:01:01 gives 11 + 1/60 + 1/3600 ≈ 11.0169.
     */
    double GetHours(Calendar c) { 
    	      
    	 double Dhour = c.get( Calendar.HOUR_OF_DAY);
    	 double  Dminute = (double)(c.get( Calendar.MINUTE) )/(double)60;
    	 double  Dsecond = (double)(c.get( Calendar.SECOND) )/(double)3600;
    	  
          return (Dhour+Dminute+Dsecond);
    }
    
    int Get_m_Solar(Calendar c){
    	
            int FLAG = SweConst.SEFLG_MOSEPH + SweConst.SEFLG_SPEED;
            // Copying the fields into a GMT calendar makes the later add() shift the wall-clock
            // time by exactly the offset, with no daylight-saving adjustment from the default
            // zone.
            Calendar Local_c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            Local_c.set(c.get(Calendar.YEAR), 
            		    c.get(Calendar.MONTH), 
            		    c.get( Calendar.DAY_OF_MONTH),
            		    c.get( Calendar.HOUR_OF_DAY),
            		    c.get( Calendar.MINUTE),
            		    c.get( Calendar.SECOND));
            
            // Subtracting minutes lets the date roll back across midnight: 03:00 on 17 January
            // with 480 minutes becomes 19:00 UT on 16 January.
            Local_c.add(  Calendar.MINUTE , -Timezone_Minute);
            
    	    sd = new SweDate( Local_c.get(Calendar.YEAR),
    		                  Local_c.get(Calendar.MONTH)+1,
    		                  Local_c.get(Calendar.DAY_OF_MONTH),
    				          GetHours( Local_c)
    	                    );
    	    	
    	    double julDay = sd.getJulDay();
            // swe_calc expects ephemeris time, so ΔT for that Julian day is added to the UT Julian
            // day.
            double tjd_et = julDay + sd.getDeltaT(julDay);
             
    	    // SEFLG_MOSEPH selects the built-in Moshier ephemeris, which needs no data files;
    	    // SEFLG_SPEED also fills the speed entries of res.
    	    sw.swe_calc(tjd_et, SweConst.SE_SUN, FLAG, res, sbErr);
            
    	    if (sbErr.length() > 0) {
            	}
    	    
    	   // Scales and truncates toward zero: 296.876° becomes 29687.
    	   return  (int)( (res[0])*100 );   	    
    }
    
    /**
     * Follows the same steps as Get_m_Solar, but shifts by whole hours from timezone, so an offset
     * such as 5.5 hours cannot be expressed here.
     */
    int __Get_Solar(Calendar c){
	
	   int FLAG = SweConst.SEFLG_MOSEPH + SweConst.SEFLG_SPEED;
	  
        Calendar Local_c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        Local_c.set(c.get(Calendar.YEAR), 
        		    c.get(Calendar.MONTH), 
        		    c.get( Calendar.DAY_OF_MONTH),
        		    c.get( Calendar.HOUR_OF_DAY),
        		    c.get( Calendar.MINUTE),
        		    c.get( Calendar.SECOND));
        
        Local_c.add(  Calendar.HOUR_OF_DAY , -timezone);
        
        sd = new SweDate( Local_c.get(Calendar.YEAR),
        		         Local_c.get(Calendar.MONTH)+1,
        		         Local_c.get(Calendar.DAY_OF_MONTH),
                         GetHours( Local_c) );
		

	    double julDay = sd.getJulDay();
	    double tjd_et = julDay + sd.getDeltaT(julDay);
	     
	    sw.swe_calc(tjd_et, SweConst.SE_SUN, FLAG, res, sbErr);
	    
	    if (sbErr.length() > 0) {
			}
	   return (int)( (res[0])*100 );   	    
    }
    
    /**
     * Prints the scaled longitude for 2010-01-17 11:01:01 in a default-zone calendar, using the
     * stored 480-minute offset, which gives 03:01:01 UT.
     */
    public void mini_main() {
    	
    	  Calendar test_calendar= Calendar.getInstance();
            
      	     Set_Time(test_calendar,2010,1,17,11,1,1);
      	     System.out.println( Get_m_Solar(test_calendar));  
      }
      
      
      public static void main(String[] args) {
              
    	  SunLoc temp = new SunLoc();
    	  temp.mini_main();
          
      }
    
}
