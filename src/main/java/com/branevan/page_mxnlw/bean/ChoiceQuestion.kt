/*
 * A question whose JSON options array maps to Option objects, each with item text and a state
 * string.
 */
package com.branevan.page_mxnlw.bean

import com.google.gson.annotations.SerializedName

class ChoiceQuestion : Question() {
    @SerializedName("options")
    var options: MutableList<Option> = ArrayList()

    class Option {
        @SerializedName("item")
        var item: String = ""

        @SerializedName("state")
        var state: String = ""
    }
}
