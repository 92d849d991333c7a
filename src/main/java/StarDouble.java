/*
 * Draws a circular chart of twelve cusps, a twelve-part sign band with degree ticks and up to
 * eighteen labelled points, plus optional aspect chords and a text block, all from longitudes
 * stored as integer hundredths of a degree (36000 = a full turn). Data enters the Star and House
 * arrays through Copy_Natal_Data, Copy_Progression_Data or Unit_Test. paintComponent then calls
 * Draw_StarHouse, and unless in test mode also Draw_StarObli, Draw_Natal_Information and
 * Draw_House_Information. Every angle is measured from House[0], which sits at screen angle 180
 * (the left), and every radius is scaled by Max_Width/680 around the fixed point (260,260).
 * Draw_StarHouse rewrites Star[10] and Star[11] and fills the 5-degree slot tables that
 * Decide_72_Location reads, so Sort_Decide_15_Location must run before any label is placed.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.File;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class StarDouble extends JComponent {

  
/**
 * Fixed pixel centre of every ring, spoke and label; unlike the radii it is not scaled, so at
 * width 564 the outer ring (radius 233) spans x from 27 to 493.
 */
int center_x = 260;
int center_y = 260;

/**
 * Glyph font read from StarFont.TTF; Font.createFont returns a 1-point font, which is why every
 * use goes through deriveFont with a real size.
 */
Font StarFont;
Font StarFont_AlaPoint;



/**
 * paintComponent draws nothing unless this is 1.
 */
public int show_house=1;
final int asc_index = 25;
/**
 * Index i matches starTypes[i] and starTypes_Colors[i]; only the first 18 of the 20 entries are
 * drawn, and entries 10 and 11 are overwritten from the cusps or whole-sign values on every draw.
 */
public Star_House_Location Star[] = new Star_House_Location[20];
/**
 * House[0] is the reference for every angle on the chart; House[9] supplies Star[11] outside
 * whole-sign mode.
 */
public Star_House_Location House[] = new Star_House_Location[12];



/**
 * Base radius at the reference width of 680; the *_diff values are subtracted from it, so a
 * negative one lies outside. At width 564 it scales to (int)(280*0.829) = 232.
 */
final int center_radius=280; 
final int circle_01_diff=-1;
final int circle_02_diff=-5;
final int circle_03_diff=30;
final int circle_05_diff=50;
final int circle_06_diff=165;


/**
 * Any non-zero value draws every label and line in black instead of the palette colours.
 */
public int BW_Mode =0;

/**
 * 1 draws labels as Courier text; any other value draws StarFont glyphs through Paint_Circle_Sign.
 */
public int Text_Mode = 0;
/**
 * When 1, Draw_StarObli returns at once and no aspect lines are drawn.
 */
public int Val_cbObli_Line = 0;

/**
 * Visibility flag per star index: 0 hides that star from the labels, the slot placement and the
 * aspect lines. Only the first 18 entries are read here.
 */
public int Show_Star_Mode[] = {
  1, 1, 1 , 1, 1
, 1, 1, 1 , 1, 1, 1, 1 ,1 , 1 , 1, 1, 1 , 1
,1, 1 , 1 , 1 , 1 , 1 , 1 };


  
/**
 * Seventy-two 5-degree slots around the wheel, each holding the relative longitude of the star
 * placed there; a stored zero is treated as a free slot.
 */
public double[] Star_72_Location = new double[72];
/**
 * Twenty entries despite the name; Sort_Decide_15_Location fills them with relative longitudes and
 * sorts them in descending order.
 */
public double[] Star_15_Location = new double[20];
/**
 * Star index assigned to each 5-degree slot, or -1 when the slot is empty.
 */
int[] Star_72_info = new int[72];
int[] Star_15_info = new int[20];

/**
 * Selects the system name shown by Draw_House_Information; value 2 also makes the two angle
 * markers come from Whole_Sign_ASC and Whole_Sign_MC instead of cusps 1 and 10.
 */
public int House_Mode =0;
public int Whole_Sign_ASC;
public int Whole_Sign_MC;
  
/**
 * First line of the text block, drawn at Information_Y itself, above the date.
 */
String User_Name = new String("命造");  
/**
 * Origin and line height of the text block: line k sits at Information_Y + k*Information_Fontsize,
 * so with 16 and 13 the lines fall at 16, 29, 42, 55, 68, 81 and 94.
 */
int Information_X = 0;
int Information_Y = 16;
int Information_Fontsize = 13;
Date_Panel datepanel;

/**
 * Reference width: every scaled size is its base value times Max_Width/680.
 */
final int Orig_Max_Width=680;
/**
 * Non-zero makes paintComponent draw only the wheel, skipping the aspects and both text blocks.
 */
public int Unit_Test_Mode = 0;
/**
 * Copies stars 0–9 and 12–15 and all twelve cusps from StCtrl. Stars 10 and 11 are skipped because
 * drawing rebuilds them from the cusps. The whole-sign values are copied only in mode 2. With no
 * StCtrl it prints a notice and leaves every field unchanged.
 */
void Copy_Natal_Data(){
  if ( StCtrl == null ){
    System.out.println("{StarDouble}StCtrl 為 null{StarDouble}");
    return ;
  }
  
  for ( int i=0; i<10; i++ ){
      Star[i].longitude = StCtrl.Star[i].longitude ;
      Star[i].is_reverse = StCtrl.Star[i].is_reverse;
  }
  
  for ( int i=1; i<=12; i++ ){    
      House[i-1].longitude = StCtrl.House[i-1].longitude ;
  }
  
  House_Mode = StCtrl.House_Mode ;
  if ( House_Mode == 2 ) {
    Whole_Sign_ASC = StCtrl.Whole_Sign_ASC ;
    Whole_Sign_MC = StCtrl.Whole_Sign_MC ;
  }
  
  for ( int i=12; i<=15; i++ ){
      Star[i].longitude = StCtrl.Star[i].longitude ;
      Star[i].is_reverse = StCtrl.Star[i].is_reverse;
  }
}


/**
 * Same copy as Copy_Natal_Data, but reads StCtrl's progression arrays, so the same drawing path
 * shows the progressed positions.
 */
void Copy_Progression_Data(){
  if ( StCtrl == null ){
    System.out.println("{StarDouble}StCtrl 為 null{StarDouble}");
    return ;
  }
  
  for ( int i=0; i<10; i++ ){
      Star[i].longitude = StCtrl.Progression_Star[i].longitude ;
      Star[i].is_reverse = StCtrl.Progression_Star[i].is_reverse;
  }
  
  for ( int i=1; i<=12; i++ ){    
      House[i-1].longitude = StCtrl.Progression_House[i-1].longitude ;
  }
  
  House_Mode = StCtrl.House_Mode ;
  if ( House_Mode == 2 ) {
    Whole_Sign_ASC = StCtrl.Progression_Whole_Sign_ASC ;
    Whole_Sign_MC = StCtrl.Progression_Whole_Sign_MC ;
  }
  
  for ( int i=12; i<=15; i++ ){
      Star[i].longitude = StCtrl.Progression_Star[i].longitude ;
      Star[i].is_reverse = StCtrl.Progression_Star[i].is_reverse;
  }
}


/**
 * Draws five concentric rings. At width 564 (ratio about 0.829) the radii are 233 (circle_01_diff
 * is not scaled), 236 (the cast truncates -4.15 to -4), 191, 96 and 90. Sign glyphs and ticks fill
 * the band from 191 to 233, star labels and house numbers sit between 96 and 191, and aspect
 * chords stay inside 90.
 */
public void Paint_Circle_Big(Graphics g,int Max_Width ){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_circle_02_diff=(int)(circle_02_diff*t_ratio);
    int t_circle_05_diff=(int)(circle_05_diff*t_ratio);
    int t_circle_06_diff=(int)(circle_06_diff*t_ratio);
    int tt = (int)(172*t_ratio);

    int ini_x = center_x - t_center_radius ;
    int ini_y = center_y - t_center_radius ;
    // drawOval takes the top-left corner of the bounding box and a diameter, so an inset d on both
    // gives radius r - d; here d = -1 gives r + 1.
    g.drawOval( ini_x  + circle_01_diff ,  ini_y  + circle_01_diff
        , 2*t_center_radius - ( circle_01_diff*2) , 2*t_center_radius - ( circle_01_diff*2) ); 
    g.drawOval( ini_x + t_circle_02_diff ,  ini_y  + t_circle_02_diff
        , 2*t_center_radius - t_circle_02_diff*2 , 2*t_center_radius - t_circle_02_diff*2 );	
    g.drawOval( ini_x  + t_circle_05_diff  ,  ini_y  + t_circle_05_diff 
        , 2*t_center_radius - 2*t_circle_05_diff , 2*t_center_radius - 2*t_circle_05_diff );	
    g.drawOval( ini_x  + t_circle_06_diff  ,  ini_y  + t_circle_06_diff 
        , 2*t_center_radius - 2*t_circle_06_diff , 2*t_center_radius - 2*t_circle_06_diff );	
    g.drawOval( ini_x  + tt  ,  ini_y  + tt
        , 2*t_center_radius - 2*tt, 2*t_center_radius - 2*tt);   
}


/**
 * Radial spoke from radius 96 to 191 (at width 564) across the label area, used for house cusps.
 * Screen angle 0 points right and grows clockwise because y points down.
 */
public void Paint_Circle_Line_type1(Graphics g,double degree,int Max_Width ){
    
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_circle_05_diff=(int)(circle_05_diff*t_ratio);
    int t_circle_06_diff=(int)(circle_06_diff*t_ratio);
    
    double Start_x = t_center_radius-t_circle_06_diff;
    double Start_y = t_center_radius-t_circle_06_diff;
    
    // Converts degrees to radians; x uses cos and y uses sin, so the same point formula serves
    // every spoke and label.
    double wrap_degree = 2 * Math.PI*(degree / 360 );
    Start_x = Start_x * Math.cos(wrap_degree);
    Start_y = Start_y * Math.sin(wrap_degree);
    Start_x += center_x;
    Start_y += center_y;
    
    double End_x = t_center_radius-t_circle_05_diff;
    double End_y = t_center_radius-t_circle_05_diff;
    End_x = End_x * Math.cos(wrap_degree);
    End_y = End_y * Math.sin(wrap_degree);
    End_x += center_x;
    End_y += center_y;
    g.drawLine( (int)Start_x, (int)Start_y
                    , (int)End_x,  (int)End_y);	
}


/**
 * Spoke across the sign band, from radius 191 to 232 at width 564, used for sign boundaries.
 */
public void Paint_Circle_Line_type2(Graphics g,double degree,int Max_Width ){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_circle_05_diff=(int)(circle_05_diff*t_ratio);
    
    double Start_x = t_center_radius-t_circle_05_diff;
    double Start_y = t_center_radius-t_circle_05_diff;
    
    double wrap_degree = 2 * Math.PI*(degree / 360 );
    Start_x = Start_x * Math.cos(wrap_degree);
    Start_y = Start_y * Math.sin(wrap_degree);
    Start_x += center_x;
    Start_y += center_y;
    
    double End_x = t_center_radius;
    double End_y = t_center_radius;
    End_x = End_x * Math.cos(wrap_degree);
    End_y = End_y * Math.sin(wrap_degree);
    End_x += center_x;
    End_y += center_y;
    g.drawLine( (int)Start_x, (int)Start_y
                    , (int)End_x,  (int)End_y);	
}


/**
 * One-degree tick on the inner edge of the sign band, from 191 outward by (int)(4*ratio), which is
 * 3 pixels at width 564.
 */
public void Paint_Circle_Line_type3(Graphics g,double degree,int Max_Width ){
    
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_circle_05_diff=(int)(circle_05_diff*t_ratio);
    int t_5 = (int)(4*t_ratio);
    
    double Start_x = t_center_radius-t_circle_05_diff;
    double Start_y = t_center_radius-t_circle_05_diff;
    
    double wrap_degree = 2 * Math.PI*(degree / 360 );
    Start_x = Start_x * Math.cos(wrap_degree);
    Start_y = Start_y * Math.sin(wrap_degree);
    Start_x += center_x;
    Start_y += center_y;
    
    double End_x = t_center_radius-t_circle_05_diff + t_5;
    double End_y = t_center_radius-t_circle_05_diff + t_5;
    End_x = End_x * Math.cos(wrap_degree);
    End_y = End_y * Math.sin(wrap_degree);
    End_x += center_x;
    End_y += center_y;
    g.drawLine( (int)Start_x, (int)Start_y
                    , (int)End_x,  (int)End_y);	
}


/**
 * Longer tick from 191 to 208 at width 564, used for the 10-degree marks.
 */
public void Paint_Circle_Line_type5_10(Graphics g,double degree,int Max_Width ){
    
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_circle_05_diff=(int)(circle_05_diff*t_ratio);
    int t_circle_03_diff=(int)(circle_03_diff*t_ratio);
    
    double Start_x = t_center_radius-t_circle_05_diff;
    double Start_y = t_center_radius-t_circle_05_diff;
    
    double wrap_degree = 2 * Math.PI*(degree / 360 );
    Start_x = Start_x * Math.cos(wrap_degree);
    Start_y = Start_y * Math.sin(wrap_degree);
    Start_x += center_x;
    Start_y += center_y;
    
    double End_x = t_center_radius-t_circle_03_diff;
    double End_y = t_center_radius-t_circle_03_diff;
    End_x = End_x * Math.cos(wrap_degree);
    End_y = End_y * Math.sin(wrap_degree);
    End_x += center_x;
    End_y += center_y;
    g.drawLine( (int)Start_x, (int)Start_y
                    , (int)End_x,  (int)End_y);	
}


/**
 * Medium tick from 191 to 199 at width 564, used for the 5-degree marks.
 */
public void Paint_Circle_Line_type5_5(Graphics g,double degree,int Max_Width ){
    
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_circle_05_diff=(int)(circle_05_diff*t_ratio);
    int t_circle_01_diff=(int)(40*t_ratio);
    
    double Start_x = t_center_radius - t_circle_05_diff;
    double Start_y = t_center_radius - t_circle_05_diff;
    
    double wrap_degree = 2 * Math.PI*(degree / 360 );
    Start_x = Start_x * Math.cos(wrap_degree);
    Start_y = Start_y * Math.sin(wrap_degree);
    Start_x += center_x;
    Start_y += center_y;
    
    double End_x = t_center_radius - t_circle_01_diff;
    double End_y = t_center_radius - t_circle_01_diff;
    End_x = End_x * Math.cos(wrap_degree);
    End_y = End_y * Math.sin(wrap_degree);
    End_x += center_x;
    End_y += center_y;
    g.drawLine( (int)Start_x, (int)Start_y
                    , (int)End_x,  (int)End_y);	
}


/**
 * Short mark outside the outer rings, from radius 236 to 242 at width 564, showing a cusp beyond
 * the sign band.
 */
public void Paint_Circle_Line_type6(Graphics g,double degree,int Max_Width ){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_circle_02_diff=(int)(circle_02_diff*t_ratio);
    int t_8 = (int)(8*t_ratio);
    
    double Start_x = t_center_radius-t_circle_02_diff;
    double Start_y = t_center_radius-t_circle_02_diff;
    
    double wrap_degree = 2 * Math.PI*(degree / 360 );
    Start_x = Start_x * Math.cos(wrap_degree);
    Start_y = Start_y * Math.sin(wrap_degree);
    Start_x += center_x;
    Start_y += center_y;
    
    double End_x = t_center_radius-t_circle_02_diff + t_8;
    double End_y = t_center_radius-t_circle_02_diff + t_8;
    End_x = End_x * Math.cos(wrap_degree);
    End_y = End_y * Math.sin(wrap_degree);
    End_x += center_x;
    End_y += center_y;
    g.drawLine( (int)Start_x, (int)Start_y
                    , (int)End_x,  (int)End_y);	
}


/**
 * Spoke between fixed radii 215 and 230; it ignores Max_Width, so it fits the wheel only at the
 * reference width.
 */
public void Paint_Circle_Line_type7(Graphics g,double degree ){
    
    int t_circle_05_diff=215;
    int t_circle_01_diff=230;
    
    double Start_x = t_circle_05_diff;
    double Start_y = t_circle_05_diff;
    
    double wrap_degree = 2 * Math.PI*(degree / 360 );
    Start_x = Math.cos(wrap_degree) * Start_x;
    Start_y = Math.sin(wrap_degree) * Start_y;
    Start_x += center_x;
    Start_y += center_y;
    
    double End_x = t_circle_01_diff;
    double End_y = t_circle_01_diff;
    End_x = Math.cos(wrap_degree) * End_x;
    End_y = Math.sin(wrap_degree) * End_y;
    End_x += center_x;
    End_y += center_y;
    g.drawLine( (int)Start_x, (int)Start_y
                    , (int)End_x,  (int)End_y);	
}


/**
 * Joins a label's slot angle (des_degree, radius 179 at width 564) to the star's exact angle
 * (src_degree, radius 191). A label moved aside by the slot placement still points to its true
 * position.
 */
public void Paint_Circle_Line_type7_Modify(Graphics g,double src_degree,double des_degree,int Max_Width ){
    
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_circle_05_diff=(int)(circle_05_diff*t_ratio);
    int t_15 = (int)(15*t_ratio);
    
  
    double wrap_degree = 2 * Math.PI*(src_degree / 360 );
    double wrap_degree2 = 2 * Math.PI*(des_degree / 360 );
    double   End_x = t_center_radius-t_circle_05_diff;
    double   End_y = t_center_radius-t_circle_05_diff;
    double End_x2 = End_x * Math.cos(wrap_degree);
    double End_y2 = End_y * Math.sin(wrap_degree);
    End_x2 += center_x;
    End_y2 += center_y;
    
    
    
    double Start_x = t_center_radius-t_circle_05_diff-t_15;
    double Start_y = t_center_radius-t_circle_05_diff-t_15;
    Start_x = Start_x * Math.cos(wrap_degree2);
    Start_y = Start_y * Math.sin(wrap_degree2);
    Start_x += center_x;
    Start_y += center_y;
    
   
    
    g.drawLine( (int)Start_x, (int)Start_y
                    , (int)End_x2,  (int)End_y2);	
}


/**
 * Line from radius 83 at des_degree to the inner ring at radius 90 at src_degree (width 564).
 * Draw_StarObli passes equal angles, so it shows as a radial tick marking each star inside the
 * aspect circle.
 */
public void Paint_Circle_Line_type8_Modify(Graphics g,double src_degree,double des_degree,int Max_Width ){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int ttt = (int)(172*t_ratio);
    int t_180 = (int)(180*t_ratio);
    
   
    double wrap_degree = 2 * Math.PI*(src_degree / 360 );
    double wrap_degree2 = 2 * Math.PI*(des_degree / 360 );
    double   End_x = t_center_radius - ttt;
    double   End_y = t_center_radius - ttt;
    double End_x2 = End_x * Math.cos(wrap_degree);
    double End_y2 = End_y * Math.sin(wrap_degree);
    End_x2 += center_x;
    End_y2 += center_y;
    
    
    double Start_x = t_center_radius - t_180;
    double Start_y = t_center_radius - t_180;
    Start_x = Start_x * Math.cos(wrap_degree2);
    Start_y = Start_y * Math.sin(wrap_degree2);
    Start_x += center_x;
    Start_y += center_y;

    g.drawLine( (int)Start_x, (int)Start_y
                    , (int)End_x2,  (int)End_y2);	
}


/**
 * Chord between two points on radius 83 (width 564), one at each star's angle; it draws one aspect
 * line.
 */
public void Paint_Circle_Line_type9_Modify(Graphics g,double src_degree,double des_degree,int Max_Width ){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_180 = (int)(180*t_ratio);
    
    
     double wrap_degree = 2 * Math.PI*(src_degree / 360 );
    double wrap_degree2 = 2 * Math.PI*(des_degree / 360 );
    double   End_x = t_center_radius  - t_180;
    double   End_y = t_center_radius  - t_180;
    double End_x2 = End_x * Math.cos(wrap_degree);
    double End_y2 = End_y * Math.sin(wrap_degree);
    End_x2 += center_x;
    End_y2 += center_y;
   
    double   Start_x = t_center_radius  - t_180;
    double   Start_y = t_center_radius  - t_180;
    Start_x = Start_x * Math.cos(wrap_degree2);
    Start_y = Start_y * Math.sin(wrap_degree2);
    Start_x += center_x;
    Start_y += center_y;
   
    g.drawLine( (int)Start_x, (int)Start_y , (int)End_x2,  (int)End_y2);
}

/**
 * Draws an aspect label in a font of (int)(12*ratio), which is 9 at width 564: Courier in text
 * mode, otherwise the StarFont glyph chosen by Obli_Text_meaning. The label is shifted half a font
 * size so it roughly centres on the chord.
 */
public void Paint_Circle_Line_Letter_type10_Modify(Graphics g,double src_degree,double des_degree,String str,int Max_Width ){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    Font temp_starfont;
    
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_180 = (int)(180*t_ratio);
    int t_12 = (int)( 12*t_ratio);
    if ( Text_Mode == 1){
      temp_starfont = new Font( "Courier", Font.PLAIN , t_12 );
    } else {
      temp_starfont = StarFont.deriveFont(Font.PLAIN , t_12 );
    }   
    g.setFont( temp_starfont  );
    
    
    double wrap_degree = 2 * Math.PI*(src_degree / 360 );
    double wrap_degree2 = 2 * Math.PI*(des_degree / 360 );
    double   End_x = t_center_radius  - t_180;
    double   End_y = t_center_radius  - t_180;
    double End_x2 = End_x * Math.cos(wrap_degree);
    double End_y2 = End_y * Math.sin(wrap_degree);
    End_x2 += center_x;
    End_y2 += center_y;
   
    double   Start_x = t_center_radius  - t_180;
    double   Start_y = t_center_radius  - t_180;
    Start_x = Start_x * Math.cos(wrap_degree2);
    Start_y = Start_y * Math.sin(wrap_degree2);
    Start_x += center_x;
    Start_y += center_y;
    
    // Label sits at the midpoint of the aspect line
    g.drawString(str, (int)( (Start_x + End_x2)/2 ) - t_12/2,  (int)( (Start_y + End_y2)/2 ) + t_12/2  );	
    
}



/**
 * Draws plain text in Courier of size text_radius at polar point (degree, Radius). It starts half
 * a size to the left, with the baseline half a size below, so a single character roughly centres
 * on the point.
 */
public void Paint_Circle_Char(Graphics g,double degree, double Radius ,String words,int text_radius){
    Font temp_starfont =  new Font( "Courier", Font.PLAIN , text_radius );
    double wrap_degree = 2 * Math.PI*(degree / 360 );
    
    double Start_x = Radius;
    double Start_y = Radius;
    Start_x = Start_x * Math.cos(wrap_degree);
    Start_y = Start_y * Math.sin(wrap_degree);
    Start_x += center_x;
    Start_y += center_y;
    
    g.setFont( temp_starfont  );
    g.drawString( words, (int)Start_x - (int)(text_radius*0.5), (int)Start_y + (int)(text_radius*0.5) );
}

/**
 * Looks words up in Dict_Index and draws the character at the same index of Dict_To_Font in
 * StarFont. The first 12 entries follow signTypes and the next 18 follow starTypes, so star i uses
 * entry 12+i.
 */
public void Paint_Circle_Sign(Graphics g,double degree, double Radius ,String words,int text_radius){
    
    
    double wrap_degree = 2 * Math.PI*(degree / 360 );
    
    double Start_x = Radius;
    double Start_y = Radius;
    Start_x = Start_x * Math.cos(wrap_degree);
    Start_y = Start_y * Math.sin(wrap_degree);
    Start_x += center_x;
    Start_y += center_y;
    
            
    String[] Dict_Index = { "子" ,  "丑" ,  "寅" ,  "卯" ,"辰" ,  "巳" ,  "午" , "未" ,  "申" , "酉" , "戌", "亥"    
,"日" , "月" , "水" , "金" , "火" ,"木", "土" , "天"   
, "海" ,"冥" , "升" , "頂" , "北" ,"南" ,"孛", "紫"   
, "一" , "二" } ;
    char[] Dict_To_Font ={ 'k', 'j', 'i', 'h', 'g', 'f', 'e', 'd', 'c', 'b', 'a', 'l'
, '1', '2', '3', '4', '5', '6', '7', '8','9', 'A', 'B', 'C', 'O', 'P', 'Q', 'R', 'D', 'E' };
    int match=0;
    for ( ; match<30 ; ++match){
      if ( words.equals(Dict_Index[match]) == true){
          break;   
      }
    }
     // When nothing matches, the loop leaves match at 30 and the modulo turns it into 0, so an
     // unknown label draws the first sign glyph instead of overrunning the array.
     match =( match % 30);
     Font temp_starfont =  StarFont.deriveFont( Font.PLAIN , text_radius );
    g.setFont( temp_starfont  );
    g.drawString( Character.toString( Dict_To_Font[ match ] ), (int)Start_x - (int)(text_radius*0.5), (int)Start_y + (int)(text_radius*0.5) );
      
}


/**
 * Sign label in the outer band at radius 232-14 = 218 for width 564, in a 14-pixel Courier font or
 * a 16-pixel glyph.
 */
public void Paint_Sign_Char(Graphics g,double degree,String words ,int Max_Width){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_17 = (int)(17*t_ratio);
    int t_18 = (int)(18*t_ratio);
    int t_20 = (int)(20*t_ratio);
    
    
    if ( Text_Mode == 1 ){
      Paint_Circle_Char(g,degree,t_center_radius - t_17 , words , t_18 );
    }else{
      Paint_Circle_Sign(g,degree,t_center_radius - t_17 , words , t_20 );
    }
}

/**
 * House number just outside the 96 ring, at radius 232-136+8 = 104 for width 564, in a 13-pixel
 * font.
 */
public void Paint_House_Number(Graphics g,double degree,String words,int Max_Width){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_5_5 = (int)(165*t_ratio);
    int t_10 = (int)(10*t_ratio);
    
    
    Paint_Circle_Char( g, degree, t_center_radius - t_5_5 + t_10, words, (int)(16*t_ratio) );
}


/**
 * Star glyph or name at radius 232-41-22 = 169 for width 564. The other star labels stack inward
 * on the same angle: degree at 153, sign at 139, minutes at 126 and retrograde mark at 118.
 */
public void Paint_Star_Char(Graphics g,double degree,String words ,int Max_Width){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_5 = (int)(50*t_ratio);
    int t_27 = (int)(27*t_ratio);
    int t_16 = (int)(16*t_ratio);
    int t_20 = (int)(20*t_ratio);
    
    
    if ( Text_Mode == 1 ){
      Paint_Circle_Char( g, degree, t_center_radius - t_5 - t_27, words , t_16 );
    }else{
      Paint_Circle_Sign( g, degree, t_center_radius - t_5 - t_27,
                                  words , t_20); 
    }
}

/**
 * Degree within the sign at radius 153 (width 564), in an 11-pixel font.
 */
public void Paint_Star_degree_part1(Graphics g,double degree,String words,int Max_Width){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_5 = (int)(50*t_ratio);
    int t_47 = (int)(47*t_ratio);
    
    
    Paint_Circle_Char( g, degree, t_center_radius - t_5 - t_47,
                               words ,  (int)(14*t_ratio)); 
}

/**
 * Arc minutes at radius 126 (width 564), in an 8-pixel font; one digit is padded, so "7" is drawn
 * as "07".
 */
public void Paint_Star_degree_part2(Graphics g,double degree,String words,int Max_Width){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_5 = (int)(50*t_ratio);
    int t_79 = (int)(79*t_ratio);
    int t_10 = (int)(10*t_ratio);
    
    if ( words.length() < 2 ){
      words = "0"+words;
    }
    Paint_Circle_Char( g, degree, t_center_radius - t_5 - t_79,
                               words ,  t_10); 
}

/**
 * Retrograde mark at radius 118 (width 564), in a 6-pixel font.
 */
public void Paint_Star_degree_part3(Graphics g,double degree,String words,int Max_Width){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_5 = (int)(50*t_ratio);
    int t_89 = (int)(89*t_ratio);
    
    
    Paint_Circle_Char( g, degree, t_center_radius - t_5 - t_89,
                               words ,  (int)(8*t_ratio)); 
}


/**
 * Sign of the star at radius 139 (width 564), as 8-pixel text or a 9-pixel glyph.
 */
public void Paint_Star_degree_house(Graphics g,double degree,String words ,int Max_Width){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
   
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_5 = (int)(50*t_ratio);
    int t_63 = (int)(63*t_ratio);
    int t10 = (int)(10*t_ratio);
    int t12 = (int)(12*t_ratio);
    
     if ( Text_Mode == 1 ){
     Paint_Circle_Char( g, degree, t_center_radius - t_5 - t_63, words, t10); 
    }else{
      Paint_Circle_Sign( g, degree, t_center_radius -t_5 - t_63,
                                  words , t12 );
    }
    
    
}


/**
 * Sign of a cusp, drawn outside the rings: t_2 truncates -4.15 to -4, so at width 564 the radius
 * is 232+4+16 = 252.
 */
public void Paint_House_degree_part1(Graphics g,double degree,String words ,int Max_Width){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
   
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t20 = (int)(20*t_ratio);
    int t16 = (int)(16*t_ratio);
    int t18 = (int)(18*t_ratio);
    int t_2 = (int)(-5*t_ratio);
    
    if ( Text_Mode == 1 ){
      Paint_Circle_Char( g, degree,t_center_radius -t_2 + t20, words , t16 ); 
    }else{
      Paint_Circle_Sign( g, degree, t_center_radius -t_2 + t20,
                                  words , t18 );
    }
    
    
}


/**
 * Cusp degree on the same radius as the cusp sign, offset 5 screen degrees to one side of the cusp
 * angle, in a 14-pixel font.
 */
public void Paint_House_degree_part2(Graphics g,double degree, String words ,int Max_Width ){
    float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t_2 = (int)(-5*t_ratio);
    int t20 = (int)(20*t_ratio);
    int t18 = (int)(18*t_ratio);
    
 Paint_Circle_Char( g, degree+5, t_center_radius -t_2 + t20, words  , t18 ); 
}


/**
 * Cusp minutes, padded to two digits, offset 5 screen degrees to the other side of the cusp angle,
 * in an 8-pixel font.
 */
public void Paint_House_degree_part3(Graphics g,double degree, String words , int Max_Width ){
     float t_ratio = (float)Max_Width/(float)Orig_Max_Width;
    
    int t_center_radius=(int)(center_radius*t_ratio); 
    int t20 = (int)(20*t_ratio);
    int t_2 = (int)(-5*t_ratio);
    int t10 = (int)(10*t_ratio);
    
    
    if ( words.length() < 2 ){
      words = "0"+words;
    }
     Paint_Circle_Char( g, degree-5, t_center_radius -t_2 + t20, words , t10 ); 
   
}



/**
 * Twelve sign labels indexed through convert_signTypes, whose formula reads them in reverse order
 * of longitude.
 */
String[] signTypes = { 
"子" ,  "丑" ,  "寅" ,  "卯" ,"辰" ,  "巳" ,  "午" , "未" ,  "申" , "酉" , "戌", "亥"
};


/**
 * Colour for each signTypes entry, at the same index.
 */
Color[] signTypes_Colors = { 
 new Color(128,128,128) , new Color(128,128,128)  ,  new Color(0,129,1)  , new Color(255,0,128) 
, new Color(253,128,0) ,  new Color(1,0,251)  ,  new Color(254,0,0) , new Color(224,224,0) 
,  new Color(1,0,251) ,  new Color(253,128,0) , new Color(255,0,128) , new Color(0,129,1) 
};
/**
 * Label for each star index 0–17, in the same order as the star part of Paint_Circle_Sign's
 * dictionary.
 */
String[] starTypes = { 
"日" , "月" , "水" , "金" , "火" ,"木", "土" , "天"  
, "海" ,"冥" , "升" , "頂" , "北" ,"南" ,"孛", "紫"  
, "一" , "二" 
};
/**
 * Colour for each starTypes entry, at the same index.
 */
Color[] starTypes_Colors = { 
 new Color(254,0,0) , new Color(224,224,0) ,  new Color(1,0,251) , new Color(253,128,0) 
, new Color(255,0,128) ,  new Color(0,129,1) ,  new Color(128,128,128) , new Color(156,90,60)   
, new Color(156,90,60) , new Color(156,90,60) , Color.black , Color.black
, new Color(128,128,128) , new Color(255,0,128) , new Color(1,0,251) , new Color(0,129,1) , Color.blue, Color.magenta 
};



/**
 * Maps a whole-degree longitude to a sign label through index (22 - degree/30) % 12: 0–29 gives
 * 10, 30–59 gives 9, 330–359 gives 11. Inputs up to 689 stay in range, which covers the sign-band
 * loop's ascendant degree plus 330; larger inputs give a negative index and an
 * ArrayIndexOutOfBoundsException.
 */
public String convert_signTypes(int degree){
  return ""+signTypes[ ( 22 - degree / 30) % 12];
}
  

/**
 * Prints the name of House_Mode 0–5 at the fixed, unscaled pixel (431,514); any other mode prints
 * an empty string.
 */
public void Draw_House_Information(Graphics g){
    Font Number_font = new Font( "Courier", Font.PLAIN , Information_Fontsize );
    String House_sign = new String("");
    
    g.setFont( Number_font  ); 
    
    
    if ( House_Mode == 0 )House_sign = "Placidus";
    if ( House_Mode == 1 ) House_sign ="Topcentric";
    if ( House_Mode == 2 ) House_sign ="Whole Sign";
    if ( House_Mode == 3 ) House_sign ="Koch";
    if ( House_Mode == 4 ) House_sign ="Alchabitus";
    if ( House_Mode == 5 ) House_sign ="Regiomontanus";
    g.drawString( House_sign, 431, 514);
   
}
  


/**
 * Draws the name, date, time, place, longitude, latitude and zone, one per line. The font is set
 * before the null check, so a missing datepanel only skips the text.
 */
public void Draw_Natal_Information(Graphics g){
    
    Font Number_font = new Font( "Courier", Font.PLAIN , Information_Fontsize );
    
    g.setFont( Number_font  ); 
    
    if ( datepanel == null ) return;
    // A non-zero Show_Modify_Calendar shows StCtrl_Calr05 instead of the panel. Calendar months
    // count from zero, hence the +1.
    if ( Show_Modify_Calendar != 0){
        g.drawString(""+StCtrl_Calr05.get(Calendar.YEAR)+"年"
                    + ( StCtrl_Calr05.get(Calendar.MONTH) +1)
                    + "月"+StCtrl_Calr05.get(Calendar.DAY_OF_MONTH)+"日"
                    ,Information_X , Information_Y + Information_Fontsize*(1) ); 
        g.drawString(""+StCtrl_Calr05.get(Calendar.HOUR_OF_DAY)+"時"
                    + ( StCtrl_Calr05.get(Calendar.MINUTE)  )
                    + "分"+StCtrl_Calr05.get(Calendar.SECOND)+"秒"
                    ,Information_X, Information_Y + Information_Fontsize*(2) ); 
    }else{
        g.drawString(""+datepanel.year+"年"
                    + ( datepanel.month)
                    + "月"+datepanel.date+"日"
                    ,Information_X, Information_Y + Information_Fontsize*(1) ); 
        g.drawString(""+datepanel.hour+"時"
                    + ( datepanel.minute )
                    + "分"+datepanel.sec+"秒"
                    ,Information_X, Information_Y + Information_Fontsize*(2) );
    }
    
    g.drawString(User_Name, Information_X , Information_Y); 
    
    // Longitude 資訊
    g.drawString( datepanel.Position ,
                                    Information_X , Information_Y + Information_Fontsize*(3) ); 
    // Minutes under 10 get a literal 0 inserted, so degree 121, direction E and minute 5 print as
    // 121E05'.
    if ( datepanel.longitude_Minute < 10 ){
        g.drawString(""+datepanel.longitude_Degree+datepanel.longitude_Dir+0
                        +datepanel.longitude_Minute+"'" ,
                        Information_X, Information_Y + Information_Fontsize*(3) +Information_Fontsize ); 
    }else{
        g.drawString(""+datepanel.longitude_Degree+datepanel.longitude_Dir
                     +datepanel.longitude_Minute+"'" ,
                    Information_X, Information_Y + Information_Fontsize*(3) +Information_Fontsize );
     }  
    
    // Latitude 資訊
    if ( datepanel.latitude_Minute < 10 ){
        g.drawString(""+datepanel.latitude_Degree+datepanel.latitude_Dir+0
                        +datepanel.latitude_Minute+"'" ,
                        Information_X , Information_Y + Information_Fontsize*5 ); 
    }else{
        g.drawString(""+datepanel.latitude_Degree+datepanel.latitude_Dir
                    +datepanel.latitude_Minute+"'" ,
                    Information_X ,Information_Y +Information_Fontsize*5 );
     }   
    
    // Time ZOne 資訊
    int tmp = datepanel.Timezone_Minute % 60;
    // Whole-hour offsets print as integer hours (480 minutes gives "ZONE:(8)"). Any other offset
    // is truncated to half-hours: 330 gives 11 halves, printed "5.5".
    if ( tmp == 0 ){
        g.drawString( "ZONE:("+datepanel.Timezone_Minute/60+")",
                                        Information_X, Information_Y + Information_Fontsize*6);
        }else {
            int t = datepanel.Timezone_Minute /30;
            String strZOne = String.valueOf(0.5 * t );
            g.drawString( "ZONE:("+strZOne+")",
            Information_X, Information_Y + Information_Fontsize*6); 
        }
    
    
     
}
  
  
/**
 * Outlines a Max_Width square at the origin with both diagonals and a horizontal line from the
 * left edge to the centre.
 */
void Paint_Box(Graphics g,int Max_Width ){
    
    g.drawLine( 0, 0, Max_Width, Max_Width);  
    g.drawLine( Max_Width, 0, 0, Max_Width); 
    g.drawLine( 0, 0, 0, Max_Width); 
    g.drawLine( 0, Max_Width, Max_Width, Max_Width);
    g.drawLine( 0, 0, Max_Width, 0); 
    g.drawLine( Max_Width, 0 ,Max_Width, Max_Width);     
    g.drawLine( 0, Max_Width/2, Max_Width/2,Max_Width/2); 
}


public void Draw_Natal(Graphics g,int Max_Width ){
    Draw_StarHouse(g,Max_Width);
}



/**
 * Clears the component and draws StarFont character codes 0–255 in a 16 by 16 grid of 16-pixel
 * cells starting at 136. Cell (j,i) shows code j*16+i, and row numbers are drawn at x = 96.
 */
public void Draw_StarFont(Graphics g,int Max_Width ){
    Font temp_starfont ;
    int InitialY = 136;
    int jump = 16;
    int t_font_jump =0;
    
    
     int Width  = getWidth();
     int Height =  getHeight();
    
    g.setColor(Color.white);
    g.fillRect(0, 0, Width, Height);
    g.setColor(Color.black);
    
    
    t_font_jump = 16;
    temp_starfont =  StarFont.deriveFont( Font.PLAIN , t_font_jump  ); 
    g.setFont( temp_starfont  );
    
    
    for (int j=0; j< 16 ; ++j){
        g.drawString( ""+j  ,InitialY - 2*jump - t_font_jump/2 ,InitialY+jump*j  + t_font_jump/2 );
        for (int i=0; i< 16 ; ++i){
            g.drawString( Character.toString( ( (char) (j*16+i)) ) ,InitialY+jump*i - t_font_jump/2 ,InitialY+jump*j  + t_font_jump/2 );
            
        }
    }
    
}



/**
 * Clears the component, draws the rings, then per cusp a spoke, house number, outer mark and cusp
 * sign/degree/minutes. It then draws the sign boundaries, the 5- and 10-degree ticks, the 1-degree
 * ticks, the sign glyphs, and finally the star labels placed in 5-degree slots with connectors to
 * their exact positions.
 */
public void Draw_StarHouse(Graphics g,int Max_Width ){
    int Width  = getWidth();
     int Height =  getHeight();
    
    g.setColor(Color.white);
    g.fillRect(0, 0, Width, Height);
    g.setColor(Color.black);
    Paint_Circle_Big(g, Max_Width);
    
    double degree;
    for ( int i=0; i<12; ++i){
        
     // Angle relative to the first cusp, in hundredths; adding 36000 keeps it non-negative before
     // the modulo. The screen angle is 180 minus that, so the first cusp is at the left and later
     // longitudes run counterclockwise: a cusp 60 degrees on lands at 120, lower left.
     degree = ( House[i].longitude - House[0].longitude + 36000 ) % 36000 ;
     degree = ( 180 - degree/ 100 + 360 ) % 360 ;
     Paint_Circle_Line_type1( g , degree , Max_Width );
    
     // Forward gap to the next cusp, replaced by 36000 minus the gap when the gap is 18000 or
     // more; the number is placed half that amount past the cusp. For cusps at 1000 and 4000 the
     // gap is 3000, so the number sits at 2500.
     double next_pos = (36000 + ( House[(i+1)%12].longitude -  House[i].longitude )) % 36000;
     next_pos = 36000 - next_pos;
     if ( next_pos > 36000/2 ){
        next_pos = 36000 - next_pos;
     }
     degree = ( ( House[i].longitude + ( next_pos/2 ) + 36000 ) % 36000  - House[0].longitude 
                        + 36000 ) % 36000 ;
     degree = ( 180 - degree/ 100 + 360 ) % 360 ; 
     Paint_House_Number( g , degree , 
                             Integer.toString( i+1 ) , Max_Width );
    
     degree = ( House[i].longitude - House[0].longitude + 36000 ) % 36000 ;
     degree = ( 180 - degree/ 100 + 360 ) % 360 ;
     Paint_Circle_Line_type6( g , degree , Max_Width );
    
     // Uses the same index as convert_signTypes, so the colour always matches the sign label drawn
     // next.
     int value = ( 22-(House[i].longitude / 100  / 30)) % 12;
     if ( BW_Mode == 0 )g.setColor( signTypes_Colors[ value ] );
     else  g.setColor( Color.black ); 
     Paint_House_degree_part1( g , degree , convert_signTypes( House[i].longitude / 100 ) , Max_Width );
     // Whole degrees within the sign: longitude 12345 gives 123 % 30 = 3.
     Paint_House_degree_part2( g , degree , Integer.toString( ( House[i].longitude / 100 ) % 30  ) , Max_Width );
     // Hundredths of a degree converted to minutes: longitude 12345 gives 45*60/100 = 27.
     Paint_House_degree_part3( g , degree , Integer.toString( ( House[i].longitude %100 ) * 60 /100) , Max_Width );
     g.setColor(Color.black);   
    }
  
    // Offset of the first cusp within its sign. The boundary before it lies that far behind, so it
    // shows at 180 plus the offset: a first cusp at 1234 puts boundaries at 192.34, 162.34, 132.34
    // and so on.
    double Compass_degree = (House[0].longitude % ( 30 * 100 ) ); 
    for (int i=0; i<12;++i){
        degree =  ( 180  +    Compass_degree  / 100 + 360 )% 360   ; 
        Paint_Circle_Line_type2( g ,degree,  Max_Width );    
        Compass_degree = Compass_degree - 30*100;
    }
   
 
    Compass_degree = (House[0].longitude % ( 30*100 ) ); 
    // Steps in 5 degrees from that boundary: odd steps get 5-degree ticks, even steps that are not
    // multiples of 6 get 10-degree ticks, and multiples of 6 are skipped because they coincide
    // with the sign boundaries.
    for (int i = 0 ; i<72;++i){ 
        if ( i%2 == 0 && i%6 != 0){
            degree =  ( 180 +   Compass_degree  / 100 + 360 )% 360   ; 
            Paint_Circle_Line_type5_10( g ,degree,  Max_Width );  
        }
        if ( i%2== 1){
            degree =  ( 180 +   Compass_degree  / 100 + 360 )% 360   ; 
            Paint_Circle_Line_type5_5( g ,degree,  Max_Width );  
        }
        Compass_degree=Compass_degree  - 5*100;
        
    }
   
    Compass_degree = (House[0].longitude % ( 30*100 ) ); 
    // One tick per degree, 360 in all, starting from the same boundary.
    for (int i = 0 ; i<360;++i){ 
        degree =  ( 180  +   Compass_degree  / 100 + 360 )% 360   ; 
        Paint_Circle_Line_type3( g ,degree,  Max_Width );    
        Compass_degree=Compass_degree  - 100;
    }
  
    Compass_degree = (House[0].longitude % ( 30*100 ) ); 
    // Each sign glyph sits 15 degrees past its boundary, at the middle of the sign; for a first
    // cusp at 12 degrees, i = 0 gives colour index (22 - 0) % 12 = 10.
    for ( int i=0; i<12;++i){
        int temp_sign = ( 22 - ( (House[0].longitude/100) 
                                + 30*i ) / 30 ) % 12 ;
        if ( BW_Mode == 0) g.setColor( signTypes_Colors[ temp_sign ] );
        else g.setColor( Color.black );
        degree =  ( 180+ Compass_degree  / 100  + 360 - 15 )% 360   ; 
        Paint_Sign_Char( g, degree, convert_signTypes( (House[0].longitude / 100) + 30*i ) ,  Max_Width );
        Compass_degree=Compass_degree  - 30*100;
    }
    g.setColor(Color.black);
   

    // Fills the two angle markers for this draw; with House_Mode 2 they come from the whole-sign
    // values, otherwise from cusps 1 and 10.
    if ( House_Mode == 2 ) {
      Star[10].longitude = Whole_Sign_ASC;
      Star[10].is_reverse = 0 ;
      
      Star[11].longitude = Whole_Sign_MC;
      Star[11].is_reverse = 0 ;
    }else{
      Star[10].longitude = House[0].longitude;
      Star[10].is_reverse = 0 ;
      
      Star[11].longitude = House[9].longitude;
      Star[11].is_reverse = 0 ;
    }
   
    // Must run after Star[10] and Star[11] are set and before the loop below, because
    // Decide_72_Location only reads the slot tables it fills.
    Sort_Decide_15_Location();
    
    
    for ( int i=0; i<18; ++i){  

        if ( Show_Star_Mode[ i ] == 0 ) continue;
        if ( BW_Mode == 0) g.setColor( starTypes_Colors[ i ] );
        else g.setColor( Color.black );

        double star_degree = 0;
        degree = ( Star[i].longitude - House[0].longitude + 36000) % 36000;
        star_degree = degree; 

        // Replaces the exact angle with the start of the 5-degree slot assigned to this star, so
        // close stars get separate labels.
        degree = Decide_72_Location( degree,  i ); 

        degree = ( 180 - degree/100 + 360 ) % 360 ;
        Paint_Star_Char( g , degree , starTypes[ i ]  ,  Max_Width  );
        Paint_Star_degree_part1( g ,  degree, Integer.toString( (Star[i].longitude/100) % 30) , Max_Width  ); 
        Paint_Star_degree_part2( g ,  degree, Integer.toString( (Star[i].longitude %100) *60/100 )  , Max_Width  ); 
        Paint_Star_degree_house( g ,  degree, convert_signTypes( (Star[i].longitude/100)  )  , Max_Width  ); 
        if ( Star[i].is_reverse == 1 ){
            Paint_Star_degree_part3( g ,  degree, "R"  , Max_Width  ); 
        }
        
        g.setColor(Color.black);
        
        // The unshifted angle is kept so the connector runs from the label slot back to the true
        // position.
        star_degree = ( 180 - star_degree/100 + 360 ) % 360;
        Paint_Circle_Line_type7_Modify(g , star_degree,
                                                 degree  , Max_Width );
    }

 
    g.setColor( Color.black);
}


/**
 * Maps an aspect angle to a line colour; values other than 0, 30, 45, 60, 90, 120, 135, 150 and
 * 180 get black.
 */
public Color Obli_Color_meaning(int value){
  Color[] Word = { Color.black, Color.magenta, Color.green, Color.blue, Color.red, Color.blue, Color.green , Color.magenta , Color.red };
  
  if ( value == 0 ) return Word[0];
  if ( value == 30 ) return Word[1];
  if ( value == 150 ) return Word[7];
  if ( value == 45  ) return Word[2];
  if ( value == 60  ) return Word[3];
  if ( value == 90  ) return Word[4];
  if ( value == 120  ) return Word[5];
  if ( value == 135  ) return Word[6];
  if ( value == 180  ) return Word[8];
  return Word[0];
}



/**
 * Maps an aspect angle to its label: Chinese characters in text mode, otherwise StarFont letters;
 * any other value gives an ideographic space.
 */
public String Obli_Text_meaning(Graphics g,int value,int Max_Width ){
  String[] Word;
  if ( Text_Mode == 1 )  Word = new String[] { "\u3000", "四" , "半" , "三" , "刑" , "三" , "半" , "四", "沖" };
  else  Word = new String[]{ "", Character.toString( 'L' ) , Character.toString( 'K' ) , Character.toString( 'J' ) , Character.toString( 'I' ) , Character.toString( 'H' ) , Character.toString( 'N' ) , Character.toString( 'M' ), Character.toString( 'G' )};
  if ( value == 0 ) return Word[0];
  if ( value == 30 ) return Word[1];
  if ( value == 150 ) return Word[7];
  if ( value == 45  ) return Word[2];
  if ( value == 60  ) return Word[3];
  if ( value == 90  ) return Word[4];
  if ( value == 120  ) return Word[5];
  if ( value == 135  ) return Word[6];
  if ( value == 180  ) return Word[8];
  return "\u3000";
}



/**
 * Marks stars 0–12 inside the inner ring and, for each pair with a positive
 * star_obli_panel.CmpObli entry, draws a coloured chord and its label at the chord's midpoint.
 * Star[10] and Star[11] are refreshed first, the same way as in Draw_StarHouse.
 */
public void Draw_StarObli(Graphics g,int Max_Width ){
    if ( Val_cbObli_Line == 1 )  return ;
    
    if ( House_Mode == 2 ) {
      Star[10].longitude = Whole_Sign_ASC;
      Star[10].is_reverse = 0 ;
      
      Star[11].longitude = Whole_Sign_MC;
      Star[11].is_reverse = 0 ;
    }else{
      Star[10].longitude = House[0].longitude;
      Star[10].is_reverse = 0 ;
      
      Star[11].longitude = House[9].longitude;
      Star[11].is_reverse = 0 ;
    }
   
    
    for ( int i=0; i<13; ++i){  
       
        
        if ( Show_Star_Mode[ i ] == 0 ) continue;
        if ( BW_Mode == 0) g.setColor( starTypes_Colors[ i ] );
        else g.setColor( Color.black );
        double star_degree = 0;
        double degree = ( Star[i].longitude - House[0].longitude + 36000) % 36000;
        star_degree = degree; 
        
        star_degree = ( 180 - star_degree/100 + 360 ) % 360;
        degree = ( 180 - degree/100 + 360 ) % 360 ; 
        // Both angles passed here are equal, giving a radial tick at the star's exact position.
        Paint_Circle_Line_type8_Modify(g , star_degree,
                                                 degree  , Max_Width );
        
        for( int inner=0; inner<13; ++inner){
          if ( Show_Star_Mode[inner] == 0 ) continue;
          double inner_degree =  ( Star[inner].longitude - House[0].longitude + 36000) % 36000;
          
          // Without the aspect panel only the ticks are drawn.
          if ( star_obli_panel == null ) continue;
          // Only positive entries produce a chord; zero and negative values are skipped.
          if ( star_obli_panel.CmpObli[i][inner] <= 0 ) 
                  continue;

          if ( BW_Mode == 0) g.setColor( Obli_Color_meaning( star_obli_panel.CmpObli[i][inner]) );
          else g.setColor( Color.black );
          
          inner_degree = ( 180 - inner_degree/100 + 360 ) % 360;

          Paint_Circle_Line_type9_Modify(g, star_degree,
                                   inner_degree , Max_Width);
     
         
          Paint_Circle_Line_Letter_type10_Modify( g, star_degree,
                                              inner_degree , 
                                              Obli_Text_meaning(g, star_obli_panel.CmpObli[i][inner] ,Max_Width) , Max_Width );
          
        }
    }
    
    g.setColor( Color.black);
    
}

/**
 * Assigns each visible star among the first 18 a 5-degree slot. It sorts them by relative
 * longitude, highest first, then places each at its own slot or the nearest free slot below it,
 * wrapping from 0 to 71.
 */
public void Sort_Decide_15_Location(){
    int i,j;
    double degree ; 
    
    for (j=0; j<72; ++j){
        Star_72_Location[j]=0;
        Star_72_info[j]=-1;
    }
    for ( j=0; j<20; ++j ){
        Star_15_Location[j] = 0;
        Star_15_info[j] = -1;
    }
    
    
    for ( j=0; j<18; ++j){
        if ( Show_Star_Mode[ j ] == 0 ) continue;
        degree = ( Star[j].longitude - House[0].longitude + 36000) % 36000;
        Star_15_Location[j] = degree;
        Star_15_info[j] = j;
    }
    
    // Exchange sort into descending order; empty entries hold 0 and so sink toward the end.
    for ( i=0; i<20; ++i){
        for (j=i+1;j<20;++j){
            if ( Star_15_Location[i] <= Star_15_Location[j] ){
                double temp_value = Star_15_Location[i];
                Star_15_Location[i] = Star_15_Location[j];
                Star_15_Location[j] = temp_value;
                
                int temp = Star_15_info[i];
                Star_15_info[i] = Star_15_info[j];
                Star_15_info[j] = temp;
            }
        }
    }
    

    for ( i=0; i<20; ++i){
        if ( Star_15_info[i] == -1 ) continue;
        // Slot of a relative longitude: 1234 gives (int)(12.34)/5 = 2. A second star at 1100 also
        // maps to 2, finds it taken and moves to slot 1, so its label is drawn at 5 degrees.
        int pos = (int)(Star_15_Location[i] / 100.0)   / 5 ;
        
        // Probes at most 72 slots, stepping one slot lower each time; a slot whose stored location
        // is 0 counts as free.
        for (j=0; j<72 ; ++j) {
            if ( Star_72_Location[pos] == 0){
                Star_72_Location[pos] = Star_15_Location[i];
                Star_72_info[pos] = Star_15_info[i];
                break;
            }else{
                pos = ( pos - 1 + 72 ) % 72;
            }
        }
    }
}


/**
 * Returns the angle, in hundredths, of the slot holding star LocIndex: slot j gives j*500. If no
 * slot holds it, j ends at 72 and the result is 36000, which maps to the same screen angle as 0.
 */
public double Decide_72_Location(double Use_Pos  , int LocIndex ){
    int j;
    for (j=0; j<72 ; ++j){
        if ( Star_72_info[j] == LocIndex ){
            break;
        }
    }
    
    return j*5*100;
}


/**
 * Draws only when show_house is 1 and Map_Type is 6, always at width 564. Test mode skips the
 * aspects and text.
 */
@Override
public void paintComponent(Graphics g){
        super.paintComponent(g);
        
        if ( show_house == 1){
            if ( Map_Type != 6 ) return;
        
            Draw_StarHouse( g, 564 );
            
            if ( Unit_Test_Mode == 0 ){
                Draw_StarObli(g , 564 );
                Draw_Natal_Information(g);
                Draw_House_Information(g);
            }
        }
    
}


/**
 * Fills sample data: cusps every 30 degrees from 0, and stars 0–9 in the middle of successive
 * signs, all retrograde; star 3, for example, is at 9000 + 1500 = 10500.
 */
void Unit_Test(){
  
  for ( int i=0;i<12; ++i){
     House[i].longitude = 30*100*i;
  }
  
  
   for ( int i=0;i<10; ++i){
     Star[i].longitude = 30*100*i + 30*100/2 ;
     Star[i].is_reverse = 1;
  } 
  
}


public StarAlaPoint star_ala_panel ;
public StarObli star_obli_panel;
StarControl StCtrl ;
public int Map_Type = 0 ;

Calendar StCtrl_Calr05 = Calendar.getInstance();
int Show_Modify_Calendar = 0;

/**
 * Allocates every Star and House entry; the copy and draw methods write their fields without null
 * checks, so this must happen first.
 */
public StarDouble(){
  for ( int i=0; i<20; ++i){
      Star[i] = new Star_House_Location();
  }
  
  
  for (int i=0; i<12; ++i){
      House[i] = new Star_House_Location();
  }
    
  try{
        System.out.println( "Load Font ..." );
          
        // A relative path, so the font is looked up in the process's working directory.
        File fontFile = new File( "StarFont.TTF" ); // Set File path of Font
        StarFont = Font.createFont(Font.TRUETYPE_FONT, fontFile );
        File fontFile_AlaPoint = new File( "StarFont.TTF" ); // Set File path of Font
        StarFont_AlaPoint = Font.createFont(Font.TRUETYPE_FONT, fontFile_AlaPoint );
  }catch ( Exception e ){
        System.out.println( "Load Font error" );  
        // a plain serif font stands in, so the glyphs show as letters
        StarFont = new Font(Font.SERIF, Font.PLAIN, 12);
        StarFont_AlaPoint = StarFont;
  }
  
}


/**
 * Opens a window that shows the sample wheel from Unit_Test. Map_Type 6 is what lets
 * paintComponent draw, and test mode 1 leaves out the aspects and text.
 */
public static void main(String[] args) {
        JFrame frame = new JFrame("SecondryStar");
        StarDouble lsd = new StarDouble();
        lsd.Unit_Test_Mode=1;
        lsd.Map_Type=6;
        frame.getContentPane().add(lsd);
        frame.getContentPane().setBackground( Color.WHITE );
        lsd.Unit_Test();
        
        frame.setLocation(100, 0);   
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        frame.pack();
        
        // Called after pack, so this fixed size replaces the packed one.
        frame.setSize(1000,750);
        frame.setVisible(true);
}



  
}
