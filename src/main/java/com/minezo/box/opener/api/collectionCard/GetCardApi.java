/*
 * Calls the getCard endpoint for one card, sending its id under the key card_id; the setter
 * returns this for chaining.
 */
package com.minezo.box.opener.api.collectionCard;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetCardApi implements IRequestApi {

    @HttpRename("card_id")
    private String cardId;

    public GetCardApi setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/CollectCards/getCard";
    }

}
