/*
 * Holds the chart state that other components copy from: natal and progressed stars and cusps, the
 * house mode, whole-sign ascendant and midheaven values, and two date panels. The constructor
 * fills every array slot, and TimeOut_Check measures elapsed wall time against StCtrl_Calr01.
 */
import java.util.Calendar;
import java.util.Date;

public class StarControl
{
      
      public int Can_Execute;
       Calendar   StCtrl_Calr01 = Calendar.getInstance() ;
       Calendar   StCtrl_Calr02 = Calendar.getInstance() ;
      public  Date_Panel   datepanel  ;
      public  Date_Panel   Progression_datepanel  ;      
      
  /**
   * Eighteen slots, covering the indices Star28Loc copies (0 to 9 and 12 to 15).
   */
  public Star_House_Location[]  Star = new  Star_House_Location[18]  ;
  public Star_House_Location[] House = new Star_House_Location[12] ;

  public Star_House_Location[]  Progression_Star = new  Star_House_Location[18]  ;
  public Star_House_Location[] Progression_House = new Star_House_Location[12] ;

    public int House_Mode = 0 ;
    public int Whole_Sign_ASC;
    public int Whole_Sign_MC;

    public int Progression_Whole_Sign_ASC;
    public int Progression_Whole_Sign_MC;


   // milliseconds from time_ala to time_bala
   long      Calendar_Diff(Calendar time_ala, Calendar time_bala)
  {
      Date tmp_date0, tmp_date ;

      tmp_date0 = time_bala.getTime();

      tmp_date = time_ala.getTime();


      return( tmp_date0.getTime() - tmp_date.getTime() ) ;
  }
  
  // 5 once more than 5 minutes have passed since StCtrl_Calr01, else -5
  public int TimeOut_Check()
   {
       Calendar tmp_calendar = (Calendar) Calendar.getInstance();
       int time_out = -5 ;
       
       System.out.println("{T}TimeOut_Check{T}");
       // StCtrl_Calr01 is set when the object is built, so unless it is reset the check counts
       // from construction.
       if( Calendar_Diff(StCtrl_Calr01, tmp_calendar) > 300000 )
            time_out =  5 ;
       
       return( time_out ) ;
       
       
   }
    
    StarControl()
    {

        for( int i = 0 ; i < 18 ; i++ )
            Star[i] = new Star_House_Location();
        for( int i = 0 ; i < 12 ; i++ )
            House[i] = new Star_House_Location();


        for( int i = 0 ; i < 18 ; i++ )
            Progression_Star[i] = new Star_House_Location();
        for( int i = 0 ; i < 12 ; i++ )
            Progression_House[i] = new Star_House_Location();


        // Starts at -1.
        Can_Execute = -1 ;
    }


    
}
