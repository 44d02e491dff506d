/*
 * Holds a drawable id, which defaults to block_bg, and a mutable clicked flag.
 */
package com.branevan.page_mxnlw.bean

import com.branevan.page_mxnlw.R

data class Block(
    val resourceId: Int = R.drawable.block_bg,
    var clicked: Boolean = false
)
