/*
 * Runs a modal Swing dialog for picking, adding, editing and deleting named geographic positions
 * (longitude, latitude, time zone), saved as comma-separated records in a properties file. Loaded
 * records fill two index-aligned combo boxes, a visible editable list of names and a hidden list
 * of full records; choosing a name syncs the hidden list and pushes that record into the
 * coordinate combos through Set_Select_Item. Each coordinate combo's listener copies its value
 * into a field, and Get_State_String rebuilds a record from those fields for New and Modify, after
 * which SavePositionList rewrites the whole file. The caller shows the dialog, then reads
 * Dialog_Exit_State and the position fields once it is hidden.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class PositionCalculate extends JDialog implements ActionListener
{

	/**
	 * Working copy of the chosen position; the combo listeners keep these in step, and the
	 * constructor's call to Set_Select_Item replaces these defaults with record 0.
	 */
	int longitude_Degree 	= 121;
	int longitude_Minute 	= 30;
	String longitude_Dir	= new String("E");
	
	int latitude_Degree		= 25;
	int latitude_Minute		= 3;
	String latitude_Dir		= new String("N");
	
	/**
	 * timezone holds the whole-hour part and Timezone_Minute the full offset in minutes, e.g. 5.5
	 * hours gives 5 and 330.
	 */
	int timezone			= 8;
	int Timezone_Minute		= 8*60;
	
	
	/**
	 * Origin for the absolute layout; every control's bounds are offsets from it, with rows 30
	 * pixels apart.
	 */
	int Time_Layer_x		= 10;
	int Time_Layer_y		= -20;
	
	JLabel lb_Position;
	
	// cbPosition shows the names; cbPosition_Long keeps the full comma-separated record for each entry
	JComboBox cbPosition,cbPosition_Long;
	JComboBox cbLongDegree,cbLongMin,cbLongDir;
	JComboBox cbLatDegree,cbLatgMin,cbLatgDir;
	JComboBox cbTimeZone;
	
	JLabel lb_longitude,lb_latitude,lb_timezone;
	
	JLabel lb_Dot01,lb_Dot02;
	JButton jb_New,jb_Delete,jb_Modify,jb_Set,jb_Cancel;
	
	int FontSize 	= 18;
	int fontsize 	= 14;
	
	String star_string[] = new String[10];
	
	/**
	 * 0 until a button closes the dialog: Set makes it 5, Cancel makes it -5.
	 */
	public int Dialog_Exit_State = 0 ;	
	
	public Properties params ;
	int	Critical_Section = 0 ;
	

	/**
	 * Name of the position last confirmed with Set, copied from the editable name combo.
	 */
	String Position			= new String("台北市");


	/**
	 * Returns the first comma-separated field of a record, the place name.
	 */
	String Get_Position_Name(String sPosition)
	{
		String s[] = sPosition.split(",");
		try 
		{
			return s[0];
		} 
		catch(Exception e) 
		{
			return "";
		}
	}
	
	
	
	/**
	 * A record reads name,longDeg,longMin,longDir,latDeg,latMin,latDir,hours,minutes, e.g.
	 * ...,121,30,E,25,3,N,8,480. Numeric getters return 0 when the field is absent (index out of
	 * bounds) or not an integer.
	 */
	int Get_Long_Degree(String sPosition)
	{
		String s[] = sPosition.split(",");
		try 
		{
			return Integer.parseInt(s[1]);
		} 
		catch(Exception e) 
		{
			return 0;
		}
	}
	
	int Get_Long_Min(String sPosition)
	{
		String s[] = sPosition.split(",");
		try 
		{
			return Integer.parseInt(s[2]);
		} 
		catch(Exception e) 
		{
			return 0;
		}
	}
	
	/**
	 * Falls back to E when the record has fewer than four fields.
	 */
	String Get_Long_Dir(String sPosition)
	{
		String s[] = sPosition.split(",");
		try 
		{
			return s[3];
		} 
		catch(Exception e) 
		{
			return "E";
		}
	}
	
	int Get_Lat_Degree(String sPosition)
	{
		String s[] = sPosition.split(",");
		try 
		{
			return Integer.parseInt(s[4]);
		} 
		catch(Exception e) 
		{
			return 0;
		}
	}
	
	int Get_Lat_Min(String sPosition)
	{
		String s[] = sPosition.split(",");
		try 
		{
			return Integer.parseInt(s[5]);
		} 
		catch(Exception e) 
		{
			return 0;
		}
	}

	/**
	 * Falls back to N when the record has fewer than seven fields.
	 */
	String Get_Lat_Dir(String sPosition)
	{
		String s[] = sPosition.split(",");
		try 
		{
			return s[6];
		} 
		catch(Exception e) 
		{
			return "N";
		}
	}
	
	int Get_TimeZone(String sPosition)
	{
		String s[] = sPosition.split(",");
		try 
		{
			return Integer.parseInt(s[7]);
		} 
		catch(Exception e) 
		{
			return 0;
		}
	}		

	/**
	 * Ninth field, the offset in minutes; Set_Select_Item uses it, not the hour field, to pick the
	 * time zone entry.
	 */
	int Get_Timezone_Minute(String sPosition)
	{
		String s[] = sPosition.split(",");
		try 
		{
			return Integer.parseInt(s[8]);
		} 
		catch(Exception e) 
		{
			return 0;
		}
	}		



	public int Unit_Test_Mode = 0;
	/**
	 * Prints records 0 and 1 from the loaded properties; a missing key prints null.
	 */
	public void Unit_Test()
	{
		System.out.println(getParam("0"));
		System.out.println(getParam("1"));	 		

	}
    public void Unit_Clear()
    {
		params.clear();
    } 
 
	public String getParam(String Key)
	{		
		return params.getProperty(Key);
	}	
	    String Param_FileName		= new String("Position.Info");
    /**
     * Clearing first matters: after a delete the list is shorter, and without it the old highest
     * key would survive in the file. Keys are rewritten as 0..n-1 in list order.
     */
    void SavePositionList()
    {
		params.clear();
		for(int i=0;i<cbPosition_Long.getItemCount();i++)
			params.setProperty(i+"",(String)cbPosition_Long.getItemAt(i));
		SaveParam();
    } 
	/**
	 * Writes to Position.Info relative to the working directory; on failure the list stays in
	 * memory and the user gets a message box.
	 */
	public void SaveParam()
	{ 
		try (FileOutputStream out = new FileOutputStream(Param_FileName))
		{			
			params.store(out, "Position Information");
		}
		catch ( Exception ex )
		{
			System.out.println(ex.getMessage());
			JOptionPane.showMessageDialog(null, "位置檔 "+Param_FileName+" 儲存失敗");
		}
	}	
    /**
     * Fills params from the file; when it is missing or unreadable, only the default record under
     * key 0 is set, and nothing is written until the list is next changed.
     */
    public void LoadParam()	
    {
		try (FileInputStream in = new FileInputStream(Param_FileName))
		{
			params.load( in );
		}
		catch( FileNotFoundException ex )
		{
			System.out.println(ex.getMessage());
			params.setProperty("0","台北,121,30,E,25,3,N,8,480");	

		}	
		catch( IOException ex )
		{
			System.out.println(ex.getMessage());
			params.setProperty("0","台北,121,30,E,25,3,N,8,480");	
		}	    
	
	}
    /**
     * Hides the dialog without touching Dialog_Exit_State.
     */
    public void actionPerformed(ActionEvent e)
	{
		setVisible(false);
	}	
	/**
	 * Index of the chosen name as text; "-1" when the typed text matches no entry.
	 */
	String Select_Key = new String("0");	
    /**
     * Pushes the hidden list's selected record into the coordinate combos; each selection change
     * fires that combo's listener, which updates the matching field.
     */
    void Set_Select_Item()
    {
		String Pos = new String("");
		if ( Select_Key.equals("-1") ) return;
		
    	Pos = (String)cbPosition_Long.getSelectedItem();	    	
    	
    	
    	// Item i of the degree and minute lists reads i, so a value can be used directly as an
    	// index; record values must fall inside the list ranges.
    	cbLongDegree.setSelectedIndex(Get_Long_Degree(Pos));
		cbLongMin.setSelectedIndex(Get_Long_Min(Pos));
		if ( Get_Long_Dir(Pos).equals("E") ) 
			cbLongDir.setSelectedIndex(0);
		else
			cbLongDir.setSelectedIndex(1);
		

		
		cbLatDegree.setSelectedIndex(Get_Lat_Degree(Pos));
		cbLatgMin.setSelectedIndex(Get_Lat_Min(Pos));
		if ( Get_Lat_Dir 	(Pos).equals("N") ) 
			cbLatgDir.setSelectedIndex(0);
		else
			cbLatgDir.setSelectedIndex(1);
		
		// time zone list runs in half-hour steps from -12, so index 24 is UTC
		cbTimeZone.setSelectedIndex(Get_Timezone_Minute(Pos)/30+24);    	
    }
    /**
     * Reads every combo directly, so the result does not depend on listeners having fired.
     */
    void Get_Select_Item()
    {
    	Position		= (String)cbPosition.getSelectedItem();	    	

    	longitude_Degree = Integer.parseInt((String)cbLongDegree.getSelectedItem());
		longitude_Minute = Integer.parseInt((String)cbLongMin.getSelectedItem());
		longitude_Dir	 = (String)cbLongDir.getSelectedItem();		

		latitude_Degree	 = Integer.parseInt((String)cbLatDegree.getSelectedItem());
		latitude_Minute	 = Integer.parseInt((String)cbLatgMin.getSelectedItem());
		latitude_Dir	 = (String)cbLatgDir.getSelectedItem();
		
		// The cast truncates toward zero: "-5.5" gives timezone -5 and Timezone_Minute -330.
		float temp 		 = Float.parseFloat((String)cbTimeZone.getSelectedItem());
		timezone		 = (int)(temp);
		Timezone_Minute  = (int)(temp*60);
    }
    
    /**
     * Builds a record in the layout the Get_ helpers parse, taking the name from the combo's
     * current (possibly typed) text and the rest from the fields.
     */
    String Get_State_String()
    {
    	String sPosition = new String("");
    	
    	sPosition += (String)cbPosition.getSelectedItem()+",";

    	sPosition += longitude_Degree 	+	",";
    	sPosition += longitude_Minute 	+	",";
    	sPosition += longitude_Dir		+	",";

    	sPosition += latitude_Degree	+	",";
		sPosition += latitude_Minute	+	",";
		sPosition += latitude_Dir		+	",";		

		sPosition += timezone			+	",";
		sPosition += Timezone_Minute  	;
    	
    	
    	return sPosition;
    }

	PositionCalculate(JFrame parent,String title)
	{
		// Modal, so a caller's setVisible(true) blocks until a button hides the dialog.
		super(parent,title,true);
		
		if (parent != null) 
		{
			Dimension parentSize = parent.getSize(); 
			Point p = parent.getLocation(); 
			setLocation(p.x + parentSize.width / 4, p.y);
		}
		this.setSize(275,275);
		this.setResizable(false);

		String s = new String("");

		
		setLayout(null);
		// Must be loaded before the combos are filled below.
		params = new Properties(); 
		LoadParam();
		
		cbPosition 	= new JComboBox();
		cbPosition.setEditable(true);
		
		// Never added to the dialog: it serves only as hidden storage of full records aligned with
		// cbPosition by index.
		cbPosition_Long 	= new JComboBox();
		cbPosition_Long.setEditable(true);
		
		cbPosition.removeAllItems();
		cbPosition_Long.removeAllItems();
		// Keys must run consecutively from 0; loading stops at the first missing key, after at
		// most 501 records.
		for(int i=0;i<501;i++)
		{
			s = getParam(i+"");
			
			if ( s == null ) break;
			cbPosition.addItem(Get_Position_Name(s));
			cbPosition_Long.addItem(s);
		}
		
	
		
		// The listener is not attached yet, so this selection does not sync anything;
		// Set_Select_Item further down does.
		cbPosition.setSelectedIndex(0);
		cbPosition.setBounds(		Time_Layer_x+50+5,Time_Layer_y+25+5,165,25);		

		cbPosition_Long.setSelectedIndex(0);
		cbPosition_Long.setBounds(	Time_Layer_x+50+5,Time_Layer_y+25+5,165,25);
				
		

		
		add(cbPosition);
		
		cbPosition.addItemListener(
            new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {
                   // Item events arrive for both deselection and selection, so this runs twice per
                   // change; typed text not in the list gives index -1, which clears the hidden
                   // list's selection and makes Set_Select_Item return early.
                   Select_Key = ""+cbPosition.getSelectedIndex();
 					cbPosition_Long.setSelectedIndex(cbPosition.getSelectedIndex());
                   Set_Select_Item();                   
                }
            }); 						
		
		
		
        lb_Position 		= new JLabel("位置");
		lb_Position.setBounds(	Time_Layer_x,	Time_Layer_y+25+5				,50,25);		
		add(lb_Position);
		
		Font f1 = new Font("Courier",Font.BOLD,28);
        lb_longitude 		= new JLabel("經度");
		lb_longitude.setBounds(	Time_Layer_x,	Time_Layer_y+25+5+25+5			,50,25);		
		add(lb_longitude);
		
		lb_Dot01 			= new JLabel(".");
		lb_Dot01.setBounds(		Time_Layer_x+50+5+50		,Time_Layer_y+25+5+25+5		,25,25);		
		add(lb_Dot01);
		lb_Dot01.setFont(f1);
		
		cbLongDegree 		= new JComboBox();
		// Longitude degrees 0 to 179, item text equal to its index.
		for(int i=0;i<180;i++)
			cbLongDegree.addItem(i+"");
		cbLongDegree.setSelectedIndex(longitude_Degree);		
		cbLongDegree.setBounds(	Time_Layer_x+50+5	,Time_Layer_y+25+5+25+5		,50,25);		
		add(cbLongDegree);
		cbLongDegree.addItemListener(
            new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {                                       	
					longitude_Degree = Integer.parseInt((String) cbLongDegree.getSelectedItem());                                  
                }
            }); 				
        
        cbLongMin 			= new JComboBox();
		for(int i=0;i<60;i++)
		{
			// Zero-padded text such as "05" still parses to 5, so index and value stay equal.
			if ( i < 10 ) cbLongMin.addItem("0"+i);
			else cbLongMin.addItem(i+"");
		}		
		cbLongMin.setSelectedIndex(longitude_Minute);		
		cbLongMin.setBounds(	Time_Layer_x+50+5+50+5+5,Time_Layer_y+25+5+25+5		,50,25);		
		add(cbLongMin);       
		cbLongMin.addItemListener(
            new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {                                       	
					longitude_Minute = Integer.parseInt((String) cbLongMin.getSelectedItem());                                  
                }
            }); 				
        

        
        cbLongDir 			= new JComboBox();
		cbLongDir.addItem("E");
		cbLongDir.addItem("W");
		if ( longitude_Dir.equals("E") ) 
			cbLongDir.setSelectedIndex(0);
		else
			cbLongDir.setSelectedIndex(1);
			
		cbLongDir.setBounds(	Time_Layer_x+50+5+50+5+50+5+5,	Time_Layer_y+25+5+25+5		,50,25);		
		add(cbLongDir);
		cbLongDir.addItemListener(
            new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {                                       	
					longitude_Dir = (String) cbLongDir.getSelectedItem();                                  
                }
            }); 				
        
        
        
        lb_latitude 		= new JLabel("緯度");
		lb_latitude.setBounds(	Time_Layer_x,	Time_Layer_y+25+5+25+5+25+5		,50,25);		
		add(lb_latitude);
		
		
		lb_Dot02 			= new JLabel(".");
		lb_Dot02.setBounds(		Time_Layer_x+50+5+50		,Time_Layer_y+25+5+25+5+25+5		,25,25);		
		add(lb_Dot02);	
		lb_Dot02.setFont(f1);
		
		cbLatDegree 		= new JComboBox();
		// Latitude degrees 0 to 89.
		for(int i=0;i<90;i++)
			cbLatDegree.addItem(i+"");
		cbLatDegree.setSelectedIndex(latitude_Degree);		
		cbLatDegree.setBounds(	Time_Layer_x+50+5,Time_Layer_y+25+5+25+5+25+5		,50,25);		
		add(cbLatDegree);
		cbLatDegree.addItemListener(
            new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {                                       	
					latitude_Degree = Integer.parseInt((String) cbLatDegree.getSelectedItem());                                  
                }
            }); 		
		
		cbLatgMin 			= new JComboBox();
		for(int i=0;i<60;i++)
		{
			if ( i < 10 ) cbLatgMin.addItem("0"+i);
			else cbLatgMin.addItem(i+"");
		}	
		cbLatgMin.setSelectedIndex(latitude_Minute);		
		cbLatgMin.setBounds(	Time_Layer_x+50+5+50+5+5,Time_Layer_y+25+5+25+5+25+5		,50,25);		
		add(cbLatgMin);
		
		
		cbLatgMin.addItemListener(
            new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {                                       	
					latitude_Minute = Integer.parseInt((String) cbLatgMin.getSelectedItem());                                  
                }
            });     		
		

		
		cbLatgDir 			= new JComboBox();
		cbLatgDir.addItem("N");
		cbLatgDir.addItem("S");
		if ( latitude_Dir.equals("N") ) 
			cbLatgDir.setSelectedIndex(0);
		else
			cbLatgDir.setSelectedIndex(1);
		cbLatgDir.setBounds(	Time_Layer_x+50+5+50+5+50+5+5,	Time_Layer_y+25+5+25+5+25+5		,50,25);		
		add(cbLatgDir);
		cbLatgDir.addItemListener(
            new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {                                       	
					latitude_Dir = (String) cbLatgDir.getSelectedItem();                                  
                }
            });   
		
		
		
		
		
		lb_timezone 			= new JLabel("時區");
		lb_timezone.setBounds(	Time_Layer_x,	Time_Layer_y+25+5+25+5+25+5+25+5	,50,25);		
		add(lb_timezone);
		
		
		cbTimeZone 			= new JComboBox();
		// 49 entries in half-hour steps from -12 to 12: even i gives whole numbers like "8", odd i
		// gives values like "-11.5", so entry 24 is "0".
		for(int i=0;i<49;i++)		
			if(i%2 == 0)
				cbTimeZone.addItem(String.valueOf(i/2-12));
			else
				cbTimeZone.addItem(String.valueOf(0.5*i-12.0));
    
		cbTimeZone.setSelectedIndex(Timezone_Minute/30+24);
		cbTimeZone.setBounds(	Time_Layer_x+50+5,Time_Layer_y+25+5+25+5+25+5+25+5		,50,25);		
		add(cbTimeZone);
		
		
		cbTimeZone.addItemListener(
            new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {    
                                                 
					float temp = Float.parseFloat((String)cbTimeZone.getSelectedItem());
					timezone = (int)(temp);
					Timezone_Minute = (int)(temp*60);
					
					
                }
            }); 						
				

		// Loads record 0, now selected in both lists, into the coordinate combos and, through
		// their listeners, the fields.
		Set_Select_Item();

		
		jb_New = new JButton("新增");
		jb_New.setBounds(50,150,95,25);
		jb_New.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				System.out.println("{New}"+Get_State_String()+"{New}");
				
				
				String s = (String)cbPosition.getSelectedItem();
				
				if ( s.equals("") == false && s != null )
				{
					// Appended to both lists at the same new index to keep them aligned; a name
					// already in the list is not rejected.
					cbPosition_Long.addItem(Get_State_String());
					cbPosition.addItem(s);
					SavePositionList();
					
				}	
				else
				{
					System.out.println("空白，不予處理");					
				}
			}
		});
		add(jb_New);
		
		jb_Delete = new JButton("刪除");
		jb_Delete.setBounds(150,150,95,25);
		jb_Delete.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				
				// Keeps at least one record, so index 0 always exists for the reselection below.
				if ( cbPosition.getItemCount() <= 1  ) return;
				
				
				if (  cbPosition.getSelectedIndex() == -1 )
				{
					System.out.println("{Delete}cbPosition.getSelectedIndex() ="+cbPosition.getSelectedIndex()+"{Delete}");
					return;
				}
				
				
				// Removal happens on both lists at the name's index, names first: its listener
				// moves cbPosition_Long to the neighbour while that list still has every record.
				// Then both fall back to entry 0.
				int k = cbPosition.getSelectedIndex();
				cbPosition.removeItemAt(k);
				cbPosition_Long.removeItemAt(k);
				cbPosition_Long.setSelectedIndex(0);
				
				// Moving the selection to entry 0 fires the name listener, which reloads the
				// coordinate combos from the first record.
				cbPosition.setSelectedIndex(0);
				
				SavePositionList();
				
			}
		});
		add(jb_Delete);		
		
		jb_Modify = new JButton("修改");
		jb_Modify.setBounds(50,180,95,25);
		jb_Modify.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				System.out.println("{Modify}"+Get_State_String()+"{Modify}");
				
				
				String s = (String)cbPosition.getSelectedItem();
				
				if ( s.equals("") == false && s != null )
				{
					
					if (  cbPosition.getSelectedIndex() == -1 )
					{
						System.out.println("{Modify}cbPosition.getSelectedIndex() ="+cbPosition.getSelectedIndex()+"{Modify}");
						return;
					}
					
					
					// Snapshot all records, replace the one at the selected name's index, then
					// rebuild the hidden list in the same order.
					String ss[] = new String[cbPosition_Long.getItemCount()];
					for(int i=0;i<cbPosition_Long.getItemCount();i++)
						ss[i] = (String)cbPosition_Long.getItemAt(i);
					ss[cbPosition.getSelectedIndex()] = Get_State_String();
					
					
					cbPosition_Long.removeAllItems();
					// cbPosition's count equals the hidden list's, since every add and remove
					// touches both.
					for(int i=0;i<cbPosition.getItemCount();i++)
						cbPosition_Long.addItem(ss[i]);
					// Reselect the edited record so the hidden list stays on the shown name.
					cbPosition_Long.setSelectedIndex(cbPosition.getSelectedIndex());
					SavePositionList();
					
					
				}	
				else
				{
					System.out.println("空白，不予處理");					
				}
			}
		});
		add(jb_Modify);		
		


        jb_Set = new JButton("選擇");
		jb_Set.setBounds(50,210,95,25);
		jb_Set.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Copies the combo values into the position fields before hiding, so the caller
				// reads the confirmed choice.
				Dialog_Exit_State = 5;
				Get_Select_Item();
				setVisible(false);
			}
		});
		add(jb_Set);
		
		jb_Cancel = new JButton("取消");
		jb_Cancel.setBounds(150,210,95,25);
		jb_Cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Hides without copying, leaving the fields as the listeners last set them.
				Dialog_Exit_State = -5;
				setVisible(false);
			}
		});
		add(jb_Cancel);
		


	}	
 	
		public static void main(String[] args)
		{
			final JFrame frm = new JFrame("Position 計算");
			frm.getContentPane().setBackground(Color.WHITE);
			frm.setLocation(100,100);
			frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frm.pack();
			frm.setSize(1000,550);
			frm.setVisible(true);		
			
			PositionCalculate dlg2 = new PositionCalculate(frm,"Position 計算");
			
			dlg2.Unit_Test_Mode = 1;		
			// Blocks here, because the dialog is modal, until Set or Cancel hides it; Unit_Test
			// then prints the first two records.
			dlg2.setVisible(true);
			dlg2.Unit_Test();
			
			
		}		
}
