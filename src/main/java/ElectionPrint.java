/*
 * Prints an electional astrology chart page through the AWT Printable interface. print moves the
 * origin to the page's printable area, sets a thin black stroke, then draws either a centred
 * placeholder title (unit-test mode) or, when Map_Type is 7, the full chart. Draw_Election draws
 * the wheel via the chart panel, copies that panel's date panel and user name into this object,
 * then writes each text block in turn at fixed point positions. The data comes from the panel
 * fields, which must be filled before printing. Two further methods lay out Solar Arc and Transit
 * search results in a three-column grid, paged by StartLine.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

class ElectionPrint implements Printable { 
	final int POINTS_PER_INCH = 72; 
	/**
	 * When set to 1, print draws only the placeholder title and Draw_Election returns at once
	 * without drawing anything.
	 */
	public int Unit_Test_Mode = 0;
	/**
	 * Selects what print draws: only the value 7 draws the election chart, and any other value
	 * leaves the page blank unless unit-test mode is on.
	 */
	public int Map_Type = 0;
	//==============================================================================
    //基本訊息常數
    //==============================================================================
    int Information_X = 0;
    /**
     * Baseline of the first information line; each later line is placed one font size lower.
     */
    int Information_Y = 10;    
    int Information_Fontsize = 12;
    
    //搜尋元件處理變數
    SolarArcSearch SolarArcSearch_Dialog;	
	public TransitSearch TransitSearch_Dialog;
	/**
	 * Index of the first stored search line shown; both list methods draw up to 126 lines from
	 * here, and the heading only when it is 0.
	 */
	int StartLine = 0;         //目前檢視列表起始的行位置

	//擇日盤, 十神, 地煞十神, 八字, 神煞用到的Panel資源    
    public StarElection star_Election_panel;	               //擇日盤
    public ElectionTenStar Election_ten_panel;	               //十神
    public GeoTenStar Geo_ten_panel;	                           //地煞十神
    public EightWords EightWords_panel;                        //八字
    public GodStar GodStar_panel;	                           //神煞
    /**
     * Not set by its own declaration; Draw_Election copies it from the chart panel before
     * Draw_Natal_Information reads its date, place and zone fields.
     */
    Date_Panel datepanel;
    
    //一些常用的繪圖常數
	String User_Name = new String("命造");                    //姓名
    float lineWidth;                                          //線段寬度 
    BasicStroke bs;                                           //線段宣告
    
    /**
     * screen_Width is the page width used for centring; print passes 450.
     */
    void Draw_Default(Graphics g, int screen_Width) {
        String str;
        g.setFont(new Font("helvetica", Font.BOLD, 18));
        FontMetrics fm;
        fm = g.getFontMetrics(); //考慮字串寬

        str = "擇日第一頁";
        // Subtracting half the measured string width from half the page width centres the title
        // horizontally, with its baseline at y = 216.
        g.drawString(str, screen_Width / 2 - fm.stringWidth(str) / 2, 216);

    }        
    
    //===================================================================================================
    //顯示搜尋列表
    //===================================================================================================
    //顯示搜尋到的  格式化字串格式，每頁三欄各42行
    void Draw_Search_String(Graphics g, String Text, int lineCount){
        // lineCount is reduced mod 126 so a count past one page wraps back to the top. Integer
        // division by 42 picks the column, 150 points apart, and the remainder picks the row, 16
        // points apart, with two rows of offset. For example, 50 lands in column 1 at x = 150 and
        // row 8 at y = (8 + 2) * 16 = 160. Row 0 sits at y = 32, below the heading drawn at y =
        // 16.
        int i = lineCount % 126;   //顯示核取的一頁行數        
        g.drawString(Text, (i / 42) * 150, (i % 42 + 2) * 16);        
    }

    //顯示Solar Arc搜尋資料
    void Draw_SolarArcSearch_List(Graphics g, int DisplayCount) {
        g.setFont(new Font("標楷體", Font.PLAIN, Information_Fontsize + 2));
        g.setColor(Color.black);
        // The heading is drawn only on the first page of results, so later pages use the whole
        // grid for data lines.
        if (StartLine == 0) g.drawString("Solar Arc 搜尋" , 0, 16);

        // Switches to the dialog's own font, resized to the information size plus 2, so its glyphs
        // render in the list.
        g.setFont(SolarArcSearch_Dialog.StarFont.deriveFont(Font.PLAIN, (float)Information_Fontsize + 2));
        g.setColor(Color.black);
        // Stops at a full page of 126 lines or at the dialog's line count. For example, with
        // StartLine 126 and 200 stored lines, i runs from 0 to 73 and draws 74 lines.
        for (int i = 0; (i < 126) && ((i + StartLine) < SolarArcSearch_Dialog.Display_Line_Count); i++) {
            Draw_Search_String(g, SolarArcSearch_Dialog.Convert_SolarArcSearch_String(
                                    SolarArcSearch_Dialog.Search_Line_Storage[i + StartLine]), i);
        }

    }

    //顯示Transit搜尋資料
    void Draw_TransitSearch_List(Graphics g, int DisplayCount) {
        g.setFont(new Font("標楷體", Font.PLAIN, Information_Fontsize + 2));
        g.setColor(Color.black);
        // Same layout as the Solar Arc list: heading only when StartLine is 0, then the Transit
        // dialog's lines in the 3 x 42 grid.
        if (StartLine == 0) g.drawString("Transit 搜尋" , 0, 16);

        g.setFont(TransitSearch_Dialog.StarFont.deriveFont(Font.PLAIN, (float)Information_Fontsize + 2));
        g.setColor(Color.black);

        // Reads Search_Line_Storage from StartLine onward, so StartLine plus 125 past the line
        // count is never read.
        for (int i = 0; (i < 126) && ((i + StartLine) < TransitSearch_Dialog.Display_Line_Count); i++) {
            Draw_Search_String(g, TransitSearch_Dialog.Convert_TransitSearch_String(
                                    TransitSearch_Dialog.Search_Line_Storage[i+StartLine]), i);
        }
    }

    //定義線段粗細
    void setWidth(float w) 
    {
        lineWidth = w;
        // The stroke is rebuilt on each call; print calls this before setStroke, so bs is set by
        // the time it is installed.
        bs = new BasicStroke(lineWidth);
    }
    
	//==================================================================================================
    //顯示基本資訊
    //==================================================================================================
    public void Draw_Natal_Information(Graphics g)
    {
        g.setFont(new Font("Courier", Font.PLAIN, Information_Fontsize));
        g.drawString(User_Name, Information_X, Information_Y);
        
        // Date and time lines are each one font size below the name line, built by joining the
        // date panel's numbers with the Chinese unit characters.
        g.drawString( "" + datepanel.year + "年" + datepanel.month + "月" + datepanel.date + "日", Information_X, Information_Y + Information_Fontsize * 1);
        g.drawString( "" + datepanel.hour + "時" + datepanel.minute + "分" + datepanel.sec + "秒", Information_X, Information_Y + Information_Fontsize * 2);
        g.drawString( datepanel.Position, Information_X, Information_Y + Information_Fontsize * 3);
        
        // Minutes below 10 get a leading zero so that, for example, 5 prints as 05 after the
        // direction letter.
        if (datepanel.longitude_Minute < 10)
            g.drawString( "" + datepanel.longitude_Degree + datepanel.longitude_Dir + "0" + datepanel.longitude_Minute + "'", Information_X, Information_Y + Information_Fontsize * 3 + Information_Fontsize * 1);
        else
            g.drawString( "" + datepanel.longitude_Degree + datepanel.longitude_Dir + datepanel.longitude_Minute + "'", Information_X, Information_Y + Information_Fontsize * 3 + Information_Fontsize * 1);
        
        if (datepanel.latitude_Minute < 10)
            g.drawString( "" + datepanel.latitude_Degree + datepanel.latitude_Dir + "0" + datepanel.latitude_Minute + "'", Information_X, Information_Y + Information_Fontsize * 5);
        else
            g.drawString( "" + datepanel.latitude_Degree + datepanel.latitude_Dir + datepanel.latitude_Minute + "'", Information_X, Information_Y + Information_Fontsize * 5);

        //時區
        String str = new String( "");
        
        // Whole-hour zones print as hours, such as 480 minutes giving 8. Otherwise the minutes are
        // cut to whole half hours by integer division and halved: 330 gives 330 / 30 = 11, printed
        // as 5.5, and -330 gives -5.5.
        if( datepanel.Timezone_Minute % 60 == 0)
            g.drawString( "ZONE:(" + datepanel.Timezone_Minute / 60 + ")" + " " + str, Information_X, Information_Y + Information_Fontsize * 6);
        else
            g.drawString( "ZONE:(" + String.valueOf(0.5 * (datepanel.Timezone_Minute / 30)) + ")" + "" + str, Information_X, Information_Y + Information_Fontsize * 6);
    }    

    //顯示盤別及安命宮方式
    void Draw_House_Information(Graphics g)
    {
        Font f4_1 = new Font("Courier", Font.PLAIN, Information_Fontsize);
        String str = new String("");

        g.setFont(f4_1);

        //顯示是天盤、地盤或人盤
        if(star_Election_panel.Val_cb_24_Mountain_Loc == 0) str = "天盤縫針";
        if(star_Election_panel.Val_cb_24_Mountain_Loc == 1) str = "地盤正針";
        if(star_Election_panel.Val_cb_24_Mountain_Loc == 2) str = "人盤中針";

        // The board name goes one line above the house-method line, both at x = 370 and near y =
        // 420.
        g.drawString(str, 370, 420 - Information_Fontsize);  

        //顯示安命宮種類
        if(star_Election_panel.Val_cb_Life_House == 0) str = "逢日出安命宮";
        // Each check is separate; a value outside 0 to 3 matches none, and str keeps the board
        // text chosen above.
        if(star_Election_panel.Val_cb_Life_House == 1) str = "逢卯時安命宮";
        if(star_Election_panel.Val_cb_Life_House == 2) str = "逢酉時安命宮";
        if(star_Election_panel.Val_cb_Life_House == 3) str = "逢日落安命宮";
            g.drawString(str, 370, 420);  
    }    

    //顯示十星及其行度
    void Draw_Ten_Star(Graphics g)
    {       
        Font fTen = new Font("標楷體", Font.PLAIN, Information_Fontsize);
        String strReverse = new String("");
        g.setFont(fTen);

        int Line = 1;
        for(int i = 0; i < 16; i++)
        {
            // A star whose is_reverse flag is 1 gets the retrograde mark appended; any other value
            // prints nothing extra.
            if(Election_ten_panel.Star[i].is_reverse == 1)
                strReverse = "(逆行)";
            else
                strReverse = "";      
            //固定以宮名模式顯示
            Election_ten_panel.Text_Mode = 1;
            // Longitude is held in hundredths of a degree. Dividing by 100 gives whole degrees for
            // the sign lookup, mod 30 gives degrees within the sign, and the last two digits times
            // 60 / 100 give minutes. For example, 12345 gives 123 degrees, 3 in its sign, and 45 *
            // 60 / 100 = 27 minutes.
            if(Election_ten_panel.Text_Mode == 1)
                g.drawString(Election_ten_panel.starTypes[i] + "：" + Election_ten_panel.signTypes[Election_ten_panel.convert_sign(Election_ten_panel.Star[i].longitude / 100)] + "宮" + (((Election_ten_panel.Star[i].longitude / 100) % 30) ) + "度" + (Election_ten_panel.Star[i].longitude % 100) * 60 /100 + "分" + strReverse, 
                               0, 450 + Information_Fontsize * Line );
            else
                g.drawString(Election_ten_panel.starTypes[i] + "：" + Election_ten_panel.graphTypes[Election_ten_panel.convert_sign(Election_ten_panel.Star[i].longitude / 100)] + "座" + (((Election_ten_panel.Star[i].longitude / 100) % 30) ) + "度" + (Election_ten_panel.Star[i].longitude % 100) * 60 /100 + "分" + strReverse,
                               0, 450 + Information_Fontsize * Line );
            // Line advances once per star, so each star takes the next row.
            Line++;
        }
    }        
    
    //顯示地煞十星及其行度
    void Draw_Geo_Ten_Star(Graphics g)
    {       
        // Uses the same font and row spacing as the ten-star column, placed beside it at x = 135.
        Font fTen = new Font("標楷體", Font.PLAIN, Information_Fontsize);  //TEN

        int Offset = 0;   //屬天盤地盤偏移
        //=========================================================
        if(Geo_ten_panel.Val_cb_24_Mountain_Loc == 0) Offset = (0); // Mountain_Loc = 天
        // Offsets are in hundredths of a degree: 750 is 7.5 degrees and 1500 is 15 degrees. Value
        // 0 and any unmatched value leave the offset at 0.
        if(Geo_ten_panel.Val_cb_24_Mountain_Loc == 1) Offset = (30) * 25; // Mountain_Loc = 地
        if(Geo_ten_panel.Val_cb_24_Mountain_Loc == 2) Offset = (30) * 50; // Mountain_Loc = 人
        //=========================================================

        g.setFont(fTen);
        int Line = 1;
        // Line grows only for drawn stars, so skipping two indexes leaves no gaps and 14 rows are
        // printed.
        for(int i = 0; i < 16; i++)
        { 
            // Indexes 10 and 11 are left out of this column.
            if(i == 10 || i == 11) 
                continue;
            //=========================================================
            int loc = (Geo_ten_panel.GeoStar[i].longitude+ Offset + 36000) % 36000;
            //=========================================================
            //每山15度
            g.drawString(Geo_ten_panel.starTypes[i] + "：" + Geo_ten_panel.mountain_24Types[(loc / 1500) % 24] + "山" + ((loc % 1500) / 100) + "度" + ((loc %  100) * 60 / 100) + "分", 
                         135, 450 + Information_Fontsize * (Line + 0) - 0 );
            // Each of the 24 mountains spans 1500 hundredths (15 degrees). Adding 36000 before the
            // modulo keeps loc non-negative when the offset sum is negative but not below -36000.
            // For example, 4525 plus 750 gives 5275, which is mountain 3 at (5275 % 1500) / 100 =
            // 7 degrees and 75 * 60 / 100 = 45 minutes.
            Line++;
        } 
    }    
    
    //顯示神煞
    void Draw_GodStar(Graphics g)
    {       
        // All rows go in the x = 240 column on the same 450-point baseline grid as the star
        // columns.
        g.setFont(new Font("標楷體", Font.PLAIN, Information_Fontsize));
        int Line = 1;
        //--------------------------------------------------------------------------------------
        if((GodStar_panel.year_ghi % 10) == 0) 
            g.drawString(GodStar_panel.GodStarTypes[0] + "：" + GodStar_panel.Exp1_Types[GodStar_panel.year_ghi % 10] + "" + GodStar_panel.Exp2_Types[GodStar_panel.year_ghi % 10], 
                         240, 450 + Information_Fontsize * Line);
        else
            g.drawString(GodStar_panel.GodStarTypes[0] + "：" + GodStar_panel.Exp1_Types[GodStar_panel.year_ghi % 10] + "，" + GodStar_panel.Exp2_Types[GodStar_panel.year_ghi % 10], 
                         240, 450 + Information_Fontsize * Line);
        // The first row joins its two year-stem texts with no separator when year_ghi mod 10 is 0,
        // and with a comma otherwise.
        Line++;    
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[1] + "：" + GodStar_panel.Business_Types[GodStar_panel.year_ghi % 10], 
                     240, 450 + Information_Fontsize * Line);
        // This and the next table are indexed by the year stem mod 10, so any stem value maps into
        // the ten entries.
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[2] + "：" + GodStar_panel.Knife_Types[GodStar_panel.year_ghi % 10], 
                     240, 450 + Information_Fontsize * Line);
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[3] + "：" + GodStar_panel.Horse_Types[GodStar_panel.year_zhi % 12], 
                     240, 450 + Information_Fontsize * Line);
        // The Horse row is indexed by the year branch mod 12, not the stem.
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[4] + "：" + "吉　" + GodStar_panel.Get_Ghi_Y10(GodStar_panel.year_ghi, 0), 
                     240, 450 + Information_Fontsize * Line);
        // Rows five to fourteen ask Get_Ghi_Y10 for entries 0 to 9 of the year stem. Each row adds
        // a fixed good or bad label before it: good for entries 0, 2, 4, 5, 7 and 9, bad for 1, 3,
        // 6 and 8.
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[5] + "：" + "凶　" + GodStar_panel.Get_Ghi_Y10(GodStar_panel.year_ghi, 1), 
                     240, 450 + Information_Fontsize * Line);
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[6] + "：" + "吉　" + GodStar_panel.Get_Ghi_Y10(GodStar_panel.year_ghi, 2), 
                     240, 450 + Information_Fontsize * Line);
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[7] + "：" + "凶　" + GodStar_panel.Get_Ghi_Y10(GodStar_panel.year_ghi, 3), 
                     240, 450 + Information_Fontsize * Line);
        Line++;    
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[8] + "：" + "吉　" + GodStar_panel.Get_Ghi_Y10(GodStar_panel.year_ghi, 4), 
                     240, 450 + Information_Fontsize * Line);
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[9] + "：" + "吉　" + GodStar_panel.Get_Ghi_Y10(GodStar_panel.year_ghi, 5), 
                     240, 450 + Information_Fontsize * Line);
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[10] + "：" + "凶　" + GodStar_panel.Get_Ghi_Y10(GodStar_panel.year_ghi, 6), 
                     240, 450 + Information_Fontsize * Line);
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[11] + "：" + "吉　" + GodStar_panel.Get_Ghi_Y10(GodStar_panel.year_ghi, 7), 
                     240, 450 + Information_Fontsize * Line);
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[12] + "：" + "凶　" + GodStar_panel.Get_Ghi_Y10(GodStar_panel.year_ghi, 8), 
                     240, 450 + Information_Fontsize * Line);
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(GodStar_panel.GodStarTypes[13] + "：" + "吉　" + GodStar_panel.Get_Ghi_Y10(GodStar_panel.year_ghi, 9), 
                     240, 450 + Information_Fontsize * Line);
        // After the fourteenth row Line would be 15; Draw_SitMountain_ArrowDegree writes on row 16
        // of the same grid.
        Line++;
    }           

    //==================================================================================================
    //顯示八字排盤
    //==================================================================================================
    String GhiTypes[] =  {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};	      	                         //干支
    /**
     * Twelve earthly branches; branch indexes 0 to 11 pick from this array, as stem indexes 0 to 9
     * pick from GhiTypes.
     */
    String ZhiTypes[] =  {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"}; 
    /**
     * Prints the four pillars in a 14-point font at x = 350: a header row, then a row of stems and
     * a row of branches, ordered hour, day, month, year. The panel's indexes are used without a
     * modulo, so they must already be in range.
     */
    void Draw_EightWords(Graphics g)
    {
        int fontSize = 14;
        g.setFont(new Font("標楷體", Font.PLAIN, fontSize));
        int Line = 1;
        //--------------------------------------------------------------------------------------
        g.drawString("時　日　月　年", 350, 450 + fontSize * Line);
        Line++;
            
        // Rows are spaced by the local 14-point size rather than Information_Fontsize, so this
        // block grows 14 points per row.
        g.drawString(GhiTypes[EightWords_panel.time_ghi] + "　" + GhiTypes[EightWords_panel.day_ghi] + "　" + GhiTypes[EightWords_panel.month_ghi] + "　" + GhiTypes[EightWords_panel.year_ghi] + "", 
                                  350, 450 + fontSize * Line ); 
        Line++;
        //--------------------------------------------------------------------------------------
        g.drawString(ZhiTypes[EightWords_panel.time_zhi] + "　" + ZhiTypes[EightWords_panel.day_zhi] + "　" + ZhiTypes[EightWords_panel.month_zhi] + "　" + ZhiTypes[EightWords_panel.year_zhi] + "", 
                                  350, 450 + fontSize * Line ); 
        Line++;    
    }
    
    //==================================================================================================
    //顯示用事座山周天度
    //==================================================================================================
    void Draw_SitMountain_ArrowDegree(Graphics g)
    {
        // The font is 14 points, but the rows below are placed with Information_Fontsize.
        g.setFont(new Font("標楷體", Font.PLAIN, 14));
        //--------------------------------------------------------------------------------------
        int Line = 16;
        //======================================================================
        g.drawString("用事座山周天度數：" + star_Election_panel.SitMountain_ArrowDegree + "度" + star_Election_panel.SitMountain_ArrowMinute + "分", 
                               240, 450 + Information_Fontsize * Line);
        // The declination minutes are zero-padded like the natal coordinates and placed on the
        // same row at x = 110.
        if(Election_ten_panel.Mag_longitude_Minute < 10)
            g.drawString( "磁偏角：" + Election_ten_panel.Mag_longitude_Degree + Election_ten_panel.Mag_longitude_Dir + "0" + Election_ten_panel.Mag_longitude_Minute + "'", 110, 450 + Information_Fontsize * Line+ 0);
        else
            g.drawString( "磁偏角：" + Election_ten_panel.Mag_longitude_Degree + Election_ten_panel.Mag_longitude_Dir + Election_ten_panel.Mag_longitude_Minute + "'", 110, 450 + Information_Fontsize * Line+ 0);
    }
    
    //==================================================================================================
    //ElectionPrint
    //==================================================================================================
    //畫出命盤用
    void Draw_Election(Graphics g, int screen_Width) {

        //單元測試模式不畫圖，直接結束
        if(Unit_Test_Mode == 1)
            return ;

        //====================================================================================================================================================    
        //畫出命盤
        //====================================================================================================================================================    
        star_Election_panel.Draw_StarHouse(g, screen_Width);   //畫出命盤
        // The ecliptic is drawn only when the panel's option is 0, after the house wheel so it
        // lies on top.
        if(star_Election_panel.Val_cb_Election_Obli_Line == 0)
            star_Election_panel.Draw_StarObli(g, screen_Width);   //畫出黃道
                              
        //畫出星盤右邊資訊
        g.setColor(Color.black);
        // Both copies must happen before the text blocks, since Draw_Natal_Information reads
        // datepanel and User_Name.
        datepanel = star_Election_panel.datepanel;
        User_Name = star_Election_panel.User_Name;
        
        // Colour was reset to black just above, so the text blocks do not take the colour left by
        // the chart drawing.
        Draw_Natal_Information(g);

        //顯示盤別及安命宮方式
        Draw_House_Information(g);

        //顯示十星行度
        Draw_Ten_Star(g);
        
        //顯示地煞行度
        Draw_Geo_Ten_Star(g);

        //顯示神煞        
        Draw_GodStar(g);

        //顯示八字排盤
        Draw_EightWords(g);
        
        //顯示用事座山周天度
        Draw_SitMountain_ArrowDegree(g);
    }
    
	/**
	 * Returns PAGE_EXISTS for every page index, so the same content is drawn for any page the
	 * print system asks for.
	 */
	public int print(Graphics g, 
			 PageFormat pf, 
			 int page) 
	{ 
		Graphics2D g2d = (Graphics2D) g; 
		// Moves the origin to the page's printable area so every fixed coordinate in the drawing
		// methods is measured from its top-left corner.
		g2d.translate(pf.getImageableX(), pf.getImageableY()); 

		g2d.setPaint(Color.black); 
		setWidth( 0.5f ); 
		// The stroke is installed on the shared Graphics, so the chart drawing gets the 0.5-point
		// line width.
		g2d.setStroke(bs); 
		if(Unit_Test_Mode == 1)
			Draw_Default(g, 450);             
		else if (Map_Type == 7)
			Draw_Election(g, 450);
		return Printable.PAGE_EXISTS; 
	} 
}
