/*
 * Prints one page that lists nine consecutive timed periods, each optionally split into
 * sub-periods, starting from the date held in FarDar_Dialog's datepanel. print moves the origin to
 * the printable area and calls Draw_FarDar, which first calls FarDar_Calc and then reads that
 * dialog's order arrays, tables and helper methods. Two Calendar objects carry the running time:
 * one holds the current period start and another the computed period end. Each text row is drawn
 * one line height below the previous one.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Calendar;

class Page02 implements Printable {
    /**
     * 72 points make one inch in Java2D user space, so 3 * POINTS_PER_INCH is 216 points down the
     * page.
     */
    final int POINTS_PER_INCH    = 72;
    public int Unit_Test_Mode = 0;
    /**
     * Must be assigned before print runs, because Draw_FarDar dereferences it without a check.
     */
    public FarDar FarDar_Dialog;

    /**
     * Top-left anchor and line height in points; row n is drawn at Information_Y + n *
     * Information_Fontsize, so with these defaults row 3 sits at y = 40.
     */
    int Information_X = 0;
    int Information_Y = 10;
    int Information_Fontsize = 10;

    /**
     * Centres szText on the given width. With width 450 and a 60-point-wide string, x = 225 - 30 =
     * 195, at y = 216.
     */
    void Draw_Default(Graphics g, int width) {
        String szText = "第二頁";
        g.setFont(new Font("helvetica", Font.BOLD, 18));
        FontMetrics fm = g.getFontMetrics();
        g.drawString(szText,
                width/2 - fm.stringWidth(szText)/2,
                3 * POINTS_PER_INCH);
    }

    void Draw_FarDar(Graphics g, int width) {
        Font Fnt = new Font("標楷體", Font.PLAIN, Information_Fontsize);
        int xPos,yPos;
        int idx;
        idx = 0;
        yPos = Information_Y;
        xPos = Information_X;
        int iStar_idx, cStar_idx, i;
        int t_day;

        // Called before any table is read, so the orders, ranges and datepanel values below are
        // current.
        FarDar_Dialog.FarDar_Calc();

        g.setFont(Fnt);

        Calendar S_TimeCalendar = Calendar.getInstance();      /* 原始起始的時間 */
        Calendar EnTimeCalendar = Calendar.getInstance();      /* 疊加完之後的時間 */
        Calendar tmpCalendar = Calendar.getInstance();           /* 目前所疊加的時間 */

        // Calendar months are zero-based, hence month-1.
        S_TimeCalendar.set(  FarDar_Dialog.datepanel.year, FarDar_Dialog.datepanel.month-1, FarDar_Dialog.datepanel.date,
                FarDar_Dialog.datepanel.hour, FarDar_Dialog.datepanel.minute,
                FarDar_Dialog.datepanel.sec);

        g.drawString("法達星限法推運", xPos, yPos+(idx++)*Information_Fontsize);
        // isMorning == 1 uses DayOrder; any other value uses NightOrder.
        if(FarDar_Dialog.isMorning == 1) {
            for(i=0;i<9;i++) {
                iStar_idx = FarDar_Dialog.DayOrder[i];
                // Indices at or above NorthPoint are remapped to table slot iStar_idx - NorthPoint
                // + 7. For example, iStar_idx == NorthPoint reads Star_Range[7].
                if(iStar_idx < FarDar_Dialog.NorthPoint)
                    FarDar_Dialog.Add_Year(EnTimeCalendar, S_TimeCalendar, FarDar_Dialog.Star_Range[iStar_idx]);
                else
                    FarDar_Dialog.Add_Year(EnTimeCalendar, S_TimeCalendar, FarDar_Dialog.Star_Range[iStar_idx-FarDar_Dialog.NorthPoint+7]);
                if(iStar_idx < FarDar_Dialog.NorthPoint) {
                    g.drawString(FarDar_Dialog.starTypes[iStar_idx]+"　"+"起於"+FarDar_Dialog.Get_Time_YMD(S_TimeCalendar), xPos, yPos+(idx++)*Information_Fontsize);
                }
                else{
                    g.drawString(FarDar_Dialog.starTypes[iStar_idx - FarDar_Dialog.NorthPoint + 7]+"起於"+FarDar_Dialog.Get_Time_YMD(S_TimeCalendar), xPos, yPos+(idx++)*Information_Fontsize);
                }
                if(iStar_idx < FarDar_Dialog.NorthPoint) {
                    /* 先定位星 */
                    for(cStar_idx=0;cStar_idx<9;cStar_idx++)
                        if(FarDar_Dialog.DayOrder[cStar_idx%9] == iStar_idx)
                            break;
                    for(t_day=0; t_day<9; t_day++) {
                        // Only stars below NorthPoint get a sub-period; the others are skipped without
                        // advancing time.
                        if(FarDar_Dialog.DayOrder[(cStar_idx+t_day)%9] >= FarDar_Dialog.NorthPoint) continue;
                        // Each sub-period is as long as the main star's Star_Minute value,
                        // whichever star it pairs with.
                        FarDar_Dialog.Add_Minute(tmpCalendar, S_TimeCalendar, FarDar_Dialog.Star_Minute[iStar_idx]);
                        g.drawString("　"+FarDar_Dialog.starTypes[iStar_idx] + "/" + FarDar_Dialog.starTypes[FarDar_Dialog.DayOrder[(cStar_idx+t_day)%9]] + "　"+ FarDar_Dialog.Get_Time_YMD(S_TimeCalendar), xPos, yPos+(idx++)*Information_Fontsize);
                        FarDar_Dialog.Set_Time(S_TimeCalendar, tmpCalendar);
                    }
                }
                // Resets the start to the main period's end, discarding the sub-period advances,
                // so the next period follows on.
                FarDar_Dialog.Set_Time(S_TimeCalendar, EnTimeCalendar);
            }
        }
        else {
            // Same as the morning branch but driven by NightOrder.
            for(i=0;i<9;i++) {
                iStar_idx = FarDar_Dialog.NightOrder[i];
                if(iStar_idx < FarDar_Dialog.NorthPoint)
                    FarDar_Dialog.Add_Year(EnTimeCalendar, S_TimeCalendar, FarDar_Dialog.Star_Range[iStar_idx]);
                else
                    FarDar_Dialog.Add_Year(EnTimeCalendar, S_TimeCalendar, FarDar_Dialog.Star_Range[iStar_idx-FarDar_Dialog.NorthPoint+7]);
                if(iStar_idx < FarDar_Dialog.NorthPoint) {
                    g.drawString(FarDar_Dialog.starTypes[iStar_idx]+"　"+"起於"+FarDar_Dialog.Get_Time_YMD(S_TimeCalendar), xPos, yPos+(idx++)*Information_Fontsize);
                }
                else {
                    g.drawString(FarDar_Dialog.starTypes[iStar_idx - FarDar_Dialog.NorthPoint + 7] + "起於" + FarDar_Dialog.Get_Time_YMD(S_TimeCalendar), xPos, yPos+(idx++)*Information_Fontsize);
                }
                if(iStar_idx < FarDar_Dialog.NorthPoint) {
                    /* 先定位星 */
                    for(cStar_idx=0;cStar_idx<9;cStar_idx++)
                        if(FarDar_Dialog.NightOrder[cStar_idx%9] == iStar_idx)
                            break;
                    for(t_day=0; t_day<9; t_day++) {
                        if(FarDar_Dialog.NightOrder[(cStar_idx+t_day)%9] >= FarDar_Dialog.NorthPoint) continue;
                        FarDar_Dialog.Add_Minute(tmpCalendar, S_TimeCalendar, FarDar_Dialog.Star_Minute[iStar_idx]);
                        g.drawString("　"+FarDar_Dialog.starTypes[iStar_idx] + "/" + FarDar_Dialog.starTypes[FarDar_Dialog.NightOrder[(cStar_idx+t_day)%9]] + "　"+ FarDar_Dialog.Get_Time_YMD(S_TimeCalendar), xPos, yPos+(idx++)*Information_Fontsize);
                        FarDar_Dialog.Set_Time(S_TimeCalendar, tmpCalendar);
                    }
                }
                FarDar_Dialog.Set_Time(S_TimeCalendar, EnTimeCalendar);
            }
        }
    }

    public int print(Graphics g, PageFormat pf, int pi) {

        Graphics2D g2 = (Graphics2D)g;
        // Shifts the origin so that Information_X = 0 lands on the printable margin rather than
        // the paper edge.
        g2.translate(pf.getImageableX(), pf.getImageableY());
        g2.setPaint(Color.black);

        // The width argument is not used by Draw_FarDar.
        Draw_FarDar(g, 450);

        return Printable.PAGE_EXISTS;
    }
}
