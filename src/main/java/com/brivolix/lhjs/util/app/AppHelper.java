/*
 * Static Android helpers that read device identifiers (Android ID, Wi-Fi MAC from sysfs, IMSI),
 * query the PackageManager for installed packages and versions, launch another app by package
 * name, and check whether a package has a running process. The package lookups go through
 * getPackageInfo, which turns a missing package into null; isPackageInstalled, getMyVersion and
 * getMyPackageInfo build on it. startAppByPackageName tries the launcher activity from
 * getAppMainActivityIntent first and falls back to a service found by getMainServiceIntent. The
 * class has no fields, so no state is kept between calls.
 */
package com.brivolix.lhjs.util.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
  * @ClassName: AppHelper 
  * @Description: app相关辅助类
  *
 */
public class AppHelper {


    /**
     * 获取设备android id
     */
    public static String getAndroidId(Context c) {
        return Settings.Secure.getString(
                c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    public static boolean fileIsExists(String apkPath){

        try{
            // The argument is appended to the literal "/sdcard/" prefix, so it must be relative to
            // that directory, e.g. "app/x.apk" checks /sdcard/app/x.apk; any exception while
            // checking is reported as false, the same as a missing file.
            File intentFile=new File("/sdcard/"+apkPath);
            if(!intentFile.exists()){
                return   false;
            }
        }
        catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * 返回当前应用版本号
     * 
     * @param context
     * @return
     */
    public static int getMyVersion(Context context) {

        PackageInfo info = AppHelper.getPackageInfo(context,
                context.getPackageName());

        // This is the integer versionCode from the manifest, not the versionName string.
        return info.versionCode;

    }

    /**
     * 返回当前程序的包信息
     * 
     * @param context
     * @return
     */
    public static PackageInfo getMyPackageInfo(Context context) {

        return AppHelper.getPackageInfo(context,
                context.getPackageName());

    }

    /**
     * 启动某个软件
     * 
     * @param packName
     * @param context
     */
    public static void startToActivityByPackName(String packName, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(
                packName);
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context such as a service
        // or the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 检查某个程序是否已安装
     * 
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Installed means getPackageInfo returned non-null, i.e. the PackageManager did not throw
        // NameNotFoundException.
        return getPackageInfo(context, packageName) != null;
    }

    /**
     * 返回指定包名的安装信息。不存在则返回null.
     * 
     * @param context
     * @param packageName
     * @return
     */
    public static PackageInfo getPackageInfo(Context context,
            String packageName) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES also lets the lookup see packages that were removed but
            // kept their data; NameNotFoundException is mapped to null instead of propagating.
            pi = pm.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            pi = null;
        }
        return pi;
    }
    /**
     * 根据包名直接启动应用程序，若应用程序没有界面，则启动服务
     * 
     * @param context
     * @param packageName
     * @return
     */
    static public boolean startAppByPackageName(Context context, String packageName) {
        boolean isSucceed = false;

        // A null package name skips both attempts and yields false; otherwise an activity launch
        // is preferred, and a service start is tried only when the package has no launcher
        // activity.
        if (null != packageName) {
            PackageManager pm = context.getPackageManager();

            Intent intent = getAppMainActivityIntent(pm, packageName);
            if(null != intent){
                context.startActivity(intent);
                isSucceed = true;
            }else{
                intent = AppHelper.getMainServiceIntent(pm, packageName);
                if(null != intent){
                    context.startService(intent);
                    isSucceed = true;
                }
            }
        }

        return isSucceed;
    }
    
    /**
     * 构建应用程序界面主Activity的启动Intent
     * 
     * @param pm
     * @param packageName
     * @return
     */
    static public Intent getAppMainActivityIntent(PackageManager pm, String packageName) {
        Intent intentToResolve = null;
        // getLaunchIntentForPackage returns null when the package has no launcher activity, which
        // is the signal startAppByPackageName uses to fall back to a service.
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if(null != intent){
            intentToResolve = intent;
        }
        return intentToResolve;
    }

    /**
     * 构建应用程序Service主Intent，通过解析主Intent来设置Service的Intent
     * 
     * @param pm
     * @param packageName
     * @return
     */
    static public Intent getMainServiceIntent(PackageManager pm, String packageName) {
        // 创建要解析的intent
        Intent intentToResolve = new Intent(Intent.ACTION_MAIN);
        // First query: ACTION_MAIN services in this package that also declare CATEGORY_DEFAULT.
        intentToResolve.addCategory(Intent.CATEGORY_DEFAULT);
        intentToResolve.setPackage(packageName);
        List<ResolveInfo> ris = pm.queryIntentServices(intentToResolve, 0);

        // 解析intent
        if (null == ris || ris.size() <= 0) {
            // Retry without the category so services that declare only ACTION_MAIN are found too.
            intentToResolve.removeCategory(Intent.CATEGORY_DEFAULT);
            ris = pm.queryIntentServices(intentToResolve, 0);
        }
        if (null != ris && ris.size() > 0) {
            // The first match is used: a copy of the query intent gets that service's package and
            // class name, so it targets exactly one component.
            intentToResolve = new Intent(intentToResolve);
            intentToResolve.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentToResolve.setClassName(ris.get(0).serviceInfo.packageName, ris.get(0).serviceInfo.name);
        } else {
            intentToResolve = null;
        }
        return intentToResolve;
    }
    /**
     * 
      * @Title: getAppAllpackName 
      * @Description: 获取所有的包名
      * @param isSystem
      * @param context
      * @return List 
      * @throws
     */
	public static List<PackageInfo> getAppAllpackName(boolean isSystem,Context context){
		List<PackageInfo> packages = new ArrayList<PackageInfo>(); 
		List<PackageInfo> packages2 = context.getPackageManager().getInstalledPackages(0);
			if (isSystem) {
							for (int i = 0; i < packages2.size(); i++) { 
								// When isSystem is true, only packages whose FLAG_SYSTEM bit is
								// clear are kept; when false, the PackageManager's full list is
								// returned as is.
								if ((packages2.get(i).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) { 
									packages.add(packages2.get(i));
								} 
							}
				return packages;
			}else {
				return packages2;
			}
	}
	/**  
	  * 程序是否正在运行  
	  *   
	  * @return  
	  */      
	public static boolean isRunningByPackName(Context context,String packName) {    
								boolean isAppRunning=false;   
								// The process list comes from the AndroidProcesses library; the
								// first process whose package name equals packName ends the scan
								// with true.
								List<AndroidAppProcess> appProcesses =AndroidProcesses.getRunningAppProcesses();    
								for(int  i=0;i<appProcesses.size();i++){
									AndroidAppProcess process =appProcesses.get(i);  
									if(packName.equals(process.getPackageName())){    
													isAppRunning = true;
													break;
												        }
										       }
								return isAppRunning;  
	}
	public static boolean compileExChar(String str){
				boolean isStr = false;
				// Character class of ASCII and full-width punctuation; one occurrence anywhere
				// makes find() succeed. The method returns true only when none appears: "abc123"
				// gives true, "a@b" gives false, and an empty string gives true.
				String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
				Pattern pattern = Pattern.compile(limitEx);
				Matcher m = pattern.matcher(str);
				if(m.find()){
					isStr = false;
				}else{
					isStr = true;
				}

		return isStr;
		
	}
	 // 获取MAC地址  
    public static String getMac() {  
        String macSerial = null;  
        String str = "";  
        Process pp = null;
        LineNumberReader input = null;
        try {  
            // Reads the wlan0 address file through a shell cat process rather than a Java file
            // read.
            pp = Runtime.getRuntime().exec(  
                        "cat /sys/class/net/wlan0/address ");  
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());  
            input = new LineNumberReader(ir);  
              
            // Takes the first output line, trimmed; if the process prints nothing, readLine
            // returns null, the loop ends and null is returned, as it also is after an
            // IOException.
            for (; null != str;) {  
                str = input.readLine();  
                if (str != null) {  
                    macSerial = str.trim();// 去空格  
                    break;  
                }  
            }  
        } catch (IOException ex) {  
        	ex.printStackTrace();  
       } finally {
            // The reader is closed and the process destroyed on every path, including after a
            // failed exec or read.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (pp != null) {
                pp.destroy();
            }
       }  
         return macSerial;
    } 
    // 获取IMSI码  
    public static String getImsi(Context context) {  
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  
        return manager.getSubscriberId();  
    }
}
