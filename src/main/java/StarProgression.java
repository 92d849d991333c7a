/*
 * Draws a two-ring chart on a Swing component, with natal positions on the inner side and a second
 * (progressed) set on the outer side, then adds aspect lines and text blocks. Data reaches the
 * component through Copy_Natal_Data and Copy_Progression_Data from StCtrl, or through the sample
 * values of Unit_Test. On each repaint, paintComponent calls Draw_ProgressionHouse first, then
 * Draw_ProgressionObli and the three information painters. Draw_ProgressionHouse sets the shared
 * center through Paint_Circle_Big and fills the 72-slot label tables through
 * Sort_Decide_15_Location, which Decide_72_Location then reads. It also loads progressed values
 * into Star for the outer ring and restores the natal values before returning. Every position is
 * turned into a screen angle relative to the natal first cusp, so both rings share one rotation.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.File;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Longitudes in every Star_House_Location are whole hundredths of a degree, 0 to 35999, so 12345
 * means 123.45°. The drawing code divides by 100 for degrees and uses % 100 for the fraction.
 */
public class StarProgression extends  JComponent
{ 
  /**
   * Paint_Circle_Big overwrites both values with FW / 2, and every other painter reads them, so it
   * must run before any other drawing call in a paint pass.
   */
  int center_x = 350;
  int center_y = 340; 
  Font StarFont;
    
  /**
   * paintComponent draws only while this is 1.
   */
  public int show_house = 1;
  final int asc_index = 25;

  /**
   * Indexes follow starTypes: 0 to 9 are the bodies, 10 and 11 are the ascendant and midheaven,
   * which are filled in at drawing time, and 12 to 15 are the remaining points. The drawing loops
   * cover 0 to 15.
   */
  public Star_House_Location[] Star = new Star_House_Location[17]; 
  /**
   * Holds the natal Star[0..15] values while Draw_ProgressionHouse temporarily loads progressed
   * positions into Star.
   */
  public Star_House_Location[] Backup_Star = new Star_House_Location[17]; 
  /**
   * Twelve cusps. House[0] sets the rotation of the whole chart for both rings, and House[9] is
   * read as the midheaven when not in whole-sign mode.
   */
  public Star_House_Location[] House = new Star_House_Location[12];

  public Star_House_Location[] Progression_Star = new Star_House_Location[17]; 
  public Star_House_Location[] Progression_House = new Star_House_Location[12];

  /**
   * Radii are laid out for a 680-pixel chart and scaled by FW / Orig_Max_Width. Each *_diff is
   * subtracted from center_radius, so at FW 680 the rings sit at radii 286, 280, 195 and 110.
   */
  final int center_radius = 300;
  final int circle_01_diff = 14;
  final int circle_02_diff = 20;
  final int circle_03_diff = 105;
  final int circle_05_diff = 105;
  final int circle_06_diff = 190;

  /**
   * 1 draws everything in black. 0 uses the sign and star color tables.
   */
  public int BW_Mode = 0;  
  /**
   * 1 writes plain characters in Courier. Any other value draws symbols from StarFont through
   * Paint_Circle_Sign.
   */
  public int Text_Mode = 0;

  /**
   * When this is 1, Draw_ProgressionObli returns at once and no ticks or aspect lines are drawn.
   */
  public int Val_cbObli_Line = 0;

  /**
   * Per-star visibility for the inner and outer rings, indexed like starTypes. A 0 hides the star
   * and also keeps it out of the label-slot allocation.
   */
  public int[] Show_Star_Mode = {1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
  public int[] Progression_Show_Star_Mode = {1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};

  /**
   * Seventy-two 5-degree label slots around the wheel. A slot whose location is 0 counts as free,
   * and an info of -1 means no star is assigned to it.
   */
  public double[] Star_72_Location = new double[72];
  /**
   * Sorting buffer that holds each star's offset from the first cusp next to its index. Only
   * entries 0 to 15 are used.
   */
  public double[] Star_15_Location = new double[20];
  int[] Star_72_info = new int[72];
  int[] Star_15_info = new int[20];  

  /**
   * Values 0 to 5 select the house-system name printed by Draw_House_Information. The value 2 also
   * makes ASC and MC come from the Whole_Sign fields instead of the cusps.
   */
  public int House_Mode = 0;
  public int Whole_Sign_ASC;
  public int Whole_Sign_MC;

  public int Progression_Whole_Sign_ASC;
  public int Progression_Whole_Sign_MC;

  /**
   * Name printed in the natal block unless Map_Type is 9.
   */
  String User_Name = new String("命造");

  /**
   * Top-left corner of the natal text block. Each further line is drawn Information_Fontsize
   * pixels lower.
   */
  int Information_X = 0;
  int Information_Y = 16;
  int Information_Fontsize = 16;
  
  Date_Panel datepanel;
  Date_Panel Progression_datepanel;
  
  public int Map_Type = 0;  //  0 = 未定, 1 = Solar Arc, 2 = Transit, 3 = Secondary, 5 = Solar Return

  /**
   * Reference width for all radii and font sizes. Passing FW equal to this gives a ratio of 1.
   */
  final int Orig_Max_Width = 680;
  
  /**
   * A nonzero value makes paintComponent skip the aspect pass and all three text blocks.
   */
  public int Unit_Test_Mode = 0;
  
//=========================================================================  
  public Progression_Obli Progression_obli_panel;
//=========================================================================   
  
  StarControl StCtrl;
  /**
   * Date shown for Solar Return charts (Map_Type 5) in place of Progression_datepanel's date.
   * getInstance sets it to the moment the component is built.
   */
  Calendar StCtrl_Calr05 = Calendar.getInstance();

  /**
   * Copies natal cusps and stars 0 to 9 and 12 to 15 from StCtrl. Stars 10 and 11 are skipped
   * because the drawing methods rebuild them from the cusps or from the whole-sign values.
   */
  void Copy_Natal_Data()
  {
    // Without a source nothing is copied, and the arrays keep their earlier values, such as the
    // sample values from the constructor.
    if (StCtrl == null)
    {
      System.out.println("{StarProgression}StCtrl 為 null{StarProgression}");
      return;
    }

	for (int i=0; i < 10; i++)
	{
      Star[i].longitude = StCtrl.Star[i].longitude;
      Star[i].is_reverse = StCtrl.Star[i].is_reverse;	  
	}
	for (int i=1; i <= 12; i++)
	{	  
	  House[i-1].longitude = StCtrl.House[i-1].longitude;			
	}
	
	// The mode is copied as well, because the drawing code uses it to choose where ASC and MC come
	// from.
	House_Mode = StCtrl.House_Mode;
	if (House_Mode == 2)
	{
	  Whole_Sign_ASC = StCtrl.Whole_Sign_ASC;
	  Whole_Sign_MC = StCtrl.Whole_Sign_MC;
	}
	
	// Copies indices 12 through 15, after the ASC/MC gap.
	for (int i=0; i <= 3; i++)
	{
	  Star[12+i].longitude = StCtrl.Star[12+i].longitude;
      Star[12+i].is_reverse = StCtrl.Star[12+i].is_reverse;	  
    }
  }

  /**
   * Does the same copy as Copy_Natal_Data, but into the progressed arrays. It also overwrites
   * House_Mode, so whichever copy runs last decides the mode used for both rings.
   */
  void Copy_Progression_Data()
  {
    if (StCtrl == null)
    {
      System.out.println("{StarProgression}StCtrl 為 null{StarProgression}");
      return;
    }

	for (int i=0; i < 10; i++)
	{
      Progression_Star[i].longitude = StCtrl.Progression_Star[i].longitude;
      Progression_Star[i].is_reverse = StCtrl.Progression_Star[i].is_reverse;	  
	}
	for (int i=1; i <= 12; i++)
	{	  
	  Progression_House[i-1].longitude = StCtrl.Progression_House[i-1].longitude;			
	}
	
	House_Mode = StCtrl.House_Mode;
	if (House_Mode == 2)
	{
	  Progression_Whole_Sign_ASC = StCtrl.Progression_Whole_Sign_ASC;
	  Progression_Whole_Sign_MC = StCtrl.Progression_Whole_Sign_MC;
	}
	
	for (int i=0; i <= 3; i++)
	{
	  Progression_Star[12+i].longitude = StCtrl.Progression_Star[12+i].longitude;
      Progression_Star[12+i].is_reverse = StCtrl.Progression_Star[12+i].is_reverse;	  
    }
  }
  
  /**
   * Sets the shared center and draws the rings. Example at FW 340: ratio 0.5, cr 150, center 170,
   * and the circle_02 inset is 10, so that ring is drawn as a 280-pixel oval at (30, 30).
   */
  public void Paint_Circle_Big(Graphics g, int FW)   // 畫大圓 
  {
    int old_x,old_y;
	int cr; 

    center_x = FW / 2;
	center_y = FW / 2;
    // All scaled sizes below come from truncating diff * ratio to int, so small FW values can
    // round odd-sized insets down by a pixel.
    float ratio = (float)FW / (float)Orig_Max_Width;
    cr = (int) (center_radius * ratio);
    
    old_x = center_x - cr;
    old_y = center_y - cr;
      g.drawOval( old_x + (int) (circle_02_diff * ratio),old_y+ (int) (circle_02_diff * ratio), 
                  2 * cr - 2 * (int) (circle_02_diff * ratio),2 * cr - 2 * (int) (circle_02_diff * ratio) );
      g.drawOval( old_x + (int) (circle_01_diff * ratio),old_y+ (int) (circle_01_diff * ratio), 
                  2 * cr - 2 * (int) (circle_01_diff * ratio),2 * cr - 2 * (int) (circle_01_diff * ratio) );
      g.drawOval( old_x + (int) (circle_03_diff * ratio),old_y+ (int) (circle_03_diff * ratio), 
                  2 * cr - 2 * (int) (circle_03_diff * ratio),2 * cr - 2 * (int) (circle_03_diff * ratio) );
      g.drawOval( old_x + (int) (circle_05_diff * ratio),old_y+ (int) (circle_05_diff * ratio), 
                  2 * cr - 2 * (int) (circle_05_diff * ratio),2 * cr - 2 * (int) (circle_05_diff * ratio) );
      g.drawOval( old_x + (int) (circle_06_diff * ratio),old_y+ (int) (circle_06_diff * ratio), 
                  2 * cr - 2 * (int) (circle_06_diff * ratio),2 * cr - 2 * (int) (circle_06_diff * ratio) );
    
  }

  //===========================================================================

  public void Paint_Circle_Line_type1(Graphics g, double a, int FW)
  {
    int x1,y1,x2,y2;
	int cr;
    int cb1,cb2;
    double i;
    float ratio = (float)FW / (float)Orig_Max_Width;  
    cr = (int)(center_radius * ratio);
    cb1 = (int) (circle_06_diff * ratio);
    cb2 = (int) (circle_03_diff * ratio);

    // Degrees become radians. Angle 0 points right and, because screen y grows downward, 90 points
    // straight down. This line runs from cr-190 to cr-105, the cusp band between the two inner
    // rings.
    i = Math.PI * 2 * (a / 360);

    x1 = (int) (  (cr - cb1) * Math.cos(i) + center_x);
    y1 = (int) (  (cr - cb1) * Math.sin(i) + center_y);

    x2 = (int) (  (cr - cb2) * Math.cos(i) + center_x);
    y2 = (int) (  (cr - cb2) * Math.sin(i) + center_y);
    g.drawLine(x1,y1,x2,y2);
  }
  //===========================================================================
  public void Paint_Circle_Line_type2(Graphics g, double a, int FW)
  { 
    int x1,y1,x2,y2;
    int cr;
    int cb1,cb2;
	double i;
    float ratio = (float)FW / (float)Orig_Max_Width;
    cr = (int)(center_radius * ratio);
    cb1 = (int) (circle_03_diff * ratio);
    cb2 = (int) (circle_02_diff * ratio);
    
    // Runs from cr-105 to cr-20, across the sign band. It is used for the 30-degree sign
    // boundaries.
    i = Math.PI * 2 * (a / 360);

    x1 = (int) (  (cr - cb1) * Math.cos(i) + center_x);
    y1 = (int) (  (cr - cb1) * Math.sin(i) + center_y);

    x2 = (int) (  (cr - cb2) * Math.cos(i) + center_x);
    y2 = (int) (  (cr - cb2) * Math.sin(i) + center_y);
    g.drawLine(x1,y1,x2,y2);


  }
  
  //===========================================================================
  public void Paint_Circle_Line_type3(Graphics g, double a)
  {
    double i;

    i = Math.PI * 2 * (a / 360);
    
    // These radii are fixed pixels and ignore FW scaling.
    int x1 = (int) (195 * Math.cos(i) + center_x);
    int y1 = (int) (195 * Math.sin(i) + center_y);

    int x2 = (int) (201 * Math.cos(i) + center_x);
    int y2 = (int) (201 * Math.sin(i) + center_y); 
    g.drawLine(x1,y1,x2,y2);

  }
    //===========================================================================

  public void Paint_Circle_Line_type5(Graphics g, double a)
  {
    double i;

    i = Math.PI * 2 * (a / 360);
    
    int x1 = (int) (195 * Math.cos(i) + center_x);
    int y1 = (int) (195 * Math.sin(i) + center_y);

    int x2 = (int) (195 * Math.cos(i) + center_x);
    int y2 = (int) (195 * Math.sin(i) + center_y); 
    g.drawLine(x1,y1,x2,y2);

  } 
     //===========================================================================
  
  public void Paint_Circle_Line_type6(Graphics g, double a, int FW)
  {
    double i;
    float ratio = (float)FW / (float)Orig_Max_Width;
    int  cr = (int) (center_radius * ratio);
    int cb1 = (int) (circle_01_diff * ratio);
    int linelength = (int) (10 * ratio);

    
    // A tick of length 10 * ratio that points outward from the circle_01 ring. It marks each cusp
    // outside the wheel, next to its degree labels.
    i = Math.PI * 2 * (a / 360);
    
    int x1 = (int) ( (cr - cb1) * Math.cos(i) + center_x);
    int y1 = (int) ( (cr - cb1) * Math.sin(i) + center_y);

    int x2 = (int) ( (cr - cb1 + linelength) * Math.cos(i) + center_x); 
    int y2 = (int) ( (cr - cb1 + linelength) * Math.sin(i) + center_y); 
    g.drawLine(x1,y1,x2,y2);
  }
     //===========================================================================

  public void Paint_Circle_Line_type7(Graphics g, double a)
  {
    double i;
    
    i = Math.PI * 2 * (a / 360);
    
    // Fixed pixel radii from 180 to 195, not scaled by FW.
    int x1 = (int) (180 * Math.cos(i) + center_x);
    int y1 = (int) (180 * Math.sin(i) + center_y);

    int x2 = (int) (195 * Math.cos(i) + center_x);
    int y2 = (int) (195 * Math.sin(i) + center_y); 
    g.drawLine(x1,y1,x2,y2);
  }

   /**
    * Leader line for a natal star whose label was moved to a slot. It runs from the slot angle b
    * just inside the 195 ring (radius 185 at FW 680) to the true angle a on the ring, so a
    * displaced label still points at the real position.
    */
   public void Paint_Circle_Line_type7_Modify(Graphics g, double a, double b, int FW)    // a 為星曜實際位置，b 為排列後的位置
   {
	  double i,j;  
      float ratio = (float)FW / (float)Orig_Max_Width;
      int cr = (int) (center_radius * ratio);
      int  cb1 = (int) (circle_03_diff * ratio);
      int linelength = (int) (10 * ratio);

      i = Math.PI * 2 * (a / 360);
      j = Math.PI * 2 * (b / 360);

      int x1 = (int) ( (cr - cb1 - linelength) * Math.cos(j) + center_x);
      int y1 = (int) ( (cr - cb1 - linelength) * Math.sin(j) + center_y);

      int x2 = (int) ( (cr - cb1) * Math.cos(i) + center_x); 
      int y2 = (int) ( (cr - cb1) * Math.sin(i) + center_y); 
      g.drawLine(x1,y1,x2,y2);
   }
   
   /**
    * Outer-ring counterpart of the natal leader line. It runs from the true angle a on the cr-105
    * ring outward to the slot angle b, 10 * ratio further out.
    */
   public void Progression_Draw_Circle_Line_type7_Modify(Graphics g, double a, double b, int FW)    // a 為星曜實際位置，b 為排列後的位置
   {
	  double i,j;  
      float ratio = (float)FW / (float)Orig_Max_Width;
      int cr = (int) (center_radius * ratio);
      int  cb1 = (int) (circle_03_diff * ratio);
      int linelength = (int) (10 * ratio);

      i = Math.PI * 2 * (a / 360);
      j = Math.PI * 2 * (b / 360);

      int x1 = (int) ( (cr - cb1) * Math.cos(i) + center_x);
      int y1 = (int) ( (cr - cb1) * Math.sin(i) + center_y);

      int x2 = (int) ( (cr - cb1 + linelength) * Math.cos(j) + center_x); 
      int y2 = (int) ( (cr - cb1 + linelength) * Math.sin(j) + center_y); 
      g.drawLine(x1,y1,x2,y2);
   }  
  //===========================================================================
  public void Paint_Circle_Char(Graphics g, double a, double cr, String ch , int fontSizeRatio)
  {
    // A new Courier font is built on every call, sized by the caller.
    Font font = new Font("Courier",Font.PLAIN,fontSizeRatio);
    
    double i; 
    int old_x,old_y;
    
    i = Math.PI * 2 * (a / 360);
     
     old_x = (int) ( cr * Math.cos(i) + center_x);
     old_y = (int) ( cr * Math.sin(i) + center_y);
     
    g.setFont(font);
    // drawString anchors at the left end of the baseline, so shifting left and down by half the
    // font size roughly centers the text on the polar point.
    g.drawString(ch,old_x - fontSizeRatio/2,old_y + fontSizeRatio/2);
  }   
  
   /**
    * Places text the same way as Paint_Circle_Char, but first maps the name to a single StarFont
    * character so the symbol font can show it.
    */
   public void Paint_Circle_Sign(Graphics g, double a, double cr, String ch , int fontSizeRatio)
  {
    Font font;
    font = StarFont.deriveFont(Font.PLAIN, fontSizeRatio);    
    
    double i;

	// The two tables are parallel: arySigns1[k] is the StarFont character for the name in
	// arySigns[k], 28 pairs in all.
	char arySigns1[] = {'k','j','i','h','g','f','e','d','c','b','a','l','1','2','3','4','5','6','7','8','9','A','B','C','O','P','Q','R'};
	String arySigns[] = {"子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥","日","月","水","金","火","木","土","天","海","冥","升","頂","北","南","孛","紫"};

    int old_x,old_y;
    
    i = Math.PI * 2 * (a / 360);
     
     old_x = (int) ( cr * Math.cos(i) + center_x);
     old_y = (int) ( cr * Math.sin(i) + center_y);
     
	int k;
	for (k=0; k < arySigns.length; k++) if (ch.equals(arySigns[k])) break;
	// 找不到時 k 為 28，取餘數後為 0
	k = k % 28;
	g.setFont(font);
    g.drawString(Character.toString(arySigns1[k]),old_x - fontSizeRatio/2,old_y + fontSizeRatio/2);
  } 
  
  //===========================================================================
  public void Paint_Sign_Char(Graphics g, double a, String ch, int FW)
  {
    double cr;
    int cb3;
	int fontSizeRatio,fontSizeRatio2;

    // Sign names sit at cr - 17 - 20, which is 263 pixels at FW 680, inside the band between the
    // 280 and 195 rings.
    float ratio = (float)FW / (float)Orig_Max_Width;
    cr = (int) (center_radius * ratio);
    cb3 = (int) (circle_02_diff * ratio);

    // A positive text_offset moves text inward. The house-number and progressed-star methods use
    // negative or added offsets to place their text in other bands.
    int text_offset = (int) (17 * ratio);
    
	fontSizeRatio = (int) (18 * ratio);
	fontSizeRatio2 = (int) (20 * ratio);
    if (Text_Mode == 1) Paint_Circle_Char(g,a,cr- text_offset - cb3,ch,fontSizeRatio);
    else Paint_Circle_Sign(g,a,cr- text_offset - cb3,ch,fontSizeRatio2);
  } 
   //===========================================================================
  public void Paint_House_Number(Graphics g, double a, String ch, int FW)
  {
	int fontSizeRatio;
    double cr;
    int cb3;

    float ratio = (float)FW / (float)Orig_Max_Width;

    // The radius is cr - 190 + 10, 120 pixels at FW 680, just outside the innermost ring in the
    // cusp band.
    cr = (int) (center_radius * ratio);
    cb3 = (int) (190 * ratio);

    int text_offset = (int) (-10 * ratio);
    fontSizeRatio = (int) (14 * ratio);
    Paint_Circle_Char(g,a,cr-cb3-text_offset,ch,fontSizeRatio);    
  }
  //===========================================================================
  public void Progression_Draw_Star_Char(Graphics g, double a, String ch, int FW)
  {
    double cr;
    int cb3;

    float ratio = (float)FW / (float)Orig_Max_Width;
    // Progressed star symbols go outside the 195 ring, at cr - 105 + 22, which is 217 pixels at FW
    // 680.
    cr = (int) (center_radius * ratio);
    cb3 = (int) (circle_03_diff * ratio);
    int text_offset = (int) (22 * ratio);
    	
	int fontSizeRatio;
	int fontSizeRatio2;
	
	fontSizeRatio = (int) (16 * ratio);
	fontSizeRatio2 = (int) (20 * ratio);
 
	if (Text_Mode == 1) 
	  Paint_Circle_Char(g,a,cr-cb3+text_offset,ch,fontSizeRatio);
	else
	  Paint_Circle_Sign(g,a,cr-cb3+text_offset,ch,fontSizeRatio2);
  
    
  } 
  
  
  public void Progression_Draw_Star_degree_part1(Graphics g, double a, String ch, int FW)
  {
    double cr;
    int cb3;

    float ratio = (float)FW / (float)Orig_Max_Width;
    cr = (int) (center_radius * ratio);
    cb3 = (int) (circle_03_diff * ratio);
    // Degree numbers sit further out, at 235 pixels at FW 680. The retrograde mark from part3 sits
    // at 247.
    int text_offset = (int) (40 * ratio);  

    int fontSizeRatio;
    fontSizeRatio = (int) (14 * ratio);

   Paint_Circle_Char(g,a,cr-cb3+text_offset,ch,fontSizeRatio); 
  }
  
   public void Progression_Draw_Star_degree_part3(Graphics g, double a, String ch,int FW)
  {
    double cr;
    int cb3;

    float ratio = (float)FW / (float)Orig_Max_Width;

    cr = (int) (center_radius * ratio);
    cb3 = (int) (circle_03_diff * ratio);
    int text_offset = (int) (52 * ratio);    
									
	int fontSizeRatio;
	
	fontSizeRatio = (int) (10 * ratio);
 
	Paint_Circle_Char(g,a,cr-cb3+text_offset,ch,fontSizeRatio);
  }    
  
  public void Paint_Star_Char(Graphics g, double a, String ch, int FW)
  {
    double cr;
    int cb3;
    
    float ratio = (float)FW / (float)Orig_Max_Width;

    // Natal symbols go inward from the 195 ring, at 173 pixels at FW 680. The degree follows at
    // 153 (part1) and the sign at 137 (degree_house).
    cr = (int) (center_radius * ratio);
    cb3 = (int) (circle_03_diff * ratio);
    int text_offset = (int) (22 * ratio);

    int fontSizeRatio,fontSizeRatio2;
    fontSizeRatio = (int) (14 * ratio);
    fontSizeRatio2 = (int) (18 * ratio);
    if (Text_Mode == 1) Paint_Circle_Char(g,a,cr-cb3-text_offset,ch,fontSizeRatio);
    else Paint_Circle_Sign(g,a,cr-cb3-text_offset,ch,fontSizeRatio2);    
  } 
  
    public void Paint_Star_degree_part1(Graphics g, double a, String ch, int FW)
  {
    double cr;
    int cb3;

    float ratio = (float)FW / (float)Orig_Max_Width;

    cr = (int) (center_radius * ratio);
    cb3 = (int) (circle_03_diff * ratio);

    int text_offset = (int) (42 * ratio);    

    int fontSizeRatio;
    fontSizeRatio = (int) (10 * ratio);

   Paint_Circle_Char(g,a,cr-cb3-text_offset,ch,fontSizeRatio); 
  }
  
   /**
    * Fixed radius 116 and font size 8, not scaled by FW.
    */
   public void Paint_Star_degree_part2(Graphics g, double a, String ch)
  {
    double cr;

    cr = 116;
   
    Paint_Circle_Char(g,a,cr,ch,8);    
  }
  
    public void Paint_Star_degree_part3(Graphics g, double a, String ch)
  {
    double cr;

    cr = 121;
   
    Paint_Circle_Char(g,a,cr,ch,8);    
  }
  
    public void Paint_Star_degree_house(Graphics g, double a, String ch, int FW)
  {
    double cr;
    int cb3;

    float ratio = (float)FW / (float)Orig_Max_Width;

    cr = (int) (center_radius * ratio);
    cb3 = (int) (circle_03_diff * ratio);

    int text_offset = (int) (58 * ratio);    

    int fontSizeRatio,fontSizeRatio2;
    fontSizeRatio = (int) (10 * ratio);
    fontSizeRatio2 = (int) (12 * ratio);
    if (Text_Mode == 1) Paint_Circle_Char(g,a,cr-cb3-text_offset,ch,fontSizeRatio);
    else Paint_Circle_Sign(g,a,cr-cb3-text_offset,ch,fontSizeRatio2);    
  }  

  public void Paint_House_degree_part1(Graphics g, double a, String ch, int FW)
  {
    double cr;
    int cb3,cb4;

    float ratio = (float)FW / (float)Orig_Max_Width;

    // Cusp labels sit outside the outer ring, at cr - 14 + 20, which is 306 pixels at FW 680. The
    // sign is drawn at the cusp angle, the degrees 5° past it (part2) and the minutes 5° before it
    // (part3).
    cr = (int) (center_radius * ratio);
    cb3 = (int) (circle_01_diff * ratio);
    cb4 = (int)(circle_02_diff * ratio);

    int fontSizeRatio,fontSizeRatio2;
    fontSizeRatio = (int) (16 * ratio);
    fontSizeRatio2 = (int) (18 * ratio);

    if (Text_Mode == 1) Paint_Circle_Char(g,a,cr-cb3+cb4,ch,fontSizeRatio);
    else Paint_Circle_Sign(g,a,cr-cb3+cb4,ch,fontSizeRatio2);    
  } 
  
  public void Paint_House_degree_part2(Graphics g, double a, String ch, int FW)
  {
    double cr;
    int cb3;

    float ratio = (float)FW / (float)Orig_Max_Width;

    cr = (int) (center_radius * ratio);
    cb3 = (int) (circle_01_diff * ratio);
    int cb4 = (int) (circle_02_diff * ratio);
    
    int fontSizeRatio;
    fontSizeRatio = (int) (18 * ratio);

   Paint_Circle_Char(g,a + 5,cr-cb3+cb4,ch,fontSizeRatio); }
  
   public void Paint_House_degree_part3(Graphics g, double a, String ch,int FW)
  {
    double cr;

    float ratio = (float)FW / (float)Orig_Max_Width;
    cr = (int) (center_radius * ratio);

	int cb3;
	int cb4;
	
    cb3 = (int) (circle_01_diff * ratio);
    cb4 = (int) (circle_02_diff * ratio);
      
	int fontSizeRatio;
	fontSizeRatio = (int) (10 * ratio);
	
    // Pads the minutes to two digits, so "7" becomes "07".
    if (ch.length() < 2) ch = "0" + ch;	
    Paint_Circle_Char(g,a - 5,cr-cb3+cb4,ch,fontSizeRatio);
  }    
  
/**
 * Twelve sign names. convert_signTypes indexes this table, and signTypes_Colors follows the same
 * order.
 */
String signTypes[] = {"子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥"};

Color signTypes_Colors[] = {new Color(128,128,128),new Color(128,128,128),new Color(0,129,1),
             new Color(255,0,128),new Color(253,128,0),new Color(1,0,251),
             new Color(254,0,0),new Color(224,224,0),new Color(1,0,251),
             new Color(253,128,0),new Color(255,0,128),new Color(0,129,1),};

/**
 * Names for Star indices 0 to 15. The loops read starTypes_Colors with the same index.
 */
String starTypes[] = {"日","月","水","金","火","木","土","天","海","冥","升","頂","北","南","孛","紫"};

Color starTypes_Colors[] = {new Color(254,0,0), new Color(224,224,0), new Color(1,0,251),
             new Color(253,128,0),new Color(255,0,128),new Color(0,129,1),
             new Color(128,128,128),new Color(156,90,60),new Color(156,90,60),new Color(156,90,60),
             Color.black,Color.black,new Color(128,128,128),new Color(255,0,128),new Color(1,0,251),
             new Color(0,129,1),Color.blue,Color.magenta};

/**
 * Maps a longitude in whole degrees to a sign name using h = 22 - degree / 30, then mod 12. For
 * example, 0 to 29 give index 10, 30 to 59 give 9, and 330 to 359 give 11. Inputs up to 689 keep h
 * non-negative, which covers the ll values in Draw_ProgressionHouse (at most 359 + 330).
 */
public String convert_signTypes(int degree){
  int h = 22 - degree / 30;  
  h = h % 12;  
  return signTypes[h] + ""; 
}
    //===========================================================================
  public void Draw_House_Information(Graphics g)
  {
	Font font = new Font("Courier",Font.PLAIN,Information_Fontsize);
	String  str = new String("");

    g.setFont(font);
    
	// A House_Mode outside 0 to 5 prints an empty name.
	if (House_Mode == 0) str = "Placidus";
	if (House_Mode == 1) str = "Topcentric";
	if (House_Mode == 2) str = "Whole Sign";
	if (House_Mode == 3) str = "Koch";
	if (House_Mode == 4) str = "Alchabitus";
	if (House_Mode == 5) str = "Regiomontanus";
	
	// Map_Type 9 leaves out the inner/outer legend. These strings use fixed pixel positions that
	// are not scaled with FW.
	if (Map_Type != 9)
	{
      g.drawString("內圈顯示本命星", 620,620);
      g.drawString("外圈顯示推運星", 620,645);
	}
    g.drawString(str,620,670);
  }
  //===========================================================================
  public void Draw_Natal_Information(Graphics g) 
  {
	g.setFont( new Font("Courier",Font.PLAIN,Information_Fontsize));

	// Nothing is written until a date panel is attached, but the font on g has already been
	// changed by then.
	if (datepanel == null) return;
	
	// Map_Type 9 takes the name from the date panel. Other types show User_Name.
	if (Map_Type == 9)
	{
	  g.drawString(datepanel.User_Name, Information_X,Information_Y);
	}
	else	
    g.drawString(User_Name, Information_X,Information_Y);
    g.drawString("" + datepanel.year + "年" + datepanel.month + "月" + datepanel.date + "日", Information_X,Information_Y + Information_Fontsize * 1);

    g.drawString("" + datepanel.hour + "時" + datepanel.minute + "分" + datepanel.sec + "秒", Information_X,Information_Y + Information_Fontsize * 2);
    g.drawString(datepanel.Position, Information_X,Information_Y + Information_Fontsize * 3);

    // Minutes below 10 get a leading zero, so 5 becomes 05. The same rule applies to latitude
    // below.
    if (datepanel.longitude_Minute < 10)
    {
      g.drawString( ""+ datepanel.longitude_Degree + datepanel.longitude_Dir + "0" + datepanel.longitude_Minute + "'" , Information_X,Information_Y + Information_Fontsize * 3 + Information_Fontsize);      
    }
    else g.drawString( ""+ datepanel.longitude_Degree + datepanel.longitude_Dir + datepanel.longitude_Minute + "'" , Information_X,Information_Y + Information_Fontsize * 3 + Information_Fontsize);
    
    if (datepanel.latitude_Minute < 10)
    {
      g.drawString( ""+datepanel.latitude_Degree + datepanel.latitude_Dir + "0" + datepanel.latitude_Minute + "'" , Information_X,Information_Y + Information_Fontsize * 5);     
    }
    else g.drawString( ""+datepanel.latitude_Degree + datepanel.latitude_Dir + datepanel.latitude_Minute + "'" , Information_X,Information_Y + Information_Fontsize * 5);     

    String z = new String("");
    if (Map_Type == 9)
    {
      z = "內圈";
    }
    // Whole-hour zones print as an integer. Otherwise the integer division first cuts the minutes
    // to 30-minute steps and the result is halved, so 330 gives 11 and then 5.5.
    if (datepanel.Timezone_Minute % 60 == 0)
    {
      g.drawString("ZONE:(" + datepanel.Timezone_Minute / 60 + ")" + " " + z , Information_X,Information_Y + Information_Fontsize * 6);
    }
    else g.drawString("ZONE:(" + String.valueOf(0.5 * (datepanel.Timezone_Minute / 30)) + ")" + "" + z , Information_X,Information_Y + Information_Fontsize * 6);

  }    
  
 /**
  * The progressed text block is anchored near the bottom-left of the 680-pixel chart. Lines step
  * down by P_Information_Fontsize.
  */
 int P_Information_X = 0;
 int P_Information_Y = 576;
 int P_Information_Fontsize = 16;
 
  public void Draw_Progression_Information(Graphics g)  
  {
	g.setFont(new Font("Courier",Font.PLAIN,P_Information_Fontsize));

	if (Progression_datepanel == null) return;
	// The chart-type label goes on the anchor line. Secondary takes two lines, starting one line
	// higher.
	if (Map_Type == 1) g.drawString("Solar Arc",P_Information_X,P_Information_Y);
	if (Map_Type == 2) g.drawString("Transit",P_Information_X,P_Information_Y);
	if (Map_Type == 3) 
	{
	  g.drawString("Secondary",P_Information_X,P_Information_Y - P_Information_Fontsize); 
	  g.drawString("Progression",P_Information_X,P_Information_Y);  
	} 
	if (Map_Type == 5) g.drawString("Solar Return",P_Information_X,P_Information_Y);    
	String z = new String("");

	// Map_Type 9 prints the second name on the anchor line and tags the zone line as the outer
	// ring.
	if (Map_Type == 9)
	{
	  z = "外圈";
	  g.drawString(Progression_datepanel.User_Name,P_Information_X,P_Information_Y);
	}
	// Solar Return reads its date from StCtrl_Calr05. Calendar.MONTH counts from 0, hence the + 1.
	if (Map_Type == 5)  //Solar Return
	{
	  g.drawString("" + StCtrl_Calr05.get(Calendar.YEAR) + "年" + (StCtrl_Calr05.get(Calendar.MONTH) + 1) + "月" + StCtrl_Calr05.get(Calendar.DATE) + "日", P_Information_X,P_Information_Y + P_Information_Fontsize * 1);
      g.drawString("" + StCtrl_Calr05.get(Calendar.HOUR_OF_DAY) + "時" + StCtrl_Calr05.get(Calendar.MINUTE) + "分" + StCtrl_Calr05.get(Calendar.SECOND) + "秒", P_Information_X,P_Information_Y + P_Information_Fontsize * 2);
	}
	else
	{
      g.drawString("" + Progression_datepanel.year + "年" + Progression_datepanel.month + "月" + Progression_datepanel.date + "日", P_Information_X,P_Information_Y + P_Information_Fontsize * 1);
      g.drawString("" + Progression_datepanel.hour + "時" + Progression_datepanel.minute + "分" + Progression_datepanel.sec + "秒", P_Information_X,P_Information_Y + P_Information_Fontsize * 2);
	}
    // Solar Arc 與 Secondary 不顯示地點與時區
    if ( Map_Type == 1 || Map_Type == 3 ) return;
        
    // Place, coordinates and zone use the same formatting and zero padding as
    // Draw_Natal_Information.
    g.drawString(Progression_datepanel.Position, P_Information_X,P_Information_Y + P_Information_Fontsize * 3);

    if (Progression_datepanel.longitude_Minute < 10)
    {
      g.drawString(""+ Progression_datepanel.longitude_Degree + Progression_datepanel.longitude_Dir  +"0" + Progression_datepanel.longitude_Minute + "'" , P_Information_X,P_Information_Y + P_Information_Fontsize * 3 + P_Information_Fontsize);      
    }
    else g.drawString("" + Progression_datepanel.longitude_Degree + Progression_datepanel.longitude_Dir + Progression_datepanel.longitude_Minute + "'" , P_Information_X,P_Information_Y + P_Information_Fontsize * 3 + P_Information_Fontsize);
    
    if (Progression_datepanel.latitude_Minute < 10)
    {
      g.drawString(""+ Progression_datepanel.latitude_Degree + Progression_datepanel.latitude_Dir + "0" + Progression_datepanel.latitude_Minute + "'", P_Information_X, P_Information_Y + P_Information_Fontsize * 5);     
    }
    else g.drawString(""+ Progression_datepanel.latitude_Degree + Progression_datepanel.latitude_Dir + Progression_datepanel.latitude_Minute + "'", P_Information_X,P_Information_Y + P_Information_Fontsize * 5); 

    if (Progression_datepanel.Timezone_Minute % 60 == 0)
    {
      g.drawString("ZONE:(" + Progression_datepanel.Timezone_Minute / 60 + ")" + " " + z , P_Information_X,P_Information_Y + P_Information_Fontsize * 6);
    }
    else g.drawString("ZONE:(" + String.valueOf( 0.5 * (Progression_datepanel.Timezone_Minute / 30)) + ")" + " " + z , P_Information_X,P_Information_Y + P_Information_Fontsize * 6);

  }    
  //===========================================================================
  public void Draw_Progression(Graphics g, int FW) 
  {
    // Only forwards to Draw_ProgressionHouse, which draws the complete wheel.
    Draw_ProgressionHouse(g, FW);
  }
    //===========================================================================
  public void Draw_ProgressionHouse(Graphics g, int FW)
  {
	// Paints the wheel in order: white background, rings, cusps with their labels, the sign band,
	// natal stars inside the 195 ring, and then progressed stars outside it.
	double old_a = 0;	
    double mid_a = 0;

    StarProgression panel = this;
    int width = panel.getWidth();
    int height = panel.getHeight();

    int rct_x = 0;
    int rct_y = 0;
    int rct_w =  width;
    int rct_h =  height;
    
    // Clears the component's whole area, not just the FW square.
    g.setColor(Color.white);
    g.fillRect(rct_x,rct_y, rct_w, rct_h);
    g.setColor(Color.black); 
    
    /////////////////////////////////////////////////////////
    this.Paint_Circle_Big(g, FW);

    int j;
    for (j = 0; j < 12; j++)
    {   
	  old_a = 0;
	  double l;      
      // The cusp's offset from the first cusp, in hundredths, wrapped into 0 to 35999.
      if (House[j].longitude - House[0].longitude < 0)
        old_a = House[j].longitude - House[0].longitude + 36000;
      else
        old_a = House[j].longitude - House[0].longitude;
        
      old_a = (old_a % 36000);
      // Screen angle = 180 - offset. The first cusp lands at 180, left of center, and larger
      // offsets move toward 90, straight down. For example, a cusp at offset 9000 gives 90.
      old_a = 180 - (old_a/100);
      old_a = (old_a + 360) % 360; 
      this.Paint_Circle_Line_type1(g,old_a, FW);
      
      // Places the house number: l becomes the length of the shorter arc between cusp j and the
      // next cusp, and the number goes half that arc past cusp j. Example: cusps at 0 and 3200
      // give l = 32800, folded to 3200, so the number sits at offset 1600, angle 164.
      l = 36000 - ( (36000 + (House[(j + 1) % 12].longitude - House[j].longitude)) % 36000);
      if (l > 18000)  l = 36000 - l;
      l = ((House[j].longitude + l / 2 + 36000) % 36000 - House[0].longitude + 36000) % 36000;
      l = 180 - (l/100);
      l = (l + 360) % 360; 
      
      Paint_House_Number(g,l,Integer.toString(j + 1), FW);
      //===========================

      Paint_Circle_Line_type6(g,old_a, FW);
      
      // Sign index of this cusp, using the same formula as convert_signTypes, to pick its color.
      int k = (22 - House[j].longitude/100 / 30) % 12;

	  if (BW_Mode == 0) g.setColor(signTypes_Colors[k]);
	  else g.setColor(Color.black);

      Paint_House_degree_part1(g,old_a,this.convert_signTypes(House[j].longitude / 100),FW);
      Paint_House_degree_part2(g,old_a,Integer.toString(House[j].longitude / 100 % 30),FW);

      // longitude % 100 is the hundredths of a degree, and * 60 / 100 turns them into minutes, so
      // 45 becomes 27.
      Paint_House_degree_part3(g,old_a,Integer.toString(House[j].longitude % 100 * 60 / 100),FW);
  	  g.setColor(Color.black);
    }

    // The first cusp's offset inside its 30-degree sign. The first boundary drawn is where that
    // sign began, at angle 180 + offset / 100, and each step of -3000 moves 30 degrees on.
    // Example: a first cusp of 1234 gives boundaries at 192.34, 162.34, and so on.
    old_a = House[0].longitude % 3000;
    
    for (j = 0; j < 12; j++) 
    { 
 		mid_a =  180 + old_a / 100;
        mid_a = (mid_a + 360) % 360;
        Paint_Circle_Line_type2(g,mid_a, FW);

        old_a -=  3000; 
    }

    old_a = House[0].longitude % 3000;

    for (j = 0; j < 12; j++) 
    { 
      int ll ;
      // ll starts at the first cusp's degree and steps by 30, so it names that cusp's sign and
      // each following sign. It can pass 359, which convert_signTypes still handles.
      ll = House[0].longitude / 100 + 30 * j;
    
      int k = (22 - ll / 30) % 12;
	  if (BW_Mode == 0) g.setColor(signTypes_Colors[k]);
	  else g.setColor(Color.black);
	
		double aa;
		// Each sign label goes in the middle of its sign, 15 degrees past the starting boundary.
		// The added 360 keeps the value positive before % 360.
		aa = 180 + old_a / 100 + 360 - 15;
		aa = aa % 360;

	  Paint_Sign_Char(g,aa,this.convert_signTypes( ll),FW);

      old_a -=  3000; 
    }   
  g.setColor(Color.black);

   // Ascendant and midheaven are drawn as stars 10 and 11. Whole-sign mode takes them from the
   // stored values, and other modes take them from cusps 1 and 10.
   if (House_Mode == 2) 
   {
       Star[10].longitude = Whole_Sign_ASC;	
	   Star[10].is_reverse = 0; 	
       Star[11].longitude = Whole_Sign_MC;	
	   Star[11].is_reverse = 0; 	
   }
   else
   {
     Star[10].longitude = House[0].longitude; 
	 Star[10].is_reverse = 0; 	

     Star[11].longitude = House[9].longitude;
	 Star[11].is_reverse = 0; 	 
   }
 
  // This must run before the loop below, because Decide_72_Location only reads the slots built
  // here. The argument 1 selects the natal visibility flags.
  this.Sort_Decide_15_Location(1);
  
      for (j = 0; j < 16; j++)
      {   
	  if (Show_Star_Mode[j] == 0) continue;
	  if (BW_Mode == 0) g.setColor(starTypes_Colors[j]);
	  else g.setColor(Color.black);
   
	  old_a = 0;
      if (Star[j].longitude - House[0].longitude < 0)
        old_a = Star[j].longitude - House[0].longitude + 36000;
      else
        old_a = Star[j].longitude - House[0].longitude;  
      old_a = (old_a % 36000);

	  // The true offset is kept for the leader line, while old_a becomes the slot angle where the
	  // labels are drawn.
	  double old_a2 = old_a;
      
	  old_a = this.Decide_72_Location(old_a,j);
      old_a = 180 - (old_a/100);
      old_a = (old_a + 360) % 360;
	  
      Paint_Star_Char(g,old_a,starTypes[j],FW);
		
      Paint_Star_degree_part1(g,old_a,Integer.toString(Star[j].longitude / 100 % 30),FW);
      Paint_Star_degree_house(g,old_a,this.convert_signTypes(Star[j].longitude/100),FW);
      if (Star[j].is_reverse == 1)
      	{        
      	}
   	  g.setColor(Color.black);
      // Converts the true offset with the same 180 - x rule, so the line joins the real position
      // to the label.
      Paint_Circle_Line_type7_Modify(g,(180 - (old_a2/100) + 360) % 360,old_a,FW);
    }
    
  g.setColor(Color.black);

  ///////////////////////////////////////////////////////////////////////////////////
  
      for (j = 0; j < 16; j++)
      {   
			// Backs up the natal positions, because Sort_Decide_15_Location and Decide_72_Location
			// read Star. The progressed set replaces them for the outer ring and is swapped back
			// at the end of this method.
			Backup_Star[j].longitude = Star[j].longitude;
			Backup_Star[j].is_reverse = Star[j].is_reverse;
      }		  
	  
    for (j = 0; j < 16; j++)
    {
      Star[j].longitude = Progression_Star[j].longitude;
	  Star[j].is_reverse = Progression_Star[j].is_reverse;
    }
   
  // The progressed ASC/MC follow the same rule as the natal ones, but take their values from the
  // progressed cusps or whole-sign values.
  if (House_Mode == 2) 
   {
       Star[10].longitude = Progression_Whole_Sign_ASC;	
	   Star[10].is_reverse = 0; 	
       Star[11].longitude = Progression_Whole_Sign_MC;	
	   Star[11].is_reverse = 0; 	
   }
   else
   {
     Star[10].longitude = Progression_House[0].longitude; 
	 Star[10].is_reverse = 0; 	

     Star[11].longitude = Progression_House[9].longitude;
	 Star[11].is_reverse = 0; 	
   }

    this.Sort_Decide_15_Location(2);
 
      for (j = 0; j < 16; j++)
      {   
	  if (Progression_Show_Star_Mode[j] == 0) continue;
	  if (BW_Mode == 0) g.setColor(starTypes_Colors[j]);
	  else g.setColor(Color.black);
   
	  old_a = 0;
      // Offsets are still taken from the natal House[0], so the outer ring shares the natal
      // rotation.
      if (Star[j].longitude - House[0].longitude < 0)
        old_a = Star[j].longitude - House[0].longitude + 36000;
      else
        old_a = Star[j].longitude - House[0].longitude;  
	  old_a = (old_a % 36000);
      
	  double old_a2 = old_a;
	  
	  old_a = this.Decide_72_Location(old_a,j);
      
	  old_a = 180 - (old_a/100);
      old_a = (old_a + 360) % 360; 
      Progression_Draw_Star_Char(g,old_a,starTypes[j],FW);

		Progression_Draw_Star_degree_part1(g,old_a,Integer.toString(Star[j].longitude / 100 % 30),FW);

		// A retrograde progressed star gets an R further out along the same angle.
		if (Progression_Star[j].is_reverse == 1)
		{ 
         Progression_Draw_Star_degree_part3(g,old_a,"R",FW); 
		}
   	  g.setColor(Color.black);
      Progression_Draw_Circle_Line_type7_Modify(g,(180 - (old_a2/100) + 360) % 360,old_a,FW);
    }

  	 // Puts the natal values back in Star. Without this, the aspect pass and the next paint would
  	 // read the progressed positions as natal.
  	 for (j = 0; j < 16; j++)
   	 {   
	 	Star[j].longitude = Backup_Star[j].longitude;
		Star[j].is_reverse = Backup_Star[j].is_reverse;
    	}	
	}
  //===========================================================================	

  public void Sort_Decide_15_Location(int planet_type)
  {
    // Gives each visible star a 5-degree label slot so labels do not overlap. Stars are sorted by
    // offset, largest first, and each takes the slot of its own degree or, if that is taken, the
    // next free slot below it, wrapping from 0 to 71. Example: offsets 1390 and 1230 both fall in
    // slot 2, so the first keeps it and the second moves to slot 1, putting the labels at 10° and
    // 5°.
    int i,j;
	
	for (i=0; i < 72;i++) 
	{
	  Star_72_Location[i] = 0.0;
	  Star_72_info[i] = -1;    
    }

	for (i=0; i <= 15;i++) 
	{
	  Star_15_Location[i] = 0.0;
	  Star_15_info[i] = -1;  
    }
    
    for (i = 0; i < 16;i++) 
    {
		// planet_type 1 filters with the natal flags and 2 with the progressed flags. Any other
		// value keeps every star.
		if (planet_type == 1) 
			if (Show_Star_Mode[i] == 0) continue;

      if (planet_type == 2) 
       if (Progression_Show_Star_Mode[i] == 0) continue;

		double old_a = 0;
      	if (Star[i].longitude - House[0].longitude < 0)
        	old_a = Star[i].longitude - House[0].longitude + 36000;
      	else
        	old_a = Star[i].longitude - House[0].longitude;  
      old_a = (old_a % 36000);

	  Star_15_Location[i] = old_a;
      Star_15_info[i] = i; 
    }     

	for (i = 0; i <= 15; i++) 
	{
		for (j = i+1; j <= 15;j++) 
    	{     
			// Exchange sort into descending order, and the <= test also swaps equal values.
			// Skipped stars stay at 0.0 with info -1 and are passed over below.
			if (Star_15_Location[i] <= Star_15_Location[j])
	  		{
         		double temp;
         		int info;
          
          		temp = Star_15_Location[i];
          		Star_15_Location[i] = Star_15_Location[j];
          		Star_15_Location[j] = temp;
  
          		info = Star_15_info[i];
          		Star_15_info[i] = Star_15_info[j];
          		Star_15_info[j] = info;  
			} 
		}
    }

    for (i = 0; i <= 15; i++) 
    {
      if (Star_15_info[i] == -1) continue;

      // Converts the offset from hundredths to whole degrees and then to a slot from 0 to 71.
      // Offsets below 36000 keep a in range.
      int a = (int) (Star_15_Location[i] / 100);

	  a = a / 5;  // 每 5 度一格，共 72 格
	  
	  for (j = 0; j < 72; j++)
      {
         // A slot counts as free while its stored location is 0. The loop tries at most 72 slots
         // per star.
         if (Star_72_Location[a] == 0)
		 {
			Star_72_Location[a] = Star_15_Location[i];
		    Star_72_info[a] = Star_15_info[i];
            break;
		 }
         // 此格已被佔用，往前一格
         a--;
		 a = (a + 72) % 72;
		}
	} 
  }
  //===========================================================================

  public void PSort_Decide_15_Location(int planet_type)
  {
    // Uses the same slot allocation as Sort_Decide_15_Location, but only for stars 0 to 11 and
    // over a 15-entry buffer.
    int i,j;
	
	for (i=0; i < 72;i++) 
	{
	  Star_72_Location[i] = 0.0;
	  Star_72_info[i] = -1;    
    }

	for (i=0; i < 15;i++) 
	{
	  Star_15_Location[i] = 0.0;
	  Star_15_info[i] = -1;  
    }


    for (i = 0; i < 12; i++) 
    {
		if (planet_type == 1) 
			if (Show_Star_Mode[i] == 0) continue;

         if (planet_type == 2) 
           if (Progression_Show_Star_Mode[i] == 0) continue;

		double old_a = 0;
      	if (Star[i].longitude - House[0].longitude < 0)
        	old_a = Star[i].longitude - House[0].longitude + 36000;
      	else
        	old_a = Star[i].longitude - House[0].longitude;  
      old_a = (old_a % 36000);

	  Star_15_Location[i] = old_a;
      Star_15_info[i] = i; 
    }     

	for (i = 0; i < 15;i++) 
	{
		for (j = i+1; j < 15;j++) 
    	{     
			if (Star_15_Location[i] <= Star_15_Location[j])
		  	{
				double temp;
				int info;
          
				temp = Star_15_Location[i];
				Star_15_Location[i] = Star_15_Location[j];
				Star_15_Location[j] = temp;

				info = Star_15_info[i];
				Star_15_info[i] = Star_15_info[j];
				Star_15_info[j] = info;  
			} 
		}
    }

    for (i = 0; i < 15;i++) 
    {
      if (Star_15_info[i] == -1) continue;

      int a = (int) (Star_15_Location[i] / 100);

	  a = a / 5;  // 每 5 度一格，共 72 格
	  
	  for (j = 0; j < 72; j++)
      {
         if (Star_72_Location[a] == 0)
		 {
			Star_72_Location[a] = Star_15_Location[i];
		    Star_72_info[a] = Star_15_info[i];
            break;
		 }
         // 此格已被佔用，往前一格
         a--;
		 a = (a + 72) % 72;
		}
	} 
  }
  
  
  //===========================================================================

    public double Decide_72_Location(double longitude, int star_int)
  {
    // Finds the slot that holds star_int and returns its label offset, slot × 500 hundredths. If
    // no slot holds the star, i ends at 72 and 36000 is returned, which the callers' angle
    // conversion maps to 180.
    int i;
    
   for (i = 0; i < 72; i++)
   {
	 if (Star_72_info[i] == star_int) break;
   }
   
	 return (i * 5 * 100);
  }
  //===========================================================================

 
 public void Paint_Circle_Line_type8_Modify(Graphics g, double a, double b, int FW)
   {
	  // A tick in the center disk from radius cr - 199 at angle b to cr - 190 at angle a. At FW
	  // 680 that is 101 to 110 pixels.
	  double i,j;  
 
      float ratio = (float)FW / (float)Orig_Max_Width;
      int cr = (int) (center_radius * ratio);
      int  cb1 = (int) (199 * ratio);
      int  cb2 = (int) (197 * ratio);
      cb2 = (int) (190 * ratio);
      
      i = Math.PI * 2 * (a / 360);
      j = Math.PI * 2 * (b / 360);
      
      int x1 = (int) ( (cr - cb1) * Math.cos(j) + center_x);
      int y1 = (int) ( (cr - cb1) * Math.sin(j) + center_y);

      int x2 = (int) ( (cr - cb2) * Math.cos(i) + center_x); 
      int y2 = (int) ( (cr - cb2) * Math.sin(i) + center_y); 
      g.drawLine(x1,y1,x2,y2);
   }  

    public void Paint_Circle_Line_type9_Modify(Graphics g, double a, double b, int FW)
   {
	  // A chord across the inner disk at radius cr - 199 between angles b and a.
	  // Draw_ProgressionObli uses it for aspect lines.
	  double i,j;  
 
      float ratio = (float)FW / (float)Orig_Max_Width;
      int cr = (int) (center_radius * ratio);
      int  cb1 = (int) (199 * ratio);
      
      i = Math.PI * 2 * (a / 360);
      j = Math.PI * 2 * (b / 360);
      
      int x1 = (int) ( (cr - cb1) * Math.cos(j) + center_x);
      int y1 = (int) ( (cr - cb1) * Math.sin(j) + center_y);

      int x2 = (int) ( (cr - cb1) * Math.cos(i) + center_x); 
      int y2 = (int) ( (cr - cb1) * Math.sin(i) + center_y); 
      g.drawLine(x1,y1,x2,y2);
   }  

   public void Paint_Circle_Line_Letter_type10_Modify(Graphics g, double a, double b, String Word, int FW)    // 在連線中點寫上相位符號
   {
	  // Writes the aspect symbol at the midpoint of the chord that type9 draws. The midpoint is
	  // computed in doubles and cast once. Wider aspects put it closer to the center, and an
	  // opposition puts it on the center itself.
	  double i,j;  

	  Font font;
 
      float ratio = (float)FW / (float)Orig_Max_Width;
      int cr = (int) (center_radius * ratio);
      int  cb1 = (int) (199 * ratio);

      int fontsize = (int) (12 * ratio);

	  if (Text_Mode == 1)
		font = new Font("Courier",Font.PLAIN,fontsize);
	  else  font = StarFont.deriveFont(Font.PLAIN, fontsize);

	  g.setFont(font);
                              
      i = Math.PI * 2 * (a / 360);
      j = Math.PI * 2 * (b / 360);
      
      double x1 = (cr - cb1) * Math.cos(j) + center_x;
      double y1 = (cr - cb1) * Math.sin(j) + center_y;

      double x2 = (cr - cb1) * Math.cos(i) + center_x; 
      double y2 = (cr - cb1) * Math.sin(i) + center_y; 

      int x3 = (int) ((x1 + x2 ) / 2);            
      int y3 = (int) ((y1 + y2 ) / 2); 
    
    g.drawString(Word,x3 - fontsize/2,y3 + fontsize/2);
    
   }  
  
  
 public String Obli_Text_meaning(Graphics g, int degree, int FW)
 {
	// Maps an aspect angle in whole degrees to its label: a Chinese character when Text_Mode is 1,
	// otherwise a StarFont character. In text mode, 30 and 150 share one character and differ only
	// as symbols. Unlisted angles give a full-width space.
	if (degree == 0) 
		if (Text_Mode == 1) return "　";
		else return "";
	if (degree == 30) 
		if (Text_Mode == 1) return "四";
		else return Character.toString('L');
	if (degree == 150) 
		if (Text_Mode == 1) return "四";
		else return Character.toString('M');
	if (degree == 45) 
		if (Text_Mode == 1) return "半";
		else return Character.toString('K');
	if (degree == 60) 
		if (Text_Mode == 1) return "三";
		else return Character.toString('J');
	if (degree == 90) 
		if (Text_Mode == 1) return "刑";
		else return Character.toString('I');
	if (degree == 120) 
		if (Text_Mode == 1) return "三";
		else return Character.toString('H');
	if (degree == 135) 
		if (Text_Mode == 1) return "半";
		else return Character.toString('N');
	if (degree == 180) 
		if (Text_Mode == 1) return "沖";
		else return Character.toString('G');
    
	return "　";
 }

public Color Obli_Color_meaning(int degree)
 {	
	// Index 0 is the black fallback. The pairs 30/150, 45/135, 60/120 and 90/180 share magenta,
	// green, blue and red.
	Color forcolor[] = { Color.black,Color.magenta,Color.green,Color.blue,Color.red,Color.blue,Color.green,Color.magenta,Color.red};
	
	if (degree == 0) return forcolor[0];
	if (degree == 30) return forcolor[1];
	if (degree == 150) return forcolor[7]; 
	if (degree == 45) return forcolor[2]; 
	if (degree == 60) return forcolor[3];
	if (degree == 90) return forcolor[4];
	if (degree == 120) return forcolor[5];
	if (degree == 135) return forcolor[6]; 
	if (degree == 180) return forcolor[8];   
    
	return forcolor[0];
 }

 /**
  * Draws the center-disk layer: a tick for each visible natal and progressed star among the first
  * 13 (through 北). It then draws a colored chord and symbol for every progressed i and natal j
  * whose CmpObli[i][j] is positive.
  */
 public void Draw_ProgressionObli(Graphics g, int FW)  
 {  
   if (Val_cbObli_Line == 1) return;
	 	
   // Sets Star 10 and 11 with the same rule as Draw_ProgressionHouse, so the ascendant and
   // midheaven can take part in aspects.
   if (House_Mode == 2) 
   {
       Star[10].longitude = Whole_Sign_ASC;	
	   Star[10].is_reverse = 0; 	
       Star[11].longitude = Whole_Sign_MC;	
	   Star[11].is_reverse = 0; 	
   }
   else
   {
     Star[10].longitude = House[0].longitude; 
	 Star[10].is_reverse = 0; 	

     Star[11].longitude = House[9].longitude;
	 Star[11].is_reverse = 0; 	 
   }
   
	for (int j = 0; j < 13; j++) 
	{
		if (Show_Star_Mode[j] == 0) continue;
		if (BW_Mode == 0) g.setColor(starTypes_Colors[j]);	
		else g.setColor(Color.black);

		// Adding 36000 before % 36000 gives the same 0 to 35999 offset as the two-branch form used
		// elsewhere, as long as both longitudes lie in 0 to 35999.
		double old_a = Star[j].longitude - House[0].longitude + 36000;
		
		old_a = (old_a % 36000);
		old_a = 180 - (old_a/100);
		old_a = (old_a + 360) % 360; 
		 
		// Both angles are equal, so the line is a radial tick.
		Paint_Circle_Line_type8_Modify(g,old_a,old_a,FW);
	}
   
  // Progressed ASC/MC are written straight into Progression_Star here, using the progressed cusps
  // or whole-sign values.
  if (House_Mode == 2) 
   {
       Progression_Star[10].longitude = Progression_Whole_Sign_ASC;	
	   Progression_Star[10].is_reverse = 0; 	
       Progression_Star[11].longitude = Progression_Whole_Sign_MC;	
	   Progression_Star[11].is_reverse = 0; 	
   }
   else
   {
     Progression_Star[10].longitude = Progression_House[0].longitude; 
	 Progression_Star[10].is_reverse = 0; 	

     Progression_Star[11].longitude = Progression_House[9].longitude;
	 Progression_Star[11].is_reverse = 0; 	 
   }
   
	for (int j = 0; j < 13; j++) 
	{
		if (Progression_Show_Star_Mode[j] == 0) continue;
		if (BW_Mode == 0) g.setColor(starTypes_Colors[j]);
		else g.setColor(Color.black);
				
		double old_a = 0;
		// Progressed ticks are also rotated by the natal first cusp, matching the outer ring.
		old_a = Progression_Star[j].longitude - House[0].longitude + 36000;
		old_a = (old_a % 36000);
		old_a = 180 - (old_a/100);
		old_a = (old_a + 360) % 360; 
 		  
	 Paint_Circle_Line_type8_Modify(g,old_a,old_a,FW);
	}	

    // Without an aspect table, only the ticks are drawn.
    if (Progression_obli_panel == null)
    {
	  g.setColor(Color.black);
      return;
    }
 	
	for (int i=0; i < 13; i++)
	{
      if (Progression_Show_Star_Mode[i] == 0)
      {
        continue;
      }

	  double old_a_i = 0;
	  old_a_i = Progression_Star[i].longitude - House[0].longitude + 36000;
      old_a_i = (old_a_i % 36000);
      old_a_i = 180 - (old_a_i/100);
      old_a_i = (old_a_i + 360) % 360; 
	  
       	for (int j=0; j < 13; j++)
		{
          if (Show_Star_Mode[j] == 0)
		  {
			continue;
		  }
          
	      double old_a_j = 0;
		  old_a_j = Star[j].longitude - House[0].longitude + 36000;
          old_a_j = (old_a_j % 36000);
		  old_a_j = 180 - (old_a_j/100);
          old_a_j = (old_a_j + 360) % 360; 

		  // A positive CmpObli[i][j] is passed on as the aspect angle in degrees, and that value
		  // picks both the color and the symbol. Zero or below draws nothing.
		  if (Progression_obli_panel.CmpObli[i][j] > 0)
		  {
			
      		  if (BW_Mode == 0) g.setColor(Obli_Color_meaning(Progression_obli_panel.CmpObli[i][j]));
			  else g.setColor(Color.black);

			  Paint_Circle_Line_type9_Modify(g,old_a_i,old_a_j,FW);	
			  Paint_Circle_Line_Letter_type10_Modify(g,old_a_i,old_a_j,Obli_Text_meaning(g, Progression_obli_panel.CmpObli[i][j],FW),FW);
	
		  }  
		}
        
	}
	g.setColor(Color.black);
  }

@Override
public void paintComponent(Graphics g)
  {
    // Lets the superclass do its standard painting before the chart is drawn.
    super.paintComponent(g);
    
    if (show_house == 1)
    {
      // Nothing is drawn until a chart type is set.
      if (Map_Type == 0) return;
      // The chart is always laid out at the reference width, ratio 1. This call must come first,
      // because it sets the center and restores the natal Star values that the aspect pass reads.
      Draw_ProgressionHouse(g, 680);
      if (Unit_Test_Mode == 0) 
	  {
      	  	Draw_ProgressionObli(g, 680);
      		Draw_Natal_Information(g);				
       Draw_Progression_Information(g);
  	   	  Draw_House_Information(g);
      }

    }
  }  

  public StarProgression(){
    int i;

	{
	  // Every array element gets its own object before any method dereferences it. The copy and
	  // drawing code only assign fields on these instances.
	  for (i=0; i <= 16; i++)
	  {
        Star[i] = new Star_House_Location();
        Backup_Star[i] = new Star_House_Location();
	  }	 
	  for (i=0; i <= 11; i++)
	  {
        House[i] = new Star_House_Location();
	  }
	  for (i=0; i <= 16; i++)
	  {
        Progression_Star[i] = new Star_House_Location();
	  }	 
	  for (i=0; i <= 11; i++)
	  {
        Progression_House[i] = new Star_House_Location();
	  }
	}

    // The font file is looked up relative to the working directory. If loading fails, a plain
    // serif font stands in, so the glyphs show as letters.
    try {
		  System.out.println("Load Font ...");
          File file = new File("StarFont.TTF");
          
          // The file name is resolved against the working directory. createFont returns a 1-point
          // font, which is why every use calls deriveFont with a size.
          StarFont = Font.createFont(Font.TRUETYPE_FONT, file);          
        } catch ( Exception e) {
		  System.out.println("Load Font error");
		  StarFont = new Font(Font.SERIF, Font.PLAIN, 12);
		}
    
    // Fills sample data so the component can paint before real data is copied in.
    Unit_Test();
}

  /**
   * Sample chart: cusps every 30 degrees from 0, and bodies 0 to 9 placed mid-house and marked
   * retrograde. The progressed cusps and bodies 0 to 9 get the same values, so those entries line
   * up on both rings.
   */
  public void Unit_Test()
  {
    int i;
    
    for (i=0; i < 12; i++)
    {
      House[i].longitude = 3000 * i;
    }

    for (i=0; i < 10; i++)
    {
      Star[i].longitude = 3000 * i + 1500;
      Star[i].is_reverse = 1;
    }
    for (i=0; i < 12; i++)
    {
      Progression_House[i].longitude = 3000 * i;      
    }
    for (i=0; i < 10; i++)
    {
      Progression_Star[i].longitude = 3000 * i + 1500;
      Progression_Star[i].is_reverse = 1;
    }
    
  }

  public static void main(String[] args)
  {
    JFrame window = new JFrame("StarProgression");


    StarProgression panel = new StarProgression();

    // Map_Type 1 turns painting on, and Unit_Test_Mode 1 limits it to the wheel, without aspects
    // or text.
    panel.Unit_Test_Mode = 1;
    panel.Map_Type = 1;
    
    window.getContentPane().add(panel);
    window.getContentPane().setBackground(Color.WHITE);
    window.setResizable(false);
    panel.Unit_Test();
    
    window.setLocation(100,0);
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    
    window.pack();  
    // The frame is larger than the 680-pixel chart, which paints at a fixed size centered at (340,
    // 340).
    window.setSize(1000,750);
    window.setVisible(true);  
  }
}
