/*
 * Draws a circular chart on a Swing component. It draws concentric rings of degree ticks, 64
 * labelled sectors, 24 direction labels, 28 boundary sectors and twelve branch labels. On top of
 * these it draws two layers of star labels, optional chords between star pairs, and an optional
 * pointer along a sitting direction. Each wheel position is an angle in degrees turned into x =
 * center_x + r·cos, y = center_y + r·sin, with radii given for a 680-pixel canvas and multiplied
 * by canvas_size/680. Data arrives through public fields and Copy_Data. paintComponent calls
 * Draw_StarHouse, whose ring methods set center_x/center_y before the per-item helpers read them;
 * it also refills t_Star and reruns Sort_Decide_15_Location before each star layer.
 * Calculate_Life_House sets Life_House_Zhi_Order, which the inner label ring and the life-degree
 * point read later.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.File;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * All chart state lives in mutable fields that callers set directly; nothing is recomputed until
 * the next repaint reads them.
 */
public class StarElection extends JComponent
{
	/**
	 * Each ring method overwrites these with canvas_size/2. The per-item helpers only read them,
	 * so they draw around whatever center the last ring call left, or 350,340 before any ring
	 * call.
	 */
	int center_x = 350, center_y = 340;
	/**
	 * Loaded in the constructor. Paint_Circle_Sign and the chord labels derive sized copies from
	 * StarFont, so it must be non-null before painting.
	 */
	Font StarFont, StarFont_AlaPoint;
	/**
	 * paintComponent draws nothing unless this is 1.
	 */
	public int show_house = 1;
	final int asc_index = 25;
	
	/**
	 * Indexed like starTypes and starTypes_Colors. Copy_Data fills slots 0–9 and 12–15; each
	 * repaint rewrites 10 and 11 from the house data and 16 with the life degree.
	 */
	public Star_House_Location[] Star = new Star_House_Location[20];				/* 太陽, 月亮星曜與四軸設定 */
	/**
	 * Twelve cusp longitudes in hundredths of a degree, as the /100 and the 36000 wrap used on
	 * them show. House[0] and House[9] feed Star[10] and Star[11] unless House_Mode is 2.
	 */
	public Star_House_Location[] House = new Star_House_Location[12];				/* 十二宮位設定 */
	/**
	 * Separate scratch objects read by Sort_Decide_15_Location and both star-drawing passes.
	 * Draw_StarHouse fills them first from Star and then from Election_ten_panel.GeoStar.
	 */
	public Star_House_Location[] t_Star = new Star_House_Location[20];	              /* 暫存星曜經度 */
	
	/**
	 * Radius of the main ring at the 680-pixel reference size. Every other radius is an offset
	 * from it; for example 280-105 gives 175 for the 28-sector ring.
	 */
	final int  center_radius = 280;
	
	final int  circle_01_diff = -1;
	/**
	 * Insets used only by Paint_Circle_Big: -5, 50 and 165 give rings at radius 285, 230 and 115
	 * at scale 1, and 165+7 gives 108.
	 */
	final int  circle_02_diff = -5;
	final int  circle_03_diff = 30;
	final int  circle_05_diff = 50;
	final int  circle_06_diff = 165;
	
	/**
	 * 1 forces black for every colored label and line; 0 uses the color tables.
	 */
	public int BW_Mode = 0;
	/**
	 * Only the value 1 selects plain Courier text; any other value routes labels through
	 * Paint_Circle_Sign and StarFont.
	 */
	public int Text_Mode = 0;			/* Text_Mode = 0 convert sign type to Star font */
	/**
	 * Draw_StarObli returns at once when this is 1.
	 */
	public int Val_cbObli_Line = 0;	
	/**
	 * Twenty-five visibility flags, where 0 hides the star at that index. In
	 * Fetch_Ala_Information, entries 16 and 17 also act as a 1-based index into
	 * star_ala_panel.Point.
	 */
	public int[] Show_Star_Mode = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
	/**
	 * One slot per 5 degrees (72 × 5 = 360). Sort_Decide_15_Location treats a stored 0.0 as a free
	 * slot.
	 */
	public double[] Star_72_Location = new double[72];
	/**
	 * Normalized longitudes of the visible stars, sorted in place from largest to smallest
	 * together with Star_15_info.
	 */
	public double[] Star_15_Location = new double[20];
	/**
	 * Star index that occupies each 5-degree slot, or -1 when the slot is empty.
	 * Decide_72_Location scans it.
	 */
	int[] Star_72_info = new int[72];
	int[] Star_15_info = new int[20];
	/**
	 * The value 2 takes Star[10]/Star[11] from Whole_Sign_ASC and Whole_Sign_MC; any other value
	 * takes them from House[0] and House[9].
	 */
	public int House_Mode = 0;
	public int Whole_Sign_ASC, Whole_Sign_MC;
	
	String User_Name = new String("命造");
	/**
	 * Top-left of the natal text block; line k is drawn at Information_Y + k·Information_Fontsize.
	 */
	int Information_X = 0;
	int Information_Y = 16;
	int Information_Fontsize = 16;
	
	/**
	 * Supplies date, time, place and timezone to Draw_Natal_Information and Calculate_Life_House.
	 * Both read it without null checks, so it must be set before they run.
	 */
	Date_Panel datepanel;
	
	/**
	 * Reference canvas width. scale = canvas_size/680, and paintComponent always passes this
	 * value, so the window paints at scale 1.
	 */
	final int Orig_Max_Width = 680;
	
	/**
	 * A nonzero value also skips Draw_StarObli and the two caption blocks in paintComponent.
	 */
	public int Unit_Test_Mode = 0;			//Unit Test will not show datapanel. 
	
	public StarAlaPoint star_ala_panel;
	public StarObli    star_obli_panel;
	
	/**
	 * Source for Copy_Data; when it is null, Copy_Data prints a message and changes nothing.
	 */
	StarControl StCtrl;	
	
	/**
	 * Added to every chart angle. Java2D's y axis grows downward, so at 90 the cos is 0 and the
	 * sin is 1, which puts chart degree 0 straight below the center. Larger degrees turn clockwise
	 * on screen.
	 */
	final int Start_Offset_Angle = 90;
	
	/**
	 * Sitting direction for both pointers, combined as degree + minute/60; for example 123 and 30
	 * give 123.5.
	 */
	int SitMountain_ArrowDegree = 0;
	int SitMountain_ArrowMinute = 0;
	
	/**
	 * The value 1 draws the inner label ring and the pointers in place of the house cusps and
	 * numbers. paintComponent draws the chords only when this is 0.
	 */
	int Val_cb_Election_Obli_Line = 0;
	/**
	 * Selects one of the three layouts (0, 1 or 2) in Draw_Circle_t003 and the matching caption in
	 * Draw_House_Information.
	 */
	int Val_cb_24_Mountain_Loc = 1;
	/**
	 * Selects one of the four rules (0 to 3) in Calculate_Life_House and its caption.
	 */
	int Val_cb_Life_House = 0;
	public Star28Loc Star28Loc_panel;
	public ElectionTenStar Election_ten_panel;
	
	/**
	 * Minutes added as Today_E/60 to RiseHour or SetHour before the two-hour branch is taken.
	 */
	double Today_E = 0.0;
	
	/**
	 * Copies stars 0–9 and 12–15, all twelve cusps and the house mode from StCtrl. Slots 10, 11
	 * and 16–19 are not copied.
	 */
	void Copy_Data ()
	{
		if ( StCtrl == null )
		{
			System.out.println ( "{StarElection}StCtrl 為 null{StarElection}" );
			return;
		}
		
		for ( int i = 0; i < 10; i++ )
		{
			Star[i].longitude   = StCtrl.Star[i].longitude;
			Star[i].is_reverse   = StCtrl.Star[i].is_reverse;
		}
		
		for ( int i = 1; i <= 12; i++ )
		    House[i-1].longitude = StCtrl.House[i-1].longitude;

		House_Mode = StCtrl.House_Mode;
		
		// The whole-sign values are copied only in mode 2, and they are read only in mode 2.
		if ( House_Mode == 2 )
		{
			Whole_Sign_ASC = StCtrl.Whole_Sign_ASC;
			Whole_Sign_MC  = StCtrl.Whole_Sign_MC;
		}
		
		for ( int i = 12; i <= 15; i++ )
		{
			Star[i].longitude   = StCtrl.Star[i].longitude;
			Star[i].is_reverse   = StCtrl.Star[i].is_reverse;		
		}
	}
	
	/**
	 * Points Star[16] and Star[17] at entries of star_ala_panel.Point. A nonzero Show_Star_Mode
	 * value n selects Point[n-1], so 3 selects Point[2]; a zero leaves that slot unchanged.
	 */
	void Fetch_Ala_Information ()
	{
		if ( Show_Star_Mode[16] != 0 )
		{
			Star[16].longitude = star_ala_panel.Point[Show_Star_Mode[16]-1].longitude;
			Star[16].is_reverse = 0;
		}
		
	    if ( Show_Star_Mode[17] != 0 )
	    {
		   Star[17].longitude = star_ala_panel.Point[Show_Star_Mode[17]-1].longitude;
		   Star[17].is_reverse = 0;
	    }	    
	}	
	
	/**
	 * Draws four concentric rings at radius 285, 230, 115 and 108 at scale 1. drawOval takes a
	 * bounding box, so an inset d moves the corner by d and shrinks the width by 2d.
	 */
	public void Paint_Circle_Big ( Graphics g, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;

		int adjusted_radius = (int) ( center_radius * scale );		
		
		int base_x = center_x - adjusted_radius;
		int base_y = center_y - adjusted_radius;

		int adjusted_02 = (int) ( circle_02_diff * scale );
		int adjusted_05 = (int) ( circle_05_diff * scale );
		int adjusted_06 = (int) ( circle_06_diff * scale );
		int adjusted_07 = (int) ( (circle_06_diff + 7 ) * scale );
		
		g.drawOval(base_x+adjusted_02, base_y+adjusted_02, adjusted_radius*2-adjusted_02*2, adjusted_radius*2-adjusted_02*2);		
		g.drawOval(base_x+adjusted_05, base_y+adjusted_05, adjusted_radius*2-adjusted_05*2, adjusted_radius*2-adjusted_05*2);  
		g.drawOval(base_x+adjusted_06, base_y+adjusted_06, adjusted_radius*2-adjusted_06*2, adjusted_radius*2-adjusted_06*2);		
		g.drawOval(base_x+adjusted_07, base_y+adjusted_07, adjusted_radius*2-adjusted_07*2, adjusted_radius*2-adjusted_07*2);
	}
	
	/**
	 * Draws one 4-pixel tick outward from the radius-280 ring at the given screen angle.
	 */
	public void Draw_Circle_001_360 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00 = (int) ( (float) 0.0 * scale );
		int adjusted_01 = (int) ( (float) 4.0 * scale );
		
		// The 360 factors cancel, leaving Degree·π/180; for example 90 gives π/2.
		double 	 ac_Radian = ( 360.0 * ( Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}
	
	/**
	 * Same as the one-degree tick but 7 pixels long, for every fifth degree.
	 */
	public void Draw_Circle_001_5 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00 = (int) ( (float) 0.0 * scale );
		int adjusted_01 = (int) ( (float) 7.0 * scale );
		
		double 	 ac_Radian = ( 360.0 * ( Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}

	/**
	 * adjusted_00 is negative, so this tick runs outward from radius 315 to 319, on the ring drawn
	 * by Draw_Circle_t001.
	 */
	public void Draw_Circle_001_10 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00      = (int) ( (float) -35.0 * scale );
		int adjusted_01 = (int) ( (float) 4.0 * scale );
		
		double 	 ac_Radian = ( 360.0 * ( Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}

	/**
	 * A 12-pixel tick outward from radius 280, overlapping the shorter ticks drawn at the same
	 * angle.
	 */
	public void Draw_Circle_001_10_Inner ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00      = (int) ( (float) 0.0 * scale );
		int adjusted_01 = (int) ( (float) 12.0 * scale );
		
		double 	 ac_Radian = ( 360.0 * ( Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}
	
	/**
	 * Writes the degree number at radius 280+30+23 = 333 in 11-point Courier.
	 */
	public void Draw_Circle_001_degree ( Graphics g, double Degree, String number, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00 = (int) ( (float) -30.0 * scale );
		int adjusted_01 = (int) ( (float) 23.0 * scale );
		
		int adjusted_05 = (int) ( (float) 11.0 * scale );
		
		Paint_Circle_Char_FontName ( g, 
		                  		     Degree, 
							         adjusted_radius - adjusted_00 + adjusted_01, 
							         number, 
							         adjusted_05, "Courier" );
	}

	/**
	 * Draws the outer degree scale: a ring at radius 315, 360 one-degree ticks, 72 five-degree
	 * ticks, 36 ten-degree ticks outside and inside, and 36 numbers.
	 */
	public void Draw_Circle_t001 ( Graphics g, int canvas_size )
	{
				
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;
		
		float scale = (float) canvas_size / (float) Orig_Max_Width;

		int adjusted_radius = (int) ( center_radius * scale );
		
		int base_x = center_x - adjusted_radius;
		int base_y = center_y - adjusted_radius;

		int adjusted_00 = (int) ( (float) -35.0 * scale );
		
		g.drawOval(base_x+adjusted_00, base_y+adjusted_00, adjusted_radius*2-adjusted_00*2, adjusted_radius*2-adjusted_00*2);		

		int ct = 0;
        // ct counts hundredths of a degree, so ct/100 is the whole degree. For i = 5, ct is 500
        // and the screen angle is (90+5+360)%360 = 95.
        for ( int i = 0; i < 360; i++ )
        {
        	int angle = ( Start_Offset_Angle + ct / 100 + 360 ) % 360; /* 往左加 */
        	Draw_Circle_001_360 ( g, angle, canvas_size );
        	ct = ct + 100;
        }

		ct = 0;
		for ( int i = 0; i < 72; i++ )
        {
			int angle = ( Start_Offset_Angle + ct / 100 + 360 ) % 360; /* 往左加 */
			Draw_Circle_001_5 ( g, angle, canvas_size );
			ct = ct + 500;
		}
		
		ct = 0;
		for ( int i = 0; i < 36; i++ )
        {
			int angle = ( Start_Offset_Angle + ct / 100 + 360 ) % 360; /* 往左加 */
			Draw_Circle_001_10 ( g, angle, canvas_size );
			ct = ct + 1000;
		}
		
		ct = 0;
		for ( int i = 0; i < 36; i++ )
        {
			int angle = ( Start_Offset_Angle + ct / 100 + 360 ) % 360; /* 往左加 */
			Draw_Circle_001_10_Inner ( g, angle, canvas_size );
			ct = ct + 1000;
		}		
		
		ct = 0;
		for ( int i = 0; i < 36; i++ )
        {
			int angle = ( Start_Offset_Angle + ct / 100 + 360 ) % 360; /* 往左加 */
			// The printed number is the chart degree, not the screen angle; i = 1 prints "10" at
			// screen angle 100.
			Draw_Circle_001_degree ( g, angle, Integer.toString( (ct/100)%360 ), canvas_size );
			ct = ct + 1000;
		}
	}

	//===========================================================================================
	public void Draw_Circle_002_5625 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00 = (int) ( (float) 45.0 * scale );
		int adjusted_01 = (int) ( (float) 30.0 * scale );
		
		double 	 ac_Radian = ( 360.0 * ( Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 - adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 - adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}
	
	/**
	 * Writes a sector label between radius 235 and 205. A single character sits at 218. Two
	 * characters are stacked radially at 227 and 212, and any characters after the second are not
	 * drawn.
	 */
	public void Draw_Circle_002_64String ( Graphics g, double Degree, String fourgua, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00        = (int) ( (float) 45.0 * scale );
		int adjusted_01   = (int) ( (float) 17.0 * scale );
		int adjusted_05        = (int) ( (float) 12.0 * scale );		  /* Font Size */	    
		
		int adjusted_08         = (int) ( (float) 8.0 * scale );
		int adjusted_09         = (int) ( (float) 23.0 * scale );
		
		// An empty string also takes this branch and draws nothing.
		if ( fourgua.length() < 2 )
		{
		    Paint_Circle_Char ( g, 
				               Degree, 
						       adjusted_radius - adjusted_00 - adjusted_01, 
						       fourgua, 
						       adjusted_05 );
		}
		else
		{
		    Paint_Circle_Char ( g, 
		    		               Degree, 
							       adjusted_radius - adjusted_00 - adjusted_08, 
							       fourgua.substring(0, 1), 
							       adjusted_05 );			
		    Paint_Circle_Char ( g, 
		    		               Degree, 
							       adjusted_radius - adjusted_00 - adjusted_09, 
							       fourgua.substring(1, 2), 
							       adjusted_05 );
		}
	}

	/**
	 * Sixty-four labels, indexed by sector number i in Draw_Circle_t002.
	 */
	String String_64degree[] = new String[] { "復", "頤", "屯", "益", "震", "嗑", "隨", "妄",
			                                  "明", "賁", "既", "家", "豐", "離", "革", "同",
				                              "臨", "損", "節", "中", "歸", "睽", "兌", "履",
				                              "泰", "大畜", "需", "小畜", "壯", "有", "夬", "乾",
				                              "姤", "大過", "鼎", "恆", "巽", "井", "蠱", "升",
				                              "訟", "困", "未", "解", "渙", "坎", "蒙", "師",
				                              "遯", "咸", "旅", "過小", "漸", "蹇", "艮", "謙",
				                              "否", "萃", "晉", "豫", "觀", "比", "剝", "坤" };
	
	/**
	 * Draws two rings at radius 235 and 205, divided into 64 sectors of 5.625 degrees, each
	 * labelled from String_64degree.
	 */
	public void Draw_Circle_t002 ( Graphics g, int canvas_size )
	{
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;
		
		float scale = (float) canvas_size / (float) Orig_Max_Width;

		int adjusted_radius = (int) ( center_radius * scale );
		
		int base_x = center_x - adjusted_radius;
		int base_y = center_y - adjusted_radius;

		int adjusted_00 = (int) ( (float) 45.0 * scale );
		int adjusted_02 = (int) ( (float) 75.0 * scale );
		
		g.drawOval(base_x+adjusted_00, base_y+adjusted_00, adjusted_radius*2-adjusted_00*2, adjusted_radius*2-adjusted_00*2);		
		g.drawOval(base_x+adjusted_02, base_y+adjusted_02, adjusted_radius*2-adjusted_02*2, adjusted_radius*2-adjusted_02*2);		
		
        for ( int i = 0; i < 64; i++ )
        {
        	// The angle is truncated to a whole degree. For i = 3, (int)1687.5 is 1687 and /100
        	// gives 16, not 16.875.
        	int angle = ( Start_Offset_Angle + (int) ( 562.5 * i ) / 100 + 360 ) % 360; /* 往左加 */
        	Draw_Circle_002_5625 ( g, angle, canvas_size );
        }
		
        for ( int i = 0; i < 64; i++ )
        {
        	// Labels sit half a sector past each divider; for i = 0, (int)281.25 is 281, /100
        	// gives 2, and the screen angle is 92.
        	int angle = ( Start_Offset_Angle + (int) ( 562.5 * i + 562.5 / 2.0 ) / 100 + 360 ) % 360; /* 往左加 */
        	Draw_Circle_002_64String ( g, angle, String_64degree[i], canvas_size );
        }		
	}
	//===========================================================================================	
	public void Draw_Circle_003_15 ( Graphics g, double Degree, int canvas_size )
	{
		// Draws a 20-pixel divider inward from radius 315 to 295, between the degree ring and the
		// 24-label band.
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00      = (int) ( (float) -35.0 * scale );
		int adjusted_01 = (int) ( (float) 20.0 * scale );
		
		double 	 ac_Radian = ( 360.0 * ( Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 - adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 - adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}
	
	/**
	 * Draws a 5-pixel tick inward from the radius-280 ring to 275.
	 */
	public void Draw_Circle_003_15_Inner ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00      = (int) ( (float) 0.0 * scale );
		int adjusted_01 = (int) ( (float) 5.0 * scale );
		
		double 	 ac_Radian = ( 360.0 * ( Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 - adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 - adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}	

	/**
	 * Writes one of the 24 labels at radius 280+5+17 = 302 in "標楷體" size 18. An unknown family
	 * name makes Java fall back to its default font.
	 */
	public void Draw_Circle_003_24String ( Graphics g, double Degree, String mountain, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00        = (int) ( (float) -5.0 * scale );
		int adjusted_01        = (int) ( (float) 17.0 * scale );
		int adjusted_05        = (int) ( (float) 18.0 * scale );		  /* Font Size */	    
		
		Paint_Circle_Char_FontName ( g, 
                  		   Degree, 
					       adjusted_radius - adjusted_00 + adjusted_01, 
					       mountain, 
					       adjusted_05, "標楷體" );
		
	}
	
	/**
	 * Twenty-four labels, 15 degrees apart; label i goes to chart degree 15·i plus the layout
	 * offset.
	 */
	String[] mountain_24Types = { "子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙",
            					  "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥", "壬" };
	
	/**
	 * One color per label, at the same index; BW_Mode 1 overrides it.
	 */
	Color[] mountain_24Types_Colors = { Color.red, Color.red, Color.blue, Color.blue,
		                    Color.red, Color.red, Color.blue, Color.red, 
		                    Color.red, Color.blue, Color.blue, Color.blue, 
                            Color.red, Color.blue, Color.blue, Color.red, 
                            Color.red, Color.blue, Color.blue, Color.blue, 
                            Color.red, Color.red, Color.blue, Color.red }; 
	
	/**
	 * Draws the radius-280 ring, 24 dividers with inner ticks, and the 24 labels, offset according
	 * to Val_cb_24_Mountain_Loc.
	 */
	public void Draw_Circle_t003 ( Graphics g, int canvas_size )
	{
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;
		
		float scale = (float) canvas_size / (float) Orig_Max_Width;

		int adjusted_radius = (int) ( center_radius * scale );
		
		int base_x = center_x - adjusted_radius;
		int base_y = center_y - adjusted_radius;

		int adjusted_00 = (int) ( (float) 0.0 * scale );
		
		g.drawOval(base_x+adjusted_00, base_y+adjusted_00, adjusted_radius*2-adjusted_00*2, adjusted_radius*2-adjusted_00*2);		
		
		// The values are hundredths of a degree: step 1500 is 15° and start_offset 750 is 7.5°.
		int ct = 0, step = 1500, start_offset = 750;
        for ( int i = 0; i < 24; i++ )
        {
        	// In layout 1 the dividers move by 7.5°, so each label at 15·i sits between two of
        	// them. Layouts 0 and 2 keep the dividers at 15·i and shift the labels instead, so
        	// every layout keeps labels centered.
        	if ( Val_cb_24_Mountain_Loc == 1 )
        	    ct = (int) ( (double) ( step * i ) + start_offset );                        /* 地盤正針 */
        	else	
        		ct = (int) ( (double) ( step * i ) );
        	int angle = ( Start_Offset_Angle + ct / 100 + 360 ) % 360; /* 往左加 */
        	Draw_Circle_003_15 ( g, angle, canvas_size );
        }

        for ( int i = 0; i < 24; i++ )
        {
        	if ( Val_cb_24_Mountain_Loc == 1 )
            	ct = (int) ( (double) ( step * i ) + start_offset );
        	else
        	    ct = (int) ( (double) ( step * i ) );
        	int angle = ( Start_Offset_Angle + ct / 100 + 360 ) % 360; /* 往左加 */
        	Draw_Circle_003_15_Inner ( g, angle, canvas_size );
        }
        
        for ( int i = 0; i < 24; i++ )
        {
        	if ( Val_cb_24_Mountain_Loc == 1 )
        	    ct = (int) ( (double) ( step * i ) );                                       /* 地盤正針 */
        	// Java division truncates toward zero. For mode 2 with i = 0, ct is -750, /100 gives
        	// -7, and the angle is (90-7+360)%360 = 83.
        	if ( Val_cb_24_Mountain_Loc == 2 )
            	ct = (int) ( (double) ( step * i ) - start_offset );                        /* 人盤中針 */
        	// For mode 0 with i = 0, ct is 750, /100 gives 7, and the angle is 97.
        	if ( Val_cb_24_Mountain_Loc == 0 )
            	ct = (int) ( (double) ( step * i ) + start_offset );                        /* 天盤縫針 */
        	int angle = ( Start_Offset_Angle + ct / 100 + 360 ) % 360; /* 往左加 */

        	
        	// The color is set before each label and reset to black after it, so the next ring
        	// starts in black.
        	g.setColor( mountain_24Types_Colors[i%24] );
        	if ( BW_Mode == 1 )
        		g.setColor( Color.black );
        	Draw_Circle_003_24String ( g, angle, mountain_24Types[i], canvas_size );
        	
        	g.setColor( Color.black );
        }
	}
	
	//===========================================================================================
	
	public void Draw_Circle_005_28 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00      = (int) ( (float) 105.0 * scale );
		int adjusted_01 = (int) ( (float) 30.0 * scale );
		
		double 	 ac_Radian = ( 360.0 * ( Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}	

	/**
	 * Writes one of the 28 labels at radius 175+14 = 189 in "標楷體" size 16.
	 */
	public void Draw_Circle_005_28String ( Graphics g, double Degree, String mountain, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00        = (int) ( (float) 105.0 * scale );
		int adjusted_01        = (int) ( (float) 14.0 * scale );
		int adjusted_05        = (int) ( (float) 16.0 * scale );		  /* Font Size */	    
		
		Paint_Circle_Char_FontName ( g, 
				                     Degree, 
							         adjusted_radius - adjusted_00 + adjusted_01, 
							         mountain, 
							         adjusted_05, "標楷體" );
	}
	
	/**
	 * Label i is drawn midway between boundary i-1 and boundary i.
	 */
	String FixStar28_String[] = { "女", "牛", "斗", "箕", "尾", "心", "房", "氐",	
		                          "亢", "角", "軫", "翼", "張", "星", "柳", "鬼", 
		                          "井", "參", "觜", "畢", "昴", "胃", "婁", "奎", 
		                          "壁", "室", "危", "虛"};	
	
	/**
	 * A seven-color cycle repeated four times, so labels i and i+7 share a color.
	 */
	Color FixStar28_Colors[]    = { new Color (128, 128,   128),
			                           new Color (253,  128,  0),      
			                           new Color (0,    129,  1),
			                           new Color (1,    0,    251),       
			                           new Color (255,  0,    128),       
			                           new Color (224,  224,  0),  
			                           new Color (254,  0,    0), 
			                           new Color (128,  128,  128),
				                       new Color (253,  128,  0),      
				                       new Color (0,    129,  1),
				                       new Color (1,    0,    251),       
				                       new Color (255,  0,    128),       
				                       new Color (224,  224,  0),  
				                       new Color (254,  0,    0),  
		                               new Color (128,  128,  128),
		                               new Color (253,  128,  0),      
		                               new Color (0,    129,  1),
		                               new Color (1,    0,    251),       
		                               new Color (255,  0,    128),       
		                               new Color (224,  224,  0),  
		                               new Color (254,  0,    0), 
		                               new Color (128,  128,  128),
			                           new Color (253,  128,  0),      
			                           new Color (0,    129,  1),
			                           new Color (1,    0,    251),       
			                           new Color (255,  0,    128),       
			                           new Color (224,  224,  0),  
			                           new Color (254,  0,    0) };		
	
	/**
	 * Draws the radius-175 ring plus 28 boundaries and labels taken from Star28Loc_panel. Without
	 * that panel only the ring is drawn.
	 */
	public void Draw_Circle_t005 ( Graphics g, int canvas_size )
	{
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;
		
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		
		int base_x = center_x - adjusted_radius;
		int base_y = center_y - adjusted_radius;

		int adjusted_00 = (int) ( (float) 105.0 * scale );
		
		g.drawOval(base_x+adjusted_00, base_y+adjusted_00, adjusted_radius*2-adjusted_00*2, adjusted_radius*2-adjusted_00*2);		
		
		    	// These evenly spaced defaults of 12°, 24° and so on are replaced below whenever
		    	// the panel exists.
		    	int xins[] = new int[28];
		    	for ( int i = 0; i < 28; i++ )
		    		xins[i] = ( ( i + 1 ) * 12 ) * 100;
		    	
				if ( Star28Loc_panel == null )
					return;
				
		        // Each boundary degree is looked up through Star28_Mapping[i], scaled to
		        // hundredths, and passed through Convert_Yellow_longitude like the other
		        // longitudes drawn on this ring.
		        for ( int i = 0; i < 28; i++ )
		        	xins[i] = Convert_Yellow_longitude ( (int) (  Star28Loc_panel.FixStar28_degree[Star28Loc_panel.Star28_Mapping[i]] * 100.0 ) );

		        for ( int i = 0; i < 28; i++ )
		        {
		        	int angle = ( Start_Offset_Angle + xins[i] / 100 + 360 ) % 360; /* 往左加 */
		        	Draw_Circle_005_28 ( g, angle, canvas_size );
		        }

		        int yout[];	
				yout = new int[28];

		        /* 宿名寫在相鄰兩條分界線的中間 */
		        for ( int i = 0; i < 28; i++ )
		        {
		        	// Wrap example: a previous boundary of 35000 and this one at 1000 give
		        	// (1000-35000+36000)%36000 = 2000. Half is 1000, plus 35000 gives 36000, and
		        	// the next line wraps it to 0.
		        	yout[i] = ( xins[i] - xins[(i-1+28)%28] + 36000 ) % 36000 / 2 + xins[(i-1+28)%28];
		        	yout[i] = yout[i] % 36000;
		        }
		        
		        for ( int i = 0; i < 28; i++ )
		        {	
		        	if ( BW_Mode == 0 )
		        	    g.setColor( FixStar28_Colors [i%28] );
		        	else
		        		g.setColor( Color.black );
		        	// yout is in hundredths, so it is divided by 100 and then gets the usual +90
		        	// and wrap.
		        	Draw_Circle_005_28String ( g, (Start_Offset_Angle  + ( yout[i] / 100 ) + 360) % 360, FixStar28_String[i], canvas_size );
		        	g.setColor( Color.black );
		        }		        
	}

	
	
	//===========================================================================================

	String After_signTypes[] = { "命", "財", "兄", "田", "子", "奴", "妻", "疾", "遷", "官", "福", "相" };	
	
	/**
	 * Draws a 25-pixel divider inward from radius 130 to 105.
	 */
	public void Draw_Circle_006_30 ( Graphics g, double Degree, int canvas_size)
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00      = (int) ( (float) 150.0 * scale );
		int adjusted_01 = (int) ( (float) 25.0 * scale );
		
		double 	 ac_Radian = ( 360.0 * ( Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 - adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 - adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}	

	/**
	 * Writes a branch label at radius 130-11 = 119 in 12-point Courier.
	 */
	public void Draw_Circle_006_12String ( Graphics g, double Degree, String number, int canvas_size )                              
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00        = (int) ( (float) 150.0 * scale );
		int adjusted_01        = (int) ( (float) 11.0 * scale );
		int adjusted_05        = (int) ( (float) 12.0 * scale );		  /* Font Size */	    
		
		Paint_Circle_Char ( g, 
                  		    Degree, 
					        adjusted_radius - adjusted_00 - adjusted_01, 
					        number, 
					        adjusted_05 );
	}
	
	/**
	 * Writes one inner label at radius 280-175-14 = 91, between the rings at 105 and 80, in "標楷體"
	 * size 16.
	 */
	public void Draw_Circle_006_After12String ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00        = (int) ( (float) 175.0 * scale );
		int adjusted_01        = (int) ( (float) 14.0 * scale );
		int adjusted_05        = (int) ( (float) 16.0 * scale );		  /* Font Size */	    
		
		Paint_Circle_Char_FontName ( g, 
				                    Degree, 
							        adjusted_radius - adjusted_00 - adjusted_01, 
							        label, 
							        adjusted_05, "標楷體" );
	}
	
	/**
	 * Draws two rings at radius 130 and 105, split into twelve 30-degree parts. Labels from
	 * signTypes sit at chart degree 30·i and dividers halfway between, at 30·i+15.
	 */
	public void Draw_Circle_t006 ( Graphics g, int canvas_size )
	{
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;		
		
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		
		int base_x = center_x - adjusted_radius;
		int base_y = center_y - adjusted_radius;
		
		int adjusted_00 = (int) ( (float) 150.0 * scale );
		int adjusted_02 = (int) ( (float) 175.0 * scale );
		
		
		g.drawOval(base_x+adjusted_00, base_y+adjusted_00, adjusted_radius*2-adjusted_00*2, adjusted_radius*2-adjusted_00*2);		
		g.drawOval(base_x+adjusted_02, base_y+adjusted_02, adjusted_radius*2-adjusted_02*2, adjusted_radius*2-adjusted_02*2);
		
		int out_angle;
        for ( int i = 0; i < 12; i++ )
        {
        	// For i = 0, 1500/100 gives 15 and the screen angle is 105.
        	int angle = ( Start_Offset_Angle + ( ( 3000 * i + 1500 ) / 100 ) + 360 ) % 360; /* 往左加 */
        	out_angle = angle;
        	Draw_Circle_006_30 ( g, out_angle, canvas_size );        	
        }
        
        for ( int i = 0; i < 12; i++ )
        {
        	int angle = ( Start_Offset_Angle + ( ( 3000 * i ) / 100 ) + 360 ) % 360; /* 往左加 */
        	out_angle = angle;
        	
        	// The loop leaves g in the last label's color. Draw_StarHouse calls one of two methods
        	// next, and each sets its own color first.
        	if ( BW_Mode == 0 )
        		g.setColor( signTypes_Colors[i] );
        	else
        		g.setColor( Color.black );
        	Draw_Circle_006_12String ( g, out_angle, signTypes[i], canvas_size );
        }
	}
	
	/**
	 * Draws the radius-80 ring and twelve inner labels. They are rotated so After_signTypes[0]
	 * shares the angle of signTypes[Life_House_Zhi_Order], and the rest follow in decreasing angle
	 * 30 degrees apart.
	 */
	public void Draw_Circle_xt006_t2 ( Graphics g, int canvas_size )
	{
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;		
		
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		
		int base_x = center_x - adjusted_radius;
		int base_y = center_y - adjusted_radius;
		
		int adjusted_03 = (int) ( (float) 200.0 * scale );
		
		g.drawOval(base_x+adjusted_03, base_y+adjusted_03, adjusted_radius*2-adjusted_03*2, adjusted_radius*2-adjusted_03*2);		
		
        g.setColor ( Color.red );
        
        if ( BW_Mode == 1 )
        	g.setColor ( Color.black );
        
        	int out_angle;
        	int out_position;
        	int complete_position;
        	
        	out_position = 11;
        	// Life_House_Zhi_Order is read as Calculate_Life_House last left it; it is not
        	// recomputed here.
        	complete_position = 12 - Life_House_Zhi_Order;			/* 依命宮地支排出十二宮 */
        	
            for ( int i = 0; i < 12; i++ )
            {
            	// % binds before the subtraction, so this is 36000 minus
            	// (3000·(i+complete_position) mod 36000). With order 3, complete_position is 9.
            	// For i = 0 this gives 36000-27000 = 9000, which is screen angle 180, the angle of
            	// signTypes[3]. For i = 1 it gives 6000, which is angle 150.
            	out_position = (int) ( 36000.0 - 3000.0 * ( (double) i + complete_position ) % 36000.0 );
            	
            	int angle = ( Start_Offset_Angle + out_position / 100 + 360 ) % 360;
            	out_angle = angle;
            	Draw_Circle_006_After12String ( g, out_angle, After_signTypes[i], canvas_size );
            }
               
            g.setColor ( Color.black );
	}
	
	//================================================================================
	int Cal_Life_Degree_Star_Location ()
	{
		/* 命宮所在宮位換算成度數，再加上太陽在宮內的度數 */
		int Degree_Pos = (12-Life_House_Zhi_Order)%12;
		// Together with the line above, this inverts convert_sign, finding sector s with (22-s)%12
		// equal to the order. For order 3, (12-3)%12 is 9 and (9+10)%12 is 7, giving 21000;
		// convert_sign(210) = 15%12 = 3. A Sun at 4550 then adds 1550, for 22550.
		Degree_Pos = ( Degree_Pos + 10 ) % 12;
		Degree_Pos = Degree_Pos * 3000;
		
		Degree_Pos = Degree_Pos + Star[0].longitude % 3000;
		return Degree_Pos;
	}
	
	/**
	 * Reflects and shifts a longitude in hundredths onto the chart scale: 0 becomes 31500, 9000
	 * becomes 22500 and 31500 becomes 0.
	 */
	int Convert_Yellow_longitude ( int stellar_longitude )
	{
	    // The +36000 keeps the result non-negative for inputs from -36000 up to 67500.
	    int GeoLocationDegree_yellow = ( 31500 - stellar_longitude + 36000 ) % 36000;
		return GeoLocationDegree_yellow;	
	}
	
	//===================================================================
    // 畫坐山箭頭
	//===================================================================                                                                                              

	public void Draw_Arrow_t007 ( Graphics g, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		
		int adjusted_00 = (int) ( (float) 215.0 * scale );
		int adjusted_01 = (int) ( (float) 225.0 * scale );
		
		double SitMountainDegree, diff;
		diff = 5.0;
		
		SitMountainDegree = SitMountain_ArrowDegree;
		// Dividing by 60.0 forces floating-point division; integer division would drop the
		// minutes.
		SitMountainDegree = SitMountainDegree + SitMountain_ArrowMinute / 60.0;
		
		
		double arrow_x[] = new double[6];
		double arrow_y[] = new double[6];

        /* 南北 */		
		double north_start = SitMountainDegree + Start_Offset_Angle;
		// Only the sitting end is computed from an angle; arrow[1] is its mirror through the
		// center, which makes it the opposite end.
		north_start = north_start % 360.0;
		double ac_Radian = north_start / 360.0;
		ac_Radian = ac_Radian * ( 2.0 * Math.PI );
		arrow_x[0] =  ( adjusted_radius - adjusted_00 ) * Math.cos( ac_Radian );
		arrow_y[0] =  ( adjusted_radius - adjusted_00 ) * Math.sin( ac_Radian );
		arrow_x[1] = -( adjusted_radius - adjusted_00 ) * Math.cos( ac_Radian );
		arrow_y[1] = -( adjusted_radius - adjusted_00 ) * Math.sin( ac_Radian );
		
		
		// The arrowhead barbs sit 5 degrees either side of the opposite direction at radius 55,
		// inside the shaft end at 65. Their lines to arrow[1] form a V.
		double south_up_degree = ( SitMountainDegree + 180.0 + diff ) % 360.0;
		south_up_degree = south_up_degree + Start_Offset_Angle;
		south_up_degree = south_up_degree % 360.0; 
		ac_Radian = ( south_up_degree / 360.0 ) * ( 2.0 * Math.PI );
		arrow_x[2] = ( adjusted_radius - adjusted_01 ) * Math.cos( ac_Radian );
		arrow_y[2] = ( adjusted_radius - adjusted_01 ) * Math.sin( ac_Radian );
		
		south_up_degree = ( SitMountainDegree + 180.0 - diff ) % 360.0;
		south_up_degree = south_up_degree + Start_Offset_Angle;
		south_up_degree = south_up_degree % 360.0; 
		ac_Radian = ( south_up_degree / 360.0 ) * ( 2.0 * Math.PI );
		arrow_x[3] = ( adjusted_radius - adjusted_01 ) * Math.cos( ac_Radian );
		arrow_y[3] = ( adjusted_radius - adjusted_01 ) * Math.sin( ac_Radian );
		
		// The crossbar ends sit at ±5 degrees around the sitting direction, at radius 55.
		south_up_degree = ( SitMountainDegree + diff ); 
		south_up_degree = south_up_degree + Start_Offset_Angle;
		south_up_degree = south_up_degree % 360.0; 
		ac_Radian = ( south_up_degree / 360.0 ) * ( 2.0 * Math.PI );
		arrow_x[4] = ( adjusted_radius - adjusted_01 ) * Math.cos( ac_Radian );
		arrow_y[4] = ( adjusted_radius - adjusted_01 ) * Math.sin( ac_Radian );

		south_up_degree = ( SitMountainDegree - diff ) % 360.0;
		south_up_degree = south_up_degree + Start_Offset_Angle;
		south_up_degree = south_up_degree % 360.0; 
		ac_Radian = ( south_up_degree / 360.0 ) * ( 2.0 * Math.PI );
		arrow_x[5] = ( adjusted_radius - adjusted_01 ) * Math.cos( ac_Radian );
		arrow_y[5] = ( adjusted_radius - adjusted_01 ) * Math.sin( ac_Radian );
		
		g.setColor( Color.black );
		// Swing passes paintComponent a Graphics2D, so this cast holds when called during
		// painting.
		Graphics2D g2 = (Graphics2D)g;
		
		// The stroke width scales with the chart (3 pixels at 680). It is reset to 1 afterward so
		// later shapes are not thickened.
		g2.setStroke ( new BasicStroke ( 3.0f * scale ) );
		
		g.drawLine ( (int)(center_x+arrow_x[0]), (int)(center_y+arrow_y[0]), (int)(center_x+arrow_x[1]), (int)(center_y+arrow_y[1]) );
		g.drawLine ( (int)(center_x+arrow_x[2]), (int)(center_y+arrow_y[2]), (int)(center_x+arrow_x[1]), (int)(center_y+arrow_y[1]) );
		g.drawLine ( (int)(center_x+arrow_x[3]), (int)(center_y+arrow_y[3]), (int)(center_x+arrow_x[1]), (int)(center_y+arrow_y[1]) );

		g.drawLine ( (int)(center_x+arrow_x[4]), (int)(center_y+arrow_y[4]), (int)(center_x+arrow_x[5]), (int)(center_y+arrow_y[5]) );
		
		g2.setStroke ( new BasicStroke ( 1.0f ) );		
		g.setColor( Color.black );
	}	
	
	/**
	 * Draws a full-radius line through the center along the sitting direction, plus two lines from
	 * the center out to radius 280 at 60 degrees either side of the opposite direction. With
	 * sitting degree 0, the shaft runs from screen angle 90 (down) to 270 (up) and the branches
	 * point to 330 and 210, up-right and up-left.
	 */
	public void Draw_Arrow_Triangle_t007 ( Graphics g, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		
		int adjusted_02 = (int) ( (float) 0.0 * scale );
		
		double SitMountainDegree, diff;
		diff = 60.0;
		
		SitMountainDegree = SitMountain_ArrowDegree;
		SitMountainDegree = SitMountainDegree + SitMountain_ArrowMinute / 60.0;
		
		
		double arrow_x[] = new double[4];
		double arrow_y[] = new double[4];

        /* 南北 */		
		double north_start = SitMountainDegree + Start_Offset_Angle;
		north_start = north_start % 360.0;
		double ac_Radian = north_start / 360.0;
		ac_Radian = ac_Radian * ( 2.0 * Math.PI );
		arrow_x[0] =  ( adjusted_radius - adjusted_02 ) * Math.cos( ac_Radian );
		arrow_y[0] =  ( adjusted_radius - adjusted_02 ) * Math.sin( ac_Radian );
		arrow_x[1] = -( adjusted_radius - adjusted_02 ) * Math.cos( ac_Radian );
		arrow_y[1] = -( adjusted_radius - adjusted_02 ) * Math.sin( ac_Radian );
		
		
		double south_up_degree = ( SitMountainDegree + 180.0 + diff ) % 360.0;
		south_up_degree = south_up_degree + Start_Offset_Angle;
		south_up_degree = south_up_degree % 360.0; 
		ac_Radian = ( south_up_degree / 360.0 ) * ( 2.0 * Math.PI );
		arrow_x[2] = ( adjusted_radius - adjusted_02 ) * Math.cos( ac_Radian );
		arrow_y[2] = ( adjusted_radius - adjusted_02 ) * Math.sin( ac_Radian );
		
		south_up_degree = ( SitMountainDegree + 180.0 - diff ) % 360.0;
		south_up_degree = south_up_degree + Start_Offset_Angle;
		south_up_degree = south_up_degree % 360.0; 
		ac_Radian = ( south_up_degree / 360.0 ) * ( 2.0 * Math.PI );
		arrow_x[3] = ( adjusted_radius - adjusted_02 ) * Math.cos( ac_Radian );
		arrow_y[3] = ( adjusted_radius - adjusted_02 ) * Math.sin( ac_Radian );
		
		g.setColor( Color.red );
		if ( BW_Mode == 1 )
			g.setColor( Color.black );
		g.drawLine ( (int)(center_x+arrow_x[0]), (int)(center_y+arrow_y[0]), (int)(center_x+arrow_x[1]), (int)(center_y+arrow_y[1]) );
		// The midpoint of arrow[0] and arrow[1] is the center itself, because the two points
		// mirror each other.
		g.drawLine ( (int)(((center_x+arrow_x[0])+(center_x+arrow_x[1]))/2.0), (int)(((center_y+arrow_y[0])+(center_y+arrow_y[1]))/2.0), (int)(center_x+arrow_x[2]), (int)(center_y+arrow_y[2]) );
		g.drawLine ( (int)(((center_x+arrow_x[0])+(center_x+arrow_x[1]))/2.0), (int)(((center_y+arrow_y[0])+(center_y+arrow_y[1]))/2.0), (int)(center_x+arrow_x[3]), (int)(center_y+arrow_y[3]) );
		
		g.setColor( Color.black );
	}	
	
	//===========================================================================================
	
	public void Draw_Circle_008_12 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00      = (int) ( (float) 105.0 * scale );
		int adjusted_01 = (int) ( (float) 45.0 * scale );
		
		double 	 ac_Radian = ( 360.0 * ( Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 - adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 - adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}	

	/**
	 * Draws one line per cusp in House, each passed through Convert_Yellow_longitude and truncated
	 * to whole degrees.
	 */
	public void Draw_After_House_t008 ( Graphics g, int canvas_size )
	{
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;		
		
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		

		
		g.setColor( Color.black  );
		
		    for ( int i = 0; i < 12; i++ )
            {
		       	// House[i] must hold hundredths. For example 0 maps to 31500, /100 gives 315, and
		       	// the screen angle is (90+315+360)%360 = 45.
		       	int angle = ( Start_Offset_Angle + ( Convert_Yellow_longitude( House[i].longitude ) / 100 ) + 360 ) % 360; /* 往左加 */
		       	
        		Draw_Circle_008_12 ( g, angle, canvas_size );
            }
		    g.setColor( Color.black  );
	}	
	//===========================================================================================
		
	public void Draw_Circle_009_12String ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00        = (int) ( (float) 105.0 * scale );
		int adjusted_01        = (int) ( (float) 35.0 * scale );
		int adjusted_05        = (int) ( (float) 12.0 * scale );		  /* Font Size */	    
		
		Paint_Circle_Char ( g, 
                  		   Degree, 
					       adjusted_radius - adjusted_00 - adjusted_01, 
					       label, 
					       adjusted_05 );
	}	
	
	/**
	 * Labels houses "1" to "12" halfway from each cusp to the next, measured forward with
	 * wrap-around.
	 */
	public void Draw_After_House_Number_t009 ( Graphics g, int canvas_size )
	{
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;		
		
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		

		
		g.setColor( Color.black  );
		
		    // Wrap example: House[11] = 33000 and House[0] = 0 give (0-33000+36000)%36000 = 3000.
		    // Half is 1500, plus 33000 places label "12" at 34500.
		    for ( int i = 0; i < 12; i++ )
            {
		       	/* 宮號寫在本宮與下一宮宮頭的中間 */
		       	int angle = ( Start_Offset_Angle + ( Convert_Yellow_longitude( ( ( House[(i+1+12)%12].longitude - House[i%12].longitude + 36000 ) % 36000 / 2  + House[i%12].longitude ) % 36000 ) / 100 ) + 360 ) % 360;        		
		    	
        		Draw_Circle_009_12String ( g, angle, (""+(i+1)), canvas_size );
            }
		    g.setColor( Color.black  );
	}	
//===========================================================================================
    public void Paint_Star_Char_t010 ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00        = (int) ( (float) 105.0 * scale );
		int adjusted_01        = (int) ( (float) 16.0 * scale );
		int adjusted_05        = (int) ( (float) 15.0 * scale );		  /* Font Size */	    
		
		Paint_Circle_Char ( g, 
                  		   Degree, 
					       adjusted_radius - adjusted_00 - adjusted_01, 
					       label, 
					       adjusted_05 );
	}
	
	/**
	 * Draws a short connector from the exact angle on the radius-175 ring to the slot angle at
	 * radius 171. Draw_Star_t010 passes the exact angle as outer_Degree.
	 */
	public void Paint_Circle_Line_type7_Modify_t010 ( Graphics g, double outer_Degree, double inner_Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		int adjusted_00 = (int) ( (float) 105.0 * scale );
		int adjusted_01 = (int) ( (float) 4.0 * scale );
		
		double 	 ac_Radian_outer = ( 360.0 * ( outer_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double 	 ac_Radian_inner = ( 360.0 * ( inner_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00 - adjusted_01                ) * Math.cos( ac_Radian_inner );
		inner_y = ( adjusted_radius - adjusted_00 - adjusted_01                ) * Math.sin( ac_Radian_inner );
		
	    outer_x = (                   adjusted_radius - adjusted_00 ) * Math.cos( ac_Radian_outer );
		outer_y = (                   adjusted_radius - adjusted_00 ) * Math.sin( ac_Radian_outer );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}	
	
	/**
	 * Draws the second connector from the exact angle at radius 130 to the slot angle at radius
	 * 145. The label at 159 sits just beyond this connector and inside the first.
	 */
	public void Paint_Circle_Line_type7_Modify_t010_Inner ( Graphics g, double outer_Degree, double inner_Degree, int canvas_size )
	{
		// Uses double radii, so the distances are not truncated to whole pixels before the trig,
		// unlike the int versions.
		double scale = (double) canvas_size / (double) Orig_Max_Width;
		double adjusted_radius = ( center_radius * scale );
		double adjusted_00 = ( 105.0 * scale );
		double adjusted_01 = ( 30.0 * scale );		
		double adjusted_02 = ( 45.0 * scale );
		
		double 	 ac_Radian_outer = ( 360.0 * ( outer_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double 	 ac_Radian_inner = ( 360.0 * ( inner_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00 - adjusted_01 ) * Math.cos( ac_Radian_inner );
		inner_y = ( adjusted_radius - adjusted_00 - adjusted_01 ) * Math.sin( ac_Radian_inner );
		
	    outer_x = ( adjusted_radius - adjusted_00 - adjusted_02 ) * Math.cos( ac_Radian_outer );
		outer_y = ( adjusted_radius - adjusted_00 - adjusted_02 ) * Math.sin( ac_Radian_outer );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}
	
	/**
	 * Draws stars 0–16 from t_Star inside the radius-175 ring. Each label goes to the 5-degree
	 * slot that Sort_Decide_15_Location gave it, and two connectors tie it back to the exact
	 * longitude. The sort must run on the same t_Star contents first.
	 */
	public void Draw_Star_t010 ( Graphics g, int canvas_size )
	{
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;		
		
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( center_radius * scale );
		

		int adjusted_02 = (int) ( (float) 60.0 * scale );
		
		double star_longitude, transform_degree;
		
		int star_index_decide_72_location = 0;
		int star_index_decide_out_location = 0;
		
		
		for ( int i = 0; i < 17; i++ )
		{
			if ( Show_Star_Mode[i] == 0 )
				continue;
			
    		if ( BW_Mode == 0 )
		      g.setColor( starTypes_Colors[i] );
    		else
    		      g.setColor( Color.black );		  

			// Normalizing keeps slightly negative longitudes in range; for example -100 becomes
			// 35900.
			star_longitude = t_Star[i].longitude;
			star_longitude = ( star_longitude + 36000 ) % 36000;
			star_index_decide_72_location = i;
			star_index_decide_out_location = i;
			
			// For example, a star at 1290 that kept slot 2 gets 1000; one pushed down to slot 1
			// gets 500.
			transform_degree = Decide_72_Location ( star_longitude, star_index_decide_72_location );
			
			// The slot and the exact longitude go through the same conversion, so both angles
			// share the chart's scale.
			int out_location_degree = Convert_Yellow_longitude ( (int) transform_degree );
			int inner_location_degree = Convert_Yellow_longitude ( (int) star_longitude );
			
			Paint_Star_Char_t010 ( g, 
					(Start_Offset_Angle + ( out_location_degree / 100 ) + 360) % 360, 
	                starTypes[i], canvas_size );
			
			// Labels are colored per star; connectors are always black.
			g.setColor( Color.black  );
			Paint_Circle_Line_type7_Modify_t010 ( g, 
                    (Start_Offset_Angle + ( inner_location_degree / 100 ) + 360) % 360,
                    (Start_Offset_Angle + ( out_location_degree / 100 ) + 360) % 360,
                    canvas_size );

			Paint_Circle_Line_type7_Modify_t010_Inner ( g, 
                    (Start_Offset_Angle + ( inner_location_degree / 100 ) + 360) % 360,
                    (Start_Offset_Angle + ( out_location_degree / 100 ) + 360) % 360,
                    canvas_size );			
		}		
		g.setColor( Color.black  );		
	}			

//===========================================================================================
	public void Paint_Star_Char_t011 ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) -5.0 * scale );
		int adjusted_01        = (int) ( (float) 26.0 * scale );
		int adjusted_05        = (int) ( (float) 15.0 * scale );		  /* Font Size */	    
		
		Paint_Circle_Char ( g, 
                  		   Degree, 
					       adjusted_radius - adjusted_00 - adjusted_01, 
					       label, 
					       adjusted_05 );
	}
	
	/**
	 * Draws a connector from the exact angle on the radius-280 ring to the slot angle at radius
	 * 269.
	 */
	public void Paint_Circle_Line_type7_Modify_t011 ( Graphics g, double outer_Degree, double inner_Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00 = (int) ( (float) 105.0 * scale );
		int adjusted_01 = (int) ( (float) 0.0 * scale );
		int adjusted_02 = (int) ( (float) 11.0 * scale );
		
		double 	 ac_Radian_outer = ( (double) 360.0 * ( (double) outer_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double 	 ac_Radian_inner = ( (double) 360.0 * ( (double) inner_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_01 - adjusted_02                ) * Math.cos( ac_Radian_inner );
		inner_y = ( adjusted_radius - adjusted_01 - adjusted_02                ) * Math.sin( ac_Radian_inner );
		
	    outer_x = (                   adjusted_radius - adjusted_01 ) * Math.cos( ac_Radian_outer );
		outer_y = (                   adjusted_radius - adjusted_01 ) * Math.sin( ac_Radian_outer );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}	
	
	/**
	 * Draws stars 0–15 from t_Star just inside the radius-280 ring, skipping 10 and 11. Unlike
	 * Draw_Star_t010 it skips Convert_Yellow_longitude, so longitude 0 lands at screen angle 90.
	 */
	public void Draw_GeoStar_t011 ( Graphics g, int canvas_size )
	{
		center_x = canvas_size / 2;
		center_y = canvas_size / 2;		
		
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		
		int base_x = center_x - adjusted_radius;
		int base_y = center_y - adjusted_radius;

		int adjusted_00 = (int) ( (float) 105.0 * scale );
		int adjusted_02 = (int) ( (float) 60.0 * scale );
		
		double star_longitude, transform_degree;
		
		int star_index_decide_72_location = 0;
		int star_index_decide_out_location = 0;
		
		
		for ( int i = 0; i < 16; i++ )
		{
			if ( Show_Star_Mode[i] == 0 )
				continue;
			
			// Slots 10 and 11 hold the two angle points in Star and are never drawn in this layer.
			if ( i == 10 || i == 11 )
				continue;
			
    		if ( BW_Mode == 0 )
		      g.setColor( starTypes_Colors[i] );
    		else
    		      g.setColor( Color.black );		  

			star_longitude = t_Star[i].longitude;
			star_longitude = ( star_longitude + 36000 ) % 36000;
			star_index_decide_72_location = i;
			star_index_decide_out_location = i;
			
			transform_degree = Decide_72_Location ( star_longitude, star_index_decide_72_location );
			
			// These are raw hundredths; 4550 gives 45 degrees and screen angle 135.
			int out_location_degree = (int) transform_degree;
			int inner_location_degree = (int) star_longitude;
			
			Paint_Star_Char_t011 ( g, 
					(Start_Offset_Angle + ( out_location_degree / 100 ) + 360) % 360, 
	                starTypes[i], canvas_size );
			
			g.setColor( Color.black  );
			Paint_Circle_Line_type7_Modify_t011 ( g, 
                    (Start_Offset_Angle + ( inner_location_degree / 100 ) + 360) % 360,
                    (Start_Offset_Angle + ( out_location_degree / 100 ) + 360) % 360,
                    canvas_size );
		}		
		g.setColor( Color.black  );		
	}				

//===========================================================================================	
	public void Paint_Circle_Line_type1 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00 = (int) ( (float) 50.0 * scale );
		int adjusted_01 = (int) ( (float) 165.0 * scale );
		
		double 	 ac_Radian = ( (double) 360.0 * ( (double) Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_01                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_01                ) * Math.sin( ac_Radian );
		
	    outer_x = ( adjusted_radius - adjusted_00 ) * Math.cos( ac_Radian );
		outer_y = ( adjusted_radius - adjusted_00 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}		
	
		/**
		 * Draws a radial line from radius 230 out to the radius-280 ring.
		 */
		public void Paint_Circle_Line_type2 ( Graphics g, double Degree, int canvas_size )
		{
			float scale = (float) canvas_size / (float) Orig_Max_Width;
			int adjusted_radius = (int) ( (float) center_radius * scale );			
			int adjusted_00 = (int) ( (float) 50.0 * scale );
			
			double 	 ac_Radian = ( (double) 360.0 * ( (double) Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
			double    inner_x, inner_y, outer_x, outer_y;
			
	    	inner_x = (adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
			inner_y = (adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
			
		    outer_x = adjusted_radius * Math.cos( ac_Radian );
			outer_y = adjusted_radius * Math.sin( ac_Radian );
			
			g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
		}
		
	//===========================================================================================
	public void Paint_Circle_Line_type3 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00      = (int) ( (float) 50.0 * scale );
		int adjusted_01      = (int) ( (float) 4.0 * scale );
		
		double 	 ac_Radian = ( (double) 360.0 * ( (double) Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}

	//===========================================================================================
	public void Paint_Circle_Line_type5_10 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00      = (int) ( (float) 50.0 * scale );
		int adjusted_01 = (int) ( (float) 30.0 * scale );
		
		double 	 ac_Radian = ( (double) 360.0 * ( (double) Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}	

	//===========================================================================================		
	public void Paint_Circle_Line_type5_5 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00      = (int) ( (float) 50.0 * scale );
		int adjusted_01 = (int) ( (float) 40.0 * scale );
		
		double 	 ac_Radian = ( (double) 360.0 * ( (double) Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}	

	//===========================================================================================
    public void Paint_Circle_Line_type6 ( Graphics g, double Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00      = (int) ( (float) -5.0 * scale );
		int adjusted_01 = (int) ( (float) 8.0 * scale );
		
		double 	 ac_Radian = ( (double) 360.0 * ( (double) Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_radius - adjusted_00 + adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}	
	//===========================================================================================	
	public void Paint_Circle_Line_type7 ( Graphics g, double Degree )
	{
		double adjusted_00, adjusted_01;
		
		adjusted_00 = 215.0;  
		adjusted_01 = 230.0;
		
		double 	 ac_Radian = ( (double) 360.0 * ( (double) Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_00                ) * Math.cos( ac_Radian );
		inner_y = ( adjusted_00                ) * Math.sin( ac_Radian );
		
	    outer_x = (                   adjusted_01 ) * Math.cos( ac_Radian );
		outer_y = (                   adjusted_01 ) * Math.sin( ac_Radian );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}

	//===========================================================================================
	/* Out & Inner */
	public void Paint_Circle_Line_type7_Modify ( Graphics g, double outer_Degree, double inner_Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00 = (int) ( (float) 50.0 * scale );
		int adjusted_01 = (int) ( (float) 15.0 * scale );
		
		double 	 ac_Radian_outer = ( (double) 360.0 * ( (double) outer_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double 	 ac_Radian_inner = ( (double) 360.0 * ( (double) inner_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00 - adjusted_01                ) * Math.cos( ac_Radian_inner );
		inner_y = ( adjusted_radius - adjusted_00 - adjusted_01                ) * Math.sin( ac_Radian_inner );
		
	    outer_x = (                   adjusted_radius - adjusted_00 ) * Math.cos( ac_Radian_outer );
		outer_y = (                   adjusted_radius - adjusted_00 ) * Math.sin( ac_Radian_outer );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}
	
	//===========================================================================================
	/* Out & Inner */
	public void Paint_Circle_Line_type8_Modify ( Graphics g, double outer_Degree, double inner_Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00 = (int) ( (float) 175.0 * scale );
		int adjusted_01 = (int) ( (float) 184.0 * scale );
		
		double 	 ac_Radian_outer = ( (double) 360.0 * ( (double) outer_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double 	 ac_Radian_inner = ( (double) 360.0 * ( (double) inner_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian_inner );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian_inner );
		
	    outer_x = ( adjusted_radius - adjusted_01 ) * Math.cos( ac_Radian_outer );
		outer_y = ( adjusted_radius - adjusted_01 ) * Math.sin( ac_Radian_outer );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}
	
	//===========================================================================================
	/* 星曜間合局 */
	public void Paint_Circle_Line_type9_Modify ( Graphics g, double outer_Degree, double inner_Degree, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00 = (int) ( (float) 184.0 * scale );
		
		double 	 ac_Radian_outer = ( (double) 360.0 * ( (double) outer_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double 	 ac_Radian_inner = ( (double) 360.0 * ( (double) inner_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian_inner );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian_inner );
		
	    outer_x = ( adjusted_radius - adjusted_00 ) * Math.cos( ac_Radian_outer );
		outer_y = ( adjusted_radius - adjusted_00 ) * Math.sin( ac_Radian_outer );
		
		g.drawLine( (int) (center_x+inner_x), (int) (center_y+inner_y), (int) (center_x+outer_x), (int) (center_y+outer_y) );	
	}
	
	//===========================================================================================
	/* 星曜間合局 */
	public void Paint_Circle_Line_Letter_type10_Modify ( Graphics g, double outer_Degree, double inner_Degree, 
			                                             String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00 = (int) ( (float) 184.0 * scale );
		
		int adjusted_01 = (int) ( (float) 12.0 * scale );		
		
		Font font = null;
		
		// StarFont is used for any value other than 1, matching the single letters that
		// Obli_Text_meaning returns in that mode.
		if ( this.Text_Mode == 1 )
		    font = new Font("Courier", Font.PLAIN, adjusted_01 );
		else
			font = StarFont.deriveFont(Font.PLAIN, adjusted_01 );
		
		g.setFont(font);
		
		double 	 ac_Radian_outer = ( (double) 360.0 * ( (double) outer_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double 	 ac_Radian_inner = ( (double) 360.0 * ( (double) inner_Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		
		double    inner_x, inner_y, outer_x, outer_y;
		
    	inner_x = ( adjusted_radius - adjusted_00                ) * Math.cos( ac_Radian_inner );
		inner_y = ( adjusted_radius - adjusted_00                ) * Math.sin( ac_Radian_inner );
		
	    outer_x = ( adjusted_radius - adjusted_00 ) * Math.cos( ac_Radian_outer );
		outer_y = ( adjusted_radius - adjusted_00 ) * Math.sin( ac_Radian_outer );	    
		
		g.drawString(label, (int) ( center_x + ( inner_x + outer_x ) / 2.0 ) - adjusted_01 / 2,
				            (int) ( center_y + ( inner_y + outer_y ) / 2.0 ) + adjusted_01 / 2 );
		
	}	

	
	//===========================================================================================
	/* 通用的圓周文字繪製 */
    public void Paint_Circle_Char ( Graphics g, double Degree, double adjusted_00, String label, int adjusted_05 )
	{
		Font font = new Font("Courier", Font.PLAIN, adjusted_05);
		
		double 	 ac_Radian = ( (double) 360.0 * ( (double) Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    x, y;   
		
    	x = ( adjusted_00                ) * Math.cos( ac_Radian );
		y = ( adjusted_00                ) * Math.sin( ac_Radian );
		
		g.setFont(font);

		g.drawString(label, (int) ( x + center_x ) - adjusted_05 / 2, (int) ( y + center_y ) + adjusted_05 / 2);
	}

/**
 * Places text the same way as Paint_Circle_Char but lets the caller choose the font family.
 */
public void Paint_Circle_Char_FontName ( Graphics g, double Degree, double adjusted_00, String label, int adjusted_05, String FontName )
	{
		Font font = new Font( FontName, Font.PLAIN, adjusted_05 );
		
		double 	 ac_Radian = ( (double) 360.0 * ( (double) Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    x, y;
		
    	x = ( adjusted_00                ) * Math.cos( ac_Radian );
		y = ( adjusted_00                ) * Math.sin( ac_Radian );
		
		g.setFont(font);

		g.drawString(label, (int) ( x + center_x ) - adjusted_05 / 2, (int) ( y + center_y ) + adjusted_05 / 2);
	}
	
	/**
	 * Draws a StarFont glyph in place of label. The label is found in convertChar, and the
	 * character at the same position in StarChar is drawn.
	 */
	public void Paint_Circle_Sign ( Graphics g, double Degree, 
			                                    double adjusted_radius, String label, int adjusted_05 )
	{   
		//1. Find Character
		int euro_character_length = 30;
		// Must stay as long as convertChar and euro_character_length, matched position by
		// position.
		String StarChar = "kjihgfedcbal123456789ABCOPQRDE";
		
		String convertChar[] = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥",
				                 "日", "月", "水", "金", "火", "木", "土",
				                 "天", "海", "冥", "升", "頂", "北", "南",
				                 "孛", "紫", "一", "二" };  

		int index = 0;
		// A label not in the table runs index up to 30, and % 30 turns that into 0, so it draws
		// the glyph paired with convertChar[0].
		while ( ( index < euro_character_length ) && ( ! label.equals( convertChar[index] ) ) )
		{
			index++;			
		}
		
		index = (index) % euro_character_length;
		
		char ch = StarChar.charAt(index);
		
		
		Font font;
		
		font = StarFont.deriveFont(Font.PLAIN, adjusted_05 );
		
		//2. 
		double 	 ac_Radian = ( (double) 360.0 * ( (double) Degree / 360.0 ) ) / 360.0 * ( 2.0 * Math.PI );
		double    x, y;   
		
		
    	x = ( adjusted_radius                ) * Math.cos( ac_Radian );
		y = ( adjusted_radius                ) * Math.sin( ac_Radian );
		
		g.setFont(font);
		
		g.drawString( (Character.toString(ch)), (int) ( x + center_x ) - adjusted_05 / 2, (int) ( y + center_y ) + adjusted_05 / 2);		
	}
	
	
	//===========================================================================================
    public void Paint_Sign_Char ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) 17.0 * scale );
		int adjusted_05        = (int) ( (float) 18.0 * scale );		  /* Font Size */	    
		
		if ( this.Text_Mode == 1 )
		{
		    Paint_Circle_Char ( g, 
	                            Degree, 
                                adjusted_radius - adjusted_00, 
                                label, 
                                adjusted_05 );
		}
		else
		{
			Paint_Circle_Sign ( g, 
                                Degree, 
                                adjusted_radius - adjusted_00, 
                                label, 
                                adjusted_05 );			
		}
	}

    /**
     * Writes text at radius 280-165+10 = 125 in size 16.
     */
    public void Paint_House_Number ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) 165.0 * scale );
		int adjusted_01        = (int) ( (float) 10.0 * scale );
		int adjusted_05        = (int) ( (float) 16.0 * scale );		  /* Font Size */	    
		
		Paint_Circle_Char ( g, 
				           Degree, 
	                       adjusted_radius - adjusted_00 + adjusted_01, 
	                       label, 
				           adjusted_05 );
	}
	
    /**
     * Places a star at radius 280-50-27 = 203 in size 16, as text or glyph per Text_Mode.
     */
    public void Paint_Star_Char ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) 50.0 * scale );
		int adjusted_01        = (int) ( (float) 27.0 * scale );
		int adjusted_05        = (int) ( (float) 16.0 * scale );		  /* Font Size */	    
		
		if ( this.Text_Mode == 1 )
		{			    
		    Paint_Circle_Char ( g, 
	                Degree, 
                    adjusted_radius - adjusted_00 - adjusted_01, 
                    label, 
                    adjusted_05 );
		}
		else
		{
			Paint_Circle_Sign ( g, 
                                Degree, 
                                adjusted_radius - adjusted_00 - adjusted_01, 
                                label, 
                                adjusted_05 );			
		}
		
	}

	/**
	 * Writes text at radius 183 in size 14.
	 */
	public void Paint_Star_degree_part1 ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) 50.0 * scale );
		int adjusted_01        = (int) ( (float) 47.0 * scale );
		int adjusted_05        = (int) ( (float) 14.0 * scale );		  /* Font Size */	    
		
		Paint_Circle_Char ( g, 
				           Degree, 
                           adjusted_radius - adjusted_00 - adjusted_01, 
                           label, 
				           adjusted_05 );
	}

	/**
	 * Writes text at radius 151 in size 10.
	 */
	public void Paint_Star_degree_part2 ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) 50.0 * scale );
		int adjusted_01        = (int) ( (float) 79.0 * scale );
		int adjusted_05        = (int) ( (float) 10.0 * scale );		  /* Font Size */	    
		
		// Single-character labels get a leading zero, so "7" prints as "07".
		if ( label.length() < 2 )
			label = "0" + label;
		
		Paint_Circle_Char ( g, 
				           Degree, 
                           adjusted_radius - adjusted_00 - adjusted_01, 
                           label, 
				           adjusted_05 );
	}

	/**
	 * Writes text at radius 141 in size 8.
	 */
	public void Paint_Star_degree_part3 ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) 50.0 * scale );
		int adjusted_01        = (int) ( (float) 89.0 * scale );
		int adjusted_05        = (int) ( (float) 8.0 * scale );		  /* Font Size */	    
		
		Paint_Circle_Char ( g, 
				           Degree, 
                           adjusted_radius - adjusted_00 - adjusted_01, 
                           label, 
				           adjusted_05 );
	}
	
	/**
	 * Places text or a glyph at radius 167 in size 10, per Text_Mode.
	 */
	public void Paint_Star_degree_house ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) 50.0 * scale );
		int adjusted_01        = (int) ( (float) 63.0 * scale );
		int adjusted_05        = (int) ( (float) 10.0 * scale );		  /* Font Size */	    
		
		if ( this.Text_Mode == 1 )
		{
		    Paint_Circle_Char ( g, 
	                   Degree, 
	                   adjusted_radius - adjusted_00 - adjusted_01, 
	                   label, 
	                   adjusted_05 );
		}
		else
		{
			Paint_Circle_Sign ( g, 
					           Degree, 
                               adjusted_radius - adjusted_00 - adjusted_01, 
                               label, 
					           adjusted_05 );			
		}
		
	}

	/**
	 * adjusted_06 is negative, so the radius is 280+5+20 = 305, outside the main ring, in size 16.
	 */
	public void Paint_House_degree_part1 ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) 20.0 * scale );
		int adjusted_05        = (int) ( (float) 16.0 * scale );		  /* Font Size */	    
		int adjusted_06          = (int) ( (float) -5.0 * scale );
		
		if ( this.Text_Mode == 1 )
		{			    
		    Paint_Circle_Char ( g, 
     		                   Degree, 
                               adjusted_radius - adjusted_06 + adjusted_00, 
                               label, 
                               adjusted_05 );	
		}
		else
		{
			 Paint_Circle_Sign ( g, 
				  Degree, 
		          adjusted_radius - adjusted_06 + adjusted_00, 
		          label, 
				  adjusted_05 );			
		}
		
	}	

	/**
	 * Writes text at radius 305, 5 degrees past the given angle, using adjusted_01 (18 at scale 1)
	 * as the font size.
	 */
	public void Paint_House_degree_part2 ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) 20.0 * scale );
		int adjusted_01        = (int) ( (float) 18.0 * scale );
		int adjusted_06          = (int) ( (float) -5.0 * scale );
		
		Paint_Circle_Char ( g, 
				           Degree + 5.0, 
                           adjusted_radius - adjusted_06 + adjusted_00, 
                           label, 
				           adjusted_01 );
	}

	/**
	 * Writes text at radius 305, 5 degrees before the given angle, in size 10, padded to two
	 * characters.
	 */
	public void Paint_House_degree_part3 ( Graphics g, double Degree, String label, int canvas_size )
	{
		float scale = (float) canvas_size / (float) Orig_Max_Width;
		int adjusted_radius = (int) ( (float) center_radius * scale );
		int adjusted_00        = (int) ( (float) 20.0 * scale );
		int adjusted_05        = (int) ( (float) 10.0 * scale );		  /* Font Size */	    
		int adjusted_06          = (int) ( (float) -5.0 * scale );
		
		if ( label.length() < 2 )
			label = "0" + label;
		
		Paint_Circle_Char ( g, 
				           Degree - 5.0, 
                           adjusted_radius - adjusted_06 + adjusted_00, 
                           label, 
				           adjusted_05 );
	}
	
	
	
	/**
	 * Twelve branch labels. Entry n is drawn at chart degree 30·n by Draw_Circle_t006, and n is
	 * also what convert_sign returns.
	 */
	String signTypes[] = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };	
	/**
	 * One color per signTypes entry.
	 */
	Color signTypes_Colors[] = new Color[] {
            new Color (128, 128, 128), new Color (128, 128, 128), 
            new Color (0, 129, 1),     new Color (255,  0,  128), 
            new Color (253, 128, 0) ,  new Color (1, 0, 251), 
            new Color (254,  0,   0),  new Color (224, 224, 0),
            new Color (1,  0, 251),  new Color (253, 128, 0),
            new Color (255,  0, 128),  new Color (0, 129, 1)  };
	
	/**
	 * Nineteen labels indexed like Star and t_Star; Draw_Star_t010 and Sort_Decide_15_Location use
	 * indices up to 17.
	 */
	String starTypes[] = { "日", "月", "水", "金", "火", "木",
            "土", "天", "海", "冥", "升", "頂", "計", "羅", "孛", "紫", "度", "一", "二"  };

	
	
	
	  /**
	   * One color per starTypes entry.
	   */
	  Color starTypes_Colors[] = new Color[] {
		          new Color (254, 0, 0),   new Color (224, 224, 0), new Color (1, 0, 251),  
		          new Color (253, 128, 0), new Color (255, 0,   128), new Color (0, 129, 1), 
		          new Color (128, 128, 128),
				  new Color ( 156, 90, 60 ), new Color ( 156, 90, 60 ), new Color ( 156, 90, 60 ),
				  Color.black, Color.black, 
	    		  new Color ( 128, 128, 128 ), new Color ( 255, 0,   128),  new Color ( 1, 0, 251), 
	    		  new Color (0,    129, 1), Color.black, Color.blue, Color.magenta };	
	
	
	//================================================================================    
	public String convert_signTypes ( int longitude )
	{
		// Uses the same formula as convert_sign on whole degrees. For 45 degrees, 45/30 is 1 and
		// (22-1)%12 is 9, giving signTypes[9].
		return "" + signTypes[ ( 22 - longitude/30 ) % 12 ];
	}
	 
	//=======================================================================================		
	public void Draw_House_Information ( Graphics g )
	{
		Font font = new Font("Courier", Font.PLAIN, Information_Fontsize);
		String label = new String( "" );
		
		g.setFont(font);
		
		if ( Val_cb_24_Mountain_Loc == 0 )
			label = ( "天盤縫針" );		
		if ( Val_cb_24_Mountain_Loc == 1 )
			label = ( "地盤正針" );		
		if ( Val_cb_24_Mountain_Loc == 2 )
			label = ( "人盤中針" );		
		
		g.drawString ( label, 620, 670 - Information_Fontsize );
		
		if ( Val_cb_Life_House == 0 )
			label = ( "逢日出安命宮" );
		
		if ( Val_cb_Life_House == 1 )
			label = ( "逢卯時安命宮" );
		
		if ( Val_cb_Life_House == 2 )
			label = ( "逢酉時安命宮" );
		
		if ( Val_cb_Life_House == 3 )
			label = ( "逢日落安命宮" );
		
		g.drawString ( label, 620, 670 );
	}		
	
	//================================================================================
	public void Draw_Natal_Information ( Graphics g )
	{
		g.setFont(new Font("Courier", Font.PLAIN, Information_Fontsize)); 
		
		g.drawString(User_Name, Information_X, Information_Y);
		g.drawString(""+datepanel.year+"年"+datepanel.month+"月"+datepanel.date+"日", 
				     Information_X, Information_Y + Information_Fontsize * 1);
		
		g.drawString(""+datepanel.hour+"時" + datepanel.minute + "分" + datepanel.sec + "秒", 
			     Information_X, Information_Y + Information_Fontsize * 2);
        
		g.drawString(datepanel.Position, 
			     Information_X, Information_Y + Information_Fontsize * 3);		
		
		
		// Minutes below 10 get a leading zero, so 5 prints as "05'".
		if ( datepanel.longitude_Minute < 10 )
		{
		    g.drawString(""+datepanel.longitude_Degree+datepanel.longitude_Dir+"0"+datepanel.longitude_Minute+"'", 
			         Information_X, Information_Y + Information_Fontsize * 3 + Information_Fontsize);
		}
		else    
		{
		    g.drawString(""+datepanel.longitude_Degree+datepanel.longitude_Dir+datepanel.longitude_Minute+"'", 
				         Information_X, Information_Y + Information_Fontsize * 3 + Information_Fontsize);
		}		

		if ( datepanel.latitude_Minute < 10 )
		{
			g.drawString(""+datepanel.latitude_Degree+datepanel.latitude_Dir+"0"+datepanel.latitude_Minute+"'", 
					     Information_X, Information_Y + Information_Fontsize * 5 );
		}
		else
		{			
		    g.drawString(""+datepanel.latitude_Degree+datepanel.latitude_Dir+datepanel.latitude_Minute+"'", 
				     Information_X, Information_Y + Information_Fontsize * 5 );
		}
		
		g.drawString("ZONE:" + "(" +datepanel.timezone+ ")", 
			     Information_X, Information_Y + Information_Fontsize * 6);
	}		

	
	/* 對角線, 四邊邊界, 中心水平線 */
	void Paint_Box ( Graphics g, int canvas_size )
	{
		g.drawLine(0, 0, canvas_size, canvas_size);
		g.drawLine(canvas_size, 0, 0, canvas_size);
		
		g.drawLine(0, 0, 0, canvas_size);
		g.drawLine(0, canvas_size, canvas_size, canvas_size);
		g.drawLine(0, 0, canvas_size, 0);
		g.drawLine(canvas_size, 0, canvas_size, canvas_size);
		
		g.drawLine(0, canvas_size/2, canvas_size/2, canvas_size/2);
	}	
	
	/**
	 * Draws the wheel only, without chords or captions.
	 */
	public void Draw_Natal ( Graphics g, int canvas_size )
	{
		Draw_StarHouse ( g, canvas_size );
	}		
	/**
	 * Clears the component to white and prints codes 0 to 255 of StarFont in a 16×16 grid, with
	 * row number r at the left and code r·16+c in column c.
	 */
	public void Draw_StarFont ( Graphics g, int canvas_size )
	{
		int width = getWidth();
		int height = getHeight();

        g.setColor ( Color.white  );

        g.fillRect( 0, 0, width, height );
		
		g.setColor ( Color.black  );
		
		int font_size = 16;
	
		Font StarFont_Use;
		int begin_width  = 104;
		int begin_height = 136;
		int begin_char_width = 136;
		int distance_x_p = 16;
		int distance_y_p = 16;
		
		
		StarFont_Use = StarFont.deriveFont(Font.PLAIN, font_size );
		
		g.setFont(StarFont_Use);

		String draw_string;
		for ( int i = 0; i < 16; i++ )
		{
			draw_string = "" + i;
			g.drawString( draw_string, begin_width - font_size / 2 + 0, begin_height + i * distance_y_p + font_size / 2 );
		    
		    for ( int j = 0; j < 16; j++ )
		    {
		    	// For example, row 4 column 11 draws code 75 at x = 136+176-8 = 304, y = 136+64+8
		    	// = 208.
		    	g.drawString(Character.toString((char)(i*16+j)), begin_char_width + j * distance_x_p - font_size / 2, begin_height + i * distance_y_p + font_size / 2);
		    }	
		}		
	}
	
	/**
	 * Maps an angle value to a color: 0 black, 30 and 150 magenta, 45 and 135 green, 60 and 120
	 * blue, 90 and 180 red. Any other value gives black. The table is rebuilt on each call.
	 */
	public Color Obli_Color_meaning ( int degree_meaning )
	{
		Color obli_color[] = new Color[9];
		obli_color[0] = Color.black;
		obli_color[1] = Color.magenta;
		obli_color[7] = Color.magenta;
		
		obli_color[2] = Color.green;
		obli_color[6] = Color.green;
		
		obli_color[3] = Color.blue;
		obli_color[5] = Color.blue;
		
		obli_color[4] = Color.red;
		obli_color[8] = Color.red;

		if ( degree_meaning == 0 )
			return obli_color[0];
		
		if ( degree_meaning == 30 )
			return obli_color[1];		
		
		if ( degree_meaning == 150 )
			return obli_color[7];
		
		if ( degree_meaning == 45 )
			return obli_color[2];
		
		if ( degree_meaning == 60 )
			return obli_color[3];
		
		if ( degree_meaning == 90 )
			return obli_color[4];		
		
		if ( degree_meaning == 120 )
			return obli_color[5];
		
		if ( degree_meaning == 135 )
			return obli_color[6];
		
		if ( degree_meaning == 180 )
			return obli_color[8];
		
		return obli_color[0];
	}
	
	/**
	 * Handles the same angle values as Obli_Color_meaning. In text mode each value gives a
	 * character, shared by 30/150, 45/135 and 60/120; otherwise it gives one letter that the
	 * caller draws in StarFont.
	 */
	public String Obli_Text_meaning ( Graphics g, int degree_meaning, int canvas_size )
	{
		String obli_Text_meaning[] = new String[10];
		obli_Text_meaning[0] = "　";
		
		obli_Text_meaning[1] = "四";
		obli_Text_meaning[7] = "四";
		
		obli_Text_meaning[2] = "半";
		obli_Text_meaning[6] = "半";
		
		obli_Text_meaning[3] = "三";
		obli_Text_meaning[5] = "三";
		
		obli_Text_meaning[4] = "刑";
		obli_Text_meaning[8] = "沖";
		
		// Outside text mode, 0 gives an empty string; values not listed give the full-width space
		// also used for 0 in text mode.
		if ( degree_meaning == 0 )
		{
			if ( this.Text_Mode == 1 )
			    return obli_Text_meaning[0];
			else
				return "";
		}
		
		if ( degree_meaning == 30 )
		{
			if ( this.Text_Mode == 1 )
			    return obli_Text_meaning[1];
			else
				return Character.toString('L');
		}
		
		if ( degree_meaning == 150 )
		{
			if ( this.Text_Mode == 1 )
			    return obli_Text_meaning[7];
			else
				return Character.toString('M');			
		}
		
		if ( degree_meaning == 45 )
		{
			if ( this.Text_Mode == 1 )
			    return obli_Text_meaning[2];
			else
				return Character.toString('K');	
		}		
		
		if ( degree_meaning == 60 )
		{
			if ( this.Text_Mode == 1 )
			    return obli_Text_meaning[3];
			else
				return Character.toString('J');	
		}
		
		if ( degree_meaning == 90 )
		{
			if ( this.Text_Mode == 1 )
			    return obli_Text_meaning[4];
			else
				return Character.toString('I');	
		}
		
		if ( degree_meaning == 120 )
		{
			if ( this.Text_Mode == 1 )
			    return obli_Text_meaning[5];
			else
				return Character.toString('H');	
		}
		
		if ( degree_meaning == 135 )
		{
			if ( this.Text_Mode == 1 )
			    return obli_Text_meaning[6];
			else
				return Character.toString('N');	
		}

		if ( degree_meaning == 180 )
		{
			if ( this.Text_Mode == 1 )
			    return obli_Text_meaning[8];
			else
				return Character.toString('G');	
		}		
		
		return "　";
	}
	
	/**
	 * For stars 0–12, draws a radial tick between radius 96 and 105. For every ordered pair with a
	 * positive CmpObli value it adds a chord on the radius-96 circle and a label at the chord's
	 * midpoint.
	 */
	public void Draw_StarObli ( Graphics g, int canvas_size )
	{
		double star_longitude;
		int star_index_decide_72_location = 0;
		int star_index_decide_out_location = 0;		
		
		if ( Val_cbObli_Line == 1 )    /* 設為不顯示 */
			return;
		
	    // Star[10] and Star[11] are refreshed here, so the chords use the current house mode even
	    // when Draw_StarHouse has not run first.
	    if ( House_Mode == 2 )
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
		
	    int outer_degree;
	    int star_index_00, star_index_01;
	    
	    // Each pair is visited in both orders, so entries that are positive both ways draw the
	    // same chord and label twice.
	    for ( star_index_00 = 0; star_index_00 < 13; star_index_00++ )
	    {	    
		    if ( Show_Star_Mode[star_index_00] == 0 )
			    continue;
	    
    		if ( BW_Mode == 0 )
		      g.setColor( starTypes_Colors[star_index_00] );
    		else
    			g.setColor( Color.black );
		      
		    star_longitude = Star[star_index_00].longitude;
		    star_longitude = ( star_longitude + 36000 ) % 36000;

		    star_index_decide_72_location = star_index_00;
		    star_index_decide_out_location = star_index_00;
		    
		    // Both values are equal, which is why the tick is radial.
		    int out_location_degree = Convert_Yellow_longitude ( (int) star_longitude );
		    int inner_location_degree = Convert_Yellow_longitude ( (int) star_longitude );
		    
		    Paint_Circle_Line_type8_Modify ( g, 
		                                (Start_Offset_Angle + ( inner_location_degree / 100 ) + 360) % 360,
		                                (Start_Offset_Angle + ( out_location_degree / 100 ) + 360) % 360,
		                                canvas_size );
		    outer_degree = inner_location_degree;
	
		    /* 間合與局 */
		    for ( star_index_01 = 0; star_index_01 < 13; star_index_01++ )
		    {
		    	if ( Show_Star_Mode[star_index_01] == 0 )
		    	   continue;
		    	
		    	star_longitude = Star[star_index_01].longitude;
		    	star_longitude = ( star_longitude + 36000 ) % 36000;
		    	int inner_location_degree_01 = Convert_Yellow_longitude ( (int) star_longitude );		    	
		    	        
		    	    // When star_obli_panel is null the ticks still draw, but no chords do.
		    	    if ( star_obli_panel != null  )
		    	    {
		    	        if ( star_obli_panel.CmpObli[ star_index_00 ][ star_index_01 ] > 0 )    /* -1: no obli_degree, 0: conjunction (not drawn) */
		    	        {    		   	
                            if ( BW_Mode == 0 )		    	        		
		    	               g.setColor( Obli_Color_meaning ( star_obli_panel.CmpObli[ star_index_00 ][ star_index_01 ] ) );
                            else
                            	g.setColor( Color.black );

		    	            Paint_Circle_Line_type9_Modify ( g, 
                                                             (Start_Offset_Angle + ( outer_degree / 100 ) + 360) % 360,
                                                             (Start_Offset_Angle + ( inner_location_degree_01 / 100 ) + 360) % 360,
                                                             canvas_size );

		    	            // Sets g's font, so later drawing inherits it unless it sets its own.
		    	            Paint_Circle_Line_Letter_type10_Modify ( g, 
                                                                     (Start_Offset_Angle + ( outer_degree / 100 ) + 360) % 360,
                                                                     (Start_Offset_Angle + ( inner_location_degree_01 / 100 ) + 360) % 360,
                                                                     Obli_Text_meaning( g, star_obli_panel.CmpObli[ star_index_00 ][ star_index_01 ], canvas_size ), 
                                                                     canvas_size );		    	        	
		    	            
		    	        }
		    	    }    	
            }
	    }	    

		g.setColor( Color.black );  
	}
	
	/**
	 * Gives each visible star 0–17 in t_Star its own 5-degree slot so labels do not overlap. Stars
	 * are sorted largest longitude first. Each takes slot longitude/500 or, if that is taken, the
	 * nearest free slot below it, wrapping from 0 to 71.
	 */
	public void Sort_Decide_15_Location ()
	{
		for ( int i = 0; i < 72; i++ )
		{
			Star_72_Location[i] = 0.0;
			Star_72_info[i] = -1;
		}
		
		for ( int i = 0; i < 20; i++ )
		{
			Star_15_Location[i] = 0.0;
			Star_15_info[i] = -1;
		}
		
		for ( int i = 0; i < 18; i++ )
		{
		    if ( Show_Star_Mode[i] == 0 )
		    	continue;
		    
			double star_longitude = t_Star[i].longitude;
			star_longitude = ( star_longitude + 36000 ) % 36000;
		    
			Star_15_Location[i] = star_longitude;
			Star_15_info[i] = i;
		}		
		
		// Bubble Sort, largest longitude first
		for ( int i = 0; i < 20; i++ )
		{
			for ( int j = i + 1; j < 20; j++ )
			{
				// <= also swaps equal longitudes, so ties can end in either order. The hidden
				// entries (0.0, -1) end up behind every positive longitude.
				if ( Star_15_Location[i] <= Star_15_Location[j] )
				{
					double  tmp1_double =  Star_15_Location[i];
					Star_15_Location[i] =  Star_15_Location[j];
					Star_15_Location[j] = tmp1_double;
					
					int     tmp1_int  = Star_15_info[i];
					Star_15_info[i] = Star_15_info[j];
					Star_15_info[j] = tmp1_int;					
				}
			}	
		}
		
		// decide_star_72_location
		for ( int i = 0; i < 20; i++ )
		{
		    if ( Star_15_info[i] == -1 )
		    	continue;
		    
		    // For example, 1230 and 1290 both give 12/5 = 2. 1290 comes first and takes slot 2, so
		    // 1230 finds it full and moves to slot 1. The downward search is why the list runs
		    // largest first.
		    int index = (int) ( (int) ( Star_15_Location[i] / 100 ) / 5 );
		    
		    for ( int k = 0; k < 72; k++ )
		    {
		    	// A slot counts as free only while its stored value is 0.0.
		    	if ( Star_72_Location[index] == 0.0 )
		    	{
		    	    Star_72_Location[index] = Star_15_Location[i];
		    	    Star_72_info[index]     = Star_15_info[i];
		    	    break;
		    	}
		    	index = (index-1+72) % 72;   // 逆向尋找空位
		    }
		}
	}
	
	/**
	 * Returns the start of the star's slot in hundredths, index·500; slot 2 gives 1000, which is
	 * 10°. A star with no slot scans to index 72 and yields 36000.
	 */
	public double Decide_72_Location ( double star_longitude, int star_index )
	{
		// Scan Star_72_info star_index find index and convert to distance
		int index = 0;

		while ( index < 72 )
		{
			if ( Star_72_info[index] == star_index )
				break;
			else
				index++;
		}
		
		return (double) ( index * 5 * 100 );
	}

	/**
	 * Each Calculate_Life_House starts it at branch 2 and then steps it in place.
	 */
	int time_zhi = 0 + 2;
	/**
	 * Starts as the Sun's branch from convert_sign and is stepped forward in step with time_zhi.
	 */
	int Solar_zhi = 0;
	/**
	 * Result of Calculate_Life_House, from 0 to 11; read by Draw_Circle_xt006_t2 and
	 * Cal_Life_Degree_Star_Location.
	 */
	int Life_House_Zhi_Order = 0;
	/**
	 * Used by rules 0 and 3 and must be set before they run.
	 */
	StarSunRise SunRise_Cal;
	
	/**
	 * Turns whole degrees into a branch index that counts backward: 0–29 gives 10, 30–59 gives 9,
	 * 300–329 gives 0 and 330–359 gives 11.
	 */
	public int convert_sign ( int longitude )
	{
		return ( 22 - longitude/30 ) % 12;
	}
	
	/**
	 * Converts a longitude to seconds at 240 per degree. "E" counts as positive and any other
	 * direction as negative; 121°30' E gives 121.5·240 = 29160.
	 */
	int Calculate_Second_Offset ( int degree, int minute, String dir )
	{
		float offset_time = degree + minute / 60.0f;
		
		float offset_extend;
		
		if ( dir.equals( "E" ) )
			offset_extend = offset_time;
		else
			offset_extend = -( offset_time );
		
		return (int) ( offset_extend * 240.0f ); // 4 分 * 60
	}
		
	/**
	 * Sets Life_House_Zhi_Order by counting two-hour branches. time_zhi starts at 2 and Solar_zhi
	 * at the Sun's branch, and both step forward together until time_zhi reaches the rule's
	 * target. The result is Solar_zhi + (target − 2) mod 12.
	 */
	void Calculate_Life_House ()
	{
		int out_zhi = 0;
		int index;
		double adj_hour = 0.0;
		Calendar calendar;
		
		calendar = Calendar.getInstance();
		
		// The Sun's longitude is divided by 100 to give whole degrees.
		Solar_zhi = convert_sign ( Star[0].longitude/100 );
		time_zhi = 0 + 2;
		
		if ( Val_cb_Life_House == 0 )   // 逢日出安命宮
		{
            // Calendar months count from 0, hence month-1.
            calendar.set ( datepanel.year, datepanel.month-1, datepanel.date, datepanel.hour, datepanel.minute, datepanel.sec );
            
            SunRise_Cal.Compute_SunRise_Real( calendar );
            
            System.out.println ( "{StarElection}日出時間：" + SunRise_Cal.RiseHour + "{StarElection}" );
            
            double RiseHour;
            
            RiseHour = SunRise_Cal.RiseHour;
            
            int second_offset =  Calculate_Second_Offset ( datepanel.longitude_Degree, datepanel.longitude_Minute, datepanel.longitude_Dir );
            
            // The timezone minutes are subtracted as hours and the longitude offset is added as
            // hours. For example, 480 minutes and 29160 seconds change RiseHour by -8 + 8.1 =
            // +0.1.
            RiseHour = RiseHour + -datepanel.Timezone_Minute / 60.0 + ( second_offset / 3600.0 );
            
            System.out.println ( "{StarElection}平日出時間：" + RiseHour + "{StarElection}" );
            
            adj_hour = RiseHour + Today_E / 60.0;
            
            // Splits the day into two-hour branches with 23:00–00:59 as 0. For example 5.8 gives
            // (5+1)%24/2 = 3, and 23.2 gives 24%24/2 = 0.
            index = ( (int) adj_hour + 1 ) % 24 / 2;
            
            System.out.println ( "{StarElection}日出宮位：" + signTypes[index] + "{StarElection}" );
            
            // Advances time_zhi and Solar_zhi together until time_zhi reaches the target, at most
            // 12 steps.
            for ( int i = 0; i < 12 && time_zhi != index; i++ )
            {
            	time_zhi = ( time_zhi + 1 ) % 12;
                Solar_zhi = (Solar_zhi + 1) % 12;
            }
            // For example, target 3 with Solar_zhi 9 takes one step, giving 10.
            out_zhi = Solar_zhi;
        }            
		
		if ( Val_cb_Life_House == 1 )   // 逢卯時安命宮
		{
            // Target 3 is one step from the start at 2, so this rule yields Solar_zhi + 1.
            for ( int i = 0; i < 12 && time_zhi != 3; i++ )
            {
            	time_zhi = ( time_zhi + 1 ) % 12;
                Solar_zhi = (Solar_zhi + 1) % 12;
            }
            out_zhi = Solar_zhi;
		}
		
		if ( Val_cb_Life_House == 2 )   // 逢酉時安命宮
		{
            // Target 9 is seven steps from 2, so this rule yields (Solar_zhi + 7) mod 12.
            for ( int i = 0; i < 12 && time_zhi != 9; i++ )
            {
            	time_zhi = ( time_zhi + 1 ) % 12;
                Solar_zhi = (Solar_zhi + 1) % 12;
            }
            out_zhi = Solar_zhi;
		}
		
		// Works like rule 0 but uses SetHour.
		if ( Val_cb_Life_House == 3 )   // 逢日落安命宮
		{
            calendar.set ( datepanel.year, datepanel.month-1, datepanel.date, datepanel.hour, datepanel.minute, datepanel.sec );
            
            SunRise_Cal.Compute_SunRise_Real( calendar );
            
            System.out.println ( "{StarElection}日落時間：" + SunRise_Cal.SetHour + "{StarElection}" );

            double SetHour;
            
            SetHour = SunRise_Cal.SetHour;
            
            int second_offset =  Calculate_Second_Offset ( datepanel.longitude_Degree, datepanel.longitude_Minute, datepanel.longitude_Dir );
            
            SetHour = SetHour + -datepanel.Timezone_Minute / 60.0 + ( second_offset / 3600.0 );
            
            System.out.println ( "{StarElection}平日落時間：" + SetHour + "{StarElection}" );
            
            adj_hour = SetHour + Today_E / 60.0;
            
            index = ( (int) adj_hour + 1 ) % 24 / 2;
            
            System.out.println ( "{StarElection}日落宮位：" + signTypes[index] + "{StarElection}" );
            
            for ( int i = 0; i < 12 && time_zhi != index; i++ )
            {
            	time_zhi = ( time_zhi + 1 ) % 12;
                Solar_zhi = (Solar_zhi + 1) % 12;
            }
            out_zhi = Solar_zhi;
		}
		
		// A rule value outside 0–3 leaves out_zhi at 0.
		Life_House_Zhi_Order = out_zhi;
	}
	
	/**
	 * Clears the component and draws the five fixed rings. Next come either the inner labels with
	 * the triangle pointer, or the house cusps and numbers. Then the two star layers are drawn,
	 * each right after Sort_Decide_15_Location runs on its own t_Star contents, and the thick
	 * arrow comes last so it lies on top.
	 */
	public void Draw_StarHouse ( Graphics g, int canvas_size )
	{
		int width = getWidth();
		int height = getHeight();

        g.setColor ( Color.white  );

        g.fillRect( 0, 0, width, height );
		
   	    g.setColor ( Color.black  );		
		
		Draw_Circle_t001 ( g, canvas_size );
		Draw_Circle_t002 ( g, canvas_size );
		Draw_Circle_t003 ( g, canvas_size );
		Draw_Circle_t005 ( g, canvas_size );
		Draw_Circle_t006 ( g, canvas_size );	
		
		if ( Val_cb_Election_Obli_Line == 1 )
		{	
		    Draw_Circle_xt006_t2 ( g, canvas_size );
		    Draw_Arrow_Triangle_t007 ( g, canvas_size );
		}
		
		if ( Val_cb_Election_Obli_Line != 1 )
		{	
		    Draw_After_House_t008 ( g, canvas_size );
		    Draw_After_House_Number_t009 ( g, canvas_size );
		}
		
		/* 命度 */
		Star[16].longitude = Cal_Life_Degree_Star_Location ();
		Star[16].is_reverse = 0;
		
	    // Star[16] now holds the life degree, built from Life_House_Zhi_Order as
	    // Calculate_Life_House last set it. This block fills in the two angle points before Star
	    // is copied.
	    if ( House_Mode == 2 )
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
		
	    // Only longitude is copied into the separate t_Star objects, so swapping in GeoStar below
	    // leaves Star itself unchanged.
	    for ( int i = 0; i < 20; i++ )
		    t_Star[i].longitude = Star[i].longitude;
	    
	    Sort_Decide_15_Location ();
	    
	    Draw_Star_t010 ( g, canvas_size );
	    
	    // Election_ten_panel must be non-null and hold at least 20 GeoStar entries.
	    for ( int i = 0; i < 20; i++ )
		    t_Star[i].longitude = Election_ten_panel.GeoStar[i].longitude;
	    
	    // The sort must rerun because the slot table from the first pass describes the other set
	    // of stars.
	    Sort_Decide_15_Location ();	    
	    
	    Draw_GeoStar_t011 ( g, canvas_size );
		
		if ( Val_cb_Election_Obli_Line == 1 )
		    Draw_Arrow_t007 ( g, canvas_size );
	}	
	
	
	/**
	 * Always paints at the 680-pixel reference size, whatever the component's size. Chords are
	 * drawn only outside unit-test mode and when Val_cb_Election_Obli_Line is 0.
	 */
	@Override
	public void paintComponent( Graphics g )
	{
		super.paintComponent ( g );
		
		if ( show_house == 1 )
		{
		    Draw_StarHouse ( g, Orig_Max_Width );
		        
		    if ( Unit_Test_Mode == 0 )
		    {
		        if ( Val_cb_Election_Obli_Line == 0 )
		  	        Draw_StarObli ( g, Orig_Max_Width );
		        Draw_Natal_Information ( g );
		        Draw_House_Information ( g );
		    }	            
		}
	}

	/**
	 * Sets cusps at 0, 3000, 6000 and so on, and stars 0–9 at 1500, 4500 and so on in hundredths,
	 * all marked reversed.
	 */
	void Unit_Test ()
	{
		for ( int i = 0; i < 12; i++ )
		{
			House[i].longitude = i * 3000;
		}
		
		for ( int i = 0; i < 10; i++ )
		{
		    Star[i].longitude = i * 3000 + 1500;
			Star[i].is_reverse = 1;	
		}			
	}

	/**
	 * Every slot of the three arrays must be filled before any method reads .longitude, because
	 * the arrays start out holding nulls.
	 */
	public StarElection ()
	{
		for ( int i = 0; i < 20; i++ )
			Star[i] = new Star_House_Location ();
		
		for ( int i = 0; i < 12; i++ )
			House[i] = new Star_House_Location ();

		for ( int i = 0; i < 20; i++ )
			t_Star[i] = new Star_House_Location ();
		
		try
		{
			System.out.println ( "Load Font ..." );
			
			// A relative path, resolved against the process's working directory.
			File fin = new File("StarFont.TTF");
			
	        int fontFormat = Font.TRUETYPE_FONT;
	        // The font is read from the working directory. On failure a plain serif font stands in
	        // for both, so the glyphs show as letters.
	        StarFont = Font.createFont(fontFormat, fin);			
	        
	        // The same file is loaded a second time, giving StarFont_AlaPoint its own Font
	        // instance.
	        File fin_ala = new File("StarFont.TTF");
	        
	        StarFont_AlaPoint = Font.createFont(fontFormat, fin_ala);
		}
		catch(Exception e)
		{
			System.out.println ( "Load Font error" );
			StarFont = new Font(Font.SERIF, Font.PLAIN, 12);
			StarFont_AlaPoint = StarFont;
		}
	}
	
    /**
     * Runs standalone with Unit_Test_Mode 1, so paintComponent never reads datepanel or
     * star_obli_panel. Star28Loc_panel stays null, so the 28-sector ring shows only its outline.
     */
    public static void main ( String[] args )
	{
		String Title;
		
		Title      = "SecondryStar";
				
		final JFrame frame = new JFrame( Title );
		
		StarElection test = new StarElection();
		test.Election_ten_panel = new ElectionTenStar();
		
		test.Unit_Test_Mode = 1;
		
	    frame.getContentPane().add ( test );		
		
	    frame.getContentPane().setBackground( Color.WHITE );
	    
	    // Fills sample data before the frame is shown, so the first paint has longitudes to draw.
	    test.Unit_Test ();
	    
	    frame.setLocation (100, 0);
		/* Call last */
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        frame.pack();
        // Overrides the size from pack with 1000×750.
        frame.setSize(1000, 750);
        frame.setVisible( true );
	}	
}
