// Stand-in for the EasyHttp library (com.hjq.http, not served by Maven Central): a form POST built from the
// api object's fields, sent with OkHttp on its own threads, results handed to the listener on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class PostRequest {

    private final LifecycleOwner mLifecycleOwner;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IRequestApi mRequestApi;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public PostRequest api(IRequestApi api) {
        mRequestApi = api;
        return this;
    }

    /**
     * Sends the request. onSucceed or onFail is posted to the main looper; it is dropped once the lifecycle owner
     * is destroyed.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void request(OnHttpListener<?> listener) {
        OnHttpListener callback = listener;
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config.getHandler();
        IRequestApi api = mRequestApi;
        Type type = resultType(listener);
        Call call = config.getClient().newCall(createRequest(config, api));
        call.enqueue(new Callback() {

            private int mRetried;

            @Override
            public void onFailure(Call c, IOException e) {
                if (e instanceof SocketTimeoutException && mRetried < config.getRetryCount()) {
                    mRetried++;
                    try {
                        Thread.sleep(config.getRetryTime());
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                    }
                    c.clone().enqueue(this);
                    return;
                }
                fail(e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                Object result;
                try {
                    result = handler.requestSucceed(mLifecycleOwner, api, response, type);
                } catch (Exception e) {
                    response.close();
                    fail(e);
                    return;
                }
                if (result != response) {
                    response.close();
                }
                post(() -> callback.onSucceed(result));
            }

            private void fail(Exception e) {
                Exception error = handler.requestFail(mLifecycleOwner, api, e);
                post(() -> callback.onFail(error));
            }
        });
    }

    /**
     * The call itself goes on after the owner is destroyed; only its callback is dropped here.
     * EasyHttp instead watches the owner's lifecycle and cancels its requests on destroy.
     */
    private void post(Runnable runnable) {
        mMainHandler.post(() -> {
            if (mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }

    /** host + path + api; the fields of the api object (null and empty values left out) as the body. */
    private static Request createRequest(EasyConfig config, IRequestApi api) {
        IRequestServer server = api instanceof IRequestServer ? (IRequestServer) api : config.getServer();
        Map<String, Object> params = new LinkedHashMap<>();
        boolean multipart = false;
        for (Field field : api.getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            multipart |= File.class.isAssignableFrom(field.getType());
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(api);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null || value instanceof CharSequence && ((CharSequence) value).length() == 0) {
                continue;
            }
            HttpRename rename = field.getAnnotation(HttpRename.class);
            params.put(rename != null ? rename.value() : field.getName(), value);
        }

        RequestBody body;
        if (multipart && !params.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() instanceof File) {
                    File file = (File) param.getValue();
                    builder.addFormDataPart(param.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.get("application/octet-stream")));
                } else {
                    builder.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                builder.add(param.getKey(), String.valueOf(param.getValue()));
            }
            body = builder.build();
        }

        Request.Builder request = new Request.Builder()
                .url(server.getHost() + server.getPath() + api.getApi())
                .post(body);
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        return request.build();
    }

    /** T of an HttpCallback<T> subclass, or of an OnHttpListener<T> implementation; Object if not known. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType
                    && ((ParameterizedType) superclass).getRawType() == HttpCallback.class) {
                return argument((ParameterizedType) superclass);
            }
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return argument((ParameterizedType) type);
                }
            }
        }
        return Object.class;
    }

    private static Type argument(ParameterizedType type) {
        Type argument = type.getActualTypeArguments()[0];
        return argument instanceof TypeVariable ? Object.class : argument;
    }
}
