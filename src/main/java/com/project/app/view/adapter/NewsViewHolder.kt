/*
 * Binds one Item to a row inflated from layout_news_item, filling the title, by, formatted time
 * and descendants text views.
 */
package com.project.app.view.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.project.app.R
import com.project.app.model.Item
import com.project.app.utils.Utils
import com.project.core.framework.adapter.BaseRecyclerViewHolder

class NewsViewHolder(viewGroup: ViewGroup) :
    BaseRecyclerViewHolder<Item>(viewGroup, R.layout.layout_news_item) {
    /**
     * Each view is looked up once, on first bind, and reused when the holder is recycled for
     * another Item.
     */
    private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val by: TextView by lazy { itemView.findViewById<TextView>(R.id.by) }
    private val date: TextView by lazy { itemView.findViewById<TextView>(R.id.date_time) }
    private val comment: TextView by lazy { itemView.findViewById<TextView>(R.id.comment_count) }

    override fun bind(data: Item) {
        title.text = data.title
        by.text = data.by
        date.text = Utils.formatUnixTime(data.time)
        // descendants is shown as its decimal string, so 42 becomes "42".
        comment.text = data.descendants.toString()
    }

}
