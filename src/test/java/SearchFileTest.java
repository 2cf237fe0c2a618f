import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File root;

    // 起始文件夹 r.txt 本身也符合 .*\.txt
    @Before
    public void makeTree() throws IOException {
        root = tmp.newFolder("r.txt");
        for (String p : new String[] {"a.txt", "b.log", "d.txt/c.txt", "d.txt/e/f.txt", "d.txt/e/g.log"}) {
            File f = new File(root, p);
            f.getParentFile().mkdirs();
            f.createNewFile();
        }
    }

    private String run(String path, String regex, String dir, String file) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            SearchFile.main(new String[] {path, regex, dir, file});
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    private String lines(String... names) {
        StringBuilder sb = new StringBuilder();
        for (String n : names)
            sb.append(new File(root, n).getAbsolutePath()).append(System.lineSeparator());
        return sb.toString();
    }

    @Test
    public void filesOnlyByLevel() {
        assertEquals(lines("a.txt", "d.txt/c.txt", "d.txt/e/f.txt"), run(root.getPath(), ".*\\.txt", "false", "true"));
    }

    @Test
    public void rules() {
        assertEquals(lines("d.txt"), run(root.getPath(), ".*\\.txt", "true", "false"));
        assertEquals(lines("a.txt", "d.txt", "d.txt/c.txt", "d.txt/e/f.txt"), run(root.getPath(), ".*\\.txt", "true", "true"));
        assertEquals("", run(root.getPath(), "txt", "true", "true"));
    }

    @Test
    public void errors() {
        assertThrows(IllegalArgumentException.class, () -> run(root.getPath(), ".*", "false", "false"));
        assertEquals("", run(new File(root, "none").getPath(), ".*", "true", "true"));
    }
}
