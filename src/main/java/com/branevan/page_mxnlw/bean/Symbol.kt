/*
 * Pairs a piece of text with one of two kinds, both fixed when the object is built.
 */
package com.branevan.page_mxnlw.bean

class Symbol(val text: String, val type: Type) {
    enum class Type {
        OPERATOR, FUNCTIONAL
    }
}
