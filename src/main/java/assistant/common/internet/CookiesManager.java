package assistant.common.internet;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import assistant.common.storage.SettingsStore;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模拟Cookie 域名以及路径记录 {"http://localhost:8000":["sessionid=<session-id>; Path=/"]}
 */
public class CookiesManager {

    private static final String TAG = "CookiesManager";

    /**
     * Settings file and key that hold the whole JSON string.
     */
    private static final String PREFS_NAME = "settings";
    // Key name
    private static final String KEY_COOKIES = "cookies";



    /*
    该类的实例
     */
    private static CookiesManager instance = null;

    /**
     * 构造方法
     */
    private CookiesManager() {
    }

    /**
     * Get instance.
     */
    public static CookiesManager getInstance() {
        // Creates the single instance on first use; it carries no data of its own, since all
        // cookie state lives in the settings string.
        if (null == instance) {
            synchronized (CookiesManager.class) { //同步代码块
                if (null == instance) {
                    instance = new CookiesManager();
                }
            }
        }
        return instance;
    }

    /**
     * Find Cookies in the properties according to url
     */
    private List<Cookie> findCookies(HashMap<String, List<Cookie>> properties, HttpUrl url) {
        List<Cookie> cookieList = null;
        if (null != properties) {
            cookieList = properties.get(buildKey(url));
            if (null == cookieList) {
                // Fall back to the key built with the other scheme and its default port
                if (url.isHttps()) {
                    cookieList = properties.get(String.format(Locale.getDefault(), "http://%s:80", url.host()));
                } else {
                    cookieList = properties.get(String.format(Locale.getDefault(), "https://%s:443", url.host()));
                }
            }
        }
        if (null == cookieList) {
            cookieList = new ArrayList<>();
        }
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie item : cookieList) {
            if (null != item && item.expiresAt() > now && (url.isHttps() || !item.secure())) {
                valid.add(item);
            }
        }
        return valid;
    }

    /**
     * Merge local storage and cookie.
     */
    private synchronized void mergeCookies(HashMap<String, List<Cookie>> other) {
        // Stored keys missing from other stay as they are, and a new key is added only with a
        // non-empty list. For a key in both, incoming cookies come first and a stored one is kept
        // only if no incoming cookie has its name: stored a=1,b=2 plus incoming a=3 gives a=3,b=2.
        // Matching is by name only, and an empty incoming list keeps all stored cookies.
        HashMap<String, List<Cookie>> mine = readCookies();
        HashMap<String, List<Cookie>> merged = new HashMap<>();
        for (Map.Entry<String, List<Cookie>> entry : mine.entrySet()) {
            if (null == other) {
                merged.put(entry.getKey(), entry.getValue());
            } else if (!other.containsKey(entry.getKey())) {
                merged.put(entry.getKey(), entry.getValue());
            }
        }
        if (null != other) {
            for (Map.Entry<String, List<Cookie>> entry : other.entrySet()) {
                if (!mine.containsKey(entry.getKey())) {
                    if (null != entry.getValue() && entry.getValue().size() > 0) {
                        merged.put(entry.getKey(), entry.getValue());
                    }
                } else {
                    List<Cookie> cookiesList = new ArrayList<>();
                    cookiesList.addAll(entry.getValue());
                    List<Cookie> myCookies = mine.get(entry.getKey());
                    if (null != myCookies) {
                        for (Cookie item : myCookies) {
                            boolean found = false;
                            for (Cookie existing : cookiesList) {
                                if (TextUtils.equals(existing.name(), item.name())) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                cookiesList.add(item);
                            }
                        }
                    }
                    merged.put(entry.getKey(), cookiesList);
                }
            }
        }
        JSONObject domainCookies = new JSONObject();
        for (Map.Entry<String, List<Cookie>> entry : merged.entrySet()) {
            JSONArray items = new JSONArray();
            for (int i = 0; i < entry.getValue().size(); i++) {
                // Each Cookie is written to the JSON text as its toString, the Set-Cookie form
                // that readCookies parses back with Cookie.parse.
                items.put(entry.getValue().get(i));
            }
            try {
                domainCookies.put(entry.getKey(), items);
            } catch (JSONException e) {
                Log.e(TAG, e.toString());
            }
        }
        Log.d(TAG, "saveCookies:" + domainCookies.toString());
        writeRaw(domainCookies.toString());
    }

    /**
     * Build a Cookie Key for property storage.
     */
    private String buildKey(HttpUrl url) {
        String result = "";
        if (null != url) {
            result = String.format(Locale.getDefault(), "%s://%s:%d", url.scheme(), url.host(), url.port());
        }
        return result;
    }

    /**
     * Read Cookies String.
     */
    private String readRaw() {
        return SettingsStore.getString(PREFS_NAME, KEY_COOKIES, "");
    }

    /**
     * Write Cookies  String.
     */
    private synchronized void writeRaw(String cookiesData) {
        // Replaces the whole stored JSON string.
        SettingsStore.putString(PREFS_NAME, KEY_COOKIES, cookiesData);
    }

    /**
     * Build a Cookie Key from url.
     */
    private String buildKeyFromUrl(@NonNull String url) {
        // HttpUrl.parse returns null for an unparseable string, which buildKey turns into an empty
        // key.
        return buildKey(HttpUrl.parse(url));
    }

    // Read Cookie Data From Settings.
    private HashMap<String, List<Cookie>> readCookies() {
        HashMap<String, List<Cookie>> result = new HashMap<>();
        // An empty or invalid stored string makes the JSONObject constructor throw, which is
        // logged and yields an empty map. Each cookie string is parsed against its key URL; one
        // that throws is logged and skipped, and keys with no entries are left out.
        String cookiesData = SettingsStore.getString(PREFS_NAME, KEY_COOKIES, "");
        Log.d(TAG, String.format("readCookies: %s", cookiesData));
        try {
            JSONObject json = new JSONObject(cookiesData);
            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                List<Cookie> items = new ArrayList<>();
                JSONArray hosts = json.optJSONArray(key);
                if (null != hosts) {
                    for (int i = 0; i < hosts.length(); i++) {
                        try {
                            items.add(Cookie.parse(HttpUrl.parse(key), hosts.optString(i)));
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                    }
                    if (items.size() > 0) {
                        result.put(key, items);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * Get cookie list.
     */
    public List<Cookie> getCookies(HttpUrl url) {
        List<Cookie> result = findCookies(readCookies(), url);
        if (null == result) {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Get cookie list from String.
     */
    public List<Cookie> getCookies(String url) {
        List<Cookie> result = findCookies(readCookies(), HttpUrl.parse(url));
        if (null == result) {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Set cookie list.
     */
    public void setCookies(HttpUrl url, List<Cookie> cookies) {
        HashMap<String, List<Cookie>> properties = new HashMap<>();
        properties.put(buildKey(url), cookies);
        mergeCookies(properties);
    }

    /**
     * Store cookies from set-cookie header
     */
    public void storeSetCookie(String host, String raw) {
        // Uses only the first "Set-Cookie=" match and its text up to the next comma or backspace
        // character: "Set-Cookie=a=1; Path=/, x" yields "a=1; Path=/". Text without such an ending
        // never matches and stores nothing.
        Pattern pattern = Pattern.compile("Set-Cookie=(.*?)[,\b]{1}");
        Matcher matcher = pattern.matcher(raw);
        if (matcher.find()) {
            HttpUrl url = HttpUrl.parse(host);
            String cookieHeader = matcher.group(1);
            Cookie cookie = Cookie.parse(url, TextUtils.isEmpty(cookieHeader) ? "" : cookieHeader);
            List<Cookie> cookies = new ArrayList<>();
            cookies.add(cookie);
            setCookies(url, cookies);
        }
    }

    /**
     * Set  Cookie List.
     */
    public void setCookies(String url, List<Cookie> cookies) {
        HashMap<String, List<Cookie>> properties = new HashMap<>();
        properties.put(buildKeyFromUrl(url), cookies);
        mergeCookies(properties);
    }

    /**
     * Joins name=value pairs with ";" and no space, e.g. "a=1;b=2"; empty when nothing matches.
     */
    public String getCookieString(String url) {
        String cookies = "";
        List<Cookie> items = findCookies(readCookies(), HttpUrl.parse(url));
        if (null != items) {
            List<String> pairs = new ArrayList<>();
            for (Cookie item : items) {
                pairs.add(item.name() + "=" + item.value());
            }
            cookies = TextUtils.join(";", pairs);
        }
        Log.d(TAG, String.format("readCookiesString: %s %s", url, cookies));
        return cookies;
    }

    /**
     * 清除Cookies 信息
     */
    public void clearAll() {
        // Stores "{}", so later reads return an empty map.
        writeRaw(new JSONObject().toString());
    }
}
