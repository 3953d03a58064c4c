/*
 * Submits user feedback with its text sent as content and an image sent as img; both setters
 * return this for chaining.
 */
package com.minezo.box.opener.api.me;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.io.File;

public class FeedbackApi implements IRequestApi {

    @HttpRename("content")
    private String content;

    public FeedbackApi setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * The image is held as a File object rather than a path string or bytes.
     */
    @HttpRename("img")
    private File img;

    public FeedbackApi setImg(File img) {
        this.img = img;
        return this;
    }

    @Override
    public String getApi() {
        return "index/User/feedback";
    }

}
