/*
 * Shared base for the question beans: content and answer strings mapped by Gson, and Serializable.
 */
package com.branevan.page_mxnlw.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

abstract class Question : Serializable {
    @SerializedName("content")
    var content = ""
    @SerializedName("answer")
    var answer = ""
}
