/*
 * Feeds text files in GBK and in UTF-8 with a BOM to FileChaiShuUtils, then checks the chapter
 * split and the whole-text read. The listener stores the success result in a field and appends
 * each error to a list. The asserts follow the calls directly, so both calls are expected to
 * report before returning. The chapters helper flattens the result into one string, so a single
 * assertEquals compares the number, title and content of every chapter.
 */
package com.dorratec.chaishu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local chapter split that the create-book screen runs on the picked .txt file, and the
 * whole-text read of the imitation screens, both through FileEncodingDetector.
 */
public class FileChaiShuUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> errors = new ArrayList<>();
    private FileChaiShuUtils.ChaiShuResultBean result;

    /**
     * Success keeps the latest result, while errors accumulate so a test can check there were none
     * at all.
     */
    private final FileChaiShuUtils.ChaiShuListener listener = new FileChaiShuUtils.ChaiShuListener() {
        @Override
        public void success(FileChaiShuUtils.ChaiShuResultBean chaiShuResultBean) {
            result = chaiShuResultBean;
        }

        @Override
        public void error(String errorStr) {
            errors.add(errorStr);
        }
    };

    private File write(String text, Charset charset) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), text.getBytes(charset));
        return file;
    }

    private static String chapters(FileChaiShuUtils.ChaiShuResultBean r) {
        StringBuilder sb = new StringBuilder();
        for (FileChaiShuUtils.ChaiShuContentBean c : r.getmList()) {
            // Each chapter becomes number|title|content#.
            sb.append(c.getChapter()).append('|').append(c.getTitle()).append('|').append(c.getContent()).append('#');
        }
        return sb.toString();
    }

    @Test
    public void gbkBookSplitsAtHeadingsAndReadsWhole() throws Exception {
        String text = "青云山下少年行\r\n"
                + "序：这本书写的是一个少年离开家乡，走进江湖，又回到故乡的故事。\r\n"
                + "第一章 少年与剑\r\n"
                + "少年在山门前站了很久，雨一直下，师兄们都已经回去了。\r\n"
                + "\r\n"
                + "他想起师父说过，第二章才是真正的开始。\r\n"
                + "第一节 不算标题\r\n"
                + "第2章 初入江湖\r\n"
                + "\u3000\u3000江湖路远，人心难测，他只带着一把旧剑和一包干粮。\r\n"
                + "第三章 空章\r\n"
                + "  第 四 章  重逢  \r\n"
                + "最后他们在城门口重逢，谁也没有说话。\r\n";
        // The file is written as GBK bytes, so the read must go through a non-UTF-8 charset.
        File file = write(text, Charset.forName("GBK"));

        FileChaiShuUtils.upload(file, listener);

        assertEquals(Arrays.asList(), errors);
        // The book title is the first line; the preface before the first heading is dropped, a
        // heading inside a sentence and "第一节" stay text, and the empty 第三章 is dropped.
        assertEquals("青云山下少年行", result.getTitle());
        // Chapters are renumbered 1, 2, 3 after the empty one is dropped. Blank lines are gone,
        // content lines end in a lone newline, and the two ideographic spaces become two plain
        // spaces. The heading with spaces inside and around it is still matched and kept as
        // written.
        assertEquals("1|第一章 少年与剑|少年在山门前站了很久，雨一直下，师兄们都已经回去了。\n"
                        + "他想起师父说过，第二章才是真正的开始。\n第一节 不算标题\n#"
                        + "2|第2章 初入江湖|  江湖路远，人心难测，他只带着一把旧剑和一包干粮。\n#"
                        + "3|  第 四 章  重逢  |最后他们在城门口重逢，谁也没有说话。\n#",
                chapters(result));
        // No title or content here exceeds its limit, so both lists are empty.
        assertEquals(Arrays.asList(), result.getmTitleLongList());
        assertEquals(Arrays.asList(), result.getmContentLongList());

        String[] whole = new String[1];
        FileChaiShuUtils.loadFileContent(file, new FileChaiShuUtils.LoadContentListener() {
            @Override
            public void success(String fileString) {
                whole[0] = fileString;
            }

            @Override
            public void error(String errorStr) {
                errors.add(errorStr);
            }
        });
        assertEquals(Arrays.asList(), errors);
        // The whole read collapses the one blank line, turns CRLF into LF and replaces ideographic
        // spaces, but keeps the preface and every heading.
        assertEquals(text.replace("\r\n\r\n", "\r\n").replace("\r\n", "\n").replace('\u3000', ' '), whole[0]);
    }

    @Test
    public void utf8BookWithBomMarksOverLongTitlesAndContents() throws Exception {
        // The prefix "第1章 " is four characters, so this title is 50 long and the next one 51.
        String title50 = "第1章 " + "长".repeat(46);
        String title51 = "第2章 " + "长".repeat(47);
        String text = "\uFEFF" + title50 + "\n"
                + "字".repeat(39999) + "\n"
                + title51 + "\n"
                + "字".repeat(40000) + "\n"
                + "第3章\n";
        FileChaiShuUtils.upload(write(text, StandardCharsets.UTF_8), listener);

        assertEquals(Arrays.asList(), errors);
        // When the first line is a heading, the book title is its first 32 characters, and the BOM
        // is not part of it.
        assertEquals(title50.substring(0, 32), result.getTitle());
        List<FileChaiShuUtils.ChaiShuContentBean> list = result.getmList();
        assertEquals(3, list.size());
        assertEquals(title50, list.get(0).getTitle());
        assertEquals(40000, list.get(0).getContent().length());
        assertEquals(title51, list.get(1).getTitle());
        // The last heading is kept even with no text under it.
        assertEquals("第3章", list.get(2).getTitle());
        assertEquals("", list.get(2).getContent());
        // Only the second chapter is listed in both lists, counting from 1: its title is 51
        // characters, and its content is 40000 characters plus a newline.
        assertEquals(Arrays.asList(2), result.getmTitleLongList());
        assertEquals(Arrays.asList(2), result.getmContentLongList());
    }

    @Test
    public void bookWithoutHeadingGivesErrorOnly() throws Exception {
        // Neither line is a chapter heading, so only the error callback runs and result stays
        // null.
        FileChaiShuUtils.upload(write("只有一段正文，没有任何章节标题。\n第一节 也不是\n", StandardCharsets.UTF_8), listener);

        assertEquals(Arrays.asList("未检测到有效标题"), errors);
        assertNull(result);
    }
}
