/*
 * Inflates the layout with the parent's context but unattached, so RecyclerView adds the view
 * itself; subclasses override bind, which here does nothing.
 */
package com.project.core.framework.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerViewHolder<T: Any>(parent: ViewGroup, @LayoutRes layoutRes: Int) :
    RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(layoutRes, parent, false)
    ) {

    open fun bind(data: T) {}

}
