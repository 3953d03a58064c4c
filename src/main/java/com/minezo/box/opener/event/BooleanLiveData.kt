/*
 * Boolean live data that reads false instead of null when unset.
 */
package com.minezo.box.opener.event

import androidx.lifecycle.MutableLiveData

class BooleanLiveData:MutableLiveData<Boolean>(){
    override fun getValue(): Boolean {
        return super.getValue()?:false
    }
}
