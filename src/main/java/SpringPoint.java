/*
 * Modal dialog for picking a year from 1600 to 2100; SpringPoint_Calc then finds the moment in
 * that year when the SunLoc longitude passes from 35999 to 0. The search starts on 18 March and
 * narrows in with a halving, direction-flipping step. It backs up to 35999 if it landed on 0, then
 * walks forward a minute at a time, and stores the found time in the year-to-second fields.
 * Dialog_Exit_State reports which button closed the dialog.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class SpringPoint extends JDialog implements ActionListener
{
	/**
	 * Top-left origin for the controls, which are placed absolutely because the layout is null.
	 */
	int Time_Layer_x=10;
	int Time_Layer_y=10;

	JLabel lb_Year;
	JComboBox cbYear;
	//---------------------------------------------------------------------------------------------

	JButton jb_Set;
	JButton jb_Cancel;
	//---------------------------------------------------------------------
	int FontSize=18;
	/**
	 * Becomes 5 after the confirm button and -5 after cancel; it stays 0 if neither button closed
	 * the dialog.
	 */
	public int Dialog_Exit_State=0;
	public int Unit_Test_Mode=0;
	/**
	 * Input and output of SpringPoint_Calc: seeded with the search start, then overwritten with
	 * the found moment.
	 */
	int year;
	int month;
	int day;
	int hour;
	int minute;
	int second;

	/**
	 * Hiding the modal dialog returns control to whoever called setVisible(true).
	 */
	public void actionPerformed(ActionEvent e)
	{
		setVisible(false);
	}
	//---------------------------------------------------------------------
	// Unit_Test 
	public void Unit_Test()
	{
	}
	public void Unit_Clear()
	{
	}
	//---------------------------------------------------------------------
	SunLoc SunPos_Cal;
	/**
	 * Location given to SunLoc and swt; nothing in this class changes these defaults.
	 */
	int	longitude_Degree =121;
	int	longitude_Minute =30;
	String	longitude_Dir =new String("E");
	int	latitude_Degree =25;
	int	latitude_Minute =3;
	String	latitude_Dir =new String("N");
	int	timezone =8;
	int	Timezone_Minute =8*60;
	Swe_Star_House_Calc swt;
	//-------------------------------------------------------------------------------------------
	//經度換算成時間秒數偏移 (每度 240 秒)

	int Calculate_Second_Offset(int int_longitude_Degree_offset,int int_longitude_Minute_offset,String longitude_Dir_offset)
	{
		// Converts longitude to seconds at 240 s per degree (86400 s / 360). 121°30'E gives
		// 121.5*240 = 29160, and a west longitude gives the negative; the float is truncated
		// toward zero.
		float temp=int_longitude_Degree_offset+int_longitude_Minute_offset/60.0f;
		float temp01;
		if(longitude_Dir_offset.equals("E"))
			temp01=temp;
		else
			temp01=-temp;
		return (int)(temp01*240.0f);
	}
	int Convert_Minute(int mi)
	{
		// Same integer minute scaling as in SolarReturn: 45 -> 75.
		return mi*100/60;
	}	
	//---------------------------------------------------------------------
	Calendar cal01;
	Calendar cal02;
	public int Get_Solar_Position(Calendar cal)
	{
		// swt is created only inside SpringPoint_Calc, so that method must run before this one.
		// The return value is the first entry of location_long after the call.
		swt.Get_Star_House_m_Position(
				cal.get(Calendar.YEAR),cal.get(Calendar.MONTH)+1,cal.get(Calendar.DATE),
				cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE),cal.get(Calendar.SECOND),
				longitude_Degree,longitude_Minute ,longitude_Dir ,latitude_Degree,latitude_Minute, latitude_Dir,Timezone_Minute
				,0);
		return swt.location_long[0];
	}
	public void Show_Calendar(Calendar cal)
	{
		int y=cal.get(Calendar.YEAR);
		int m=cal.get(Calendar.MONTH)+1;
		int d=cal.get(Calendar.DATE);
		int hh=cal.get(Calendar.HOUR_OF_DAY);
		int mi=cal.get(Calendar.MINUTE);
		int ss=cal.get(Calendar.SECOND);
		System.out.println("["+y+":"+m+":"+d);
		System.out.println("["+hh+":"+mi+":"+ss);
	}
	//---------------------------------------------------------------------
	public int Abs_Distance(int Solar01, int Solar02)
	{
		int Diff;
		if(Solar01 >Solar02)
			Diff=Solar01-Solar02;
		else
			Diff=Solar02-Solar01;
		// Shortest separation on the 36000-unit circle, e.g. 100 and 35950 are 150 apart.
		if(Diff>18000)
			Diff=36000-Diff;
		return Diff;
	}	
	//---------------------------------------------------------------------
	public void SpringPoint_Calc()
	{
		swt= new Swe_Star_House_Calc();
		// Combo index 0 is 1600, so index 400 is 2000.
		year=cbYear.getSelectedIndex()+1600;
		month=3;
		day=18;
		hour=1;
		minute=2;
		second=3;
		cal01 = Calendar.getInstance();	
		cal02 = Calendar.getInstance();	
		// Search begins on 18 March at 01:02:03 in the Calendar's default zone.
		cal02.set(year,month-1,day,hour,minute,second);	//春分日期 開始搜尋
		// Step in seconds, one day at first; its sign gives the search direction.
		int t_offset=60*60*24;
		int next_offset=0;

		int loop_count;
		int drift_value=0;
		SunPos_Cal.Set_m_Data(longitude_Degree, longitude_Minute, longitude_Dir ,latitude_Degree,latitude_Minute, latitude_Dir,Timezone_Minute);	//整體地點調整	

		for(loop_count=0;loop_count<100;loop_count++)
		{
			drift_value=SunPos_Cal.Get_m_Solar(cal02);
			 System.out.println(drift_value);
			// Values above 35000 are read as just before the crossing and values below 1000 as
			// just after it; the loop stops on either value next to the crossing.
			if(drift_value==35999||drift_value==0)			
			{
				break;
			}
			else
			{					
				// Before the crossing a forward step is kept, and a backward one is halved and
				// turned forward; after the crossing the reverse happens. E.g. +86400 that
				// overshoots to 300 becomes -43200.
				if(drift_value>35000&&t_offset>0)
				{
					next_offset=t_offset;
				}
				if(drift_value>35000&&t_offset<0)					
				{
					next_offset=-t_offset;
					if(next_offset>2)
						next_offset/=2;
				}					
				
				if(drift_value<1000&&t_offset<0)					
					next_offset=t_offset;
				if(drift_value<1000&&t_offset>0)					
				{
					if(t_offset>2)
						next_offset=t_offset/2;
					next_offset=-next_offset;
				}					
				t_offset=next_offset;
				
				// Step size never drops below one minute, which matches the granularity of the
				// later walks.
				if(t_offset>0&&t_offset<60)
					t_offset=60;
				if(t_offset<0&&t_offset>-60)
					t_offset=-60;
				System.out.println(t_offset);
				cal02.add(Calendar.SECOND,t_offset);
			}
		}
		
		// If the search stopped on 0 or ran out of tries, it steps back a minute at a time until
		// the value reads 35999, so the last phase starts just before the crossing.
		if(loop_count>99||drift_value==0)
		{
			System.out.println("反推回 35999");
			for(loop_count=0;loop_count<100;loop_count++)
			{			
				drift_value=SunPos_Cal.Get_m_Solar(cal02);
				System.out.println(drift_value);			
				if(drift_value==35999)
					break;
				else
				{
					t_offset=60;	//60秒
					System.out.println(t_offset);
					cal02.add(Calendar.SECOND,-t_offset);
				}
			}
		}
		
		System.out.println("春分點第二階段");		
		// Moves forward one minute at a time until the value first reads 0, giving the crossing to
		// within a minute, at most 100 minutes ahead.
		for(loop_count=0;loop_count<100;loop_count++)
		{
			drift_value=SunPos_Cal.Get_m_Solar(cal02);
			 System.out.println(drift_value);
			if(drift_value==0)		
			{	
				break;
			}
			else
			{	
				t_offset=60;	//60秒
				System.out.println(t_offset);

				cal02.add(Calendar.SECOND,t_offset);					
			}		
		}		
		
		// Result fields are read back from cal02, with the month made 1-based.
		year=cal02.get(Calendar.YEAR);
		month=cal02.get(Calendar.MONTH)+1;
		day=cal02.get(Calendar.DATE);
		hour=cal02.get(Calendar.HOUR_OF_DAY);
		minute=cal02.get(Calendar.MINUTE);
		second=cal02.get(Calendar.SECOND);
	}
	public void Set_Data()
	{
		// Reverses the year mapping; a year outside 1600..2100 gives an out-of-range index, which
		// JComboBox.setSelectedIndex rejects with IllegalArgumentException.
		cbYear.setSelectedIndex(year-1600);
		
	}
	
	SpringPoint(JFrame parent, String title)
	{
		// true makes the dialog modal, so setVisible(true) blocks the caller until a button hides
		// it.
		super(parent,title,true);
		if(parent!=null)
		{
			Dimension parentSize=parent.getSize();
			Point p=parent.getLocation();
			setLocation(p.x+parentSize.width/4,p.y);
		}
		setSize(400,125);
		setResizable(false);
		setLayout(null);
		//---------------------------------------------------------------------
		SunPos_Cal = new SunLoc();
		//---------------------------------------------------------------------
		lb_Year=new JLabel("搜尋年份");
		lb_Year.setBounds(Time_Layer_x,Time_Layer_y,75,25);
		add(lb_Year);		
		//---------------------------------------------------------------------
		cbYear = new JComboBox();
	
		for(int i = 1600;i<=2100;i++)
			cbYear.addItem(i);

		cbYear.setSelectedIndex(0);		
		cbYear.setBounds(Time_Layer_x+75+50,Time_Layer_y,100,25);
		add(cbYear);	
		// Selects 2000 as the default year.
		cbYear.setSelectedIndex(400);		
		//---------------------------------------------------------------------
		jb_Set=new JButton("確定");
		jb_Set.setBounds(100,60,95,25);
		jb_Set.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent me)
				{
					Dialog_Exit_State=5;					
					setVisible(false);
				}
			}
		);	
		add(jb_Set);
		jb_Cancel=new JButton("取消");
		jb_Cancel.setBounds(200,60,95,25);
		jb_Cancel.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent me)
				{
					Dialog_Exit_State=-5;
					setVisible(false);
				}
			}
		);	
		add(jb_Cancel);
	
		//---------------------------------------------------------------------
		Unit_Clear();
	}
	public static void main(String args[])
	{
		
		// Demo: shows a host frame, then opens the dialog with Unit_Test_Mode set to 1.
		JFrame frame=new JFrame("搜尋春分點");

		frame.getContentPane().setBackground(Color.WHITE);
		frame.setLocation(100,100);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();	//將JFrame變得精簡小巧
		frame.setSize(1000, 550);
		frame.setVisible(true);
			
		SpringPoint dlg=new SpringPoint(frame,"搜尋春分點");
		dlg.Unit_Test_Mode=1;
		dlg.setVisible(true);
		dlg.Unit_Test();
	}
}
