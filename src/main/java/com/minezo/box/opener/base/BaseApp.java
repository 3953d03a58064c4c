package com.minezo.box.opener.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Application that owns one app-wide ViewModelStore, so the app's event and user ViewModels are
 * shared by every screen. The store exists before a subclass's onCreate continues past super.
 */
public class BaseApp extends Application implements ViewModelStoreOwner {

    private ViewModelStore mAppViewModelStore;

    private ViewModelProvider mAppViewModelProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created after super.onCreate. getViewModelStore returns null if called before this
        // point.
        mAppViewModelStore = new ViewModelStore();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }

    /**
     * 获取一个全局的ViewModel
     */
    public ViewModelProvider getAppViewModelProvider() {
        // Built once and reused. AndroidViewModelFactory also allows AndroidViewModel subclasses,
        // which receive this Application.
        if (mAppViewModelProvider == null) {
            mAppViewModelProvider = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(this));
        }
        return mAppViewModelProvider;
    }
}
