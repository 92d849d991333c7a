/*
 * Builds a panel for entering an angle in degrees and minutes and a magnetic declination with an
 * E/W direction, using combo boxes at fixed positions. Each box has a listener that copies its
 * current selection into a field that other code reads. The constructor selects the initial values
 * before attaching the listeners, so those first selections fire no events and the fields keep
 * their defaults.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ElecItem_Panel extends JPanel {
	int Time_Layer_x=10;
	int Time_Layer_y=10;
	int fontsize=10;
	
	JLabel lb_CircleDegree;
	JComboBox cb_CircleDegree;
	JLabel lb_CirclePoint;		
	JComboBox cb_CircleMinute;
	
	public int Val_cb_CircleDegree=0;
	public int Val_cb_CircleMinute=0;
	
	int Mag_longitude_Degree=0;
	int Mag_longitude_Minute=0;
	String Mag_longitude_Dir=new String("E");
	
	JLabel Mag_lb_longitude;
	JComboBox Mag_cbLongDegree;
	JComboBox Mag_cbLongMin;
	JComboBox Mag_cbLongDir;
	JLabel Mag_lb_Dot01;	
	
	public ElecItem_Panel() {

		// With no layout manager, every setBounds below fixes the pixel position directly.
		setLayout(null);
		
		lb_CircleDegree=new JLabel("座山度數");
		lb_CircleDegree.setBounds(Time_Layer_x,Time_Layer_y,60, 25);
		add(lb_CircleDegree);			
		
		cb_CircleDegree = new JComboBox();
		// Item index equals the shown number, so getSelectedIndex in the listener yields the
		// degree directly.
		for(int I=0;I<360;I++)
			cb_CircleDegree.addItem(""+I);
		cb_CircleDegree.setSelectedIndex(0);
		cb_CircleDegree.setBounds(Time_Layer_x+25+30-5+5,Time_Layer_y,50,25);		
	    
	    add(cb_CircleDegree);
		// JComboBox fires both a deselect and a select event on a change, and each one reads the
		// current selection, so the stored value ends on the new choice.
		cb_CircleDegree.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)	
			{
				Val_cb_CircleDegree=cb_CircleDegree.getSelectedIndex();
			}
		});		
	    Font f = new Font("Courier", Font.BOLD,28);		
	    lb_CirclePoint=new JLabel(".");
	    lb_CirclePoint.setBounds(Time_Layer_x+25+30-5+5+50,Time_Layer_y,25,25);		
		add(lb_CirclePoint);
		lb_CirclePoint.setFont(f);			
		
		cb_CircleMinute = new JComboBox();
		for(int I=0;I<60;I++)
			cb_CircleMinute.addItem(""+I);
		cb_CircleMinute.setSelectedIndex(0);
		cb_CircleMinute.setBounds(Time_Layer_x+25+30-5+5+50+10,Time_Layer_y,50,25);		
	    
	    add(cb_CircleMinute);
	    cb_CircleMinute.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)	
			{
				Val_cb_CircleMinute=cb_CircleMinute.getSelectedIndex();
			}
		});		
	    
		Mag_lb_longitude=new JLabel("磁偏角");
		Mag_lb_longitude.setBounds(Time_Layer_x,Time_Layer_y+30,60, 25);
		add(Mag_lb_longitude);
		
		Font f1 = new Font("Courier", Font.BOLD,28);
		Mag_lb_Dot01=new JLabel(".");
		Mag_lb_Dot01.setBounds(Time_Layer_x+25+30-5+5+50,Time_Layer_y+30,25,25);		
		add(Mag_lb_Dot01);
		Mag_lb_Dot01.setFont(f1);		
		
		
		Mag_cbLongDegree =new JComboBox();
		for (int I=0;I<180;I++) 
			Mag_cbLongDegree.addItem(""+I);
		// Works because item i holds the number i, so index 0 selects "0".
		Mag_cbLongDegree.setSelectedIndex(Mag_longitude_Degree);
		Mag_cbLongDegree.setBounds(Time_Layer_x+25+30-5+5,Time_Layer_y+30,50,25);	
		add(Mag_cbLongDegree);
		Mag_cbLongDegree.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)	
			{
				// Items are numeric strings, so parsing cannot fail for any choice in this box.
				Mag_longitude_Degree = Integer.parseInt((String) Mag_cbLongDegree.getSelectedItem());
			}
		});	    	
		
		
		Mag_cbLongMin =new JComboBox();
		for (int I=0;I<60;I++)
		{
			// Zero-padding only changes the display; parseInt reads "05" as 5.
			if(I<10)
			{
				Mag_cbLongMin.addItem("0"+I);
			}
			else
				Mag_cbLongMin.addItem(""+I);
		}
		Mag_cbLongMin.setSelectedIndex(Mag_longitude_Minute);
		Mag_cbLongMin.setBounds(Time_Layer_x+25+90,Time_Layer_y+30,50,25);		
		add(Mag_cbLongMin);
		Mag_cbLongMin.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)	
			{
				Mag_longitude_Minute = Integer.parseInt((String) Mag_cbLongMin.getSelectedItem());
			}
		});	
		
		Mag_cbLongDir =new JComboBox();
		Mag_cbLongDir.addItem("E");
		Mag_cbLongDir.addItem("W");
		// Selects "W" for any stored direction other than "E".
		if(Mag_longitude_Dir.equals("E"))
			Mag_cbLongDir.setSelectedIndex(0);
		else
		Mag_cbLongDir.setSelectedIndex(1);
		Mag_cbLongDir.setBounds(Time_Layer_x+25+150-5,Time_Layer_y+30,50,25);		
		add(Mag_cbLongDir);
		Mag_cbLongDir.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)	
			{
				Mag_longitude_Dir = (String) Mag_cbLongDir.getSelectedItem();
			}
		});	
	    
	    
	    
	}	
	
    public static void main(String[] args)
    {
        JFrame jfrm = new JFrame("ElecItem_Panel");
        ElecItem_Panel ace=new ElecItem_Panel();

        jfrm.getContentPane().add(ace);
        jfrm.getContentPane().setBackground(Color.white);		
        jfrm.setLocation(100,0);
        jfrm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);		
        jfrm.pack();
        jfrm.setSize(1000,750);

        jfrm.setVisible(true);
    }	
}
