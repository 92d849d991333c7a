/*
 * A Swing component that lists, one row per body, the sign and the degree and minute within it in
 * a scrolling list. Positions arrive in hundredths of a degree from StCtrl, either as the natal
 * chart with its houses or as progressed positions without houses. Display_Screen fills slots 10
 * and 11 with the ascendant and midheaven and rebuilds the list. convert_sign maps whole degrees
 * to an index shared by the two name tables, Text_Mode picks which table names the sign, and
 * Show_House appends a row for each house cusp.
 */
import java.awt.Color;
import java.awt.Font;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/*  StarTenStar
    以列表顯示十星及宮位所在的星座與度數
 */
public class StarTenStar extends JComponent {

    public int Text_Mode = 0;//0為圖形，１為文字

    /**
     * Longitudes are in hundredths of a degree; slots 0 to 9 are listed, 10 and 11 get the angles,
     * and 12 to 15 are copied from StCtrl.
     */
    public Star_House_Location[] Star = new Star_House_Location[10 + 8];
    public Star_House_Location[] House = new Star_House_Location[12];
    /**
     * Indexes into Star for the seven bodies that signRuler refers to.
     */
    final int sun = 0;
    final int moon = 1;
    final int mercury = 2;
    final int venus = 3;
    final int mars = 4;
    final int jupiter = 5;
    final int saturn = 6;

    /**
     * Indexed by convert_sign; names the sign when Text_Mode is 1.
     */
    String signTypes[] = {"\u5B50", "\u4E11", "\u5BC5", "\u536F", "\u8FB0",
        "\u5DF3", "\u5348", "\u672A", "\u7533", "\u9149", "\u620D",
        "\u4EA5"};    //["子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥"];

    /**
     * Ordered from Aquarius back to Aries, then Pisces, which is why convert_sign counts down.
     */
    String graphTypes[] = {"\u6C34\u74F6", "\u9B54\u7FAF", "\u5C04\u624B",
        "\u5929\u880D", "\u5929\u79E4", "\u8655\u5973", "\u7345\u5B50",
        "\u5DE8\u87F9", "\u96D9\u5B50", "\u91D1\u725B", "\u7261\u7F8A",
        "\u96D9\u9B5A"};
    //["水瓶","魔羯","射手","天蠍","天秤","處女","獅子", "巨蟹","雙子","金牛","牡羊","雙魚"];

    int[] signRuler = {saturn, saturn, jupiter, mars, venus, mercury, sun, moon,
        mercury, venus, mars, jupiter};
    /**
     * Point size of the list font, read once in the constructor.
     */
    int FontSize = 15;

    public int[] Show_Star_Mode = {1, 1, 1, 1, 1, 1, 1, 0, 0, 0};

    //版面設定
    int Time_Layer_x = 0;
    /**
     * Top-left corner of the scroll pane within this component.
     */
    int Time_Layer_y = 0;
    //中間顯示層右滑順序資料
    JList Display_List;
    JScrollPane listScroller;
    /**
     * Display_Screen clears and refills this model, and the list shows whatever it holds.
     */
    DefaultListModel listModel;

    //============================================================================================
    public int Unit_Test_Mode = 0;
    /**
     * With 2, the two angle rows use the whole-sign values; otherwise they use house cusps 0 and
     * 9.
     */
    public int House_Mode = 0;

    public int Whole_Sign_ASC;//上升
    public int Whole_Sign_MC;//至天頂

    StarControl StCtrl;
    int Show_House = 0;	//0為不顯示宮位座標，１為要顯示

    //============================================================================================
    //
    void Copy_Progression_Data() {
        if (StCtrl == null) {
            System.out.println("{StarTenStar}StCtrl 為 null{StarTenStar}");
            return;
        }
        int i;

        // Skips slots 10 and 11, which Display_Screen fills, and leaves the houses unchanged;
        // Progression_Star needs sixteen entries.
        for (i = 0; i < 10; i++) {
            Star[i].longitude = StCtrl.Progression_Star[i].longitude;
            Star[i].is_reverse = StCtrl.Progression_Star[i].is_reverse;

        }

        for (i = 12; i <= 15; i++) {
            Star[i].longitude = StCtrl.Progression_Star[i].longitude;
            Star[i].is_reverse = StCtrl.Progression_Star[i].is_reverse;
        }
    }

    //============================================================================================
    //============================================================================================
    //從其他Class的起始宮Sign及12宮位轉過來,複製到命宮的起始宮Sign及12宮位
    void Copy_Natal_Data() {
        if (StCtrl == null) {
            System.out.println("{StarTenStar}StCtrl 為 null{StarTenStar}");
            return;
        }
        int i;

        for (i = 0; i < 10; i++) {
            Star[i].longitude = StCtrl.Star[i].longitude;
            Star[i].is_reverse = StCtrl.Star[i].is_reverse;

        }

        for (i = 1; i <= 12; i++) {

            House[i - 1].longitude = StCtrl.House[i - 1].longitude;
        }

        // Outside mode 2 the angles keep their old values, which Display_Screen then does not use.
        House_Mode = StCtrl.House_Mode;
        if (House_Mode == 2) {
            Whole_Sign_ASC = StCtrl.Whole_Sign_ASC;
            Whole_Sign_MC = StCtrl.Whole_Sign_MC;
        }

        for (i = 12; i <= 15; i++) {

            Star[i].longitude = StCtrl.Star[i].longitude;
            Star[i].is_reverse = StCtrl.Star[i].is_reverse;
        }
    }

    //============================================================================================
    public void Unit_Test() {

        // Sample chart: Sun at 195 degrees, the other six bodies at 0, cusps every 30 degrees from
        // 0.
        Star[sun].longitude = 19500;
        Star[moon].longitude = 0;
        Star[mercury].longitude = 0;
        Star[venus].longitude = 0;
        Star[mars].longitude = 0;
        Star[jupiter].longitude = 0;
        Star[saturn].longitude = 0;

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

    //============================================================================================
    public void Unit_Clear() {
        // Clears only the ten body longitudes; flags, houses and slots 10 to 17 keep their values.
        for (int i = 0; i < 10; i++) {
            Star[i].longitude = 0;
        }
    }

    //============================================================================================
    StarTenStar() {

        Font FT1 = new Font("Courier", Font.PLAIN, FontSize);
        // All eighteen objects must exist before Unit_Clear writes to them.
        for (int i = 0; i < 18; i++) {
            Star[i] = new Star_House_Location();
        }

        for (int i = 0; i < 12; i++) {
            House[i] = new Star_House_Location();
        }

        Unit_Clear();

        listModel = new DefaultListModel();
        Display_List = new JList(listModel);
        Display_List.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        Display_List.setLayoutOrientation(JList.VERTICAL);
        Display_List.setFont(FT1);
        Display_List.setForeground(Color.black);	//black

        listScroller = new JScrollPane(Display_List);
        listScroller.setAlignmentX(LEFT_ALIGNMENT);
        // A fixed 290 by 275 area at the layer corner.
        listScroller.setBounds(Time_Layer_x, Time_Layer_y, 290, 275);
        listScroller.setForeground(Color.black);	//black

        this.add(listScroller);

        //====================================
        listModel.removeAllElements();
        // Twenty placeholder numbers show until Display_Screen replaces them.
        for (int i = 0; i < 20; i++) {
            listModel.addElement(i);
        }

    }

    /**
     * Maps whole degrees 0 to 359 to an index into signTypes and graphTypes. Example: 195 gives
     * 195/30 = 6 and (22 - 6) % 12 = 4, the Libra entry; 0 gives 10, Aries; 300 gives 0, Aquarius.
     */
    public int convert_sign(int d) {
        // 將度數換成星座索引
        return ((22 - d / 30) % 12);
    }

    String starTypes[] = {"\u65E5", "\u6708", "\u6C34", "\u91D1", "\u706B",
        "\u6728", "\u571F", "\u5929", "\u6D77", "\u51A5", "\u5347", "\u9802",
        "\u5317", "\u5357", "\u5B5B", "\u7D2B"};    //["日","月","水","金","火","木","土","天","海","冥","升","頂","北","南","孛","紫"];
    String HouseTypes[] = {"\u4E00", "\u4E8C", "\u4E09", "\u56DB", "\u4E94",
        "\u516D", "\u4E03", "\u516B", "\u4E5D", "\u5341", "\u5341\u4E00",
        "\u5341\u4E8C"};		// ["一","二","三","四","五","六","七","八","九","十","十一","十二"];

    //============================================================================================
    public void Display_Screen() {
        // Reset for each body so a retrograde marker does not carry over to the next row.
        String Retrograde = new String("");

        // 排列方式: 星星，星座，位置

        if (House_Mode == 2) {
            // The angles are never marked retrograde.
            Star[10].longitude = Whole_Sign_ASC;
            Star[10].is_reverse = 0;
            Star[11].longitude = Whole_Sign_MC;
            Star[11].is_reverse = 0;

        } else {
            Star[10].longitude = House[0].longitude;
            Star[10].is_reverse = 0;
            Star[11].longitude = House[9].longitude;
            Star[11].is_reverse = 0;
        }

        int i = 0;
        // Cleared so each call shows only the current positions.
        listModel.removeAllElements();
        for (i = 0; i < 10; i++) {
            if (Star[i].is_reverse == 1) {
                Retrograde = "(\u9006\u884C)";
            } else {
                Retrograde = "";
            }

            // Both branches build body name, sign, degree within the sign and minutes, differing
            // only in the sign table. Example: 19550 gives sign index 4, 195 % 30 = 15 degrees and
            // 50 * 60 / 100 = 30 minutes.
            if (Text_Mode == 1) {
                listModel.addElement(
                        starTypes[i]
                        + "\uFF1A"
                        + signTypes[convert_sign(Star[i].longitude / 100)]
                        + "\u5BAE"
                        + ((Star[i].longitude / 100) % 30)
                        + "\u5EA6"
                        + (Star[i].longitude % 100) * 60 / 100
                        + "\u5206" + Retrograde);

            } else {
                listModel.addElement(starTypes[i]
                        + "\uFF1A"
                        + graphTypes[convert_sign(Star[i].longitude / 100)]
                        + "\u5EA7"
                        + ((Star[i].longitude / 100) % 30)
                        + "\u5EA6"
                        + (Star[i].longitude % 100) * 60 / 100
                        + "\u5206" + Retrograde);

            }
        }

        // With Show_House at 0, the list ends after the ten bodies.
        if (Show_House == 0) {
            return;
        }

        // Same arithmetic with the house number in place of the body name and no retrograde
        // marker.
        for (i = 0; i < 12; i++) {
            if (Text_Mode == 1) {
                listModel.addElement(HouseTypes[i]
                        + "\u5BAE\uFF1A"
                        + signTypes[convert_sign(House[i].longitude / 100)]
                        + "\u5BAE"
                        + ((House[i].longitude / 100) % 30)
                        + "\u5EA6"
                        + (House[i].longitude % 100) * 60 / 100
                        + "\u5206");

            } else {
                listModel.addElement(HouseTypes[i]
                        + "\u5BAE\uFF1A"
                        + graphTypes[convert_sign(House[i].longitude / 100)]
                        + "\u5EA7"
                        + ((House[i].longitude / 100) % 30)
                        + "\u5EA6"
                        + (House[i].longitude % 100) * 60 / 100
                        + "\u5206");

            }
        }
    }

    //============================================================================================
    //============================================================================================
    //============================================================================================
    public static void main(String[] args) {
        // Shows the component alone with the Unit_Test sample, loaded before Display_Screen reads
        // it.
        JFrame f = new JFrame("\u5341\u661F");

        StarTenStar ttable = new StarTenStar();
        ttable.Unit_Test_Mode = 1;
        f.getContentPane().add(ttable);
        ttable.Unit_Test();
        ttable.Display_Screen();

        f.getContentPane().setBackground(Color.WHITE);
        f.setLocation(100, 100);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        f.pack();
        f.setSize(1000, 550);
        f.setVisible(true);
    }
}
