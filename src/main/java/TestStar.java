/*
 * Builds the menu bar for the main window of a chart program and switches the shared TestFrame
 * between display modes by toggling panel visibility, sizes and bounds. The constructor checks
 * that four files exist, creates the TestFrame and waits on its init flag. It then wires menu
 * items to handlers for new charts, open and save (through two StarFileOp objects and a
 * '%'-separated record), print, settings, about and the license dialog. Chart state lives in frame
 * fields such as the datepanel values, Map_Type, Val_cb_SexType and User_Name, so each handler
 * writes those fields and then calls frame.Set_Data, datepanel.Set_Data and datepanel_value_change
 * to refresh. License checks combine an MD5/Base64 comparison of the about text with
 * StCtrl.Can_Execute codes and exit the program when one fails.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.security.MessageDigest;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class TestStar {
	/**
	 * Created in the constructor, and every layout and menu method reads or writes its panels and
	 * data fields.
	 */
	TestFrame frame;
	JMenuBar menuBar;
	
	
	/**
	 * Separate file objects for reading and writing: Menu_Open reads op_for_open.Data after
	 * file_open, and Menu_Save fills op_for_save.Data before file_save.
	 */
	StarFileOp op_for_open;
	StarFileOp op_for_save;
	/**
	 * Assigned only in Menu_New, which reads the current time from it.
	 */
	Calendar now_calendar;
	
	/**
	 * These three parts go into the about text that Check_License_Rule hashes and into
	 * frame.Check_Author_Name, so changing any of them affects both checks.
	 */
	String Author_Name01=new String("甲");
	String Author_Name02=new String("乙");
	String Author_Name03=new String("丙");

	
	/**
	 * Starts at 0 and is set to 1 only by Check_License_Rule on a hash mismatch; nothing shown
	 * resets it, and Check_Program_Execute exits while it is above 0.
	 */
	int License_Document_Content_Error=0;
	
	/**
	 * Set to the same object as frame.StCtrl in the constructor; Check_Program_Execute reads its
	 * Can_Execute code.
	 */
	StarControl StCtrl;
	
	
	// 跟單向加密有關的功能
	public String MD5_Base64(String input){
		try{
			MessageDigest md = MessageDigest.getInstance( "MD5" );
			md.update( input.getBytes() );
     		byte b[] = md.digest(); 
     		String base64_b=new String(Base64.encode(b));
     		return base64_b; 
		}
		catch(Exception e){
			System.out.println(e.getMessage());
			return("");
		}
	}
	
	// 內容與預存雜湊值不符時，標記授權文件已被修改
	String Check_License_Rule(String input_value,String md5_base64_value){
		if(md5_base64_value.equals(MD5_Base64(input_value))==false){
			System.out.println("{TestStar}"+input_value+"\t條文有改"+"{TestStar}");
			License_Document_Content_Error=1;
		}
		return input_value;
	}
	
	
	
	/**
	 * Natal layout shows the single chart, its list, the birth date panel and the sex selector,
	 * and hides every other panel. Each mode layout sets the same group of components, so
	 * switching modes fully replaces the previous state; a new panel must be handled in every
	 * layout method.
	 */
	void Natal_Mode_Layout() {
		// 星曜圖&列表
		frame.star_graph_panel.setVisible(true);
		frame.jtb_panel.setVisible(true);
		frame.star_progression_panel.setVisible(false);
		// 時間&Show
		frame.datepanel.setVisible(true);
		frame.lb_SexType.setVisible(true);
		frame.cb_SexType.setVisible(true);
		frame.EI_Panel.setVisible(false);
		// 進運
		frame.Progression_datepanel.setVisible(false);
		frame.Progression_jtb_panel.setVisible(false);
		frame.Profection_jtb_panel.setVisible(false);
		frame.TwoPerson_jtb_panel.setVisible(false);
		frame.Election_jtb_panel.setVisible(false);
		// 雙圖
		frame.star_double_panel01.setVisible(false);
		frame.star_double_panel02.setVisible(false);
		// 擇日
		frame.star_Election_panel.setVisible(false);
		// The window is sized before the panels are placed so they are positioned against the
		// default frame size.
		frame.setSize(TestFrame.DEFAULT_WIDTH ,TestFrame.DEFAULT_HEIGHT);
		// Datepanel
		
		frame.datepanel.setBounds(750,0,275,185);
		frame.Progression_datepanel.setBounds(750,200,275,185);
		

		// 下拉選單
		frame.lb_SexType.setBounds(760,190,50,25);
		frame.cb_SexType.setBounds(815,190,50,25);
		
		
		frame.datepanel.lb_Panel_Name.setText("本命盤");
	}
	

	/**
	 * Swaps the single chart and list for the progression chart and progression list, shows the
	 * second date panel and hides the sex selector. The panel title is left to the caller, as the
	 * transit menu handler does.
	 */
	void Progression_Mode_Layout() {
		// 星曜圖&列表
		frame.star_graph_panel.setVisible(false);
		frame.jtb_panel.setVisible(false);
		frame.star_progression_panel.setVisible(true);
		// 時間&Show
		frame.datepanel.setVisible(true);
		frame.lb_SexType.setVisible(false);
		frame.cb_SexType.setVisible(false);
		frame.EI_Panel.setVisible(false);
		// 進運
		frame.Progression_datepanel.setVisible(true);
		frame.Progression_jtb_panel.setVisible(true);
		frame.Profection_jtb_panel.setVisible(false);
		frame.TwoPerson_jtb_panel.setVisible(false);
		frame.Election_jtb_panel.setVisible(false);
		// 雙圖
		frame.star_double_panel01.setVisible(false);
		frame.star_double_panel02.setVisible(false);
		// 擇日
		frame.star_Election_panel.setVisible(false);

		
		frame.setSize(TestFrame.DEFAULT_WIDTH ,TestFrame.DEFAULT_HEIGHT);
		// Datepanel
		
		frame.datepanel.setBounds(750,0,275,185);
		frame.Progression_datepanel.setBounds(750,200,275,185);
		

		// 下拉選單
		frame.lb_SexType.setBounds(760,190,50,25);
		frame.cb_SexType.setBounds(815,190,50,25);
	}	
	
	
	
	/**
	 * Two charts side by side need a wider 1400 by 575 window, so both date panels move right to x
	 * 1050; the sex selector keeps its bounds but stays hidden.
	 */
	void Double_Mode_Layout() {
		// 星曜圖&列表
		frame.star_graph_panel.setVisible(false);
		frame.jtb_panel.setVisible(false);
		frame.star_progression_panel.setVisible(false);
		// 時間&Show
		frame.datepanel.setVisible(true);
		frame.lb_SexType.setVisible(false);
		frame.cb_SexType.setVisible(false);
		frame.EI_Panel.setVisible(false);
		// 進運
		frame.Progression_datepanel.setVisible(true);
		frame.Progression_jtb_panel.setVisible(false);
		frame.Profection_jtb_panel.setVisible(false);
		frame.TwoPerson_jtb_panel.setVisible(false);
		frame.Election_jtb_panel.setVisible(false);
		// 雙圖
		frame.star_double_panel01.setVisible(true);
		frame.star_double_panel02.setVisible(true);
		// 擇日
		frame.star_Election_panel.setVisible(false);
		frame.setSize(1400 ,575);
		// Datepanel
		
		frame.datepanel.setBounds(1050,0,275,185);
		frame.Progression_datepanel.setBounds(1050,200,275,185);
		
		// 下拉選單
		frame.lb_SexType.setBounds(760,190,50,25);
		frame.cb_SexType.setBounds(815,190,50,25);
	}
	

	// Profection 盤
	void Profection_Mode_Layout() {
		// 星曜圖
		frame.star_graph_panel.setVisible(true);
		// 時間&Show
		frame.datepanel.setVisible(true);
		// 進運List
		frame.jtb_panel.setVisible(false);
		//進運圖
		frame.star_progression_panel.setVisible(false);
		// 下拉選單
		frame.lb_SexType.setVisible(false);
		// Profection keeps the single chart but replaces its list with the profection list, and it
		// shows the second date panel.
		frame.cb_SexType.setVisible(false);
		frame.EI_Panel.setVisible(false);
		// 進運
		frame.Progression_datepanel.setVisible(true);
		frame.Progression_jtb_panel.setVisible(false);
		frame.Profection_jtb_panel.setVisible(true);
		frame.TwoPerson_jtb_panel.setVisible(false);
		frame.Election_jtb_panel.setVisible(false);
		// 雙圖
		frame.star_double_panel01.setVisible(false);
		frame.star_double_panel02.setVisible(false);
		// 擇日
		frame.star_Election_panel.setVisible(false);
		frame.setSize(TestFrame.DEFAULT_WIDTH ,TestFrame.DEFAULT_HEIGHT);
		// Datepanel
		
		frame.datepanel.setBounds(750,0,275,185);
		frame.Progression_datepanel.setBounds(750,200,275,185);
		
		// 下拉選單
		frame.lb_SexType.setBounds(760,190,50,25);
		frame.cb_SexType.setBounds(815,190,50,25);
	}
	

	// 二個人合盤 盤
	void TwoPersonSum_Mode_Layout() {
		// 星曜圖
		frame.star_graph_panel.setVisible(false);
		// 時間&Show
		frame.datepanel.setVisible(true);
		// 進運List
		frame.jtb_panel.setVisible(false);
		//進運圖
		frame.star_progression_panel.setVisible(true);
		// 下拉選單
		frame.lb_SexType.setVisible(false);
		// Two-person mode reuses the progression chart panel and pairs it with the two-person
		// list.
		frame.cb_SexType.setVisible(false);
		frame.EI_Panel.setVisible(false);
		// 進運
		frame.Progression_datepanel.setVisible(true);
		frame.Progression_jtb_panel.setVisible(false);
		frame.Profection_jtb_panel.setVisible(false);
		frame.TwoPerson_jtb_panel.setVisible(true);
		frame.Election_jtb_panel.setVisible(false);
		// 雙圖
		frame.star_double_panel01.setVisible(false);
		frame.star_double_panel02.setVisible(false);
		// 擇日
		frame.star_Election_panel.setVisible(false);
		frame.setSize(TestFrame.DEFAULT_WIDTH ,TestFrame.DEFAULT_HEIGHT);
		// Datepanel
		
		frame.datepanel.setBounds(750,0,275,185);
		frame.Progression_datepanel.setBounds(750,200,275,185);
		
		// 下拉選單
		frame.lb_SexType.setBounds(760,190,50,25);
		frame.cb_SexType.setBounds(815,190,50,25);
	}	
	
	// 擇日 盤
	void Election_Mode_Layout() {
		// The layout applies only when SoftwareVersion_Type is 0; for any other value nothing
		// changes, while Menu_Open still keeps Map_Type 7.
		if(frame.Prog_Xfiles.SoftwareVersion_Type==0){
			// 星曜圖
			frame.star_graph_panel.setVisible(false);
			// 進運List
			frame.jtb_panel.setVisible(false);
			//進運圖
			frame.star_progression_panel.setVisible(false);
			// 時間&Show
			frame.datepanel.setVisible(true);
			// 下拉選單
			frame.lb_SexType.setVisible(false);
			frame.cb_SexType.setVisible(false);
			// EI_Panel is visible only in this mode; every other layout hides it.
			frame.EI_Panel.setVisible(true);
			// 進運
			frame.Progression_datepanel.setVisible(false);
			frame.Progression_jtb_panel.setVisible(false);
			frame.Profection_jtb_panel.setVisible(false);
			frame.TwoPerson_jtb_panel.setVisible(false);
			frame.Election_jtb_panel.setVisible(true);
			// 雙圖
			frame.star_double_panel01.setVisible(false);
			frame.star_double_panel02.setVisible(false);
			// 擇日
			frame.star_Election_panel.setVisible(true);
			frame.setSize(TestFrame.DEFAULT_WIDTH ,TestFrame.DEFAULT_HEIGHT);
			// Datepanel
			
			frame.datepanel.setBounds(750,0,275,185);
			frame.Progression_datepanel.setBounds(750,200,275,185);
			
			// 下拉選單
			frame.lb_SexType.setBounds(760,190,50,25);
			frame.cb_SexType.setBounds(815,190,50,25);


			// This is the only non-natal layout that sets the date panel title itself.
			frame.datepanel.lb_Panel_Name.setText("擇日盤");
			
		}
	}	
	
	
	// 檔案作業
	public void Menu_New(){
		// 還原預設值
		Natal_Mode_Layout();
		// Resets to a natal chart. Code 20 is sent before the date fields are changed and 17
		// after, the same sequence L_Menu_New uses.
		frame.datepanel.lb_Panel_Name.setText("本命盤");
		frame.Map_Type=0;
		frame.datepanel_value_change(20);
		
		now_calendar = Calendar.getInstance();
		frame.datepanel.year=now_calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so March comes back as 2 and is stored as 3.
		frame.datepanel.month=now_calendar.get(Calendar.MONTH)+1;
		frame.datepanel.date=now_calendar.get(Calendar.DATE);
		frame.datepanel.hour=now_calendar.get(Calendar.HOUR_OF_DAY);
		frame.datepanel.minute=now_calendar.get(Calendar.MINUTE);
		frame.datepanel.sec=now_calendar.get(Calendar.SECOND);
		// 預設地點：台北市 (121°30'E, 25°03'N, UTC+8)
		frame.datepanel.longitude_Degree=121;
		frame.datepanel.longitude_Minute=30;
		frame.datepanel.longitude_Dir="E";
		frame.datepanel.latitude_Degree=25;
		frame.datepanel.latitude_Minute=3;
		frame.datepanel.latitude_Dir="N";
		frame.datepanel.timezone=8;
		// 480 is the same offset in minutes, 8 × 60; timezone and Timezone_Minute must agree.
		frame.datepanel.Timezone_Minute=480;
		
		frame.Val_cb_SexType=0;
		// frame.Set_Data runs after the sex type is set and before the name, the same order
		// Menu_Open follows.
		frame.Set_Data();
		
		frame.User_Name="命造";
		frame.datepanel.Position="台北市";
		frame.datepanel.Set_Data();
		
		frame.datepanel_value_change(17);

		
	}
	
	
	// 檔案作業(新增功能)
	public void L_Menu_New(){
		// Same steps as Menu_New, but the time, place, name and timezone are copied from the
		// new-person dialog's panel. The sex type is still reset to 0.
		Natal_Mode_Layout();
		frame.datepanel.lb_Panel_Name.setText("本命盤");
		frame.Map_Type=0;
		frame.datepanel_value_change(20);
		
		frame.datepanel.year=frame.NewPerson_Dialog.datepanel.year;
		frame.datepanel.month=frame.NewPerson_Dialog.datepanel.month;
		frame.datepanel.date=frame.NewPerson_Dialog.datepanel.date;
		frame.datepanel.hour=frame.NewPerson_Dialog.datepanel.hour;
		frame.datepanel.minute=frame.NewPerson_Dialog.datepanel.minute;
		frame.datepanel.sec=frame.NewPerson_Dialog.datepanel.sec;
		frame.datepanel.longitude_Degree=frame.NewPerson_Dialog.datepanel.longitude_Degree;
		frame.datepanel.longitude_Minute=frame.NewPerson_Dialog.datepanel.longitude_Minute;
		frame.datepanel.longitude_Dir=frame.NewPerson_Dialog.datepanel.longitude_Dir;
		frame.datepanel.latitude_Degree=frame.NewPerson_Dialog.datepanel.latitude_Degree;
		frame.datepanel.latitude_Minute=frame.NewPerson_Dialog.datepanel.latitude_Minute;
		frame.datepanel.latitude_Dir=frame.NewPerson_Dialog.datepanel.latitude_Dir;

		frame.datepanel.timezone=frame.NewPerson_Dialog.datepanel.timezone;
		frame.datepanel.Timezone_Minute=frame.NewPerson_Dialog.datepanel.Timezone_Minute;

		
		frame.Val_cb_SexType=0;
		frame.Set_Data();
		
		frame.User_Name=frame.NewPerson_Dialog.PersonName_String;
		frame.datepanel.Position=frame.NewPerson_Dialog.PersonLocation_String;
		frame.datepanel.Set_Data();
		
		frame.datepanel_value_change(17);
		
	}
	
	
	/**
	 * Data is cleared first. If file_open leaves it empty, split returns a single empty element,
	 * the header test fails and no field changes.
	 */
	public void Menu_Open(){
		op_for_open.Data="";
		op_for_open.file_open();
		// Record fields are: 0 header, 1 to 6 date and time, 7 longitude, 8 its direction, 9
		// latitude, 10 its direction, 11 timezone, 12 sex type, 13 name, 14 place, 15 timezone
		// minutes, 16 map type. This matches the order Menu_Save writes, and split drops the
		// trailing empty field left by the final '%'.
		String[] string_list=op_for_open.Data.split("%");
		
		if(string_list[0].equals("Date_Time_Location")==true){
			System.out.println("Data Content correct "); 
			try{
				frame.datepanel.year=Integer.parseInt(string_list[1]);
				frame.datepanel.month=Integer.parseInt(string_list[2]);
				frame.datepanel.date=Integer.parseInt(string_list[3]);
				frame.datepanel.hour=Integer.parseInt(string_list[4]);
				frame.datepanel.minute=Integer.parseInt(string_list[5]);
				frame.datepanel.sec=Integer.parseInt(string_list[6]);
				// 經緯度格式為 "度.分"
				String[] string_list_longitude=string_list[7].split("\\.");
				frame.datepanel.longitude_Degree=Integer.parseInt(string_list_longitude[0]);
				frame.datepanel.longitude_Minute=Integer.parseInt(string_list_longitude[1]);
				frame.datepanel.longitude_Dir=string_list[8];
			
				String[] string_list_latitude=string_list[9].split("\\.");
				frame.datepanel.latitude_Degree=Integer.parseInt(string_list_latitude[0]);
				frame.datepanel.latitude_Minute=Integer.parseInt(string_list_latitude[1]);
				frame.datepanel.latitude_Dir=string_list[10];
			
				frame.datepanel.timezone=Integer.parseInt(string_list[11]);
				frame.Val_cb_SexType=Integer.parseInt(string_list[12]);
				frame.Set_Data();
			
				frame.User_Name=string_list[13];
				frame.datepanel.Position=string_list[14];
				// Timezone_Minute is read after frame.Set_Data but before datepanel.Set_Data, so
				// the date panel refresh sees it.
				frame.datepanel.Timezone_Minute=Integer.parseInt(string_list[15]);
				frame.datepanel.Set_Data();
			
				frame.Map_Type=Integer.parseInt(string_list[16]);

				// Only election charts (7) are restored as saved; any other stored type, such as
				// 2, opens as a natal chart with Map_Type 0.
				if(frame.Map_Type==7){
					Election_Mode_Layout();
				}
				else{
					Natal_Mode_Layout();
					frame.datepanel.lb_Panel_Name.setText("本命盤");
					frame.Map_Type=0;
				}
				frame.datepanel_value_change(17);
			}
			catch (Exception ex){
				System.out.printf("參數讀取錯誤 \n");
				JOptionPane.showMessageDialog(null, "參數讀取錯誤");
			}
		}
	}
	
	public void Menu_Save(){
		// Each value is followed by '%', so a name or place that contains '%' would shift every
		// later field when the record is read back.
		String Save_String=new String("Date_Time_Location%");
		Save_String=Save_String+frame.datepanel.year+"%";
		Save_String=Save_String+frame.datepanel.month+"%";
		Save_String=Save_String+frame.datepanel.date+"%";
		Save_String=Save_String+frame.datepanel.hour+"%";
		Save_String=Save_String+frame.datepanel.minute+"%";
		Save_String=Save_String+frame.datepanel.sec+"%";
		Save_String=Save_String+frame.datepanel.longitude_Degree+".";
		Save_String=Save_String+frame.datepanel.longitude_Minute+"%";
		Save_String=Save_String+frame.datepanel.longitude_Dir+"%";
		Save_String=Save_String+frame.datepanel.latitude_Degree+".";
		Save_String=Save_String+frame.datepanel.latitude_Minute+"%";
		Save_String=Save_String+frame.datepanel.latitude_Dir+"%";
		Save_String=Save_String+frame.datepanel.timezone+"%";
		Save_String=Save_String+frame.Val_cb_SexType+"%";	
		Save_String=Save_String+frame.User_Name+"%";
		Save_String=Save_String+frame.datepanel.Position+"%";
		Save_String=Save_String+frame.datepanel.Timezone_Minute+"%";	
		Save_String=Save_String+frame.Map_Type+"%";
		
		// The record is already built, so the saved Map_Type is the value before this reset to
		// natal.
		if(frame.Map_Type!=7){ //非擇日時
		    Natal_Mode_Layout();
		    frame.datepanel.lb_Panel_Name.setText("本命盤");
			frame.Map_Type=0;
		}
		op_for_save.Data=Save_String;
		
		op_for_save.file_save();
	}
	
	// 程式執行檢查，不符條件時關閉程式
	public void Check_Program_Execute(){
		// Checks run in order: author names, this class's license flag, the dialog's license flag,
		// then the Can_Execute code. A value of 0 passes all of them.
		System.out.println("StCtrl.Can_Execute = "+StCtrl.Can_Execute);

		if(frame.Check_Author_Name(Author_Name01,Author_Name02,Author_Name03)<0){
			System.exit(0);
		}
		
		if(License_Document_Content_Error>0){
			System.exit(0);
		}
		if(frame.LicAgree_Dialog.License_Document_Content_Error>0){
			System.exit(0);
		}
		 if(StCtrl.Can_Execute!=0){
			 if(StCtrl.Can_Execute==-1){
				 // For -1 the method returns without exiting when TimeOut_Check gives 0 or less;
				 // otherwise it shows the message and exits.
				 int TimeOut_Status=StCtrl.TimeOut_Check();
				 if(TimeOut_Status<=0){
					 return;
				 }
				 JOptionPane.showMessageDialog(null, "{-1}系統未啟動完成{-1}");
			 }
			 if(StCtrl.Can_Execute==1){
				 JOptionPane.showMessageDialog(null, "{1}軟體序號錯誤{1}");
			 }
			 if(StCtrl.Can_Execute==2){
				 JOptionPane.showMessageDialog(null, "這個序號，同時間，太多人使用");
			 }
			 if(StCtrl.Can_Execute==3){
				 JOptionPane.showMessageDialog(null, "軟體停止使用，請連絡軟體作者");
			 }
			 if(StCtrl.Can_Execute==5){
				 JOptionPane.showMessageDialog(null, "{5}軟體序號錯誤{5}");
			 }
			 if(StCtrl.Can_Execute==-5){
				 JOptionPane.showMessageDialog(null, "{-5}軟體序號錯誤{-5}");
			 }
			 // Codes 1, 2, 3, 5 and -5 show their message first; any other non-zero code exits
			 // with no message.
			 System.exit(0);
		 }
	}
	
	/**
	 * Exits at once when the path does not exist, which the constructor relies on to stop before
	 * building the window.
	 */
	void Check_File(String input_String){
		File file_exist = new File(input_String);
	     if(file_exist.exists()==true){
	     }
	     else{
	    	 JOptionPane.showMessageDialog(null, "檔案 "+input_String+" 不存在"+"");
	    	 System.exit(0);
	     }
	}

	
	/**
	 * Returns -5 when the text has no '%' and 5, after a warning, when it does.
	 */
	int Check_Input_Data_Information(String get_File_Content){
		int int_return=0;
		if(get_File_Content.indexOf('%')==-1){
			int_return=-5;
		}
		else{
			int_return=5;
			JOptionPane.showMessageDialog(null, "字串中不可含有 % 字元");
		}
		return int_return;
	}
	
	TestStar() {
		
		// Files are checked before TestFrame is created, so a missing file ends the program before
		// any window appears.
		Check_File("Key.Id");
		Check_File("Cfg.Env");
		Check_File("Position.Info");
		Check_File("StarFont.TTF");
		
		frame = new TestFrame();
		StCtrl=frame.StCtrl;
		op_for_open=new StarFileOp();
		op_for_save=new StarFileOp();
		// 等待 TestFrame 初始化完成
		while(frame.is_TestFrame_init_finish<100){
		}
		
		
		
		// 主要路徑
		menuBar = new JMenuBar();
		// The bar is attached empty and filled below; items added later still appear in it.
		frame.setJMenuBar(menuBar);
		
		
		
	    JMenu menuStar = new JMenu("檔案(F)");
		menuStar.setMnemonic('F');
		menuBar.add(menuStar);

		// 新增人物
		JMenuItem newfile = new JMenuItem("新增(N)");
		// Ctrl+N opens the new-person dialog with its time set by NowTime.
		newfile.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
		newfile.setMnemonic('N');
		menuStar.add(newfile);
		newfile.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent kre) {
				frame.NewPerson_Dialog.NowTime();
				frame.NewPerson_Dialog.setVisible(true); 
				// The exit state is read as soon as setVisible returns, so it must already be
				// positive when the dialog closes for the chart to be replaced.
				if(frame.NewPerson_Dialog.Dialog_Exit_State>0){
					L_Menu_New();
				}
			}
		});
		
		// 開啟舊檔
		JMenuItem openfile = new JMenuItem("開啟舊檔(O)");
		openfile.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		openfile.setMnemonic('O');
		menuStar.add(openfile);
		openfile.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ope) {
				Menu_Open(); 
				
			}
		});
		
		// 存檔
		JMenuItem savefile = new JMenuItem("儲存檔案(S)");
		savefile.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		savefile.setMnemonic('S');
		menuStar.add(savefile);
		savefile.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent save_button) {
				Menu_Save();
			}
		});
		
		JSeparator jsa=new JSeparator();

        menuStar.add(jsa);
		
		
		
 	   
	    //列印
		JMenuItem Jprint = new JMenuItem("列印(P)");
		Jprint.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
		Jprint.setMnemonic('P');
		menuStar.add(Jprint);
		Jprint.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				System.out.println("列印");
				// The printer copies the current Map_Type so it prints the contents of the active
				// mode.
				frame.star_printer.Map_Type=frame.Map_Type; // 設定 列印 內容物 星曜圖 列表
				// 雙人合盤時改用雙人資料面板
				if(frame.Map_Type==9){
					frame.star_printer.Progression_obli_panel=frame.TwoPerson_obli_panel;
				}
				else{
					// Every type other than 9, including natal 0 and transit 2, prints with the
					// progression data panel.
					frame.star_printer.Progression_obli_panel=frame.Progression_obli_panel;
					}
				frame.star_printer.Report();
			}
		});
		
		JSeparator jsb=new JSeparator();
		
        menuStar.add(jsb);
		
		
	    //結束
		JMenuItem Jexit = new JMenuItem("結束(E)");Jexit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
		Jexit.setMnemonic('E');
		menuStar.add(Jexit);
		Jexit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ez) {
				// Ends the program immediately; nothing is saved.
				System.exit(0); 
			}
		});
		
		
		// --------編輯-----
		JMenu menuEdit = new JMenu("編輯(E)");
		menuEdit.setMnemonic('E');
		menuBar.add(menuEdit);	
		
		JMenuItem menuEdit_name = new JMenuItem("編輯姓名");
		menuEdit.add(menuEdit_name);
		menuEdit_name.setEnabled(false);
		
		// 編輯出生地點
		JMenuItem menuEdit_city= new JMenuItem("編輯出生地點");
		menuEdit.add(menuEdit_city);
		menuEdit_city.setEnabled(false);
		
		//-------排盤-----
		JMenu menuTime = new JMenu("排盤(P)");
		menuTime.setMnemonic('P');
		menuBar.add(menuTime);	
		
		
		//--------選日----------
		JMenu menuJiri = new JMenu("擇日");
		menuBar.add(menuJiri);
		
		// 選單4 切至 選日 模式
		JMenuItem jiri_normal = new JMenuItem("切至 擇日 模式"); 
		menuJiri.add(jiri_normal);
		jiri_normal.setEnabled(false);
		//---------------------
		
		//-----搜尋--------
		JMenu menuSearch = new JMenu("搜尋(L)");
		menuSearch.setMnemonic('L');
		menuBar.add(menuSearch);

		 
		// 選單1-1 Solar Arc 搜尋
		JMenuItem sa_solarArc= new JMenuItem("Solar Arc 搜尋");
		menuSearch.add(sa_solarArc);
		sa_solarArc.setEnabled(false);
		

	
		// 選單1-2 Transit 搜尋
		JMenuItem sa_transit= new JMenuItem("Transit 搜尋");
		menuSearch.add(sa_transit);
		sa_transit.setEnabled(false);
	
		
		//---------------------
		
		
		
		
		// 選單1 切至 Natal 本命圖 模式
		JMenuItem menu1 = new JMenuItem("切至 Natal 本命圖模式"); 
		menuTime.add(menu1);
		menu1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent we) {
				System.out.println("本命圖");
				Natal_Mode_Layout();
				frame.datepanel.lb_Panel_Name.setText("本命盤");
				frame.Progression_datepanel.lb_Panel_Name.setText("推運盤");
				// Unlike Menu_New, this only changes the mode: it sends code 20 but not 17 and
				// keeps the current time and place.
				frame.Map_Type=0;
				frame.datepanel_value_change(20);
			}
		});
		
		
		
		// 選單2 起春分圖
		JSeparator jsc=new JSeparator();
        menuTime.add(jsc);
        
        JMenuItem menu2 = new JMenuItem("起春分圖"); 
		menuTime.add(menu2);
		menu2.setEnabled(false);
		
		
		JSeparator jsd=new JSeparator();
        menuTime.add(jsd);
        
        //------------------------
        
		
		
		
        // 選單3 切至 Solar Arc 推運模式
		JMenuItem menu3 = new JMenuItem("切至 Solar Arc 推運模式"); 
		menu3.setEnabled(false);
		menuTime.add(menu3);
		
		// 選單4 切至 Transit 推運模式
		JMenuItem menu_trans = new JMenuItem("切至 Transit 推運模式"); 
		menuTime.add(menu_trans);
		menu_trans.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent we) {
				System.out.println("流年推運圖");
				Progression_Mode_Layout();
				// Transit mode shows the progression date panel's items, uses Map_Type 2 and
				// refreshes with code 22.
				frame.Progression_datepanel.Panel_Item_Show();
				frame.datepanel.lb_Panel_Name.setText("本命盤");
				frame.Progression_datepanel.lb_Panel_Name.setText("推運盤");
				frame.Map_Type=2;
				frame.datepanel_value_change(22);
			}
		});
		// 選單5 切至 Secondary Progression 推運模式
		JMenuItem menu4= new JMenuItem("切至 Secondary Progression 推運模式"); 
		menu4.setEnabled(false);
		menuTime.add(menu4);
		
		// 選單6 切至 法達星限法 推運模式
		JSeparator jsf=new JSeparator();
        menuTime.add(jsf);
		
		JMenuItem menu5= new JMenuItem("切至 法達星限法 推運模式"); 
		menu5.setEnabled(false);
		menuTime.add(menu5);
		
		// 選單7 切至 Solar Return 雙圖推運模式
		JSeparator jsg=new JSeparator();
        menuTime.add(jsg);
		
		JMenuItem menu6= new JMenuItem("切至 Solar Return 雙圖推運模式"); 
		menu6.setEnabled(false);
		menuTime.add(menu6);
		
		// 選單7 切至 Solar Return 合盤推運模式
		JMenuItem menu7_1= new JMenuItem("切至 Solar Return 合盤推運模式"); 
		menu7_1.setEnabled(false);
		menuTime.add(menu7_1);
		
		// 選單7 切至 小限 推運模式
		JSeparator jsh=new JSeparator();
        menuTime.add(jsh);
		
		JMenuItem menu7= new JMenuItem("切至 小限 推運模式"); 
		menu7.setEnabled(false);
		menuTime.add(menu7);
		
		// 選單8 切至 兩個命盤 合盤模式
		JSeparator jsi=new JSeparator();
        menuTime.add(jsi);
		
		JMenuItem menu8 = new JMenuItem("切至 兩個命盤 合盤模式"); 
		menu8.setEnabled(false);
		menuTime.add(menu8);
		
		
		
		//------------
		JMenu menuComputer = new JMenu("計算(C)");
		menuComputer.setMnemonic('C');
		menuBar.add(menuComputer);
		// 計算 -> Almubtazz
		 
		JMenuItem almubtazz_calc = new JMenuItem("Almubtazz 計算"); 
		menuComputer.add(almubtazz_calc);
		almubtazz_calc.setEnabled(false);
		
		
		
		// 設定
		JMenu menuSetting = new JMenu("設定(S)");
		menuSetting.setMnemonic('S');
		menuBar.add(menuSetting);
		JMenuItem system_parameter = new JMenuItem("設定軟體參數"); 
		menuSetting.add(system_parameter);
		system_parameter.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// -5 is set before the dialog opens, so closing it without confirming leaves a
				// value of 0 or less and no update runs.
				frame.Cfg_Dialog.Dialog_Exit_State=-5;
				frame.Cfg_Dialog.setVisible(true); 
				
				if(frame.Cfg_Dialog.Dialog_Exit_State>0){
					System.out.println("改變設定");
					// Parameters are updated before the time setting is changed.
					frame.Update_Parameter();
					frame.Change_Time_Setting();
				}
				
				
			}
		});
		
		
		
		// 關於
		JMenu menuAbout = new JMenu("關於(A)");
		menuAbout.setMnemonic('A');
		menuBar.add(menuAbout);
		JMenuItem show_about = new JMenuItem("關於本軟體"); 
		menuAbout.add(show_about);
		show_about.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// The text up to the empty string is hashed and compared with the stored value.
				// The trial notice is appended afterwards, so it is not hashed. Any change to the
				// hashed text or the name fields sets the error flag, and the next
				// Check_Program_Execute exits.
				JOptionPane.showMessageDialog(null,
						Check_License_Rule("程式作者："+Author_Name01+Author_Name02+Author_Name03+"\r\n"
								+"顧問：範例老師 王小明，email：advisor@mail.example"	+"\r\n"
								+"程式版本：1.0e"+"\r\n"
								+"Copyright 2010 - 2020 by "+Author_Name01+Author_Name02+Author_Name03+"\r\n"
								+"All rights reserved. "+"\r\n"
								+"問題請洽：Facebook：\t星象交流社"+"\r\n"
								+"http://community.example/group"
								+"",
								"kBSobBKUAUrgdh5um85/uA==")+"\r\n"
								+"本軟體為試用版，僅供試用，因此功能有限，若想取得更多功能，請洽購正式版。"
								);
			}
		});
		
		
		
		JMenuItem softuse = new JMenuItem("軟體使用同意書"); 
		menuAbout.add(softuse);
		softuse.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ez) {
				// The execution check runs first and may end the program before the agreement
				// dialog is shown.
				Check_Program_Execute();

				
				// HIDE_ON_CLOSE keeps the dialog object for reuse; the exit state is reset to -5
				// and the buttons are relabelled each time before it is shown.
				frame.LicAgree_Dialog.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
				frame.LicAgree_Dialog.Dialog_Exit_State=-5;
				frame.LicAgree_Dialog.Display_LicAgree();
				frame.LicAgree_Dialog.jb_Set.setText("確定");
				frame.LicAgree_Dialog.jb_Cancel.setText("離開");
					 
				 
				frame.LicAgree_Dialog.setVisible(true); 
			}
		});
		
		
		
		// The frame is shown only after the whole menu bar is built. EXIT_ON_CLOSE then makes
		// closing the window end the program.
		frame.setVisible(true);
		
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
	}
	public static void main(String[] args) {
		
	}
	
}
