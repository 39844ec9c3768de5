/*
 * Static logging facade over android.util.Log. The e, i and w overloads all go through doLog,
 * which reads the caller's file, method and line from the current stack, prefixes them to the
 * message and sends the text to the matching Log level. When setWriteToFile(true) has been called,
 * doLog also appends each line to a text file under external storage. sDebug gates the i, w and
 * printStackTrace paths, while e always logs. dumpLogcat separately copies a one-shot logcat
 * snapshot into a second file in the same folder.
 */
package com.melnovio.cherosdk.tool;

import android.os.Environment;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

/**
 * A small log utility class, which outputs some Verbose, Debug, Info, Warning, Error messages.
 */
public final class CrLog implements ChNoProguard{

    public static final String LOG_TAG = "CheroHealth";
    public static final boolean DEBUG_EXCEPT = true;
    public static final boolean DEBUG_VERBOSE = false;
    public static final boolean DEBUG_DEBUG = false;
    public static final boolean DEBUG_INFO = true;
    public static final boolean DEBUG_WARN = true;
    public static final boolean DEBUG_ERROR = true;

    private CrLog() {
        /* 类不能被实例化 */
    }


    /**
     * Read at call time by the i, w, d, v, printStackTrace and logException paths; the e overloads
     * ignore it.
     */
    private static boolean sDebug = true;
    private static final String FILE_TYPE = ".java";
    /**
     * Off by default, so doLog writes only to logcat until setWriteToFile(true) is called.
     */
    private static boolean mIsLogToFile = false; //Log to file or not.

    /**
     * Built once at class load from the external storage root; the folder itself is created lazily
     * by the file writers.
     */
    private static String mFolderName = Environment.getExternalStorageDirectory() + File.separator
            + "color" + File.separator + "common"
            + File.separator + "log" + File.separator;

    private static String mLogFileName = mFolderName + "color_common_log.txt";
    private static String mLogFileNameLogcat = mFolderName+ "color_common_lasttime_log.txt";

    /**
     * Opened on the first file log line and reused for every later one.
     */
    private static FileOutputStream mOutfilestream;
    /**
     * Opened for each dumpLogcat call and reset to null in its finally block, so each dump starts
     * with a fresh stream.
     */
    private static FileOutputStream mLogcaOutfilestream;


    public static void setDebug(boolean aDebug) {
        sDebug = aDebug;
    }

    /**
     * @param aTag the custom tag.
     * @param aMessage the debug message.
     */
    public static void d(String aTag, String aMessage) {
        if (sDebug) {
        }
    }

    /**
     * @param aMessage the debug message.
     * @see #d(String, String)
     */
    public static void d(String aMessage) {
        if (sDebug) {
        }
    }

    /**
     * @param aMessage the debug message.
     * @param aThrow the Throwable info.
     * @see #d(String, String)
     */
    public static void d(String aMessage, Throwable aThrow) {
        if (sDebug) {
        }
    }

    /**
     * @param aTag the custom tag.
     * @param aMessage the error message.
     */
    public static void e(String aTag, String aMessage) {
        /* 错误日志总是需要输出 */
        doLog(LogLevel.ERROR, aTag, aMessage, 2, true, null);
    }

    /**
     * @param aMessage the error message.
     * @see #e(String)
     */
    public static void e(String aMessage) {
        /* 错误日志总是需要输出 */
        doLog(LogLevel.ERROR, LOG_TAG, aMessage, 2, true, null);
    }

    /**
     * @param aMessage the error message.
     * @param aThrow the Throwable info.
     * @see #e(String)
     */
    public static void e(String aMessage, Throwable aThrow) {
        /* 错误日志总是需要输出 */
        doLog(LogLevel.ERROR, LOG_TAG, aMessage, 2, true, aThrow);
    }

    /**
     * Logs with LOG_TAG as both the tag and the message text, and t attached.
     */
    public static void e(Throwable t) {
        /* 错误日志总是需要输出 */
        doLog(LogLevel.ERROR, LOG_TAG, LOG_TAG, 2, true, t);
    }

    /**
     * @param aTag the custom tag.
     * @param aMessage the info message.
     */
    public static void i(String aTag, String aMessage) {
        if (sDebug) {
            doLog(LogLevel.INFO, aTag, aMessage, 2, true, null);
        }
    }

    /**
     * @param aMessage the info message.
     * @see #i(String, String)
     */
    public static void i(String aMessage) {
        if (sDebug) {
            doLog(LogLevel.INFO, LOG_TAG, aMessage, 2, true, null);
        }
    }

    /**
     * @param aMessage the info message.
     * @param aThrow the Throwable info.
     * @see #i(String, String)
     */
    public static void i(String aMessage, Throwable aThrow) {
        if (sDebug) {
            doLog(LogLevel.INFO, LOG_TAG, aMessage, 2, true, aThrow);
        }
    }

    /**
     * @param aTAG the custom tag.
     * @param aMessage the verbose message.
     */
    public static void v(String aTAG, String aMessage) {
        if (sDebug) {
        }
    }

    /**
     * @param aMessage the verbose message.
     * @see #v(String, String)
     */
    public static void v(String aMessage) {
        if (sDebug) {
        }
    }

    /**
     * @param aMessage the verbose message.
     * @param aThrow the Throwable info.
     */
    public static void v(String aMessage, Throwable aThrow) {
        if (sDebug) {
        }
    }

    public static void w(String aMessage) {
        if (sDebug) {
            doLog(LogLevel.WARN, LOG_TAG, aMessage, 2, true, null);
        }
    }

    public static void w(String aTag, String aMessage) {
        if (sDebug) {
            doLog(LogLevel.WARN, aTag, aMessage, 2, true, null);
        }
    }

    public static void w(String aMessage, Throwable aThrow) {
        if (sDebug) {
            doLog(LogLevel.WARN, LOG_TAG, aMessage, 2, true, aThrow);
        }
    }

    /**
     * Prints through ThrowableExtension, and only while sDebug is set.
     */
    public static void printStackTrace(Exception aException) {
        if (sDebug) {
            ThrowableExtension.printStackTrace(aException);
        }
    }

    /**
     * Takes frame aStackTraceLevel of a fresh stack trace. With the value 2 that every public
     * caller passes, frame 0 is doLog, frame 1 is the public overload and frame 2 is its caller,
     * so adding another wrapper layer would shift the reported location. The output looks like
     * "[MainActivity: onCreate: 42]message", and a non-null throwable goes to the Log overload
     * that also prints its trace.
     */
    private static void doLog(LogLevel aLevel, String aTag, String aMessage, int aStackTraceLevel, boolean aShowMethod,
                              Throwable aThrow) {
        //get the correct output method name,file name and line number
        StackTraceElement st = new Throwable().getStackTrace()[aStackTraceLevel];
        // getFileName can return null when no source information is present, so the suffix is
        // stripped only for a non-null name.
        String filename = st.getFileName();
        String methodname = st.getMethodName();
        int linenumber = st.getLineNumber();
        String output;
        //remove the ".java"
        if(filename != null)
        {
            if(filename.contains(FILE_TYPE)) {
                // replace removes every ".java" occurrence in the name, not only a trailing one.
                filename = filename.replace(FILE_TYPE, "");
            }
        }
        if (aShowMethod) {
            output = String.format("[%s: %s: %d]%s", filename, methodname, linenumber, aMessage);
        } else {
            // The shown callers all pass aShowMethod as true, so they take the branch with the
            // method name.
            output = String.format("[%s: %d]%s", filename, linenumber, aMessage);
        }
        switch (aLevel) {
            case DEBUG:
                if (aThrow == null) {
                    Log.d(aTag, output);
                } else {
                    Log.d(aTag, output, aThrow);
                }
                break;
            case ERROR:
                if (aThrow == null) {
                    Log.e(aTag, output);
                } else {
                    Log.e(aTag, output, aThrow);
                }
                break;
            case INFO:
                if (aThrow == null) {
                    Log.i(aTag, output);
                } else {
                    Log.i(aTag, output, aThrow);
                }
                break;
            case VERBOSE:
                if (aThrow == null) {
                    Log.v(aTag, output);
                } else {
                    Log.v(aTag, output, aThrow);
                }
                break;
            case WARN:
                if (aThrow == null) {
                    Log.w(aTag, output);
                } else {
                    Log.w(aTag, output, aThrow);
                }
                break;
            default:
                break;
        }

        // The file receives the same formatted text, so it also records the caller location.
        if (mIsLogToFile) {
            flushToFile(aTag, output);
        }

    }

    public static  void dumpLogcat()
    {
        BufferedReader reader = null;
        try {
            // Nothing is written when external storage is not mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File folder = new File(mFolderName);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                if (null == mLogcaOutfilestream) {
                    // Opened without append, so each dump replaces the previous snapshot file.
                    mLogcaOutfilestream = new FileOutputStream(mLogFileNameLogcat);
                }

                // 额外参数 -v time 在每行日志的首部添加时间信息
                Process process = Runtime.getRuntime().exec("logcat -v time -d");
                // The -d flag makes logcat print the existing buffer and exit, so the read loop
                // below ends at end of stream.
                InputStream in = process.getInputStream();
                InputStreamReader reader1 = new InputStreamReader(in);
                reader = new BufferedReader(reader1);
                for(String line = reader.readLine(); line != null;line = reader.readLine())
                {
                    // readLine strips line terminators, so each line is written as UTF-8 followed
                    // by a newline.
                    mLogcaOutfilestream.write(line.getBytes("UTF-8"));
                    mLogcaOutfilestream.write("\n".getBytes());
                }
            }
        } catch (Exception e1) {

            ThrowableExtension.printStackTrace(e1);

        }
        finally {
            try {
                if(reader != null)
                {
                    reader.close();
                }

                // Closing and clearing the stream here means the next dump opens a new one,
                // whether this dump finished or failed.
                if(mLogcaOutfilestream != null)
                {
                    mLogcaOutfilestream.close();
                    mLogcaOutfilestream = null;
                }

            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    private static  void flushToFile(String aTag, String aMessage) {
        // Skipped when storage is unmounted; write failures are printed instead of being thrown to
        // the caller.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File folder = new File(mFolderName);
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                if (null == mOutfilestream) {
                    // Append mode with a stream kept open makes the log file grow across calls and
                    // app runs.
                    mOutfilestream = new FileOutputStream(mLogFileName, true); //True means appending.
                }
                Date now = new Date(System.currentTimeMillis());
                // Each line is a Date.toString() timestamp, the tag in brackets, a space, then the
                // already formatted message.
                String finalLog = now.toString() + "[" + aTag + "]" + " " + aMessage;
                mOutfilestream.write(finalLog.getBytes("UTF-8"));
                mOutfilestream.write("\n".getBytes());
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    //bWriteToFile: True, FileLog; False, No FileLog.
    public static  void setWriteToFile(boolean bWritetoFile){
        mIsLogToFile = bWritetoFile;
    }

    //log exception information to aTag
    public static void logException(String aTag, Exception aException){
        try{
            // A null exception is ignored.
            if(null == aException){
                return;
            }

            if (sDebug){
                ThrowableExtension.printStackTrace(aException);
            }

            // The header, the message, each stack frame and a footer are each passed to d under
            // aTag.
            d(aTag, "========================= Exception Happened !!================================");
            d(aTag, aException.getMessage());
            StackTraceElement[] stack = aException.getStackTrace();

            for(int i=0; i<stack.length; i++){
                d(aTag, stack[i].toString());
            }
            d(aTag, "========================= Exception Ended !!================================");

        }catch(Exception e){
            // Any exception raised while reporting is printed rather than passed on.
            ThrowableExtension.printStackTrace(e);
        }

    }



    /**
     * 日志等级class
     *
     */
    private enum LogLevel {
        /**
         * Only ERROR, INFO and WARN are passed by the shown overloads.
         */
        DEBUG, ERROR, INFO, VERBOSE, WARN
    }


}
