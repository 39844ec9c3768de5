/*
 * Writes a string to a new file in the app cache and reads a file back as text, both as UTF-8,
 * turning I/O failure into a null file or an empty string instead of an exception. Both methods
 * close their stream in finally through the shared close helper.
 */
package com.brivolix.lhjs.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写
 */
public class FileUtil {

    /**
     * 写入文本文件: the text goes to a new file in the app's cache dir, ready for upload. Returns
     * null if it cannot be written.
     */
    public static File writeLog(Context context, String text) {
        // Names come from the millisecond clock, so two calls in the same millisecond get the same
        // name and the second overwrites the first.
        File file = new File(context.getCacheDir(), "ecg_" + System.currentTimeMillis() + ".txt");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(out);
        }
    }

    /**
     * 读取文本文件, "" if it cannot be read.
     */
    public static String readTextFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            // Decoding only once all bytes are collected keeps a multi-byte UTF-8 character intact
            // when it is split across two 8192-byte reads.
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * Accepts null for a stream that was never opened, and swallows close errors so a failed close
     * cannot replace the method's return value.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
