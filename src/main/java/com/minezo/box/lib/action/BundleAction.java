package com.minezo.box.lib.action;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Typed reads from a Bundle (an Activity returns its intent extras).
 */
public interface BundleAction {

    @Nullable
    Bundle getBundle();

    /**
     * The value stored under name, or null when there is no bundle or no such key.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    default <S extends Serializable> S getSerializable(String name) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        // The cast is unchecked. A wrong S shows up as ClassCastException where the caller assigns
        // the result, not here.
        return (S) bundle.getSerializable(name);
    }
}
