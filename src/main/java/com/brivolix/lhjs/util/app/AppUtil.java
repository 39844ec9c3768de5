/*
 * Static Android helpers for waking the screen and dismissing the keyguard, driving the vibrator,
 * formatting byte counts and millisecond durations as text, checking a package's permission,
 * deleting a file and reading a server's Date header. The four duration formatters share one split
 * of a millisecond count into day, hour, minute and second parts, and formatTimeByDuration hands
 * off to formatTimeByYear once a full day is reached. The only shared state is the static vib
 * field: each Vibrate overload stores the Vibrator it used so that cancelVibate can stop it later.
 */
package com.brivolix.lhjs.util.app;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.os.Vibrator;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtil {
	/**
	 * Set by either Vibrate overload and read by cancelVibate, so cancelVibate must only be called
	 * after a Vibrate call; each Vibrate call overwrites it with the current system Vibrator.
	 */
	private static Vibrator vib;
	/**
	 * 在不开灭屏的情况下解锁,并点亮屏幕 
	 */
	public static void wakeUpAndUnlock(Context context){ 
		 // The keyguard is disabled and at once re-enabled below, so on return the lock screen is
		 // back in force; the wake lock is likewise acquired and released at once, and
		 // ACQUIRE_CAUSES_WAKEUP is what turns the screen on.
		 KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
		 KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
		//解锁 
		 kl.disableKeyguard();
		 //锁屏 
		 kl.reenableKeyguard();
		 //获取电源管理器对象  
		 PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);  
		 //获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是LogCat里用的Tag   
		 PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.SCREEN_DIM_WAKE_LOCK, "bright"); 
		 //点亮屏幕   
		 wl.acquire();  
		 //释放    
		 wl.release(); 
	}
	/**
	 * 打开屏幕并解锁
	 */
	public static void wakeAndUnlock(Context context) { 
            // 获取电源管理器对象 
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE); 
            // 后面的参数|表示同时传入两个值，最后的是调试用的Tag 
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | 
                            PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright"); 

            // 点亮屏幕 
            wl.acquire(); 
            //释放
            wl.release();

            // 得到键盘锁管理器对象 
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE); 
            // On return the keyguard stays disabled. The lock object is not kept, so other code
            // cannot re-enable it through this class.
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock"); 

            // 解锁 
            kl.disableKeyguard(); 

    } 
	/*** 
     * 实现震动，震动一次 
     */ 
    public static void Vibrate(final Activity activity, long milliseconds) { 
            vib = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE); 
            vib.vibrate(milliseconds); 
    } 

	/** 
     * 根据pattern参数的模式实现震动，pattern为一个长整形的数组，每一个元素代表一个震动状态的时间，单位为毫秒。isRepeat为true时从pattern下标1处开始重复震动，否则只震动一遍。 
     *  
     */ 
    public static void Vibrate(final Activity activity, long[] pattern, boolean isRepeat) { 
            vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE); 
            // A repeat index of 1 loops the pattern from its second entry until cancelVibate is
            // called, while -1 plays it once. For {0, 300, 200} with isRepeat true, the 0 ms
            // initial wait plays once, then 300 ms on and 200 ms off repeat.
            vib.vibrate(pattern, isRepeat ? 1 : -1); 
    } 

    /*** 
     * 停止震动 
     */ 
    public static void cancelVibate() { 
            // Stops whichever vibration the last Vibrate call started, one-shot or repeating.
            vib.cancel(); 
    } 

	/**将大小转换为MB格式*/
	public static String conversionBtoMB(float size){
		float insizeMb;
		 // Divides by 1024 twice, so 1,572,864 bytes gives 1.5 and prints as "1.50MB"; the pattern
		 // keeps at least one integer digit and exactly two decimals, so 524,288 gives "0.50MB".
		 insizeMb =size/1024/1024;
	        DecimalFormat df =new DecimalFormat("######0.00");
		 return df.format(insizeMb)+"MB";
	}
	/** 
	  * 格式化时间(输出类似于 02:23:16的时间格式) 
	  */ 
	public static String formatTime(long duration) { 
			  int milliSecondConst = 1000; 
			  int secondConst = milliSecondConst * 60; 
			  int minuteConst = secondConst * 60; 
			  // The constants are 1,000, 60,000, 3,600,000 and 86,400,000 ms, and each quotient
			  // below is taken against the next larger one after subtracting the larger parts; for
			  // 3,723,000 ms, day is 0, hour 1, minute 2 and second 3.
			  int hourConst = minuteConst * 24; 
			  
			  long day = duration / (hourConst); 
			  long hour = (duration - day*(hourConst)) / (minuteConst); 
			  long minute = (duration - day*(hourConst) - hour*(minuteConst)) / (secondConst); 
			  long second = (duration - day*(hourConst) - hour*(minuteConst) - minute*(secondConst)) / (milliSecondConst); 
			  long milliSecond = duration - day*(hourConst) - hour*(minuteConst) - minute*(secondConst) - second*(milliSecondConst); 
			  
			  String strDay, strHour, strMinute, strSecond, strMilliSecond; 
			  if (day < 10) { 
			   strDay = "0" + day; 
			  } else { 
			   strDay = ""+day; 
			  } 
			  // Hour, minute and second are zero-padded to two digits, so 3,723,000 ms returns
			  // "01:02:03"; only those three fields make up the result, so 90,061,000 ms returns
			  // "01:01:01".
			  if (hour < 10) { 
			   strHour = "0" + hour; 
			  } else { 
			   strHour = ""+hour; 
			  } 
			  if (minute < 10) { 
			   strMinute = "0" + minute; 
			  } else { 
			   strMinute = ""+minute; 
			  } 
			  if (second < 10) { 
			   strSecond = "0" + second; 
			  } else { 
			   strSecond = ""+second; 
			  } 
			  if (milliSecond < 10) { 
			   strMilliSecond = "0" + milliSecond; 
			  } else { 
			   strMilliSecond = ""+milliSecond; 
			  } 
			  if (milliSecond < 100) { 
			   strMilliSecond = "0" + strMilliSecond; 
			  } else { 
			   strMilliSecond = ""+strMilliSecond; 
			  } 
			  return strHour + ":" + strMinute + ":" + strSecond;
	 } 
	/** 
	* 格式化时间---(输出类似于 02时10分05秒的时间格式，超过一天时前面加上天数) 
	*/ 
   public static String formatTimeChina(long duration) { 
           int milliSecondConst = 1000; 
           int secondConst = milliSecondConst * 60; 
           int minuteConst = secondConst * 60; 
           int hourConst = minuteConst * 24; 

           // Same split as formatTime; for 90,061,000 ms, day is 1 and hour, minute and second are
           // each 1.
           long day = duration / (hourConst); 
           long hour = (duration - day*(hourConst)) / (minuteConst); 
           long minute = (duration - day*(hourConst) - hour*(minuteConst)) / (secondConst); 
           long second = (duration - day*(hourConst) - hour*(minuteConst) - minute*(secondConst)) / (milliSecondConst); 
           long milliSecond = duration - day*(hourConst) - hour*(minuteConst) - minute*(secondConst) - second*(milliSecondConst); 

           String strDay, strHour, strMinute, strSecond, strMilliSecond; 
           if (day < 10) { 
                   strDay = "0" + day; 
           } else { 
                   strDay = ""+day; 
           } 
           if (hour < 10) { 
                   strHour = "0" + hour; 
           } else { 
                   strHour = ""+hour; 
           } 
           if (minute < 10) { 
                   strMinute = "0" + minute; 
           } else { 
                   strMinute = ""+minute; 
           } 
           if (second < 10) { 
                   strSecond = "0" + second; 
           } else { 
                   strSecond = ""+second; 
           } 
           if (milliSecond < 10) { 
                   strMilliSecond = "0" + milliSecond; 
           } else { 
                   strMilliSecond = ""+milliSecond; 
           } 
           if (milliSecond < 100) { 
                   strMilliSecond = "0" + strMilliSecond; 
           } else { 
                   strMilliSecond = ""+strMilliSecond; 
           } 
           // The day part appears only when non-zero: 90,061,000 ms gives "01天01时01分01秒", while
           // 3,661,000 ms gives "01时01分01秒".
           if (strDay.equals("00")) {
        	   return strHour + "时" + strMinute + "分" + strSecond + "秒";
        	   }else {
        		   return strDay + "天" + strHour + "时" + strMinute + "分" + strSecond + "秒";
               }
   } 
	/** 
	* 格式化时间---(输出类似于 1天2时3分4秒的时间格式) 
	*/ 
  public static String formatTimeByYear(long duration) { 
          int milliSecondConst = 1000; 
          int secondConst = milliSecondConst * 60; 
          int minuteConst = secondConst * 60; 
          int hourConst = minuteConst * 24; 

          long day = duration / (hourConst); 
          long hour = (duration - day*(hourConst)) / (minuteConst); 
          long minute = (duration - day*(hourConst) - hour*(minuteConst)) / (secondConst); 
          long second = (duration - day*(hourConst) - hour*(minuteConst) - minute*(secondConst)) / (milliSecondConst); 
          long milliSecond = duration - day*(hourConst) - hour*(minuteConst) - minute*(secondConst) - second*(milliSecondConst); 

          String strDay, strHour, strMinute, strSecond, strMilliSecond; 
            // No zero padding here, and the day is always printed even when 0, so 3,661,000 ms
            // gives "0天1时1分1秒" and 90,061,000 ms gives "1天1时1分1秒".
            strDay = "" + Math.abs(day); 
   
            strHour = "" + Math.abs(hour); 
         
            strMinute = "" + Math.abs(minute); 
           
            strSecond = "" + Math.abs(second); 
           
          if (milliSecond < 10) { 
            strMilliSecond = "0" + milliSecond; 
          } else { 
            strMilliSecond = ""+milliSecond; 
          } 
          if (milliSecond < 100) { 
            strMilliSecond = "0" + strMilliSecond; 
          } else { 
            strMilliSecond = ""+strMilliSecond; 
          } 
          return strDay + "天" + strHour + "时" + strMinute + "分" + strSecond + "秒";
  } 
	/** 
	 * 根据duratio计算 时间格式)
	 */ 
	public static String formatTimeByDuration(long duration) { 
	        int milliSecondConst = 1000; 
	        int secondConst = milliSecondConst * 60; 
	        int minuteConst = secondConst * 60; 
	        int hourConst = minuteConst * 24; 

	        long day = duration / (hourConst); 
	        long hour = (duration - day*(hourConst)) / (minuteConst); 
	        long minute = (duration - day*(hourConst) - hour*(minuteConst)) / (secondConst); 
	        long second = (duration - day*(hourConst) - hour*(minuteConst) - minute*(secondConst)) / (milliSecondConst); 
	        long milliSecond = duration - day*(hourConst) - hour*(minuteConst) - minute*(secondConst) - second*(milliSecondConst); 

	        String strDay, strHour, strMinute, strSecond, strMilliSecond; 
	            strDay = "" + Math.abs(day);  
	            strHour = "" + Math.abs(hour); 
	            strMinute = "" + Math.abs(minute); 
	            strSecond = "" + Math.abs(second); 
	          if (milliSecond < 10) { 
	            strMilliSecond = "0" + milliSecond; 
	          } else { 
	            strMilliSecond = ""+milliSecond; 
	          } 
	          if (milliSecond < 100) { 
	            strMilliSecond = "0" + strMilliSecond; 
	          } else { 
	            strMilliSecond = ""+strMilliSecond; 
	          } 
	         
			// Under one day the shortest form is picked by which parts are zero: 45,000 ms gives
			// "45秒", 120,000 gives "2分钟", 125,000 gives "2分5秒", 3,600,000 gives "1小时", 3,660,000
			// gives "1时1分", and 3,605,000 falls through to "1时0分5秒"; 0 ms gives "0秒".
			if (strDay.equals("0")) {
				if (strHour.equals("0") && strMinute.equals("0")) {
					return strSecond + "秒";
				}else if(strHour.equals("0") && !strMinute.equals("0")){
					if (strSecond.equals("0")) {
				        return strMinute + "分钟"; 
					}else {
				        return strMinute + "分" + strSecond + "秒"; 
					}
				}else if(strMinute.equals("0") && strSecond.equals("0")){
			        return strHour + "小时";
				}else if(!strMinute.equals("0") && strSecond.equals("0")){
			        return strHour + "时" + strMinute + "分";
				}else {
			        return strHour + "时" + strMinute + "分" + strSecond + "秒"; 
				}
			}else {
				// From one day upward the full day-hour-minute-second form of formatTimeByYear is
				// used, e.g. 90,061,000 ms gives "1天1时1分1秒".
				return formatTimeByYear(duration);
			}
	        
	 } 
	 // 判断是否拥有指定权限
	public static boolean isHavePermission(Context context, String permisson,String pageName){
		boolean result = false;
		PackageManager pm = context.getPackageManager();
		// Asks the PackageManager whether the named package holds the permission; any result other
		// than PERMISSION_GRANTED gives false.
		if (PackageManager.PERMISSION_GRANTED == pm.checkPermission(permisson, pageName)) {
			
			result=true;
		}
		return result;
	}
	/**通过路径删除文件*/
	public static boolean deleteFile(String file_path) {
		boolean flag = false;
		File file = new File(file_path);
		// A path that does not exist returns false without attempting a delete.
		if (!file.exists()) {
			return flag;
		}
		// The return value says whether the file existed and delete() succeeded.
		flag = file.delete();
		return flag;
	}
	/**
	 * 获取网络时间
	 * @param webUrl
	 * @return
	 */
	public static long getWebsiteDatetime(String webUrl){
        try {
                URL url = new URL(webUrl);// 取得资源对象
                URLConnection uc = url.openConnection();// 生成连接对象
                uc.connect(); // 发出连接
                // getDate reads the Date response header as epoch milliseconds, and URLConnection
                // reports 0 when that header is absent, so callers see 0 both for a missing header
                // and for the failures caught below.
                long ld = uc.getDate(); // 取得网站日期时间(时间戳)
               Date date = new Date(ld); // 转换为标准时间对象
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                Locale.CHINA);
                return ld;
                
        } catch (MalformedURLException e) {
                e.printStackTrace();
        } catch (IOException e) {
                e.printStackTrace();
        }
		// Reached only after a malformed URL or an I/O failure, which are printed and then
		// reported as 0.
		return 0;
	}
	/**
	  * 将长时间格式时间转换为字符串 yyyy-MM-dd HH:mm:ss 
	  *
	  * @param longtime
	  * @return
	  */
	public static String longToStrByTime(long longtime){
	   // A new formatter is built on each call and uses the device's default time zone and locale,
	   // with a 24-hour clock (HH) and zero-padded fields.
	   SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	   return format.format(new Date(longtime));
	}
}
