/*
 * Modal Swing dialog that computes and lists a sequence of planetary periods counted from a birth
 * moment read from StCtrl.datepanel. FarDar_Calc must run first. It asks SunRise_Cal whether that
 * moment falls by day, stores the answer in isMorning, and has Cal_FarDar_Range fill Star_Minute
 * with one seventh of each planet's period length in minutes. Display_FarDar then walks the same
 * day or night order from the birth date, adds each period's years and splits each planet's period
 * into seven sub-periods of Star_Minute minutes, writing the start dates into listModel. The two
 * buttons record Dialog_Exit_State and hide the dialog.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class FarDar extends JDialog implements ActionListener {
    
    // 時間顯示區域
    int Time_Layer_x = 10;
    int Time_Layer_y = 10;
    JButton jb_Set,  jb_Cancel;
    int FontSize = 15;
    /**
     * Stays 0 until a button is pressed: 5 after 確定, -5 after 取消.
     */
    public int Dialog_Exit_State = 0;
    // 顯示清單與卷軸
    JList Display_List;
    JScrollPane listScroller;
    DefaultListModel listModel;
    
    StarControl StCtrl;
    public Date_Panel datepanel;
    /**
     * Hides the dialog and leaves Dialog_Exit_State unchanged, unlike the two button listeners set
     * up in the constructor.
     */
    public  void actionPerformed(ActionEvent event) {

        this.setVisible(false);
    }
    
    public int Unit_Test_Mode = 0;
    public void Unit_Test() {
        
        
    }
    
    public void Unit_Clear() {
        
    }
    StarSunRise SunRise_Cal;
    Swe_Star_House_Calc swt;
    Calendar cal01;
    Calendar cal02;
    
    // 行星定序
    final int sun = 0;
    final int moon = 1;
    final int mercury = 2;
    final int venus = 3;
    final int mars = 4;
    final int jupiter = 5;
    final int saturn = 6;
    
    /**
     * Node codes start at 80 so they never collide with planet indices 0–6; kk - NorthPoint + 7
     * maps them to slots 7 and 8 of Star_Range and starTypes.
     */
    final int NorthPoint = 80;
    final int SouthPoint = 81;
    // 法達星限法 排序
    int[] DayOrder = {sun, venus, mercury, moon, saturn, jupiter, mars, NorthPoint, SouthPoint};
    int[] NightOrder = {moon, saturn, jupiter, mars, NorthPoint, SouthPoint,
        sun, venus, mercury};
    
    /**
     * Period lengths in years: indices 0–6 follow the planet constants, 7 and 8 hold the north and
     * south nodes; all nine add up to 75 years.
     */
    int[] Star_Range = {10, 9, 13, 8, 7, 12, 11, 3, 2};
    /**
     * Sub-period length in minutes per planet, filled only by Cal_FarDar_Range; the nodes get no
     * entry, and every value reads 0 until FarDar_Calc has run.
     */
    int[] Star_Minute = new int[7];
    
    /**
     * 1 for a day chart, 0 for night; set by FarDar_Calc and read by Cal_FarDar_Range and
     * Display_FarDar to pick DayOrder or NightOrder.
     */
    int isMorning = 0;
    /**
     * Absolute difference in whole minutes, so argument order does not matter; the integer
     * divisions drop leftover seconds and milliseconds.
     */
    long Time_Diff(Calendar cal01, Calendar cal02) {
        // 回傳分鐘
        Date date1 = cal02.getTime();
        long l = (cal01.getTime().getTime() - date1.getTime());
        if (l < 0) {
            l = -l;
        }
        return (l / 1000 / 60);
    }
    
    /**
     * No zero padding, and Calendar.MONTH is zero-based, hence the +1: 5 March 2001 09:07:03 gives
     * 2001:3:5:9:7:3.
     */
    String Get_Time_String(Calendar cal) {
        
        String temp = new String("");
        temp += cal.get(Calendar.YEAR);
        temp += ":";
        temp += (cal.get(Calendar.MONTH) + 1);
        temp += ":";
        temp += cal.get(Calendar.DATE);
        temp += ":";
        temp += cal.get(Calendar.HOUR_OF_DAY);
        temp += ":";
        temp += cal.get(Calendar.MINUTE);
        temp += ":";
        temp += cal.get(Calendar.SECOND);
        
        return temp;
    }
    
    // 傳回 XX年XX月XX日
    String Get_Time_YMD(Calendar cal) {
        String temp = new String("");
        temp += cal.get(Calendar.YEAR);
        temp += "年";
        temp += (cal.get(Calendar.MONTH) + 1);
        temp += "月";
        temp += cal.get(Calendar.DATE);
        temp += "日";
        return temp;
    }
    // 時間複製
    void Set_Time(Calendar new_cal, Calendar cal) {
        // Copies year through second only; the MILLISECOND field of new_cal keeps whatever value
        // it already had.
        new_cal.set(cal.get(Calendar.YEAR),
        cal.get(Calendar.MONTH),
        cal.get(Calendar.DATE),
        cal.get(Calendar.HOUR_OF_DAY),
        cal.get(Calendar.MINUTE),
        cal.get(Calendar.SECOND));
    }
    
    // 起限時間計算
    void Add_Year(Calendar new_cal, Calendar cal, int years) {
        // 時間複製
        Set_Time(new_cal, cal);
        // 加年
        new_cal.add(Calendar.YEAR, years);
    }
    
    /**
     * Calendar.add carries minutes over into hours, days and months, so a sub-period of 751268
     * minutes moves the date about 521 days forward.
     */
    void Add_Minute(Calendar new_cal, Calendar cal, int Minute) {
        // 時間複製
        Set_Time(new_cal, cal);
        // 加分鐘
        new_cal.add(Calendar.MINUTE, Minute);
    }
    
    /**
     * Chains the nine periods from the birth moment, each starting where the previous one ended,
     * so a planet's minute count includes exactly the leap days of its own span. Calendar.add on
     * YEAR turns 29 February into 28 February in a non-leap target year. Only the seven planets
     * store a result; node periods are still walked so that later periods start at the right date.
     */
    void Cal_FarDar_Range() {
        Calendar Time_Old = Calendar.getInstance();
        Calendar Time_new = Calendar.getInstance();
        
        // datepanel.month is one-based and Calendar's is zero-based, hence month - 1.
        Time_Old.set(datepanel.year, datepanel.month - 1, datepanel.date,
        datepanel.hour, datepanel.minute, datepanel.sec);
        
        if (isMorning == 1) {
            // 日間盤
            for (int k = 0; k < 9; k++) {
                int kk = DayOrder[k];
                if (kk < NorthPoint) {
                    // 七星正值觀察
                    Add_Year(Time_new, Time_Old, Star_Range[kk]);
                } else {
                    // 南北交
                    Add_Year(Time_new, Time_Old, Star_Range[kk - NorthPoint + 7]);
                }
                // Example: a 10-year sun period of 3652 days is 5,258,880 minutes, stored below as
                // 5,258,880 / 7 = 751,268 with the remainder of 4 dropped.
                int minute_cost = (int) Time_Diff(Time_new, Time_Old);
                if (kk < NorthPoint) {
                    
                    Star_Minute[kk] = minute_cost / 7;
                }
                // Moves the start to this period's end so the next entry of the order begins
                // there.
                Set_Time(Time_Old, Time_new);
            }
        } else {
            // 夜間盤
            for (int k = 0; k < 9; k++) {
                int kk = NightOrder[k];
                if (kk < NorthPoint) {
                    // 七星正值觀察
                    Add_Year(Time_new, Time_Old, Star_Range[kk]);
                } else {
                    // 南北交
                    Add_Year(Time_new, Time_Old, Star_Range[kk - NorthPoint + 7]);
                }
                int minute_cost = (int) Time_Diff(Time_new, Time_Old);
                if (kk < NorthPoint) {
                    Star_Minute[kk] = minute_cost / 7;
                }
                Set_Time(Time_Old, Time_new);
            }
        }
    }
    
    /**
     * Takes a one-based month like datepanel.month and converts it for Calendar.
     */
    void Set_Time_6(Calendar cal, int y, int m, int d, int h, int min, int s) {
        cal.set(y, m - 1, d, h, min, s);
    }
    
    /**
     * Must run before Display_FarDar, which reads the isMorning and Star_Minute left here. Returns
     * without changing anything if StCtrl has no datepanel or SunRise_Cal is null.
     */
    public void FarDar_Calc() {
        if (StCtrl.datepanel == null) {
            // 沒有更新
            return;
        }
        datepanel = StCtrl.datepanel;
        if (datepanel == null) return;
        if (SunRise_Cal == null) return;
        
        Calendar cal;
        cal = Calendar.getInstance();
        datepanel = StCtrl.datepanel;
        Set_Time_6(cal, datepanel.year, datepanel.month, datepanel.date, datepanel.hour, datepanel.minute, datepanel.sec);
        // A positive result from check_day_time selects the day order; zero or negative selects
        // night.
        if (SunRise_Cal.check_day_time(cal) > 0) {
            // 日間
            System.out.println("{FarDar}白天{FarDar}");
            isMorning = 1;
        } else {
            // 夜晚
            System.out.println("{FarDar}晚上{FarDar}");
            isMorning = 0;
        }
        Cal_FarDar_Range();
    }
    
    /**
     * Labels indexed like Star_Range: 0–6 by planet constant, 7 and 8 for the nodes.
     */
    String starTypes[] = {"日", "月", "水", "金", "火", "木", "土", "北交", "南交"};
    /**
     * Rebuilds the list from scratch: a title, the birth date, then each of the nine periods with
     * its start date, and under each planet its seven sub-periods. Called before FarDar_Calc, it
     * uses the night order and prints all seven sub-period dates equal to the period start.
     */
    public void Display_FarDar() {
        
        int i, j, k, m;
        if (StCtrl.datepanel == null) {
            // 沒有更新
            return;
        }
        datepanel = StCtrl.datepanel;
        
        if (datepanel == null) return;
        
        listModel.removeAllElements();
        
        Calendar Time_temp = Calendar.getInstance();
        Calendar Time_Old = Calendar.getInstance();
        Calendar Minute_Time = Calendar.getInstance();
        
        // Time_Old is the running start date; Time_temp receives the end of the current period and
        // Minute_Time the end of the current sub-period.
        Time_Old.set(datepanel.year, datepanel.month - 1, datepanel.date,
        datepanel.hour, datepanel.minute, datepanel.sec);
        listModel.addElement("法達星限法推運");
        listModel.addElement("命主出生日：" + Get_Time_YMD(Time_Old));
        if (isMorning == 1) {
            // 日間盤
            for (k = 0; k < 9; k++) {
                int kk = DayOrder[k];
                if (kk < NorthPoint) {
                    // 七星正值觀察
                    Add_Year(Time_temp, Time_Old, Star_Range[kk]);
                } else {
                    // 南北交
                    Add_Year(Time_temp, Time_Old, Star_Range[kk - NorthPoint + 7]);
                }
                if (kk < NorthPoint) {
                    // 七星顯示
                    listModel.addElement(starTypes[kk] + "　" + "起於" + Get_Time_YMD(Time_Old));
                } else {
                    // 南北交
                    listModel.addElement(starTypes[kk - NorthPoint + 7] + "起於" + Get_Time_YMD(Time_Old));
                }
                if (kk < NorthPoint) {
                    // The loop has no body; it only advances i to the position of the ruling
                    // planet in DayOrder.
                    for (i = 0; i < 9 && DayOrder[i % 9] != kk; i++) {
                    }
                    m = i;
                    // 細限計家移位
                    for (j = 0; j < 9; j++) {
                        if (DayOrder[(m + j) % 9] < NorthPoint) {
                            // Every sub-period uses the ruler's Star_Minute, so all seven inside
                            // one period have the same length.
                            Add_Minute(Minute_Time, Time_Old, Star_Minute[kk]);
                            
                            // The printed date is the sub-period's start, taken before Time_Old
                            // advances on the next line.
                            listModel.addElement("　" + starTypes[kk] + "/" + starTypes[DayOrder[(m + j) % 9]] + "　" + Get_Time_YMD(Time_Old));
                            Set_Time(Time_Old, Minute_Time);
                        }
                    }
                }
                // Resets to the period end from Add_Year, so the minutes lost in the division by 7
                // never carry into the next period.
                Set_Time(Time_Old, Time_temp);
            }
        } else {
            // 夜間盤
            for (k = 0; k < 9; k++) {
                int kk = NightOrder[k];
                if (kk < NorthPoint) {
                    // 七星正值觀察
                    Add_Year(Time_temp, Time_Old, Star_Range[kk]);
                } else {
                    // 南北交
                    Add_Year(Time_temp, Time_Old, Star_Range[kk - NorthPoint + 7]);
                }
                if (kk < NorthPoint) {
                    // 七星顯示
                    listModel.addElement(starTypes[kk] + "　" + "起於" + Get_Time_YMD(Time_Old) );
                } else {
                    // 南北交
                    listModel.addElement(starTypes[kk - NorthPoint + 7] + "起於" + Get_Time_YMD(Time_Old));
                }
                if (kk < NorthPoint) {
                    // Same ruler search in NightOrder; mars sits at position 3, so after the two
                    // nodes are skipped its sub-periods run mars, sun, venus, mercury, moon,
                    // saturn, jupiter.
                    for (i = 0; i < 9 && NightOrder[i % 9] != kk; i++) {
                    }
                    m = i;
                    // 細限計家移位
                    for (j = 0; j < 9; j++) {
                        if (NightOrder[(m + j) % 9] < NorthPoint) {
                            Add_Minute(Minute_Time, Time_Old, Star_Minute[kk]);
                            listModel.addElement("　" + starTypes[kk] + "/" + starTypes[NightOrder[(m + j) % 9]] + "　" + Get_Time_YMD(Time_Old));
                            Set_Time(Time_Old, Minute_Time);
                        }
                    }
                }
                Set_Time(Time_Old, Time_temp);
            }
        }
    }
    // 建構子
    FarDar(JFrame parent, String str) {
        // true makes the dialog modal, so setVisible(true) blocks the caller until the dialog is
        // hidden.
        super(parent, str, true);
        int i;
        Dimension SubFrame_d;
        Point SubFrame_p;
        // Without a parent the default location is kept; with one, the dialog sits a quarter of
        // the parent's width to the right of its left edge, level with its top.
        if (parent != null) {
            SubFrame_d = parent.getSize();
            SubFrame_p = parent.getLocation();
            // 利用 main視窗大小及位置. 求子視窗出現位置
            setLocation(SubFrame_p.x + (SubFrame_d.width) / 4, SubFrame_p.y);
        }
        this.setSize(400, 575);
        this.setResizable(false);
        
        Font font = new Font("Courier", Font.PLAIN, FontSize);
        // Null layout: every child is placed by the absolute setBounds calls below, inside the
        // fixed 400 by 575 size.
        this.setLayout(null);
        
        jb_Set = new JButton("確定");
        jb_Set.setBounds(100, 510, 95, 25);
        
        jb_Set.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                
                // The caller reads this after the modal setVisible returns to tell confirm from
                // cancel.
                Dialog_Exit_State = 5;
                // 命令視窗自動關閉
                setVisible(false);
            }
            
        });
        this.add(jb_Set);
        
        jb_Cancel = new JButton("取消");
        jb_Cancel.setBounds(200, 510, 95, 25);
        
        jb_Cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                
                Dialog_Exit_State = -5;
                // 命令視窗自動關閉
                setVisible(false);
            }
            
        });
        this.add(jb_Cancel);
        
        this.Unit_Clear();
        listModel = new DefaultListModel();
        
        // 生成 List;
        Display_List = new JList(listModel);
        
        Display_List.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        
        Display_List.setLayoutOrientation(Display_List.VERTICAL);
        
        Display_List.setFont(font);
        
        Display_List.setForeground(Color.black);
        
        listScroller = new JScrollPane(Display_List);
        
        listScroller.setAlignmentX(LEFT_ALIGNMENT);
        
        listScroller.setBounds(Time_Layer_x, Time_Layer_y, 370, 490);
        
        listScroller.setForeground(Color.black);
        
        this.add(listScroller);
        // 清除選單
        listModel.removeAllElements();
        
        // 加入選單資料
        for (i = 0; i < 20; i++) {
            
            // The numbers 0 to 19 stay listed until Display_FarDar clears the model and writes the
            // periods.
            listModel.addElement(i);
        }
        
    }
    
    // 單元測試　主程式
    public static void main(String[] args) {
        
        
        JFrame frame = new JFrame("法達星限法");
        frame.getContentPane().setBackground(Color.WHITE);
        frame.setLocation(100, 100);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setSize(1000, 550);
        frame.setVisible(true);
        
        FarDar dialog = new FarDar(frame, "法達星限法");
        // 單元測試
        dialog.Unit_Test_Mode = 1;
        // Unit_Test runs only after the modal dialog is hidden, because setVisible(true) blocks
        // until then.
        dialog.setVisible(true);
        dialog.Unit_Test();
        
        
    }
    
    
}
