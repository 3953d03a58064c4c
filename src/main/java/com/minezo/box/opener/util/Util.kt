package com.minezo.box.opener.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object Util {

    /**
     * PNG bytes of bmp (for WXMediaMessage.thumbData); recycles bmp when needRecycle is true.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        // bmp is recycled only after compress has written its bytes, so callers must not draw it
        // afterwards.
        if (needRecycle) {
            bmp.recycle()
        }
        return output.toByteArray()
    }
}
