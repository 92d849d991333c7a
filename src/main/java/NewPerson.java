/*
 * A modal Swing dialog that collects a person's name and location, plus a date, time and
 * geographic position held in a Date_Panel. The confirm button checks both text fields, stores
 * them in the string fields, sets Dialog_Exit_State to 5 and hides the dialog. Cancel sets it to
 * -5 and hides. Because the dialog is modal, a caller's setVisible(true) returns only after it is
 * hidden, and the caller then reads the exit state and strings. The date panel's position button
 * opens the PositionCalculate dialog held in PosCalculate_Dialog, which must be assigned first,
 * and copies its coordinates, timezone and place name back.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class NewPerson extends JDialog implements ActionListener 
{
    public final int Map_Type = 1; 

	/**
	 * Offsets added to every absolute setBounds call, so the whole layout moves together; the
	 * dialog height is also derived from Time_Layer_y.
	 */
	int Time_Layer_x = 10 ;
	int Time_Layer_y = 10 ;

	JLabel lb_Person01;
	JLabel lb_Person02;

	JTextField PersonName;
	JTextField PersonLocation;

	public Date_Panel datepanel;

	String PersonName_String = new String(""); 
	String PersonLocation_String = new String("台北市"); 

	JButton jb_Set;
	JButton jb_Cancel;

    int FontSize = 15 ;

    // 5: 確定, -5: 取消
    public int Dialog_Exit_State ; 

    PositionCalculate PosCalculate_Dialog;
	public void actionPerformed(ActionEvent e) 
	{
	    setVisible(false);  // 單純的關閉這個自己
	}

    public void Unit_Test()
    {

    }
    public void Unit_Clear() 
    {
        
    }

    /**
     * Returns 5 after showing a warning when input contains '%', otherwise -5; callers treat any
     * non-negative result as rejection, e.g. "A%B" gives index 1 and so 5.
     */
    int Check_Input_Data_Information(String input)
    {
        int index = input.indexOf('%') ; 
        if(index != -1) 
        {
            JOptionPane.showMessageDialog(null, "字串中不可含有 % 字元");
            return 5;
        }
        return -5;
    }

	/**
	 * Clears the name and loads the current clock into the date panel before Set_Data is called on
	 * it.
	 */
	void NowTime() {
        PersonName.setText("");
        Calendar calendar = Calendar.getInstance(); 
        datepanel.year = calendar.get(Calendar.YEAR);
        datepanel. month = calendar.get(Calendar.MONTH) + 1; // 月份從 0 開始，因此加 1
        datepanel.date = calendar.get(Calendar.DAY_OF_MONTH);
        datepanel.hour = calendar.get(Calendar.HOUR_OF_DAY);
        datepanel.minute = calendar.get(Calendar.MINUTE);
        datepanel.sec = calendar.get(Calendar.SECOND);
        datepanel.Set_Data();
	} 
	NewPerson(JFrame parent,String title) 
	{
		// The third argument makes the dialog modal; with a parent it is placed a quarter of the
		// parent's width to the right, at the parent's top edge.
		super(parent,title,true);
		if (parent != null) 
		{
			Dimension parentSize = parent.getSize(); 
			Point p = parent.getLocation(); 
			setLocation(p.x + parentSize.width / 4, p.y); 
		}
		

		// 使用絕對位置配置
		setSize(400, (Time_Layer_y+300));
        setResizable(false);

		setLayout(null);

		lb_Person01 = new javax.swing.JLabel("姓名");
        lb_Person01.setBounds(Time_Layer_x+0, Time_Layer_y+0, 100, 25);
		add(lb_Person01);

		PersonName = new JTextField("");
		PersonName.setBounds(Time_Layer_x+90, Time_Layer_y+0, 200, 25); 
		add(PersonName);

		lb_Person02 = new javax.swing.JLabel("地點");
		lb_Person02.setBounds(Time_Layer_x+0, Time_Layer_y+30, 100, 25); 

		add(lb_Person02);

		PersonLocation = new JTextField("台北市");
		PersonLocation.setBounds(Time_Layer_x+90, Time_Layer_y+30, 200, 25);
        add(PersonLocation);

        datepanel = new Date_Panel();
        datepanel.setBounds(Time_Layer_x+90-10, Time_Layer_y+30, 275, 185);
        add(datepanel);
 
        datepanel.lb_Panel_Name.setText("");


		jb_Set = new JButton("確定");
		jb_Set.setBounds(95, Time_Layer_y+240, 100, 25);

		jb_Set.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent me)
			{
				int rtn ; 

				String s = new String("");

				// Empty input returns silently, with no message and without touching
				// Dialog_Exit_State.
				s = PersonName.getText();

				if( s == null) 
				{
					return ;
				}

				if( s.length() <= 0 ) 
				{
					return ; 
				}

				rtn = Check_Input_Data_Information(s) ;
				if( rtn >= 0)
				{
					return ;
				}
                // Length is counted in Java chars, so a 16-character Chinese name passes.
                if(s.length() > 16) 
				{
					JOptionPane.showMessageDialog(null, "最多輸入十六個字");
					return ;
				}
				// The name is stored before the location is checked, so a rejected location still
				// leaves the new name in PersonName_String.
				PersonName_String = s ; 

				s = PersonLocation.getText();
			
				if( s == null) 
				{
					return ;
				}

				if( s.length() <= 0 ) 
				{
					return ; 
				}

				rtn = Check_Input_Data_Information(s) ;
				if( rtn >= 0)
				{
					return ;
				}
            	if(s.length() > 8) 
				{
					JOptionPane.showMessageDialog(null, "最多輸入八個字");
					return ;
				}
				PersonLocation_String = s ; 
				Dialog_Exit_State = 5 ;

				setVisible(false);
			}
		});


		add(jb_Set);

		jb_Cancel = new JButton("取消");
		jb_Cancel.setBounds(200, Time_Layer_y+240, 100, 25);

		jb_Cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent me)
			{
				Dialog_Exit_State = -5 ;
				setVisible(false);

			}
		});


		add(jb_Cancel);
		
        datepanel.bt_Position.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent me)
			{
                System.out.println("{SF}本命位置選擇{SF}");
                if ( PosCalculate_Dialog ==null ) return ; 
                // Preset to -5 so that only a positive value set inside the position dialog
                // triggers the copy below.
                PosCalculate_Dialog.Dialog_Exit_State = -5 ; 
                PosCalculate_Dialog.setVisible(true);
				if(  PosCalculate_Dialog.Dialog_Exit_State > 0 ) 
				{
					System.out.println("改變設定");

                    datepanel. longitude_Degree = PosCalculate_Dialog.longitude_Degree;
			        datepanel. longitude_Minute = PosCalculate_Dialog.longitude_Minute ;
				    datepanel. longitude_Dir	= PosCalculate_Dialog.longitude_Dir;

			        datepanel. latitude_Degree  = PosCalculate_Dialog.latitude_Degree;
			        datepanel. latitude_Minute  = PosCalculate_Dialog.latitude_Minute ;
				    datepanel. latitude_Dir	    = PosCalculate_Dialog.latitude_Dir;
                    datepanel.timezone = PosCalculate_Dialog.timezone ;  
                    datepanel.Position = PosCalculate_Dialog.Position ;

                    // The location text field mirrors the chosen place name, so confirming
                    // afterwards stores it unless the user edits it.
                    PersonLocation.setText(datepanel.Position);

                    datepanel.Timezone_Minute = PosCalculate_Dialog.Timezone_Minute ; 
                    datepanel.Set_Data();
				}

			}
		});

		Unit_Clear();
	}
	
	public static void main(String[] args) 
	{

		JFrame frame = new JFrame("新增");

		frame.getContentPane().setBackground(Color.WHITE);
		frame.setLocation(100, 100);

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setSize(1000, 550);
		frame.setVisible(true);

		// The position dialog is created and injected before NewPerson is shown; without it the
		// position button handler returns at once.
		PositionCalculate newDialog_00 = new PositionCalculate(frame, "位置選擇");
		newDialog_00.setVisible(false);
		NewPerson  newDialog = new NewPerson(frame,"新增");
		newDialog.PosCalculate_Dialog = newDialog_00 ;
		newDialog.setVisible(true);

		newDialog.Unit_Test();

	}
}
