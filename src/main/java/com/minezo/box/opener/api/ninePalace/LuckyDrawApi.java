/*
 * Parameterless EasyHttp request; getApi supplies the server path index/Sudoku/luckyDraw, and no
 * fields are sent with it.
 */
package com.minezo.box.opener.api.ninePalace;

import com.hjq.http.config.IRequestApi;

public class LuckyDrawApi implements IRequestApi {


    @Override
    public String getApi() {
        return "index/Sudoku/luckyDraw";
    }

}
