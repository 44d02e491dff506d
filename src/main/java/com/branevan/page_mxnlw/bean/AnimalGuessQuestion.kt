/*
 * A question that adds a list of option strings and an image URL, both read from JSON.
 */
package com.branevan.page_mxnlw.bean

import com.google.gson.annotations.SerializedName

class AnimalGuessQuestion : Question(){
    @SerializedName("option")
    var options:List<String> = ArrayList()
    @SerializedName("url")
    var image :String = ""
}
