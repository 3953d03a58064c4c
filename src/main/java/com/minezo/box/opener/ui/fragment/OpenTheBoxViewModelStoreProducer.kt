/*
 * Each call invokes the owner producer, casts its result to ViewModelStoreOwner, and returns that
 * owner's store.
 */
package com.minezo.box.opener.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OpenTheBoxViewModelStoreProducer(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
