/*
 * Static helpers used across the app's pages: exact decimal arithmetic and two-decimal formatting,
 * regex input checks, masking of phone and card numbers, conversion of region names, date parsing
 * and relative-time text, great-circle distance, screen and keyboard helpers, and image file
 * handling. The class keeps no state apart from its time constants. Every date helper goes through
 * the private format method or getStringToDate, and both two-decimal methods go through
 * twoDecimals, so a change there affects every caller at once.
 */
package com.dorrabex.newtrunk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSONObject;
import com.dorrabex.newtrunk.BuildConfig;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具类：数字与金额格式、日期转换、输入校验、屏幕与键盘、图片路径等
 */
public class CommonUtil {

    /**
     * Millisecond lengths used by relativeTime and getTimeFormatTexts; the L suffix makes the
     * products long values.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /* ---------------- 数字、金额 ---------------- */

    /**
     * 精确加法
     */
    public static double add(double v1, double v2) {
        // valueOf goes through Double.toString, so 0.1 + 0.2 gives 0.3 rather than
        // 0.30000000000000004, though the result is still converted back to a double.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 精确减法
     */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 金额保留两位小数（四舍五入），如 "12.5" → "12.50"；空值为 "0.00"，不是数字时原样返回
     */
    public static String formatMoney(String money) {
        return twoDecimals(money);
    }

    /**
     * 重量等数值保留两位小数，规则同 formatMoney
     */
    public static String getDecimalStr(String value) {
        return twoDecimals(value);
    }

    public static String formatDecimal(double value) {
        // DecimalFormat rounds HALF_EVEN by default, unlike the HALF_UP in twoDecimals, and it
        // uses the decimal separator of the default locale.
        return new DecimalFormat("0.00").format(value);
    }

    public static String formatDouble2(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 距离（km）保留一位小数
     */
    public static String formatDistance(double km) {
        return new DecimalFormat("0.0").format(km);
    }

    public static float convertToFloat(String number, float defaultValue) {
        try {
            // A null number throws inside the try as well, and so also falls back to defaultValue.
            return Float.parseFloat(number.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 空值或数值为0时返回true
     */
    public static boolean isZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        try {
            // Scale doesn't matter, so "0.00" and "-0" both count as zero, while text that isn't a
            // number gives false, not true.
            return new BigDecimal(value.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isZeroByDouble(double value) {
        // An exact comparison, so a computed value such as 0.1 + 0.2 - 0.3 is not treated as zero.
        return value == 0;
    }

    private static String twoDecimals(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        try {
            // Example: "12.345" gives "12.35" and "1E+3" gives "1000.00", because toPlainString
            // keeps the result free of exponent notation.
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /* ---------------- 校验 ---------------- */

    /**
     * 手机号：1开头，第二位3-9，共11位
     */
    public static boolean isMobileNO(String mobile) {
        // matches requires the whole string to fit the pattern, so spaces or a leading + make it
        // fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 纯数字
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("\\d+");
    }

    /**
     * 数字，可带小数，如 "1500"、"1.5"
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+(\\.\\d+)?");
    }

    /**
     * 整数或小数（可带正负号），如经纬度 "110.123"
     */
    public static boolean isDoubleOrFloat(String str) {
        return str != null && str.matches("[-+]?\\d+(\\.\\d+)?");
    }

    /**
     * 输入中的数字最多两位小数且只有一个小数点，如 ".5"、"5."、"5.12"
     */
    public static boolean isDoublePoint(String str) {
        // Every part is optional, so an empty string and a lone "." also pass, while "5.123" and
        // "1.2.3" fail.
        return str != null && str.matches("\\d*\\.?\\d{0,2}");
    }

    /**
     * 金额：数字，最多一个小数点和两位小数，如 "5"、"5."、"5.12"
     */
    public static boolean isOnlyPointNumber(String str) {
        // Unlike isDoublePoint, at least one digit must come before the point, so ".5" fails.
        return str != null && str.matches("\\d+\\.?\\d{0,2}");
    }

    public static boolean isJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String s = str.trim();
        try {
            // Only the first non-blank character decides which parser runs, and text starting with
            // anything else returns false without being parsed.
            if (s.startsWith("{")) {
                new org.json.JSONObject(s);
                return true;
            }
            if (s.startsWith("[")) {
                new JSONArray(s);
                return true;
            }
        } catch (JSONException ignored) {
        }
        return false;
    }

    /* ---------------- 字符串 ---------------- */

    /**
     * 去掉所有空白，如银行卡号 "6222 0211" → "62220211"
     */
    public static String commonTrim(String str) {
        // \s matches spaces, tabs and line breaks, and null becomes an empty string.
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    /**
     * 手机号中间四位隐藏，如 "13812345678" → "138****5678"
     */
    public static String getPhone(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        // Strings shorter than 8 are returned unchanged above; otherwise the characters at indexes
        // 3 to 6 are masked and everything from index 7 on is kept.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 银行卡号只显示后四位，如 "6222021234567890" → "**** **** **** 7890"
     */
    public static String getTrimStr(String cardNo) {
        String num = commonTrim(cardNo);
        // Whitespace is removed first, so "6222 0211 1234" is judged by its 12 digits, and four or
        // fewer digits are shown whole.
        if (num.length() <= 4) {
            return num;
        }
        return "**** **** **** " + num.substring(num.length() - 4);
    }

    /**
     * 只保留数字
     */
    public static String pickNumber(String str) {
        // A null input gives an empty string rather than null.
        return str == null ? "" : str.replaceAll("[^0-9]", "");
    }

    /**
     * 截取前limit个字符
     */
    public static String getLimitSubstring(String str, int limit) {
        if (str == null || str.length() <= limit) {
            return str;
        }
        return str.substring(0, limit);
    }

    /**
     * 去重，保留第一次出现的顺序
     */
    public static List<String> removeDuplicate(List<String> list) {
        // LinkedHashSet keeps the first occurrence of each value in its original order; a null
        // list throws.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * 省市名称转为"全部"标题，如 "山西省" → "全山西"，"大同市" → "全大同"
     */
    public static String replaceString(String name) {
        // Only one trailing 省 or 市 is removed, so a name with any other ending, such as 自治区, just
        // gains the 全 prefix.
        return "全" + name.replaceAll("(省|市)$", "");
    }

    /**
     * "全山西" → "山西省"（直辖市为"市"，自治区名称不变）
     */
    public static String replaceToProString(String title) {
        String name = title.startsWith("全") ? title.substring(1) : title;
        // Names ending in 区 are kept as they are; the four listed municipalities get 市 and every
        // other name gets 省, so "全北京" becomes "北京市".
        if (name.endsWith("区")) {
            return name;
        }
        return name + (name.matches("北京|天津|上海|重庆") ? "市" : "省");
    }

    /**
     * "全大同" → "大同市"（自治州、地区、盟等名称不变）
     */
    public static String replaceToCityString(String title) {
        String name = title.startsWith("全") ? title.substring(1) : title;
        // Only a trailing 区, 州 or 盟 stops 市 from being appended.
        if (name.matches(".*(区|州|盟)$")) {
            return name;
        }
        return name + "市";
    }

    /**
     * OCR 接口的参数对象：{"dataType":dataType,"dataValue":value}
     */
    public static JSONObject getParam(int dataType, String value) {
        JSONObject object = new JSONObject();
        object.put("dataType", dataType);
        object.put("dataValue", value);
        return object;
    }

    /**
     * 去掉 "data:image/...;base64," 前缀和换行，得到纯base64图片数据
     */
    public static String getBase64Img(String image) {
        if (image == null) {
            return "";
        }
        // Without a comma, indexOf gives -1, so substring(0) keeps the whole string.
        String data = image.startsWith("data:") ? image.substring(image.indexOf(',') + 1) : image;
        return data.replaceAll("\\s", "");
    }

    /* ---------------- 日期 ---------------- */

    /**
     * 按pattern解析为毫秒时间戳，解析失败返回0
     */
    public static long getStringToDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            // parse reads only as much text as the pattern needs, so trailing characters are
            // ignored, and a result of 0 can't be told apart from the epoch itself.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 同 getStringToDate，返回毫秒时间戳
     */
    public static long transformToSecond(String date, String pattern) {
        return getStringToDate(date, pattern);
    }

    /**
     * "yyyy-MM-dd" 转为毫秒时间戳
     */
    public static long transferStringDateToLong(String date) throws ParseException {
        // Unlike getStringToDate, a bad date throws ParseException to the caller.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurDate() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDate() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当前小时，两位，如 "08"
     */
    public static String getCurrentHour() {
        return format(System.currentTimeMillis(), "HH");
    }

    /**
     * 当前分钟，两位，如 "05"
     */
    public static String getCurrentMinute() {
        return format(System.currentTimeMillis(), "mm");
    }

    /**
     * past天之前的日期 yyyy-MM-dd
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across months and years, so going back past the first of a month
        // lands in the previous month or year.
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        return format(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd
     */
    public static String transformToData(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 证件有效期提交格式 yyyy.MM.dd
     */
    public static String transformToData1(long time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String transformToDataTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String transformToDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * yyyy-MM
     */
    public static String transformToMonthData(long time) {
        return format(time, "yyyy-MM");
    }

    /**
     * yyyy年MM月
     */
    public static String transformToMonthsData(long time) {
        return format(time, "yyyy年MM月");
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间的差，按 {时, 分, 秒} 返回（结束时间已过时全为0）
     */
    public static long[] getCommonTimes(String endTime, String currentTime) {
        // Example: an end time of 10:00:00 and a current time of 08:30:15 on the same day differ
        // by 5385 s, which gives {1, 29, 45}. An unparsable time counts as 0, and a negative
        // difference is clamped to 0.
        long seconds = Math.max(0, getStringToDate(endTime, "yyyy-MM-dd HH:mm:ss")
                - getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss")) / 1000;
        return new long[]{seconds / 3600, seconds % 3600 / 60, seconds % 60};
    }

    /**
     * 列表中的时间：刚刚、N分钟前、N小时前、N天前（7天内），更早显示 yyyy-MM-dd
     */
    public static String getTimeFormatText(long time) {
        return relativeTime(time, "yyyy-MM-dd");
    }

    /**
     * 发布时间：刚刚、N分钟前、N小时前、N天前（7天内），更早显示 MM-dd
     */
    public static String getTimeFormatTxt(long time) {
        return relativeTime(time, "MM-dd");
    }

    /**
     * 消息时间：今天 HH:mm，昨天 "昨天 HH:mm"，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm
     */
    public static String getTimeFormatTexts(long time) {
        Calendar today = Calendar.getInstance();
        // Midnight today is the boundary, and any time after it, including a future one, shows
        // only HH:mm.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        if (time >= start) {
            return format(time, "HH:mm");
        }
        // Any time from midnight of the previous day onward counts as yesterday.
        if (time >= start - DAY) {
            return "昨天 " + format(time, "HH:mm");
        }
        if (format(time, "yyyy").equals(format(start, "yyyy"))) {
            return format(time, "MM-dd HH:mm");
        }
        return format(time, "yyyy-MM-dd HH:mm");
    }

    private static String relativeTime(long time, String olderPattern) {
        long diff = System.currentTimeMillis() - time;
        // A future time gives a negative diff and also shows 刚刚.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division truncates, so 59 min 59 s shows 59分钟前 and 90 min reaches the hour
            // branch as 1小时前.
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return format(time, olderPattern);
    }

    private static String format(long time, String pattern) {
        // A new formatter is built on each call because SimpleDateFormat isn't thread-safe, and it
        // uses the default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /* ---------------- 距离 ---------------- */

    /**
     * 两点间的直线距离（米），参数顺序：经度1、纬度1、经度2、纬度2
     */
    public static double calculateLineDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        // Haversine formula: h is the squared half-chord between the two points on a sphere of
        // radius 6378137 m, and the distance is 2R·asin(√h).
        double a = Math.sin((radLat2 - radLat1) / 2);
        double b = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        double h = a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b;
        // min(1, …) keeps rounding error from pushing the argument of asin above 1 for nearly
        // opposite points, which would give NaN.
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * 两点间的距离（米），参数顺序同 calculateLineDistance
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        return calculateLineDistance(lng1, lat1, lng2, lat2);
    }

    /* ---------------- 屏幕、键盘、系统 ---------------- */

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds positive values to the nearest integer, so 1.5 dp at
        // density 3 gives 4.5, which becomes 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int parseDip2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 内容延伸到透明状态栏下（沉浸式）
     */
    public static void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status is cleared and system-bar drawing is enabled because
        // setStatusBarColor takes effect only with that flag set; the layout flags then let
        // content extend under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 全面屏适配：允许页面使用刘海屏区域
     */
    public static void fullMainScreen(Activity activity) {
        // layoutInDisplayCutoutMode exists only from API 28, so older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * 隐藏这些输入框的软键盘
     */
    public static void hideSoftKeyboard(Activity activity, List<View> views) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null list or a missing input service makes this call do nothing.
        if (imm == null || views == null) {
            return;
        }
        for (View view : views) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘是否弹出：可见区域比窗口矮出四分之一以上
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int height = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Example: a window height of 2000 with a visible bottom of 1200 leaves 800, which is more
        // than 500, so the keyboard counts as shown. Before layout the height is 0 and the result
        // is false.
        return height - rect.bottom > height / 4;
    }

    public static boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppPackageName() {
        return BuildConfig.APPLICATION_ID;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 读取assets下的文件内容
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // Bytes are collected first and decoded once as UTF-8, so multi-byte characters split
            // across reads stay intact; any failure gives "".
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /* ---------------- 图片、文件 ---------------- */

    /**
     * Uri对应的本地文件路径；查不到路径时把内容复制到缓存目录并返回该文件路径
     */
    public static String getPicPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // The DATA column may be missing or may point to a file that doesn't exist, and both
            // cases fall through to copying.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(projection[0]);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
        }
        // The fallback copies the content into a new cache file, and a null stream or any read
        // error makes the method return null.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * base64图片（可带 data:image/...;base64, 前缀）转为Bitmap，失败返回null
     */
    public static Bitmap stringToBitmap(String string) {
        try {
            // Bad base64 throws and is caught, and bytes that aren't an image make decodeByteArray
            // return null.
            byte[] bytes = Base64.decode(getBase64Img(string), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 图片压缩（鲁班）的输出目录
     */
    public static String setLuBanPath() {
        // The trailing slash lets deleteDirectory append a subdirectory name directly.
        String path = Environment.getExternalStorageDirectory().getPath() + "/NewTrunk/luban/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * 清空压缩目录下的name子目录（"" 为整个压缩目录）
     */
    public static void deleteDirectory(String name) {
        // Only the contents are removed; the directory itself stays.
        deleteContents(new File(setLuBanPath() + name));
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // Only regular files are deleted, and directories and missing paths are left alone.
        if (file.isFile()) {
            file.delete();
        }
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        // listFiles returns null for a missing path or a plain file, which ends the recursion.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because delete removes a directory only when it is
                // already empty.
                deleteContents(child);
            }
            child.delete();
        }
    }
}
