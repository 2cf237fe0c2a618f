/*
 * Tests SearchFile.main against a fixed tree built in a temporary folder whose root is itself
 * named to match .*\.txt. Each check calls main with a start path, a regex, a directory flag and a
 * file flag, captures what it prints and compares the lines against absolute paths. Sibling order
 * is unspecified, so most checks sort first, while one checks that shallower paths print before
 * deeper ones.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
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
        // Creating the parents makes d.txt, d.txt/e, h and h/k directories, so d.txt is the only
        // matching directory below the root.
        for (String p : new String[] {"a.txt", "b.log", "d.txt/c.txt", "d.txt/e/f.txt", "d.txt/e/g.log", "h/i.txt", "h/k/m.txt"}) {
            File f = new File(root, p);
            f.getParentFile().mkdirs();
            f.createNewFile();
        }
    }

    private List<String> run(String path, String regex, String dir, String file) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            SearchFile.main(new String[] {path, regex, dir, file});
        } finally {
            System.setOut(old);
        }
        String s = out.toString();
        // Empty output becomes an empty list, because splitting "" would give one blank entry.
        return s.isEmpty() ? List.of() : List.of(s.split(System.lineSeparator()));
    }

    // 兄弟之间的顺序不定，所以按字典序比较
    private List<String> sorted(List<String> l) {
        return l.stream().sorted().collect(Collectors.toList());
    }

    private List<String> paths(String... names) {
        return sorted(Arrays.stream(names).map(n -> new File(root, n).getAbsolutePath()).collect(Collectors.toList()));
    }

    @Test
    public void filesOnlyByLevel() {
        List<String> got = run(root.getPath(), ".*\\.txt", "false", "true");
        assertEquals(paths("a.txt", "d.txt/c.txt", "d.txt/e/f.txt", "h/i.txt", "h/k/m.txt"), sorted(got));
        // 浅层的在前：按层次稳定排序后不变
        List<String> byLevel = new ArrayList<>(got);
        // List.sort is stable, so sorting by path depth leaves the list unchanged only if main
        // already printed it in depth order.
        byLevel.sort(Comparator.comparingInt(p -> p.split(Pattern.quote(File.separator)).length));
        assertEquals(byLevel, got);
    }

    @Test
    public void rules() {
        // Only d.txt is expected, so the start folder is never reported even though r.txt matches.
        assertEquals(paths("d.txt"), run(root.getPath(), ".*\\.txt", "true", "false"));
        assertEquals(paths("a.txt", "d.txt", "d.txt/c.txt", "d.txt/e/f.txt", "h/i.txt", "h/k/m.txt"),
                sorted(run(root.getPath(), ".*\\.txt", "true", "true")));
        // "txt" finds nothing, so the regex must match the whole name.
        assertEquals(List.of(), run(root.getPath(), "txt", "true", "true"));
    }

    @Test
    public void errors() {
        // Turning off both directories and files is rejected, while a missing start path just
        // prints nothing.
        assertThrows(IllegalArgumentException.class, () -> run(root.getPath(), ".*", "false", "false"));
        assertEquals(List.of(), run(new File(root, "none").getPath(), ".*", "true", "true"));
    }
}
