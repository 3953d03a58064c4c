/*
 * Reads the device ID and SIM serial number by sending raw binder transactions to the
 * subscriber-info system service through the helper, which resolves the descriptor and performs
 * the call. Both getters share one routine that writes the interface token, then reads an
 * exception header and a string from the reply.
 */
package com.velbeno.kuaishou.addfp.android.identity;

import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;

public final class SubscriberInfoReader {
    private BinderServiceHelper serviceHelper;
    private final String interfaceName = "iphonesubinfo";

    public SubscriberInfoReader(BinderServiceHelper serviceHelper) {
        this.serviceHelper = serviceHelper;
    }

    public final String getDeviceId() {
        return transactString("TRANSACTION_getDeviceId", interfaceName);
    }

    public final String getIccSerialNumber() {
        return transactString("TRANSACTION_getIccSerialNumber", interfaceName);
    }

    // Calls the named transaction on the system service directly over its binder and reads back a string result.
    private String transactString(String transactionName, String descriptor) {
        // From API 29 no transaction is attempted and callers get an empty string.
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String serviceDescriptor = serviceHelper.getDescriptor(descriptor);
        // Both obtained parcels are recycled on every return path below.
        if (TextUtils.isEmpty(serviceDescriptor)) {
            reply.recycle();
            data.recycle();
            return "";
        }
        data.writeInterfaceToken(serviceDescriptor);
        // From API 23 the calling package name follows the token as an extra argument.
        if (Build.VERSION.SDK_INT >= 23) {
            data.writeString(BinderServiceHelper.context.getPackageName());
        }
        String s = "";
        // A null result from the helper leaves the empty default and skips reading the reply.
        if (serviceHelper.transact(descriptor, transactionName, data, reply) != null) {
            try {
                reply.readException();
            } catch (SecurityException e) {
                reply.recycle();
                data.recycle();
                return s;
            }
            s = reply.readString();
        }
        reply.recycle();
        data.recycle();
        return s;
    }
}
