package com.talritix.assistant.util;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * 封装震动处理
 * (1) vibrate(Activity context, long milliseconds);
 * (2) vibratePattern(Activity activity, long[] pattern, boolean isRepeat);
 */
public class VibratorHelper {
	
	
	public static void vibrate(Activity context,long milliseconds) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);  
		vibrator.vibrate(milliseconds);
	}   
	
	/**
	 * 自定义震动模式 ： 数组中数字的含义依次是 [静止时长，震动时长，静止时长，震动时长。。。。] 时长单位是毫秒
	 * 重复时从下标1开始循环震动
	 *
	 * @param pattern    震动时间数组
	 * @param isRepeat   是否重复循环
	 */
	public static void vibratePattern(Activity activity, long[] pattern, boolean isRepeat) {
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(pattern, isRepeat ? 1 : -1);
	}

}
