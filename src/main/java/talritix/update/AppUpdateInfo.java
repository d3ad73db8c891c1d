/*
 * Holds one parsed update reply: version name, description, download link and an update type code.
 * Each of the four predicates compares that code with one fixed letter, so at most one of them is
 * true, and a null or unrecognized type makes all four false.
 */
package talritix.update;

import android.text.TextUtils;

public class AppUpdateInfo
{
    /**
     * 升级类型
     * Y：自动提示升级； F：强制升级； M：手动提示升级；N:已经是最新版本；
     */
    private String updateType;

    /**
     * 下载地址
     */
    private String downloadUrl;

    /**
     * 描述
     */
    private String updateDesc;

    /**
     * 版本号
     */
    private String versionName;

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * TextUtils.equals accepts null, so an unset type returns false here instead of throwing.
     */
    public boolean isAutoPrompt(){
        return TextUtils.equals("Y",updateType);
    }

    public boolean isMustUpdate(){
        return TextUtils.equals("F",updateType);
    }

    public boolean isNotifyUpdate(){
        return TextUtils.equals("M",updateType);
    }

    public boolean isNoUpdate(){
        return TextUtils.equals("N",updateType);
    }
}
