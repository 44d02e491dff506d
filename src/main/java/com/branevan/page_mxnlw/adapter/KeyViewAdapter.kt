/*
 * Builds a keypad in a RecyclerView grid that writes into the given EditText. Operator keys append
 * their text to the field's trimmed contents, and the functional key clears the field. Each
 * Symbol's type selects the view type, holder class and span width. Creating a holder installs the
 * span lookup on the grid manager, giving the clear key two columns.
 */
package com.branevan.page_mxnlw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.bean.Symbol
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class KeyViewAdapter(private val layoutManager: GridLayoutManager, private val editText: EditText) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ten operator keys followed by one functional key, eleven items; list order is grid order.
     */
    private val symbols: List<Symbol> = listOf(
        Symbol(StringDecoder.huren(""),
            Symbol.Type.OPERATOR),
        Symbol(StringDecoder.huren(""),
            Symbol.Type.OPERATOR),
        Symbol(StringDecoder.huren(""),
            Symbol.Type.OPERATOR),
        Symbol(StringDecoder.huren(""),
            Symbol.Type.OPERATOR),
        Symbol(StringDecoder.huren(""),
            Symbol.Type.OPERATOR),
        Symbol(StringDecoder.huren(""),
            Symbol.Type.OPERATOR),
        Symbol(StringDecoder.huren(""),
            Symbol.Type.OPERATOR),
        Symbol(StringDecoder.huren(""),
            Symbol.Type.OPERATOR),
        Symbol(StringDecoder.huren(""),
            Symbol.Type.OPERATOR),
        Symbol(StringDecoder.huren(""),
            Symbol.Type.OPERATOR),
        Symbol(StringDecoder.huren(""),
            Symbol.Type.FUNCTIONAL)
    )

    companion object {
        // Returned by getItemViewType and compared in onCreateViewHolder, onBindViewHolder and the
        // span lookup.
        const val OPERATOR = 1
        const val FUNCTIONAL = 2
    }

    override fun getItemCount(): Int {
        return symbols.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (symbols[position].type == Symbol.Type.OPERATOR) {
            OPERATOR
        } else if (symbols[position].type == Symbol.Type.FUNCTIONAL) {
            FUNCTIONAL
        } else {
            // Any other type gets the default view type 0, which onCreateViewHolder maps to an
            // operator holder and the span lookup to span 0.
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val symbol = symbols[position]
        if (getItemViewType(position) == OPERATOR) {
            // The cast holds because onCreateViewHolder built this holder for the same view type.
            holder as OperatorViewHolder
            holder.char.text = symbol.text
            holder.itemView.setOnClickListener {
                val oldText = editText.text.toString()
                // Surrounding whitespace is dropped before appending, so a field holding " 7 " and
                // a key with text "k" becomes "7k".
                val newText = oldText.trim() + symbol.text
                editText.setText(newText)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else if (getItemViewType(position) == FUNCTIONAL) {
            holder as ClearButtonHolder
            holder.clear.setOnClickListener {
                editText.text.clear()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_key, parent, false)
        // Set here because the inner lookup needs this adapter instance; each call replaces the
        // previous lookup.
        layoutManager.spanSizeLookup = KeySpanSizeLookup()
        return when (viewType) {
            OPERATOR -> OperatorViewHolder(view)
            // The functional key inflates the clear layout instead of the key layout.
            FUNCTIONAL -> ClearButtonHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.clear, parent,
                    false))
            else -> OperatorViewHolder(view)
        }
    }

    // Operator keys take one span, the clear button two
    inner class KeySpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Span follows view type: with eleven items, each operator takes one span and the
            // clear key two.
            return if (getItemViewType(position) == OPERATOR) {
                1
            } else if (getItemViewType(position) == FUNCTIONAL) {
                2
            } else {
                0
            }
        }
    }

    class OperatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val char: TextView = itemView.findViewById(R.id.text)
    }

    class ClearButtonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clear: Button = itemView.findViewById(R.id.clear)

    }
}
