/*
 * EasyHttp request for the path index/Sudoku/winningItem that carries one parameter, id, filled in
 * through the chained setter.
 */
package com.minezo.box.opener.api.ninePalace;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class WinningItemApi implements IRequestApi {

    @HttpRename("id")
    private String id;

    /**
     * Returns this so the call can be chained inline when the request is built.
     */
    public WinningItemApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Sudoku/winningItem";
    }

}
