/*
 * Shows a list of Block items as image tiles in a RecyclerView. A tile's image is hidden once its
 * block is marked clicked. Each tap goes to an optional listener with the position and block, then
 * to the analytics helper. The adapter never changes a block itself.
 */
package com.branevan.page_mxnlw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.bean.Block
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HideBlockAdapter(private val blocks: List<Block>) :
    RecyclerView.Adapter<HideBlockAdapter.HideBlockHolder>() {
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Stays null until setOnItemClickListener is called, so earlier taps are only tracked.
     */
    private var onItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        /**
         * The empty default body means implementers need not override it.
         */
        fun onClick(position: Int, block: Block) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HideBlockHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_block, parent, false)
        return HideBlockHolder(view)
    }

    override fun getItemCount(): Int {
        return blocks.size
    }

    class HideBlockHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
    }

    override fun onBindViewHolder(holder: HideBlockHolder, position: Int) {
        val block = blocks[position]
        holder.image.setImageResource(block.resourceId)
        // INVISIBLE rather than GONE keeps the tile's slot in the grid.
        holder.image.visibility = if (block.clicked) View.INVISIBLE else View.VISIBLE
        holder.itemView.setOnClickListener {
            // Passes the position captured when this row was bound.
            onItemClickListener?.onClick(position, block)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
