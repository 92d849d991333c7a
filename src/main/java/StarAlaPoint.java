/*
 * Computes 19 derived chart points and lists each with its sign, degree and minute. Each point is
 * the first or tenth house cusp plus one longitude minus another, and for most points a day birth
 * and a night birth swap those two terms. Copy_Data pulls star longitudes, cusps and house mode
 * from a StarControl. AlaPoint_Calc then reads the date from that StarControl, asks a StarSunRise
 * whether the moment is by day, and fills Point, and Display_Screen formats Point into the list.
 * StCtrl and SunRise_Cal must therefore be set, and data loaded, before calculating. All
 * longitudes are hundredths of a degree, wrapped by the helper arithmetic.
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

public class StarAlaPoint extends JComponent
{
  public int Text_Mode = 0 ; // display 0 --> zodiac sign names, 1 --> earthly branch names
  
  public Star_House_Location[] Star = new  Star_House_Location[10] ;
  public Star_House_Location[] House = new Star_House_Location[12] ;
  /**
   * Twenty-eight slots, of which AlaPoint_Calc fills and Display_Screen shows the first 19, in the
   * order of AlaPoint_String.
   */
  public Star_House_Location[] Point = new Star_House_Location[28] ;
  final int sun = 0 ;
  final int moon = 1 ;
  final int mercury = 2 ;
  final int venus = 3 ;
  final int mars = 4 ;  
  final int jupiter = 5 ;
  final int saturn = 6 ;

   String[]  signTypes = { "子", "丑", "寅", "卯", "辰", "巳",
                                                     "午", "未", "申", "酉", "戌", "亥"} ;
   String[]  graphTypes = {"水瓶", "魔羯", "射手", "天蠍", "天秤", "處女",
                                                      "獅子", "巨蟹", "雙子", "金牛", "牡羊", "雙魚"} ;

   /**
    * Index of the star ruling each sign index returned by convert_sign; find_Ruler uses it to pick
    * an entry of Star.
    */
   int[] signRuler = {6, 6, 5, 4, 3, 2, 0, 1, 2, 3, 4, 5} ;
   
    int Time_Layer_x = 0 ;
    int Time_Layer_y = 0 ;  

    
    int FontSize = 15 ;
    
    public int Val_cb_SexType = 0  ;
     JList Display_List ;
     JScrollPane listScroller ;
     DefaultListModel listModel  ;
    public int Unit_Test_Mode = 0 ;
     StarControl StCtrl ;
     public int House_Mode = 0 ;
   void Copy_Data()
   {
       if( StCtrl == null )
       {
           System.out.println("{StarAlaPoint}StCtrl 為 null{StarAlaPoint}") ;
           return ;
       }
        
       for(int i = 0 ; i < 10 ;  i++)
       {
            Star[i].longitude = StCtrl.Star[i].longitude ;
            Star[i].is_reverse = StCtrl.Star[i].is_reverse ;
       }
       for(int i = 1 ; i <= 12 ;  i++)
            House[i-1].longitude = StCtrl.House[i-1].longitude ;

       House_Mode = StCtrl.House_Mode;
       // In house mode 2, the first and tenth cusps are replaced by StarControl's whole-sign
       // values, so every point built from House[0] or House[9] uses them.
       if(  House_Mode == 2 )
       {
           House[0].longitude =  StCtrl.Whole_Sign_ASC;
           House[9].longitude =  StCtrl.Whole_Sign_MC ;
       }
       
   }           
       
       // longitudes are in hundredths of a degree
       public int Add_Round360(int longitude_del, int sub_degree)
        {
           // Inputs are taken to lie in 0 to 35999, so the sum stays below 72000 and one modulo
           // wraps it. Example: 35000 + 2000 = 37000 becomes 1000.
           return( (longitude_del + sub_degree) % 36000 ) ;
        }
       
       public int Sub_Round360(int longitude_del, int sub_degree)
        {
            // Adds a full circle whenever the plain difference would not be positive. Example:
            // 1000 - 2000 gives 35000, while 5000 - 2000 gives 3000.
            if( longitude_del > sub_degree )
             return( longitude_del - sub_degree ) ;
            else
             return( longitude_del - sub_degree + 36000 ) ;
        }
       
       /**
        * Returns the shorter arc between two longitudes, from 0 to 18000. Example: 1000 and 35000
        * differ by 34000, which folds to 2000.
        */
       public int Abs_Distance(int longitude_1, int longitude_2)
        {
           
           int tmp_distance ;
           
           if( longitude_1 > longitude_2 )
                 tmp_distance = longitude_1  - longitude_2 ;
           else
                 tmp_distance = longitude_2 - longitude_1;
          if( tmp_distance > 18000 )
            tmp_distance = 36000 - tmp_distance  ;
           return( tmp_distance  ) ;
           
        }
       
       /**
        * Returns 5 when test_point lies on the shorter arc between the two cusps, shown by both of
        * its distances being no larger than the span; otherwise returns -5. A point exactly on the
        * second cusp is refused, so it falls into the next house, while one on the first cusp is
        * accepted. Because Abs_Distance always takes the shorter arc, a house wider than 180
        * degrees is judged on the other side. Example: cusps 0 and 3000 with point 1500 give 3000,
        * 1500, 1500, so 5; point 4000 gives 4000 > 3000, so -5.
        */
       public int between_house(int house_star00, int house_star01, int test_point)
        {          
           int house_span ;
           int between00 ;
           int between01 ;
           
           if( test_point == house_star01 )
                 return( -5 ) ;
           
           house_span = Abs_Distance( house_star00, house_star01 ) ;

           between00 = Abs_Distance( house_star00, test_point ) ;
           between01 = Abs_Distance( house_star01, test_point ) ;
           
           if( between00 <= house_span && between01 <= house_span )
                 return( 5 ) ;
           else
                 return( -5 ) ;
           
        }
       
       /**
        * Tests house i between cusp i and cusp i+1, wrapping the twelfth cusp to the first.
        * Returns the first 0-based index that accepts the point, or -5 if none does. Example with
        * the Unit_Test cusps: 19500 lies between 18000 and 21000, giving 6.
        */
       public int get_house_from_star(int test_point)
        {
           int tmp_htest ;
           
           for(int i = 0 ; i < 12 ; i++)
           {
                    tmp_htest = between_house(House[i].longitude, 
                                                              House[(i+1) % 12].longitude,
                                                              test_point ) ;
                    
                    if( tmp_htest > 0 )
                        return( i ) ;
           }
            return( -5 ) ;
        }    

       /**
        * Indices 0 to 5 give -5 and indices 6 to 11 give 5; a sun found in no house (-5) also
        * yields -5. With the Unit_Test data the sun falls in index 6, so the result is 5.
        * AlaPoint_Calc decides day or night through SunRise_Cal instead.
        */
       public int check_day_time()
        {
            int house_index = get_house_from_star(Star[sun].longitude) ;
           int day_time ;
           
           if( house_index < 6 )
               day_time = -5 ;
           else
               day_time = 5 ;
           
             return( day_time ) ;
        } 
       
        /**
         * Turns the cusp into whole degrees, then into a sign index, then into the ruling star's
         * index. Example: Unit_Test's House[1] at 3000 is 30 degrees, sign (22 - 1) % 12 = 9, and
         * signRuler[9] = 3, the venus slot. House[0] at 0 gives sign 10 and ruler 4, the mars
         * slot.
         */
        public int find_Ruler(int house_index)
        {
              int house_degree ;
              int house_sign ;
              int ruler_index ;
              
             house_degree = House[house_index].longitude / 100 ;
             house_sign =  convert_sign( house_degree ) ;
             ruler_index = signRuler[house_sign] ;
            
            return( ruler_index ) ;
             
        }


  StarSunRise  SunRise_Cal ;
  public Date_Panel   datepanel  ;
  /**
   * Calendar months count from 0, so the 1-based month is reduced by one.
   */
  void Set_Time(Calendar cal, int year, int  month, int date, int hour, int minute, int second)
       {
            cal.set( year, month-1, date, hour, minute, second);
       }    
   
   /**
    * Names in the same order as Point indices 0 to 18; Display_Screen pairs them by index.
    */
   public   String[] AlaPoint_String = {"Fortune", "Spirit", "Exaltation", "Basis",
       "Substance", "Marriage", "Children", "Father", "Mother",
       "Eros", "Victory", "Courage", "Necessity", "Nemesis",
       "Work", "Death", "Brothers", "Imprisonment", "Kingship"} ;
   
  
  /**
   * Needs StCtrl, StCtrl.datepanel and SunRise_Cal set, and the star and house longitudes already
   * loaded.
   */
  public void AlaPoint_Calc()
  {
      
      int day_time;
      
      Calendar natal_time = Calendar.getInstance();
      
      // Takes the date panel from StarControl, replacing this object's own datepanel reference.
      datepanel = StCtrl.datepanel ;
       Set_Time(natal_time, datepanel.year, datepanel.month, 
           datepanel.date,
           datepanel.hour,
                                         datepanel.minute, datepanel.sec) ;
        
        // Day or night comes from the sunrise calculator for the panel's moment, not from
        // check_day_time on the copied sun.
        if( SunRise_Cal.check_day_time(natal_time) > 0 )
        {
             System.out.println("白天");
             day_time = 5 ;
        }
        else
        {
            System.out.println("晚上");
             day_time = -5 ;
        }
       
       // Each point is built as base + X - Y: Add_Round360 wraps the sum, then Sub_Round360 wraps
       // the difference. Example with Unit_Test data (first cusp 0, moon 0, sun 19500): by day, 0
       // + 0 - 19500 gives 16500; by night, 0 + 19500 - 0 gives 19500.
       if( day_time > 0 ) // day: Asc + Moon - Sun
            Point[0].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[moon].longitude), Star[sun].longitude) ;
        else // night: Asc + Sun - Moon
            Point[0].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[sun].longitude), Star[moon].longitude) ;
       
       if( day_time > 0 ) 
            Point[1].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[sun].longitude), Star[moon].longitude) ;
        else 
            Point[1].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[moon].longitude), Star[sun].longitude) ;
       
       // Uses the fixed values 1900 by day and 3300 by night in place of a star longitude.
       if( day_time > 0 ) 
            Point[2].longitude = Sub_Round360(Add_Round360(House[0].longitude, 1900 ), Star[sun].longitude) ;
        else 
            Point[2].longitude = Sub_Round360(Add_Round360(House[0].longitude, 3300 ), Star[moon].longitude) ;
       

      // Reads Point[0] and Point[1], so those two must be computed before this step; Point[9] to
      // Point[13] likewise reuse one of them.
      if( day_time > 0 ) 
            Point[3].longitude = Sub_Round360(Add_Round360(House[0].longitude, Point[0].longitude ), Point[1].longitude) ;
        else 
            Point[3].longitude = Sub_Round360(Add_Round360(House[0].longitude, Point[1].longitude ), Point[0].longitude) ;
      
      // Subtracts the star ruling the second cusp's sign, found through find_Ruler(1). This
      // formula and the next are the same by day and by night.
      Point[4].longitude = Sub_Round360(Add_Round360(House[0].longitude, House[1].longitude ), Star[find_Ruler(1)].longitude) ;
      
      Point[5].longitude = Sub_Round360(Add_Round360(House[0].longitude, House[6].longitude ), Star[venus].longitude) ;

     if( day_time > 0 ) 
            Point[6].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[saturn].longitude), Star[jupiter].longitude) ;
        else   // 晚上
            Point[6].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[jupiter].longitude), Star[saturn].longitude) ;
        
       if( day_time > 0 ) 
            Point[7].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[saturn].longitude), Star[sun].longitude) ;
        else   // 晚上
           Point[7].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[sun].longitude), Star[saturn].longitude) ; 
           
      
      if( day_time > 0 ) 
            Point[8].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[moon].longitude), Star[venus].longitude) ;
        else // 晚上
           Point[8].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[venus].longitude), Star[moon].longitude) ;
     
      if( day_time > 0 ) 
            Point[9].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[venus].longitude), Point[1].longitude) ;
        else // 晚上
           Point[9].longitude = Sub_Round360(Add_Round360(House[0].longitude, Point[1].longitude), Star[venus].longitude) ; 
         
      if( day_time > 0 ) 
            Point[10].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[jupiter].longitude), Point[1].longitude) ;
        else // 晚上
           Point[10].longitude = Sub_Round360(Add_Round360(House[0].longitude, Point[1].longitude), Star[jupiter].longitude) ;   
           
      if( day_time > 0 ) 
            Point[11].longitude = Sub_Round360(Add_Round360(House[0].longitude, Point[0].longitude), Star[mars].longitude) ;
        else // 晚上
            Point[11].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[mars].longitude), Point[0].longitude) ;   

      if( day_time > 0 ) 
            Point[12].longitude = Sub_Round360(Add_Round360(House[0].longitude, Point[0].longitude), Star[mercury].longitude) ;
        else // 晚上
            Point[12].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[mercury].longitude), Point[0].longitude) ; 
           
      if( day_time > 0 ) 
            Point[13].longitude = Sub_Round360(Add_Round360(House[0].longitude, Point[0].longitude), Star[saturn].longitude) ;
        else // 晚上
            Point[13].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[saturn].longitude), Point[0].longitude) ;

      if( day_time > 0 ) 
            Point[14].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[jupiter].longitude), Star[sun].longitude) ;
        else // 晚上
            Point[14].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[sun].longitude), Star[jupiter].longitude) ;
      
      // Points 15 and 16 also keep one formula for day and night; point 15 uses the eighth cusp,
      // House[7].
      Point[15].longitude = Sub_Round360(Add_Round360(House[0].longitude, House[7].longitude ), Star[moon].longitude) ;
      
      Point[16].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[jupiter].longitude ), Star[saturn].longitude) ;

     if( day_time > 0 ) 
            Point[17].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[mars].longitude), Star[saturn].longitude) ;
        else // 晚上
           Point[17].longitude = Sub_Round360(Add_Round360(House[0].longitude, Star[saturn].longitude), Star[mars].longitude) ;
 
     // Built on the tenth cusp, House[9], instead of the first.
     if( day_time > 0 ) 
            Point[18].longitude = Sub_Round360(Add_Round360(House[9].longitude, Star[moon].longitude), Star[sun].longitude) ;
        else // 晚上
            Point[18].longitude = Sub_Round360(Add_Round360(House[9].longitude, Star[sun].longitude), Star[moon].longitude) ;
  }
   
      /**
       * Loads the fixed chart, prints the ruler index for each of the 12 cusps, then runs
       * AlaPoint_Calc. That call needs StCtrl and SunRise_Cal already set, as main arranges.
       */
      public void Unit_Test()
      {
        Star[sun].longitude = 19500 ; Star[moon].longitude = 0; Star[mercury].longitude = 0;              
        Star[venus].longitude = 0; Star[mars].longitude =  0;  Star[jupiter].longitude = 0;  Star[saturn].longitude = 0;
              
         // House
       House[0].longitude = 0; House[1].longitude = 3000; House[2].longitude = 6000; House[3].longitude =  9000 ;              
       House[4].longitude = 12000 ; House[5].longitude = 15000;  House[6].longitude = 18000 ;
       House[7].longitude = 21000 ;        House[8].longitude = 24000 ;
       House[9].longitude = 27000 ;        House[10].longitude = 30000 ;
       House[11].longitude = 33000 ;
       
      System.out.println( find_Ruler(0) );
       System.out.println(find_Ruler(1) );
       System.out.println(find_Ruler(2) );
       System.out.println(find_Ruler(3) );
       System.out.println(find_Ruler(4) );
       System.out.println(find_Ruler(5) );
       System.out.println(find_Ruler(6) );
       System.out.println(find_Ruler(7) );
       System.out.println(find_Ruler(8) );
       System.out.println(find_Ruler(9) );
       System.out.println(find_Ruler(10) );
       System.out.println(find_Ruler(11) );
      
       AlaPoint_Calc() ;
        
      }
      
      /**
       * Zeroes Point[0] to Point[17]; later entries keep their values.
       */
      public void Unit_Clear()
      {
        for( int i = 0 ; i < 18; i++)
           {
                 Point[i].longitude = 0 ;
           }

      }
      
    /**
     * All Star, House and Point slots are created before Unit_Clear writes into Point.
     */
    StarAlaPoint()
    {
       Font  font_courier = new Font("Courier", Font.PLAIN,FontSize);  
          
              for( int i = 0 ; i < 10 ; i++ )
            Star[i] = new Star_House_Location();
        for( int i = 0 ; i < 12 ; i++ )
            House[i] = new Star_House_Location();
        for( int i = 0 ; i < 28 ; i++ )
            Point[i] = new Star_House_Location();
        
        Unit_Clear();
        
        listModel = new DefaultListModel<String>();
         Display_List = new JList<String>( listModel );
         Display_List.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
         Display_List.setLayoutOrientation(JList.VERTICAL);
         Display_List.setFont(font_courier);
         Display_List.setForeground(Color.black);

         listScroller = new JScrollPane(Display_List);
         listScroller.setAlignmentX(LEFT_ALIGNMENT);
         listScroller.setBounds( Time_Layer_x, Time_Layer_y, 290, 275 );
         listScroller.setForeground(Color.black); 
         add( listScroller );                 

         listModel.removeAllElements(); 
    }

        // sign index of a longitude given in degrees
        public int convert_sign(int longitude)
        {
           int signs = (22 - (longitude / 30)) % 12;

           return( signs ) ;
        }
        
   /**
    * Rebuilds the list with one line per point. Text_Mode 1 names the sign from signTypes followed
    * by 宮; any other value uses graphTypes followed by 座. Degrees within the sign are (longitude /
    * 100) % 30, and minutes are the hundredths scaled by 60 / 100 and truncated. Example: 12345 is
    * 123 degrees, sign (22 - 4) % 12 = 6 (獅子), 3度 and 45 * 60 / 100 = 27分.
    */
   public void Display_Screen()
   {
      
      listModel.removeAllElements(); 
        for( int i = 0 ; i < 19 ; i++ )
       {
            if( Text_Mode == 1 )
              listModel.addElement( AlaPoint_String[i] + "：" + signTypes[convert_sign(Point[i].longitude / 100)] + "宮" + 
              "" + ((Point[i].longitude / 100)%30 ) +"度" + (( (Point[i].longitude %100) * 60 ) / 100 ) + "分");
            else
              listModel.addElement( AlaPoint_String[i] + "：" + graphTypes[convert_sign(Point[i].longitude / 100)] + "座"  + 
            "" + ((Point[i].longitude / 100)%30 ) +"度" + (( (Point[i].longitude %100) * 60 ) / 100 ) + "分");

       }
      
   }
        
   /**
    * Supplies a new StarControl with a new Date_Panel, plus a StarSunRise, so that Unit_Test can
    * run AlaPoint_Calc without a null StCtrl or SunRise_Cal.
    */
   public static void main(String []argv)
        {
           JFrame frame=new JFrame("阿拉伯點") ;
           StarAlaPoint StarAlaPoint_test = new StarAlaPoint();
           StarAlaPoint_test.Unit_Test_Mode = 1 ;
           StarAlaPoint_test.StCtrl = new StarControl() ;
           StarAlaPoint_test.StCtrl.datepanel = new Date_Panel() ;
           StarAlaPoint_test.SunRise_Cal = new StarSunRise() ;
           frame.getContentPane().add(StarAlaPoint_test) ;
           StarAlaPoint_test.Unit_Test();
         
           frame.getContentPane().setBackground(Color.WHITE);
           frame.setLocation(100,100);
           frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
           frame.pack();
           frame.setSize(1000, 550);
           frame.setVisible(true);
        }
 
}
