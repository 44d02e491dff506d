/*
 * Shows one choice question's options as rows, each prefixed by a label chosen by position and
 * styled by the option's state string. initializeData loads a question and redraws. A tap compares
 * the row's item with the answer and writes new states into the clicked option and, when it is
 * wrong, into the matching option. It then rebinds all rows and, if the host is Choice, schedules
 * refresh on it.
 */
package com.branevan.page_mxnlw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.activity.Choice
import com.branevan.page_mxnlw.bean.ChoiceQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringDecoder

class OptionViewAdapter(val activity: AppCompatActivity):RecyclerView.Adapter<OptionViewAdapter.OptionViewHolder>(){

    /**
     * There is one prefix per row position, four in all, read by position during binding, so a
     * question is expected to have at most four options.
     */
    private val chars = listOf(StringDecoder.huren(""),
                               StringDecoder.huren(""),
                               StringDecoder.huren(""),
                               StringDecoder.huren(""))

    /**
     * initializeData copies into this adapter-owned question rather than keeping the caller's
     * object.
     */
    private var question = ChoiceQuestion()

    override fun getItemCount(): Int {
        return question.options.size
    }

    fun initializeData(question: ChoiceQuestion) {
        this.question.content = question.content
        this.question.answer = question.answer
        // The list is refilled, but the option objects stay shared with the caller, so state
        // changes made here also show up in the caller's options.
        this.question.options.clear()
        this.question.options.addAll(question.options)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = question.options[position]
        holder.option.setText(chars[position] + "" + option.item)

        // style the item according to the option's state
        when(option.state){
            // The first two branches write a new state back after styling, so binding changes
            // stored state. A state matching no branch leaves whatever styling the recycled holder
            // already had.
            StringDecoder.huren("") -> {
                holder.option.setTextColor(activity.resources.getColor(R.color.white))
                holder.itemView.setBackground(activity.resources.getDrawable(R.drawable.bg_incorrect))
                holder.indicator.setBackground(activity.resources.getDrawable(R.drawable.indicator_incorrect))
                option.state = StringDecoder.huren("")
            }
            StringDecoder.huren("") -> {
                holder.option.setTextColor(activity.resources.getColor(R.color.white))
                holder.itemView.setBackground(activity.resources.getDrawable(R.drawable.bg_correct))
                holder.indicator.setBackground(activity.resources.getDrawable(R.drawable.indicator_correct))
                option.state = StringDecoder.huren("")
            }
            StringDecoder.huren("") -> {
                holder.option.setTextColor(activity.resources.getColor(R.color.custom_gray2))
                holder.itemView.setBackground(activity.resources.getDrawable(R.drawable.choice_item_bg))
                // Holders are recycled, so the indicator may still carry a drawable from an
                // earlier row.
                holder.indicator.background = null
            }
        }

        holder.itemView.setOnClickListener {
            holder.option.setTextColor(activity.resources.getColor(R.color.white))
            if (option.item == question.answer){
                option.state = StringDecoder.huren("")
            }else{
                option.state = StringDecoder.huren("")
                // Only the first option whose item equals the answer is marked. If none matches,
                // only the clicked option changes.
                for (i in 0 until question.options.size){
                    if (question.options[i].item == question.answer){
                        question.options[i].state = StringDecoder.huren("")
                        break
                    }
                }
            }
            // Rebinds every row, since up to two rows changed state.
            notifyDataSetChanged()
            if (activity is Choice) {
                // refresh the activity on the main thread after a short delay
                activity.lifecycleScope.launch {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        activity.refresh()
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.choice_item,parent,false)
        return OptionViewHolder(view)
    }

    class OptionViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val option: TextView = itemView.findViewById(R.id.option)
        val indicator: ImageView = itemView.findViewById(R.id.indicator)
    }
}
