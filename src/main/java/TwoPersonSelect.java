/*
 * Shows a modal dialog in which the user loads two date files and picks which person goes on the
 * outer circle of a combined chart. Each select button calls StarFileOp.file_open, keeps its Data
 * text in FileContent_01 or FileContent_02, and shows the file name beside it; the combo box
 * copies its index into SelectOut_Number. After the dialog hides, the caller checks
 * Dialog_Exit_State and then calls Get_Outer_Data or Get_Inner_Data. Each of these parses the
 * chosen text into the same date, location and time-zone fields, so the caller must read those
 * fields after each call before making the next.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class TwoPersonSelect extends JDialog  implements ActionListener
{
	public final int Map_Type = 1;
	
	   int Time_Layer_x = 10;
	   int Time_Layer_y = 10;
	   
	       
	   JLabel lb_Person01;
	   JLabel lb_Person02;
	   
	   JLabel lb_File01;
	   JLabel lb_File02;
	   
	   
	   JLabel lb_SelectOut;
	   JComboBox cbSelectOut;
	   /**
	    * 0 puts the first person's file on the outer circle and 1 puts the second person's there;
	    * the combo box listener keeps this in step with the selection.
	    */
	   int SelectOut_Number = 0;
	   
	   JButton jb_Person01;
	   JButton jb_Person02;

	   
	   JButton jb_Set;
	   JButton jb_Cancel;
	   JButton jb_Start;
	   JButton jb_Clear;
	   
	  
	  int FontSize = 15;
	  
	  /**
	   * Starts at 0 and becomes 5 after 確定 or -5 after 取消.
	   */
	  public int Dialog_Exit_State = 0; // 鍵離開方式,確定或取消
	  
	  JList  Display_List;
      JScrollPane listScroller;
      
      DefaultListModel listModel = new DefaultListModel();
     
	  public int Unit_Test_Mode = 0;
	  
	  Border border = LineBorder.createGrayLineBorder();
	  
	  StarFileOp op_for_open;
	  
	  /**
	   * Hold the raw text read for each person; an empty string makes Parse_String fall back to
	   * the current time and default location.
	   */
	  String FileContent_01 = new String("");
	  String FileContent_02 = new String("");
	  
	  /**
	   * Hides the dialog only when this object itself is registered and fires; each button uses
	   * its own listener.
	   */
	  public void  actionPerformed ( ActionEvent e)
	  {
		  setVisible(false);
	  }
	  
      public void Unit_Test() {	 
      }
      
      public void Unit_Clear() {	 
      }
      
     /**
      * Filled by Parse_String and read by the caller after Get_Outer_Data or Get_Inner_Data; they
      * keep these defaults until the first parse.
      */
     int year = 1970;
	 int month = 1;
	 int day = 1;
	 int hour = 0;
	 int minute= 0;
	 int second = 0;
		
     int longitude_Degree = 121;
     int longitude_Minute = 30;
     String longitude_Dir = new String("E");
     
     int latitude_Degree = 25; 
     int latitude_Minute = 3;
     String latitude_Dir = new String("N");
     
     int timezone = 8;  /* timezone is hour-based   */
     int Timezone_Minute = 480; /* timezone is minute-based  */
     
     int Val_cb_SexType = 0;
     String User_Name = new String("命造");
     String Position = new String("台北市");
	
	 int SA_year;
	 int SA_month;
	 int SA_day;
	 
	
	 
	 Swe_Star_House_Calc swt;
	 
	 Calendar cal01;
	 Calendar cal02;
	 Calendar cal03;
	 
	 public int House_Mode = 0;
	 
	  /**
	   * Expects "%"-separated tokens, e.g.
	   * "Date_Time_Location%1980%5%12%8%30%0%121.30%E%25.3%N%8%0%name%place%480": tag, year,
	   * month, day, hour, minute, second, longitude deg.min, direction, latitude deg.min,
	   * direction, hour offset, sex type, user name, position, minute offset.
	   */
	  void Parse_String(String All_String) {
		  Calendar now_calendar= Calendar.getInstance();
		  
		  // Empty input resets every field to the current time and the default location and
		  // returns early, so nothing below runs.
		  if ( All_String.equals("") ) {
			  System.out.println("{TwoPersonSelect}空字串，預設配置{TwoPersonSelect}");
			 
			  year = now_calendar.get(Calendar.YEAR);
		 	  month = now_calendar.get( Calendar.MONTH ) + 1;
		 	  day = now_calendar.get( Calendar.DAY_OF_MONTH);
		 	  hour = now_calendar.get( Calendar.HOUR_OF_DAY );
		 	  minute = now_calendar.get( Calendar.MINUTE );
		 	  second = now_calendar.get( Calendar.SECOND ); 	  
			 	  
			  longitude_Degree = 121;
			  longitude_Minute = 30;
			  longitude_Dir = "E";
			     
			  latitude_Degree = 25; 
			  latitude_Minute = 3;
			  latitude_Dir = "N";
			     
			  timezone = 8;  /* timezone is hour-based   */
			  Timezone_Minute = 480; /* timezone is minute-based  */
			     
			  Val_cb_SexType = 0;
			  User_Name = "命造";
			  Position = "台北市";
			  
			  return;
		  }	  	  
		  
		  System.out.println("{TwoPersonSelect}" +All_String+ "{TwoPersonSelect}" );
		  
		  String string_list[] = All_String.split("%");
		  
		  // If the first token is any other tag, every field keeps its previous value, which may
		  // come from an earlier parse.
		  if ( string_list[0].equals("Date_Time_Location") ) {
			  
			  System.out.println("Data Content correct ");
						  	  
			  	   	  
			  // These six parses sit outside the try, so a missing or non-numeric token throws to
			  // the caller and leaves the fields set before it changed.
			  this.year = Integer.parseInt( string_list[1] );  //年
			  this.month= Integer.parseInt( string_list[2] );   //月
			  this.day=   Integer.parseInt( string_list[3] );    //日
			  
			  this.hour  =   Integer.parseInt( string_list[4] );  
			  this.minute =  Integer.parseInt( string_list[5] );
			  this.second =  Integer.parseInt( string_list[6] );
			  
              try{
            	  
            	   // Splits on a literal dot (the regex is escaped): "121.30" gives degree 121 and
            	   // minute 30, while "25.3" gives minute 3, not 30.
            	   String[] LongStr = string_list[7].split("\\.");
   			       
            	   this.longitude_Degree = Integer.parseInt( LongStr[0] );  
    			   this.longitude_Minute = Integer.parseInt( LongStr[1] );
    			   this.longitude_Dir = string_list[8];
    			       
    			   String[] LatStr  = string_list[9].split("\\.");
    			       
    			   this.latitude_Degree = Integer.parseInt( LatStr[0]  );   
    			   this.latitude_Minute = Integer.parseInt( LatStr[1]  );
    			   this.latitude_Dir = string_list[10];
    			   // Token 11 (hours) and token 15 (minutes) are read independently and are not
    			   // checked against each other.
    			   this.timezone = Integer.parseInt( string_list[11] );
    			   this.Val_cb_SexType = Integer.parseInt( string_list[12] );
    			   this.User_Name = string_list[13];
    			   this.Position = string_list[14];
    			   this.Timezone_Minute= Integer.parseInt( string_list[15] );
              } catch (Exception e )
              {
            	   // A failure here is only logged; fields assigned before the failing token keep
            	   // their new values and later fields keep their old ones.
            	   System.out.printf("參數讀取錯誤 \n");
              }
		  }	  
	  }
	
	   /**
	    * Returns the date shifted by value days as yyyy-MM-dd, with month and day zero-padded; the
	    * time part is left out.
	    */
	   public String Cal_Calendar_Diff(Calendar c,int value )
	   {	 
		  String DateTime_String =new String("");
		     
		  // Works in the default time zone; add() rolls the month and year, so 2010-01-30 plus 5
		  // gives "2010-02-04" and a negative value moves back.
		  Calendar Local_c = Calendar.getInstance();
		  
		  Local_c.set(c.get(Calendar.YEAR), 
		          	  c.get(Calendar.MONTH), 
		          	  c.get( Calendar.DAY_OF_MONTH),
		          	  c.get( Calendar.HOUR_OF_DAY ),
		          	  c.get( Calendar.MINUTE ),
		          	  c.get( Calendar.SECOND ) );
		     
		  Local_c.add( Calendar.DAY_OF_MONTH, value);
		     
          int year=Local_c.get(Calendar.YEAR);
          int month=Local_c.get(Calendar.MONTH)+1;
          int day = Local_c.get(Calendar.DAY_OF_MONTH);
          
          DateTime_String = DateTime_String + year + "-";
          
          if (  month < 10 ) {
		            DateTime_String = DateTime_String + "0" + month + "-" ;
		  } else { 
		             DateTime_String = DateTime_String + month + "-" ;
		  }
          
          if (  day < 10 )
          {
		           DateTime_String = DateTime_String + "0" + day;
		  } else  { 
		            DateTime_String = DateTime_String + day ;
		  }    
          
		  return DateTime_String;           
	   }
	   
	   /**
	    * Uses integer division, so the result is truncated: 30 gives 50, 3 gives 5, and 1 gives 1.
	    */
	   int Convert_Minute(int value)
	    {
		      return  ( value*100 )/ 60  ;
	    }
	    
	    /**
	     * Gives the same unpadded "year:month:day:hour:minute:second" text as in SunLoc, with a
	     * 1-based month.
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
	    
	    /**
	     * Copies only the six date and time fields; Dest_cal keeps its own milliseconds and time
	     * zone.
	     */
	    void Set_Time(Calendar Dest_cal,Calendar Source_cal) {      
		   Dest_cal.set(Source_cal.get(Calendar.YEAR), 
				        Source_cal.get(Calendar.MONTH), 
				        Source_cal.get( Calendar.DAY_OF_MONTH),
				        Source_cal.get( Calendar.HOUR_OF_DAY),
				        Source_cal.get( Calendar.MINUTE),
				        Source_cal.get( Calendar.SECOND));
	    }
		    
		public void Clean_Result() {
		   listModel.removeAllElements();
		} 	 
	    
	     /**
	      * Outer person: index 0 parses the first file and any other index parses the second.
	      */
	     void Get_Outer_Data() {
	    	 
	    	 if (SelectOut_Number == 0) {	    		 
	    		 Parse_String(this.FileContent_01 );	    	 
	    	 }
	    	 else {
	    		 Parse_String(this.FileContent_02 );	
	    	 }	    	    	   
	     }
	    
	     /**
	      * Inner person is the opposite of Get_Outer_Data, so the two calls together cover both
	      * files once.
	      */
	     void Get_Inner_Data() {
		    	 
	    	 if (SelectOut_Number == 0) {
	    		 
	    		 Parse_String(this.FileContent_02 );
	    	 }
	    	 else {
	    		 Parse_String(this.FileContent_01 );
	    	 }
	  }
	       
	 /**
	  * Modal, so setVisible(true) blocks the caller until a button hides the dialog. With a
	  * parent, the dialog is placed a quarter of the parent's width to the right, level with its
	  * top.
	  */
	 TwoPersonSelect(final JFrame parent, String title)
		{
			super(parent, title, true);
			if (parent != null)
			{
				Dimension parentSize = parent.getSize(); 
				Point p = parent.getLocation(); 
				setLocation(p.x + parentSize.width / 4, p.y);
			}
			
				// Fixed 400×310 size with a null layout, so every component below is placed by
				// absolute bounds relative to Time_Layer_x/y.
				setSize(400, Time_Layer_y+300 );
			    setResizable(false);
			    setLayout(null); 
			    
	    	    op_for_open = new StarFileOp();

		    	   
		    	    /* 雙人合盤細項 */
		    	   lb_Person01 = new JLabel("第一人日期檔");
			       lb_Person01.setBounds(Time_Layer_x, Time_Layer_y+150,100, 25);
			       add(lb_Person01);
			       
			       lb_Person02 = new JLabel("第二人日期檔");
			       lb_Person02.setBounds(Time_Layer_x, Time_Layer_y+180,100, 25);
			       add(lb_Person02);
			       
			       lb_File01 = new JLabel("");
			       lb_File01.setBounds(Time_Layer_x+90, Time_Layer_y+150,200, 25);
			       add(lb_File01);
			       lb_File01.setOpaque(true);
			       lb_File01.setBackground(Color.white);
			       lb_File01.setBorder(border);
			       
			       
			       lb_File02 = new JLabel("");
			       lb_File02.setBounds(Time_Layer_x+90, Time_Layer_y+180,200, 25);
			       add(lb_File02);
			       lb_File02.setOpaque(true);
			       lb_File02.setBackground(Color.white);
			       lb_File02.setBorder(border);
			       
			       lb_SelectOut = new JLabel("配置選擇");
			       lb_SelectOut.setBounds(Time_Layer_x, Time_Layer_y +60 + 5,100, 25);
			       add(lb_SelectOut);
			       
			       cbSelectOut = new JComboBox();
			       
			       cbSelectOut.addItem("第一人在外圈");
			       cbSelectOut.addItem("第二人在外圈");
			       
			      	       
			       cbSelectOut.setSelectedIndex(0);
			       cbSelectOut.setBounds(Time_Layer_x+90, Time_Layer_y +60 + 5,200, 25);
			       add(cbSelectOut);
		    	    
			       cbSelectOut.addItemListener(
		    			new ItemListener()
		    					{
		    						// Runs for both the deselected and the selected item; reading
		    						// getSelectedIndex gives the new selection either time.
		    						public void itemStateChanged(ItemEvent e)
		    						{			    							
		    			               SelectOut_Number =cbSelectOut.getSelectedIndex();
		    			               System.out.println("{TwoPersonSelect}"+
		    			            		   SelectOut_Number+"{TwoPersonSelect}");
		    						}
		    					}
		    		);
		    	    
		    	    jb_Person01 = new JButton("選取第一人日期檔");
		    	    jb_Person01.setBounds(90+5, Time_Layer_y+0,205, 25);
		    	    jb_Person01.addActionListener(
			         		 new ActionListener() {
				 				public void actionPerformed(ActionEvent arg0) {	
				 				
				 				// The file text and name are read from StarFileOp's Data and
				 				// Star_Open_FileName fields after file_open returns.
				 				op_for_open.file_open(); 
				 				
				 				FileContent_01 = op_for_open.Data;
				 				
				 				System.out.println("{TwoPersonSelect}"+
				 						FileContent_01+"{TwoPersonSelect}");
				 				lb_File01.setText( op_for_open.Star_Open_FileName );			           
				 		       }
				 	        }
				     ); 
		    	    this.add(jb_Person01);
		    	    
		    	    jb_Person02 = new JButton("選取第二人日期檔");
		    	    jb_Person02.setBounds(90+5, Time_Layer_y+30,205, 25);
		    	    jb_Person02.addActionListener(
			         		 new ActionListener() {
				 				public void actionPerformed(ActionEvent arg0) {	
				 				
				 				op_for_open.file_open(); 
				 				
				 				FileContent_02 = op_for_open.Data;
				 				
				 				System.out.println("{TwoPersonSelect}"+
					 						FileContent_02+"{TwoPersonSelect}");
				 				lb_File02.setText( op_for_open.Star_Open_FileName );			           
				 		       }
				 	        }
				     ); 
		    	    this.add(jb_Person02);
		    	   
		    	    jb_Clear = new JButton("清空欄位");
		    	    jb_Clear.setBounds(90+5, Time_Layer_y+210,205, 25);
		    	    jb_Clear.addActionListener(
			         		 new ActionListener() {
				 				public void actionPerformed(ActionEvent arg0) {	
				 				
				 				// After clearing, either Get_*_Data call takes the empty-string
				 				// path in Parse_String and yields the current time with the
				 				// default location.
				 				FileContent_01 = "";
				 				FileContent_02 = "";
					 			
					 			lb_File01.setText( "" );
					 			lb_File02.setText( "" );
				 				
				 		       }
				 	        }
				     ); 
		    	    this.add(jb_Clear);
		    	    
		    	    
			       jb_Set = new JButton("確定");
			       jb_Set.setBounds(90+5,Time_Layer_y+240, 100, 25);
			       jb_Set.addActionListener(
		            		new ActionListener() {
		         				public void actionPerformed(ActionEvent arg0) {
		         					
		         					// The file contents are kept, so the caller can parse them
		         					// after the dialog hides.
		         					Dialog_Exit_State = 5;
		         					
		         					System.out.println("{TwoPersonSelect}"+
		         							FileContent_01+"{TwoPersonSelect}");
		         					
		         					System.out.println("{TwoPersonSelect}"+
		         							FileContent_02+"{TwoPersonSelect}");
		         					
		         					setVisible(false);
		           		       }
		            	    }
		            );
			       this.add(jb_Set);
			       
		    	    jb_Cancel = new JButton("取消");
			        jb_Cancel.setBounds(90+5+105,Time_Layer_y+240, 100, 25);
		            jb_Cancel.addActionListener(
	            		new ActionListener() {
	         				public void actionPerformed(ActionEvent arg0) {
	         					// Only the exit state changes; loaded contents stay in their
	         					// fields.
	         					Dialog_Exit_State = -5;
	         					setVisible(false);
	           		       }
	            	    }
	             );
		            
		            this.add(jb_Cancel);
		        Unit_Clear();
		}
	     
		/**
		 * Starts a standalone run: shows a parent frame, opens the dialog in test mode, and calls
		 * Unit_Test only after the modal dialog has been hidden.
		 */
		public static void main(String args[])
		{  
			JFrame parentFrame = new JFrame("雙人合盤");
			parentFrame.getContentPane().setBackground(Color.WHITE);
			parentFrame.setLocation(100, 100);
			parentFrame.setDefaultCloseOperation(
			JFrame.EXIT_ON_CLOSE); 
			parentFrame.pack(); 
			parentFrame.setSize(1000, 550);
			parentFrame.setVisible(true);
	
			TwoPersonSelect dialog = new TwoPersonSelect(parentFrame, "雙人合盤");
			dialog.Unit_Test_Mode = 1;
			dialog.setVisible(true);	
		    dialog.Unit_Test();
		} 
}
