/*
 * Finds the aspects among the thirteen natal points and shows them in a scrolling list. Copy_Data
 * pulls longitudes from the shared StarControl into Star and House. StarObli_Calc then places the
 * Ascendant and MC and fills CmpObli through Find_Obli, and Display_Obli turns the filled matrix
 * into list rows, so the three must run in that order. Orbs come either from each body's
 * StarOffset or from the per-aspect Obli_Orb, as Obli_Mode selects.
 */
import java.awt.Color;
import java.awt.Font;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/*  StarObli
    本命星之間的交角：0..9 十星，10 上升，11 天頂，12 北交
 */
public class StarObli extends JComponent {

    // 交角 0,30,45,60,90,120,135,150,180 度，與 Obli_Check / Obli_Orb 的索引相同
    static final int[] Obli_Degree = {0, 30, 45, 60, 90, 120, 135, 150, 180};

    public int[] Obli_Check = new int[9];	// 1 為開啟
    public int[] Obli_Orb = new int[9];	// 容許度，百分之一度
    public int[] StarOffset = new int[13];	// 各星自己的容許度，百分之一度
    public int Obli_Mode = 0;	// 0 以各星容許度為準，1 以交角容許度為準

    /**
     * CmpObli[i][j] is the aspect angle in whole degrees between body i and body j, or -1 where
     * there is none; 0 is the conjunction.
     */
    public int[][] CmpObli = new int[13][13];

    /**
     * Sixteen slots to match StarControl, though only 0..12 enter the aspect matrix; slots 10 and
     * 11 hold the angles.
     */
    public Star_House_Location[] Star = new Star_House_Location[16];
    public Star_House_Location[] House = new Star_House_Location[12];
    /**
     * Set_Angles takes the true Ascendant and MC when this is 2, and cusps 1 and 10 for any other
     * value.
     */
    public int House_Mode = 0;
    public int Whole_Sign_ASC;
    public int Whole_Sign_MC;

    String starTypes[] = {"日", "月", "水", "金", "火", "木", "土", "天", "海", "冥", "升", "頂", "北"};

    int FontSize = 15;
    int Time_Layer_x = 0;
    int Time_Layer_y = 0;
    JList Display_List;
    JScrollPane listScroller;
    DefaultListModel listModel;

    StarControl StCtrl;

    //============================================================================================
    void Copy_Data() {
        if (StCtrl == null) {
            System.out.println("{StarObli}StCtrl 為 null{StarObli}");
            return;
        }
        Copy_From(StCtrl.Star, StCtrl.House, StCtrl.Whole_Sign_ASC, StCtrl.Whole_Sign_MC);
    }

    //============================================================================================
    void Copy_Progression_Data() {
        if (StCtrl == null) {
            System.out.println("{StarObli}StCtrl 為 null{StarObli}");
            return;
        }
        Copy_From(StCtrl.Progression_Star, StCtrl.Progression_House, StCtrl.Progression_Whole_Sign_ASC, StCtrl.Progression_Whole_Sign_MC);
    }

    // 複製 0..9、12..15 星、12 宮與整宮上升天頂
    void Copy_From(Star_House_Location[] stars, Star_House_Location[] houses, int asc, int mc) {
        // Slots 10 and 11 are skipped because Set_Angles writes the angles there; stars needs at
        // least 16 entries and houses at least 12.
        for (int i = 0; i < 16; i++) {
            if (i == 10 || i == 11) {
                continue;
            }
            Star[i].longitude = stars[i].longitude;
            Star[i].is_reverse = stars[i].is_reverse;
        }
        for (int i = 0; i < 12; i++) {
            House[i].longitude = houses[i].longitude;
        }
        // House_Mode is read from StCtrl even when progressed data are copied, so both charts
        // share one house system.
        House_Mode = StCtrl.House_Mode;
        Whole_Sign_ASC = asc;
        Whole_Sign_MC = mc;
    }

    //============================================================================================
    /**
     * The enabled aspect nearest to the angle between two longitudes (1/100 degree) that lies
     * within its orb, in whole degrees; -1 when there is none.
     */
    static int Find_Obli(int long_a, int long_b, int[] check, int[] orb) {
        // Folds the separation into 0..180 degrees: for 0 and 240.00 degrees the difference 24000
        // becomes 36000 - 24000 = 12000, an exact trine.
        int diff = Math.abs(long_a - long_b) % 36000;
        if (diff > 18000) {
            diff = 36000 - diff;
        }
        int found = -1;
        int best = 0;
        for (int k = 0; k < 9; k++) {
            int off = Math.abs(diff - Obli_Degree[k] * 100);
            // The closest enabled aspect within its orb wins, and on an exact tie the strict
            // comparison keeps the smaller angle. With a separation of 90.50 degrees and every orb
            // at 100, only the square passes, 50 off.
            if (check[k] == 1 && off <= orb[k] && (found < 0 || off < best)) {
                found = Obli_Degree[k];
                best = off;
            }
        }
        return found;
    }

    //============================================================================================
    // 上升與天頂：整宮制取真正的上升天頂，其他宮制取第一、第十宮頭
    void Set_Angles() {
        if (House_Mode == 2) {
            Star[10].longitude = Whole_Sign_ASC;
            Star[11].longitude = Whole_Sign_MC;
        } else {
            Star[10].longitude = House[0].longitude;
            Star[11].longitude = House[9].longitude;
        }
        Star[10].is_reverse = 0;
        Star[11].is_reverse = 0;
    }

    void StarObli_Calc() {
        Set_Angles();

        // In mode 0 every aspect gets the same orb, the average of the two bodies' offsets cut
        // down by integer division: offsets 200 and 100 give 150, so a sextile 1.2 degrees off is
        // found. Mode 1 uses each aspect's own orb.
        int[] orb = new int[9];
        for (int i = 0; i < 13; i++) {
            for (int j = 0; j < 13; j++) {
                // The diagonal stays -1, so a body never aspects itself.
                CmpObli[i][j] = -1;
                if (i == j) {
                    continue;
                }
                for (int k = 0; k < 9; k++) {
                    // 模式 0：兩星容許度各取一半相加
                    orb[k] = (Obli_Mode == 0) ? (StarOffset[i] + StarOffset[j]) / 2 : Obli_Orb[k];
                }
                CmpObli[i][j] = Find_Obli(Star[i].longitude, Star[j].longitude, Obli_Check, orb);
            }
        }
    }

    //============================================================================================
    static String Obli_Name(int obli) {
        switch (obli) {
            case 0: return "會";
            case 30: case 150: return "四";
            case 45: case 135: return "半";
            case 60: case 120: return "三";
            case 90: return "刑";
            case 180: return "沖";
        }
        // An angle without a name here gives an empty string.
        return "";
    }

    void Display_Obli() {
        List_Obli(true);
    }

    // 每列一個交角；本命盤每對星只列一次
    void List_Obli(boolean each_pair_once) {
        listModel.removeAllElements();
        for (int i = 0; i < 13; i++) {
            // The natal matrix is symmetric, so starting j at i + 1 lists each pair once, e.g. 日月
            // but not 月日.
            for (int j = each_pair_once ? i + 1 : 0; j < 13; j++) {
                if (CmpObli[i][j] >= 0) {
                    listModel.addElement(starTypes[i] + starTypes[j] + "：" + Obli_Name(CmpObli[i][j]) + " " + CmpObli[i][j] + "度");
                }
            }
        }
    }

    //============================================================================================
    StarObli() {
        for (int i = 0; i < 16; i++) {
            Star[i] = new Star_House_Location();
        }
        for (int i = 0; i < 12; i++) {
            House[i] = new Star_House_Location();
        }
        // Starting every cell at -1 keeps the list empty if Display_Obli runs before any
        // calculation.
        for (int i = 0; i < 13; i++) {
            for (int j = 0; j < 13; j++) {
                CmpObli[i][j] = -1;
            }
        }

        listModel = new DefaultListModel();
        Display_List = new JList(listModel);
        Display_List.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        Display_List.setLayoutOrientation(JList.VERTICAL);
        Display_List.setFont(new Font("Courier", Font.PLAIN, FontSize));
        Display_List.setForeground(Color.black);

        listScroller = new JScrollPane(Display_List);
        listScroller.setAlignmentX(LEFT_ALIGNMENT);
        // A JComponent has no layout manager unless one is set, so these fixed bounds place the
        // list.
        listScroller.setBounds(Time_Layer_x, Time_Layer_y, 290, 275);
        listScroller.setForeground(Color.black);
        this.add(listScroller);
    }
}
