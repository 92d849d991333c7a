/*
 * Swing component that lists the positions of the bodies held in GeoStar, each as one of 24
 * mountain directions plus degrees and arcminutes within it. Longitudes are integers in hundredths
 * of a degree, so 36000 is a full circle. Copy_Natal_Data pulls entries 0–15 of GeoStar from the
 * linked ElectionTenStar panel. Display_Screen then rewrites the list from them, after shifting
 * each longitude by an offset chosen through Val_cb_24_Mountain_Loc.
 */
import java.awt.Color;
import java.awt.Font;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class GeoTenStar extends JComponent {
    public int Text_Mode = 0;
    
    /**
     * The constructor creates indices 0–17; entries 18 and 19 stay null.
     */
    public Star_House_Location[] Star = new Star_House_Location[20];
    public Star_House_Location[] House = new Star_House_Location[12];
    /**
     * All 20 entries are created; Copy_Natal_Data fills 0–15 and Display_Screen shows those
     * sixteen except 10 and 11.
     */
    public Star_House_Location[] GeoStar = new Star_House_Location[20];
    
    // 行星定序
    final int sun = 0;
    final int moon = 1;
    final int mercury = 2;
    final int venus = 3;
    final int mars = 4;
    final int jupiter = 5;
    final int saturn = 6;
    
    String[] signTypes = {"子", "丑", "寅", "卯", "辰", "巳"
            , "午", "未", "申", "酉", "戌", "亥"};
    String[] graphTypes = {"水瓶", "魔羯", "射手", "天蠍", "天秤", "處女"
            , "獅子", "巨蟹", "雙子", "金牛", "牡羊", "雙魚"};
    // 推導結果. 某一宮其主星為何?
    int[] signRuler = {saturn, saturn, jupiter, mars, venus, mercury, sun, moon, mercury, venus, mars, jupiter};
    // 字型尺寸
    int FontSize = 15;
    // 是否顯示星體資訊
    public int[] Show_Star_Mode = {1, 1, 1, 1, 1, 1, 1, 0, 0, 0};
    int Time_Layer_x = 0;
    int Time_Layer_y = 0;
    JList Display_List;
    JScrollPane listScroller;
    DefaultListModel listModel;
    public int Unit_Test_Mode = 0;
    public int House_Mode = 0;
    // 整宮制上升,中天位置
    public int Whole_Sign_ASC;
    public int Whole_Sign_MC;
    StarControl StCtrl;
    int Show_House = 0;
    /**
     * Selects the offset Display_Screen adds before bucketing: 0 gives none, 1 (the default) 7.5
     * degrees, 2 fifteen degrees; any other value behaves like 0.
     */
    int Val_cb_24_Mountain_Loc = 1;
    
    // 透過此指標，引用選舉星圖界面
    public ElectionTenStar Election_ten_panel;
    
    /**
     * 24 labels, one per 15-degree span, indexed by m / 1500 in Display_Screen.
     */
    String[] mountain_24Types = {"子", "癸", "丑", "艮", "寅", "甲", "卯", "乙",
            "辰", "巽", "巳", "丙", "午", "丁", "未", "坤", "申", "庚",
            "酉", "辛", "戌", "乾", "亥", "壬"};
    // 複製命盤資料
    void Copy_Natal_Data() {
        // Without a linked election panel nothing is copied and GeoStar keeps its previous values.
        if (Election_ten_panel == null) {
            System.out.println("{GeoTenStar}Election_ten_panel 為 null{GeoTenStar}");
            return;
        }
        // Together with the next loop this copies indices 0–15, the range Display_Screen reads;
        // index 16 onward is left untouched.
        for (int j = 0; j < 12; j++) {
            GeoStar[j].longitude = Election_ten_panel.GeoStar[j].longitude;
            GeoStar[j].latitude = Election_ten_panel.GeoStar[j].latitude;
            GeoStar[j].is_reverse = Election_ten_panel.GeoStar[j].is_reverse;
        }
        for (int j = 12; j <= 15; j++) {
            GeoStar[j].longitude = Election_ten_panel.GeoStar[j].longitude;
            GeoStar[j].latitude = Election_ten_panel.GeoStar[j].latitude;
            GeoStar[j].is_reverse = Election_ten_panel.GeoStar[j].is_reverse;
        }
    }
    /**
     * Fills Star and House with test longitudes, the houses 30 degrees apart; Display_Screen reads
     * GeoStar instead, so these values never reach the list.
     */
    public void Unit_Test() {
        
        Star[0].longitude = 19500;
        Star[1].longitude = 0;
        Star[2].longitude = 0;
        Star[3].longitude = 0;
        Star[4].longitude = 0;
        Star[5].longitude = 0;
        Star[6].longitude = 0;
        
        House[0].longitude = 0;
        House[1].longitude = 3000;
        House[2].longitude = 6000;
        House[3].longitude = 9000;
        House[4].longitude = 12000;
        House[5].longitude = 15000;
        House[6].longitude = 18000;
        House[7].longitude = 21000;
        House[8].longitude = 24000;
        House[9].longitude = 27000;
        House[10].longitude = 30000;
        House[11].longitude = 33000;
        
        
    }
    
    public void Unit_Clear() {
        
        // Clears only the first ten Star entries, which the constructor creates before calling
        // this.
        for (int i = 0; i < 10; i++) {
            Star[i].longitude = 0;
        }
    }
    
    GeoTenStar() {
        Font font = new Font("Courier", Font.PLAIN, FontSize);
        int i;
        for (i = 0; i < 18; i++) {
            Star[i] = new Star_House_Location();
        }
        for (i = 0; i < 12; i++) {
            House[i] = new Star_House_Location();
        }
        for (i = 0; i < 20; i++) {
            GeoStar[i] = new Star_House_Location();
        }
        Unit_Clear();
        
        listModel = new DefaultListModel();
        
        // 生成 List;
        Display_List = new JList(listModel);
        
        Display_List.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        
        Display_List.setLayoutOrientation(Display_List.VERTICAL);
        
        Display_List.setFont(font);
        Display_List.setForeground(Color.black);
        listScroller = new JScrollPane(Display_List);
        listScroller.setAlignmentX(LEFT_ALIGNMENT);
        listScroller.setBounds(Time_Layer_x, Time_Layer_y, 290, 275);
        listScroller.setForeground(Color.black);
        
        this.add(listScroller);
        
        // 清除選單
        listModel.removeAllElements();
        // 加入選單資料
        for (i = 0; i < 20; i++) {
            // These numbers stay listed until Display_Screen replaces them.
            listModel.addElement(i);
        }
    }
    
    // 傳回星星落在第幾宮
    public int convert_sign(int longitude) {
        // 傳回所在的宮位
        return ((22 - (longitude / 30)) % 12);
    }
    
    /**
     * Labels indexed like GeoStar; entries 10 and 11 are skipped by Display_Screen.
     */
    String[] starTypes = {"日", "月", "水", "金", "火", "木", "土", "天"
            , "海", "冥", "升", "頂", "計", "羅", "孛", "紫"
    };
    String[] HouseTypes = {"一", "二", "三", "四", "五", "六", "七", "八"
            , "九", "十", "十一", "十二"
    };
    // 列出地星體資訊
    void List_Geo_Information() {
        double star_long, star_lati;
        // Prints the first ten GeoStar entries to standard output, dividing by 100 in floating
        // point so that 19500 prints as 195.0.
        for (int j = 0; j < 10; j++) {
            star_long = GeoStar[j].longitude;
            star_lati = GeoStar[j].latitude;
            System.out.println("{GeoTenStar}(地" + starTypes[j] + ":" + star_long / 100 + ",\t"
                    + star_lati / 100 + ")" + "{GeoTenStar}");
        }
        
    }
    
    
    /**
     * Rebuilds the list with fourteen lines, one per GeoStar entry 0–15 except 10 and 11.
     */
    public void Display_Screen() {
        int m;
        int mt_loc = 0;
        if (Val_cb_24_Mountain_Loc == 0) {
            // 山和線各算 7.5 度
            mt_loc = 0;
        }
        if (Val_cb_24_Mountain_Loc == 1) {
            // 山算 7.5度,線稍微往外偏
            mt_loc = 7 * 100 + 50;
        }
        if (Val_cb_24_Mountain_Loc == 2) {
            // 以山作印, 線往內縮
            mt_loc = 15 * 100;
        }
        // 清除選單
        listModel.removeAllElements();
        // With the default offset 750, longitude 19500 becomes m = 20250: mountain index 20250 /
        // 1500 = 13 (丁), degrees 750 / 100 = 7, minutes 50 * 60 / 100 = 30, giving 丁山7度30分. Adding
        // 36000 before the modulo keeps m non-negative for longitudes down to -36000 minus the
        // offset.
        for (int j = 0; j < 16; j++) {
            if (j == 10 || j == 11) continue;
            // 時星資料
            m = (GeoStar[j].longitude + mt_loc + 360 * 100) % (360 * 100);
            // 山(每15度一山)
            listModel.addElement(starTypes[j] + "："
                    + mountain_24Types[m / 1500 % 24] + "山"
                    + m % 1500 / 100 + "度"
                    + ((m % 100) * 60 / 100) + "分");
        }
        
    }
    
    public static void main(String[] args) {
        
        JFrame frame = new JFrame("十星");
        GeoTenStar star = new GeoTenStar();
        star.Unit_Test_Mode = 1;
        frame.getContentPane().add(star);
        // Unit_Test fills only Star and House, so the window keeps showing the constructor's
        // entries 0 to 19.
        star.Unit_Test();
        frame.getContentPane().setBackground(Color.WHITE);
        frame.setLocation(100, 100);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setSize(1000, 550);
        frame.setVisible(true);
    }

    
    
}
