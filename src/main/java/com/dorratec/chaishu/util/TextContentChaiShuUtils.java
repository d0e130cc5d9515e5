package com.dorratec.chaishu.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 文本分章拆书：与 FileChaiShuUtils.upload 的规则相同，内容来自输入的文字而不是文件。
 */
public class TextContentChaiShuUtils {

    /**
     * A chapter heading line, e.g. "第十二章 初遇" or "第12章". MULTILINE, so find() looks for a
     * heading line anywhere in a longer text; only spaces and tabs (never a line break) may
     * surround the heading.
     */
    public static Pattern pattern = Pattern.compile(
            "^\\h*第\\h*([零一二两三四五六七八九十百千万]+|\\d+)\\h*章(.*?)\\h*$", Pattern.MULTILINE);

    /**
     * Longer titles are cut to this many chars in the error list.
     */
    private static final int ERROR_TITLE_SHOW_LENGTH = 20;

    /**
     * Splits text into chapters. A chapter starts at a heading line and runs to the next one; blank
     * lines are dropped and each kept line ends with "\n". The book title is the first non-blank
     * line, cut to 32 chars. Text with no heading gives error("未检测到有效标题") only.
     */
    public static void upload(String text, FileChaiShuUtils.ChaiShuListener chaiShuListener) {
        List<FileChaiShuUtils.ChaiShuContentBean> list = new ArrayList<>();
        List<Integer> titleLongList = new ArrayList<>();
        List<Integer> contentLongList = new ArrayList<>();
        String title = "";
        String entityTitle = null;
        StringBuilder tempContent = new StringBuilder();
        int chapter = 0;
        String[] lines = text == null ? new String[0] : text.split("\\r?\\n|\\r");
        for (String line : lines) {
            String content = FileChaiShuUtils.contentFormat(line);
            if (content.trim().isEmpty()) {
                continue;
            }
            if (title.isEmpty()) {
                title = content.length() > 32 ? content.substring(0, 32) : content;
            }
            if (pattern.matcher(content.trim()).matches()) {
                // Text before the first heading, and a heading with no text after it, are dropped.
                if (entityTitle != null && tempContent.toString().trim().length() > 0) {
                    chapter++;
                    addChapter(list, titleLongList, contentLongList, chapter, entityTitle, tempContent.toString());
                }
                tempContent.setLength(0);
                entityTitle = content;
            } else {
                tempContent.append(content).append("\n");
            }
        }
        if (entityTitle == null || entityTitle.trim().isEmpty()) {
            if (chaiShuListener != null) {
                chaiShuListener.error("未检测到有效标题");
            }
            return;
        }
        // The last chapter is kept even when its body is empty.
        chapter++;
        addChapter(list, titleLongList, contentLongList, chapter, entityTitle, tempContent.toString());
        if (chaiShuListener != null) {
            chaiShuListener.success(new FileChaiShuUtils.ChaiShuResultBean(title, list, titleLongList, contentLongList));
        }
    }

    private static void addChapter(List<FileChaiShuUtils.ChaiShuContentBean> list, List<Integer> titleLongList,
                                   List<Integer> contentLongList, int chapter, String title, String content) {
        list.add(new FileChaiShuUtils.ChaiShuContentBean(chapter, title, content));
        if (title.length() > FileChaiShuUtils.MAX_TITLE_LENGTH) {
            titleLongList.add(chapter);
        }
        if (content.length() > FileChaiShuUtils.MAX_CONTENT_LENGTH) {
            contentLongList.add(chapter);
        }
    }

    /**
     * One line of the too-long list: the title, cut to 20 chars with "..." when longer, then "\n".
     */
    public static String getErrorTitleText(String title) {
        String text = title == null ? "" : title.trim();
        if (text.length() > ERROR_TITLE_SHOW_LENGTH) {
            text = text.substring(0, ERROR_TITLE_SHOW_LENGTH) + "...";
        }
        return "· " + text + "\n";
    }
}
