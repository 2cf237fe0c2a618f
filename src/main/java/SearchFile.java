/*
 * Lists, breadth-first, the absolute paths of files and folders under a start folder whose names
 * fully match a regular expression, and prints them from the command line. The search seeds a
 * queue with the start folder's subfolders and then drains it level by level. Files are tested
 * when their parent is listed, and folders when they leave the queue, so the start folder itself
 * is never reported.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/*
* 给定一个文件路径，并可以给出一个正则表达式，用BFS找出该路径下所有满足的文件
 */


public class SearchFile {
    /**
     *
     * @param path : 要查找的起始路径
     * @param regex:查找模式
     * @param isDisplyDir:是否返回符合要求的文件夹
     * @param isDisplayFile:是否返回符合要求的文件
     * @return 返回符合条件的查找到的文件名
     * 要确保isDisplyDir和isDisplayFile中至少要有一个为true
     */
    private static String[] bfsSearchFile(String path, String regex,
                                          boolean isDisplyDir, boolean isDisplayFile) {
        List<String> result = new ArrayList<String>();
        // Checked before any disk access, so a call with both flags false fails even for a missing
        // path.
        if (!isDisplayFile && !isDisplyDir)
            throw new IllegalArgumentException("isDisplyDir和isDisplayFile中至少要有一个为true");
        Queue<File> queue = new LinkedList<File>();
        File[] files = new File(path).listFiles();
        // 起始路径不存在或不是文件夹
        if (files == null)
            return new String[0];
        // Entries of the start folder are handled here, outside the loop, which is why the start
        // folder's own name is never tested.
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isDirectory())
                queue.offer(file);
            else if (file.getName().matches(regex) && isDisplayFile)
                result.add(file.getAbsolutePath());
        }
        while (!queue.isEmpty()) {
            File file = queue.poll();
            // String.matches needs the whole name to match: with the pattern "a.*", "abc" matches
            // but "xabc" does not.
            if (isDisplyDir && file.getName().matches(regex))
                result.add(file.getAbsolutePath());
            File[] fs = file.listFiles();

            // 不能列出文件时，则不继续往下搜索
            if (fs == null)
                continue;
            for (int i = 0; i < fs.length; i++) {
                File f = fs[i];
                if (f.isDirectory())
                    queue.offer(f);
                else if (f.getName().matches(regex) && isDisplayFile)
                    result.add(f.getAbsolutePath());
            }
        }
        // Files in the start folder come first, then entries in the order their folders leave the
        // queue.
        return result.toArray(new String[result.size()]);
    }

    public static void main(String[] args) {
        if (args.length != 4) {
            System.err.println("用法: SearchFile <path> <regex> <isDisplyDir> <isDisplayFile>");
            System.exit(1);
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case, so an input like
        // "yes" means false.
        for (String s : bfsSearchFile(args[0], args[1], Boolean.parseBoolean(args[2]), Boolean.parseBoolean(args[3])))
            System.out.println(s);
    }
}
