/*
 * Displays the fragment4 layout as a page, with no behaviour of its own.
 */
package com.branevan.page_mxnlw.fragment

import androidx.fragment.app.Fragment

import com.branevan.page_mxnlw.R

class Fragment4 : Fragment(R.layout.fragment4) {
}
