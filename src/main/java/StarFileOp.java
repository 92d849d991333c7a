/*
 * Swing-based file helper that keeps one text buffer, Data, and one writer, fw. The read paths
 * (file_open with a .sest chooser, and config_open for Cfg.Env) load a whole file into Data one
 * character at a time. The save paths delete the target, open fw to overwrite it, write Data and
 * close. The C-style wrappers fopen, fprintf, fputc and fclose share fw, so fopen must come first
 * and fclose last. Read and write errors are printed or shown in a dialog, not thrown.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class StarFileOp extends JFrame
{
	
	/**
	 * Set by fopen, or null when the last open failed. fprintf, fputc, fdumpbuf and fclose all
	 * write through it.
	 */
	public FileWriter fw;
	/**
	 * Holds loaded text and the text to be saved. Both read methods clear it before reading, so a
	 * failed read leaves it empty.
	 */
	public String Data;
	
    /**
     * Captured at construction, but file_open and file_save read user.dir again and build their
     * own chooser.
     */
    String workDir;
    // Set up the file chooser
    JFileChooser fileChooser;
	//////////////////////////////////////////////////////////////////////////
    // File Filter
    class DateFileFilter extends FileFilter
    {
        //接受所有以.sest結尾的檔名
        public boolean accept(File file)
        {
            String filename = file.getName();
            // Directories pass so the user can move between folders. The extension is compared in
            // lowercase, so "A.SEST" is listed too.
            return file.isDirectory() || filename.toLowerCase().endsWith(".sest");
        }
        public String getDescription()
        {
            return ".sest files";
        }
    }
	//////////////////////////////////////////////////////////////////////////
	public StarFileOp()
	{
		Data=new String("");		
		
        workDir=System.getProperty("user.dir"); //user.dir为程序的当前路径
        fileChooser=new JFileChooser(workDir);//用此目录构造一个JavaFileChooser 类
	}	
	/***功能函數***/
	public void fopen(String filename)
	{
		try
		{
			// The false flag truncates an existing file instead of appending.
			fw = new FileWriter(filename,false);
		}
		catch(IOException  f)
		{
			fw = null;
			System.out.println("開啟檔案 "+filename+" 錯誤" );
			JOptionPane.showMessageDialog(null, "開啟檔案 "+filename+" 錯誤");
		}
	}
	
	public void fprintf(String matter)
	{
		try
    	{    		
	    	fw.write(matter);
    	}
    	catch(IOException  f)
    	{
    		System.out.println("檔案 I/O 錯誤");
    	}
	}
	public void fputc(char word)
	{
		try
    	{    		
	    	fw.write(word);
    	}
    	catch(IOException  f)
    	{
    		System.out.println("檔案 I/O 錯誤");
    	}
	}
	public void fclose(String filename)
	{
		try
    	{    		
	    	fw.close();
    	}
    	catch(IOException  f)
    	{
    		System.out.print("關閉檔案 "+filename+" 錯誤");
    	}
	}
	public	void	fdumpbuf(char []tararr)
	{
		int	i=0;
	
		try
		{
			// Writes characters up to the first newline (10) and then one newline. The array must
			// contain a 10.
			while(!(tararr[i]==10))//寫到換行字元為止
			{
				fw.write(tararr[i++]);
			}
	    	fw.write(10);
		}
		catch(IOException  f)
		{
			System.out.println("檔案 I/O 錯誤");
		}
	}	
	public int readline_fromfile(FileReader f_gen,char []in_char)
	{
		// Reads one character at a time into in_char until a newline, which is stored and counted,
		// or the end of the stream. Example: "ab\n" returns 3. The end of the stream with nothing
		// read returns 0, and an I/O error returns -1. in_char must be large enough for the line.
		char []tara=new char[1];
		int count=0;  			
		int c=0;
		try
		{
			c=f_gen.read(tara);
			while(true)
			{
				if(c==-1)
				{
					break;
				}		
				in_char[count++]=tara[0];
	    		if(!(tara[0]==10))	
	    		{
	    			c=f_gen.read(tara);	    		
	    		}
	    		else
	    		{
	    			return count;
	    		}
			}
		}
		catch(IOException  f)
		{ 
			return -1;   		
		}
		return count;
	}	
		/**
		 * Name of the file last chosen in file_open, taken from chooser.getName rather than the
		 * full path.
		 */
		String Star_Open_FileName=new String("");
		public void file_open()			
		{
			int read_len;
			String str="";
			 //宣告字串::Start	
		    char buf[]=new char[1];
			//字串建立完成::Finish			
			String workDir=System.getProperty("user.dir");//user.dir為程序的當前目錄
			JFileChooser chooser=new JFileChooser(workDir);//用此目錄建構一個JavaFileChooser類
			
	        chooser.setFileFilter(new DateFileFilter());
			int returnVal = chooser.showDialog(null, "開啟");
			String filename;
			if(returnVal==JFileChooser.APPROVE_OPTION)
			{
				File selected_file=chooser.getSelectedFile();
		    	filename=selected_file.getAbsolutePath();
			    Star_Open_FileName=chooser.getName(selected_file);
			}
			else
			{
				// Cancelling returns before Data is cleared, so the previous contents stay.
				return ;
			}

				FileReader fr=null;
				Data="";//防錯!避免殘留舊資料
				
				try
				{
					fr=new FileReader(filename);			
					str="";
				
					for(;;)
					{
						read_len=fr.read(buf);
						//將buf內的字元累加到str
						if(read_len!=-1)
						{		
							str=str+String.valueOf(buf);	
				    	}
						else	
						{
							break;
						}
					}
					fr.close();
					
					Data=str;
				}
				catch (FileNotFoundException f)
				{//若檔案不存在則輸出檔案不存在

					System.out.println("檔案不存在！");
					JOptionPane.showMessageDialog(null, "檔案 "+filename+" 不存在");
				}
				catch (IOException f)
				{//若檔案有問題則輸出I/O錯誤
					System.out.println("檔案發生 I/O 錯誤！");
					JOptionPane.showMessageDialog(null, "檔案 "+filename+" 發生 I/O 錯誤");
				}
		}
		int Check_Extension(String original,String ext)
		{
			String [] tararr;
			// Splits on a literal dot. Returns 5 when the last part equals ext ignoring case, and
			// -5 otherwise. For example, "a.sest" gives ["a","sest"] and 5, while "sest" has one
			// part and gives -5.
			tararr=original.split("\\.");
			try
			{
				if(tararr.length>1 && tararr[tararr.length-1].equalsIgnoreCase(ext))
				  return	5;
				else
				  return	-5;
			}
			catch(Exception E2)
			{
			  return	-5;
			}
		}
		/**
		 * Uses the same 5 and -5 convention as Check_Extension.
		 */
		public int FileExists(String FilePath)
		{
			File f=new File(FilePath);
			if(f.exists())
			{
			  return 5;
			}
			else
			{
			  return -5;
			}
		}
		/**
		 * Relative path, so it is resolved against the working directory.
		 */
		String General_tarPath="Almunten_Save.txt";
		public void General_file_save()
		{
			new File(General_tarPath).delete();           //刪除舊檔
			fopen(General_tarPath);                        //產生新檔
		    fprintf(Data);                                 //新檔寫入
		    fclose(General_tarPath);                       //檔案關閉
		}
		public void file_save()			
		{
	        String workDir=System.getProperty("user.dir"); //user.dir为程序的当前路径
	        JFileChooser chooser=new JFileChooser(workDir);//用此目录构造一个JavaFileChooser 类
            chooser.setFileFilter(new DateFileFilter());
			int returnVal = chooser.showDialog(null, "存檔");
			if(returnVal==JFileChooser.APPROVE_OPTION)
			{
				File selected_file=chooser.getSelectedFile();
		    	String filename=selected_file.getAbsolutePath();
		    	/*  check the file type */
		    	if(Check_Extension(selected_file.getName(),"sest")<0)
		    	{
		    	  // Example: "notes" becomes "notes.sest", while "x.SEST" is kept as it is.
		    	  filename+=".sest";  // default extension .sest
		    	}
		    	new File(filename).delete();        //刪除舊檔
		    	fopen(filename);                    //產生新檔
		    	// fopen leaves fw null and has already shown a dialog when the open fails.
		    	if(fw==null) return;                //無法開檔，fopen 已告知
		        fprintf(Data);                      //新檔寫入
		    	fclose(filename);                   //檔案關閉
			}
			else
			{
				return ;
			}			
		}
		
		/**
		 * Same read loop as file_open, but for the fixed Cfg.Env and with console messages only.
		 */
		public void config_open()
		{
			int read_len;
			String str="";
			 //宣告字串::Start	
		    char buf[]=new char[1];
			//字串建立完成::Finish
		    String filename="Cfg.Env";
			FileReader fr=null;
		    Data="";//防錯!避免殘留舊資料
			try
			{
				fr=new FileReader(filename);			
				str="";
			
				for(;;)
				{
					read_len=fr.read(buf);
					//將buf內的字元累加到str
					if(read_len!=-1)
					{		
						str=str+String.valueOf(buf);	
			    	}
					else	
					{
						break;
					}
				}
				fr.close();
				Data=str;
			}
			catch (FileNotFoundException f)
			{//若檔案不存在則輸出檔案不存在
				System.out.println("檔案不存在！");
			}
			catch (IOException f)
			{//若檔案有問題則輸出I/O錯誤
				System.out.println("檔案發生 I/O 錯誤！");
			}			
		}				
		/**
		 * Overwrites Cfg.Env with Data using the same delete, open, write and close order as the
		 * other save methods.
		 */
		public void config_save()			
		{
			String filename="Cfg.Env";							//目標檔名
		    new File(filename).delete();                        //刪除舊檔
		    fopen(filename);                                    //產生新檔	        
		    fprintf(Data);                                      //新檔寫入
		    fclose(filename);                                   //檔案關閉
		}
		
		/**
		 * Saves Data to the given path without a dialog or an extension check.
		 */
		public void Filename_Save(String targetName)			
		{
	    	new File(targetName).delete();            //刪除舊檔
	    	fopen(targetName);                        //產生新檔
	        fprintf(Data);                            //新檔寫入
	    	fclose(targetName);                       //檔案關閉
		}
		
		public void UnitTest()
		{
			// Clears Data so the printed text comes only from Cfg.Env, or is empty if reading
			// fails.
			Data="";
			config_open();
			
			System.out.println(Data);
		}
		
		public static void main(String[] args) 
		{
			new StarFileOp().UnitTest();
		}			
	}
