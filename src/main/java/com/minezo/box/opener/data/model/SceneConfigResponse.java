/*
 * Carries a String id and an int status. status reads 0 and the id null until their setters run.
 */
package com.minezo.box.opener.data.model;

public class SceneConfigResponse {

    private String top_on_id;
    private int status;

    public String getTop_on_id() {
        return top_on_id;
    }

    public void setTop_on_id(String top_on_id) {
        this.top_on_id = top_on_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
