/*
 * A modal Swing dialog edits chart display and aspect-orb settings and stores them as one
 * comma-separated line through StarFileOp. Every setting exists twice: as an int field and as a
 * checkbox or combo selection. Set_Item copies the fields into the controls, and Read_Item copies
 * the controls back into the fields. Load_Value parses the stored line by fixed positions into the
 * fields and the five ProgressionItem panels, then calls Set_Item. Save_Value calls Read_Item and
 * writes the same positions in the same order. The owner constructs the dialog, assigns
 * Prog_Xfiles, calls Bottom_Work to build the election controls and load the file, and then shows
 * it; the Set button records 5 and saves, and Cancel records -5.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class StarConfig extends JDialog implements ActionListener {

	/**
	 * Base offset for the basic and election tabs and for the inner panels on other tabs. Every
	 * control there is placed relative to it with setBounds, because the panels use no layout
	 * manager.
	 */
	int Time_Layer_x = 10, Time_Layer_y = 10;

	/**
	 * These fields hold selected combo indices, not item text: Val_cbHouse 2 means the third house
	 * system added in the constructor. Load_Value fills them from ss[2] to ss[4]; Val_cbObli_Line
	 * comes from ss[123].
	 */
	int Val_cbHouse = 0;
	int Val_cbColor = 0;
	int Val_cbSign = 0;
	int Val_cbObli_Line = 0;

	JLabel lb_house;
	JComboBox cbHouse;

	JLabel lb_color;
	JComboBox cbColor;

	JLabel lb_sign;
	JComboBox cbSign;

	JLabel lb_Obli_Line;
	JComboBox cbObli_Line;

	// 本命星顯示
	int Val_ckSun = 1;
	/**
	 * The natal flags from Val_ckSun to Val_ckMC are stored at positions 6 to 17, and North,
	 * South, Lilith and Purple at 144 to 147. The default 1 stays in effect when no valid line is
	 * loaded.
	 */
	int Val_ckMoon = 1;
	int Val_ckMercury = 1;
	int Val_ckVenus = 1;
	int Val_ckMars = 1;
	int Val_ckJupiter = 1;
	int Val_ckSaturn = 1;
	int Val_ckTen = 1;
	int Val_ckHigh = 1;
	int Val_ckMing = 1;
	int Val_ckASC = 1;
	int Val_ckMC = 1;
	int Val_ckNorth = 1;
	int Val_ckSouth = 1;
	int Val_ckLilith = 1;
	int Val_ckPurple = 1;
	JLabel lb_cbStar01, lb_cbStar02;
	/**
	 * Index into Ala_Str for the two extra-point combos, where 0 selects " - ". A stored value
	 * outside 0–19 makes Set_Item throw at cbStar01 or cbStar02.
	 */
	int Val_cbStar01 = 0;
	int Val_cbStar02 = 0;

	JPanel JP_Natal;
	JCheckBox ckSun;
	/**
	 * Natal_Layer_y of -10 cancels the +10 added to every row, so the first checkbox row sits at y
	 * 0 and later rows step by 30; the Mars row, for example, is at -10+10+120 = 120. The
	 * progressed panel reuses the same offsets.
	 */
	int Natal_Layer_x = 0, Natal_Layer_y = -10;
	JCheckBox ckMoon;
	JCheckBox ckMercury;
	JCheckBox ckVenus;
	JCheckBox ckMars;
	JCheckBox ckJupiter;
	JCheckBox ckSaturn;
	JCheckBox ckTen;
	JCheckBox ckHigh;
	JCheckBox ckMing;
	JCheckBox ckASC;
	JCheckBox ckMC;
	JCheckBox ckNorth;
	JCheckBox ckSouth;
	JCheckBox ckLilith;
	JCheckBox ckPurple;

	JCheckBox P_ckSun;
	JCheckBox P_ckMoon;
	JCheckBox P_ckMercury;
	JCheckBox P_ckVenus;
	JCheckBox P_ckMars;
	JCheckBox P_ckJupiter;
	JCheckBox P_ckSaturn;
	JCheckBox P_ckTen;
	JCheckBox P_ckHigh;
	JCheckBox P_ckMing;
	JCheckBox P_ckASC;
	JCheckBox P_ckMC;
	JCheckBox P_ckNorth;
	JCheckBox P_ckSouth;
	JCheckBox P_ckLilith;
	JCheckBox P_ckPurple;

	/**
	 * Progressed display flags, one for each natal flag. The first twelve are stored at positions
	 * 53 to 64 and the last four at 148 to 151.
	 */
	int P_Val_ckSun = 1;
	int P_Val_ckMoon = 1;
	int P_Val_ckMercury = 1;
	int P_Val_ckVenus = 1;
	int P_Val_ckMars = 1;
	int P_Val_ckJupiter = 1;
	int P_Val_ckSaturn = 1;
	int P_Val_ckTen = 1;
	int P_Val_ckHigh = 1;
	int P_Val_ckMing = 1;
	int P_Val_ckASC = 1;
	int P_Val_ckMC = 1;
	int P_Val_ckNorth = 1;
	int P_Val_ckSouth = 1;
	int P_Val_ckLilith = 1;
	int P_Val_ckPurple = 1;

	JComboBox cbStar01, cbStar02;

	JPanel JP_Transit;

	// 本命交角與容許度
	JPanel Natal_Obli;

	/**
	 * Natal_Obli_Layer_y of 20 leaves room for a header row: the mode label and combo sit at
	 * 20+10-25-5 = 0, and the first aspect row sits at 30.
	 */
	int Natal_Obli_Layer_x = 0, Natal_Obli_Layer_y = 20;

	/**
	 * On/off flags for the natal aspects from 0 to 180 degrees, stored at positions 21 to 29 in
	 * that order.
	 */
	int Val_ckObli_0 = 1;
	int Val_ckObli_30 = 1;
	int Val_ckObli_45 = 1;
	int Val_ckObli_60 = 1;
	int Val_ckObli_90 = 1;
	int Val_ckObli_120 = 1;
	int Val_ckObli_135 = 1;
	int Val_ckObli_150 = 1;
	int Val_ckObli_180 = 1;

	JCheckBox ckObli_0;
	JCheckBox ckObli_30;
	JCheckBox ckObli_45;
	JCheckBox ckObli_60;
	JCheckBox ckObli_90;
	JCheckBox ckObli_120;
	JCheckBox ckObli_135;
	JCheckBox ckObli_150;
	JCheckBox ckObli_180;

	JLabel lb_ObliSelect;

	JLabel lb_ObliSun;
	JLabel lb_ObliMoon;
	JLabel lb_ObliMercury;
	JLabel lb_ObliVenus;
	JLabel lb_ObliMars;
	JLabel lb_ObliJupiter;
	JLabel lb_ObliSaturn;
	JLabel lb_ObliTen;
	JLabel lb_ObliHigh;
	JLabel lb_ObliMing;
	JLabel lb_ObliASC;
	JLabel lb_ObliMC;
	JLabel lb_ObliNorth;
	JLabel lb_ObliSouth;
	JLabel lb_ObliLilith;
	JLabel lb_ObliPurple;

	/**
	 * Natal planet orbs kept as combo indices 0–60, where the orb in degrees is half the index: 7
	 * means 3.5 and 60 means 30. Sun through MC are stored at 30 to 41, and North alone at 152.
	 */
	int Val_cbObliSun = 0;
	int Val_cbObliMoon = 0;
	int Val_cbObliMercury = 0;
	int Val_cbObliVenus = 0;
	int Val_cbObliMars = 0;
	int Val_cbObliJupiter = 0;
	int Val_cbObliSaturn = 0;
	int Val_cbObliTen = 0;
	int Val_cbObliHigh = 0;
	int Val_cbObliMing = 0;
	int Val_cbObliASC = 0;
	int Val_cbObliMC = 0;
	int Val_cbObliNorth = 0;
	int Val_cbObliSouth = 0;
	int Val_cbObliLilith = 0;
	int Val_cbObliPurple = 0;

	JComboBox cbObliSun;
	JComboBox cbObliMoon;
	JComboBox cbObliMercury;
	JComboBox cbObliVenus;
	JComboBox cbObliMars;
	JComboBox cbObliJupiter;
	JComboBox cbObliSaturn;
	JComboBox cbObliTen;
	JComboBox cbObliHigh;
	JComboBox cbObliMing;
	JComboBox cbObliASC;
	JComboBox cbObliMC;
	JComboBox cbObliNorth;
	JComboBox cbObliSouth;
	JComboBox cbObliLilith;
	JComboBox cbObliPurple;

	/**
	 * Index into cbObli_Mode, 0 or 1, stored at position 42. Having no initializer, it starts at 0
	 * like the other combo values.
	 */
	int Val_cbObli_Mode;
	JComboBox cbObli_Mode;

	JLabel lb_Obli_0;
	JLabel lb_Obli_30;
	JLabel lb_Obli_45;
	JLabel lb_Obli_60;
	JLabel lb_Obli_90;
	JLabel lb_Obli_120;
	JLabel lb_Obli_135;
	JLabel lb_Obli_150;
	JLabel lb_Obli_180;

	/**
	 * Orbs for the nine natal aspects, using the same half-degree index encoding as the planet
	 * orbs, stored at positions 43 to 51.
	 */
	int Val_cbObli_0 = 0;
	int Val_cbObli_30 = 0;
	int Val_cbObli_45 = 0;
	int Val_cbObli_60 = 0;
	int Val_cbObli_90 = 0;
	int Val_cbObli_120 = 0;
	int Val_cbObli_135 = 0;
	int Val_cbObli_150 = 0;
	int Val_cbObli_180 = 0;

	JComboBox cbObli_0;
	JComboBox cbObli_30;
	JComboBox cbObli_45;
	JComboBox cbObli_60;
	JComboBox cbObli_90;
	JComboBox cbObli_120;
	JComboBox cbObli_135;
	JComboBox cbObli_150;
	JComboBox cbObli_180;

	/**
	 * Five panels of the same type, one for each chart-type tab. Each keeps nine aspect check
	 * flags and nine orb values in Obli_Check and Obli_Orb, which Load_Value and Save_Value move
	 * to and from the file. The file order is TR, SA, SP, SR, TW, while the tab order puts SA
	 * before TR.
	 */
	ProgressionItem TR;
	ProgressionItem SA;
	ProgressionItem SP;
	ProgressionItem SR;
	ProgressionItem TW;

	/**
	 * Public so that callers can reach the tabs; Bottom_Work appends the election tab to it for
	 * only one software type.
	 */
	public JTabbedPane jtb_panel;
	JPanel jplInnerPanel1;// 基本設定
	JPanel jplInnerPanel2;// 本命星顯示
	JPanel jplInnerPanel3;// 推運星顯示
	JPanel jplInnerPanel5;// 本命交角設定
	JPanel jplInnerPanel6;// 太陽弧交角設定
	JPanel jplInnerPanel7;// 行運交角設定
	JPanel jplInnerPanel8;// 次限運
	JPanel jplInnerPanel9;// 太陽返照
	JPanel jplInnerPanel10;// 雙人合盤
	/**
	 * This panel is always filled by Bottom_Work, even when its tab is not added, so Set_Item and
	 * Read_Item find its combos in every case.
	 */
	JPanel jplInnerPanel11;// 擇日設定

	JButton jb_Set, jb_Cancel;
	int FontSize = 18;

	/**
	 * Names for the two extra-point combos. Both fill loops add exactly entries 0–19, so the array
	 * must keep at least 20 entries. Stored Val_cbStar values are positions in it, so inserting a
	 * name shifts the meaning of every saved value after it.
	 */
	String[] Ala_Str = { " - ", "Fortune", "Spirit", "Exaltation", "Basis",
			"Substance", "Marriage", "Children", "Father", "Mother", "Eros",
			"Victory", "Courage", "Necessity", "Nemesis", "Work", "Death",
			"Brothers", "Imprisonment", "Kingship" };

	/**
	 * Starts at 0 and only the two buttons change it. A caller that still sees 0 after the modal
	 * dialog closes knows neither button was pressed, for example when the close box hid the
	 * window.
	 */
	public int Dialog_Exit_State = 0; // -5 已取消 5 已返回
	public int Unit_Test_Mode = 0;

	// 擇日盤設定
	JLabel lb_Election_Obli_Line;
	JComboBox cb_Election_Obli_Line;
	JLabel lb_24_Mountain_Loc;
	JComboBox cb_24_Mountain_Loc;
	JLabel lb_Life_House;
	JComboBox cb_Life_House;

	/**
	 * Election settings stored last, at positions 173 to 175. Val_cb_24_Mountain_Loc starts at 0,
	 * while its combo is created on index 1; the combo keeps 1 unless a Set_Item run by Load_Value
	 * reaches it.
	 */
	int Val_cb_Election_Obli_Line = 0;
	int Val_cb_24_Mountain_Loc = 0;
	int Val_cb_Life_House = 0;

	/**
	 * Must be assigned by the owner before Bottom_Work runs, because Bottom_Work reads its
	 * SoftwareVersion_Type; this class never creates it.
	 */
	XFiles Prog_Xfiles;

	// 讀取設定檔並套用到各項目
	public void Load_Value() {
		String[] ss;
		// Each call uses a fresh StarFileOp and reads its Data as one comma-separated line.
		// String.split drops trailing empty fields, so the comma after Save_Value's last value
		// adds no entry, and a full line splits into 176 fields, indices 0–175.
		StarFileOp op = new StarFileOp();
		op.config_open();
		ss = op.Data.split(",");
		// Only the first field is checked. When it differs, nothing is parsed and the controls
		// keep the selections made in the constructor and Bottom_Work.
		if (ss[0].equals("StarConfigSetting")) {
			// A short line or a non-numeric field throws inside this block. Every field assigned
			// before the throw keeps the loaded value, every later field keeps its default, and
			// the catch below shows them in the controls, so the next save writes the values in use.
			try {
				// ss[1], ss[5], ss[20] and the other bracketed tags are skipped by position and
				// never compared, so each value is found only by its fixed index. Inserting a
				// value anywhere except after ss[175] shifts every later index, in both this
				// method and Save_Value.
				Val_cbHouse = Integer.parseInt(ss[2]);
				Val_cbColor = Integer.parseInt(ss[3]);
				Val_cbSign = Integer.parseInt(ss[4]);
				// 6
				Val_ckSun = Integer.parseInt(ss[6]);
				Val_ckMoon = Integer.parseInt(ss[7]);
				Val_ckMercury = Integer.parseInt(ss[8]);
				Val_ckVenus = Integer.parseInt(ss[9]);
				Val_ckMars = Integer.parseInt(ss[10]);
				Val_ckJupiter = Integer.parseInt(ss[11]);
				Val_ckSaturn = Integer.parseInt(ss[12]);
				Val_ckTen = Integer.parseInt(ss[13]);
				Val_ckHigh = Integer.parseInt(ss[14]);
				Val_ckMing = Integer.parseInt(ss[15]);
				Val_ckASC = Integer.parseInt(ss[16]);
				Val_ckMC = Integer.parseInt(ss[17]);
				Val_cbStar01 = Integer.parseInt(ss[18]);
				// The extra-point indices at 18 and 19 close the "[2]" block, and ss[20] holds the
				// "[5]" tag.
				Val_cbStar02 = Integer.parseInt(ss[19]);

				// 21
				Val_ckObli_0 = Integer.parseInt(ss[21]);
				Val_ckObli_30 = Integer.parseInt(ss[22]);
				Val_ckObli_45 = Integer.parseInt(ss[23]);
				Val_ckObli_60 = Integer.parseInt(ss[24]);
				Val_ckObli_90 = Integer.parseInt(ss[25]);
				Val_ckObli_120 = Integer.parseInt(ss[26]);
				Val_ckObli_135 = Integer.parseInt(ss[27]);
				Val_ckObli_150 = Integer.parseInt(ss[28]);
				Val_ckObli_180 = Integer.parseInt(ss[29]);

				// Planet orbs at 30 to 41 are read as combo indices, not degrees; the North orb is
				// read separately, at 152.
				Val_cbObliSun = Integer.parseInt(ss[30]);
				Val_cbObliMoon = Integer.parseInt(ss[31]);
				Val_cbObliMercury = Integer.parseInt(ss[32]);
				Val_cbObliVenus = Integer.parseInt(ss[33]);
				Val_cbObliMars = Integer.parseInt(ss[34]);
				Val_cbObliJupiter = Integer.parseInt(ss[35]);
				Val_cbObliSaturn = Integer.parseInt(ss[36]);
				Val_cbObliTen = Integer.parseInt(ss[37]);
				Val_cbObliHigh = Integer.parseInt(ss[38]);
				Val_cbObliMing = Integer.parseInt(ss[39]);
				Val_cbObliASC = Integer.parseInt(ss[40]);
				Val_cbObliMC = Integer.parseInt(ss[41]);

				// The mode sits between the planet orb block and the aspect orb block, so both
				// blocks are found only by counting past it.
				Val_cbObli_Mode = Integer.parseInt(ss[42]);

				Val_cbObli_0 = Integer.parseInt(ss[43]);
				Val_cbObli_30 = Integer.parseInt(ss[44]);
				Val_cbObli_45 = Integer.parseInt(ss[45]);
				Val_cbObli_60 = Integer.parseInt(ss[46]);
				Val_cbObli_90 = Integer.parseInt(ss[47]);
				Val_cbObli_120 = Integer.parseInt(ss[48]);
				Val_cbObli_135 = Integer.parseInt(ss[49]);
				Val_cbObli_150 = Integer.parseInt(ss[50]);
				Val_cbObli_180 = Integer.parseInt(ss[51]);

				// 53
				P_Val_ckSun = Integer.parseInt(ss[53]);
				// Progressed flags continue after P_Val_ckSun at 53, past the "[3]" tag at 52; the
				// remaining four progressed flags come much later, at 148 to 151.
				P_Val_ckMoon = Integer.parseInt(ss[54]);
				P_Val_ckMercury = Integer.parseInt(ss[55]);
				P_Val_ckVenus = Integer.parseInt(ss[56]);
				P_Val_ckMars = Integer.parseInt(ss[57]);
				P_Val_ckJupiter = Integer.parseInt(ss[58]);
				P_Val_ckSaturn = Integer.parseInt(ss[59]);
				P_Val_ckTen = Integer.parseInt(ss[60]);
				P_Val_ckHigh = Integer.parseInt(ss[61]);
				P_Val_ckMing = Integer.parseInt(ss[62]);
				P_Val_ckASC = Integer.parseInt(ss[63]);
				P_Val_ckMC = Integer.parseInt(ss[64]);

				// 66 - 74
				for (int l = 0; l < 9; l++) {
					// TR fills positions 66 to 83, nine check flags then nine orbs. For l = 8 the
					// check is ss[74] and the orb is ss[83]; ss[65] is its "[7]" tag.
					TR.Obli_Check[l] = Integer.parseInt(ss[66 + l]);
				}

				// 75 - 83
				for (int l = 0; l < 9; l++) {
					TR.Obli_Orb[l] = Integer.parseInt(ss[75 + l]);
				}
				// The arrays are filled before the item's Load_Value is called, so that call sees
				// the loaded values. SA, SP, SR and TW below follow the same order.
				TR.Load_Value();

				// 85 - 93
				for (int l = 0; l < 9; l++) {
					// SA follows TR at positions 85 to 102, after its "[6]" tag at 84, in the same
					// order Save_Value appends them.
					SA.Obli_Check[l] = Integer.parseInt(ss[85 + l]);
				}

				// 94 - 102
				for (int l = 0; l < 9; l++) {
					SA.Obli_Orb[l] = Integer.parseInt(ss[94 + l]);
				}
				SA.Load_Value();
				// 104 - 112
				for (int l = 0; l < 9; l++) {
					// SP takes positions 104 to 121, after the "[8]" tag at 103.
					SP.Obli_Check[l] = Integer.parseInt(ss[104 + l]);
				}

				// 113 - 121
				for (int l = 0; l < 9; l++) {
					SP.Obli_Orb[l] = Integer.parseInt(ss[113 + l]);
				}
				SP.Load_Value();
				// ss[122] is the "[9]" tag. This basic-tab setting lives here, after the SP block,
				// and not next to ss[2] to ss[4].
				Val_cbObli_Line = Integer.parseInt(ss[123]);

				for (int l = 0; l < 9; l++) {
					// SR sits at positions 125 to 142, after the "[10]" tag at 124, so its orbs
					// start at 134.
					SR.Obli_Check[l] = Integer.parseInt(ss[125 + l]);
				}

				for (int l = 0; l < 9; l++) {
					SR.Obli_Orb[l] = Integer.parseInt(ss[134 + l]);
				}
				SR.Load_Value();

				// ss[143] is the "[11]" tag. The four extra natal points and their progressed
				// counterparts occupy 144 to 151, separate from the twelve-wide flag blocks at 6
				// to 17 and 53 to 64.
				Val_ckNorth = Integer.parseInt(ss[144]);
				Val_ckSouth = Integer.parseInt(ss[145]);
				Val_ckLilith = Integer.parseInt(ss[146]);
				Val_ckPurple = Integer.parseInt(ss[147]);
				P_Val_ckNorth = Integer.parseInt(ss[148]);
				P_Val_ckSouth = Integer.parseInt(ss[149]);
				P_Val_ckLilith = Integer.parseInt(ss[150]);
				P_Val_ckPurple = Integer.parseInt(ss[151]);
				// Only the North orb is stored among the extra points, at position 152.
				Val_cbObliNorth = Integer.parseInt(ss[152]);

				for (int l = 0; l < 9; l++) {
					// TW sits at positions 154 to 171, after the "[12]" tag at 153, with its orbs
					// starting at 163.
					TW.Obli_Check[l] = Integer.parseInt(ss[154 + l]);
				}

				for (int l = 0; l < 9; l++) {
					TW.Obli_Orb[l] = Integer.parseInt(ss[163 + l]);
				}
				TW.Load_Value();

				// ss[172] is the "[14]" tag. ss[175] is the highest index read, so a line needs
				// all 176 fields to get this far.
				Val_cb_Election_Obli_Line = Integer.parseInt(ss[173]);
				Val_cb_24_Mountain_Loc = Integer.parseInt(ss[174]);
				Val_cb_Life_House = Integer.parseInt(ss[175]);
				// This is reached when every field parsed; after an error the catch below sets the
				// controls instead.
				Set_Item();

			} catch (Exception e) {
				System.out.println("轉換 Config 錯誤");
				// A stored index outside its combo throws again at the same control.
				try {
					Set_Item();
				} catch (Exception e2) {
				}
			}

		}
	}

	// 將數值套用到畫面元件
	public void Set_Item() {
		// Order matters here. setSelectedIndex throws IllegalArgumentException for an index below
		// -1 or at or past the item count, and that throw skips every later control. The valid
		// ranges are 0–5 for cbHouse and 0–1 for cbColor, cbSign and cbObli_Line.
		cbHouse.setSelectedIndex(Val_cbHouse);
		cbColor.setSelectedIndex(Val_cbColor);
		cbSign.setSelectedIndex(Val_cbSign);
		cbObli_Line.setSelectedIndex(Val_cbObli_Line);

		// Any value above zero ticks a box, and zero or a negative value clears it. Read_Item
		// writes back only 1 or 0, so a stored 2 shows as ticked and is saved again as 1.
		if (Val_ckSun > 0) {
			ckSun.setSelected(true);
		} else {
			ckSun.setSelected(false);
		}
		if (Val_ckMoon > 0) {
			ckMoon.setSelected(true);
		} else {
			ckMoon.setSelected(false);
		}
		if (Val_ckMercury > 0) {
			ckMercury.setSelected(true);
		} else {
			ckMercury.setSelected(false);
		}
		if (Val_ckVenus > 0) {
			ckVenus.setSelected(true);
		} else {
			ckVenus.setSelected(false);
		}
		if (Val_ckMars > 0) {
			ckMars.setSelected(true);
		} else {
			ckMars.setSelected(false);
		}
		if (Val_ckJupiter > 0) {
			ckJupiter.setSelected(true);
		} else {
			ckJupiter.setSelected(false);
		}
		if (Val_ckSaturn > 0) {
			ckSaturn.setSelected(true);
		} else {
			ckSaturn.setSelected(false);
		}
		if (Val_ckTen > 0) {
			ckTen.setSelected(true);
		} else {
			ckTen.setSelected(false);
		}
		if (Val_ckHigh > 0) {
			ckHigh.setSelected(true);
		} else {
			ckHigh.setSelected(false);
		}
		if (Val_ckMing > 0) {
			ckMing.setSelected(true);
		} else {
			ckMing.setSelected(false);
		}
		if (Val_ckASC > 0) {
			ckASC.setSelected(true);
		} else {
			ckASC.setSelected(false);
		}
		if (Val_ckMC > 0) {
			ckMC.setSelected(true);
		} else {
			ckMC.setSelected(false);
		}
		if (Val_ckNorth > 0) {
			ckNorth.setSelected(true);
		} else {
			ckNorth.setSelected(false);
		}
		if (Val_ckSouth > 0) {
			ckSouth.setSelected(true);
		} else {
			ckSouth.setSelected(false);
		}
		if (Val_ckLilith > 0) {
			ckLilith.setSelected(true);
		} else {
			ckLilith.setSelected(false);
		}
		if (Val_ckPurple > 0) {
			ckPurple.setSelected(true);
		} else {
			ckPurple.setSelected(false);
		}

		// Valid indices are 0–19, one for each of the 20 names added from Ala_Str.
		cbStar01.setSelectedIndex(Val_cbStar01);
		cbStar02.setSelectedIndex(Val_cbStar02);

		if (Val_ckObli_0 > 0) {
			ckObli_0.setSelected(true);
		} else {
			ckObli_0.setSelected(false);
		}

		if (Val_ckObli_30 > 0) {
			ckObli_30.setSelected(true);
		} else {
			ckObli_30.setSelected(false);
		}

		if (Val_ckObli_45 > 0) {
			ckObli_45.setSelected(true);
		} else {
			ckObli_45.setSelected(false);
		}

		if (Val_ckObli_60 > 0) {
			ckObli_60.setSelected(true);
		} else {
			ckObli_60.setSelected(false);
		}

		if (Val_ckObli_90 > 0) {
			ckObli_90.setSelected(true);
		} else {
			ckObli_90.setSelected(false);
		}

		if (Val_ckObli_120 > 0) {
			ckObli_120.setSelected(true);
		} else {
			ckObli_120.setSelected(false);
		}

		if (Val_ckObli_135 > 0) {
			ckObli_135.setSelected(true);
		} else {
			ckObli_135.setSelected(false);
		}

		if (Val_ckObli_150 > 0) {
			ckObli_150.setSelected(true);
		} else {
			ckObli_150.setSelected(false);
		}

		if (Val_ckObli_180 > 0) {
			ckObli_180.setSelected(true);
		} else {
			ckObli_180.setSelected(false);
		}

		// Each orb combo holds 61 items, so indices 0–60 are valid. A stored 61 throws here and
		// leaves the later orb combos unset.
		cbObliSun.setSelectedIndex(Val_cbObliSun);
		cbObliMoon.setSelectedIndex(Val_cbObliMoon);
		cbObliMercury.setSelectedIndex(Val_cbObliMercury);
		cbObliVenus.setSelectedIndex(Val_cbObliVenus);
		cbObliMars.setSelectedIndex(Val_cbObliMars);
		cbObliJupiter.setSelectedIndex(Val_cbObliJupiter);
		cbObliSaturn.setSelectedIndex(Val_cbObliSaturn);
		cbObliTen.setSelectedIndex(Val_cbObliTen);
		cbObliHigh.setSelectedIndex(Val_cbObliHigh);
		cbObliMing.setSelectedIndex(Val_cbObliMing);
		cbObliASC.setSelectedIndex(Val_cbObliASC);
		cbObliMC.setSelectedIndex(Val_cbObliMC);
		cbObliNorth.setSelectedIndex(Val_cbObliNorth);
		// cbObli_Mode has two items, so only 0 and 1 are valid, besides -1.
		cbObli_Mode.setSelectedIndex(Val_cbObli_Mode);

		cbObli_0.setSelectedIndex(Val_cbObli_0);
		cbObli_30.setSelectedIndex(Val_cbObli_30);
		cbObli_45.setSelectedIndex(Val_cbObli_45);
		cbObli_60.setSelectedIndex(Val_cbObli_60);
		cbObli_90.setSelectedIndex(Val_cbObli_90);
		cbObli_120.setSelectedIndex(Val_cbObli_120);
		cbObli_135.setSelectedIndex(Val_cbObli_135);
		cbObli_150.setSelectedIndex(Val_cbObli_150);
		cbObli_180.setSelectedIndex(Val_cbObli_180);

		// Progressed flags follow the same above-zero rule as the natal flags.
		if (P_Val_ckSun > 0) {
			P_ckSun.setSelected(true);
		} else {
			P_ckSun.setSelected(false);
		}
		if (P_Val_ckMoon > 0) {
			P_ckMoon.setSelected(true);
		} else {
			P_ckMoon.setSelected(false);
		}
		if (P_Val_ckMercury > 0) {
			P_ckMercury.setSelected(true);
		} else {
			P_ckMercury.setSelected(false);
		}
		if (P_Val_ckVenus > 0) {
			P_ckVenus.setSelected(true);
		} else {
			P_ckVenus.setSelected(false);
		}
		if (P_Val_ckMars > 0) {
			P_ckMars.setSelected(true);
		} else {
			P_ckMars.setSelected(false);
		}
		if (P_Val_ckJupiter > 0) {
			P_ckJupiter.setSelected(true);
		} else {
			P_ckJupiter.setSelected(false);
		}
		if (P_Val_ckSaturn > 0) {
			P_ckSaturn.setSelected(true);
		} else {
			P_ckSaturn.setSelected(false);
		}
		if (P_Val_ckTen > 0) {
			P_ckTen.setSelected(true);
		} else {
			P_ckTen.setSelected(false);
		}
		if (P_Val_ckHigh > 0) {
			P_ckHigh.setSelected(true);
		} else {
			P_ckHigh.setSelected(false);
		}
		if (P_Val_ckMing > 0) {
			P_ckMing.setSelected(true);
		} else {
			P_ckMing.setSelected(false);
		}
		if (P_Val_ckASC > 0) {
			P_ckASC.setSelected(true);
		} else {
			P_ckASC.setSelected(false);
		}
		if (P_Val_ckMC > 0) {
			P_ckMC.setSelected(true);
		} else {
			P_ckMC.setSelected(false);
		}
		if (P_Val_ckNorth > 0) {
			P_ckNorth.setSelected(true);
		} else {
			P_ckNorth.setSelected(false);
		}
		if (P_Val_ckSouth > 0) {
			P_ckSouth.setSelected(true);
		} else {
			P_ckSouth.setSelected(false);
		}
		if (P_Val_ckLilith > 0) {
			P_ckLilith.setSelected(true);
		} else {
			P_ckLilith.setSelected(false);
		}
		if (P_Val_ckPurple > 0) {
			P_ckPurple.setSelected(true);
		} else {
			P_ckPurple.setSelected(false);
		}
	
		// These combos are created in Bottom_Work, not in the constructor, and stay null until it
		// runs. For this reason Load_Value, which calls Set_Item, is the last step of Bottom_Work.
		cb_Election_Obli_Line.setSelectedIndex(Val_cb_Election_Obli_Line);
		cb_24_Mountain_Loc.setSelectedIndex(Val_cb_24_Mountain_Loc);
		cb_Life_House.setSelectedIndex(Val_cb_Life_House);
	}

	// 從畫面元件讀回數值
	public void Read_Item() {
		// Copies every control back into its field, the reverse of Set_Item. getSelectedIndex
		// returns -1 for a combo with no selection; that -1 is saved, and setSelectedIndex later
		// accepts it as no selection.
		Val_cbHouse = cbHouse.getSelectedIndex();
		Val_cbColor = cbColor.getSelectedIndex();
		Val_cbSign = cbSign.getSelectedIndex();
		Val_cbObli_Line = cbObli_Line.getSelectedIndex();

		// Ticked becomes 1 and unticked becomes 0, so Save_Value writes only 0 or 1 for these
		// flags.
		if (ckSun.isSelected() == true) {
			Val_ckSun = 1;
		} else {
			Val_ckSun = 0;
		}
		if (ckMoon.isSelected() == true) {
			Val_ckMoon = 1;
		} else {
			Val_ckMoon = 0;
		}
		if (ckMercury.isSelected() == true) {
			Val_ckMercury = 1;
		} else {
			Val_ckMercury = 0;
		}
		if (ckVenus.isSelected() == true) {
			Val_ckVenus = 1;
		} else {
			Val_ckVenus = 0;
		}

		if (ckMars.isSelected() == true) {
			Val_ckMars = 1;
		} else {
			Val_ckMars = 0;
		}

		if (ckJupiter.isSelected() == true) {
			Val_ckJupiter = 1;
		} else {
			Val_ckJupiter = 0;
		}

		if (ckSaturn.isSelected() == true) {
			Val_ckSaturn = 1;
		} else {
			Val_ckSaturn = 0;
		}

		if (ckTen.isSelected() == true) {
			Val_ckTen = 1;
		} else {
			Val_ckTen = 0;
		}

		if (ckHigh.isSelected() == true) {
			Val_ckHigh = 1;
		} else {
			Val_ckHigh = 0;
		}

		if (ckMing.isSelected() == true) {
			Val_ckMing = 1;
		} else {
			Val_ckMing = 0;
		}

		if (ckASC.isSelected() == true) {
			Val_ckASC = 1;
		} else {
			Val_ckASC = 0;
		}

		if (ckMC.isSelected() == true) {
			Val_ckMC = 1;
		} else {
			Val_ckMC = 0;
		}

		if (ckNorth.isSelected() == true) {
			Val_ckNorth = 1;
		} else {
			Val_ckNorth = 0;
		}

		if (ckSouth.isSelected() == true) {
			Val_ckSouth = 1;
		} else {
			Val_ckSouth = 0;
		}

		if (ckLilith.isSelected() == true) {
			Val_ckLilith = 1;
		} else {
			Val_ckLilith = 0;
		}

		if (ckPurple.isSelected() == true) {
			Val_ckPurple = 1;
		} else {
			Val_ckPurple = 0;
		}
		Val_cbStar01 = cbStar01.getSelectedIndex();
		Val_cbStar02 = cbStar02.getSelectedIndex();

		// 本命交角容許度 開始
		if (ckObli_0.isSelected() == true) {
			Val_ckObli_0 = 1;
		} else {
			Val_ckObli_0 = 0;
		}

		if (ckObli_30.isSelected() == true) {
			Val_ckObli_30 = 1;
		} else {
			Val_ckObli_30 = 0;
		}

		if (ckObli_45.isSelected() == true) {
			Val_ckObli_45 = 1;
		} else {
			Val_ckObli_45 = 0;
		}

		if (ckObli_60.isSelected() == true) {
			Val_ckObli_60 = 1;
		} else {
			Val_ckObli_60 = 0;
		}

		if (ckObli_90.isSelected() == true) {
			Val_ckObli_90 = 1;
		} else {
			Val_ckObli_90 = 0;
		}

		if (ckObli_120.isSelected() == true) {
			Val_ckObli_120 = 1;
		} else {
			Val_ckObli_120 = 0;
		}

		if (ckObli_135.isSelected() == true) {
			Val_ckObli_135 = 1;
		} else {
			Val_ckObli_135 = 0;
		}

		if (ckObli_150.isSelected() == true) {
			Val_ckObli_150 = 1;
		} else {
			Val_ckObli_150 = 0;
		}

		if (ckObli_180.isSelected() == true) {
			Val_ckObli_180 = 1;
		} else {
			Val_ckObli_180 = 0;
		}

		// The stored value is the index, not the degrees: choosing "3.5" stores 7.
		Val_cbObliSun = cbObliSun.getSelectedIndex();
		Val_cbObliMoon = cbObliMoon.getSelectedIndex();
		Val_cbObliMercury = cbObliMercury.getSelectedIndex();
		Val_cbObliVenus = cbObliVenus.getSelectedIndex();
		Val_cbObliMars = cbObliMars.getSelectedIndex();
		Val_cbObliJupiter = cbObliJupiter.getSelectedIndex();
		Val_cbObliSaturn = cbObliSaturn.getSelectedIndex();
		Val_cbObliTen = cbObliTen.getSelectedIndex();
		Val_cbObliHigh = cbObliHigh.getSelectedIndex();
		Val_cbObliMing = cbObliMing.getSelectedIndex();
		Val_cbObliASC = cbObliASC.getSelectedIndex();
		Val_cbObliMC = cbObliMC.getSelectedIndex();
		Val_cbObliNorth = cbObliNorth.getSelectedIndex();

		Val_cbObli_Mode = cbObli_Mode.getSelectedIndex();

		Val_cbObli_0 = cbObli_0.getSelectedIndex();
		Val_cbObli_30 = cbObli_30.getSelectedIndex();
		Val_cbObli_45 = cbObli_45.getSelectedIndex();
		Val_cbObli_60 = cbObli_60.getSelectedIndex();
		Val_cbObli_90 = cbObli_90.getSelectedIndex();
		Val_cbObli_120 = cbObli_120.getSelectedIndex();
		Val_cbObli_135 = cbObli_135.getSelectedIndex();
		Val_cbObli_150 = cbObli_150.getSelectedIndex();
		Val_cbObli_180 = cbObli_180.getSelectedIndex();

		// 本命交角容許度 結束

		// 推運星顯示
		if (P_ckSun.isSelected() == true) {
			P_Val_ckSun = 1;
		} else {
			P_Val_ckSun = 0;
		}
		if (P_ckMoon.isSelected() == true) {
			P_Val_ckMoon = 1;
		} else {
			P_Val_ckMoon = 0;
		}
		if (P_ckMercury.isSelected() == true) {
			P_Val_ckMercury = 1;
		} else {
			P_Val_ckMercury = 0;
		}
		if (P_ckVenus.isSelected() == true) {
			P_Val_ckVenus = 1;
		} else {
			P_Val_ckVenus = 0;
		}
		if (P_ckMars.isSelected() == true) {
			P_Val_ckMars = 1;
		} else {
			P_Val_ckMars = 0;
		}
		if (P_ckJupiter.isSelected() == true) {
			P_Val_ckJupiter = 1;
		} else {
			P_Val_ckJupiter = 0;
		}
		if (P_ckSaturn.isSelected() == true) {
			P_Val_ckSaturn = 1;
		} else {
			P_Val_ckSaturn = 0;
		}
		if (P_ckTen.isSelected() == true) {
			P_Val_ckTen = 1;
		} else {
			P_Val_ckTen = 0;
		}
		if (P_ckHigh.isSelected() == true) {
			P_Val_ckHigh = 1;
		} else {
			P_Val_ckHigh = 0;
		}
		if (P_ckMing.isSelected() == true) {
			P_Val_ckMing = 1;
		} else {
			P_Val_ckMing = 0;
		}
		if (P_ckASC.isSelected() == true) {
			P_Val_ckASC = 1;
		} else {
			P_Val_ckASC = 0;
		}
		if (P_ckMC.isSelected() == true) {
			P_Val_ckMC = 1;
		} else {
			P_Val_ckMC = 0;
		}

		if (P_ckNorth.isSelected() == true) {
			P_Val_ckNorth = 1;
		} else {
			P_Val_ckNorth = 0;
		}
		if (P_ckSouth.isSelected() == true) {
			P_Val_ckSouth = 1;
		} else {
			P_Val_ckSouth = 0;
		}
		if (P_ckLilith.isSelected() == true) {
			P_Val_ckLilith = 1;
		} else {
			P_Val_ckLilith = 0;
		}
		if (P_ckPurple.isSelected() == true) {
			P_Val_ckPurple = 1;
		} else {
			P_Val_ckPurple = 0;
		}

		// These reads depend on the combos built in Bottom_Work, like the last lines of Set_Item.
		Val_cb_Election_Obli_Line = cb_Election_Obli_Line.getSelectedIndex();
		Val_cb_24_Mountain_Loc = cb_24_Mountain_Loc.getSelectedIndex();
		Val_cb_Life_House = cb_Life_House.getSelectedIndex();
	}

	public void Save_Value() {
		String str = new String("StarConfigSetting,");

		// Read_Item runs first, so the line reflects the current controls and not the values last
		// loaded or saved.
		Read_Item();

		// Together with the marker, this writes positions 0 to 4; the "[2]" block that follows
		// covers 5 to 19.
		str += "[1]" + "," + Val_cbHouse + "," + Val_cbColor + ","
				+ Val_cbSign + ",";

		str += "[2]" + "," + Val_ckSun + "," + Val_ckMoon + "," + Val_ckMercury
				+ "," + Val_ckVenus + "," + Val_ckMars + "," + Val_ckJupiter
				+ "," + Val_ckSaturn + "," + Val_ckTen + "," + Val_ckHigh + ","
				+ Val_ckMing + "," + Val_ckASC + "," + Val_ckMC + ","
				+ Val_cbStar01 + "," + Val_cbStar02 + ",";

		// The "[5]" tag lands at position 20 and heads the natal aspect block. That block
		// continues with no further tags through the planet orbs at 30–41, the mode at 42 and the
		// aspect orbs at 43–51.
		str += "[5]" + "," + Val_ckObli_0 + "," + Val_ckObli_30 + ","
				+ Val_ckObli_45 + "," + Val_ckObli_60 + "," + Val_ckObli_90
				+ "," + Val_ckObli_120 + "," + Val_ckObli_135 + ","
				+ Val_ckObli_150 + "," + Val_ckObli_180 + ",";

		str += Val_cbObliSun + "," + Val_cbObliMoon + "," + Val_cbObliMercury
				+ "," + Val_cbObliVenus + "," + Val_cbObliMars + ","
				+ Val_cbObliJupiter + "," + Val_cbObliSaturn + ","
				+ Val_cbObliTen + "," + Val_cbObliHigh + "," + Val_cbObliMing
				+ "," + Val_cbObliASC + "," + Val_cbObliMC + ",";

		str += Val_cbObli_Mode + "," + Val_cbObli_0 + "," + Val_cbObli_30 + ","
				+ Val_cbObli_45 + "," + Val_cbObli_60 + "," + Val_cbObli_90
				+ "," + Val_cbObli_120 + "," + Val_cbObli_135 + ","
				+ Val_cbObli_150 + "," + Val_cbObli_180 + ",";

		// The "[3]" tag lands at position 52, so the progressed flags fill 53 to 64.
		str += "[3]" + "," + P_Val_ckSun + "," + P_Val_ckMoon + ","
				+ P_Val_ckMercury + "," + P_Val_ckVenus + "," + P_Val_ckMars
				+ "," + P_Val_ckJupiter + "," + P_Val_ckSaturn + ","
				+ P_Val_ckTen + "," + P_Val_ckHigh + "," + P_Val_ckMing + ","
				+ P_Val_ckASC + "," + P_Val_ckMC + ",";

		// 7
		TR.Save_Value();
		// TR.Save_Value runs before these arrays are read, so the state it leaves in Obli_Check
		// and Obli_Orb is what reaches the file. The tag lands at 65, the checks at 66–74 and the
		// orbs at 75–83.
		str += "[7]" + ",";
		for (int l = 0; l < 9; l++) {
			str += TR.Obli_Check[l] + ",";
		}
		for (int l = 0; l < 9; l++) {
			str += TR.Obli_Orb[l] + ",";
		}

		// 6
		SA.Save_Value();
		// SA is written second even though its tab comes before Transit, because Load_Value
		// expects SA at positions 84 to 102.
		str += "[6]" + ",";
		for (int l = 0; l < 9; l++) {
			str += SA.Obli_Check[l] + ",";
		}
		for (int l = 0; l < 9; l++) {
			str += SA.Obli_Orb[l] + ",";
		}

		// 8
		SP.Save_Value();
		// SP block: tag at 103, checks at 104–112, orbs at 113–121.
		str += "[8]" + ",";
		for (int l = 0; l < 9; l++) {
			str += SP.Obli_Check[l] + ",";
		}
		for (int l = 0; l < 9; l++) {
			str += SP.Obli_Orb[l] + ",";
		}

		// The "[9]" tag at 122 and cbObli_Line at 123 sit between the SP and SR blocks.
		str += "[9]" + ",";
		str += Val_cbObli_Line + ",";

		SR.Save_Value();
		// SR block: tag at 124, checks at 125–133, orbs at 134–142.
		str += "[10]" + ",";
		for (int l = 0; l < 9; l++) {
			str += SR.Obli_Check[l] + ",";
		}
		for (int l = 0; l < 9; l++) {
			str += SR.Obli_Orb[l] + ",";
		}

		str += "[11]" + ",";

		// Positions 144 to 152 follow the "[11]" tag at 143: natal North, South, Lilith and
		// Purple, then their progressed flags, then the North orb.
		str += Val_ckNorth + "," + Val_ckSouth + "," + Val_ckLilith + ","
				+ Val_ckPurple + "," + P_Val_ckNorth + "," + P_Val_ckSouth
				+ "," + P_Val_ckLilith + "," + P_Val_ckPurple + ","
				+ Val_cbObliNorth + ",";

		TW.Save_Value();
		// TW block: tag at 153, checks at 154–162, orbs at 163–171.
		str += "[12]" + ",";
		for (int l = 0; l < 9; l++) {
			str += TW.Obli_Check[l] + ",";
		}
		for (int l = 0; l < 9; l++) {
			str += TW.Obli_Orb[l] + ",";
		}

		str += "[14]" + ",";
		// The last values land at 173 to 175. The trailing comma leaves an empty tail, which split
		// discards on load.
		str += Val_cb_Election_Obli_Line + "," + Val_cb_24_Mountain_Loc + ","
				+ Val_cb_Life_House + ",";

		// A fresh StarFileOp receives the whole line in Data before config_save is called.
		StarFileOp op = new StarFileOp();
		op.Data = str;
		op.config_save();
	}

	public void Unit_Test() {
	}

	public void Unit_Clear() {
	}

	/**
	 * Hides the dialog without setting Dialog_Exit_State and without saving. The Set and Cancel
	 * buttons use their own listeners, not this one.
	 */
	public void actionPerformed(ActionEvent e) {
		setVisible(false);
	}

	StarConfig(JFrame frame, String title) {
		// The true argument makes the dialog modal, so the caller's setVisible(true) does not
		// return until something hides the dialog.
		super(frame, title, true);

		// ==========定位模組
		if (frame != null) {
			Dimension parentSize = frame.getSize();
			Point p = frame.getLocation();
			setLocation(p.x + parentSize.width / 4, p.y);
		}

		setSize(400, 650);
		setResizable(false);
		setLayout(null);// 用null 才能用setBounds

		jtb_panel = new JTabbedPane();
		jplInnerPanel1 = new JPanel();// 基本顯示設定列
		jplInnerPanel1.setLayout(null);

		jplInnerPanel2 = new JPanel();// 本命星顯示
		jplInnerPanel2.setLayout(null);

		jplInnerPanel3 = new JPanel();// 推運星顯示
		jplInnerPanel3.setLayout(null);

		jplInnerPanel5 = new JPanel();// 本命交角設定
		jplInnerPanel5.setLayout(null);

		jplInnerPanel6 = new JPanel();// SA 交角設定
		jplInnerPanel6.setLayout(null);

		jplInnerPanel7 = new JPanel();// TR 交角設定
		jplInnerPanel7.setLayout(null);

		jplInnerPanel8 = new JPanel();// SP 交角設定
		jplInnerPanel8.setLayout(null);

		jplInnerPanel9 = new JPanel();// SR 交角設定
		jplInnerPanel9.setLayout(null);

		jplInnerPanel10 = new JPanel();// 合盤交角設定
		jplInnerPanel10.setLayout(null);

		jplInnerPanel11 = new JPanel();// 擇日盤設定
		jplInnerPanel11.setLayout(null);

		// Each setSelectedIndex only selects the tab just added; a later call at the end of the
		// constructor goes back to the first tab.
		jtb_panel.addTab("基本設定", jplInnerPanel1);
		jtb_panel.setSelectedIndex(0);

		jtb_panel.addTab("本命星顯示選擇", jplInnerPanel2);
		jtb_panel.setSelectedIndex(1);

		jtb_panel.addTab("推運星顯示選擇", jplInnerPanel3);
		jtb_panel.setSelectedIndex(2);

		jtb_panel.addTab("本命圖交角及容許度設定", jplInnerPanel5);
		jtb_panel.setSelectedIndex(3);

		jtb_panel.addTab("Solar Arc 圖交角及容許度設定", jplInnerPanel6);
		jtb_panel.setSelectedIndex(4);

		jtb_panel.addTab("Transit 圖交角及容許度設定", jplInnerPanel7);
		jtb_panel.setSelectedIndex(5);

		jtb_panel.addTab("Secondary Progression 圖交角及容許度設定", jplInnerPanel8);
		jtb_panel.setSelectedIndex(6);

		jtb_panel.addTab("Solar Return 圖交角及容許度設定", jplInnerPanel9);
		jtb_panel.setSelectedIndex(7);

		jtb_panel.addTab("雙人合盤 圖交角及容許度設定", jplInnerPanel10);
		jtb_panel.setSelectedIndex(8);

		// The tab pane takes 375 by 575 of the 400 by 650 dialog, leaving the strip below for the
		// buttons at y 585.
		jtb_panel.setBounds(0, 0, 375, 575);

		add(jtb_panel);

		// 基本設定
		lb_house = new JLabel("宮位制");
		// Basic-tab rows are 30 px apart, at y 10, 40, 70 and 100, with labels at x 10 and combos
		// at x 85.
		lb_house.setBounds(Time_Layer_x, Time_Layer_y, 50, 25);
		jplInnerPanel1.add(lb_house);

		cbHouse = new JComboBox();
		// The item order fixes the meaning of the stored Val_cbHouse, so new systems must be
		// appended to keep saved indices pointing at the same entry.
		cbHouse.addItem("Placidus");
		cbHouse.addItem("Topcentric");
		cbHouse.addItem("Whole Sign");
		cbHouse.addItem("Koch");
		cbHouse.addItem("Alchabitus");
		cbHouse.addItem("Regiomontanus");
		cbHouse.setSelectedIndex(0);
		cbHouse.setBounds(Time_Layer_x + 75, Time_Layer_y, 125, 25);
		jplInnerPanel1.add(cbHouse);

		lb_color = new JLabel("顏色");
		lb_color.setBounds(Time_Layer_x, Time_Layer_y + 25 + 5, 50, 25);
		jplInnerPanel1.add(lb_color);

		cbColor = new JComboBox();
		cbColor.addItem("單色");
		cbColor.addItem("彩色");
		cbColor.setSelectedIndex(0);
		cbColor.setBounds(Time_Layer_x + 75, Time_Layer_y + 25 + 5, 125, 25);
		jplInnerPanel1.add(cbColor);

		lb_sign = new JLabel("星座符號");
		lb_sign.setBounds(Time_Layer_x, Time_Layer_y + 60, 75, 25);
		jplInnerPanel1.add(lb_sign);

		cbSign = new JComboBox();
		cbSign.addItem("圖形");
		cbSign.addItem("文字");
		cbSign.setSelectedIndex(0);
		cbSign.setBounds(Time_Layer_x + 75, Time_Layer_y + 60, 125, 25);
		jplInnerPanel1.add(cbSign);

		lb_Obli_Line = new JLabel("交角線　");
		lb_Obli_Line.setBounds(Time_Layer_x, Time_Layer_y + 90, 75, 25);
		jplInnerPanel1.add(lb_Obli_Line);

		cbObli_Line = new JComboBox();
		cbObli_Line.addItem("顯示");
		cbObli_Line.addItem("不顯示");
		cbObli_Line.setSelectedIndex(0);
		cbObli_Line.setBounds(Time_Layer_x + 75, Time_Layer_y + 90, 125, 25);
		jplInnerPanel1.add(cbObli_Line);

		// 本命星顯示選擇
		JP_Natal = new JPanel();
		JP_Natal.setBounds(Time_Layer_x, Time_Layer_y, 300, 350);
		// JP_Natal is added to the dialog here and added again to the natal tab below. A Swing
		// component has only one parent, so the second add moves it into the tab.
		add(JP_Natal);
		JP_Natal.setLayout(null);

		ckSun = new JCheckBox("日");// 0
		// The left column holds the ten planets at x 0. The second column, at x 50, holds the six
		// other points on the same 30 px rows.
		ckSun.setBounds(Natal_Layer_x, Natal_Layer_y + 10, 50, 25);
		JP_Natal.add(ckSun);

		ckMoon = new JCheckBox("月");// 30
		ckMoon.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 30, 50, 25);
		JP_Natal.add(ckMoon);

		ckMercury = new JCheckBox("水");// 60
		ckMercury.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 60, 50, 25);
		JP_Natal.add(ckMercury);

		ckVenus = new JCheckBox("金");// 90
		ckVenus.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 90, 50, 25);
		JP_Natal.add(ckVenus);

		ckMars = new JCheckBox("火");// 120
		ckMars.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 120, 50, 25);
		JP_Natal.add(ckMars);

		ckJupiter = new JCheckBox("木");// 150
		ckJupiter.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 150, 50, 25);
		JP_Natal.add(ckJupiter);

		ckSaturn = new JCheckBox("土");// 180
		ckSaturn.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 180, 50, 25);
		JP_Natal.add(ckSaturn);

		ckTen = new JCheckBox("天");// 210
		ckTen.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 210, 50, 25);
		JP_Natal.add(ckTen);

		ckHigh = new JCheckBox("海");// 240
		ckHigh.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 240, 50, 25);
		JP_Natal.add(ckHigh);

		ckMing = new JCheckBox("冥");// 270
		ckMing.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 270, 50, 25);
		JP_Natal.add(ckMing);

		ckASC = new JCheckBox("上升");// 0
		ckASC.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10, 75, 25);
		JP_Natal.add(ckASC);

		ckMC = new JCheckBox("天頂");// 30
		ckMC.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10 + 30, 75, 25);
		JP_Natal.add(ckMC);

		ckNorth = new JCheckBox("北交");// 60
		ckNorth.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10 + 60, 75, 25);
		JP_Natal.add(ckNorth);

		ckSouth = new JCheckBox("南交");// 90
		ckSouth.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10 + 90, 75, 25);
		JP_Natal.add(ckSouth);

		ckLilith = new JCheckBox("月孛");// 120
		ckLilith.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10 + 120, 75, 25);
		JP_Natal.add(ckLilith);

		ckPurple = new JCheckBox("紫氣");// 150
		ckPurple.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10 + 150, 75, 25);
		JP_Natal.add(ckPurple);

		lb_cbStar01 = new JLabel("1.");
		lb_cbStar01.setBounds(Natal_Layer_x + 50 + 75, Natal_Layer_y + 10, 25,
				25);
		JP_Natal.add(lb_cbStar01);

		cbStar01 = new JComboBox();
		// Both extra-point combos list all 20 Ala_Str names in array order, so their selected
		// indices match the positions Val_cbStar01 and Val_cbStar02 store.
		for (int i = 0; i < 20; i++) {
			cbStar01.addItem(Ala_Str[i]);
		}
		cbStar01.setSelectedIndex(0);
		cbStar01.setBounds(Natal_Layer_x + 50 + 75 + 25, Natal_Layer_y + 10,
				125, 25);
		JP_Natal.add(cbStar01);

		lb_cbStar02 = new JLabel("2.");
		lb_cbStar02.setBounds(Natal_Layer_x + 50 + 75, Natal_Layer_y + 10 + 25
				+ 5, 75, 25);
		JP_Natal.add(lb_cbStar02);

		cbStar02 = new JComboBox();
		for (int i = 0; i < 20; i++) {
			cbStar02.addItem(Ala_Str[i]);
		}

		cbStar02.setSelectedIndex(0);
		cbStar02.setBounds(Natal_Layer_x + 50 + 75 + 25, Natal_Layer_y + 10
				+ 25 + 5, 125, 25);
		JP_Natal.add(cbStar02);

		jplInnerPanel2.add(JP_Natal);

		// 推運星顯示選擇
		JP_Transit = new JPanel();
		// Uses the same grid as the natal panel but without the extra-point combos. Its two
		// columns end at x 125, so a 150 px wide panel holds them.
		JP_Transit.setBounds(Time_Layer_x, Time_Layer_y, 150, 350);
		JP_Transit.setLayout(null);

		P_ckSun = new JCheckBox("日");// 0
		P_ckSun.setBounds(Natal_Layer_x, Natal_Layer_y + 10, 50, 25);
		JP_Transit.add(P_ckSun);

		P_ckMoon = new JCheckBox("月");// 30
		P_ckMoon.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 30, 50, 25);
		JP_Transit.add(P_ckMoon);

		P_ckMercury = new JCheckBox("水");// 60
		P_ckMercury.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 60, 50, 25);
		JP_Transit.add(P_ckMercury);

		P_ckVenus = new JCheckBox("金");// 90
		P_ckVenus.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 90, 50, 25);
		JP_Transit.add(P_ckVenus);

		P_ckMars = new JCheckBox("火");// 120
		P_ckMars.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 120, 50, 25);
		JP_Transit.add(P_ckMars);

		P_ckJupiter = new JCheckBox("木");// 150
		P_ckJupiter.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 150, 50, 25);
		JP_Transit.add(P_ckJupiter);

		P_ckSaturn = new JCheckBox("土");// 180
		P_ckSaturn.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 180, 50, 25);
		JP_Transit.add(P_ckSaturn);

		P_ckTen = new JCheckBox("天");// 210
		P_ckTen.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 210, 50, 25);
		JP_Transit.add(P_ckTen);

		P_ckHigh = new JCheckBox("海");// 240
		P_ckHigh.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 240, 50, 25);
		JP_Transit.add(P_ckHigh);

		P_ckMing = new JCheckBox("冥");// 270
		P_ckMing.setBounds(Natal_Layer_x, Natal_Layer_y + 10 + 270, 50, 25);
		JP_Transit.add(P_ckMing);

		P_ckASC = new JCheckBox("上升");// 0
		P_ckASC.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10, 75, 25);
		JP_Transit.add(P_ckASC);

		P_ckMC = new JCheckBox("天頂");// 30
		P_ckMC.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10 + 30, 75, 25);
		JP_Transit.add(P_ckMC);

		P_ckNorth = new JCheckBox("北交");// 60
		P_ckNorth.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10 + 60, 75, 25);
		JP_Transit.add(P_ckNorth);

		P_ckSouth = new JCheckBox("南交");// 90
		P_ckSouth.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10 + 90, 75, 25);
		JP_Transit.add(P_ckSouth);

		P_ckLilith = new JCheckBox("月孛");// 120
		P_ckLilith.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10 + 120, 75,
				25);
		JP_Transit.add(P_ckLilith);

		P_ckPurple = new JCheckBox("紫氣");// 150
		P_ckPurple.setBounds(Natal_Layer_x + 50, Natal_Layer_y + 10 + 150, 75,
				25);
		JP_Transit.add(P_ckPurple);

		jplInnerPanel3.add(JP_Transit);

		// 本命交角設定
		Natal_Obli = new JPanel();
		// The panel is 485 tall to hold thirteen planet rows; the North row starts at 20+10+360 =
		// 390.
		Natal_Obli.setBounds(Time_Layer_x, Time_Layer_y, 275, 485);
		jplInnerPanel5.add(Natal_Obli);
		Natal_Obli.setLayout(null);

		ckObli_0 = new JCheckBox("0度");
		ckObli_0.setBounds(Natal_Obli_Layer_x, Natal_Obli_Layer_y + 10, 50, 25);
		Natal_Obli.add(ckObli_0);

		ckObli_30 = new JCheckBox("30度");
		ckObli_30
				.setBounds(Natal_Obli_Layer_x, Natal_Obli_Layer_y + 10 + 30, 75,
						25);
		Natal_Obli.add(ckObli_30);

		ckObli_45 = new JCheckBox("45度");
		ckObli_45
				.setBounds(Natal_Obli_Layer_x, Natal_Obli_Layer_y + 10 + 60, 75,
						25);
		Natal_Obli.add(ckObli_45);

		ckObli_60 = new JCheckBox("60度");
		ckObli_60
				.setBounds(Natal_Obli_Layer_x, Natal_Obli_Layer_y + 10 + 90, 75,
						25);
		Natal_Obli.add(ckObli_60);

		ckObli_90 = new JCheckBox("90度");
		ckObli_90.setBounds(Natal_Obli_Layer_x, Natal_Obli_Layer_y + 10 + 120,
				75, 25);
		Natal_Obli.add(ckObli_90);

		ckObli_120 = new JCheckBox("120度");
		ckObli_120.setBounds(Natal_Obli_Layer_x, Natal_Obli_Layer_y + 10 + 150,
				75, 25);
		Natal_Obli.add(ckObli_120);

		ckObli_135 = new JCheckBox("135度");
		ckObli_135.setBounds(Natal_Obli_Layer_x, Natal_Obli_Layer_y + 10 + 180,
				75, 25);
		Natal_Obli.add(ckObli_135);

		ckObli_150 = new JCheckBox("150度");
		ckObli_150.setBounds(Natal_Obli_Layer_x, Natal_Obli_Layer_y + 10 + 210,
				75, 25);
		Natal_Obli.add(ckObli_150);

		ckObli_180 = new JCheckBox("180度");
		ckObli_180.setBounds(Natal_Obli_Layer_x, Natal_Obli_Layer_y + 10 + 240,
				75, 25);
		Natal_Obli.add(ckObli_180);

		lb_ObliSelect = new JLabel("容許度檢查方式");
		// The header row sits at y 0, one row above the first aspect row at 30.
		lb_ObliSelect.setBounds(Natal_Obli_Layer_x, Natal_Obli_Layer_y + 10
				- 25 - 5, 150, 25);
		Natal_Obli.add(lb_ObliSelect);

		lb_ObliSun = new JLabel("日");
		lb_ObliSun.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y + 10,
				50, 25);
		Natal_Obli.add(lb_ObliSun);

		lb_ObliMoon = new JLabel("月");
		lb_ObliMoon.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y + 10
				+ 25 + 5, 50, 25);
		Natal_Obli.add(lb_ObliMoon);

		lb_ObliMercury = new JLabel("水");
		lb_ObliMercury.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y
				+ 10 + 60, 50, 25);
		Natal_Obli.add(lb_ObliMercury);

		lb_ObliVenus = new JLabel("金");
		lb_ObliVenus.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y + 10
				+ 90, 50, 25);
		Natal_Obli.add(lb_ObliVenus);

		lb_ObliMars = new JLabel("火");
		lb_ObliMars.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y + 10
				+ 120, 50, 25);
		Natal_Obli.add(lb_ObliMars);

		lb_ObliJupiter = new JLabel("木");
		lb_ObliJupiter.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y
				+ 10 + 150, 50, 25);
		Natal_Obli.add(lb_ObliJupiter);

		lb_ObliSaturn = new JLabel("土");
		lb_ObliSaturn.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y
				+ 10 + 180, 50, 25);
		Natal_Obli.add(lb_ObliSaturn);

		lb_ObliTen = new JLabel("天");
		lb_ObliTen.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y + 10
				+ 210, 50, 25);
		Natal_Obli.add(lb_ObliTen);

		lb_ObliHigh = new JLabel("海");
		lb_ObliHigh.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y + 10
				+ 240, 50, 25);
		Natal_Obli.add(lb_ObliHigh);

		lb_ObliMing = new JLabel("冥");
		lb_ObliMing.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y + 10
				+ 270, 50, 25);
		Natal_Obli.add(lb_ObliMing);

		lb_ObliASC = new JLabel("上升");
		lb_ObliASC.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y + 10
				+ 300, 50, 25);
		Natal_Obli.add(lb_ObliASC);

		lb_ObliMC = new JLabel("天頂");
		lb_ObliMC.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y + 10
				+ 330, 50, 25);
		Natal_Obli.add(lb_ObliMC);

		lb_ObliNorth = new JLabel("北交");
		lb_ObliNorth.setBounds(Natal_Obli_Layer_x + 75, Natal_Obli_Layer_y + 10
				+ 360, 50, 25);
		Natal_Obli.add(lb_ObliNorth);

		cbObli_Mode = new JComboBox();
		// The item order fixes the meaning of Val_cbObli_Mode: index 0 gives the planet orbs
		// priority and index 1 the aspect orbs, as the item texts say.
		cbObli_Mode.addItem("以行星容許度為主");
		cbObli_Mode.addItem("以交角容許度為主");
		cbObli_Mode.setSelectedIndex(0);
		cbObli_Mode.setBounds(Natal_Obli_Layer_x + 75 + 25, Natal_Obli_Layer_y
				+ 10 - 25 - 5, 175, 25);
		Natal_Obli.add(cbObli_Mode);

		// 容許度選項: 0, 0.5, 1 ... 30
		cbObliSun = new JComboBox();
		// Even i uses integer division, so whole degrees show without a decimal: i = 6 gives "3".
		// Odd i multiplies by 0.5: i = 7 gives "3.5". The 61 items run from 0 to 30.
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliSun.addItem(String.valueOf(i / 2));
			} else {
				cbObliSun.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliSun.setSelectedIndex(0);
		cbObliSun.setBounds(Natal_Obli_Layer_x + 75 + 25,
				Natal_Obli_Layer_y + 10, 50, 25);
		Natal_Obli.add(cbObliSun);

		cbObliMoon = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliMoon.addItem(String.valueOf(i / 2));
			} else {
				cbObliMoon.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliMoon.setSelectedIndex(0);
		cbObliMoon.setBounds(Natal_Obli_Layer_x + 75 + 25, Natal_Obli_Layer_y
				+ 10 + 25 + 5, 50, 25);
		Natal_Obli.add(cbObliMoon);

		cbObliMercury = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliMercury.addItem(String.valueOf(i / 2));
			} else {
				cbObliMercury.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliMercury.setSelectedIndex(0);
		cbObliMercury.setBounds(Natal_Obli_Layer_x + 75 + 25,
				Natal_Obli_Layer_y + 10 + 60, 50, 25);
		Natal_Obli.add(cbObliMercury);

		cbObliVenus = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliVenus.addItem(String.valueOf(i / 2));
			} else {
				cbObliVenus.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliVenus.setSelectedIndex(0);
		cbObliVenus.setBounds(Natal_Obli_Layer_x + 75 + 25, Natal_Obli_Layer_y
				+ 10 + 90, 50, 25);
		Natal_Obli.add(cbObliVenus);

		cbObliMars = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliMars.addItem(String.valueOf(i / 2));
			} else {
				cbObliMars.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliMars.setSelectedIndex(0);
		cbObliMars.setBounds(Natal_Obli_Layer_x + 75 + 25, Natal_Obli_Layer_y
				+ 10 + 120, 50, 25);
		Natal_Obli.add(cbObliMars);

		cbObliJupiter = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliJupiter.addItem(String.valueOf(i / 2));
			} else {
				cbObliJupiter.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliJupiter.setSelectedIndex(0);
		cbObliJupiter.setBounds(Natal_Obli_Layer_x + 75 + 25,
				Natal_Obli_Layer_y + 10 + 150, 50, 25);
		Natal_Obli.add(cbObliJupiter);

		cbObliSaturn = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliSaturn.addItem(String.valueOf(i / 2));
			} else {
				cbObliSaturn.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliSaturn.setSelectedIndex(0);
		cbObliSaturn.setBounds(Natal_Obli_Layer_x + 75 + 25,
				Natal_Obli_Layer_y + 10 + 180, 50, 25);
		Natal_Obli.add(cbObliSaturn);

		cbObliTen = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliTen.addItem(String.valueOf(i / 2));
			} else {
				cbObliTen.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliTen.setSelectedIndex(0);
		cbObliTen.setBounds(Natal_Obli_Layer_x + 75 + 25,
				Natal_Obli_Layer_y + 10 + 210, 50, 25);
		Natal_Obli.add(cbObliTen);

		cbObliHigh = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliHigh.addItem(String.valueOf(i / 2));
			} else {
				cbObliHigh.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliHigh.setSelectedIndex(0);
		cbObliHigh.setBounds(Natal_Obli_Layer_x + 75 + 25,
				Natal_Obli_Layer_y + 10 + 240, 50, 25);
		Natal_Obli.add(cbObliHigh);

		cbObliMing = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliMing.addItem(String.valueOf(i / 2));
			} else {
				cbObliMing.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliMing.setSelectedIndex(0);
		cbObliMing.setBounds(Natal_Obli_Layer_x + 75 + 25, Natal_Obli_Layer_y
				+ 10 + 270, 50, 25);
		Natal_Obli.add(cbObliMing);

		cbObliASC = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliASC.addItem(String.valueOf(i / 2));
			} else {
				cbObliASC.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliASC.setSelectedIndex(0);
		cbObliASC.setBounds(Natal_Obli_Layer_x + 75 + 25, Natal_Obli_Layer_y
				+ 10 + 300, 50, 25);
		Natal_Obli.add(cbObliASC);

		cbObliMC = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliMC.addItem(String.valueOf(i / 2));
			} else {
				cbObliMC.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliMC.setSelectedIndex(0);
		cbObliMC.setBounds(Natal_Obli_Layer_x + 75 + 25, Natal_Obli_Layer_y
				+ 10 + 330, 50, 25);
		Natal_Obli.add(cbObliMC);

		cbObliNorth = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObliNorth.addItem(String.valueOf(i / 2));
			} else {
				cbObliNorth.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObliNorth.setSelectedIndex(0);
		cbObliNorth.setBounds(Natal_Obli_Layer_x + 75 + 25, Natal_Obli_Layer_y
				+ 10 + 360, 50, 25);
		Natal_Obli.add(cbObliNorth);

		lb_Obli_0 = new JLabel("0度");
		// Aspect-orb rows put labels at x 175 and combos at x 225, on the same 30 px rows as the
		// aspect checkboxes at x 0.
		lb_Obli_0.setBounds(Natal_Obli_Layer_x + 175, Natal_Obli_Layer_y + 10,
				50, 25);
		Natal_Obli.add(lb_Obli_0);

		lb_Obli_30 = new JLabel("30度");
		lb_Obli_30.setBounds(Natal_Obli_Layer_x + 175, Natal_Obli_Layer_y + 10
				+ 30, 50, 25);
		Natal_Obli.add(lb_Obli_30);

		lb_Obli_45 = new JLabel("45度");
		lb_Obli_45.setBounds(Natal_Obli_Layer_x + 175, Natal_Obli_Layer_y + 10
				+ 60, 50, 25);
		Natal_Obli.add(lb_Obli_45);

		lb_Obli_60 = new JLabel("60度");
		lb_Obli_60.setBounds(Natal_Obli_Layer_x + 175, Natal_Obli_Layer_y + 10
				+ 90, 50, 25);
		Natal_Obli.add(lb_Obli_60);

		lb_Obli_90 = new JLabel("90度");
		lb_Obli_90.setBounds(Natal_Obli_Layer_x + 175, Natal_Obli_Layer_y + 10
				+ 120, 50, 25);
		Natal_Obli.add(lb_Obli_90);

		lb_Obli_120 = new JLabel("120度");
		lb_Obli_120.setBounds(Natal_Obli_Layer_x + 175, Natal_Obli_Layer_y + 10
				+ 150, 50, 25);
		Natal_Obli.add(lb_Obli_120);

		lb_Obli_135 = new JLabel("135度");
		lb_Obli_135.setBounds(Natal_Obli_Layer_x + 175, Natal_Obli_Layer_y + 10
				+ 180, 50, 25);
		Natal_Obli.add(lb_Obli_135);

		lb_Obli_150 = new JLabel("150度");
		lb_Obli_150.setBounds(Natal_Obli_Layer_x + 175, Natal_Obli_Layer_y + 10
				+ 210, 50, 25);
		Natal_Obli.add(lb_Obli_150);

		lb_Obli_180 = new JLabel("180度");
		lb_Obli_180.setBounds(Natal_Obli_Layer_x + 175, Natal_Obli_Layer_y + 10
				+ 240, 50, 25);
		Natal_Obli.add(lb_Obli_180);

		cbObli_0 = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObli_0.addItem(String.valueOf(i / 2));
			} else {
				cbObli_0.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObli_0.setSelectedIndex(0);
		cbObli_0.setBounds(Natal_Obli_Layer_x + 225, Natal_Obli_Layer_y + 10,
				50, 25);
		Natal_Obli.add(cbObli_0);

		cbObli_30 = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObli_30.addItem(String.valueOf(i / 2));
			} else {
				cbObli_30.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObli_30.setSelectedIndex(0);
		cbObli_30.setBounds(Natal_Obli_Layer_x + 225, Natal_Obli_Layer_y + 10
				+ 30, 50, 25);
		Natal_Obli.add(cbObli_30);

		cbObli_45 = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObli_45.addItem(String.valueOf(i / 2));
			} else {
				cbObli_45.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObli_45.setSelectedIndex(0);
		cbObli_45.setBounds(Natal_Obli_Layer_x + 225, Natal_Obli_Layer_y + 10
				+ 60, 50, 25);
		Natal_Obli.add(cbObli_45);

		cbObli_60 = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObli_60.addItem(String.valueOf(i / 2));
			} else {
				cbObli_60.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObli_60.setSelectedIndex(0);
		cbObli_60.setBounds(Natal_Obli_Layer_x + 225, Natal_Obli_Layer_y + 10
				+ 90, 50, 25);
		Natal_Obli.add(cbObli_60);

		cbObli_90 = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObli_90.addItem(String.valueOf(i / 2));
			} else {
				cbObli_90.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObli_90.setSelectedIndex(0);
		cbObli_90.setBounds(Natal_Obli_Layer_x + 225, Natal_Obli_Layer_y + 10
				+ 120, 50, 25);
		Natal_Obli.add(cbObli_90);

		cbObli_120 = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObli_120.addItem(String.valueOf(i / 2));
			} else {
				cbObli_120.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObli_120.setSelectedIndex(0);
		cbObli_120.setBounds(Natal_Obli_Layer_x + 225, Natal_Obli_Layer_y + 10
				+ 150, 50, 25);
		Natal_Obli.add(cbObli_120);

		cbObli_135 = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObli_135.addItem(String.valueOf(i / 2));
			} else {
				cbObli_135.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObli_135.setSelectedIndex(0);
		cbObli_135.setBounds(Natal_Obli_Layer_x + 225, Natal_Obli_Layer_y + 10
				+ 180, 50, 25);
		Natal_Obli.add(cbObli_135);

		cbObli_150 = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObli_150.addItem(String.valueOf(i / 2));
			} else {
				cbObli_150.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObli_150.setSelectedIndex(0);
		cbObli_150.setBounds(Natal_Obli_Layer_x + 225, Natal_Obli_Layer_y + 10
				+ 210, 50, 25);
		Natal_Obli.add(cbObli_150);

		cbObli_180 = new JComboBox();
		for (int i = 0; i < 61; i++) {
			if (i % 2 == 0) {
				cbObli_180.addItem(String.valueOf(i / 2));
			} else {
				cbObli_180.addItem(String.valueOf(0.5 * i));
			}
		}
		cbObli_180.setSelectedIndex(0);
		cbObli_180.setBounds(Natal_Obli_Layer_x + 225, Natal_Obli_Layer_y + 10
				+ 240, 50, 25);
		Natal_Obli.add(cbObli_180);

		// Returns to the basic tab after the addTab calls above left the last added tab selected.
		jtb_panel.setSelectedIndex(0);

		// Each chart-type tab gets its own ProgressionItem at the same bounds. These are the
		// objects Load_Value and Save_Value reach through Obli_Check and Obli_Orb.
		TR = new ProgressionItem();
		TR.setBounds(10, 10, 500, 500);
		jplInnerPanel7.add(TR);

		SA = new ProgressionItem();
		SA.setBounds(10, 10, 500, 500);
		jplInnerPanel6.add(SA);

		SP = new ProgressionItem();
		SP.setBounds(10, 10, 500, 500);
		jplInnerPanel8.add(SP);

		SR = new ProgressionItem();
		SR.setBounds(10, 10, 500, 500);
		jplInnerPanel9.add(SR);

		TW = new ProgressionItem();
		TW.setBounds(10, 10, 500, 500);
		jplInnerPanel10.add(TW);

		jb_Set = new JButton("設定");
		jb_Set.setBounds(100, 585, 95, 25);
		// Set records 5 before hiding and then saves. Save_Value reads the controls, and hiding
		// leaves them unchanged.
		jb_Set.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Dialog_Exit_State = 5;
				setVisible(false);
				Save_Value();
			}
		});
		add(jb_Set);

		jb_Cancel = new JButton("取消");
		jb_Cancel.setBounds(200, 585, 95, 25);
		// Cancel records -5 and hides without calling Read_Item or Save_Value, so the fields and
		// the stored line stay as they were.
		jb_Cancel.addActionListener(new ActionListener() { // 加入監聽器
					public void actionPerformed(ActionEvent e) {
						Dialog_Exit_State = -5;
						setVisible(false);
					}
				});
		add(jb_Cancel);

		Unit_Clear();
	}

	/**
	 * Second construction step, which the owner calls after setting Prog_Xfiles. It builds the
	 * election controls and then loads the stored line. Load_Value must stay last, because its
	 * Set_Item uses these controls.
	 */
	void Bottom_Work() {
		// The election tab is shown only when SoftwareVersion_Type is 0. Its controls below are
		// built every time, so Set_Item and Read_Item always find them.
		if (Prog_Xfiles.SoftwareVersion_Type == 0) {
			jtb_panel.addTab("擇日盤設定", jplInnerPanel11);
		}

		lb_Election_Obli_Line = new JLabel("交角線　");
		lb_Election_Obli_Line.setBounds(Time_Layer_x, Time_Layer_y + 0, 100,
				25);
		jplInnerPanel11.add(lb_Election_Obli_Line);

		cb_Election_Obli_Line = new JComboBox();
		cb_Election_Obli_Line.addItem("顯示");
		cb_Election_Obli_Line.addItem("不顯示");
		cb_Election_Obli_Line.setSelectedIndex(0);
		cb_Election_Obli_Line.setBounds(Time_Layer_x + 75 + 25, Time_Layer_y
				+ 0, 125, 25);
		jplInnerPanel11.add(cb_Election_Obli_Line);

		lb_24_Mountain_Loc = new JLabel("二十四山位置");
		lb_24_Mountain_Loc.setBounds(Time_Layer_x, Time_Layer_y + 30, 100, 25);
		jplInnerPanel11.add(lb_24_Mountain_Loc);

		cb_24_Mountain_Loc = new JComboBox();
		cb_24_Mountain_Loc.addItem("天盤");
		cb_24_Mountain_Loc.addItem("地盤");
		cb_24_Mountain_Loc.addItem("人盤");
		// This is the only combo in the dialog that defaults to index 1, the second of its three
		// items.
		cb_24_Mountain_Loc.setSelectedIndex(1);
		cb_24_Mountain_Loc.setBounds(Time_Layer_x + 75 + 25, Time_Layer_y + 30,
				125, 25);
		jplInnerPanel11.add(cb_24_Mountain_Loc);

		lb_Life_House = new JLabel("安命宮　");
		lb_Life_House.setBounds(Time_Layer_x, Time_Layer_y + 60, 100, 25);
		jplInnerPanel11.add(lb_Life_House);

		cb_Life_House = new JComboBox();
		// The item order fixes the meaning of Val_cb_Life_House; with four items, the valid
		// indices are 0–3.
		cb_Life_House.addItem("逢日出");
		cb_Life_House.addItem("逢卯時");
		cb_Life_House.addItem("逢酉時");
		cb_Life_House.addItem("逢日落");
		cb_Life_House.setSelectedIndex(0);
		cb_Life_House.setBounds(Time_Layer_x + 75 + 25, Time_Layer_y + 60,
				125, 25);
		jplInnerPanel11.add(cb_Life_House);

		// 讀檔各項目預設值
		Load_Value();
	}

	/**
	 * Shows a blank frame and the dialog over it. Bottom_Work is not called, so no stored line is
	 * loaded and the controls show their constructor defaults.
	 */
	public static void main(String args[]) {

		JFrame frame = new JFrame("組態");
		frame.getContentPane().setBackground(Color.WHITE);
		frame.setLocation(100, 100);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setSize(1000, 550);
		frame.setVisible(true);

		StarConfig Q_StarConfig = new StarConfig(frame, "組態設定");
		Q_StarConfig.Unit_Test_Mode = 1;
		// This call blocks because the dialog is modal, so Unit_Test runs only after something
		// hides the dialog.
		Q_StarConfig.setVisible(true);
		Q_StarConfig.Unit_Test();
	}
}
