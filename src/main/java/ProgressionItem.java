/*
 * Shows nine rows of angle settings, from 0 to 180 degrees, and keeps their state in two public
 * nine-slot arrays. Each row has a checkbox, a second text label and a dropdown of values from 0
 * to 30 in half steps. Slot k of each array belongs to row k, in the order 0, 30, 45, 60, 90, 120,
 * 135, 150, 180. Load_Value copies the arrays into the per-row fields and then into the widgets
 * through Set_Item, and Save_Value goes the other way through Read_Item. Both need the constructor
 * to have built the widgets first, or the widget calls hit null fields.
 */
import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Uses absolute positioning, so each widget's place and size come from the layer offsets and the
 * fixed numbers in the constructor.
 */
public class ProgressionItem extends JPanel{
	
	//斜6
	int Obli_Layer_x=0;//斜6層相對位置
	/**
	 * Every row is placed relative to these offsets: rows start at y = Obli_Layer_y + 10 = 30 and
	 * step down by 30, so the ninth row sits at y = 270.
	 */
	int Obli_Layer_y=20;//斜6層相對位置
	/**
	 * Per-row checkbox values, kept as 1 for checked and 0 for not by Read_Item; these starting 1s
	 * do not reach the screen until Set_Item runs.
	 */
	int Val_ckObli_0=1,Val_ckObli_30=1,Val_ckObli_45=1,Val_ckObli_60=1,Val_ckObli_90=1;//原預設值為1
	int Val_ckObli_120=1,Val_ckObli_135=1,Val_ckObli_150=1,Val_ckObli_180=1;//原預設值為1
	JCheckBox ckObli_0,ckObli_30,ckObli_45,ckObli_60,ckObli_90,ckObli_120,ckObli_135,ckObli_150,ckObli_180;
	JLabel lb_Obli_0,lb_Obli_30,lb_Obli_45,lb_Obli_60,lb_Obli_90,lb_Obli_120,lb_Obli_135,lb_Obli_150,lb_Obli_180;
	JComboBox cbObli_0,cbObli_30,cbObli_45,cbObli_60,cbObli_90,cbObli_120,cbObli_135,cbObli_150,cbObli_180;
	/**
	 * Per-row dropdown indices, not values: index n stands for n/2, so 0 means 0 and 5 means 2.5.
	 */
	int Val_cbObli_0=0,Val_cbObli_30=0,Val_cbObli_45=0,Val_cbObli_60=0,Val_cbObli_90=0;//原預設值為0
	int Val_cbObli_120=0,Val_cbObli_135=0,Val_cbObli_150=0,Val_cbObli_180=0;//原預設值為0
	//-------------------------參數陣列宣告------------------------------
	//斜6
	public int[] Obli_Check=new int[]{1,0,1,1,1,1,1,0,1};
	/**
	 * Dropdown indices per row, in the same slot order as Obli_Check; the default 2 selects the
	 * item "1". Obli_Check starts with slots 1 and 7 (30 and 150 degrees) off.
	 */
	public int[] Obli_Orb=new int[]{2,2,2,2,2,2,2,2,2};
	//--------------------------------------------------------------
	public void Load_Value(){//---------------------------
		// Copies slot by slot into the row fields; the arrays must hold at least nine entries or
		// this throws ArrayIndexOutOfBoundsException.
		Val_ckObli_0=Obli_Check[0];
		Val_ckObli_30=Obli_Check[1];
		Val_ckObli_45=Obli_Check[2];
		Val_ckObli_60=Obli_Check[3];
		Val_ckObli_90=Obli_Check[4];
		Val_ckObli_120=Obli_Check[5];
		Val_ckObli_135=Obli_Check[6];
		Val_ckObli_150=Obli_Check[7];
		Val_ckObli_180=Obli_Check[8];
		Val_cbObli_0=Obli_Orb[0];
		Val_cbObli_30=Obli_Orb[1];
		Val_cbObli_45=Obli_Orb[2];
		Val_cbObli_60=Obli_Orb[3];
		Val_cbObli_90=Obli_Orb[4];
		Val_cbObli_120=Obli_Orb[5];
		Val_cbObli_135=Obli_Orb[6];
		Val_cbObli_150=Obli_Orb[7];
		Val_cbObli_180=Obli_Orb[8];
		// Pushes the freshly loaded values to the widgets, so callers only need to fill the arrays
		// and call Load_Value.
		Set_Item();
	}
	/**
	 * Any value above zero checks the box, so 2 or 5 counts as checked, while 0 or a negative
	 * value clears it.
	 */
	public void Set_Item(){
		//斜6
		if(Val_ckObli_0>0){ckObli_0.setSelected(true);}
		else{ckObli_0.setSelected(false);}
		if(Val_ckObli_30>0){ckObli_30.setSelected(true);}
		else{ckObli_30.setSelected(false);}
		if(Val_ckObli_45>0){ckObli_45.setSelected(true);}
		else{ckObli_45.setSelected(false);}
		if(Val_ckObli_60>0){ckObli_60.setSelected(true);}
		else{ckObli_60.setSelected(false);}
		if(Val_ckObli_90>0){ckObli_90.setSelected(true);}
		else{ckObli_90.setSelected(false);}
		if(Val_ckObli_120>0){ckObli_120.setSelected(true);}
		else{ckObli_120.setSelected(false);}
		if(Val_ckObli_135>0){ckObli_135.setSelected(true);}
		else{ckObli_135.setSelected(false);}
		if(Val_ckObli_150>0){ckObli_150.setSelected(true);}
		else{ckObli_150.setSelected(false);}
		if(Val_ckObli_180>0){ckObli_180.setSelected(true);}
		else{ckObli_180.setSelected(false);}
		// JComboBox.setSelectedIndex throws IllegalArgumentException for an index below -1 or at
		// least the item count, so each value must stay within -1..60; -1 leaves the dropdown with
		// no selection.
		cbObli_0.setSelectedIndex(Val_cbObli_0);
		cbObli_30.setSelectedIndex(Val_cbObli_30);
		cbObli_45.setSelectedIndex(Val_cbObli_45);
		cbObli_60.setSelectedIndex(Val_cbObli_60);
		cbObli_90.setSelectedIndex(Val_cbObli_90);
		cbObli_120.setSelectedIndex(Val_cbObli_120);
		cbObli_135.setSelectedIndex(Val_cbObli_135);
		cbObli_150.setSelectedIndex(Val_cbObli_150);
		cbObli_180.setSelectedIndex(Val_cbObli_180);
	}
	//----------------------------------------------------------------
	public void Read_Item(){
		//斜6
		if(ckObli_0.isSelected()){Val_ckObli_0=1;}
		else{Val_ckObli_0=0;}
		// Normalises each checkbox state to exactly 1 or 0, whatever positive value was loaded
		// earlier.
		if(ckObli_30.isSelected()){Val_ckObli_30=1;}
		else{Val_ckObli_30=0;}
		if(ckObli_45.isSelected()){Val_ckObli_45=1;}
		else{Val_ckObli_45=0;}
		if(ckObli_60.isSelected()){Val_ckObli_60=1;}
		else{Val_ckObli_60=0;}
		if(ckObli_90.isSelected()){Val_ckObli_90=1;}
		else{Val_ckObli_90=0;}
		if(ckObli_120.isSelected()){Val_ckObli_120=1;}
		else{Val_ckObli_120=0;}
		if(ckObli_135.isSelected()){Val_ckObli_135=1;}
		else{Val_ckObli_135=0;}
		if(ckObli_150.isSelected()){Val_ckObli_150=1;}
		else{Val_ckObli_150=0;}
		if(ckObli_180.isSelected()){Val_ckObli_180=1;}
		else{Val_ckObli_180=0;}
		// Stores the selected position rather than the shown text, so a shown "2.5" is saved as 5;
		// turning it back into a number means halving it.
		Val_cbObli_0=cbObli_0.getSelectedIndex();
		Val_cbObli_30=cbObli_30.getSelectedIndex();
		Val_cbObli_45=cbObli_45.getSelectedIndex();
		Val_cbObli_60=cbObli_60.getSelectedIndex();
		Val_cbObli_90=cbObli_90.getSelectedIndex();
		Val_cbObli_120=cbObli_120.getSelectedIndex();
		Val_cbObli_135=cbObli_135.getSelectedIndex();
		Val_cbObli_150=cbObli_150.getSelectedIndex();
		Val_cbObli_180=cbObli_180.getSelectedIndex();
	}
	/**
	 * Writes the on-screen state back into Obli_Check and Obli_Orb, where callers read it from the
	 * public arrays.
	 */
	public void Save_Value(){//--------------------------------
		// Must run before the copies below; without it the arrays would receive whatever the
		// fields held since the last load or read.
		Read_Item();
		Obli_Check[0]=Val_ckObli_0;
		Obli_Check[1]=Val_ckObli_30;
		Obli_Check[2]=Val_ckObli_45;
		Obli_Check[3]=Val_ckObli_60;
		Obli_Check[4]=Val_ckObli_90;
		Obli_Check[5]=Val_ckObli_120;
		Obli_Check[6]=Val_ckObli_135;
		Obli_Check[7]=Val_ckObli_150;
		Obli_Check[8]=Val_ckObli_180;
		Obli_Orb[0]=Val_cbObli_0;
		Obli_Orb[1]=Val_cbObli_30;
		Obli_Orb[2]=Val_cbObli_45;
		Obli_Orb[3]=Val_cbObli_60;
		Obli_Orb[4]=Val_cbObli_90;
		Obli_Orb[5]=Val_cbObli_120;
		Obli_Orb[6]=Val_cbObli_135;
		Obli_Orb[7]=Val_cbObli_150;
		Obli_Orb[8]=Val_cbObli_180;
	}
	public void Unit_Test(){
	}
	public void Unit_Clear(){
	}
	/**
	 * Builds three columns row by row: checkboxes at x 0, labels at x 175, dropdowns at x 225, all
	 * 25 pixels tall. Every box starts unchecked and every dropdown at index 0, whatever the
	 * arrays or fields hold, until Load_Value is called.
	 */
	ProgressionItem(){//-------斜6排版---------
		// With a null layout, each setBounds call below fixes the widget's position; the panel's
		// default FlowLayout would otherwise rearrange them.
		setLayout(null);
		//斜6
		ckObli_0=new JCheckBox("0度");
		// The first checkbox is 50 pixels wide, while the others are 75.
		ckObli_0.setBounds(Obli_Layer_x,Obli_Layer_y+10,50,25);
		add(ckObli_0);
			ckObli_30=new JCheckBox("30度");
			// Each following row adds 30 to y; here 20 + 10 + 30 = 60.
			ckObli_30.setBounds(Obli_Layer_x,Obli_Layer_y+10+30,75,25);
			add(ckObli_30);
				ckObli_45=new JCheckBox("45度");
				ckObli_45.setBounds(Obli_Layer_x,Obli_Layer_y+10+60,75,25);
				add(ckObli_45);
					ckObli_60=new JCheckBox("60度");
					ckObli_60.setBounds(Obli_Layer_x,Obli_Layer_y+10+90,75,25);
					add(ckObli_60);
						ckObli_90=new JCheckBox("90度");
						ckObli_90.setBounds(Obli_Layer_x,Obli_Layer_y+10+120,75,25);
						add(ckObli_90);
							ckObli_120=new JCheckBox("120度");
							ckObli_120.setBounds(Obli_Layer_x,Obli_Layer_y+10+150,75,25);
							add(ckObli_120);
								ckObli_135=new JCheckBox("135度");
								ckObli_135.setBounds(Obli_Layer_x,Obli_Layer_y+10+180,75,25);
								add(ckObli_135);
									ckObli_150=new JCheckBox("150度");
									ckObli_150.setBounds(Obli_Layer_x,Obli_Layer_y+10+210,75,25);
									add(ckObli_150);
										ckObli_180=new JCheckBox("180度");
										ckObli_180.setBounds(Obli_Layer_x,Obli_Layer_y+10+240,75,25);
										add(ckObli_180);
		lb_Obli_0=new JLabel("0度"); 
		// Labels sit 175 pixels right of the checkboxes, in a 50-pixel slot that ends where the
		// dropdowns start at 225.
		lb_Obli_0.setBounds(Obli_Layer_x+175,Obli_Layer_y+10,50,25);
		add(lb_Obli_0);
		lb_Obli_30=new JLabel("30度"); 
		lb_Obli_30.setBounds(Obli_Layer_x+175,Obli_Layer_y+10+30,50,25);
		add(lb_Obli_30);
			lb_Obli_45=new JLabel("45度"); 
			lb_Obli_45.setBounds(Obli_Layer_x+175,Obli_Layer_y+10+60,50,25);
			add(lb_Obli_45);
				lb_Obli_60=new JLabel("60度"); 
				lb_Obli_60.setBounds(Obli_Layer_x+175,Obli_Layer_y+10+90,50,25);
				add(lb_Obli_60);
					lb_Obli_90=new JLabel("90度"); 
					lb_Obli_90.setBounds(Obli_Layer_x+175,Obli_Layer_y+10+120,50,25);
					add(lb_Obli_90);
						lb_Obli_120=new JLabel("120度"); 
						lb_Obli_120.setBounds(Obli_Layer_x+175,Obli_Layer_y+10+150,50,25);
						add(lb_Obli_120);
							lb_Obli_135=new JLabel("135度");
							lb_Obli_135.setBounds(Obli_Layer_x+175,Obli_Layer_y+10+180,50,25);
							add(lb_Obli_135);
								lb_Obli_150=new JLabel("150度");
								lb_Obli_150.setBounds(Obli_Layer_x+175,Obli_Layer_y+10+210,50,25);
								add(lb_Obli_150);
									lb_Obli_180=new JLabel("180度");
									lb_Obli_180.setBounds(Obli_Layer_x+175,Obli_Layer_y+10+240,50,25);
									add(lb_Obli_180);
		cbObli_0=new JComboBox(); 
		// Adds 61 items for indices 0..60: even i gives the whole number i/2, odd i gives 0.5*i,
		// so i = 4 adds "2", i = 5 adds "2.5", and i = 60 ends at "30".
		for (int i = 0; i < 61; i++) {//0.5為單位(i%配合0.5單位來增加)
			if(i%2==0){
				// Integer division gives even entries like "3" rather than the "3.0" that
				// String.valueOf produces for a double.
				cbObli_0.addItem(String.valueOf(i/2));
			}else{
				cbObli_0.addItem(String.valueOf(0.5*i));
			}
		}
		// Starts at index 0, which shows "0".
		cbObli_0.setSelectedIndex(0);
		cbObli_0.setBounds(Obli_Layer_x+225,Obli_Layer_y+10,50,25);
		add(cbObli_0);
		// Each remaining dropdown repeats the same 61-item fill and differs only in its y offset,
		// so a change to the value range has to be made in all nine loops.
		cbObli_30=new JComboBox(); 
		for (int i = 0; i < 61; i++) {//0.5為單位(i%配合0.5單位來增加)
			if(i%2==0){
				cbObli_30.addItem(String.valueOf(i/2));
			}else{
				cbObli_30.addItem(String.valueOf(0.5*i));
			}
		}
		cbObli_30.setSelectedIndex(0);
		cbObli_30.setBounds(Obli_Layer_x+225,Obli_Layer_y+10+30,50,25);
		add(cbObli_30);
			cbObli_45=new JComboBox(); 
			for (int i = 0; i < 61; i++) {//0.5為單位(i%配合0.5單位來增加)
				if(i%2==0){
					cbObli_45.addItem(String.valueOf(i/2));
				}else{
					cbObli_45.addItem(String.valueOf(0.5*i));
				}
			}
			cbObli_45.setSelectedIndex(0);
			cbObli_45.setBounds(Obli_Layer_x+225,Obli_Layer_y+10+60,50,25);
			add(cbObli_45);
				cbObli_60=new JComboBox(); 
				for (int i = 0; i < 61; i++) {//0.5為單位(i%配合0.5單位來增加)
					if(i%2==0){
						cbObli_60.addItem(String.valueOf(i/2));
					}else{
						cbObli_60.addItem(String.valueOf(0.5*i));
					}
				}
				cbObli_60.setSelectedIndex(0);
				cbObli_60.setBounds(Obli_Layer_x+225,Obli_Layer_y+10+90,50,25);
				add(cbObli_60);
					cbObli_90=new JComboBox(); 
					for (int i = 0; i < 61; i++) {//0.5為單位(i%配合0.5單位來增加)
						if(i%2==0){
							cbObli_90.addItem(String.valueOf(i/2));
						}else{
							cbObli_90.addItem(String.valueOf(0.5*i));
						}
					}
					cbObli_90.setSelectedIndex(0);
					cbObli_90.setBounds(Obli_Layer_x+225,Obli_Layer_y+10+120,50,25);
					add(cbObli_90);
						cbObli_120=new JComboBox(); 
						for (int i = 0; i < 61; i++) {//0.5為單位(i%配合0.5單位來增加)
							if(i%2==0){
								cbObli_120.addItem(String.valueOf(i/2));
							}else{
								cbObli_120.addItem(String.valueOf(0.5*i));
							}
						}
						cbObli_120.setSelectedIndex(0);
						cbObli_120.setBounds(Obli_Layer_x+225,Obli_Layer_y+10+150,50,25);
						add(cbObli_120);
							cbObli_135=new JComboBox(); 
							for (int i = 0; i < 61; i++) {//0.5為單位(i%配合0.5單位來增加)
								if(i%2==0){
									cbObli_135.addItem(String.valueOf(i/2));
								}else{
									cbObli_135.addItem(String.valueOf(0.5*i));
								}
							}
							cbObli_135.setSelectedIndex(0);
							cbObli_135.setBounds(Obli_Layer_x+225,Obli_Layer_y+10+180,50,25);
							add(cbObli_135);
								cbObli_150=new JComboBox(); 
								for (int i = 0; i < 61; i++) {//0.5為單位(i%配合0.5單位來增加)
									if(i%2==0){
										cbObli_150.addItem(String.valueOf(i/2));
									}else{
										cbObli_150.addItem(String.valueOf(0.5*i));
									}
								}
								cbObli_150.setSelectedIndex(0);
								cbObli_150.setBounds(Obli_Layer_x+225,Obli_Layer_y+10+210,50,25);
								add(cbObli_150);
									cbObli_180=new JComboBox(); 
									for (int i = 0; i < 61; i++) {//0.5為單位(i%配合0.5單位來增加)
										if(i%2==0){
											cbObli_180.addItem(String.valueOf(i/2));
										}else{
											cbObli_180.addItem(String.valueOf(0.5*i));
										}
									}
									cbObli_180.setSelectedIndex(0);
									// The last row lands at y = 20 + 10 + 240 = 270, so the
									// widgets end at y = 295.
									cbObli_180.setBounds(Obli_Layer_x+225,Obli_Layer_y+10+240,50,25);
									add(cbObli_180);
	}	//---------------------------------------------------------------
	/**
	 * Standalone launch that puts one panel in a window; nothing here calls Load_Value, so the
	 * widgets show the constructor's unchecked, zero state rather than the array defaults.
	 */
	public static void main(String[] args) {//測試用main==============
		JFrame frame =new JFrame("流年選擇");
		ProgressionItem pr_Item=new ProgressionItem();
		frame.getContentPane().add(pr_Item);
		pr_Item.Unit_Test();
		frame.getContentPane().setBackground(Color.WHITE);
		frame.setLocation(100, 100);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		// Runs after pack, so this fixed 1000 by 550 size replaces whatever size pack chose.
		frame.setSize(1000, 550);//面板調整
		frame.setVisible(true);
	}
}
