/*
 * Splits a novel text file into chapters by reading it line by line in its detected encoding,
 * cleaning each line with contentFormat and matching the trimmed line against the heading pattern
 * REG. A matching line starts a new chapter. Other lines are added to the body of the current
 * chapter, and each finished chapter goes through inputList, which numbers it and flags an
 * over-long title or body. The static result lists are shared by upload, uploadContent and
 * inputList, and both split methods replace them at the start of each run. Results reach the
 * caller through ChaiShuListener, while loadFileContent returns only the whole cleaned text
 * through LoadContentListener.
 */
package com.dorratec.chaishu.util;

import anet.channel.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 小说分章拆书
 */
public class FileChaiShuUtils {
    /**
     * A title is flagged only when it is strictly longer than this, so a 50-character heading
     * passes and a 51-character one is flagged.
     */
    public static final int MAX_TITLE_LENGTH = 50;
    /**
     * A body is flagged only when its length, including the "\n" added after each line, is
     * strictly greater than this.
     */
    public static final int MAX_CONTENT_LENGTH = 40000;
    /**
     * Book title for upload: the first non-blank cleaned line, cut to 32 characters; upload resets
     * it to "" and uploadContent never sets it.
     */
    private static String title = "";

    /**
     * Finished chapters in file order, so the chapter numbered n sits at index n-1.
     */
    private static List<ChaiShuContentBean> mList;
    /**
     * Numbers of the chapters whose title exceeds MAX_TITLE_LENGTH; these are chapter numbers, not
     * list indexes.
     */
    private static List<Integer> mTitleLongList;
    private static List<Integer> mContentLongList;

    //加载文件内容
    public static void loadFileContent(File file, LoadContentListener loadContentListener) {
        StringBuilder sb = new StringBuilder();
        // detectEncoding reads the file once before this reader opens it, so the file is read
        // twice.
        try (BufferedReader br = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), FileEncodingDetector.detectEncoding(file)))) {
            String blockStr;
            while ((blockStr = br.readLine()) != null) {
                //文本格式化
                String content = contentFormat(blockStr);
                //判空
                if (StringUtils.isBlank(content)) {
                    // Blank lines are dropped, so the returned text has no empty lines and every
                    // kept line ends in "\n".
                    continue;
                }
                sb.append(content);
                sb.append("\n");
            }
        } catch (Exception e) {
            // On any exception only error is called and the text read so far is discarded.
            e.printStackTrace();
            if (loadContentListener != null) {
                loadContentListener.error("解析时发生异常，请检查文件后重试~~");
            }
            return;
        }
        if (loadContentListener != null) {
            loadContentListener.success(sb.toString());
        }
    }

    //拆书
    public static void upload(File tempFile, ChaiShuListener chaiShuListener) {
        // New lists are made here rather than cleared, so a result bean from an earlier run keeps
        // its own lists.
        mList = new ArrayList<>();
        mTitleLongList = new ArrayList<>();
        mContentLongList = new ArrayList<>();
        long length = tempFile.length();
        System.out.println("file size: " + length);
        String tempContent = "";
        title = "";
        try (BufferedReader br = new BufferedReader(
                new InputStreamReader(new FileInputStream(tempFile), FileEncodingDetector.detectEncoding(tempFile)))) {
            // Running chapter number, increased just before each inputList call, so the first
            // chapter is 1.
            int minContentSize = 0;
            // Stays null until the first heading; body lines before it build up in tempContent and
            // are thrown away when that heading resets it.
            String entityTitle = null;
            String blockStr;
            while ((blockStr = br.readLine()) != null) {
                //文本格式化
                String content = contentFormat(blockStr);
                //判空
                if (StringUtils.isBlank(content)) {
                    continue;
                }

                if (title.isEmpty()) {
                    // For example, a 40-character first line gives a title of its first 32
                    // characters; this line may itself be a chapter heading.
                    if (content.length() > 32) {
                        title = content.substring(0, 32);
                    } else {
                        title = content;
                    }
                }
                int contentLength = content.length();
                //匹配包含标题
                Pattern pattern = Pattern.compile(REG);
                Matcher matcher = pattern.matcher(content.trim());
                boolean entityMatches = matcher.matches();
                if (entityMatches) {
                    //上一章标题和内容都不为空时加入列表
                    if (StringUtils.isNotBlank(tempContent) && StringUtils.isNotBlank(entityTitle)) {
                        minContentSize++;
                        inputList(minContentSize, entityTitle, tempContent);
                        //每一章开始获取的内容长度
                        if (tempContent.length() >= MAX_CONTENT_LENGTH) {
                        }
                    }
                    tempContent = "";
                    entityTitle = content;
                } else {
                    tempContent += (content + "\n");
                }
            }
            // A file with no matching line ends with only error, leaving the static lists empty.
            if (StringUtils.isBlank(entityTitle)) {
                if (chaiShuListener != null) {
                    chaiShuListener.error("未检测到有效标题");
                }
                return;
            }
            // Unlike earlier chapters, the last one is recorded even when its body is blank.
            minContentSize++;
            inputList(minContentSize, entityTitle, tempContent);
        } catch (Exception e) {
            e.printStackTrace();
            if (chaiShuListener != null) {
                chaiShuListener.error("解析时发生异常，请检查文件后重试~~");
            }
            return;
        }
        if (chaiShuListener != null) {
            chaiShuListener.success(new ChaiShuResultBean(title, mList, mTitleLongList, mContentLongList));
        }
    }

    //拆书
    public static void uploadContent(File tempFile, ChaiShuListener chaiShuListener) {
        // Works the same as upload but leaves the static title untouched and passes "" as the book
        // title.
        mList = new ArrayList<>();
        mTitleLongList = new ArrayList<>();
        mContentLongList = new ArrayList<>();
        long length = tempFile.length();
        System.out.println("file size: " + length);
        String tempContent = "";
        try (BufferedReader br = new BufferedReader(
                new InputStreamReader(new FileInputStream(tempFile), FileEncodingDetector.detectEncoding(tempFile)))) {
            int minContentSize = 0;
            String entityTitle = null;
            String blockStr;
            while ((blockStr = br.readLine()) != null) {
                //文本格式化
                String content = contentFormat(blockStr);
                //判空
                if (StringUtils.isBlank(content)) {
                    continue;
                }
                int contentLength = content.length();
                //匹配包含标题
                Pattern pattern = Pattern.compile(REG);
                Matcher matcher = pattern.matcher(content.trim());
                boolean entityMatches = matcher.matches();
                if (entityMatches) {
                    //上一章标题和内容都不为空时加入列表
                    if (StringUtils.isNotBlank(tempContent) && StringUtils.isNotBlank(entityTitle)) {
                        minContentSize++;
                        inputList(minContentSize, entityTitle, tempContent);
                        //每一章开始获取的内容长度
                        if (tempContent.length() >= MAX_CONTENT_LENGTH) {
                        }
                    }
                    tempContent = "";
                    entityTitle = content;
                } else {
                    tempContent += (content + "\n");
                }
            }
            if (StringUtils.isBlank(entityTitle)) {
                if (chaiShuListener != null) {
                    chaiShuListener.error("未检测到有效标题");
                }
                return;
            }
            minContentSize++;
            inputList(minContentSize, entityTitle, tempContent);
        } catch (Exception e) {
            e.printStackTrace();
            if (chaiShuListener != null) {
                chaiShuListener.error("解析时发生异常，请检查文件后重试~~");
            }
            return;
        }
        if (chaiShuListener != null) {
            chaiShuListener.success(new ChaiShuResultBean("", mList, mTitleLongList, mContentLongList));
        }
    }

    /**
     * Records one chapter and puts its number in the long-title or long-content list when a limit
     * is strictly exceeded.
     */
    private static void inputList(int minContentSize, String entityTitle, String tempContent) {
        mList.add(new ChaiShuContentBean(minContentSize, entityTitle, tempContent));
        if (entityTitle.length() > MAX_TITLE_LENGTH) {
            mTitleLongList.add(minContentSize);
        }
        if (tempContent.length() > MAX_CONTENT_LENGTH) {
            mContentLongList.add(minContentSize);
        }

    }

    //章节标题匹配，如“第十二章 标题”或“第12章”
    private static final String REG = "^\\s*第\\s*([零一二两三四五六七八九十百千万]+|\\d+)\\s*章" +
            "(.*?)\\s*+$";


    //文本格式化处理
    public static String contentFormat(String contentStr) {
        // Removes zero-width characters and the byte-order mark and turns no-break and ideographic
        // spaces into ASCII spaces. Java's trim and the \s in REG do not match those spaces, so a
        // heading indented with them would otherwise fail to match.
        return contentStr.replaceAll("[\u200B\u200C\u200D\u2060\uFEFF]", "")
                .replaceAll("\\u00A0", " ")
                .replaceAll("\\u3000", " ");
    }

    /**
     * In upload and uploadContent, an exception or a file with no heading leads to error alone.
     */
    public interface ChaiShuListener {

        void success(ChaiShuResultBean chaiShuResultBean);

        void error(String errorStr);

    }

    /**
     * Gets either the whole cleaned text or an error message from loadFileContent.
     */
    public interface LoadContentListener {
        void success(String fileString);
        void error(String errorStr);
    }

    /**
     * 章节类
     */
    public static class ChaiShuContentBean implements Serializable {

        /**
         * 1-based number from the running counter.
         */
        private int chapter;

        private String name;

        private String title;

        private String content;

        public ChaiShuContentBean() {
        }

        /**
         * name and title both get the heading line.
         */
        public ChaiShuContentBean(int chapter, String title, String content) {
            this.chapter = chapter;
            this.title = title;
            this.name = title;
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getChapter() {
            return chapter;
        }

        public void setChapter(int chapter) {
            this.chapter = chapter;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * 拆书结果类
     */
    public static class ChaiShuResultBean implements Serializable {

        /**
         * Book title from upload, or "" when the bean comes from uploadContent.
         */
        private String title;
        //章节列表
        private List<ChaiShuContentBean> mList;
        //标题过长的章节序号
        private List<Integer> mTitleLongList;
        //内容过长的章节序号
        private List<Integer> mContentLongList;

        public ChaiShuResultBean() {
        }

        /**
         * Keeps the given list references as they are.
         */
        public ChaiShuResultBean(String title, List<ChaiShuContentBean> mList, List<Integer> mTitleLongList, List<Integer> mContentLongList) {
            this.title = title;
            this.mList = mList;
            this.mTitleLongList = mTitleLongList;
            this.mContentLongList = mContentLongList;
        }

        public List<Integer> getmTitleLongList() {
            return mTitleLongList;
        }

        public void setmTitleLongList(List<Integer> mTitleLongList) {
            this.mTitleLongList = mTitleLongList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ChaiShuContentBean> getmList() {
            return mList;
        }

        public void setmList(List<ChaiShuContentBean> mList) {
            this.mList = mList;
        }

        public List<Integer> getmContentLongList() {
            return mContentLongList;
        }

        public void setmContentLongList(List<Integer> mContentLongList) {
            this.mContentLongList = mContentLongList;
        }
    }


}
