package com.branevan.page_mxnlw

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

// whether a snackbar is shown anywhere below the view
fun hasSnackbar(view: View): Boolean = view is Snackbar.SnackbarLayout ||
    (view is ViewGroup && (0 until view.childCount).any { hasSnackbar(view.getChildAt(it)) })
