/*
 * Draws an astrological natal chart wheel on a Swing component: concentric rings, house cusps, a
 * zodiac sign band with degree ticks, planet glyphs with their positions, aspect chords, and
 * birth-data text. Longitudes are integers in hundredths of a degree (36000 per circle), and the
 * wheel is turned so the first house cusp sits at screen angle 180 (the left side), with larger
 * longitudes placed counterclockwise. paintComponent calls Draw_StarHouse, whose first step,
 * Paint_Circle_Big, sets center_x/center_y that every Paint_* helper then uses to turn an angle
 * and a scaled radius into points. Draw_StarObli and the text blocks run next and reuse that
 * center and the Star[10]/Star[11] values filled during drawing. Positions come from StCtrl
 * through Copy_Data, and slots 16 and 17 come from star_ala_panel; Sort_Decide_15_Location spreads
 * the glyphs into 5-degree slots before Decide_72_Location reads them back.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class StarCanvas extends javax.swing.JComponent{
	/**
	 * Initial center only; Paint_Circle_Big overwrites center_x and center_y with Max_Width/2 on
	 * every chart paint, so any helper called before it uses these defaults.
	 */
	int center_x = 350 ; 
	int center_y = 340 ; 
	/**
	 * Symbol font read from StarFont.TTF in the constructor; used for sign, planet and aspect
	 * glyphs when Text_Mode is 0.
	 */
	Font StarFont;
	Font StarFont_AlaPoint;
	/**
	 * paintComponent draws nothing unless this is 1.
	 */
	public int show_house = 1 ; 
	final int asc_index = 25 ; 
	/**
	 * Twenty position slots; drawing reads indices 0 to 17, matching the 18 entries of starTypes.
	 * Slots 10 and 11 are rewritten from the cusps at draw time, and 16 and 17 from
	 * star_ala_panel.
	 */
	public Star_House_Location Star[] = new Star_House_Location[20] ; 
	/**
	 * Twelve cusps; House[0] fixes the rotation of the whole wheel, and House[9] also feeds
	 * Star[11].
	 */
	public Star_House_Location House[] = new Star_House_Location[12] ; 
	final int center_radius = 280 ; 
	
	/**
	 * Ring offsets in pixels inward from the 280 radius at the 680 reference width; negative
	 * values lie outside the outer ring. Each helper scales them by Max_Width/680, except
	 * circle_01_diff, which Paint_Circle_Big applies unscaled.
	 */
	final int circle_01_diff = -1; 
	final int circle_02_diff = -5 ; 
	final int circle_03_diff = 30 ; 
	final int circle_05_diff = 50; 
	
	final int circle_06_diff = 165; 
	
	/**
	 * 0 colours signs, planets and aspect lines from the colour tables; any other value draws them
	 * in black.
	 */
	public int BW_Mode = 0 ; 
	public int Text_Mode = 0 ; //0 為符號字型 , 1 為中文
	public int Val_cbObli_Line = 0 ; 
	/**
	 * A nonzero entry shows the body with that index. For indices 16 and 17 the value is also a
	 * 1-based index into star_ala_panel.Point, so 0 hides the body and 1 takes Point[0].
	 */
	public int Show_Star_Mode[] = { 1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1}; 
	/**
	 * One entry per 5-degree slot of the wheel, holding the offset from House[0] (in hundredths)
	 * of the body placed there; 0 is read as an empty slot. Star_72_info holds that body's index,
	 * or -1.
	 */
	public double Star_72_Location[] = new double[72];
	/**
	 * Working arrays for Sort_Decide_15_Location: the offset of each shown body and its index,
	 * sorted from largest to smallest offset.
	 */
	public double Star_15_Location[] = new double[20];
	int Star_72_info[] = new int[72]; 
	int Star_15_info[] = new int[20]; 
	
	/**
	 * Draw_House_Information also names modes 2 to 5, and mode 2 makes drawing take
	 * Star[10]/Star[11] from Whole_Sign_ASC/Whole_Sign_MC instead of the cusps.
	 */
	public int House_Mode = 0; //0 is  placidus 1 is topcentric 
	public int Whole_Sign_ASC ;
	public int Whole_Sign_MC ; 
	
	String User_Name = new String("命造"); 
	/**
	 * Top-left anchor and line height of the birth-data text block; line k is drawn at
	 * Information_Y + k*Information_Fontsize.
	 */
	int Information_X = 0 ; 
	int Information_Y = 16 ;
	int Information_Fontsize = 16 ;
	
	Date_Panel datepanel ; 
	
	/**
	 * Reference width for every hard-coded size; all helpers multiply by Max_Width/680, and
	 * paintComponent always passes this value, so the chart is drawn at 680 pixels whatever the
	 * component size.
	 */
	final int Orig_Max_Width = 680 ; 
	/**
	 * When nonzero, paintComponent skips the aspect lines and both text blocks, so datepanel and
	 * star_obli_panel need not be set.
	 */
	public int Unit_Test_Mode = 0 ; 
	public StarAlaPoint star_ala_panel ; //alapoint
	public StarObli star_obli_panel ; 
	StarControl StCtrl ; 
	/**
	 * paintComponent draws only when this is 0.
	 */
	public int Map_Type = 0; //0 is Natal
	/**
	 * Pulls bodies 0 to 9 and 12 to 15, the 12 cusps and the house mode from StCtrl. Slots 10 and
	 * 11 are skipped because drawing derives them from the cusps, and 16 and 17 come from
	 * star_ala_panel. StCtrl's arrays must be at least as long as the indices read here.
	 */
	void Copy_Data()
	{
		//依照StCtrl 做refresh
		if( StCtrl == null )
		{
			System.out.println("{StarCanvas}"+"StCtrl 為 null" + "{StarCanvas}") ; 
			return ; 
		}
		// Field-by-field copy into the existing Star objects, so the objects built in the
		// constructor stay in place.
		for( int i = 0 ;i < 10 ; i ++ ) 
		{
			Star[i].longitude = StCtrl.Star[i].longitude ; 
			Star[i].is_reverse = StCtrl.Star[i].is_reverse ; 
		}
		for( int i = 1 ; i <= 12 ; i ++ )
		{
			House[i-1].longitude = StCtrl.House[i-1].longitude ; 
		}
		House_Mode = StCtrl.House_Mode ; 
		// The whole-sign angles are copied only in mode 2; in other modes the old values stay but
		// are not read.
		if( House_Mode == 2 )
		{
			Whole_Sign_ASC = StCtrl.Whole_Sign_ASC ; 
			Whole_Sign_MC = StCtrl.Whole_Sign_MC ; 
		}
		for( int i = 12 ; i <= 15 ; i++ )
		{
			Star[i].longitude = StCtrl.Star[i].longitude ; 
			Star[i].is_reverse = StCtrl.Star[i].is_reverse ; 
		}
	}
	
	/**
	 * Fills slots 16 and 17 from star_ala_panel using the 1-based selector in Show_Star_Mode. It
	 * is called on every Draw_StarHouse, and the default selectors are nonzero, so star_ala_panel
	 * must be set before the first paint.
	 */
	void Fetch_Ala_Information()
	{
		if( Show_Star_Mode[16]!= 0) 
		{
			Star[16].longitude = star_ala_panel.Point[Show_Star_Mode[16]-1].longitude ;
			Star[16].is_reverse =0 ; 
		}
		
		if( Show_Star_Mode[17]!=0 )
		{
			Star[17].longitude = star_ala_panel.Point[Show_Star_Mode[17]-1].longitude ;
			Star[17].is_reverse =0 ; 
		}	
		
	}
	/**
	 * Sets the shared center and draws five rings. At the 680 width the radii are 281, 285, 230,
	 * 115 and 108. The other helpers depend on the center set here, so this must run before them
	 * in each paint.
	 */
	public void Paint_Circle_Big(Graphics g ,int Max_Width ) 
	{
		center_x = Max_Width / 2;
		center_y = Max_Width / 2;
		int radius = 280 ; 
		// Scales the base radius: at Max_Width 340 the factor is 0.5, giving a radius of 140.
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int x = center_x - radius ; 
		int y = center_y - radius ; 
		
		// Each offset is scaled and then truncated to int, so small widths can round offsets such
		// as -5 to 0.
		int _circle_02_diff = (int)( circle_02_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int _circle_06_diff = (int)( circle_06_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int _circle_07_diff = (int)( 172 * (Max_Width / (float)Orig_Max_Width) ) ; 
		//繪製twelve house 
		g.drawOval(x + circle_01_diff,y + circle_01_diff,
				2*radius - (2*circle_01_diff) , 2*radius - (2*circle_01_diff)) ;
		g.drawOval(x + _circle_02_diff,y + _circle_02_diff,
				2*radius - (2*_circle_02_diff) , 2*radius - (2*_circle_02_diff)) ;
		g.drawOval(x + _circle_05_diff,y + _circle_05_diff,
				2*radius - (2*_circle_05_diff) , 2*radius - (2*_circle_05_diff)) ;
		g.drawOval(x + _circle_06_diff,y + _circle_06_diff,
								2*radius - (2*_circle_06_diff) , 2*radius - (2*_circle_06_diff)) ;
		g.drawOval(x + _circle_07_diff,y + _circle_07_diff,
				2*radius - (2*_circle_07_diff) , 2*radius - (2*_circle_07_diff)) ;
	}
	
	/**
	 * House cusp line across the house ring, from radius 115 to 230 at the reference width.
	 */
	public void Paint_Circle_Line_type1(Graphics g, double deg, int Max_Width ) 
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int _circle_06_diff = (int)( circle_06_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		
		// Degrees to radians. Screen y grows downward, so callers pass 180 minus the longitude
		// offset to put larger longitudes counterclockwise from the left side.
		double Arc = 2*Math.PI*( deg / 360 ) ; 
		
		double x1 = center_x + ( radius - _circle_06_diff)  *  Math.cos( Arc ) ; 
		double y1 = center_y + ( radius - _circle_06_diff)  *  Math.sin( Arc ) ; 
		
		double x2 = center_x + ( radius - _circle_05_diff) *  Math.cos( Arc ) ; 
		double y2 = center_y + ( radius - _circle_05_diff) *  Math.sin( Arc ) ; 
		
		g.drawLine( (int)x1 , (int)y1 , (int)x2 , (int)y2 );
	}
	/**
	 * Sign-boundary line across the sign band, from radius 230 to the outer 280.
	 */
	public void Paint_Circle_Line_type2(Graphics g, double deg ,int Max_Width) 
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		
		double Arc = 2*Math.PI*( deg / 360 ) ; 
		
		double x1 = center_x + ( radius - _circle_05_diff)  *  Math.cos( Arc ) ; 
		double y1 = center_y + ( radius - _circle_05_diff)  *  Math.sin( Arc ) ; 
		
		double x2 = center_x + ( radius ) *  Math.cos( Arc ) ; 
		double y2 = center_y + ( radius) *  Math.sin( Arc ) ; 
		
		g.drawLine( (int)x1 , (int)y1 , (int)x2 , (int)y2 );		
	}
	/**
	 * One-degree tick pointing outward from the 230 ring by 4 pixels.
	 */
	public void Paint_Circle_Line_type3(Graphics g, double deg,int Max_Width)
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int protrude = (int)(4 * (Max_Width / (float)Orig_Max_Width) ) ; //將刻度線伸出 
		
		double Arc = 2*Math.PI*( deg / 360 ) ; 
		
		double x1 = center_x + ( radius - _circle_05_diff )  *  Math.cos( Arc ) ; 
		double y1 = center_y + ( radius - _circle_05_diff )  *  Math.sin( Arc ) ; 
		
		double x2 = center_x + ( radius - _circle_05_diff + protrude) *  Math.cos( Arc ) ; 
		double y2 = center_y + ( radius - _circle_05_diff+ protrude) *  Math.sin( Arc ) ; 
		
		g.drawLine( (int)x1 , (int)y1 , (int)x2 , (int)y2 );		
	}
	/**
	 * Ten-degree tick from radius 230 out to 250; the offset comes from circle_03_diff.
	 */
	public void Paint_Circle_Line_type5_10(Graphics g, double deg ,int Max_Width) 
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int _circle_04_diff = (int)( circle_03_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		
		double Arc = 2*Math.PI*( deg / 360 ) ; 
		
		double x1 = center_x + ( radius - _circle_05_diff)  *  Math.cos( Arc ) ; 
		double y1 = center_y + ( radius - _circle_05_diff)  *  Math.sin( Arc ) ; 
		
		double x2 = center_x + ( radius - _circle_04_diff) *  Math.cos( Arc ) ; 
		double y2 = center_y + ( radius - _circle_04_diff) *  Math.sin( Arc ) ; 
		
		g.drawLine( (int)x1 , (int)y1 , (int)x2 , (int)y2 );		
	}
	/**
	 * Five-degree tick from radius 230 out to 240, half the length of the ten-degree tick.
	 */
	public void Paint_Circle_Line_type5_5(Graphics g, double deg,int Max_Width) 
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int _circle_04_diff = (int)( 40 * (Max_Width / (float)Orig_Max_Width) ) ; 
		double Arc = 2*Math.PI*( deg / 360 ) ; 
		
		double x1 = center_x + ( radius - _circle_05_diff)  *  Math.cos( Arc ) ; 
		double y1 = center_y + ( radius - _circle_05_diff)  *  Math.sin( Arc ) ; 
		
		double x2 = center_x + ( radius - _circle_04_diff) *  Math.cos( Arc ) ; 
		double y2 = center_y + ( radius - _circle_04_diff) *  Math.sin( Arc ) ; 
		
		g.drawLine( (int)x1 , (int)y1 , (int)x2 , (int)y2 );		
	}		
	/**
	 * Cusp marker outside the outer ring: from radius 285 (the negative offset adds 5) out to 293.
	 */
	public void Paint_Circle_Line_type6(Graphics g, double deg,int Max_Width)
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_02_diff = (int)( circle_02_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int protrude = (int)(8 * (Max_Width / (float)Orig_Max_Width) ) ; //將刻度線伸出 
		
		double Arc = 2*Math.PI*( deg / 360 ) ; 
		
		double x1 = center_x + ( radius - (_circle_02_diff ))  *  Math.cos( Arc ) ; 
		double y1 = center_y + ( radius - (_circle_02_diff))  *  Math.sin( Arc ) ; 
		
		double x2 = center_x + ( radius - _circle_02_diff + protrude) *  Math.cos( Arc ) ; 
		double y2 = center_y + ( radius - _circle_02_diff + protrude) *  Math.sin( Arc ) ; 
		
		g.drawLine( (int)x1 , (int)y1 , (int)x2 , (int)y2 );		
	}
	/**
	 * Unscaled leader from radius 215 to 230, using whatever center is current.
	 */
	public void Paint_Circle_Line_type7( Graphics g, double deg ) 
	{
		
		double Arc = 2*Math.PI*( deg / 360 ) ; 
		double radius = 215 ; 
		
		double x1 = center_x + radius  *  Math.cos( Arc ) ; 
		double y1 = center_y + radius  *  Math.sin( Arc ) ; 
		radius = 230 ; 
		
		double x2 = center_x + radius  *  Math.cos( Arc ) ; 
		double y2 = center_y + radius  *  Math.sin( Arc ) ; 
		
		g.drawLine( (int)x1 , (int)y1 , (int)x2 , (int)y2 );		
	}
	
	/**
	 * Leader from a planet's true position on the 230 ring (deg1) to its display slot at radius
	 * 215 (deg2). When nearby bodies are pushed to other slots, this line slants.
	 */
	public void Paint_Circle_Line_type7_Modify( Graphics g, double deg1 , 
														double deg2,int Max_Width ) 
	{
		
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int _circle_02_diff = (int)( 15 * (Max_Width / (float)Orig_Max_Width) ) ; 
		
		double Arc1 = 2*Math.PI*( deg1 / 360 ) ; 
		double Arc2 = 2*Math.PI*( deg2 / 360 ) ; 
		
		// The inner end takes the slot angle deg2 and the outer end takes the true angle deg1.
		int x1 = (int)(center_x + ( radius - _circle_05_diff - _circle_02_diff)  *  Math.cos( Arc2 )) ; 
		int y1 = (int)(center_y + ( radius - _circle_05_diff - _circle_02_diff)  *  Math.sin( Arc2 )); 
		
		int x2 = (int)(center_x + ( radius - _circle_05_diff) *  Math.cos( Arc1 )); 
		int y2 = (int)(center_y + ( radius - _circle_05_diff) *  Math.sin( Arc1 )); 
		
		g.drawLine( x1 , y1 , x2 , y2 );	
	}
	/**
	 * Radial stub from radius 100 (deg2) to 108 (deg1) on the aspect ring. Draw_StarObli passes
	 * the same angle twice, so it draws a short straight tick.
	 */
	public void Paint_Circle_Line_type8_Modify( Graphics g, double deg1 , 
			double deg2,int Max_Width  ) 
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_07_diff = (int)( 172 * (Max_Width / (float)Orig_Max_Width) ) ;
		int _circle_08_diff = (int)( 180 * (Max_Width / (float)Orig_Max_Width) );
		
		double Arc1 = 2*Math.PI*( deg1 / 360 ) ; 
		double Arc2 = 2*Math.PI*( deg2 / 360 ) ; 
	
		int x1 = (int)(center_x + ( radius - _circle_08_diff)  *  Math.cos( Arc2 )) ; 
		int y1 = (int)(center_y + ( radius - _circle_08_diff)  *  Math.sin( Arc2 )); 
		
		int x2 = (int)(center_x + ( radius - _circle_07_diff) *  Math.cos( Arc1 )); 
		int y2 = (int)(center_y + ( radius - _circle_07_diff) *  Math.sin( Arc1 )); 
		
		g.drawLine( x1 , y1 , x2 , y2 );	
	}
	
	/**
	 * Chord between two points on the radius-100 circle, one for each body in an aspect.
	 */
	public void Paint_Circle_Line_type9_Modify( Graphics g, double deg1 , 
			double deg2,int Max_Width ) 
	{
			int radius = 280 ; 
			radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
			int _circle_08_diff = (int)( 180 * (Max_Width / (float)Orig_Max_Width) );
			
			double Arc1 = 2*Math.PI*( deg1 / 360 ) ; 
			double Arc2 = 2*Math.PI*( deg2 / 360 ) ; 
		
			int x1 = (int)(center_x + ( radius - _circle_08_diff)  *  Math.cos( Arc2 )) ; 
			int y1 = (int)(center_y + ( radius - _circle_08_diff)  *  Math.sin( Arc2 )); 
			
			int x2 = (int)(center_x + ( radius - _circle_08_diff) *  Math.cos( Arc1 )); 
			int y2 = (int)(center_y + ( radius - _circle_08_diff) *  Math.sin( Arc1 )); 
			
			g.drawLine( x1 , y1 , x2 , y2 );	
	}
	/**
	 * Writes an aspect label at the midpoint of the chord drawn by type9, in Courier when
	 * Text_Mode is 1 and in StarFont otherwise.
	 */
	public void Paint_Circle_Line_Letter_type10_Modify(Graphics g, double deg1 , 
			double deg2 , String Text , int Max_Width  ) 
	{
			int radius = 280 ; 
			radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
			int _circle_08_diff = (int)( 180 * (Max_Width / (float)Orig_Max_Width) );
			
			int text_Fontsize = (int)(12 * (Max_Width / (float)Orig_Max_Width)) ; 
			Font draw_Font ;
			if( Text_Mode == 1 )
				draw_Font = new Font("Courier" ,Font.PLAIN, text_Fontsize ) ;
			else
				draw_Font = StarFont.deriveFont(Font.PLAIN,text_Fontsize) ;
			g.setFont(draw_Font) ;
			
			double Arc1 = 2*Math.PI*( deg1 / 360 ) ; 
			double Arc2 = 2*Math.PI*( deg2 / 360 ) ; 
		
			double x1 = (center_x + ( radius - _circle_08_diff)  *  Math.cos( Arc2 )) ; 
			double y1 = (center_y + ( radius - _circle_08_diff)  *  Math.sin( Arc2 )); 
			
			double x2 = (center_x + ( radius - _circle_08_diff) *  Math.cos( Arc1 )); 
			double y2 = (center_y + ( radius - _circle_08_diff) *  Math.sin( Arc1 )); 
			
			// drawString places the baseline's left end, so shifting left and down by half the
			// font size roughly centers the glyph on the point.
			g.drawString( Text , (int)((x1 + x2)/2) - text_Fontsize/2 , (int)((y1 + y2)/2) + text_Fontsize/2 );
	}
	/**
	 * Writes text in Courier centered on the polar point (deg, radius) around the current center;
	 * the other text helpers end here.
	 */
	public void Paint_Circle_Char( Graphics g ,double deg , double radius , String Text ,int Font_size )
	{
		Font cur_Font = new Font("Courier" ,Font.PLAIN,Font_size) ;
		double Arc = 2*Math.PI*( deg / 360 ) ; 
		
		double x = center_x + radius  *  Math.cos( Arc ) ; 
		double y = center_y + radius  *  Math.sin( Arc ) ; 
		g.setFont(cur_Font) ;
		g.drawString( Text , (int)x - Font_size/2,(int)y + Font_size/2 );
		
	}
	/**
	 * Maps a Chinese label to a StarFont character by its position: the first 12 entries follow
	 * signTypes and the next 18 follow starTypes.
	 */
	public void Paint_Circle_Sign( Graphics g ,double deg , double radius , String Text ,int Font_size )
	{
		double Arc = 2*Math.PI*( deg / 360 ) ; 
		double x = center_x + radius  *  Math.cos( Arc ) ; 
		double y = center_y + radius  *  Math.sin( Arc ) ; 
		String Sign_China[] = { "子","丑","寅","卯","辰","巳","午","未","申",
				"酉","戌","亥","日","月","水","金","火","木","土",
				"天","海","冥","升","頂","北","南","孛","紫","一","二"} ; 
		int index ; 
		for( index = 0 ; index < 30 ; index ++ )
			if( Text.equals(Sign_China[index]) )
				break ; 
		// If no label matches, the loop leaves index at 30, and the modulo turns it into 0, so an
		// unknown label draws the first glyph in the table.
		index = index % 30 ; 
		// 對應 StarFont 中的字元
		char SignLetter[] = { 
				'k','j','i','h','g','f','e','d','c','b','a','l',
				'1','2','3','4','5','6','7','8','9',
				'A','B','C','O','P','Q','R','D','E'}; 
		// Always uses StarFont, whatever Text_Mode is; callers choose between this and
		// Paint_Circle_Char.
		g.setFont(StarFont.deriveFont(Font.PLAIN,Font_size)) ;
		g.drawString( Character.toString(SignLetter[index]) , (int)x - Font_size/2,(int)y + Font_size/2 );
	}	
	
	
	/**
	 * Sign glyph in the middle of the sign band at radius 263 (reference width), as Chinese text
	 * or a StarFont glyph depending on Text_Mode.
	 */
	public void Paint_Sign_Char(Graphics g, double deg ,String Text,int Max_Width) 
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int protrude = (int)(17 * (Max_Width / (float)Orig_Max_Width) ) ; 
		int Char_Font_Size = (int)(18 * ( Max_Width / (float)Orig_Max_Width )) ; 
		int Sign_Font_Size = (int)(20 * ( Max_Width / (float)Orig_Max_Width )) ; 
		
		if( Text_Mode == 1 ) 
			Paint_Circle_Char( g , deg , radius - protrude , Text , Char_Font_Size );
		else
			Paint_Circle_Sign( g , deg , radius - protrude , Text , Sign_Font_Size );
	}
	
	/**
	 * House number at radius 125, just outside the 115 ring that house cusp lines start from.
	 */
	public void Paint_House_Number( Graphics g ,double deg , String Text ,int Max_Width )
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		
		// Despite the local name, this scales circle_06_diff (165), the inner end of the cusp
		// lines.
		int _circle_07_diff = (int)( circle_06_diff * (Max_Width / (float)Orig_Max_Width) ) ;
		int Font_Size = (int)(16 * ( Max_Width / (float)Orig_Max_Width )) ; 
		int diff =(int)( 10 * ( Max_Width / (float)Orig_Max_Width )) ;
		Paint_Circle_Char( g , deg , radius - _circle_07_diff + diff , Text ,Font_Size );
	}
	
	/**
	 * Planet glyph at radius 203, the outermost of the stacked planet labels. Below it come the
	 * degree at 183, the sign at 167, the minutes at 151 and the retrograde mark at 141.
	 */
	public void Paint_Star_Char( Graphics g ,double deg , String Text ,int Max_Width )
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int protrude = (int)(27 * (Max_Width / (float)Orig_Max_Width) ) ; 
		int Char_Font_Size = (int)(16 * ( Max_Width / (float)Orig_Max_Width )) ; 
		int Sign_Font_Size = (int)(20 * ( Max_Width / (float)Orig_Max_Width )) ; 
		
		if( Text_Mode == 1 ) 
			Paint_Circle_Char( g , deg , radius - _circle_05_diff - protrude , Text , Char_Font_Size );
		else
			Paint_Circle_Sign( g , deg , radius - _circle_05_diff - protrude , Text , Sign_Font_Size );

	}
	/**
	 * Degree within the sign, at radius 183.
	 */
	public void Paint_Star_degree_part1( Graphics g ,double deg ,String Text,int Max_Width )
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int protrude = (int)(47 * (Max_Width / (float)Orig_Max_Width) ) ; 
		int Font_Size = (int)(14 * ( Max_Width / (float)Orig_Max_Width )) ; 
		Paint_Circle_Char(g , deg ,radius -  _circle_05_diff - protrude , Text , Font_Size) ;
	}
	/**
	 * Minutes at radius 151, padded to two characters, so "7" is drawn as "07".
	 */
	public void Paint_Star_degree_part2( Graphics g ,double deg ,String Text_Degree,int Max_Width )
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int protrude = (int)(79 * (Max_Width / (float)Orig_Max_Width) ) ; 
		int Font_Size = (int)(10 * ( Max_Width / (float)Orig_Max_Width )) ; 
		String Text = Text_Degree ; 
		if( Text_Degree.length() < 2 )
			Text = "0" + Text_Degree ; 
		Paint_Circle_Char(g , deg ,radius -  _circle_05_diff - protrude , Text , Font_Size) ;
	}
	/**
	 * Retrograde marker at radius 141, in the smallest font (8 at the reference width).
	 */
	public void Paint_Star_degree_part3( Graphics g ,double deg ,String Text,int Max_Width )
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int protrude = (int)(89 * (Max_Width / (float)Orig_Max_Width) ) ; 
		int Font_Size = (int)(8 * ( Max_Width / (float)Orig_Max_Width )) ; 
		Paint_Circle_Char(g , deg ,radius -  _circle_05_diff - protrude , Text , Font_Size) ;
	}
		
	
	/**
	 * The sign the planet is in, at radius 167, as Chinese text or a StarFont glyph.
	 */
	public void Paint_Star_degree_house( Graphics g ,double deg ,String Text ,int Max_Width )
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int _circle_05_diff = (int)( circle_05_diff * (Max_Width / (float)Orig_Max_Width) ) ; 
		int protrude = (int)(63 * (Max_Width / (float)Orig_Max_Width) ) ; 
		int Char_Font_Size = (int)(10 * ( Max_Width / (float)Orig_Max_Width )) ; 
		int Sign_Font_Size = (int)(12 * ( Max_Width / (float)Orig_Max_Width )) ; 
		
		if( Text_Mode == 1 ) 
			Paint_Circle_Char( g , deg , radius - _circle_05_diff - protrude , Text , Char_Font_Size );
		else
			Paint_Circle_Sign( g , deg , radius - _circle_05_diff - protrude , Text , Sign_Font_Size );
	}
	
	/**
	 * Sign of a cusp, written outside the outer ring at radius 305: the subtracted circle_02_diff
	 * is -5, so it adds 5 to the 20-pixel protrusion.
	 */
	public void Paint_House_degree_part1(Graphics g , double deg ,String Text_Degree,int Max_Width )
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int protrude = (int)(20 * (Max_Width / (float)Orig_Max_Width) ) ; 
		int Char_Font_Size = (int)(16 * ( Max_Width / (float)Orig_Max_Width )) ; 
		int Sign_Font_Size = (int)(18 * ( Max_Width / (float)Orig_Max_Width )) ; 
		int _circle_02_diff = (int)( circle_02_diff * (Max_Width / (float)Orig_Max_Width) ) ;
		
		if( Text_Mode == 1 ) 
			Paint_Circle_Char( g , deg , radius -  _circle_02_diff + protrude  , Text_Degree , Char_Font_Size );
		else
			Paint_Circle_Sign( g , deg , radius -  _circle_02_diff + protrude  , Text_Degree , Sign_Font_Size );
		
	}
	/**
	 * Cusp degree within the sign, drawn 5 degrees of screen angle past the cusp line at the same
	 * 305 radius.
	 */
	public void Paint_House_degree_part2(Graphics g , double deg ,String Text_Degree,int Max_Width )
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int protrude = (int)(20 * (Max_Width / (float)Orig_Max_Width) ) ; 
		int Font_Size = (int)(18 * ( Max_Width / (float)Orig_Max_Width )) ; 
		int _circle_02_diff = (int)( circle_02_diff * (Max_Width / (float)Orig_Max_Width) ) ;
		
		Paint_Circle_Char(g , deg + 5 ,radius -  _circle_02_diff + protrude , Text_Degree , Font_Size) ;
	}
	/**
	 * Cusp minutes, padded to two digits, drawn 5 degrees on the other side of the cusp line from
	 * the degree.
	 */
	public void Paint_House_degree_part3(Graphics g , double deg ,String Text_Degree,int Max_Width )
	{
		int radius = 280 ; 
		radius = (int)( radius * ( Max_Width / (float)Orig_Max_Width ) ) ; 
		int protrude = (int)(20 * (Max_Width / (float)Orig_Max_Width) ) ; 
		int Char_Font_Size = (int)(10 * ( Max_Width / (float)Orig_Max_Width )) ; 
		int _circle_02_diff = (int)( circle_02_diff * (Max_Width / (float)Orig_Max_Width) ) ;
		
		String Text = Text_Degree ; 
		if( Text_Degree.length() < 2 )
			Text = "0" + Text_Degree ; 
		Paint_Circle_Char( g , deg - 5 , radius -  _circle_02_diff + protrude  , Text , Char_Font_Size );

	}
		

	/**
	 * Zodiac labels; convert_signTypes and the Sign_longi computations in Draw_StarHouse index
	 * this array and signTypes_Colors in parallel.
	 */
	String[] signTypes = { "子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥" };
	Color[] signTypes_Colors = { new Color(128,128,128)  ,new Color(128,128,128),new Color(  0,129,  1) ,  new Color(255,  0,128 )  ,
            new Color(253,128,  0)  ,  new Color(  1,  0,251),  new Color(254,  0,  0) , new Color(224,224,  0)  ,
            new Color(  1,  0,251) , new Color(253,128,  0)  ,  new Color(255,  0,128)  , new Color(  0,129,  1) };
	/**
	 * Body labels in slot order 0 to 17; starTypes_Colors below holds one colour per entry at the
	 * same index.
	 */
	String[] starTypes = {"日","月","水","金","火","木","土","天","海","冥","升","頂","北","南","孛","紫","一","二"}; 
	Color[]  starTypes_Colors = { new Color(254, 0, 0 ) ,  new Color(224,224,  0 ),   new Color( 1, 0,251),new Color(253,128,  0 ), new Color(255, 0,128),
			 new Color( 0,129,  1),  new Color(128,128,128),   new Color(156, 90, 60), new Color(156, 90, 60), new Color(156, 90, 60),
			 Color.BLACK , Color.BLACK ,  
			 new Color(128,128,128),   new Color(255, 0,128),   new Color( 1, 0,251), new Color( 0,129,  1) , Color.BLUE , Color.MAGENTA
			 };
	
	/**
	 * Takes a longitude in whole degrees. For example, 45 gives 45/30 = 1 and (22-1)%12 = 9, so
	 * index 9. Inputs 0 to 689 keep the index non-negative, which covers the House[0]+330 maximum
	 * used in Draw_StarHouse.
	 */
	public String convert_signTypes(int longitude)
	{
		return ""+signTypes[(22-(longitude/30))%12] ; 
	}
	
	
	
	
	/**
	 * Writes the house system name at a fixed point (620, 670) that is not scaled; any mode other
	 * than 0 to 5 writes an empty string.
	 */
	public void Draw_House_Information( Graphics g )
	{
		Font FontInformation = new Font("Courier" , Font.PLAIN , Information_Fontsize );
		String House_Mode_Char = new String("") ; 
		g.setFont(FontInformation) ; 
		if( House_Mode == 0 ) 
			House_Mode_Char = "Placidus";
		if( House_Mode == 1 ) 
			House_Mode_Char = "Topcentric";
		if(House_Mode == 2)
			House_Mode_Char = "Whole Sign" ;
		if( House_Mode == 3 ) 
			House_Mode_Char = "Koch" ;
		if( House_Mode == 4 ) 
			House_Mode_Char = "Alchabitus" ;
		if( House_Mode == 5 ) 
			House_Mode_Char = "Regiomontanus" ;
			
		g.drawString(House_Mode_Char,620,670 ) ;
	}
	/**
	 * Writes the name, date, time, place, coordinates and time zone from datepanel on successive
	 * lines, so datepanel must be set before this runs.
	 */
	public void Draw_Natal_Information( Graphics g )
	{
		Font FontInformation = new Font("Courier" , Font.PLAIN , Information_Fontsize );
		g.setFont(FontInformation) ; 
		//繪製出時間等 
		//姓名
		g.drawString(User_Name ,Information_X  , Information_Y );
			
		//繪製出時間 Local Time
		g.drawString(""+datepanel.year+"年" + datepanel.month + "月" + datepanel.date + "日",Information_X  , Information_Y + Information_Fontsize*1  );
		g.drawString(""+datepanel.hour+"時" + datepanel.minute +"分" + datepanel.sec +"秒" ,Information_X  , Information_Y + Information_Fontsize*2  );
		//繪製出地理座標等
		g.drawString(datepanel.Position ,Information_X  , Information_Y + Information_Fontsize*3 );
		// Coordinate minutes below 10 get a leading zero, so 5 minutes is written as "05'".
		if( datepanel.longitude_Minute < 10 )
		{
			g.drawString(""+datepanel.longitude_Degree + datepanel.longitude_Dir  +"0" + datepanel.longitude_Minute + "'" ,Information_X  , Information_Y + Information_Fontsize*3 + Information_Fontsize );
		}
		else
		{
			g.drawString(""+datepanel.longitude_Degree + datepanel.longitude_Dir + datepanel.longitude_Minute + "'",Information_X  , Information_Y + Information_Fontsize*3 + Information_Fontsize  );
		}
		if( datepanel.latitude_Minute < 10 )
		{
			g.drawString(""+datepanel.latitude_Degree + datepanel.latitude_Dir  +"0" + datepanel.latitude_Minute + "'" ,Information_X  , Information_Y + Information_Fontsize*5 );
		}
		else
		{
			g.drawString(""+datepanel.latitude_Degree + datepanel.latitude_Dir + datepanel.latitude_Minute + "'",Information_X  , Information_Y + Information_Fontsize*5  );
		}
		
		// Whole-hour zones print an integer, so 480 minutes gives ZONE:(8). Other zones round down
		// toward zero to a half hour through integer division: 330 gives 330/30 = 11, times 0.5,
		// which is 5.5.
		if( datepanel.Timezone_Minute % 60 ==0) 
			g.drawString("ZONE:("+datepanel.Timezone_Minute/60 +")",Information_X  , Information_Y + Information_Fontsize*6 );
		else
			g.drawString("ZONE:("+String.valueOf(0.5 * (datepanel.Timezone_Minute / 30)) +")",Information_X  , Information_Y + Information_Fontsize*6 );
	}
	
	/**
	 * Outlines a Max_Width square, draws both diagonals, and draws a horizontal line from the left
	 * edge to the center.
	 */
	void Paint_Box( Graphics g , int Max_Width ) 
	{
		g.drawLine( 0,0 , Max_Width , Max_Width ) ;
		g.drawLine( Max_Width,0 ,0, Max_Width ) ;
		g.drawLine( 0, 0 , 0 , Max_Width ) ; 
		g.drawLine( 0, Max_Width , Max_Width , Max_Width ) ; 
		g.drawLine( 0, 0 , Max_Width , 0 ) ; 
		g.drawLine( Max_Width, 0 , Max_Width , Max_Width  ) ; 
		g.drawLine( 0, Max_Width/2 , Max_Width/2 , Max_Width/2  );
	}
	
	public void Draw_Natal( Graphics g,int Max_Width ) 
	{
		Draw_StarHouse( g,Max_Width ) ; 
		
	}
	//繪製出星座字體
	public void Draw_StarFont( Graphics g,int Max_Width ) 
	{
		// Clears the whole component, then draws all 256 StarFont character codes as a 16 by 16
		// grid, with each row number written to the left.
		int Width = getWidth() ; 
		int Height = getHeight() ; 
		
		g.setColor(Color.white);
		g.fillRect( 0,0 ,Width , Height) ; 
		g.setColor(Color.black);
		int FontSize = 16; 
		g.setFont( StarFont.deriveFont(Font.PLAIN,FontSize)) ;
		for( int i = 0 ; i < 16;i++ ) 
		{
			g.drawString( ""+i , 104 - FontSize/2,136+16*i + FontSize/2 );
			for( int j = 0 ; j < 16 ; j ++ )
			{
				g.drawString(Character.toString((char)(i*16 + j)) , 
						136 +j*16 - FontSize/2,136+16*i + FontSize/2) ; 
			}
		}
	}
	
	void Draw_StarFlag( Graphics g, int Max_Width ) 
	{
		int fontSize = 20 ;
		fontSize = (int)(fontSize * (Max_Width / (float)Orig_Max_Width ) ); 
	}
	/**
	 * Draws the wheel: rings, then cusps with house numbers and cusp positions, then ticks every
	 * 30, 5/10 and 1 degrees, then sign glyphs, then the bodies. Every angle is the offset from
	 * House[0] in hundredths, mapped as (180 - offset/100 + 360) % 360.
	 */
	public void Draw_StarHouse( Graphics g ,int Max_Width ) 
	{
		int Width = getWidth() ; 
		int Height = getHeight() ; 
		
		g.setColor(Color.white);
		g.fillRect( 0,0 ,Width , Height) ; 
		g.setColor(Color.black);
		// Must come first in the paint: it sets center_x/center_y for everything below and for
		// Draw_StarObli.
		Paint_Circle_Big(g,Max_Width);
		double begin_arc ;
		double begin_Deg = 0 ; 
		//繪製出十二宮
		for( int i = 0 ; i < 12 ; i ++ ) 
		{
			//繪製線段
			begin_Deg = (House[i].longitude - House[0].longitude +360*100.0) % (360*100.0) ;
			// Adding 36000 before the modulo keeps the offset non-negative, because Java's % keeps
			// the sign of a negative dividend.
			Paint_Circle_Line_type1(g,(180-(begin_Deg/100.0)+360)%360,Max_Width ) ;
			
			// Distance from this cusp to the next, folded so the result is the shorter arc (0 to
			// 18000). For cusps 3000 apart, (36000+3000)%36000 = 3000, so 36000-3000 = 33000,
			// which folds back to 3000.
			double next_start_Arc = 360*100.0 -((360*100.0) + (House[(i+1)%12].longitude-House[i].longitude)) % (360*100.0); 
			if( next_start_Arc > 360 * 50 )
				next_start_Arc = 360 * 100 - next_start_Arc ; 
			
			// The house number goes at the cusp plus half that span, measured from House[0], so it
			// lands mid-house.
			Paint_House_Number( g, 
					(180 - 
						((House[i].longitude + (next_start_Arc / 2) +360*100) % (360*100) -House[0].longitude +360*100) %
							(360*100)/100.0 +360)%360,Integer.toString(i+1),Max_Width) ;
			
			Paint_Circle_Line_type6(g,(180-(begin_Deg/100.0)+360)%360,Max_Width) ;
			
			// Same index that convert_signTypes computes, used here to pick the sign colour for
			// the cusp labels.
			int Sign_longi = ( 22 - (((House[i].longitude / 100) / 30 )    ) )%12 ;
			
			if( BW_Mode == 0 ) 
				g.setColor(signTypes_Colors[Sign_longi]);
			else
				g.setColor(Color.black);
			// Cusp 12345 writes the sign of 123 degrees, then 123%30 = 3 degrees, then 45*60/100 =
			// 27 minutes.
			Paint_House_degree_part1(g,(180 - ((begin_Deg)/100.0) + 360)%360 ,
					convert_signTypes((House[i].longitude/100)),Max_Width) ;
			Paint_House_degree_part2(g,(180 - ((begin_Deg)/100.0) + 360)%360 ,
					Integer.toString(((House[i].longitude/100) % 30)),Max_Width) ;
			Paint_House_degree_part3(g,(180 - ((begin_Deg)/100.0) + 360)%360 ,
					Integer.toString(House[i].longitude % 100 * 60 / 100),Max_Width) ;
			
			g.setColor(Color.black);
		}
		// Offset of the first cusp inside its 30-degree sign. Adding it to 180 puts the start of
		// that sign on screen, because the cusp itself sits at 180.
		begin_arc = House[0].longitude % 3000 ; 
		//繪製出12刻度線
		for( int i = 0 ; i < 12 ; i ++ ) 
		{
			//繪製12刻度線
			Paint_Circle_Line_type2(g,(180+(begin_arc/100.0)+360) % 360,Max_Width) ;
			// Each step moves 30 degrees further along the zodiac, which is counterclockwise on
			// screen.
			begin_arc -= 3000 ; 
		}
		//繪製出72刻度線
		begin_arc = House[0].longitude % 3000 ;
		for( int i = 0 ; i < 72 ; i ++ ) 
		{
			// Every 5 degrees: odd steps get the short tick, and even steps get the longer
			// ten-degree tick. Multiples of 6 (every 30 degrees) are skipped because the sign
			// boundary line is already there.
			if( i%2 == 0 && (i % 6!=0))
				Paint_Circle_Line_type5_10(g,(180+(begin_arc/100.0)+360) % 360,Max_Width ) ;
			if( i%2 == 1 )
				Paint_Circle_Line_type5_5(g,(180+(begin_arc/100.0)+360) % 360 ,Max_Width) ;
			begin_arc -= 500 ; 
		}
		begin_arc = House[0].longitude % 3000 ;
		for( int i = 0 ; i < 360 ; i ++ ) 
		{
			//繪製360刻度線
			Paint_Circle_Line_type3(g,(180+(begin_arc/100.0)+360) % 360,Max_Width) ;
			begin_arc -= 100 ; 
		}
		begin_arc = House[0].longitude % 3000 ; 
		//繪製出十二星座
		for( int i = 0 ; i < 12 ; i ++ ) 
		{
			// Sign number counted from the first cusp's sign; the modulo in the next line wraps it
			// into the 12 labels.
			int Current_House = (( (House[0].longitude / 100) + i * 30)/30 );
			int Sign_longi = ( 22 - (Current_House) ) %12  ; 
			
			if( BW_Mode == 0 )
				g.setColor(signTypes_Colors[Sign_longi]);
			else
				g.setColor(Color.black);
			// The 15-degree shift moves the glyph from the sign's start boundary to its middle.
			Paint_Sign_Char(g,(180 + (begin_arc/100.0)+360 -15)%360, 
					convert_signTypes((House[0].longitude/100) + i * 30) ,Max_Width );
			begin_arc -= 3000 ; 
				
		}
		g.setColor(Color.black);
		// Slots 10 and 11 take the first and tenth cusps, unless mode 2 replaces them with the
		// whole-sign values. Draw_StarObli repeats this step, because it can run without this
		// method.
		Star[10].longitude = House[0].longitude ; 
		Star[10].is_reverse =0 ; 
		Star[11].longitude = House[9].longitude ; 
		Star[11].is_reverse =0 ;
		
		if( House_Mode == 2 )
		{
			Star[10].longitude = Whole_Sign_ASC ; 
			Star[10].is_reverse =0 ; 
			Star[11].longitude = Whole_Sign_MC ; 
			Star[11].is_reverse =0 ;
		}
		
		//繪製alapoint(若有統合點的功能)
		Fetch_Ala_Information();

		// Slot assignment must be refreshed after slots 10, 11, 16 and 17 are filled and before
		// any planet is placed.
		Sort_Decide_15_Location() ;
		for( int i = 0 ; i < 18 ; i ++ ) 
		{
			if( Show_Star_Mode[i]!=0 )
			{
				if( BW_Mode == 0 )
					g.setColor(starTypes_Colors[i]);
				else
					g.setColor(Color.black);
				// The true offset is kept in start_begin_Deg for the leader line, while the glyph
				// stack is drawn at the slot angle returned by Decide_72_Location.
				begin_Deg = (Star[i].longitude-House[0].longitude+360*100.0)%(360*100.0) ; 
				double start_begin_Deg = begin_Deg ; 
				double Decide_Deg = Decide_72_Location(begin_Deg , i) ; 
				Paint_Star_Char( g , (180 - (((Decide_Deg))/100.0)+360)%360 , starTypes[i] ,Max_Width );
				Paint_Star_degree_part1 (g , (180 - (((Decide_Deg))/100.0)+360)%360 ,Integer.toString((Star[i].longitude/100) % 30 ),Max_Width);
				Paint_Star_degree_part2 (g , (180 - (((Decide_Deg))/100.0)+360)%360 ,
						Integer.toString(Star[i].longitude % 100 * 60 / 100),Max_Width);
				Paint_Star_degree_house(g,(180 - (((Decide_Deg))/100.0)+360)%360,
						convert_signTypes((((Star[i].longitude/100) )  ) ),Max_Width ) ;
				
				//是否反轉
				if( Star[i].is_reverse == 1 )
				{
					Paint_Star_degree_part3 (g , (180 - (((Decide_Deg))/100.0)+360)%360 ,"R",Max_Width);
				}
				g.setColor( Color.black);
				// Drawn in black after the coloured labels, joining the true position to the
				// displayed slot.
				Paint_Circle_Line_type7_Modify(g , (180-((start_begin_Deg )/100.0)+360)%360 ,
						(180 - (((Decide_Deg))/100.0)+360)%360,Max_Width );
				
				
			}
		}
		g.setColor( Color.black);
	}
	//依相位角度回傳顏色
	public Color Obli_Color_meaning( int Obli ) 
	{
		// Maps an exact aspect angle to a colour. Any other value, including a non-multiple such
		// as 72, falls back to black.
		Color ColorTable[] = { Color.black , Color.MAGENTA  , Color.GREEN , 
				 Color.BLUE ,  Color.RED , Color.blue , Color.green  , Color.MAGENTA ,
				 Color.red } ;
		if( Obli == 0 )
			return ColorTable[0]  ;
		if( Obli == 30 )
			return ColorTable[1]  ;
		if( Obli == 150 )
			return ColorTable[7]  ;
		if( Obli == 45 )
			return ColorTable[2] ;
		if( Obli == 60 )
			return ColorTable[3]  ;
		if( Obli == 90 )
			return ColorTable[4]  ; 
		if( Obli == 120 )
			return ColorTable[5] ; 
		if( Obli == 135 )
			return ColorTable[6] ; 
		if( Obli == 180 )
			return ColorTable[8] ; 
		
		return( ColorTable[0] ) ; //default
	} 
	//依相位角度回傳標示文字 (中文字或 StarFont 字元)
	public String Obli_Text_meaning( Graphics g , int Obli , int Max_Width ) 
	{
		// Returns the aspect label: a Chinese character when Text_Mode is 1, or a StarFont letter
		// otherwise. Angle 0 and unknown angles give a full-width space, except that angle 0 with
		// Text_Mode 0 gives an empty string.
		if( Obli == 0 )
			if( Text_Mode == 1 ) 
				return "\u3000";
			else
				return "";
		if( Obli == 30 )
			if( Text_Mode == 1 ) 
				return "四";
			else
				return Character.toString('L');
		if( Obli == 150 )
			if( Text_Mode == 1 ) 
				return "四";
			else
				return Character.toString('M');
		if( Obli == 45 )
			if( Text_Mode == 1 ) 
				return "半";
			else
				return Character.toString('K');
		if(Obli == 60 )
			if( Text_Mode == 1 ) 
				return "三";
			else
				return Character.toString('J');
		if( Obli == 90 )
			if( Text_Mode == 1 ) 
				return "刑";
			else
				return Character.toString('I');
		if( Obli == 120 )
			if( Text_Mode == 1 ) 
				return "三";
			else
				return Character.toString('H');
		if( Obli == 135 )
			if( Text_Mode == 1 ) 
				return "半";
			else
				return Character.toString('N');
		if( Obli == 180 )
			if( Text_Mode == 1 ) 
				return "沖";
			else
				return Character.toString('G');
		
		return "\u3000"; //default
	}
	/**
	 * For each pair of shown bodies among slots 0 to 12, draws a coloured chord and label whenever
	 * star_obli_panel.CmpObli gives a positive aspect angle. Each shown body also gets a tick on
	 * the radius-100 ring.
	 */
	public void Draw_StarObli( Graphics g ,int Max_Width ) 
	{
			// A value of 1 turns aspect lines off completely.
			if( Val_cbObli_Line == 1 ) 
				return ;
			
			double begin_Deg = 0 ; //start deg
			double start_begin_Deg = 0 ; // for use Paint_Circle_Line_type8_Modify 
			
			// Recomputes slots 10 and 11 the same way Draw_StarHouse does, so the chords use
			// current angles even when drawn alone.
			if( House_Mode == 2 )
			{
				Star[10].longitude = Whole_Sign_ASC ; 
				Star[10].is_reverse =0 ; 
				Star[11].longitude = Whole_Sign_MC ; 
				Star[11].is_reverse =0 ;
			}
			else
			{
				Star[10].longitude = House[0].longitude ; 
				Star[10].is_reverse =0 ; 
				Star[11].longitude = House[9].longitude ; 
				Star[11].is_reverse =0 ;
			}
			
			for( int i = 0 ; i < 13 ; i ++ ) 
			{
				if( Show_Star_Mode[i]!=0 ) 
				{
					if( BW_Mode == 0 )
						g.setColor(starTypes_Colors[i]);
					else
						g.setColor(Color.black);
					begin_Deg = (Star[i].longitude-House[0].longitude+360*100.0)%(360*100.0) ;
					start_begin_Deg = begin_Deg ; 
					
					// start_begin_Deg equals begin_Deg here, so this draws a straight radial tick
					// at the body's true position.
					Paint_Circle_Line_type8_Modify( g , (180 - ((start_begin_Deg)/100.0)+360)%360 ,
							(180-((begin_Deg )/100.0)+360)%360,Max_Width) ;
					for( int t = 0 ; t < 13 ;t++ ) 
					{
						if( Show_Star_Mode[t]!=0 )
						{	
							// Aspect chords use true positions, not the spread-out slot angles
							// used for the glyphs.
							double begin_Deg1 = (Star[t].longitude-House[0].longitude+360*100.0)%(360*100.0) ;
							if (star_obli_panel!=null )
							{
								// Both [i][t] and [t][i] are visited, so what gets drawn depends
								// on both entries of CmpObli.
								if( star_obli_panel.CmpObli[i][t] > 0 ) 
								{
									if( BW_Mode == 0 )
										g.setColor(Obli_Color_meaning(star_obli_panel.CmpObli[i][t]));
									else
										g.setColor(Color.black);
									Paint_Circle_Line_type9_Modify(g,(180 - ((start_begin_Deg)/100.0)+360)%360 ,(180-((begin_Deg1)/100.0)+360)%360,Max_Width) ;
									Paint_Circle_Line_Letter_type10_Modify( g , (180 - ((start_begin_Deg)/100.0)+360)%360 ,
											(180-((begin_Deg1)/100.0)+360)%360 ,
											Obli_Text_meaning(g,star_obli_panel.CmpObli[i][t],Max_Width),Max_Width) ;
								}
							}
						}
					}
				}
			}
			g.setColor( Color.black);
			
	}
	//依位置排序星體並分配至72格,避免重疊
	public void Sort_Decide_15_Location() 
	{
		// Places each shown body in one of 72 five-degree slots so glyphs don't overlap; both
		// tables are cleared first because this runs on every paint.
		int max_former_info ; 
		double max_former_Location ;
		
		for( int i = 0 ; i < 72 ; i ++ )
		{
			Star_72_Location[i] = 0 ; 
			Star_72_info[i] = -1 ; 
		}
		for( int i = 0 ; i < 20 ; i ++ )
		{
			Star_15_Location[i] = 0 ; 
			Star_15_info[i] = -1 ; 
		}
		
		// Hidden bodies keep offset 0 and index -1, so the descending sort moves them to the end.
		for( int i = 0 ; i < 18 ; i ++ )
		{
			if( Show_Star_Mode[i]!=0 )
			{	
				max_former_Location = (Star[i].longitude-House[0].longitude+360*100.0)%(360*100.0) ;  
				Star_15_Location[i] = max_former_Location ;
				Star_15_info[i] = i ; 
			}
			
		}	
		//依位置由大到小排序
		for( int i = 0 ; i < 20 ; i ++ )
		{
			for( int j = i + 1 ; j < 20 ; j ++ )
			{
				// Selection-style descending sort; because the test uses <=, equal offsets are
				// swapped too, so ties have no fixed order.
				if( Star_15_Location[i] <= Star_15_Location[j] )
				{
					max_former_Location = Star_15_Location[i] ; 
					Star_15_Location[i] = Star_15_Location[j]  ; 
					Star_15_Location[j] = max_former_Location ; 
					
					max_former_info = Star_15_info[i] ; 
					Star_15_info[i] = Star_15_info[j]  ; 
					Star_15_info[j] = max_former_info ; 
				}
			}
		}
		int cur_position; 
		//放入至72資料表中
		for( int i = 0 ;  i < 20 ; i ++ )
		{
			if( Star_15_info[i] != -1 )
			{
				// Home slot is floor(offset in degrees / 5): an offset of 1230 (12.3 degrees)
				// gives slot 2.
				cur_position = (int)(Star_15_Location[i]/100) / 5 ;
				for( int j = 0 ; j < 72 ; j ++ )
				{	
					// An occupied slot pushes the body one slot lower, wrapping from 0 to 71.
					// Bodies are placed from the largest offset down, so two bodies at 1230 and
					// 1180 end up in slots 2 and 1.
					if( Star_72_Location[cur_position] == 0 )
					{
						Star_72_Location[cur_position] = Star_15_Location[i] ; 
						Star_72_info[cur_position] = Star_15_info[i] ; 
						break ;
					}
					else
						cur_position = (cur_position-1+72)%72 ;   
				}
			}
		}
	}
	
	
	/**
	 * Returns the display angle (in hundredths) of the slot that holds Star_index. cur_location is
	 * not read; the result depends only on the table built by Sort_Decide_15_Location.
	 */
	public double Decide_72_Location( double cur_location , int Star_index  ) 
	{
		// A body with no slot gets 72, which gives 36000 and draws at the same angle as offset 0.
		int Star_position= 72 ; //找不到時為72
		for( int i = 0 ; i < 72 ; i ++ ) 
		{
			if( Star_72_info[i] == Star_index )
			{
				Star_position = i ; 
				break ;
			}
		}
		// Slot times 500 hundredths: slot 1 gives 500, a 5-degree offset from House[0].
		return Star_position * 5 *100 ;
		
	}
	
	/**
	 * Draws the natal wheel only when show_house is 1 and Map_Type is 0, always at the 680
	 * reference width.
	 */
	@Override
	public void paintComponent( Graphics g ) 
	{
		super.paintComponent(g) ;
		if( show_house == 1 ) 
		{
			
			if( Map_Type != 0 ) 
				return ;
			// Must run before Draw_StarObli, which relies on the center and slots 10 and 11 set
			// here.
			Draw_StarHouse(g,Orig_Max_Width) ;
			Draw_StarFlag(g,Orig_Max_Width) ;
			if( Unit_Test_Mode == 0 )
			{
				Draw_StarObli(g,Orig_Max_Width) ;
				Draw_Natal_Information(g);
				Draw_House_Information(g);
			}
		}

	}
	
	
	
	/**
	 * Loads sample data: cusps every 30 degrees from 0, and bodies 0 to 9 at the middle of each of
	 * the first ten houses, all marked retrograde.
	 */
	void Unit_Test()
	{
		for( int i = 0 ; i < 12 ; i ++ )
		{
			House[i].longitude = 30 * 100 * i  ; 
		}
		for( int i = 0 ; i < 10 ; i ++ ) 
		{
			Star[i].longitude = ( 30 * 100 * i  ) + 15 *100 ;  
			Star[i].is_reverse = 1 ; 
		}
	}
	
	/**
	 * Fills every Star and House slot before any paint, because the drawing code and Copy_Data
	 * write into these objects rather than replacing them.
	 */
	public StarCanvas() {
		for( int i = 0 ; i < 20 ; i ++ )
			Star[i] = new Star_House_Location() ; 
		for( int i = 0 ; i < 12 ; i ++ )
			House[i] = new Star_House_Location() ; 
		
		try
		{
			System.out.println("Load Font ...") ;
			// The path is relative to the working directory, and both fonts come from the same
			// file.
			File StarString = new File("StarFont.TTF");
			StarFont = Font.createFont(Font.TRUETYPE_FONT ,StarString) ;
			
			File StarString_AlaPoint = new File("StarFont.TTF");
			StarFont_AlaPoint = Font.createFont(Font.TRUETYPE_FONT ,StarString_AlaPoint) ;
			
		}
		catch( Exception e )
		{
			System.out.println("Load Font error") ;
			// a plain serif font stands in, so the glyphs show as letters
			StarFont = new Font(Font.SERIF, Font.PLAIN, 12) ;
			StarFont_AlaPoint = StarFont ;
		}
	}
	/**
	 * Opens a test window with sample data. Unit_Test_Mode skips the parts that need datepanel and
	 * star_obli_panel, and star_ala_panel is created because slots 16 and 17 are read on every
	 * paint.
	 */
	public static void main( String args[]) 
	{
		JFrame win = new JFrame("SecondryStar");
		StarCanvas map = new StarCanvas() ;
		map.Unit_Test_Mode = 1 ; 
		map.star_ala_panel = new StarAlaPoint() ;
		win.getContentPane().add(map);
		win.getContentPane().setBackground(new Color( 255,255,255));
		map.Unit_Test();
		win.setLocation(100,0) ;
		win.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		win.pack() ;
		// The window is larger than the chart, which is always drawn at 680 pixels from the
		// top-left corner.
		win.setSize(1000,750);
		win.setVisible(true) ;
		
	}
}
