/*
 * Supplies the base adapter with a NewsViewHolder for every view type, so each Item row is
 * inflated and bound by that holder.
 */
package com.project.app.view.adapter

import android.view.ViewGroup

import com.project.app.model.Item
import com.project.core.framework.adapter.BaseRecyclerAdapter
import com.project.core.framework.adapter.BaseRecyclerViewHolder

class NewsRecyclerAdapter : BaseRecyclerAdapter<Item>() {
    override fun attachViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<Item> = NewsViewHolder(parent)
}
