package com.minezo.box.opener.data.model;

/**
 * An agreement page: the title string resource and its HTML content.
 */
public class AgreementResponse {

    /**
     * A string resource id, not text. Resolve it with getString.
     */
    private int title;

    private String content;

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
