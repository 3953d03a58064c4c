/*
 * Holds three strings for an update check: a package location, a version string and an explanation
 * text. Each is null until set.
 */
package com.minezo.box.opener.data.model;

public class UpdateResponse {


    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    private String apk_url;
    /**
     * The version is kept as text, so comparing versions is left to the caller. Plain string order
     * would put "1.10" before "1.9".
     */
    private String versions;
    private String update_explain;

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public String getUpdate_explain() {
        return update_explain;
    }

    public void setUpdate_explain(String update_explain) {
        this.update_explain = update_explain;
    }
}
