/*
 * Supplies images for HTML text shown in a TextView. Each image source gets a placeholder
 * LevelListDrawable that is returned at once, while an AsyncTask downloads and decodes the bitmap
 * in the background. When the bitmap arrives, the task adds it as level 1 of that same drawable,
 * resizes it to screen width, switches level and sets the TextView text again so it redraws.
 * Started tasks are kept in a list so cancleLoadImageTask can cancel the unfinished ones.
 */
package com.minezo.box.opener.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.os.AsyncTask
import android.text.Html
import android.view.WindowManager
import android.widget.TextView
import com.minezo.box.opener.R
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

class HtmlImageGetter(mC: Context, mTv: TextView) : Html.ImageGetter {

    private var mLoadImageTask: LoadImageTask? = null
    /**
     * Holds every task started here; finished tasks stay in the list until a cancel pass.
     */
    private val mLoadImageTasks = ArrayList<LoadImageTask>()
    private var mContext: Context = mC
    private val mTextView: TextView = mTv

    override fun getDrawable(source: String): Drawable {
        val drawable = LevelListDrawable()
        val empty: Drawable = mContext.resources.getDrawable(R.mipmap.none)
        drawable.addLevel(0, 0, empty)
        // The placeholder spans the screen width at the placeholder image's own height, which
        // reserves layout space until the real image arrives.
        drawable.setBounds(0, 0, getScreenWidth(mContext), empty.intrinsicHeight)
        mLoadImageTask = LoadImageTask()
        mLoadImageTask!!.execute(source, drawable) //先返回占位图,加载完成后再替换成网络图片
        mLoadImageTasks.add(mLoadImageTask!!)
        return drawable
    }

    //取消仍在加载中的图片任务
    fun cancleLoadImageTask() {
        if (mLoadImageTasks.size - 1 >= 0) {
            // Walks from the end so that removeAt(i) does not shift the entries still to be
            // visited.
            for (i in mLoadImageTasks.size - 1 downTo 0) {
                val task = mLoadImageTasks[i]
                if (task != null && task.status != AsyncTask.Status.FINISHED) {
                    task.cancel(true)
                    mLoadImageTasks.removeAt(i)
                }
            }
        }
    }


    fun getScreenWidth(mC: Context): Int {
        return (mC.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width
    }

    inner class LoadImageTask : AsyncTask<Any, Void, Bitmap?>() {
        private var mDrawable: LevelListDrawable? = null

        override fun doInBackground(vararg params: Any): Bitmap? {
            val source = params[0] as String
            // The drawable is kept so that onPostExecute updates the exact object that getDrawable
            // returned and Html holds.
            mDrawable = params[1] as LevelListDrawable
            try {
                URL(source).openStream().use { stream ->
                    // The stream is already open here, so cancellation only skips decoding; it is
                    // closed either way.
                    return if (isCancelled) {
                        null
                    } else BitmapFactory.decodeStream(stream)
                }
            }catch (e: FileNotFoundException){
                e.printStackTrace()
            }catch (e: MalformedURLException){ //设置网络图片失败
                e.printStackTrace()
            }catch (e: IOException){ //获取不到服务器上的图片
                e.printStackTrace()
            }
            // Any failure yields null, and onPostExecute then leaves the placeholder showing.
            return null
        }

        /**
         * AsyncTask does not run onPostExecute for a cancelled task, so a cancelled image keeps
         * its placeholder.
         */
        override fun onCancelled() {
            super.onCancelled()
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap != null) { //getDrawable返回的是mDrawable对象,Html里面持有的也是这个对象.
                val drawable = BitmapDrawable(bitmap)
                mDrawable!!.addLevel(1, 1, drawable) //level 1 显示加载好的bitmap
                mDrawable = getDrawableAdapter(mContext, mDrawable!!, bitmap.width, bitmap.height) //按屏幕宽度重新设置边界
                mDrawable!!.setLevel(1) //切换到level 1,显示网络图片
                mTextView.invalidate()

                //重新设置文字,让TextView刷新图片
                val text = mTextView.text
                // Assigning the same text again makes the TextView lay out the spans with the
                // drawable's new bounds.
                mTextView.text = text
            }
        }

        fun getDrawableAdapter(context: Context, drawable: LevelListDrawable, oldWidth: Int, oldHeight: Int): LevelListDrawable {
            val screenWidth = getScreenWidth(context)
            // Scales the height in proportion to the width, with integer division; for example, an
            // 800×600 bitmap on a screen 1080 wide gets bounds of 1080×810, since 600*1080/800 =
            // 810.
            drawable.setBounds(0, 0, screenWidth, oldHeight * screenWidth / oldWidth) //注意这里很重要,有了他,才能让textview显示完整的图片,不然可能会不起作用
            return drawable
        }

    }


}
