/*
 * Keeps a copy of star and house longitudes pulled from a StarControl, either natal or progressed,
 * and shifts a table of 28 fixed-star degrees forward by a yearly rate counted from 1997. Callers
 * must assign StCtrl and datepanel first. The copy methods read StCtrl's arrays, and
 * Calculate_Star28Loc reads datepanel's year and month plus Star[sun], so the sun must be copied
 * in before the shift is computed. Star and house longitudes are hundredths of a degree, while the
 * fixed-star tables are in plain degrees. The component shows a scrollable list, which
 * Display_Screen empties.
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

// 28 fix stars
public class Star28Loc extends JComponent
{
  public int Text_Mode = 0 ; // display 0 --> zodiac sign names, 1 --> earthly branch names
  
      
  /**
   * Eighteen slots, so the indices 12 to 15 copied from StarControl exist; the constructor fills
   * every slot before any copy.
   */
  public Star_House_Location[]  Star = new  Star_House_Location[18] ;
  public Star_House_Location[]  House = new Star_House_Location[12] ;
  final int sun = 0 ;
  final int moon = 1 ;
  final int mercury = 2 ;
  final int venus = 3 ;
  final int mars = 4 ;  
  final int jupiter = 5 ;
  final int saturn = 6 ;

  String[] GhiTypes = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"} ;
  String[]  ZhiTypes = { "子", "丑", "寅", "卯", "辰", "巳",
                              "午", "未", "申", "酉", "戌", "亥"} ;  

  String[]  signTypes = { "子", "丑", "寅", "卯", "辰", "巳",
                              "午", "未", "申", "酉", "戌", "亥"} ;
   String[]  graphTypes = {"水瓶", "魔羯", "射手", "天蠍", "天秤", "處女",
                              "獅子", "巨蟹", "雙子", "金牛", "牡羊", "雙魚"} ;
   String[] starTypes = {"日", "月", "水", "金", "火", "木", "土", 
                                    "天", "海", "冥", "升", "頂", "北", "南", "孛", "紫"} ;
   int year_ghi = 0 ;
   int year_zhi = 2 ; // 寅
   
   /**
    * Index of the star ruling each sign index returned by convert_sign, using the sun to saturn
    * constants above (0 to 6).
    */
   int[] signRuler = {6, 6, 5, 4, 3, 2, 0, 1, 2, 3, 4, 5} ;

   int FontSize = 15 ;
    
   public int[] Show_Star_Mode = {1, 1, 1, 1, 1, 1, 1, 0, 0, 0} ; 

    int Time_Layer_x = 0 ;
    int Time_Layer_y = 0 ;
     JList Display_List ;
     JScrollPane listScroller ;
     DefaultListModel listModel  ;
    public int Unit_Test_Mode = 0 ;
    public int House_Mode = 0 ;
    public int Whole_Sign_ASC;
    public int Whole_Sign_MC;
    
    StarControl StCtrl ;
    int Show_House = 0 ;
     Date_Panel   datepanel  ;
     Date_Panel   Progression_datepanel  ;
    Calendar   StCtrl_Calr01 = Calendar.getInstance() ;
    Calendar   StCtrl_Calr02 = Calendar.getInstance() ;
   int Year_Profection_House = 3 ;
   int Month_Profection_House = 5 ;
   
    // seconds from time_start to time_end
    long      Time_Diff(Calendar time_end, Calendar time_start)
  { 
      // Integer division drops leftover milliseconds; a negative result means time_end is earlier
      // than time_start.
      return (time_end.getTime().getTime() - time_start.getTime().getTime()) / 1000;
    
  }
  
   /**
    * Calendar months count from 0, so the panel's 1-based month is reduced by one; the other
    * fields pass through unchanged.
    */
   void Set_Time_Date_Panel(Calendar StCtrl_Calr, Date_Panel    datepanel)
   {
        StCtrl_Calr.set(datepanel.year, datepanel.month-1, datepanel.date, datepanel.hour, datepanel.minute, datepanel.sec);
   }


 
    
    int Star28_Mapping[] = {22, 21, 20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0,
                                                27, 26, 25, 24, 23} ;
    
    /**
     * Base degrees for the 28 stars. Calculate_Star28Loc reads these and writes the shifted values
     * into FixStar28_degree, so the base stays untouched across repeated calls.
     */
    double[] stellar_names = {33.95, 46.92, 59.4, 68.47, 83.67, 84.67, 95.28,
                                             125.73, 130.71, 146.71, 154.7, 173.77, 190.71, 203.52, 214.52, 225.1, 
                                             242.95, 247.8, 256.06, 271.25, 280.2, 304.1, 311.77, 323.44, 333.4, 353.47,
                                             10.22, 22.44} ;

    
    /**
     * Starts equal to stellar_names and holds the shifted degrees after Calculate_Star28Loc.
     */
    double[]  FixStar28_degree =  { 33.95, 46.92, 59.4, 68.47, 83.67, 84.67, 95.28,
                                             125.73, 130.71, 146.71, 154.7, 173.77, 190.71, 203.52, 214.52, 225.1, 
                                             242.95, 247.8, 256.06, 271.25, 280.2, 304.1, 311.77, 323.44, 333.4, 353.47,
                                             10.22, 22.44 } ;
                  
                  /**
                   * Divided by 3600 below to turn seconds of arc into degrees: ten years give
                   * 502.735 / 3600, about 0.1396 degrees.
                   */
                  double Year_Diff = 50.2735 ;
        // shift the 28 fix stars by the yearly precession (arc seconds) since 1997
        void Calculate_Star28Loc()
        { 
              int year_diff = 0 ;
               
               // Only fills StCtrl_Calr01; the year count below is read from datepanel directly,
               // so datepanel must be assigned before this call.
               Set_Time_Date_Panel(StCtrl_Calr01, datepanel) ;
               // Example: a 2007 date gives 10. Dates before 1997 give a negative count and move
               // the stars backward.
               year_diff = datepanel.year - 1997 ;
               
               // in January or February, while the sun is below 315 degrees (立春), count one year less
               if( Star[sun].longitude < 31500 && datepanel.month <= 2 ) 
                      year_diff = year_diff - 1 ;
               
               // Example: a May 2007 date gives year_diff 10, so the first star moves from 33.95
               // to about 34.0896. A February 2007 date with the sun at 30000 drops year_diff to
               // 9.
               for(int i = 0 ; i < 28 ;  i++)
                     FixStar28_degree[i] = stellar_names[i] + year_diff * Year_Diff  / 3600 ;       
        }


  
   void Copy_Progression_Data()
   {
       // Without a StarControl, both copy methods print a notice and return, leaving the previous
       // longitudes in place.
       if( StCtrl == null )
       {
           System.out.println("{Star28Loc}StCtrl 為 null{Star28Loc}") ;
           return ;
       }
        
      // Indices 10, 11, 16 and 17 are not copied, and no house cusps are taken from the
      // progression.
      for(int i = 0 ; i < 10 ;  i++)
       {
            Star[i].longitude = StCtrl.Progression_Star[i].longitude ;
            Star[i].is_reverse = StCtrl.Progression_Star[i].is_reverse ;
       }
      for(int i =  12 ; i <= 15 ; i++)
       {
            Star[i].longitude = StCtrl.Progression_Star[i].longitude ;
            Star[i].is_reverse = StCtrl.Progression_Star[i].is_reverse ;
       }
   }

   void Copy_Natal_Data()
   {
       if( StCtrl == null )
       {
           System.out.println("{Star28Loc}StCtrl 為 null{Star28Loc}") ;
           return ;
       }
        
       for(int i = 0 ; i < 10 ;  i++)
       {
            Star[i].longitude = StCtrl.Star[i].longitude ;
            Star[i].is_reverse = StCtrl.Star[i].is_reverse ;
       }
      
       // i runs 1 to 12, so House[i-1] covers cusps 0 to 11 in order.
       for(int i = 1 ; i <= 12 ;  i++)
            House[i-1].longitude = StCtrl.House[i-1].longitude ;


       House_Mode = StCtrl.House_Mode;
       // The whole-sign ascendant and midheaven are refreshed only in house mode 2; in other modes
       // they keep their earlier values.
       if(  House_Mode == 2 )
       {
            Whole_Sign_ASC =  StCtrl.Whole_Sign_ASC;
            Whole_Sign_MC =  StCtrl.Whole_Sign_MC ;
       }
       
      for(int i =  12 ; i <= 15 ; i++)
       {
            Star[i].longitude = StCtrl.Star[i].longitude ;
            Star[i].is_reverse = StCtrl.Star[i].is_reverse ;
       }
      
   }

    /**
     * Loads a fixed chart: the sun at 195 degrees, the other six planets at 0, and cusps every 30
     * degrees starting from 0.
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
    }
    
      public void Unit_Clear()
      {
        // Only the first ten stars are reset; indices 10 to 17 and the houses keep what they had.
        for( int i = 0 ; i < 10; i++)
           {
                 Star[i].longitude = 0 ;
           }

      }
      
    /**
     * Star and House slots are created first because Unit_Clear writes into Star[0] to Star[9].
     * The list then starts out holding the integers 0 to 19.
     */
    Star28Loc()
    {
       Font  font_courier = new Font("Courier", Font.PLAIN,FontSize);  
       
        for( int i = 0 ; i < 18 ; i++ )
            Star[i] = new Star_House_Location();
        for( int i = 0 ; i < 12 ; i++ )
            House[i] = new Star_House_Location();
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
         for( int i = 0 ; i < 20 ; i++ )
            listModel.addElement(i);       
        
    }

        // sign index of a longitude given in degrees
        public int convert_sign(int longitude)
        {
           // Expects 0 to 359 degrees. The sign number falls as longitude rises: 0 to 29 gives 10,
           // 30 to 59 gives 9, and so on down to 300 to 329 giving 0, while 330 to 359 wraps to
           // 11. Example: 195 gives (22 - 6) % 12 = 4, which indexes 天秤 in graphTypes.
           int signs = (22 - (longitude / 30)) % 12;

           return( signs ) ;
        }

        String[] HouseTypes = {"一", "二", "三", "四", "五", "六", "七",
                                              "八", "九", "十", "十一", "十二"} ;        
      
        
        /**
         * Clears the list and adds nothing back.
         */
        public void Display_Screen()
        {
            
             listModel.removeAllElements(); 
            
        }
        
	public static void main(String []argv)
        {
           JFrame frame=new JFrame("十星") ;
           // The test window hosts a Profection rather than a Star28Loc; it sets that component's
           // test mode and loads its test data before the frame is shown.
           Profection Star28Loc = new Profection();
           Star28Loc.Unit_Test_Mode = 1 ;
           frame.getContentPane().add(Star28Loc) ;
           Star28Loc.Unit_Test();
         
           frame.getContentPane().setBackground(Color.WHITE);
           frame.setLocation(100,100);
           frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
           frame.pack();
           frame.setSize(1000, 550);
           frame.setVisible(true);
        }

    
    
}
