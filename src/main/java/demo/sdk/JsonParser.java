/*
 * Returns a string field of a JSONObject, or an empty string when there is none; optString gives
 * non-string values as text, so 200 comes back as "200".
 */
package demo.sdk;

import org.json.JSONObject;

public class JsonParser {

    /**
     * 取字段的字符串值，对象为null或没有该字段时返回""
     */
    public static String getString(JSONObject json, String key) {
        if (json == null) {
            return "";
        }
        return json.optString(key, "");
    }
}
