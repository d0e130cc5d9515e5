/*
 * Writes a string into a file, creating the directory and file when absent. It reads a .txt file
 * with its detected encoding and maps a file's extension to a MIME type.
 */
package com.dorratec.chaishu.util;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件输出的工具类
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    //输出txt文件
    public static File writeTxtToFile(String strcontent, String filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        File file = makeFilePath(filePath, fileName);
        try {
            // FileWriter(File) writes with the platform default charset and replaces any existing
            // content.
            FileWriter fw = new FileWriter(file);
            fw.write(strcontent);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 生成文件
     */
    public static File makeFilePath(String filePath, String fileName) {
        File file = null;
        // mkdir creates only the last directory level, so the parent of filePath must already
        // exist.
        makeRootDirectory(filePath);
        try {
            file = new File(filePath,fileName);
            // An existing file is left as it is and is then overwritten by writeTxtToFile.
            if (!file.exists()) {
                if (file.createNewFile()) {
                    Log.d(TAG, "文件创建成功");
                } else {
                    Log.d(TAG, "文件创建失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 生成文件夹
     */
    public static void makeRootDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i(TAG, "" + e);
        }
    }

    //导入文档，获取文档内容
    public static String getFileContent(File file) {
        String content = "";
        if (!file.isDirectory()) {  //检查此路径名的文件是否是一个目录(文件夹)

            // The check is case-sensitive and only looks at how the name ends, so "a.TXT" gives ""
            // while "notestxt" is read.
            if (file.getName().endsWith("txt")) {
                try {
                    InputStream instream = new FileInputStream(file);
                    InputStreamReader inputreader = new InputStreamReader(instream, FileEncodingDetector.detectEncoding(file));
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line;
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        // Every line gets "\n", so the result ends with a newline even when the
                        // file does not.
                        content += line + "\n";
                    }
                    instream.close();
                } catch (FileNotFoundException e) {
                    Log.d(TAG, "The File doesn't not exist.");
                } catch (IOException e) {
                    Log.d(TAG, e.getMessage());
                }
            }
        }
        return content;
    }

    //获取文件的类型
    public static String getMediaType(File file) {
        String type = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
        // getMimeTypeFromExtension returns null for an extension it does not know, so callers must
        // handle null.
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        return type;
    }

}
