/*
 * Parameterless EasyHttp request whose getApi returns the server path index/Sudoku/list.
 */
package com.minezo.box.opener.api.ninePalace;

import com.hjq.http.config.IRequestApi;

public class GetListApi implements IRequestApi {


    @Override
    public String getApi() {
        return "index/Sudoku/list";
    }

}
