/*
 * Collects static Android helpers that share no instance state: storage paths, text and image
 * reading, network and Wi-Fi checks, loading dialogs, MD5, ping, alarm-text mapping, date and time
 * conversion, byte packing, and string-to-list splitting. Login data and camera type persist in
 * two SharedPreferences files ("base64" and "CameraData"), and each save method clears its whole
 * file before writing, so those files only ever hold one entry. readLoginData can only return what
 * saveLoginData last wrote. getWifiName relies on checkNetState returning 2 before it asks the
 * Wi-Fi service. cleanStaticDatas drops two lists held in StaticDatas fields.
 */
package com.dalnobex.toole;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.MantonLoginData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StreamCorruptedException;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.codec.binary.Base64;

/**
 * Every member is static and the class keeps no fields, so callers use it without creating an
 * instance.
 */
public class Tooles {
	/**
	 * 判断是否有SD卡
	 * @return
	 */
	public static boolean checkSDCard()
	{
		boolean result = false;
		// True only when external storage is mounted and is not removable, so a removable card
		// counts as no SD card here.
		if( Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED) &&
				!Environment.isExternalStorageRemovable() ){
			result = true;
		}
		return result;
	}
	/**
	 * 获取app缓存文件路径
	 */
	public static String getBaseSaveUrl(Context context) {
		String baseurl = StaticDatas.baseSaveUrl;
		// With no usable storage the folder goes under the app's private data directory; otherwise
		// it goes under the external storage root. StaticDatas.baseSaveUrl is kept only when the
		// external path comes back empty.
		if (checkSDCard() == false){
			baseurl = context.getApplicationInfo().dataDir + "/zhydmanton";
		}else{
			String sdcard = Environment.getExternalStorageDirectory().toString();
			if( sdcard != null && sdcard.length() > 0 ){
				baseurl = sdcard + "/zhydmanton";
			}
		}
		return baseurl;
	}
	/**
	 * 获取资源管理
	 * @param context
	 * @return
	 */
	public static AssetManager getAssetsManger(Context context){
		return context.getAssets();
	}
	/**
	 * 读取输入流中的文本
	 *
	 * @param inputStream
	 * @return 报文
	 */
	public static String readFilebyFilePath(InputStream inputStream){
		InputStreamReader inputStreamReader = null;
		BufferedReader br = null;
		String str_return = null;
		StringBuffer str_buff = new StringBuffer();
		try {
			// Lines are joined with no separator, so a stream holding "a\nb" yields "ab". If
			// reading fails, the text read so far is still returned.
			inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
			br = new BufferedReader(inputStreamReader);
			String line = "";
			line = br.readLine();
			while (line != null) {
				str_buff.append(line);
				line = br.readLine();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			try {
				// The passed-in stream is closed here, so callers must not reuse it afterwards.
				inputStream.close();
				inputStreamReader.close();
				br.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		str_return = str_buff.toString();

		return str_return;
	}
	/**
	 * 获取网络状态
	 *
	 * @param context
	 * @return 未连接:0,移动网络:1,wifi或以太网:2
	 */
	public static int checkNetState(Context context) {
		int netState = 0;
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state_wifi = null;
		NetworkInfo.State state_mobile = null;
		NetworkInfo.State state_ethernet = null;
		if( manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null )
		{
			state_wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
					.getState(); // 获取wifi连接状态
		}
		if(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null){
			state_mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState(); // 获取mobile流量连接状态
		}
		if(manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET) != null){
			state_ethernet = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET).getState();// 获取以太网连接状态
		}

		// Wi-Fi is checked first, then mobile, then Ethernet, so a device on both Wi-Fi and mobile
		// reports 2, and Ethernet only counts when mobile is not connected. Ethernet and Wi-Fi
		// share the value 2.
		if (state_wifi != null && state_wifi == NetworkInfo.State.CONNECTED) {
			netState = 2;
		}
		else {
			if( state_mobile != null && state_mobile == NetworkInfo.State.CONNECTED ){
				netState = 1;
			}else if( state_ethernet != null && state_ethernet == NetworkInfo.State.CONNECTED ){
				netState = 2;
			}
		}
		return netState;
	}
	/**
	 * 判断service是否运行
	 * @param mContext
	 * @param className
	 * @return
	 */
	public static boolean isServiceRunning(Context mContext,String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager)
				mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList
				= activityManager.getRunningServices(100);
		if (!(serviceList.size()>0)) {
			return false;
		}
		for (int i=0;i<serviceList.size();i++) {
			if (serviceList.get(i).service.getClassName().equals(className) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}
	/**
	 * 得到自定义的progressDialog
	 *
	 * @param context
	 * @param msg
	 * @return
	 */
	public static Dialog createLoadingDialog(final Context context, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
		final LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tipTextView.setText(msg);// 设置加载信息

		// The dialog cannot be dismissed with the back key, so the caller must dismiss it or wait
		// for the timer below.
		final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(false);// 不可以用“返回键”取消
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

		// The Handler binds to the calling thread's Looper, so this method must run on a thread
		// that has one, normally the UI thread. The runnable then dismisses the dialog on that
		// thread.
		final Handler mHandler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				if (loadingDialog != null && loadingDialog.isShowing() && context != null) {
					loadingDialog.dismiss();		//主线程 即UI线程方法
				}
			}
		};
		// After 60 seconds the dialog is dismissed if it is still showing. This runs even if the
		// caller has already closed it and shown it again.
		mHandler.postDelayed(r, 60000);//延时60秒钟
		return loadingDialog;

	}
	/**
	 * 得到自定义的progressDialog
	 *
	 * @param context
	 * @param msg
	 * @return
	 */
	public static Dialog createLoadingDialog1(final Context context, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tipTextView.setText(msg);// 设置加载信息

		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(false);// 不可以用“返回键”取消
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
		return loadingDialog;
	}

	/**
	 * 保存登录信息
	 * @param loginData 登录信息
	 * @param context 调用类context
	 */
	public static void saveLoginData(MantonLoginData loginData,Context context) {
		// Mode 0 is Context.MODE_PRIVATE. The "base64" file is shared with readLoginData.
		SharedPreferences Userdata = context.getSharedPreferences("base64", 0); // 获取对象及保存的地方为base64
		if( loginData != null ){
			//先将序列化结果写到byte缓存中，其实就分配一个内存空间
			ByteArrayOutputStream bos=new ByteArrayOutputStream();
			try {
				// The object goes through Java serialization and then Base64, because
				// SharedPreferences can store only text. MantonLoginData therefore has to be
				// Serializable, or writeObject throws and the stored value stays unchanged.
				ObjectOutputStream os=new ObjectOutputStream(bos);
				//将对象序列化写入byte缓存
				os.writeObject(loginData);
				//将序列化的数据转为Base64保存
				String bytesToHexString = new String(Base64.encodeBase64(bos.toByteArray()));
				SharedPreferences.Editor editor = Userdata.edit(); // 对其具体的操作的编辑
				// clear() removes every key in this file, not just loginData.
				editor.clear();
				editor.putString("loginData", bytesToHexString);   // 指定保存到loginData中
				editor.commit();
			} catch (IOException e) {
			}
		}else{
			// Passing null removes the saved login, so readLoginData then returns null.
			SharedPreferences.Editor editor = Userdata.edit(); // 对其具体的操作的编辑
			editor.clear();
			editor.commit();
		}
	}
	/**
	 * 读取保存的登录信息
	 *
	 * @return (LoginData)登陆信息
	 */
	public static MantonLoginData readLoginData(Context context) {
		SharedPreferences Userdata = context.getSharedPreferences("base64", 0); // 获取对象及保存的地方为base64
		// An empty default means "never saved", and that case skips decoding and returns null.
		String bytesToHexString = Userdata.getString("loginData", "");   //读取保存的数据
		MantonLoginData loginData = null;
		if( bytesToHexString != null && bytesToHexString.length() !=0 ){
			byte[] base64Decode = Base64.decodeBase64(bytesToHexString.getBytes());
			//将取出的数据转为流
			ByteArrayInputStream bis = new ByteArrayInputStream(base64Decode);

			try {
				ObjectInputStream is = new ObjectInputStream(bis);

				try {
					// Returns null if the stored bytes cannot be deserialized, for example when
					// the class has changed since the data was saved.
					loginData = (MantonLoginData) is.readObject();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return loginData;
	}


	/**
	 * 保存数据到日志文件
	 *
	 * @param path 路径
	 * @param log 内容
	 */
	public static synchronized void saveCacheFile(String path,String log){
		File outFile = null;
		FileWriter fw = null;
		PrintWriter pw = null;
		BufferedWriter bw = null;
		try {
			outFile = new File(path);
			if (!outFile.exists()) {
				// If the parent directory does not exist, createNewFile throws an IOException. The
				// catch below prints it and nothing is written.
				outFile.createNewFile();
			}
			if ( outFile.exists() ) {
				fw = new FileWriter(outFile,false);
				bw = new BufferedWriter(fw);
				pw = new PrintWriter(bw);
				pw.write(log);
				pw.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			try {
				if(pw!=null) pw.close();
				if(bw!=null) bw.close();
				if(fw!=null) fw.close();
			} catch (IOException e1) {
			}
			// Suggests a garbage collection after every write. This does not affect the file.
			System.gc();
		}
	}

	/**
	 * MD5加密
	 * @param str
	 * @return
	 */
	public static String MD5(String str) {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII input hashes by that
			// encoding. A null str throws inside the try, and the method returns null.
			md5.update(str.getBytes());
			byte[] byteArray = md5.digest();
			StringBuffer md5StrBuff = new StringBuffer("");
			int value = 0;
			for (int i = 0; i < byteArray.length; i++) {
				value = byteArray[i];
				// Java bytes are signed, so for example -1 becomes 255 before it is turned into
				// hex.
				if(value<0)
				{
					value += 256;
				}
				// Pads single-digit values so each byte takes exactly two hex characters, giving
				// 32 characters for the 16-byte digest.
				if (value < 16)
					md5StrBuff.append("0");

				md5StrBuff.append(Integer.toHexString(value));
			}
			// Keeps hex characters 8 to 23, the 16-character short form of the MD5 digest.
			return md5StrBuff.toString().substring(8, 24);
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * 测试IP地址是否可用
	 * @param ipAddress ip地址
	 * @return 是否成功
	 */
	public static boolean pingDeviceIp(String ipAddress){
		// Starts as true, so a null or empty address, or any exception from exec or waitFor,
		// returns true. Only a nonzero ping exit status returns false.
		boolean success = true;
		if( ipAddress != null && ipAddress.length() > 0 ){
			Runtime runtime = Runtime.getRuntime();
			try {
				// Sends one echo request and blocks the calling thread until ping exits, so this
				// method should not run on the UI thread.
				Process process = runtime.exec("/system/bin/ping -c 1 "+ipAddress);
				int status = process.waitFor();
				success = status == 0;
			} catch (Exception e) {
			}
		}
		return success;
	}

	/**
	 * 获取报警内容与编号转换后的报警信息
	 * @param alarmString 报警内容
	 * @return
	 */
	public static String getAlarmTig(String alarmString){
		String alarmResult = "";
		if( alarmString != null && alarmString.length() > 0 ){
			// The order matters. "漏电保护功能正常" matches here, since it contains "正常" and no "不". A
			// text with "不正常" falls through to the next branch. Text matching none of the branches
			// returns "".
			if( alarmString.contains("漏电保护") && alarmString.contains("正常") && !alarmString.contains("不") ){
				alarmResult = "自检已完成";
			}else if( alarmString.contains("漏电保护") && ( alarmString.contains("不正常") || alarmString.contains("未完成") ) ){
				alarmResult = "请报修";
			}else if( alarmString.contains("短路报警") || alarmString.contains("过载报警")
					|| alarmString.contains("过流报警") || alarmString.contains("欠压报警") || alarmString.contains("过压报警") ){
				alarmResult = "已断电";
			}
		}

		return alarmResult;
	}

	/**
	 ** 根据年 月 获取对应的月份 天数
	 */
	public static int getMaxDayByYearMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// 设置年份
		calendar.set(Calendar.YEAR, year);
		// 设置月份
		calendar.set(Calendar.MONTH, month - 1);
		// 获取某月最大天数
		// 设置日历中月份的第一天
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// 返回指定年月中最后一天的日期
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	/**
	 * 是否是数字
	 * @param str
	 * @return 是否成功 true 是整数 false 不是整数
	 */
	public static boolean isInteger(String str) {
		try {
			// A null or empty string throws NumberFormatException and returns false. Values
			// outside the int range also return false.
			Integer.parseInt(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * 是否是数字
	 * @param str
	 * @return 是否成功 true 是 false 不是
	 */
	public static boolean isDouble(String str) {
		try {
			Double.parseDouble(str);
			// Needs a decimal point as well as a parseable double, so "3" is false and "3.5" is
			// true. Integers are left to isInteger.
			if(str.contains("."))
				return true;
			return false;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isNumber(String str){
		// True for integers like "12" and for decimals like "1.5". "1e3" is false because it is
		// neither an int nor contains ".".
		return isInteger(str)||isDouble(str);
	}

	/**
	 ** 获取当前时间
	 * @param format 时间格式 例如："yyyy-MM-dd HH:mm:ss"
	 * @return 返回时间
	 */
	public static String getCurrentTime(String format) {
		Date date = new Date();
		// format is a SimpleDateFormat pattern. An invalid pattern throws
		// IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(format,
				Locale.getDefault());
		String currentTime = sdf.format(date);
		return currentTime;
	}

	/**
	 * 将时间转换成时间戳
	 * @param time 时间
	 * @return 返回时间戳
	 */
	public static String getTimeStamp(String time) {
		// Takes input like "2024-01-02 03:04" in the device time zone and returns epoch
		// milliseconds as a string, or null if parsing fails.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String ts = null;
		try {
			Date date = sdf.parse(time);
			long tamp = date.getTime();
			ts = String.valueOf(tamp);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ts;
	}
	public static String getTimeStamp2(String time) {
		// With only hours and minutes, the date is taken as 1970-01-01 in the device zone. In a
		// UTC zone, "08:30" gives "30600000".
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		String ts = null;
		try {
			Date date = sdf.parse(time);
			long tamp = date.getTime();
			ts = String.valueOf(tamp);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ts;
	}
	/**
	 * 将时间戳转化为年月日
	 * @param timeStamp 时间戳
	 * @return 返回指定格式时间
	 */
	public static String getToTimeDate(long timeStamp) {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// timeStamp is in seconds and is turned into milliseconds here. For example, 0 prints the
		// epoch start in the device zone.
		String dateStr = fmt.format(new Date(timeStamp * 1000L));
		return dateStr;
	}

	public static String getToTimeDate2(long timeStamp) {
		SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss");
		// Same seconds-based input as getToTimeDate, but only the time of day is printed.
		String dateStr = fmt.format(new Date(timeStamp * 1000L));
		return dateStr;
	}

	public static byte[] longTobytes(long L){
		/**
		 * long 转换为byte (四字节)
		 *
		 * @param L
		 * @return
		 */
		byte b[] = new byte[4];
		for( int i=0; i<4 ; i++ ){
			// Big-endian, low 32 bits only. 0x01020304 becomes {1,2,3,4}, and higher bits are
			// dropped.
			b[b.length - i-1] = (byte)(L>>i*8);
		}
		return b;
	}


	public static byte[] toByteArray(int iSource) {
		/**
		 * 将int转为长度为4的byte数组
		 * @param iSource
		 * @return
		 */
		byte[] bLocalArr = new byte[4];
		for( int i = 0; ( i < 4 ) && ( i < 4 ); i++ ) {
			// Fills little-endian first: 0x01020304 gives {4,3,2,1}. The loop below then reverses
			// it to big-endian {1,2,3,4}, the same order as longTobytes.
			bLocalArr[i] = (byte) (iSource >> 8 * i & 0xFF);
		}
		int j = bLocalArr.length;
		byte tmp;
		for( int i = 0; i < j / 2; i++ ) {
			tmp = bLocalArr[i];
			bLocalArr[i] = bLocalArr[j - 1 - i];
			bLocalArr[j - 1 - i] = tmp;
		}
		return bLocalArr;
	}
	/**
	 * 获取当前时间
	 * @return 返回当前时间  默认格式为："yyyy/MM/dd HH:mm:ss"
	 */
	public static String getCurrentTime(){
		return getCurrentTime("yyyy/MM/dd HH:mm:ss");
	}

	/**
	 * 获取当前连接的wifi名称
	 * @param context activity
	 * @return 返回wifi名称
	 */
	public static String getWifiName(Context context){
		int netState = checkNetState(context);
		// Wi-Fi or Ethernet give 2. On any other state this returns null before the Wi-Fi service
		// is asked.
		if( netState != 2 ){
			return null;
		}
		try {
			WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiinfo = wifiManager.getConnectionInfo();
			String wifiName = null;
			if(wifiinfo != null){
				wifiName = wifiinfo.getSSID();
			}
			if(wifiName != null && wifiName.length() > 0)
				wifiName = wifiName.replace("\"","");
			// The platform reports this placeholder when the SSID is hidden from the app. It is
			// turned into an empty string so callers can tell it apart from null ("not on Wi-Fi").
			if(wifiName != null && wifiName.endsWith("<unknown ssid>")){
				wifiName = "";
			}
			return wifiName;
		}catch (Exception e){
			return null;
		}
	}

	/**
	 * 保存相机类型
	 * @param str 类型
	 * @param context 调用类
	 */
	public static void saveCameraType(String str, Context context) {
		SharedPreferences Userdata = context.getSharedPreferences("CameraData",0); // 获取对象及保存的地方为CameraData

		if( str != null ){
			SharedPreferences.Editor editor = Userdata.edit(); // 对其具体的操作的编辑
			// Clears the whole "CameraData" file before writing, so "type" is its only key. A null
			// str just clears it.
			editor.clear();
			editor.putString("type", str);   // 指定保存到type中
			editor.commit();
		}else{
			SharedPreferences.Editor editor = Userdata.edit(); // 对其具体的操作的编辑
			editor.clear();
			editor.commit();
		}
	}
	public static String getCameraType(Context context){
		SharedPreferences Userdata = context.getSharedPreferences("CameraData",0); // 获取对象及保存的地方为CameraData
		// Returns null if no type was ever saved or it was cleared.
		return Userdata.getString("type",null);
	}

	/**
	 * 显示日期并显示星期几
	 * @param time 日期 形如：yyyy-MM-dd
	 * @return 返回星期几，换行后接形如 M-d 的日期
	 */
	public static String getWeekWith(String time) {

		if( time != null && time.length() > 0 && time.contains("-") ){
			try {
				SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
				// "2024-03-05" becomes "周二\n3-5": the weekday label, a newline, then the month and
				// day without leading zeros. Input without "-" or that fails to parse is returned
				// unchanged.
				Date d2 = format1.parse(time);
				SimpleDateFormat format2 = new SimpleDateFormat("M-d");      //生成daytree节点的标题
				String formatDate = format2.format(d2);
				formatDate = getWeek(d2)+"\n"+ formatDate;
				return formatDate;
			}catch (Exception e){
				return time;
			}
		}
		return time;

	}
	/**
	 * 得到某一天为星期几
	 * @param date
	 * @return
	 */
	public static String getWeek(Date date) {
		String week = "周";
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. A null date throws
			// inside the try, and only "周" is returned.
			if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
				week += "日";
			}
			if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
				week += "一";
			}
			if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
				week += "二";
			}
			if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
				week += "三";
			}
			if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
				week += "四";
			}
			if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
				week += "五";
			}
			if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
				week += "六";
			}
		}catch (Exception e){

		}
		return week;
	}

	/**
	 * 判断IP地址是否有效
	 *
	 * @param ipAddress
	 *            要验证的IP地址
	 * @return 是否有效
	 */
	public static boolean isValidIP(String ipAddress) {
		// 对sIP进行非空验证
		if (ipAddress == null || ipAddress.length() == 0) {
			// 非法,返回false
			return false;
		}
		String[] arrOfStr = ipAddress.split("\\.");
		if (arrOfStr.length != 4) {
			return false;
		}
		for (int i = 0; i < arrOfStr.length; i++) {
			String s = arrOfStr[i];
			if (!isInteger(s)) {
				return false;
			}

			int number = Integer.parseInt(s);
			if (number < 0 || number > 255) {
				return false;
			}
		}
		return true;
	}

	public static String getAlarmNumber(String alarm){
		String alarmNumber = "";
		if( alarm == null ){
			alarm = "";
		}
		// The first matching keyword wins, in this order, and unknown text gives "". A null alarm
		// is treated as empty.
		if( alarm.contains("短路报警") ){
			alarmNumber = "1";
		}else if( alarm.contains("漏电报警") ){
			alarmNumber = "2";
		}else if( alarm.contains("过载报警") ){
			alarmNumber = "3";
		}else if( alarm.contains("过流报警") ){
			alarmNumber = "4";
		}else if( alarm.contains("过压报警") ){
			alarmNumber = "5";
		}else if( alarm.contains("欠压报警") ){
			alarmNumber = "6";
		}else if( alarm.contains("温度报警") ){
			alarmNumber = "7";
		}else if( alarm.contains("浪涌报警") ){
			alarmNumber = "8";
		}else if( alarm.contains("漏电保护功能正常") ){
			alarmNumber = "9";
		}else if( alarm.contains("漏电保护自检未完成") ){
			alarmNumber = "10";
		}else if( alarm.contains("打火报警") ){
			alarmNumber = "11";
		}else if( alarm.contains("漏电预警") ){
			alarmNumber = "12";
		}else if( alarm.contains("电流预警") ){
			alarmNumber = "13";
		}else if( alarm.contains("过压预警") ){
			alarmNumber = "14";
		}else if( alarm.contains("欠压预警") ){
			alarmNumber = "15";
		}else if( alarm.contains("通讯报警") ){
			alarmNumber = "16";
		}else if( alarm.contains("缺相报警") ){
			alarmNumber = "17";
		}else if( alarm.contains("三相负载不平衡报警") ){
			alarmNumber = "18";
		}else if( alarm.contains("三相相序报警") ){
			alarmNumber = "19";
		}
		return alarmNumber;
	}

	public static int getAlarmState(String alarm){
		int alarmNumber = 0;
		//按位判断是否报警
		if( alarm != null && alarm.length() > 0 ){
			// Reads the value as a bit mask over bits 0 to 23, and bits 16 to 21 are ignored. Any
			// other set bit except 7, 8 and 12 to 15 returns 1 at once. Bits 7, 8 and 12 to 15
			// give 2. Example: "128" (bit 7) gives 2, "129" (bits 0 and 7) gives 1, and "65536"
			// (bit 16) gives 0. Non-integer or non-positive input gives 0.
			if( isInteger(alarm) && Integer.parseInt(alarm) > 0 ){
				int myint = Integer.parseInt(alarm);
				for (int i = 0; i < 24; i++) {
					int temp = (myint >> i) & 1;
					if(temp==1){
						if( i < 16 || i > 21 ) {
							if (i == 7 || i == 8 || (i > 11 && i < 16)) {
								alarmNumber = 2;
							} else {
								alarmNumber = 1;
								return alarmNumber;
							}
						}
					}
				}
			}
		}
		return alarmNumber;
	}

	/**
	 * 根据已存在的cid获取一个不存在的数
	 */
	public static int setChooseCid(List<Integer> cidList){
		int shortnumber = 0;
		if(cidList != null && cidList.size() > 0){
			// Returns the smallest value from 0 to 32 that is not in the list. For [0,1,3], 0 and
			// 1 match and reset count, while 2 misses all three entries, so count reaches 3 and 2
			// is returned. When every value up to 32 is present, n ends as -1. A null or empty
			// list gives 0.
			int n = -1,count = 0;
			o:
			for (int i = 0; i <= 32; i++) {
				for (int j = 0; j < cidList.size(); j++) {
					if (i == cidList.get(j)) {
						L.i("break====>"+count+"-----n===>"+n);
						n = -1;count = 0;
						break;
					}
					// count only reaches the list size when the current i has missed every entry,
					// because any match resets it to 0 first.
					count += 1;
					if(count == cidList.size()){
						L.i("n====>"+i);
						n = i;
						break o;
					}else{
						n = i;
					}
				}
			}
			shortnumber = n;
		}
		return shortnumber;

	}

	/**
	 * 设置状态栏颜色
	 * @param activity
	 * @param resId
	 */
	public static void setWindowStatusBarColor(AppCompatActivity activity, int resId) {
		try {
			// setStatusBarColor exists only from API 21. On older devices the call is skipped, and
			// errors such as a missing resource are only printed.
			if (Build.VERSION.SDK_INT >= 21) {
				Window window = activity.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				// resId must be a color resource ID, not a color value.
				window.setStatusBarColor(activity.getResources().getColor(resId));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断字符串是否是日期
	 *
	 * @param date
	 * @param DateType "yyyy-MM-dd HH:mm" "yyyy-MM-dd"
	 * @return
	 */
	public static boolean isDate(String date, String DateType) {
		boolean f = false;
		if (!isNull(date)) {
			SimpleDateFormat format = new SimpleDateFormat(DateType);
			// Non-lenient parsing rejects impossible dates like "2024-02-30" instead of rolling
			// them into March.
			format.setLenient(false);
			try {
				format.format(format.parse(date));
				f = true;
			} catch (Exception e) {
				f = false;
			}
		}
		return f;
	}
	/**
	 * 判断字符串是否为空
	 *
	 * @param string
	 * @return
	 */
	public static boolean isNull(String string) {
		// Only null counts here, so an empty string is not "null" and goes on to parsing.
		return string == null;
	}
	public static String StringReplace(String mString){
		return mString.replace("[","").replace("]","");
	}
	public static List<String> StringToList2(String mStr){
		// Strips brackets and quotes, then splits on commas: "[\"a\",\"b\"]" gives [a, b]. The
		// list is fixed-size, and spaces after commas are kept.
		return Arrays.asList(mStr.replace("[","").replace("]","").replace("\"","").split(","));
	}
	public static List<String> StringToList(String mStr){
		List<String>list = Arrays.asList(mStr.split(";"));
		// Copied into an ArrayList so callers can add to or remove from the result.
		return new ArrayList<String>(list);
	}
	public static List<String> StringReplaceToList(String mStr){
		List<String>list = Arrays.asList(mStr.replace("[","").replace("]","").replace("\"","").split(","));
		return new ArrayList<String>(list);
	}
	public static List<String> StringReplaceToList1(String mStr){
		// Same as StringReplaceToList, but strips braces instead of square brackets, for text like
		// "{\"a\",\"b\"}".
		List<String>list = Arrays.asList(mStr.replace("{","").replace("}","").replace("\"","").split(","));
		return new ArrayList<String>(list);
	}
	/*
		获取设备屏幕的宽;单位:pix
	*/
	public static int getDisplayWidth(Activity activity) {
		final DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;	//单位:pix
	}
	//获取距离现在一段日期的日期  参数为天数
	public static String getdaysBefore(int days) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int day = cal.get(Calendar.DATE);
		// Calendar is lenient, so going below day 1 rolls back into earlier months: on the 3rd,
		// days=5 lands on the second-to-last day of the previous month. A negative days moves
		// forward.
		cal.set(Calendar.DATE, day - days);

		String dayAfter = sdf.format(cal.getTime());
		Date parse = null;
		try {
			// Formats, parses and formats again. This gives the same "yyyy-MM-dd" string as
			// dayAfter.
			parse = sdf.parse(dayAfter);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String format = sdf.format(parse);

		return format;

	}

	//获取当前时间
	public static String getday() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date());
	}
	//获取当前时间
	public static String getdayTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(new Date());
	}

	//获取当前时间
	public static String getHMSTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date());
	}

	//获取当前时间年月
	public static String getYM() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		return sdf.format(new Date());
	}

	/**
	 * 获取两个时间之间的时间间隔
	 *
	 * @param startTime 开始时间
	 * @throws ParseException
	 */
	public static int getdaysInterval(String startTime,String endTime) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		long interval = 0;
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdf.parse(startTime));
		long startTimel = cal.getTimeInMillis();
		cal.setTime(sdf.parse(endTime));
		long endTimel = cal.getTimeInMillis();
		// Whole days, truncated toward zero: "2024-01-01" to "2024-01-10" gives 9, and swapping
		// the arguments gives -9. Unparseable input throws ParseException to the caller.
		interval = (endTimel - startTimel) / (1000 * 60 * 60 * 24);//转化成天
		return Integer.parseInt(String.valueOf(interval));
	}

	/**
	 * 获取两个时间之间的时间间隔
	 *
	 * @param startTime 开始时间
	 * @throws ParseException
	 */
	public static int getdaysTimeInterval(String startTime,String endTime) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long interval = 0;
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdf.parse(startTime));
		long startTimel = cal.getTimeInMillis();
		cal.setTime(sdf.parse(endTime));
		long endTimel = cal.getTimeInMillis();
		// Like getdaysInterval, but includes the time of day, so "2024-01-01 23:00:00" to
		// "2024-01-02 01:00:00" gives 0 whole days.
		interval = (endTimel - startTimel) / (1000 * 60 * 60 * 24);//转化成天
		return Integer.parseInt(String.valueOf(interval));
	}

	public static int getTimeExpend(String startTime, String endTime) {
		//传入字串类型 2016-06-28 10:10:30
		//两个时间之间的差值,单位为毫秒
		int longExpend = 0;
		try {
			long star = getTimeMillis(startTime);
			long end = getTimeMillis(endTime);
			// The result is in milliseconds. The int cast keeps differences up to 2147483647 ms,
			// about 24.8 days. An unparseable time counts as 0 through getTimeMillis.
			longExpend = (int)(end - star);
			L.i("longExpend===>"+longExpend);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return longExpend;
	}

	public static long getTimeMillis(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d;
		long millionSeconds = 0; // 毫秒
		try {
			// Returns 0 on a parse error, so callers cannot tell that apart from the epoch itself.
			d = sdf.parse(time);
			millionSeconds = d.getTime(); // 毫秒
		} catch (ParseException e) {
		}
		return millionSeconds;
	}

	/**
	 * 创建一个将本地图片转换为byte[]的方法
	 *
	 * @param imgFilePath
	 * @return
	 * @throws Exception
	 */
	public static byte[] imagetoByte(String imgFilePath, Handler handler) throws Exception {
		FileInputStream inStream = new FileInputStream(imgFilePath);// 可以是任何图片格式.jpg,.png等
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		// Copies the file in 1 KB chunks into memory, so the whole image is held at once.
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inStream.close();
		// Message what=10 is sent only after a successful read. If the file is missing, the
		// exception is thrown before any message is sent.
		handler.sendEmptyMessage(10);
		return outStream.toByteArray();
	}

	/**
	 * 将Bitmap转换为byte[]
	 *
	 * @param bm
	 * @return
	 */
	public static byte[] BitmaptoBytes(Bitmap bm, Handler handler) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores the quality value 50 for this format.
		bm.compress(Bitmap.CompressFormat.PNG, 50, baos);
		handler.sendEmptyMessage(10);
		return baos.toByteArray();
	}

	public static void cleanStaticDatas() {
		if (StaticDatas.staticAlarmDetectorList != null) {
			// Each list is emptied before its reference is set to null, so other code holding the
			// same list object also sees it empty.
			StaticDatas.staticAlarmDetectorList.clear();
			StaticDatas.staticAlarmDetectorList = null;
		}
		if (StaticDatas.StaticLoginInfos != null) {
			StaticDatas.StaticLoginInfos.clear();
			StaticDatas.StaticLoginInfos = null;
		}

	}

	public static boolean setCAMERAPermission(Context context){
		PackageManager pm = context.getPackageManager();
		// Checks the CAMERA grant for the fixed package "com.dalnobex.activity", not for context's
		// own package name.
		boolean permission = (pm.checkPermission(
				"android.permission.CAMERA",
				"com.dalnobex.activity") == PackageManager.PERMISSION_GRANTED);
		return permission;
	}

	/**
	 * 根据手机的分辨率从 dp(dip) 的单位 转成为 px(像素)
	 */
	public static int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
		// density 1.5 gives 4.5 + 0.5, which is 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// The reverse conversion with the same rounding: 5 px at density 1.5 gives about 3.33 +
		// 0.5, which truncates to 3.
		return (int) (pxValue / scale + 0.5f);
	}

}
