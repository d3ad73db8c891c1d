/*
 * Holds the access token and cookie pair for the mall session, mapped from snake_case JSON keys by
 * Gson through the shared provider. parse reads one object, and MallWebActivity.syncSession copies
 * the three values into the SDK token.
 */
package assistant.common.view.activity.youzan;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class MallModel {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("cookie_key")
    public String cookieKey;

    @SerializedName("cookie_value")
    public String cookieValue;

    public static MallModel parse(String json) {
        return GsonProvider.getGson().fromJson(json, MallModel.class);
    }

    @Override
    public String toString() {
        return "MallModel{" +
                "accessToken='" + accessToken + '\'' +
                ", cookieKey='" + cookieKey + '\'' +
                ", cookieValue='" + cookieValue + '\'' +
                '}';
    }
}
