/**
 * Holds default user name, serial string, version type code and version label.
 */
public class XFiles {
	
	 String UserName_String = new String("XXX");
     String AuthSerial_Num = new String("0123456");
     int SoftwareVersion_Type = 0; 
     String Version_String = new String("擇日版");

	XFiles() {
	}

}
