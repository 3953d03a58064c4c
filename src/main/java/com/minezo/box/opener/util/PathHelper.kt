/*
 * Resolves the image cache directory as an "image" subfolder of DefaultConfig's cache path,
 * creating it when absent.
 */
package com.minezo.box.opener.util

import java.io.File

object PathHelper {
    private const val PATH_IMAGE = "image"

    private fun getCachePath(): String {
        return DefaultConfig.DEFAULT_CACHE_PATH
    }

    //====================================  获取文件 ===================================
    fun getImageDirectory(): File {
        val file = File(getCachePath(), PATH_IMAGE)
        checkDirectory(file)
        return file
    }

    // ==================================== 检测文件 ===================================
    //检测目录
    private fun checkDirectory(dirFile: File) {
        // A plain file sitting at the directory path is deleted first so that mkdirs can create
        // the directory there; the results of delete and mkdirs are not checked.
        if (dirFile.isFile) {
            dirFile.delete()
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
    }

    //检测文件
    private fun checkFile(file: File) {
        // Errors while creating the file are printed and not thrown, so the caller cannot tell
        // whether it exists.
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}
