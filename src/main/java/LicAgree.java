/*
 * Shows a modal Swing dialog listing license terms and records whether the user accepts them. The
 * constructor lays out a scrolling list of placeholder numbers and two buttons at fixed positions.
 * Display_LicAgree then replaces those rows with the agreement text, checking each line against a
 * stored Base64 MD5 digest and raising License_Document_Content_Error on any mismatch. Clicking a
 * button sets Dialog_Exit_State and hides the dialog, which returns control to the code that
 * opened it. Accepting also writes a marker file through the shared StarFileOp, which
 * Generate_Base64MD5_File uses to save digests built by Add_Base64MD5Save_String.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.security.MessageDigest;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Modal dialog that shows the license agreement and records the user's consent.
 */
public class LicAgree extends JDialog implements ActionListener {

    /**
     * Top-left corner of the list's scroll pane within the dialog's null layout.
     */
    int Time_Layer_x = 10;
    int Time_Layer_y = 10;

    JButton jb_Set;
    JButton jb_Cancel;
    int FontSize = 15;
    /**
     * Outcome read by the caller after the modal dialog closes: 0 while undecided, 5 after the
     * accept button, -5 after the decline button.
     */
    public int Dialog_Exit_State = 0;
    public int Unit_Test_Mode = 0;
    JList Display_List;
    JScrollPane listScroller;
    DefaultListModel listModel;
    StarControl StCtrl;
    public Date_Panel datepanel;
    StarSunRise SunRise_Cal;
    StarFileOp op_for_save;

	/**
	 * Hides the dialog without touching Dialog_Exit_State, so the caller sees whatever value it
	 * already held.
	 */
	public void actionPerformed(ActionEvent e) {
            setVisible(false);
	}
	
	public void Unit_Test() {
	}

	public void Unit_Clear() {
	}

    /**
     * Hashes the string's bytes, taken in the platform default charset, with MD5 and
     * Base64-encodes the 16-byte digest; the stored digests below have this form, 24 characters
     * ending in "==". On any exception it prints the message and returns the empty string.
     */
    public String MD5_Base64(String Input_String)
	    {
	        String Output_String = "";
	        try
	        {
	            MessageDigest digest_gen = MessageDigest.getInstance("MD5");
	            digest_gen.update(Input_String.getBytes());
	            Output_String = new String(Base64.encode(digest_gen.digest()));
	        }
	        catch(Exception E)
	        {
	        	System.out.println(E.getMessage());
	        }
			return Output_String;
	}		
	/**
	 * Set to 1 when any agreement line fails its digest check; nothing in this class resets it.
	 */
	int License_Document_Content_Error=0;
	// Flags the agreement text as altered when its digest no longer matches the stored one.
	String Check_License_Rule(String Input,String Input_MD5){
		// The text is returned unchanged whether or not the digests match, so an altered line is
		// still shown and only the flag and the console message record the mismatch.
		if(!Input_MD5.equals(MD5_Base64(Input))){
			System.out.println("{LicAgree}"+Input+"\t條文有改"+"{LicAgree}");
			License_Document_Content_Error=1;
		}
		return Input;
	}
    /**
     * Clears the model first so repeated calls do not stack copies, then adds the 32 agreement
     * lines in order, each paired with its expected digest; editing a line's text means
     * regenerating its digest with MD5_Base64.
     */
    public void Display_LicAgree(){
        int UnitDate = 0;
        int LocalCount = UnitDate;

        listModel.removeAllElements();
	listModel.addElement(Check_License_Rule("欲使用本軟體須同意下列事項：","ku316Dce27yO0Rh2JrciIg=="));
	listModel.addElement(Check_License_Rule(":","hTrpDwNRMkvXPqYV5kh1Fw=="));
	listModel.addElement(Check_License_Rule("嚴格禁止未經作者書面允許對程式執行反組譯工程(Disassemble)。","J6g5FLoHJLVDcET3B8Oilw=="));
	listModel.addElement(Check_License_Rule("欲散佈本軟體不管以任何方式均需作者書面同意，違者視為侵犯著作權。","EUObdByajB6Vp1LcVBxMhQ=="));
	listModel.addElement(Check_License_Rule("本軟體使用者同意本軟體之自動更新、修改與升級。","pg5DPARgBnjznfL6rgfyMw=="));
	listModel.addElement(Check_License_Rule("本軟體使用者同意本使用規範亦適用於本軟體升級後之版本。","HatQ5KlfgynigYw4gwDGMQ=="));
	listModel.addElement(Check_License_Rule("嚴格禁止未經作者書面允許對程式進行解編(Decompilation)。","6groWqTUOu7MxVJ6+GqINg=="));
	listModel.addElement(Check_License_Rule("本軟體作者保留隨時修改使用同意書之權利。","LZIvTEHxhuj24Gr0vIsDsQ=="));
	listModel.addElement(Check_License_Rule("本軟體使用同意書修改時會在網路上公告修改之事實，不另作使用者個別通知。","Qw5ixMxdwI6Ccah+A4si1A=="));
	listModel.addElement(Check_License_Rule("未經軟體作者書面同意，不得於任何營利事業單位使用本軟體，例如公司行號或網咖，否則視為侵權。","4HGQEb+UCtfHfJCAmYSDJg=="));
	listModel.addElement(Check_License_Rule("嚴格禁止未經作者書面允許對程式進行破壞軟體版權宣告之相關文字或畫面。","ShySGsFhqvzK/kbFGyOiOQ=="));
	listModel.addElement(Check_License_Rule("因使用本軟體所引發或造成之任何直接、間接的損害，本軟體及作者不負任何損害賠償責任。","gKmGhkpk3aaT8OtWQzP5cg=="));
	listModel.addElement(Check_License_Rule("本軟體使用者不得要求本軟體作者提供本軟體相關的開發環境。","b5RpgTciIo2i4SOV1AIwCQ=="));
	listModel.addElement(Check_License_Rule("嚴格禁止未經作者書面允許對程式庫 jar 檔進行解壓縮。","fviIhCyk8LL8Ju5COc1aAA=="));
	listModel.addElement(Check_License_Rule("如果使用者不同意本軟體使用同意書修改的內容，請停止使用本軟體，","h91N5J/xBROfUYFyOXFVpA=="));
	listModel.addElement(Check_License_Rule("如果使用者繼續使用本軟體則視為使用者已同意並接受本軟體同意書該等增訂或修改內容之拘束。","6j2kJ6+amcO2RxPLdbG1oQ=="));
	listModel.addElement(Check_License_Rule("本軟體使用者不得要求本軟體作者提供本軟體相關的開發工具。","njutHLr2mRHZm7QmbCmzyg=="));
	listModel.addElement(Check_License_Rule("嚴格禁止未經作者書面允許對程式進行還原工程(Reverse Engineering)。","+Flk8xNQq0rsg4ucz9QEkg=="));
	listModel.addElement(Check_License_Rule("本軟體及作者不負任何本軟體所引發或造成之任何法律責任。","ZKbWqc+6jI+aSP5V2PycRg=="));
	listModel.addElement(Check_License_Rule("當本軟體使用者對本軟體進行下載、複製、安裝或其他利用之行為時，","2yup+u7pvmTc9RN4smnc2Q=="));
	listModel.addElement(Check_License_Rule("則視同本軟體使用者已經同意本軟體〔軟體使用同意書〕之所有內容。","1hRhhA/C67VcnCJEIBFvUw=="));
	listModel.addElement(Check_License_Rule("因使用本軟體所引發或造成之任何問題，本軟體及作者不負任何損害賠償責任。","CSWzpd4DX5BqgVqleq5XAA=="));
	listModel.addElement(Check_License_Rule("本軟體使用者不得要求本軟體作者提供本軟體相關的軟體程式碼。","BiWLOYsWZY4EkCRCwZBecA=="));
	listModel.addElement(Check_License_Rule("本軟體僅可於家庭中使用。","kvQ9xOaxdQe0A/hJ0rLvyQ=="));
	listModel.addElement(Check_License_Rule("嚴格禁止未經作者書面允許對程式進行修改(Modify , Alter)。","E/vzmG9pCTjV6QloTDypeA=="));
	listModel.addElement(Check_License_Rule("使用者須自行負責因使用本軟體所引發或造成之任何法律責任。","fmMCgOBxi1b/5y0E6bOMOg=="));
	listModel.addElement(Check_License_Rule("本軟體使用者不得要求本軟體作者提供本軟體相關的軟體設計文件。","E+OViZE2sJ0MOUpwLFQM5g=="));
	listModel.addElement(Check_License_Rule("嚴格禁止未經作者書面允許對程式進行翻譯。","kMqiXD20+RgJjYduW4SFQw=="));
	listModel.addElement(Check_License_Rule("本軟體註冊後，軟體所有權利還是屬於軟體作者。","iMiSi/c+TQ2j0zidVW01Cw=="));
	listModel.addElement(Check_License_Rule("本軟體註冊後，註冊人只擁有軟體使用權。","9WdHFXQhzkqR6E/2tpqKtg=="));
	listModel.addElement(Check_License_Rule("本軟體單一時間只允許本軟體使用者執行一份。","po1PgPoZxvFyiXWWo+cGFA=="));
	listModel.addElement(Check_License_Rule("本軟體使用者不得要求本軟體作者提供本軟體開發時衍生的各項技術。","IOQ8ao/5Uok/cjMA4zbCvw=="));
    }
	
    /**
     * With a parent frame the dialog sits a quarter of the parent's width to the right at the same
     * height, so a 1000-wide frame at (100,100) puts it at (350,100).
     */
    LicAgree(JFrame frame, String title) {
        super(frame, title, true);
        if (frame != null) {
            Dimension parentSize = frame.getSize();
            Point p = frame.getLocation();
            setLocation(p.x + parentSize.width / 4, p.y);
        }

        setSize(550, 575);
        setResizable(false);
        // The title-bar close button does nothing, so the buttons are what set Dialog_Exit_State.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        Font f1 = new Font("Courier", Font.PLAIN, FontSize);
        setLayout(null);
        
	op_for_save = new StarFileOp();

	jb_Set = new JButton("同意，進入程式");
	jb_Set.setBounds(100, 510, 170, 25);
	// State and marker file are set before hiding, because hiding releases the caller blocked in
	// the modal setVisible(true) and it may read the state at once.
	jb_Set.addMouseListener(new MouseAdapter() {

		public void mouseClicked(MouseEvent e) {
		        Dialog_Exit_State = 5;
			Generate_Mark_File();
            setVisible(false);
		}
	});
	add(jb_Set);
	
	jb_Cancel = new JButton("不同意，離開程式");
	jb_Cancel.setBounds(275, 510, 170, 25);
	// Declining writes no file and only records -5 before hiding.
	jb_Cancel.addMouseListener(new MouseAdapter() {

		public void mouseClicked(MouseEvent e) {
			Dialog_Exit_State = -5;
            setVisible(false);
		}
	});
	add(jb_Cancel);
        
        Unit_Clear();
		listModel = new DefaultListModel();
            Display_List = new JList(listModel);
            Display_List.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            Display_List.setLayoutOrientation(JList.VERTICAL);
            Display_List.setFont(f1);
            Display_List.setForeground(Color.black);
            listScroller = new JScrollPane(Display_List);
            listScroller.setAlignmentX(LEFT_ALIGNMENT);
            listScroller.setBounds(Time_Layer_x, Time_Layer_y, 520, 490);
            listScroller.setForeground(Color.black);
            add(listScroller);
		// Placeholder rows until Display_LicAgree fills in the agreement text.
		listModel.removeAllElements();
		for (int LocalCount = 0; LocalCount < 20; LocalCount++) {
			listModel.addElement(LocalCount);
		}
	}
	String Base64MD5Save_String =new String("");	
	/**
	 * Appends the digest of Comment plus a CRLF to the accumulated text and returns that same
	 * digest; Generate_Base64MD5_File writes the accumulated lines out.
	 */
	String Add_Base64MD5Save_String( String  Comment){
		Base64MD5Save_String += MD5_Base64(Comment)+"\r\n";
		return MD5_Base64(Comment);
	}
	/**
	 * Sets the target path and data on the shared StarFileOp before saving, since
	 * General_file_save works from those fields; Generate_Mark_File reuses the same object.
	 */
	void Generate_Base64MD5_File(){
		op_for_save.General_tarPath="LicenceAgreement.MD5";
		op_for_save.Data=Base64MD5Save_String;
		op_for_save.General_file_save();
	}

	/**
	 * Writes the fixed consent line to LicenceAgreement.lic; in this class it runs only from the
	 * accept button's handler.
	 */
	void Generate_Mark_File(){
		op_for_save.General_tarPath="LicenceAgreement.lic";
		op_for_save.Data="本軟體使用者完全同意軟體使用同意書裡面的所有內容\r\n";
		op_for_save.General_file_save();
	}
	/**
	 * Standalone run: opens a blank frame, then the modal dialog; setVisible(true) blocks until a
	 * button hides it, after which Unit_Test runs.
	 */
	public static void main(String args[]) {
        JFrame f = new JFrame(
                "法達星限法");
        Container c = f.getContentPane();
        c.setBackground(Color.WHITE);
        f.setLocation(100, 100);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.pack();
        f.setSize(1000, 550);
        f.setVisible(true);

	LicAgree dialog = new LicAgree(f, "法達星限法");
		dialog.Unit_Test_Mode=1;
		dialog.setVisible(true);
		dialog.Unit_Test();
	
	}
}
