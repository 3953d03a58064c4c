package com.minezo.box.opener.base.viewModel;

import androidx.lifecycle.ViewModel;

import com.hjq.http.listener.OnHttpListener;
import com.minezo.box.opener.base.liveData.EventLiveData;
import com.minezo.box.opener.core.extension.ContextExtKt;

/**
 * ViewModel base: carries the loading dialog events and is the default listener of the
 * ViewModels' requests, so a failure closes the loading dialog and shows its message.
 */
public class BaseViewModel extends ViewModel implements OnHttpListener<Object> {

    private final UiLoadingChange loadingChange = new UiLoadingChange();

    public UiLoadingChange getLoadingChange() {
        return loadingChange;
    }

    /**
     * Does nothing; success is left to each request's own listener.
     */
    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        // postValue because a failure may be reported off the main thread. Observers ignore the
        // value.
        loadingChange.dismissDialog.postValue(false);
        // A failure with no message closes the loading dialog silently.
        if (e != null && e.getMessage() != null) {
            ContextExtKt.makeShortToast(ContextExtKt.getAppContext(), e.getMessage());
        }
    }

    public class UiLoadingChange {
        //显示加载框
        private final EventLiveData<String> showDialog = new EventLiveData<>();
        //隐藏
        private final EventLiveData<Boolean> dismissDialog = new EventLiveData<>();

        public EventLiveData<String> getShowDialog() {
            return showDialog;
        }

        public EventLiveData<Boolean> getDismissDialog() {
            return dismissDialog;
        }
    }
}
