/*
 * Holds shared helpers for the challenge screens. It keeps constants and a process-wide message
 * flag that Fragment2 reloads on and then clears. Its functions route a title to an activity,
 * parse question lists from bundled JSON assets with Gson, load remote images and show snackbars.
 */
package com.branevan.page_mxnlw.util

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.branevan.page_mxnlw.activity.Choice
import com.branevan.page_mxnlw.activity.FillBlank
import com.branevan.page_mxnlw.bean.AnimalGuessQuestion
import com.branevan.page_mxnlw.bean.BlankQuestion
import com.branevan.page_mxnlw.bean.ChoiceQuestion

import java.io.InputStreamReader

import unnamed.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

object ChallengerAssistant {

    @JvmField
    val MESSAGE1: String = StringDecoder.decode("")

    //最大可去除选项个数
    const val MAX_REMOVABLE = 4

    //算数挑战时间
    const val ARITHMATIC_TIME = 15
    const val SECONDS = 0.5

    //是否需要刷新已挑战的数目
    var message: String = ""

    //激活挑战界面
    fun activateChallengeFrame(context: Context, title: String) {
        // when compares title with each decoded value in order and takes the first equal branch; a
        // title that matches none starts nothing. The title is also put into the intent as an
        // extra.
        when (title) {
            StringDecoder.decode("") -> {
                val intent = Intent(context, Choice::class.java)
                intent.putExtra(StringDecoder.decode(""), title)
                context.startActivity(intent)
            }
            StringDecoder.decode("") -> {
                val intent = Intent(context, Choice::class.java)
                intent.putExtra(StringDecoder.decode(""), title)
                context.startActivity(intent)
            }
            StringDecoder.decode("") -> {
                val intent = Intent(context, FillBlank::class.java)
                intent.putExtra(StringDecoder.decode(""), title)
                context.startActivity(intent)
            }
            StringDecoder.decode("") -> {
                val intent = Intent(context, Choice::class.java)
                intent.putExtra(StringDecoder.decode(""), title)
                context.startActivity(intent)
            }
        }
    }

    //获取填充题目列表
    fun getBlankQuestionsFromJson(context: Context): List<BlankQuestion> {
        // Opening a missing asset throws IOException. The anonymous TypeToken subclass keeps the
        // List element type that erasure would drop, so Gson builds BlankQuestion objects rather
        // than plain maps.
        val inputStreamReader = InputStreamReader(context.assets.open(StringDecoder.decode("")))
        val gson = Gson()
        val blankQuestionList: List<BlankQuestion> =
            gson.fromJson(inputStreamReader, object : TypeToken<List<BlankQuestion>>() {}.type)
        inputStreamReader.close()
        return blankQuestionList
    }

    //获取选择题目列表
    fun getChoiceQuestionsFromJson(context: Context): List<ChoiceQuestion> {
        val inputStreamReader = InputStreamReader(context.assets.open(StringDecoder.decode("")))
        val gson = Gson()
        val choiceQuestionList: List<ChoiceQuestion> =
            gson.fromJson(inputStreamReader, object : TypeToken<List<ChoiceQuestion>>() {}.type)
        inputStreamReader.close()
        return choiceQuestionList
    }

    //获取看图猜词题目列表
    fun getAnimalGuessQuestionsFromJson(context: Context): List<AnimalGuessQuestion> {
        val inputStreamReader = InputStreamReader(context.assets.open(StringDecoder.decode("")))
        val gson = Gson()
        val animalGuessQuestionList: List<AnimalGuessQuestion> =
            gson.fromJson(inputStreamReader, object : TypeToken<List<AnimalGuessQuestion>>() {}.type)
        inputStreamReader.close()
        return animalGuessQuestionList
    }

    //加载网络图片
    fun showNetworkImage(imageView: ImageView, address: String) {
        // Both the disk and memory caches are bypassed, so every call fetches the address again.
        Glide.with(imageView)
            .load(address)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imageView)
    }

    /**
     *    展示 SnackBar
     */
    fun showSnackBar(view: View, content: String) {
        val snackbar = Snackbar.make(view, content, Snackbar.LENGTH_LONG)
        // Anchoring to the passed view places the bar above that view instead of at the bottom of
        // the parent.
        snackbar.setAnchorView(view)
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
        snackbar.show()
    }

}
