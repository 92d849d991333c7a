import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Fills the tests' working folder (target/test-run) as start.sh fills the program's: the
 * shipped Cfg.Env and Position.Info, the font placeholder, and a Key.Id that holds no key.
 */
class Work_Folder {
	static void Prepare() throws Exception {
		// The working folder is target/test-run, so two levels up is the project root.
		Path config = Paths.get("..", "..", "src", "main", "config");
		for (String f : new String[] { "Cfg.Env", "Position.Info" }) {
			Files.copy(config.resolve(f), Paths.get(f), StandardCopyOption.REPLACE_EXISTING);
		}
		// This needs the DejaVu font installed at this path. REPLACE_EXISTING lets later calls
		// repair a file a test has broken.
		Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), Paths.get("StarFont.TTF"),
				StandardCopyOption.REPLACE_EXISTING);
		Files.write(Paths.get("Key.Id"), "no key".getBytes());
		new File("records").mkdirs();
	}
}
