/*
 * Guesses a file's charset with UniversalDetector by feeding it the file in 4096-byte chunks until
 * it is done or the file ends. It falls back to "UTF-8" when no charset is found or reading fails.
 */
package com.dorratec.chaishu.util;

import java.io.File;
import java.io.FileInputStream;

import org.mozilla.universalchardet.UniversalDetector;

/**
 * text文件编码检测器
 */
public class FileEncodingDetector {

    public static String detectEncoding(File tempFile) {
        UniversalDetector detector = new UniversalDetector(null);

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(tempFile);
            byte[] buf = new byte[4096];
            int nread;
            // Stops early once the detector is sure, so a large file usually need not be read to
            // the end.
            while ((nread = fis.read(buf)) > 0 && !detector.isDone()) {
                detector.handleData(buf, 0, nread);
            }
            detector.dataEnd();
            String detectedCharset = detector.getDetectedCharset();
            //未能识别编码时使用默认编码
            if (detectedCharset != null) {
                return detectedCharset;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (Exception e) {
            }
            detector.reset();
        }
        return "UTF-8";
    }
}
