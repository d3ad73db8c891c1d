package com.youzan.mobile.zanim.intent;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 1, 10},
   bv = {1, 0, 2},
   k = 1,
   d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bJ\u000e\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\bR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"},
   d2 = {"Lcom/youzan/mobile/zanim/util/DateUtil;", "", "()V", "sdf", "Ljava/text/SimpleDateFormat;", "getTime", "", "lastUpdate", "", "unixTimestampToDate", "unixTimestamp", "library_release"}
)
public final class DateUtil {
   private static SimpleDateFormat sdf;
   public static final DateUtil INSTANCE;

   @NotNull
   public final String unixTimestampToDate(long unixTimestamp) {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/M/d aa H:mm:ss", Locale.SIMPLIFIED_CHINESE);
      simpleDateFormat.setTimeZone(TimeZone.getDefault());
      String date = simpleDateFormat.format(new Date(unixTimestamp));
      Intrinsics.checkExpressionValueIsNotNull(date, "simpleDateFormat.format(Date(unixTimestamp))");
      return date;
   }

   @NotNull
   public final String getTime(long lastUpdate) {
      Calendar calendar = Calendar.getInstance();
      Calendar updateCalendar = Calendar.getInstance();
      updateCalendar.setTime(new Date(lastUpdate));
      int offset = calendar.get(Calendar.DAY_OF_YEAR) + calendar.get(Calendar.YEAR) * 365 - (updateCalendar.get(Calendar.DAY_OF_YEAR) + updateCalendar.get(Calendar.YEAR) * 365);
      // across one new year the previous year's real length decides the day difference
      if (calendar.get(Calendar.YEAR) - updateCalendar.get(Calendar.YEAR) == 1) {
         offset = calendar.get(Calendar.DAY_OF_YEAR) + updateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - updateCalendar.get(Calendar.DAY_OF_YEAR);
      }
      String result;
      switch(offset) {
      case 0:
         switch(updateCalendar.get(Calendar.AM_PM)) {
         case Calendar.AM:
            result = "上午%d:%02d";
            Object[] morningArgs = new Object[]{updateCalendar.get(Calendar.HOUR), updateCalendar.get(Calendar.MINUTE)};
            result = String.format(result, Arrays.copyOf(morningArgs, morningArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(format, *args)");
            break;
         default:
            result = "下午%d:%02d";
            Object[] afternoonArgs = new Object[]{updateCalendar.get(Calendar.HOUR) == 0 ? 12 : updateCalendar.get(Calendar.HOUR), updateCalendar.get(Calendar.MINUTE)};
            result = String.format(result, Arrays.copyOf(afternoonArgs, afternoonArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(format, *args)");
         }
         break;
      case 1:
         result = "昨天";
         break;
      default:
         result = sdf.format(new Date(lastUpdate));
         Intrinsics.checkExpressionValueIsNotNull(result, "sdf.format(Date(lastUpdate))");
      }

      return result;
   }

   private DateUtil() {
   }

   static {
      INSTANCE = new DateUtil();
      sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
   }
}
