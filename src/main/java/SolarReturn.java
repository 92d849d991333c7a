/*
 * Finds the solar-return moment: the time near the progression date when the Sun's longitude comes
 * back to its natal value. Copy_Natal_Data first pulls natal star and house positions from the
 * shared StarControl. SolarReturn_Cal then reads both date panels and picks which year's birthday
 * precedes the progression date. It refreshes the location settings through Set_Cal_Parameter and
 * runs Cal_Match_Time, which moves a Calendar through SunLoc positions until it hits the natal
 * degree. The result lands in StCtrl_Calr05, and the search is skipped when the degree, target
 * date and location all match the previous run.
 */
import java.util.Calendar;
import java.util.Date;

public class SolarReturn {
	/**
	 * Copy_Natal_Data fills indices 0-9 and 12-15 from StCtrl. Star[0] is the natal value every
	 * search aims at, on the same 36000-per-turn scale that Abs_Distance and Add_360 use.
	 */
	public Star_House_Location[] Star= new Star_House_Location[17];	//記錄本命星座，主星 12 + 4 交點 + 1 中天 
	public Star_House_Location[] House= new Star_House_Location[12];
	//----------------------------------------------------------------------------------------------------
	public Star_House_Location[] Progression_Star= new Star_House_Location[17];	//記錄推運星座
	public Star_House_Location[] Progression_House= new Star_House_Location[12];
	/**
	 * Copied from StCtrl; when it is 2, Copy_Natal_Data overrides the first and tenth house cusps
	 * with the whole-sign ascendant and midheaven.
	 */
	public int House_Mode=0;	// 2:整星座
	/**
	 * Calr01 holds the natal time, Calr02 the progression time, Calr03 the natal clock time moved
	 * into the target year, and Calr05 the return that was found. Cal_Match_Time advances Calr03
	 * in place, so after a search it sits near the return moment rather than the birthday.
	 */
	Calendar StCtrl_Calr01=Calendar.getInstance();
	Calendar StCtrl_Calr02=Calendar.getInstance();
	Calendar StCtrl_Calr03=Calendar.getInstance();
	Calendar StCtrl_Calr05=Calendar.getInstance();
	Calendar StCtrl_Calr06=Calendar.getInstance();
	/**
	 * Target date of the last search; SolarReturn_Cal compares it with StCtrl_Calr03 to skip a
	 * repeat search.
	 */
	Calendar Reg_Calr03=Calendar.getInstance();
	public Date_Panel datepanel;
	public Date_Panel Progression_datepanel;
	Swe_Star_House_Calc swt;
	//---------------------------------------------------------------------
	int	longitude_Degree =121;	
	int	longitude_Minute =30;	
	String	longitude_Dir =new String("E");	
	int	latitude_Degree =25;	
	int	latitude_Minute =3;	
	String	latitude_Dir =new String("N");	
	int	timezone =8;	
	int	Timezone_Minute =8*60;
	//---------------------------------------------------------------------
	
	int Convert_Minute(int mi)
	{
		// Scales minutes to hundredths with integer truncation, e.g. 30 -> 50 and 59 -> 98.
		return mi*100/60;
	}
	//---------------------------------------------------------------------
	SunLoc SunPos_Cal;
	int Get_Solar_Degree()
	{
		// Natal Sun position; it reflects StCtrl only after Copy_Natal_Data has run.
		return Star[0].longitude;		
	}	
	void Copy_Natal_Data()
	{
		// Without a StarControl nothing is copied and the arrays keep their previous contents.
		if(StCtrl==null)
		{
			System.out.println("{SolarReturn}StCtrl 為 null{SolarReturn}");
			return;
		}
		// Indices 10 and 11 are not copied by this method.
		for(int i=0;i< 10;i++)
		{
			Star[i].longitude=StCtrl.Star[i].longitude;
			Star[i].is_reverse=StCtrl.Star[i].is_reverse;
		}
		for(int i=1;i <=12;i++)
			House[i-1].longitude=StCtrl.House[i-1].longitude;
		House_Mode=StCtrl.House_Mode;
		if(House_Mode==2)	//是否為整星座
		{
			House[0].longitude=StCtrl.Whole_Sign_ASC;
			House[9].longitude=StCtrl.Whole_Sign_MC;
		}
		//也有可能 雖 是整星座宮 但星座落宮卻 不是整數
		for(int i=0;i<= 3;i++)	//北交點 南交點 上升中天
		{
			Star[12+i].longitude=StCtrl.Star[12+i].longitude;
			Star[12+i].is_reverse=StCtrl.Star[12+i].is_reverse;
		}
	}
	//---------------------------------------------------------------------
	long Time_Diff(Calendar cal01,Calendar cal02)
	{
		// Returns cal01 minus cal02 in whole seconds; long division truncates toward zero, so
		// +1500 ms gives 1 and -1500 ms gives -1.
		Date date=cal02.getTime();
		Date date01=cal01.getTime();
		long miliseconds_offset=date01.getTime()-date.getTime();
		long second_offset=miliseconds_offset/1000;
		
		return second_offset;
	}
	//---------------------------------------------------------------------
	String Get_Time_String(Calendar Cal)	
	{
		String str= new String("");
		str+=Cal.get(Calendar.YEAR)+":";
		// Calendar months are zero-based, hence the +1. Fields are not zero-padded, e.g.
		// 2024:3:5:7:4:9.
		str+=(Cal.get(Calendar.MONTH)+1)+":";
		str+=Cal.get(Calendar.DATE)+":";
		str+=Cal.get(Calendar.HOUR_OF_DAY)+":";
		str+=Cal.get(Calendar.MINUTE)+":";
		str+=Cal.get(Calendar.SECOND);
		return str;
	}
	void Set_Time(Calendar cal01,Calendar Cal02)
	{
		// Copies the fields down to the second; cal01's millisecond field is left as it was.
		cal01.set(Cal02.get(Calendar.YEAR),Cal02.get(Calendar.MONTH),Cal02.get(Calendar.DATE),
				Cal02.get(Calendar.HOUR_OF_DAY),Cal02.get(Calendar.MINUTE),Cal02.get(Calendar.SECOND));		
	}
	//---------------------------------------------------------------------
	void Set_Time_Year(Calendar cal01,int year)
	{
		int month=cal01.get(Calendar.MONTH)+1;
		int date=cal01.get(Calendar.DATE);
		// Feb 29 is stepped back to Feb 28, the year is changed, then one day is added. So
		// 2000-02-29 becomes 2004-02-29 in a leap year but 2001-03-01 in a common year.
		if(month==2&&date==29)
		{
			System.out.println("{SolarReturn}二月二十九日{SolarReturn}");
			cal01.add(Calendar.DATE,-1);
			cal01.set(year,cal01.get(Calendar.MONTH),cal01.get(Calendar.DATE),
					cal01.get(Calendar.HOUR_OF_DAY),cal01.get(Calendar.MINUTE),cal01.get(Calendar.SECOND));
			cal01.add(Calendar.DATE,1);
		}
		else
		{
			cal01.set(year,cal01.get(Calendar.MONTH),cal01.get(Calendar.DATE),
					cal01.get(Calendar.HOUR_OF_DAY),cal01.get(Calendar.MINUTE),cal01.get(Calendar.SECOND));			
		}
	}
	//---------------------------------------------------------------------
	void Set_Time_Date_Panel(Calendar cal01,Date_Panel dp)
	{
		// Date_Panel months are 1-based, Calendar months 0-based.
		cal01.set(dp.year,dp.month-1,dp.date,dp.hour,dp.minute,dp.sec);				
	}
	//---------------------------------------------------------------------
	public int Abs_Distance(int Solar01,int Solar02)
	{
		int Diff;
		if(Solar01 >Solar02)
			Diff=Solar01-Solar02;
		else
			Diff=Solar02-Solar01;
		// Takes the shorter way round the circle: 35900 vs 100 gives 35800, folded to 200. For
		// inputs in 0..35999 the result stays within 0..18000.
		if(Diff>18000)
			Diff=36000-Diff;
		return Diff;
	}	
	//---------------------------------------------------------------------
	int Add_360(int Solar,int offset)
	{
		int tmp=Solar+offset;
		// Adding 36000 before the modulo keeps small negatives positive: Add_360(0,-1) = 35999.
		// Offsets below -36000 would still come out negative.
		tmp=(tmp+36000)%36000;
		return tmp;
	}
	//---------------------------------------------------------------------
	// 只能計算太陽 的 日返
	public void Cal_Match_Time(Calendar cal05,Calendar cal02)
	{
		int loop_count;
		System.out.println("{SolarReturn}"+Get_Time_String(cal02)+"{SolarReturn}");
		System.out.println("{SolarReturn}"+Get_Solar_Degree()+"{SolarReturn}");	// 本命星
		// The first phase aims one hundredth below the natal degree, which the second phase then
		// walks up to in one-minute steps.
		int Degree_loop=Add_360(Get_Solar_Degree(),-1);
		System.out.println("{SolarReturn}"+Degree_loop+"{SolarReturn}");		
		// Search step in seconds; it starts at one day and only halves, never going below 60.
		int t_step=60*60*24;
		int t_offset=1;
		int Last_Diff=-1;
		int Diff=-1;
		SunPos_Cal.Set_m_Data(longitude_Degree, longitude_Minute, longitude_Dir, latitude_Degree, latitude_Minute, latitude_Dir, Timezone_Minute);
		// Abs_Distance has no sign, so direction is inferred. The first step is always forward,
		// and each time the distance grows the step halves and flips. E.g. distance 80, then +1
		// day gives 20, then another day gives 80 again, so the next step becomes -43200 s.
		for(loop_count=0;loop_count<100;loop_count++)
		{
			int degree=SunPos_Cal.Get_m_Solar(cal02);
			System.out.println("degree ="+degree);
			Diff=Abs_Distance(degree,Degree_loop);				
			System.out.println("Diff02 ="+Diff);
			if(Diff==0)
				break;
			else
			{
				if(Last_Diff==-1)
					t_offset=t_step;
				else if(Last_Diff<Diff)	// 距離變大: 步長減半並反向
				{
					t_step/=2;
					if(t_step<60)
						t_step=60;
					if(t_offset>0)
						t_offset=-1*t_step;
					else
						t_offset=t_step;
				}
				Last_Diff=Diff;
				System.out.println("t_offset ="+t_offset);
				cal02.add(Calendar.SECOND,t_offset);
			}
		}
		System.out.println("loop_count = "+loop_count);
		// A failed first phase returns without touching cal05, so the caller's result keeps its
		// earlier value while cal02 has already moved.
		if(loop_count>99||Diff!=0)	//回守失敗
		{
			System.out.println("收斂失敗");

			return;
		}
		//cal02 已到達 日返 前 0.01 度
		System.out.println("第二階段");
		Degree_loop=Get_Solar_Degree();
		System.out.println("{SolarReturn}"+Degree_loop+"{SolarReturn}");		

		// Moves forward one minute at a time for at most 100 minutes. cal05 receives cal02
		// afterwards even if the exact degree was not reached.
		for(loop_count=0;loop_count<100;loop_count++)
		{
			int degree=SunPos_Cal.Get_m_Solar(cal02);
			System.out.println("degree ="+degree);
			Diff=Abs_Distance(degree,Degree_loop);				
			System.out.println("Diff02 ="+Diff);
			if(Diff==0)
				break;
			else
			{
				t_offset=60;
				cal02.add(Calendar.SECOND,t_offset);					
			}
		}
		System.out.println("loop_count = "+loop_count);
		Set_Time(cal05,cal02);		
	}
	//---------------------------------------------------------------------
	String Natal_Location_String=new String("");
	String Natal_Location_String_Backup=new String("");
	String Progression_Location_String=new String("");
	String Progression_Location_String_Backup=new String("");
	int Decide_Follow_or_Not(Calendar cal02,Calendar cal01)
	{
		// Returns 5 only when the natal and progression location keys match and the two moments
		// lie within 30 days (2,592,000 s) of each other; otherwise it returns -5. It reads the
		// Backup keys, so Set_Cal_Parameter must run first.
		int Val_Follow_or_Not=-5;
		if(Natal_Location_String_Backup.equals(Progression_Location_String_Backup))	
			//相同地點做的，才有可能 Follow 或 Not 
		{
			int offset=(int)Time_Diff(cal02,cal01);
			if(offset<0)
				offset=-offset;
			if(offset<3600*24*30)				// 兩時間 差異 少於 30 天
				Val_Follow_or_Not=5;
		}
		System.out.println("{"+"Decide_Follow_or_Not"+"}"+Val_Follow_or_Not+"{"+"Decide_Follow_or_Not"+"}");
		return Val_Follow_or_Not;
	}
	//---------------------------------------------------------------------
	int Loc_Change=-1;
	void Set_Cal_Parameter()
	{
		new String("");
		new String("");
		
		// 由儲存資料 判別 是否有異動, 如果 有異動 將 異動資料 複寫到變數
		Loc_Change=0;
		//---------------------------------------------------------------------
		Natal_Location_String=""+datepanel.longitude_Degree+datepanel.longitude_Minute+datepanel.longitude_Dir+
					datepanel.latitude_Degree+datepanel.latitude_Minute+datepanel.latitude_Dir+
					datepanel.Timezone_Minute;		
		// A natal change only updates the stored key; it never touches the calculation fields.
		if(!Natal_Location_String.equals(Natal_Location_String_Backup))	// 若與上次相異 就 將 資料 記憶
		{
			Loc_Change=1;
			Natal_Location_String_Backup=Natal_Location_String;
		}
		//---------------------------------------------------------------------
		Progression_Location_String=""+Progression_datepanel.longitude_Degree+Progression_datepanel.longitude_Minute+Progression_datepanel.longitude_Dir+
							Progression_datepanel.latitude_Degree+Progression_datepanel.latitude_Minute+Progression_datepanel.latitude_Dir+
							Progression_datepanel.Timezone_Minute;				
		// Only a progression-location change copies coordinates into the fields given to SunLoc,
		// so the search runs at the progression panel's place.
		if(!Progression_Location_String.equals(Progression_Location_String_Backup))	// 若與上次相異 就 將 資料 記憶
		{
			Loc_Change=1;
			longitude_Degree =Progression_datepanel.longitude_Degree;
			longitude_Minute =Progression_datepanel.longitude_Minute;
			longitude_Dir =Progression_datepanel.longitude_Dir;
			latitude_Degree =Progression_datepanel.latitude_Degree;
			latitude_Minute =Progression_datepanel.latitude_Minute;
			latitude_Dir =Progression_datepanel.latitude_Dir;
			timezone =Progression_datepanel.timezone;
			Timezone_Minute =Progression_datepanel.Timezone_Minute;
			Progression_Location_String_Backup=Progression_Location_String;
		}
	}
	//---------------------------------------------------------------------
	// 日返 計算
	//---------------------------------------------------------------------
	int Reg_Solar_Degree=-1;
	public void SolarReturn_Cal()
	{
		int year=0;
		int Offset;
		int int_Decide_Follow_or_Not;
		//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		Calendar cal05 = Calendar.getInstance();	
		Calendar cal02 = Calendar.getInstance();	
		//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		System.out.println("{SolarReturn}"+Get_Solar_Degree()+"{SolarReturn}");
		// Requires StCtrl to be set; both panels are re-read on every call.
		datepanel=StCtrl.datepanel;
		Progression_datepanel=StCtrl.Progression_datepanel;
		//---------------------------------------------------------------------------------
		// 換算 與 年數 無關的 時間格式 
		Set_Time_Date_Panel(StCtrl_Calr01,datepanel);	// 本命 StCtrl_Calr01
		Set_Time_Date_Panel(StCtrl_Calr02,Progression_datepanel);	// 推運 StCtrl_Calr02
		Set_Time(StCtrl_Calr03,StCtrl_Calr01);	// 先 複製 本命 到 StCtrl_Calr03
		Set_Time_Year(StCtrl_Calr03,Progression_datepanel.year);		//調整成 需求的 日返的時間格式	 的年數 StCtrl_Calr03
		//---------------------------------------------------------------------------------
		// 剩下的就是 先 判別 哪一年 才是正確的 日返
		//---------------------------------------------------------------------------------		
		Set_Time(cal05,StCtrl_Calr02);		
		Set_Time(cal02,StCtrl_Calr03);	//	把 先前調整好的 日返時間 填入
		// Each calendar is shifted back by its own zone offset so the two local times are compared
		// on one clock; a 480-minute zone moves 08:00 to 00:00.
		cal05.add(Calendar.MINUTE,-Progression_datepanel.Timezone_Minute);
		cal02.add(Calendar.MINUTE,-datepanel.Timezone_Minute);
		
		Offset=(int)Time_Diff(cal05,cal02);	//是否 需 另 找年份
		// A negative offset means the progression moment falls before this year's birthday, so the
		// previous year is used: progression 2024-03-01 with a June birthday selects 2023.
		if(Offset>=0)	
			year=Progression_datepanel.year;		//可以使用 預設的年份
		if(Offset<0)
		{
			year=Progression_datepanel.year-1;		//應該是 使用 前 一年 
		}
		// The year is set again from StCtrl_Calr03's current fields, so a Feb 29 shift made above
		// carries into this change.
		Set_Time_Year(StCtrl_Calr03,year);	//更動為正確的年份 StCtrl_Calr03
		//=================================================================================
		//先試 試試看 由 Progression_datepanel	取得 的 日返 地點資料 是否 原來 還在
		//---------------------------------------------------------------------------------
		Set_Cal_Parameter();	//比較新舊計算設定 地點
		//---------------------------------------------------------------------------------
		// StCtrl_Calr05 是 日返，由 StCtrl_Calr03 算出來
		//---------------------------------------------------------------------------------
		Offset=(int)Time_Diff(Reg_Calr03,StCtrl_Calr03);
		// Recomputes only when the natal degree, target date or location changed; otherwise
		// StCtrl_Calr05 keeps the previous result. Reg_Calr03 is saved before Cal_Match_Time moves
		// StCtrl_Calr03.
		if(Reg_Solar_Degree!=Get_Solar_Degree()||Offset!=0||Loc_Change!=0)
		{
			Reg_Solar_Degree=Get_Solar_Degree();
			Set_Time(Reg_Calr03,StCtrl_Calr03);	
			Cal_Match_Time(StCtrl_Calr05,StCtrl_Calr03);
			//--------------------------------------------------------------------------
			int_Decide_Follow_or_Not=Decide_Follow_or_Not(StCtrl_Calr05,StCtrl_Calr01);	// 決定是否要 重新計算 以 出生時間 為 開始
			// When both locations match and the found return lies within 30 days of the natal
			// moment, the result is replaced by the natal moment itself.
			if(int_Decide_Follow_or_Not>0)
				Set_Time(StCtrl_Calr05,StCtrl_Calr01);					// 複製
		}
		System.out.println("{SolarReturn}"+Get_Time_String(StCtrl_Calr05)+"{SolarReturn}");
	}
	
	SolarReturn()
	{
		// Every slot of the four arrays is filled here, so later index access never meets a null
		// element.
		swt= new Swe_Star_House_Calc();
		SunPos_Cal = new SunLoc();
		for(int i=0;i <17;i++)
			Star[i]=new Star_House_Location();
	
		for(int i=0;i <12;i++)
			House[i]=new Star_House_Location();
		
		for(int i=0;i <17;i++)
			Progression_Star[i]=new Star_House_Location();
		
		for(int i=0;i <12;i++)
			Progression_House[i]=new Star_House_Location();
		
	}
	/**
	 * Must be assigned by the owner before Copy_Natal_Data or SolarReturn_Cal, which both read its
	 * arrays and panels.
	 */
	StarControl StCtrl;
	public static int main(String args[])
	{
		return 0;
	}
	
}
