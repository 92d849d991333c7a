/*
 * Starts two threads: one reads the key file and builds the TestStar instance, and the other keeps
 * checking that key against a remote server and stores the result in the instance's controller
 * flag Can_Execute. The threads share state only through the static fields SeSt, StCtrl,
 * Serial_Id_String and SeSt_is_born. The checker does no work until the builder sets SeSt_is_born
 * to 1, which is its last step. Each check splits the key text on commas, tests a user-name field
 * against its salted MD5 proof and a fixed product field, sends the fields as a query, and maps
 * keywords in the reply to status codes.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;

public class StarExecute extends Thread
{
	public static TestStar SeSt;
	
	/**
	 * Procedure_200 sets this to 1 only after SeSt, StCtrl and Serial_Id_String are assigned, and
	 * Procedure_100 polls it before it touches any of them.
	 */
	public static int SeSt_is_born=0;
	
	public static String Serial_Id_String=new String("");	
	public static String Serial_Id_FileName=new String("Key.Id");
	
	/**
	 * Chooses the branch in run: 100 runs the checking loop and 200 builds the instance. Any other
	 * value makes run return at once.
	 */
	int prog_id;
	
	/*******/
	//建構子
	StarExecute(int i_id)
	{
		prog_id=i_id;
	}
	
	/*******/
	//執行緒執行
	public void run()                      
	{
		if(prog_id==100)
		{
			Procedure_100();
		}
		if(prog_id==200)//這一個分支負責建立SeSt
		{
			Procedure_200();
		}
	}
	
	public static int counter=10;
	
	/**
	 * Copied from SeSt.StCtrl so the checker thread can write Can_Execute without going through
	 * SeSt.
	 */
	public static StarControl StCtrl;
	
	/**
	 * The key text must be read before SeSt_is_born is set, because the checker's first KeyVerify
	 * splits Serial_Id_String straight away.
	 */
	void Procedure_200()
	{
		Serial_Id_String=Read_File(Serial_Id_FileName);		
		//SeSt就要正式出生和開始操運了
		SeSt=new TestStar();
		StCtrl=SeSt.StCtrl;		
		System.out.println("{SeSt_is_born}TestStar init complete{SeSt_is_born}");
		SeSt_is_born=1;
	}

	void Procedure_100()
	{//這是第100號執行緒，負責定時驗證金鑰並控制SeSt是否可以執行。
		Calendar StartCld=Calendar.getInstance();
		Calendar CurrentCld=Calendar.getInstance();
		
		int fresh_flag=0;		

		while(true)
		{
			counter--;
			/***執行程序***/
			if(SeSt_is_born==1)
			{
				//SeSt建立後的第一次驗證
				if(fresh_flag==0)
				{
					// fresh_flag makes the first check run on the first pass after the instance
					// exists, and it starts the 14-minute clock from that moment.
					fresh_flag=1;
					StartCld=Calendar.getInstance();										
					
					
					StCtrl.Can_Execute=KeyVerify();				
				}			
				// 每14分鐘（840000毫秒）重新驗證一次。
				if(Calendar_Diff(StartCld,Calendar.getInstance())>840000)
				{
					StartCld=Calendar.getInstance();
					StCtrl.Can_Execute=KeyVerify();				
				}				
			}			
			
			// The loop advances in 5-second steps, so a recheck fires on the first pass after
			// 840000 ms have passed. It can therefore run up to about 5 seconds after the 14
			// minutes are up.
			Delay(5);
		}
	}
	
	/****功能副程式****/	
	String Http_Communication(String tar_webpath)
	{
		// Reads the whole response line by line and ends each line with "\n". If anything throws,
		// the message is printed and the text gathered so far is returned, usually "", which
		// KeyVerify treats as a failed connection.
		String Tar_Html="";
		String WebLineStr="";
		try
		{
	        URL url=new URL(tar_webpath);
	        URLConnection urlC=url.openConnection();
	        BufferedReader oisStream=new BufferedReader(new InputStreamReader(urlC.getInputStream()));//取得網址連線
	        while((WebLineStr=oisStream.readLine())!=null)
	        {
	        	Thread.sleep(1);
	        	Tar_Html=Tar_Html+WebLineStr+"\n";//取得網頁資料
	        }
	        oisStream.close();//關閉網頁鏈結
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}
		return Tar_Html;
	}
	/**
	 * Builds the file's text one character at a time. A missing or unreadable file prints a
	 * message and gives "".
	 */
	String Read_File(String FileName)
	{
		FileReader fr=null;
		String Text=new String("");
		try
		{
			char []ch=new char[1];
			String StrW="";
			String FilenameString=FileName;
			int c=0;
			fr=new FileReader(FilenameString);
			c=fr.read(ch);
			while(!(c==-1))
			{
				StrW=String.valueOf(ch);
				Text=Text+StrW;
				c=fr.read(ch);
			}
			fr.close();
			return Text;
		}
		catch (FileNotFoundException f)
		{//若檔案不存在則輸出檔案不存在
			System.out.println("檔案不存在！");
		}

		catch (IOException f)
		{//若檔案有問題則輸出I/O錯誤
			System.out.println("檔案發生 I/O 錯誤！");
		}
		return "";
	}
	
	/**
	 * Empty input returns "" without encoding. Other input is turned into bytes with the platform
	 * default charset and passed to Base64.encode.
	 */
	String Base64_Encode_String(String in)
	{
		String Encoded=new String("");
		if(in.equals(""))
		{
			return "";
		}
		Encoded=new String(Base64.encode(in.getBytes()));		
		return Encoded;
	}
	/**
	 * Mirror of Base64_Decode's encoder: "" returns ""; otherwise the decoded bytes become text in
	 * the default charset.
	 */
	String Base64_Decode_String(String in)
	{
		String Decoded=new String("");
		if(in.equals(""))
		{
			return "";
		}
		Decoded=new String(Base64.decode(in));		
		return Decoded;
	}	
	// 三組16位元組的XOR編碼表
	byte OTP061[]={(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,};		
	byte OTP062[]={(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,};
	byte OTP063[]={(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,};
	
	/**
	 * Index 0 and 1 choose the first two tables, and any other index chooses the third. shifter%16
	 * wraps the position, so byte 17 uses entry 1.
	 */
	byte XOR6_byte(int index,int shifter)
	{
		if(index==0)
		{
			return OTP061[shifter%16];
		}
		if(index==1)
		{
			return OTP062[shifter%16];
		}
		return OTP063[shifter%16];
	}
		
	// 依序以三組編碼表XOR後再做Base64編碼
	String OTP_Base64_Encode_String(String in,int length)
	{
		String Base64Ecdstring="";
		try
		{
			// Each byte is XORed with the entry at its position from table 0, then table 1, then
			// table 2, and the result is Base64 encoded. Any exception returns "".
			byte[] tarb=in.getBytes();
			for(int i16=0;i16<tarb.length;i16++)
			{			
				tarb[i16]=(byte)(tarb[i16]^XOR6_byte(0,i16));
			}
			for(int i16=0;i16<tarb.length;i16++)
			{			
				tarb[i16]=(byte)(tarb[i16]^XOR6_byte(1,i16));
			}		
			for(int i16=0;i16<tarb.length;i16++)
			{			
				tarb[i16]=(byte)(tarb[i16]^XOR6_byte(2,i16));
			}
			Base64Ecdstring=new String(Base64.encode(tarb));
		}
		catch(Exception e)
        {
            System.out.println(e.getMessage());
            return "";
        }		
		return Base64Ecdstring;
	}
	String Base64_OTP_Decode_String(String in,int length)
	{
		String Base64Dcdstring="";
		try
		{
			// Undoes OTP_Base64_Encode_String. It Base64-decodes first, then XORs with tables 2, 1
			// and 0. XOR is its own inverse, so the reverse order restores the original bytes.
			byte[] tarb=Base64.decode(in);
			for(int i16=0;i16<tarb.length;i16++)
			{			
				tarb[i16]=(byte)(tarb[i16]^XOR6_byte(2,i16));
			}		
			for(int i16=0;i16<tarb.length;i16++)
			{			
				tarb[i16]=(byte)(tarb[i16]^XOR6_byte(1,i16));
			}
			for(int i16=0;i16<tarb.length;i16++)
			{			
				tarb[i16]=(byte)(tarb[i16]^XOR6_byte(0,i16));
			}			
			Base64Dcdstring=new String(tarb);
		}
		catch(Exception e)
        {
            System.out.println(e.getMessage());
            return "";
        }	
		return Base64Dcdstring;
	}
	String OTP_UserName_OTP_Gen(String in)
	{
		if(in.equals(""))
		{
			return "";
		}
		// Takes away both encoding layers that UserName_OTP_SALT_MD5_Gen adds before hashing:
		// first the table layer, then plain Base64. This recovers the user name from key field 5.
		return Base64_Decode_String(Base64_OTP_Decode_String(in,0));
	}		

	/////// 編碼解碼功能
  public String MD5_Base64(String inputChar)
  {
    //digest這個MessageDigest物件中，透過MessageDigest的update()方法，
    //即可將要被雜湊的資料內容傳送至此物件中。

    MessageDigest digest;
    try
    {
        // MD5 always gives 16 bytes, so the Base64 result is always 24 characters ending in "==".
        // Any exception returns "".
        digest = MessageDigest.getInstance("MD5");
        digest.update(inputChar.getBytes());
        //這樣就我們指定要加密的字串內容透過update()方法傳送至digest物件當中了。
        //而真正要透過雜湊演算法計算出雜湊值的字串內容是呼叫digest()方法才會真正進行演算。
        byte[] arry = digest.digest();
        String pwd = new String(Base64.encode(arry));

        return pwd;
            //將最後密碼字串回傳。
    }
    catch (Exception e)
    {
        System.out.println(e.getMessage());
        return "";
    }
  }
  //使用者名稱字串生成身份證明字串
  String UserName_OTP_SALT_MD5_Gen(String in)
  {
	 	// Builds the proof kept in key field 6. The name is Base64 encoded, then put through the
	 	// table layer and Base64 again, wrapped in fixed markers, and hashed with MD5_Base64. An
	 	// empty name gives "".
	 	if(in.equals(""))
		{
			return "";
		}  
	 	// 先Base64編碼，再做OTP編碼
	 	String base64otp=OTP_Base64_Encode_String(Base64_Encode_String(in),0);
	 	//最後以MD5雜湊後生成驗證主憑證
	 	return MD5_Base64("{SerialGen}"+base64otp+"{MD5}");
   }  	
  
	/**
	 * Return codes are -5 for local field or format failures; 0 for SUCCESS, a failed or empty
	 * download, or an unrecognised reply; 1 for FAIL; 2 for MANY; 3 for CANCEL; and 5 for FORMAT.
	 * Procedure_100 stores the value directly in Can_Execute.
	 */
	int KeyVerify()
	{		
		String tar_webpath=new String("");//目標網路位置
		/***這一個是配置檔案***/
		String target_program=new String("Key.Id");
		/***這一個是目標網路位置的分割***/
		String web_page=new String("");//目標網頁
		String http_pre=new String("");
		String tar_position="";		
		
		http_pre="http://";
		//伺服器網域		
		web_page="license.example";
		tar_position="/index.htm";
		tar_webpath="";		
		//////////////////////////////////////////////////////////////////
		// 金鑰檔以逗號分隔的欄位。
		String web_command[];
		// Indexes 0 to 6 are read inside the try. If the key has fewer than seven fields, an index
		// access throws and the catch returns -5.
		web_command = Serial_Id_String.split(",");
		
		try
		{
			String DcdOTPName=OTP_UserName_OTP_Gen(web_command[5]);

			if(!UserName_OTP_SALT_MD5_Gen(DcdOTPName).equals(web_command[6]))
			{
				System.out.println("{SerialGen}	使用者名稱，檢查有問題{SerialGen}");
				return -5;
			}
				
			// The window title changes only after the user-name proof matches.
			SeSt.frame.Manual_SetTitle(DcdOTPName,web_command[6]);
			
			if(!web_command[1].equals("mtd9GVTngg3wMxGneQvA2w=="))
			{
				System.out.println("{StarExecute}產品類別 Key，para 2 檢查有問題{StarExecute}");
				return -5;
			}
			
			tar_webpath=http_pre+web_page+tar_position;		
			//////////////////////////////////////////////////////////////////
			
			tar_webpath+="?"+"para1="+web_command[0]+"&"+"para2="+"mtd9GVTngg3wMxGneQvA2w==";
			// Query fields 0, 2, 3 and 4 are passed as they are. para2 is the fixed product value,
			// and para6 joins a version tag with field 5.
			tar_webpath+="&"+"para3="+web_command[2]+"&"+"para4="+web_command[3]+"&"+"para5="+web_command[4]+"&"+"para6="+"TestStar.V1.0e"+""+web_command[5];	
			
			System.out.println("{}格式正確，準備完成{}");
		}
		catch(Exception e2)
		{
			System.out.println("分解，格式不對");
			return -5;
		}
		
		
		String Cmp_Str;
		Cmp_Str=Http_Communication(tar_webpath);
		// A failed or empty download returns 0, the same code as SUCCESS.
		if(Cmp_Str.equals(""))
		{
			System.out.println("連線失敗");
			return 0;
		}

		else
		{
			// The keywords are tested in this order and the first match wins. A reply that
			// contains both SUCCESS and FAIL gives 0.
			if(Cmp_Str.indexOf("SUCCESS")>=0)
			{
				System.out.println("驗證成功");
				return 0;
			}
			else
			if(Cmp_Str.indexOf("FAIL")>=0)
			{
				System.out.println("驗證失敗");
				return 1;
			}
			else
			if(Cmp_Str.indexOf("MANY")>=0)
			{
				System.out.println("人數太多");
				return 2;
			}		
			else
			if(Cmp_Str.indexOf("CANCEL")>=0)
			{
				System.out.println("停止使用");
				return 3;
			}		
			else
			if(Cmp_Str.indexOf("FORMAT")>=0)
			{
				System.out.println("格式不對");
				return 5;
			}
			else
			{
				return 0;
			}
		}
	}
		
	 ////時間差
		long Calendar_Diff(Calendar start,Calendar end)
		{
			// Milliseconds from start to end. The result is negative if end comes before start.
			Date StrtTime=start.getTime();
	        Date EndTime=end.getTime();
			return EndTime.getTime()-StrtTime.getTime();
		}
		String Get_Time_String()
		{
				String Time_Str=new String("");
				Calendar ccC=Calendar.getInstance();
			
				Time_Str+=ccC.get(Calendar.YEAR)+":";
		        // Calendar.MONTH counts from 0, hence the +1. No field is zero-padded.
		        Time_Str+=(ccC.get(Calendar.MONTH)+1)+":";
		        Time_Str+=ccC.get(Calendar.DATE)+":";
		        Time_Str+=ccC.get(Calendar.HOUR_OF_DAY)+":";
		        Time_Str+=ccC.get(Calendar.MINUTE)+":";
		        Time_Str+=ccC.get(Calendar.SECOND);
		        
			return Time_Str;
			}
		void Delay(int time)
		{
			try
			{
				// The argument is in seconds and is converted to milliseconds. An interrupt ends
				// the sleep early and is ignored.
				Thread.sleep(time*1000);
			}
			catch(InterruptedException e)
			{
				
			}		
		}
		public static void main(String[] args) {
			// Both threads start without further coordination; the checker waits by polling
			// SeSt_is_born.
			Thread keyThread=new StarExecute(100);//驗證
			Thread initThread=new StarExecute(200);//建構
			keyThread.start();
			initThread.start();
		}	
	}
