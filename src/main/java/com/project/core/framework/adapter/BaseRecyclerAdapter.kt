/*
 * Base for RecyclerView adapters backed by a private list. Subclasses only create view holders;
 * binding, counting and click dispatch all read that one list.
 */
package com.project.core.framework.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the items shown; appendItems and clearItems leave the notify call to the caller.
 */
abstract class BaseRecyclerAdapter<T : Any> : RecyclerView.Adapter<BaseRecyclerViewHolder<T>>() {

    private val items = mutableListOf<T>()
    /**
     * Holds one listener at a time; addOnItemClickListener replaces any earlier one.
     */
    private var onItemClickListener: ((view: View, position: Int, item: T) -> Unit)? = null

    abstract fun attachViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = attachViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<T>, position: Int) {
        holder.bind(items[position])
        // The position is read when the click happens, not when the row is bound, so a row that
        // later changes changes still reports its current item. NO_POSITION, seen while a row is
        // being removed, drops the click.
        holder.itemView.setOnClickListener { view ->
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) onItemClickListener?.invoke(view, clicked, items[clicked])
        }
    }

    override fun getItemCount() = items.size

    fun appendItems(newItems: List<T>) {
        items.addAll(newItems)
    }

    fun clearItems() {
        items.clear()
    }

    fun addOnItemClickListener(listener: (view: View, position: Int, item: T) -> Unit) {
        onItemClickListener = listener
    }
}
