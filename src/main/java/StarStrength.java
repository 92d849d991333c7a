/*
 * Scores the first seven bodies by where each one's longitude falls among twelve 30-degree signs,
 * and shows the results as rows in a scrolling Swing list. init_precondition fills lookup tables
 * that map each sign, and each degree or ten-degree span within it, to a body index. Strength_Calc
 * rebuilds those tables, turns each longitude into a sign and a degree, and lets
 * check_precondition_power add up a fixed score for every table that names the body while it
 * builds a text label in star_string. Display_Screen reads Strength_Value and star_string to
 * rebuild the rows, so it must run after Strength_Calc. Star holds the input, which Copy_Data can
 * fill from StCtrl.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class StarStrength extends JComponent {

    // 定義輸入資料
    public Star_House_Location Star[] = new Star_House_Location[ 10 ];
    // 定義最終輸出資料
    int[] Strength_Value = new int[ 10 ];
    
    /**
     * Body indexes 0..6 used by Star, Strength_Value and the tables; they follow the order of the
     * first seven names in starTypes.
     */
    final int sun = 0;
    final int moon = 1;
    final int jupiter = 5;
    final int mars = 4;
    final int saturn = 6;
    final int venus = 3;
    final int mercury = 2;
    
    //七曜旺弱狀態[12];
    int[]  mu = new int[12];
    /**
     * A -1 entry means the sign names no body; since bodies are 0..6 it never matches.
     */
    int[]  wan = new int[12];
    int[]  fall = new int[12];
    int[]  trap = new int[12];
    /**
     * Three candidate bodies per sign; the pattern in each table repeats every four signs.
     */
    int[]  triple01 = new int[12];
    int[]  triple02 = new int[12];
    int[]  triple03 = new int[12];
        
    /**
     * Thirty slots per sign, read at sign * 30 + degree, each holding the body that rules that
     * degree; build_bound fills it.
     */
    int[]  boundary = new int[ 12 * 30 ];
    /**
     * Three entries per sign, one for each 10-degree span, read at sign * 3 + degree / 10.
     */
    int[]  ten_degree = new int[ 36 ];
    
    /**
     * Label per body, rebuilt by check_precondition_power from the checks that matched.
     */
    String[]  star_string = new String[ 10 ];
    String[] signTypes = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
    int FontSize = 15;
    /**
     * Top-left corner of the scroll pane inside this component.
     */
    int Time_Layer_x = 0;
	int Time_Layer_y = 0;
    
	JList Display_List;
	JScrollPane listScroller;
	DefaultListModel listModel;
	
	public int Unit_Test_Mode = 0;
	StarControl StCtrl;  // regard StCtrl as input
	/**
	 * Copies the positions from StCtrl into Star; when StCtrl is null it only prints a console
	 * message and Star keeps its old values.
	 */
	void Copy_Data() {
		if ( StCtrl == null ) {
			// StCtrl was not allocated
			System.out.println("{StarStrength}StCtrl 為 null{StarStrength}");
			return;
		}
		
		// All ten entries are copied, though Strength_Calc scores only 0..6; Star entries must
		// already exist, which the constructor ensures.
		for (int i = 0; i < 10; i++) {
			Star[i].longitude = StCtrl.Star[i].longitude ;
			Star[i].is_reverse = StCtrl.Star[i].is_reverse ;
		}
	}

    // Fills the 30 degrees of a sign with the ruling star of each consecutive span
    public void build_bound(int i, int[] widths, int[] owners) {
    	// The widths must add up to 30, or the spans spill into the next sign's slots or leave
    	// slots from an earlier fill; each call in init_precondition sums to 30. Example for sign
    	// 9, widths 8,6,8,5,3: degrees 0–7 go to body 3, 8–13 to 2, 14–21 to 5, 22–26 to 6, 27–29
    	// to 4.
    	int degree = 0;
        for (int j = 0; j < 5; j++) {
        	int end = degree + widths[j];
        	while (degree < end) {
                boundary[ i * 30 + degree ] = owners[j];
                degree++;
            }
        }
    }

    /**
     * Overwrites every table from constants, so calling it again, as each Strength_Calc does,
     * gives the same tables.
     */
    public void init_precondition() {
        mu[ 0 ] = 6 ;
        mu[ 1 ] = 6 ;
        mu[ 2 ] = 5 ;
        mu[ 3 ] = 4 ;
        mu[ 4 ] = 3 ;
        mu[ 5 ] = 2 ;
        mu[ 6 ] = 0 ;
        mu[ 7 ] = 1 ;
        mu[ 8 ] = 2 ;
        mu[ 9 ] = 3 ;
        mu[ 10] = 4 ;
        mu[ 11] = 5 ;
        
        wan[ 0 ] = -1 ;
        wan[ 1 ] = 4 ;
        wan[ 2 ] = -1 ;
        wan[ 3 ] = -1 ;
        wan[ 4 ] = 6 ;
        wan[ 5 ] = 2 ;
        wan[ 6 ] = -1 ;
        wan[ 7 ] = 5 ;
        wan[ 8 ] = -1 ;
        wan[ 9 ] = 1 ;
        wan[ 10 ] = 0 ;
        wan[ 11 ] = 3 ;
        
        fall[ 0 ] = -1 ;
        fall[ 1 ] = 5 ;
        fall[ 2 ] = -1 ;
        fall[ 3 ] = 1 ;
        fall[ 4 ] = 0 ;
        fall[ 5 ] = 3 ;
        fall[ 6 ] = -1 ;
        fall[ 7 ] = 4 ;
        fall[ 8 ] = -1 ;
        fall[ 9 ] = -1 ;
        fall[ 10 ] = 6 ;
        fall[ 11 ] = 2 ;
        
        trap[ 0 ] = 0 ;
        trap[ 1 ] = 1 ;
        trap[ 2 ] = 2 ;
        trap[ 3 ] = 3 ;
        trap[ 4 ] = 4 ;
        trap[ 5 ] = 5 ;
        trap[ 6 ] = 6 ;
        trap[ 7 ] = 6 ;
        trap[ 8 ] = 5 ;
        trap[ 9 ] = 4 ;
        trap[ 10 ] = 3 ;
        trap[ 11 ] = 2 ;
        
        triple01[ 0 ] = 6 ;
        triple01[ 1 ] = 3 ;
        triple01[ 2 ] = 0 ;
        triple01[ 3 ] = 3 ;
        triple01[ 4 ] = 6 ;
        triple01[ 5 ] = 3 ;
        triple01[ 6 ] = 0 ;
        triple01[ 7 ] = 3 ;
        triple01[ 8 ] = 6 ;
        triple01[ 9 ] = 3 ;
        triple01[ 10 ] = 0 ;
        triple01[ 11 ] = 3 ;
        
        triple02[ 0 ] = 2 ;
        triple02[ 1 ] = 1 ;
        triple02[ 2 ] = 5 ;
        triple02[ 3 ] = 4 ;
        triple02[ 4 ] = 2 ;
        triple02[ 5 ] = 1 ;
        triple02[ 6 ] = 5 ;
        triple02[ 7 ] = 4 ;
        triple02[ 8 ] = 2 ;
        triple02[ 9 ] = 1 ;
        triple02[ 10 ] = 5 ;
        triple02[ 11 ] = 4 ;
        
        triple03[ 0 ] = 5 ;
        triple03[ 1 ] = 4 ;
        triple03[ 2 ] = 6 ;
        triple03[ 3 ] = 1 ;
        triple03[ 4 ] = 5 ;
        triple03[ 5 ] = 4 ;
        triple03[ 6 ] = 6 ;
        triple03[ 7 ] = 1 ;
        triple03[ 8 ] = 5 ;
        triple03[ 9 ] = 4 ;
        triple03[ 10 ] = 6 ;
        triple03[ 11 ] = 1 ;
        
        int[] widths;
        int[] owners;
        
        // The two arrays are reused for every sign; that works because build_bound writes their
        // values into boundary before the next sign overwrites them.
        widths = new int[ 5 ];
        owners = new int[ 5 ];
        widths[ 0 ] = 7 ; widths[ 1 ] = 6 ; widths[ 2 ] = 7 ; widths[ 3 ] = 5 ; widths[ 4 ] = 5 ;
        owners[ 0 ] = 2 ; owners[ 1 ] = 3 ; owners[ 2 ] = 5 ; owners[ 3 ] = 4 ; owners[ 4 ] = 6 ;
        build_bound( 0, widths, owners );

        widths[ 0 ] = 7 ; widths[ 1 ] = 7 ; widths[ 2 ] = 8 ; widths[ 3 ] = 4 ; widths[ 4 ] = 4 ;
        owners[ 0 ] = 2 ; owners[ 1 ] = 5 ; owners[ 2 ] = 3 ; owners[ 3 ] = 6 ; owners[ 4 ] = 4 ;
        build_bound( 1, widths, owners );
        
        widths[ 0 ] = 12 ; widths[ 1 ] = 5 ; widths[ 2 ] = 4 ; widths[ 3 ] = 5 ; widths[ 4 ] = 4 ;
        owners[ 0 ] = 5 ; owners[ 1 ] = 3 ; owners[ 2 ] = 2 ; owners[ 3 ] = 6 ; owners[ 4 ] = 4 ;
        build_bound( 2, widths, owners );
        
        widths[ 0 ] = 7 ; widths[ 1 ] = 4 ; widths[ 2 ] = 8 ; widths[ 3 ] = 5 ; widths[ 4 ] = 6 ;
        owners[ 0 ] = 4 ; owners[ 1 ] = 3 ; owners[ 2 ] = 2 ; owners[ 3 ] = 5 ; owners[ 4 ] = 6 ;
        build_bound( 3, widths, owners );
        
        widths[ 0 ] = 6 ; widths[ 1 ] = 8 ; widths[ 2 ] = 7 ; widths[ 3 ] = 7 ; widths[ 4 ] = 2 ;
        owners[ 0 ] = 6 ; owners[ 1 ] = 2 ; owners[ 2 ] = 5 ; owners[ 3 ] = 3 ; owners[ 4 ] = 4 ;
        build_bound( 4, widths, owners );
        
        widths[ 0 ] = 7 ; widths[ 1 ] = 10 ; widths[ 2 ] = 4 ; widths[ 3 ] = 7 ; widths[ 4 ] = 2 ;
        owners[ 0 ] = 2 ; owners[ 1 ] = 3 ; owners[ 2 ] = 5 ; owners[ 3 ] = 4 ; owners[ 4 ] = 6 ;
        build_bound( 5, widths, owners );
        
        widths[ 0 ] = 6 ; widths[ 1 ] = 5 ; widths[ 2 ] = 7 ; widths[ 3 ] = 6 ; widths[ 4 ] = 6 ;
        owners[ 0 ] = 5 ; owners[ 1 ] = 3 ; owners[ 2 ] = 6 ; owners[ 3 ] = 2 ; owners[ 4 ] = 4 ;
        build_bound( 6, widths, owners );
        
        widths[ 0 ] = 7 ; widths[ 1 ] = 6 ; widths[ 2 ] = 6 ; widths[ 3 ] = 7 ; widths[ 4 ] = 4 ;
        owners[ 0 ] = 4 ; owners[ 1 ] = 3 ; owners[ 2 ] = 2 ; owners[ 3 ] = 5 ; owners[ 4 ] = 6 ;
        build_bound( 7, widths, owners );
        
        widths[ 0 ] = 6 ; widths[ 1 ] = 6 ; widths[ 2 ] = 5 ; widths[ 3 ] = 7 ; widths[ 4 ] = 6 ;
        owners[ 0 ] = 2 ; owners[ 1 ] = 5 ; owners[ 2 ] = 3 ; owners[ 3 ] = 4 ; owners[ 4 ] = 6 ;
        build_bound( 8, widths, owners );
        
        widths[ 0 ] = 8 ; widths[ 1 ] = 6 ; widths[ 2 ] = 8 ; widths[ 3 ] = 5 ; widths[ 4 ] = 3 ;
        owners[ 0 ] = 3 ; owners[ 1 ] = 2 ; owners[ 2 ] = 5 ; owners[ 3 ] = 6 ; owners[ 4 ] = 4 ;
        build_bound( 9, widths, owners );
        
        widths[ 0 ] = 6 ; widths[ 1 ] = 6 ; widths[ 2 ] = 8 ; widths[ 3 ] = 5 ; widths[ 4 ] = 5 ;
        owners[ 0 ] = 5 ; owners[ 1 ] = 3 ; owners[ 2 ] = 2 ; owners[ 3 ] = 4 ; owners[ 4 ] = 6 ;
        build_bound( 10, widths, owners );

        widths[ 0 ] = 12 ; widths[ 1 ] = 4 ; widths[ 2 ] = 3 ; widths[ 3 ] = 9 ; widths[ 4 ] = 2 ;
        owners[ 0 ] = 3 ; owners[ 1 ] = 5 ; owners[ 2 ] = 2 ; owners[ 3 ] = 4 ; owners[ 4 ] = 6 ;
        build_bound( 11, widths, owners );

        // Signs 7–10 repeat the triples of signs 0–3, and sign 11 repeats sign 6.
        int star_idx = 0;
        ten_degree[ star_idx * 3 + 0 ] = 3;
        ten_degree[ star_idx * 3 + 1 ] = 2;
        ten_degree[ star_idx * 3 + 2 ] = 1;
        star_idx = 1;
        ten_degree[ star_idx * 3 + 0 ] = 5;
        ten_degree[ star_idx * 3 + 1 ] = 4;
        ten_degree[ star_idx * 3 + 2 ] = 0;
        star_idx = 2;
        ten_degree[ star_idx * 3 + 0 ] = 2;
        ten_degree[ star_idx * 3 + 1 ] = 1;
        ten_degree[ star_idx * 3 + 2 ] = 6;
        star_idx = 3;
        ten_degree[ star_idx * 3 + 0 ] = 4;
        ten_degree[ star_idx * 3 + 1 ] = 0;
        ten_degree[ star_idx * 3 + 2 ] = 3;
        star_idx = 4;
        ten_degree[ star_idx * 3 + 0 ] = 1;
        ten_degree[ star_idx * 3 + 1 ] = 6;
        ten_degree[ star_idx * 3 + 2 ] = 5;
        star_idx = 5;
        ten_degree[ star_idx * 3 + 0 ] = 0;
        ten_degree[ star_idx * 3 + 1 ] = 3;
        ten_degree[ star_idx * 3 + 2 ] = 2;
        star_idx = 6;
        ten_degree[ star_idx * 3 + 0 ] = 6;
        ten_degree[ star_idx * 3 + 1 ] = 5;
        ten_degree[ star_idx * 3 + 2 ] = 4;
        
        star_idx = 7;
        ten_degree[ star_idx * 3 + 0 ] = 3;
        ten_degree[ star_idx * 3 + 1 ] = 2;
        ten_degree[ star_idx * 3 + 2 ] = 1;
        star_idx = 8;
        ten_degree[ star_idx * 3 + 0 ] = 5;
        ten_degree[ star_idx * 3 + 1 ] = 4;
        ten_degree[ star_idx * 3 + 2 ] = 0;
        star_idx = 9;
        ten_degree[ star_idx * 3 + 0 ] = 2;
        ten_degree[ star_idx * 3 + 1 ] = 1;
        ten_degree[ star_idx * 3 + 2 ] = 6;
        star_idx = 10;
        ten_degree[ star_idx * 3 + 0 ] = 4;
        ten_degree[ star_idx * 3 + 1 ] = 0;
        ten_degree[ star_idx * 3 + 2 ] = 3;
        star_idx = 11;
        ten_degree[ star_idx * 3 + 0 ] = 6;
        ten_degree[ star_idx * 3 + 1 ] = 5;
        ten_degree[ star_idx * 3 + 2 ] = 4;
        
        // Clears all ten labels, where Unit_Clear clears only the first seven.
        for ( int i_star_string = 0; i_star_string < 10; i_star_string++ ) {
        	star_string[ i_star_string ] = "";
        }
    }

    /**
     * Each check compares the table entry for the sign with the body index and returns its fixed
     * score or 0; sign must be 0..11.
     */
    public int check_mu( int star, int sign ) {
    	// 廟
    	if ( mu[ sign ] == star )
    		return 5;
    	else
    		return 0;
    }
    
    public int check_wan( int star, int sign ) {
    	// 旺
    	if ( wan[ sign ] == star )
    		return 4;
    	else
    		return 0;
    }

    public int check_fall( int star, int sign ) {
    	// 落
    	if ( fall[ sign ] == star )
    		return -4;
    	else
    		return 0;
    }
     
    public int check_trap( int star, int sign ) {
    	// 陷
    	if ( trap[ sign ] == star )
    		return -5;
    	else
    		return 0;
    }

    /**
     * Returns 3 at the first table that matches, so a body is never scored more than once here.
     */
    public int check_triple( int star, int sign ) {
    	// 三分
    	if ( triple01[ sign ] == star )
    		return 3;
       	if ( triple02[ sign ] == star )
       		return 3;
       	if ( triple03[ sign ] == star )
       		return 3;
       	return 0;
    }

    /**
     * degree must be 0..29 to stay inside this sign's 30 slots.
     */
    public int check_boundary( int star, int sign, int degree ) {
    	// 界主
    	if ( boundary[ (sign * 30 + degree) ] == star )
    		return 2;
    	else 
    		return 0;
    }

    /**
     * degree / 10 picks the span: 0–9 gives 0, 10–19 gives 1, 20–29 gives 2.
     */
    public int check_ten_degree( int star, int sign, int degree ) {
    	// 十度
    	if ( ten_degree[ (sign * 3 + degree / 10 ) ] == star )
    		return 1;
    	else
    		return 0;
    }

    /**
     * Sums the seven checks and appends a label for each one that matched, in check order.
     * Example: body 5 in sign 9 at degree 15 matches only boundary[285] = 5, so it returns +2 with
     * label 界主.
     */
    public int check_precondition_power( int star, int sign, int degree) {
        int ret = 0;
        
        // Resetting first keeps labels from piling up across repeated calls.
        star_string[ star ] = "";
        
        int temp = check_mu( star, sign );
        if ( temp == 5 ) { star_string[ star ] = star_string[ star ] + "廟" ; }
        ret += temp;
        
        temp = check_wan( star, sign );
        if ( temp == 4 ) { star_string[ star ] = star_string[ star ] + "旺" ; }
        ret += temp;
         
        temp = check_fall( star, sign );
        if ( temp == -4 ) { star_string[ star ] = star_string[ star ] + "落" ; }
        ret += temp;
        
        temp = check_trap( star, sign );
        if ( temp == -5 ) { star_string[ star ] = star_string[ star ] + "陷" ; }
        ret += temp;
        
        temp = check_triple( star, sign );
        if ( temp == 3 ) { star_string[ star ] = star_string[ star ] + "三分" ; }
        ret += temp;
        
        temp = check_boundary( star, sign, degree );
        if ( temp == 2 ) { star_string[ star ] = star_string[ star ] + "界主" ; }
        ret += temp;
        
        temp = check_ten_degree( star, sign, degree );
        if ( temp == 1 ) { star_string[ star ] = star_string[ star ] + "十度" ; }
        ret += temp;
        
        return ret;
    }
    
    // Maps a longitude in degrees to the index of its sign in signTypes
    public int convert_sign( int longitude ) {
        // For 0..359 the result stays in 0..11 and falls as longitude rises: 0–29 gives (22 − 0) %
        // 12 = 10, 30–59 gives 9, 300–329 gives 0, 330–359 gives 11.
        return (22 - longitude / 30) % 12 ;
    }
    
    public void Strength_Calc(){
        // Tables are rebuilt before any check reads them.
        init_precondition();
        
        // longitude is kept in hundredths of a degree
        Strength_Value[ 0 ] = check_precondition_power(  0, convert_sign( Star[ 0 ].longitude / 100 ), (Star[ 0 ].longitude / 100) % 30 );
        // Only bodies 0..6 are scored; Strength_Value entries 7..9 stay as they were.
        Strength_Value[ 1 ] = check_precondition_power(  1, convert_sign( Star[ 1 ].longitude / 100 ), (Star[ 1 ].longitude / 100) % 30 );
        Strength_Value[ 2 ] = check_precondition_power(  2, convert_sign( Star[ 2 ].longitude / 100 ), (Star[ 2 ].longitude / 100) % 30 );
        Strength_Value[ 3 ] = check_precondition_power(  3, convert_sign( Star[ 3 ].longitude / 100 ), (Star[ 3 ].longitude / 100) % 30 );
        Strength_Value[ 4 ] = check_precondition_power(  4, convert_sign( Star[ 4 ].longitude / 100 ), (Star[ 4 ].longitude / 100) % 30 );
        // Example: longitude 4550 gives 45 degrees, sign (22 − 1) % 12 = 9 and degree 45 % 30 =
        // 15, which scores +2 for this body.
        Strength_Value[ 5 ] = check_precondition_power(  5, convert_sign( Star[ 5 ].longitude / 100 ), (Star[ 5 ].longitude / 100) % 30 );
        Strength_Value[ 6 ] = check_precondition_power(  6, convert_sign( Star[ 6 ].longitude / 100 ), (Star[ 6 ].longitude / 100) % 30 );
        
    }
    /**
     * With every longitude at 0, all seven land in sign 10 at degree 0; the sun, for one, matches
     * wan[10] and triple01[10], which gives +7 and label 旺三分.
     */
    public void Unit_Test() {
                Star[ 0 ].longitude = 0;
                Star[ 1 ].longitude = 0;
                Star[ 2 ].longitude = 0;
                Star[ 3 ].longitude = 0 ;
                Star[ 4 ].longitude = 0 ;
                Star[ 5 ].longitude = 0 ;
                Star[ 6 ].longitude = 0 ;
                
            Strength_Calc();
            Display_Screen() ;
    }

    /**
     * Only entries 0..6 are reset; star_string entries 7..9 stay null until init_precondition
     * runs, and Display_Screen reads only 0..6.
     */
    public void Unit_Clear() {
        for ( int i = 0; i < 7; i++ ) {
        	star_string[ i ] = "";
        	Strength_Value[ i ] = 0 ;
        }
    }

    StarStrength() {
        Font font = new Font( "Courier", Font.PLAIN, FontSize );

        // Star entries are allocated here, before Copy_Data or Unit_Test writes their fields.
        for ( int i = 0; i < 10; i++ ) Star[ i ] = new Star_House_Location() ;

        Unit_Clear();
        
        listModel = new DefaultListModel();
        Display_List = new JList( listModel );
        Display_List.setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
        Display_List.setLayoutOrientation( JList.VERTICAL );
        Display_List.setFont( font );
        Display_List.setForeground( Color.black);

        listScroller = new JScrollPane( Display_List );
        listScroller.setAlignmentX( Component.LEFT_ALIGNMENT );
        // A JComponent has no layout manager by default, so these bounds fix the pane at 290 by
        // 275.
        listScroller.setBounds( Time_Layer_x ,Time_Layer_y , 290 , 275 );
        listScroller.setForeground( Color.black);
        add( listScroller );

        listModel.removeAllElements();
    }
    
    /**
     * Puts "+" before zero and positive values, so 0 gives "+0", 7 gives "+7" and −5 gives "-5".
     */
    public String add_sign( int n ) {
    	String str = new String("");
    	if ( n >= 0 ) str += "+" ;
    	str += n ;
    	return str;
    }

    /**
     * Appends a full-width comma only to a non-empty label, so "界主" becomes "界主，" and a body with
     * no labels shows 合計 right after the colon.
     */
    public String add_dot( String str ) {
    	String buf = new String( "" );
    	
    	buf += str;
    	if ( str.equals("") ) {
        	buf += "" ;
    	}
    	else
    		buf += "，" ;
    	return buf;
    }

    /**
     * Ten names, of which only the first seven are shown; starNumbers maps each row to the label
     * index it shows, one to one here.
     */
    String[] starTypes = {"日","月","水","金","火","木","土","天","海","冥"};
    int[] starNumbers ={0,1,2,3,4,5,6};

    /**
     * Rebuilds all seven rows from the current scores and labels, e.g. "木：界主，合計+2" for the example
     * above.
     */
    public void Display_Screen(){
        listModel.removeAllElements();
        for ( int i = 0; i < 7; i++ ) {
            listModel.addElement(  "" + 
                                   starTypes[ i ] + "：" + 
                                   add_dot( star_string[starNumbers[ i ]] ) + "合計" +
                                   add_sign( Strength_Value[ i ]));
        }
        return;
    }
    
    public static void main( String [] args)
    {     JFrame frame = new JFrame("StarStrength");
    StarStrength strength = new StarStrength() ;
    strength.Unit_Test_Mode = 1;
    frame.getContentPane().add(strength) ;
     
    // Runs before the frame is shown, so the list is already filled when it appears.
    strength.Unit_Test();
    frame.getContentPane().setBackground( Color.WHITE );
    frame.setLocation(100,100);
           
// 視窗關閉動作
    frame.setDefaultCloseOperation(  JFrame.EXIT_ON_CLOSE );
    // setSize runs after pack, so the window ends up 1000 by 550 whatever the packed size was.
    frame.pack();
    
// frame大小                               
    frame.setSize(1000,550 );
             
// 視窗顯示  
    frame.setVisible(true);
    }
}
